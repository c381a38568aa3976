package app.zalletix.view.customView;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.zalletix.R;

import com.u1city.module.widget.BaseDialog;

/**
 * A dialog with a close button over a content area that the caller fills with a layout.
 */
public class SimpleCloseableDialog extends BaseDialog {

    private ViewGroup contentGroup;

    public SimpleCloseableDialog(Activity activity) {
        super(activity, R.layout.dialog_simple_closeable, R.style.dialog_common);
        contentGroup = (ViewGroup) findViewById(R.id.dialog_simple_closeable_content);
        findViewById(R.id.dialog_simple_closeable_close_iv).setOnClickListener(this);
    }

    /**
     * Replaces the content with the given layout.
     */
    public void setContent(int layoutResId) {
        contentGroup.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutResId, contentGroup, true);
    }

    public ViewGroup getContentGroup() {
        return contentGroup;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_simple_closeable_close_iv) {
            dismiss();
        }
    }
}
