package app.zalletix.model.javabean.productList;

import java.io.Serializable;

/**
 * The goods categories by age.
 */
public class AgeGoodsClassBean implements Serializable {

    public static class AgeFirstList extends GoodsClassBean.LevelList<AgeFirstList> {
    }
}
