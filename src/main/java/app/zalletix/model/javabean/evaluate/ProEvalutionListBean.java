package app.zalletix.model.javabean.evaluate;

/**
 * A page of a product's evaluations with the number there are in all.
 */
public class ProEvalutionListBean {
    private ProEvaluationBean[] evaluationList;
    private int evaluationTotal;

    public ProEvaluationBean[] getEvaluationList() {
        return evaluationList;
    }

    public int getEvaluationTotal() {
        return evaluationTotal;
    }
}
