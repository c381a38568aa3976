/*
 * Models the cart as nested lists: the cart holds ShoppingCartBean groups, each group holds
 * CartActivityItemBean sections, and each section holds CartItemBean lines. ShoppingCartBean
 * implements MultiItemEntity, so a multi-type list adapter can pick a row layout from getItemType.
 * Each list level has a setter so callers can rebuild the tree, and setIsSelected changes a line's
 * selection.
 */
package app.zalletix.model.javabean.shoppingCart;

import app.zalletix.view.ZengzhiShopItemBeen;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车列表
 */
public class NewShoppingCartBean implements Serializable {
    /**
     * Cart count kept as text, separate from the number of entries in shoppingCartList.
     */
    private String cartNum;
    private String isCrossBorderBusiness;
    private List<ShoppingCartBean> shoppingCartList;

    public String getCartNum() {
        return cartNum;
    }

    public String getIsCrossBorderBusiness() {
        return isCrossBorderBusiness;
    }

    public List<ShoppingCartBean> getShoppingCartList() {
        return shoppingCartList;
    }

    /**
     * Replaces the whole list reference; getShoppingCartList then returns the new list.
     */
    public void setShoppingCartList(List<ShoppingCartBean> shoppingCartList) {
        this.shoppingCartList = shoppingCartList;
    }

    public static class ShoppingCartBean implements Serializable, MultiItemEntity {
        /**
         * An int here, while PaySuccessBean and the shoppingCart DeliveryTypeBean hold storeId as
         * a String, so comparing across them needs a conversion.
         */
        private int storeId;
        /**
         * Total kept as text; nothing here sums the lines to produce it.
         */
        private String totalAmount;
        private String cartItemTradeType;
        private List<CartActivityItemBean> cartActivityItemList;

        /**
         * 1 可购买的店铺，2 失效商品（交易类型 4、5），3 空购物车占位
         */
        @Override
        public int getItemType() {
            // The null test must come first, because calling equals on a null cartItemTradeType
            // would throw NullPointerException.
            if (cartItemTradeType == null) {
                return 3;
            }
            // Matching is exact text: "4" and "5" give 2, while any other non-null value, such as
            // "3" or "04", falls through to 1.
            if (cartItemTradeType.equals("4") || cartItemTradeType.equals("5")) {
                return 2;
            }
            return 1;
        }

        public int getStoreId() {
            return storeId;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getCartItemTradeType() {
            return cartItemTradeType;
        }

        public List<CartActivityItemBean> getCartActivityItemList() {
            return cartActivityItemList;
        }

        public void setCartActivityItemList(List<CartActivityItemBean> cartActivityItemList) {
            this.cartActivityItemList = cartActivityItemList;
        }

        /**
         * One section inside a group: its type, type id and subtitle as text, plus the cart lines
         * under it.
         */
        public static class CartActivityItemBean implements Serializable {
            private String cartActivityItemType;
            private String cartActivityItemTypeId;
            private String cartActivityItemSubTitle;
            private List<CartItemBean> cartItemList;

            public String getCartActivityItemType() {
                return cartActivityItemType;
            }

            public String getCartActivityItemTypeId() {
                return cartActivityItemTypeId;
            }

            public String getCartActivityItemSubTitle() {
                return cartActivityItemSubTitle;
            }

            public List<CartItemBean> getCartItemList() {
                return cartItemList;
            }

            public void setCartItemList(List<CartItemBean> cartItemList) {
                this.cartItemList = cartItemList;
            }

            /**
             * One cart line in which every count, price and flag is a String, so comparisons such
             * as item number against stock or limit need parsing by the caller.
             */
            public static class CartItemBean implements Serializable {
                private String itemCartId;
                private int storeId;
                /**
                 * Text flag read two ways: getIsSelected returns it raw, and getIsSelectedNew
                 * tests it for "1".
                 */
                private String isSelected;
                private String isPromotion;
                private String picUrl;
                private String title;
                private String skuProperty;
                private String memberPrice;
                private String comparePrice;
                /**
                 * itemNum, storeCount, limitItemNum, buyItemNum and minItemBuyNum are separate
                 * strings; this class enforces no limit or minimum.
                 */
                private String itemNum;
                private String storeCount;
                private String limitItemNum;
                private String buyItemNum;
                private String minItemBuyNum;
                private String isOverLimitItemNum;
                private String promotionLimitQuantityTips;
                private String invalidCartTypeTips;
                private String isMemberPrice;
                private String vipTypeId;
                private String memberVipTypeName;
                /**
                 * Returned as stored, without a setter or a copy.
                 */
                private List<ZengzhiShopItemBeen> incrementList;

                public String getItemCartId() {
                    return itemCartId;
                }

                public int getStoreId() {
                    return storeId;
                }

                public String getIsPromotion() {
                    return isPromotion;
                }

                public String getIsSelected() {
                    return isSelected;
                }

                /**
                 * Stores the text as given; only "1" later reads as selected, so passing "true" or
                 * "0" leaves getIsSelectedNew false.
                 */
                public void setIsSelected(String isSelected) {
                    this.isSelected = isSelected;
                }

                /**
                 * Calls equals on the literal, so a null isSelected gives false instead of
                 * throwing.
                 */
                public boolean getIsSelectedNew() {
                    return "1".equals(isSelected);
                }

                public String getPicUrl() {
                    return picUrl;
                }

                public String getTitle() {
                    return title;
                }

                public String getSkuProperty() {
                    return skuProperty;
                }

                public String getMemberPrice() {
                    return memberPrice;
                }

                public String getComparePrice() {
                    return comparePrice;
                }

                public String getItemNum() {
                    return itemNum;
                }

                public String getStoreCount() {
                    return storeCount;
                }

                public String getLimitItemNum() {
                    return limitItemNum;
                }

                public String getBuyItemNum() {
                    return buyItemNum;
                }

                public String getMinItemBuyNum() {
                    return minItemBuyNum;
                }

                public String getIsOverLimitItemNum() {
                    return isOverLimitItemNum;
                }

                public String getPromotionLimitQuantityTips() {
                    return promotionLimitQuantityTips;
                }

                public String getInvalidCartTypeTips() {
                    return invalidCartTypeTips;
                }

                public String getIsMemberPrice() {
                    return isMemberPrice;
                }

                public String getVipTypeId() {
                    return vipTypeId;
                }

                public String getMemberVipTypeName() {
                    return memberVipTypeName;
                }

                public List<ZengzhiShopItemBeen> getIncrementList() {
                    return incrementList;
                }
            }
        }
    }
}
