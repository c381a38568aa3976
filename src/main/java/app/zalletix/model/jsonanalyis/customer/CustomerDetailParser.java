/*
 * Turns a JSON string of a member's details into a CustomerBean; the string is kept at
 * construction and parsed again on each parse call.
 */
package app.zalletix.model.jsonanalyis.customer;

import app.zalletix.model.javabean.login.CustomerBean;

import com.u1city.module.common.JsonParser;

/**
 * 会员信息解析
 */
public class CustomerDetailParser {

    private String data;

    public CustomerDetailParser(String data) {
        this.data = data;
    }

    public CustomerBean parse() {
        return new JsonParser<CustomerBean>().fromJson(data, CustomerBean.class);
    }
}
