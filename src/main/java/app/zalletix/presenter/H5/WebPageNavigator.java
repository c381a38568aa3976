/*
 * Turns page ids, titles and URLs into WebPageBean objects through WebPageFactory and opens each
 * one in U1CityWebViewActivity. Every open method builds one bean and passes it to openWebPage,
 * which holds the only launch logic. Many methods first drop empty input, some also treating "0"
 * as empty. A few write the city-changed preference before launching. The page each method opens
 * is set by its factory call, not by the method's name.
 */
package app.zalletix.presenter.H5;

import android.content.Context;
import android.content.Intent;

import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.model.modelWork.webpage.WebPageFactory;
import app.zalletix.utils.AppPrefs;
import app.zalletix.view.H5.U1CityWebViewActivity;

import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.base.BaseActivity;

public class WebPageNavigator {

    /**
     * Launch context. An activity context starts the page through BaseActivity; any other context
     * needs a new-task flag.
     */
    private Context context;

    public WebPageNavigator(Context context) {

        this.context = context;
    }

    /**
     * 跳转某个具体页面（网页形式）
     *
     * @param pageId：页面 id，为空或为 "0" 时不跳转
     */

    public void openPageByName(String pageId,String title) {
        // A null, empty or "0" id opens nothing. For example, openPageByName("0", "News") returns
        // without launching.
        if (StringUtils.isEmpty(pageId) || "0".equals(pageId)) {
            return;
        }
        WebPageBean webPageBean = WebPageFactory.getArticlePage(pageId,title);
        openWebPage(webPageBean);
    }


    public void openPage(String pageId) {
        if (StringUtils.isEmpty(pageId) || "0".equals(pageId)) {
            return;
        }
        WebPageBean webPageBean = WebPageFactory.getAnnouncementPage(pageId);
        openWebPage(webPageBean);
    }


    public void openPageWithFlag(String pageId, String title, String url, boolean flag) {
        if (StringUtils.isEmpty(pageId) || "0".equals(pageId)) {
            return;
        }
        WebPageBean webPageBean = WebPageFactory.getHomePage(pageId, title, url, flag);
        openWebPage(webPageBean);
    }

    public void openSearchPage(String pageId, String title) {
        if (StringUtils.isEmpty(pageId) || "0".equals(pageId)) {
            return;
        }
        WebPageBean webPageBean = WebPageFactory.getLakalaPayPage(pageId, title);
        openWebPage(webPageBean);
    }

    public void openCategoryPage(String pageId, String title) {
        if (StringUtils.isEmpty(pageId) || "0".equals(pageId)) {
            return;
        }
        WebPageBean webPageBean = WebPageFactory.getBankPayPage(pageId, title);
        openWebPage(webPageBean);
    }

    public void openBrandPage(String pageId, String title) {
        if (StringUtils.isEmpty(pageId) || "0".equals(pageId)) {
            return;
        }
        WebPageBean webPageBean = WebPageFactory.getUnionPayPage(pageId, title);
        openWebPage(webPageBean);
    }

    /**
     * Only null or empty ids are rejected here, so "0" still opens a page. The city-changed
     * preference is cleared before the launch.
     */
    public void openPageWithoutLogin(String pageId) {
        if (StringUtils.isEmpty(pageId)) {
            return;
        }
        AppPrefs.setCityChanged(false);
        WebPageBean webPageBean = WebPageFactory.getOrderCheckPage(pageId);
        openWebPage(webPageBean);
    }

    /**
     * Same as openPageWithoutLogin, except that the city-changed preference is set to true.
     */
    public void openPageWithLogin(String pageId) {
        if (StringUtils.isEmpty(pageId)) {
            return;
        }
        AppPrefs.setCityChanged(true);
        WebPageBean webPageBean = WebPageFactory.getWaterOrderCheckPage(pageId);
        openWebPage(webPageBean);
    }

    public void openGoodsPage(String goodsId) {
        if (StringUtils.isEmpty(goodsId)) {
            return;
        }
        WebPageBean webPageBean = WebPageFactory.getGiftReceiverPage(goodsId);
        openWebPage(webPageBean);
    }


