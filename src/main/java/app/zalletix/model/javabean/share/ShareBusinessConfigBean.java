/*
 * Mutable holder of share-reward settings. The two switches read back as booleans and the amounts
 * stay as ints. Item amounts are read back as Strings, while article amounts are read back as
 * ints.
 */
package app.zalletix.model.javabean.share;

import java.io.Serializable;

/**
 * The business's share settings: whether sharing an article or an item earns integral, how much
 * one share earns, the cap, and the page a share links to. The server sends each switch as 0 or 1.
 */
public class ShareBusinessConfigBean implements Serializable {

    private int isOpenShareArticleSendIntegral;
    private int shareArticleIntegralNum;
    private int maxArticleIntegralNum;
    private int isOpenShareItemSendIntegral;
    private int shareItemIntegralNum;
    private int maxItemIntegralNum;
    /**
     * Starts as an empty String rather than null, so getActivityUrl returns non-null until
     * setActivityUrl(null) is called.
     */
    private String activityUrl = "";

    /**
     * True only for 1; 0, 2 or any other value reads as off, so the setter must be given exactly 1
     * to turn the reward on.
     */
    public boolean isOpenShareArticleSendIntegral() {
        return isOpenShareArticleSendIntegral == 1;
    }

    public void setIsOpenShareArticleSendIntegral(int isOpenShareArticleSendIntegral) {
        this.isOpenShareArticleSendIntegral = isOpenShareArticleSendIntegral;
    }

    public int getShareArticleIntegralNum() {
        return shareArticleIntegralNum;
    }

    public void setShareArticleIntegralNum(int shareArticleIntegralNum) {
        this.shareArticleIntegralNum = shareArticleIntegralNum;
    }

    public int getMaxArticleIntegralNum() {
        return maxArticleIntegralNum;
    }

    public void setMaxArticleIntegralNum(int maxArticleIntegralNum) {
        this.maxArticleIntegralNum = maxArticleIntegralNum;
    }

    /**
     * Same rule as the article switch: only 1 reads as on.
     */
    public boolean isOpenShareItemSendIntegral() {
        return isOpenShareItemSendIntegral == 1;
    }

    public void setIsOpenShareItemSendIntegral(int isOpenShareItemSendIntegral) {
        this.isOpenShareItemSendIntegral = isOpenShareItemSendIntegral;
    }

    /**
     * Converts the stored int to text, so 5 becomes "5" and a field never set gives "0".
     */
    public String getShareItemIntegralNumString() {
        return String.valueOf(shareItemIntegralNum);
    }

    public void setShareItemIntegralNum(int shareItemIntegralNum) {
        this.shareItemIntegralNum = shareItemIntegralNum;
    }

    public String getMaxItemIntegralNumString() {
        return String.valueOf(maxItemIntegralNum);
    }

    public void setMaxItemIntegralNum(int maxItemIntegralNum) {
        this.maxItemIntegralNum = maxItemIntegralNum;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }
}
