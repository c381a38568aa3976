package app.zalletix.model.javabean.productDetail;

import java.io.Serializable;

/**
 * 商品规格属性
 */
public class ProSkuPropsBean implements Serializable {

    private Value[] values;

    public Value[] getValues() {
        return values;
    }

    /**
     * 属性值
     */
    public static class Value implements Serializable {

        private String valueId;

        public String getValueId() {
            return valueId;
        }
    }
}
