package app.zalletix.view.newrecyclerview.view;

/**
 * The footer of a paged list: 1 while it waits, 2 while it loads more, 3 when it failed, 4 at the
 * end.
 */
public class LoadMoreFooterView {

    private int loadMoreStatus = 1;

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }
}
