/*
 * Stand-in for the maker's share wrapper: the bottom share view, the share dialog under the name some screens use.
 */
package moncity.umengcenter.share.view;

import android.content.Context;

public class ShareBottomView extends ShareDialog {

    public ShareBottomView(Context context) {
        super(context);
    }
}
