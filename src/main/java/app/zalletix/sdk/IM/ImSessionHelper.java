/*
 * Process-wide static holders for the product to send in chat and whether a chat session is on;
 * each value lasts until it is set again.
 */
package app.zalletix.sdk.IM;

/**
 * 当前聊天：要发送的商品和会话是否进行中
 */
public class ImSessionHelper {

    private static ImProductInfo productInfo;
    private static boolean sessionActive;

    public static void setProductInfo(ImProductInfo info) {
        productInfo = info;
    }

    public static void setSessionActive(boolean active) {
        sessionActive = active;
    }
}
