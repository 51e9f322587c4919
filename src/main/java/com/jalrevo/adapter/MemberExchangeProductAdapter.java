/*
 * Lists products that can be bought with member points, each with a selection mark, a quantity
 * field and a subtotal of quantity times points per item. The plus and minus buttons and typed
 * input each write the quantity into the row's bean, refresh the subtotal and pass that subtotal
 * to OnProductCountChangeListener. Toggling a row or calling selectAll reports 0 instead.
 * Quantities may be fractional: text ending in ".0" is trimmed, and text that still contains a
 * point is parsed as a double.
 */
package com.jalrevo.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.ExchangeProductBean;
import com.jalrevo.holder.MemberExchangeProductHolder;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

// 积分兑换商品列表：增加数量时未选中的商品会自动选中；点击条目切换选中状态，选中时数量小于1则置为1。
public class MemberExchangeProductAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<ExchangeProductBean> list;

    /**
     * Optional; every call site checks it for null.
     */
    private OnProductCountChangeListener mOnProductCountChangeListener;

    public MemberExchangeProductAdapter(YunBaseActivity activity, List<ExchangeProductBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MemberExchangeProductHolder(LayoutInflater.from(activity)
                .inflate(R.layout.item_exchange_product, viewGroup,
                        false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (null != list && list.size() > 0) {
            final ExchangeProductBean exchangeProductBean = list.get(position);
            if(exchangeProductBean!= null){
                final MemberExchangeProductHolder holder = (MemberExchangeProductHolder) viewHolder;
                // Each bind adds another TextWatcher to etNum; keeping the holder out of recycling
                // stops an old watcher from writing into a different product.
                holder.setIsRecyclable(false);
                holder.tvName.setText(exchangeProductBean.getProductname());
                holder.tvCode.setText(exchangeProductBean.getProductcode());
                holder.tvPoint.setText(exchangeProductBean.getDecpoint() + "");
                if(exchangeProductBean.isSelected()){
                    holder.ivSelect.setImageResource(R.mipmap.choice);
                }else {
                    holder.ivSelect.setImageResource(R.mipmap.circle);
                }

                holder.etNum.setText(""+(exchangeProductBean.getQty()));
                holder.tvTotal.setText("小计："+ CalcUtils.multiplyV2(exchangeProductBean.getQty(),exchangeProductBean.getDecpoint()));
                holder.etNum.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // 从商品数量的输入框中获取数量
                        try{
                            if(!TextUtils.isEmpty(editable.toString())){
                                String qty = editable.toString();
                                // Stripping a trailing ".0" lets "3.0" parse as the integer 3.
                                if(qty.endsWith(".0")){
                                    qty =  qty.replace(".0","");
                                }

                                // Text that still holds a point is stored as a double, otherwise
                                // as an int; a lone "." fails to parse, is caught below and leaves
                                // qty unchanged.
                                if(qty.contains(".") ){
                                    exchangeProductBean.setQty(Double.parseDouble(qty));
                                }else {
                                    exchangeProductBean.setQty(Integer.parseInt(qty)) ;
                                }

                            }else {
                                // Clearing the field sets qty to 0 and reports a subtotal of 0,
                                // but the row stays selected.
                                exchangeProductBean.setQty(0);
                            }
                            double totalPoint = CalcUtils.multiplyV2( exchangeProductBean.getQty(),exchangeProductBean.getDecpoint());
                            holder.tvTotal.setText("小计："+ totalPoint);
                            if(mOnProductCountChangeListener != null){
                                mOnProductCountChangeListener.countChange(totalPoint);
                            }
                        } catch (Exception e){
                            LogUtils.d("监听数量出错啦"+e.toString());
                        }
                    }
                });

                // Reads the field's text rather than the bean, so "2.5" becomes 3.5 and an empty
                // field becomes 1.
                holder.ivAdd.setOnClickListener(v -> {
                    try {
                        String etNumStr = holder.etNum.getText().toString().trim();
                        double qty;
                        if (!TextUtils.isEmpty(etNumStr)) {
                            if(etNumStr.endsWith(".0")){
                                etNumStr = etNumStr.replace(".0","");
                            }
                            if(etNumStr.contains(".")){
                                qty = CalcUtils.add(Double.parseDouble(etNumStr),1);
                            }else {
                                qty = Integer.parseInt(etNumStr)+1;
                            }
                        } else {
                            qty = 1;
                        }

                        // 数量加一后若商品还未选中，在这里选中
                        if(!exchangeProductBean.isSelected() && (qty >= 1)){
                           exchangeProductBean.setSelected(true);
                            holder.ivSelect.setImageResource(R.mipmap.choice);
                        }

                        // ""+qty gives "4.0" for a whole number; the ".0" is cut so the field
                        // shows "4".
                        String numStr = ""+qty;

                        if(numStr.endsWith(".0")){
                            numStr =  numStr.replace(".0","");
                        }

                        // setText fires the watcher, which already stores the quantity and reports
                        // the subtotal; the lines below store and report it again, so countChange
                        // runs twice per click.
                        holder.etNum.setText(numStr);
                        // Moves the cursor to the end of the new text.
                        holder.etNum.setSelection(holder.etNum.getText().toString().trim().length());
                        exchangeProductBean.setQty(qty);
                        double totalPoint = CalcUtils.multiplyV2(exchangeProductBean.getQty(),exchangeProductBean.getDecpoint());
                        holder.tvTotal.setText("小计："+ totalPoint);
                        if(mOnProductCountChangeListener != null){
                            mOnProductCountChangeListener.countChange(totalPoint);
                        }
                    } catch (Exception e){
                        LogUtils.d("增加数量出错啦"+e.toString());
                    }
                });

                holder.ivReduce.setOnClickListener(v -> {
                    try {
                        String etNumStr = holder.etNum.getText().toString().trim();
                        double qty;
                        if (!TextUtils.isEmpty(etNumStr)) {
                            if(etNumStr.endsWith(".0")){
                                etNumStr = etNumStr.replace(".0","");
                            }
                            if(etNumStr.contains(".")){
                                qty = Double.parseDouble(etNumStr);
                            }else {
                                qty = Integer.parseInt(etNumStr);
                            }
                        } else {
                            qty = 0;
                        }
                        // Subtracts one only when the value is above zero, so 3 becomes 2. At zero
                        // or below the value is written back as is, for example "0.0" for an empty
                        // field, which the watcher trims and parses as 0.
                        if(qty > 0){
                            String numStr = ""+CalcUtils.sub(qty,1);
                            if(numStr.endsWith(".0")){
                                numStr =  numStr.replace(".0","");
                            }
                            holder.etNum.setText(numStr);
                            holder.etNum.setSelection(holder.etNum.getText().toString().trim().length());
                            exchangeProductBean.setQty(CalcUtils.sub(qty,1));
                        }else {
                            holder.etNum.setText(""+qty);
                            exchangeProductBean.setQty(qty);
                        }

                        double totalPoint = CalcUtils.multiplyV2(exchangeProductBean.getQty(),exchangeProductBean.getDecpoint()) ;
                        holder.tvTotal.setText("小计："+ totalPoint);
                        if(mOnProductCountChangeListener != null){
                            mOnProductCountChangeListener.countChange(totalPoint);
                        }
                    } catch (Exception e){
                        LogUtils.d("减少数量出错啦"+e.toString());
                    }
                });

                // Turning selection on raises a quantity under 1 to 1; turning it off keeps the
                // quantity. countChange(0) follows in both cases.
                holder.itemView.setOnClickListener(v -> {
                    exchangeProductBean.setSelected(!exchangeProductBean.isSelected());
                    if(exchangeProductBean.isSelected()){
                        if(exchangeProductBean.getQty()<1){
                            exchangeProductBean.setQty(1);
                            holder.etNum.setText("1");
                        }
                        holder.ivSelect.setImageResource(R.mipmap.choice);
                    }else {
                        holder.ivSelect.setImageResource(R.mipmap.circle);
                    }

                    if(mOnProductCountChangeListener != null){
                        mOnProductCountChangeListener.countChange(0);
                    }
                });

            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public List<ExchangeProductBean> getList() {
        return list;
    }

    /**
     * Sets every product's selection, redraws all rows and reports 0. Quantities stay as they are,
     * so a product selected here may still have qty 0; a null or empty list does nothing and
     * reports nothing.
     */
    public void selectAll(boolean selectFlag) {
        if(list != null && list.size() >0){
            for (ExchangeProductBean exchangeProductBean : list) {
                exchangeProductBean.setSelected(selectFlag);
            }
            notifyDataSetChanged();
            if(mOnProductCountChangeListener != null){
                mOnProductCountChangeListener.countChange(0);
            }
        }
    }

    /**
     * Clears and refills the existing list, so the list given to the constructor is the one
     * changed.
     */
    public void setData(List<ExchangeProductBean> orderBeans) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(orderBeans);
        notifyDataSetChanged();
    }

    public void setOnProductCountChangeListener(OnProductCountChangeListener onProductCountChangeListener){
        this.mOnProductCountChangeListener = onProductCountChangeListener;
    }

    /**
     * Receives a row's subtotal after a quantity change, or 0 after a selection change.
     */
    public interface OnProductCountChangeListener{
        void countChange(double totalPoint);
    }
}
