package com.avos.avoscloud;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the cloud storage: saving logs the object, tag AVObject. */
public class AVObject {

	private final String className;
	private final Map<String, Object> fields = new LinkedHashMap<String, Object>();

	public AVObject(String className) {
		this.className = className;
	}

	public void put(String key, Object value) {
		fields.put(key, value);
	}

	public void saveInBackground() {
		Log.i("AVObject", className + " " + fields);
	}
}
