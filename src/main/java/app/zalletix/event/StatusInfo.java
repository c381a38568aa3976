package app.zalletix.event;

/**
 * Posted with what a payment channel answered: its result code and result text.
 */
public class StatusInfo {
    private int resultCode;
    private String result;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
