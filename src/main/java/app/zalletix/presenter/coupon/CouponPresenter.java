/*
 * Connects the coupon view to a CouponModel that the presenter creates itself. Each request takes
 * the view's activity, binds the model's Observable to that activity's lifecycle, runs the request
 * on the IO scheduler, and delivers results on the Android main thread. A success value is cast to
 * its bean type and handed to the view. An error is shown as a toast of its message.
 */
package app.zalletix.presenter.coupon;

import app.zalletix.model.javabean.coupon.CouponCodeDetailsBean;
import app.zalletix.model.javabean.coupon.NewCouponBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CouponPresenter implements CouponContract.Presenter {
    private CouponContract.Model model;
    private CouponContract.View view;

    public CouponPresenter(CouponContract.View view) {
        this.view = view;
        // The model is always a new CouponModel, so views cannot supply a different one.
        this.model = new CouponModel();
    }

    @Override
    public void getCouponList(String customerId, String couponCodeStatus, String pageSize, String sortType, String pageNo) {
        // compose ties the stream to the activity lifecycle so results stop arriving after it
        // ends. subscribeOn moves the request to IO, and observeOn returns the callbacks to the
        // main thread for view updates.
        model.getCouponList(view.getAppContext(), customerId, couponCodeStatus, pageSize, sortType, pageNo)
                .compose(view.getAppContext().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                               @Override
                               public void call(Object newCouponBean) {
                                   // The Action1<Object> receives the emitted NewCouponBean, and
                                   // the cast restores its type for the view.
                                   handleCouponList((NewCouponBean) newCouponBean);

                               }

                               private void handleCouponList(NewCouponBean newCouponBean) {
                                   view.showCouponList(newCouponBean);

                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                handleError(throwable);
                            }

                            private void handleError(Throwable throwable) {
                                // The message is either the server text or "Request error, type N"
                                // from the model, and it may be null.
                                view.toast(throwable.getMessage());
                            }
                        });
    }

    @Override
    public void getPresentCouponCodeDetails(String couponCode) {
        // Same chain as getCouponList, with coupon code details delivered to
        // showCouponCodeDetails.
        model.getPresentCouponCodeDetails(view.getAppContext(), couponCode)
                .compose(view.getAppContext().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                               @Override
                               public void call(Object newCouponBean) {
                                   handleCouponList((CouponCodeDetailsBean) newCouponBean);

                               }

                               private void handleCouponList(CouponCodeDetailsBean newCouponBean) {
                                   view.showCouponCodeDetails(newCouponBean);

                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                handleError(throwable);
                            }

                            private void handleError(Throwable throwable) {
                                view.toast(throwable.getMessage());
                            }
                        });
    }
}
