/*
 * Turns search values into JPQL criterion strings while filling a shared parameter list, so that
 * each emitted ?n lines up with the n-th value. Each addXxxExpr reads the list size to number its
 * placeholder before it appends its value, and it returns "" for a null or empty value.
 * addIlikeExpression builds a word-match search by combining several lower-case like tests in a
 * disjunction. addDateBetween pairs a lower and an upper bound in a conjunction.
 */
package com.minono.jpql.criterion.util;

import com.minono.commons.DateUtils;
import com.minono.jpql.criterion.Expression;
import com.minono.jpql.criterion.Junction;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class Utils {

    private static Logger log = Logger.getLogger(Utils.class);
    /**
     * Convert to String
     */
    public static String toString(Object obj) {
        return obj == null ? null : obj.toString();
    }

    /**
     * True for null or for a value whose toString is empty; a whitespace-only string counts as
     * present.
     */
    public static boolean isNull(Object obj) {
        if (obj == null || obj.toString().length() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Uses a single space as the word separator.
     */
    public static String addIlikeExpression(List list, String obj, String attribute) {
        return addIlikeExpression(list, obj, attribute, " ");
    }

    private static String addIlikeExpression(List allParamValues, String obj, String attribute, String separator) {
        // With no list there is nowhere to bind values, so no criterion is produced.
        if (allParamValues == null) {
            return "";
        }
        try {
            Junction junc = Expression.disjunction();
            String str = "";
            if (StringUtils.isNotBlank(obj)) {
                String strValue = obj.trim();
                // The / is escaped first so that the slashes added for _ and % are not doubled;
                // "5_%" becomes "5/_/%", which matches the escape '/' clause.
                strValue = strValue.replaceAll("/", "//");
                strValue = strValue.replaceAll("_", "/_");
                strValue = strValue.replaceAll("%", "/%");

                // translate leading/trailing wildcards * and ? into SQL % and _
                if (strValue.startsWith("*") && strValue.endsWith("?")) {
                    // Strips the first and last characters, so "*ab?" becomes "ab" and then
                    // "%ab_".
                    strValue = strValue.substring(1, strValue.length());
                    strValue = strValue.substring(0, strValue.length() - 1);
                    strValue = "%" + strValue + "_";
                } else if (strValue.startsWith("?") && strValue.endsWith("*")) {
                    strValue = strValue.substring(1, strValue.length());
                    strValue = strValue.substring(0, strValue.length() - 1);
                    strValue = "_" + strValue + "%";
                } else if ((strValue.length() > 1) && strValue.startsWith("?") && strValue.endsWith("?")) {
                    strValue = strValue.substring(1, strValue.length());
                    strValue = strValue.substring(0, strValue.length() - 1);
                    strValue = "_" + strValue + "_";
                } else if (strValue.startsWith("?")) {
                    strValue = strValue.substring(1, strValue.length());
                    strValue = "_" + strValue;
                } else if (strValue.endsWith("?")) {
                    strValue = strValue.substring(0, strValue.length() - 1);
                    strValue = strValue + "_";
                } else if (strValue.length() > 1 && strValue.startsWith("*") && strValue.endsWith("*")) {
                    strValue = strValue.substring(1, strValue.length());
                    strValue = strValue.substring(0, strValue.length() - 1);
                    strValue = "%" + strValue + "%";
                } else if (strValue.startsWith("*")) {
                    strValue = strValue.substring(1, strValue.length());
                    strValue = "%" + strValue;
                } else if (strValue.endsWith("*")) {
                    strValue = strValue.substring(0, strValue.length() - 1);
                    strValue = strValue + "%";
                }

                // Four patterns let the value match either the whole text or a separated word. For
                // "ab" they are "ab", "% ab %", "% ab" and "ab %", and each is bound as its own
                // lower-cased parameter.
                junc.add(Utils.addIlikeExpr(allParamValues, strValue, attribute));
                junc.add(Utils.addIlikeExpr(allParamValues, "%" + separator + strValue + separator + "%", attribute));
                junc.add(Utils.addIlikeExpr(allParamValues, "%" + separator + strValue, attribute));
                junc.add(Utils.addIlikeExpr(allParamValues, strValue + separator + "%", attribute));
                String str1 = junc.toSqlString();

                // If the translated value still begins or ends with *, a single like on the value
                // is used; otherwise the four-way disjunction built above is used.
                if (strValue.startsWith("*") && strValue.endsWith("?")
                        || strValue.startsWith("?") && strValue.endsWith("*")
                        || strValue.length() > 1 && strValue.startsWith("*") && strValue.endsWith("*")
                        || strValue.startsWith("*") || strValue.endsWith("*")) {
                    str = Utils.addIlikeExpr(allParamValues, strValue, attribute);
                } else if (strValue.length() > 1 && strValue.startsWith("?") && strValue.endsWith("?")
                        || strValue.startsWith("?") || strValue.endsWith("?")) {
                    str = str1;
                } else {
                    str = str1;
                }
            }
            if (str.length() > 0) {
                return ("(" + str + ")");
            }
            return "";
        } catch (Exception e) {
            log.error("Error:" + e);
            return "";
        }
    }
    private static String addIlikeExpr(List allParamValues, Object value, String att) {
        if (!Utils.isNull(value)) {
            // The index is taken before the add, so with two values already bound this writes ?3
            // and the value lands at position 3. The value is lowercased to match the lower(field)
            // in ilike.
            String expr = Expression.ilike(allParamValues.size() + 1, att);
            allParamValues.add(value.toString().toLowerCase());
            return expr;
        }
        return "";
    }
    /**
     * Gives a case-insensitive exact match. The value is trimmed and its like wildcards are
     * escaped, so "a_b" matches only a_b and not a1b.
     */
    public static String addIlikeEqExpr(List allParamValues, Object value, String att) {
        if (!Utils.isNull(value)) {
            String expr = Expression.ilike(allParamValues.size() + 1, att);
            String strValue = value.toString().trim();
            strValue = strValue.replaceAll("/", "//");
            strValue = strValue.replaceAll("_", "/_");
            strValue = strValue.replaceAll("%", "/%");
            allParamValues.add(strValue.toLowerCase());
            return expr;
        }
        return "";
    }
    public static String addNeExpr(List allParamValues, Object value, String att) {
        if (!Utils.isNull(value)) {
            String expr = Expression.ne(allParamValues.size() + 1, att);
            allParamValues.add(value);
            return expr;
        }
        return "";
    }
    public static String addEqExpr(List allParamValues, Object value, String att) {
        if (!Utils.isNull(value)) {
            String expr = Expression.eq(allParamValues.size() + 1, att);
            allParamValues.add(value);
            return expr;
        }
        return "";
    }
    public static String addGtExpr(List allParamValues, Object value, String att) {
        if (!Utils.isNull(value)) {
            String expr = Expression.gt(allParamValues.size() + 1, att);
            allParamValues.add(value);
            return expr;
        }
        return "";
    }
    public static String addGeExpr(List allParamValues, Object value, String att) {
        if (!Utils.isNull(value)) {
            String expr = Expression.ge(allParamValues.size() + 1, att);
            allParamValues.add(value);
            return expr;
        }
        return "";
    }
    public static String addLtExpr(List allParamValues, Object value, String att) {
        if (!Utils.isNull(value)) {
            String expr = Expression.lt(allParamValues.size() + 1, att);
            allParamValues.add(value);
            return expr;
        }
        return "";
    }
    public static String addLeExpr(List allParamValues, Object value, String att) {
        if (!Utils.isNull(value)) {
            String expr = Expression.le(allParamValues.size() + 1, att);
            allParamValues.add(value);
            return expr;
        }
        return "";
    }
    /**
     * A null value1 is skipped by addGeExpr. The upper bound is added only for a non-null value2
     * and is a strict < against DateUtils.addPeriod(value2, Calendar.DATE, 1). Both bounds share
     * the list, so when both dates are given their indices are consecutive.
     */
    public static String addDateBetween(List allParamValues, Date value1, Date value2, String att) {
        Junction conj = Expression.conjunction();
        conj.add(Utils.addGeExpr(allParamValues, value1, att));
        if (value2 != null) {
            conj.add(Utils.addLtExpr(allParamValues, DateUtils.addPeriod(value2, Calendar.DATE, 1), att));
        }
        return conj.toSqlString();
    }
}
