/*
 * Carries the ids of running promotions that ScratchPresenter parses from a reply; the list is
 * only read, through its getter.
 */
package app.zalletix.model.scratch;

import java.io.Serializable;
import java.util.List;

/**
 * 正在进行的活动推广
 */
public class PromotionIdBean implements Serializable {
    private List<String> activityPromotionIds;

    public List<String> getActivityPromotionIds() {
        return activityPromotionIds;
    }
}
