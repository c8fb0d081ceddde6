/*
 * Empty model class with no fields or behavior.
 */
package com.valdetor.jianzhu.model;

public class QuestionItem {
}
