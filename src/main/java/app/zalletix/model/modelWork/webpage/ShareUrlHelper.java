package app.zalletix.model.modelWork.webpage;

import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.utils.UrlParamParser;

import com.u1city.androidframe.common.text.StringUtils;

/**
 * Builds suffixes and share URLs from AppState's current customer id, so results change with
 * whoever is logged in.
 */
public class ShareUrlHelper {

    /**
     * 组装分享网页的URL后缀，分享店主ID和产品版本号
     */
    public static String getShareSuffix(String url) {
        // An empty URL gets no suffix. A URL whose parsed query is empty gets a suffix that starts
        // with "?"; otherwise the suffix starts with "&".
        if (StringUtils.isEmpty(url))
            return "";
        else if (UrlParamParser.parseQueryParams(url).size() == 0)
            return "?easyAgentId=" + AppState.getCurrentCustomerId() + "&app=1&appType=android&appVersion=" + App.getContext().getString(R.string.APP_VERSION);
        else
            return "&easyAgentId=" + AppState.getCurrentCustomerId() + "&app=1&appType=android&appVersion=" + App.getContext().getString(R.string.APP_VERSION);
    }

    /**
     * 校对分享网页的URL
     */
    public static String normalizeShareUrl(String url) {
        // "&app=1" is checked first, so "app=1&" is only removed when no "&app=1" is present.
        if (url.contains("&app=1"))
            url = url.replace("&app=1", "");
        else if (url.contains("app=1&"))
            url = url.replace("app=1&", "");

        if (url.contains("easyAgentId") && !url.contains("downShare"))
            url = url.replace("easyAgentId", "shareAgentId");

        if (!url.contains("shareAgentId="))
            url += "&shareAgentId=" + AppState.getCurrentCustomerId();

        if (!url.contains("storeId="))
            url += "&storeId=";

        // With an empty customer id the steps above produce "&shareAgentId=&storeId=", which this
        // collapses to "&storeId=".
        if (url.contains("&shareAgentId=&"))
            url = url.replace("&shareAgentId=&","&");

        return url;
    }

}
