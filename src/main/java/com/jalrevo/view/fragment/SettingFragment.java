/*
 * Drives the settings tab of the cashier app: it binds the settings screen, shows stored device,
 * printer, version and branding details, and routes each row tap to a dialog, another screen or an
 * action. Its longest path uploads pending sale flow records. The local database is read on an io
 * thread, the records are merged into one JSON array and posted, and the server's per-bill
 * statuses decide which records get marked uploaded before the pending-count badge is refreshed.
 * Other actions log out by wiping stored credentials and the database, or exit the app after
 * checking for held bills. Every background stream is bound to the fragment's DESTROY event, and
 * an EventBus subscription refreshes the badge when an upload elsewhere fails.
 */
package com.jalrevo.view.fragment;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalrevo.R;
import com.jalrevo.activity.BasicSettingActivity;
import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.bean.SaleUploadBean;
import com.jalrevo.bluetooth.BluetoothService;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.db.DbManager;
import com.jalrevo.db.HangBillsDaoHelper;
import com.jalrevo.db.PayFlowDaoHelper;
import com.jalrevo.entity.HangBillsBean;
import com.jalrevo.entity.PayFlowBean;
import com.jalrevo.event.BaseEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YingMeiYun.YingMeiYunHttp;
import com.jalrevo.http.YunObserver;
import com.jalrevo.manager.BluetoothServiceManager;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.retail.bean.SaleLocalBean;
import com.jalrevo.retail.event.UploadFlowFailureEvent;
import com.jalrevo.util.GetTableDataUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.PackageUtils;
import com.jalrevo.util.ResponseBodyUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.util.UploadErrorLogUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.jalrevo.view.LoginActivity;
import com.jalrevo.view.activity.AboutMeActivity;
import com.jalrevo.view.activity.BluetoothSetActivityV2;
import com.jalrevo.view.activity.DataSetActivity;
import com.jalrevo.view.activity.NewPrintSetActivity;
import com.jalrevo.view.activity.ScanSetActivity;
import com.jalrevo.view.activity.SelloutSettingActivity;
import com.jalrevo.view.dialog.ChangeDecimalDialog;
import com.jalrevo.view.dialog.ChangePwdDialog;
import com.jalrevo.view.dialog.DeleteDialog;
import com.jalrevo.view.dialog.TipsDialogV3;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the settings screen and also listens to the continuous-scan checkbox, so the same instance
 * is both the ButterKnife click target for the rows and the checkbox listener.
 */
