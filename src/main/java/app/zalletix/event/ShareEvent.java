package app.zalletix.event;

/**
 * Posted after an address is deleted, so that the address list reloads.
 */
public class ShareEvent {
}
