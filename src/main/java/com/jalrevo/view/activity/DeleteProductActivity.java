/*
 * Lets the user tick products in a list for deletion, with buttons to tick all items or flip every
 * tick, and a search that jumps to a matching row. The list is not passed through the Intent: the
 * caller must hand it over with the static setDataList before starting the screen. That list goes
 * to the adapter and is what clickDelete removes from. Typed searches and scanned codes both go
 * through toFilter, which highlights one hit at a time and advances on a repeated key. A delete
 * removes each ticked item, returns the remaining list under RESULT_LIST with RESULT_CODE, and
 * finishes.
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
import com.jalrevo.adapter.DeleteSelectProductAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 编辑.功能包含查找.全选.选择.删除.
 */
public class DeleteProductActivity extends YunBaseActivity implements DeleteSelectProductAdapter.OnProductCountChangeListener{
    /**
     * Request code for the capture activity, matched in onActivityResult.
     */
    private static final int SCAN_PRODUCT_REQUEST_CODE  = 0x2c;

    public static final String PRE_LIST = "pre_list";

    public static final String RESULT_LIST = "result_list";
    /**
     * Returned instead of RESULT_OK, so callers must compare the result code against this value.
     */
    public static final int RESULT_CODE = 0x0e;

    private DeleteSelectProductAdapter adapter;

    /**
     * Static and set only through setDataList; initRecycler and clickDelete read it, so it must be
     * set before onCreate.
     */
    private static List<ProductResultBean> list;
    public static final String TAG = "DeleteProductActivity";

    ImageView backImageView;
    TextView titleTextView;
    TextView rightFunction1TextView;
    TextView rightFunction2TextView;
    //recycler
    RecyclerView rvDeleteProduct;
    //底行按钮
    Button btInvert;
    Button btDelete;
    //查询条件
    EditText etSearch;
    ImageView tvSearch;
    ImageView ivScan;

    /**
     * currPosition is the index of the current search hit and prePosition the highlighted row to
     * clear on the next hit; preKey is the last key that found something.
     */
    private int currPosition = 0;
    private int prePosition = 0;
    private LinearLayoutManager manager;
    private String preKey;

