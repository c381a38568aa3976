/*
 * Binds and releases the four view fields of GridTwoNumNewViewHolder for ButterKnife. bind looks
 * up each view by resource id in the source and casts it into the matching field of the holder,
 * and unbind clears those same fields.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.ButterKnife;

import com.u1city.androidframe.customView.ExactlyGridView;

public class GridTwoNumNewViewHolder$$ViewBinder<T extends GridTwoNumNewViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView reports a missing id using the quoted field description, so each of
        // these ids must exist in the bound layout.
        target.goodsMoreTv = finder.castView((View) finder.findRequiredView(source, R.id.goods_more, "field 'goodsMoreTv'"), R.id.goods_more, "field 'goodsMoreTv'");
        target.multitudeGoodsGv = finder.castView((View) finder.findRequiredView(source, R.id.multitude_goods_grid_view, "field 'multitudeGoodsGv'"), R.id.multitude_goods_grid_view, "field 'multitudeGoodsGv'");
        target.modularTitleLL = finder.castView((View) finder.findRequiredView(source, R.id.modular_title_ll, "field 'modularTitleLL'"), R.id.modular_title_ll, "field 'modularTitleLL'");
        target.modularTitle = finder.castView((View) finder.findRequiredView(source, R.id.modular_title, "field 'modularTitle'"), R.id.modular_title, "field 'modularTitle'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind set, so after unbind any use of them through the
        // holder sees null.
        target.goodsMoreTv = null;
        target.multitudeGoodsGv = null;
        target.modularTitleLL = null;
        target.modularTitle = null;
    }
}
