/*
 * Holds one helper record of a bargain trade: several ids, a helper type, a full name, an avatar
 * URL and a cut price. Each is exposed through a plain getter and setter with no validation.
 * Serializable, so a whole instance can be stored in a Bundle or Intent extra.
 */
package app.zalletix.view.bargaining.bean;

import java.io.Serializable;

public class HelperList implements Serializable {

    private int easy_promotion_bargain_helper_id;
    /**
     * The trade id is a long, unlike the int ids, so trade ids beyond the int range still fit.
     */
    private long easy_promotion_bargain_trade_id;
    private int helper_type;
    private int easy_agent_id;
    private String full_name;
    private int id;
    /**
     * Stored as a double, so amounts keep their fractional part but are subject to binary
     * rounding.
     */
    private double cut_price;
    private String avatarUrl;

    public int getEasy_promotion_bargain_helper_id() {
        return easy_promotion_bargain_helper_id;
    }

    public void setEasy_promotion_bargain_helper_id(int easy_promotion_bargain_helper_id) {
        this.easy_promotion_bargain_helper_id = easy_promotion_bargain_helper_id;
    }

    public long getEasy_promotion_bargain_trade_id() {
        return easy_promotion_bargain_trade_id;
    }

    public void setEasy_promotion_bargain_trade_id(long easy_promotion_bargain_trade_id) {
        this.easy_promotion_bargain_trade_id = easy_promotion_bargain_trade_id;
    }

    public int getHelper_type() {
        return helper_type;
    }

    public void setHelper_type(int helper_type) {
        this.helper_type = helper_type;
    }

    public int getEasy_agent_id() {
        return easy_agent_id;
    }

    public void setEasy_agent_id(int easy_agent_id) {
        this.easy_agent_id = easy_agent_id;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public double getCut_price() {
        return cut_price;
    }

    public void setCut_price(double cut_price) {
        this.cut_price = cut_price;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
