/*
 * Callback for the two actions offered by the city prompt dialog.
 */
package app.zalletix.view;

public interface CityUpdataNewInterface {
    public void getCityDataNew();

    public void gotoCityOtherNew();
}
