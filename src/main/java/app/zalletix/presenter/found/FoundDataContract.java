package app.zalletix.presenter.found;

import com.u1city.module.http.JsonResponse;

import app.zalletix.model.javabean.found.FoundNewBean;

/**
 * What the discovery screens show of the stores the presenter loads.
 */
public interface FoundDataContract {

    void getBean(FoundNewBean bean);

    void error(int code);

    void getNewCustomerFoundData(JsonResponse response);
}
