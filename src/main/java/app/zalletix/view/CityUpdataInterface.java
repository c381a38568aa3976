/*
 * Receives the city code, "140100" or "510100", picked in CityUpdataDialog.
 */
package app.zalletix.view;

public interface CityUpdataInterface {
    void getcitydata(String citytypes);
}
