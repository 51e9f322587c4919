/*
 * Shows a dialog that lists print template styles for one document type and saves the style the
 * user taps. On create it binds the RecyclerView and attaches an empty PrintStyleAdapter. It then
 * picks a source from the saved REMOTE_PRINTER_EQUIPMENT_PRINTTYPE setting: "2" loads through
 * getPrintTemplateByBoyou, and any other value loads through getInfoList. Either response fills
 * the adapter on the main thread, and both requests are tied to the host activity's DESTROY event.
 * A tap returns through printerClicked, which writes the chosen name and code under preference
 * keys selected by type (and by isSend for "8"), tells the host activity to refresh, and closes
 * the dialog.
 */
package com.jalrevo.view.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.PrintStyleAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.PrintStyleBean;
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

import java.util.List;

/**
 * 打印模板
 */
public class PrinterTemplateDialog extends BaseDialog implements PrintStyleAdapter.OnPrinterClickedListener {
    /**
     * PrinterTemplateDialog_ViewBinding sets this during ButterKnife.bind in onCreate, so it is
     * null before that call and after unbind.
     */
    RecyclerView rv_print_style;

    private PrintStyleAdapter adapter;
    private YunBaseActivity activity;
    /**
     * Document type code from "1" to "9". It selects both the template request and the preference
     * keys that printerClicked writes.
     */
    private String type;
    /**
     * Read only when type is "8", where it chooses between the send keys and the requisition keys.
     * Set it before the user can tap a style.
     */
    private boolean isSend;

