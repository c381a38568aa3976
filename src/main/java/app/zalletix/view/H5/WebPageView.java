package app.zalletix.view.H5;

/**
 * The screen that shows a web page, as the page's presenters see it.
 */
public interface WebPageView {
}
