/*
 * Screen the test expects the live button to start, carrying "url".
 */
package com.valdetor.jianzhu.activity;

public class VideoPlayActivity extends BasicActivity {
}
