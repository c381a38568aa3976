/*
 * A Serializable container for ItemListBean, which exposes a flash-sale item's id, title, picture
 * URL, prices kept as text and a remind flag. Only the remind flag has a setter; the other fields
 * have getters only.
 */
package app.zalletix.view.seckill.bean;

import java.io.Serializable;

/**
 * 秒杀商品列表
 */
public class SeckillDataBean implements Serializable {

    /**
     * 秒杀商品
     */
    public static class ItemListBean implements Serializable {

        private int localItemId;
        private String title;
        private String picUrl;
        private String price;
        private String memberPrice;
        private int isRemind;

        public int getLocalItemId() {
            return localItemId;
        }

        public String getTitle() {
            return title;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getPrice() {
            return price;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public int getIsRemind() {
            return isRemind;
        }

        public void setIsRemind(int isRemind) {
            this.isRemind = isRemind;
        }
    }
}
