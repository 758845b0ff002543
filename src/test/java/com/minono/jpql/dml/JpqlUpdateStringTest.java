package com.minono.jpql.dml;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import com.minono.jpql.criterion.util.Utils;

public class JpqlUpdateStringTest {

	@Test
	public void updateSetsFieldsThenCriteriaWithValuesInOrder() {
		JpqlUpdateString u = new JpqlUpdateString("Person p");
		u.addField("p.name", "Ann").addField(" ", "skipped").addField("p.age", 30);
		u.addCriterion(Utils.addEqExpr(u.getParamValues(), 7, "p.id"));
		u.addCriterion(Utils.addEqExpr(u.getParamValues(), null, "p.city"));
		assertEquals("UPDATE Person p SET p.name = ?, p.age = ? WHERE (p.id = ?3 )", u.toSqlString());
		assertEquals(Arrays.asList("Ann", 30, 7), u.getParamValues());
	}
}
