package app.zalletix.event;

/**
 * Tells whether a page is loading: selected while it loads, not selected when it is done.
 */
public class SwitchState {

    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
