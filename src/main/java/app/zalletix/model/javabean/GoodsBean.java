package app.zalletix.model.javabean;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.u1city.androidframe.common.number.ParseUtils;

import java.io.Serializable;
import java.text.DecimalFormat;

/**
 * df is the only instance field declared here that is left out of serialization.
 */
public class GoodsBean extends BaseBean  implements MvpView,Serializable{

    /**
     * The pattern "0.00" gives at least one integer digit and exactly two decimals. DecimalFormat
     * uses the default locale's symbols, so the separator may be a comma on some devices.
     */
    private transient DecimalFormat df = new DecimalFormat("0.00");

    /**
     * String fields given an initial value here stay non-null until a setter stores null. Those
     * declared without one, such as flag, hasLike and summary, start as null.
     */
    private String goodsName= "";
    private String nick="";
    private String goodsDeS ="";
    private String localItemId ="";
    private String tmallShopId ="";
    /**
     * This defaults to "0.0", but getPromotionPrice still renders it as "0.00".
     */
    private String promotionPrice ="0.0";
    private String commission ="0.00";
    private String salesPrice ="0.00";
    private String memberPrice = "0.00";
    /**
     * Primitive booleans default to false, and publish below does the same.
     */
    private boolean recommend;
    private String flag;

    /**
     * hasLike and likeNum are set as strings and read back as ints.
     */
    private String hasLike;
    private String likeNum;
    private String summary;
    private String updateTime;
    private String itemStatus;//货品状态
    private String itemTradeType;//货品购买类型
    /**
     * Unlike most flag-like fields here, getIsHidePrice returns this string unparsed.
     */
    private String isHidePrice;//是否隐藏价格
    private String easyChannelId;//渠道id
    private String tmallShopName="";//供应商名称
    private boolean publish;
    private String stockNum;//库存
    private String discount;
    private String saleNum;
    private String itemType;
    private String imageLabelUrl;

    //线下门店信息
    private String storeCount;//有货门店数量
    /**
     * Stored as text but exposed as an int by getStoreId.
     */
    private String storeId;//门店ID
    private String isPreSale;//预售状态
 

    public String getIsHidePrice() {
        return isHidePrice;
    }

    public void setIsHidePrice(String isHidePrice) {
        this.isHidePrice = isHidePrice;
    }

    public String getEasyChannelId() {
        return easyChannelId;
    }

    public void setEasyChannelId(String easyChannelId) {
        this.easyChannelId = easyChannelId;
    }

    public String getImageLabelUrl() {
        return imageLabelUrl;
    }

    public void setImageLabelUrl(String imageLabelUrl) {
        this.imageLabelUrl = imageLabelUrl;
    }

    public String getStoreCount() {
        return storeCount;
    }

    public void setStoreCount(String storeCount) {
        this.storeCount = storeCount;
    }

    public int getItemStatus() {
        return ParseUtils.toInt(itemStatus);
    }
    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }
    public int getItemTradeType() {
        return ParseUtils.toInt(itemTradeType);
    }
    public void setItemTradeType(String itemTradeType) {
        this.itemTradeType = itemTradeType;
    }
    public int getStoreId() {
        return ParseUtils.toInt(storeId);
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUpdateTime() {
        return updateTime;
    }
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
    /**
     * The value is parsed on each call, so with the default "0.00" it returns 0.0.
     */
    public double getMemberPrice() {
        return ParseUtils.toDouble(memberPrice);
    }
    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public int getHasLike() {
        return ParseUtils.toInt(hasLike);
    }

    public int getItemType() {
        return ParseUtils.toInt(itemType);
    }
    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setHasLike(String hasLike) {
		this.hasLike = hasLike;
	}
	public int getLikeNum() {
		return ParseUtils.toInt(likeNum);
	}

	public void setLikeNum(String likeNum) {
		this.likeNum = likeNum;
	}
	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public double getSalesPrice() {
		return ParseUtils.toDouble(salesPrice);
	}
    public void setSalesPrice(String salesPrice) {
        this.salesPrice = salesPrice;
    }
	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

    public int getFlag() {
        return  ParseUtils.toInt(flag);
    }
    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Example: a stored "12.5" becomes "12.50" and "3" becomes "3.00". The result is text, not a
     * number, so callers that need arithmetic must parse it again.
     */
    public String getPromotionPrice() {
        // df is transient and is null after deserialization
        if (df == null) {
            df = new DecimalFormat("0.00");
        }
        return df.format(ParseUtils.toDouble(promotionPrice));
    }
    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public int getStockNum() {
        return ParseUtils.toInt(stockNum);
    }
    public void setStockNum(String stockNum) {
        this.stockNum = stockNum;
    }

    public double getCommission() {
        return  ParseUtils.toDouble(commission);
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public boolean getRecommend() {
        return recommend;
    }
    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public String getGoodsName() {
        return goodsName;
    }
    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsDeS() {
        return goodsDeS;
    }
    public void setGoodsDeS(String goodsDeS) {
        this.goodsDeS = goodsDeS;
    }

    public String getLocalItemId() {
        return localItemId;
    }
    public void setLocalItemId(String localItemId) {
        this.localItemId = localItemId;
    }

    public String getTmallShopId() {
        return tmallShopId;
    }
    public void setTmallShopId(String tmallShopId) {
        this.tmallShopId = tmallShopId;
    }

    /**
     * price is declared in BaseBean. This override parses it the same way as the other decimal
     * getters.
     */
    @Override
    public double getPrice() {
        return ParseUtils.toDouble(price);
    }
    @Override
    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isPublish() {
        return publish;
    }
    public void setPublish(boolean publish) {
        this.publish = publish;
    }
    public String getTmallShopName() {
        return tmallShopName;
    }
    public void setTmallShopName(String tmallShopName) {
        this.tmallShopName = tmallShopName;
    }

    public String getDiscount() {
        return discount;
    }
    public void setDiscount(String discount) {
        this.discount = discount;
    }
    public int getSaleNum() {
        return ParseUtils.toInt(saleNum);
    }
    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    /**
     * setIsPreSale stores its int as text, so 2 is kept as "2", and this getter parses it back to
     * 2.
     */
    public int getIsPreSale() {
        return ParseUtils.toInt(isPreSale);
    }

    public void setIsPreSale(int isPressale) {
        this.isPreSale = String.valueOf(isPressale);
    }




}