    /**
     * Only orderId is checked; a null or empty title still goes to the factory.
     */
    public void openOrderPage(String title, String orderId) {
        if (StringUtils.isEmpty(orderId)) {
            return;
        }
        WebPageBean webPageBean = WebPageFactory.getTitledPage(title, orderId);
        openWebPage(webPageBean);
    }


    /**
     * There is no guard, so an empty or null storeId goes to the factory unchanged.
     */
    public void openStorePage(String storeId) {

        WebPageBean webPageBean = WebPageFactory.getRegisterPage(storeId);
        openWebPage(webPageBean);
    }

    public void openHomePage() {
        WebPageBean webPageBean = WebPageFactory.getDjqIntroPage();
        openWebPage(webPageBean);
    }

    public void openCartPage() {
        WebPageBean webPageBean = WebPageFactory.getJfIntroPage();
        openWebPage(webPageBean);
    }

    public void openMinePage() {
        WebPageBean webPageBean = WebPageFactory.getJfOverviewPage();
        openWebPage(webPageBean);
    }

    public void openCouponPage() {
        WebPageBean webPageBean = WebPageFactory.getHyIntroPage();
        openWebPage(webPageBean);
    }

    public void openMemberPage() {
        WebPageBean webPageBean = WebPageFactory.getGroupBuyingPage();
        openWebPage(webPageBean);
    }

    public void openSettingsPage() {
        WebPageBean webPageBean = WebPageFactory.getScanBuyExplainPage();
        openWebPage(webPageBean);
    }

    /**
     * There is no guard on urlPath or title.
     */
    public void openDetailPage(String urlPath, String title) {

        WebPageBean webPageBean = WebPageFactory.getRedeemConfirmPage(urlPath, title);
        openWebPage(webPageBean);
    }

    /**
     * There is no guard; url, params and title go to the factory as they are.
     */
    public void openPageWithParams(String url, String params, String title) {
        WebPageBean webPageBean = WebPageFactory.getCouponPage(url, params, title);
        openWebPage(webPageBean);
    }

    /**
     * 跳转网页 WebPageBean
     *
     * @param webPageBean：webPage 对象
     */
    public void openWebPage(WebPageBean webPageBean) {
        // Every open method ends here. The bean travels under the extra key "WEB_PAGE_BEAN", which
        // the web-view activity must read with the same key.
        Intent intent = new Intent(context, U1CityWebViewActivity.class);
        intent.putExtra("WEB_PAGE_BEAN", webPageBean);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).startActivity(intent, false);
        } else {
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-activity context such as an application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * There is no empty check on articleId, unlike the URL-based methods below.
     */
    public void openArticlePage(String articleId) {
        WebPageBean webPageBean = WebPageFactory.getScanPayDescriptionPage(articleId);
        openWebPage(webPageBean);
    }

    public void openActivityPage(String articleId) {
        WebPageBean webPageBean = WebPageFactory.getRechargeDescPage(articleId);
        openWebPage(webPageBean);
    }

    public void openCollectPage() {
        WebPageBean webPageBean = WebPageFactory.getShoppingGuidePage();
        openWebPage(webPageBean);
    }

    /**
     * An empty URL opens nothing and leaves the preference untouched.
     */
    public void openNewsPage(String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        WebPageBean webPageBean = WebPageFactory.getScanOrderCheckPage(url);
        openWebPage(webPageBean);
    }

    public void openVideoPage(String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        WebPageBean webPageBean = WebPageFactory.getPayWaterOrderPage(url);
        openWebPage(webPageBean);
    }

    /**
     * The city-changed preference is set to true, but only after the URL passes the empty check.
     */
    public void openLivePage(String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        AppPrefs.setCityChanged(true);
        WebPageBean webPageBean = WebPageFactory.getIncrementInfoPage(url);
        openWebPage(webPageBean);
    }

    /**
     * The city-changed preference is set to false, but only after the URL passes the empty check.
     */
    public void openPromotionPage(String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        AppPrefs.setCityChanged(false);
        WebPageBean webPageBean = WebPageFactory.getSetmealCheckPage(url);
        openWebPage(webPageBean);
    }

    /**
     * The int id goes straight to the factory; 0 and negative values are not filtered.
     */
    public void openPageById(int pageId) {
        WebPageBean webPageBean = WebPageFactory.getMemberPage(pageId);
        openWebPage(webPageBean);
    }

}
