/*
 * Static helpers that post the app's events on EventBus's default bus. Every post except the cart
 * refresh is ordinary, so it reaches only subscribers registered at that moment.
 */
package app.zalletix.event;

import app.zalletix.view.shoppingcart.ShoppingCartEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the app's events on the default bus.
 */
public class EventPoster {

    public static void postLogout() {
        EventBus.getDefault().post(new LogoutEvent());
    }

    public static void postPayStatus(StatusInfo info) {
        EventBus.getDefault().post(info);
    }

    public static void postPayPageDestroyed() {
        EventBus.getDefault().post(new PayPageClosedEvent());
    }

    public static void postOrderChanged() {
        EventBus.getDefault().post(new OrderChangedEvent());
    }

    /**
     * Posts the same LogoutEvent as postLogout, so subscribers handle a user-info change exactly
     * like a logout.
     */
    public static void postUserInfoChanged() {
        EventBus.getDefault().post(new LogoutEvent());
    }

    /**
     * Sticky, so a cart page that registers later still receives it.
     */
    public static void postCartRefresh() {
        EventBus.getDefault().postSticky(new ShoppingCartEvent().new ShoppingCartRefreshEvent());
    }
}
