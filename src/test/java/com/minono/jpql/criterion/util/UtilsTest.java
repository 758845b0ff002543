/*
 * Checks the Utils builders: each appends its value to the list and numbers ?n by the new list
 * size, while null or empty input returns an empty string and adds nothing.
 */
package com.minono.jpql.criterion.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;

public class UtilsTest {

	@Test
	public void comparisonsTakeTheIndexFromTheListSize() {
		List values = new ArrayList();
		assertEquals("(a = ?1 )", Utils.addEqExpr(values, "x", "a"));
		assertEquals("(a != ?2 )", Utils.addNeExpr(values, 1, "a"));
		assertEquals("(a > ?3 )", Utils.addGtExpr(values, 2, "a"));
		assertEquals("(a >= ?4 )", Utils.addGeExpr(values, 3, "a"));
		assertEquals("(a < ?5 )", Utils.addLtExpr(values, 4, "a"));
		assertEquals("(a <= ?6 )", Utils.addLeExpr(values, 5, "a"));
		assertEquals("", Utils.addEqExpr(values, null, "a"));
		assertEquals("", Utils.addLtExpr(values, "", "a"));
		assertEquals(Arrays.asList("x", 1, 2, 3, 4, 5), values);
	}

	@Test
	public void ilikeEqEscapesAndLowercases() {
		List values = new ArrayList();
		// The value is trimmed and lowercased, with /, _ and % each prefixed by / for escape '/',
		// so " A/B_c%D " becomes "a//b/_c/%d".
		assertEquals("(lower(a) like ?1 escape '/')", Utils.addIlikeEqExpr(values, " A/B_c%D ", "a"));
		assertEquals(Arrays.asList("a//b/_c/%d"), values);
	}

	@Test
	public void wordSearchIsAnOrOfFourEscapedMatches() {
		List values = new ArrayList();
		// The preset entry makes the four indexes start at ?2.
		values.add("first");
		String m = "(lower(n) like ?%d escape '/')";
		String or = "(" + String.format(m, 2) + " OR " + String.format(m, 3) + " OR " + String.format(m, 4) + " OR "
				+ String.format(m, 5) + ")";
		assertEquals(or, Utils.addIlikeExpression(values, "Ab_c", "n"));
		// The four patterns match the word alone, in the middle, at the end and at the start of
		// the text.
		assertEquals(Arrays.asList("first", "ab/_c", "% ab/_c %", "% ab/_c", "ab/_c %"), values);

		values.clear();
		// * and ? turn into % and _ without escaping.
		Utils.addIlikeExpression(values, "*X?", "n");
		assertEquals(Arrays.asList("%x_", "% %x_ %", "% %x_", "%x_ %"), values);

		assertEquals("", Utils.addIlikeExpression(values, "  ", "n"));
		assertEquals(4, values.size());
	}

	@Test
	public void dateRangeEndsBeforeTheDayAfterTheUpperBound() {
		Date from = new GregorianCalendar(2026, Calendar.JANUARY, 10).getTime();
		Date to = new GregorianCalendar(2026, Calendar.JANUARY, 31, 15, 30).getTime();
		List values = new ArrayList();
		// The upper bound moves one day on, keeping its time, and is compared with <.
		assertEquals("(d >= ?1 ) AND (d < ?2 )", Utils.addDateBetween(values, from, to, "d"));
		assertEquals(Arrays.asList(from, new GregorianCalendar(2026, Calendar.FEBRUARY, 1, 15, 30).getTime()), values);
		// The caller's Date is not changed.
		assertEquals(new GregorianCalendar(2026, Calendar.JANUARY, 31, 15, 30).getTime(), to);

		values.clear();
		// A null lower bound drops the >= term.
		assertEquals("(d < ?1 )", Utils.addDateBetween(values, null, to, "d"));
		assertEquals(1, values.size());
	}
}
