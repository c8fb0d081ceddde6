/*
 * Screen the test expects for subject 48's type-change button.
 */
package com.valdetor.jianzhu.activity;

public class JiaoShiKaoShiExamTypeSelect extends BasicActivity {
}
