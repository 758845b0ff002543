/*
 * Assembles a JPQL bulk UPDATE for one entity. addField grows the SET list and addCriterion grows
 * the WHERE clause; both draw numbers from one parameter list, and toSqlString joins the two
 * parts.
 */
package com.minono.jpql.dml;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class JpqlUpdateString {
	private StringBuffer update = new StringBuffer();

	private String table;

	private StringBuffer where = new StringBuffer();

	private List paramValues = new ArrayList();

	public JpqlUpdateString(String table) {
		super();
		this.table = table;
	}

	public List getParamValues() {
		return paramValues;
	}

	public void setParamValues(List paramValues) {
		this.paramValues = paramValues;
	}

	public StringBuffer getUpdate() {
		return update;
	}

	public void setUpdate(StringBuffer update) {
		this.update = update;
	}

	public StringBuffer getWhere() {
		return where;
	}

	/**
	 * The first field writes the "UPDATE table SET " header and returns true; later fields get a
	 * ", " separator.
	 */
	private boolean makeUpdateClause() {
		if (update.length() == 0) {
			update.append("UPDATE " + table + " SET ");
			return true;
		}
		return false;
	}

	private boolean appendWhere() {
		if (where.length() == 0) {
			where.append("WHERE");
			return true;
		}
		return false;
	}

	public JpqlUpdateString addCriterion(String criterion) {
		addCriterion(criterion, null);
		return this;
	}

	/**
	 * Blank criteria are skipped together with their values, and later criteria are joined with
	 * AND. The criterion's own ?n must match its value's position after all field values added so
	 * far.
	 */
	public JpqlUpdateString addCriterion(String criterion, List paramValues) {
		if (StringUtils.isNotBlank(criterion)) {
			if (!appendWhere()) {
				where.append(" AND");
			}
			getWhere().append(" " + criterion);
			if (paramValues != null) {
				this.paramValues.addAll(paramValues);
			}
		}

		return this;
	}

	/**
	 * Each field takes the next parameter index, like the criteria, so fields and criteria may be
	 * added in any order. A blank fieldName is ignored.
	 */
	public JpqlUpdateString addField(String fieldName, Object value) {
		if (StringUtils.isNotBlank(fieldName)) {
			if (!makeUpdateClause()) {
				update.append(", ");
			}
			getUpdate().append(fieldName + " = ?");
			if (paramValues != null) {
				this.paramValues.add(value);
				// The number is the list size after the add. The first field becomes ?1, and a
				// field added after one criterion value becomes ?2.
				getUpdate().append(paramValues.size());
			}
		}

		return this;
	}

	public String toSqlString() {
		return update + " " + where;
	}
}
