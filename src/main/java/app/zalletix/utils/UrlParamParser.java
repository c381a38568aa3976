/*
 * Splits the query part of a URL into a key-to-value map, and returns an empty map for null or
 * empty input.
 */
package app.zalletix.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UrlParamParser
{
    /**
     * URL QueryString参数分析
     * 例:http://www.baidu.com/?aaa=111&bbb=222&ccc=333
     * parseQueryParams.get("aaa").contains("111");//true
     *
     * @param url 参数
     * @return map值
     */
    public static Map<String, String> parseQueryParams(String url) {
        Map<String, String> map = new HashMap<String, String>();
        if (TextUtils.isEmpty(url))
            return map;

        if (url.indexOf("?") != -1
                && url.split("[?]").length > 1) {
            // Only the text between the first and second "?" is read, e.g. "p?a=1?b=2" yields only
            // a=1.
            String paramsStr = url.split("[?]")[1];

            if (!TextUtils.isEmpty(paramsStr)) {
                String[] params = paramsStr.split("[&]");
                if (params.length > 0) {
                    for (String p : params) {
                        // Pairs without exactly one "=", such as "k", "k=" or "k=a=b", are
                        // dropped. Values stay URL-encoded, and a repeated key keeps its last
                        // value.
                        String[] keyAndValue = p.trim().split("=");
                        if (keyAndValue.length == 2) {
                            map.put(keyAndValue[0], keyAndValue[1]);
                        }
                    }
                }

            }
        }
        return map;
    }


}
