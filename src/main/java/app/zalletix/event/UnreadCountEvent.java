package app.zalletix.event;

/**
 * Posted when the count of unread messages may have changed.
 */
public class UnreadCountEvent {
}
