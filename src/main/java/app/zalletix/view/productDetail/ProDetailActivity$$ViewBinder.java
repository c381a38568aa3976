/*
 * Connects the product detail screen's layout views to fields of a ProDetailActivity instance,
 * following ButterKnife's generated-binder contract. bind finds each view by resource id in the
 * given source, casts it to the field's declared type and stores it on the target. One view also
 * gets a click handler that forwards to the target's onClick. unbind clears the same thirty-one
 * fields that bind sets.
 */
package app.zalletix.view.productDetail;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Fields are written directly on the target rather than through setters, so each bound field in
 * ProDetailActivity must be visible to this package, not private. The type bound T lets the same
 * binder serve subclasses of the activity.
 */
public class ProDetailActivity$$ViewBinder<T extends ProDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the finder searches, such as the activity or a root view. Binding stops at
   * the first id that is absent, because findRequiredView throws an IllegalStateException naming
   * the field from the quoted description. Every id listed here must therefore exist in the
   * inflated layout, or the screen fails while binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: locate the required view, then castView. castView reports a
    // wrong widget type for that id as an error carrying the same description. The single local
    // view is reused for every lookup.
    view = finder.findRequiredView(source, R.id.get_pro_coupon_rl, "field 'getProCouponRl'");
    target.getProCouponRl = finder.castView(view, R.id.get_pro_coupon_rl, "field 'getProCouponRl'");
    view = finder.findRequiredView(source, R.id.top_pro_coupon_ll, "field 'proCouponLl'");
    target.proCouponLl = finder.castView(view, R.id.top_pro_coupon_ll, "field 'proCouponLl'");
    view = finder.findRequiredView(source, R.id.promotion_label_info_view, "field 'promotionLabelInfoView'");
    target.promotionLabelInfoView = finder.castView(view, R.id.promotion_label_info_view, "field 'promotionLabelInfoView'");
    view = finder.findRequiredView(source, R.id.product_provide_tv, "field 'productProvideTv'");
    target.productProvideTv = finder.castView(view, R.id.product_provide_tv, "field 'productProvideTv'");
    view = finder.findRequiredView(source, R.id.product_supplier_rl, "field 'productSupplierRl'");
    target.productSupplierRl = finder.castView(view, R.id.product_supplier_rl, "field 'productSupplierRl'");
    view = finder.findRequiredView(source, R.id.promotion_explain_rl, "field 'promotionExplainRl'");
    target.promotionExplainRl = finder.castView(view, R.id.promotion_explain_rl, "field 'promotionExplainRl'");
    view = finder.findRequiredView(source, R.id.supplier_icon, "field 'supplierIcon'");
    target.supplierIcon = finder.castView(view, R.id.supplier_icon, "field 'supplierIcon'");
    view = finder.findRequiredView(source, R.id.iv_group_border_line, "field 'groupBorderLineIv'");
    target.groupBorderLineIv = finder.castView(view, R.id.iv_group_border_line, "field 'groupBorderLineIv'");
    view = finder.findRequiredView(source, R.id.coupon_label_main_ll, "field 'couponLabelMainLl'");
    target.couponLabelMainLl = finder.castView(view, R.id.coupon_label_main_ll, "field 'couponLabelMainLl'");
    view = finder.findRequiredView(source, R.id.group_limit_tips_tv, "field 'groupLimitTipsTv'");
    target.groupLimitTipsTv = finder.castView(view, R.id.group_limit_tips_tv, "field 'groupLimitTipsTv'");
    view = finder.findRequiredView(source, R.id.pro_detail_live_content_ll, "field 'proDetailLiveContentLl'");
    target.proDetailLiveContentLl = finder.castView(view, R.id.pro_detail_live_content_ll, "field 'proDetailLiveContentLl'");
    view = finder.findRequiredView(source, R.id.pro_detail_live_ui_ll, "field 'proDetailLiveUiLl'");
    target.proDetailLiveUiLl = finder.castView(view, R.id.pro_detail_live_ui_ll, "field 'proDetailLiveUiLl'");
    view = finder.findRequiredView(source, R.id.mLlytMenu, "field 'mLlytMenu'");
    target.mLlytMenu = finder.castView(view, R.id.mLlytMenu, "field 'mLlytMenu'");
    view = finder.findRequiredView(source, R.id.mMenuView, "field 'mMenuView'");
    target.mMenuView = finder.castView(view, R.id.mMenuView, "field 'mMenuView'");
    view = finder.findRequiredView(source, R.id.pro_detail_delivery_mode_view, "field 'proDetailDeliveryModeView'");
    target.proDetailDeliveryModeView = finder.castView(view, R.id.pro_detail_delivery_mode_view, "field 'proDetailDeliveryModeView'");
    view = finder.findRequiredView(source, R.id.meal_view, "field 'mealView'");
    target.mealView = finder.castView(view, R.id.meal_view, "field 'mealView'");
    // The description names both the field and the onClick method because this one view serves
    // both bindings, so a missing mRefresh id is reported against both.
    view = finder.findRequiredView(source, R.id.mRefresh, "field 'mRefresh' and method 'onClick'");
    target.mRefresh = finder.castView(view, R.id.mRefresh, "field 'mRefresh'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run its re-enable
    // step, so rapid repeated taps on the refresh view call onClick once. The listener captures
    // target, which is why that parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick();
      }
    });
    // There is no castView here, and the raw View is stored as it is. This compiles only because
    // mProContent is declared as View or one of its supertypes.
    view = finder.findRequiredView(source, R.id.proContent, "field 'mProContent'");
    target.mProContent = view;
    view = finder.findRequiredView(source, R.id.rl_promotion, "field 'rlPromotion'");
    target.rlPromotion = finder.castView(view, R.id.rl_promotion, "field 'rlPromotion'");
    view = finder.findRequiredView(source, R.id.tv_proDetail_promotion_money, "field 'promotionPrice'");
    target.promotionPrice = finder.castView(view, R.id.tv_proDetail_promotion_money, "field 'promotionPrice'");
    view = finder.findRequiredView(source, R.id.tv_levename_promotion, "field 'promotionLevelName'");
    target.promotionLevelName = finder.castView(view, R.id.tv_levename_promotion, "field 'promotionLevelName'");
    view = finder.findRequiredView(source, R.id.tv_proDetail_promotion_marketPrice, "field 'promotionMarketPrice'");
    target.promotionMarketPrice = finder.castView(view, R.id.tv_proDetail_promotion_marketPrice, "field 'promotionMarketPrice'");
    view = finder.findRequiredView(source, R.id.tv_proDetail_promotion_marketPrice_nosku, "field 'promotionMarketPriceNoSku'");
    target.promotionMarketPriceNoSku = finder.castView(view, R.id.tv_proDetail_promotion_marketPrice_nosku, "field 'promotionMarketPriceNoSku'");
    view = finder.findRequiredView(source, R.id.rl_group_promotion, "field 'rlGroup'");
    target.rlGroup = finder.castView(view, R.id.rl_group_promotion, "field 'rlGroup'");
    view = finder.findRequiredView(source, R.id.tv_group_price, "field 'groupPrice'");
    target.groupPrice = finder.castView(view, R.id.tv_group_price, "field 'groupPrice'");
    view = finder.findRequiredView(source, R.id.tv_group_total_num, "field 'groupNum'");
    target.groupNum = finder.castView(view, R.id.tv_group_total_num, "field 'groupNum'");
    view = finder.findRequiredView(source, R.id.tv_group_market_price, "field 'groupMarketPrice'");
    target.groupMarketPrice = finder.castView(view, R.id.tv_group_market_price, "field 'groupMarketPrice'");
    view = finder.findRequiredView(source, R.id.tv_proDetail_dayT, "field 'dayT'");
    target.dayT = finder.castView(view, R.id.tv_proDetail_dayT, "field 'dayT'");
    view = finder.findRequiredView(source, R.id.tv_proDetail_hourT, "field 'hourT'");
    target.hourT = finder.castView(view, R.id.tv_proDetail_hourT, "field 'hourT'");
    view = finder.findRequiredView(source, R.id.tv_proDetail_minuteT, "field 'minuteT'");
    target.minuteT = finder.castView(view, R.id.tv_proDetail_minuteT, "field 'minuteT'");
    view = finder.findRequiredView(source, R.id.tv_proDetail_secondT, "field 'secondT'");
    target.secondT = finder.castView(view, R.id.tv_proDetail_secondT, "field 'secondT'");
  }

  /**
   * Sets every field bound above to null, in the same order, so the activity stops referencing the
   * views. Only the fields are cleared, and the click listener placed on the refresh view in bind
   * stays on that view. Calling it on an already unbound target just writes null again.
   */
  @Override public void unbind(T target) {
    target.getProCouponRl = null;
    target.proCouponLl = null;
    target.promotionLabelInfoView = null;
    target.productProvideTv = null;
    target.productSupplierRl = null;
    target.promotionExplainRl = null;
    target.supplierIcon = null;
    target.groupBorderLineIv = null;
    target.couponLabelMainLl = null;
    target.groupLimitTipsTv = null;
    target.proDetailLiveContentLl = null;
    target.proDetailLiveUiLl = null;
    target.mLlytMenu = null;
    target.mMenuView = null;
    target.proDetailDeliveryModeView = null;
    target.mealView = null;
    target.mRefresh = null;
    target.mProContent = null;
    target.rlPromotion = null;
    target.promotionPrice = null;
    target.promotionLevelName = null;
    target.promotionMarketPrice = null;
    target.promotionMarketPriceNoSku = null;
    target.rlGroup = null;
    target.groupPrice = null;
    target.groupNum = null;
    target.groupMarketPrice = null;
    target.dayT = null;
    target.hourT = null;
    target.minuteT = null;
    target.secondT = null;
  }
}
