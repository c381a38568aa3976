/*
 * Maps numeric order, return and refund states to the Chinese labels the screens show, and answers
 * a few yes-or-no questions about an order's state. Every method is static and reads only its
 * argument.
 */
package app.zalletix.presenter.order;

import app.zalletix.model.javabean.order.OrderBean;

/**
 * Texts of the states of an order and of its return and refund.
 */
public class OrderStatusHelper {

    /**
     * 退货状态：0 待审核，1 商家已同意（待寄回），2 退货完成，3 已取消.
     */
    public static String getReturnGoodsStatusText(int returnGoodsStatus) {
        switch (returnGoodsStatus) {
            case 0:
                return "待审核";
            case 1:
                return "待寄回";
            case 2:
                return "退货成功";
            case 3:
                return "已取消";
            default:
                // Any code outside 0 to 3, such as -1, yields an empty label rather than an error.
                return "";
        }
    }

    /**
     * 退款状态：0 待审核，1 退款中，2 退款成功，3 已取消.
     */
    public static String getRefundStatusText(int refundStatus) {
        switch (refundStatus) {
            case 0:
                return "待审核";
            case 1:
                return "退款中";
            case 2:
                return "退款成功";
            case 3:
                return "已取消";
            default:
                // Same rule as for returns: an unknown code such as 4 gives "".
                return "";
        }
    }

    /**
     * 订单状态：1 待付款，3 待发货，5 已发货，10 清关中，11 待成团，12 部分发货；其余用订单自带的状态文字.
     */
    public static String getStatusText(OrderBean orderBean) {
        switch (orderBean.getOrderStatus()) {
            case 1:
                return "待付款";
            case 3:
                return "待发货";
            case 5:
                return "已发货";
            case 10:
                return "清关中";
            case 11:
                return "待成团";
            case 12:
                return "部分发货";
            default:
                // Codes not listed, such as 7, fall back to the order's own status text, so the
                // label is whatever the server sent.
                return orderBean.getStatus();
        }
    }

    /** 待发货（自提订单为待提货） */
    public static boolean isPendingPickup(OrderBean orderBean) {
        return orderBean.getOrderStatus() == 3;
    }

    /** 已发货 */
    public static boolean isDelivered(OrderBean orderBean) {
        return orderBean.getOrderStatus() == 5;
    }

    /** 已发货的订单可以确认收货 */
    public static boolean canConfirmReceipt(OrderBean orderBean) {
        // Only delivered orders (5) qualify, so a pending-shipment order (3) returns false.
        return isDelivered(orderBean);
    }

    /** 自提订单已提货 */
    public static boolean isStorePickedUp(OrderBean orderBean) {
        // Both must hold, so a pickup order still in status 3 counts as pending pickup, not picked
        // up.
        return orderBean.isStorePicked() && isDelivered(orderBean);
    }
}