public class SettingFragment extends YunBaseFragment  implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_device_code)
    TextView tv_device_code;
    @BindView(R.id.ll_machine)
    LinearLayout llMachine;
    @BindView(R.id.tv_machine_name)
    TextView tvMachineName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_update_data)
    LinearLayout llUpdateData;
    @BindView(R.id.ll_upload_sale_flow)
    LinearLayout llUploadSaleFlow;
    @BindView(R.id.ll_print_set)
    LinearLayout llPrintSet;
    @BindView(R.id.ll_blue_tooth)
    LinearLayout llBlueTooth;
    @BindView(R.id.ll_basic_set)
    LinearLayout llBasicSet;
    @BindView(R.id.ll_update_data_layout)
    LinearLayout llUpdateDataLayout;
    @BindView(R.id.tv_connect_address)
    TextView tvConnectAddress;
    @BindView(R.id.bt_exit_app)
    Button btExitApp;
    @BindView(R.id.bt_cancel_account)
    Button btCancelAccount;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.cb_scan_continue)
    CheckBox cbScanContinue;
    @BindView(R.id.ll_change_password)
    LinearLayout llChangePassword;
    @BindView(R.id.ll_change_decimals)
    LinearLayout ll_change_decimals;
    @BindView(R.id.rl_data_update)
    RelativeLayout rlDataUpdate;
    @BindView(R.id.rl_upload_log)
    RelativeLayout rlUploadLog;
    @BindView(R.id.image28)
    ImageView imageView28;
    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;
    @BindView(R.id.rl_more)
    RelativeLayout rl_more;
    @BindView(R.id.iv_app_icon)
    ImageView iv_app_icon;
    @BindView(R.id.tv_base_setting)
    TextView tvBasicSet;
    @BindView(R.id.tv_titles)
    TextView tvTitles;

    /**
     * Returned by ButterKnife.bind in onCreateView; it is released and nulled in onDestroyView so
     * the views are not unbound twice.
     */
    Unbinder unbinder;

    /**
     * Inflated root kept across view recreation: onCreateView inflates only while this is null,
     * and afterwards rebinds the same view each time.
     */
    private View fragment_setting;
    /**
     * Set while an upload request is in flight so a second tap cannot start another one; the
     * success and failure callbacks both clear it.
     */
    private boolean isSaleFlowBean = false;//是否调用接口，标识
    /**
     * Shared Glide options for the logo: the memory cache stays on, decoded resources go to the
     * disk cache, there is no fade, decoding is full-colour ARGB_8888, and the bundled logo serves
     * as both the placeholder and the error image.
     */
    private RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .placeholder(R.mipmap.icon_setting_logo)
            //改为"none"则不做硬盘缓存
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .dontAnimate()
            .format(DecodeFormat.PREFER_ARGB_8888)
            .error(R.mipmap.icon_setting_logo);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.e("SettingFragment  oncreate");
        // Registers for BaseEvent posts, which are handled by onDataSynEvent.
        EventBus.getDefault().register(this);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent container there is nothing to attach to, so no view is created.
        if (container == null) {
            return null;
        }
        if (fragment_setting == null) {
            fragment_setting = inflater.inflate(R.layout.fragment_setting, container, false);
        }

        // Binding must come before initViews and setOemInfo, because both touch the bound views.
        unbinder = ButterKnife.bind(this, fragment_setting);
        initViews();
        setOemInfo();
        return fragment_setting;
    }

    private void initViews() {
        // The checked state is set before the listener is attached, so restoring the stored value
        // does not trigger onCheckedChanged and write it back. A missing key reads as "0", which
        // means unchecked.
        cbScanContinue.setChecked("1".equals(SharedPreferencesUtil.getString("SCAN_CONTINUOUSLY_ORNOT", "0")));
        cbScanContinue.setOnCheckedChangeListener(this);
        // Maps the stored machine-type code to a display label. Each branch re-reads the same
        // preference, and an empty or unknown code falls through to the not-selected label.
        if ("SUMMI_P1".equals(SharedPreferencesUtil.getString("MACH_TYPE", ""))) {
            tvMachineName.setText("商米");
        } else if ("NORMAL_PHONE".equals(SharedPreferencesUtil.getString("MACH_TYPE", ""))) {
            tvMachineName.setText("普通机型");
        } else if ("G_P".equals(SharedPreferencesUtil.getString("MACH_TYPE", ""))) {
            tvMachineName.setText("佳博(支持标签打印)");
        } else if ("X_Y".equals(SharedPreferencesUtil.getString("MACH_TYPE", ""))) {
            tvMachineName.setText("芯烨(支持标签打印)");
        } else if ("Y_M_Y".equals(SharedPreferencesUtil.getString("MACH_TYPE", ""))) {
            tvMachineName.setText("映美云(支持远程打印)");
        } else if ("S_R".equals(SharedPreferencesUtil.getString("MACH_TYPE", ""))) {
            tvMachineName.setText("商睿");
        } else if ("S_R_H6".equals(SharedPreferencesUtil.getString("MACH_TYPE", ""))) {
            tvMachineName.setText("商睿H6");
        } else if ("M_T".equals(SharedPreferencesUtil.getString("MACH_TYPE", ""))) {
            tvMachineName.setText("美团");
        } else {
            tvMachineName.setText("未选择");
        }
        // setOemInfo runs right after initViews and overwrites this version label with the branded
        // one.
        tvVersionName.setText("示例收银_ " + ToolsUtils.getVersionName() + "版");
        tvVersionCode.setText("V "+ PackageUtils.getVersionName(mContext));

        setPrintMachineName();
        // The device number comes from the application singleton.
        tv_device_code.setText("机号: " + BYCMAppliction.getInstance().getMachNo());
    }

    public void setOemInfo() {
        // Brand name and logo path are read from preferences; an empty brand name falls back to
        // the default product prefix.
        String oemName = (String) SharedPreferencesUtils.get("OEMNAME", "");
        String mainImage = (String) SharedPreferencesUtils.get("ZMMAINIMAGE", "");
        if (StringUtils.isEmpty(oemName)){
            tvVersionName.setText("示例收银_  " + ToolsUtils.getVersionName() + "版");
        }else{
            tvVersionName.setText(oemName + "_ " + ToolsUtils.getVersionName() + "版");
        }
        // Unlike onResume, this loads the logo even when the stored path is empty. The shared
        // options supply the placeholder while it loads and the error image if the load fails.
        Glide.with(this).load("http://pictures.example/" + mainImage)
                .apply(options)
                .into(iv_app_icon);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads the pending-upload badge once the host activity exists.
        getMessageNum();
    }

    /**
     * Counts the sale flow records not yet uploaded. The DAO query runs on an io thread, the
     * result returns on the main thread, and the subscription is dropped at DESTROY. A non-empty
     * list shows its size in tvNum, so three pending records show "3"; a null or empty list hides
     * the badge. Failures are only logged, which leaves the badge as it was.
     */
    private void getMessageNum() {
        Observable.create((ObservableOnSubscribe<List<PayFlowBean>>) e -> {
            e.onNext(PayFlowDaoHelper.queryNotUploadFlow());
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<List<PayFlowBean>>() {
                    @Override
                    public void onSuccess(List<PayFlowBean> response) {
                        if (response != null && response.size() > 0) {
                            tvNum.setVisibility(View.VISIBLE);
                            tvNum.setText("" + response.size());
                        } else {
                            tvNum.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        LogUtils.d("设置更新数据消息数量失败--->>>" + t.toString());
                    }
                });
    }
    /**
     * EventBus
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseEvent event) {
        // Runs on the main thread at priority 100. Only an upload-failure event matters here, and
        // it recounts the pending records so the badge matches the database.
        if (event instanceof UploadFlowFailureEvent) {
            getMessageNum();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is nulled after use so a repeated teardown does not unbind again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * One handler serves every clickable row and button: ButterKnife wires each listed id to it,
     * and the switch dispatches on the view id. An id absent from this list never reaches the
     * switch.
     */
    @OnClick({R.id.ll_basic_set, R.id.ll_update_data, R.id.bt_cancel_account, R.id.bt_exit_app, R.id.ll_upload_sale_flow, R.id.ll_blue_tooth, R.id.ll_print_set, R.id.ll_change_password, R.id.ll_change_decimals, R.id.rl_data_update, R.id.rl_upload_log,R.id.ll_machine,R.id.rl_more})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_machine://*打印机型号
                clickMachine();
                break;
            case R.id.bt_cancel_account: //注销账户
                clickCancelAccount();
                break;
            case R.id.ll_update_data://数据更新
                // Asks for confirmation before refreshing all data in place.
                updateAllData();
                break;
            case R.id.ll_upload_sale_flow://*待上传收银流水

                // Reads the pending records and uploads them; the progress dialog opens first.
                queryNotUploadSaleFlow();
                break;
            case R.id.ll_blue_tooth://蓝牙配置
                clickBlueTooth();
                break;
            case R.id.ll_print_set://打印设置
                clickPrintSet();
                break;
            case R.id.bt_exit_app: //退出应用
                // Exit first checks for held bills before any confirmation is shown.
                getHangList();
                break;
            case R.id.ll_change_password: //修改密码
                new ChangePwdDialog(mContext).show();
                break;
            case R.id.ll_change_decimals:
                new ChangeDecimalDialog(mContext).show();
                break;
            case R.id.rl_data_update://*数据更新
                // Opens the data screen directly, unlike ll_update_data, which refreshes in place
                // after a prompt.
                DataSetActivity.startActivity(mContext);
                break;
            case R.id.rl_upload_log:
                //上传日志
                uploadLogs();
                break;
            case R.id.rl_more: //更多
                AboutMeActivity.startActivity(mContext);
                break;
            case R.id.ll_basic_set: //基础设置
                clickBasicSet();
                break;
            default:
                break;
        }
    }


    /**
     * 基础设置
     */
    private void clickBasicSet() {
        BasicSettingActivity.startActivity(mContext);
    }

    /**
     * * 数据更新
     */
    private void clickUpdateData() {
        llUpdateDataLayout.setVisibility(llUpdateDataLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        imageView28.setImageResource(llUpdateDataLayout.getVisibility() == View.VISIBLE ? R.mipmap.icon_up : R.mipmap.icon_down);
    }

    /**
     * *数据更新
     */
    private void updateAllData() {
        // On sure, the stored table-update time is reset before GetTableDataUtils fetches, passing
        // the title shown during the fetch and a false flag. Cancel does nothing.
        new DeleteDialog(getActivity(), "确定要更新数据?", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void data) {
                SpHelpUtils.resetUpdateTableDataTime();
                GetTableDataUtils.getTableData(mContext,"更新数据",false);
            }
            @Override
            public void cancel() {
            }
        }).show();
    }

    /**
     * *查询未上传流水
     */
    private void queryNotUploadSaleFlow() {
        // The progress dialog opens before the query, so every exit path must dismiss it: the
        // empty and failed branches here, and the upload callbacks further on.
        mContext.showCustomDialog("上传收银流水中...");
        Observable.create((ObservableOnSubscribe<List<PayFlowBean>>) e -> {
            e.onNext(PayFlowDaoHelper.queryNotUploadFlow());
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<List<PayFlowBean>>() {
                    @Override
                    public void onSuccess(List<PayFlowBean> response) {
                        // A non-empty list goes on to the upload; a null or empty list only
                        // reports that nothing is pending.
                        if (response != null && response.size() > 0) {
                            uploadSaleFlow(response);
                        } else {
                            ToastUtils.showMessage("没有未上传的收银流水");
                            mContext.dismissCustomDialog();
                        }
                    }
                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("查询本地收银流水异常");
                        mContext.dismissCustomDialog();
                    }
                });
    }

    /**
     * 上传收银流水
     */
    private void uploadSaleFlow(final List<PayFlowBean> response) {
        // Returns early while a request is in flight; the flag is set before any work, so a
        // repeated tap on the main thread is rejected.
        if (isSaleFlowBean){
            return;
        }
        isSaleFlowBean = true;
        // Each record's data column holds one serialized SaleLocalBean. All of them are parsed and
        // re-serialized as one JSON array, so three records become a three-element array sent in a
        // single request.
        List<SaleLocalBean> list = new ArrayList<>();
        for (PayFlowBean payFlowBean : response) {
            list.add(new Gson().fromJson(payFlowBean.getData(), SaleLocalBean.class));
        }
        final String json = new Gson().toJson(list);
        LogUtils.e("uploadSaleFlow ---->>>>>> " + json);

        // The request runs on io and answers on the main thread; it is disposed if the fragment is
        // destroyed first.
        RetrofitApi.getApi().uploadSaleFlow(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responses) {
                        // Cleared before parsing so that a later tap can upload again, whatever
                        // the result.
                        isSaleFlowBean = false;
                        // ResponseBodyUtils parses the body into a list of per-bill results, using
                        // the given message for failures. The original record list and the payload
                        // travel on to handlerResponse.
                        RootDataListBean<SaleUploadBean> rootBean = (RootDataListBean<SaleUploadBean>) ResponseBodyUtils.disposeResponseBody(responses, new TypeToken<RootDataListBean<SaleUploadBean>>() {
                        }.getType(), "上传收银流水失败，请在设置界面中重新上传", true);
                        handlerResponse(rootBean, response, json);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        isSaleFlowBean = false;
                        // A timeout gets its own message. Any failure is written to the error log
                        // with the endpoint path and the full JSON payload, and then the dialog is
                        // closed.
                        if (t instanceof SocketTimeoutException) {
                            ToastUtils.showMessage("网络连接超时，请稍后重试");
                        } else {
                            ToastUtils.showMessage("上传收银流水失败");
                        }
                        WriteErrorLogUtils.writeErrorLog(mContext, t, "YzmSvr/sale/saleflow", json, "上传收银流水失败");
                        mContext.dismissCustomDialog();
                    }
                });
    }

    /**
     * Accepts only retcode 0 with a non-empty data list. A non-zero code or an empty list shows a
     * failure toast and logs the server message with the payload, while a null body is logged
     * without a toast. Every rejected branch closes the dialog here; the accepted branch leaves
     * that to filterSuccess and updateSaleFlowInDb.
     */
    private void handlerResponse(RootDataListBean<SaleUploadBean> data, List<PayFlowBean> oldList, String json) {
        if (data != null) {
            if (data.getRetcode() == 0) {
                List<SaleUploadBean> saleList = data.getData();
                if (saleList != null && saleList.size() > 0) {
                    filterSuccess(data, oldList, saleList,json);
                } else {
                    ToastUtils.showMessage("上传收银流水失败");
                    WriteErrorLogUtils.writeErrorLog(mContext, null, "YzmSvr/sale/saleflow重传", json, data.getRetmsg() + "\n 返回data为空");
                    mContext.dismissCustomDialog();
                }
            } else {
                ToastUtils.showMessage("上传收银流水失败");
                WriteErrorLogUtils.writeErrorLog(mContext, null, "YzmSvr/sale/saleflow重传", json, data.getRetmsg());
                mContext.dismissCustomDialog();
            }
        } else {
            WriteErrorLogUtils.writeErrorLog(mContext, null, "YzmSvr/sale/saleflow重传", json, "上传收银流水失败-->>>rootBean==null");
            mContext.dismissCustomDialog();
        }
    }

    /**
     * 过滤成功
     *
     * @param oldList
     * @param list
     */
    private void filterSuccess(RootDataListBean<SaleUploadBean> data, List<PayFlowBean> oldList, List<SaleUploadBean> list,String json) {
        // Records the count before filtering so that full success can be told apart from partial
        // success.
        int size = oldList.size();
        // Removes from oldList every record whose saleId has no result with the same billno and
        // status "1". oldList is the list read from the database, and it is changed in place.
        Iterator<PayFlowBean> iterator = oldList.iterator();
        boolean isExist = true;
        PayFlowBean payFlowBean;
        SaleUploadBean saleUploadBean;
        while (iterator.hasNext()) {
            payFlowBean = iterator.next();
            // Reset for each record; it turns true only on a confirmed match.
            isExist = false;
            for (Iterator<SaleUploadBean> iterator1 = list.iterator(); iterator1.hasNext(); ) {
                saleUploadBean = iterator1.next();
                if (saleUploadBean.getBillno().equals(payFlowBean.getSaleId()) && "1".equals(saleUploadBean.getStatus())) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                iterator.remove();
            }
        }
        // Suppose 3 records are pending and 2 are confirmed: 2 remain against a size of 3, so
        // isExist is false, the partial message is used and the badge is recounted later. With 3
        // of 3 confirmed, isExist is true and the success message is used.
        if (oldList.size() > 0) {
            isExist = oldList.size() == size; //true 全部成功 false 存在失败的收银流水
            updateSaleFlowInDb(oldList, isExist, isExist ? "上传收银流水成功" :"存在上传失败的收银流水");
        } else {
            // When no record is confirmed, nothing is marked, and the log adds the server's result
            // list to the payload.
            ToastUtils.showMessage("上传收银流水失败");
            WriteErrorLogUtils.writeErrorLog(mContext, null," filterSuccess YzmSvr/sale/saleflow重传", json, data.getRetmsg() + "\n" + (new Gson().toJson(list)));
            mContext.dismissCustomDialog();
        }
    }

    /**
     * 更新数据库
     *
     * @param response
     */
    private void updateSaleFlowInDb(final List<PayFlowBean> response, final boolean isAll, final String tips) {
        // On full success the badge is hidden at once, since no record is left pending.
        if (isAll) {
            if (tvNum.getVisibility() == View.VISIBLE) {
                tvNum.setVisibility(View.GONE);
            }
        }
        // Flags are set on the in-memory beans before the io write, so updateMore persists the new
        // state.
        for (PayFlowBean payFlowBean : response) {
            payFlowBean.setHasUploadFlag("1"); //更新上传状态为，已上传
        }
        // updateMore's boolean result is only logged; the tip and the dialog close happen either
        // way.
        Observable.create((ObservableOnSubscribe<Boolean>) e -> {
            e.onNext(PayFlowDaoHelper.updateMore(response));
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean response) {
                        ToastUtils.showMessage(tips);
                        mContext.dismissCustomDialog();
                        // After a partial success the badge is recounted from the database so it
                        // shows the remainder.
                        if (!isAll) {
                            getMessageNum();
                        }
                        if (response) {
                            LogUtils.d("更新本地收银流水上传状态成功");
                        } else {
                            LogUtils.d("更新本地收银流水上传状态失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        LogUtils.d("更新本地收银流水上传状态失败" + t.toString());
                    }
                });
    }

    /**
     * * 日志上传
     */
    private void uploadLogs() {
        // Hands the error-log upload to UploadErrorLogUtils with the host context.
        UploadErrorLogUtils.uploadErrorLog(mContext);
    }
 /**
     * * 扫描设置
     */
    private void clickScanSet() {
        ScanSetActivity.startActivity(mContext);
    }

    /**
     * 销售设置
     */
    private void clickSelloutSet() {
        SelloutSettingActivity.startActivity(mContext);
    }

    /**
     * 蓝牙配置
     */
    private void clickBlueTooth() {
        // Opens the Bluetooth settings screen; the device name shown here is refreshed in onResume
        // on return.
        Intent intent = new Intent(getContext(), BluetoothSetActivityV2.class);
        startActivity(intent);

    }

    private void connectBlueTooth() {
        if (BluetoothServiceManager.hasConnect()) {
            ToastUtils.showMessage("蓝牙已连接");
            tvConnectAddress.setText(SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_NAME", "") + "(已连接)");
            return;
        }
        String blueToothAddress = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        BluetoothDevice mBtDev = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(blueToothAddress);
        BluetoothService bluetoothService = BluetoothServiceManager.getBluetoothService(mContext, mBtDev);
        if (bluetoothService != null) {
            bluetoothService.connect(mBtDev);
        }
        mContext.showCustomDialog("蓝牙连接中...");
        UIUtils.postDelayed(() -> {
            if (BluetoothServiceManager.hasConnect()) {
                ToastUtils.showMessage("连接成功");
                tvConnectAddress.setText(SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_NAME", "") + "(已连接)");
            } else {
                showConnectAgainDialog();
            }
            mContext.dismissCustomDialog();
        }, 3000L);
    }

    private void showConnectAgainDialog() {
        new DeleteDialog(mContext, "是否重新连接", "1. 请检查蓝牙是否打开\n2. 请检查蓝牙打印机是否开启", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void data) {
                connectBlueTooth();
            }

            @Override
            public void cancel() {

            }
        }).show();
    }

    /**
     * 打印设置
     */
    private void clickPrintSet() {
        // Opens print settings with the argument 0.
        NewPrintSetActivity.startActivity(mContext, 0);
    }

    /**
     * 退出应用
     */
    private void clickExitApp() {
        // Asks before exiting; only sure calls exitApp.
        new DeleteDialog(mContext, "确定退出程序？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void data) {
                exitApp();
            }

            @Override
            public void cancel() {

            }
        }).show();
    }


    /**
     * Shows the held-bills notice. Type 0 makes sure exit the app, while any other type, such as
     * the -1 passed in the blocked case, only closes the dialog.
     */
    private void gudan(String content, final int type) {
        new DeleteDialog(mContext, content, new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void data) {
                if (type == 0) {
                    exitApp();
                }
            }

            @Override
            public void cancel() {

            }
        }).show();
    }

    /**
     * Reads the held bills and decides how exit proceeds. When the disallow-exit setting is 1,
     * held bills block exit with a notice; otherwise they bring up a confirmation that exits
     * directly. When there are no held bills, or the read fails, the normal exit confirmation is
     * shown.
     */
    private void getHangList() {
        Observable.just(HangBillsDaoHelper.queryAll())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<List<HangBillsBean>>() {
                    @Override
                    public void onSuccess(List<HangBillsBean> response) {
                        if (SharedPreferencesUtils.getDisallowCheckoutExitWithPend() == 1) {
                            if (response != null && response.size() > 0) {
                                gudan("您有挂单或未结单，请先取消后再退出!",-1);
                            } else {
                                clickExitApp();
                            }
                        } else {
                            if (response != null && response.size() > 0) {
                                gudan("您有挂单或未结单，请确认是否要退出?",0);
                            } else {
                                clickExitApp();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        clickExitApp();
                    }
                });
    }

    /**
     * 退出应用事件
     */
    private void exitApp() {
        // Finishes all activities first, then ends the process.
        try {
            mContext.finishAllActivity();
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * * 注销账户
     */
    private void clickCancelAccount() {
        // Warns that local base and business data will be erased; only sure calls cancelAccount.
        new TipsDialogV3(mContext, R.mipmap.icon_wen, "消息提示", "注销账户将会清除\n1.本地基础资料\n2.本地业务数据\n是否确定注销？", 2, new SureCancelCallBack<String>() {
            @Override
            public void sure(String data) {
                cancelAccount();
            }

            @Override
            public void cancel() {

            }
        }).show();
    }

    /**
     * Clears the stored account, mobile and password plus the account-number key, resets the
     * table-update time, and wipes the local database. It then closes every activity and opens the
     * login screen.
     */
    private void cancelAccount() {
        SharedPreferencesUtil.putString("ACCOUNT", "");
        SharedPreferencesUtil.putString("MOBILE", "");
        SharedPreferencesUtil.putString("PASSWORD", "");
        SharedPreferencesUtils.put("account_number", "");
        SpHelpUtils.resetUpdateTableDataTime();
        DbManager.clearAll(); //清空本地数据
        mContext.finishAllActivity();
        startActivity(new Intent(mContext, LoginActivity.class));
    }

    /**
     * 选择打印机型号
     */
    private void clickMachine() {
        // Offers five machine labels in a picker. The chosen label is shown at once and stored as
        // a MACH_TYPE code plus a PRINT_TICKET_WAY number, and initViews maps that code back to a
        // label the next time the view is bound.
        final List<String> list = new ArrayList<>();
        list.add("普通机型");
        list.add("商米");
        list.add("佳博(支持标签打印)");
        list.add("芯烨(支持标签打印)");
        list.add("美团");

        // Only options1, the chosen index into list, is used; the other picker arguments are
        // ignored.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            String machineName = list.get(options1);
            tvMachineName.setText(machineName);

            if ("商米".equals(machineName)) {
                SharedPreferencesUtil.putString("MACH_TYPE", "SUMMI_P1"); //机型类型
                SharedPreferencesUtils.put("PRINT_TICKET_WAY", 0); //打印类型：商米
            } else if ("佳博(支持标签打印)".equals(machineName)) {
                SharedPreferencesUtil.putString("MACH_TYPE", "G_P"); //机型类型
                SharedPreferencesUtils.put("PRINT_TICKET_WAY", 3); //打印类型：佳博
            } else if ("芯烨(支持标签打印)".equals(machineName)) {
                SharedPreferencesUtil.putString("MACH_TYPE", "X_Y"); //机型类型
                SharedPreferencesUtils.put("PRINT_TICKET_WAY", 4); //打印类型：芯烨
            } else if ("映美云(支持远程打印)".equals(machineName)) {
                SharedPreferencesUtil.putString("MACH_TYPE", "Y_M_Y"); //机型类型
                SharedPreferencesUtils.put("PRINT_TICKET_WAY", 5); //打印类型：映美云
                // This branch also requests a token through YingMeiYunHttp.
                YingMeiYunHttp.getToken(); //如果选择了映美云就去获取Token
            } else if ("商睿".equals(machineName)) {
                SharedPreferencesUtil.putString("MACH_TYPE", "S_R"); //机型类型
                SharedPreferencesUtils.put("PRINT_TICKET_WAY", 6); //打印类型：商睿
            } else {
                // Any label not matched above, including the first entry, stores the normal-phone
                // code with PRINT_TICKET_WAY 1.
                SharedPreferencesUtil.putString("MACH_TYPE", "NORMAL_PHONE"); //机型类型
                SharedPreferencesUtils.put("PRINT_TICKET_WAY", 1); //打印类型：普通机型
            }
        }).build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /**
     * 扫一扫连扫
     *
     * @param buttonView
     * @param isChecked
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Persists the continuous-scan choice as "1" or "0", the same strings that initViews
        // reads.
        if (buttonView.getId() == R.id.cb_scan_continue) {
            if (isChecked) {
                SharedPreferencesUtil.putString("SCAN_CONTINUOUSLY_ORNOT", "1");
            } else {
                SharedPreferencesUtil.putString("SCAN_CONTINUOUSLY_ORNOT", "0");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the printer name on each resume, for example after returning from Bluetooth
        // settings.
        setPrintMachineName();

        String oemName = (String) SharedPreferencesUtils.get("OEMNAME", "");
        String mainImage = (String) SharedPreferencesUtils.get("ZMMAINIMAGE", "");
        // Reloads the logo only when a path is stored, so an empty path keeps the current image.
        if (StringUtils.isNotEmpty(mainImage)) {
            Glide.with(this)
                    .load("http://pictures.example/" + mainImage)
                    .apply(options)
                    .into(iv_app_icon);
        }
    }

    /**
     * Prefers the stored Bluetooth device name and falls back to its address; when both are empty,
     * the label is left unchanged.
     */
    private void setPrintMachineName() {
        String name = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_NAME", "");
        if (!TextUtils.isEmpty(name)) {
            tvConnectAddress.setText(name);
        } else {
            String address = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
            if (!TextUtils.isEmpty(address)) {
                tvConnectAddress.setText(address);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes the printer label each time the fragment becomes visible to the user.
        if (isVisibleToUser) {
            setPrintMachineName();
        }
    }
}
