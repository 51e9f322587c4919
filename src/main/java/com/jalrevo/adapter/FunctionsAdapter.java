/*
 * Shows a flat list of functions, each item an icon over a name, and turns taps into navigation. A
 * tap on the 更多 entry opens MoreOperationActivity with the whole list, and every tap is also
 * handed to FunctionJumpUtils with the tapped function's name.
 */
package com.jalrevo.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.module.FunctionBean;
import com.jalrevo.util.FunctionJumpUtils;
import com.jalrevo.view.BaseActivity;
import com.jalrevo.view.MoreOperationActivity;

import java.util.ArrayList;

public class FunctionsAdapter extends RecyclerView.Adapter<FunctionsAdapter.FunctionViewHolder> {

    private BaseActivity context;
    /**
     * Used by reference, so list changes appear only after the adapter is notified.
     */
    private ArrayList<FunctionBean> data;

    public FunctionsAdapter(BaseActivity context, ArrayList<FunctionBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public FunctionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FunctionViewHolder functionViewHolder = new FunctionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_function, parent, false));
        return functionViewHolder;
    }

    @Override
    public void onBindViewHolder(FunctionViewHolder functionViewHolder, final int position) {
        // getIcon is used as a drawable resource id and set as the view background, not as the
        // image source.
        functionViewHolder.functionImageView.setBackgroundResource(data.get(position).getIcon());
        functionViewHolder.functionNameTextView.setText(data.get(position).getFunctionName());
        functionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is fixed at bind time, so the tap reads whatever entry sits at that
                // index of data when clicked.
                if("更多".equals(data.get(position).getFunctionName())){
                    Intent intent = new Intent(context, MoreOperationActivity.class);
                    // The ArrayList goes into the Intent as a Serializable, so FunctionBean must
                    // be serializable as well.
                    intent.putExtra("functions",data);
                    context.startActivity(intent);
                }
                FunctionJumpUtils.getInstance().startActivityByFunction(context,data.get(position).getFunctionName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    class FunctionViewHolder extends RecyclerView.ViewHolder {

        ImageView functionImageView;

        TextView functionNameTextView;

        FunctionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
