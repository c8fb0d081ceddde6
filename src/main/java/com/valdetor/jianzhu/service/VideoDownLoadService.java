/*
 * Service stub whose onBind returns null, so clients that bind get no binder.
 */
package com.valdetor.jianzhu.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class VideoDownLoadService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
