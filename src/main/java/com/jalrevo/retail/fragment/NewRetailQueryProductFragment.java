/*
 * Shows a paged product list for one category in the retail flow, read from the local database,
 * with optional sub-category grids and keyword search. Each reload resets or advances page and
 * offset, then getProductListFromDb runs a chain on an IO thread: a category query, then extra
 * code, self-code and colour-size lookups when a keyword search asks for them. handlerResponse
 * dedupes the rows by barcode and fills or extends the adapter. Item clicks are forwarded to
 * listeners set by the host. Serial-numbered items first open a serial entry screen, and its
 * result is merged back in onActivityResult.
 */
package com.jalrevo.retail.fragment;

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

import butterknife.ButterKnife;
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
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class NewRetailQueryProductFragment extends YunBaseFragment implements NewRetailQueryProductRightAdapter.OnClickItemListener, NewRetailQueryProductRightAdapter.OnClickColorSizeListener {

    /**
     * Request code passed when the empty-result path opens the add-product screen.
     */
    public static final int ADD_PRODUCT_REQUEST_CODE = 10;
    private static final String TYPE_ID = "type_id";
    private static final String TYPE_LIST2 = "typeList2";
    /**
     * Paging state: offset is always (page - 1) * limit, so page 3 reads rows 60 to 89 with limit
     * 30.
     */
    private int offset = 0;
    private int limit = 30;
    private int page = 1;
    private int qty;
    private static final String QTY = "qty";

    RBCallbkRecyclerView rvSelect;
    ImageView ivNoProduct;
    TextView tvNoProduct;
    LinearLayout expand_ll;
    RecyclerView sort_RecyclerView;
    RecyclerView horizontal_RecyclerView;
    ImageView img_down;
    ImageView img_top;
    LinearLayout ll_type;

    /**
     * Null when no search is active; any non-empty value comes from notifySearchKey.
     */
    private String keyWord = null;
    private String typeId;
    private List<ProductTypeTwoBean> list;


    private NewRetailQueryProductRightAdapter adapter;
    private LinearLayoutManager manager;
    private OnClickColorSizeListener mOnClickColorSizeListener;
    private OnClickItemListener mOnClickItemListener;
    private View view;
    private Unbinder unbinder;
    /**
     * Set by the first search; from then on a page-1 load scrolls the list back to the top.
     */
    private boolean updateFlag = false;
    /**
     * Both values are passed unchanged to the serial number screen as "type" and "billtype".
     */
    private String billtypename = "ls";
    private int billtype = 0;

    public void setClickSearchFlag(boolean flag) {
    }


    //分类
    private SelectProductEvelAdapter evelAdapter1;
    /**
     * The two adapters mirror each other: picking a sub-category in one pushes the updated data
     * into the other.
     */
    private SelectProductEvelAdapter2 evelAdapter2;
    /**
     * "00" means no sub-category is picked, so queries fall back to typeId.
     */
    private String typeId2="00";
    private List<ProductTypeTwoBean> AlltypeList2=new ArrayList<>();

    /**
     * Packs the category, the quantity and the full sub-category list into arguments;
     * initIntentData reads them back in onCreateView.
     */
    public static NewRetailQueryProductFragment getInstance(String typeId, int qty, List<ProductTypeTwoBean> typeList2) {
        NewRetailQueryProductFragment f = new NewRetailQueryProductFragment();
        Bundle args = new Bundle();
        args.putString(TYPE_ID, typeId);
        args.putSerializable(TYPE_LIST2, (Serializable) typeList2);
        args.putInt(QTY, qty);
        f.setArguments(args);
        return f;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No container means no parent to attach to, so no view is built.
        if (container == null) {
            return null;
        }
        // The inflated view is kept across onDestroyView, so a recreated view reuses it and only
        // binds again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_select_product, container, false);
        }
        unbinder = ButterKnife.bind(this, view);

        // Must run before the recycler and grid setup, since both read typeId and AlltypeList2
        // from the arguments.
        initIntentData();
        initRecycler();
        // The sub-category panel is shown and built only when the arguments carried at least one
        // sub-category.
        if(AlltypeList2 != null && AlltypeList2.size()>0){
            ll_type.setVisibility(View.VISIBLE);
            initSortRecycler();
            initHorizontalRecycler();
        }else{
            ll_type.setVisibility(View.GONE);
        }

        initData();
        return view;
    }

    private void initData() {
        page = 1;
        offset = 0;
        getProductListFromDb(false);
    }


    /**
     * The adapter starts with no data; the first load fills it through handlerResponse.
     */
    private void initRecycler() {
        adapter = new NewRetailQueryProductRightAdapter(mContext, null);
        manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSelect.setLayoutManager(manager);
        rvSelect.setAdapter(adapter);
        adapter.setOnClickColorSizeListener(this);
        adapter.setOnOnClickItemListener(this);
        rvSelect.setOnReachBottomListener(() -> {
            // Loads the next page only while every earlier page came back full. With limit 30 and
            // page 1, 30 rows set offset to 30 and page to 2, while 25 rows stop paging.
            if (adapter != null && adapter.getList().size() == page * limit) {
                offset = page * limit;
                ++page;
                getProductListFromDb(false);
            }
        });
    }
    /**
     * Builds the collapsed three-column grid: a preselected catch-all "00" entry, followed by the
     * sub-categories whose typeid1 matches typeId.
     */
    private void initHorizontalRecycler() {
        List<ProductTypeTwoBean> list=new ArrayList<>();
        ProductTypeTwoBean bean=new ProductTypeTwoBean();
        bean.setTypeid1("00");
        bean.setTypeid2("00");
        bean.setName("全部分类");
        bean.setSecletItem(true);
        list.add(bean);
        for(ProductTypeTwoBean typeBean:AlltypeList2){
            if(typeBean.getTypeid1().equals(typeId)){
                list.add(typeBean);
            }
        }
        // The field keeps its own copy of the built list, separate from the list handed to the
        // adapter.
        this.list=new ArrayList<>();
        this.list.addAll(list);
        evelAdapter1 = new SelectProductEvelAdapter(mContext,list,0);
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext,3);
        horizontal_RecyclerView.setLayoutManager(mLayoutManager);
        horizontal_RecyclerView.setAdapter(evelAdapter1);
        // Returning true consumes touches on the grid itself, so its own touch handling, such as
        // drag scrolling, is skipped; the sort grid moves it with scrollToPosition.
        horizontal_RecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        horizontal_RecyclerView.addItemDecoration(new GridSpacingItemDecoration(3,10,false));
        evelAdapter1.setOnProductCountChangeListener(new SelectProductEvelAdapter.OnProductCountChangeListener() {
            @Override
            public void ItemOnclick(String  typeid, int postion, List<ProductTypeTwoBean> data) {

                // A selection restarts paging from the first page for the chosen sub-category.
                typeId2=typeid;
                evelAdapter2.setData(data);
                page = 1;
                offset = 0;
                getProductListFromDb(false);
            }
        });
    }
    /**
     * Builds the expanded sort grid from the same entries. Picking one scrolls the collapsed grid
     * to that position, closes the expanded panel, syncs the other adapter and reloads from page
     * 1.
     */
    private void initSortRecycler() {

        List<ProductTypeTwoBean> list=new ArrayList<>();
        ProductTypeTwoBean bean=new ProductTypeTwoBean();
        bean.setTypeid1("00");
        bean.setTypeid2("00");
        bean.setName("全部分类");
        bean.setSecletItem(true);
        list.add(bean);
        for(ProductTypeTwoBean typeBean:AlltypeList2){
            if(typeBean.getTypeid1().equals(typeId)){
                list.add(typeBean);
            }
        }

        evelAdapter2 = new SelectProductEvelAdapter2(mContext,list,0);
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext,3);
        sort_RecyclerView.setLayoutManager(mLayoutManager);

        sort_RecyclerView.setAdapter(evelAdapter2);
        sort_RecyclerView.addItemDecoration(new GridSpacingItemDecoration(3,10,false));

        evelAdapter2.setOnProductCountChangeListener(new SelectProductEvelAdapter2.OnProductCountChangeListener() {
            @Override
            public void ItemOnclick(String typeid, int postion, List<ProductTypeTwoBean> data) {
                typeId2=typeid;
                horizontal_RecyclerView.scrollToPosition(postion);
                expand_ll.setVisibility(View.GONE);
                evelAdapter1.setData(data);
                page = 1;
                offset = 0;
                getProductListFromDb(false);
            }
        });

    }

    /**
     * The flag is true only for a non-empty search. Only then do the three map steps add code,
     * self-code and colour-size matches; otherwise each step passes the list through. The query
     * runs on an IO thread, results arrive on the main thread, and the subscription ends when the
     * fragment is destroyed.
     */
    private void getProductListFromDb(boolean queryColorSizeFlag) {
        String s;
        // A picked sub-category narrows the query; blank or "00" uses the top-level category.
        if(StringUtils.isNotBlank(typeId2) && !typeId2.equals("00")){
            s=typeId2;
        }else{
            s = typeId;
        }
        Observable.create((ObservableOnSubscribe<List<ProductBean>>) emitter -> {
            emitter.onNext(ProductDaoHelper.queryByTypeIdFilterStopSale(s, keyWord, offset, limit));
            emitter.onComplete();
        })
                .map(list -> getOneProductMoreCodeList(queryColorSizeFlag, list))
                .map(list -> getSelfCodeList(queryColorSizeFlag, list))
                .map(list -> queryColorSizeDb(queryColorSizeFlag, list))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<List<ProductBean>>() {
                    @Override
                    public void onSuccess(List<ProductBean> response) {
                        handlerResponse(response);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A failure on a later page is reported as the end of the list. A failure
                        // on page 1 shows nothing.
                        if (page != 1) {
                            ToastUtils.showMessage("没有更多啦");
                        }
                    }
                });
    }

    /**
     * Click target for the expand and collapse arrows, wired up by the generated binding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_down:
                expand_ll.setVisibility(View.VISIBLE);
                break;
            case R.id.img_top:
                expand_ll.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }





    /**
     * Adds products whose self code matches the keyword and that are not already in the list. With
     * query results [A, B, C] and list holding B, index "1" is recorded, B is dropped from the
     * results, and A and C are appended. An empty or null list is replaced by the self-code
     * results.
     */
    private List<ProductBean> getSelfCodeList(boolean queryOther, List<ProductBean> list) {
        if (!queryOther) {
            return list;
        }
        if (list != null && list.size() > 0) {
            if (ProductDaoHelper.queryBySelfCode(keyWord) != null && ProductDaoHelper.queryBySelfCode(keyWord).size() > 0) {
                List<ProductBean> b = ProductDaoHelper.queryBySelfCode(keyWord);

                List<String> list1 = new ArrayList<>();
                for ( int i = 0; i < b.size(); i++) {//遍历query
                    for(ProductBean e : list){
                        if (b.get(i).getProductid().equals(e.getProductid())){//query包含新的
                            list1.add(i+"");
                            break;
                        }else{
                            continue;
                        }
                    }
                }
                // Indices are removed from the highest down so earlier indices stay valid.
                // parseInt yields an int, which selects remove(int index) rather than
                // remove(Object).
                if(list1.size()>0){
                    // 从后往前删除，避免下标偏移
                    for(int i=list1.size()-1;i>=0;i--){
                        b.remove(Integer.parseInt(list1.get(i)));
                    }
                }

                list.addAll(b);
            }
            return list;
        }
        return ProductDaoHelper.queryBySelfCode(keyWord);
    }

    /**
     * Used only as a last resort: when a search still found nothing, the keyword is tried as a
     * colour-size code. The products of the first matching entry's product id are returned.
     */
    private List<ProductBean> queryColorSizeDb(boolean queryColorSizeFlag, List<ProductBean> list) {
        if (queryColorSizeFlag && (list == null || list.size() == 0)) {
            List<ColorSizeBean> colorSizes = ColorSizeDaoHelper.queryByProductCsCode(keyWord);
            if (colorSizes != null && colorSizes.size() > 0) {
                return ProductDaoHelper.queryByProductId(colorSizes.get(0).getProductid());
            }
        }
        return list;
    }

    private void handlerResponse(List<ProductBean> response) {
        // A search that resolves to one stop-sale product (status 2) only shows a toast and leaves
        // the current list untouched.
        if (response != null && response.size() > 0) {
            // 若只返回一个商品且其状态为停售，则提示后直接返回
            if (response.size() == 1 && response.get(0).getItemstatus() == 2) {
                ToastUtils.showMessage("该商品已停售");
                return;
            }
            List<ProductBean> list = filterList(response);
            // Page 1 replaces the list and leaves the empty state. Later pages append to it.
            if (page == 1) {
                setUI(true);
                if (adapter != null) {
                    adapter.setList(list);
                    if (updateFlag && manager != null) {
                        manager.scrollToPosition(0);
                    }
                }
            } else {
                if (adapter != null) {
                    adapter.insertList(list);
                }
            }
        } else {
            // An empty later page changes nothing. An empty first page clears the list and shows
            // the empty state.
            if (page == 1) {
                adapter.clear();
                setUI(false);
            }
        }
    }

    /**
     * The TreeSet keeps the first row for each barcode and returns them sorted by barcode. For
     * example, barcodes B2, A1, B2 become A1, B2.
     */
    private List<ProductBean> filterList(List<ProductBean> response) {
        Set<ProductBean> set = new TreeSet<>((o1, o2) -> o1.getBarcode().compareTo(o2.getBarcode()));
        set.addAll(response);
        return new ArrayList<>(set);
    }

    /**
     * The empty state also checks whether quick product creation should be offered for the current
     * keyword.
     */
    private void setUI(boolean hasProductFlag) {
        if (hasProductFlag) {
            rvSelect.setVisibility(View.VISIBLE);
            ivNoProduct.setVisibility(View.GONE);
            tvNoProduct.setVisibility(View.GONE);
        } else {
            rvSelect.setVisibility(View.GONE);
            ivNoProduct.setVisibility(View.VISIBLE);
            tvNoProduct.setVisibility(View.VISIBLE);
            canAddProduct();
        }
    }

    /**
     * Both branches restart from page 1. Only a non-empty key turns on the extra code lookups, and
     * an empty key is stored as null.
     */
    public void notifySearchKey(String key) {
        keyWord = key;
        updateFlag = true;
        if(TextUtils.isEmpty(key)){
            keyWord = null;
            page = 1;
            offset = 0;
            getProductListFromDb(false);
        }else {
            page = 1;
            offset = 0;
            getProductListFromDb(true);
        }


    }

    /**
     * 进来之后接收数据
     */

    public static final int SERIAL_NUMBERS_RETAIL_REQUEST_CODE = 1100;
    /**
     * Never assigned here, so the serial screen always receives null for "outtype".
     */
    private String outtype = null;
    /**
     * Replaces AlltypeList2 with the argument, which may be null; onCreateView checks for that.
     */
    private void initIntentData() {
        if (getArguments() != null) {
            typeId = getArguments().getString(TYPE_ID);
            qty = getArguments().getInt(QTY, 0);
            AlltypeList2 =(List<ProductTypeTwoBean>) getArguments().getSerializable(TYPE_LIST2);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the inflated view itself stays in the view field.
        unbinder.unbind();
    }

    @Override
    public void clickItem(int position, int count, ProductBean bean,String snflag) {
        // Items with a serial flag must pass the zero check first. The serial screen opens only
        // when the flag is "1" and the stored SNGFLAG setting is "1"; every other case goes
        // straight to the host listener.
        if (snflag != null) {
            if (!ProductCheckUtils.checkedZero(bean)) {
                return;
            }
            if (snflag.equals("1")) {
                if (SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                    Intent intent = new Intent(getContext(), SerialNumProDetailsActivity2.class);
                    intent.putExtra("type", billtypename);
                    intent.putExtra("position", position);
                    intent.putExtra("count", count);
                    intent.putExtra("outtype", outtype);
                    intent.putExtra("billtype", billtype);
                    intent.putExtra("productResultBean", bean);
                    intent.putExtra("qty", qty);
                    // The whole current list is sent so that the returned copy can replace the
                    // adapter's list in onActivityResult.
                    intent.putExtra("ProductResultBeanList", (Serializable) adapter.getList());
                    startActivityForResult(intent, SERIAL_NUMBERS_RETAIL_REQUEST_CODE);
                } else {
                    if (mOnClickItemListener != null) {
                        mOnClickItemListener.clickItem(position, count, bean);
                    }
                }
            } else {
                if (mOnClickItemListener != null) {
                    mOnClickItemListener.clickItem(position, count, bean);
                }
            }
        } else {
            if (mOnClickItemListener != null) {
                mOnClickItemListener.clickItem(position, count, bean);
            }
        }
    }

    @Override
    public void clickItem(int position, ProductBean bean) {
        // Colour-size clicks are forwarded unchanged, and dropped when no listener is set.
        if (mOnClickColorSizeListener != null) {
            mOnClickColorSizeListener.clickItem(position, bean);
        }
    }

    public void setOnOnClickItemListener(OnClickItemListener listener) {
        mOnClickItemListener = listener;
    }

    public void setOnClickColorSizeListener(OnClickColorSizeListener listener) {
        mOnClickColorSizeListener = listener;
    }

    /**
     * 给点击item增加接口回调
     */
    public interface OnClickItemListener {
        /**
         * Receives item taps for the host, either directly or after serial numbers have been
         * entered.
         */
        void clickItem(int position, int count, ProductBean bean);
    }

    public interface OnClickColorSizeListener {
        void clickItem(int position, ProductBean bean);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics session tracking is paired with onPause.
        MobclickAgent.onResume(mContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(mContext);
    }

    private void canAddProduct(){
        // Opens quick product creation only when the stored EnableRapidArchiving setting is "1",
        // and only for a non-blank keyword.
        String isHasAddProduct = (String) SharedPreferencesUtils.get("EnableRapidArchiving", "");
        if( "1".equals(isHasAddProduct) ){
            addProduct();
        }
    }

    private void addProduct(){
        if(StringUtils.isNotBlank(keyWord)){
            NewAddProductActivity.startCurrentActivity(mContext, ADD_PRODUCT_REQUEST_CODE, keyWord);
        }
    }

    /**
     * When searching, the keyword is looked up as an alternate product code. The products for the
     * first match's product id are appended to the list, or returned as the list when it is null.
     */
    private List<ProductBean> getOneProductMoreCodeList(boolean queryColorSizeFlag, List<ProductBean> list) {
        if (queryColorSizeFlag) {
            List<OneProductMoreCodeBean> oneProductMoreCodeList = OneProductMoreCodeDaoHelper.queryByCode(keyWord);
            if (oneProductMoreCodeList != null && oneProductMoreCodeList.size() > 0) {
                List<ProductBean> productList = ProductDaoHelper.queryByProductId(oneProductMoreCodeList.get(0).getProductid());
                if (list == null) {
                    return productList;
                }
                if (productList != null) {
                    list.addAll(productList);
                }
            }
        }
        return list;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            // Handles only a completed serial number screen that returned data; other results are
            // ignored.
            if (requestCode == SERIAL_NUMBERS_RETAIL_REQUEST_CODE  &&  resultCode == SerialNumProDetailsActivity2.RESULT_CODE) {
                List<SnitemsBean> list = (List<SnitemsBean>) data.getSerializableExtra("result_snitemsList");
                List<ProductBean> ProductResultBeanList = (List<ProductBean>) data.getSerializableExtra("ProductResultBeanList");
                int position = data.getIntExtra("position", 0);
                int count = data.getIntExtra("count", 0);
                // The returned list replaces the adapter's list. The edited item's qty becomes the
                // serial count and presentqty the number of serials with presentflag 1: three
                // serials with one flagged give qty 3 and presentqty "1".
                ProductResultBeanList.get(position).setSnitemsList(list);
                ProductResultBeanList.get(position).setQty(list.size());
                adapter.setList(ProductResultBeanList);
                ProductResultBeanList.get(position).setQty(list.size());
                int i = 0;
                if (list.size() > 0) {
                    for (SnitemsBean bean : list) {
                        if (bean.getPresentflag() == 1) {
                            i++;
                        }
                    }
                }
                ProductResultBeanList.get(position).setPresentqty(i + "");
                mOnClickItemListener.clickItem(position, count, ProductResultBeanList.get(position));
            }
        }
    }
}
