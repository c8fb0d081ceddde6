/*
 * Exam type with a fixed id and name and a mutable selected flag. Callers treat only 1 as selected
 * and any other value as not selected.
 */
package com.valdetor.jianzhu.model;

public class ExamType {

	private final String id;
	private final String name;
	private int selected;

	public ExamType(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getSelected() {
		return selected;
	}

	public void setSelected(int selected) {
		this.selected = selected;
	}
}
