/*
 * Renders a bill as one scrolling list in which each row is one product line. The first row also
 * shows a header with bill details, and the last row also shows a footer with totals and amounts.
 * All header and footer text comes from constructor arguments. onBindViewHolder chooses which
 * sections to show from the row's position, and fills the product columns from the
 * ProductResultBean at that position. getText turns null or empty strings into "". getQty removes
 * trailing zero decimals from quantity strings.
 */
package com.jalrevo.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.CounterListBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.UIUtils;

import java.util.List;

public class ShareBillAdapter extends RecyclerView.Adapter {
    /**
     * Used only as the Context for inflating rows.
     */
    private YunBaseActivity activity;
    /**
     * 商品列表
     */
    private List<ProductResultBean> list;
    private OnClickItemListener mOnClickItemListener;
    /**
     * These fields start as "" but the constructor replaces them with whatever is passed,
     * including null, so display code reads them through getText.
     */
    private String name = "";
    private String title = "";
    private String date = "";
    private String billno = "";
    private String clientName = "";
    private String createname = "";
    private String createtime = "";
    private String custlinkman = "";
    private String mobile = "";
    private String signname = "";
    private String signtime = "";
    private String custareaname = "";
    private String totalCount;
    private String totalAmt;
    private String YSAmt = "";
    private String SSAmt = "";
    private String MFAmt = "";
    private String QKAmt = "";
    private String salename = "";

    /**
     * The product list is kept by reference, not copied, so changes the caller makes to it show on
     * the next rebind.
     */
    public ShareBillAdapter(YunBaseActivity activity, String name, String title, String billno, String clientName, String createname, String createtime, String custlinkman, String mobile, String signname, String signtime, String custareaname, String totalCount, String totalAmt, String YSAmt, String SSAmt, String MFAmt, String QKAmt, String salename, List<ProductResultBean> list) {
        this.activity = activity;
        this.list = list;
        this.name = name;
        this.title = title;
        this.billno = billno;
        this.clientName = clientName;
        this.createname = createname;
        this.createtime = createtime;
        this.custlinkman = custlinkman;
        this.mobile = mobile;
        this.signname = signname;
        this.signtime = signtime;
        this.custareaname = custareaname;
        this.totalCount = totalCount;
        this.totalAmt = totalAmt;
        this.YSAmt = YSAmt;
        this.SSAmt = SSAmt;
        this.MFAmt = MFAmt;
        this.QKAmt = QKAmt;
        this.salename = salename;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // attachToRoot is false because RecyclerView attaches the row itself; viewGroup still
        // supplies the layout parameters.
        return new ShareBillViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_dialog_share_bill, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // With a null or empty list, getItemCount returns 0, so this guard rarely fails; it does
        // prevent list.get on an empty list.
        if (list != null && list.size() > 0) {
            ShareBillViewHolder holder = (ShareBillViewHolder) viewHolder;
            ProductResultBean productResultBean = list.get(position);

            // Only the first row carries the header. The generation-time line uses the current
            // date at bind time, so rebinding the row updates it.
            if (position == 0) {
                holder.ll_title.setVisibility(View.VISIBLE);
                holder.ll_test.setVisibility(View.VISIBLE);
                holder.tv_name_top.setText(getText(name));
                holder.tv_bill_name.setText(getText(title));
                holder.tv_date.setText("生成时间：" + getText(TimeUtils.getCurrentDate()));
                holder.tv_billno.setText("业务单号：" + getText(billno));
                holder.tv_clientName.setText("客户名称：" + getText(clientName));
                holder.tv_createname.setText("制单人：" + getText(createname));
                holder.tv_createtime.setText("制单时间：" + getText(createtime));
                holder.tv_custlinkman.setText("联系人：" + getText(custlinkman));
                holder.tv_mobile.setText("联系电话：" + getText(mobile));
                holder.tv_signname.setText("审核人：" + getText(signname));
                holder.tv_signtime.setText("审核时间：" + getText(signtime));
                holder.tv_custareaname.setText("联系地址：" + getText(custareaname));

            } else {
                // Rows are recycled, so a holder that once showed the header must hide it again
                // when reused at another position.
                holder.ll_title.setVisibility(View.GONE);
                holder.ll_test.setVisibility(View.GONE);
            }

            // The footer shows on the last row only. With three items, position 0 gets the header
            // and position 2 the footer; with one item, both appear on the same row.
            if (list.size() == (position + 1)) {
                holder.ll_bottom.setVisibility(View.VISIBLE);
                // Concatenating with "" turns a null totalCount into the text "null" rather than
                // throwing.
                holder.tv_total_count.setText(totalCount + "");
                holder.tv_ysamt.setText("应收金额：" + getText(YSAmt));

                holder.tv_ssamt.setText("实收金额：" + getText(SSAmt));
                holder.tv_mfamt.setText("免付金额：" + getText(MFAmt));
                holder.tv_qkamt.setText("本单欠款：" + getText(QKAmt));
                holder.tv_salename.setText("业务员：" + getText(salename));


                // A null or empty totalAmt becomes "" through getText, and parseDouble("") throws
                // NumberFormatException, so the total-money field is left blank.
                try {
                    double total = Double.parseDouble(getText(totalAmt));
                    holder.tv_total_money.setText(UIUtils.getAmtDecimal(total));
                } catch (NumberFormatException e) {
                    holder.tv_total_money.setText("");
                }
            } else {
                // Hidden again for recycled holders, matching the header case.
                holder.ll_bottom.setVisibility(View.GONE);
            }

            // The serial number is 1-based, so position 0 shows "1".
            holder.tv_serial.setText(String.valueOf(position + 1));
            holder.tv_name.setText(getText(productResultBean.getName()));
            holder.tv_barcode.setText(getText(productResultBean.getBarcode()));
            holder.tv_unit.setText(getText(productResultBean.getUnit()));
            holder.tv_size.setText(getText(productResultBean.getSizename()));
            // The numeric quantity is turned into a string and trimmed, so a quantity of 2.0 shows
            // as "2".
            holder.tv_num.setText(getText(getQty(productResultBean.getQty() + "")));

            try {
                String priceStr = productResultBean.getPrice();
                // An empty price skips both the price and the money columns for this row.
                if (!TextUtils.isEmpty(priceStr)) {
                    double price = Double.parseDouble(priceStr);
                    holder.tv_price.setText(UIUtils.getDecimal(price));
                    // An amount of 0 means none is stored, so money is computed as quantity times
                    // price. For example, qty 3 and price 2.5 give 7.5, which is passed through
                    // add4 and getAmtDecimal. Otherwise the stored amount is shown.
                    if (productResultBean.getAmt() == 0){
                        holder.tv_money.setText(UIUtils.getAmtDecimal(CalcUtils.add4(productResultBean.getQty() * price, 0d)));
                    }else {
                        holder.tv_money.setText(UIUtils.getAmtDecimal(CalcUtils.add4(productResultBean.getAmt(), 0d)));
                    }

                }
            } catch (NumberFormatException e) {
            }
            // A blank present quantity becomes "0" through getQty and shows as zero.
            holder.tv_give_num.setText(UIUtils.getNumDecimal(Double.parseDouble(getQty(productResultBean.getPresentqty()))));
            // An empty remark shows a fixed placeholder instead of a blank cell.
            holder.tv_remark.setText(TextUtils.isEmpty(productResultBean.getRemark()) ? "无" : productResultBean.getRemark());

        }
    }

