/*
 * Runs one cart screen for four modes: retail checkout, retail return, wholesale review and
 * wholesale return. The presenter holds the mode in type, along with the adapter and the chosen
 * customer, employee and member. onCreate sets the presenter, binds views, calls presenter.initSet
 * and then initViewSet, which builds the adapter and adjusts the layout for the mode. Products
 * reach the cart from presenter.getTempOrders at startup, from barcode scans in onActivityResult,
 * and from the @Subscribe handlers. The startup, scan and handler paths, and the adapter's price
 * and activity callbacks, end in checkBottomBarNum, which refreshes the item count and the signed
 * total.
 */
package com.jalrevo.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.adapter.CollectMoneyAdapter;
import com.jalrevo.callback.CollectMoneyMainCallBack;
import com.jalrevo.contract.CollectMoneyMainContract;
import com.jalrevo.contract.SelectEmployeeContract;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.module.BillOrder;
import com.jalrevo.module.CustomerInfoBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.ProductDataBean;
import com.jalrevo.module.SysUserBean;
import com.jalrevo.util.ComputeUtil;
import com.jalrevo.util.GetNorNum;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class CollectMoneyMainActivity extends BaseActivity implements CollectMoneyMainContract.CollectMoneyMainView {

    @BindView(R.id.productRecyclerView)
    RecyclerView productRecyclerView;
    @BindView(R.id.memoEditText)
    EditText memoEditText;
    @BindView(R.id.ordersNumTextView)
    TextView ordersNumTextView;
    @BindView(R.id.inputTextView)
    TextView inputTextView;
    @BindView(R.id.totalTextView)
    TextView totalTextView;
    @BindView(R.id.jumpTextView)
    TextView jumpTextView;
    @BindView(R.id.orderLinearLayout)
    LinearLayout orderLinearLayout;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.memoLinearLayout)
    LinearLayout memoLinearLayout;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.scanImageView)
    ImageView scanImageView;
    @BindView(R.id.employeeTextView)
    TextView employeeTextView;
    @BindView(R.id.memberNameTextView)
    TextView memberNameTextView;
    @BindView(R.id.billnoTextView)
    TextView billnoTextView;
    @BindView(R.id.customerNameTextView)
    TextView customerNameTextView;
    @BindView(R.id.customerLinearLayout)
    LinearLayout customerLinearLayout;
    @BindView(R.id.numStatusImageView)
    ImageView numStatusImageView;
    @BindView(R.id.memberLinearLayout)
    LinearLayout memberLinearLayout;
    @BindView(R.id.employeeLinearLayout)
    LinearLayout employeeLinearLayout;

    /**
     * Shared by every handler here for the mode, adapter and selections; released in onDestroy.
     */
    private CollectMoneyMainContract.CollectMoneyMainPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_money_main);
        // Set before binding and initSet, because initViewSet below reads presenter.type and
        // getCustomerInfoBean, which initSet is given this view to prepare.
        setPresenter(new CollectMoneyMainContract.CollectMoneyMainPresenter());
        // Must run before initViewSet, which touches @BindView fields that are null until binding.
        ButterKnife.bind(this);
        presenter.initSet(this);
        initViewSet();
    }

    @Override
    public void setPresenter(CollectMoneyMainContract.CollectMoneyMainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViewSet() {
        // The adapter is stored on the presenter, so the presenter's product data and this list
        // share it; price or activity changes in a row recompute the bottom bar from
        // presenter.getProductData().
        presenter.collectMoneyAdapter = new CollectMoneyAdapter(this, presenter.type,
                presenter.getCustomerInfoBean(), new CollectMoneyMainCallBack() {
            @Override
            public void changePriceAndDiscount(boolean isClean) {
                checkBottomBarNum(presenter.getProductData());
            }

            @Override
            public void changeOnNewRetail(boolean isDelete, ProductBean ps, int num, double oldTotal) {

            }

            @Override
            public void changeOnActivity(boolean isDelete) {
                checkBottomBarNum(presenter.getProductData());
            }

            @Override
            public void clearProductList() {


            }
        });
        productRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        productRecyclerView.setAdapter(presenter.collectMoneyAdapter);
        // The four checks are independent ifs; each mode only hides sections or relabels buttons,
        // so RECEIVE_MONEY keeps the layout's own labels and shows every section not hidden here.
        if (presenter.type == CollectMoneyMainContract.CollectMoneyMainPresenter.RECEIVE_MONEY) {//结算
            orderLinearLayout.setVisibility(View.GONE);
            customerLinearLayout.setVisibility(View.GONE);
            rightFunction1TextView.setVisibility(View.GONE);
            memoLinearLayout.setVisibility(View.GONE);
        }
        if (presenter.type == CollectMoneyMainContract.CollectMoneyMainPresenter.RETURN_ORDER) {//退货
            titleTextView.setText("商品退货");
            rightFunction1TextView.setText("按单退");
            rightFunction2TextView.setText("编辑");
            jumpTextView.setText("退款结账");
            orderLinearLayout.setVisibility(View.GONE);
            customerLinearLayout.setVisibility(View.GONE);
            memoLinearLayout.setVisibility(View.GONE);
        }
        if (presenter.type == CollectMoneyMainContract.CollectMoneyMainPresenter.WHOLE_SALE_RECEIVE) {//构建单据
            memberLinearLayout.setVisibility(View.GONE);
            rightFunction1TextView.setText("保存");
            titleTextView.setText("批发审核");
            rightFunction2TextView.setText("编辑");
            jumpTextView.setText("销售审核");
        }
        if (presenter.type == CollectMoneyMainContract.CollectMoneyMainPresenter.WHOLE_SALE_RETURN) {//批发退货
            memberLinearLayout.setVisibility(View.GONE);
            rightFunction1TextView.setVisibility(View.GONE);
            if (presenter.getCustomerInfoBean() != null) {
                customerNameTextView.setText(presenter.getCustomerInfoBean().getName());
            }
            titleTextView.setText("批发退货");
            rightFunction2TextView.setText("编辑");
            jumpTextView.setText("退货审核");
        }
        // Runs last, after the adapter exists, so the preloaded orders have somewhere to go.
        checkWholeSaleRefund();
    }

    /**
     * 检查整单退货
     */
    private void checkWholeSaleRefund() {
        // When the presenter holds a loaded order, its customer and salesperson names fill the
        // header, replacing the customer name set above for wholesale returns.
        if (null != presenter.getData()) {
            customerNameTextView.setText(presenter.getData().getInfo().getCustname());
            employeeTextView.setText(presenter.getData().getInfo().getSalename());
        }
        // The presenter's temporary orders seed the cart; setData then recomputes the count and
        // total from the product data.
        presenter.collectMoneyAdapter.setData(presenter.getTempOrders());
        setData(presenter.getTempOrders());
    }

    @OnClick({R.id.customerLinearLayout, R.id.employeeLinearLayout, R.id.memberLinearLayout, R.id.scanImageView,
            R.id.inputTextView, R.id.jumpTextView, R.id.rightFunction1TextView, R.id.rightFunction2TextView, R.id.backImageView})
    public void onViewClicked(View view) {
        // Result requests use three codes: 0 for employee, SELECT_MEMBER for member and
        // REQUEST_CODE for scanning, and onActivityResult tells the replies apart by these.
        switch (view.getId()) {
            case R.id.customerLinearLayout:
                //选择客户
                presenter.choiceCustomer();
                break;
            case R.id.employeeLinearLayout:
                startActivityForResult(new Intent(this, SelectEmployeeActivity.class), 0);
                break;
            case R.id.memberLinearLayout:
                Intent intent = new Intent(this, SelectEmployeeActivity.class);
                // The type extra puts SelectEmployeeActivity into its MEMBER mode, so the same
                // screen returns a member.
                intent.putExtra("type", SelectEmployeeContract.SelectEmployeePresenter.MEMBER);
                startActivityForResult(intent, CollectMoneyMainContract.CollectMoneyMainPresenter.SELECT_MEMBER);
                break;
            case R.id.scanImageView:
                if (ToolsUtils.isSunMiPhone()) {
                    startActivityForResult(new Intent(this, MipcaActivityCapture.class), CollectMoneyMainContract.CollectMoneyMainPresenter.REQUEST_CODE);
                } else {
                    startActivityForResult(new Intent(this, MipcaActivityCapture.class), CollectMoneyMainContract.CollectMoneyMainPresenter.REQUEST_CODE);
                }
                break;
            case R.id.inputTextView:
                Intent it = new Intent(this, QueryProductsActivity.class);
                // The search screen receives the current mode and customer; it is started without
                // a request code, so no result comes back to onActivityResult.
                it.putExtra("type", presenter.type);
                it.putExtra("CustomerInfoBean", presenter.getCustomerInfoBean());
                startActivity(it);
                break;
            case R.id.jumpTextView:
                // The two wholesale modes pass the memo text to the presenter and return early;
                // retail checkout and retail return both go to clickSelloutAndRefund.
                if (presenter.type == CollectMoneyMainContract.CollectMoneyMainPresenter.WHOLE_SALE_RECEIVE) {
                    presenter.jumpToWholeSale(memoEditText.getText().toString());
                    return;
                }
                if (presenter.type == CollectMoneyMainContract.CollectMoneyMainPresenter.WHOLE_SALE_RETURN) {
                    presenter.jumpToWholeSaleReturn(memoEditText.getText().toString());
                    return;
                }
                presenter.clickSelloutAndRefund();
                break;
            case R.id.rightFunction1TextView:
                if (presenter.type == CollectMoneyMainContract.CollectMoneyMainPresenter.WHOLE_SALE_RECEIVE) {//构建单据
                    // Only wholesale review saves the order with its memo; other modes open the
                    // transaction documents list, and wholesale return hides this button.
                    presenter.saveOrder(memoEditText.getText().toString());
                } else {//查看交易单据
                    startActivity(new Intent(this, RetailDocumentsActivity.class));
                }
                break;
            case R.id.rightFunction2TextView:
                // The presenter receives this activity to switch edit mode, which setEditView
                // reflects on the bottom button.
                presenter.editStatus(this);
                break;
            case R.id.backImageView:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CollectMoneyMainContract.CollectMoneyMainPresenter.REQUEST_CODE) {
            if (data != null) {
                String stringExtra = data.getStringExtra("SCAN_RESULT");
                if (StringUtils.isNotBlank(stringExtra)) {
                    List<ProductDataBean> all;
                    // Matches with SQL LIKE and wildcards on both sides, so the scanned text only
                    // needs to appear inside a stored barcode, e.g. scanning 123 also matches 0123
                    // and 1234.
                    all = LitePal.where("barcode like ?", "%" + stringExtra + "%").find(ProductDataBean.class);
                    //检测扫码连续按钮是否打开
                    if (all.size() > 1 && "1".equals(SharedPreferencesUtil.getString("SCAN_CONTINUOUSLY_ORNOT", "0"))) {
                        // With several matches and continuous scanning set to "1", the user picks
                        // in the search screen; the setting counts as "0" when it has never been
                        // stored.
                        Intent intent = new Intent(this, QueryProductsActivity.class);
                        intent.putExtra("searchStr", stringExtra);
                        intent.putExtra("data", presenter.getProductData());
                        intent.putExtra("CustomerInfoBean", presenter.getCustomerInfoBean());
                        intent.putExtra("type", presenter.type);
                        startActivity(intent);
                    } else if (all.size() > 0) {
                        // One match, or several with continuous scanning off, adds the first match
                        // with quantity 1.0 at its sell price through the same handler the event
                        // bus uses.
                        event(new BillOrder(all.get(0), 1.0, all.get(0).getSellprice()));
                        if ("1".equals(SharedPreferencesUtil.getString("SCAN_CONTINUOUSLY_ORNOT", "0"))) {
                            // With continuous scanning on, the scanner reopens after 1000 ms,
                            // adding one product per scan cycle.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //启动二维码扫描
                                    if (ToolsUtils.isSunMiPhone()) {
                                        startActivityForResult(new Intent(CollectMoneyMainActivity.this, MipcaActivityCapture.class), CollectMoneyMainContract.CollectMoneyMainPresenter.REQUEST_CODE);
                                    } else {
                                        startActivityForResult(new Intent(CollectMoneyMainActivity.this, MipcaActivityCapture.class), CollectMoneyMainContract.CollectMoneyMainPresenter.REQUEST_CODE);
                                    }
                                }
                            }, 1000);
                        }
                    } else {
                        // No match adds nothing and only shows a toast.
                        Toast.makeText(this, "商品不存在", Toast.LENGTH_SHORT).show();
                    }
                    // Checked after any of the three branches, even when nothing matched; in
                    // fast-operation mode with continuous scanning off, each scan goes straight on
                    // to checkout or refund.
                    if (presenter.isFastOperation()) {
                        //检测扫码连续按钮是否打开
                        if ("0".equals(SharedPreferencesUtil.getString("SCAN_CONTINUOUSLY_ORNOT", "0"))) {
                            //跳转
                            presenter.clickSelloutAndRefund();
                        }
                    }
                }
            }
        }//选择员工回调
        else if (requestCode == 0) {
            // A cancelled pick returns null data and leaves the current employee as it was; a
            // chosen user is also given to the adapter.
            if (data != null) {
                presenter.sysUserBean = (SysUserBean) data.getSerializableExtra("SysUserBean");
                presenter.collectMoneyAdapter.setSysUserBean(presenter.sysUserBean);
                employeeTextView.setText("" + presenter.sysUserBean.getName());
            }
        }//选择会员
        else if (requestCode == CollectMoneyMainContract.CollectMoneyMainPresenter.SELECT_MEMBER) {
            if (data != null) {
                // Read with getParcelableExtra, unlike the employee above, which is read as
                // Serializable.
                presenter.memberDataBean = (MemberDataBean) data.getParcelableExtra("MemberDataBean");
                memberNameTextView.setText("" + presenter.memberDataBean.getVipname());
            }
        }
    }

    /**
     * Appends one order line, then refreshes the bar and shows a toast; scans call this directly,
     * so they show the toast too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BillOrder data) {
        presenter.collectMoneyAdapter.addData(data);
        checkBottomBarNum(presenter.getProductData());
        Toast.makeText(this, "成功", Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setData(ArrayList<BillOrder> data) {
        presenter.collectMoneyAdapter.setData(data);
        checkBottomBarNum(presenter.getProductData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivityEvent(String event) {
        // Every String posted on the bus reaches this handler; only this exact text closes the
        // screen.
        if ("CollectMoneyMainActivity".equals(event)) {
            finishActivity();
        }
    }

    @Override
    public void checkBottomBarNum(ArrayList<BillOrder> orders) {
        // An empty list hides the count and shows the no_product image; otherwise the count comes
        // from ComputeUtil.getProductNum and the have_product image is shown.
        if (orders.size() > 0) {
            ordersNumTextView.setText(ComputeUtil.getProductNum(orders) + "");
            ordersNumTextView.setVisibility(View.VISIBLE);
            numStatusImageView.setBackgroundResource(R.mipmap.have_product);
        } else {
            ordersNumTextView.setVisibility(View.GONE);
            numStatusImageView.setBackgroundResource(R.mipmap.no_product);
        }
        // The sales modes show the total as is; both return modes negate it, so a total of 12.5 is
        // shown as -12.5.
        if (presenter.type == CollectMoneyMainContract.CollectMoneyMainPresenter.RECEIVE_MONEY || presenter.type == CollectMoneyMainContract.CollectMoneyMainPresenter.WHOLE_SALE_RECEIVE) {
            totalTextView.setText("合计:" + GetNorNum.getNormalAmount(ComputeUtil.getTotal(orders), 2) + "￥");
        } else {
            totalTextView.setText("合计:" + -GetNorNum.getNormalAmount(ComputeUtil.getTotal(orders), 2) + "￥");
        }
    }

    @Override
    public void setEditView(boolean isEdit) {
        //编辑状态，删除按钮
        if (isEdit) {
            jumpTextView.setText("删除");
        } else {
            // Leaving edit mode restores the bottom label by mode; every mode other than the two
            // sales ones takes the last label.
            if (presenter.type == CollectMoneyMainContract.CollectMoneyMainPresenter.RECEIVE_MONEY) {
                jumpTextView.setText("去结账");
            } else if (presenter.type == CollectMoneyMainContract.CollectMoneyMainPresenter.WHOLE_SALE_RECEIVE) {
                jumpTextView.setText("销售审核");
            } else {
                jumpTextView.setText("退款结算");
            }
        }
    }

    @Override
    public void jumpToWholeSale() {

    }

    private void jumpToWholeSaleReturn() {
    }

    @Override
    public void setWholeSaleData(CustomerInfoBean customerInfoBean, String wholesalebillno) {
        // A null customer leaves the shown name unchanged; the bill number is always written.
        if (customerInfoBean != null) {
            customerNameTextView.setText(customerInfoBean.getName() + " ");
        }
        billnoTextView.setText("" + wholesalebillno);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter along with the screen.
        presenter = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //统计时长
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //统计时长
        MobclickAgent.onPause(this);
    }
}
