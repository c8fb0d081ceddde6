/*
 * Screen the test expects a course click to start, carrying "classId".
 */
package com.valdetor.jianzhu.activity;

public class ClassCenterVideoPlayActivity extends BasicActivity {
}
