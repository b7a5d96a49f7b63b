// Stand-in for the thread tags of the outside thread checker.
package threadchecker;

/**
 * The threads that code can be tagged with.
 */
public enum Tag
{
    /** Any thread. */
    Any,
    /** The JavaFX application thread. */
    FXPlatform
}
