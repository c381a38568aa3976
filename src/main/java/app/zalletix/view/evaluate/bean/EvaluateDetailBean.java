/*
 * Holds one evaluation detail as plain serializable data: an item evaluation, a store evaluation
 * with its list of tags, an array of strings and a reply, each reached only through a get/set pair
 * with no logic in between. Three static nested beans group the item-evaluation, store-evaluation
 * and reply fields. The outer bean only keeps references to them, so nested beans can be filled
 * before or after they are set, in any order. Nothing is validated or copied, and any field never
 * set stays null for objects or 0 for ints.
 */
package app.zalletix.view.evaluate.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 评价订单明细－商品评价
 */

public class EvaluateDetailBean implements Serializable {

    /**
     * Stays null until setBusinessItemEvaluation is called. Because only the reference is kept,
     * later changes made through a caller's own copy of the nested bean show up here too.
     */
    private BusinessItemEvaluationBean businessItemEvaluation;
    private StoreEvaluationBean storeEvaluation;
    /**
     * The list is stored and returned exactly as given. Null and an empty list both reach callers
     * unchanged, so code that iterates the tags must handle null itself.
     */
    private List<ShopTagBean> storeEvaluationTags;
    /**
     * No length or content check is made. The getter hands back this same array, so writing an
     * element through it changes the bean's data.
     */
    private String[] businessItemEvalPic;
    /**
     * The accessor pair for this field is named getBusinessItemReply and setBusinessItemReply. A
     * mapper that goes through accessors therefore sees a property called businessItemReply, while
     * one that reads fields directly sees businessItemReplys.
     */
    private BusinessItemReplysBean businessItemReplys;

    public BusinessItemEvaluationBean getBusinessItemEvaluation() {
        return businessItemEvaluation;
    }

    public void setBusinessItemEvaluation(BusinessItemEvaluationBean businessItemEvaluation) {
        this.businessItemEvaluation = businessItemEvaluation;
    }

    public StoreEvaluationBean getStoreEvaluation() {
        return storeEvaluation;
    }

    public void setStoreEvaluation(StoreEvaluationBean storeEvaluation) {
        this.storeEvaluation = storeEvaluation;
    }

    public List<ShopTagBean> getStoreEvaluationTags() {
        return storeEvaluationTags;
    }

    public void setStoreEvaluationTags(List<ShopTagBean> storeEvaluationTags) {
        this.storeEvaluationTags = storeEvaluationTags;
    }

    public String[] getBusinessItemEvalPic() {
        return businessItemEvalPic;
    }

    public void setBusinessItemEvalPic(String[] businessItemEvalPic) {
        this.businessItemEvalPic = businessItemEvalPic;
    }

    public BusinessItemReplysBean getBusinessItemReply() {
        return businessItemReplys;
    }

    public void setBusinessItemReply(BusinessItemReplysBean businessItemReplys) {
        this.businessItemReplys = businessItemReplys;
    }

    /**
     * Static, so it can be created without an outer instance. It implements Serializable itself
     * because serializing the outer bean also writes this field, and a non-serializable type there
     * would make that throw NotSerializableException.
     */
    public static class BusinessItemReplysBean implements Serializable {

        private int businessItemReplyId;
        /**
         * Nothing here ties this value to the field of the same name in
         * BusinessItemEvaluationBean. Any int is kept, and it reads 0 when never set.
         */
        private int businessItemEvaluationId;
        private String replyName;
        private String replyContent;
        /**
         * The creation time is kept as text; it is not parsed or format-checked here.
         */
        private String replyCreated;
        /**
         * An int flag with no range check, so any value is stored as given.
         */
        private int isRead;
        private int id;


        public int getBusinessItemReplyId() {
            return businessItemReplyId;
        }

        public void setBusinessItemReplyId(int businessItemReplyId) {
            this.businessItemReplyId = businessItemReplyId;
        }

        public int getBusinessItemEvaluationId() {
            return businessItemEvaluationId;
        }

        public void setBusinessItemEvaluationId(int businessItemEvaluationId) {
            this.businessItemEvaluationId = businessItemEvaluationId;
        }

        public String getReplyName() {
            return replyName;
        }

