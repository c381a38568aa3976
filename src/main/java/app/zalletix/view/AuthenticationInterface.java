/*
 * Receives "ok" from AuthenticationDialog once the server accepts the submitted name and number.
 */
package app.zalletix.view;

public interface AuthenticationInterface {
    void setMessageData(String message);
}
