/*
 * Every field is a settable string, so a mark can be built locally as well as read from the
 * server.
 */
package app.zalletix.model.javabean.integral;

/**
 * 签到日历上的一个标记：已签到的日子（服务器记录）或将来可得积分的日子
 */
public class SignMarksBean {
    /** 0 服务器的签到记录, 1 本地推算的将来日子 */
    private String dataType;
    /**
     * Stored as given; this class doesn't tie signType to dataType.
     */
    private String signType;
    /** yyyy-MM-dd */
    private String signPointDate;
    private String signPointNum;
    private String signTitle;

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getSignPointDate() {
        return signPointDate;
    }

    /**
     * The date pattern isn't checked here, so text in another form is stored as is.
     */
    public void setSignPointDate(String signPointDate) {
        this.signPointDate = signPointDate;
    }

    public String getSignPointNum() {
        return signPointNum;
    }

    /**
     * Points stay text, so any summing needs parsing first.
     */
    public void setSignPointNum(String signPointNum) {
        this.signPointNum = signPointNum;
    }

    public String getSignTitle() {
        return signTitle;
    }

    public void setSignTitle(String signTitle) {
        this.signTitle = signTitle;
    }
}
