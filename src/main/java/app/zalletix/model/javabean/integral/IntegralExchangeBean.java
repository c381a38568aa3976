/*
 * Holds one goods item that points can buy: title, picture link, and the point cost kept as text.
 */
package app.zalletix.model.javabean.integral;

import java.io.Serializable;

/**
 * 可用积分兑换的商品
 */
public class IntegralExchangeBean implements Serializable {
    private String title;
    private String picUrl;
    private String exchagePointNum;

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getExchagePointNum() {
        return exchagePointNum;
    }
}
