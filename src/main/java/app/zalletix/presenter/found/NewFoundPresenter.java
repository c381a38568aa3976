/*
 * Sends one request for the discovery page, decides from the reply's Result which of two page
 * beans to build, and passes it to the matching view method. A failed reply shows the server's
 * message as a toast.
 */
package app.zalletix.presenter.found;

import app.zalletix.api.EasySupportApi;
import app.zalletix.model.javabean.found.CustomPageBean;
import app.zalletix.model.javabean.found.NewFoundPageBean;

import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;

import org.json.JSONObject;

/**
 * Loads the discovery page: the platform's own page when it has modules, the nearby stores
 * otherwise.
 */
public class NewFoundPresenter implements NewFoundContract.Presenter {

    private final NewFoundContract.View view;

    public NewFoundPresenter(NewFoundContract.View view) {
        this.view = view;
    }

    @Override
    public void getCustomerHome(String customerId, String longitude, String latitude, String version, int pageIndex, int pageSize) {
        EasySupportApi.getInstance().getCustomFoundList(customerId, longitude, latitude, pageIndex, pageSize, version, new ResponseCallback(view.getAppContext(), false, false) {
            @Override
            public void onResult(JsonResponse response) throws Exception {
                String result = response.getResult();
                // optJSONArray is null when homeDataList is missing or not an array, which picks
                // the default page; an empty array still picks the custom page. A Result that is
                // not a JSON object makes the JSONObject constructor throw out of onResult.
                if (new JSONObject(result).optJSONArray("homeDataList") != null) {
                    view.setCustomPageData(new JsonParser<CustomPageBean>().fromJson(result, CustomPageBean.class));
                } else {
                    view.setDefaultPageData(new JsonParser<NewFoundPageBean>().fromJson(result, NewFoundPageBean.class));
                }
            }

            @Override
            public void onFailure(JsonResponse response) {
                view.toast(response.getMessage());
            }
        });
    }
}
