package app.zalletix.model.javabean.evaluate;

import java.io.Serializable;

public class ProEvaluationBean implements Serializable {
}
