package com.avos.avoscloud;

import android.content.Context;

/** Stand-in for the analytics service: resume and pause do nothing. */
public class AVAnalytics {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
