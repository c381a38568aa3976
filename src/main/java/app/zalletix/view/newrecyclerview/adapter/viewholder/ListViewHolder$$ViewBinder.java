/*
 * Connects ListViewHolder's four view fields to views found by id in the source. bind finds each
 * required view and casts it to the field's type. unbind sets the same four fields back to null,
 * so this set of fields must match the holder's @Bind fields.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.ButterKnife;

import com.u1city.androidframe.customView.ExactlyListView;

public class ListViewHolder$$ViewBinder<T extends ListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout, so a missing view never leaves a field null.
    view = finder.findRequiredView(source, R.id.goods_more, "field 'goodsMoreTv'");
    target.goodsMoreTv = (TextView) finder.castView(view, R.id.goods_more, "field 'goodsMoreTv'");
    view = finder.findRequiredView(source, R.id.multitude_goods_list_view, "field 'multitudeGoodsGv'");
    target.multitudeGoodsGv = (ExactlyListView) finder.castView(view, R.id.multitude_goods_list_view, "field 'multitudeGoodsGv'");
    view = finder.findRequiredView(source, R.id.modular_title_ll, "field 'modularTitleLL'");
    target.modularTitleLL = (LinearLayout) finder.castView(view, R.id.modular_title_ll, "field 'modularTitleLL'");
    view = finder.findRequiredView(source, R.id.modular_title, "field 'modularTitle'");
    target.modularTitle = (TextView) finder.castView(view, R.id.modular_title, "field 'modularTitle'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the holder's references to the views once they are unbound.
    target.goodsMoreTv = null;
    target.multitudeGoodsGv = null;
    target.modularTitleLL = null;
    target.modularTitle = null;
  }
}
