/*
 * Shows a paged list of products from the local database, filtered by type and an optional search
 * keyword, and passes the product the user picks to a host listener. onCreateView reads the
 * arguments packed by getInstance and sets up the product list. When second-level types were
 * passed, it also sets up two linked type grids: a locked row and an expandable panel. Each type
 * pick, keyword change or scroll to the bottom resets or advances page and offset, then reruns
 * getProductListFromDb. That method chains the database lookups on an IO thread and hands the
 * result to handlerResponse on the main thread. Taps on serial-numbered items go through
 * SerialNumProDetailsActivity2 and come back through onActivityResult; other taps go straight to
 * the host.
 */
package com.jalrevo.retail.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.jalrevo.adapter.SelectProductEvelAdapter;
import com.jalrevo.adapter.SelectProductEvelAdapter2;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.db.ColorSizeDaoHelper;
import com.jalrevo.db.OneProductMoreCodeDaoHelper;
import com.jalrevo.db.ProductDaoHelper;
import com.jalrevo.entity.ColorSizeBean;
import com.jalrevo.entity.OneProductMoreCodeBean;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.entity.ProductTypeTwoBean;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.SnitemsBean;
import com.jalrevo.retail.adapter.NewRetailQueryProductRightAdapter;
import com.jalrevo.util.GridSpacingItemDecoration;
import com.jalrevo.util.ProductCheckUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.activity.SerialNumProDetailsActivity2;
import com.jalrevo.view.widget.RBCallbkRecyclerView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

/**
 * Implements the row adapter's callbacks, so taps on a product row and on its colour/size action
 * arrive here before being passed on.
 */
