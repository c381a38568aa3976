/*
 * Builds the share content for a web page and opens a share panel. shareWebPage seeds the target
 * URL and calls the JS handler's four getters. The set methods write non-empty values into the
 * same ShareContent. shareWebPageWithIntegral loads customer details, saves the share
 * configuration, fills the content from the page, and then shows a points-reward panel or a plain
 * one based on page type and configuration. All of this runs on one ShareContent instance held for
 * the presenter's lifetime.
 */
package app.zalletix.presenter.H5;

import android.app.Activity;
import android.support.annotation.NonNull;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.center.ShareHelper;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.model.javabean.share.ShareBusinessConfigBean;
import app.zalletix.model.modelWork.webpage.WebPageShareHandler;
import app.zalletix.sdk.umeng.share.ShareIntegralParams;
import app.zalletix.utils.AppPrefs;

import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;

import moncity.umengcenter.share.ShareContent;
import moncity.umengcenter.share.ShareManager;
import moncity.umengcenter.share.view.ShareBottomView;
import moncity.umengcenter.share.view.ShareIntegralView;

public class WebPageSharePresenter {


    /**
     * One instance is reused by every share. Because the setters skip empty input, a value from an
     * earlier page stays until a non-empty one replaces it.
     */
    private ShareContent shareHelper = new ShareContent();
    private WebSourceJsHandler jsHandler;

    public WebPageSharePresenter(@NonNull WebSourceJsHandler jsHandler) {
        this.jsHandler = jsHandler;
    }


    public void shareWebPage(WebPageBean webPageBean) {
        // Pages that are not share pages change nothing, so any earlier content stays.
        if (webPageBean.isSharePage()) {
            shareHelper.setTargetUrl(webPageBean.getWebPageUrl());

            // The getters' return values are ignored. In this class the title, content and image
            // change only through the set methods and shareWebPageWithIntegral.
            jsHandler.getShareTitle();
            jsHandler.getShareContent();
            jsHandler.getSharePicUrl();
            jsHandler.getShareTargetUrl();
        }
    }


    /**
     * A null or empty title is ignored rather than clearing the current one.
     */
    public void setShareTitle(String title) {
        if (!StringUtils.isEmpty(title)) {
            shareHelper.setTitle(title);
        }
    }

    public void setShareContent(String content) {
        if (!StringUtils.isEmpty(content)) {
            shareHelper.setContent(content);
        }
    }

    public void setShareImage(String sharePicUrl) {
        if (!StringUtils.isEmpty(sharePicUrl)) {
            shareHelper.setImageUrl(sharePicUrl);
        }
    }

    public void setShareUrl(String shareTargetUrl) {
        if (!StringUtils.isEmpty(shareTargetUrl)) {
            shareHelper.setTargetUrl(shareTargetUrl);
        }
    }

    public void shareWebPageWithIntegral(final WebPageBean webPage, final Activity activity) {

        EasySupportApi.getInstance().getCustomerDetailInfo(AppState.getCurrentCustomerId(), new ResponseCallback(activity, false, false) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                try {
                    // The config is saved first so that getShareBusinessConfig below reads the
                    // values from this response.
                    AppPrefs.saveShareConfig(response);

                    // Fills shareHelper from the page before the branches below read its content
                    // and target URL.
                    new WebPageShareHandler(activity).prepareShare(shareHelper, webPage);

                    final ShareBusinessConfigBean configBean = AppPrefs.getShareBusinessConfig();

                    // Page type 1 with the article switch on uses share type 2 in the points view.
                    // Type 19 with the item switch on uses share type 1. Any other case falls
                    // through to the plain panel.
                    if (webPage.getWebPageType() == 1 && configBean.isOpenShareArticleSendIntegral()) {
                        //开启文章获得积分

                        final ShareIntegralParams umengShareIntegral = new ShareIntegralParams(activity);
                        umengShareIntegral.setShareType(2);
                        umengShareIntegral.setItemId(webPage.getId());
                        ShareIntegralView view = new ShareIntegralView(activity);
                        // The integer amounts become strings by concatenation, for example 5
                        // becomes "5".
                        view.setIntegralInfo(""+configBean.getShareArticleIntegralNum(),""+configBean.getMaxArticleIntegralNum(),2);

                        ShareManager.getInstance().share(activity, shareHelper, ShareHelper.getPlatforms(shareHelper), view,umengShareIntegral);

                    } else if (webPage.getWebPageType() == 19 && configBean.isOpenShareItemSendIntegral()) {
                        //开启商品获得积分

                        final ShareIntegralParams umengShareIntegral = new ShareIntegralParams(activity);
                        umengShareIntegral.setShareType(1);
                        umengShareIntegral.setItemId(webPage.getId());
                        ShareIntegralView view = new ShareIntegralView(activity);
                        view.setIntegralInfo(configBean.getShareItemIntegralNumString(), configBean.getMaxItemIntegralNumString(), 1);

                        ShareManager.getInstance().share(activity, shareHelper, ShareHelper.getPlatforms(shareHelper), view,umengShareIntegral);

                    } else {
                        //不展示分享积分图片
                        ShareBottomView shareBottomView = new ShareBottomView(activity) {


                            @Override
                            public int getBackgroundResId() {
                                return R.drawable.share_dialog_bg;
                            }

                            @Override
                            public int getTextColorResId() {
                                return R.color.dark_text_color;
                            }

                            @Override
                            public int getMainColorResId() {
                                return R.color.main_color;
                            }

                            @Override
                            public int getLightTextColorResId() {
                                return R.color.white;
                            }
                        };

                        // Empty content, or content equal to the fixed default text, is replaced
                        // by the target URL, so the share always has body text.
                        if ("示例商城—".equals(shareHelper.getContent()) || StringUtils.isEmpty(shareHelper.getContent())) {
                            shareHelper.setContent(shareHelper.getTargetUrl());
                        }

                        //3.15活动分享处理

                        if (shareHelper.getTargetUrl().contains("threeHundredAndFifteenActivity=1")) {
                            shareHelper.setTitle(webPage.getTitle() );
                            // For these pages the page title and the configured activity URL
                            // replace the prepared values. "&app=1" is stripped from the URL.
                            shareHelper.setTargetUrl(configBean.getActivityUrl().replace("&app=1",""));
                        } else {
                            // Only the exact text "&app=1" is removed. For example, "p?id=5&app=1"
                            // becomes "p?id=5", while "p?app=1" is left unchanged.
                            shareHelper.setTargetUrl(shareHelper.getTargetUrl().replace("&app=1", ""));
                        }


                        // The plain panel passes null points parameters.
                        ShareManager.getInstance().share(activity, shareHelper, ShareHelper.getPlatforms(shareHelper), shareBottomView,null);
                    }
                } catch (Exception e) {
                    // Any exception is only printed, including a null config or URL, and no share
                    // panel appears.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code) {

            }
        });


    }

}
