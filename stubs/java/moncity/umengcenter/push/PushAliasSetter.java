/*
 * Stand-in for the maker's push alias setter: hands the alias on to the push manager.
 */
package moncity.umengcenter.push;

import android.content.Context;

public class PushAliasSetter {

    private final Context context;

    public PushAliasSetter(Context context) {
        this.context = context;
    }

    public void setAlias(String alias, String aliasType) {
        new PushManager(context).setAlias(alias, aliasType);
    }
}
