/*
 * Stand-in for the maker's share wrapper: the share dialog view, the share dialog under the name some screens use.
 */
package moncity.umengcenter.share.view;

import android.content.Context;

public class ShareDialogView extends ShareDialog {

    public ShareDialogView(Context context) {
        super(context);
    }
}
