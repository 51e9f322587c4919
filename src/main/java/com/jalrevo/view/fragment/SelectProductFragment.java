/*
 * Shows a paged, searchable list of products to pick into a document whose kind comes from `type`,
 * with optional grids for filtering by second-level category. getInstance packs the arguments, and
 * onCreateView reads them back, builds the product list and the category grids, then asks for page
 * 1. getProductListFromServer picks a search endpoint by `type`. handlerResponse then replaces the
 * list (page 1) or appends to it (later pages), after copying quantities over from the host's
 * `selectedList`. The host drives searches through notifySearchKey, setClickSearchFlag and
 * notifyItemChanged, and gets taps back through the two nested listener interfaces. Serial-number
 * capture makes a round trip through SerialNumProDetailsActivity and ends in onActivityResult.
 */
package com.jalrevo.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalrevo.R;
import com.jalrevo.activity.NewAddProductActivity;
import com.jalrevo.adapter.SelectProductCategoryRightAdapterV2;
import com.jalrevo.adapter.SelectProductEvelAdapter;
import com.jalrevo.adapter.SelectProductEvelAdapter2;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.entity.ProductTypeTwoBean;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.SearchProductRootBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.module.SnitemsBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.GridSpacingItemDecoration;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.NetworkUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.activity.ProductDetailAndAddActivity;
import com.jalrevo.view.activity.SerialNumProDetailsActivity;
import com.jalrevo.view.widget.RBCallbkRecyclerView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择商品 界面（“新增加商品”）
 * <p>
 * 商品选择界面
 */
public class SelectProductFragment extends YunBaseFragment implements SelectProductCategoryRightAdapterV2.OnClickItemListener, SelectProductCategoryRightAdapterV2.OnClickColorSizeListener {

    /**
     * Product list; its reach-bottom callback, set in initRecycler, is the only trigger for
     * loading the next page.
     */
    @BindView(R.id.rv_want_product_apply)
    RBCallbkRecyclerView rvWantProductApply;
    /**
     * Assigned on every onCreateView and released in onDestroyView, so each view creation pairs
     * with one unbind.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_no_product)
    ImageView ivNoProduct;
    @BindView(R.id.tv_no_product)
    TextView tvNoProduct;
    /**
     * Built in initRecycler with no data; it receives every page from handlerResponse and is the
     * source of the list handed to the host on item taps.
     */
    private SelectProductCategoryRightAdapterV2 adapter;
    private OnClickItemListener mOnClickItemListener;
    private OnClickColorSizeListener mOnClickColorSizeListener;

    /**
     * First-level category id; when no second-level category is picked it is sent as the filter,
     * unless it is "00".
     */
    private String typeId;//分类id
    /**
     * 单据类型：1：销售出库，2：销售订单 3 采购 4 调拨 5 门店销售 6 调拨申请单，7 直接加盟(供应商选择商品) 8采购申请单
     */
    private int type;

    /**
     * Supplies the customer id to most searches; types 3 and 8 also read its supplier id, so it
     * must be present for those types.
     */
    private SelectClientResultBean clientResultBean;

    /**
     * Bundle keys written by getInstance and read back by initIntentData; the two must stay in
     * step.
     */
    private static final String TYPE_ID = "type_id";
    private static final String BILLTYPE = "billtype";
    private static final String TYPE = "type";
    private static final String CLIENT_BEAN = "client_bean";
    private static final String TYPE_LIST2 = "typeList2";
    public static final String STORE_ID = "store_id";
    public static final String OUTTYPE = "outtype";
    public static final String DIST_PRICE = "dist_price";
    public static final String DIST_PRICE_RATE = "dist_price_rate";
    private String store_id;
    private String outtype;
    /**
     * Only passed through to the adapter; this class does no arithmetic with them.
     */
    private int distPrice;
    private double distPriceRate;
    private int billtype;

    /**
     * Request code used when opening NewAddProductActivity from addProduct.
     */
    public static final int ADD_PRODUCT_REQUEST_CODE = 10;

    LinearLayout expand_ll;
    RecyclerView horizontal_RecyclerView, sort_RecyclerView;

