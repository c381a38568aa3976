package app.zalletix.event;

/**
 * Posted when a coupon has changed hands, so coupon lists load again.
 */
public class RetryEvent {
}
