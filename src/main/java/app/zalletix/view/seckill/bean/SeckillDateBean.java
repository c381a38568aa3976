/*
 * One flash-sale session. getJSONObject fills the id and the start and end times from a JSON
 * object sent by the server; callers then set the name, state and selected flag through setters.
 */
package app.zalletix.view.seckill.bean;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 秒杀场次
 */
public class SeckillDateBean implements Serializable {

    private int easyPromotionId;
    private String startTime;
    private String endTime;
    private String name;
    private int state;
    private boolean isSelected;

    /**
     * 从服务器返回的场次读取
     */
    public void getJSONObject(JSONObject jsonObject) {
        // optInt and optString do not throw on missing keys: a missing id becomes 0 and a missing
        // time becomes an empty string. So after this call, getStartTime never returns null.
        easyPromotionId = jsonObject.optInt("easyPromotionId");
        startTime = jsonObject.optString("startTime");
        endTime = jsonObject.optString("endTime");
    }

    public int getEasyPromotionId() {
        return easyPromotionId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
