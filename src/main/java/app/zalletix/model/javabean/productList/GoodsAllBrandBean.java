/*
 * Read-only brand entry that exposes only its sortLetters string and has no setter.
 */
package app.zalletix.model.javabean.productList;

import java.io.Serializable;

/**
 * 品牌
 */
public class GoodsAllBrandBean implements Serializable {

    private String sortLetters;

    public String getSortLetters() {
        return sortLetters;
    }

}
