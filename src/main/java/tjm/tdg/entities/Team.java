/*
 * Side an entity belongs to; Entity compares teams by equality to choose targets.
 */
package tjm.tdg.entities;

public enum Team {
	NONE,
	ENEMY,
	ALLY
}
