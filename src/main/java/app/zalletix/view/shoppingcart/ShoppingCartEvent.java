/*
 * An event that carries a Kv of named values; getData and getParams return the same object. Inner
 * event types each carry one or two boolean flags. Because the inner types are non-static, an
 * instance is made as outer.new RefreshEvent(true), which needs a ShoppingCartEvent first.
 */
package app.zalletix.view.shoppingcart;

import app.zalletix.utils.Kv;

/**
 * Cart events: an event with its named values ("eventType" and what goes with it), and the inner
 * events that ask a page to refresh the cart, show or hide it, or go home.
 */
public class ShoppingCartEvent {

    private Kv data;

    /**
     * With this constructor, data stays null, so getData and getParams return null.
     */
    public ShoppingCartEvent() {
    }

    public ShoppingCartEvent(Kv data) {
        this.data = data;
    }

    public Kv getData() {
        return data;
    }

    public Kv getParams() {
        return data;
    }

    public class RefreshEvent {
        public boolean refresh;

        public RefreshEvent(boolean refresh) {
            this.refresh = refresh;
        }
    }

    public class CartRefreshEvent {
        public boolean refresh;

        public CartRefreshEvent(boolean refresh) {
            this.refresh = refresh;
        }
    }

    public class CartRefresh {
        public boolean refresh;

        public CartRefresh(boolean refresh) {
            this.refresh = refresh;
        }
    }

    /**
     * Has only the default constructor, so the flag is set on the field directly after creation.
     */
    public class ShoppingCartRefreshEvent {
        public boolean refresh;
    }

    /**
     * Also has no constructor taking values: both flags start false and are set on the fields.
     */
    public class CartUpdateEvent {
        public boolean needRefresh;
        public boolean needUpdate;
    }

    public class GoHomeEvent {
        public boolean goHome;

        public GoHomeEvent(boolean goHome) {
            this.goHome = goHome;
        }
    }

    public class ResumeEvent {
        public boolean resume;

        public ResumeEvent(boolean resume) {
            this.resume = resume;
        }
    }

    public class CartShowEvent {
        public boolean show;

        public CartShowEvent(boolean show) {
            this.show = show;
        }
    }

    public class CartVisibilityEvent {
        public boolean visible;

        public CartVisibilityEvent(boolean visible) {
            this.visible = visible;
        }
    }
}
