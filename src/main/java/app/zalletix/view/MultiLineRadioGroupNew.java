/*
 * Builds a wrapping group of text check boxes, one per service of a ZengzhiShopBeenALL or per
 * value of a ProSkuPropsBean, kept in viewList in the order added. Taps go to onItemClick, which
 * in single-choice mode unchecks every other box and then tells the listener the box's index and
 * new state. onMeasure and onLayout run the same row-wrapping pass and must stay in step.
 */
package app.zalletix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import app.zalletix.R;
import app.zalletix.model.javabean.productDetail.ProSkuPropsBean;

import com.u1city.androidframe.common.display.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 多行单选组：选项从左到右排，排不下换行；再点选中的一项取消选中
 */
public class MultiLineRadioGroupNew extends ViewGroup {

    /**
     * Indexes reported to the listener are positions here; removeAllViews clears it with the
     * children, other ways of removing children leave it untouched.
     */
    private List<View> viewList = new ArrayList<>();
    private boolean singleChoice = true;
    private OnCheckedChangedListener onCheckedChangedListener;
    /**
     * 10dp, used both between boxes in a row and between rows.
     */
    private int spacing;

    public MultiLineRadioGroupNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = DensityUtils.dp2px(context, 10);
    }

    public void addModel(ZengzhiShopBeenALL model, int operationType) {
        ZengzhiShopBeen[] list = model.getList();
        if (list == null) {
            return;
        }
        for (ZengzhiShopBeen item : list) {
            // For example serviceName "Wash" and servicePrice "15" give the label "Wash ¥15"; a
            // null array adds nothing.
            addItem(item.getServiceName() + " ¥" + item.getServicePrice());
        }
    }

    public void addModel(ProSkuPropsBean model, int operationType) {
        ProSkuPropsBean.Value[] values = model.getValues();
        if (values == null) {
            return;
        }
        for (ProSkuPropsBean.Value value : values) {
            addItem(value.getValueName());
        }
    }

    private void addItem(String text) {
        final CheckBox checkBox = new CheckBox(getContext());
        // Without the button drawable the checked and enabled states show only through the
        // background and the text color state list.
        checkBox.setButtonDrawable(null);
        checkBox.setBackgroundResource(R.drawable.bg_sku_item);
        checkBox.setTextColor(getResources().getColorStateList(R.color.sku_item_text));
        int padding = DensityUtils.dp2px(getContext(), 8);
        // 8dp at the sides and half that above and below, e.g. 24px and 12px at density 3.
        checkBox.setPadding(padding, padding / 2, padding, padding / 2);
        checkBox.setText(text);
        // A click listener, not a checked-change one, so setChecked calls from code, including the
        // unchecking below, never reach the group's listener.
        checkBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(checkBox);
            }
        });
        viewList.add(checkBox);
        addView(checkBox);
    }

    private void onItemClick(CheckBox checkBox) {
        int index = viewList.indexOf(checkBox);
        // The box has already toggled itself when this runs, so isChecked is the new state; only a
        // box that became checked clears the others, and unchecking the selected box leaves none
        // checked.
        if (singleChoice && checkBox.isChecked()) {
            for (View view : viewList) {
                // Every entry comes from addItem, so the cast holds.
                if (view != checkBox) {
                    ((CheckBox) view).setChecked(false);
                }
            }
        }
        if (onCheckedChangedListener != null) {
            onCheckedChangedListener.onItemChecked(this, index, checkBox.isChecked());
        }
    }

    public void setChoiceMode(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }

    /**
     * 不可选：置灰并取消选中
     */
    public void setCbenable(CheckBox checkBox) {
        // Unchecked first so a disabled box never stays selected; the listener is not told.
        checkBox.setChecked(false);
        checkBox.setEnabled(false);
    }

    /**
     * 可选
     */
    public void setCbNormal(CheckBox checkBox) {
        // Only re-enables; the checked state stays as it was, unchecked after setCbenable.
        checkBox.setEnabled(true);
    }

    public List<View> getViewList() {
        return viewList;
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        viewList.clear();
    }

    public void setOnCheckChangedListener(OnCheckedChangedListener listener) {
        onCheckedChangedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit nothing wraps and all boxes sit on one row.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // x > 0 keeps at least one box per row, so a box wider than the limit gets a row of
            // its own instead of an empty row before it.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            // Width is the widest row without its trailing gap: with a 300px limit and 10px
            // spacing, boxes 120, 120, 100 give x 130 then 260, the third wraps since 360 > 300,
            // so width is 250 and height two rows plus 10.
            x += child.getMeasuredWidth() + spacing;
            width = Math.max(width, x - spacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // resolveSize caps the content size at an AT_MOST limit and takes an EXACTLY size as
        // given.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(y + lineHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Wraps by the final width rather than the measure spec, which yields the same rows when
        // the parent grants the measured width.
        int maxWidth = r - l;
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    public interface OnCheckedChangedListener {
        /**
         * whichCheck is the box's index in viewList and isChecked its state after the tap.
         */
        void onItemChecked(MultiLineRadioGroupNew group, int whichCheck, boolean isChecked);
    }
}
