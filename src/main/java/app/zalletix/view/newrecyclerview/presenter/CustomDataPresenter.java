package app.zalletix.view.newrecyclerview.presenter;

import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

import com.u1city.module.common.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses a page's data list into the rows its list shows and hands them to the page.
 */
public class CustomDataPresenter {

    private CustomDataCallback callback;

    public CustomDataPresenter(CustomDataCallback callback) {
        this.callback = callback;
    }

    public void parseData(String dataList) {
        List<BaseDataBean> itemList = new ArrayList<>();
        try {
            for (GoodsBean goods : new JsonParser<GoodsBean>().fromJsonList(dataList, GoodsBean.class)) {
                BaseDataBean<GoodsBean> item = new BaseDataBean<>();
                item.setData(goods);
                itemList.add(item);
            }
        } catch (RuntimeException e) {
            callback.requestError();
            return;
        }
        callback.requestSuccess(itemList);
    }

    /**
     * Lets go of the page when it goes away.
     */
    public void destroy() {
        callback = null;
    }
}
