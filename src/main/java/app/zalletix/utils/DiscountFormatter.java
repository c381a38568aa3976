package app.zalletix.utils;

import com.u1city.androidframe.common.text.StringUtils;

import java.math.BigDecimal;

/**
 * Discount text of a goods row: the server's value without trailing zeros ("8.50" gives "8.5",
 * "10.00" gives "10"); empty or unreadable values give "".
 */
public class DiscountFormatter {

    public static String format(String discount) {
        if (StringUtils.isEmpty(discount)) {
            return "";
        }
        try {
            return new BigDecimal(discount.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * The part of the text between start and the end that follows it ("支付成功后24小时内邀请" with
     * "支付成功后" and "邀请" gives "24小时内"); "" when either is missing.
     */
    public static String format(String start, String end, String text) {
        int from = text.indexOf(start);
        if (from < 0) {
            return "";
        }
        from += start.length();
        int to = text.indexOf(end, from);
        return to < 0 ? "" : text.substring(from, to);
    }
}
