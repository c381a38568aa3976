package app.zalletix.model.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * A goods category of any level: its id and name, its goods count, its parent and its children.
 */
public interface IGoodsLevelModel extends Serializable {

    String getLevelId();

    String getLevelName();

    String getTotal();

    int getIsThirdLevel();

    String getParentId();

    void setParentId(String parentId);

    String getPicUrl();

    IGoodsLevelModel getParent();

    void setParent(IGoodsLevelModel parent);

    List<? extends IGoodsLevelModel> getChildren();

    void setPosition(int position);

    void setShowThree(boolean showThree);
}
