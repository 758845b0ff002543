package com.minono.commons;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {
	/**
	 * Returns a new Date moved by amount in the given Calendar field; date itself is left as it was.
	 */
	public static Date addPeriod(Date date, int field, int amount) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(field, amount);
		return cal.getTime();
	}
}
