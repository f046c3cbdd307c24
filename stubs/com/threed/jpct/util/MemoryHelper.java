// Stand-in for jPCT-AE's MemoryHelper, which no registry serves: only the member the game calls.
package com.threed.jpct.util;

public class MemoryHelper {
    /** Asks the VM to free what it can, as the game does after a new frame buffer. */
    public static void compact() {
        System.gc();
    }
}
