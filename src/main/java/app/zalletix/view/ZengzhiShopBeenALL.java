/*
 * Groups ZengzhiShopBeen entries under a type name; the array may be null, which addModel
 * tolerates.
 */
package app.zalletix.view;

import java.io.Serializable;

/**
 * 增值服务分类
 */
public class ZengzhiShopBeenALL implements Serializable {

    private String typeName;
    private ZengzhiShopBeen[] list;

    public String getTypeName() {
        return typeName;
    }

    public ZengzhiShopBeen[] getList() {
        return list;
    }
}
