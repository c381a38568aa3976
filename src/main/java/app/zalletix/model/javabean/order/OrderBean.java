package app.zalletix.model.javabean.order;

import com.u1city.androidframe.common.number.ParseUtils;

import java.io.Serializable;

/**
 * One order as the server lists it: its shop, its goods and its refund and return state. Status
 * values are kept as the strings they come as and read as numbers.
 */
public class OrderBean implements Serializable {
    private String customerId;
    private String tid;
    private String goodsId;
    private String tmallShopName;
    private String returnGoodsStatus;// 退货状态
    private String refundStatus;// 退款状态
    private String backMoney;// 退货退款金额
    private String refundMoney;// 退款金额
    private OrderGoodsBean[] itemList;

    public int getCustomerId() {
        return ParseUtils.parseInt(customerId);
    }

    public String getTid() {
        return tid;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getTmallShopName() {
        return tmallShopName;
    }

    public int getReturnGoodsStatus() {
        return ParseUtils.parseInt(returnGoodsStatus);
    }

    public int getRefundStatus() {
        return ParseUtils.parseInt(refundStatus);
    }

    public String getBackMoney() {
        return backMoney;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public OrderGoodsBean[] getItemList() {
        return itemList;
    }
}
