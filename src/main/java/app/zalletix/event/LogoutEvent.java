package app.zalletix.event;

/**
 * Posted when the customer logs out or in again, so the home pages load again.
 */
public class LogoutEvent {
}
