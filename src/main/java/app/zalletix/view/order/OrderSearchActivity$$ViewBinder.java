/*
 * Binds the order search screen's views to its fields and connects its two clickable views to its
 * onClick handler. Each view is looked up by id as a required view, cast to the field's type and
 * assigned. bind must run before the activity touches these fields, and unbind sets them back to
 * null.
 */
package app.zalletix.view.order;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OrderSearchActivity$$ViewBinder<T extends OrderSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One view variable is reused for every lookup. The string argument names the field or
        // method that is reported when a required view is absent.
        View view;
        view = finder.findRequiredView(source, R.id.title_search_cet, "field 'titleSearchCet'");
        target.titleSearchCet = finder.castView(view, R.id.title_search_cet, "field 'titleSearchCet'");
        view = finder.findRequiredView(source, R.id.title_search_focus_cet, "field 'focusCet'");
        target.focusCet = finder.castView(view, R.id.title_search_focus_cet, "field 'focusCet'");
        view = finder.findRequiredView(source, R.id.flow_order_search, "field 'tagLayout'");
        target.tagLayout = finder.castView(view, R.id.flow_order_search, "field 'tagLayout'");
        // The clear icon is both a field and a click target, so a single lookup feeds both the
        // cast and the listener.
        view = finder.findRequiredView(source, R.id.iv_order_search_clear, "field 'ivClear' and method 'onClick'");
        target.ivClear = finder.castView(view, R.id.iv_order_search_clear, "field 'ivClear'");
        // The debouncing listener drops clicks that repeat too quickly before it forwards to
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_history_orderSearch, "field 'rlHistory'");
        target.rlHistory = finder.castView(view, R.id.rl_history_orderSearch, "field 'rlHistory'");
        // The cancel text is bound only for its click, so no field receives it.
        view = finder.findRequiredView(source, R.id.title_search_cancel_tv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the five fields are cleared here; the click listeners stay attached to their views.
        target.titleSearchCet = null;
        target.focusCet = null;
        target.tagLayout = null;
        target.ivClear = null;
        target.rlHistory = null;
    }
}
