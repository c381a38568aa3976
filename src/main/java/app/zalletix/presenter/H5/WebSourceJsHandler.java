/*
 * Reads a page's title, share data and like state out of the loaded web page through a JavaScript
 * bridge and passes each value to a WebSourceLoader. Each get method injects a javascript: URL
 * that reads one DOM element and calls window.local_obj.showSource with a type code, so this
 * object must be exposed to the page under the name local_obj. showSource is called off the main
 * thread, switches to the UI thread and dispatches on the code to the loader. The loader must be
 * set with setWebSourceLoader before any callback arrives.
 */
package app.zalletix.presenter.H5;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.common.AppLog;

/**
 * 通过JS获取中间页面 各种属性值
 */
public class WebSourceJsHandler {
    private static final String TAG = WebSourceJsHandler.class.getName();
    private static final int SOURCE_TYPE_TITLE = 1;//页面标题
    private static final int SOURCE_TYPE_SHARE_CONTENT = 2;//分享文案
    private static final int SOURCE_TYPE_SHARE_PIC_URL = 3;//分享图片链接
    private static final int SOURCE_TYPE_LIKE = 4;//关注
    private static final int SOURCE_TYPE_SHARE_TITLE = 5;//分享标题
    private static final int SOURCE_TYPE_APP_TITLE = 6;//应用API标题
    /**
     * These codes link the injected scripts to the switch in showSource; a code with no case is
     * ignored.
     */
    private static final int SOURCE_TYPE_TARGET_URL = 7;//分享链接

    private WebView webView;
    private Activity activity;
    private WebSourceLoader sourceLoader;

    public WebSourceJsHandler(@NonNull WebView webView, @NonNull Activity activity) {
        this.webView = webView;
        this.activity = activity;
    }

    public void setWebSourceLoader(WebSourceLoader sourceLoader) {
        this.sourceLoader = sourceLoader;
    }

    /**
     * Empty values are dropped before any thread switch, so a missing field never reaches the
     * loader. JavaScript interface calls arrive off the main thread, which is why dispatch is
     * posted to the UI thread.
     */
    @JavascriptInterface
    public void showSource(final int sourceType, final String value) {
        if (!StringUtils.isEmpty(value)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (sourceType) {
                        case SOURCE_TYPE_TITLE:
                            sourceLoader.loadTitle(value);
                            AppLog.debug(TAG, "showSource title:" + value);
                            break;
                        case SOURCE_TYPE_SHARE_TITLE:
                            sourceLoader.loadShareTitle(value);
                            AppLog.debug(TAG, "showSource shareTitle:" + value);
                            break;
                        case SOURCE_TYPE_SHARE_CONTENT:
                            sourceLoader.loadShareContent(value);
                            AppLog.debug(TAG, "showSource shareContent:" + value);
                            break;
                        case SOURCE_TYPE_SHARE_PIC_URL:
                            sourceLoader.loadSharePic(value);
                            AppLog.debug(TAG, "showSource picUrl:" + value);
                            break;
                        case SOURCE_TYPE_LIKE:
                            // Only "true" in any letter case, after trimming, counts as liked: "
                            // True " gives true, and "1" gives false.
                            boolean like = value.trim().equalsIgnoreCase("True");
                            sourceLoader.loadLike(like);
                            AppLog.debug(TAG, "showSource like:" + value);
                            break;
                        case SOURCE_TYPE_APP_TITLE:
                            sourceLoader.loadAppTitle(value);
                            AppLog.debug(TAG, "showSource appTitle:" + value);
                            break;
                        case SOURCE_TYPE_TARGET_URL:
                            sourceLoader.loadShareTargetUrl(value);
                            AppLog.debug(TAG, "showSource shareUrl:" + value);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Reads the inner HTML of the first title element. If the page has no title element, the
     * script fails and showSource is not called.
     */
    public void getTitle() {
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_TITLE + ", " +
                "document.getElementsByTagName('title')[0].innerHTML);");
    }

    public void getShareTitle() {
        // The share, like and app-title getters read hidden inputs by id. When an id is absent,
        // getElementById returns null, reading .value throws in the page, and no callback is made.
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_SHARE_TITLE + ", " +
                "document.getElementById('hidAppShareTitle').value);");
    }

    public void getShareContent() {
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_SHARE_CONTENT + ", " +
                "document.getElementById('hidAppShareContent').value);");
    }

    public void getSharePicUrl() {
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_SHARE_PIC_URL + ", " +
                "document.getElementById('hidAppSharePicUrl').value);");
    }

    public void getShareTargetUrl() {
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_TARGET_URL + ", " +
                "document.getElementById('hidAppShareUrl').value);");
    }

    public void getLike() {
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_LIKE + ", " +
                "document.getElementById('hidAppLike').value);");
    }

    public void getAppTitle() {
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_APP_TITLE + ", " +
                "document.getElementById('hidAppTitle').value);");
    }
}
