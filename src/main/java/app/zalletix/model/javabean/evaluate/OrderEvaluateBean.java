package app.zalletix.model.javabean.evaluate;

import java.io.Serializable;

/**
 * One bought item of an order to be evaluated: its picture and title, its ids, and the text the
 * customer writes.
 */
public class OrderEvaluateBean implements Serializable {
    private String picPath;
    private String title;
    private String localItemId;
    private String itemOrderId;
    private String evaluationContent;

    public String getPicPath() {
        return picPath;
    }

    public String getTitle() {
        return title;
    }

    public String getLocalItemId() {
        return localItemId;
    }

    public String getItemOrderId() {
        return itemOrderId;
    }

    public String getEvaluationContent() {
        return evaluationContent;
    }

    public void setEvaluationContent(String evaluationContent) {
        this.evaluationContent = evaluationContent;
    }
}
