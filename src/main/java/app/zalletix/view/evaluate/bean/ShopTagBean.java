/*
 * Holds one tag as five plain fields behind get/set pairs, with no checks. It is Serializable so
 * that a list of these can be written along with the outer evaluation bean.
 */
package app.zalletix.view.evaluate.bean;

import java.io.Serializable;

public class ShopTagBean implements Serializable{

    private int evaluateTagId;
    private String evaluateTagContent;
    private int evaluateTagType;
    /**
     * An int rather than a boolean; any value is stored as given, and it reads 0 when unset.
     */
    private int deleted;
    /**
     * The timestamp is kept as unparsed text.
     */
    private String created;

    public int getEvaluateTagId() {
        return evaluateTagId;
    }

    public void setEvaluateTagId(int evaluateTagId) {
        this.evaluateTagId = evaluateTagId;
    }

    public String getEvaluateTagContent() {
        return evaluateTagContent;
    }

    public void setEvaluateTagContent(String evaluateTagContent) {
        this.evaluateTagContent = evaluateTagContent;
    }

    public int getEvaluateTagType() {
        return evaluateTagType;
    }

    public void setEvaluateTagType(int evaluateTagType) {
        this.evaluateTagType = evaluateTagType;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
