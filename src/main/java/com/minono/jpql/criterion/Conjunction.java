package com.minono.jpql.criterion;

/**
 * Conjunction (AND operator)
 * @see Expression
 * @see Disjunction
 */
public class Conjunction extends Junction {
	/**
	 * Passes "AND" to Junction as the operator joining the added criteria.
	 */
	public Conjunction() {
		super("AND");
	}
}
