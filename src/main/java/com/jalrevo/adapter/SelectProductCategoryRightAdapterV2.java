/*
 * Binds ProductResultBean rows into a RecyclerView for picking products onto a document. The type
 * fixed at construction decides how each row's price is computed, shown and written back into the
 * bean. Each bind attaches a quantity TextWatcher and add, barcode, row and reduce click handlers.
 * These change the bean's qty in place and report it through OnClickItemListener, or pass retail
 * rows and color/size products to OnClickColorSizeListener instead. The beans in list are the
 * shared state: binding writes their price or totalPrice, taps and typing write their qty, and
 * getList and getListV2 return those same beans to the caller.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jalrevo.R;
import com.jalrevo.activity.LargePicActivity;
import com.jalrevo.activity.adjustmentprice.view.AdjustPricePopupwindow;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.holder.SelectProductCategoryRightViewHolder;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.GlideUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.NetworkUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.dialog.DeleteDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the untyped RecyclerView.Adapter, so every use casts the holder to
 * SelectProductCategoryRightViewHolder; onCreateViewHolder only ever creates that class, which
 * keeps the casts valid.
 */
public class SelectProductCategoryRightAdapterV2 extends RecyclerView.Adapter {
    
    /**
     * Serves as the context for inflating rows, loading images, dialogs, the large-picture screen
     * and the price popup.
     */
    private YunBaseActivity activity;
    /**
     * Held by reference, not copied, so setList, clear and insertList change the caller's list in
     * place, and qty and price writes land on the caller's beans.
     */
    private List<ProductResultBean> list;
    /**
     * Chooses the row mode; it is set only in the constructor, so every row of one adapter takes
     * the same price branch and the same tap rules.
     */
    private int type;
    private int distPrice;          //是否开启 配送价
    /**
     * Passed with distPrice to ToolsUtils.getPrice, only when type is 5.
     */
    private double distPriceRate;
    /**
     * Supplies the discount for type 2 pricing and the supid compared with each bean's vendorid
     * for types 3 and 8; type 2 binds dereference it, so it must be non-null for that type.
     */
    private SelectClientResultBean clientResultBean;
    /**
     * Overwritten on every bind with the label of the price branch that row took.
     */
    private String text;
    private boolean netFlag;
    
    /**
     * Only billtype 1 or 2 turns on the supplier check for types 3 and 8.
     */
    private int billtype;
    
    // 是否 是限制 主供应商入库
    private String SupProductWarehousing;
    
    /**
     * Holds the popup from the most recent price-adjustment tap; each such tap replaces it with a
     * new one.
     */
    private AdjustPricePopupwindow adjustPricePopupwindow;
    
    /**
     * When true, a product with a nonzero colorsizeflag, with the network usable, gets a locked
     * quantity field and its taps go to the color/size listener.
     */
    private boolean colorSizeVersionFlag;
    private String SupRKPriceType; // 2 按正价进货，其他按进价
    
    /**
     * Stores the settings as given; list may be null, in which case getItemCount reports 0 and
     * setList creates a new list.
     */
    public SelectProductCategoryRightAdapterV2(YunBaseActivity activity, List<ProductResultBean> list, int type,
                                               SelectClientResultBean selectClientResultBean, boolean netFlag,
                                               int distPrice, double distPriceRate, int billtype,
                                               String SupProductWarehousing) {
        this.activity = activity;
        this.list = list;
        this.type = type;
        clientResultBean = selectClientResultBean;
        this.netFlag = netFlag;
        this.distPrice = distPrice;
        this.distPriceRate = distPriceRate;
        this.billtype = billtype;
        this.SupProductWarehousing = SupProductWarehousing;
        
        // Both this flag and SupRKPriceType below are sampled only here, so a preference change
        // after construction takes effect only in a new adapter.
        colorSizeVersionFlag = ToolsUtils.isColorSizeVersion();
        
        // Defaults to an empty string, which never equals "2", so the regular-price override in
        // the purchase branch stays off unless the preference has been stored.
        SupRKPriceType = (String) SharedPreferencesUtils.get("SupRKPriceType", "");
    }
    
    /**
     * Returns the live list, so the caller's edits show on the next bind, and prices written
     * during binding are visible to the caller.
     */
    public List<ProductResultBean> getList() {
        return list;
    }
    
    /**
     * Builds a new ArrayList holding the same bean objects, or an empty list when list is null or
     * empty. The caller can add or remove entries without touching the adapter's rows, but the
     * beans themselves are still shared.
     */
    public List<ProductResultBean> getListV2() {
        List<ProductResultBean> listV2 = new ArrayList<>();
        
        if (list != null && list.size() > 0) {
            listV2.addAll(list);
        }
        
        return listV2;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates against the parent with attachToRoot false, because RecyclerView attaches the
        // view itself; the layout parameters still come from the parent.
        return new SelectProductCategoryRightViewHolder(
                LayoutInflater.from(activity).inflate(R.layout.item_select_product_category_right, viewGroup, false));
    }
    
