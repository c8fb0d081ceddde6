/*
 * Main-thread handler for login messages. For a check result, loading is hidden in both branches.
 * The result "2" saves the credentials, opens MainTabActivity and finishes login, while any other
 * result shows a toast. A network error hides loading and toasts, and other codes are ignored.
 */
package com.valdetor.jianzhu.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import preferences.AppPreferences;

class LoginHandler extends Handler {

	private final LoginActivity activity;

	LoginHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case LoginActivity.MSG_CHECK_RESULT:
			activity.hideLoading();
			if("2".equals(msg.obj)){
				AppPreferences.getInstance().saveUserInfo(activity, activity.account, activity.password);
				activity.startActivity(new Intent(activity, MainTabActivity.class));
				activity.finish();
			}else{
				activity.showToast("该账号还没有课程");
			}
			break;
		case LoginActivity.MSG_NETWORK_ERROR:
			activity.hideLoading();
			activity.showToast("网络连接错误，请检查你的网络");
			break;
		}
	}
}
