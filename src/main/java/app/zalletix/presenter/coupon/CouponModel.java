/*
 * Wraps two callback-based API requests in RxJava Observables. Each request is issued only when
 * the Observable is subscribed. On success, the response data is parsed into a bean, emitted once,
 * and the stream completes. Both failure callbacks become an Exception passed to onError: one
 * carries the error type, the other the server message. Because Observable.create is cold, every
 * new subscription sends a new request.
 */
package app.zalletix.presenter.coupon;

import app.zalletix.api.EasySupportApi;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.coupon.CouponCodeDetailsBean;
import app.zalletix.model.javabean.coupon.NewCouponBean;

import com.u1city.module.base.BaseActivity;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;

import rx.Observable;
import rx.Subscriber;

public class CouponModel implements CouponContract.Model {


    @Override
    public Observable<NewCouponBean> getCouponList(BaseActivity context, String customerId, String couponCodeStatus, String pageSize, String sortType, String pageNo) {
        // The request runs inside call, on whatever thread subscribes, so the presenter's
        // subscribeOn decides that thread.
        return Observable.create(new Observable.OnSubscribe<NewCouponBean>() {
            @Override
            public void call(Subscriber<? super NewCouponBean> subscriber) {
                // The customerId parameter is not sent; the current customer's id from AppState is
                // used, turned into a string. The API argument order is status, pageNo, pageSize,
                // sortType, which differs from this method's order.
                EasySupportApi.getInstance().getCustomerCouponList("" + AppState.getCurrentCustomerId(), couponCodeStatus, pageNo, pageSize, sortType, new ResponseCallback(context, true, true) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        NewCouponBean newCouponBean = new JsonParser<NewCouponBean>().fromJson(response.getData(), NewCouponBean.class);
                        subscriber.onNext(newCouponBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorType) {
                        // For example, error type 3 becomes an Exception with the message "Request
                        // error, type 3".
                        subscriber.onError(new Exception("Request error, type " + errorType));
                    }

                    @Override
                    public void onFailure(JsonResponse response) {
                        // The server message becomes the exception message and is what the
                        // presenter toasts; it can be null.
                        subscriber.onError(new Exception(response.getMessage()));
                    }
                });
            }
        });
    }

    @Override
    public Observable<CouponCodeDetailsBean> getPresentCouponCodeDetails(BaseActivity context, String couponCode) {
        return Observable.create(new Observable.OnSubscribe<CouponCodeDetailsBean>() {
            @Override
            public void call(Subscriber<? super CouponCodeDetailsBean> subscriber) {
                // Same pattern as getCouponList: one request per subscription, one emission, and
                // then completion or a single error.
                EasySupportApi.getInstance().getPresentCouponCodeDetails(couponCode, new ResponseCallback(context, true, true) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        CouponCodeDetailsBean newCouponBean =  new JsonParser<CouponCodeDetailsBean>().fromJson(response.getData(), CouponCodeDetailsBean.class);
                        subscriber.onNext(newCouponBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorType) {
                        subscriber.onError(new Exception("Request error, type " + errorType));
                    }

                    @Override
                    public void onFailure(JsonResponse response) {
                        subscriber.onError(new Exception(response.getMessage()));
                    }
                });
            }
        });
    }
}
