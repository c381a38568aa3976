package app.zalletix.event;

/**
 * Posted when a location fix gives a new address. The action tells subscribers what to do with
 * it.
 */
public class LocationAddressEvent {

    private String address;
    private String action;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
