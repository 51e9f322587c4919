/*
 * Shows a saved product's header and the list of its packaging units, and lets the user add or
 * edit packages in another activity. On view creation it reads the product and mode from its
 * arguments, fills the header, sets up the adapter and loads the product's packages from the
 * server. Results coming back from the package editor go through setPackageResult, which either
 * inserts the new package locally or reloads the whole list. setBean serializes the adapter's
 * package rows into JSON on the shared product bean. The hosting activity must be a
 * ProductDetailAndAddActivity, whose progress dialog wraps each request.
 */
package com.jalrevo.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.jalrevo.R;
import com.jalrevo.activity.AddPackageProActivity;
import com.jalrevo.activity.LargePicActivity;
import com.jalrevo.adapter.AddPackageAdapter;
import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.base.YunBaseFragment;
import com.jalrevo.bean.ProPackageBean;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.ColorSizeRootBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.util.ConversionBeanUtils;
import com.jalrevo.util.DeviceUtil;
import com.jalrevo.util.GlideUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.activity.ProductDetailAndAddActivity;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Row clicks from AddPackageAdapter arrive in clickProduct, which opens the package editor for
 * that row.
 */
public class ProductPackageInfoFragment extends YunBaseFragment implements AddPackageAdapter.OnClickProductItemListener {
    public static final String BEAN = "BEAN";
    public static final String TYPE = "TYPE";

    public static final int ADD = 0;
    public static final int DETAIL = 1;

    TextView tvProductName;
    TextView tvBarCode;
    TextView tvUnit;
    TextView tvPrice;
    RecyclerView rvPackage;
    ImageView ivProductIcon;

    private ProductDetailAndAddActivity activity;
    private boolean isColorSizeFlag;

    private View fragment_product_package_info;
    private Unbinder unbinder;
    private ProductResultBean bean;
    private int type;
    private AddPackageAdapter adapter;
    Button btAddPackage;
    /**
     * Starts at -1, becomes 1 once the add button is styled as enabled and 0 once styled as
     * disabled, so setUserVisibleHint restyles the button only when the state changes.
     */
    private int showFlag = -1;

