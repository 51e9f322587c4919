/*
 * Shows one price-adjustment bill passed in by intent. The header fields come from the serialized
 * list bean, and the product lines are fetched from the server and handed to the list adapter. The
 * bean's sign flag becomes status, which sets the title and decides whether the delete and
 * continue buttons do anything; only status 0 allows either. Delete goes through a permission
 * check, a confirmation dialog and a server call, and returns to the main screen on success.
 * Continue reopens the bill in the editing screen.
 */
package com.jalrevo.activity.adjustmentprice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.activity.adjustmentprice.adapter.AdjustPriceAdapter;
import com.jalrevo.activity.adjustmentprice.bean.MasterInfoBean;
import com.jalrevo.activity.adjustmentprice.bean.MpMasterListBean;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.DeleteResultBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.util.AuthPermissionsUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.activity.YunMainActivity;
import com.jalrevo.view.dialog.DeleteDialog;
import com.jalrevo.view.dialog.MorePopupwindow;
import com.jalrevo.view.widget.ExcludeEdgeRecycleViewDivider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 调价单详情  未审核（！）/已审核
 */
public class AdjustPriceBillsDetailActivity extends YunBaseActivity {
    public static final String BILL_BEAN = "bill_bean";
    public static final String BILL_ID = "bill_id";
    public static final String BILL_STATUS = "bill_status"; //单据状态 0 未审核,1 已审核
    public static final String BILL_SID = "bill_sid";
    //门店名称
    public static final String BILL_StoreName = "StoreName";
    public static final String TAG = "WholeBillsDetailActivity";
    //当前单据状态  默认已审核
    private int status = 1;
    TextView titleTextView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;
    TextView tvBillsNumber;
    TextView tvApplyDate;
    TextView tvApplyName;
    TextView tvApplyClerk;
    TextView tvSelectRemark;
    RecyclerView rvApplyProduct;
    Button btCheck;
    Button btSave;
    LinearLayout llTwoBt;
    Button btSingle;
    Button btOne;
    Button btTwo;
    Button btThree;
    LinearLayout llThreeBt;
    private String StoreName;//门店名称
    private String billId;
    private List<ProductResultBean> dataDetailList;
    private SelectClientResultBean clientResultBean;
    private MorePopupwindow morePopupwindow;//更多pop
    ImageView ivIcon;
    private boolean reverseChecking;// 是否处于反审中
    private AdjustPriceAdapter adapter;
    private MpMasterListBean.DataBean.ListBean bean;
    private int billSid;

    private double totalMoney = 0;

    /**
     * The billId parameter is the whole list bean. It is stored under BILL_BEAN and read back with
     * getSerializableExtra, so it has to be Serializable; StoreName is only shown in the header.
     */
    public static void startActivity(YunBaseActivity context, MpMasterListBean.DataBean.ListBean billId, String StoreName) {
        //查看详情-订单
        Intent intent = new Intent(context, AdjustPriceBillsDetailActivity.class);
        intent.putExtra(BILL_BEAN, billId);
        intent.putExtra(BILL_StoreName, StoreName);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_adjust_price_bills);
        // Binding fills the view fields and click listeners, so it must run before any method
        // below touches a view.
        ButterKnife.bind(this);

        // Runs first because initViews reads status, and initBasicInfo and getBillsDetailInfo read
        // bean and StoreName.
        initIntentData();

        initViews();

        initBasicInfo();

        // The adapter has to exist before the request returns, or showProductList would drop the
        // loaded lines.
        initRecycler();

        //请求数据
        showCustomDialog("获取单据信息...");

