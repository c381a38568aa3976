package app.zalletix.event;

/**
 * Posted when an order has changed, so order lists load again.
 */
public class OrderChangedEvent {
}
