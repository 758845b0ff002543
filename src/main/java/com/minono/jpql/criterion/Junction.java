package com.minono.jpql.criterion;

import org.apache.commons.lang.StringUtils;

/**
 * Joins criteria with one operator; the subclasses give the operator.
 * @see Conjunction
 * @see Disjunction
 */
public class Junction {
	private String operator;

	private StringBuffer criteria = new StringBuffer();

	protected Junction(String operator) {
		this.operator = operator;
	}

	/**
	 * A blank criterion is ignored.
	 */
	public Junction add(String criterion) {
		if (StringUtils.isNotBlank(criterion)) {
			if (criteria.length() > 0) {
				criteria.append(" " + operator + " ");
			}
			criteria.append(criterion);
		}
		return this;
	}

	/**
	 * The criteria joined by the operator, without parentheses; empty when none was added.
	 */
	public String toSqlString() {
		return criteria.toString();
	}
}
