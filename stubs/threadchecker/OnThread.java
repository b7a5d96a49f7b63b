// Stand-in for the annotation of the outside thread checker, which checks at compile time
// that code runs on the thread it is tagged with. Here it only records the tag.
package threadchecker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the thread on which a type or method must be used.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.FIELD})
public @interface OnThread
{
    /**
     * @return the thread the tagged code runs on
     */
    Tag value();
}
