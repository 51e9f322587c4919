/*
 * Shows the lines of one business bill and lets the user choose products to send on for label
 * printing. The bill header and bill type arrive as intent extras. The header rows and the third
 * column's heading depend on the type ("1", "2" or "3"). The lines are fetched by bill type and id
 * into BusinessBillDetailAdapter. The header icon toggles every line. Confirming collects the
 * selected lines, posts them on EventBus in a SelectBillCompleteEvent and closes the screen, with
 * no activity result.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.adapter.BusinessBillDetailAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.event.SelectBillCompleteEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.PrintOrderBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BillDetailActivity extends YunBaseActivity {

    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.tv_head_index)
    TextView tv_head_index;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rv_product_list)
    RecyclerView rv_product_list;
    @BindView(R.id.tv_billno)
    public TextView billNo;
    @BindView(R.id.tv_grocers_name)
    public TextView grocersName;
    @BindView(R.id.tv_create_man)
    public TextView createMan;
    @BindView(R.id.tv_create_bill_time)
    public TextView createIime;
    /**
     * Expected to be "1", "2" or "3"; it chooses the column heading and whether the supplier name
     * shows, and is also passed to the adapter and the request.
     */
    String billtype;
    /**
     * Copied from printOrderBean; stays null when that extra is missing and is sent as null in the
     * request.
     */
    String billid;
    /**
     * State of the header select-all icon; it starts false, so the first tap selects every line.
     */
    private boolean allSelected;
    private PrintOrderBean printOrderBean;
    private BusinessBillDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label_enter);
        ButterKnife.bind(this);
        // initIntentData must run before initRecycler and initData, because both read billtype,
        // and the request also reads billid.
        initViews();
        initIntentData();
        initRecycler();
        initData();
    }

    public static void startActivity(YunBaseActivity yunBaseActivity, String billtype, PrintOrderBean dataBean) {
        Intent intent = new Intent(yunBaseActivity, BillDetailActivity.class);
        intent.putExtra("billtype", billtype);
        intent.putExtra("printOrderBean", dataBean);
        yunBaseActivity.startActivity(intent);
    }

    private void initViews() {
        titleTextView.setText("单据详情");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);

    }

    private void initIntentData() {
        billtype = getIntent().getStringExtra("billtype");
        printOrderBean = (PrintOrderBean) getIntent().getSerializableExtra("printOrderBean");
        if (printOrderBean != null) {
            billNo.setText("业务单号: " + printOrderBean.getBillno());
            // For types 2 and 3 the supplier-name row is hidden, though its text is still set
            // below.
            if ("2".equals(billtype) || "3".equals(billtype)) {
                grocersName.setVisibility(View.GONE);
            }
            grocersName.setText("货商名称: " + printOrderBean.getSupname());
            createMan.setText("制单人: " + printOrderBean.getCreatename());
            createIime.setText("制单时间: " + printOrderBean.getCreatetime());
            billid = printOrderBean.getBillid();
        }
        // Any other type keeps the layout's default column heading.
        if ("1".equals(billtype)) {
            tv_head_index.setText("入库数量");
        } else if ("2".equals(billtype)) {
            tv_head_index.setText("促销价");
        } else if ("3".equals(billtype)) {
            tv_head_index.setText("调出数量");
        }

    }

    private void initRecycler() {
        // The adapter starts without data; getBillDetailList fills it.
        adapter = new BusinessBillDetailAdapter(this, null, billtype);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_product_list.setLayoutManager(linearLayoutManager);
        rv_product_list.setAdapter(adapter);
    }


    @OnClick({R.id.backImageView, R.id.iv_delete, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.iv_delete:
                clickAllSelect();
                break;
            case R.id.tv_sure:
                // Any selected product with a blank productname gets its name copied into
                // productname before posting, so receivers can rely on productname. With nothing
                // selected, a toast is shown and the screen stays open.
                List<ProductResultBean> printList = handleData();
                if (printList.size() > 0) {
                    for (int i = 0; i < printList.size(); i++) {
                        if (StringUtils.isBlank(printList.get(i).getProductname())) {
                            printList.get(i).setProductname(printList.get(i).getName());
                        }
                    }
                    EventBus.getDefault().post(new SelectBillCompleteEvent(printList));
                    finish();
                } else {
                    ToastUtils.showMessage("请先选择需要打印的商品");
                }
                break;
        }
    }

    private void clickAllSelect() {
        // The flag and the icon flip even when the list is empty; rows change only when there is
        // data, and every row is set to the same value.
        allSelected = !allSelected;
        ivDelete.setImageResource(allSelected ? R.mipmap.choice : R.mipmap.circle);
        if (adapter != null) {
            List<ProductResultBean> value = adapter.getData();
            if (value != null && value.size() > 0) {
                for (ProductResultBean bean : value) {
                    bean.setSelected(allSelected);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    private List<ProductResultBean> handleData() {
        List<ProductResultBean> list = new ArrayList<>();
        // Keeps the adapter's order. Each selected bean is passed to ToolsUtils.setCsCodeflag
        // before it is added, so the beans are changed in place.
        for (ProductResultBean bean : adapter.getData()) {
            if (bean.isSelected()) {
                ToolsUtils.setCsCodeflag(bean);
                list.add(bean);
            }
        }
        return list;
    }

    private void initData() {
        getBillDetailList();
    }

    private void getBillDetailList() {
        showCustomDialog();
        // Requests the lines for billtype and billid with three empty-string arguments; the
        // subscription is dropped when the activity is destroyed. Data is applied only when
        // retcode is 0 and data is non-null; otherwise, and on failure, only the dialog is
        // dismissed.
        RetrofitApi.getApi()
                .getLabelBillDetail(billtype, billid, "", "","")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<RootDataListBean<ProductResultBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataListBean<ProductResultBean>>() {
                    @Override
                    public void onSuccess(RootDataListBean<ProductResultBean> body) {
                        dismissCustomDialog();
                        if (body != null && body.getRetcode() == 0) {
                            if (body.getData() != null) {
                                adapter.setData(body.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                    }
                });
    }
}
