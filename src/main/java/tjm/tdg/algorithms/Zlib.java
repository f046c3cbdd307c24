/*
 * Declares an empty public class with no fields or methods.
 */
package tjm.tdg.algorithms;

public class Zlib {}
