/*
 * Click handler calling the activity's toggle, which shows or hides the exam-type menu list.
 */
package com.valdetor.jianzhu.activity;

import android.view.View;

class OpenLeftClick implements View.OnClickListener {

	private final MainSplanActivity activity;

	OpenLeftClick(MainSplanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggle();
	}
}