public class QueryProductV2Fragment extends YunBaseFragment implements
        NewRetailQueryProductRightAdapter.OnClickItemListener, NewRetailQueryProductRightAdapter.OnClickColorSizeListener {


    @BindView(R.id.rv_select)
    RBCallbkRecyclerView rvSelect;
    /**
     * Argument key for the first-level type id; getInstance writes it and initIntentData reads it
     * back.
     */
    private static final String TYPE_ID = "type_id";
    /**
     * Request code used when the empty-list state starts quick product creation for the current
     * keyword.
     */
    public static final int ADD_PRODUCT_REQUEST_CODE = 10;
    private static final String TYPE_LIST2 = "typeList2";
    @BindView(R.id.iv_no_product)
    ImageView ivNoProduct;
    @BindView(R.id.tv_no_product)
    TextView tvNoProduct;
    @BindView(R.id.expand_ll)
    LinearLayout expand_ll;
    @BindView(R.id.sort_RecyclerView)
    RecyclerView sort_RecyclerView;
    @BindView(R.id.horizontal_RecyclerView)
    RecyclerView horizontal_RecyclerView;
    @BindView(R.id.img_down)
    ImageView img_down;
    @BindView(R.id.img_top)
    ImageView img_top;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;

    /**
     * Paging state: offset is the row offset given to the database query and stays equal to (page
     * - 1) * limit, e.g. page 3 with limit 30 reads from offset 60.
     */
    private int offset = 0;
    private int limit = 30;
    private int page = 1;
    /**
     * First-level type from the arguments; queries use it whenever typeId2 is blank or "00".
     */
    private String typeId;
    private NewRetailQueryProductRightAdapter adapter;
    private OnClickItemListener mOnClickItemListener;
    private String keyWord = null;
    private Unbinder unbinder;
    private View view;
    /**
     * Set by notifySearchKey; from then on every first-page result scrolls the list back to the
     * top.
     */
    private boolean updateFlag = false;
    private LinearLayoutManager manager;

    private SelectProductEvelAdapter evelAdapter1;
    private SelectProductEvelAdapter2 evelAdapter2;
    /**
     * Selected second-level type; "00" marks the synthetic all-types entry that both type grids
     * put first.
     */
    private String typeId2 = "00";
    private List<ProductTypeTwoBean> list;


    /**
     * Replaced by the argument list in initIntentData, so it is null if the arguments lack
     * TYPE_LIST2; onCreateView checks for that.
     */
    private List<ProductTypeTwoBean> AlltypeList2 = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent container no view is created, and none of the set-up below runs.
        if (container == null) {
            return null;
        }
        // The inflated view is kept in a field and reused if the fragment's view is recreated, but
        // binding runs again each time because onDestroyView unbinds it.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_select_product, container, false);
        }
        unbinder = ButterKnife.bind(this, view);
        initIntentData();
        initRecycler();
        // The type grids appear only for a non-empty type list; otherwise typeId2 stays "00" and
        // every query uses typeId.
        if (AlltypeList2 != null && AlltypeList2.size() > 0) {
            ll_type.setVisibility(View.VISIBLE);
            initSortRecycler();
            initHorizontalRecycler();

        } else {
            ll_type.setVisibility(View.GONE);
        }
        initData();

        return view;
    }

    private void initData() {
        // Starts a plain type query from the first page; keyword lookups only run once
        // notifySearchKey gets a non-empty keyword.
        page = 1;
        offset = 0;
        //查询本地数据库普通数据
        getProductListFromDb(false);
    }

    private void initRecycler() {
        adapter = new NewRetailQueryProductRightAdapter(mContext, null);
        manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSelect.setLayoutManager(manager);
        rvSelect.setAdapter(adapter);
        adapter.setOnClickColorSizeListener(this);
        adapter.setOnOnClickItemListener(this);
        // A page exactly full means more rows may exist. E.g. page 1 returning 30 rows sets offset
        // 30 and page 2; a page of 18 rows is treated as the last and loads nothing.
        rvSelect.setOnReachBottomListener(() -> {
            if (adapter != null && adapter.getList().size() == page * limit) {
                offset = page * limit;
                page++;
                getProductListFromDb(false);
            }
        });
    }

    private void initHorizontalRecycler() {
        // The locked row lists the selected all-types entry followed by every second-level type
        // whose typeid1 matches typeId.
        List<ProductTypeTwoBean> list = new ArrayList<>();
        ProductTypeTwoBean productTypeTwoBean = new ProductTypeTwoBean();
        productTypeTwoBean.setTypeid1("00");
        productTypeTwoBean.setTypeid2("00");
        productTypeTwoBean.setName("全部分类");
        productTypeTwoBean.setSecletItem(true);
        list.add(productTypeTwoBean);
        for (ProductTypeTwoBean bean : AlltypeList2) {
            if (bean.getTypeid1().equals(typeId)) {
                list.add(bean);
            }
        }
        this.list = new ArrayList<>();
        this.list.addAll(list);
        evelAdapter1 = new SelectProductEvelAdapter(mContext, list, 0);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        horizontal_RecyclerView.setLayoutManager(gridLayoutManager);
        horizontal_RecyclerView.setAdapter(evelAdapter1);
        // Returning true consumes touches that reach the RecyclerView itself, so its own scroll
        // handling in onTouchEvent does not run; the row is moved by scrollToPosition from the
        // panel instead.
        horizontal_RecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }

        });
        horizontal_RecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 10, false));
        evelAdapter1.setOnProductCountChangeListener(new SelectProductEvelAdapter.OnProductCountChangeListener() {
            @Override
            public void ItemOnclick(String typeid, int postion, List<ProductTypeTwoBean> list) {

                // A pick in the row is mirrored into the panel through setData, then the list
                // reloads from the first page for the new type.
                typeId2 = typeid;
                evelAdapter2.setData(list);
                page = 1;
                offset = 0;
                getProductListFromDb(false);
            }
        });

    }

    private void initSortRecycler() {
        List<ProductTypeTwoBean> list = new ArrayList<>();
        ProductTypeTwoBean productTypeTwoBean = new ProductTypeTwoBean();
        productTypeTwoBean.setTypeid1("00");
        productTypeTwoBean.setTypeid2("00");
        productTypeTwoBean.setName("全部分类");
        productTypeTwoBean.setSecletItem(true);
        list.add(productTypeTwoBean);
        for (ProductTypeTwoBean bean : AlltypeList2) {
            if (bean.getTypeid1().equals(typeId)) {
                list.add(bean);
            }
        }
        evelAdapter2 = new SelectProductEvelAdapter2(mContext, list, 0);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        sort_RecyclerView.setLayoutManager(gridLayoutManager);
        sort_RecyclerView.setAdapter(evelAdapter2);
        sort_RecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 10, false));
        evelAdapter2.setOnProductCountChangeListener(new SelectProductEvelAdapter2.OnProductCountChangeListener() {
            @Override
            public void ItemOnclick(String typeid, int postion, List<ProductTypeTwoBean> list) {
                // A pick in the panel scrolls the row to the same position, collapses the panel,
                // mirrors the list into the row adapter, and reloads from the first page.
                typeId2 = typeid;


                horizontal_RecyclerView.scrollToPosition(postion);
                expand_ll.setVisibility(View.GONE);
                evelAdapter1.setData(list);
                page = 1;
                offset = 0;
                getProductListFromDb(false);
            }
        });
    }

    /**
     * 从本地数据库中获取商品
     */
    private void getProductListFromDb(boolean queryColorSizeFlag) {
        // typeId2 overrides typeId unless it is blank or "00". E.g. typeId "1" with typeId2 "00"
        // queries type "1"; with typeId2 "12" it queries "12".
        String typeIdSelect = typeId;
        if (StringUtils.isNotBlank(typeId2) && !typeId2.equals("00")) {
            typeIdSelect = typeId2;
        }
        final String finalTypeIdSelect = typeIdSelect;
        // The page query runs first, then the three map steps in order. With queryColorSizeFlag
        // false each step returns its input unchanged; with true they add barcode matches, then
        // self-code matches, then a style-code fallback.
        Observable.create(new ObservableOnSubscribe<List<ProductBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ProductBean>> emitter) throws Exception {
                //根据类型、关键字获取商品
                emitter.onNext(ProductDaoHelper.queryByTypeIdFilterStopSale(finalTypeIdSelect, keyWord, offset, limit));
                emitter.onComplete();
            }
        }).map(new Function<List<ProductBean>, List<ProductBean>>() {
            @Override
            public List<ProductBean> apply(List<ProductBean> productResultBeans) throws Exception {
                //通过通用条码查询条码信息——》商品信息，实际为一个商品的商品条码关联的是多个商品
                return getOneProductMoreCodeList(queryColorSizeFlag, productResultBeans);
            }
        }).map(new Function<List<ProductBean>, List<ProductBean>>() {
            @Override
            public List<ProductBean> apply(List<ProductBean> productResultBeans) throws Exception {
                //查询自编码信息
                return getSelfCodeList(queryColorSizeFlag, productResultBeans);
            }
        }).map(new Function<List<ProductBean>, List<ProductBean>>() {
            @Override
            public List<ProductBean> apply(List<ProductBean> productResultBeans) throws Exception {
                //通过款式码，获取商品
                return queryColorSizeDb(queryColorSizeFlag, productResultBeans);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<List<ProductBean>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<List<ProductBean>>() {
                    @Override
                    public void onSuccess(List<ProductBean> list) {
                        handlerResponse(list);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failure on a later page is shown as the end of the list; a failure on
                        // the first page shows nothing.
                        if (page != 1) {
                            ToastUtils.showMessage("没有更多啦");
                        }
                    }
                });
    }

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
     * 获取自编码数据
     */
    private List<ProductBean> getSelfCodeList(boolean queryColorSizeFlag, List<ProductBean> productResultBeans) {
        // Self-code lookups run only for keyword searches.
        if (!queryColorSizeFlag) {
            return productResultBeans;
        }
        if (productResultBeans != null && productResultBeans.size() > 0) {
            if (ProductDaoHelper.queryBySelfCode(keyWord) == null || ProductDaoHelper.queryBySelfCode(keyWord).size() <= 0) {
                return productResultBeans;
            } else {
                //去重
                List<ProductBean> selfCodeproductResultBeans = ProductDaoHelper.queryBySelfCode(keyWord);
                // Collects, as strings, the indexes of self-code results whose product id already
                // appears in the main results. E.g. self-code [A, B, C] with B already present
                // gives ["1"], so only A and C are appended.
                List<String> clutter = new ArrayList<>();
                for (int i = 0; i < selfCodeproductResultBeans.size(); i++) {
                    for (ProductBean bean : productResultBeans) {
                        if (selfCodeproductResultBeans.get(i).getProductid().equals(bean.getProductid())) {
                            clutter.add(i + "");
                            break;
                        }
                    }
                }
                if (clutter.size() > 0) {
                    // remove from the highest index down so earlier removals don't shift later indices
                    for (int i = clutter.size() - 1; i >= 0; i--) {
                        // Integer.parseInt returns a primitive int, so the remove(int index)
                        // overload is chosen and not remove(Object).
                        selfCodeproductResultBeans.remove(Integer.parseInt(clutter.get(i)));
                    }
                }
                productResultBeans.addAll(selfCodeproductResultBeans);
                return productResultBeans;
            }
        } else {
            //本地查询
            return ProductDaoHelper.queryBySelfCode(keyWord);
        }

    }

    /**
     * 查询款式码数据
     */
    private List<ProductBean> queryColorSizeDb(boolean queryColorSizeFlag, List<ProductBean> productResultBeans) {
        // The style-code lookup is a fallback: it runs only when the keyword search has found
        // nothing so far.
        if (queryColorSizeFlag) {
            if (productResultBeans == null || productResultBeans.size() == 0) {
                //通过款式码获取到商品ID
                List<ColorSizeBean> csCodeBeans = ColorSizeDaoHelper.queryByProductCsCode(keyWord);
                if (csCodeBeans != null && csCodeBeans.size() > 0) {
                    //通过商品ID获取商品
                    return ProductDaoHelper.queryByProductId(csCodeBeans.get(0).getProductid());
                }
            } else {
                return productResultBeans;
            }
        }
        return productResultBeans;
    }

    /**
     * 根据返回的list展示UI
     */
    private void handlerResponse(List<ProductBean> list) {

        if (list != null && list.size() > 0) {
            // A lone result with item status 2 only shows a message and leaves the list as it was.
            if (list.size() == 1 && list.get(0).getItemstatus() == 2) {
                ToastUtils.showMessage("该商品已停售");
            } else {
                // Duplicates are removed before display because the barcode step can add products
                // already in the page.
                List<ProductBean> afterFilterList = filterList(list);
                if (page == 1) {
                    setUI(true);
                    if (adapter != null) {
                        adapter.setList(afterFilterList);
                        // Only searches set updateFlag, so a first page reached by a type change
                        // alone keeps its scroll position until a search has happened.
                        if (updateFlag) {
                            if (manager != null) {
                                manager.scrollToPosition(0);
                            }
                        }
                    }
                } else {
                    if (adapter != null) {
                        adapter.insertList(afterFilterList);
                    }
                }
            }
        } else {
            // An empty later page leaves the rows already shown; only an empty first page switches
            // to the empty state.
            if (page == 1) {
                adapter.clear();
                setUI(false);
            }
        }
    }

    private List<ProductBean> filterList(List<ProductBean> list) {
        List<ProductBean> productList;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //>=7.0
            // Both branches keep the first product seen for each product id and sort the result by
            // product id string. E.g. [P2, P1, P2'] becomes [P1, P2]. Streams are used only on API
            // 24 and up.
            productList = list.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(ProductBean::getProductid))), ArrayList::new));
        } else {
            Set<ProductBean> products = new TreeSet<>((o1, o2) -> o1.getProductid().compareTo(o2.getProductid()));
            products.addAll(list);
            productList = new ArrayList<>(products);
        }
        return productList;
    }

    private void setUI(boolean existFlag) {
        if (existFlag) {
            rvSelect.setVisibility(View.VISIBLE);
            ivNoProduct.setVisibility(View.GONE);
            tvNoProduct.setVisibility(View.GONE);
        } else {
            rvSelect.setVisibility(View.GONE);
            ivNoProduct.setVisibility(View.VISIBLE);
            tvNoProduct.setVisibility(View.VISIBLE);
            // Showing the empty state may open quick product creation right away.
            canAddProduct();
        }
    }

    /**
     * 判断是否能够快速建档
     */
    private void canAddProduct() {
        // Runs only when the stored setting is exactly "1"; a missing setting reads as "" and does
        // nothing.
        if ("1".equals((String) SharedPreferencesUtils.get("EnableRapidArchiving", ""))) {
            addProduct();
        }

    }

    private void addProduct() {
        // Needs a non-blank keyword, which it passes as the new product's search value.
        if (StringUtils.isNotBlank(keyWord)) {
            NewAddProductActivity.startCurrentActivity(mContext, ADD_PRODUCT_REQUEST_CODE, keyWord);
        }
    }

    public void setClickSearchFlag(boolean clickSearchFlag) {
    }

    /**
     * Both branches restart paging. An empty keyword becomes null and runs the plain type query;
     * any other keyword turns on the barcode, self-code and style-code lookups.
     */
    public void notifySearchKey(String keyWord) {
        this.keyWord = keyWord;
        updateFlag = true;
        if (TextUtils.isEmpty(keyWord)) {
            this.keyWord = null;
            page = 1;
            offset = 0;
            getProductListFromDb(false);
        } else {
            page = 1;
            offset = 0;
            getProductListFromDb(true);
        }
    }


    private void initIntentData() {
        if (getArguments() != null) {
            // Reads back the three values packed by getInstance; with no arguments the fields keep
            // their defaults.
            typeId = getArguments().getString(TYPE_ID);
            qty = getArguments().getInt(QTY, 0);
            AlltypeList2 = (List<ProductTypeTwoBean>) getArguments().getSerializable(TYPE_LIST2);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the inflated view itself stays cached in the view field.
        unbinder.unbind();
    }


    /**
     * Host callback that receives the product the user chose, with its row position and count.
     */
    public interface OnClickItemListener {
        /**
         * 添加商品
         */
        void clickItem(int position, int count, ProductBean productResultBean);
    }

    public interface OnClickColorSizeListener {
        /**
         * 获取尺码颜色数据
         */
        void clickItem(int position, ProductBean productResultBean);
    }

    /**
     * Forwards the adapter's colour/size tap to the host if one is registered; otherwise the tap
     * is dropped.
     */
    @Override
    public void clickItem(int position, ProductBean productResultBean) {
        if (mOnClickColorSizeListener != null) {
            mOnClickColorSizeListener.clickItem(position, productResultBean);
        }
    }


    public void setOnOnClickItemListener(OnClickItemListener listener) {
        this.mOnClickItemListener = listener;
    }

    private OnClickColorSizeListener mOnClickColorSizeListener;

    public void setOnClickColorSizeListener(OnClickColorSizeListener listener) {
        mOnClickColorSizeListener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports resume and pause to the Umeng analytics agent, so these two calls have to stay
        // paired.
        MobclickAgent.onResume(mContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(mContext);
    }


    /**
     * 获取统一条码数据
     */
    private List<ProductBean> getOneProductMoreCodeList(boolean queryColorSizeFlag, List<ProductBean> productResultBeans) {
        // Runs only for keyword searches and uses only the first record that matches the keyword
        // as a code.
        if (queryColorSizeFlag) {
            List<OneProductMoreCodeBean> oneProductMoreCodeBean = OneProductMoreCodeDaoHelper.queryByCode(keyWord);
            if (oneProductMoreCodeBean != null && oneProductMoreCodeBean.size() > 0) {
                //产品id可能关联多个条形码
                List<ProductBean> list = ProductDaoHelper.queryByProductId(oneProductMoreCodeBean.get(0).getProductid());
                if (productResultBeans == null) {
                    return list;
                } else {
                    if (list != null) {
                        productResultBeans.addAll(list);
                    }
                    return productResultBeans;
                }
            }
        }
        return productResultBeans;
    }

    /**
     * Request code for the serial-number screen; onActivityResult only acts on this code.
     */
    public static final int SERIAL_NUMBERS_RETAIL_REQUEST_CODE = 1100;
    private static final String QTY = "qty";
    private int qty;
    /**
     * Passed unchanged as extras to the serial-number screen.
     */
    private String billtypename = "ls";
    private int billtype = 0;
    private String outtype = null;


    /**
     * The type list must be a Serializable implementation such as ArrayList, or the cast below
     * throws ClassCastException.
     */
    public static QueryProductV2Fragment getInstance(String typeId, int qty, List<ProductTypeTwoBean> typeList2) {
        QueryProductV2Fragment fragment = new QueryProductV2Fragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_ID, typeId);
        bundle.putSerializable(TYPE_LIST2, (Serializable) typeList2);
        bundle.putInt(QTY, qty);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void clickItem(int position, int count, ProductBean productResultBean, String snflag) {
        if (snflag != null) {
            if (!ProductCheckUtils.checkedZero(productResultBean)) {
                return;
            }
            String sngflag = SharedPreferencesUtil.getString("SNGFLAG", "0");//SN模式 0 不启用 1启用
            // The serial-number screen opens only when the product's flag and the stored SNGFLAG
            // setting are both "1". Either one off sends the tap straight to the host.
            if (snflag.equals("1") && sngflag.equals("1")) {
                Intent intent = new Intent(getContext(), SerialNumProDetailsActivity2.class);
                intent.putExtra("type", billtypename);
                intent.putExtra("position", position);
                intent.putExtra("count", count);
                intent.putExtra("outtype", outtype);
                intent.putExtra("billtype", billtype);
                intent.putExtra("productResultBean", productResultBean);
                intent.putExtra("qty", qty);
                // The whole current adapter list is sent so the screen can return it with the
                // edited item at the same position.
                intent.putExtra("ProductResultBeanList", (Serializable) adapter.getList());
                startActivityForResult(intent, SERIAL_NUMBERS_RETAIL_REQUEST_CODE);
            } else {
                if (mOnClickItemListener != null) {
                    mOnClickItemListener.clickItem(position, count, productResultBean);
                }

            }
        } else {
            if (mOnClickItemListener != null) {
                mOnClickItemListener.clickItem(position, count, productResultBean);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A cancelled or empty result carries no data and is ignored.
        if (data == null) {
            return;
        }
        // Rebuilds the list from the returned copy. The chosen item gets its serial entries and a
        // quantity equal to their number, and the adapter shows the returned list.
        if (requestCode == SERIAL_NUMBERS_RETAIL_REQUEST_CODE && resultCode == SerialNumProDetailsActivity2.RESULT_CODE) {
            List<SnitemsBean> snitemsList = (List<SnitemsBean>) data.getSerializableExtra("result_snitemsList");
            List<ProductBean> list = (List<ProductBean>) data.getSerializableExtra("ProductResultBeanList");
            int positionid = data.getIntExtra("position", 0);
            int countid = data.getIntExtra("count", 0);
            list.get(positionid).setSnitemsList(snitemsList);
            list.get(positionid).setQty(snitemsList.size());
            adapter.setList(list);
            list.get(positionid).setQty(snitemsList.size());
            // Counts the serial entries marked with presentflag 1. E.g. three entries with one
            // marked give qty 3 and presentqty "1".
            int presentqty = 0;
            if (snitemsList.size() > 0) {
                for (SnitemsBean snitemsBean : snitemsList) {
                    if (snitemsBean.getPresentflag() == 1) {
                        presentqty++;
                    }
                }
            }
            list.get(positionid).setPresentqty(presentqty + "");
            // Passes the updated item to the host.
            mOnClickItemListener.clickItem(positionid, countid, list.get(positionid));
        }

    }
}
