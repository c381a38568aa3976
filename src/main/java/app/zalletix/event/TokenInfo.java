package app.zalletix.event;

/**
 * Posted when a new location fix is in.
 */
public class TokenInfo {
}
