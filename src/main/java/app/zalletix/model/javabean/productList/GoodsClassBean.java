/*
 * Models a category tree. The root list holds FirstLevelList nodes, whose children are
 * SecondLevelList nodes, whose children are ThirdLevelList nodes; ThirdLevelList names its own
 * type as its child type. LevelList supplies every shared field, and its generic parameter fixes
 * each level's child type at compile time. The parent field stays typed as IGoodsLevelModel, so a
 * node can point upward to any level.
 */
package app.zalletix.model.javabean.productList;

import app.zalletix.model.javabean.IGoodsLevelModel;

import java.io.Serializable;
import java.util.List;

/**
 * The goods categories: the first levels on the left, each with its second and third levels.
 */
public class GoodsClassBean implements Serializable {

    private List<FirstLevelList> leftBeen;

    public List<FirstLevelList> getLeftBeen() {
        return leftBeen;
    }

    /**
     * What the three levels have in common.
     */
    abstract static class LevelList<C extends IGoodsLevelModel> implements IGoodsLevelModel {
        private String levelId;
        private String levelName;
        private String total;
        /**
         * An int flag rather than a boolean; its getter returns the value unconverted.
         */
        private int isThirdLevel;
        private String parentId;
        private String picUrl;
        /**
         * Only setParent writes this field, so it stays null until a caller wires each child to
         * its parent node.
         */
        private IGoodsLevelModel parent;
        private List<C> children;
        private int position;
        private boolean showThree;

        @Override
        public String getLevelId() {
            return levelId;
        }

        @Override
        public String getLevelName() {
            return levelName;
        }

        @Override
        public String getTotal() {
            return total;
        }

        @Override
        public int getIsThirdLevel() {
            return isThirdLevel;
        }

        @Override
        public String getParentId() {
            return parentId;
        }

        @Override
        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        @Override
        public String getPicUrl() {
            return picUrl;
        }

        @Override
        public IGoodsLevelModel getParent() {
            return parent;
        }

        @Override
        public void setParent(IGoodsLevelModel parent) {
            this.parent = parent;
        }

        @Override
        public List<C> getChildren() {
            return children;
        }

        @Override
        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void setShowThree(boolean showThree) {
            this.showThree = showThree;
        }
    }

    /**
     * Top level; adds a link id and an advertisement type that the lower levels lack.
     */
    public static class FirstLevelList extends LevelList<SecondLevelList> {
        private String linkId;
        private int advertisementType;

        public String getLinkId() {
            return linkId;
        }

        public int getAdvertisementType() {
            return advertisementType;
        }
    }

    public static class SecondLevelList extends LevelList<ThirdLevelList> {
    }

    /**
     * Declares ThirdLevelList as its own child type, which is where the nesting of tree types
     * stops. firstLevelIds can be written but has no getter in this class.
     */
    public static class ThirdLevelList extends LevelList<ThirdLevelList> {
        private String firstLevelIds;

        public void setFirstLevelIds(String firstLevelIds) {
            this.firstLevelIds = firstLevelIds;
        }
    }
}
