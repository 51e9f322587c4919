/*
 * Lists locally stored recharge records whose upload failed and lets the user retry each one.
 * initData reads the records from HairpinDaoHelper into the adapter. Tapping an item calls upload,
 * which resends the record's fields to the vipAdd endpoint; on a zero return code it deletes the
 * local copy and reloads the list. When the list comes back empty, an UploadFailedEvent is posted
 * on the default EventBus.
 */
package com.jalrevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.adapter.UploadFailedRecordAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.db.HairpinDaoHelper;
import com.jalrevo.entity.HairpinBean;
import com.jalrevo.event.UploadFailedEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.NotCareResultBean;
import com.jalrevo.util.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: <充值异常详情><br>
 */
public class UploadFailedRecordActivity extends YunBaseActivity implements UploadFailedRecordAdapter.OnClickItemListener {
    ImageView ivBack;
    TextView tvTitle;
    ConstraintLayout clInput;
    RecyclerView rvRecord;
    ImageView ivSearch;

    private UploadFailedRecordAdapter adapter;

    public static void startCurrentActivity(YunBaseActivity activity) {
        activity.startActivity(new Intent(activity, UploadFailedRecordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_history_record);
        ButterKnife.bind(this);
        initViews();
        initRecycler();
        initData();
    }

    private void initRecycler() {
        // The adapter starts with no data, and initData fills it once the query result arrives.
        adapter = new UploadFailedRecordAdapter(this, null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRecord.setLayoutManager(manager);
        rvRecord.setAdapter(adapter);
        adapter.setOnClickItemListener(this);
    }

    private void initData() {
        // The query runs right away on the calling thread when just() is evaluated, here the main
        // thread in onCreate or in the upload callback. subscribeOn only affects delivery of the
        // already-fetched list.
        Observable.just(HairpinDaoHelper.queryUploadFailedRecord()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<List<HairpinBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<List<HairpinBean>>() {
                    @Override
                    public void onSuccess(List<HairpinBean> response) {
                        if (response != null && response.size() > 0) {
                            adapter.setData(response);
                        } else {
                            // An empty or null result still resets the adapter, so a list emptied
                            // by the last successful retry clears on screen. The event and the
                            // toast fire on every such reload.
                            adapter.setData(new ArrayList<>());
                            EventBus.getDefault().post(new UploadFailedEvent());
                            ToastUtils.showMessage("暂无失败充值记录");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    /**
     * Reuses the member history layout, so its search input and search icon are hidden and the
     * title is replaced.
     */
    private void initViews() {
        tvTitle.setText("充值异常详情");
        clInput.setVisibility(View.GONE);
        ivSearch.setVisibility(View.GONE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void clickItem(HairpinBean bean) {
        upload(bean);
    }

    /**
     * 注释：触发重新上传充值记录到云台
     */
    private void upload(HairpinBean bean) {
        // Passes the stored record's fields in this order after the fixed first argument.
        RetrofitApi.getApi().vipAdd("3", bean.getVipId(), bean.getVipNo(),
                bean.getPayid(), bean.getPayname(), bean.getPayamt(),
                bean.getSendMoney(), bean.getAmt(), bean.getBillNo(),
                bean.getSendPoint(), bean.getMemo(), bean.getSaleid(),
                bean.getSalename(), bean.getScopeId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<NotCareResultBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {
                    @Override
                    public void onSuccess(NotCareResultBean response) {
                        if (null != response) {
                            // Only retcode 0 counts as accepted. The local record is then deleted,
                            // and the list reloads only if that deletion succeeded.
                            if (response.getRetcode() == 0) {
                                if (deleteFailedRecord(bean)) {
                                    initData();
                                    ToastUtils.showMessage("重传成功");
                                } else {
                                    ToastUtils.showMessage("重传失败");
                                }
                            } else {
                                // Any other retcode shows the server's message and keeps the
                                // record, so it can be retried.
                                ToastUtils.showMessage(response.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("重传失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Errors delivered to onFailure keep the record in the database for a
                        // later retry.
                        ToastUtils.showMessage("重传失败");
                    }
                });
    }

    /**
     * 注释：删除数据库中的上传失败记录
     */
    private boolean deleteFailedRecord(HairpinBean bean) {
        // Returns HairpinDaoHelper's result for removing this record. False makes the caller
        // report the retry as failed even though the server accepted it.
        return HairpinDaoHelper.deleteOne(bean);
    }
}
