/*
 * Adapter for a RecyclerView of delivery bills, each row showing the bill number, handler name,
 * creation time and a status icon. Tapping the icon on an unconfirmed bill (status 1) opens a
 * confirm dialog; confirming reads the store, parent store, operator and machine ids from shared
 * preferences and sends a toExamine request through HttpUtil. Tapping a row opens the delivery
 * acceptance detail screen. Rows are replaced with setData or appended with addData, and both
 * redraw the whole list.
 */
package com.jalrevo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalrevo.R;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.module.CustomerInfoBean;
import com.jalrevo.module.DeliveryBean;
import com.jalrevo.module.SysUserBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.view.activity.DeliveryAcceptanceBillDetailActivity;
import com.jalrevo.view.dialog.TipsDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllOrdersAdapter extends RecyclerView.Adapter<AllOrdersAdapter.DeliveryHolder> {

    private Context context;
    private List<DeliveryBean> data;
    private boolean isEdit;
    private SysUserBean sysUserBean;
    private CustomerInfoBean customerInfoBean;

    private RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .placeholder(R.drawable.default_pic_shape)//设置占位图
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .dontAnimate()
            .format(DecodeFormat.PREFER_ARGB_8888)
            .error(R.drawable.default_pic_shape);

    public AllOrdersAdapter(Context context, ArrayList<DeliveryBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public DeliveryHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DeliveryHolder(LayoutInflater.from(context).inflate(R.layout.item_delivery, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final DeliveryHolder holder, final int position) {
        // With no data nothing is bound, and getItemCount reports 0 in that case anyway.
        if (data == null) return;
        final DeliveryBean bean = data.get(position);
        if (bean != null) {
            holder.order_num.setText(bean.getBillno());
            // A null or empty handler name is shown as "--".
            String proposer = TextUtils.isEmpty(bean.getHandlername()) ? "--" : bean.getHandlername();
            holder.tv_proposer.setText(proposer);
            holder.tv_date.setText(bean.getCreatetime());
            // Status 2 shows the received icon; any other status shows the confirm-receive icon.
            if (bean.getStatus() == 2){//已确认
                holder.iv_status.setImageResource(R.mipmap.received);
            } else {
                holder.iv_status.setImageResource(R.mipmap.confirm_receive);
            }
        }
        holder.iv_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only status 1 opens the dialog; taps on the icon for any other status do
                // nothing.
                if (bean.getStatus() == 1) { //去确认收货
                    new TipsDialog(context, context.getString(R.string.goods_receipt_tip), new SureCancelCallBack<Void>() {
                        @Override
                        public void sure(Void value) {
                            // Missing preferences fall back to empty strings, except the operator
                            // id, which falls back to "0".
                            String storeid= SharedPreferencesUtil.getString("STOREID", "");
                            String parentstoreid= SharedPreferencesUtil.getString("PARENTSTOREID", "");
                            String operid=SharedPreferencesUtil.getString("OPERID","0");
                            String machserial=SharedPreferencesUtil.getString("MACHSERIAL","");
                            JSONObject jsonObject =new JSONObject();
                            try {
                                jsonObject.put("status","1");
                                LogUtils.e("morecond:::"+jsonObject.toString());
                                // The bill id goes as text, together with the machine serial,
                                // operator, store and parent store ids read above. The response is
                                // only logged, and the bean's status and icon are left as they
                                // are.
                                HttpUtil.getInstance().toExamine("Android",bean.getId()+"","",machserial,operid,storeid,parentstoreid,"1","1",new Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        LogUtils.e("确认收货成功返回:"+response.errorBody());
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                        // A network failure shows a short toast with the error
                                        // message.
                                        Toast.makeText(context, "确认收货成功失败:"+t.getMessage(),Toast.LENGTH_SHORT).show();
                                    }
                                });
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void cancel() {

                        }
                    }).show();
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen with only the context; nothing from this row is passed.
                DeliveryAcceptanceBillDetailActivity.startActivity(context);
            }
        });
    }


    @Override
    public int getItemCount() {
        return null == data ? 0 : data.size();
    }


    public List<DeliveryBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list by reference; passing null makes the list show no rows.
     */
    public void setData(List<DeliveryBean> data) {
        this.data = data;
        notifyDataSetChanged();

    }

    /**
     * Creates the list when there is none, appends the new items, then redraws every row rather
     * than notifying only the inserted range.
     */
    public void addData(List<DeliveryBean> data) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.addAll(data);
        notifyDataSetChanged();

    }

    /**
     * Its fields are filled by ButterKnife.bind, which goes through the generated
     * DeliveryHolder_ViewBinding.
     */
    class DeliveryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_proposer)
        TextView tv_proposer;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.order_num)
        TextView order_num;
        @BindView(R.id.iv_status)
        ImageView iv_status;

        public DeliveryHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stores the flag and redraws every row.
     */
    public void edit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    public void setSysUserBean(SysUserBean sysUserBean) {
        this.sysUserBean = sysUserBean;
    }


}