    /**
     * The activity is the context, the lifecycle source for the requests and, in printerClicked,
     * the NewPrintSetActivity that gets notified.
     */
    public PrinterTemplateDialog(YunBaseActivity activity,String type) {
        super(activity);
        this.activity = activity;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_printer_style);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    private void initViews() {
        // Created with no data. The list stays empty until one of the requests started in initData
        // returns at least one item.
        adapter = new PrintStyleAdapter(activity, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv_print_style.setLayoutManager(layoutManager);
        rv_print_style.setAdapter(adapter);
        adapter.setOnPrinterClickedListener(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    private void initData() {
        // Only the exact stored value "2" selects the Boyou request. Any other stored value, or
        // none, uses getInfoList.
        String printType = SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_PRINTTYPE", "");
        if (printType.equals("2")){
            getPrintTemplateByBoyou(type);
        }else{
            getInfoList(type);
        }
    }

    private void getInfoList(String type) {
        // The request runs on the io scheduler and delivers on the main thread, so adapter.setData
        // touches views only there. It is disposed when the activity reaches DESTROY.
        RetrofitApi.getApi().getInfoList(type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataListBean<PrintStyleBean>>() {
                    @Override
                    public void onSuccess(RootDataListBean<PrintStyleBean> response) {
                        // A null or empty list leaves the adapter untouched, and the user is shown
                        // nothing.
                        if (response != null && response.getData() != null && response.getData().size() > 0) {
                            List<PrintStyleBean> data = response.getData();
                            adapter.setData(data);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // On failure this calls the activity's dismissCustomDialog and shows a
                        // toast. This dialog itself is not dismissed here.
                        ToastUtils.showMessage("获取后台打印模板样式失败");
                        activity.dismissCustomDialog();
                    }
                });
    }

    private void getPrintTemplateByBoyou(String type) {
        // Maps type one to one onto a template code: for example, type "3" gives "zm_3". A type
        // outside "1" to "9" matches no case and keeps the initial value.
        String newTemplts = "";
        switch (type) {
            case "1":
                newTemplts = "zm_1";
                break;
            case "2":
                newTemplts = "zm_2";
                break;
            case "3":
                newTemplts = "zm_3";
                break;
            case "4":
                newTemplts = "zm_4";
                break;
            case "5":
                newTemplts = "zm_5";
                break;
            case "6":
                newTemplts = "zm_6";
                break;
            case "7":
                newTemplts = "zm_7";
                break;
            case "8":
                newTemplts = "zm_8";
                break;
            case "9":
                newTemplts = "zm_9";
                break;
        }
        RetrofitApi.getApi().getPrintTemplateByBoyou(newTemplts).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataListBean<PrintStyleBean>>() {
                    @Override
                    public void onSuccess(RootDataListBean<PrintStyleBean> response) {
                        // Handled the same way as getInfoList: only a non-empty list replaces the
                        // adapter data.
                        if (response != null && response.getData() != null && response.getData().size() > 0) {
                            List<PrintStyleBean> data = response.getData();
                            adapter.setData(data);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        ToastUtils.showMessage("获取后台打印模板样式失败");
                        activity.dismissCustomDialog();
                    }
                });
    }

    public void setIsSend(boolean isSend){
        this.isSend = isSend;
    }

    /**
     * Called by the adapter with the tapped bean. The activity passed to the constructor must be a
     * NewPrintSetActivity, because the cast before dismiss throws ClassCastException otherwise.
     * setPrintStyle runs only after the matching keys are written.
     */
    @Override
    public void printerClicked(PrintStyleBean itemPosition) {
        // Type "4" is checked in its own if, outside the else-if chain below. No branch of that
        // chain matches "4", so only these two keys are written for it.
        if (type.equals("4")){
            SharedPreferencesUtils.put("PrintPageStyle_whole_remote_order_name",itemPosition.getName());
            SharedPreferencesUtils.put("PrintPageStylet_whole_remote_order_code",itemPosition.getCode());
        }
        // Each remaining type writes a name and code pair under its own keys, storing the bean's
        // getName and getCode unchanged.
        if (type.equals("5")){
            SharedPreferencesUtils.put("PrintPageStyle_whole_remote_name",itemPosition.getName());
            SharedPreferencesUtils.put("PrintPageStylet_whole_remote_code",itemPosition.getCode());
        }else if(type.equals("6")){
            SharedPreferencesUtils.put("PrintPageStyle_whole_remote_ref_name",itemPosition.getName());
            SharedPreferencesUtils.put("PrintPageStylet_whole_remote_ref_code",itemPosition.getCode());
        }else if(type.equals("1")){
            SharedPreferencesUtils.put("PrintPageStyle_purchase_remote_order_name",itemPosition.getName());
            SharedPreferencesUtils.put("PrintPageStyle_purchase_remote_order_code",itemPosition.getCode());
        }else if(type.equals("2")){
            SharedPreferencesUtils.put("PrintPageStyle_purchase_remote_name",itemPosition.getName());
            SharedPreferencesUtils.put("PrintPageStyle_purchase_remote_code",itemPosition.getCode());
        }else if(type.equals("3")){
            SharedPreferencesUtils.put("PrintPageStyle_purchase_remote_ref_name",itemPosition.getName());
            SharedPreferencesUtils.put("PrintPageStyle_purchase_remote_ref_code",itemPosition.getCode());
        }else if(type.equals("9")){
            SharedPreferencesUtils.put("PrintPageStyle_stock_remote_name",itemPosition.getName());
            SharedPreferencesUtils.put("PrintPageStyle_stock_remote_code",itemPosition.getCode());
        }else if(type.equals("7")){
            SharedPreferencesUtils.put("PrintPageStyle_apply_remote_name",itemPosition.getName());
            SharedPreferencesUtils.put("PrintPageStyle_apply_remote_code",itemPosition.getCode());
        }else if(type.equals("8")){
            // For type "8", isSend picks the key pair: true stores the send style and false stores
            // the requisition style.
            if (isSend){
                SharedPreferencesUtils.put("PrintPageStyle_send_remote_name",itemPosition.getName());
                SharedPreferencesUtils.put("PrintPageStyle_send_remote_code",itemPosition.getCode());
            }else{
                SharedPreferencesUtils.put("PrintPageStyle_requisition_remote_name",itemPosition.getName());
                SharedPreferencesUtils.put("PrintPageStyle_requisition_remote_code",itemPosition.getCode());
            }
        }

        ((NewPrintSetActivity) activity).setPrintStyle();
        dismiss();
    }
}
