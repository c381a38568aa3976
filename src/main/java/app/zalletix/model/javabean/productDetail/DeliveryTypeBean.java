/*
 * An empty serializable type declaring no fields or methods of its own.
 */
package app.zalletix.model.javabean.productDetail;

import java.io.Serializable;

public class DeliveryTypeBean implements Serializable {
}
