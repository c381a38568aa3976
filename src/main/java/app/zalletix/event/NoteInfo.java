package app.zalletix.event;

/**
 * Posted when the store's home page has to load again.
 */
public class NoteInfo {
}