    /**
     * The product and mode go into the arguments bundle rather than fields, so initIntentData can
     * read them back after the fragment is recreated.
     */
    public static ProductPackageInfoFragment instance(ProductResultBean bean, int type) {
        ProductPackageInfoFragment fragment = new ProductPackageInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        bundle.putSerializable(BEAN, bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a container nothing is inflated and no setup or request runs.
        if (container == null) {
            return null;
        }
        fragment_product_package_info = inflater.inflate(R.layout.fragment_product_package_info, container, false);
        // The Unbinder is kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, fragment_product_package_info);
        // Order matters: the arguments must supply bean before the header and request use it, and
        // the adapter must exist before the request's callback adds rows to it.
        initIntentData();
        setBasicInfo();
        initRecycler();
        getPackageInfo();

        return fragment_product_package_info;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast fails with ClassCastException under any other host; getPackageInfo relies on
        // this activity's dialog methods.
        this.activity = (ProductDetailAndAddActivity) activity;
    }

    private void initIntentData() {
        if (getArguments() != null) {
            type = getArguments().getInt(TYPE);
            bean = (ProductResultBean) getArguments().getSerializable(BEAN);
        }
        isColorSizeFlag = ToolsUtils.isColorSizeVersion();
    }

    private void setBasicInfo() {
        // The header is filled only for a product that already has an id; otherwise the views keep
        // their layout defaults.
        if (bean != null && !TextUtils.isEmpty(bean.getProductid())) {
            Glide.with(this)
                    .load("http://pic.example/" + bean.getImageurl())
                    .apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none))
                    .into(ivProductIcon);
            // The large-picture viewer opens only when the image path is non-blank and longer than
            // 8 characters.
            if (StringUtils.isNotBlank(bean.getImageurl()) && bean.getImageurl().length() > 8) {
                ivProductIcon.setOnClickListener(v -> LargePicActivity.startCurrActivity(mContext, bean.getImageurl()));
            }
            tvProductName.setText("品名:" + bean.getName());
            tvBarCode.setText("条码:" + bean.getBarcode());
            tvUnit.setText("单位:" + ToolsUtils.setTextViewContent(bean.getUnit()));
            tvPrice.setText("售价:" + UIUtils.getEndPrice(bean.getSellprice()));
        }
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter starts with no list; rows come later from getPackageInfo or
        // setPackageResult.
        adapter = new AddPackageAdapter(mContext, null);
        rvPackage.setLayoutManager(manager);
        rvPackage.setAdapter(adapter);
        adapter.setOnClickProductItemListener(this);
    }

    @OnClick({R.id.bt_add_package})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_add_package:
                // Adding packages needs a saved product id, so an unsaved product only gets a
                // toast.
                if (bean == null || TextUtils.isEmpty(bean.getProductid())) {
                    ToastUtils.showMessage("请先保存基本单位信息");
                    return;
                }
                // Position -1 with no item asks the editor for a new package; clickProduct passes
                // a real position and row to edit instead. Both calls pass the same value 11.
                AddPackageProActivity.startActivity(mContext, bean, -1, null, 11);
                break;
        }
    }

    /**
     * 设置包装后数据
     *
     * @param bean     包装商品
     * @param position -1 表示新增，否则重新获取列表
     */
    public void setPackageResult(ProductResultBean bean, int position) {
        // A new package is marked as the only row being edited: every existing row loses its edit
        // flag, and the inserted one is flagged edited and selected.
        if (position == -1) {
            List<ProductResultBean> list = adapter.getList();
            if (list != null && list.size() > 0) {
                for (ProductResultBean productResultBean : list) {
                    productResultBean.setEdit(false);
                }
            }
            bean.setEdit(true);
            bean.setSelected(true);
            adapter.insertProduct(bean);
        } else {
            // After an edit the local rows are dropped and the list is fetched again, so the
            // server's copy replaces them.
            adapter.clearProductList();
            getPackageInfo();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check skips styling when the hint arrives before the button exists; showFlag
        // stays unchanged, so a later visible call still styles it.
        if (isVisibleToUser && btAddPackage != null) {
            if (bean != null && StringUtils.isNotBlank(bean.getProductid())) {
                // Example: a product with id "P1" turns the button enabled and sets showFlag to 1;
                // a second visible call with the same product leaves the button untouched.
                if (showFlag != 1) {
                    btAddPackage.setBackground(UIUtils.getDrawable(R.drawable.shape_pay_finish_bg));
                    btAddPackage.setTextColor(UIUtils.getColor(R.color.white));
                    showFlag = 1;
                    btAddPackage.setClickable(true);
                }
            } else {
                if (showFlag != 0) {
                    btAddPackage.setBackground(UIUtils.getDrawable(R.drawable.shape_gray_body_gray_line));
                    btAddPackage.setTextColor(UIUtils.getColor(R.color.color_333333));
                    showFlag = 0;
                    btAddPackage.setClickable(false);
                }
            }
        }
    }

    /**
     * 获取包装信息
     */
    public void getPackageInfo() {
        // A blank id returns before any dialog or request; bean itself must be non-null here.
        if (StringUtils.isBlank(bean.getProductid())) {
            return;
        }
        // The dialog shown here is dismissed in both the success and failure callbacks.
        activity.showCustomDialog("获取包装信息中...");
        String version = DeviceUtil.getAppVersionCode(BYCMAppliction.getContext()) + "";
        // The request sends the product id, the store id saved in preferences (empty string if
        // absent), the app version code as a string, and the fixed flag "1".
        RetrofitApi.getApi().getProductDetail(bean.getProductid(), (String) SharedPreferencesUtils.get("store_bs_id", ""), version, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<ColorSizeRootBean>>() {
                    @Override
                    public void onSuccess(RootDataBean<ColorSizeRootBean> response) {
                        // Only retcode 0 counts as success; an empty or missing package list then
                        // leaves the adapter unchanged without a toast.
                        if (response != null && response.getRetcode() == 0) {
                            List<ProPackageBean> propacklist = response.getData().getPropacklist();
                            if (propacklist != null && propacklist.size() > 0) {
                                // Server package records are converted to ProductResultBean rows
                                // before being appended.
                                adapter.addProductList(ConversionBeanUtils.getProductResultFromProPackageBean(propacklist));
                            }
                        } else {
                            ToastUtils.showMessage("获取包装信息失败");
                        }
                        activity.dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("获取包装信息失败");
                        activity.dismissCustomDialog();
                    }
                });
    }

    /**
     * Builds one map per row from adapter.getdteList and stores the list as a JSON array string in
     * the product's packages field; an empty list gives "[]". Nothing happens when there is no
     * product.
     */
    public void setBean() {
        if (this.bean == null) return;
        List<ProductResultBean> list = adapter.getdteList();
        List<Map<String, Object>> list1 = new ArrayList<>();
        if (list.size() > 0) {
            Map<String, Object> map;
            for (ProductResultBean bean : list) {
                map = new HashMap<>();
                map.put("packageid", bean.getPackageid());
                // In ADD mode every row is sent with a blank productid; in DETAIL mode each row
                // keeps its own id.
                if (this.type == ADD) {
                    map.put("productid", "");
                } else {
                    map.put("productid", bean.getProductid());
                }
                map.put("barcode", bean.getCode());
                map.put("sizename", bean.getSize());
                map.put("unit", bean.getUnit());
                // The package count is stored as a string, e.g. 12 becomes "12".
                map.put("packagenum", bean.getPackagenum() + "");
                map.put("packageflag", bean.getPackageflag());
                list1.add(map);
            }
        }
        this.bean.setPackages(new Gson().toJson(list1));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void clickProduct(ProductResultBean beanClicked, int position) {
        AddPackageProActivity.startActivity(mContext, bean, position, beanClicked, 11);
    }
}
