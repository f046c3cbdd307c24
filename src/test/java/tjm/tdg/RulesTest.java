/*
 * Pins two rules with plain values and no running activity: which vector components
 * Direction.getDirection ignores, and exactly where a GuiControl's clickable area ends.
 */
package tjm.tdg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import tjm.tdg.gui.GuiControl;
import tjm.tdg.utils.Direction;
import tjm.tdg.utils.Vector2f;

public class RulesTest
{
    @Test
    public void directionIgnoresComponentsInsideTheDeadZone()
    {
        // Magnitudes of 0.02 or less count as zero, while 0.03 already counts; positive y is DOWN.
        assertEquals(Direction.DOWN, Direction.getDirection(new Vector2f(0.01f, 0.5f)));
        assertEquals(Direction.DOWN_RIGHT, Direction.getDirection(new Vector2f(0.5f, 0.5f)));
        assertEquals(Direction.UP_LEFT, Direction.getDirection(new Vector2f(-0.03f, -0.03f)));
        assertEquals(Direction.LEFT, Direction.getDirection(new Vector2f(-0.5f, 0.02f)));
        assertEquals(Direction.NONE, Direction.getDirection(new Vector2f(0.02f, -0.02f)));
    }

    @Test
    public void controlsTakeClicksOnTheirEdgesAndNoFurther()
    {
        GuiControl control = new GuiControl(0, null, 10, 20, 64, 32, "");
        // The accepted area runs from 10 to 10 + 64 = 74 across and from 20 to 20 + 32 = 52 down,
        // with both ends included; one step beyond either end is rejected.
        assertTrue(control.hasClickedInside(10, 20));
        assertTrue(control.hasClickedInside(74, 52));
        assertFalse(control.hasClickedInside(9, 30));
        assertFalse(control.hasClickedInside(75, 30));
        assertFalse(control.hasClickedInside(30, 19));
        assertFalse(control.hasClickedInside(30, 53));
    }
}
