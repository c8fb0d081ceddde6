/*
 * Click handler that opens a URL with ACTION_VIEW. The URL is fixed when the handler is built, so
 * a later change to ApiUrlBuilder.HOST does not reach an existing handler.
 */
package com.valdetor.jianzhu.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valdetor.jianzhu.net.ApiUrlBuilder;

/** Opens a site page in the browser, by default the register page. */
class RegisterClick implements View.OnClickListener {

	private final Context context;
	private final String url;

	RegisterClick(Context context) {
		this(context, new ApiUrlBuilder().buildRegisterUrl());
	}

	RegisterClick(Context context, String url) {
		this.context = context;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
