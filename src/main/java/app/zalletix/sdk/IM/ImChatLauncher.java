package app.zalletix.sdk.IM;

import app.zalletix.core.App;

import com.u1city.androidframe.framework.model.prefs.SharedPrefsUtils;
import com.u1city.module.http.JsonResponse;

/**
 * 客服聊天
 */
public class ImChatLauncher {

    private static ImChatLauncher instance;

    public static synchronized ImChatLauncher getInstance() {
        if (instance == null) {
            instance = new ImChatLauncher();
        }
        return instance;
    }

    /**
     * 保存聊天配置
     */
    public void saveConfig(JsonResponse response) {
        SharedPrefsUtils.putString(App.getContext(), "IM_CONFIG", response.getResult());
    }
}
