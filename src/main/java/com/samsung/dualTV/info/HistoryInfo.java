/*
 * Declares an empty public class with no fields or methods.
 */
package com.samsung.dualTV.info;

public class HistoryInfo {
}
