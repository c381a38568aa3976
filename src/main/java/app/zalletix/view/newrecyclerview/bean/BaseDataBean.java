package app.zalletix.view.newrecyclerview.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One module of a page list: the data that its row shows, the row type that shows it, the
 * module's ad link and the banner height it asks for.
 */
public class BaseDataBean<T> implements Serializable, MultiItemEntity {

    private T data;
    private int itemType;
    private String adLinkType;
    private String adLinkValue;
    private int height;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getAdLinkType() {
        return adLinkType;
    }

    public void setAdLinkType(String adLinkType) {
        this.adLinkType = adLinkType;
    }

    public String getAdLinkValue() {
        return adLinkValue;
    }

    public void setAdLinkValue(String adLinkValue) {
        this.adLinkValue = adLinkValue;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
