/*
 * Connects the evaluation detail activity's view fields to its inflated layout through
 * ButterKnife. The activity calls ButterKnife.bind(this) in initView, which leads to bind here.
 * bind looks up each of 23 view ids in source via the Finder and assigns the cast result to the
 * matching field on target. ButterKnife.unbind(this) in onDestroy leads to unbind, which sets
 * those same 23 fields back to null. The fields are therefore usable only between those two calls.
 * Each quoted description string names its field and serves only to label the failure when a view
 * cannot be found or cast.
 */
package app.zalletix.view.evaluate;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;

/**
 * The type parameter is bounded by the activity so bind and unbind can write its package-private
 * fields directly; renaming any of those fields or making it private in the activity stops this
 * class from compiling.
 */
public class ProNewEvaluateActivity$$ViewBinder<T extends app.zalletix.view.evaluate.ProNewEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single View local is reused for every lookup. Each pair of lines first finds the view by
    // id, then casts it to the field's declared type. The layout's view class and the field type
    // must therefore agree, or binding fails at runtime.
    View view;
    // findRequiredView makes every view below mandatory. If source lacks any of these ids, binding
    // stops with an exception that carries the field's description string. Every field after the
    // failing one is then left unassigned.
    view = finder.findRequiredView(source, R.id.rl_proEvaluate_new_shopMes, "field 'shopMes'");
    target.shopMes = finder.castView(view, R.id.rl_proEvaluate_new_shopMes, "field 'shopMes'");
    view = finder.findRequiredView(source, R.id.ll_proEvaluate_new_shopContent, "field 'shopContent'");
    target.shopContent = finder.castView(view, R.id.ll_proEvaluate_new_shopContent, "field 'shopContent'");
    view = finder.findRequiredView(source, R.id.img_proEvaluate_new_shopIcon, "field 'shopIcon'");
    target.shopIcon = finder.castView(view, R.id.img_proEvaluate_new_shopIcon, "field 'shopIcon'");
    view = finder.findRequiredView(source, R.id.tv_proEvaluate_new_shopName, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.tv_proEvaluate_new_shopName, "field 'shopName'");
    // ratShop and the other rat fields are typed as the app's own RatingBar helper, not the
    // platform widget. The layout must use that class for these ids, or the cast fails.
    view = finder.findRequiredView(source, R.id.rat_proEvaluate_new_shop, "field 'ratShop'");
    target.ratShop = finder.castView(view, R.id.rat_proEvaluate_new_shop, "field 'ratShop'");
    view = finder.findRequiredView(source, R.id.tv_proEvaluate_new_shopRatMemo, "field 'shopRatMemo'");
    target.shopRatMemo = finder.castView(view, R.id.tv_proEvaluate_new_shopRatMemo, "field 'shopRatMemo'");
    view = finder.findRequiredView(source, R.id.tv_proEvaluate_new_shopMemo, "field 'shopMemo'");
    target.shopMemo = finder.castView(view, R.id.tv_proEvaluate_new_shopMemo, "field 'shopMemo'");
    view = finder.findRequiredView(source, R.id.gv_proEvaluate_new_icon, "field 'pics'");
    target.pics = finder.castView(view, R.id.gv_proEvaluate_new_icon, "field 'pics'");
    view = finder.findRequiredView(source, R.id.tv_proEvaluate_new_noName, "field 'noName'");
    target.noName = finder.castView(view, R.id.tv_proEvaluate_new_noName, "field 'noName'");
    view = finder.findRequiredView(source, R.id.tv_proEvaluate_new_time, "field 'time'");
    target.time = finder.castView(view, R.id.tv_proEvaluate_new_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.ll_proEvaluate_new_store_mes, "field 'storeMes'");
    target.storeMes = finder.castView(view, R.id.ll_proEvaluate_new_store_mes, "field 'storeMes'");
    view = finder.findRequiredView(source, R.id.tv_proEvaluate_new_store_mes, "field 'tvMes'");
    target.tvMes = finder.castView(view, R.id.tv_proEvaluate_new_store_mes, "field 'tvMes'");
    view = finder.findRequiredView(source, R.id.ll_proEvaluate_new_store_memo, "field 'storeContent'");
    target.storeContent = finder.castView(view, R.id.ll_proEvaluate_new_store_memo, "field 'storeContent'");
    view = finder.findRequiredView(source, R.id.rl_proEvaluate_new_store_service, "field 'rlService'");
    target.rlService = finder.castView(view, R.id.rl_proEvaluate_new_store_service, "field 'rlService'");
    view = finder.findRequiredView(source, R.id.rt_proEvaluate_new_service, "field 'ratService'");
    target.ratService = finder.castView(view, R.id.rt_proEvaluate_new_service, "field 'ratService'");
    view = finder.findRequiredView(source, R.id.rl_proEvaluate_new_store_distribution, "field 'rlDistribution'");
    target.rlDistribution = finder.castView(view, R.id.rl_proEvaluate_new_store_distribution, "field 'rlDistribution'");
    view = finder.findRequiredView(source, R.id.rt_proEvaluate_new_distribution, "field 'ratDistribution'");
    target.ratDistribution = finder.castView(view, R.id.rt_proEvaluate_new_distribution, "field 'ratDistribution'");
    view = finder.findRequiredView(source, R.id.rl_proEvaluate_new_store_packaging, "field 'rlPackaging'");
    target.rlPackaging = finder.castView(view, R.id.rl_proEvaluate_new_store_packaging, "field 'rlPackaging'");
    view = finder.findRequiredView(source, R.id.rt_proEvaluate_new_packaging, "field 'ratPackaging'");
    target.ratPackaging = finder.castView(view, R.id.rt_proEvaluate_new_packaging, "field 'ratPackaging'");
    view = finder.findRequiredView(source, R.id.rl_proEvaluate_new_store_environment, "field 'rlStore'");
    target.rlStore = finder.castView(view, R.id.rl_proEvaluate_new_store_environment, "field 'rlStore'");
    view = finder.findRequiredView(source, R.id.rt_proEvaluate_new_store, "field 'ratStore'");
    target.ratStore = finder.castView(view, R.id.rt_proEvaluate_new_store, "field 'ratStore'");
    // tflTag is a TagFlowLayout from the flowlayout library. The activity later gives it a
    // ShopTagAdapter, so this id must refer to that widget type.
    view = finder.findRequiredView(source, R.id.flow_proEvaluate_new_tag, "field 'tflTag'");
    target.tflTag = finder.castView(view, R.id.flow_proEvaluate_new_tag, "field 'tflTag'");
    view = finder.findRequiredView(source, R.id.tv_proEvaluate_new_storeMemo, "field 'storeMemo'");
    target.storeMemo = finder.castView(view, R.id.tv_proEvaluate_new_storeMemo, "field 'storeMemo'");
  }

  @Override
  public void unbind(T target) {
    target.shopMes = null;
    target.shopContent = null;
    target.shopIcon = null;
    target.shopName = null;
    target.ratShop = null;
    target.shopRatMemo = null;
    target.shopMemo = null;
    target.pics = null;
    target.noName = null;
    target.time = null;
    target.storeMes = null;
    target.tvMes = null;
    target.storeContent = null;
    target.rlService = null;
    target.ratService = null;
    target.rlDistribution = null;
    target.ratDistribution = null;
    target.rlPackaging = null;
    target.ratPackaging = null;
    target.rlStore = null;
    target.ratStore = null;
    target.tflTag = null;
    target.storeMemo = null;
  }
}
