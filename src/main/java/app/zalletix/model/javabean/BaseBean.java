package app.zalletix.model.javabean;

import com.u1city.androidframe.common.number.ParseUtils;

import java.io.Serializable;

/**
 * Common base of the list beans: a display text (a search history entry shows it), a picture, a
 * title and a price kept as the string the server sends.
 */
public class BaseBean implements Serializable {

    private String content;
    private String picUrl;
    private String title;
    protected String price;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getPrice() {
        return ParseUtils.toDouble(price);
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
