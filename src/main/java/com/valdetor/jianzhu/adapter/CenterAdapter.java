/*
 * List adapter for courses. Each row is built in code as a horizontal pair of a 160 by 120 image
 * and a title, and rows are reused through convertView. Pictures load through the ImageLoader
 * given to setImageOptions, which must be called before any row is drawn. Each picture's URL is
 * HOST, read at bind time, plus the item's image path.
 */
package com.valdetor.jianzhu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdetor.jianzhu.model.ContentItem;
import com.valdetor.jianzhu.net.ApiUrlBuilder;

import image.DisplayOptions;
import image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CenterAdapter extends ArrayAdapter<ContentItem> {

	private DisplayOptions options;
	private ImageLoader imageLoader;

	public CenterAdapter(Context context, List<ContentItem> items) {
		// Starts from a private empty list, so clear in setData never empties the caller's list.
		super(context, 0, new ArrayList<ContentItem>());
		setData(items);
	}

	public void setData(List<ContentItem> items) {
		clear();
		if(items != null){
			addAll(items);
		}
	}

	public void setImageOptions(DisplayOptions options, ImageLoader imageLoader) {
		this.options = options;
		this.imageLoader = imageLoader;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = (LinearLayout) convertView;
		if(row == null){
			row = new LinearLayout(getContext());
			// Child order matters: getView reads the image at index 0 and the title at index 1.
			row.addView(new ImageView(getContext()), 160, 120);
			row.addView(new TextView(getContext()));
		}
		imageLoader.displayImage(ApiUrlBuilder.HOST + getItem(position).image, (ImageView) row.getChildAt(0), options);
		((TextView) row.getChildAt(1)).setText(getItem(position).title);
		return row;
	}
}
