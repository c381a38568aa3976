package app.zalletix.view.productList;

/**
 * The brand list shown on a goods category page.
 */
public class GoodsBrandView {
}
