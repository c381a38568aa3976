/*
 * Holds one product evaluation as received, with getters only; the grade is an int, while the
 * time, VIP level and SKU stay as text, and pictures and replies come as arrays.
 */
package app.zalletix.model.javabean.evaluate;

import app.zalletix.model.javabean.ReplyBean;

import java.io.Serializable;

/**
 * One customer's evaluation of a product: who wrote it, the grade, the text, the pictures and the
 * shop's replies.
 */
public class ProEvaluationBean implements Serializable {
    private String customerLogo;
    private String customerName;
    private String vipLevel;
    private String evaluationContent;
    private String evaluationTime;
    private String sku;
    private String[] picUrlList;
    private ReplyBean[] replyList;
    private int businessItemGrade;

    public String getCustomerLogo() {
        return customerLogo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getEvaluationContent() {
        return evaluationContent;
    }

    public String getEvaluationTime() {
        return evaluationTime;
    }

    public String getSku() {
        return sku;
    }

    /**
     * Returns the array itself, not a copy; it is null when never filled, so check before
     * iterating.
     */
    public String[] getPicUrlList() {
        return picUrlList;
    }

    public ReplyBean[] getReplyList() {
        return replyList;
    }

    /**
     * Reads 0 when the grade was never set.
     */
    public int getBusinessItemGrade() {
        return businessItemGrade;
    }
}
