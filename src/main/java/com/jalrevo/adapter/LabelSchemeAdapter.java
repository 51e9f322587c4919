/*
 * Lists saved label-printing schemes, showing name, date, creator and remark for each. Tapping the
 * edit icon opens SchemeDetailActivity with the scheme, its group id and the row position as text,
 * and tapping the row passes the scheme to OnclickCallBack.onclick. Delete asks for confirmation,
 * calls the deleteScheme API and, on a zero retcode, calls OnclickCallBack.delclick. The adapter
 * does not remove the row itself after a delete; refreshing is left to the callback.
 */
package com.jalrevo.adapter;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.SchemeDetailBean;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.view.activity.SchemeDetailActivity;
import com.jalrevo.view.dialog.TipsDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签方案适配器
 */
public class LabelSchemeAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<SchemeDetailBean.SchemeBean> list;
    /**
     * For "2" and "3" the date view is hidden; the value is fixed for the adapter's life, so every
     * row is treated the same.
     */
    private String billtype;
    private OnclickCallBack onclickCallBack;

    /**
     * onclickCallBack is called without a null check in the click and delete handlers, so it must
     * be non-null.
     */
    public LabelSchemeAdapter(YunBaseActivity activity, List<SchemeDetailBean.SchemeBean> list, String billtype, OnclickCallBack onclickCallBack) {
        this.activity = activity;
        this.list = list;
        this.billtype = billtype;

        this.onclickCallBack = onclickCallBack;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new LabelSchemeViewHolder(LayoutInflater.from(activity)
                .inflate(R.layout.item_label_sheme, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        final SchemeDetailBean.SchemeBean prinOrderBean = list.get(position);
        LabelSchemeViewHolder holder = (LabelSchemeViewHolder) viewHolder;

        if ("2".equals(billtype) || "3".equals(billtype)) {
            holder.grocersName.setVisibility(View.GONE);

        }

        // A null entry gets no text and no click listeners, so the row shows what the layout or an
        // earlier bind left in it.
        if(null == prinOrderBean) return ;

        holder.billNo.setText("方案名称: " + prinOrderBean.getGroupname());
        holder.grocersName.setText("日期: " + prinOrderBean.getCreatetime());
        holder.createMan.setText("创建人: " + prinOrderBean.getOpername());
        holder.tv_memo.setText("备注: " + StringUtils.getStrEmpty(prinOrderBean.getRemark()));


        holder.tv_edit.setOnClickListener(v -> {

            SchemeDetailActivity.startActivity(activity, prinOrderBean ,prinOrderBean.getGroupid(), position + "");

        });

        // Deleting goes through a confirmation dialog first and leaves this list untouched.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //删除方案
                deleteScheme(prinOrderBean.getGroupid());


            }
        });


        holder.cl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickCallBack.onclick(prinOrderBean);
            }
        });


    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setData(List<SchemeDetailBean.SchemeBean> orderBeans) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(orderBeans);
        notifyDataSetChanged();
    }

    /**
     * Appends schemes after the existing ones and redraws every row.
     */
    public void addData(List<SchemeDetailBean.SchemeBean> orderBeans) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.addAll(orderBeans);
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills the annotated fields, so they can be used only after the constructor
     * returns.
     */
    class LabelSchemeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_billno)
        public TextView billNo; //方案名称
        @BindView(R.id.tv_grocers_name)
        public TextView grocersName; //日期
        @BindView(R.id.tv_create_man)
        public TextView createMan; //创建人
        @BindView(R.id.tv_memo)
        public TextView tv_memo;  //备注

        @BindView(R.id.delete)
        public Button delete;

        @BindView(R.id.tv_edit)
        public ImageView tv_edit;

        @BindView(R.id.cl_root)
        public ConstraintLayout cl_root;


        public LabelSchemeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shows a TipsDialog, and only sure() starts the request; cancel() does nothing. The request
     * runs on the IO scheduler and its result is handled on the main thread, where the progress
     * dialog is dismissed on both success and failure.
     */
    private void deleteScheme(String groupid) {

        TipsDialog deleteBankDialog = new TipsDialog(activity, "确定删除该方案吗？", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void result) {

                activity.showCustomDialog("删除标签中...");
                RetrofitApi.getApi().deleteScheme(groupid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new YunObserver<RootDataBean<Object>>() {
                            @Override
                            public void onSuccess(RootDataBean<Object> response) {
                                activity.dismissCustomDialog();

                                if (null != response) {
                                    // Only retcode 0 counts as success; a null response or any
                                    // other code closes the progress dialog with no message.
                                    if (response.getRetcode() == 0) {
                                        onclickCallBack.delclick();
                                        String data = JSON.toJSONString(response.getData());

                                    }
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                activity.dismissCustomDialog();
                                ToastUtils.showMessage("删除失败");
                            }
                        });
            }

            @Override
            public void cancel() {

            }
        });
        deleteBankDialog.show();
    }


    /**
     * 方案条目操作回调。
     */
    public interface OnclickCallBack {
        void cancel();

        /**
         * Receives the row's bean when the whole row is tapped.
         */
        void onclick(SchemeDetailBean.SchemeBean schemeBean);

        /**
         * Called with no argument after the server confirms a delete, so the receiver must reload
         * the list to see the change.
         */
        void delclick();

    }
}
