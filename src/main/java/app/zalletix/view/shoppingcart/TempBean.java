/*
 * Carries cart page state down to the list rows: the edit flag, the delivery type bean and its
 * selected position, two address flags, the cross-border flag, the minimum delivery and
 * free-delivery amounts, and the region code. Only the edit flag has a getter; every other field
 * is written through a setter.
 */
package app.zalletix.view.shoppingcart;

import app.zalletix.model.javabean.shoppingCart.DeliveryTypeBean;

/**
 * 购物车页面状态，交给列表的每一行
 */
public class TempBean {
    /**
     * CartItemNormalView reads this flag for every group adapter it builds. A change therefore
     * takes effect on that view's next setData call, not at once.
     */
    private boolean editStatus;
    private DeliveryTypeBean deliveryTypeBean;
    private int deliveryTypePosition;
    private boolean hasAddressContains;
    private boolean hasChangeAddress;
    private boolean crossBorderBusiness;
    private double minDeliveryAmount;
    private double maxFreeDeliveryAmount;
    private String regionCode;

    public boolean isEditStatus() {
        return editStatus;
    }

    public void setEditStatus(boolean editStatus) {
        this.editStatus = editStatus;
    }

    public void setDeliveryTypeBean(DeliveryTypeBean deliveryTypeBean) {
        this.deliveryTypeBean = deliveryTypeBean;
    }

    public void setDeliveryTypePosition(int deliveryTypePosition) {
        this.deliveryTypePosition = deliveryTypePosition;
    }

    public void setHasAddressContains(boolean hasAddressContains) {
        this.hasAddressContains = hasAddressContains;
    }

    public void setHasChangeAddress(boolean hasChangeAddress) {
        this.hasChangeAddress = hasChangeAddress;
    }

    public void setCrossBorderBusiness(boolean crossBorderBusiness) {
        this.crossBorderBusiness = crossBorderBusiness;
    }

    public void setMinDeliveryAmount(double minDeliveryAmount) {
        this.minDeliveryAmount = minDeliveryAmount;
    }

    public void setMaxFreeDeliveryAmount(double maxFreeDeliveryAmount) {
        this.maxFreeDeliveryAmount = maxFreeDeliveryAmount;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
