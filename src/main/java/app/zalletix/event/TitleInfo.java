package app.zalletix.event;

/**
 * Posted when the location has been located again.
 */
public class TitleInfo {
}
