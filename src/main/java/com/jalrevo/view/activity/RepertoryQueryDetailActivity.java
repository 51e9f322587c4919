/*
 * Shows stock details for one product passed in through the intent, either as color-and-size
 * groups or as batch rows, depending on ToolsUtils.isColorSizeVersion. onCreate binds the views,
 * reads the product bean and store id, fixes the layout mode, creates one of two adapters, fills
 * the header and then requests the detail rows from the server. The response is parsed once and
 * given to whichever adapter matches the mode. Later searches, typed or scanned, only reorder or
 * highlight rows that adapter already holds and never contact the server. The version flag set in
 * initViews decides which adapter exists, so every later step branches on it the same way.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.RepertoryDetailAdapter;
import com.jalrevo.adapter.RepertoryQueryBatchAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.QueryRepertoryBean;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.NetworkUtils;
import com.jalrevo.util.ResponseBodyUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

public class RepertoryQueryDetailActivity extends YunBaseActivity {

    /**
     * Assigned by the generated binding class during ButterKnife.bind; they are package-private so
     * that class can set them directly.
     */
    EditText etQueryRepertory;
    ImageView ivRepertoryQuery;
    RecyclerView rvDetail;
    TextView tvProductPrice;
    TextView tvProductTotal;
    ImageView ivScan;
    ConstraintLayout clSearchLayout;
    LinearLayout llBatch;
    LinearLayout llColorSize;
    ImageView ivRepertoryBack;
    TextView tvProductName;
    TextView tvProductCode;
    TextView tvProductUnit;
    TextView tvProductSpec;

    /**
     * Intent extra keys written by startQueryDetailActivity and read back in initIntentData.
     */
    public static final String REPERTORY_BEAN = "repertory_bean";
    public static final String BSID = "bsid";

    private QueryRepertoryBean bean;
    /**
     * Store id sent with the detail request; it stays 0 when the extra is missing.
     */
    private int bSid;
    /**
     * True selects the color-and-size layout and adapter, false the batch layout; set in initViews
     * and read by every later branch.
     */
    private boolean version;
    /**
     * Only one of the two adapters is created, the one matching version; the other stays null, so
     * every use must branch on version first.
     */
    private RepertoryDetailAdapter adapter;
    private RepertoryQueryBatchAdapter batchAdapter;
    /**
     * Request code matched in onActivityResult to recognise a result coming back from the scan
     * screen.
     */
    private static final int SCAN_PRODUCT_REQUEST_CODE = 1;

    public static void startQueryDetailActivity(YunBaseActivity activity, QueryRepertoryBean bean, int bSid) {
        Intent intent = new Intent(activity, RepertoryQueryDetailActivity.class);
        intent.putExtra(REPERTORY_BEAN, bean);
        intent.putExtra(BSID, bSid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_detail);
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        initRecycler();
        initData();
    }

    private void initViews() {
        version = ToolsUtils.isColorSizeVersion();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvProductPrice.getLayoutParams();
        // Price and unit each take half the screen minus 40dp of margin; for example, a 1080px
        // screen where dp2px(40) returns 120 gives (1080 - 120) / 2 = 480px each.
        int width = (UIUtils.getScreenWight(this) - UIUtils.dp2px(40)) / 2;
        layoutParams.width = width;
        tvProductPrice.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams unitParams = (RelativeLayout.LayoutParams) tvProductUnit.getLayoutParams();
        unitParams.width = width;
        tvProductUnit.setLayoutParams(unitParams);
        // The search bar stays hidden, so a typed search through etQueryRepertory can only be
        // reached once this layout is made visible.
        clSearchLayout.setVisibility(View.GONE);
    }

    private void initIntentData() {
        if (getIntent() != null) {
            bean = (QueryRepertoryBean) getIntent().getSerializableExtra(REPERTORY_BEAN);
            bSid = getIntent().getIntExtra(BSID, 0);
        }
    }

    private void initData() {
        // Without a bean the header stays blank and no request is sent.
        if (bean != null) {
            setInfo();
            boolean useful = NetworkUtils.isNetworkUseful();
            // When the network is down the header is still filled from the bean, but the detail
            // list stays empty until the screen is opened again.
            if (!useful) {
                ToastUtils.showMessage("网络连接错误，请稍后重试");
                return;
            }
            // The dialog is dismissed in both the success and the failure callback of
            // getRepertoryDetail.
            showCustomDialog("获取商品库存详情中");
            getRepertoryDetail();
        }
    }

    /**
     * 设置基本信息
     */
    private void setInfo() {
        tvProductName.setText("商品名称: " + bean.getProductname());
        tvProductCode.setText("商品条码: " + bean.getProductcode());
        tvProductUnit.setText("商品单位: " + bean.getUnit());
        tvProductSpec.setText("商品规格: " + bean.getSize());

        // Users without cost permission see *** in place of both the unit price and the stock
        // amount.
        if (ToolsUtils.canSeeCost()) {
            //商品单价
            String productCostprice = UIUtils.getDecimal(CalcUtils.add4(Double.valueOf(bean.getCostprice()), 0D));
            tvProductPrice.setText("商品单价: " + productCostprice);
            //库存金额
            double kcamtnew = CalcUtils.add2(Double.valueOf(bean.getKcamtnew()), 0D);
            String repertoryTotal = UIUtils.getAmtDecimal(kcamtnew);
            tvProductTotal.setText("库存金额: " + repertoryTotal);
        } else {
            tvProductPrice.setText("商品单价: ***");
            tvProductTotal.setText("库存金额: " + "***");
        }
    }

    /**
     * 根据版本号传入不同的类型，根据商品ID搜索库存信息
     */
    private void getRepertoryDetail() {
        // Sends type "2" in color-size mode and "1" otherwise; bindUntilEvent drops the callback
        // once the activity is destroyed, so no view is touched after destroy.
        RetrofitApi.getApi().searchRepertoryDetail(version ? "2" : "1", bean.getProductid(), bSid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseBody>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        // The rows are handed to the adapter before the dialog closes, so the list
                        // is already filled when the dialog goes away.
                        RepertoryQueryDetailActivity.this.handlerResponse(responseBody);
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * 处理服务器响应（无论哪种查询都是使用同一个接口，返回数据类型通用）
     *
     * @param responseBody 返回值
     */
    private void handlerResponse(ResponseBody responseBody) {
        Type type = new TypeToken<RootDataListBean<ProductResultBean>>() {}.getType();
        // When the helper returns null nothing else happens here; any message it shows comes from
        // the helper itself.
        RootDataListBean disposeResponseBody = (RootDataListBean) ResponseBodyUtils.disposeResponseBody(responseBody, type,
                "获取库存详情失败，请稍后重试", true);
        if (disposeResponseBody != null) {
            int retcode = disposeResponseBody.getRetcode();
            // A retcode of 0 means success; any other code shows the server's retmsg and leaves
            // the list as it is.
            if (retcode == 0) {
                List<ProductResultBean> list = disposeResponseBody.getData();
                if (list != null && list.size() > 0) {
                    if (version) {
                        // In color-size mode the flat list is first grouped by color before it
                        // reaches the adapter.
                        Map<String, List<ProductResultBean>> listMap = filterList(list);
                        adapter.setData(listMap);
                    } else {
                        batchAdapter.setData(list);
                    }
                }
            } else {
                String retmsg = disposeResponseBody.getRetmsg();
                ToastUtils.showMessage(retmsg);
            }
        }
    }

    /**
     * 根据颜色过滤（相同颜色的地方选到一起）
     *
     * @param list 网络请求得到的数据
     * @return 处理好的Map（key为颜色 value为尺码集合）
     */
    private Map<String, List<ProductResultBean>> filterList(List<ProductResultBean> list) {
        // Groups rows by color name; for example, rows with colors "Red", "Red" and blank give
        // {"Red": [row1, row2], "#null": [row3]}, with each group keeping the order of the
        // response.
        Map<String, List<ProductResultBean>> map = new HashMap<>();
        for (ProductResultBean bean : list) {
            String colorname = bean.getColorname();
            if (StringUtils.isBlank(colorname)) {
                // Blank or missing colors all fall into one group under the "#null" key.
                colorname = "#null";
            }
            if (map.containsKey(colorname)) {
                List<ProductResultBean> productResultBeans = map.get(colorname);
                productResultBeans.add(bean);
                map.put(colorname, productResultBeans);
            } else {
                List<ProductResultBean> productResultBeans = new ArrayList<>();
                productResultBeans.add(bean);
                map.put(colorname, productResultBeans);
            }
        }
        return map;
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDetail.setLayoutManager(layoutManager);
        // Only the header row for the chosen mode is made visible; both adapters start with null
        // data until the response arrives.
        if (version) {
            llColorSize.setVisibility(View.VISIBLE);
            adapter = new RepertoryDetailAdapter(this, null);
            rvDetail.setAdapter(adapter);
        } else {
            llBatch.setVisibility(View.VISIBLE);
            batchAdapter = new RepertoryQueryBatchAdapter(this, null);
            rvDetail.setAdapter(batchAdapter);
        }
    }

    /**
     * Wired to the back, search and scan icons by the binding class; any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_repertory_back:
                finish();
                break;
            case R.id.iv_repertory_query:
                clickSearch();
                break;
            case R.id.iv_scan:
                clickScan();
                break;
        }
    }

    /**
     * 点击搜索方法（根据不同的版本过滤列表）
     */
    private void clickSearch() {
        String toString = etQueryRepertory.getText().toString();
        // A blank query shows a message and filters nothing.
        if (StringUtils.isBlank(toString)) {
            ToastUtils.showMessage("搜索内容不能为空");
            return;
        }
        if (version) {
            searchByColorSize(toString);
        } else {
            searchBatch(toString);
        }
    }

    /**
     * 点击扫码按钮方法（启动扫描框）
     */
    private void clickScan() {
        if (ToolsUtils.isSunMiPhone()) {
            Intent intent = new Intent(this, MipcaActivityCapture.class);
            startActivityForResult(intent, SCAN_PRODUCT_REQUEST_CODE);
        } else {
            Intent intent = new Intent(this, MipcaActivityCapture.class);
            startActivityForResult(intent, SCAN_PRODUCT_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Only a result carrying code 3 from SCAN_PRODUCT_REQUEST_CODE is handled; other
            // codes, and a null intent, are ignored.
            if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {
                String scan_result = data.getStringExtra("SCAN_RESULT");
                if (StringUtils.isBlank(scan_result)) {
                    ToastUtils.showMessage("搜索内容不能为空");
                    return;
                }
                if (version) {
                    searchByColorSize(scan_result);
                } else {
                    searchBatch(scan_result);
                }
            }
        }
    }

    /**
     * 根据批次搜索商品
     *
     * @param scan_result 条码
     */
    private void searchBatch(String scan_result) {
        // Searches only the rows the batch adapter already holds; an empty or null list shows a
        // message.
        List<ProductResultBean> list = batchAdapter.getList();
        if (list != null && list.size() > 0) {
            filterBatch(list, scan_result);
        } else {
            ToastUtils.showMessage("没有数据可以搜索");
        }
    }

    /**
     * 根据款式颜色，搜索商品
     *
     * @param scan_result 条码
     */
    private void searchByColorSize(String scan_result) {
        // Searches the grouped map already held by the adapter; an empty or null map shows a
        // message.
        Map<String, List<ProductResultBean>> map = adapter.getMap();
        if (map != null && map.size() > 0) {
            filterColorSize(map, scan_result);
        } else {
            ToastUtils.showMessage("没有数据可以搜索");
        }
    }

    /**
     * 过滤Batch商品
     *
     * @param list        数据List
     * @param scan_result 条码
     */
    private void filterBatch(List<ProductResultBean> list, String scan_result) {
        // Moves the first row whose batch number equals the query to the top and marks it
        // selected; for example, a match on B2 in [B1, B2, B3] turns the list into [B2, B1, B3].
        boolean hasScan = false;
        ProductResultBean resultBean = null;
        Iterator<ProductResultBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            resultBean = iterator.next();
            String batchno = resultBean.getBatchno();
            if (scan_result.equals(batchno)) {
                hasScan = true;
                resultBean.setSelected(true);
                // Removing through the iterator and breaking at once avoids a
                // ConcurrentModificationException; the adapter's own list is changed in place.
                iterator.remove();
                break;
            }
        }
        // Without a match the list stays untouched and no message is shown.
        if (hasScan) {
            list.add(0, resultBean);
            batchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 过滤颜色尺码的商品
     *
     * @param map         数据Map
     * @param scan_result 条码
     */
    private void filterColorSize(Map<String, List<ProductResultBean>> map, String scan_result) {
        // Matches the query against each row's cscode and puts the first color group that contains
        // it into temp before the remaining groups.
        Set<String> keySet = map.keySet();
        Map<String, List<ProductResultBean>> temp = new HashMap<>();
        //只筛选到与条码相同的条目
        for (String key : keySet) {
            List<ProductResultBean> resultBeans = map.get(key);
            if (resultBeans != null && resultBeans.size() > 0) {
                boolean hasScan = false;
                for (ProductResultBean bean : resultBeans) {
                    String cscode = bean.getCscode();
                    if (scan_result.equals(cscode)) {
                        temp.put(key, resultBeans);
                        map.remove(key);
                        hasScan = true;
                        break;
                    }
                }
                //map已被修改，不能继续遍历
                if (hasScan) {
                    break;
                }
            }
        }
        //组合
        temp.putAll(map);
        // The whole grouping is passed to the adapter again, replacing what it held before.
        adapter.setData(temp);
    }
}
