package app.zalletix.view.newrecyclerview.presenter;

import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

import java.util.List;

/**
 * Gets the modules that CustomDataPresenter parsed out of a page.
 */
public interface CustomDataCallback {

    void requestSuccess(List<BaseDataBean> itemList);

    void requestError();
}
