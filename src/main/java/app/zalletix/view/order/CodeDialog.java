package app.zalletix.view.order;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;

import com.u1city.androidframe.common.text.StringUtils;

/**
 * Shows a code to hand over at the till or the pick-up counter, with its title and a hint.
 */
public class CodeDialog {

    private final Context context;
    private AlertDialog dialog;

    public CodeDialog(Context context) {
        this.context = context;
    }

    /**
     * The button is shown only when its text is given.
     */
    public void showCode(String code, String title, String codeLabel, String tip, String buttonText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(codeLabel + code + "\n" + tip);
        if (!StringUtils.isEmpty(buttonText)) {
            builder.setPositiveButton(buttonText, null);
        }
        dialog = builder.show();
    }

    /**
     * Colours the shown code and hint.
     */
    public void setCodeColor(int colorResId) {
        if (dialog != null) {
            TextView messageTv = (TextView) dialog.findViewById(android.R.id.message);
            if (messageTv != null) {
                messageTv.setTextColor(context.getResources().getColor(colorResId));
            }
        }
    }
}
