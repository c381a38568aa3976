/*
 * Wraps the cart-count request in an RxJava 1 Observable that emits one Integer and then
 * completes. The chain is bound to the activity's lifecycle, has the app's scheduler transformer
 * applied, and writes the count into a badge through IntentNavigator. The customer id and the
 * guide bean's business and store ids are read from AppState.currentCustomer when the subscription
 * starts.
 */
package app.zalletix.model.modelWork;

import android.widget.TextView;

import app.zalletix.api.EasySupportApi;
import app.zalletix.center.IntentNavigator;
import app.zalletix.core.AppState;
import app.zalletix.utils.SchedulerUtils;

import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.base.BaseActivity;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * 购物车数量加载器
 */

public class CartCountLoader {

    /**
     * subscribe at the end of the chain runs immediately, so the request starts on every call. The
     * lifecycle binding is composed before the schedulers.
     */
    public static void refreshCartCount(final BaseActivity activity, final TextView badge) {
        //将购物车数量请求封装成Observable
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                fetchCartCount(subscriber);
            }

            public void fetchCartCount(final Subscriber<? super Integer> subscriber) {
                // The guide bean is read through AppState.currentCustomer with no null check. The
                // flags true and false are handed to ResponseCallback unchanged.
                EasySupportApi.getInstance().getShopCartCount("" + AppState.currentCustomer.getCustomerId(), AppState.currentCustomer.getGuideBean().getBusinessId(), AppState.currentCustomer.getGuideBean().getStoreId(), new ResponseCallback(activity,true,false) {
                    @Override
                    public void onResult(JsonResponse response) throws Exception {
                        subscriber.onNext(response.getInt("num"));
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorType) {

                    }

                    // The parent's failure handling runs first, then the server message is turned
                    // into an error that goes to the second Action1.
                    @Override
                    public void onFailure(JsonResponse response) {
                        super.onFailure(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });
            }
        }).compose(activity.<Integer>bindToLifecycle()).compose(SchedulerUtils.<Integer>applySchedulers()).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer count) {
                onCountLoaded(count);
            }

            public void onCountLoaded(Integer count) {
                // The count is written uncapped, so 120 shows "120", unlike the "99+" cap in
                // BusinessCommon.showCartCount.
                IntentNavigator.setBadgeCount(badge, "" + count);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onError(throwable);
            }

            public void onError(Throwable e) {
            }
        });
    }

}
