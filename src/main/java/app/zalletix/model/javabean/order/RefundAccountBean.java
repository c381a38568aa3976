/*
 * Carries the refund figures and destination account for a return: amounts, points, refund method
 * and its tips, Alipay or bank card details, and the goods lines involved. Amount, method and
 * account type fields are stored as text and parsed on each read to double or int, while the
 * points fields and all tips stay text. isEnableReturnBack derives a boolean from the refund
 * method. getAccountType passes -1 as an extra argument when parsing the account type.
 */
package app.zalletix.model.javabean.order;

import com.u1city.androidframe.common.number.ParseUtils;

import java.io.Serializable;
import java.util.List;

/**
 * @title 退款账户信息
 */

public class RefundAccountBean implements Serializable, Cloneable {
    /**
     * Both amounts are read back as double through ParseUtils, e.g. "30.00" gives 30.0.
     */
    private String refundMoney;// 实退金额
    private String returnMoney;// 退货金额
    /**
     * The points fields have no parsing at all; callers receive the raw text.
     */
    private String integralNum;// 所退积分
    private String integralAmount;
    private String integralTips;//积分提示语


    /**
     * getAccountType parses this with -1 passed in, a value outside the 0 and 1 types listed in
     * the note below.
     */
    private String accountType;// 账户类型
    // 0:支付宝 1:银行卡
    private String accountAmount;// 账户总退款金额
    private String extraAmount;// 非账户退款金额
    private String receiveAccountMoneyTips;
    /**
     * The refund method is parsed to int by getRefundMethod and also drives isEnableReturnBack.
     */
    private String refundMethod;// 退款方式
    // 1:退给账号 2:退回原支付方式
    private String refundMethodTips;
    private String retundByAccountAmountTips;

    /**
     * The Alipay fields pair with account type 0 and the bank fields with type 1, matching the
     * note on accountType.
     */
    private String alipayAccount;
    private String alipayRealName;

    private String bankName;
    private String bankCardNo;
    private String bankRealName;

    /**
     * The list holds OrderGoodsBean lines, which are Serializable. As a Cloneable class, a field
     * copy from Object.clone would share this same list object.
     */
    private List<OrderGoodsBean> itemList;

    public List<OrderGoodsBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<OrderGoodsBean> itemList) {
        this.itemList = itemList;
    }

    public String getIntegralNum() {
        return integralNum;
    }

    public void setIntegralNum(String integralNum) {
        this.integralNum = integralNum;
    }

    public String getIntegralAmount() {
        return integralAmount;
    }

    public void setIntegralAmount(String integralAmount) {
        this.integralAmount = integralAmount;
    }

    public String getIntegralTips() {
        return integralTips;
    }

    public void setIntegralTips(String integralTips) {
        this.integralTips = integralTips;
    }

    public double getRefundMoney() {
        return ParseUtils.parseDouble(refundMoney);
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    public double getReturnMoney() {
        return ParseUtils.parseDouble(returnMoney);
    }

    public void setReturnMoney(String returnMoney) {
        this.returnMoney = returnMoney;
    }

    // 退款方式为退回原支付方式时返回true
    public boolean isEnableReturnBack() {
        // Traced example: refundMethod "2" parses to 2, giving true; "1" gives false.
        return ParseUtils.parseInt(refundMethod) == 2;
    }

    public double getAccountAmount() {
        return ParseUtils.parseDouble(accountAmount);
    }

    public void setAccountAmount(String accountAmount) {
        this.accountAmount = accountAmount;
    }

    public double getExtraAmount() {
        return ParseUtils.parseDouble(extraAmount);
    }

    public void setExtraAmount(String extraAmount) {
        this.extraAmount = extraAmount;
    }

    public String getReceiveAccountMoneyTips() {
        return receiveAccountMoneyTips;
    }

    public void setReceiveAccountMoneyTips(String receiveAccountMoneyTips) {
        this.receiveAccountMoneyTips = receiveAccountMoneyTips;
    }

    public int getRefundMethod() {
        return ParseUtils.parseInt(refundMethod);
    }

    public void setRefundMethod(String refundMethod) {
        this.refundMethod = refundMethod;
    }

    public String getRefundMethodTips() {
        return refundMethodTips;
    }

    public void setRefundMethodTips(String refundMethodTips) {
        this.refundMethodTips = refundMethodTips;
    }

    public String getRetundByAccountAmountTips() {
        return retundByAccountAmountTips;
    }

    public void setRetundByAccountAmountTips(String retundByAccountAmountTips) {
        this.retundByAccountAmountTips = retundByAccountAmountTips;
    }

    public int getAccountType() {
        // The -1 is supplied as the first argument to ParseUtils.parseInt, alongside the stored
        // text.
        return ParseUtils.parseInt(-1, accountType);
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public String getAlipayRealName() {
        return alipayRealName;
    }

    public void setAlipayRealName(String alipayRealName) {
        this.alipayRealName = alipayRealName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankRealName() {
        return bankRealName;
    }

    public void setBankRealName(String bankRealName) {
        this.bankRealName = bankRealName;
    }
}
