/*
 * Callbacks through which a product detail screen receives its data: the detail itself, coupons,
 * lives, evaluations and package info, plus an error carrying the failed reply.
 */
package app.zalletix.presenter.productDetail;

import app.zalletix.model.javabean.coupon.CashCouponBean;
import app.zalletix.model.javabean.liveShow.LiveInfoBean;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.productDetail.ProDetailPackageInfoBean;
import app.zalletix.model.javabean.productDetail.ProEvaluationInfoBean;

import com.u1city.module.http.JsonResponse;

import java.util.List;

/**
 * 商品详情
 */
public interface ProductDetailContract {

    void getProductDetailBean(ProDetailBean detailBean);

    void error(JsonResponse response);

    /**
     * Coupons arrive as two separate lists, the second named for failed coupons.
     */
    void itemCouponList(List<CashCouponBean> couponsList, List<CashCouponBean> couponsListInFailed);

    void itemLiveInfo(List<LiveInfoBean> liveInfoList);

    void itemEvaluationInfo(ProEvaluationInfoBean info);

    void packageItemInfoCallback(ProDetailPackageInfoBean result);
}
