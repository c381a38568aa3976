package app.zalletix.view.customizedView;

import android.content.Context;

import app.zalletix.center.IntentNavigator;
import app.zalletix.model.javabean.homepage.BannerAdBean;

import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.businessframe.framework.model.javabean.BaseModel;
import com.u1city.module.base.BaseActivity;

/**
 * Opens what an advertisement links to, through the home-link navigation.
 */
public class AdLinkRouter {

    /**
     * The ad's link type and link id become a home link; the context must be a BaseActivity.
     */
    public static void open(Context context, BannerAdBean adBean) {
        BaseModel linkInfo = new BaseModel();
        linkInfo.setType(ParseUtils.toInt(adBean.getAdvertisementType()));
        linkInfo.setLinkId(adBean.getLinkId());
        linkInfo.setTitle(adBean.getTitle());
        IntentNavigator.openHomeLink((BaseActivity) context, linkInfo);
    }

    public static void openLink(Context context, BannerAdBean adBean) {
        open(context, adBean);
    }

    public static void openAd(Context context, BannerAdBean adBean) {
        open(context, adBean);
    }
}
