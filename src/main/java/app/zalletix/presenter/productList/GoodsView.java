package app.zalletix.presenter.productList;

/**
 * A goods category page as its presenter sees it.
 */
public interface GoodsView {

    void setData(Object dataList, int flag);

    void setEmptyView();

    void showProgress(int flag);

    void hideProgress();
}
