package app.zalletix.view.customView;

/**
 * The switch of the bottom tabs.
 */
public class BottomTabSwitch {
}
