/*
 * Finds shortest paths with A* on a width-by-height grid of Clear or Wall cells. Each search
 * rebuilds the grid's nodes, clamps the start into the grid, keeps only goals inside it, then
 * expands the open node with the lowest fscore, storing parent links and scores on the shared grid
 * nodes. Step cost is Euclidean distance between cells and the heuristic is Euclidean distance to
 * the nearest goal.
 */
package tjm.tdg.algorithms;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tjm.tdg.utils.Vector2f;

public class AStar {
    private final int width;
    private final int height;
    /**
     * Indexed as grid[x][y]; each Node's pos equals its (x, y), and from and the scores hold
     * per-search state.
     */
    private final Node[][] grid;
    private final boolean diag;
    /**
     * When false, a diagonal step also needs both orthogonal cells beside it to be passable; when
     * true, only the diagonal cell is checked.
     */
    private final boolean wdiag;

    /**
     * Out-of-grid cells are ignored; the fresh Node drops any search state.
     */
    protected void setTile(int x, int y, Node.Type type) {
        if(!inside(x, y))
            return;
        grid[x][y] = new Node(null, new Vector2f(x, y), type, 0, 0);
    }

    /**
     * Linear scan by Euclidean distance; ties keep the earlier node and an empty list yields null.
     */
    protected Node findNearestNode(Vector2f point, List<Node> nodes) {
        Node nearest;
        if(nodes.isEmpty())
            nearest = null;
        else {
            nearest = nodes.get(0);
            double min = point.clone().sub(nearest.pos).length();
            for (int i = 1; i < nodes.size(); i++) {
                double len = point.clone().sub(nodes.get(i).pos).length();
                if (len < min) {
                    nearest = nodes.get(i);
                    min = len;
                }
            }
        }
        return nearest;
    }

    protected Node.Type neighborType(int x, int y, Node.Type def) {
        return inside(x, y) ? grid[x][y].type : def;
    }

    protected Node.Type neighborType(int x, int y) {
        return neighborType(x, y, Node.Type.None);
    }

    /**
     * A goal cell counts as passable even when it is a Wall.
     */
    protected boolean neighborClear(int x, int y, List<Node> goals) {
        return neighborType(x, y) == Node.Type.Clear ||
                (inside(x, y) && isGoal(grid[x][y], goals));
    }

    protected List<Node> neighborNodes(Node curr, List<Node> goals) {
        int x = (int)curr.pos.x;
        int y = (int)curr.pos.y;
        assert inside(x, y);
        List<Node> neigh = new ArrayList<>(8);
        if(neighborClear(x - 1, y, goals))
            neigh.add(grid[x - 1][y]);
        if(neighborClear(x + 1, y, goals))
            neigh.add(grid[x + 1][y]);
        if(neighborClear(x, y - 1, goals))
            neigh.add(grid[x][y - 1]);
        if(neighborClear(x, y + 1, goals))
            neigh.add(grid[x][y + 1]);
        if(diag) {
            // For example, stepping from (2,2) to (1,1) with wdiag false also needs (1,2) and
            // (2,1) to be passable.
            if (neighborClear(x - 1, y - 1, goals) &&
                    (wdiag || (neighborClear(x - 1, y, goals) && neighborClear(x, y - 1, goals))))
                neigh.add(grid[x - 1][y - 1]);
            if(neighborClear(x + 1, y - 1, goals) &&
                    (wdiag || (neighborClear(x + 1, y, goals) && neighborClear(x, y - 1, goals))))
                neigh.add(grid[x + 1][y - 1]);
            if(neighborClear(x - 1, y + 1, goals) &&
                    (wdiag || (neighborClear(x - 1, y, goals) && neighborClear(x, y + 1, goals))))
                neigh.add(grid[x - 1][y + 1]);
            if(neighborClear(x + 1, y + 1, goals) &&
                    (wdiag || (neighborClear(x + 1, y, goals) && neighborClear(x, y + 1, goals))))
                neigh.add(grid[x + 1][y + 1]);
        }
        return neigh;
    }

    /**
     * Follows from links back to the start, whose from is null, then reverses so the list runs
     * from start to node.
     */
    protected List<Vector2f> reconstructPath(Node node) {
        List<Vector2f> list = new ArrayList<>();
        while(node != null) {
            list.add(node.pos);
            node = node.from;
        }
        Collections.reverse(list);
        return list;
    }

    /**
     * Inserts after the last node with fscore at most the new one, keeping ascending order with
     * ties in arrival order; for fscores [1,3,3,5], inserting 3 lands at index 3 and returns 2,
     * the index of the node it follows.
     */
    protected int insertFScore(List<Node> list, Node node) {
        int i;
        for(i = list.size() - 1; i >= 0; i--) {
            if(list.get(i).fscore <= node.fscore) {
                if(i == list.size() - 1)
                    list.add(node);
                else
                    list.add(i + 1, node);
                return i;
            }
        }
        list.add(0, node);
        return 0;
    }

