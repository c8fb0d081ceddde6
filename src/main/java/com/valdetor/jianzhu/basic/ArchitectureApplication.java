/*
 * Application class that keeps a static reference to itself, set in onCreate, and a list of
 * activities registered through addActivity. exitAll finishes each registered activity and then
 * empties the list, so it holds none afterward.
 */
package com.valdetor.jianzhu.basic;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class ArchitectureApplication extends Application {

	private static ArchitectureApplication instance;
	private final List<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static ArchitectureApplication getInstance() {
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void exitAll() {
		for(Activity activity : activities){
			activity.finish();
		}
		activities.clear();
	}
}
