/*
 * Holds one static int index, shared across the whole process.
 */
package com.valdetor.jianzhu.basic;

public class AppState {

	public static int currentIndex;
}
