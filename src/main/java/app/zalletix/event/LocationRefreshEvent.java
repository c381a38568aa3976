package app.zalletix.event;

/**
 * Posted after a location fix, so that screens showing location-based data reload it.
 */
public class LocationRefreshEvent {
}
