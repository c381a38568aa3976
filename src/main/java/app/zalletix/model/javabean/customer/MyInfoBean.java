package app.zalletix.model.javabean.customer;

/**
 * The customer's own info as the server returns it.
 */
public class MyInfoBean {

    private String logo;
    private String phone;
    private String nickName;

    public String getLogo() {
        return logo;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickName() {
        return nickName;
    }
}
