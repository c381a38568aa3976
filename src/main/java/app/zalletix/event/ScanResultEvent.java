package app.zalletix.event;

/**
 * Posted when a scan has ended and its screen closes.
 */
public class ScanResultEvent {
}
