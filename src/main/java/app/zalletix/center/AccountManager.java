/*
 * Lazily creates one shared AccountManager and turns account actions into bus events. Cart
 * refreshes are posted sticky, so a page that subscribes later still receives the latest one;
 * logout goes through EventPoster as an ordinary post.
 */
package app.zalletix.center;

import app.zalletix.event.EventPoster;
import app.zalletix.view.shoppingcart.ShoppingCartEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 账户：通知各页面刷新购物车和购物车数量
 */
public class AccountManager {

    private static AccountManager instance;

    /**
     * Synchronized so that two threads calling at once cannot each create an instance.
     */
    public static synchronized AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    /**
     * 刷新购物车
     */
    public void refreshCart() {
        EventBus.getDefault().postSticky(new ShoppingCartEvent().new CartRefreshEvent(true));
    }

    /**
     * 刷新购物车数量
     */
    public void refreshCartCount() {
        ShoppingCartEvent.CartUpdateEvent event = new ShoppingCartEvent().new CartUpdateEvent();
        event.needRefresh = true;
        EventBus.getDefault().postSticky(event);
    }

    /**
     * 通知首页等页面重新加载账户数据
     */
    public void logout() {
        EventPoster.postLogout();
    }
}
