/*
 * Click handler that finds the exam type whose selected flag is 1 and builds that type's live URL.
 * It hands the URL to the activity's video opener under the key "url". With no type list, or no
 * type selected, the click does nothing.
 */
package com.valdetor.jianzhu.activity;

import android.os.Bundle;
import android.view.View;

import com.valdetor.jianzhu.model.ExamType;
import com.valdetor.jianzhu.net.ApiUrlBuilder;

/** Opens the selected type's live class, once the types have loaded. */
class AddLiveClick implements View.OnClickListener {

	private final MainSplanActivity activity;

	AddLiveClick(MainSplanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ExamType selected = ReloadRunnable.selectedType(activity.examTypes);
		if(selected != null){
			Bundle bundle = new Bundle();
			bundle.putString("url", new ApiUrlBuilder().buildLiveUrl(selected.getId()));
			activity.openVideoPlay(bundle);
		}
	}
}
