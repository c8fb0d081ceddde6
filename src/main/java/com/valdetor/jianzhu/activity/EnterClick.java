/*
 * Click handler that starts MainTabActivity from the held context, with no extras and no check of
 * login state.
 */
package com.valdetor.jianzhu.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

class EnterClick implements View.OnClickListener {

	private final Context context;

	EnterClick(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		context.startActivity(new Intent(context, MainTabActivity.class));
	}
}
