/*
 * Binds the views of HomeShopChangeActivity's layout to its fields and routes two of them to its
 * onClick. bind looks up each id in source through the Finder, casts the view to the field's type
 * and stores it on the target. unbind clears the same seven fields. findRequiredView fails when an
 * id is absent, so the layout must contain every one of these ids.
 */
package app.zalletix.view.homepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.u1city.androidframe.customView.ClearEditText;

public class HomeShopChangeActivity$$ViewBinder<T extends HomeShopChangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the onClick method, so a missing back button is
    // reported against both uses.
    view = finder.findRequiredView(source, R.id.ibt_back, "field 'ibtBack' and method 'onClick'");
    target.ibtBack = finder.castView(view, R.id.ibt_back, "field 'ibtBack'");
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so a fast
    // double tap does not reach target.onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pbLoading = finder.castView(finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'"), R.id.pb_loading, "field 'pbLoading'");
    target.titleSearchFocusCet = finder.castView(finder.findRequiredView(source, R.id.title_search_focus_cet, "field 'titleSearchFocusCet'"), R.id.title_search_focus_cet, "field 'titleSearchFocusCet'");
    target.ivShopCategory = finder.castView(finder.findRequiredView(source, R.id.iv_shop_category, "field 'ivShopCategory'"), R.id.iv_shop_category, "field 'ivShopCategory'");
    target.titleSearchCet = finder.castView(finder.findRequiredView(source, R.id.title_search_cet, "field 'titleSearchCet'"), R.id.title_search_cet, "field 'titleSearchCet'");
    view = finder.findRequiredView(source, R.id.title_search_cancel_tv, "field 'titleSearchCancelTv' and method 'onClick'");
    target.titleSearchCancelTv = finder.castView(view, R.id.title_search_cancel_tv, "field 'titleSearchCancelTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shopChangeRecycler = finder.castView(finder.findRequiredView(source, R.id.shop_change_recycler, "field 'shopChangeRecycler'"), R.id.shop_change_recycler, "field 'shopChangeRecycler'");
  }

  /**
   * Nulls every field that bind set, so the activity no longer references these views; the click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.ibtBack = null;
    target.pbLoading = null;
    target.titleSearchFocusCet = null;
    target.ivShopCategory = null;
    target.titleSearchCet = null;
    target.titleSearchCancelTv = null;
    target.shopChangeRecycler = null;
  }
}
