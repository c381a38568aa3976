package app.zalletix.event;

/**
 * Posted when messages have been read, so the home pages load again.
 */
public class MessageReadEvent {
}
