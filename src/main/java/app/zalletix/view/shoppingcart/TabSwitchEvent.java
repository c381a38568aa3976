package app.zalletix.view.shoppingcart;

/**
 * Asks the main screen to switch to the tab at the given index.
 */
public class TabSwitchEvent {

    private int tabIndex;

    public int getTabIndex() {
        return tabIndex;
    }
}
