/*
 * Read-only pair of a package id and its count; there are no setters, so deserialization fills it.
 */
package app.zalletix.model.javabean.productDetail;

import java.io.Serializable;

public class ProDetailPackageInfoBean implements Serializable {

    private String packageId;
    private int packageNum;

    public String getPackageId() {
        return packageId;
    }

    public int getPackageNum() {
        return packageNum;
    }
}
