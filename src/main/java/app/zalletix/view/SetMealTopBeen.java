/*
 * Holds one entry with id, name, price and difference as text, a limitNum count and the
 * SetMealListBeen items it contains, read through getters only.
 */
package app.zalletix.view;

import java.io.Serializable;
import java.util.List;

/**
 * 套餐
 */
public class SetMealTopBeen implements Serializable {

    private String mealId;
    private String mealName;
    private String mealPrice;
    private String difference;
    private int limitNum;
    private List<SetMealListBeen> itemList;

    public String getMealId() {
        return mealId;
    }

    public String getMealName() {
        return mealName;
    }

    public String getMealPrice() {
        return mealPrice;
    }

    public String getDifference() {
        return difference;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public List<SetMealListBeen> getItemList() {
        return itemList;
    }
}
