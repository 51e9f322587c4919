/*
 * Shows one tab of wholesale return bills in a list, with four summed amounts beneath it. The tab
 * type comes from the arguments and picks the status filters that getSearchConditions adds to a
 * JSON query. initData sends every load through one request, and handResponse trims the rows by
 * the chosen settlement option, keeps a backup copy and hands the rows to the adapter. Tab 0 loads
 * when its view is created and the others when first visible. search replaces the query options
 * and reloads, while setCond only filters the backup locally.
 */
package com.jalrevo.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalrevo.R;
import com.jalrevo.adapter.WholeReturnSaleBillsAdapter;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.module.WholeSaleBillsRootBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.UIUtils;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class WholeSaleReturnBillsFragment extends YunBaseFragment {
    private static final String WHOLE_SALE_BILLS_TYPE = "whole_sale_bills_type";
    private static final String STORE_INFO = "store_info";

    Unbinder unbinder;
    @BindView(R.id.rv_want_product_apply)
    RecyclerView rvWholeSaleBills;
    @BindView(R.id.tv_hjamt)
    TextView tv_hjamt;
    @BindView(R.id.tv_qkamt)
    TextView tv_qkamt;
    @BindView(R.id.tv_yjamt)
    TextView tv_yjamt;
    @BindView(R.id.tv_mfamt)
    TextView tv_mfamt;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * Tab type read from the arguments. Values 0, 1, 2 and 3 each pick a status filter in
     * getSearchConditions, and any other value makes initData load nothing.
     */
    private int whole_sale_bills_type = 0;

    /**
     * Inflated once and kept, so a recreated view reuses the same root and rebinds its child views
     * to it.
     */
    private View fragment_whole_sale_bills;

    private WholeReturnSaleBillsAdapter adapter;

    /**
     * Set to true when a load starts, not when it succeeds, so setUserVisibleHint loads each tab
     * at most once per created view. search() reloads regardless of this flag.
     */
    private boolean isLoadDataCompleted = false;
    /**
     * Set once the views are bound, so setUserVisibleHint cannot start a load before the adapter
     * and views exist.
     */
    private boolean isCreateView = false;

    private String cond = "";
    /**
     * Query options from search, null until the first search. They are read by index: 0 and 1 are
     * the date bounds, 2 the bill number, 3 the customer id, 4 the sale id, 5 the settlement
     * option and 6 the store id, so the list needs at least seven entries.
     */
    private List<String> conditions;

    /**
     * Store list from the arguments, handed to the adapter; it stays null when no arguments were
     * set.
     */
    private List<StoreBean> storeList;

    /**
     * A copy of the last response, taken after the settlement filter. setCond filters from it and
     * restores it when the search text is cleared.
     */
    private List<NotCheckBillsBean> billsBeanList;

    /**
     * Puts the tab position (used as the bill type) and the store list into the arguments, which
     * initIntentData reads back in onCreateView.
     */
    public static WholeSaleReturnBillsFragment getInstance(int position, ArrayList<StoreBean> storeList) {
        WholeSaleReturnBillsFragment fragment = new WholeSaleReturnBillsFragment();
        Bundle args = new Bundle();
        args.putInt(WHOLE_SALE_BILLS_TYPE, position);
        args.putSerializable(STORE_INFO, storeList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a container the fragment has no place to show, so no view is made and nothing
        // loads.
        if (container == null) {
            return null;
        }

        if (fragment_whole_sale_bills == null) {
            fragment_whole_sale_bills = inflater.inflate(R.layout.fragment_want_product_apply, container, false);
        }

        LogUtils.d("WholeSaleBillsFragment getUserVisibleHint()" + getUserVisibleHint());
        LogUtils.d(TAG + "---->>>WholeSaleBillsFragment。。。。");
        unbinder = ButterKnife.bind(this, fragment_whole_sale_bills);
        isCreateView = true;

        // Arguments must be read before initRecycler, since the adapter is built with storeList
        // and the load below branches on the type.
        initIntentData();

        initRecycler();

        //全部单据类型在创建视图时直接加载
        if (whole_sale_bills_type == 0 || (getUserVisibleHint() && !isLoadDataCompleted)) {
            // Other tabs load here if already visible, else the first time they become visible,
            // through setUserVisibleHint.
            initData();
        }

        return fragment_whole_sale_bills;
    }

    private void initRecycler() {
        // The adapter starts with no rows; each load or setCond call later gives it a list.
        adapter=new WholeReturnSaleBillsAdapter(mContext,null,storeList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvWholeSaleBills.setLayoutManager(manager);
        rvWholeSaleBills.setAdapter(adapter);
        ll_bottom.setVisibility(View.VISIBLE);
    }

    /**
     * Every case ends in the same request; the type only changes the filters that
     * getSearchConditions adds.
     */
    private void initData() {
        switch (whole_sale_bills_type) {
            //全部
            case 0:
                getAllWholeSaleBillsList(cond);
                break;
            //未审核
            case 1:
                getNotCheckWholeSaleBillsList(cond);
                break;
            //已审核
            case 2:
                getHasCheckWholeSaleBillsList(cond);
                break;
            case 3:
                getHasBackWholeSaleBillsList(cond);
                break;
            default:
                break;

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onCreateView. isCreateView stops it from loading before the
        // adapter exists, and the loaded flag stops a second showing from loading again.
        if (isVisibleToUser && !isLoadDataCompleted && isCreateView) {
            initData();
        }
    }

    /**
     * Filters the loaded rows locally, with no request. A row is kept when its bill
     * number, customer name or customer id contains cond. Each call filters the last loaded list,
     * and an empty cond shows every loaded row.
     */
    public void setCond(String cond) {
        this.cond = cond;
        //如果搜索条件为空,则显示备份的全部数据
        if (TextUtils.isEmpty(cond) && null != billsBeanList) {
            adapter.setWholeSaleBillsList(new ArrayList<>(billsBeanList));
            //否则从缓存的数据中进行比较
        } else {
            // Also reached when cond is empty but no load has filled the backup yet; in that case
            // the toast below is shown.
            List<NotCheckBillsBean> cacheList = billsBeanList;

            if (null != cacheList && cacheList.size() > 0) {
                List<NotCheckBillsBean> tempList = new ArrayList<>();
                for (NotCheckBillsBean billsBean : cacheList) {
                    String billNo = billsBean.getBillno();
                    String custName = billsBean.getCustname();
                    String custid = billsBean.getCustid();
                    // Matching is a plain, case-sensitive substring test: cond "12" keeps a row
                    // with bill number "WR120" or customer id "C012".
                    if (billNo.contains(cond) || custName.contains(cond) || custid.contains(cond)) {
                        tempList.add(billsBean);
                    }
                }
                // The shown list is rebuilt from the backup on each call, so both narrowing and
                // widening the text work without a request.
                adapter.setWholeSaleBillsList(tempList);

            } else {
                // With no cached rows, the rows on screen stay as they were.
                ToastUtils.showMessage("没有满足的单据");
            }
        }
    }

    /**
     * Forwards to the adapter; the backup list and the summed amounts in this fragment are left as
     * they are.
     */
    public void clearProduct() {
        adapter.clearProduct();
    }

    /**
     * 获取已退货的单据
     */
    private void getHasBackWholeSaleBillsList(String cond) {
        LogUtils.d(TAG + "getHasBackWholeSaleBillsList()-------------->>>>>>>>>>>>>");
        isLoadDataCompleted = true;
        String searchConditions = getSearchConditions();
        getWholeSaleBillsByConditions(searchConditions);
    }

    /**
     * 获取已审核的单据
     */
    private void getHasCheckWholeSaleBillsList(String cond) {
        LogUtils.d(TAG + "getHasCheckWholeSaleBillsList()-------------->>>>>>>>>>>>>");
        isLoadDataCompleted = true;
        String searchConditions = getSearchConditions();
        getWholeSaleBillsByConditions(searchConditions);
    }

    /**
     * 获取未审核的单据
     */
    private void getNotCheckWholeSaleBillsList(String cond) {
        LogUtils.d(TAG + "getNotCheckWholeSaleBillsList()-------------->>>>>>>>>>>>>");
        isLoadDataCompleted = true;
        String searchConditions = getSearchConditions();
        getWholeSaleBillsByConditions(searchConditions);
    }

    /**
     * 获取全部类型的单据
     */
    private void getAllWholeSaleBillsList(String cond) {
        isLoadDataCompleted = true;
        LogUtils.d(TAG + "getAllWholeSaleBillsList()-------------->>>>>>>>>>>>>");
        String searchConditions = getSearchConditions();
        // All four load methods run these same steps, and the tab type alone decides which status
        // filters getSearchConditions adds.
        getWholeSaleBillsByConditions(searchConditions);
    }

    /**
     * Sends the query and shows a blocking dialog until one of the callbacks runs.
     */
    private void getWholeSaleBillsByConditions(String searchConditions) {
        Log.d("批发退货参数->", searchConditions);
        Log.d("bisd参数->", SharedPreferencesUtil.getString("store_bisd", ""));
        Log.d("当前门店id参数->", SpHelpUtils.getCurrentStoreSid());
        mContext.showCustomDialog("获取数据中...");
        // The current store id is sent beside the JSON, which also carries its own bsid entry.
        Observable<WholeSaleBillsRootBean> wholeSaleBillsObservable = RetrofitApi.wholeReturnSearchBillsByConditions(searchConditions, SpHelpUtils.getCurrentStoreSid());
        // The request runs on an io thread and its result comes back on the main thread, where the
        // views are touched. bindUntilEvent drops the result once the fragment reaches DESTROY.
        wholeSaleBillsObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<WholeSaleBillsRootBean>() {
                    @Override
                    public void onSuccess(WholeSaleBillsRootBean wholeSaleBillsRootBean) {
                        // Rows and amounts are applied before the dialog closes.
                        handResponse(wholeSaleBillsRootBean);
                        mContext.dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // On failure the list and the amounts keep their previous contents.
                        mContext.dismissCustomDialog();
                    }
                });
    }

    /**
     * A null root or null data changes nothing on screen, and the sum labels are rewritten only
     * when sumdata is present.
     */
    private void handResponse(WholeSaleBillsRootBean wholeSaleBillsRootBean) {
        if (wholeSaleBillsRootBean != null) {
            WholeSaleBillsRootBean.DataBeanX data = wholeSaleBillsRootBean.getData();
            if (data != null) {
                List<NotCheckBillsBean> undoneData = data.getData();
                if (undoneData != null && undoneData.size() > 0) {
                    // Filters the response list in place by the settlement option before the
                    // backup is taken, so setCond never brings back rows that this step removed.
                    List<NotCheckBillsBean> resultList = removeSelectConditionStatus(undoneData);
                    // The backup is a copy, so changes to the shown list leave it intact.
                    billsBeanList = new ArrayList<>(resultList);
                    // The response had rows, but the settlement filter removed every one of them.
                    if (resultList.size() == 0) {
                        ToastUtils.showMessage("未获取到单据");
                    }
                    adapter.setWholeSaleBillsList(resultList);
                }else {
                    ToastUtils.showMessage("未获取到单据");
                    // The backup is emptied so that setCond has no rows from an earlier load to
                    // restore.
                    billsBeanList = new ArrayList<>();
                    // The adapter receives the response list as it is, which may be null.
                    adapter.setWholeSaleBillsList(undoneData);
                }

                if (null!=data.getSumdata()) {
                    WholeSaleBillsRootBean.DataBeanX.SumdataBean sumdata = data.getSumdata();
                    try {
                        // Each amount stays 0 when its text is blank; for example, prepayamt
                        // "12.5" with the other two blank gives 12.5, 0 and 0.
                        double not_refund = 0;
                        double refund = 0;
                        double charges = 0;
                        if (StringUtils.isNotBlank(sumdata.getPrepayamt())) {
                            // All three parses run before any label is set, so a
                            // NumberFormatException here leaves all four labels unchanged.
                            not_refund = Double.parseDouble(sumdata.getPrepayamt());
                        }
                        if (StringUtils.isNotBlank(sumdata.getPayamt())) {
                            refund = Double.parseDouble(sumdata.getPayamt());
                        }
                        if (StringUtils.isNotBlank(sumdata.getFreeamt())) {
                            charges = Double.parseDouble(sumdata.getFreeamt());
                        }
                        //合计退款金额：￥
                        tv_hjamt.setText("合计退款金额：￥" + UIUtils.getAmtDecimal(sumdata.getBillamt()));
                        //未退金额
                        tv_qkamt.setText("未退金额：￥" + UIUtils.getAmtDecimal(not_refund));
                        //已退金额
                        tv_yjamt.setText("已退金额：￥" + UIUtils.getAmtDecimal(refund));
                        //免付金额
                        tv_mfamt.setText("免付金额：￥" + UIUtils.getAmtDecimal(charges));
                    }catch (Exception e){
                       
                    }
                }
            }
        }
    }

    /**
     * Keeps the rows that match the settlement option at conditions index 5, removes the rest from
     * the given list itself and returns that same list. No conditions, an empty option, "全部" or
     * any option not listed below keeps every row.
     */
    private List<NotCheckBillsBean> removeSelectConditionStatus(List<NotCheckBillsBean> undoneData) {
        if (null != conditions) {
            if (TextUtils.isEmpty(conditions.get(5))) {
                return undoneData;
            } else {
                if ("全部".equals(conditions.get(5))) {
                    return undoneData;
                } else if ("未结清".equals(conditions.get(5))) {
                    // "未结清" keeps rows with status 1 and paystatus 1; from rows (status 1,
                    // paystatus 1), (1, 2) and (0, 1), only the first remains.
                    Iterator<NotCheckBillsBean> iterator = undoneData.iterator();
                    while (iterator.hasNext()) {
                        NotCheckBillsBean next = iterator.next();
                        if (next.getStatus() == 1 && next.getPaystatus() == 1) {

                        }else {
                            iterator.remove();
                        }
                    }
                    return undoneData;
                } else if ("已结清".equals(conditions.get(5))) {
                    // "已结清" keeps rows with status 1 and paystatus 2.
                    Iterator<NotCheckBillsBean> iterator = undoneData.iterator();
                    while (iterator.hasNext()) {
                        NotCheckBillsBean next = iterator.next();
                        if (next.getStatus() == 1 && next.getPaystatus() == 2) {

                        }else {
                            iterator.remove();
                        }
                    }
                    return undoneData;
                }else if ("未退款".equals(conditions.get(5))) {
                    // "未退款" keeps rows with status 1 whose settlementstatus parses to 0.
                    Iterator<NotCheckBillsBean> iterator = undoneData.iterator();
                    while (iterator.hasNext()) {
                        NotCheckBillsBean next = iterator.next();
                        try {
                            int settlementstatus = Integer.parseInt(next.getSettlementstatus());
                            if (next.getStatus() == 1 && settlementstatus==0) {

                            }else {
                                iterator.remove();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A settlementstatus that does not parse as an int, such as null or
                            // "2.0", drops the row.
                            iterator.remove();
                        }
                    }
                    return undoneData;
                }else if ("已退款".equals(conditions.get(5))) {
                    // "已退款" applies the same test with settlementstatus 2.
                    Iterator<NotCheckBillsBean> iterator = undoneData.iterator();
                    while (iterator.hasNext()) {
                        NotCheckBillsBean next = iterator.next();
                        try {
                            int settlementstatus = Integer.parseInt(next.getSettlementstatus());
                            if (next.getStatus() == 1 && settlementstatus==2) {

                            }else {
                                iterator.remove();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            iterator.remove();
                        }
                    }
                    return undoneData;
                }else {
                    return undoneData;
                }
            }
        } else {
            return undoneData;
        }
    }

    /**
     * 获取批发单据查询条件
     */
    private String getSearchConditions() {
        // Defaults to today's date range and the current store; a search overrides both.
        HashMap<String, String> map = new HashMap<>();
        map.put("billdate >=", TimeUtils.getCurrentDayStart());//默认开始时间是当天开始
        map.put("billdate <=", TimeUtils.getCurrentDayEnd());//默认结束时间是当天结束

        // Status filters by tab: 0 adds none, 1 sets status 0, and 2 and 3 both set status 1 but
        // differ in retstatus.
        switch (whole_sale_bills_type) {
            //全部
            case 0:
                break;
            //未审核
            case 1:

                map.put("status", "0");
                break;
            //已审核
            case 2:
                map.put("status", "1");
                map.put("retstatus", "");
                break;
            case 3:
                map.put("status", "1");
                map.put("retstatus", "3");
                break;
            default:
                break;

        }

        if (null != conditions) {
            // Indexes 0 and 1 replace today's bounds whenever conditions exist, even when they are
            // empty.
            map.put("billdate >=", conditions.get(0));
            map.put("billdate <=", conditions.get(1));
            if (!TextUtils.isEmpty(conditions.get(2))) {
                map.put("billno like", conditions.get(2));
            }
            if (!TextUtils.isEmpty(conditions.get(3))) {
                map.put("custid", conditions.get(3));
            }
            if (!TextUtils.isEmpty(conditions.get(4))) {
                map.put("saleid", conditions.get(4));
            }

            if (StringUtils.isNotBlank(conditions.get(6))) {
                // Store id "0" goes under the key "bsid in(" rather than "bsid", and a blank id
                // falls back to the current store.
                if (conditions.get(6).equals("0")) {
                    map.put("bsid in(", conditions.get(6));
                } else {
                    map.put("bsid", conditions.get(6));
                }
            } else {
                map.put("bsid", SpHelpUtils.getCurrentStoreSid());
            }
        } else {
            map.put("bsid", SpHelpUtils.getCurrentStoreSid());
        }

        // The map becomes one flat JSON object, and HashMap gives its keys no fixed order. For tab
        // 1 with no search, it holds the two date bounds, status "0" and bsid.
        Gson gson = new Gson();
        String searchConditions = gson.toJson(map);

        return searchConditions;
    }

    private void initIntentData() {
        if (null != getArguments()) {
            // Without arguments, the type stays as it was (0 at first) and storeList stays null.
            whole_sale_bills_type = getArguments().getInt(WHOLE_SALE_BILLS_TYPE);
            storeList= (List<StoreBean>) getArguments().getSerializable(STORE_INFO);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The next view gets a new empty adapter, so it has to load again.
        isLoadDataCompleted = false;
    }

    /**
     * Keeps the caller's list itself, not a copy, and reloads at once for this tab whether or not
     * it is visible or already loaded. Must be called after onCreateView, since the response goes
     * to the adapter.
     */
    public void search(List<String> conditions) {
        this.conditions = conditions;
        initData();
    }
}
