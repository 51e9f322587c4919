/*
 * Sets the item_intput_batch layout as this screen's content and then has ButterKnife bind views
 * on it; the binding has to come after setContentView, because the views are only found once the
 * layout is inflated.
 */
package com.jalrevo.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;

public class FindViewByIdActivity extends YunBaseActivity{


    private static final String TAG = "FindViewByIdActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_intput_batch);
        ButterKnife.bind(this);
    }

    private void checkBill(String orderSheet){

    }

    private void updateBills(){

    }

    private void checkBills(String index,String total){

    }

    private void save(){

    }
}
