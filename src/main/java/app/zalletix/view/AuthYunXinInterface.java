package app.zalletix.view;

/**
 * Callbacks from AuthYunXinDialog. The dialog passes an empty string to both.
 */
public interface AuthYunXinInterface {
    void setAuthYunXinMsgClose(String message);

    void setAuthYunXinMsgSure(String message);
}
