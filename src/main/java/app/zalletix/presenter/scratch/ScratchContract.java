/*
 * Pairs the payment-success scratch card view with its presenter's two requests: listing the
 * running promotions and drawing for one promotion.
 */
package app.zalletix.presenter.scratch;

import app.zalletix.model.scratch.PromotionIdBean;
import app.zalletix.model.scratch.PromotionLottoBean;

import com.u1city.module.base.BaseActivity;

/**
 * 支付成功页的刮刮卡与加载它的 presenter
 */
public interface ScratchContract {

    interface View {
        BaseActivity getAppContext();

        void toast(String s);

        void setActivityPromotions(PromotionIdBean promotionIdBean);

        void setDoPromotionLotto(PromotionLottoBean promotionLottoBean);
    }

    interface Presenter {
        void getActivityPromotions();

        void getDoPromotionLotto(int customerId, String promotionId);
    }
}
