/*
 * Requests the discovery data through EasySupportApi and passes it to a FoundDataContract view.
 * getFoundNewData parses the reply into a FoundNewBean, caches it and hands it over.
 * getAllStoreData hands the raw reply over unparsed and leaves the cache alone. Errors from either
 * call reach view.error with their code.
 */
package app.zalletix.presenter.found;

import android.content.Context;

import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.common.JsonParser;

import app.zalletix.api.EasySupportApi;
import app.zalletix.model.javabean.found.FoundNewBean;

/**
 * Loads the stores of the discovery screens: the nearby branches with the member activities, and
 * the customer's own and favoured stores.
 */
public class FoundPresenter {

    private final Context context;
    private final FoundDataContract view;
    /**
     * The last bean from getFoundNewData; it is null until that call's first reply arrives and is
     * replaced by each later one.
     */
    private FoundNewBean foundNewBean;

    public FoundPresenter(Context context, FoundDataContract view) {
        this.context = context;
        this.view = view;
    }

    public FoundNewBean getFoundNewBean() {
        return foundNewBean;
    }

    /**
     * How many nearby branches the header lists.
     */
    public int getStoreCount() {
        // Before any reply, or when the bean has no store list, the count is 0 instead of a null
        // dereference.
        if (foundNewBean == null || foundNewBean.getStoreList() == null) {
            return 0;
        }
        return foundNewBean.getStoreList().size();
    }

    public void getFoundNewData(int customerId, double longitude, double latitude, String currentCity, int pageIndex, int pageSize) {
        // Ids and coordinates are sent as strings: customer 7 at longitude 120.5 becomes "7" and
        // "120.5".
        EasySupportApi.getInstance().getUpdateCustomerFound(customerId + "", longitude + "", latitude + "", currentCity, pageIndex, pageSize, new ResponseCallback(context, false, false) {
            @Override
            public void onResult(JsonResponse response) throws Exception {
                foundNewBean = new JsonParser<FoundNewBean>().fromJson(response.getResult(), FoundNewBean.class);
                view.getBean(foundNewBean);
            }

            @Override
            public void onError(int code) {
                view.error(code);
            }
        });
    }

    public void getAllStoreData(String customerId, String businessId, double longitude, double latitude, String currentCity, int pageIndex, int pageSize) {
        EasySupportApi.getInstance().getNewCustomerFound(customerId, businessId, longitude + "", latitude + "", currentCity, pageIndex, pageSize, new ResponseCallback(context, false, false) {
            @Override
            public void onResult(JsonResponse response) throws Exception {
                view.getNewCustomerFoundData(response);
            }

            @Override
            public void onError(int code) {
                view.error(code);
            }
        });
    }
}
