package app.zalletix.view.homepage.event;

/**
 * Asks the main screen to switch to the goods tab.
 */
public class HomeGoodsTabEvent {
}
