/*
 * Defines the three roles for coupon screens. The presenter takes request values as strings, the
 * model turns them into Observables bound to an activity, and the view shows the coupon list, a
 * coupon code's details or a toast.
 */
package app.zalletix.presenter.coupon;

import app.zalletix.model.javabean.coupon.CouponCodeDetailsBean;
import app.zalletix.model.javabean.coupon.NewCouponBean;

import com.u1city.module.base.BaseActivity;

import rx.Observable;

public interface CouponContract {

    interface View{

       void showCouponList(NewCouponBean newCouponBean);

       void showCouponCodeDetails(CouponCodeDetailsBean couponCodeDetailsBean);

       /**
        * The returned activity serves both as the request context and as the lifecycle source the
        * presenter binds to.
        */
       BaseActivity getAppContext();

       void toast(String msg);
    }


    interface  Presenter{
       void getCouponList(String customerId, String couponCodeStatus, String pageSize, String sortType, String pageNo);

       void getPresentCouponCodeDetails(String couponCode );
    }



    /**
     * Each method returns a deferred stream that emits a single parsed bean or an error.
     */
    interface Model {
        Observable<NewCouponBean> getCouponList(BaseActivity context, String customerId, String couponCodeStatus, String pageSize, String sortType, String pageNo);

        Observable<CouponCodeDetailsBean> getPresentCouponCodeDetails(BaseActivity context,String couponCode);
    }
}
