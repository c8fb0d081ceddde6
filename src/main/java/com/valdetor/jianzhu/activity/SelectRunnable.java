/*
 * RefreshRunnable's exam-type fetch, posting its result as message 1004.
 */
package com.valdetor.jianzhu.activity;

class SelectRunnable extends RefreshRunnable {

	SelectRunnable(MainSplanActivity activity) {
		super(activity, 1004);
	}
}
