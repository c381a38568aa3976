package app.zalletix.view;

/**
 * Callbacks from AuthYunXinDialog. The confirm passes the entered code, the close an empty string.
 */
public interface AuthYunXinInterface {
    void setAuthYunXinMsgClose(String message);

    void setAuthYunXinMsgSure(String message);
}
