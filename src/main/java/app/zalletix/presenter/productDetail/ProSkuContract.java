/*
 * Callback through which a product's SKU specification data reaches the screen that requested it.
 */
package app.zalletix.presenter.productDetail;

import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;

/**
 * 商品规格
 */
public interface ProSkuContract {

    void itemSkuInfo(ProSkuInfoBean infoBean);
}
