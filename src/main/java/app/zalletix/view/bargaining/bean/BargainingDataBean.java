/*
 * Wraps a list of rows, each a RowsBean with item and store ids and trade and order states as
 * ints, and picture, title, prices, schedule and trade number as text. Both classes are
 * Serializable, so the whole list or one row can go into an Intent or Bundle; getters only.
 */
package app.zalletix.view.bargaining.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的砍价列表
 */
public class BargainingDataBean implements Serializable {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Static, so rows can be built and serialized without an enclosing BargainingDataBean.
     */
    public static class RowsBean implements Serializable {
        private int businessItemId;
        private int storeId;
        private String picUrl;
        private String title;
        private String price;
        private int tradeStatus;
        private String currentPrice;
        private int orderStatus;
        private String bargainSchedule;
        private String tradeNo;

        public int getBusinessItemId() {
            return businessItemId;
        }

        public int getStoreId() {
            return storeId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public int getTradeStatus() {
            return tradeStatus;
        }

        public String getCurrentPrice() {
            return currentPrice;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getBargainSchedule() {
            return bargainSchedule;
        }

        public String getTradeNo() {
            return tradeNo;
        }
    }
}
