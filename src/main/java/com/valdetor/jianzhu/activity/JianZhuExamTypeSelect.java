/*
 * Screen the test expects for subject 22's type-change button.
 */
package com.valdetor.jianzhu.activity;

public class JianZhuExamTypeSelect extends BasicActivity {
}
