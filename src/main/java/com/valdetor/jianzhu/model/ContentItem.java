package com.valdetor.jianzhu.model;

/** A course; image is its picture's path on the server. */
public class ContentItem {

	public final String id;
	public final String title;
	public final String image;

	public ContentItem(String id, String title, String image) {
		this.id = id;
		this.title = title;
		this.image = image;
	}
}
