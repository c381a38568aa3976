package app.zalletix.event;

/**
 * Posted when the followed store has changed, so the store pages load again.
 */
public class SyncEvent {
}
