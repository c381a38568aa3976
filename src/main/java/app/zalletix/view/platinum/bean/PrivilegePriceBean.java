/*
 * Serializable data holder for one membership price package: amount, period length and unit,
 * record ids and times, plus an isSelect flag. MemberPriceAdapter builds its row label from
 * comboPeriodNum and comboUnits, appends a trial suffix when vipTypeComboId is 0, and picks the
 * row background from isSelect.
 */
package app.zalletix.view.platinum.bean;

import java.io.Serializable;

public class PrivilegePriceBean implements Serializable{
        /**
         * Kept as text and displayed as-is, so any formatting comes from whatever set it.
         */
        private String comboMoney;//                        价格
        private int comboPeriodNum;//                        期限数量
        /**
         * Checked for 月 to decide whether the counter 个 goes into the label; it must be non-null
         * whenever the package is displayed.
         */
        private String comboUnits;//                        期限单位
        private String created;//                        创建时间
        private int id;//                        Id
        private int tmallShopId;//                        店铺Id
        private String updateTime;//                        更新时间
        /**
         * The price list treats zero as a trial package.
         */
        private int vipTypeComboId;//                        VIP价格套餐Id
        /**
         * Stored as a string, unlike the other ids, which are ints.
         */
        private String vipTypeId;//                        VIP类型ID
        /**
         * Not transient, so it is serialized with the other fields, and a serialized copy keeps
         * its selection.
         */
        private boolean isSelect;//是否被选中

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getVipTypeComboId() {
            return vipTypeComboId;
        }

        public void setVipTypeComboId(int vipTypeComboId) {
            this.vipTypeComboId = vipTypeComboId;
        }

        public String getVipTypeId() {
            return vipTypeId;
        }

        public void setVipTypeId(String vipTypeId) {
            this.vipTypeId = vipTypeId;
        }

        public int getTmallShopId() {
            return tmallShopId;
        }

        public void setTmallShopId(int tmallShopId) {
            this.tmallShopId = tmallShopId;
        }

    public String getComboMoney() {
        return comboMoney;
    }

    public void setComboMoney(String comboMoney) {
        this.comboMoney = comboMoney;
    }

    public int getComboPeriodNum() {
        return comboPeriodNum;
    }

    public void setComboPeriodNum(int comboPeriodNum) {
        this.comboPeriodNum = comboPeriodNum;
    }

    public String getComboUnits() {
        return comboUnits;
    }

    public void setComboUnits(String comboUnits) {
        this.comboUnits = comboUnits;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
