package app.zalletix.view.productList;

import app.zalletix.model.javabean.IGoodsLevelModel;

/**
 * A category picked on the right of a category page: the page type, the second level's position
 * or the third level picked, and how the next page shows its tabs. State 2 means picked.
 */
public class GoodsMessageEvent {

    private String type;
    private int state;
    private int position;
    private boolean threeLevel;
    private IGoodsLevelModel threeLevelList;
    private boolean showThree;
    private boolean showTwoTab;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isThreeLevel() {
        return threeLevel;
    }

    public void setThreeLevel(boolean threeLevel) {
        this.threeLevel = threeLevel;
    }

    public IGoodsLevelModel getThreeLevelList() {
        return threeLevelList;
    }

    public void setThreeLevelList(IGoodsLevelModel threeLevelList) {
        this.threeLevelList = threeLevelList;
    }

    public boolean isShowThree() {
        return showThree;
    }

    public void setShowThree(boolean showThree) {
        this.showThree = showThree;
    }

    public boolean isShowTwoTab() {
        return showTwoTab;
    }

    public void setShowTwoTab(boolean showTwoTab) {
        this.showTwoTab = showTwoTab;
    }
}
