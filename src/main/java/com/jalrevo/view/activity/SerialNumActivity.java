/*
 * Lets the user pick serial numbers for one product and returns the picks to the caller.
 * startActivityForResult packs the product id, bsid and already-selected items into the intent.
 * onCreate binds the views and sets up the list, then initData reads those extras, adds serials
 * stored in shared preferences for the same product to the selected set, and fetches serials from
 * the server. Fetched serials that are not already selected fill snitemsList, which the adapter
 * shows and whose flags the adapter callbacks update. The confirm button returns the chosen
 * entries.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.SerialNumAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.SerialNoBean;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.GetSnitemBean;
import com.jalrevo.module.SnitemsBean;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SerialNumActivity extends YunBaseActivity implements SerialNumAdapter.ItemOnClick {

    /**
     * Passed to setResult as the result code in place of the standard RESULT_OK, so the caller
     * must compare against this value to recognise a confirmed pick.
     */
    public static final int RESULT_CODE = 1002;//返回code
    public static final String RESULT_SERIALNUM_LIST = "result_serialNumList";//选择的序列号列表

    TextView titleTextView;
    TextView tv_right;
    ImageView backImageView;
    ImageView tv_search;
    TextView tv_quxiao;
    EditText et_search;
    RecyclerView serialNumRecyclerView;
    LinearLayout ll_choose;
    AppCompatCheckBox tv_choose;

    private SerialNumAdapter serialNumAdapter;
    /**
     * Rows shown in the list. It is null until the first non-empty server response and is replaced
     * by a new list on each later one. The adapter callbacks and ChooseList read and write the
     * flags on these same objects.
     */
    private List<SnitemsBean> snitemsList;
    /**
     * Serials picked before this screen opened, plus stored ones for this product; these are
     * hidden from the fetched list. initData replaces this initial empty list with the one from
     * the intent.
     */
    private List<SnitemsBean> selectedsnitems = new ArrayList<>();
    private List<SerialNoBean> serialNoBeanList = new ArrayList<>();
    private String productid;
    /**
     * Read from the intent with a default of 0, and sent twice in every serial query.
     */
    private int bsid;
    public static final String PRODUCTID="productid";
    public static final String BSID="bsid";
    public static final String SELECTED_SNITEMS="Selectedsnitems";
    /**
     * Mirrors the select-all checkbox; each tap flips it and pushes the new state to the adapter.
     */
    private boolean isAllChoose = false;

    /**
     * The selected list goes into the intent as a Serializable, so the list object passed in must
     * implement Serializable or the cast throws at run time.
     */
    public static void startActivityForResult(YunBaseActivity activity, int requestCode,String productid,int bsid, List<SnitemsBean> selectedsnitems) {
        Intent intent = new Intent(activity, SerialNumActivity.class);
        intent.putExtra(PRODUCTID,productid);
        intent.putExtra(BSID,bsid);
        intent.putExtra(SELECTED_SNITEMS, (Serializable) selectedsnitems);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.serial_num_layout);
        // Binding must come before initview and setRecycleView, which use the bound views.
        // initData runs last because its fetch callback fills the adapter created here.
        ButterKnife.bind(this);
        initview();
        setRecycleView();
        initData();
    }


    /**
     * Click target for the views wired up by the binding class; the view id decides the action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                SerialNumActivity.this.finish();
                break;
            case R.id.tv_choose:
                if (isAllChoose) {
                    isAllChoose = false;
                    tv_choose.setChecked(isAllChoose);
                    serialNumAdapter.setAllChoose(false);
                } else {
                    isAllChoose = true;
                    tv_choose.setChecked(isAllChoose);
                    serialNumAdapter.setAllChoose(true);
                }
                break;
            case R.id.tv_quxiao:
                finish();
                break;
            case R.id.tv_search:
                // Blank input is rejected before any request is made. The trimmed text becomes the
                // search key, while initData queries with an empty key.
                if (et_search.getText().toString().trim().isEmpty()){
                    ToastUtils.showMessage("请输入搜索的序列号");
                    return;
                }
                getSerialNum(et_search.getText().toString().trim());
                break;
            // Confirm returns the chosen rows and closes the screen.
            case R.id.tv_true:
                ChooseList();
                break;
        }
    }

    private void initData() {
        if (null != getIntent()) {
            productid = getIntent().getStringExtra(PRODUCTID);
            bsid = getIntent().getIntExtra(BSID, 0);
            selectedsnitems = (List<SnitemsBean>) getIntent().getSerializableExtra(SELECTED_SNITEMS);
        }
        // Serial numbers saved under the "SerialNumber" key; gethaveSnitems filters them by
        // product.
        serialNoBeanList = SharedPreferencesUtils.getListBean("SerialNumber", null, SerialNoBean.class);
        // The response is delivered on the main thread, so it is handled only after initData has
        // returned and gethaveSnitems has merged the stored serials into selectedsnitems.
        getSerialNum("");
        gethaveSnitems();
    }

    private void gethaveSnitems() {
        if (null != serialNoBeanList && serialNoBeanList.size() > 0) {
            for (SerialNoBean serialNoBean : serialNoBeanList) {
                // Only entries whose product id equals this screen's productid are added. Each
                // becomes a new item with an empty string and 0 for the middle arguments, as
                // addSnitemsList also builds them.
                if (serialNoBean.getProductid().equals(productid)){
                    SnitemsBean snitemsBean = new SnitemsBean(serialNoBean.getSerialno(), "", 0, productid);
                    selectedsnitems.add(snitemsBean);
                }
            }
        }
    }

    private void initview() {
        titleTextView.setText("选择序列号");
        et_search.setHint("请输入商品序列号");
        tv_right.setVisibility(View.GONE);
    }

    private void setRecycleView() {
        // The list starts with no data; addSnitemsList supplies rows through notifyDataChange once
        // the fetch returns.
        serialNumAdapter = new SerialNumAdapter(this, null, 2);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        serialNumRecyclerView.setLayoutManager(manager);
        serialNumRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        serialNumRecyclerView.setAdapter(serialNumAdapter);
        // Registers this activity for the giveAway, deleteItem and isChoose callbacks, which find
        // rows in snitemsList by serial number.
        serialNumAdapter.setItemOnClick(this);
    }

    private void getSerialNum(String key) {
        // The progress dialog is dismissed on every path: after success, in the catch block and in
        // onFailure.
        showCustomDialog();
        RetrofitApi.getApi().getSnitem(productid, key,bsid,bsid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<GetSnitemBean>() {
                    @Override
                    public void onSuccess(GetSnitemBean getSnitemBean) {
                        try {
                            // A retcode other than 0, or a null or empty data list, leaves
                            // snitemsList and the adapter as they were; only the dialog is
                            // dismissed.
                            if (getSnitemBean.getRetcode() == 0) {
                                if (null != getSnitemBean.getData() && getSnitemBean.getData().size() > 0) {
                                    // A fresh list is made for each response, so a search result
                                    // replaces the earlier rows instead of adding to them.
                                    snitemsList = new ArrayList<>();
                                    List<String> snitemList = new ArrayList<>();
                                    for (int i = 0; i < getSnitemBean.getData().size(); i++) {
                                        snitemList.add(getSnitemBean.getData().get(i).getSerialno());
                                    }
                                    addSnitemsList(snitemList);
                                }
                            }
                            dismissCustomDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismissCustomDialog();
                            ToastUtils.showMessage("序列号检查失败");
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("序列号检查失败");
                    }
                });
    }

    /**
     * Turns fetched serial strings into rows, skipping any serial equal to one in selectedsnitems.
     * Example: selected holds A and the server returns A, B, C; the list gets B and C, each with
     * an empty string, 0 and productid.
     */
    private void addSnitemsList(List<String> snitemList) {
        List<SnitemsBean> list = new ArrayList<>();
        // The loop works on a copy of selectedsnitems.
        list.addAll(selectedsnitems);
        if (list.size() > 0) {
            // skip serial numbers that are already selected
            for (int i = 0; i < snitemList.size(); i++) {
                boolean isAdd = false;
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).getSerialno().equals(snitemList.get(i))){
                        isAdd = true;
                        break;
                    }
                }
                if (!isAdd){
                    SnitemsBean snitemsBean = new SnitemsBean(snitemList.get(i), "", 0, productid);
                    snitemsList.add(snitemsBean);
                }
            }

        } else {
            // Nothing is selected, so every fetched serial becomes a row.
            for (int i = 0; i < snitemList.size(); i++) {
                SnitemsBean snitemsBean = new SnitemsBean(snitemList.get(i), "", 0, productid);
                snitemsList.add(snitemsBean);
            }
        }
        serialNumAdapter.notifyDataChange(snitemsList);
    }

    /**
     * Collects rows whose choose flag is set, in list order. When nothing was fetched or nothing
     * is chosen, an empty list is returned. Previously selected serials hidden from the list are
     * not part of the result.
     */
    private void ChooseList() {
        List<SnitemsBean> chooseList = new ArrayList<>();
        if (snitemsList != null) {
            for (SnitemsBean snitemsBean : snitemsList) {
                if (snitemsBean.isChoose()){
                    chooseList.add(snitemsBean);
                }
            }
        }
        Intent intent = new Intent();
        intent.putExtra(RESULT_SERIALNUM_LIST, (Serializable) chooseList);
        setResult(RESULT_CODE, intent);
        finish();
    }



    /**
     * Sets the present flag on each row with this serial. The three adapter callbacks expect
     * snitemsList to be non-null, which holds once a non-empty response has filled it.
     */
    @Override
    public void giveAway(int flag, String serialno) {
        for (int i = 0; i < snitemsList.size(); i++) {
            if (snitemsList.get(i).getSerialno().equals(serialno)) {
                snitemsList.get(i).setPresentflag(flag);
            }
        }
    }

    /**
     * Removes the row with this serial from snitemsList, so it is left out of ChooseList's result.
     */
    @Override
    public void deleteItem(String serialno) {
        for (int i = 0; i < snitemsList.size(); i++) {
            if (snitemsList.get(i).getSerialno().equals(serialno)) {
                snitemsList.remove(i);
            }
        }
    }

    /**
     * Records the adapter's checkbox state on the matching row; ChooseList later reads this flag.
     */
    @Override
    public void isChoose(boolean isChoose, String serialno) {
        for (int i = 0; i < snitemsList.size(); i++) {
            if (snitemsList.get(i).getSerialno().equals(serialno)) {
                snitemsList.get(i).setChoose(isChoose);
            }
        }
    }
}
