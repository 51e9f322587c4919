/*
 * Shows the line items of one supplier's bill, loaded by supplier id, bill id and store id, and
 * lets the user pair those items with local products. Tapping a row stores it in kcSellbean and
 * opens product search. The product picked there returns through onActivityResult, and bindProduct
 * sends it together with the stored row's fields, then reloads the list. The bottom button turns
 * every row whose bindflag is 1 into a ProductResultBean and posts them with the bill number on
 * the EventBus before closing. kcBean holds the last loaded rows, and page and limit drive the
 * scroll-to-load check.
 */
package com.jalrevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.KcSellAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.event.KcSellOrderEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.KcSellDateBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.jalrevo.view.activity.ProductManagerFilterActivity;
import com.jalrevo.view.activity.StockSelectProductActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the adapter's click listener so that row taps reach onClick below, which is
 * registered in initRecycler.
 */
public class KcSellDetailActivity extends YunBaseActivity implements KcSellAdapter.OnClickNotCheckBillsListener {
    /**
     * Intent extra keys written by startCurrActivityForResult and read back in initViews.
     */
    public static final String GROCERS_BEAN = "grocers_bean";
    public static final String BILLID = "billid";
    public static final String BILLNO = "billno";
    public static final String BSID = "bsid";
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rv_kcSellrecyclerView)
    RecyclerView rvSelectNotCheckBills;
    @BindView(R.id.bt_open_new_bills)
    LinearLayout btOpenNewBills;
    @BindView(R.id.hs_code)
    TextView hs_code;
    @BindView(R.id.hs_name)
    TextView hs_name;
    @BindView(R.id.hs_tel)
    TextView hs_tel;
    private KcSellAdapter adapter;

    /**
     * Comes from the GROCERS_BEAN extra; getfindKcSellDetail and bindProduct both call getSupid on
     * it, so the caller must supply it.
     */
    private SelectClientResultBean clientResultBean;//查询的货商
    /**
     * The load-more check treats a page as full when the adapter holds exactly page * limit rows.
     */
    final int limit = 10;// 每页请求个数
    int page = 1;//页码

    public static final int SEARCH_PRODUCT_REQUEST_CODE = 422;//搜索商品请求码
    public static final int SCAN_PRODUCT_REQUEST_CODE = 4;//扫描请求码

    public static final int CONDITIONS_SELECT_REQUEST_CODE = 23;//筛选条件请求码
    public static final String FILTER_RESULT = "filter_result";//查询条件回传key

    /**
     * Filter values by index: 0 start time, 1 end time, 2 the dhflag value, 3 a bill number, as
     * read by getFilterConditions.
     */
    private List<String> conditions = new ArrayList<>();
    private String startdate;
    private String enddate;
    private Integer dhflag;
    private String cond = "";
    /**
     * Passed once to the KcSellAdapter constructor in initRecycler.
     */
    private String refbilltype = "1";
    private String bsid;
    private String billid = "";
    private String billno = "";
    private String supId;

    /**
     * Replaced by each successful load; getProdctBean reads it when the bottom button is pressed.
     */
    private List<KcSellDateBean.DataBean> kcBean = new ArrayList<>();
    /**
     * The row tapped most recently, set in onClick; bindProduct reads its ypf fields after the
     * search screen returns.
     */
    private KcSellDateBean.DataBean kcSellbean;

    /**
     * @param activity    当前Activity
     * @param bsid        门店ID,为空时使用当前门店
     * @param billid      单据ID
     * @param billno      单据号
     * @param requestCode 返回请求码
     * @param bean        当前选中的货商数据bean
     */
    public static void startCurrActivityForResult(YunBaseActivity activity, String bsid, String billid, String billno, int requestCode, SelectClientResultBean bean) {
        // A blank bsid is allowed here because the query falls back to the current store's id.
        Intent intent = new Intent(activity, KcSellDetailActivity.class);
        intent.putExtra(BILLID, billid);
        intent.putExtra(BILLNO, billno);
        intent.putExtra(BSID, bsid);
        intent.putExtra(GROCERS_BEAN, bean);
        activity.startActivityForResult(intent, requestCode);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kcsell_detail);
        // Binding must come before initViews, which writes to the bound views.
        ButterKnife.bind(this);
        initViews();
        initRecycler();

        // Today's bounds are held here until a filter result replaces them in getFilterConditions.
        startdate=TimeUtils.getCurrentDayStart();
        enddate=TimeUtils.getCurrentDayEnd();

        // Runs after initViews so that clientResultBean, billid and bsid are already read from the
        // intent when the request is built.
        initData();
    }

    private void initViews() {
        if (getIntent() != null) {
            clientResultBean = (SelectClientResultBean) getIntent().getSerializableExtra(GROCERS_BEAN);
            billid = getIntent().getStringExtra(BILLID);
            billno = getIntent().getStringExtra(BILLNO);
            bsid=getIntent().getStringExtra(BSID);
        }
        titleTextView.setText("业务单据");//设置标题
        if (clientResultBean != null) {
            hs_code.setText("货商编码："+clientResultBean.getCode());
            hs_name.setText("货商名称："+clientResultBean.getName());
            hs_tel.setText("货商电话："+clientResultBean.getMobile());
        }
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        // Closes without setting a result; nothing is posted on this path.
        backImageView.setOnClickListener(v -> finish());
        // The filter page reports back through onActivityResult with request code 23 and result
        // code 100.
        rightFunction2TextView.setOnClickListener(v -> ProductManagerFilterActivity.startQueryFilterActivity(KcSellDetailActivity.this,
                CONDITIONS_SELECT_REQUEST_CODE, conditions, 9));
        btOpenNewBills.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Posts only when at least one row is bound; for example, rows with bindflag 1, 0,
                // 1 yield two products, which are sent with billno before the screen closes.
                if(getProdctBean().size()>0){
                    EventBus.getDefault().post(new KcSellOrderEvent(getProdctBean(),billno));
                    KcSellDetailActivity.this.finish();
                }else{
                    ToastUtils.showMessage("请先关联商品");
                }

            }
        });
    }

    /**
     * Always returns a list, which is empty when kcBean is null or empty; only rows with bindflag
     * equal to 1 are copied.
     */
    private List<ProductResultBean> getProdctBean() {
        List<ProductResultBean> product=new ArrayList<>();
        if(kcBean!=null && kcBean.size()>0){
            for(KcSellDateBean.DataBean bean:kcBean){
                if(bean.getBindflag()==1){
                    ProductResultBean productResultBean=new ProductResultBean();
                    productResultBean.setProductid(bean.getProductid());
                    productResultBean.setAmt(bean.getAmt());
                    // The row price is stored twice, as a string in price and as a number in
                    // sellprice; the name likewise fills both name and productname.
                    productResultBean.setPrice(bean.getPrice()+"");
                    productResultBean.setSellprice(bean.getPrice());
                    productResultBean.setUnit(bean.getUnit());
                    productResultBean.setSize(bean.getSize());
                    productResultBean.setQty(bean.getQty());
                    productResultBean.setName(bean.getName());
                    productResultBean.setProductname(bean.getName());
                    productResultBean.setBarcode(bean.getBarcode());
                    product.add(productResultBean);
                }
            }
        }
        return product;
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // Starts with no rows; the data arrives through setData in getfindKcSellDetail.
        adapter = new KcSellAdapter(this,null,refbilltype);
        rvSelectNotCheckBills.setLayoutManager(layoutManager);
        rvSelectNotCheckBills.setAdapter(adapter);
        adapter.setOnClickNotCheckBillsListener(this);
        rvSelectNotCheckBills.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated by onScrolled, so that onScrollStateChanged knows the direction of the
            // scroll that just ended.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //判断滚动到底部，并且是向下滚动
                    if (manager.findLastCompletelyVisibleItemPosition() == (manager.getItemCount() - 1) && isSlidingToLast) {
                        LogUtils.d("采购单据数---" + adapter.getItemCount());
                        // With limit 10 on page 1, holding 10 rows moves page to 2 and requests
                        // again, while holding 7 rows shows the "no more data" toast instead.
                        if (adapter.getItemCount() == page * limit) {
                            showCustomDialog("加载更多啦");
                            page++;
                            getfindKcSellDetail();
                        } else {
                            LogUtils.d("采购单据数--->>>" + adapter.getItemCount());
                            LogUtils.d("page * limit--->>>" + page * limit);
                            ToastUtils.showMessage("没有更多数据了");
                        }
                    }

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy means the list content moved down; zero or negative dy counts as
                // stopped or moving up.
                if (dy > 0) {
                    //大于0表示，正在向下滚动
                    isSlidingToLast = true;
                } else {
                    //小于等于0表示停止或向上滚动
                    isSlidingToLast = false;
                }
            }
        });
    }


    /**
     * Single entry point for loading; bindProduct calls it again after a successful bind.
     */
    private void initData() {
        getfindKcSellDetail();
    }

    /**
     * 设置默认的查询条件
     */
    private void setDefaultConditions() {
        /**
         * 这里请注意下标
         * "查询开始时间"（当天开始）——下标索引0
         * "查询截至时间"（当天结束）——下标索引1
         */
        for (int i = 0; i < 4; i++) {
            // Appends four slots without clearing the list first: today's start, today's end, then
            // two empty strings for indexes 2 and 3.
            if (i == 0) {
                conditions.add(TimeUtils.getCurrentDayStart());
            } else if (i == 1) {
                conditions.add(TimeUtils.getCurrentDayEnd());
            } else {
                conditions.add("");
            }
        }
    }

    /**
     * 按货商、单据ID和门店查询单据明细
     */
    private void getfindKcSellDetail() {
        // The loading dialog appears only for the first page, because the load-more path already
        // shows its own dialog before calling here.
        if (page == 1) {
            showCustomDialog("获取数据中...");
        }
        // A blank bsid falls back to the current store id from SpHelpUtils; the call runs on the
        // IO scheduler, delivers on the main thread, and is disposed when the activity is
        // destroyed.
        RetrofitApi.getApi().getfindKcSellDetail(clientResultBean.getSupid(),billid,
                StringUtils.isBlank(bsid) ?SpHelpUtils.getCurrentStoreSid():bsid)
                 .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .compose(this.<KcSellDateBean>bindUntilEvent(ActivityEvent.DESTROY))//请求与View周期同步
                .subscribe(new YunObserver<KcSellDateBean>() {
                    @Override
                    public void onSuccess(KcSellDateBean o) {
                        // The dialog is dismissed first, so it closes on every outcome of the
                        // response.
                        dismissCustomDialog();
                        if (o != null) {
                            // A retcode of 0 means success; any other code shows the server's
                            // retmsg instead.
                            if (o.getRetcode() == 0) {
                                if (o != null) {
                                    kcBean=new ArrayList<>();
                                    // The list is replaced by the response data rather than
                                    // appended to, and an empty or null result is still passed to
                                    // the adapter so that any old rows are cleared.
                                    kcBean = o.getData();
                                    if (kcBean != null && kcBean.size() > 0) {
                                        adapter.setData(kcBean);
                                    } else {
                                        adapter.setData(kcBean);
                                        ToastUtils.showMessage("暂无数据");
                                    }
                                } else {
                                    ToastUtils.showMessage("暂无数据");
                                }
                            } else {
                                ToastUtils.showMessage(o.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("查询采购订单失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A network or parse failure shows the same message as a null response.
                        dismissCustomDialog();
                        ToastUtils.showMessage("查询采购订单失败");
                    }
                });
    }

    //从筛选器页面获取筛选条件
    private void getFilterConditions() {
        // Index 3 overrides billno only when it is non-blank; a non-blank index 2 must be a
        // decimal integer, because Integer.parseInt throws on anything else.
        startdate = conditions.get(0);
        enddate = conditions.get(1);
        if(StringUtils.isNotBlank(conditions.get(3))){
            billno=conditions.get(3);
        }
        if(StringUtils.isNotBlank(conditions.get(2))){
            dhflag=Integer.parseInt(conditions.get(2));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent, for example when the user backs out of the child screen, leaves
        // everything unchanged.
        if (data != null) {
            if (requestCode == CONDITIONS_SELECT_REQUEST_CODE && resultCode == 100) {
                // A new filter result starts paging over from the first page.
                page = 1;
                conditions = (List<String>) data.getSerializableExtra(FILTER_RESULT);
                getFilterConditions();
            } else if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {//扫描返回
                // The scan branch logs the return and reads the SCAN_RESULT extra.
                WriteErrorLogUtils.writeErrorLog(null, null, "扫描返回", "");
                String scancode = data.getStringExtra("SCAN_RESULT");
            } else if (requestCode == SEARCH_PRODUCT_REQUEST_CODE && resultCode == StockSelectProductActivity.RESULT_CODE) {//搜索选择商品返回
                // Only the first selected product is bound, even if several come back.
                List<ProductResultBean> resultBeanList = (List<ProductResultBean>) data.getSerializableExtra("result_list");
                if (resultBeanList != null && resultBeanList.size() > 0) {
                    bindProduct(resultBeanList.get(0));
                }
            }
        }
    }

    private void bindProduct(ProductResultBean billsItemResultBean) {
        // Pairs the chosen product id with the supplier id and the ypf fields of the row tapped in
        // onClick, so it relies on onClick having run before the search screen opened.
        RetrofitApi.getApi().bindProduct(clientResultBean.getSupid(),
                billsItemResultBean.getProductid(),kcSellbean.getYpfunitid()
                ,kcSellbean.getYpfunitname(),kcSellbean.getYpfname(),kcSellbean.getYpfgroupspecid()
                ,kcSellbean.getYpfproductid(),kcSellbean.getYpfbarcode(),kcSellbean.getYpfspec())
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .compose(this.<RootDataListBean>bindUntilEvent(ActivityEvent.DESTROY))//请求与View周期同步
                .subscribe(new YunObserver<RootDataListBean>() {
                    @Override
                    public void onSuccess(RootDataListBean o) {
                        dismissCustomDialog();
                        if (o != null) {
                            if (o.getRetcode() == 0) {
                                // On success the whole list is fetched again, so each row's new
                                // bindflag is shown.
                                initData();
                            } else {
                                ToastUtils.showMessage(o.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("查询采购订单失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("查询采购订单失败");
                    }
                });
    }

    @Override
    public void onClick(KcSellDateBean.DataBean billsBean) {
        // Remembers the tapped row before leaving, so bindProduct can use it when the search
        // result returns.
        kcSellbean=billsBean;
        clickSearch();
    }
    private void clickSearch() {
        // Opens product search with SEARCH_PRODUCT_REQUEST_CODE, so the selection comes back
        // through the matching branch of onActivityResult.
        StockSelectProductActivity.startActivityForResult(this,1,
                0,SEARCH_PRODUCT_REQUEST_CODE,null,null,"","",null);
    }
}
