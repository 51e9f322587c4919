/*
 * Screen for creating or editing a wholesale sales bill: it collects a customer, a clerk, a memo
 * and a product list, shows a running total, and sends both the save button and the audit button
 * through one request chain. It starts either as a new bill or with an existing unaudited bill
 * passed in the intent; for an existing bill it fetches that bill's products and customer from the
 * server. Customer, clerk and product picks come back through onActivityResult, update the shared
 * clientResultBean and billsBean, and feed a ProductListAdapter whose quantity changes call back
 * into setTotalPrice. Saving first checks the local parameter table for a flag that demands a
 * clerk name, reads the store id from the local database, then takes the new-bill or update path
 * chosen by click_type.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.adapter.ProductListAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.CheckRootBean;
import com.jalrevo.module.ClerkBean;
import com.jalrevo.module.LoginAccountBean;
import com.jalrevo.module.NewAddNotCheckBillsBean;
import com.jalrevo.module.NewAddNotCheckBillsRootBean;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.module.Param;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.ProductRootBean;
import com.jalrevo.module.SaveBillsRootBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.module.Store;
import com.jalrevo.util.ConversionBeanUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.dialog.DeleteDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.litepal.LitePal;

/**
 * Implements the adapter's count-change callback so a quantity edit in the list recomputes the
 * total through countChange.
 */