    /**
     * Starts the screen without any list extra, so setDataList has to be called first.
     */
    public static void startActivityForResult(YunBaseActivity activity, int code) {
        Intent intent = new Intent(activity,DeleteProductActivity.class);
        activity.startActivityForResult(intent,code);
    }
    public static void setDataList(List<ProductResultBean> l) {
        list = l;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_delete_product);
        // Binding has to follow setContentView so the view lookups succeed, and initViews and
        // initRecycler use the bound fields.
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        initRecycler();
    }


    /**
     * Reached from the binding's click listeners; rightFunction2TextView carries the select-all
     * label set in initViews.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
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
            case R.id.tv_search:
                clickSearch();
                break;
            case R.id.iv_scan:
                clickScan();
                break;
            default:
        }
    }

    private void clickScan() {
        // Both branches open the same capture activity with the same request code.
        if(ToolsUtils.isSunMiPhone()) {
            Intent intent = new Intent(this,MipcaActivityCapture.class);
            startActivityForResult(intent,SCAN_PRODUCT_REQUEST_CODE);
        } else {
            Intent intent = new Intent(this,MipcaActivityCapture.class);
            startActivityForResult(intent,SCAN_PRODUCT_REQUEST_CODE);
        }
    }

    private void clickSearch() {
        String key = etSearch.getText().toString().trim();
        // The key is trimmed first, so input made only of spaces counts as empty and no search
        // runs.
        if(StringUtils.isBlank(key)) {
            ToastUtils.showMessage("请输入条码/自编码/名称/拼音简码");
            return;
        }
        toFilter(key);
    }

    /**
     * A repeated key starts one past the last hit and a new key starts at 0. With matches at rows
     * 2 and 5, searches give 2, then 5, then nothing, because the scan never wraps to the top.
     * When nothing is found, the highlight, prePosition and preKey are left as they were.
     */
    private void toFilter(String key) {
        if(!key.equals(preKey)) {
            currPosition = 0;
        } else {
            currPosition++;
        }
        List<ProductResultBean> list = adapter.getProductListV2();
        boolean find = false;
        for(int i =currPosition;i< list.size();i++) {
            ProductResultBean bean = list.get(i);
            if(filterProduct(bean, key)) {
                currPosition = i;
                find = true;
                break;
            }
        }
        if(find) {
            // Clears the old highlight before setting the new one; on the first hit prePosition is
            // still 0, so row 0 is the one cleared.
            list.get(prePosition).setSelected(false);
            adapter.updateDrawable(false, prePosition);
            // Scrolls so the hit row is on screen before it is highlighted.
            manager.scrollToPosition(currPosition);
            list.get(currPosition).setSelected(true);
            adapter.updateDrawable(true, currPosition);
            preKey = key;
            prePosition = currPosition;
        }
    }

    private boolean filterProduct(ProductResultBean bean,String searchName) {
        // Plain case-sensitive substring match on barcode, name or code; barcode and name are read
        // without a null check, and code only when not blank.
        return bean.getBarcode().contains(searchName) || bean.getProductname().contains(searchName) || selfCode(bean,searchName);
    }

    private boolean selfCode(ProductResultBean bean, String searchName) {
        return StringUtils.isNotBlank(bean.getCode()) && bean.getCode().contains(searchName);
    }

    /**
     * Sets the edit flag, which marks items for deletion; it is separate from the selected flag
     * that toFilter uses for the search highlight.
     */
    private void clickSelectAll() {
        if(adapter!=null && adapter.getItemCount()>0) {
            for(ProductResultBean bean : adapter.getProductList()) {
                bean.setEdit(true);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void clickDelete() {
        boolean select = false;
        // iterator.remove is used so items can be dropped while iterating without a
        // ConcurrentModificationException.
        Iterator<ProductResultBean> iterator = list.iterator();
        while (iterator.hasNext()){
            ProductResultBean bean = iterator.next();
            if(bean.getEdit()) {
                select = true;
                iterator.remove();
            }
        }
        // If nothing was ticked, the list is unchanged and the screen stays open with a prompt.
        if(select) {
            setList();
        } else {
            ToastUtils.showMessage("请选择要删除的商品!");
        }
    }

    private void setList() {
        Intent intent = new Intent();
        // The cast picks the Serializable putExtra overload and needs the list to be an ArrayList
        // at runtime.
        intent.putExtra(RESULT_LIST, (ArrayList)list);
        setResult(RESULT_CODE,intent);
        finish();
    }

    private void clickInvert() {
        if(adapter!=null && adapter.getItemCount()>0) {
            for(ProductResultBean bean : adapter.getProductList()) {
                // Flips each item's edit flag, so ticked items become unticked and the reverse.
                bean.setEdit(!bean.getEdit());
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void initRecycler() {
        adapter = new DeleteSelectProductAdapter(this, list);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDeleteProduct.setLayoutManager(manager);
        rvDeleteProduct.setAdapter(adapter);
        adapter.setOnProductCountChangeListener(this);
    }

    private void initViews() {
        titleTextView.setText("编辑");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setText("全选");
        ivScan.setVisibility(View.VISIBLE);
        etSearch.setHint("请输入条码/自编码/名称/拼音简码");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan counts only with result code 3 and data present; the code then goes through
        // toFilter, so scanning the same code again moves to the next match.
        if(data!=null && requestCode ==SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {
            String productCode = data.getStringExtra("SCAN_RESULT");
            toFilter(productCode);
        }
    }

    private void initIntentData() {
    }


    @Override
    public void countChange(int position, ProductResultBean bean) {
        list.remove(position);
        list.add(position,bean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking; paired with MobclickAgent.onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
