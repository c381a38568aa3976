package app.zalletix.sdk.IM;

import android.app.Activity;
import android.content.Context;

import app.zalletix.core.App;

import com.u1city.androidframe.framework.model.prefs.SharedPrefsUtils;
import com.u1city.module.http.JsonResponse;

/**
 * 客服聊天
 */
public class ImChatLauncher {

    private static ImChatLauncher instance;

    private Context client;
    private ImCallback imCallback;

    public static synchronized ImChatLauncher getInstance() {
        if (instance == null) {
            instance = new ImChatLauncher();
        }
        return instance;
    }

    public Context getClient() {
        return client;
    }

    /**
     * Sets up the chat in the application's context.
     */
    public void init(Context context) {
        IMInitializer.init(context);
        client = context.getApplicationContext();
    }

    /**
     * Sets the callback that hears of unread messages.
     */
    public void setCallback(ImCallback imCallback) {
        this.imCallback = imCallback;
    }

    /**
     * Opens the chat's conversation list; the chat service stands outside this app.
     */
    public void showConversationList(Activity activity) {
    }

    /**
     * Logs in to the chat; the chat service stands outside this app.
     */
    public void login(Activity activity, ImCallback imCallback) {
    }

    /**
     * Starts a chat with the current guide; the chat service stands outside this app.
     */
    public void startChat(Activity activity, ImCallback imCallback) {
    }

    /**
     * Unread messages of the given kind; the chat service stands outside this app, so none.
     */
    public int getUnreadCount(int type) {
        return 0;
    }

    /**
     * 保存聊天配置
     */
    public void saveConfig(JsonResponse response) {
        SharedPrefsUtils.putString(App.getContext(), "IM_CONFIG", response.getResult());
    }
}
