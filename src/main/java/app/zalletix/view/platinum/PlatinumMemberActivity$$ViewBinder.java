/*
 * Connects PlatinumMemberActivity to its layout. bind looks up each view by resource id in the
 * given source, casts it to the type of the matching target field and stores it there. It also
 * hooks four clickable views to the activity's single OnClick handler. The description string
 * passed with each lookup names the field or method, so a missing or wrongly typed view can be
 * reported by name. unbind clears the stored view fields again but does not detach the click
 * listeners. The activity calls bind before it touches any field, and unbind in onDestroy.
 */
package app.zalletix.view.platinum;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PlatinumMemberActivity$$ViewBinder<T extends PlatinumMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so every id looked
    // up here must exist in activity_platinum_member.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_card, "field 'bgCard'");
    target.bgCard = finder.castView(view, R.id.rl_card, "field 'bgCard'");
    view = finder.findRequiredView(source, R.id.ivUserHead, "field 'userImg'");
    target.userImg = finder.castView(view, R.id.ivUserHead, "field 'userImg'");
    view = finder.findRequiredView(source, R.id.memberName, "field 'memberName'");
    target.memberName = finder.castView(view, R.id.memberName, "field 'memberName'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'userName'");
    target.userName = finder.castView(view, R.id.tvUserName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_save_money, "field 'save'");
    target.save = finder.castView(view, R.id.tv_save_money, "field 'save'");
    view = finder.findRequiredView(source, R.id.tv_renewal, "field 'tvRenewal' and method 'OnClick'");
    target.tvRenewal = finder.castView(view, R.id.tv_renewal, "field 'tvRenewal'");
    // The debouncing listener drops a click that arrives too soon after the previous one, so a
    // quick double tap on a renewal view does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.grid_platinum_right, "field 'gridHasOpen'");
    target.gridHasOpen = finder.castView(view, R.id.grid_platinum_right, "field 'gridHasOpen'");
    view = finder.findRequiredView(source, R.id.grid_no_right, "field 'gridNoOpen'");
    target.gridNoOpen = finder.castView(view, R.id.grid_no_right, "field 'gridNoOpen'");
    view = finder.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'OnClick'");
    target.tvCheck = finder.castView(view, R.id.tv_check, "field 'tvCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_scalable, "field 'scalable'");
    target.scalable = finder.castView(view, R.id.rl_scalable, "field 'scalable'");
    view = finder.findRequiredView(source, R.id.bt_renewal, "field 'btRenewal' and method 'OnClick'");
    target.btRenewal = finder.castView(view, R.id.bt_renewal, "field 'btRenewal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The back arrow has no field, only a listener, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Nulls all thirteen view fields so the destroyed activity no longer holds its views; the
   * listeners set in bind still reference the target.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.bgCard = null;
    target.userImg = null;
    target.memberName = null;
    target.userName = null;
    target.tvEndTime = null;
    target.save = null;
    target.tvRenewal = null;
    target.gridHasOpen = null;
    target.gridNoOpen = null;
    target.tvCheck = null;
    target.scalable = null;
    target.btRenewal = null;
  }
}
