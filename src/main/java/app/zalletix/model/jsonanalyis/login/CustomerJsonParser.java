/*
 * Reads the customer out of a login reply: the reply JSON goes to JsonResponse, and getCustomer
 * parses its Result into a new CustomerBean on each call.
 */
package app.zalletix.model.jsonanalyis.login;

import app.zalletix.model.javabean.login.CustomerBean;

import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;

import org.json.JSONObject;

/**
 * 登录回复解析：the customer in the reply's Result.
 */
public class CustomerJsonParser extends JsonResponse {

    public CustomerJsonParser(JSONObject json) {
        super(json);
    }

    public CustomerBean getCustomer() {
        return new JsonParser<CustomerBean>().fromJson(getResult(), CustomerBean.class);
    }
}
