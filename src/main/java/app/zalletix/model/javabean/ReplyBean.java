package app.zalletix.model.javabean;

import java.io.Serializable;

/**
 * A reply to an evaluation: its text and who sent it.
 */
public class ReplyBean implements Serializable {
    private String replyContent;
    private String fromName;

    public String getReplyContent() {
        return replyContent;
    }

    public String getFromName() {
        return fromName;
    }
}
