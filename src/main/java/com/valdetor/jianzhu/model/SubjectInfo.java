/*
 * Immutable id and name pair, built by ApiClient from subject-info JSON.
 */
package com.valdetor.jianzhu.model;

public class SubjectInfo {

	private final String id;
	private final String name;

	public SubjectInfo(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
