package app.zalletix.sdk.umeng.push;

import android.content.Context;
import android.content.Intent;

import app.zalletix.core.App;
import app.zalletix.view.login.WelcomeActivity;

import com.umeng.message.entity.UMessage;

import moncity.umengcenter.push.PushListener;

/**
 * Handles a push notification the user opened: the message is kept in App.uMessage and the app is
 * brought up through its launcher activity; the main screen handles the kept message when it
 * starts.
 */
public class UmengPushListener implements PushListener {
    private final Context context;

    public UmengPushListener(Context context) {
        this.context = context;
    }

    @Override
    public void onNotificationClick(Context clicked, UMessage msg) {
        App.uMessage = msg;
        Intent intent = new Intent(context, WelcomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
