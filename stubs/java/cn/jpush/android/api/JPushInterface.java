package cn.jpush.android.api;

import android.content.Context;

/** Stand-in for the push service: resume (i) and pause (j) do nothing. */
public class JPushInterface {

	public static void i(Context context) {
	}

	public static void j(Context context) {
	}
}
