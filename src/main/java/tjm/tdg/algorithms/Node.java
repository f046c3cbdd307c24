/*
 * Holds one A* grid cell: its position, tile type, parent link and g, h and f scores, with fscore
 * set to gscore plus hscore.
 */
package tjm.tdg.algorithms;

import tjm.tdg.utils.Vector2f;

class Node {
    enum Type {None, Clear, Wall}
    public Node from;
    Vector2f pos;
    public Type type;
    public double gscore;
    public double hscore;
    public double fscore;

    public Node(Node prev, Vector2f pos, Type type, double gscore, double hscore) {
        this.from = prev;
        this.pos = pos;
        this.type = type;
        this.gscore = gscore;
        this.hscore = hscore;
        this.fscore = gscore + hscore;
    }
}
