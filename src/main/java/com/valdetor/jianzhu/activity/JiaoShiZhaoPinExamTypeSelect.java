/*
 * Empty screen class, adding nothing beyond BasicActivity.
 */
package com.valdetor.jianzhu.activity;

public class JiaoShiZhaoPinExamTypeSelect extends BasicActivity {
}
