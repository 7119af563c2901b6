package app.effects.circles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The free space that the random tile placer asks of the grid before it grows a tile. Under Robolectric: the grid's Kotlin
 * Random asks android.os.Build for the SDK level, and a plain JVM's failed attempt breaks every Robolectric test after it.
 */
@RunWith(RobolectricTestRunner.class)
public class SpatialGridTest {
    @Test
    public void coveredCellsCloseAndTheGapToTheNearestCircleIsMeasured() {
        SpatialGrid grid = new SpatialGrid(100f, 100f, 10f, 10f);
        assertEquals(100, grid.openCells.size());

        grid.addCircle(50f, 50f, 20f);

        // The cell from 40 to 50 on both axes lies wholly inside the circle; a corner cell does not.
        assertTrue(grid.cellAt(4, 4).dirty);
        assertFalse(grid.openCells.contains(grid.cellAt(4, 4)));
        assertTrue(grid.openCells.contains(grid.cellAt(0, 0)));
        // From 30 units beyond the centre, 10 remain before the circle's edge.
        assertEquals(10f, grid.distanceToNearest(50f, 80f, 50f), 1e-4f);
        // Far away, the probe keeps the radius it was given.
        assertEquals(5f, grid.distanceToNearest(5f, 5f, 5f), 1e-4f);
        // Inside the circle there is no room at all.
        assertEquals(0f, grid.distanceToNearest(55f, 55f, 50f), 0f);
    }
}
