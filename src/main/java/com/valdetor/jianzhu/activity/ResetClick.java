/*
 * Click handler that queues the activity's selectRunnable on the shared pool, fetching exam types
 * again as message 1004.
 */
package com.valdetor.jianzhu.activity;

import android.view.View;

import util.TaskExecutor;

class ResetClick implements View.OnClickListener {

	private final MainSplanActivity activity;

	ResetClick(MainSplanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		TaskExecutor.getInstance().execute(activity.selectRunnable);
	}
}
