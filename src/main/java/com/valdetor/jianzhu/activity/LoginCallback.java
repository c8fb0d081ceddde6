/*
 * Handles the body of the login request on the main thread. A null body or unparsable JSON posts
 * the network-error message. A record whose password field equals the typed password queues
 * loginRunnable on the pool. Anything else, including a missing password field, hides loading and
 * shows a toast.
 */
package com.valdetor.jianzhu.activity;

import org.json.JSONException;
import org.json.JSONObject;

import http.HttpHelper;
import util.TaskExecutor;

/** A matching password goes on to the subject check. */
class LoginCallback implements HttpHelper.Callback {

	private final LoginActivity activity;

	LoginCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String body) {
		if(body == null){
			activity.sendMessage(LoginActivity.MSG_NETWORK_ERROR);
			return;
		}
		try {
			JSONObject record = new JSONObject(body);
			if(activity.password.equals(record.optString("password", null))){
				TaskExecutor.getInstance().execute(activity.loginRunnable);
			}else{
				activity.hideLoading();
				activity.showToast("账号或密码错误");
			}
		} catch (JSONException e) {
			activity.sendMessage(LoginActivity.MSG_NETWORK_ERROR);
		}
	}
}
