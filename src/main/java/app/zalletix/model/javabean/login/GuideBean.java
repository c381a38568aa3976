/*
 * Every field is a plain text value with a getter and setter that check nothing; only the guider
 * id is converted, turning into an int when read.
 */
package app.zalletix.model.javabean.login;

import com.u1city.androidframe.common.number.ParseUtils;

import java.io.Serializable;

/**
 * The shopping guide a customer is bound to, with the guide's shop, store and business. Field
 * names follow the server's JSON and the guide columns of the CustomerInfo table.
 */
public class GuideBean implements Serializable {

    /**
     * Kept as the received text; getGuiderId parses it, so an unset id reads 0.
     */
    private String guiderId;
    /**
     * This field and each one below start as empty strings rather than null, so string methods
     * work on an unset value; passing null to a setter still stores null.
     */
    private String guiderCode = "";
    private String guiderNick = "";
    private String guiderLogo = "";
    private String guiderBack = "";
    private String guiderPhone = "";
    /**
     * Spelled with a capital ID, unlike storeId and businessId; since the class comment ties field
     * names to the JSON and table, keep the spelling when matching by name.
     */
    private String guiderShopID = "";
    private String guiderShopName = "";
    private String guiderShopLogo = "";
    private String guiderShopNotice = "";
    private String guiderShopBack = "";
    /**
     * Store and business ids stay text here, while the guider id reads as an int.
     */
    private String storeId = "";
    private String storeName = "";
    private String businessId = "";
    private String businessName = "";
    private String businessLogo = "";
    private String businessCode = "";

    /**
     * Converts with ParseUtils.parseInt on every call, so nothing is cached and the stored text
     * remains the source.
     */
    public int getGuiderId() {
        return ParseUtils.parseInt(guiderId);
    }

    /**
     * Takes any text, including null or non-numeric values, and stores it unchanged; only
     * getGuiderId converts it.
     */
    public void setGuiderId(String guiderId) {
        this.guiderId = guiderId;
    }

    /**
     * The guider code is separate from the numeric id and stays text both ways.
     */
    public String getGuiderCode() {
        return guiderCode;
    }

    public void setGuiderCode(String guiderCode) {
        this.guiderCode = guiderCode;
    }

    public String getGuiderNick() {
        return guiderNick;
    }

    /**
     * Stored as given, with no trimming or length limit applied.
     */
    public void setGuiderNick(String guiderNick) {
        this.guiderNick = guiderNick;
    }

    public String getGuiderLogo() {
        return guiderLogo;
    }

    public void setGuiderLogo(String guiderLogo) {
        this.guiderLogo = guiderLogo;
    }

    public String getGuiderBack() {
        return guiderBack;
    }

    public void setGuiderBack(String guiderBack) {
        this.guiderBack = guiderBack;
    }

    /**
     * Kept as text, so leading zeros and signs survive.
     */
    public String getGuiderPhone() {
        return guiderPhone;
    }

    public void setGuiderPhone(String guiderPhone) {
        this.guiderPhone = guiderPhone;
    }

    public String getGuiderShopID() {
        return guiderShopID;
    }

    public void setGuiderShopID(String guiderShopID) {
        this.guiderShopID = guiderShopID;
    }

    public String getGuiderShopName() {
        return guiderShopName;
    }

    public void setGuiderShopName(String guiderShopName) {
        this.guiderShopName = guiderShopName;
    }

    public String getGuiderShopLogo() {
        return guiderShopLogo;
    }

    public void setGuiderShopLogo(String guiderShopLogo) {
        this.guiderShopLogo = guiderShopLogo;
    }

    public String getGuiderShopNotice() {
        return guiderShopNotice;
    }

    public void setGuiderShopNotice(String guiderShopNotice) {
        this.guiderShopNotice = guiderShopNotice;
    }

    public String getGuiderShopBack() {
        return guiderShopBack;
    }

    public void setGuiderShopBack(String guiderShopBack) {
        this.guiderShopBack = guiderShopBack;
    }

    public String getStoreId() {
        return storeId;
    }

    /**
     * Takes the store id as text; nothing here checks it against a store.
     */
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }
}
