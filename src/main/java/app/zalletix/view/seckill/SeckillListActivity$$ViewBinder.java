/*
 * Wires SeckillListActivity's views for ButterKnife. bind looks up each required view by id in
 * source and casts it into the matching field of target. For the back and share buttons it also
 * installs a click listener that forwards to target.onClick. unbind clears the same fifteen
 * fields, so the activity keeps no view references afterwards. bind must run before any of these
 * fields is read; the description strings given to findRequiredView and castView name the field in
 * the error raised for a missing or wrongly typed view.
 */
package app.zalletix.view.seckill;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SeckillListActivity$$ViewBinder<T extends SeckillListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused across lookups: each lookup overwrites it, so a listener is
   * attached right after its own lookup and before the next one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mRightBtn' and method 'onClick'");
    target.mRightBtn = finder.castView(view, R.id.iv_share, "field 'mRightBtn'");
    // The debouncing listener filters out repeated clicks arriving before the first one is
    // handled; the tapped view is passed on as is.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ibt_back, "field 'ibtBack' and method 'onClick'");
    target.ibtBack = finder.castView(view, R.id.ibt_back, "field 'ibtBack'");
    // The back button shares target.onClick with the share button; onClick tells them apart by
    // view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.layotu_seckill_status, "field 'statusLayout'");
    target.statusLayout = finder.castView(view, R.id.layotu_seckill_status, "field 'statusLayout'");
    view = finder.findRequiredView(source, R.id.scroll_seckill_date, "field 'mHoriScroll'");
    target.mHoriScroll = finder.castView(view, R.id.scroll_seckill_date, "field 'mHoriScroll'");
    view = finder.findRequiredView(source, R.id.grid_seckill_activity_time, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.grid_seckill_activity_time, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.tv_seckill_activity_hourT, "field 'hourT'");
    target.hourT = finder.castView(view, R.id.tv_seckill_activity_hourT, "field 'hourT'");
    view = finder.findRequiredView(source, R.id.tv_seckill_activity_hourO, "field 'hourO'");
    target.hourO = finder.castView(view, R.id.tv_seckill_activity_hourO, "field 'hourO'");
    view = finder.findRequiredView(source, R.id.tv_seckill_activity_minuteT, "field 'minuteT'");
    target.minuteT = finder.castView(view, R.id.tv_seckill_activity_minuteT, "field 'minuteT'");
    view = finder.findRequiredView(source, R.id.tv_seckill_activity_minuteO, "field 'minuteO'");
    target.minuteO = finder.castView(view, R.id.tv_seckill_activity_minuteO, "field 'minuteO'");
    view = finder.findRequiredView(source, R.id.tv_seckill_activity_secondT, "field 'secondT'");
    target.secondT = finder.castView(view, R.id.tv_seckill_activity_secondT, "field 'secondT'");
    view = finder.findRequiredView(source, R.id.tv_seckill_activity_secondO, "field 'secondO'");
    target.secondO = finder.castView(view, R.id.tv_seckill_activity_secondO, "field 'secondO'");
    view = finder.findRequiredView(source, R.id.tv_seckill_activity_state, "field 'state'");
    target.state = finder.castView(view, R.id.tv_seckill_activity_state, "field 'state'");
    view = finder.findRequiredView(source, R.id.tv_seckill_activity_start, "field 'start'");
    target.start = finder.castView(view, R.id.tv_seckill_activity_start, "field 'start'");
    view = finder.findRequiredView(source, R.id.layout_seckill_activity_time, "field 'timeLayout'");
    target.timeLayout = finder.castView(view, R.id.layout_seckill_activity_time, "field 'timeLayout'");
  }

  /**
   * After this runs every bound field is null, so the activity must not touch these views once
   * unbound.
   */
  @Override public void unbind(T target) {
    target.mRightBtn = null;
    target.ibtBack = null;
    target.title = null;
    target.statusLayout = null;
    target.mHoriScroll = null;
    target.mGridView = null;
    target.hourT = null;
    target.hourO = null;
    target.minuteT = null;
    target.minuteO = null;
    target.secondT = null;
    target.secondO = null;
    target.state = null;
    target.start = null;
    target.timeLayout = null;
  }
}
