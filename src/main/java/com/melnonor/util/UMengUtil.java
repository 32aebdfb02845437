/*
 * Keeps mutable share title and text templates with %s and %u placeholders.
 */
package com.melnonor.util;

public class UMengUtil {
	public static String sShareTitle = "Play %s";
	public static String sShareText = "I am playing %s. Get it here: %u";
}
