/*
 * Runs a product lookup screen. A search key press in the text field, or a barcode returned from
 * the scanner activity, is handed to the presenter, which fills the recycler view. BillOrder items
 * and BillOrder lists arriving over EventBus on the main thread go into the presenter, and the
 * bottom bar is then redrawn from presenter.orders. The presenter and views are set up in onCreate
 * before anything reads them, and the presenter is cleared in onDestroy after the EventBus
 * registration is removed.
 */
package com.jalrevo.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.contract.QueryProductsContract;
import com.jalrevo.module.BillOrder;
import com.jalrevo.util.ComputeUtil;
import com.jalrevo.util.GetNorNum;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QueryProductsActivity extends BaseActivity implements QueryProductsContract.QueryProductsView,
        View.OnKeyListener {

    EditText searchEditText;
    TextView totalTextView;
    TextView jumpTextView;
    RecyclerView recyclerView;

    TextView ordersNumTextView;
    ImageView numStatusImageView;

    private QueryProductsContract.QueryProductsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter must exist before initViewSet and initSet run. bind must come before
        // initViewSet because the view fields are null until then. initSet receives the launching
        // Intent and the configured list.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_products);
        setPresenter(new QueryProductsContract.QueryProductsPresenter());
        ButterKnife.bind(this);
        initViewSet();
        presenter.initSet(this, getIntent(), recyclerView);
    }

    @Override
    public void setPresenter(QueryProductsContract.QueryProductsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViewSet() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchEditText.setOnKeyListener(this);
        jumpTextView.setText("返回");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
            case R.id.jumpTextView:
                onBackPressed();
                break;
            case R.id.scanImageView:
                if(ToolsUtils.isSunMiPhone()){
                    // Either branch opens the scanner with request code 1, and the scanned text
                    // comes back through onActivityResult.
                    startActivityForResult(new Intent(QueryProductsActivity.this, MipcaActivityCapture.class),1);
                }else{
                    startActivityForResult(new Intent(QueryProductsActivity.this, MipcaActivityCapture.class), 1);
                }
                break;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_UP starts the search, so one key press (down, then up) runs it once.
        // Returning false leaves the event to normal handling.
        if((keyCode == KeyEvent.KEYCODE_ENTER || keyCode== KeyEvent.KEYCODE_SEARCH)
                && event.getAction() == KeyEvent.ACTION_UP){
            showCustomDialog();
            presenter.setDataToAdapter(QueryProductsActivity.this,searchEditText.getText().toString(),recyclerView,searchEditText);
        }
        return false;
    }

    /**
     * Main-thread delivery lets these handlers touch views directly. Each one updates the
     * presenter's orders first and then redraws the bar from that same list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addProduct(BillOrder bean) {
        presenter.addProduct(bean);
        checkBottomBarNum(presenter.orders);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setData(ArrayList<BillOrder> data) {
        presenter.setProducts(data);
        checkBottomBarNum(presenter.orders);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering comes before the presenter is cleared, so no later event reaches a handler
        // that would dereference a null presenter.
        EventBus.getDefault().unregister(this);
        presenter = null;
    }
    /**
     * 检查底部商品数量变化
     */
    @Override
    public void checkBottomBarNum(ArrayList<BillOrder> task) {
        // An empty list hides the count and shows the no_product image. Otherwise the count comes
        // from ComputeUtil.getProductNum.
        if (task.size() > 0) {//显示底部
            //更新数量
            ordersNumTextView.setText(ComputeUtil.getProductNum(task) + "");
            ordersNumTextView.setVisibility(View.VISIBLE);
            numStatusImageView.setBackgroundResource(R.mipmap.have_product);
        }else{
            ordersNumTextView.setVisibility(View.GONE);
            numStatusImageView.setBackgroundResource(R.mipmap.no_product);
        }
        // Presenter types other than 1 and 3 show the total negated. If getNormalAmount yields
        // 12.5, type 2 reads 合计:-12.5￥ while type 1 reads 合计:12.5￥.
        if(presenter.type!=1 && presenter.type!=3){
            totalTextView.setText("合计:" + -GetNorNum.getNormalAmount(ComputeUtil.getTotal(task),2)+ "￥");
        }else{
            totalTextView.setText("合计:" + GetNorNum.getNormalAmount(ComputeUtil.getTotal(task),2)+ "￥");
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither the request code nor the result code is checked, so any returning activity with
        // non-null data is read as a scan. A missing SCAN_RESULT extra passes null to the
        // presenter.
        if (data == null) {
            return;
        }
        String result = data.getStringExtra("SCAN_RESULT");
        presenter.setDataToAdapter(QueryProductsActivity.this,result,recyclerView,searchEditText);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking needs onResume and onPause paired in each activity.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
