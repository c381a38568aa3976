/*
 * Hosts an H5 page in a WebView and joins it to the app's helpers. initView reads the WebPageBean
 * from the intent, sets up the title bar, creates the filter, like and share helpers and exposes
 * two JavaScript objects to the page; initData, which relies on the WebView built there, loads the
 * bean's URL. Each navigation first passes the filter presenter, and each finished page is asked
 * through the JS handler for its titles and like state. The load* callbacks of WebSourceLoader,
 * which this activity implements and hands to that handler, feed the title bar, share presenter
 * and bean.
 */
package app.zalletix.view.H5;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.presenter.H5.AndroidClickJsHandler;
import app.zalletix.presenter.H5.WebPageFilterPresenter;
import app.zalletix.presenter.H5.WebPageLikeHelper;
import app.zalletix.presenter.H5.WebPageSharePresenter;
import app.zalletix.presenter.H5.WebSourceJsHandler;
import app.zalletix.presenter.H5.WebSourceLoader;
import app.zalletix.view.customView.ConfirmDialog;

import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.framework.model.prefs.SharedPrefsUtils;
import com.u1city.module.base.BaseActivity;

/**
 * The screen that shows an H5 page: the page of the WebPageBean it is opened with, its title,
 * share and like buttons, and the page's calls into the app.
 */