    /**
     * Rebuilds the whole row for the bean at position, because holders are recycled between
     * products. Stock and name text, the price for the type, quantity visibility, the enabled
     * state and all listeners are set again on each call. Prices computed here are written into
     * the bean, so a bean carries its computed price only once its row has been bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Guards the list.get below; getItemCount already returns 0 for a null list, so no bind is
        // requested in that case.
        if (list != null && list.size() > 0) {
            
            // Every handler created below captures this bean and this bind-time position, and
            // reports them when it fires.
            ProductResultBean bean = list.get(position);
            
            LogUtils.e("Imageurl --->>> " + "http://images.example/" + bean.getImageurl());
            
            // ToolsUtils.setCsCodeflag runs on the bean before any of its fields are read for
            // display. The actual-stock line then shows *** when
            // SpHelpUtils.getShowStockCountParam() is true, and otherwise batchqty through
            // UIUtils.getDecimal.
            ToolsUtils.setCsCodeflag(bean);
            ((SelectProductCategoryRightViewHolder) viewHolder).tvQty.setVisibility(View.VISIBLE);
            
            ((SelectProductCategoryRightViewHolder) viewHolder).tvQty.setText("实际库存：" + (SpHelpUtils
                    .getShowStockCountParam() ? "***" : "" + UIUtils.getDecimal(bean
                    .getBatchqty())));
            
            ((SelectProductCategoryRightViewHolder) viewHolder).tvName.setText(bean.getName() + ToolsUtils
                    .setTextViewContentWithBracket(bean.getUnit(), bean.getSize()));
            ((SelectProductCategoryRightViewHolder) viewHolder).tvCode.setText("商品条码：" + bean.getBarcode());
            // Glide uses icon_product_none as both placeholder and error image, so rows without an
            // image show that icon. The large-picture tap below is attached only when imageurl is
            // non-blank and longer than 8 characters. Otherwise the listener is removed and the
            // icon made unclickable, so a recycled holder does not open the previous product's
            // picture.
            Glide.with(activity).load("http://images.example/" + bean.getImageurl()).apply(GlideUtils
                    .getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none)).into(
                    ((SelectProductCategoryRightViewHolder) viewHolder).ivIcon);
            
            // 点击 查看 大图
            if (StringUtils.isNotBlank(bean.getImageurl()) && bean.getImageurl().length() > 8) {
                ((SelectProductCategoryRightViewHolder) viewHolder).ivIcon.setOnClickListener(v -> {
                    // Passes only the bean's imageurl; the large-picture screen is started from
                    // this activity.
                    LargePicActivity.startCurrActivity(activity, bean.getImageurl());
                });
            } else {
                ((SelectProductCategoryRightViewHolder) viewHolder).ivIcon.setOnClickListener(null);
                ((SelectProductCategoryRightViewHolder) viewHolder).ivIcon.setClickable(false);
            }
            
            // The holder's current watcher is kept in etNum's tag. Removing it before the setText
            // below stops the old watcher, which still refers to the previous bean and position,
            // from writing this row's quantity into that bean. The new watcher is added only after
            // setText, so binding itself never triggers a quantity callback.
            if (((SelectProductCategoryRightViewHolder) viewHolder).etNum.getTag() instanceof TextWatcher) {
                ((SelectProductCategoryRightViewHolder) viewHolder).etNum.removeTextChangedListener(
                        (TextWatcher) ((SelectProductCategoryRightViewHolder) viewHolder).etNum.getTag()
                );
            }
            
            // A zero qty hides the minus button and the field, leaving only the add button
            // visible.
            if (bean.getQty() == 0) {
                ((SelectProductCategoryRightViewHolder) viewHolder).ivReduce.setVisibility(View.GONE);
                ((SelectProductCategoryRightViewHolder) viewHolder).etNum.setVisibility(View.GONE);
                
            } else {
                ((SelectProductCategoryRightViewHolder) viewHolder).ivReduce.setVisibility(View.VISIBLE);
                ((SelectProductCategoryRightViewHolder) viewHolder).etNum.setVisibility(View.VISIBLE);
                
                // Shown through "" + qty, so a whole quantity of 3 is displayed as "3.0", which
                // the watcher later strips back to 3.
                double qty = bean.getQty();
                ((SelectProductCategoryRightViewHolder) viewHolder).etNum.setText("" + qty);
            }
            
            /**
             * 监听 输入框 改变值
             */
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {// 输入文本之前的状态
                }
                
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {// 输入文本中的状态
                }
                
