/*
 * Stand-in for the maker's share wrapper: the styled share dialog, the share dialog under the name some screens use.
 */
package moncity.umengcenter.share.view;

import android.content.Context;

public class ShareDialogStyle extends ShareDialog {

    public ShareDialogStyle(Context context) {
        super(context);
    }
}