    /**
     * Clamps each axis on its own without rounding; in a 10-by-8 grid, (-3, 12) becomes (0, 7).
     */
    protected Vector2f nearestInside(Vector2f point) {
        Vector2f ret = point.clone();
        if(point.x < 0)
            ret.x = 0;
        else if(point.x >= width)
            ret.x = width - 1;
        if(point.y < 0)
            ret.y = 0;
        else if(point.y >= height)
            ret.y = height - 1;
        return ret;
    }

    /**
     * Keeps only each cell's type, so state from an earlier search cannot leak; goal nodes must be
     * looked up afterwards because the objects change.
     */
    protected void prepareForSearch() {
        for(int x = 0; x < width; x++) {
            for(int y = 0; y < height; y++) {
                grid[x][y] = new Node(null, new Vector2f(x, y), grid[x][y].type, 0, 0);
            }
        }
    }

    public AStar(int width, int height, boolean diag, boolean wdiag) {
        this.width = width;
        this.height = height;
        grid = new Node[width][height];
        for(int x = 0; x < width; x++) {
            for(int y = 0; y < height; y++) {
                grid[x][y] = new Node(null, new Vector2f(x, y), Node.Type.Clear, 0, 0);
            }
        }
        this.diag = diag;
        this.wdiag = wdiag;
    }

    public AStar(int width, int height, boolean diag) {
        this(width, height, diag, false);
    }

    public AStar(int width, int height) {
        this(width, height, true);
    }

    public void setWall(int x, int y) {
        setTile(x, y, Node.Type.Wall);
    }

    public void setWall(Vector2f point) {
        setWall((int)point.x, (int)point.y);
    }

    public void setClear(int x, int y) {
        setTile(x, y, Node.Type.Clear);
    }

    public void setClear(Vector2f point) {
        setClear((int)point.x, (int)point.y);
    }

    public boolean inside(final int x, final int y) {
        return x >= 0 && y >= 0 && x < width && y < height;
    }

    public boolean inside(final Vector2f point) {
        return inside((int)point.x, (int)point.y);
    }

    /**
     * Returns null when no goal lies inside the grid; a start outside it is moved to the nearest
     * edge cell.
     */
    public List<Vector2f> search(Vector2f start, List<Vector2f> pgoals) {
        prepareForSearch();
        Vector2f startInside = nearestInside(start);
        assert inside(startInside);
        List<Node> goals = new ArrayList<>(pgoals.size());
        for (int i = 0; i < pgoals.size(); i++) {
            if (inside(pgoals.get(i)))
                goals.add(grid[(int)pgoals.get(i).x][(int)pgoals.get(i).y]);
        }
        if(goals.isEmpty())
            return null;

        List<Node> open = new ArrayList<>();
        List<Node> closed = new ArrayList<>();
        Node curr = grid[(int)startInside.x][(int)startInside.y];
        curr.from = null;
        curr.gscore = 0;
        curr.hscore = hScore(curr, goals);
        curr.fscore = curr.gscore + curr.hscore;
        open.add(curr);

        while(!open.isEmpty()) {
            curr = open.get(0);
            // Goals are tested when they reach the front of the open list, so a cheaper route
            // found meanwhile can still replace their parent link.
            if(isGoal(curr, goals))
                return reconstructPath(curr);
            open.remove(0);
            closed.add(curr);
            for(Node neigh : neighborNodes(curr, goals)) {
                if(closed.contains(neigh))
                    continue;
                double tgscore = curr.gscore + gScore(curr, neigh);
                boolean contains = open.contains(neigh);
                // An open node is only updated when the new path to it is strictly cheaper, and is
                // then taken out and inserted again so the open list stays sorted.
                if(contains && tgscore >= neigh.gscore)
                    continue;
                neigh.from = curr;
                neigh.gscore = tgscore;
                neigh.hscore = hScore(neigh, goals);
                neigh.fscore = neigh.gscore + neigh.hscore;
                if(contains)
                    open.remove(neigh);
                insertFScore(open, neigh);
            }
        }

        // Reached only when the open list runs out; the path then leads to the last node expanded,
        // not to a goal.
        return reconstructPath(curr);
    }

    public List<Vector2f> search(Vector2f start, Vector2f goal) {
        List<Vector2f> goals = new ArrayList<>(1);
        goals.add(goal);
        return search(start, goals);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    //Heuristics
    public boolean isGoal(Node curr, List<Node> goals) {
        // Membership is by Node object, so goals must be nodes taken from the current grid.
        return goals.contains(curr);
    }

    public double gScore(Node prev, Node curr) {
        return curr.pos.clone().sub(prev.pos).length();
    }

    public double hScore(Node curr, List<Node> goals) {
        Node nearest = findNearestNode(curr.pos, goals);
        // With goals (3,4) and (6,0), a node at (0,0) gets 5, the distance to the nearer goal.
        return nearest == null ? 0 : curr.pos.clone().sub(nearest.pos).length();
    }
}
