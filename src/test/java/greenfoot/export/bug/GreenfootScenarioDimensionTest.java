/*
 * Checks that a ScenarioDimension installed through GreenfootScenarioDimension answers its static
 * getWidth and getHeight calls, and that the height reads 0 again once a GreenfootScenarioJUnit
 * has been constructed.
 */
package greenfoot.export.bug;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class GreenfootScenarioDimensionTest {
    @Test
    void aReplacementDimensionServesEveryCaller() {
        assertEquals(0, GreenfootScenarioDimension.getWidth());
        GreenfootScenarioDimension.setScenarioDimension(new ScenarioDimension() {
            public int getWidth() {
                return 600;
            }

            public int getHeight() {
                return 400;
            }
        });
        assertEquals(600, GreenfootScenarioDimension.getWidth());
        assertEquals(400, GreenfootScenarioDimension.getHeight());

        // Only the constructor runs here; the next line expects its side effect on the static
        // dimension.
        new GreenfootScenarioJUnit();
        assertEquals(0, GreenfootScenarioDimension.getHeight());
    }
}
