package app.zalletix.view.productList;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * The goods page of one category tab, made for the first, second and third level ids it shows.
 */
public class GoodsCategoryLevelFragment extends Fragment {

    private int storeId;
    private boolean isAgeCategory;
    private boolean bFlag;

    public static GoodsCategoryLevelFragment newInstance(boolean flag, String firstLevelId, String secondLevelId, String threeLevelId) {
        GoodsCategoryLevelFragment fragment = new GoodsCategoryLevelFragment();
        Bundle args = new Bundle();
        args.putBoolean("flag", flag);
        args.putString("firstLevelId", firstLevelId);
        args.putString("secondLevelId", secondLevelId);
        args.putString("threeLevelId", threeLevelId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setIsAgeCategory(boolean isAgeCategory) {
        this.isAgeCategory = isAgeCategory;
    }

    public void setbFlag(boolean bFlag) {
        this.bFlag = bFlag;
    }
}
