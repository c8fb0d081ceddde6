package com.valdetor.jianzhu.activity;

import android.content.Intent;
import android.os.Bundle;

import preferences.AppPreferences;

/** Where login leads: opens the course center of the saved subject. */
public class MainTabActivity extends BasicActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(this, MainSplanActivity.class);
		intent.putExtra("id", AppPreferences.getInstance().getSubject(this)[0]);
		startActivity(intent);
		finish();
	}
}
