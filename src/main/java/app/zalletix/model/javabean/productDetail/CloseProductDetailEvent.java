package app.zalletix.model.javabean.productDetail;

/**
 * Posted before a product page opens, so an open product page closes.
 */
public class CloseProductDetailEvent {
}
