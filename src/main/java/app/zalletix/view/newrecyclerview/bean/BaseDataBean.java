package app.zalletix.view.newrecyclerview.bean;

import java.io.Serializable;

/**
 * One module of a page list: the data that its row shows.
 */
public class BaseDataBean<T> implements Serializable {

    private T data;
    private String adLinkType;
    private String adLinkValue;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getAdLinkType() {
        return adLinkType;
    }

    public String getAdLinkValue() {
        return adLinkValue;
    }
}
