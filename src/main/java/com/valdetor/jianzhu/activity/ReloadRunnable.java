/*
 * Background task that loads the courses of the exam type currently marked selected. With no type
 * selected, it posts an empty list without calling the server.
 */
package com.valdetor.jianzhu.activity;

import java.util.ArrayList;
import java.util.List;

import com.valdetor.jianzhu.model.ContentItem;
import com.valdetor.jianzhu.model.ExamType;
import com.valdetor.jianzhu.net.ApiClient;

import util.NetworkUtils;

/** Fetches the selected type's courses (6); no network sends 7, no answer 53. */
class ReloadRunnable implements Runnable {

	private final MainSplanActivity activity;

	ReloadRunnable(MainSplanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if(!NetworkUtils.isNetworkAvailable(activity)){
			activity.handler.sendEmptyMessage(7);
			return;
		}
		ExamType selected = selectedType(activity.examTypes);
		List<ContentItem> items = selected == null ? new ArrayList<ContentItem>()
				: ApiClient.getInstance().getContents(selected.getId());
		if(items == null){
			activity.handler.sendEmptyMessage(53);
		}else{
			activity.handler.obtainMessage(6, items).sendToTarget();
		}
	}

	/**
	 * Returns the first type whose flag is 1, or null for a null list or when none is flagged; if
	 * several are flagged, the earliest one wins.
	 */
	static ExamType selectedType(List<ExamType> types) {
		if(types != null){
			for(ExamType type : types){
				if(type.getSelected() == 1){
					return type;
				}
			}
		}
		return null;
	}
}
