/*
 * Runs a LoginCheckTask for the stored account directly on the calling pool thread.
 */
package com.valdetor.jianzhu.activity;

class LoginRunnable implements Runnable {

	private final LoginActivity activity;

	LoginRunnable(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.new LoginCheckTask(activity.account).run();
	}
}
