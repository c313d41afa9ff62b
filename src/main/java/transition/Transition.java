package transition;

/**
 * An animation from the placeholder to a loaded image; loads here hand on none.
 */
public interface Transition {
}