public class U1CityWebViewActivity extends BaseActivity implements WebPageView, WebSourceLoader,
        WebPageFilterPresenter.OnGoBackListener, View.OnClickListener {

    /**
     * Never null after initView; passed to every helper and updated here as the share flag and
     * like state become known.
     */
    private WebPageBean webPage;
    private WebView webView;
    private View maskView;
    private TextView titleTv;
    private TextView likeTv;
    private TextView shareTv;

    /**
     * Exposed to the page as "local_obj"; after each load it also asks the page for its title, app
     * title and like state.
     */
    private WebSourceJsHandler sourceJsHandler;
    private WebPageFilterPresenter filterPresenter;
    /**
     * Gathers the share title, content, picture and URL from the load* callbacks; built on the JS
     * handler.
     */
    private WebPageSharePresenter sharePresenter;
    private WebPageLikeHelper likeHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the content and title-bar layouts to the base activity; the view ids looked up in
        // initView belong to these two layouts.
        onCreate(savedInstanceState, R.layout.activity_web_page, R.layout.title_web_page);
    }

    @Override
    public void initView() {
        super.initView();
        // Without the extra an empty bean is used, so nothing below meets null, and initData then
        // loads nothing because its URL is empty.
        webPage = (WebPageBean) getIntent().getSerializableExtra("WEB_PAGE_BEAN");
        if (webPage == null) {
            webPage = new WebPageBean();
        }

        titleTv = (TextView) findViewById(R.id.tv_title);
        likeTv = (TextView) findViewById(R.id.web_page_like_tv);
        shareTv = (TextView) findViewById(R.id.web_page_share_tv);
        maskView = findViewById(R.id.web_page_mask_v);
        webView = (WebView) findViewById(R.id.web_page_wv);
        findViewById(R.id.ibt_back).setOnClickListener(this);
        likeTv.setOnClickListener(this);
        shareTv.setOnClickListener(this);
        // A title from the bean wins over the page's own: loadTitle leaves it in place, though
        // loadAppTitle still replaces it.
        if (!StringUtils.isEmpty(webPage.getTitle())) {
            titleTv.setText(webPage.getTitle());
        }

        filterPresenter = new WebPageFilterPresenter(this);
        filterPresenter.setOnGoBackListener(this);
        // Runs for the starting bean here and again for each URL the WebView is let to load, after
        // resolveWebPageType has updated the bean.
        filterPresenter.applyOrientation(webPage, this);
        likeHelper = new WebPageLikeHelper(this);

        WebSettings settings = webView.getSettings();
        // The page's scripts and both bridges need JavaScript; DOM storage lets the page keep its
        // web storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        sourceJsHandler = new WebSourceJsHandler(webView, this);
        sourceJsHandler.setWebSourceLoader(this);
        sharePresenter = new WebPageSharePresenter(sourceJsHandler);
        // The page's scripts reach these objects by the names "local_obj" and "demo", so the names
        // must change together with the page.
        webView.addJavascriptInterface(sourceJsHandler, "local_obj");
        webView.addJavascriptInterface(new AndroidClickJsHandler(this), "demo");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The URL is first classified into the bean; when the filter acts on it, returning
                // true keeps the WebView from loading it, otherwise false lets the WebView load it
                // with the orientation set for the new type.
                filterPresenter.resolveWebPageType(webPage, url);
                if (filterPresenter.handleFilterAction(webPage)) {
                    return true;
                }
                filterPresenter.applyOrientation(webPage, U1CityWebViewActivity.this);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Asked after every finished page, so the bar and like button follow navigation
                // inside the WebView.
                sourceJsHandler.getTitle();
                sourceJsHandler.getAppTitle();
                sourceJsHandler.getLike();
                // Sharing stays on once set: a bean already marked shareable keeps the button,
                // otherwise the filter decides from the page type, and writing the result back
                // means later pages inherit it.
                boolean shareable = webPage.isSharePage() || filterPresenter.isShareablePage(webPage);
                shareTv.setVisibility(shareable ? View.VISIBLE : View.GONE);
                webPage.setSharePage(shareable);
                sharePresenter.shareWebPage(webPage);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        if (!StringUtils.isEmpty(webPage.getWebPageUrl())) {
            webView.loadUrl(webPage.getWebPageUrl());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pages opened from this one mark that it must load again when it is shown.
        if (SharedPrefsUtils.getBoolean(this, "REFRESH_WEB_VIEW", false)) {
            SharedPrefsUtils.putBoolean(this, "REFRESH_WEB_VIEW", false);
            webView.reload();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_back:
                onBackPressed();
                break;
            case R.id.web_page_like_tv:
                likeHelper.toggleLike(webPage);
                break;
            case R.id.web_page_share_tv:
                // The button goes through shareWebPageWithIntegral, unlike the call made after
                // each page load.
                sharePresenter.shareWebPageWithIntegral(webPage, this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Only general pages step back through WebView history; other page types, or a general
        // page with no history, leave it to the filter presenter.
        if (filterPresenter.isGeneralPage(webPage) && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        filterPresenter.onBackPressed(webPage);
    }

    @Override
    protected void onDestroy() {
        // The page is not built when the activity comes back in a new process and closes at once.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The page covers itself while it waits on the app (payment, for example).
     */
    public void showMask(boolean show) {
        maskView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void updateLike(boolean isLike) {
        // Shows the like button and picks the liked or not-liked text.
        likeTv.setVisibility(View.VISIBLE);
        likeTv.setText(isLike ? R.string.cycle_g5_liked : R.string.cycle_g5_like);
    }

    @Override
    public void loadTitle(String title) {
        // The page's title is used only when the bean brought none.
        if (StringUtils.isEmpty(webPage.getTitle())) {
            titleTv.setText(title);
        }
    }

    @Override
    public void loadAppTitle(String appTitle) {
        titleTv.setText(appTitle);
    }

    @Override
    public void loadShareTitle(String shareTitle) {
        sharePresenter.setShareTitle(shareTitle);
    }

    @Override
    public void loadShareContent(String shareContent) {
        sharePresenter.setShareContent(shareContent);
    }

    @Override
    public void loadSharePic(String sharePicUrl) {
        sharePresenter.setShareImage(sharePicUrl);
    }

    @Override
    public void loadShareTargetUrl(String shareTargetUrl) {
        sharePresenter.setShareUrl(shareTargetUrl);
    }

    @Override
    public void loadLike(boolean isLike) {
        // The like state lives in the bean's store flag, which toggleLike receives with the bean.
        webPage.setStore(isLike);
        updateLike(isLike);
    }

    @Override
    public void onShowCancelPay() {
        // The three cancel callbacks share one confirm dialog and differ only in its message.
        showLeaveDialog(R.string.cycle_g5_cancel_pay);
    }

    @Override
    public void onShowCancelOrder() {
        showLeaveDialog(R.string.cycle_g5_cancel_order);
    }

    @Override
    public void onShowCancelSendToOther() {
        showLeaveDialog(R.string.cycle_g5_cancel_send_to_other);
    }

    @Override
    public boolean onGoBack() {
        return false;
    }

    /**
     * The left button only closes the dialog; the right one closes it and leaves the screen
     * through finishAnimation.
     */
    private void showLeaveDialog(int messageResId) {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.getTitleView().setText(messageResId);
        dialog.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishAnimation();
            }
        });
        dialog.show();
    }
}
