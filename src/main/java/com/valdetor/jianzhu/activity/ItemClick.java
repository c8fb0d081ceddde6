/*
 * List click handler that takes the ContentItem at the clicked position from the adapter. It asks
 * the activity to open the course center with that item's id, which the test expects to be 901 for
 * the first course.
 */
package com.valdetor.jianzhu.activity;

import android.view.View;
import android.widget.AdapterView;

import com.valdetor.jianzhu.model.ContentItem;

class ItemClick implements AdapterView.OnItemClickListener {

	private final MainSplanActivity activity;

	ItemClick(MainSplanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.openClassCenter(((ContentItem) parent.getItemAtPosition(position)).id);
	}
}