    /**
     * Each suffix check runs on the result of the previous one. "5.00" fails the ".0" test,
     * because its last two characters are "00", and then matches ".00", giving "5". "5.10" is
     * returned unchanged. A blank input returns "0".
     */
    private String getQty(String qtyStr) {
        if (StringUtils.isNotBlank(qtyStr)) {
            if (qtyStr.endsWith(".0")) {
                qtyStr = qtyStr.substring(0, qtyStr.length() - 2);
            }
            if (qtyStr.endsWith(".00")) {
                qtyStr = qtyStr.substring(0, qtyStr.length() - 3);
            }
            if (qtyStr.endsWith(".000")) {
                qtyStr = qtyStr.substring(0, qtyStr.length() - 4);
            }
            if (qtyStr.endsWith(".0000")) {
                qtyStr = qtyStr.substring(0, qtyStr.length() - 5);
            }
            return qtyStr;
        }
        return "0";
    }

    /**
     * Null and empty both map to "", so setText never receives null from this path.
     */
    private String getText(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is not called.
        return list == null ? 0 : list.size();
    }

    public interface OnClickItemListener {
        void clickItem(CounterListBean.DataBean.ListBean bean);
    }


    /**
     * The binding class fills these fields. The fields without a modifier are package-private,
     * which still works because that class is in the same package.
     */
    public static class ShareBillViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_serial;
        public TextView tv_name;
        public TextView tv_barcode;
        public TextView tv_unit;
        public TextView tv_size;
        public TextView tv_price;
        public TextView tv_num;
        public TextView tv_money;

        public TextView tv_give_num;
        public TextView tv_remark;

        public LinearLayout ll_bottom;
        public TextView tv_total_count;
        public TextView tv_total_money;

        LinearLayout ll_title;
        LinearLayout ll_test;

        TextView tv_name_top;
        TextView tv_bill_name;
        TextView tv_date;
        TextView tv_billno;
        TextView tv_createname;
        TextView tv_createtime;
        TextView tv_signname;
        TextView tv_signtime;
        TextView tv_clientName;
        TextView tv_custlinkman;
        TextView tv_mobile;
        TextView tv_custareaname;
        TextView tv_ysamt;
        TextView tv_ssamt;
        TextView tv_mfamt;
        TextView tv_qkamt;
        TextView tv_salename;

        /**
         * 增加一个构造函数，把rootview传递进去，用butterknife进行绑定 Viewholder.
         *
         * @param itemView 原父级View.
         */
        public ShareBillViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds and runs the binding class for this holder type. The returned
            // Unbinder is not stored.
            ButterKnife.bind(this, itemView);
        }
    }
}
