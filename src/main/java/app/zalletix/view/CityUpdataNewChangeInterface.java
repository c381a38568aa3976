/*
 * Callback that receives the city picked in the change dialog.
 */
package app.zalletix.view;

public interface CityUpdataNewChangeInterface {
    public void getCityDataNewChange(CityListBean cityBean);
}
