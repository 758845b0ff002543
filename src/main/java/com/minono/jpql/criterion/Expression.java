/*
 * Builds JPQL comparison snippets that use numbered positional parameters. Each helper wraps the
 * field, the operator and ?index in parentheses, and the two factories return the AND and OR
 * groupers. The caller picks the index, and it must equal the bound value's 1-based position in
 * the parameter list.
 */
package com.minono.jpql.criterion;

public class Expression {
	public static Junction disjunction() {
		return new Disjunction();
	}

	public static Junction conjunction() {
		return new Conjunction();
	}

	public static String ne(int at, String field) {
		return "(" + field + " != ?" + at + " )";
	}

	public static String eq(int at, String field) {
		return "(" + field + " = ?" + at + " )";
	}

	public static String gt(int at, String field) {
		return "(" + field + " > ?" + at + " )";
	}

	public static String ge(int at, String field) {
		return "(" + field + " >= ?" + at + " )";
	}

	public static String lt(int at, String field) {
		return "(" + field + " < ?" + at + " )";
	}

	public static String le(int at, String field) {
		return "(" + field + " <= ?" + at + " )";
	}

	/**
	 * The escape '/' clause lets a bound value use /%, /_ and // for a literal %, _ and /.
	 */
	public static String like(int at, String field) {
		return "(" + field + " like ?" + at + " escape '/')";
	}

	public static String ilike(int at, String field) {
		return "(lower(" + field + ") like ?" + at + " escape '/')";
	}
}
