/*
 * Shows a list of stock products in which the user marks items for removal, then returns the
 * remaining list to the caller. Callers go through startActivityForResult, which saves the list to
 * SharedPreferences. onCreate binds the views, reads the list back into the static list field and
 * hands it to StockDeleteSelectProductAdapter. Every click passes through onViewClicked:
 * select-all and invert change each product's edit flag, search moves a highlight to the next
 * matching product, and delete removes flagged products and sends the rest back with RESULT_CODE.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.StockDeleteSelectProductAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.module.StockTalkingProductBean;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StockDeleteProductActivity extends YunBaseActivity{
    public static final String TAG = "StockDeleteProductActivity";
    public static final String PRE_LIST = "pre_list";
    public static final String RESULT_LIST = "result_list";//传出参数  处理后商品清单
    /**
     * Passed to setResult in place of a standard result code, so the caller must compare the
     * returned code against this value.
     */
    public static final int RESULT_CODE = 14;

    private static final int SCAN_PRODUCT_REQUEST_CODE = 0x2c;

    TextView titleTextView;
    ImageView backImageView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;
    RecyclerView rvDeleteProduct;
    Button btInvert;
    Button btDelete;
    EditText etSearch;
    ImageView ivScan;
    ImageView tvSearch;

    private StockDeleteSelectProductAdapter adapter;
    /**
     * Static, so it is shared by every instance and outlives the activity. initIntentData replaces
     * it on each onCreate, and clickDelete removes items from it directly.
     */
    private static List<StockTalkingProductBean> list;
    private LinearLayoutManager manager;
    /**
     * The last search term that found a match; submitting the same term again continues the search
     * after the previous hit.
     */
    private String preKey;
    private int currPosition = 0;//查询结果位置
    private int prePosition = 0;//之前的查询结果位置

    /**
     * 跳转并获取返回结果
     *
     * @param context     上下文
     * @param requestCode 请求码
     * @param list        需操作的商品
     */
    public static void startActivityForResult(YunBaseActivity context, int requestCode, List<StockTalkingProductBean> list) {
        // A null or empty list is only logged and nothing is stored, so onCreate reads whatever an
        // earlier call left under this key.
        if (list != null && list.size() > 0) {
            SharedPreferencesUtils.putBean("StockTalkingProductBean_list", list);
        } else {
            WriteErrorLogUtils.writeErrorLog(null, "------>结算界面", "商品list为null", "");
        }
        // The products travel through SharedPreferences rather than the intent, so the intent
        // carries no extras.
        Intent intent = new Intent(context, StockDeleteProductActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_delete_product);
        ButterKnife.bind(this);
        // The order matters: views must be bound before initViews uses them, and the list must be
        // loaded before initRecycler builds the adapter from it.
        initIntentData();
        initViews();
        initRecycler();
    }

    public void onViewClicked(View view) {
        // Each case matches an id that StockDeleteProductActivity_ViewBinding gave a listener; any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.iv_scan:
                clickScan();
                break;
            case R.id.tv_search:
                clickSearch();
                break;
            case R.id.rightFunction2TextView:
                clickSelectAll();
                break;
            case R.id.bt_invert:
                clickInvert();
                break;
            case R.id.bt_delete:
                clickDelete();
                break;
        }
    }

    /**
     * 点击扫码
     */
    private void clickScan() {
        if (ToolsUtils.isSunMiPhone()) {
            Intent intent = new Intent(StockDeleteProductActivity.this, MipcaActivityCapture.class);
            startActivityForResult(intent, SCAN_PRODUCT_REQUEST_CODE);
        } else {
            startActivityForResult(new Intent(StockDeleteProductActivity.this, MipcaActivityCapture.class), SCAN_PRODUCT_REQUEST_CODE);
        }
    }

    /**
     * 点击查询
     */
    private void clickSearch() {
        // Trimmed first, so input made only of spaces counts as blank and shows the prompt instead
        // of searching.
        String key = etSearch.getText().toString().trim();
        if (StringUtils.isBlank(key)) {
            ToastUtils.showMessage("请输入条码/自编码/名称/拼音简码");
            return;
        }
        toFilter(key);
    }

    /**
     * 筛选商品
     */
    private void toFilter(String key) {
        boolean findTag = false;//是否有查询结果
        // Repeating the same key starts one past the last hit. With matches at 2 and 5, the first
        // search for a key highlights 2 and the second highlights 5. A third search scans from 6,
        // finds nothing, and leaves the highlight on 5.
        if (!key.equals(preKey)) {
            //前后两次查询词不同
            currPosition = 0;
        } else {
            //前后两次查询词相同
            currPosition++;
        }
        // Scans from currPosition to the end and stops at the first product whose barcode or name
        // contains key.
        List<StockTalkingProductBean> list = adapter.getProductListV2();
        for (int i = currPosition; i < list.size(); i++) {
            StockTalkingProductBean p = list.get(i);
            if (filterProduct(p, key)) {
                findTag = true;
                currPosition = i;
                break;
            }
        }

        if (findTag) {
            // The previous highlight is cleared before the new one is set. prePosition starts at
            // 0, so the first hit also clears item 0's select flag.
            list.get(prePosition).setSelect(false);
            adapter.updateDrawable(false, prePosition);
            manager.scrollToPosition(currPosition);
            list.get(currPosition).setSelect(true);
            adapter.updateDrawable(true, currPosition);
            // preKey and prePosition change only on a hit, so a failed search leaves the last
            // highlight and search term in place.
            preKey = key;
            prePosition = currPosition;
        }
    }

    private boolean filterProduct(StockTalkingProductBean p, String key) {
        // A case-sensitive substring match: key "12" matches barcode "6912345", and a product
        // matches if either its barcode or its name contains key.
        if (p.getBarcode().contains(key) || p.getName().contains(key)) {
            return true;
        }
        return false;
    }

    /**
     * 点击全选
     */
    private void clickSelectAll() {
        // Returns without change when the adapter is missing or has no items.
        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }
        List<StockTalkingProductBean> list = adapter.getProductList();
        for (StockTalkingProductBean product : list) {
            // The edit flag is what marks a product for deletion; clickDelete reads it.
            product.setEdit(true);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 点击删除
     */
    private void clickDelete() {
        boolean isDeleteTag = false;//是否执行过删除操作
        // An explicit iterator lets flagged products be removed during the loop without a
        // ConcurrentModificationException.
        for (Iterator<StockTalkingProductBean> it = list.iterator(); it.hasNext(); ) {
            StockTalkingProductBean product = it.next();
            if (product.getEdit()) {
                isDeleteTag = true;
                it.remove();
            }
        }
        // The screen returns its result only when at least one product was removed; otherwise it
        // stays open and shows a prompt.
        if (isDeleteTag) {
            setList();
        } else {
            ToastUtils.showMessage("请选择要删除的商品!");
        }
    }

    private void setList() {
        Intent intent = new Intent();
        // The cast selects putExtra's Serializable overload, and it throws at runtime if list is
        // some other List implementation.
        intent.putExtra(RESULT_LIST, (ArrayList<StockTalkingProductBean>) list);
        setResult(RESULT_CODE, intent);
        finish();
    }

    /**
     * 点击反选
     */
    private void clickInvert() {
        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }
        List<StockTalkingProductBean> list = adapter.getProductList();
        for (StockTalkingProductBean product : list) {
            // Flips every product's flag: three products flagged true, false, false become false,
            // true, true.
            product.setEdit(!product.getEdit());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 加载商品列表
     */
    private void initRecycler() {
        // The adapter receives the static list. manager is kept in a field so that toFilter can
        // scroll to a hit.
        adapter = new StockDeleteSelectProductAdapter(this, list);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        rvDeleteProduct.setLayoutManager(manager);
        rvDeleteProduct.setAdapter(adapter);
    }

    /**
     * 获取传递过来的数据集合
     */
    private void initIntentData() {
        Intent intent = getIntent();
        // The intent is only checked for null. The list is read from SharedPreferences under the
        // key that startActivityForResult wrote.
        if (intent != null) {
            list = SharedPreferencesUtils.getListBean("StockTalkingProductBean_list", null, StockTalkingProductBean.class);
        }
    }

    private void initViews() {
        // Reuses the shared title bar: the first right-hand action is hidden, and the second shows
        // the select-all text and is handled by clickSelectAll.
        titleTextView.setText("编辑");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("全选");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The analytics session is tracked by pairing this call with MobclickAgent.onPause in
        // onPause.
        MobclickAgent.onResume(this);       //友盟
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);        //友盟
    }
}
