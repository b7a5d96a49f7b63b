package greenfoot;

/**
 * The base of a scenario's actors. A scenario's actor extends this class.
 */
public abstract class Actor {
}
