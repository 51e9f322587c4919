/*
 * Declares an activity type with no behaviour beyond YunBaseActivity.
 */
package com.jalrevo.retail.acivity;

import com.jalrevo.base.YunBaseActivity;

public class NewRetailBillActivity extends YunBaseActivity {

}
