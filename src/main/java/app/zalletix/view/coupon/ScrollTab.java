package app.zalletix.view.coupon;

/**
 * The pages of a scroll-tab screen, each with the id its scroll callbacks carry.
 */
public enum ScrollTab {
    PAGE_TAB1(0), PAGE_TAB2(1);

    public final int fragmentId;

    ScrollTab(int fragmentId) {
        this.fragmentId = fragmentId;
    }
}
