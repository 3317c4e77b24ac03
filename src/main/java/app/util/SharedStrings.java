/*
 * Holds two mutable static strings shared process-wide; lastValue starts null.
 */
package app.util;

public class SharedStrings {
	public static String lastValue;
	public static String emptyValue = "";
}