        public void setReplyName(String replyName) {
            this.replyName = replyName;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public String getReplyCreated() {
            return replyCreated;
        }

        public void setReplyCreated(String replyCreated) {
            this.replyCreated = replyCreated;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Static and Serializable for the same reason as the reply bean, since the outer bean holds a
     * reference to it.
     */
    public static class StoreEvaluationBean implements Serializable {

        private String evaluationName;
        private String evalContent;
        private String evalCreated;
        private String easyChannelId;
        private int easyAgentId;
        /**
         * This id is a String, while the item-evaluation and reply beans use int ids. Comparing
         * ids across these beans therefore needs a conversion.
         */
        private String id;
        private String storeId;
        private int anonymity;
        /**
         * The four scores are plain ints with no bounds. A score never set reads 0, so a bean
         * filled with only serviceAttitudeScore = 5 reports deliverySpeedScore as 0, the same as
         * an explicit 0.
         */
        private int serviceAttitudeScore;
        private int deliverySpeedScore;
        private int businessPackagingScore;
        private int storeEnvironmentScore;
        private int tmallShopId;
        private int isRead;
        private int tradeId;
        /**
         * An int flag with no range check; it reads 0 when unset.
         */
        private int isStoreDelivery;
        private int storeEvaluationId;

        public int getStoreEvaluationId() {
            return storeEvaluationId;
        }

        public void setStoreEvaluationId(int storeEvaluationId) {
            this.storeEvaluationId = storeEvaluationId;
        }

        public int getTradeId() {
            return tradeId;
        }

        public void setTradeId(int tradeId) {
            this.tradeId = tradeId;
        }

        public int getTmallShopId() {
            return tmallShopId;
        }

        public void setTmallShopId(int tmallShopId) {
            this.tmallShopId = tmallShopId;
        }

        public int getEasyAgentId() {
            return easyAgentId;
        }

        public void setEasyAgentId(int easyAgentId) {
            this.easyAgentId = easyAgentId;
        }

        public String getEvaluationName() {
            return evaluationName;
        }

        public void setEvaluationName(String evaluationName) {
            this.evaluationName = evaluationName;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public String getEvalContent() {
            return evalContent;
        }

        public void setEvalContent(String evalContent) {
            this.evalContent = evalContent;
        }

        public String getEvalCreated() {
            return evalCreated;
        }

        public void setEvalCreated(String evalCreated) {
            this.evalCreated = evalCreated;
        }

        public String getEasyChannelId() {
            return easyChannelId;
        }

        public void setEasyChannelId(String easyChannelId) {
            this.easyChannelId = easyChannelId;
        }


        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public int getAnonymity() {
            return anonymity;
        }

        public void setAnonymity(int anonymity) {
            this.anonymity = anonymity;
        }

        public int getServiceAttitudeScore() {
            return serviceAttitudeScore;
        }

        public void setServiceAttitudeScore(int serviceAttitudeScore) {
            this.serviceAttitudeScore = serviceAttitudeScore;
        }

        public int getDeliverySpeedScore() {
            return deliverySpeedScore;
        }

        public void setDeliverySpeedScore(int deliverySpeedScore) {
            this.deliverySpeedScore = deliverySpeedScore;
        }

        public int getBusinessPackagingScore() {
            return businessPackagingScore;
        }

        public void setBusinessPackagingScore(int businessPackagingScore) {
            this.businessPackagingScore = businessPackagingScore;
        }

        public int getStoreEnvironmentScore() {
            return storeEnvironmentScore;
        }

        public void setStoreEnvironmentScore(int storeEnvironmentScore) {
            this.storeEnvironmentScore = storeEnvironmentScore;
        }

        public int getIsStoreDelivery() {
            return isStoreDelivery;
        }

        public void setIsStoreDelivery(int isStoreDelivery) {
            this.isStoreDelivery = isStoreDelivery;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

    }

    /**
     * Static and Serializable so the outer bean, which references it, can be serialized as a
     * whole.
     */
    public static class BusinessItemEvaluationBean implements Serializable {

        private int businessItemEvaluationId;
        private int businessItemId;
        private int tmallShopId;
        private int tradeId;
        private int orderId;
        private int easyAgentId;
        private String evaluationName;
        private int isRead;
        private String evalContent;
        private String evalCreated;
        /**
         * Kept as a single unparsed string.
         */
        private String skuInfo;
        /**
         * Because the accessors are getGetIntegral and setGetIntegral, accessor-based mapping sees
         * this property as getIntegral, matching the field name.
         */
        private int getIntegral;
        private String easyChannelId;
        private String storeId;
        private int anonymity;
        /**
         * A plain int with no bounds; an unset grade reads 0.
         */
        private int businessItemGrade;
        /**
         * This field and businessItemEvaluationId are independent ints. Setting one never changes
         * the other.
         */
        private int id;

        public int getBusinessItemEvaluationId() {
            return businessItemEvaluationId;
        }

        public void setBusinessItemEvaluationId(int businessItemEvaluationId) {
            this.businessItemEvaluationId = businessItemEvaluationId;
        }

        public int getBusinessItemId() {
            return businessItemId;
        }

        public void setBusinessItemId(int businessItemId) {
            this.businessItemId = businessItemId;
        }

        public int getTmallShopId() {
            return tmallShopId;
        }

        public void setTmallShopId(int tmallShopId) {
            this.tmallShopId = tmallShopId;
        }

        public int getTradeId() {
            return tradeId;
        }

        public void setTradeId(int tradeId) {
            this.tradeId = tradeId;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getEasyAgentId() {
            return easyAgentId;
        }

        public void setEasyAgentId(int easyAgentId) {
            this.easyAgentId = easyAgentId;
        }

        public String getEvaluationName() {
            return evaluationName;
        }

        public void setEvaluationName(String evaluationName) {
            this.evaluationName = evaluationName;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public String getEvalContent() {
            return evalContent;
        }

        public void setEvalContent(String evalContent) {
            this.evalContent = evalContent;
        }

        public String getEvalCreated() {
            return evalCreated;
        }

        public void setEvalCreated(String evalCreated) {
            this.evalCreated = evalCreated;
        }

        public String getSkuInfo() {
            return skuInfo;
        }

        public void setSkuInfo(String skuInfo) {
            this.skuInfo = skuInfo;
        }

        public int getGetIntegral() {
            return getIntegral;
        }

        public void setGetIntegral(int getIntegral) {
            this.getIntegral = getIntegral;
        }

        public String getEasyChannelId() {
            return easyChannelId;
        }

        public void setEasyChannelId(String easyChannelId) {
            this.easyChannelId = easyChannelId;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public int getAnonymity() {
            return anonymity;
        }

        public void setAnonymity(int anonymity) {
            this.anonymity = anonymity;
        }

        public int getBusinessItemGrade() {
            return businessItemGrade;
        }

        public void setBusinessItemGrade(int businessItemGrade) {
            this.businessItemGrade = businessItemGrade;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

}
