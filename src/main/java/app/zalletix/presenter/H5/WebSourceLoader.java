/*
 * Receives the title, share and like values that WebSourceJsHandler reads from the page, each
 * delivered on the UI thread.
 */
package app.zalletix.presenter.H5;

/**
 * 中间页面标题与分享信息加载器
 */
public interface WebSourceLoader {
    void loadTitle(String title);

    void loadShareTitle(String shareTitle);

    void loadShareContent(String shareContent);

    void loadSharePic(String sharePicUrl);

    void loadShareTargetUrl(String shareTargetUrl);

    void loadLike(boolean isLike);

    void loadAppTitle(String appTitle);
}
