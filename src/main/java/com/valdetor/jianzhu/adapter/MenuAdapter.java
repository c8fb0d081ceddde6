/*
 * List adapter for exam types where selection lives in each ExamType's flag rather than in the
 * adapter. setSelectedPosition rewrites every flag, so exactly one row is 1, or none for an
 * out-of-range position, and then redraws.
 */
package com.valdetor.jianzhu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valdetor.jianzhu.activity.MainSplanActivity;
import com.valdetor.jianzhu.model.ExamType;

import java.util.List;

/** The selected exam type is yellow; a row click selects its type. */
public class MenuAdapter extends ArrayAdapter<ExamType> {

	public MenuAdapter(Context context, List<ExamType> types) {
		super(context, 0, types);
	}

	public void setData(List<ExamType> types) {
		clear();
		if(types != null){
			addAll(types);
		}
	}

	public void setSelectedPosition(int position) {
		for(int i = 0; i < getCount(); i++){
			getItem(i).setSelected(i == position ? 1 : 0);
		}
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TextView row = convertView == null ? new TextView(getContext()) : (TextView) convertView;
		row.setPadding(24, 24, 24, 24);
		row.setText(getItem(position).getName());
		row.setTextColor(getItem(position).getSelected() == 1 ? Color.YELLOW : Color.WHITE);
		// Casts the adapter's context, so the adapter must be built with a MainSplanActivity. The
		// listener is set on every bind because a recycled row may now stand at another position.
		row.setOnClickListener(v -> ((MainSplanActivity) getContext()).selectExamType(position));
		return row;
	}
}
