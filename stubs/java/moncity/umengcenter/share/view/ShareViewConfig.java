/*
 * Stand-in for the maker's share wrapper: the configurable share view, the share dialog under the name some screens use.
 */
package moncity.umengcenter.share.view;

import android.content.Context;

public class ShareViewConfig extends ShareDialog {

    public ShareViewConfig(Context context) {
        super(context);
    }
}
