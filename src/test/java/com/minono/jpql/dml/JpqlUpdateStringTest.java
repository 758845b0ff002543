/*
 * Checks that JpqlUpdateString numbers SET fields and WHERE criteria from one value list in call
 * order, skipping blank fields and empty criteria.
 */
package com.minono.jpql.dml;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import com.minono.jpql.criterion.util.Utils;

public class JpqlUpdateStringTest {

	@Test
	public void updateNumbersFieldsAndCriteriaInCallOrder() {
		JpqlUpdateString u = new JpqlUpdateString("Person p");
		u.addField("p.name", "Ann").addField(" ", "skipped");
		u.addCriterion(Utils.addEqExpr(u.getParamValues(), 7, "p.id"));
		u.addCriterion(Utils.addEqExpr(u.getParamValues(), null, "p.city"));
		// Added after the criterion, this field takes ?3 even though it prints in SET.
		u.addField("p.age", 30);
		assertEquals("UPDATE Person p SET p.name = ?1, p.age = ?3 WHERE (p.id = ?2 )", u.toSqlString());
		assertEquals(Arrays.asList("Ann", 7, 30), u.getParamValues());
	}
}
