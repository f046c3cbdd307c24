/*
 * Filter for closestEntity: YES needs the condition, NO forbids it, DONT_CARE accepts either.
 */
package tjm.tdg.entities;

public enum TriBoolean {
	YES,
	NO,
	DONT_CARE
}