                @Override
                public void afterTextChanged(Editable s) {// 输入文本之后的状态
                    // Parses the typed text into bean.qty and reports it. A parse failure, such as
                    // "abc" or a lone ".", is only logged; qty stays as it was and the listener is
                    // not called.
                    try {
                        
                        // Clearing the field sets qty to 0 but returns before the listener call,
                        // so no callback reports the zero.
                        if (TextUtils.isEmpty(s.toString())) {
                            bean.setQty(0);
                            return;
                        }
                        
                        String numText = s.toString();
                        // A trailing ".0" is removed so whole numbers take the integer path: "5.0"
                        // becomes "5" and goes through Integer.parseInt. Text written by the add
                        // and reduce handlers returns through this same path.
                        if (numText.endsWith(".0")) {
                            numText = numText.replace(".0", "");
                        }
                        
                        // Text that still contains a decimal point keeps its fraction, so "2.5"
                        // sets qty 2.5. Text without one is parsed as an int, so a number beyond
                        // the int range throws and is only logged.
                        if (numText.contains(".")) {
                            bean.setQty(Double.parseDouble(numText));
                        } else {
                            bean.setQty(Integer.parseInt(numText));
                        }
                        // Reports the bind-time position with the qty just stored. This also runs
                        // when the add and reduce handlers call setText, right after they have
                        // stored the same value.
                        if (mOnClickItemListener != null) {
                            mOnClickItemListener.clickItem(position, bean.getQty(), bean.getSnflag(), bean);
                        }
                        
                    } catch (Exception e) {
                        // Catches every exception from parsing or from the listener, so a bad
                        // entry leaves the row as it was instead of ending the app.
                        LogUtils.d("监听数量出错啦" + e.toString());
                    }
                    
                }
            };
            ((SelectProductCategoryRightViewHolder) viewHolder).etNum.addTextChangedListener(textWatcher);
            ((SelectProductCategoryRightViewHolder) viewHolder).etNum.setTag(textWatcher);
            
            // Typing is turned off for products with snflag 1 while the SNGFLAG preference is "1",
            // except in types 6 and 8, where such products are counted like any other. In that
            // mode, taps report the current qty without changing it.
            if (bean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1") &&
                    type != 6 && type != 8) {
                ((SelectProductCategoryRightViewHolder) viewHolder).etNum.setEnabled(false);
                
            } else {
                // Otherwise, a color/size product with the network usable is locked too, because
                // it is counted through the color/size listener. Every other row is re-enabled,
                // which matters when a holder comes back from a locked row.
                if (colorSizeVersionFlag && NetworkUtils.isNetworkUseful() && bean.getColorsizeflag() != 0) {
                    ((SelectProductCategoryRightViewHolder) viewHolder).etNum.setEnabled(false);
                    
                } else {
                    ((SelectProductCategoryRightViewHolder) viewHolder).etNum.setEnabled(true);
                }
            }
            
            // Shows iv_xun under exactly the condition that disabled the field above, so the
            // marker and the locked field always agree.
            if (bean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1") &&
                    type != 6 && type != 8 ) {
                ((SelectProductCategoryRightViewHolder) viewHolder).iv_xun.setVisibility(View.VISIBLE);
                
            } else {
                ((SelectProductCategoryRightViewHolder) viewHolder).iv_xun.setVisibility(View.GONE);
                
            }
            
            // For retail, the price written into the bean is sellprice as a string, so 12.5
            // becomes "12.5", and the row shows it through UIUtils.getDecimal.
            if (type == 1) { // 零售
                bean.setPrice("" + bean.getSellprice());
                ((SelectProductCategoryRightViewHolder) viewHolder).tvPrice
                        .setText("￥" + UIUtils.getDecimal(bean.getSellprice()));
                
                text = "零售价";
                
            } else if (type == 4 || type == 5 || type == 6) {
                // Types 4 and 6 take totalPrice from the zhpsprice string, or 0 when it is blank;
                // a non-blank value goes through Double.parseDouble, so it must hold a number.
                if (type == 6 || type == 4) {
                    if (StringUtils.isNotBlank(bean.getZhpsprice())) {
                        bean.setTotalPrice(Double.parseDouble(bean.getZhpsprice()));
                    } else {
                        bean.setTotalPrice(0);
                    }
                    
                } else {
                    ((SelectProductCategoryRightViewHolder) viewHolder).tvQty.setText(
                            SpHelpUtils.getShowStockCountParam() ? "***" : "" +
                                    UIUtils.getDecimal(bean.getNullkcqty()));
                    // Type 5 first replaces the stock line with nullkcqty, without the stock
                    // label, then computes totalPrice with ToolsUtils.getPrice from the bean,
                    // distPrice and distPriceRate.
                    bean.setTotalPrice(ToolsUtils.getPrice(bean, distPrice, distPriceRate));
                }
                
                // The price is shown as ￥*** unless ToolsUtils.canSeeCost() allows it; totalPrice
                // is stored on the bean either way.
                if (ToolsUtils.canSeeCost()) {
                    ((SelectProductCategoryRightViewHolder) viewHolder).tvPrice
                            .setText("￥" + UIUtils.getDecimal(bean.getTotalPrice()));
                } else {
                    ((SelectProductCategoryRightViewHolder) viewHolder).tvPrice.setText("￥***");
                }
                
                
                text = "售价";
                
            } else if (type == 7) { // 调价单
                ((SelectProductCategoryRightViewHolder) viewHolder).ivAdd.setVisibility(View.GONE);// 去掉 数量增加按钮
                ((SelectProductCategoryRightViewHolder) viewHolder).checkbox.setVisibility(View.VISIBLE); // 出现 选择按钮
                ((SelectProductCategoryRightViewHolder) viewHolder).ivReduce.setVisibility(View.GONE);
                ((SelectProductCategoryRightViewHolder) viewHolder).etNum.setVisibility(View.GONE);
                // Price-adjustment rows show a checkbox in place of the add button, minus button
                // and field; the price stored and shown is sellprice.
                bean.setPrice("" + bean.getSellprice());
                ((SelectProductCategoryRightViewHolder) viewHolder).tvPrice
                        .setText("￥" + UIUtils.getDecimal(bean.getSellprice()));
                
                // A nonzero qty means the product is already picked, so the box is checked; the
                // tap handlers switch a row between qty 0 and a reported 1.0.
                if (bean.getQty() == 0) {
                    ((SelectProductCategoryRightViewHolder) viewHolder).checkbox.setChecked(false);
                    
                } else {
                    ((SelectProductCategoryRightViewHolder) viewHolder).checkbox.setChecked(true);
                }
                
            } else if (type == 2) {
                // Wholesale: when modifyPriceFlag is set, the bean's own price string is shown and
                // not recomputed, so a price already set on the bean survives rebinding; that
                // string must parse as a double.
                if (bean.getModifyPriceFlag()) {
                    ((SelectProductCategoryRightViewHolder) viewHolder).tvPrice
                            .setText("￥" + UIUtils.setCustInvisibleflag(UIUtils.getDecimal(Double.parseDouble(
                                    bean.getPrice()))));
                    
                } else {
                    
                    // 按客户折扣计算批发价
                    double pricePrice = CalcUtils.add4(UIUtils.getDiscountPrice(bean, clientResultBean,
                            clientResultBean.getDiscount()), 0);
                    
                    // Otherwise the price comes from UIUtils.getDiscountPrice with the client's
                    // discount, passed through CalcUtils.add4 with 0. It is written back so the
                    // stored price matches the displayed one.
                    bean.setPrice("" + pricePrice);
                    ((SelectProductCategoryRightViewHolder) viewHolder).tvPrice
                            .setText("￥" + UIUtils.setCustInvisibleflag(UIUtils.getDecimal(pricePrice)));
                }
                
                ((SelectProductCategoryRightViewHolder) viewHolder).tvUserqty.setVisibility(View.VISIBLE);
                // Available stock is batchqty minus lockqty, so 12 in stock with 3 locked shows 9;
                // it is masked as *** under the same switch that masks the actual-stock line.
                if (!SpHelpUtils.getShowStockCountParam()) {
                    ((SelectProductCategoryRightViewHolder) viewHolder).tvUserqty.setText("可用库存：" + UIUtils
                            .getDecimal(CalcUtils.sub(Double.valueOf(bean.getBatchqty()),
                                    Double.valueOf(bean.getLockqty())).doubleValue()));
                } else {
                    ((SelectProductCategoryRightViewHolder) viewHolder).tvUserqty.setText(
                            "可用库存：" + "***");
                }
                
                text = "批发价";
                
            } else {// 进货
                // The purchase price starts as inprice; two later rules may replace it, and the
                // last one that applies wins.
                bean.setPrice("" + bean.getInprice());
                
                // 有确定价时按确定价
                if (bean.getFirmprice() > 0) {
                    // A positive firmprice replaces inprice; a zero or negative firmprice keeps
                    // inprice.
                    bean.setPrice(CalcUtils.add4(bean.getFirmprice(), 0) + "");
                }
                
                // 正价进货
                if (SupRKPriceType.equals("2")) {
                    // Under SupRKPriceType "2", a positive zhprice replaces whatever was set
                    // before, including a firmprice. With inprice 5, firmprice 4.5 and zhprice 6,
                    // the price is 6 under "2" and 4.5 otherwise.
                    if (bean.getZhprice() > 0) {
                        bean.setPrice(CalcUtils.add4(bean.getZhprice(), 0) + "");
                    }
                }
                
                // The stored price string is parsed back to a double for display, so each rule
                // above must leave a numeric string; ToolsUtils.canSeeInPrice() decides whether it
                // is shown or masked.
                if (ToolsUtils.canSeeInPrice()) {
                    ((SelectProductCategoryRightViewHolder) viewHolder).tvPrice
                            .setText("￥" + UIUtils.getDecimal(Double.parseDouble(bean.getPrice())));
                } else {
                    ((SelectProductCategoryRightViewHolder) viewHolder).tvPrice.setText("￥***");
                }
                
                text = "进价";
            }
            
            ((SelectProductCategoryRightViewHolder) viewHolder).ivAdd.setOnClickListener(v -> {
                
                // This limit check runs only for the add button, not for barcode or row taps. It
                // blocks only when the field text equals shopapplyqtymax exactly: with a maximum
                // of 10, "10" or "10.0" shows the limit toast. Non-numeric text shows a quantity
                // error instead of adding.
                if (type == 6) { //要货上限
                    LogUtils.e("要货上限 数量 = " + bean.getShopapplyqtymax());
                    String inputText = ((SelectProductCategoryRightViewHolder) viewHolder).etNum.getText().toString
                            ().trim();
                    try {
                        if (!TextUtils.isEmpty(inputText) && Double.parseDouble(inputText) == bean
                                .getShopapplyqtymax()) {
                            ToastUtils.showMessage("要货最大数量上限" + bean.getShopapplyqtymax());
                            return;
                        }
                    } catch (NumberFormatException e) {
                        ToastUtils.showMessage("数量错误");
                        return;
                    }
                    
                }
                
                // Price-adjustment rows toggle instead of counting. A picked row is reset to qty 0
                // with addFlag false and reported as 0.0; an unpicked row gets the adjustment
                // popup. The handler returns in both cases.
                if (type == 7) {
                    if (bean.getQty() != 0) {
                        ((SelectProductCategoryRightViewHolder) viewHolder).checkbox.setChecked(false);
                        bean.setAddFlag(false);
                        bean.setQty(0);
                        if (mOnClickItemListener != null) {
                            mOnClickItemListener.clickItem(position, 0.0, bean.getSnflag(), bean);
                        }
                    } else {
                        // The bean's qty is not set on this path. The listener is told 1.0 only
                        // when the popup's sure callback fires, and closing the popup changes
                        // nothing.
                        adjustPricePopupwindow = new AdjustPricePopupwindow(activity, bean);
                        adjustPricePopupwindow.setOnWindowItemClickListener(
                                new AdjustPricePopupwindow.OnWindowItemClickListener() {
                                    @Override
                                    public void onClickSure(ProductResultBean productResultBean) {
                                        ((SelectProductCategoryRightViewHolder) viewHolder).checkbox.setChecked(true);
                                        bean.setAddFlag(true);
                                        if (mOnClickItemListener != null) {
                                            mOnClickItemListener.clickItem(position, 1.0, bean.getSnflag(), bean);
                                        }
                                    }
                                    
                                    @Override
                                    public void onClickClose() {
                                    
                                    }
                                });
                    }
                    return;
                }
                
                // For retail, this tap never changes qty; it hands the bean to the color/size
                // listener whatever its colorsizeflag is.
                if (type == 1) {
                    if (mOnClickColorSizeListener != null) {
                        mOnClickColorSizeListener.clickItem(position, bean);
                    }
                } else {
                    
                    // Outside wholesale, products with itemtype 5 or stockflag 0 are refused
                    // before any quantity change, with a toast saying stock is not managed for
                    // them.
                    if (type != 2 && (bean.getItemtype() == 5 || bean.getStockflag() == 0)) {
                        ToastUtils.showMessage("该商品为不管理库存商品，不允许录入");
                        return;
                    }
                    
                    // 颜色尺码商品且网络可用时，交给颜色尺码选择处理
                    if (colorSizeVersionFlag && NetworkUtils.isNetworkUseful() && bean.getColorsizeflag() != 0) {
                        // Uses the same test as the field lock in the bind, so a locked color/size
                        // row is left to the color/size listener and its qty is not changed here.
                        if (mOnClickColorSizeListener != null) {
                            mOnClickColorSizeListener.clickItem(position, bean);
                        }
                    } else {
                        double qty;
                        
                        // In single-item mode, as the code's comment marks it, the tap reports the
                        // current qty unchanged and stops, except in types 6 and 8, which fall
                        // through to normal counting.
                        if (SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1") && bean.getSnflag() == 1) {
                            //单品
                            if (type != 6 && type != 8) {
                                if (mOnClickItemListener != null) {
                                    mOnClickItemListener.clickItem(position, bean.getQty(),
                                            bean.getSnflag(), bean);
                                }
                                return;
                            }
                        }
                        // The supplier check covers types 3 and 8 with billtype 1 or 2.
                        // SupProductWarehousing is then switched on, so it must be non-null, and
                        // clientResultBean and its supid must be non-null too.
                        if (type == 3 || type == 8) {
                            if (billtype == 1 || billtype == 2) {
                                // Mode "1" asks before adding a product whose vendorid differs
                                // from the client's supid. Mode "2" refuses such a product. Any
                                // other value adds it without asking.
                                switch (SupProductWarehousing) {
                                    case "1":
                                        if (!clientResultBean.getSupid().equals(bean.getVendorid())) {
                                            DeleteDialog cancelTipDialog = new DeleteDialog(activity,
                                                    "非主供应商商品,是否继续添加？", "添加", "取消",
                                                    new SureCancelCallBack<Void>() {
                                                        @Override
                                                        public void sure(Void result) {
                                                            // Confirming adds 1 through CalcUtils.add3, shows
                                                            // the minus button and field if they were hidden,
                                                            // writes the new qty into the field and reports it;
                                                            // cancelling leaves qty as it was.
                                                            double newQty = CalcUtils.add3(bean.getQty(), 1);
                                                            bean.setQty(newQty);
                                                            if (((SelectProductCategoryRightViewHolder) viewHolder).ivReduce
                                                                    .getVisibility() == View.GONE) {
                                                                ((SelectProductCategoryRightViewHolder) viewHolder)
                                                                        .ivReduce
                                                                                .setVisibility(View.VISIBLE);
                                                                ((SelectProductCategoryRightViewHolder) viewHolder).etNum
                                                                        .setVisibility(View.VISIBLE);
                                                            }
                                                            ((SelectProductCategoryRightViewHolder) viewHolder).etNum
                                                                    .setText("" + newQty);
                                                            
                                                            if (mOnClickItemListener != null) {
                                                                mOnClickItemListener.clickItem(position, bean.getQty(),
                                                                        bean.getSnflag(), bean);
                                                            }
                                                        }
                                                        
                                                        @Override
                                                        public void cancel() {
                                                            
                                                        }
                                                    });
                                            // Returns right after showing the dialog, so the
                                            // normal add below is skipped and the only increment
                                            // for this tap comes from the dialog's sure callback.
                                            cancelTipDialog.show();
                                            return;
                                        }
                                        break;
                                    case "2":
                                        // The dialog says the scanned product is not under the
                                        // current supplier and may not be stocked in. Both of its
                                        // callbacks are empty, so the tap ends with no change.
                                        if (!clientResultBean.getSupid().equals(bean.getVendorid())) {
                                            // 扫描商品非当前供应商名下商品，不允许入库！！
                                            DeleteDialog cancelTipDialog = new DeleteDialog(activity,
                                                    "扫描商品非当前供应商名下商品，不允许入库！！",
                                                    new SureCancelCallBack<Void>() {
                                                        @Override
                                                        public void sure(Void result) {
                                                            
                                                        }
                                                        
                                                        @Override
                                                        public void cancel() {
                                                            
                                                        }
                                                    });
                                            cancelTipDialog.show();
                                            return;
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        
                        // Normal count: qty rises by 1 through CalcUtils.add3, so 2 becomes 3 and
                        // the field shows "3.0", which the watcher strips back to 3. The minus
                        // button and field appear on the first add from 0.
                        qty = CalcUtils.add3(bean.getQty(), 1);
                        bean.setQty(qty);
                        if (((SelectProductCategoryRightViewHolder) viewHolder).ivReduce
                                .getVisibility() == View.GONE) {
                            ((SelectProductCategoryRightViewHolder) viewHolder).ivReduce
                                    .setVisibility(View.VISIBLE);
                            ((SelectProductCategoryRightViewHolder) viewHolder).etNum.setVisibility(View.VISIBLE);
                        }
                        ((SelectProductCategoryRightViewHolder) viewHolder).etNum.setText("" + qty);
                        // The setText above has already run the watcher, which stored the parsed
                        // value and reported it; this call reports the same qty again.
                        if (mOnClickItemListener != null) {
                            mOnClickItemListener.clickItem(position, bean.getQty(), bean.getSnflag(), bean);
                        }
                    }
                    
                }
                
                
            });
            
            ((SelectProductCategoryRightViewHolder) viewHolder).tvCode.setOnClickListener(v -> {
                
                // A tap on the barcode line runs the same steps as the add button for every type,
                // except the type 6 limit check; a change to one of the three tap handlers usually
                // needs the same change in the other two.
                if (type == 7) {
                    if (bean.getQty() != 0) {
                        ((SelectProductCategoryRightViewHolder) viewHolder).checkbox.setChecked(false);
                        bean.setAddFlag(false);
                        bean.setQty(0);
                        if (mOnClickItemListener != null) {
                            mOnClickItemListener.clickItem(position, 0.0, bean.getSnflag(), bean);
                        }
                    } else {
                        adjustPricePopupwindow = new AdjustPricePopupwindow(activity, bean);
                        adjustPricePopupwindow.setOnWindowItemClickListener(
                                new AdjustPricePopupwindow.OnWindowItemClickListener() {
                                    @Override
                                    public void onClickSure(ProductResultBean productResultBean) {
                                        ((SelectProductCategoryRightViewHolder) viewHolder).checkbox.setChecked(true);
                                        bean.setAddFlag(true);
                                        if (mOnClickItemListener != null) {
                                            mOnClickItemListener.clickItem(position, 1.0, bean.getSnflag(), bean);
                                        }
                                    }
                                    
                                    @Override
                                    public void onClickClose() {
                                    
                                    }
                                });
                    }
                    return;
                }
                // Retail again goes straight to the color/size listener without touching qty.
                if (type == 1) {
                    if (mOnClickColorSizeListener != null) {
                        mOnClickColorSizeListener.clickItem(position, bean);
                    }
                } else {
                    
                    // Same stock-management refusal as the add button, skipped only for wholesale.
                    if (type != 2 && (bean.getItemtype() == 5 || bean.getStockflag() == 0)) {
                        ToastUtils.showMessage("该商品为不管理库存商品，不允许录入");
                        return;
                    }
                    
                    // 颜色尺码商品且网络可用时，交给颜色尺码选择处理
                    if (colorSizeVersionFlag && NetworkUtils.isNetworkUseful() && bean.getColorsizeflag() != 0) {
                        if (mOnClickColorSizeListener != null) {
                            mOnClickColorSizeListener.clickItem(position, bean);
                        }
                    } else {
                        double qty;
                        
                        // Single-item products report their current qty and stop, except in types
                        // 6 and 8.
                        if (SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1") && bean.getSnflag() == 1) {
                            //单品
                            if (type != 6 && type != 8) {
                                if (mOnClickItemListener != null) {
                                    mOnClickItemListener.clickItem(position, bean.getQty(),
                                            bean.getSnflag(), bean);
                                }
                                return;
                            }
                        }
                        
                        // Same supplier rules as the add button: mode "1" asks, mode "2" refuses,
                        // other values add directly.
                        if (type == 3 || type == 8) {
                            if (billtype == 1 || billtype == 2) {
                                switch (SupProductWarehousing) {
                                    case "1":
                                        if (!clientResultBean.getSupid().equals(bean.getVendorid())) {
                                            DeleteDialog cancelTipDialog = new DeleteDialog(activity,
                                                    "非主供应商商品,是否继续添加？", "添加", "取消",
                                                    new SureCancelCallBack<Void>() {
                                                        @Override
                                                        public void sure(Void result) {
                                                            double newQty = CalcUtils.add3(bean.getQty(), 1);
                                                            bean.setQty(newQty);
                                                            if (((SelectProductCategoryRightViewHolder) viewHolder).ivReduce
                                                                    .getVisibility() == View.GONE) {
                                                                ((SelectProductCategoryRightViewHolder) viewHolder)
                                                                        .ivReduce
                                                                                .setVisibility(View.VISIBLE);
                                                                ((SelectProductCategoryRightViewHolder) viewHolder).etNum
                                                                        .setVisibility(View.VISIBLE);
                                                            }
                                                            ((SelectProductCategoryRightViewHolder) viewHolder).etNum
                                                                    .setText("" + newQty);
                                                            
                                                            if (mOnClickItemListener != null) {
                                                                // Reports newQty, the value just stored in the bean,
                                                                // so it matches what the add button reports.
                                                                mOnClickItemListener.clickItem(position, newQty,
                                                                        bean.getSnflag(), bean);
                                                            }
                                                        }
                                                        
                                                        @Override
                                                        public void cancel() {
                                                            
                                                        }
                                                    });
                                            cancelTipDialog.show();
                                            return;
                                        }
                                        break;
                                    case "2":
                                        if (!clientResultBean.getSupid().equals(bean.getVendorid())) {
                                            // 扫描商品非当前供应商名下商品，不允许入库！！
                                            DeleteDialog cancelTipDialog = new DeleteDialog(activity,
                                                    "扫描商品非当前供应商名下商品，不允许入库！！",
                                                    new SureCancelCallBack<Void>() {
                                                        @Override
                                                        public void sure(Void result) {
                                                            
                                                        }
                                                        
                                                        @Override
                                                        public void cancel() {
                                                            
                                                        }
                                                    });
                                            cancelTipDialog.show();
                                            return;
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        
                        // Adds 1 to the bean's qty and makes the minus button and field visible if
                        // they were hidden.
                        qty = CalcUtils.add3(bean.getQty(), 1);
                        bean.setQty(qty);
                        if (((SelectProductCategoryRightViewHolder) viewHolder).ivReduce
                                .getVisibility() == View.GONE) {
                            ((SelectProductCategoryRightViewHolder) viewHolder).ivReduce
                                    .setVisibility(View.VISIBLE);
                            ((SelectProductCategoryRightViewHolder) viewHolder).etNum.setVisibility(View.VISIBLE);
                        }
                        ((SelectProductCategoryRightViewHolder) viewHolder).etNum.setText("" + qty);
                        // Reports the local qty, the same value the add button reads back from the
                        // bean.
                        if (mOnClickItemListener != null) {
                            mOnClickItemListener.clickItem(position, qty, bean.getSnflag(), bean);
                        }
                    }
                    
                }
                
            });
            
            ((SelectProductCategoryRightViewHolder) viewHolder).itemView.setOnClickListener(v -> {
                
                // A tap anywhere else on the row follows the same path as a barcode tap, again
                // without the type 6 limit check.
                if (type == 7) {
                    if (bean.getQty() != 0) {
                        ((SelectProductCategoryRightViewHolder) viewHolder).checkbox.setChecked(false);
                        bean.setAddFlag(false);
                        bean.setQty(0);
                        if (mOnClickItemListener != null) {
                            mOnClickItemListener.clickItem(position, 0.0, bean.getSnflag(), bean);
                        }
                    } else {
                        adjustPricePopupwindow = new AdjustPricePopupwindow(activity, bean);
                        adjustPricePopupwindow.setOnWindowItemClickListener(
                                new AdjustPricePopupwindow.OnWindowItemClickListener() {
                                    @Override
                                    public void onClickSure(ProductResultBean productResultBean) {
                                        ((SelectProductCategoryRightViewHolder) viewHolder).checkbox.setChecked(true);
                                        bean.setAddFlag(true);
                                        if (mOnClickItemListener != null) {
                                            mOnClickItemListener.clickItem(position, 1.0, bean.getSnflag(), bean);
                                        }
                                    }
                                    
                                    @Override
                                    public void onClickClose() {
                                    
                                    }
                                });
                    }
                    return;
                }
                // Retail row taps only notify the color/size listener.
                if (type == 1) {
                    if (mOnClickColorSizeListener != null) {
                        mOnClickColorSizeListener.clickItem(position, bean);
                    }
                } else {
                    
                    // Products that do not manage stock are refused here as well, unless type is
                    // 2.
                    if (type != 2 && (bean.getItemtype() == 5 || bean.getStockflag() == 0)) {
                        ToastUtils.showMessage("该商品为不管理库存商品，不允许录入");
                        return;
                    }
                    
                    // 颜色尺码商品且网络可用时，交给颜色尺码选择处理
                    if (colorSizeVersionFlag && NetworkUtils.isNetworkUseful() && bean.getColorsizeflag() != 0) {
                        if (mOnClickColorSizeListener != null) {
                            mOnClickColorSizeListener.clickItem(position, bean);
                        }
                    } else {
                        double qty;
                        
                        // Single-item mode ends the tap after reporting the unchanged qty, except
                        // in types 6 and 8.
                        if (SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1") && bean.getSnflag() == 1) {
                            //单品
                            if (type != 6 && type != 8) {
                                if (mOnClickItemListener != null) {
                                    mOnClickItemListener.clickItem(position, bean.getQty(),
                                            bean.getSnflag(), bean);
                                }
                                return;
                            }
                        }
                        
                        // Applies the same supplier check as the other two tap handlers.
                        if (type == 3 || type == 8) {
                            if (billtype == 1 || billtype == 2) {
                                switch (SupProductWarehousing) {
                                    case "1":
                                        if (!clientResultBean.getSupid().equals(bean.getVendorid())) {
                                            DeleteDialog cancelTipDialog = new DeleteDialog(activity,
                                                    "非主供应商商品,是否继续添加？", "添加", "取消",
                                                    new SureCancelCallBack<Void>() {
                                                        @Override
                                                        public void sure(Void result) {
                                                            double newQty = CalcUtils.add3(bean.getQty(), 1);
                                                            bean.setQty(newQty);
                                                            if (((SelectProductCategoryRightViewHolder) viewHolder).ivReduce
                                                                    .getVisibility() == View.GONE) {
                                                                ((SelectProductCategoryRightViewHolder) viewHolder)
                                                                        .ivReduce
                                                                                .setVisibility(View.VISIBLE);
                                                                ((SelectProductCategoryRightViewHolder) viewHolder).etNum
                                                                        .setVisibility(View.VISIBLE);
                                                            }
                                                            ((SelectProductCategoryRightViewHolder) viewHolder).etNum
                                                                    .setText("" + newQty);
                                                            
                                                            if (mOnClickItemListener != null) {
                                                                mOnClickItemListener.clickItem(position, newQty,
                                                                        bean.getSnflag(), bean);
                                                            }
                                                        }
                                                        
                                                        @Override
                                                        public void cancel() {
                                                            
                                                        }
                                                    });
                                            cancelTipDialog.show();
                                            return;
                                        }
                                        break;
                                    case "2":
                                        if (!clientResultBean.getSupid().equals(bean.getVendorid())) {
                                            // 扫描商品非当前供应商名下商品，不允许入库！！
                                            DeleteDialog cancelTipDialog = new DeleteDialog(activity,
                                                    "扫描商品非当前供应商名下商品，不允许入库！！",
                                                    new SureCancelCallBack<Void>() {
                                                        @Override
                                                        public void sure(Void result) {
                                                            
                                                        }
                                                        
                                                        @Override
                                                        public void cancel() {
                                                            
                                                        }
                                                    });
                                            cancelTipDialog.show();
                                            return;
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        
                        // Adds 1, shows the field if needed, and writes the text, which also runs
                        // the watcher before the report below.
                        qty = CalcUtils.add3(bean.getQty(), 1);
                        bean.setQty(qty);
                        if (((SelectProductCategoryRightViewHolder) viewHolder).ivReduce
                                .getVisibility() == View.GONE) {
                            ((SelectProductCategoryRightViewHolder) viewHolder).ivReduce
                                    .setVisibility(View.VISIBLE);
                            ((SelectProductCategoryRightViewHolder) viewHolder).etNum.setVisibility(View.VISIBLE);
                        }
                        ((SelectProductCategoryRightViewHolder) viewHolder).etNum.setText("" + qty);
                        if (mOnClickItemListener != null) {
                            mOnClickItemListener.clickItem(position, qty, bean.getSnflag(), bean);
                        }
                    }
                    
                }
            });
            
            ((SelectProductCategoryRightViewHolder) viewHolder).ivReduce.setOnClickListener(v -> {
                
                // In single-item mode the minus button only reports the current qty, except in
                // types 6 and 8. This test does not include the color/size condition, which is
                // checked only when the result is not zero.
                if (bean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                    //单品
                    if (type != 6 && type != 8) {
                        if (mOnClickItemListener != null) {
                            mOnClickItemListener.clickItem(position, bean.getQty(),
                                    bean.getSnflag(), bean);
                        }
                        return;
                    }
                }
                
                // Subtracts 1 through CalcUtils.sub3. A result of exactly 0, for example from 1,
                // hides the minus button and field and reports 0 right away, even for color/size
                // products.
                double qty = CalcUtils.sub3(bean.getQty(), 1);
                if (qty == 0) {
                    ((SelectProductCategoryRightViewHolder) viewHolder).ivReduce.setVisibility(View.GONE);
                    ((SelectProductCategoryRightViewHolder) viewHolder).etNum.setVisibility(View.GONE);
                    bean.setQty(qty);
                    if (mOnClickItemListener != null) {
                        mOnClickItemListener.clickItem(position, bean.getQty(), bean.getSnflag(), bean);
                    }
                } else {
                    // 颜色尺码商品且网络可用时，交给颜色尺码选择处理
                    if (colorSizeVersionFlag && NetworkUtils.isNetworkUseful() && bean.getColorsizeflag() != 0) {
                        // A nonzero result on a locked color/size row goes to the color/size
                        // listener, and the bean's qty stays unchanged.
                        if (mOnClickColorSizeListener != null) {
                            mOnClickColorSizeListener.clickItem(position, bean);
                        }
                    } else {
                        // Otherwise the new qty is stored, written to the field, which also runs
                        // the watcher, and reported; 3 becomes 2 and the field shows "2.0".
                        bean.setQty(qty);
                        ((SelectProductCategoryRightViewHolder) viewHolder).etNum.setText("" + qty);
                        if (mOnClickItemListener != null) {
                            mOnClickItemListener.clickItem(position, bean.getQty(), bean.getSnflag(), bean);
                        }
                    }
                    
                }
            });
        }
    }
    
    @Override
    public int getItemCount() {
        // Zero rows for a null list; otherwise one row per bean, with no extra header or footer
        // rows.
        return list == null ? 0 : list.size();
    }
    
    /**
     * Reuses the existing list object when there is one, so the list passed to the constructor is
     * cleared and refilled in place; response must be non-null. notifyDataSetChanged then rebinds
     * every row.
     */
    public void setList(List<ProductResultBean> response) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(response);
        notifyDataSetChanged();
    }
    
    /**
     * Appends after the current last row and announces only the new range: 20 rows plus 10 gives
     * notifyItemRangeInserted(20, 10). Unlike setList, it needs list to be non-null already.
     */
    public void insertList(List<ProductResultBean> response) {
        int start = list.size();
        list.addAll(response);
        notifyItemRangeInserted(start, response.size());
    }
    
    /**
     * Does nothing when list is null; otherwise empties the shared list in place and rebinds.
     */
    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }
    
    /**
     * Optional and package-private; every call site checks it for null, so without it taps still
     * change qty but no callback is made.
     */
    OnClickItemListener mOnClickItemListener;
    
    /**
     * Replaces any earlier listener; the handlers read this field when they fire, so rows that are
     * already bound report to the new listener.
     */
    public void setOnOnClickItemListener(OnClickItemListener mOnClickItemListener) {
        this.mOnClickItemListener = mOnClickItemListener;
    }
    
    /**
     * Receives every quantity change from the field and the tap handlers.
     */
    public interface OnClickItemListener {
        /**
         * Gets the bind-time position, the new qty (0.0 or 1.0 for price-adjustment rows), the
         * bean's snflag as sngflag, and the bean itself.
         */
        void clickItem(int position, Double qty, int sngflag, ProductResultBean bean);
    }
    
    
    /**
     * Optional receiver for retail taps and for color/size products with the network usable; each
     * use is null-checked.
     */
    private OnClickColorSizeListener mOnClickColorSizeListener;
    
    public void setOnClickColorSizeListener(
            OnClickColorSizeListener onClickColorSizeListener) {
        // Replaces any earlier receiver; rows that are already bound use the new one on their next
        // tap.
        this.mOnClickColorSizeListener = onClickColorSizeListener;
    }
    
    public interface OnClickColorSizeListener {
        /**
         * Gets only the bind-time position and the bean; no quantity is passed, and this adapter
         * does not change qty on these paths.
         */
        void clickItem(int position, ProductResultBean bean);
    }
    
    
}
