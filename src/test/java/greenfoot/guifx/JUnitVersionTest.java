/*
 * Checks how JUnitVersion.getEnum reads text back: a version's own text, the upper-case name, null
 * and "null" each give a version, while unknown text throws IllegalArgumentException.
 */
package greenfoot.guifx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class JUnitVersionTest {
    @Test
    void versionsReadBackFromTheirText() {
        assertEquals(JUnitVersion.JUnit4, JUnitVersion.getEnum(JUnitVersion.JUnit4.toString()));
        assertEquals(JUnitVersion.JUnit5, JUnitVersion.getEnum("JUNIT5"));
        assertEquals(JUnitVersion.NONE, JUnitVersion.getEnum(null));
        assertEquals(JUnitVersion.NONE, JUnitVersion.getEnum("null"));
        // NONE does not read back from its own toString; only null or "null" give NONE.
        assertThrows(IllegalArgumentException.class, () -> JUnitVersion.getEnum(JUnitVersion.NONE.toString()));
        assertThrows(IllegalArgumentException.class, () -> JUnitVersion.getEnum("junit3"));
    }
}
