/*
 * Customer picker screen. It shows a list whose adapter the presenter supplies through a callback,
 * runs a search when search or enter is released in the text box, and opens the new-customer
 * screen from the right title action. When a CustomerInfoBean event arrives, it adds that customer
 * to the list on screen and then fetches the customer list from the server. After parsing, it
 * empties the local LitePal CustomerInfoBean table and saves each fetched customer keyed by code.
 * The presenter is created before the views are bound and released in onDestroy, and page visits
 * are reported to Umeng in onResume and onPause.
 */
package com.jalrevo.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.QueryCustomerAdapter;
import com.jalrevo.callback.ReturnDataCallBack;
import com.jalrevo.contract.WholeSaleChoiceCustomerContract;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.module.CustomerInfoBean;
import com.jalrevo.module.RootInnerDataBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.LitePal;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 选择客户
 */
public class WholeSaleChoiceCustomerActivity extends BaseActivity implements
        WholeSaleChoiceCustomerContract.WholeSaleChoiceCustomerView, View.OnKeyListener {
    //实现关联Presenter
    private WholeSaleChoiceCustomerContract.WholeSaleChoiceCustomerPresenter presenter;
    /**
     * Filled by ButterKnife.bind in onCreate; null until then.
     */
    TextView titleTextView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;
    ImageView scanImageView;
    EditText searchEditText;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whole_sale_choice_customer);
        setPresenter(new WholeSaleChoiceCustomerContract.WholeSaleChoiceCustomerPresenter());
        ButterKnife.bind(this);
        presenter.initSet(this);
        initViewSet();
    }

    @Override
    public void setPresenter(WholeSaleChoiceCustomerContract.WholeSaleChoiceCustomerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViewSet() {
        //标题
        titleTextView.setText("选择客户");
        //右侧第一个按钮
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction1TextView.setTextSize(13);
        //右侧第二个按钮
        rightFunction2TextView.setText("新增");
        rightFunction2TextView.setTextSize(14);
        //扫描按钮
        scanImageView.setVisibility(View.GONE);
        searchEditText.setHint("请输入客户编码/客户名称");
        // Routes the box's key events to this activity's onKey, which starts searches.
        searchEditText.setOnKeyListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter arrives through a callback, so the list stays empty until returnData runs.
        presenter.getAdapter(this, new ReturnDataCallBack<QueryCustomerAdapter>() {
            @Override
            public void returnData(QueryCustomerAdapter queryCustomerAdapter) {
                recyclerView.setAdapter(queryCustomerAdapter);
            }
        });
    }


    /**
     * Handles the back icon and the right-hand 新增 action; other ids are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                onBackPressed();
                break;
            case R.id.rightFunction2TextView:
                startActivity(new Intent(this, WholeSaleAddCustomerActivity.class));
                break;
        }
    }

    /**
     * EventBus handler: it shows the incoming customer at once, then reloads the local customer
     * table from the server.
     */
    @Subscribe
    public void refresh(CustomerInfoBean customerInfoBean){
        presenter.getAdapter().addData(customerInfoBean);
        // The two string arguments are passed through as given; the result arrives in onResponse
        // or onFailure.
        HttpUtil.getInstance().getCostomer("0", "9999", new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit returns a null body for an unsuccessful reply, so string() throws
                    // there and the catch below handles it, leaving the local table as it was.
                    String jsonStr = response.body().string();
                    Gson gson = new GsonBuilder().setPrettyPrinting().create();

                    // The TypeToken keeps the generic argument, which a plain class literal would
                    // lose, so the nested data parses as CustomerInfoBean.
                    RootInnerDataBean<CustomerInfoBean> rootInnerDataBean =
                            gson.fromJson(jsonStr, new TypeToken<RootInnerDataBean<CustomerInfoBean>>() {
                            }.getType());

                    // The reply must carry outer data and a non-empty inner list; otherwise
                    // nothing is deleted or saved.
                    if (rootInnerDataBean.getData() != null && rootInnerDataBean.getData().getData().size() > 0) {
                        // The inner list is written back to JSON and read again, which gives a new
                        // typed List<CustomerInfoBean>.
                        String str = gson.toJson(rootInnerDataBean.getData().getData());
                        List<CustomerInfoBean> members = gson.fromJson(str, new TypeToken<List<CustomerInfoBean>>() {
                        }.getType());

                        // Saving starts only in onFinish, after the async delete of every
                        // CustomerInfoBean row has finished, so the delete cannot wipe the new
                        // rows; in between, the table holds no customers.
                        LitePal.deleteAllAsync(CustomerInfoBean.class).listen(new UpdateOrDeleteCallback() {
                            @Override
                            public void onFinish(int i) {
                                for (CustomerInfoBean customerInfoBean : members) {
                                    // The server id is copied into main_id before saving;
                                    // saveOrUpdate then updates a row with the same code or
                                    // inserts a new one. For example, a fetched customer with id 7
                                    // is stored with main_id 7.
                                    customerInfoBean.setMain_id(customerInfoBean.getId());
                                    customerInfoBean.saveOrUpdate("code=?", customerInfoBean.getCode());
                                }
                            }
                        });
                        // Logs the first fetched customer; this runs right after the delete is
                        // started, before the saves finish.
                        Log.i("vip_type", members.get(0).toString() + "");
                    }
                } catch (Exception e) {
                    // A read or parse failure is only printed.
                    e.printStackTrace();
                }
            }

            // A failed request is ignored; the customer already added to the list stays shown.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Searching on key release means one press runs one query rather than one each for down and
     * up; returning false lets the box still handle the key itself.
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if ((keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER) && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            //执行查询操作
            presenter.searchCustomer(searchEditText.getText().toString());
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter at the end of the screen's life.
        presenter = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        /**
         * 页面开始时调用函数
         * 注意：
         * 参数1 - Context 可以是当前页面的Activity或者Application Context
         */
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        /**
         * 页面结束时调用函数
         * 注意：
         * 参数1 - Context 可以是当前页面的Activity或者Application Context
         */
        MobclickAgent.onPause(this);
    }
}
