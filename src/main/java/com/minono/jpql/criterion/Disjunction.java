package com.minono.jpql.criterion;

/**
 * Disjunction (OR operator)
 * @see Expression
 * @see Conjunction
 */
public class Disjunction extends Junction {

	/**
	 * Protected, so code outside this package obtains one through Expression.disjunction().
	 */
	protected Disjunction() {
		super("OR");
	}
}
