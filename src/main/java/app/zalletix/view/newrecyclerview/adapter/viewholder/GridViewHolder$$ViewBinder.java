/*
 * Fills a GridViewHolder's fields from its row view. bind looks up the title, its More text, the
 * title bar and the goods grid by required id and casts each to its field's type. unbind sets all
 * four back to null.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.ButterKnife;

import com.u1city.androidframe.customView.ExactlyGridView;

public class GridViewHolder$$ViewBinder<T extends GridViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // A missing id fails the bind at once with the quoted description, instead of leaving a
        // null field to fail later.
        view = (View) finder.findRequiredView(source, R.id.modular_title, "field 'modularTitle'");
        // castView checks the found view against the field's type and fails with the description
        // when they differ, so changing a view's class in the layout means changing the field's
        // type with it.
        target.modularTitle = (TextView) finder.castView(view, R.id.modular_title, "field 'modularTitle'");
        view = (View) finder.findRequiredView(source, R.id.goods_more, "field 'goodsMoreTv'");
        target.goodsMoreTv = (TextView) finder.castView(view, R.id.goods_more, "field 'goodsMoreTv'");
        view = (View) finder.findRequiredView(source, R.id.modular_title_ll, "field 'modularTitleLL'");
        target.modularTitleLL = (LinearLayout) finder.castView(view, R.id.modular_title_ll, "field 'modularTitleLL'");
        view = (View) finder.findRequiredView(source, R.id.multitude_goods_grid_view, "field 'multitudeGoodsGv'");
        target.multitudeGoodsGv = (ExactlyGridView) finder.castView(view, R.id.multitude_goods_grid_view, "field 'multitudeGoodsGv'");
    }

    @Override
    public void unbind(T target) {
        target.modularTitle = null;
        target.goodsMoreTv = null;
        target.modularTitleLL = null;
        target.multitudeGoodsGv = null;
    }
}
