/*
 * Background task that fetches exam types using the saved subject info id, which is index 1 of
 * getSubject. It posts the list to the activity's handler under a message code chosen at
 * construction, so SelectRunnable can reuse the fetch. An empty list counts as a result; only a
 * null list means failure.
 */
package com.valdetor.jianzhu.activity;

import java.util.List;

import com.valdetor.jianzhu.model.ExamType;
import com.valdetor.jianzhu.net.ApiClient;

import preferences.AppPreferences;
import util.NetworkUtils;

/** Fetches the exam types (1003); no network or no answer sends 7. */
class RefreshRunnable implements Runnable {

	private final MainSplanActivity activity;
	private final int what;

	RefreshRunnable(MainSplanActivity activity) {
		this(activity, 1003);
	}

	RefreshRunnable(MainSplanActivity activity, int what) {
		this.activity = activity;
		this.what = what;
	}

	@Override
	public void run() {
		List<ExamType> types = null;
		if(NetworkUtils.isNetworkAvailable(activity)){
			types = ApiClient.getInstance().getExamTypes(AppPreferences.getInstance().getSubject(activity)[1]);
		}
		if(types == null){
			activity.handler.sendEmptyMessage(7);
		}else{
			activity.handler.obtainMessage(what, types).sendToTarget();
		}
	}
}
