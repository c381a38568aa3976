package app.zalletix.view.newrecyclerview.presenter;

import app.zalletix.model.javabean.homepage.BannerAdBean;
import app.zalletix.model.javabean.homepage.FoundStoreModulesBean;
import app.zalletix.model.javabean.homepage.HomeGoodsModulesBean;
import app.zalletix.view.newrecyclerview.adapter.BaseRecyclerAdapter;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.module.common.JsonParser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses a page's module list into the rows its list shows and hands them to the page. Each
 * module carries its modularType and modularStyle, which pick the row that shows it; a module of
 * a kind no row shows is left out.
 */
public class CustomDataPresenter {

    private CustomDataCallback callback;

    public CustomDataPresenter(CustomDataCallback callback) {
        this.callback = callback;
    }

    public void parseData(String dataList) {
        List<BaseDataBean> itemList = new ArrayList<>();
        try {
            JSONArray modules = new JSONArray(dataList);
            for (int i = 0; i < modules.length(); i++) {
                JSONObject module = modules.getJSONObject(i);
                int itemType = getItemType(ParseUtils.parseInt(module.optString("modularType")), ParseUtils.parseInt(module.optString("modularStyle")));
                if (itemType == -1) {
                    continue;
                }
                BaseDataBean item;
                if (itemType == BaseRecyclerAdapter.TYPE_BANNER) {
                    BaseDataBean<List<BannerAdBean>> banner = new BaseDataBean<>();
                    banner.setData(new JsonParser<BannerAdBean>().parseList(module.optString("modularDataList", "[]"), BannerAdBean.class));
                    banner.setHeight(ParseUtils.parseInt(module.optString("advertisementHeight")));
                    item = banner;
                } else if (itemType == BaseRecyclerAdapter.TYPE_STORE || itemType == BaseRecyclerAdapter.TYPE_STORE_TWO) {
                    BaseDataBean<FoundStoreModulesBean> stores = new BaseDataBean<>();
                    stores.setData(new JsonParser<FoundStoreModulesBean>().fromJson(module.toString(), FoundStoreModulesBean.class));
                    item = stores;
                } else {
                    BaseDataBean<HomeGoodsModulesBean> goods = new BaseDataBean<>();
                    goods.setData(new JsonParser<HomeGoodsModulesBean>().fromJson(module.toString(), HomeGoodsModulesBean.class));
                    item = goods;
                }
                item.setItemType(itemType);
                item.setAdLinkType(module.optString("adLinkType"));
                item.setAdLinkValue(module.optString("adLinkValue"));
                itemList.add(item);
            }
        } catch (Exception e) {
            callback.requestError();
            return;
        }
        callback.requestSuccess(itemList);
    }

    /**
     * The row of a module: goods modules (type 1) by their style, banners (type 2) and store rows
     * (type 3); -1 for a kind no row shows.
     */
    private static int getItemType(int modularType, int modularStyle) {
        if (modularType == 1) {
            switch (modularStyle) {
                case 0: // ad picture above sideways goods
                case 3: // sideways goods under a title
                    return BaseRecyclerAdapter.TYPE_HORIZONTAL;
                case 1: // two goods a row
                    return BaseRecyclerAdapter.TYPE_GRID;
                case 2: // three goods a row
                    return BaseRecyclerAdapter.TYPE_GRID_THREE;
                case 4: // one goods a row (the code names no style for the list: the next free one)
                    return BaseRecyclerAdapter.TYPE_LIST;
                case 5: // two goods a row with member prices (no style named in the code: the next free one)
                    return BaseRecyclerAdapter.TYPE_GRID_NEW;
            }
        } else if (modularType == 2) { // the code names no type for banners or stores: the types after goods
            return BaseRecyclerAdapter.TYPE_BANNER;
        } else if (modularType == 3) {
            // Style 1: small store icons; other styles: taller store cards.
            return modularStyle == 1 ? BaseRecyclerAdapter.TYPE_STORE : BaseRecyclerAdapter.TYPE_STORE_TWO;
        }
        return -1;
    }

    /**
     * Lets go of the page when it goes away.
     */
    public void destroy() {
        callback = null;
    }
}
