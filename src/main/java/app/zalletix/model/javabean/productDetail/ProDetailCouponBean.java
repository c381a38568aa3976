package app.zalletix.model.javabean.productDetail;

import java.io.Serializable;

public class ProDetailCouponBean implements Serializable {
}
