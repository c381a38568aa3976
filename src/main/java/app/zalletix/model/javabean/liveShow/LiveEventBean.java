/*
 * Pairs an event's int type with its action text, both fixed at construction.
 */
package app.zalletix.model.javabean.liveShow;

/**
 * 直播页面的事件：类型和动作
 */
public class LiveEventBean {

    private int type;
    private String action;

    public LiveEventBean(int type, String action) {
        this.type = type;
        this.action = action;
    }
}
