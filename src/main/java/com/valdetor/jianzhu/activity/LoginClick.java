/*
 * Checks the trimmed account and the password, which is kept as typed; if either is empty, it
 * toasts and stops. Otherwise it stores both on the activity before login starts, because the
 * later callback and runnable read them from there.
 */
package com.valdetor.jianzhu.activity;

import android.view.View;

class LoginClick implements View.OnClickListener {

	private final LoginActivity activity;

	LoginClick(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String account = activity.usernameEdit.getText().toString().trim();
		String password = activity.passwordEdit.getText().toString();
		if(account.length() == 0 || password.length() == 0){
			activity.showToast("账号和密码不能为空");
			return;
		}
		activity.account = account;
		activity.password = password;
		activity.showLoading();
		activity.login();
	}
}
