/*
 * Puts a white ListView into the given container: its first row is a fixed "all" label, and the
 * rows after it are the names of the categories last passed to showCategoryList. The categories
 * field follows the adapter from row 1 on, so a tap on position p selects categories.get(p - 1),
 * and a tap on row 0 sends null to the presenter. onCreateView must run before showCategoryList,
 * because showCategoryList reads the adapter's first item.
 */
package app.zalletix.view.productList.brand;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.zalletix.R;
import app.zalletix.model.javabean.IGoodsLevelModel;
import app.zalletix.presenter.productList.brand.CategoryPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows "all" and then the names of the categories; a tap chooses one ("all" clears the choice).
 */
public class CategoryViewImpl implements CategoryView {

    private CategoryPresenter presenter;
    private ArrayAdapter<String> adapter;
    /**
     * Kept in the same order as adapter rows 1 onward. For example, with three categories, a tap
     * on row 2 selects categories.get(1).
     */
    private final List<IGoodsLevelModel> categories = new ArrayList<>();

    @Override
    public void setCategoryPresenter(CategoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreateView(Activity activity, ViewGroup container) {
        ListView listView = new ListView(activity);
        listView.setId(R.id.category_drawer_lv);
        listView.setBackgroundColor(0xFFFFFFFF);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>());
        adapter.add(activity.getString(R.string.cycle_g5_all_category));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (presenter != null) {
                    presenter.selectCategory(position == 0 ? null : categories.get(position - 1));
                }
            }
        });
        container.addView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void showCategoryList(List<? extends IGoodsLevelModel> list) {
        // A null list counts as empty, which leaves only the "all" row.
        categories.clear();
        if (list != null) {
            categories.addAll(list);
        }
        // The "all" label is read back from row 0, so it survives the clear without needing the
        // Activity to look up the string again.
        String all = adapter.getItem(0);
        adapter.clear();
        adapter.add(all);
        for (IGoodsLevelModel category : categories) {
            adapter.add(category.getLevelName());
        }
    }
}