    private SelectProductEvelAdapter evelAdapter1;
    private SelectProductEvelAdapter2 evelAdapter2;
    private List<ProductTypeTwoBean> list;
    /**
     * Selected second-level category; "00" marks the synthetic "all categories" entry that both
     * grids put first.
     */
    private String typeId2 = "00";
    private int offset = 0;
    /**
     * Page size sent to every endpoint; the paging test in initRecycler also relies on it.
     */
    private int limit = 30;
    /**
     * One-based page number; every new search or category change resets it to 1 so the response
     * replaces the list instead of appending.
     */
    private int page = 1;
    /**
     * Null means no search text; notifySearchKey turns an empty string into null, and the search
     * flag sent to most endpoints is "0" in that case and "1" otherwise.
     */
    private String keyWord = null;
    ImageView img_top, img_down;
    LinearLayout ll_type;

    private View view;
    private LinearLayoutManager manager;
    private String SupProductWarehousing;//供货商是否管理批次

    /**
     * Set in initRecycler: "3" for types 3, 4 and 8, "2" otherwise; sent with the type 1, 5, 4/6
     * and default searches.
     */
    private String itemStatus;

    private boolean netUsefulFlag;
    private String SupRKPriceType;
    /**
     * Stays false until the first notifySearchKey; from then on, each page-1 result scrolls the
     * list back to the top.
     */
    private boolean updateFlag = false;

    private List<ProductTypeTwoBean> AlltypeList2 = new ArrayList<>();
    /**
     * Products the host already holds; their quantities are copied onto matching results by
     * product id.
     */
    private List<ProductResultBean> selectedList;

