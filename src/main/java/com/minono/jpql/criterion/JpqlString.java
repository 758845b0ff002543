/*
 * Accumulates a JPQL query from a select prefix, a WHERE clause joined with AND, the positional
 * parameter values in binding order, and the select and group-by column lists. Criteria come in
 * through add, which extends the clause and the value list together, and the string methods then
 * render these pieces.
 */
package com.minono.jpql.criterion;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class JpqlString {
	private String select;

	private StringBuffer where = new StringBuffer();

	private List paramValues = new ArrayList();

	private List columns = new ArrayList();

	private List groupColumns = new ArrayList();

	public List getParamValues() {
		return paramValues;
	}

	public void setParamValues(List paramValues) {
		this.paramValues = paramValues;
	}

	public String getSelect() {
		return select;
	}

	public void setSelect(String select) {
		this.select = select;
	}

	public StringBuffer getWhere() {
		return where;
	}

	/**
	 * Only the first call writes WHERE and returns true; later calls return false, so the caller
	 * prefixes AND instead.
	 */
	public boolean appendWhere() {
		if (where.length() == 0) {
			where.append("WHERE");
			return true;
		}
		return false;
	}

	public JpqlString addColumn(String column, String alias) {
		this.columns.add(column + " AS " + alias);
		return this;
	}

	public JpqlString addColumnWithGroupBy(String column, String alias) {
		this.columns.add(column + " AS " + alias);
		this.groupColumns.add(column);
		return this;
	}

	public JpqlString add(String criterion) {
		add(criterion, null);
		return this;
	}

	/**
	 * A blank criterion is skipped along with its values. Adding "(a = ?1 )" and then "(b = ?2 )"
	 * gives "WHERE (a = ?1 ) AND (b = ?2 )".
	 */
	public JpqlString add(String criterion, List paramValues) {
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
	 * An empty group list gives "", so nothing but a trailing space follows the where clause.
	 */
	public String groupBySqlString(){
		if(groupColumns.size() == 0){
			return "";
		}
		StringBuffer sb = new StringBuffer();
		sb.append(groupColumns.get(0));
		for (int i = 1; i < groupColumns.size(); i++) {
			sb.append(", ");
			sb.append(groupColumns.get(i));
		}
		return "Group By " +sb ;
	}
	
	public String columnsSqlString(){
		if(columns.size() == 0){
			return "";
		}
		StringBuffer sb = new StringBuffer();
		sb.append(columns.get(0));
		for (int i = 1; i < columns.size(); i++) {
			sb.append(", ");
			sb.append(columns.get(i));
		}
		return  sb.toString() ;
	}
	public String getWhereWithGroupBy(){
		return where +" " +groupBySqlString() ;
	}

	/**
	 * With no criteria the where buffer is empty, so the result is the select followed by one
	 * space.
	 */
	public String toSqlString() {
		return select + " " + where;
	}

}
