/*
 * Lists wholesale bills as rows showing creation time, customer name with id, bill number and
 * amount. Tapping a row requests that bill's details from the server through HttpUtil, parses the
 * JSON reply with Gson, and opens WholeSaleOrderDetailActivity with the parsed detail as the data
 * extra. The list is the one passed to the constructor and must not be null, since getItemCount
 * and binding read it directly.
 */
package com.jalrevo.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.module.PFSaleDetailBean;
import com.jalrevo.module.PFSaleMasterBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.view.WholeSaleOrderDetailActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotExamineAdapter extends RecyclerView.Adapter<NotExamineAdapter.ViewHolder> {
    private Context context;
    private List<PFSaleMasterBean> data = new ArrayList<>();

    public NotExamineAdapter(Context context, List<PFSaleMasterBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_not_examine, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        PFSaleMasterBean bean = data.get(position);
        viewHolder.dateTextView.setText(bean.getCreatetime() + "");
        viewHolder.nameTextView.setText(bean.getCustname() + "(" + bean.getCustid() + ")");
        viewHolder.orderNumberTextView.setText("单号:" + bean.getBillno());
        // The amount is appended as it is, with no formatting, after the currency sign.
        viewHolder.amtTextView.setText("￥" + bean.getBillamt());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is asynchronous; the activity is started in onResponse, using the
                // reply for the bill id captured from this row.
                HttpUtil.getInstance().wholeSaleGetInfo(bean.getBillid(), new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String result = response.body().string();
                            Log.i("获取审核中的单据:", result + "");
                            // A TypeToken subclass keeps the generic type
                            // RootDataBean<PFSaleDetailBean> at runtime, so Gson can build the
                            // nested data.
                            Type type = new TypeToken<RootDataBean<PFSaleDetailBean>>() {
                            }.getType();
                            RootDataBean<PFSaleDetailBean> dataBean = new Gson().fromJson(result, type);
                            Intent intent = new Intent(context, WholeSaleOrderDetailActivity.class);
                            // The detail is cast to Parcelable for the intent extra; a reply with
                            // no body, bad JSON or a failed cast ends in the catch below, and no
                            // screen opens.
                            intent.putExtra("data", (Parcelable) dataBean.getData());
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dateTextView)
        TextView dateTextView;
        @BindView(R.id.amtTextView)
        TextView amtTextView;
        @BindView(R.id.nameTextView)
        TextView nameTextView;
        @BindView(R.id.orderNumberTextView)
        TextView orderNumberTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Assigns the @BindView fields from itemView; they are package-private so that the
            // binding class can set them.
            ButterKnife.bind(this, itemView);
        }
    }
}
