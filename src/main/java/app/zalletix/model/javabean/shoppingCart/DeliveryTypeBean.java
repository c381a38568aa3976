package app.zalletix.model.javabean.shoppingCart;

import java.io.Serializable;

/**
 * 配送方式，随地址编辑页传递
 */
public class DeliveryTypeBean implements Serializable {
}
