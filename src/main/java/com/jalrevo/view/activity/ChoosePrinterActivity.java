/*
 * Shows the account's cloud printers, lets the user pick one and sends a test print to it.
 * getPrinterList loads the list, runs in onCreate and again on every onResume, and marks as
 * checked the entry whose code matches the code saved in SharedPreferences before handing the list
 * to the adapter. Tapping an entry calls printerClicked, which saves that printer's name, address,
 * code, status and print type under fixed keys. The test print action and the next list refresh
 * read those keys back, so the preferences are the shared state linking selection, highlight and
 * test print.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.PrintListAdapterV2;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.YunPrinterBean;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 选择打印机
 */
public class ChoosePrinterActivity extends YunBaseActivity implements PrintListAdapterV2.OnPrinterClickedListener {


    /**
     * These fields are package-private and unannotated because ChoosePrinterActivity_ViewBinding,
     * in the same package, assigns them when ButterKnife.bind runs; they are null before that and
     * after unbind.
     */
    TextView titleTextView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;
    ImageView backImageView;
    RecyclerView rv_print_list;
    Button bt_add_print;

    private PrintListAdapterV2 adapter;
    /**
     * Last printer tapped in the list; printerClicked sets it and reads its values into the saved
     * preferences.
     */
    YunPrinterBean printerBean;

    /**
     * No extras are passed, since all selection state lives in SharedPreferences.
     */
    public static void startActivity(YunBaseActivity activity) {
        Intent intent = new Intent(activity, ChoosePrinterActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_printer);
        // bind must come after setContentView because the binding searches the window's views;
        // initViews then relies on the bound fields being non-null.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    private void initViews() {
        titleTextView.setText("打印机选择");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.VISIBLE);
        rightFunction2TextView.setText("测试打印");
        rightFunction2TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //测试打印
                String pono = SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_ADDR", "");
                String code = SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_CODE", "");
                String printtype = SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_PRINTTYPE", "");
                // An empty saved address means no printer has been chosen yet, so no request is
                // sent; the code and print type are not checked.
                if(StringUtils.isEmpty(pono)){
                    ToastUtils.showMessage("请先选择打印机");
                    return;
                }
                PrintTest(pono, code, printtype);
            }
        });
        // The adapter starts with no data; setData in getPrinterList fills it once the request
        // succeeds.
        adapter = new PrintListAdapterV2(this, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_print_list.setLayoutManager(linearLayoutManager);
        rv_print_list.setAdapter(adapter);
        adapter.setOnPrinterClickedListener(this);
    }

    private void initData() {
        getPrinterList();
    }

    /**
     * 云打印机列表
     */
    private void getPrinterList() {
        // The progress dialog is closed in both onSuccess and onFailure.
        showCustomDialog();
        RetrofitApi.getApi().getPrintListV1()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<RootDataListBean<YunPrinterBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataListBean<YunPrinterBean>>() {
                    @Override
                    public void onSuccess(RootDataListBean<YunPrinterBean> response) {
                        dismissCustomDialog();
                        // On a null or empty response the adapter is left unchanged, so the list
                        // keeps whatever it last showed.
                        if (response != null && response.getData() != null && response.getData().size() > 0) {
                            if (response.getData().size() > 0) {

                                for (YunPrinterBean bean : response.getData()) {
                                    // A printer is checked only when its code equals the saved
                                    // code; with saved code "X" and printers coded "A" and "X",
                                    // only the second is checked.
                                    String code = SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_CODE", "");
                                    if (bean.getCode().equals(code)) {
                                        bean.setCheck(true);
                                    } else {
                                        bean.setCheck(false);
                                    }
                                }

                                adapter.setData(response.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取云打印机失败");
                        dismissCustomDialog();
                    }
                });
    }

    private void PrintTaskBoyou() {
        String tranno = "";
        String no = "";
        String repno = "";
        String pageId = "";
        RetrofitApi.getApi().PrintTaskBoyou(tranno, no, repno, pageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<RootDataBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean>() {
                    @Override
                    public void onSuccess(RootDataBean response) {
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("打印机失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * 打印测试
     */
    private void PrintTest(String pono, String code, String printtype) {
        // The API receives the arguments in the order address, print type, code; the server's
        // reply message is shown exactly as given.
        RetrofitApi.getApi().PrintTest(pono, printtype, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<RootDataBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean>() {
                    @Override
                    public void onSuccess(RootDataBean response) {
                        if (response != null) {
                            ToastUtils.showMessage(response.getRetmsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("打印失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * 监听回退按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed on its down event and finishes the activity; any other key, or the back
        // key's up event, goes to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    finish();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Dispatch target for the two views that the binding class wires up; other ids are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.bt_add_print:
                // Opens the add-printer screen with null; when the user returns here, onResume
                // reloads the list so a newly added printer appears.
                SavePrinterActivity.startActivity(this,null);
                break;
        }
    }

    @Override
    public void printerClicked(YunPrinterBean printerBean) {
        // The five values saved below are what the test print action and the next getPrinterList
        // call read back.
        this.printerBean=printerBean;
        //选中云打印机
        SharedPreferencesUtil.putString(" REMOTE_PRINTER_EQUIPMENT_NAME", printerBean.getName());
        SharedPreferencesUtil.putString("REMOTE_PRINTER_EQUIPMENT_ADDR", this.printerBean.getPono());
        SharedPreferencesUtil.putString("REMOTE_PRINTER_EQUIPMENT_CODE", this.printerBean.getCode());
        SharedPreferencesUtil.putString("REMOTE_PRINTER_EQUIPMENT_STATE", this.printerBean.getStatus_msg());
        SharedPreferencesUtil.putString("REMOTE_PRINTER_EQUIPMENT_PRINTTYPE",this.printerBean.getPrinttype());
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up printers added or changed on another screen; on first
        // start this runs right after the load in onCreate.
        getPrinterList();
    }
}