public class WholeSaleActivity extends YunBaseActivity implements ProductListAdapter.OnProductCountChangeListener {

    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.billnoTextView)
    TextView billnoTextView;
    @BindView(R.id.ordersNumTextView)
    TextView ordersNumTextView;
    @BindView(R.id.imageView4)
    ImageView imageView4;
    @BindView(R.id.customerLinearLayout)
    LinearLayout customerLinearLayout;
    @BindView(R.id.memberLinearLayout)
    LinearLayout memberLinearLayout;
    @BindView(R.id.memberNameTextView)
    TextView memberNameTextView;
    @BindView(R.id.customerNameTextView)
    TextView customerNameTextView;
    @BindView(R.id.orderLinearLayout)
    LinearLayout orderLinearLayout;
    @BindView(R.id.employeeTextView)
    TextView employeeTextView;
    @BindView(R.id.numStatusImageView)
    ImageView numStatusImageView;
    @BindView(R.id.employeeLinearLayout)
    LinearLayout employeeLinearLayout;
    @BindView(R.id.totalTextView)
    TextView totalTextView;
    @BindView(R.id.jumpTextView)
    TextView jumpTextView;
    @BindView(R.id.memoEditText)
    EditText memoEditText;
    @BindView(R.id.memoLinearLayout)
    LinearLayout memoLinearLayout;
    @BindView(R.id.productRecyclerView)
    RecyclerView productRecyclerView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.scanImageView)
    ImageView scanImageView;
    @BindView(R.id.inputTextView)
    TextView inputTextView;


    public static final String TAG = "WholeSaleActivity";
    /**
     * Request codes paired with the startActivityForResult calls below and matched again in
     * onActivityResult; the client picker in clickClient uses the literal 23 instead.
     */
    public static final int WHOLE_SALE_SEARCH_REQUEST_CODE = 1;
    public static final int WHOLE_SALE_SEARCH_RESULT_CODE = 2;
    public static final int WHOLE_SALE_CLIENT_DETAIL_REQUEST_CODE = 3;
    public static final int WHOLE_SALE_CLIENT_DETAIL_RESULT_CODE = 4;
    public static final int WHOLE_SALE_SELECT_CLERK_REQUEST_CODE = 5;
    public static final int WHOLE_SALE_SELECT_CLERK_RESULT_CODE = 6;
    /**
     * Intent extra keys written by startActivity and read back by initIntentData.
     */
    public static final String CLICK_TYPE = "click_type";
    public static final String DATA_BEAN = "data_bean";
    public static final String CLIENT_BEAN = "client_bean";
    public static final int CLICK_OPEN_NEW_BILL = 0;//开新单据
    public static final int CLICK_NOT_CHECK_BILLS = 1;//点击未审核单据
    /**
     * True while the list is in edit mode; it flips the bottom button between deleting marked
     * items and auditing.
     */
    private boolean isEdit = false;
    /**
     * Chooses between the new-bill and update paths in getJointParams; it comes from the intent
     * and is switched to CLICK_NOT_CHECK_BILLS once a new bill has been saved.
     */
    private int click_type = CLICK_OPEN_NEW_BILL;
    /**
     * Existing unaudited bill, null for a new bill until a save response fills it; customer and
     * clerk picks are copied into it.
     */
    private NotCheckBillsBean billsBean;
    private ProductListAdapter adapter;
    /**
     * Current customer; saving, product search and pricing all refuse to run or skip work while it
     * is null.
     */
    private SelectClientResultBean clientResultBean;

    /**
     * Guards the one-time wiring of layout manager, adapter and listener in initRecycler.
     */
    private boolean instanceAdapter = false;

    /**
     * Either bean may be null; a null bill sends initViews down the new-bill branch.
     */
    public static void startActivity(YunBaseActivity activity, int click_type, NotCheckBillsBean bean, SelectClientResultBean l_bean) {
        Intent intent = new Intent(activity, WholeSaleActivity.class);
        intent.putExtra(CLICK_TYPE, click_type);
        intent.putExtra(DATA_BEAN, bean);
        intent.putExtra(CLIENT_BEAN, l_bean);
        activity.startActivity(intent);
    }

    /**
     * Intent data must be read before initViews, which fills the bound views from billsBean and
     * clientResultBean, so the order bind, read, title, fill matters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whole_sale);
        ButterKnife.bind(this);
        initIntentData();
        initUI();
        initViews();
    }

    /**
     * The member row is hidden in both branches, the order row only for a new bill. An existing
     * bill with an empty billid shows its header fields but loads no products.
     */
    private void initViews() {
        if (clientResultBean != null) {
            //客户信息
            customerNameTextView.setText(clientResultBean.getName());
        }
        if (billsBean != null) {
            billnoTextView.setText(billsBean.getBillno());
            memberLinearLayout.setVisibility(View.GONE);
            employeeTextView.setText(billsBean.getSalename());
            memoEditText.setText(billsBean.getRemark());
            if (!TextUtils.isEmpty(billsBean.getBillid())) {
                getBillExistProductList(billsBean.getBillid(), billsBean.getBsid());

            }
        } else {
            memberLinearLayout.setVisibility(View.GONE);
            orderLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the products of an existing bill, passing bsid as a string and the COLOR_SIZE
     * preference with default "0". The loading dialog opens on subscribe, and the request is
     * disposed when the activity is destroyed.
     */
    private void getBillExistProductList(String billid, int bsid) {
        RetrofitApi.getApi().getWholeSaleBillsDetailProductList(billid, bsid + "", SharedPreferencesUtil.getString("COLOR_SIZE", "0"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showCustomDialog()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ProductRootBean>() {
                    @Override
                    public void onSuccess(ProductRootBean productRootBean) {
                        dismissCustomDialog();
                        // A customer in the response replaces the one from the intent; if neither
                        // exists the method stops before the list is built, so no products are
                        // shown.
                        if (productRootBean != null) {
                            ProductRootBean.DataBean dataBean = productRootBean.getData();
                            if (dataBean != null) {
                                LoginAccountBean bean = dataBean.getInfo();
                                if (bean != null) {
                                    clientResultBean = ConversionBeanUtils.InfoBean2ClientResultBean(bean);
                                    customerNameTextView.setText(clientResultBean.getName());
                                }
                                if (clientResultBean == null) {
                                    ToastUtils.showMessage("获取客户信息失败");
                                    return;
                                }
                                // The recycler must be wired before showProductList, which does
                                // nothing while adapter is null.
                                initRecycler();
                                List<ProductResultBean> data = dataBean.getDetailList();
                                if (data != null && data.size() > 0) {
                                    LogUtils.d("添加数据" + data.get(0).getProductid());
                                    showProductList(data);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        LogUtils.d(TAG + "--->>>" + e.toString());
                        ToastUtils.showMessage("获取批发销售失败");
                    }
                });
    }

    /**
     * 1 加入adapter
     * 2 要进行价格计算
     *
     * @param data
     */
    private void showProductList(List<ProductResultBean> data) {
        // Null or empty data leaves the current list and total untouched.
        if (adapter != null && data != null && data.size() > 0) {
            adapter.notifyProductListChange(data);
            setTotalPrice();
        }
    }

    private void initRecycler() {
        // The adapter is built once with no items and the customer known at that moment; later
        // customer changes reach it through notifyClientChange in setClientInfo.
        if (adapter == null) {
            adapter = new ProductListAdapter(this, null, clientResultBean);
        }
        if (!instanceAdapter) {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(OrientationHelper.VERTICAL);
            productRecyclerView.setLayoutManager(manager);
            productRecyclerView.setAdapter(adapter);
            adapter.setOnProductCountChangeListener(this);
        }
        instanceAdapter = true;
    }


    /**
     * Sums quantities, and quantity times the unit price that UIUtils.getEndPrice returns for the
     * discounted price, then rounds the amount to two places. Example: quantities 2 and 3 with end
     * prices 10.5 and 4 give count 5.0 and amount 33.0, shown as "合计 ： 5.0     ￥33.0"; an amount
     * of 7.125 becomes Math.round(712.5) = 713, so 7.13. Nothing is written while the customer or
     * adapter is null.
     */
    private void setTotalPrice() {
        if (clientResultBean != null && adapter != null) {

            List<ProductResultBean> productList = adapter.getProductList();
            double billAmt1 = 0;
            double totalCount = 0;
            for (ProductResultBean bean : productList) {
                double realResultPrice = 0;
                double amount = bean.getQty();
                totalCount += amount;
                double discountPrice = UIUtils.getDiscountPrice(bean, clientResultBean, clientResultBean.getDiscount());
                double endPrice = UIUtils.getEndPrice(discountPrice);
                realResultPrice = endPrice;
                realResultPrice = realResultPrice * amount;
                LogUtils.d("dddddddddddd" + realResultPrice);
                billAmt1 += realResultPrice;
            }
            // getBillAmt and saveBillsInDb parse the text after "￥" back into a number, so this
            // label must keep "￥" directly before the amount and nowhere earlier.
            totalTextView.setText("合计 ：" + " " + totalCount + "" + "     ￥" + (double) Math.round(billAmt1 * 100) / 100);
        }
    }

    /**
     * jumpTextView starts as the audit button; clickEdit later swaps its label between delete and
     * audit.
     */
    private void initUI() {
        titleTextView.setText("批发销售");
        rightFunction1TextView.setText("保存");
        rightFunction2TextView.setText("编辑");
        jumpTextView.setText("审核");
    }

    /**
     * Save runs clickSave(true); the bottom button runs ClickJump, which either deletes marked
     * items or audits through clickSave(false), so isCheck is true on the save path and false on
     * the audit path.
     */
    @OnClick({R.id.backImageView, R.id.rightFunction1TextView, R.id.rightFunction2TextView, R.id.customerLinearLayout,
            R.id.employeeLinearLayout, R.id.jumpTextView, R.id.inputTextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.rightFunction1TextView:
                clickSave(true);
                break;
            case R.id.rightFunction2TextView:
                clickEdit();
                break;
            case R.id.customerLinearLayout:
                clickClient();
                break;
            case R.id.employeeLinearLayout:
                clickClerk();
                break;
            case R.id.jumpTextView:
                ClickJump();
                break;
            case R.id.inputTextView:
                clickInputProduct();
                break;
        }
    }

    /**
     * The clerk choice comes back in onActivityResult and is applied by setClerkInfo.
     */
    private void clickClerk() {
        SelectClerkActivity.startActivityForResult(this, SelectClerkActivity.SELECT_CLERK_EXIST_BILLS, WHOLE_SALE_SELECT_CLERK_REQUEST_CODE, "");
    }

    /**
     * Only a new bill may pick a customer; for an existing bill the row just reports a missing
     * customer and otherwise does nothing. Request code 23 is matched with result code 23 in
     * onActivityResult.
     */
    private void clickClient() {
        if (click_type == CLICK_OPEN_NEW_BILL) {
            SelectClientActivity.startActivityForResult(this, SelectClientActivity.WHOLE_SALE_CLIENT_OPEN_NEW_TYPE, 23);
        } else if (clientResultBean == null) {
            ToastUtils.showMessage("获取客户信息失败");
        }
    }

    /**
     * The customer is handed to the search screen, so product search is blocked until one is
     * chosen.
     */
    private void clickInputProduct() {
        if (clientResultBean == null) {
            ToastUtils.showMessage("请先选择客户");
            return;
        }
        SearchProductActivity.startSearchActivityForResult(this, 1, WHOLE_SALE_SEARCH_REQUEST_CODE, clientResultBean);
    }

    /**
     * Runs the parameter lookup on the io scheduler. The flag becomes 1 if any stored Param has
     * that code, whatever its value; then a blank clerk name stops the save with a toast,
     * otherwise getJointParams continues with the same isCheck.
     */
    private void getInputClerkFlag(boolean isCheck) {
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            int flag = 0;
            List<Param> params = LitePal.findAll(Param.class);
            if (params != null && params.size() > 0) {
                for (Param param : params) {
                    if (param != null && "PFOrderMustJoinSalesmanFlag".equals(param.getCode())) {
                        flag = 1;
                    }
                }
            }
            emitter.onNext(flag);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        if (integer == 1) {
                            if (TextUtils.isEmpty(employeeTextView.getText().toString().trim())) {
                                ToastUtils.showMessage("请输入营业员");
                            } else {
                                getJointParams(isCheck);
                            }
                        } else {
                            getJointParams(isCheck);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    /**
     * A result without data is ignored. Each branch checks both the request code sent and the
     * result code the other screen returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        if (requestCode == WHOLE_SALE_SEARCH_REQUEST_CODE && resultCode == SearchProductActivity.SEARCH_PRODUCT_RESULT_CODE) {
            // The recycler is wired first in case no list existed yet, and search results are
            // de-duplicated before insertion.
            List<ProductResultBean> searchResultItems = (List<ProductResultBean>) data.getSerializableExtra("search_result");

            if (searchResultItems != null && searchResultItems.size() > 0) {
                initRecycler();
                adapter.insertProduct(deleteRepeatProduct(searchResultItems));
                setTotalPrice();
            }
        } else if (requestCode == WHOLE_SALE_CLIENT_DETAIL_REQUEST_CODE && resultCode == 816) {
            setClientInfo(data);
        } else if (requestCode == WHOLE_SALE_SELECT_CLERK_REQUEST_CODE && resultCode == SelectClerkActivity.SELECT_CLERK_RESULT_CODE) {
            setClerkInfo(data);
        } else if (requestCode == 23 && resultCode == 23) {
            setClientInfo(data);
        }
    }

    /**
     * Copies the clerk's name and user id into whichever of billsBean and clientResultBean exists;
     * the visible name is what getInputClerkFlag checks before saving.
     */
    private void setClerkInfo(Intent data) {
        ClerkBean clerkBean = (ClerkBean) data.getSerializableExtra("select_clerk_result");
        if (clerkBean != null) {
            employeeTextView.setText(clerkBean.getName());
            if (billsBean != null) {
                billsBean.setSalename(clerkBean.getName());
                billsBean.setSaleid(clerkBean.getUserid());
            }
            if (clientResultBean != null) {
                clientResultBean.setSalesmanname(clerkBean.getName());
                clientResultBean.setSalesmanid(clerkBean.getUserid());
            }
        }
    }


    /**
     * De-duplicates through a HashSet, so equality follows ProductResultBean's equals and hashCode
     * and the result order follows the set rather than the input.
     */
    private List<ProductResultBean> deleteRepeatProduct(List<ProductResultBean> searchResultItems) {
        Set<ProductResultBean> set = new HashSet<>(searchResultItems);
        List<ProductResultBean> newProduct = new ArrayList<>(set);
        return newProduct;
    }


    /**
     * The customer is replaced even by a null extra, in which case nothing else changes. For an
     * existing bill the customer's name, contact, phone, address and id are copied into billsBean,
     * and the adapter is created if needed so it can receive the new customer.
     */
    private void setClientInfo(Intent data) {
        clientResultBean = (SelectClientResultBean) data.getSerializableExtra("client_info_bean");
        if (clientResultBean != null) {
            customerNameTextView.setText(clientResultBean.getName());
            if (billsBean != null) {
                billsBean.setCustname(clientResultBean.getName());
                billsBean.setCustlinkman(clientResultBean.getLinkman());
                billsBean.setCusttel(clientResultBean.getMobile());
                billsBean.setCustadr(clientResultBean.getAddress());
                billsBean.setCustid(clientResultBean.getCustid());
            }
            if (adapter == null) {
                initRecycler();
            }
            adapter.notifyClientChange(clientResultBean);
        }
    }

    private void ClickJump() {
        if (isEdit) {
            executeDelete();
        } else {
            executeCheck();
        }
    }

    //保存
    private void clickSave(boolean isCheck) {
        // Requires a customer and at least one adapter item; an adapter that was never created
        // counts as empty.
        if (clientResultBean == null) {
            ToastUtils.showMessage("请先选择客户");
            return;
        }
        if (adapter != null && adapter.getItemCount() > 0) {
            getInputClerkFlag(isCheck);
        } else {
            ToastUtils.showMessage("商品为空不能进行保存");
        }
    }

    /**
     * 提交保存的订单
     */
    public void getNewAddBills(boolean isCheck) {
        // Reads the first Store row on the io scheduler and hands its bsid as a string, with the
        // customer's fields and mode value "1", to saveNewAddBills. With no Store row nothing is
        // emitted, so neither callback runs.
        Observable.create((ObservableOnSubscribe<String>) e -> {
            Store store = LitePal.findFirst(Store.class);
            if (store != null) {
                LogUtils.d(TAG + "bsid--->>>" + store.getBsid());
                e.onNext(store.getBsid() + "");
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        saveNewAddBills(s, clientResultBean.getCustid(),
                                clientResultBean.getName(), clientResultBean.getMobile(),
                                clientResultBean.getLinkman(), clientResultBean.getAddress(),
                                "1", isCheck);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        LogUtils.d("获取bsid失败" + e.toString());
                        dismissRequestDialog(isCheck);
                    }
                });
    }

    /**
     * Handles a new-bill save response: a null body or data closes the dialog with the matching
     * failure toast. Otherwise billsBean is rebuilt from the response, so a later save takes the
     * update path; the save path returns to the main screen and finishes, and the audit path
     * audits the new bill by its id and bill type.
     */
    private void addNotCheckFlag(NewAddNotCheckBillsRootBean body, boolean isCheck) {
        if (body == null) {
            dismissRequestDialog(isCheck);
            return;
        }
        NewAddNotCheckBillsBean data = body.getData();
        if (data == null) {
            dismissRequestDialog(isCheck);
            return;
        }
        billsBean = ConversionBeanUtils.getNotCheckBillsBean(data);
        click_type = CLICK_NOT_CHECK_BILLS;//已经保存成功,当前单据置为未审核单据
        if (isCheck) {
            dismissCustomDialog();
            YunMainActivity.startActivity(WholeSaleActivity.this);
            finish();
        } else {
            checkBills(billsBean.getId() + "", billsBean.getBilltype() + "", billsBean);
        }
    }

    private void saveNewAddBills(String bsid, String custid, String name, String mobile, String linkman,
                                 String address, String modevalue, final boolean isCheck) {
    }

    /**
     * Deletes stored bills whose billid matches through LIKE, then stores billsBean again with
     * billamt parsed from the total label. A parse failure is printed and the previous billamt
     * kept; the boolean from LitePal's save() is what onSuccess receives.
     */
    private void saveBillsInDb(NotCheckBillsBean billsBean, CheckRootBean.DataBean dataBean) {
        Observable.create((ObservableOnSubscribe<Integer>) e -> {
            int i = LitePal.deleteAll(NotCheckBillsBean.class, "billid like ?", billsBean.getBillid());
            e.onNext(i);
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(new Function<Integer, Boolean>() {
                    @Override
                    public Boolean apply(@NonNull Integer ii) throws Exception {
                        try {
                            billsBean.setBillamt(Double.parseDouble(totalTextView.getText().toString().trim().split("￥")[1]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return billsBean.save();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (aBoolean) {
                            LogUtils.e("save success---->>>>" + TAG);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        LogUtils.e("failure---->>>>" + TAG + "---" + e.toString());
                    }
                });
    }

    public void getUpdateBills(boolean isCheck) {
        // Same Store lookup as getNewAddBills, but sends billsBean's id and customer fields, so
        // billsBean must be non-null on this path.
        Observable.create((ObservableOnSubscribe<String>) e -> {
            Store store = LitePal.findFirst(Store.class);
            if (store != null) {
                LogUtils.d(TAG + "bsid--->>>" + store.getBsid());
                e.onNext(store.getBsid() + "");
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        updateBills(s, billsBean.getId() + "", billsBean.getCustid(), billsBean.getCustname(),
                                billsBean.getCusttel(), billsBean.getCustlinkman(), billsBean.getCustadr(), "1", isCheck);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        LogUtils.d("获取bsid失败" + e.toString());
                        dismissRequestDialog(isCheck);
                    }
                });
    }

    /**
     * Accepts the update response only when the body, its data and the nested data are all
     * present; any missing level ends in the failure toast. The save path shows a success toast,
     * returns to the main screen and finishes; the audit path uses the id and bill type from the
     * response rather than billsBean.
     */
    private void updateNotCheckFlag(SaveBillsRootBean body, boolean isCheck) {
        if (body == null) {
            dismissRequestDialog(isCheck);
            return;
        }
        SaveBillsRootBean.DataBeanX dataBeanX = body.getData();
        if (dataBeanX == null) {
            dismissRequestDialog(isCheck);
            return;
        }
        SaveBillsRootBean.DataBeanX.DataBean dataBean = dataBeanX.getData();
        if (dataBean == null) {
            dismissRequestDialog(isCheck);
            return;
        }
        if (isCheck) {
            ToastUtils.showMessage("保存成功");
        }
        if (isCheck) {
            dismissCustomDialog();
            YunMainActivity.startActivity(WholeSaleActivity.this);
            finish();
        } else {
            checkBills(dataBean.getId(), dataBean.getBilltype(), billsBean);
        }
    }

    private void updateBills(String bsid, String id, String custid, String custname, String custtel, String custlinkman, String custadr,
                             String modevalue, final boolean isCheck) {
    }

    /**
     * Opens the progress dialog with a saving or auditing label, then picks the request by
     * click_type; the response handlers close it through dismissCustomDialog or
     * dismissRequestDialog.
     */
    private void getJointParams(final boolean isCheck) {
        if (isCheck) {
            showCustomDialog("保存中...");
        } else {
            showCustomDialog("审核中...");
        }
        if (click_type == CLICK_OPEN_NEW_BILL) {
            getNewAddBills(isCheck);
        } else {
            getUpdateBills(isCheck);
        }
    }


    /**
     * Shows the save or audit failure toast matching isCheck and closes the progress dialog.
     */
    private void dismissRequestDialog(boolean isCheck) {
        if (isCheck) {
            ToastUtils.showMessage("保存失败");
        } else {
            ToastUtils.showMessage("审核失败");
        }
        dismissCustomDialog();

    }


    private void checkBills(String id, String billType, NotCheckBillsBean billsBean) {
    }

    /**
     * Requires setTotalPrice to have written the label first, since text without "￥" has no
     * element at index 1 and the split access throws.
     */
    private double getBillAmt() {
        return Double.parseDouble(totalTextView.getText().toString().trim().split("￥")[1]);
    }

    /**
     * Asks for confirmation before calling checkBills; cancelling does nothing.
     */
    private void showCheckBillDialog(String id, String billType, NotCheckBillsBean billsBean) {
        new DeleteDialog(this, "是否审核", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void data1) {
                checkBills(id, billType, billsBean);
            }

            @Override
            public void cancel() {

            }
        }).show();
    }

    /**
     * Auditing goes through the same customer, item and clerk checks and the same save request as
     * the save button, with isCheck false.
     */
    private void executeCheck() {
        clickSave(false);
    }


    /**
     * Collects items whose getEdit() is true; a missing adapter, an empty list and no marked items
     * all give the same toast.
     */
    private void executeDelete() {
        if (adapter != null) {
            List<ProductResultBean> productList = adapter.getProductList();
            if (productList != null && productList.size() > 0) {
                List<ProductResultBean> tempList = new ArrayList<>();
                for (ProductResultBean bean : productList) {
                    if (bean.getEdit()) {
                        tempList.add(bean);
                    }
                }
                if (tempList.size() > 0) {
                    deleteProduct(tempList);
                } else {
                    ToastUtils.showMessage("没有可以删除的商品");
                }
            } else {
                ToastUtils.showMessage("没有可以删除的商品");
            }
        } else {
            ToastUtils.showMessage("没有可以删除的商品");
        }
    }

    private void deleteProduct(final List<ProductResultBean> tempList) {
        // The dialog shows how many items are marked; only on confirm are they removed and the
        // total recomputed.
        new DeleteDialog(this, "删除批发商品[" + tempList.size() + "]件，是否确认删除", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void data) {
                if (adapter != null) {
                    adapter.deleteItems(tempList);
                    setTotalPrice();
                }
            }

            @Override
            public void cancel() {

            }
        }).show();
    }


    /**
     * Does nothing until the adapter exists. It toggles the adapter's edit flag and isEdit
     * together, and labels the bottom button delete in edit mode and audit otherwise.
     */
    private void clickEdit() {
        if (adapter != null) {
            if (!isEdit) {
                jumpTextView.setText("删除");
            } else {
                if (click_type == CLICK_OPEN_NEW_BILL) {
                    jumpTextView.setText("审核");
                } else {
                    jumpTextView.setText("审核");
                }
            }
            adapter.setEditFlag(!isEdit);
            isEdit = !isEdit;
        }
    }


    private void initIntentData() {
        if (getIntent() != null) {
            // click_type defaults to CLICK_OPEN_NEW_BILL when the extra is absent; each bean stays
            // null when its extra is missing.
            click_type = getIntent().getIntExtra(CLICK_TYPE, CLICK_OPEN_NEW_BILL);
            billsBean = (NotCheckBillsBean) getIntent().getSerializableExtra(DATA_BEAN);
            clientResultBean = (SelectClientResultBean) getIntent().getSerializableExtra(CLIENT_BEAN);
        }
    }


    @Override
    public void countChange() {
        setTotalPrice();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the analytics call in onPause so each visit to this screen is counted as a
        // session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
