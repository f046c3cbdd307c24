// Stand-in for the raft.glfont.android Rectangle, which no registry serves: only the member the
// game reads.
package raft.glfont.android;

public class Rectangle {
    public int width;
}
