package app.zalletix.event;

/**
 * Posted when the pay page has closed.
 */
public class PayPageClosedEvent {
}
