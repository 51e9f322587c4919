/*
 * Lets the user pick a cloud printer from a list and saves it as printer one or printer two in
 * shared preferences, depending on the type given to the constructor. onCreate sets the layout and
 * binds the views, then sets up the RecyclerView with a PrintListAdapter that reports taps back to
 * printerClicked. The list is filled only when a caller invokes getPrinterList, which fetches on
 * an io thread and delivers results on the main thread. After a choice the dialog closes and asks
 * the activity, which must be a NewPrintSetActivity, to refresh the printer name.
 */
package com.jalrevo.view.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.PrintListAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.YunPrinterBean;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.activity.NewPrintSetActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChooseRemotePrinterDialog extends BaseDialog implements PrintListAdapter.OnPrinterClickedListener {


  /**
   * Assigned by ChooseRemotePrinterDialog_ViewBinding during ButterKnife.bind, so it is null until
   * onCreate has run.
   */
  RecyclerView rv_print_list;

  /**
   * If the value is neither "1" nor "2", printerClicked saves nothing but still closes the dialog.
   */
  private String type = "1";// 1 为打印机一  2为打印机二

  /**
   * Supplies the loading indicator, the lifecycle binding for the request and the adapter context.
   */
  private YunBaseActivity activity;
  private PrintListAdapter adapter;
  YunPrinterBean printerBean;

  public ChooseRemotePrinterDialog(YunBaseActivity activity, String type) {
    super(activity);
    this.activity = activity;
    this.type = type;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_choose_remote_printer);
    // Binding must come before initViews, which uses rv_print_list.
    ButterKnife.bind(this);
    initViews();
    initData();

  }

  private void initViews() {
    // The adapter starts with no data, so rows appear only after getPrinterList succeeds.
    adapter = new PrintListAdapter(activity, null);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    rv_print_list.setLayoutManager(linearLayoutManager);
    rv_print_list.setAdapter(adapter);
    adapter.setOnPrinterClickedListener(this);
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {

    }
  }

  private void initData() {
  }

  /**
   * 获取打印机列表
   */
  public void getPrinterList() {
    // The loading indicator is shown before the request, and both result callbacks hide it again.
    activity.showCustomDialog();
    // The request always passes "1", whatever type this dialog was built with.
    RetrofitApi.getApi().getPrintList("1")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new YunObserver<RootDataListBean<YunPrinterBean>>() {
          @Override
          public void onSuccess(RootDataListBean<YunPrinterBean> response) {
            activity.dismissCustomDialog();
            // A null or empty result leaves the adapter's current rows as they are rather than
            // clearing them.
            if (response != null && response.getData() != null && response.getData().size() > 0) {
              adapter.setData(response.getData());
            }
          }

          @Override
          public void onFailure(Throwable serverExp) {
            activity.dismissCustomDialog();
            ToastUtils.showMessage("获取云打印机失败");

            activity.dismissCustomDialog();
          }
        });
  }


  /**
   * 打印机选择
   */
  @Override
  public void printerClicked(YunPrinterBean printerBean) {
    this.printerBean = printerBean;
    // Both branches write the same five printer values; type "2" uses the _V2 keys. Both also set
    // MACH_TYPE and PRINT_TICKET_WAY, the latter through a different preferences helper.
    if (type.equals("1")) {
      SharedPreferencesUtil.putString(" REMOTE_PRINTER_EQUIPMENT_NAME", printerBean.getName());
      SharedPreferencesUtil.putString("REMOTE_PRINTER_EQUIPMENT_ADDR", printerBean.getPono());
      SharedPreferencesUtil.putString("REMOTE_PRINTER_EQUIPMENT_CODE", printerBean.getCode());
      SharedPreferencesUtil.putString("REMOTE_PRINTER_EQUIPMENT_STATE", printerBean.getStatus_msg());
      SharedPreferencesUtil.putString("REMOTE_PRINTER_EQUIPMENT_PRINTTYPE", printerBean.getPrinttype());
      SharedPreferencesUtil.putString("MACH_TYPE", "Y_M_Y");
      SharedPreferencesUtils.put("PRINT_TICKET_WAY", 5);
    } else if (type.equals("2")) {
      SharedPreferencesUtil.putString(" REMOTE_PRINTER_EQUIPMENT_NAME_V2", printerBean.getName());
      SharedPreferencesUtil.putString("REMOTE_PRINTER_EQUIPMENT_ADDR_V2", printerBean.getPono());
      SharedPreferencesUtil.putString("REMOTE_PRINTER_EQUIPMENT_CODE_V2", printerBean.getCode());
      SharedPreferencesUtil.putString("REMOTE_PRINTER_EQUIPMENT_STATE_V2", printerBean.getStatus_msg());
      SharedPreferencesUtil.putString("REMOTE_PRINTER_EQUIPMENT_PRINTTYPE_V2", printerBean.getPrinttype());
      SharedPreferencesUtil.putString("MACH_TYPE", "Y_M_Y");
      SharedPreferencesUtils.put("PRINT_TICKET_WAY", 5);
    }
    // The dialog is dismissed before the activity is told. The cast throws if the activity is not
    // a NewPrintSetActivity.
    dismiss();
    ((NewPrintSetActivity) activity).setPrintMachineName();

  }
}
