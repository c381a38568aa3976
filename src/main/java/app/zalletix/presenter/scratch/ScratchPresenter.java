/*
 * Sends the scratch card's two requests through EasySupportApi, using the view's activity as the
 * callback context. Each Result is parsed into its bean before it is passed to the view. The
 * promotion ids and the draw outcome arrive through separate view methods.
 */
package app.zalletix.presenter.scratch;

import app.zalletix.api.EasySupportApi;
import app.zalletix.model.scratch.PromotionIdBean;
import app.zalletix.model.scratch.PromotionLottoBean;

import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;

/**
 * 查活动推广，刮开时抽奖
 */
public class ScratchPresenter implements ScratchContract.Presenter {

    private final ScratchContract.View view;

    public ScratchPresenter(ScratchContract.View view) {
        this.view = view;
    }

    @Override
    public void getActivityPromotions() {
        EasySupportApi.getInstance().getActivityPromotions(new ResponseCallback(view.getAppContext(), false, false) {
            @Override
            public void onResult(JsonResponse response) throws Exception {
                view.setActivityPromotions(new JsonParser<PromotionIdBean>().fromJson(response.getResult(), PromotionIdBean.class));
            }

            // A failed promotion lookup is dropped without telling the view, so
            // setActivityPromotions is not called.
            @Override
            public void onFailure(JsonResponse response) {
            }
        });
    }

    @Override
    public void getDoPromotionLotto(int customerId, String promotionId) {
        EasySupportApi.getInstance().doPromotionLotto(customerId, promotionId, new ResponseCallback(view.getAppContext(), false, false) {
            @Override
            public void onResult(JsonResponse response) throws Exception {
                view.setDoPromotionLotto(new JsonParser<PromotionLottoBean>().fromJson(response.getResult(), PromotionLottoBean.class));
            }

            @Override
            public void onFailure(JsonResponse response) {
                // A failed draw shows the server's message instead.
                view.toast(response.getMessage());
            }
        });
    }
}
