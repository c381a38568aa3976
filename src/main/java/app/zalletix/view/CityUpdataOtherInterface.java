package app.zalletix.view;

/**
 * 城市切换
 */
public interface CityUpdataOtherInterface {
    /**
     * 修改城市后回调
     */
    public void getcityotherdata(String str);
}
