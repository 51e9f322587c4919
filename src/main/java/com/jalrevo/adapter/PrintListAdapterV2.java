/*
 * Shows printers as selectable rows from item_yun_print_set, with a brand label and edit and
 * delete icons chosen by print type. Tapping a row makes it the only checked printer and notifies
 * the listener. The edit icon opens SavePrinterActivity for the bean, and the delete icon asks the
 * server to unbind the printer through PrintTaskBoyou. The check flags are stored on the beans in
 * the shared list, so the selection survives rebinding and callers can read it through getList.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.YunPrinterBean;
import com.jalrevo.holder.PrinterViewHolderV2;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.activity.SavePrinterActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PrintListAdapterV2 extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<YunPrinterBean> list;

    private OnPrinterClickedListener mOnPrinterClickedListener;

    public PrintListAdapterV2(YunBaseActivity activity, List<YunPrinterBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PrinterViewHolderV2(LayoutInflater.from(activity).inflate(R.layout.item_yun_print_set, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            final YunPrinterBean bean = list.get(position);
            PrinterViewHolderV2 printerHold = (PrinterViewHolderV2) holder;
            // When the print type is blank, the brand label and icon visibility are not set here,
            // so they keep whatever a previous row left on this recycled holder.
            if(StringUtils.isNotBlank(bean.getPrinttype())){
                if(bean.getPrinttype().equals("0") ||bean.getPrinttype().equals("1")){
                    // printer types 0 and 1 cannot be edited or deleted
                    printerHold.iv_edit.setVisibility(View.GONE);
                    printerHold.iv_del.setVisibility(View.GONE);
                    // Type "1" and type "0" each get their own fixed brand label. Any other
                    // non-blank type gets a third label and shows both icons.
                    if(bean.getPrinttype().equals("1")){
                        printerHold.tv_prand_name.setText("芯烨");
                    }else{
                        printerHold.tv_prand_name.setText("映美云");
                    }
                }else{
                    printerHold.iv_edit.setVisibility(View.VISIBLE);
                    printerHold.iv_del.setVisibility(View.VISIBLE);
                    printerHold.tv_prand_name.setText("博优云");
                }
            }

            // The checkbox is set from the bean's flag on every bind, so a recycled holder never
            // shows another printer's check state.
            printerHold.cb_check.setChecked(bean.isCheck());
            printerHold.tv_name.setText(bean.getName() + "(" + bean.getStatus_msg() + ")");
            printerHold.iv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SavePrinterActivity.startActivity(activity,
                            bean);
                }
            });
            printerHold.iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time is the index the delete removes from the
                    // list once the server confirms the unbind.
                    PrintTaskBoyou(bean, position);

                }
            });
            printerHold.ll_item.setOnClickListener(view -> {
                // Clears the flag on every other printer first, so at most one printer stays
                // checked. Tapping the row that is already checked unchecks it, which leaves none
                // checked.
                for(YunPrinterBean printerBean : list){
                    if(printerBean.getId()!=bean.getId()){
                        printerBean.setCheck(false);
                    }
                }
                // Toggles the checkbox and copies its new state back to the bean. For example, an
                // unchecked bean sets the box to true, and the bean then becomes true.
                printerHold.cb_check.setChecked(!bean.isCheck());
                bean.setCheck(printerHold.cb_check.isChecked());
                // A full refresh is needed because the loop above may have unchecked rows other
                // than this one.
                notifyDataSetChanged();
                if (mOnPrinterClickedListener != null) {
                    // The listener gets the bean after its flag is updated, so isCheck tells
                    // whether this tap selected or deselected it.
                    mOnPrinterClickedListener.printerClicked(bean);
                }
            });
        }
    }

    public interface OnPrinterClickedListener {
        void printerClicked(YunPrinterBean bean);
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public List<YunPrinterBean> getList() {
        return list;
    }

    public void setData(List<YunPrinterBean> newList) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(newList);
        notifyDataSetChanged();
    }

    public void setOnPrinterClickedListener(OnPrinterClickedListener listener) {
        this.mOnPrinterClickedListener = listener;
    }


    /**
     * Shows the progress dialog, then sends the unbind request with the bean's print type, pono
     * and code. The request runs on the io scheduler and the result arrives on the main thread.
     * The subscription is tied to the activity, so it stops when the activity is destroyed.
     */
    private void PrintTaskBoyou(YunPrinterBean yunPrinterBean, int position) {
        activity.showCustomDialog();
        RetrofitApi.getApi().UnBindPrint(yunPrinterBean.getPrinttype(), yunPrinterBean.getPono() ,yunPrinterBean.getCode() ).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(activity.bindUntilEvent(ActivityEvent.DESTROY)).
                subscribe(new YunObserver<RootDataBean>() {
                    @Override
                    public void onSuccess(RootDataBean response) {
                        activity.dismissCustomDialog();
                        // Only a non-null response with retcode 0 counts as success. Any other
                        // result just closes the dialog and keeps the row.
                        if (null != response && response.getRetcode() == 0) {
                            // If the removed printer was the checked one, the stored
                            // remote-printer settings are blanked, so no saved selection refers to
                            // a printer that is gone.
                            if (yunPrinterBean.isCheck()) {
                                SharedPreferencesUtil.putString(" REMOTE_PRINTER_EQUIPMENT_NAME", "");
                                SharedPreferencesUtil.putString("REMOTE_PRINTER_EQUIPMENT_ADDR", "");
                                SharedPreferencesUtil.putString("REMOTE_PRINTER_EQUIPMENT_CODE", "");
                                SharedPreferencesUtil.putString("REMOTE_PRINTER_EQUIPMENT_STATE", "");
                                SharedPreferencesUtil.putString("REMOTE_PRINTER_EQUIPMENT_PRINTTYPE", "");
                            }
                            // Removes the entry at the position captured when the row was bound,
                            // then redraws all rows.
                            list.remove(position);
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // On a failed request a toast is shown, the dialog is closed and the list
                        // is left unchanged.
                        ToastUtils.showMessage("打印机失败");
                        activity.dismissCustomDialog();
                    }
                });
    }

}
