/*
 * Stand-in for the maker's push wrapper: what handles a push message the user opened.
 */
package moncity.umengcenter.push;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public interface PushListener {

    void onNotificationClick(Context context, UMessage message);
}
