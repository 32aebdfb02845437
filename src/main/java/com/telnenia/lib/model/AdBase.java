/*
 * Empty model type with no fields or behaviour of its own.
 */
package com.telnenia.lib.model;

public class AdBase {
}
