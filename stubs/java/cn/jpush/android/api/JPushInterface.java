package cn.jpush.android.api;

import android.content.Context;

/** Stand-in for the push service: resume and pause do nothing. */
public class JPushInterface {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
