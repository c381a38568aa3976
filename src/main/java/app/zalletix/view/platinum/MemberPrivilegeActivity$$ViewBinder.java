/*
 * Binds MemberPrivilegeActivity's privilege tab list, image pager and loading bar by id into the
 * target's fields. It routes clicks on the open-member button through a debouncing listener to
 * target.onClick. The back button is not wired here; the activity sets that listener itself in
 * initTitle. unbind clears only the three view fields.
 */
package app.zalletix.view.platinum;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MemberPrivilegeActivity$$ViewBinder<T extends MemberPrivilegeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.privilege_list, "field 'privilegelist'");
    target.privilegelist = finder.castView(view, R.id.privilege_list, "field 'privilegelist'");
    view = finder.findRequiredView(source, R.id.vp_member_privilege, "field 'pager'");
    target.pager = finder.castView(view, R.id.vp_member_privilege, "field 'pager'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pd'");
    target.pd = finder.castView(view, R.id.pb_loading, "field 'pd'");
    view = finder.findRequiredView(source, R.id.bt_open_member, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.privilegelist = null;
    target.pager = null;
    target.pd = null;
  }
}
