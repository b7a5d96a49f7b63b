/*
 * Names the JUnit version chosen for a test, with NONE meaning no version, and converts the
 * version to and from text.
 */
package greenfoot.guifx;

import threadchecker.OnThread;
import threadchecker.Tag;

@OnThread(Tag.Any)
public enum JUnitVersion {
    NONE, JUnit4, JUnit5;

    /**
     * Matching ignores case, so "JUNIT5" gives JUnit5. Null or the text "null" gives NONE, and any
     * other text throws IllegalArgumentException.
     */
    public static JUnitVersion getEnum(String s) {
        if (s == null || s.equals("null"))
            return NONE;

        s = s.toLowerCase();

        if (s.equals("junit4"))
            return JUnit4;
        else if (s.equals("junit5"))
            return JUnit5;
        else
            throw new IllegalArgumentException("No Enum specified for this string");
    }

    @Override
    public String toString() {
        switch (this) {

            case JUnit4:
                return "JUnit4";

            case JUnit5:
                return "JUnit5";

            // NONE becomes "", which getEnum rejects, so only JUnit4 and JUnit5 convert back from
            // their text.
            default:
                return "";
        }
    }
}
