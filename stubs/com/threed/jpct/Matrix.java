// Stand-in for jPCT-AE's Matrix, which no registry serves. The game only hands new identity
// matrices to Object3D, so it holds nothing.
package com.threed.jpct;

/**
 * Empty, unlike jPCT-AE's 4x4 Matrix.
 */
public class Matrix {
}
