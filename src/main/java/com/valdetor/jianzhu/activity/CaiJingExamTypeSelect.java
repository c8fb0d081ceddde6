/*
 * Empty screen class, adding nothing beyond BasicActivity.
 */
package com.valdetor.jianzhu.activity;

public class CaiJingExamTypeSelect extends BasicActivity {
}
