/*
 * Shows an editable list of barcode entries for one product and returns it to the caller. The
 * starting list comes from the launching intent. The adapter works on its own copy, while the
 * activity keeps a parallel list that delete and add keep in step. Each row can launch a scanner,
 * and the scanned code is written into the row chosen before launch. Submitting sends all codes,
 * comma-joined, to the server and checks for duplicates; only if none are found is the adapter's
 * list sent back with result code 309 and the screen closed.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.SelfCodeAdapter;
import com.jalrevo.http.RetrofitFactory;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.SelfCodeBean;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.jalrevo.view.BaseActivity;
import com.jalrevo.zxing.MipcaActivityCapture;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelfCodeListShowActivity extends BaseActivity {

    /**
     * Request code for the scanner launch; onActivityResult accepts a result only when it carries
     * this code.
     */
    public static final int SCAN_PRODUCT_REQUEST_CODE = 127;

    /**
     * Activity-side working list: replaced by the intent list when one is given, edited by delete
     * and add, and overwritten with the adapter's list just before it is returned.
     */
    public List<SelfCodeBean> selfCodeBeanList = new ArrayList<>();
    TextView titleTextView;
    ImageView backImageView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;
    RecyclerView ry_list_show;
    Button btSave;
    Button btInsert;

    private SelfCodeAdapter selfCodeAdapter;
    /**
     * Row index that the next scan result is written to, set when a row's scan button is pressed.
     */
    private int scanSelect = 0;
    public static int RESULT_CODE = 309;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selfcode_list);
        // Views must be bound before initView touches them, and the intent list must be loaded
        // before initDate builds the adapter from it.
        ButterKnife.bind(this);
        initView();
        initIntentData();
        initDate();
    }

    private void initView() {
        titleTextView.setText("辅助条码");
        rightFunction2TextView.setVisibility(View.GONE);
        rightFunction1TextView.setVisibility(View.GONE);
        // Unless ToolsUtils.isHeadStore() is true, the add (bt_save) and submit (bt_insert)
        // buttons are hidden.
        if (!ToolsUtils.isHeadStore()) {
            btSave.setVisibility(View.GONE);
            btInsert.setVisibility(View.GONE);
        }
    }

    private void initIntentData() {
        if (getIntent() != null) {
            List<SelfCodeBean> codeBeanList = (List<SelfCodeBean>) getIntent().getSerializableExtra("productbarcodes");
            // A null or empty extra keeps the initial empty list, so the adapter still gets a
            // non-null list.
            if (codeBeanList != null && codeBeanList.size() > 0) {
                selfCodeBeanList = codeBeanList;
            }
        }
    }

    private void initDate() {
        ry_list_show.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives a copy, so later edits to selfCodeBeanList reach it only through
        // setList.
        selfCodeAdapter = new SelfCodeAdapter(this, new ArrayList<>(selfCodeBeanList), new SelfCodeAdapter.OnClickItemListener() {
            @Override
            public void onDeletClick(int positoin) {
                // A position past the end of the activity list is ignored rather than throwing.
                if (positoin <= selfCodeBeanList.size() - 1) {
                    selfCodeBeanList.remove(positoin);
                    ArrayList<SelfCodeBean> selfCodeBeans = new ArrayList<>(selfCodeBeanList);
                    selfCodeAdapter.setList(selfCodeBeans);
                }
            }

            @Override
            public void onScanClick(int posoton) {
                // Stored before launching the scanner because the position is only known here;
                // onActivityResult reads it back.
                scanSelect = posoton;
                clickScanCode();
            }
        });
        ry_list_show.setAdapter(selfCodeAdapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.bt_save:
                // Clears selection on the existing rows so only the new empty row is marked
                // selected.
                selfCodeAdapter.setFailseSelect();
                SelfCodeBean selfCodeBean = new SelfCodeBean("");
                selfCodeBean.setSelect(true);
                // The new row goes into both lists so they stay the same length, which the index
                // check in delete relies on.
                selfCodeBeanList.add(selfCodeBean);
                selfCodeAdapter.addNotifyDataChange(selfCodeBean);
                break;
            case R.id.bt_insert:
                // Codes come from the adapter's list, which includes scanned values; rows A and B
                // give "A,B".
                String strByListCode = getStrByListCode();
                RetrofitFactory.getInstance().API().getCodeUser(strByListCode).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new YunObserver<RootDataBean<List<String>>>() {
                            @Override
                            public void onSuccess(RootDataBean<List<String>> selfData) {
                                List<String> selfCodeList = new ArrayList<>();
                                // A null response or a nonzero retcode leaves the list empty, so
                                // finshed runs with no server codes.
                                if (null != selfData && 0 == selfData.getRetcode()) {
                                    selfCodeList = selfData.getData();
                                }
                                finshed(selfCodeList);
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                // A failed request is logged and then handled like an empty server
                                // reply.
                                WriteErrorLogUtils.writeErrorLog(e, "", "","SelfCodeListShowActivity-报错了哥们！");
                                finshed(new ArrayList<>());
                            }
                        });

                break;
        }
    }

    /**
     * 结束
     * @param selfCodeList
     */
    public void finshed(List<String> selfCodeList) {
        // isAgain compares the local rows with the server list; on a duplicate, the adapter marks
        // the rows, a toast is shown, and the screen stays open for edits.
        boolean again = selfCodeAdapter.isAgain(selfCodeBeanList, selfCodeList);
        if (again) {
            selfCodeAdapter.notiAgainList(selfCodeBeanList, selfCodeList);
            ToastUtils.showMessage("有重复的条码！");
            return;
        }
      // Scanned codes were written only to the adapter's list, so that list is what gets returned.
      selfCodeBeanList = selfCodeAdapter.getList();
        // The launching intent is reused as the result, so it still carries the productbarcodes
        // extra alongside the new one.
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("selfCodeBeanList", (Serializable)selfCodeBeanList);
        intent.putExtras(bundle);
        setResult(RESULT_CODE, intent);
        finishActivity();
    }


    /**
     * 返回用逗号拼接的条码字符串，用于判断重复
     * @return
     */
    public String getStrByListCode() {
        List<SelfCodeBean> list = selfCodeAdapter.getList();
        StringBuilder CodeBuilder = new StringBuilder();
        // Each code is followed by a comma, and the last comma is cut off: codes A and B build
        // "A,B," and return "A,B". An empty list returns an empty string, and a null code is
        // written as the text null.
        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String code = list.get(i).getCode();
                CodeBuilder.append(code +",");
            }
        }
        String strByListCode = "";
        if (CodeBuilder.length() > 0) {
            strByListCode = CodeBuilder.substring(0, CodeBuilder.length() - 1).toString();
        }
        return  strByListCode;
    }

    /**
     * 扫码
     */
    private void clickScanCode() {
        // Both branches open the same scanner with the same request code.
        if (ToolsUtils.isSunMiPhone()) {
            Intent intent = new Intent(getApplicationContext(), MipcaActivityCapture.class);
            startActivityForResult(intent, SCAN_PRODUCT_REQUEST_CODE);
        } else {
            Intent intent = new Intent(getApplicationContext(), MipcaActivityCapture.class);
            startActivityForResult(intent, SCAN_PRODUCT_REQUEST_CODE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // With no intent there is no scan data to read.
        if (null == intent) {
            return;
        }
        // Only a scanner result with result code 3 carries a code; anything else is ignored.
        if (requestCode == SCAN_PRODUCT_REQUEST_CODE && resultCode == 3) {
            String scanCode = intent.getStringExtra("SCAN_RESULT");
            if (!TextUtils.isEmpty(scanCode)) {
                List<SelfCodeBean> list = selfCodeAdapter.getList();
                // The stored row may no longer exist, for example after deletes; the user is then
                // asked to retry instead of an exception being thrown.
                if (scanSelect <= list.size() - 1) {
                    // The code is set on the adapter's list, not on selfCodeBeanList; finshed
                    // copies that list back later.
                    list.get(scanSelect).setCode(scanCode);
                    selfCodeAdapter.setList(list);
                } else {
                    ToastUtils.showMessage("越界了，请重试");
                }
            }
        }
    }
}
