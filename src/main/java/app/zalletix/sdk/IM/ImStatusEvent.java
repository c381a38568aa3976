/*
 * Immutable event carrying whether chat messages have been read.
 */
package app.zalletix.sdk.IM;

/**
 * 聊天消息是否已读
 */
public class ImStatusEvent {

    private boolean read;

    public ImStatusEvent(boolean read) {
        this.read = read;
    }

    public boolean isRead() {
        return read;
    }
}
