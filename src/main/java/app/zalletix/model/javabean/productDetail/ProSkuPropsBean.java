/*
 * One SKU property: a name with its array of values. Each Value carries an id, a display name, a
 * group-activity flag kept as text, and a stock count.
 */
package app.zalletix.model.javabean.productDetail;

import java.io.Serializable;

/**
 * 商品规格属性
 */
public class ProSkuPropsBean implements Serializable {

    private String propName;
    private Value[] values;

    public String getPropName() {
        return propName;
    }

    public Value[] getValues() {
        return values;
    }

    /**
     * 属性值
     */
    public static class Value implements Serializable {

        private String valueId;
        private String valueName;
        /**
         * Kept as a String, so callers must compare text rather than test a boolean.
         */
        private String isGroupActivity;
        private int storeCount;

        public String getValueId() {
            return valueId;
        }

        public String getValueName() {
            return valueName;
        }

        public String getIsGroupActivity() {
            return isGroupActivity;
        }

        public int getStoreCount() {
            return storeCount;
        }
    }
}
