package app.zalletix.presenter.order;

/**
 * Texts of the return and refund states of an order.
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
                return "";
        }
    }
}
