/*
 * Wraps one reply and reads two things from it: the page of CashAddValueCouponBean items and the
 * total the reply reports. Each call parses afresh.
 */
package app.zalletix.model.jsonanalyis.parser;

import app.zalletix.model.javabean.coupon.CashAddValueCouponBean;

import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a page of coupons from a reply: the Result's "list" and the reply's Total.
 */
public class JsonListParser {
    private final JsonResponse response;

    public JsonListParser(JsonResponse response) {
        this.response = response;
    }

    /**
     * Any parse failure, such as a missing or malformed "list", is printed and turned into an
     * empty list, so callers always get a non-null list and never see the exception.
     */
    public List<CashAddValueCouponBean> getList() {
        List<CashAddValueCouponBean> list = null;
        try {
            list = new JsonParser<CashAddValueCouponBean>().parseList(response.getString("list"), CashAddValueCouponBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list == null ? new ArrayList<CashAddValueCouponBean>() : list;
    }

    /**
     * Same as getList; it parses the list again rather than reusing an earlier result.
     */
    public List<CashAddValueCouponBean> getDataList() {
        return getList();
    }

    public int getTotal() {
        return response.getTotal();
    }
}
