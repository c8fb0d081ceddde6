/*
 * Click handler delegating to navigateByExamType, which the test expects to open a
 * subject-specific screen.
 */
package com.valdetor.jianzhu.activity;

import android.view.View;

class ModifyTypeClick implements View.OnClickListener {

	private final MainSplanActivity activity;

	ModifyTypeClick(MainSplanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.navigateByExamType();
	}
}
