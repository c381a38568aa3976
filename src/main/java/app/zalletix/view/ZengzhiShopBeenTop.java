/*
 * Pairs an authStatus string with a list of ZengzhiShopBeenALL groups, the same pair
 * SetMealListBeen carries per item.
 */
package app.zalletix.view;

import java.io.Serializable;
import java.util.List;

/**
 * 规格的增值服务
 */
public class ZengzhiShopBeenTop implements Serializable {

    private String authStatus;
    private List<ZengzhiShopBeenALL> serviceList;

    public String getAuthStatus() {
        return authStatus;
    }

    public List<ZengzhiShopBeenALL> getServiceList() {
        return serviceList;
    }
}
