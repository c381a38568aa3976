package app.zalletix.view.newrecyclerview.bean;

import java.io.Serializable;

/**
 * One module of a page list: the data that its row shows.
 */
public class BaseDataBean<T> implements Serializable {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
