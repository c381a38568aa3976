/*
 * Adjusts a ShareContent in place just before a web page is shared, taking extra steps by the
 * WebPageBean's page type. Types 1 and 3 log an analytics event through the held Activity and
 * attach an image engine with tip text; type 5 marks a goods share and fills content and, if
 * blank, title; type 14 copies the page title into the content. Any non-empty URL then passes
 * through ShareUrlHelper.normalizeShareUrl, and an empty image URL falls back to AppState's share
 * image.
 */
package app.zalletix.model.modelWork.webpage;

import android.app.Activity;

import app.zalletix.core.AppState;
import app.zalletix.model.javabean.H5.WebPageBean;

import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.common.AppLog;
import com.umeng.analytics.MobclickAgent;

import moncity.umengcenter.share.ShareContent;
import moncity.umengcenter.share.engine.ShareImageEngine;

public class WebPageShareHandler {

    private Activity activity;

    public WebPageShareHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * 预处理分享内容
     */
    public void prepareShare(ShareContent shareBean, WebPageBean webPageBean) {

        switch (webPageBean.getWebPageType()) {
            case 1:
                MobclickAgent.onEvent(activity, "storeInfoEvent");
                ShareImageEngine engine = new ShareImageEngine();
                engine.setTipText("扫码查看更多资讯信息");
                shareBean.setImageEngine(engine);
                break;
            case 3:
                MobclickAgent.onEvent(activity, "discoverMainShareEvent");
                // The tag is added before the normalization step below, so normalizeShareUrl sees
                // it too.
                shareBean.setUrl(shareBean.getUrl() + "&fromFound=1");
                ShareImageEngine engine2 = new ShareImageEngine();
                engine2.setTipText("扫码查看店铺主页");
                shareBean.setImageEngine(engine2);
                break;
            case 5:
                shareBean.setGoodsShare(true);
                 break;
        }

        if (webPageBean.getWebPageType() == 5)
            shareBean.setContent("很有意思哟，你也看看~");

        if (StringUtils.isEmpty(shareBean.getTitle()) && webPageBean.getWebPageType() == 5) {
            // Reads the guide bean of AppState.currentCustomer, so a current customer must exist
            // when a type 5 page without a title is shared.
            shareBean.setTitle(AppState.currentCustomer.getGuideBean().getBusinessName());
        }

        if (!StringUtils.isEmpty(shareBean.getUrl())) {
            shareBean.setUrl(ShareUrlHelper.normalizeShareUrl(shareBean.getUrl()));
        }

        if (StringUtils.isEmpty(shareBean.getImageUrl())) {
            shareBean.setImageUrl(AppState.getShareImageUrl());
        }

        if (webPageBean.getWebPageType() == 14) {
            shareBean.setContent(webPageBean.getTitle());
        }

        AppLog.debug("shareBean:" + shareBean.toString());
    }

}