        // The loading dialog opened just above is reused: showingDialog() is already true, so
        // getBillsDetailInfo does not open a second one.
        getBillsDetailInfo();

    }

    private void initBasicInfo() {
        // Nothing is filled when the intent had no bean. The view ids do not match what they show:
        // the date view shows the store and the clerk view shows the creation time.
        if (bean != null) {
            tvBillsNumber.setText("销售单号:" + bean.getBillno());
            tvApplyDate.setText("生效门店:" + StoreName);
            tvApplyName.setText("操作员:" + bean.getCreatename());
            tvApplyClerk.setText("制单时间:" + bean.getCreatetime());
            tvSelectRemark.setVisibility(View.GONE);
        }

    }

    /**
     * 查询单据信息
     */
    private void getBillsDetailInfo() {
        if (bean == null) {
            return;
        }
        if (!showingDialog()) {
            showCustomDialog("获取单据信息...");
        }
        // Query arguments go in billid, spid, sid order. bindUntilEvent disposes the subscription
        // when the activity is destroyed, so a late reply is not delivered to a dead screen.
        RetrofitApi.getApi().getMPMasterInfo(bean.getBillid(), bean.getSpid(), bean.getSid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<MasterInfoBean>() {
                    @Override
                    public void onSuccess(MasterInfoBean response) {
                        // A null reply or a nonzero retcode counts as failure. A success with a
                        // null or empty detail list leaves the list as it was and shows no
                        // message.
                        if (response != null && response.getRetcode() == 0) {
                            List<ProductResultBean> detaillist = response.getData().getDetaillist();
                            if (detaillist != null && detaillist.size() > 0) {
                                showProductList(detaillist);
                            }
                        } else {
                            ToastUtils.showMessage("获取单据详情失败");
                        }
                        // The dialog is dismissed on both callbacks, so it does not stay up after
                        // a reply.
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("获取单据详情失败");
                        dismissCustomDialog();
                    }
                });
    }


    /**
     * 展示货品数据
     */
    private void showProductList(List<ProductResultBean> dataDetailList) {
        // Does nothing if initRecycler has not run yet.
        if (adapter != null) {
            adapter.setData(dataDetailList);
        }
    }


    /**
     * bt_check and bt_one both lead to deletion, and bt_save and bt_three both lead to continuing,
     * each only when status is 0. Clicks on the other bound views (the more text, the single and
     * two buttons, and the icon) fall to default and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.bt_check:
                clickCheck();
                break;
            case R.id.bt_save:
                clickSave();
                break;
            case R.id.bt_one:
                if (status == 0) {
                    deleteBills();
                }
                break;
            case R.id.bt_three:
                if (status == 0) {
                    continueBills();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 点击保存按钮
     */
    private void clickSave() {
        // Same action as bt_three; for an audited bill the click has no effect.
        if (status == 0) {
            //继续单据
            continueBills();
        }
    }

    /**
     * 点击审核按钮
     */
    private void clickCheck() {
        // The check button acts as delete here, again only for status 0.
        if (status == 0) {
            //删除
            deleteBills();
        }
    }

    /**
     * 继续单据
     */
    private void continueBills() {
        if (bean != null) {
            AdjustPriceActivity.startCurrActivity(this, bean);
        }
    }

    /**
     * 删除单据
     */
    private void deleteBills() {
        // Only a result of "0" moves on to the confirmation dialog; every other value ends with a
        // toast, and cancel does nothing.
        AuthPermissionsUtils.getAuthPermission(this, "040404", new SureCancelCallBack<String>() {
            @Override
            public void sure(String result) {
                if ("0".equals(result)) {
                    //拥有权限
                    toDelete();
                } else if ("1".equals(result)) {
                    //无此权限
                    ToastUtils.showMessage(AdjustPriceBillsDetailActivity.this, "无此权限");
                } else {
                    ToastUtils.showMessage("获取权限失败，请稍后重试");
                }
            }

            @Override
            public void cancel() {

            }
        });

    }

    private void toDelete() {
        // The server request starts only from sure, so cancelling leaves the bill untouched.
        new DeleteDialog(this, "确定删除该单据", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void result) {
                goDeleteBillsFromServer();
            }

            @Override
            public void cancel() {

            }
        }).show();
    }

    /**
     * 删除请求
     */
    private void goDeleteBillsFromServer() {
        // bean is not checked here. This path is reached only with status 0, and status can only
        // become 0 from a non-null bean.
        showCustomDialog("删除中...");
        // Argument order here is spid, sid, billid, unlike the detail query.
        RetrofitApi.getApi().delMPMasterInfo(bean.getSpid(), bean.getSid(), bean.getBillid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<DeleteResultBean>() {
                    @Override
                    public void onSuccess(DeleteResultBean response) {
                        if (response != null) {
                            // On success the app goes to the main screen rather than just closing
                            // this one; a nonzero retcode shows the server's retmsg instead.
                            if (response.getRetcode() == 0) {
                                ToastUtils.showMessage("删除成功");
                                YunMainActivity.startActivity(AdjustPriceBillsDetailActivity.this);
                            } else {
                                ToastUtils.showMessage(response.getRetmsg());
                            }
                        }
                        // A null reply gets no message but still closes the dialog.
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("删除失败");
                    }
                });
    }


    /**
     * 初始化商品信息列表
     */
    private void initRecycler() {
        if (adapter == null) {
            // Starts with no data; lines arrive through setData once the detail request succeeds.
            adapter = new AdjustPriceAdapter(this, null, 1);
        }
        LinearLayoutManager paymentLayoutManager = new LinearLayoutManager(this);
        paymentLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvApplyProduct.setLayoutManager(paymentLayoutManager);
        rvApplyProduct.setAdapter(adapter);
        // Adds a 0.5dp divider in color DDDDDD between rows, with 8dp as the last size argument.
        // It is added once, since initRecycler runs only from onCreate.
        rvApplyProduct.addItemDecoration(new ExcludeEdgeRecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                ToolsUtils.dp2px(this, 0.5f),
                UIUtils.getColor(R.color.color_DDDDDD),
                ToolsUtils.dp2px(this, 8.0f)));
    }


    private void initViews() {
        // Both header actions and the icon are hidden for every status, so their bound clicks
        // cannot be reached.
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("更多");
        rightFunction2TextView.setVisibility(View.GONE);
        ivIcon.setVisibility(View.GONE);
        // Only 0 and 1 are handled; any other flag leaves the title and buttons as the layout
        // defines them.
        switch (status) {
            //0未审核
            case 0:
                // The two-button row turns the check button into a red delete button and the save
                // button into continue, matching clickCheck and clickSave.
                llTwoBt.setVisibility(View.VISIBLE);
                btCheck.setBackground(UIUtils.getDrawable(R.drawable.shape_apply_delete_bg));
                btCheck.setText("删除");
                btCheck.setTextColor(UIUtils.getColor(R.color.white));
                btSave.setVisibility(View.VISIBLE);
                btSave.setText("继续");

                titleTextView.setText("单据详情-未审核");
                break;
            //1已审核
            case 1:
                titleTextView.setText("单据详情-已审核");

                break;
        }
    }

    /**
     * 初始化入参
     */
    private void initIntentData() {
        // status is overwritten only when a bean is present. A missing store name leaves StoreName
        // null, which string concatenation shows as "null" in the header.
        if (getIntent() != null) {
            StoreName = getIntent().getStringExtra(BILL_StoreName);
            bean = (MpMasterListBean.DataBean.ListBean) getIntent().getSerializableExtra(BILL_BEAN);
            if (bean != null) {
                status = bean.getSingflag();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page to the analytics agent; the onResume and onPause calls must stay
        // paired.
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


}
