/*
 * Holds two mutable settings, an on/off flag that starts false and a count that starts at zero;
 * each setter returns the same instance so calls can be chained.
 */
package app.zalletix.view.coupon;

public class LoadOptions {
    private boolean enabled = false;
    private int count = 0;

    public boolean getEnabled() {
        return enabled;
    }

    public LoadOptions setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public int getCount() {
        return count;
    }

    public LoadOptions setCount(int count) {
        this.count = count;
        return this;
    }
}
