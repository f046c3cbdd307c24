/*
 * Checks AStar's grid search on 5 by 5 grids by setting and clearing walls and searching between
 * Vector2f tiles. Some results are checked tile by tile through path; others only by their ends
 * and length, where equal routes tie. The cases show that diagonal steps are taken but never past
 * a walled corner, that a walled goal is still reached, and that a walled-in goal gives a path
 * stopping short. They also show that goals off the grid give null.
 */
package tjm.tdg.algorithms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;

import tjm.tdg.utils.Vector2f;

public class AStarTest
{
    /**
     * Joins the points as "x,y" with spaces between, cutting each coordinate to an int: (0,0) then
     * (1,1) gives "0,0 1,1".
     */
    private static String path(List<Vector2f> points)
    {
        StringBuilder text = new StringBuilder();
        for (Vector2f p : points)
            text.append(text.length() > 0 ? " " : "").append((int) p.x).append(',').append((int) p.y);
        return text.toString();
    }

    @Test
    public void pathGoesAroundWallsWithoutCuttingTheirCorners()
    {
        AStar astar = new AStar(5, 5, true, false);
        boolean[][] wall = new boolean[5][5];
        for (int y = 0; y < 4; y++) {
            astar.setWall(2, y);
            wall[2][y] = true;
        }

        // Through the gap at (2, 4): the shortest way that steps diagonally only past clear
        // corners, 8 straight steps and 2 diagonal ones.
        List<Vector2f> path = astar.search(new Vector2f(0, 0), new Vector2f(4, 0));
        assertEquals("0,0", path(path.subList(0, 1)));
        assertEquals("4,0", path(path.subList(path.size() - 1, path.size())));
        double length = 0;
        for (int i = 1; i < path.size(); i++) {
            int x = (int) path.get(i).x, y = (int) path.get(i).y;
            int px = (int) path.get(i - 1).x, py = (int) path.get(i - 1).y;
            // The tile stepped to must be clear. On a diagonal step both corner tiles (px, y) and
            // (x, py) must be clear too; on a straight step these are just the two ends.
            assertFalse(wall[x][y] || wall[px][y] || wall[x][py]);
            length += Math.hypot(x - px, y - py);
        }
        // Worked: (0,0) to (1,1) diagonally, down to (1,4), across the gap to (3,4), diagonally to
        // (4,3), then up to (4,0). The diagonal from (1,3) to (2,4) is barred by the wall at
        // (2,3).
        assertEquals(8 + 2 * Math.sqrt(2), length, 1e-9);

        // Wall at (1, 0): no diagonal between (0, 0) and (1, 1); once cleared, it is open again.
        astar.setWall(1, 0);
        // The start comes first and the goal last. The detour through (0,1) costs 2 steps where
        // the barred diagonal would cost sqrt(2).
        assertEquals("0,0 0,1 1,1", path(astar.search(new Vector2f(0, 0), new Vector2f(1, 1))));
        assertEquals("1,1 0,1 0,0", path(astar.search(new Vector2f(1, 1), new Vector2f(0, 0))));
        astar.setClear(1, 0);
        assertEquals("0,0 1,1", path(astar.search(new Vector2f(0, 0), new Vector2f(1, 1))));
    }

    @Test
    public void cheaperWayToATileStillOpenIsTakenInTurn()
    {
        // .S...
        // ...#.   Round the left, with one diagonal step, the way is 7 + sqrt(2) long; round
        // ..#..   the right it is 9. The open list must stay in order when a cheaper way to a
        // .#..#   tile on it turns up, or the search settles on the longer way.
        // ....G
        AStar astar = new AStar(5, 5, true, false);
        astar.setWall(3, 1);
        astar.setWall(2, 2);
        astar.setWall(1, 3);
        astar.setWall(4, 3);
        List<Vector2f> path = astar.search(new Vector2f(1, 0), new Vector2f(4, 4));
        double length = 0;
        for (int i = 1; i < path.size(); i++)
            length += path.get(i).clone().sub(path.get(i - 1)).length();
        assertEquals(7 + Math.sqrt(2), length, 1e-6);
    }

    @Test
    public void walledGoalIsReachedButAnEnclosedOneIsNot()
    {
        AStar astar = new AStar(5, 5, true, false);
        astar.setWall(4, 4);
        assertEquals("0,0 1,1 2,2 3,3 4,4", path(astar.search(new Vector2f(0, 0), new Vector2f(4, 4))));

        astar.setWall(3, 4);
        astar.setWall(4, 3);
        astar.setWall(3, 3);
        // search still gives a list here, not null, since subList is called on it.
        List<Vector2f> path = astar.search(new Vector2f(0, 0), new Vector2f(4, 4));
        assertEquals("0,0", path(path.subList(0, 1)));
        assertNotEquals("4,4", path(path.subList(path.size() - 1, path.size())));
    }

    @Test
    public void goalsOffTheGridGiveNoPathAndStartsOffItAreClampedIn()
    {
        AStar astar = new AStar(5, 5);
        assertNull(astar.search(new Vector2f(0, 0), new Vector2f(5, 2)));
        assertNull(astar.search(new Vector2f(0, 0), new Vector2f(-1, 2)));
        // (-1, 2) is moved to (0, 2), and (9, 7) to the corner (4, 4), which is one diagonal step
        // from (3, 3).
        assertEquals("0,2 1,2 2,2", path(astar.search(new Vector2f(-1, 2), new Vector2f(2, 2))));
        assertEquals("4,4 3,3", path(astar.search(new Vector2f(9, 7), new Vector2f(3, 3))));
    }
}
