// Stand-in for the IDE's utility class for Java names: only the identifier check is here.
package bluej.utility;

import javax.lang.model.SourceVersion;

/**
 * Checks on Java names.
 */
public class JavaNames
{
    /**
     * @param name the text to check
     * @return true if the text is a Java identifier: not empty, made of identifier characters
     *         with a valid first one, and not a keyword or literal
     */
    public static boolean isIdentifier(String name)
    {
        return SourceVersion.isIdentifier(name) && !SourceVersion.isKeyword(name);
    }
}
