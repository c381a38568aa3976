/*
 * Holds one scratch draw's outcome as parsed by ScratchPresenter: a win flag and, nested under
 * data, the list of coupon cards awarded.
 */
package app.zalletix.model.scratch;

import java.io.Serializable;
import java.util.List;

/**
 * 刮奖结果：是否中奖，中了哪些券
 */
public class PromotionLottoBean implements Serializable {
    private boolean isWinAward;
    private Data data;

    public boolean isIsWinAward() {
        return isWinAward;
    }

    public Data getData() {
        return data;
    }

    /**
     * The nesting mirrors the reply, so the cards are read through getData().getCardList().
     */
    public static class Data implements Serializable {
        private List<Card> cardList;

        public List<Card> getCardList() {
            return cardList;
        }

        /**
         * One awarded coupon; every field is kept as a string, as the reply gives it, including
         * its type and record id, and none is checked here.
         */
        public static class Card implements Serializable {
            private String couponName;
            private String couponType;
            private String recordId;
            private String couponCode;
            private String useCouponTerminal;

            public String getCouponName() {
                return couponName;
            }

            public String getCouponType() {
                return couponType;
            }

            public String getRecordId() {
                return recordId;
            }

            public String getCouponCode() {
                return couponCode;
            }

            public String getUseCouponTerminal() {
                return useCouponTerminal;
            }
        }
    }
}