    /**
     * Builds the fragment with all arguments in a Bundle. typeList2 is cast to Serializable, so
     * the list passed must implement it (an ArrayList does). For types 4 and 6, store_id must be
     * two ids joined by a comma.
     */
    public static SelectProductFragment getInstance(String typeId, SelectClientResultBean clientResultBean, int type, String store_id, int disPrice, double distPriceRate, int billtype, String outtype, List<ProductTypeTwoBean> typeList2) {
        SelectProductFragment fragment = new SelectProductFragment();
        Bundle args = new Bundle();
        args.putString(TYPE_ID, typeId);
        args.putInt(TYPE, type);
        args.putSerializable(CLIENT_BEAN, clientResultBean);
        args.putSerializable(TYPE_LIST2, (Serializable) typeList2);
        args.putString(STORE_ID, store_id);
        args.putString(OUTTYPE, outtype);
        args.putInt(DIST_PRICE, disPrice);
        args.putInt(BILLTYPE, billtype);
        args.putDouble(DIST_PRICE_RATE, distPriceRate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent container, no view is created, and nothing below runs, including the
        // first load.
        if (null == container) {
            return null;
        }

        // The inflated view is kept in a field and reused if the fragment's view is created again;
        // ButterKnife is still rebound each time.
        if (view == null) {
            //创建视图
            view = inflater.inflate(R.layout.fragment_select_product, container, false);
        }
        unbinder = ButterKnife.bind(this, view);
        // A recreated view gets a new empty adapter, so loading starts again from page 1.
        page = 1;
        // Must come before initRecycler: the adapter, itemStatus and the category grids all depend
        // on the fields it fills.
        initIntentData();

        initRecycler();
        // The category grids are only built when a second-level list was passed in; otherwise
        // their whole row is hidden.
        if (AlltypeList2 == null || AlltypeList2.size() <= 0) {
            ll_type.setVisibility(View.GONE);
        } else {
            ll_type.setVisibility(View.VISIBLE);
            // The expanded grid is built first, so evelAdapter2 exists before the strip's click
            // handler can call it.
            initSortRecycler();
            initHorizontalRecycler();
        }
        // The first fetch runs on every view creation, with page already reset to 1.
        initData();
        return view;
    }

    private void initData() {
        getProductListFromServer();
    }

    /**
     * Every branch shows the loading dialog first and closes it in both callbacks. Requests are
     * bound to the DESTROY event, so a late response after the fragment is destroyed is dropped.
     */
    private void getProductListFromServer() {

        mContext.showCustomDialog("获取数据中...");
        // Falls back to the stored store id when none was passed in.
        if (StringUtils.isBlank(store_id)) {
            store_id = (String) SharedPreferencesUtils.get("store_bs_id", "");
        }
        LogUtils.e("传入的store_id" + store_id);
        // Resolves the category filter. For example, with typeId "05": a field typeId2 of "0503"
        // sends "0503"; "00" sends "05"; and if typeId is also "00" it sends null, meaning no
        // filter.
        String typeId2 = null;
        if (StringUtils.isNotBlank(this.typeId2) && !this.typeId2.equals("00")) {
            typeId2 = this.typeId2;
        } else {
            if (!("00".equals(typeId))) {
                typeId2 = typeId;
            }
        }
        // Type 1 uses the requisition search with a price-lock setting that defaults to "1";
        // store_id fills two parameters, alongside the current store's sid.
        if (type == 1) {//  1 销售出库
            String isLock = (String) SharedPreferencesUtils.get("DeliveryPriceAdopted", "1");
            RetrofitApi.getApi().searchRequisitionProductV3(keyWord, SharedPreferencesUtil.getString("COLOR_SIZE", "0")
                    , typeId2, page, limit, "", store_id, itemStatus, null, isLock, SpHelpUtils.getCurrentStoreSid(), store_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new YunObserver<SearchProductRootBean>() {
                        @Override
                        public void onSuccess(SearchProductRootBean response) {

                            mContext.dismissCustomDialog();
                            handlerResponse(response);
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            mContext.dismissCustomDialog();
                            // A failure on page 1 only closes the dialog. On later pages it is
                            // taken as the end of data and shows a toast; page keeps its advanced
                            // value.
                            if (page != 1) {
                                ToastUtils.showMessage("没有更多啦");
                            }

                        }
                    });
        } else if (type == 5) {
            // Type 5 search; inside this branch the `type == 1` test always yields null.
            RetrofitApi.getApi().searchProductV4(
                    keyWord,
                    SharedPreferencesUtil.getString("COLOR_SIZE", "0"),
                    typeId2, page, limit, TextUtils.isEmpty(keyWord) ? "0" : "1",
                    store_id,
                    clientResultBean == null ? null : clientResultBean.getCustid(),
                    itemStatus,
                    type == 1 ? "1" : null,
                    "1",
                    "1")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new YunObserver<SearchProductRootBean>() {
                        @Override
                        public void onSuccess(SearchProductRootBean response) {

                            mContext.dismissCustomDialog();
                            handlerResponse(response);
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            mContext.dismissCustomDialog();
                            if (page != 1) {
                                ToastUtils.showMessage("没有更多啦");
                            }
                        }
                    });
        } else if (type == 6) {//调拨申请单的
            // Splits the "source,target" pair: "12,34" gives "12" as [0] and "34" as [1]. A value
            // without a comma throws ArrayIndexOutOfBoundsException at [1].
            String[] instore_id = store_id.split(",");
            RetrofitApi.getApi().searchProductV5(
                    keyWord,
                    SharedPreferencesUtil.getString("COLOR_SIZE", "0"),
                    typeId2, page, limit, TextUtils.isEmpty(keyWord) ? "0" : "1",
                    instore_id[0],
                    clientResultBean == null ? null : clientResultBean.getCustid(),
                    itemStatus,
                    type == 1 ? "1" : null,
                    instore_id[1],
                    instore_id[0],
                    "1", ToolsUtils.getServerStoreId(instore_id[0], instore_id[1]))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new YunObserver<SearchProductRootBean>() {
                        @Override
                        public void onSuccess(SearchProductRootBean response) {

                            mContext.dismissCustomDialog();
                            handlerResponse(response);
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            mContext.dismissCustomDialog();
                            if (page != 1) {
                                ToastUtils.showMessage("没有更多啦");
                            }
                        }
                    });
        } else if (type == 4) {//调拨单   同上
            // Same request and store-id rule as type 6, including the comma requirement.
            String[] instore_id = store_id.split(",");
            RetrofitApi.getApi().searchProductV5(
                    keyWord,
                    SharedPreferencesUtil.getString("COLOR_SIZE", "0"),
                    typeId2, page, limit, TextUtils.isEmpty(keyWord) ? "0" : "1",
                    instore_id[0],
                    clientResultBean == null ? null : clientResultBean.getCustid(),
                    itemStatus,
                    type == 1 ? "1" : null,
                    instore_id[1],
                    instore_id[0],
                    "1", ToolsUtils.getServerStoreId(instore_id[0], instore_id[1]))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new YunObserver<SearchProductRootBean>() {
                        @Override
                        public void onSuccess(SearchProductRootBean response) {

                            mContext.dismissCustomDialog();
                            handlerResponse(response);
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            mContext.dismissCustomDialog();
                            if (page != 1) {
                                ToastUtils.showMessage("没有更多啦");
                            }
                        }
                    });

        } else if (type == 3 || type == 8) {
            // 3 采购出库时用  和 8 采购申请单
            RetrofitApi.getApi().searchProductV6(
                    keyWord,
                    SharedPreferencesUtil.getString("COLOR_SIZE", "0"),
                    typeId2, page, limit, TextUtils.isEmpty(keyWord) ? "0" : "1",
                    store_id,
                    clientResultBean == null ? null : clientResultBean.getCustid(),
                    "3",              //3采购查询
                    type == 1 ? "1" : null,
                    "1",
                    "1",
                    "supplierprice",       //为采购查询
                    clientResultBean.getSupid())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new YunObserver<SearchProductRootBean>() {
                        @Override
                        public void onSuccess(SearchProductRootBean response) {

                            mContext.dismissCustomDialog();
                            handlerResponse(response);
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            mContext.dismissCustomDialog();
                            if (page != 1) {
                                ToastUtils.showMessage("没有更多啦");
                            }
                        }
                    });
        } else if (type == 7) {// 7直接加盟（供应商选择商品）
            // Both ids are parsed as integers, so an empty or non-numeric stored value throws
            // NumberFormatException before any request is made.
            String sShopId = SharedPreferencesUtil.getString("STOREID", "");
            String sParentShopId = SharedPreferencesUtil.getString("PARENTSTOREID", "");

            RetrofitApi.getApi().searchProductV7(Integer.parseInt(sParentShopId),
                    Integer.parseInt(sShopId),
                    page, limit, true, 1, 1,
                    typeId2, keyWord,
                    UIUtils.isUpdateType() ? "1" : null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new YunObserver<SearchProductRootBean>() {
                        @Override
                        public void onSuccess(SearchProductRootBean response) {
                            mContext.dismissCustomDialog();
                            handlerResponse(response);
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            mContext.dismissCustomDialog();
                            if (page != 1) {
                                ToastUtils.showMessage("没有更多啦");
                            }
                        }
                    });
        } else {
            // Every other type, including 2, goes through searchProductV3 with two null parameters
            // ahead of the page values.
            LogUtils.e("商品信息");
            RetrofitApi.getApi().searchProductV3(keyWord,
                    SharedPreferencesUtil.getString("COLOR_SIZE", "0"),
                    typeId2,
                    null,
                    null,
                    page,
                    limit, TextUtils.isEmpty(keyWord) ? "0" : "1",
                    store_id,
                    clientResultBean == null ? null : clientResultBean.getCustid(),
                    itemStatus,
                    type == 1 ? "1" : null, "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new YunObserver<SearchProductRootBean>() {
                        @Override
                        public void onSuccess(SearchProductRootBean response) {

                            mContext.dismissCustomDialog();
                            handlerResponse(response);
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            mContext.dismissCustomDialog();
                            if (page != 1) {
                                ToastUtils.showMessage("没有更多啦");
                            }
                        }
                    });
        }
    }

    /**
     * Three outcomes for a successful retcode: a non-empty list fills or extends the adapter; a
     * count of 0 on page 1 shows the empty state; any other empty result clears the adapter on
     * page 1. A non-zero retcode only shows the server message.
     */
    private void handlerResponse(SearchProductRootBean response) {
        if (response.getRetcode() == 0) {
            if (response != null && response.getData() != null && response.getData().getList() != null && response.getData().getList().size() > 0) {
                if (page == 1) {
                    setUI(true);
                    if (adapter != null) {
                        /**
                         * 计算商品之前是否被选入过
                         */
                        List<ProductResultBean> beans = setSelectProductCount(response.getData().getList());
                        adapter.setList(beans);
                        // Scrolling to the top happens only after a keyword search, so plain
                        // paging keeps the user's scroll position.
                        if (updateFlag) {
                            if (manager != null) {
                                manager.scrollToPosition(0);
                            }
                        }

                    }
                } else {
                    if (adapter != null) {
                        List<ProductResultBean> beans = setSelectProductCount(response.getData().getList());
                        adapter.insertList(beans);
                    }
                }

            } else if (response != null && response.getData() != null && response.getData().getCount() == 0) {
                if (page == 1) {
                    setUI(false);
                    if (adapter != null) {
                        List<ProductResultBean> list = new ArrayList<>();
                        List<ProductResultBean> beans = setSelectProductCount(list);
                        adapter.setList(beans);
                        if (updateFlag) {
                            if (manager != null) {
                                manager.scrollToPosition(0);
                            }
                        }

                    }
                } else {
                    if (adapter != null) {
                        List<ProductResultBean> beans = setSelectProductCount(response.getData().getList());
                        adapter.insertList(beans);
                    }
                }

            } else {
                // The list is missing or empty but count is not 0; only page 1 changes the screen.
                if (page == 1) {
                    adapter.clear();
                    setUI(false);
                }
            }
        } else {
            ToastUtils.showMessage(response.getRetmsg());
        }
    }

    private void aboutPrice(List<ProductResultBean> list) {
        for (ProductResultBean bean : list) {
            if (bean.getFirmprice() > 0) {
                bean.setPrice("" + CalcUtils.add4(bean.getFirmprice(), 0.0));
            }
            if (SupRKPriceType.equals("2")) {
                if (bean.getZhprice() > 0) {
                    bean.setPrice("" + CalcUtils.add4(bean.getZhprice(), 0.0));
                }
            }
        }
    }

    /**
     * For each result, takes the quantity of the selected product with the same id, or 0 if there
     * is none. Example: selected [A qty 2] and results [A, B] give A 2 and B 0. A mismatch sets 0
     * first, but a later match overwrites it before the break.
     */
    private List<ProductResultBean> setSelectProductCount(List<ProductResultBean> resultBeanList) {
        for (ProductResultBean bean : resultBeanList) {
            if (selectedList != null && selectedList.size() > 0) {
                for (ProductResultBean selectedBean : selectedList) {
                    if (bean.getProductid().equals(selectedBean.getProductid())) {
                        bean.setQty(selectedBean.getQty());
                        break;
                    } else {
                        bean.setQty(0);
                    }
                }
            } else {
                bean.setQty(0);
            }
        }
        return resultBeanList;
    }

    /**
     * Gives the same outcome as setSelectProductCount, using an explicit found flag; it re-marks
     * rows already on screen instead of a fresh response.
     */
    private List<ProductResultBean> setSelectProductCountV2(List<ProductResultBean> resultBeanList) {
        for (ProductResultBean bean : resultBeanList) {
            boolean isExists = false;
            if (selectedList != null && selectedList.size() > 0) {
                for (ProductResultBean selectedBean : selectedList) {
                    if (bean.getProductid().equals(selectedBean.getProductid())) {
                        bean.setQty(selectedBean.getQty());
                        isExists = true;
                        break;
                    } else {
                        isExists = false;
                    }
                }
            }
            if (!isExists) {
                bean.setQty(0);
            }
        }
        return resultBeanList;
    }

    /**
     * Always stores the new selection. Only when the flag is true and the adapter holds rows are
     * quantities re-applied in place; no request is made.
     */
    public void setClickSearchFlag(List<ProductResultBean> selectedList, boolean clickSearchFlag) {
        this.selectedList = selectedList;
        if (clickSearchFlag) {
            if (adapter != null) {
                List<ProductResultBean> selectProductResultBeans = adapter.getListV2();
                if (selectProductResultBeans != null && selectProductResultBeans.size() > 0) {
                    List<ProductResultBean> beans = setSelectProductCountV2(selectProductResultBeans);
                    adapter.setList(beans);
                }
            }
        }
    }

    private void initRecycler() {
        if (type == 3 || type == 4 || type == 8) {//采购和调拨单
            itemStatus = "3";
        } else {
            itemStatus = "2";
        }
        SupRKPriceType = (String) SharedPreferencesUtils.get("SupRKPriceType", "");
        SupProductWarehousing = (String) SharedPreferencesUtils.get("SupProductWarehousing", "");
        netUsefulFlag = NetworkUtils.isNetworkUseful();
        // Starts with a null list; the first page arrives through handlerResponse.
        adapter = new SelectProductCategoryRightAdapterV2(mContext, null, type, clientResultBean, netUsefulFlag, distPrice, distPriceRate, billtype, SupProductWarehousing);
        manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvWantProductApply.setLayoutManager(manager);
        rvWantProductApply.setAdapter(adapter);
        adapter.setOnClickColorSizeListener(this);
        adapter.setOnOnClickItemListener(this);
        // Loads more only when every page so far was full. With limit 30 and page 2, exactly 60
        // rows triggers page 3; a short last page means there is nothing left, so the bottom
        // callback does nothing.
        rvWantProductApply.setOnReachBottomListener(() -> {
            if (adapter != null) {
                if (adapter.getList().size() == (limit * page)) {
                    page++;
                    getProductListFromServer();
                }
            }
        });
    }

    /**
     * Builds the collapsed category strip: a synthetic "all" entry (selected) followed by the
     * second-level types whose parent is typeId.
     */
    private void initHorizontalRecycler() {
        List<ProductTypeTwoBean> typeList1 = new ArrayList<>();
        ProductTypeTwoBean bean = new ProductTypeTwoBean();
        bean.setTypeid1("00");
        bean.setTypeid2("00");
        bean.setName("全部分类");
        bean.setSecletItem(true);
        typeList1.add(bean);

        for (ProductTypeTwoBean bean1 : AlltypeList2) {
            if (bean1.getTypeid1().equals(typeId)) {
                typeList1.add(bean1);
            }
        }
        list = new ArrayList<>();
        list.addAll(typeList1);
        evelAdapter1 = new SelectProductEvelAdapter(mContext, typeList1, 0);
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        horizontal_RecyclerView.setLayoutManager(manager);
        horizontal_RecyclerView.setAdapter(evelAdapter1);
        // Consumes every touch, so the strip cannot be scrolled by hand; it moves only through
        // scrollToPosition from the expanded grid.
        horizontal_RecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        horizontal_RecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 10, false));
        evelAdapter1.setOnProductCountChangeListener(new SelectProductEvelAdapter.OnProductCountChangeListener() {
            @Override
            public void ItemOnclick(String typeid, int position, List<ProductTypeTwoBean> typeList) {
                // Picking a category in the strip mirrors the list into the expanded grid and
                // reloads from page 1.
                typeId2 = typeid;
                evelAdapter2.setData(typeList);
                page = 1;
                getProductListFromServer();
            }
        });
    }

    /**
     * Builds the expanded grid from the same entries as the strip, so positions line up between
     * the two.
     */
    private void initSortRecycler() {
        List<ProductTypeTwoBean> typeList1 = new ArrayList<>();
        ProductTypeTwoBean bean = new ProductTypeTwoBean();
        bean.setTypeid1("00");
        bean.setTypeid2("00");
        bean.setName("全部分类");
        bean.setSecletItem(true);
        typeList1.add(bean);

        for (ProductTypeTwoBean bean1 : AlltypeList2) {
            if (bean1.getTypeid1().equals(typeId)) {
                typeList1.add(bean1);
            }
        }
        evelAdapter2 = new SelectProductEvelAdapter2(mContext, typeList1, 0);
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        sort_RecyclerView.setLayoutManager(manager);
        sort_RecyclerView.setAdapter(evelAdapter2);
        sort_RecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 10, false));
        evelAdapter2.setOnProductCountChangeListener(new SelectProductEvelAdapter2.OnProductCountChangeListener() {
            @Override
            public void ItemOnclick(String typeid, int position, List<ProductTypeTwoBean> typeList) {
                typeId2 = typeid;
                // The same position is scrolled to in the strip, which relies on both lists having
                // the same order; the panel then collapses and the list reloads from page 1.
                horizontal_RecyclerView.scrollToPosition(position);
                expand_ll.setVisibility(View.GONE);
                evelAdapter1.setData(typeList);
                page = 1;
                getProductListFromServer();
            }
        });
    }

    /**
     * The down and up arrows open and close the expanded category panel.
     */
    @OnClick({R.id.img_down, R.id.img_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_down:
                expand_ll.setVisibility(View.VISIBLE);
                break;
            case R.id.img_top:
                expand_ll.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * True shows the list. False shows the empty placeholder and, for types 3 and 8, checks
     * whether the add-product screen should open.
     */
    private void setUI(boolean flag) {
        if (flag) {
            rvWantProductApply.setVisibility(View.VISIBLE);
            ivNoProduct.setVisibility(View.GONE);
            tvNoProduct.setVisibility(View.GONE);
        } else {
            rvWantProductApply.setVisibility(View.GONE);
            ivNoProduct.setVisibility(View.VISIBLE);
            tvNoProduct.setVisibility(View.VISIBLE);
            //这里只有在采购入库和采购申请单的时候才会去验证新增商品权限
            if (type == 3 || type == 8) {
                //判断当前门店是否可以快速建档
                canAddProduct();
            }
        }
    }

    /**
     * Setting "1" opens add-product only for a 13-character keyword (for example "6901234567892");
     * "2" opens it whenever the list is empty; any other value does nothing.
     */
    private void canAddProduct() {
        String quickFiling = (String) SharedPreferencesUtils.get("FastFilingFlag", "");
        if ("1".equals(quickFiling)) {
            if (StringUtils.isNotBlank(keyWord) && keyWord.length() == 13) {
                addProduct();
            }
        } else if ("2".equals(quickFiling)) {
            addProduct();
        }
    }

    /**
     * The color/size build opens the detail screen in add mode even with a null keyword; the other
     * build needs a keyword to prefill the barcode.
     */
    private void addProduct() {
        if (ToolsUtils.isColorSizeVersion()) {
            ProductDetailAndAddActivity.startActivity(mContext, ProductDetailAndAddActivity.ADD, new ProductResultBean(), 0, keyWord);
        } else {
            if (StringUtils.isNotBlank(keyWord)) {//如果未输入商品barcode，不跳
                NewAddProductActivity.startCurrentActivity(mContext, ADD_PRODUCT_REQUEST_CODE, keyWord);
            }
        }
    }

    /**
     * Starts a new search from page 1 and enables scroll-to-top for page-1 results.
     */
    public void notifySearchKey(String key, List<ProductResultBean> selectedList) {
        this.keyWord = key;
        this.selectedList = selectedList;
        updateFlag = true;
        if (TextUtils.isEmpty(this.keyWord)) {
            this.keyWord = null;
        }
        this.page = 1;
        getProductListFromServer();
    }

    /**
     * Ignores positions past the end of the list, then updates one row's quantity and redraws only
     * that row.
     */
    public void notifyItemChanged(int colorSizeProductPosition, double count) {
        if (null != adapter) {
            List<ProductResultBean> datas = adapter.getList();
            if (datas != null && datas.size() > colorSizeProductPosition) {
                datas.get(colorSizeProductPosition).setQty(count);
                adapter.notifyItemChanged(colorSizeProductPosition);

            }
        }
    }

    /**
     * Without arguments every field keeps its default; billtype explicitly defaults to 0.
     */
    private void initIntentData() {
        if (getArguments() != null) {
            typeId = getArguments().getString(TYPE_ID);
            type = getArguments().getInt(TYPE);
            clientResultBean = (SelectClientResultBean) getArguments().getSerializable(CLIENT_BEAN);
            AlltypeList2 = (List<ProductTypeTwoBean>) getArguments().getSerializable(TYPE_LIST2);
            store_id = getArguments().getString(STORE_ID);
            outtype = getArguments().getString(OUTTYPE);
            distPrice = getArguments().getInt(DIST_PRICE);
            billtype = getArguments().getInt(BILLTYPE, 0);
            distPriceRate = getArguments().getDouble(DIST_PRICE_RATE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void clickItem(int position, Double count, int snflag, ProductResultBean productResultBean) {

        //批次序列号
        if (snflag == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
            if (type != 6 && type != 8) { //调拨申请单和采购申请单不需要填写
                String sntype = "";
                // Maps the document type to the serial screen's type code; types with no case
                // here, such as 7, send an empty string.
                switch (type) {
                    case 1:
                        sntype = "ls"; //销售出库
                        break;
                    case 2:
                        sntype = "pf";
                        break;
                    case 3:
                        sntype = "cg";//采购入库
                        break;
                    case 4:
                        sntype = "db";//调拨
                        break;
                    case 5:
                        sntype = "kctz";//库存调整
                        break;
                }


                Intent intent = new Intent(getContext(), SerialNumProDetailsActivity.class);
                intent.putExtra("type", sntype);
                intent.putExtra("position", position);
                intent.putExtra("count", count);
                intent.putExtra("outtype", outtype);
                intent.putExtra("billtype", billtype);
                intent.putExtra("store_id", store_id);
                intent.putExtra("productResultBean", productResultBean);
                // The whole current list goes along so that the returned copy can replace the
                // adapter's content.
                intent.putExtra("ProductResultBeanList", (Serializable) adapter.getList());
                startActivityForResult(intent, SERIAL_NUMBERS_REQUEST_CODE);
                return;
            }
        }

        // Forwards the tap with the full current list, so the host can read every quantity.
        if (mOnClickItemListener != null) {
            mOnClickItemListener.clickItem(position, count, adapter.getList());
        }
    }

    @Override
    public void clickItem(int position, ProductResultBean resultBean) {
        if (mOnClickColorSizeListener != null) {
            mOnClickColorSizeListener.clickItem(position, resultBean);
        }
    }

    public void setOnOnClickItemListener(OnClickItemListener listener) {
        mOnClickItemListener = listener;
    }

    public void setOnClickColorSizeListener(OnClickColorSizeListener listener) {
        this.mOnClickColorSizeListener = listener;
    }

    /**
     * Receives quantity changes from plain taps and from completed serial-number entry.
     */
    public interface OnClickItemListener {
        void clickItem(int position, Double count, List<ProductResultBean> list);
    }

    public interface OnClickColorSizeListener {
        void clickItem(int position, ProductResultBean resultBean);
    }

    /**
     * Starts and ends the analytics page session with the fragment's resume and pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(mContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(mContext);
    }

    /**
     * Request code for SerialNumProDetailsActivity; onActivityResult only acts on this code
     * together with that activity's RESULT_CODE.
     */
    public static final int SERIAL_NUMBERS_REQUEST_CODE = 110;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            if (requestCode == SERIAL_NUMBERS_REQUEST_CODE && resultCode == SerialNumProDetailsActivity.RESULT_CODE) {             //序列号和批次
                List<SnitemsBean> snitemsList = (List) data.getSerializableExtra("result_snitemsList");
                List<ProductResultBean> productResultBeanList = (List<ProductResultBean>) data.getSerializableExtra("ProductResultBeanList");
                int position = data.getIntExtra("position", 0);
                int change_qty = data.getIntExtra("count", 0);
                // The returned list replaces the adapter's content, and the chosen row takes its
                // serial items, with quantity set first to their total.
                productResultBeanList.get(position).setSnitemsList(snitemsList);
                productResultBeanList.get(position).setQty(snitemsList.size());
                adapter.setList(productResultBeanList);


                // Counts serials marked as gifts and splits them out. Example: 5 serials with 2
                // flagged gives presentqty "2" and qty 3.
                int PresentNum = 0;              //赠品数量
                if (snitemsList.size() > 0) {
                    for (SnitemsBean snitemsBean : snitemsList) {
                        if (snitemsBean.getPresentflag() == 1) {
                            PresentNum++;
                        }
                    }
                }
                productResultBeanList.get(position).setPresentqty(PresentNum + "");
                productResultBeanList.get(position).setQty(snitemsList.size() - PresentNum);
                // Reports the returned count to the host; mOnClickItemListener must have been set
                // before this result arrives.
                mOnClickItemListener.clickItem(position, Double.parseDouble("" + change_qty), productResultBeanList);
            }
        }
    }

}
