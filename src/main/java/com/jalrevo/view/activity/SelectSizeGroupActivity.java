/*
 * Declares an activity with no behaviour beyond what YunBaseActivity provides.
 */
package com.jalrevo.view.activity;

import com.jalrevo.base.YunBaseActivity;

public class SelectSizeGroupActivity extends YunBaseActivity {


}
