/*
 * Read-only evaluation summary: a list of evaluations, a total count and a tip string. The total
 * is its own int and is not derived from the list, so the two can differ.
 */
package app.zalletix.model.javabean.productDetail;

import app.zalletix.model.javabean.evaluate.ProEvaluationBean;

import java.io.Serializable;
import java.util.List;

public class ProEvaluationInfoBean implements Serializable {

    private List<ProEvaluationBean> evaluationList;
    private int evaluationTotal;
    private String evaluationTips;

    public List<ProEvaluationBean> getEvaluationList() {
        return evaluationList;
    }

    public int getEvaluationTotal() {
        return evaluationTotal;
    }

    public String getEvaluationTips() {
        return evaluationTips;
    }
}
