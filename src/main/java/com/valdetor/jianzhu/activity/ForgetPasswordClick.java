/*
 * Reuses RegisterClick's browser opening, aimed at the server's forget-password page instead.
 */
package com.valdetor.jianzhu.activity;

import android.content.Context;

import com.valdetor.jianzhu.net.ApiUrlBuilder;

class ForgetPasswordClick extends RegisterClick {

	ForgetPasswordClick(Context context) {
		super(context, new ApiUrlBuilder().buildForgetPasswordUrl());
	}
}
