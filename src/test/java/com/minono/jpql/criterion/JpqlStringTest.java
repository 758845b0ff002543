/*
 * Checks that JpqlString and the junctions turn criteria into JPQL text, where each ?n index
 * follows the shared value list and blank criteria leave neither text nor a value.
 */
package com.minono.jpql.criterion;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import com.minono.jpql.criterion.util.Utils;

public class JpqlStringTest {

	@Test
	public void queryJoinsCriteriaWithAndAndKeepsValuesInOrder() {
		JpqlString q = new JpqlString();
		q.setSelect("SELECT p FROM Person p");
		q.add(Utils.addEqExpr(q.getParamValues(), "Smith", "p.lastName"));
		// The null value yields an empty criterion and no list entry, so the age bound becomes ?2.
		q.add(Utils.addEqExpr(q.getParamValues(), null, "p.city"));
		q.add(Utils.addGeExpr(q.getParamValues(), 18, "p.age"));
		// A blank criterion is dropped along with its values, so "unused" never reaches the list.
		q.add(" ", Arrays.asList("unused"));
		assertEquals("SELECT p FROM Person p WHERE (p.lastName = ?1 ) AND (p.age >= ?2 )", q.toSqlString());
		assertEquals(Arrays.asList("Smith", 18), q.getParamValues());
	}

	@Test
	public void columnsAndGroupBy() {
		JpqlString q = new JpqlString();
		assertEquals("", q.columnsSqlString());
		// Only the columns added with addColumnWithGroupBy, p.city and p.age, appear after Group
		// By.
		q.addColumnWithGroupBy("p.city", "city").addColumn("count(p)", "n").addColumnWithGroupBy("p.age", "age");
		q.add("(p.age > 18)");
		assertEquals("p.city AS city, count(p) AS n, p.age AS age", q.columnsSqlString());
		assertEquals("WHERE (p.age > 18) Group By p.city, p.age", q.getWhereWithGroupBy());
	}

	@Test
	public void junctionsJoinCriteriaAndSkipBlankOnes() {
		Junction or = Expression.disjunction();
		or.add(Utils.addEqExpr(new ArrayList(), "a", "x")).add("").add(Expression.ne(2, "y"));
		assertEquals("(x = ?1 ) OR (y != ?2 )", or.toSqlString());
		// Null counts as blank to isNotBlank, so it is skipped and no AND is inserted.
		assertEquals("(z < ?3 )", Expression.conjunction().add(null).add(Expression.lt(3, "z")).toSqlString());
		assertEquals("", Expression.conjunction().toSqlString());
	}
}
