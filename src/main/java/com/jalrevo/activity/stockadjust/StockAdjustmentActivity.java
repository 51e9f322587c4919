/*
 * Lets the user pick one of four kinds of stock adjustment and opens either the pending bills of
 * that kind or a blank new bill. Each tap first checks the network. It then asks the server for
 * bills of one type code, scoped to the current store, and shows a loading dialog until the answer
 * comes back. A non-empty result is stored in IntentLargeDataUtil and the not-yet-reviewed list
 * screen is opened for that type. Any other outcome, including a failed request, opens the blank
 * editor for that type instead.
 */
package com.jalrevo.activity.stockadjust;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.StockAdjustRootBean;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.util.IntentLargeDataUtil;
import com.jalrevo.util.NetworkUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StockAdjustmentActivity extends YunBaseActivity {
    /**
     * What this screen hands over through IntentLargeDataUtil, which holds it only weakly: kept
     * here so that it is still there when the next screen reads it.
     */
    private Object handedOver;

    /**
     * Starts the screen with no extras, so nothing has to be prepared before the call.
     */
    public static void startCurrActivity(YunBaseActivity activity) {
        activity.startActivity(new Intent(activity,StockAdjustmentActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_stock_adjustment);
        ButterKnife.bind(this);


    }


    /**
     * Routes each button to a type code: adjustment bill "3", requisition "2", other "4". These
     * all go through the shared bill path. The break button uses its own path with the fixed code
     * "1", and the back icon only finishes.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_stock_adjustment_bill:
                clickStockAdjustmentBill("3");
                break;
            case R.id.tv_stock_adjustment_break:
                clickStockAdjustmentBreak();
                break;
            case R.id.tv_stock_adjustment_requisition:
                clickStockAdjustmentBill("2");
                break;
            case R.id.tv_stock_adjustment_other:
                clickStockAdjustmentBill("4");
                break;
        }
    }

    private void clickStockAdjustmentRequisition() {

        if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage(UIUtils.getString(R.string.network_is_error));
            return;
        }

        getNotCheckBreak();
    }

    private void clickStockAdjustmentBreak() {

        if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage(UIUtils.getString(R.string.network_is_error));
            return;
        }

        getNotCheckBreak();
    }

    /**
     * Without a network a toast is shown and no dialog or request is started, so the user stays on
     * this screen.
     */
    private void clickStockAdjustmentBill(String billtype) {

        if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage(UIUtils.getString(R.string.network_is_error));
            return;
        }

        getNotCheckBills(billtype);

    }
    /**
     * Sends the query on the IO scheduler and handles the result on the main thread.
     * bindUntilEvent(DESTROY) drops the callbacks once the activity is destroyed, so they never
     * touch a dead screen.
     */
    private void getNotCheckBills(final String billType){
        showCustomDialog("查询未审核单据中...");
        SharedPreferencesUtil.getString("MACHNO", "");
        RetrofitApi.getApi().queryStockAdjustBills("0", "2", billType,getBSid()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<StockAdjustRootBean>() {
                    @Override
                    public void onSuccess(StockAdjustRootBean rootBean) {
                        dismissCustomDialog();
                        // Only a non-null body with retcode 0 and at least one row leads to the
                        // pending list. A null body, a non-zero retcode, a null or empty list, and
                        // onFailure all fall through to openNewBill, so the user can still start a
                        // bill when the lookup fails.
                        if (rootBean != null) {
                            if (rootBean.getRetcode() == 0) {
                                if (rootBean.getData() != null && rootBean.getData().getData() != null && rootBean.getData().getData().size() > 0) {


                                    //保存查询的列表数据到大数据工具类中
                                    IntentLargeDataUtil.getInstance().saveData(handedOver = rootBean.getData().getData());

                                    //跳转活动
                                    StockAdjustNotCheckActivity.startCurrActivity(StockAdjustmentActivity.this, billType);

                                } else {

                                    //没有数据则新增一条单据
                                    openNewBill(billType);

                                }
                            } else {
                                openNewBill(billType);
                            }
                        } else {
                            openNewBill(billType);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                        dismissCustomDialog();

                        openNewBill(billType);

                    }
                });
    }

    /**
     * Same flow as getNotCheckBills, but the type code is fixed at "1", the pending list is opened
     * with "1", and every fallback opens the break editor.
     */
    private void getNotCheckBreak(){
        showCustomDialog("查询未审核单据中...");
        SharedPreferencesUtil.getString("MACHNO", "");
        RetrofitApi.getApi().queryStockAdjustBills("0", "2", "1",getBSid()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<StockAdjustRootBean>() {
                    @Override
                    public void onSuccess(StockAdjustRootBean rootBean) {
                        dismissCustomDialog();
                        if (rootBean != null) {
                            if (rootBean.getRetcode() == 0) {
                                if (rootBean.getData() != null && rootBean.getData().getData() != null && rootBean.getData().getData().size() > 0) {


                                    //保存查询的列表数据到大数据工具类中
                                    IntentLargeDataUtil.getInstance().saveData(handedOver = rootBean.getData().getData());

                                    //跳转活动
                                    StockAdjustNotCheckActivity.startCurrActivity(StockAdjustmentActivity.this, "1");

                                } else {

                                    //没有数据则新增一条单据
                                    openNewBreak();

                                }
                            } else {
                                openNewBreak();
                            }
                        } else {
                            openNewBreak();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                        dismissCustomDialog();

                        openNewBreak();

                    }
                });
    }

    /**
     * An empty store id is returned for the head store and the current store's sid otherwise. The
     * result is passed straight into queryStockAdjustBills as its last argument.
     */
    private String getBSid()
    {
            String bsid = "";
            if (ToolsUtils.isHeadStore()) {
                bsid = "";
            } else {
                bsid = SpHelpUtils.getCurrentStoreSid();
            }
            return bsid;
    }

    /**
     * Maps "3" to the update editor, "2" to the requisition editor and "4" to the other-adjustment
     * editor, each opened with null, meaning a new bill. Any other code opens nothing.
     */
    private void openNewBill(String type){

        if (type=="3"){

            StockAdjustUpdateActivity.startCurrActivity(this,null);

        }else if (type=="2"){

            //移库
            StockAdjustRequisitionActivity.startCurrActivity(this,null);

        }else if (type=="4"){

            StockAdjustOtherActivity.startCurrActivity(this,null);

        }
    }

    /**
     * Opens the break editor with null, so it starts from an empty bill.
     */
    private void openNewBreak(){
        StockAdjustBreakActivity.startCurrActivity(this,null);
    }

}
