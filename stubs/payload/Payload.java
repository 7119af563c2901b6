package payload;

/**
 * Stands in, under a made-up name, for the value that app.model.ClassHeader's string form keeps as its extra data.
 * Nothing in the tree makes or reads one, so it carries nothing.
 */
public final class Payload {
}
