/*
 * Binds the checkout cart of ProductBean rows to a RecyclerView and adds one footer row after the
 * last product. Taps on a row become price, gift, quantity, delete and switch actions, and each
 * one edits the caller's list in place. Each action checks the row's flags and then either the
 * cashier's own permission or an authorization dialog before it calls a set* method. That method
 * rewrites qty, unit price and final price, refreshes the views and reports through
 * CollectMoneyMainCallBack so the screen can recompute totals. Checkouttype "1" turns on the
 * more-menu and the saved "ConsumerGoods" list.
 */
package com.jalrevo.retail.adapter;

import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.jalrevo.R;
import com.jalrevo.activity.InputBatchActivity;
import com.jalrevo.activity.LargePicActivity;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.CollectMoneyMainCallBack;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.event.SwitchGoodEvent;
import com.jalrevo.holder.FootViewHolder;
import com.jalrevo.retail.dialog.ChangePriceDiscountDialog;
import com.jalrevo.retail.dialog.ChangeProductCountDialog;
import com.jalrevo.retail.listener.WholeBillDiscountListener;
import com.jalrevo.retail.holder.RetailHolder;
import com.jalrevo.util.BillUtils;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.CashFlagUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.dialog.ShopMorePopupwindow;
import com.jalrevo.view.dialog.TipsDialog;
import com.jalrevo.view.dialog.UserEmpowerDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新版零售界面
 */
public class NewRetailAdapter extends RecyclerView.Adapter {

    /**
     * Reference to the caller's list, not a copy, so every add, remove and field change here is
     * seen by the caller and by the getData methods.
     */
    private List<ProductBean> list;
    /**
     * Used as the context for inflating rows, loading images with Glide and opening every dialog
     * and activity.
     */
    YunBaseActivity activity;
    /**
     * Read once in the constructor; if the setting changes later, this adapter keeps the old
     * value.
     */
    private boolean colorSizeVersion;
    private boolean noMomVersion;
    /**
     * Set when a batch label is tapped, so the caller can ask getCurrentPosition which row the
     * batch screen was opened for.
     */
    private int currentPosition;
    /**
     * "1" shows the more button instead of the gift button and lets saveList write the list to
     * preferences; any other value does neither.
     */
    private String Checkouttype = "0";
    /**
     * May be null; every call through it is guarded by a null check.
     */
    private CollectMoneyMainCallBack callBack;
    /**
     * When true, quantities are kept negative, and gifting and price changes are refused.
     */
    private  boolean isReturnFlag;

    /**
     * Fields are filled before the first bind, and the flags and Checkouttype are taken from
     * settings at this point.
     */
    public NewRetailAdapter(YunBaseActivity activity, List<ProductBean> list, CollectMoneyMainCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        this.list = list;
        this.colorSizeVersion = ToolsUtils.isColorSizeVersion();
        this.noMomVersion = ToolsUtils.onlyNoMomVersion();
        // The stored preference must be a String, or this cast throws ClassCastException.
        Checkouttype = (String) SharedPreferencesUtils.get("Checkouttype", "0");
        notifyDataSetChanged();
    }

    /**
     * View types returned by getItemViewType: product rows are TYPE_ITEM, and the one extra row
     * past the last product is TYPE_FOOTER.
     */
    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any view type other than TYPE_ITEM gets the footer layout.
        if (viewType == TYPE_ITEM) {
            return new RetailHolder(LayoutInflater.from(activity).inflate(R.layout.item_detail_clothing, viewGroup, false));//收银主界面内容适配器
        }else{
            // Inflated with a null parent, so the footer layout's root is built without this
            // RecyclerView as its parent.
            View view = View.inflate(activity, R.layout.footview, null);
            return new FootViewHolder(view);
        }
    }

    // 设置Item默认图片
    private RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)

            .placeholder(R.mipmap.icon_product_none)

            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

            .dontAnimate()

            .format(DecodeFormat.PREFER_ARGB_8888)

            .error(R.mipmap.icon_product_none);

    /**
     * Fills a recycled holder for one product. Every view that one branch changes is reset in the
     * other branch, because the holder may still show another row's state.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer holder fails this check, so the footer gets no binding at all.
        if (holder instanceof RetailHolder) {
            final RetailHolder viewHolder = (RetailHolder) holder;

            // Item positions run from 0 to list.size() - 1; the footer takes the index equal to
            // list.size().
            ProductBean productBean = list.get(position);
            if (productBean!=null) {
                // addQty is cleared on every bind of the row.
                productBean.setAddQty(false);
                setProductName(productBean, viewHolder.productNameTextView);

                viewHolder.singlePrice.getPaint().setAntiAlias(true);
                // The list price is struck through, so it reads as the original price above the
                // discounted unit price.
                viewHolder.singlePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.singlePrice.setText("￥" + productBean.getSellprice());
                viewHolder.barcodeTextView.setText(productBean.getBarcode());
                // Hides the struck price when the row has no promotion, gift or discount marker.
                setPromotionIcon(productBean, viewHolder.iv_flag, viewHolder.singlePrice);
                viewHolder.discountPrice.setText("￥" + productBean.getUnitPrice());
                viewHolder.totalPrice.setText("小计："+productBean.getFinalPrice());
                viewHolder.tv_num.setText("" + productBean.getQty());
                viewHolder.tv_presentation.setText(productBean.isPresentation() ? "取消赠送" : "赠送");
                // The serial icon shows only when the product's snflag is "1" and the global
                // SNGFLAG setting is also "1"; the same pair of checks blocks quantity edits in
                // the listeners below.
                if(StringUtils.isNotEmpty(productBean.getSnflag())  && productBean.getSnflag().equals("1") && SharedPreferencesUtil.getString("SNGFLAG","0").equals("1")){
                    viewHolder.iv_xun.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.iv_xun.setVisibility(View.GONE);
                }
                //判断是否被选中，选中显示背景
                if (productBean.isSelected()){
                    // A selected row shows the bottom action bar and moves its background onto the
                    // inner layout; an unselected row hides the bar and keeps the outer
                    // background.
                    viewHolder.ll_bottom.setVisibility(View.VISIBLE);
                    viewHolder.cl.setBackgroundResource(R.drawable.item_shape_selected);
                    viewHolder.itemView.setBackgroundResource(0);
                }else{
                    viewHolder.ll_bottom.setVisibility(View.GONE);
                    viewHolder.cl.setBackgroundResource(0);
                    holder.itemView.setBackgroundResource(R.drawable.item_shape);
                }
                // Fills the color/size or batch label and decides whether tapping it opens batch
                // entry.
                setColorSize(productBean, viewHolder.colorSize,  position);

                // The image URL is built by appending imageurl to a fixed prefix and is sent with
                // a Referer header; the placeholder and error drawables from options cover blank
                // or failed loads.
                GlideUrl glideUrl = new GlideUrl("http://pic.example/" + productBean.getImageurl(), new LazyHeaders.Builder()
                        .addHeader("Referer", "http://pos.example/")
                        .build());

                Glide.with(activity)
                        .load(glideUrl)
                        .apply(options)
                        .into(viewHolder.productPicImageView);
                // Only an imageurl longer than 8 characters opens the large picture. Otherwise the
                // listener is removed and the image made non-clickable, so a recycled holder does
                // not keep the previous row's click.
                if (StringUtils.isNotBlank(productBean.getImageurl()) && productBean.getImageurl().length() > 8)
                    viewHolder.productPicImageView.setOnClickListener(view -> LargePicActivity.startCurrActivity(activity, productBean.getImageurl()));
                else {
                    viewHolder.productPicImageView.setOnClickListener(null);
                    viewHolder.productPicImageView.setClickable(false);
                }
                // Tapping a row clears every row's selection, selects this one and refreshes the
                // whole list so all backgrounds redraw. Tapping a row that is already selected
                // does nothing.
                viewHolder.itemView.setOnClickListener(v -> {
                    if (!productBean.isSelected()){
                        for (ProductBean bean:list) {
                            bean.setSelected(false);
                        }
                        productBean.setSelected(true);
                        notifyDataSetChanged();
                    }
                });

                // clickPresent decides between gift and cancel-gift from the button's current
                // text.
                viewHolder. tv_presentation.setOnClickListener(v->{
                    clickPresent(viewHolder, productBean);
                });
                // Checks run in order: return mode, specpriceflag 3 (the toast calls these gift
                // items), changepriceflag 0, then permission; the first one that fails shows its
                // toast and stops.
                viewHolder. tv_change_price.setOnClickListener(v->{
                    if (isReturnFlag) {
                        ToastUtils.showMessage("退货时不允许改价/打折");
                        return;
                    }
                    if (productBean.getSpecpriceflag() == 3) {
                        ToastUtils.showMessage("赠送商品不允许改价/打折");
                        return;
                    }
                    if (productBean.getChangepriceflag() == 0) {
                        ToastUtils.showMessage("该商品不支持改价/打折");
                        return;
                    }
                    if (ToolsUtils.isSysMan() || CashFlagUtils.getCashUpdateChangePriceFlag()) {
                        setDiscountUpdatePrice(productBean, viewHolder);
                    } else {
                        // Authorization dialog with code 1; setDiscountUpdatePrice runs only if
                        // the dialog reports true.
                        new UserEmpowerDialog(activity, 1, b -> {
                            if (b) {
                                setDiscountUpdatePrice(productBean, viewHolder);
                            }
                        }).show();
                    }
                });
                // ismoreNum is cleared so the count dialog edits qty, not moreQty.
                viewHolder. tv_alter_num.setOnClickListener(v->{
                    ismoreNum = false;
                    if (productBean.getSnflag() != null  &&  productBean.getSnflag().equals("1") && SharedPreferencesUtil.getString("SNGFLAG","0").equals("1")){
                        ToastUtils.showMessage("序列号商品不允许修改数量");
                        return;
                    }
                    setModifyCount(productBean, viewHolder);
                });
                // Unlike the alter button, a null snflag does nothing here, and a serial-tracked
                // item returns without a toast.
                viewHolder. tv_num.setOnClickListener(v->{
                    ismoreNum = false;
                    if (productBean.getSnflag() != null){
                        if (productBean.getSnflag().equals("1") && SharedPreferencesUtil.getString("SNGFLAG","0").equals("1")){
                            return;
                        }
                        setModifyCount(productBean, viewHolder);
                    }

                });
                // Deletion first asks for confirmation, then needs the delete permission or
                // authorization with code 18.
                viewHolder. tv_delete.setOnClickListener(v->{
                    new TipsDialog(activity, "确认删除商品【 "+productBean.getName()+" 】？", new SureCancelCallBack<Void>() {
                        @Override
                        public void sure(Void data) {
                            if (ToolsUtils.isSysMan() || CashFlagUtils.getCashDeleteScanProductFlag()) {
                                // position is the one captured when this row was bound.
                                setDeleteProduct(position, productBean);
                            } else {
                                new UserEmpowerDialog(activity, 18, b -> {
                                    if (b) {
                                        setDeleteProduct(position, productBean);
                                    }
                                }).show();
                            }
                        }

                        @Override
                        public void cancel() {

                        }
                    }).show();
                });
                // An add may open two dialogs in a row: code 106 when scaleProductCanUpdateCount
                // is false, then code 3 inside addProductCount if the cashier lacks the add
                // permission.
                viewHolder.addImageView.setOnClickListener(v->{
                    if (productBean.getSpecpriceflag() == 3) {
                        ToastUtils.showMessage("赠送商品不允许修改数量");
                        return;
                    }
                    if (productBean.getSnflag() != null  &&  productBean.getSnflag().equals("1") && SharedPreferencesUtil.getString("SNGFLAG","0").equals("1")){
                        ToastUtils.showMessage("序列号商品不允许修改数量");
                        return;
                    }

                    if (!SpHelpUtils.scaleProductCanUpdateCount(productBean)) {
                        new UserEmpowerDialog(activity, 106, b -> {
                            if (b) {
                                addProductCount(viewHolder, productBean, position);
                            }
                        }).show();
                        return;
                    }
                    addProductCount(viewHolder, productBean, position);
                });
                // Same gates as the add button with the serial and gift checks swapped; a second
                // dialog with code 4 may follow inside reduceProductCount.
                viewHolder. reduceImageView.setOnClickListener(v->{
                    if (productBean.getSnflag() != null  &&  productBean.getSnflag().equals("1") && SharedPreferencesUtil.getString("SNGFLAG","0").equals("1")){
                        ToastUtils.showMessage("序列号商品不允许修改数量");
                        return;
                    }
                    if (productBean.getSpecpriceflag() == 3) {
                        ToastUtils.showMessage("赠送商品不允许修改数量");
                        return;
                    }
                    if (!SpHelpUtils.scaleProductCanUpdateCount(productBean)) {
                        new UserEmpowerDialog(activity, 106, b -> {
                            if (b) {
                                reduceProductCount(viewHolder, productBean);
                            }
                        }).show();
                        return;
                    }
                    reduceProductCount(viewHolder, productBean);
                });
                // In mode "1" the more button takes the gift button's place; the switch button is
                // hidden in both modes.
                if (Checkouttype.equals("1")){//开启隐藏切换商品
                    viewHolder.tv_switch.setVisibility(View.GONE);
                    viewHolder.tv_more.setVisibility(View.VISIBLE);
                    viewHolder. tv_presentation.setVisibility(View.GONE);
                }else{
                    viewHolder.tv_switch.setVisibility(View.GONE);
                    viewHolder.tv_more.setVisibility(View.GONE);
                    viewHolder. tv_presentation.setVisibility(View.VISIBLE);

                }
                // Marks every row with the same productid as changePro and clears the mark on all
                // others before posting SwitchGoodEvent; saveList later drops the marked rows.
                viewHolder.tv_switch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (ProductBean product:list) {
                            if (product.getProductid().equals(productBean.getProductid())){
                                product.setChangePro(true);
                            }else{
                                product.setChangePro(false);
                            }
                        }
                        EventBus.getDefault().post(new SwitchGoodEvent(productBean));
                    }
                });
                // The popup repeats the gift and switch actions and adds editing of the default
                // quantity.
                viewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showMorePopupwindow(viewHolder, productBean);
                    }
                });
                // With qty 0 only the plus button stays, so the count cannot be lowered below zero
                // from this row. A negative return quantity still shows both views.
                if (productBean.getQty() == 0 ){
                    viewHolder.reduceImageView.setVisibility(View.GONE);
                    viewHolder.tv_num.setVisibility(View.GONE);
                }else{
                    viewHolder.reduceImageView.setVisibility(View.VISIBLE);//显示隐藏减号
                    viewHolder.tv_num.setVisibility(View.VISIBLE);//显示隐藏数量TextView

                }
            }
        }

    }

    /**
     * Shows the popup under the more button and maps its item type to the gift, switch or
     * default-quantity actions.
     */
    private void showMorePopupwindow(RetailHolder viewHolder, ProductBean productBean) {
        ShopMorePopupwindow item =new ShopMorePopupwindow(activity);
        item.setOutsideTouchable(true);
        item.setBackgroundDrawable(new BitmapDrawable());
        item.showView(viewHolder.tv_more);

        item.setOnMoreItemClickListener(new ShopMorePopupwindow.OnMoreItemClickListener() {
            @Override
            public void onClickItem(int type) {
                // Type 0 is gift, 1 is switch and 2 edits moreQty; any other value is ignored.
                switch (type){
                    case 0: //赠送
                        clickPresent(viewHolder,productBean);
                        break;
                    case 1: //切换可购买商品
                        for (ProductBean product:list) {
                            if (product.getProductid().equals(productBean.getProductid())){
                                product.setChangePro(true);
                            }else{
                                product.setChangePro(false);
                            }
                        }
                        EventBus.getDefault().post(new SwitchGoodEvent(productBean));
                        break;
                    case 2: //修改更多商品
                        // Set before the serial check, so the count dialog opens on moreQty, and
                        // setRealModifyCount also stores the result as moreQty.
                        ismoreNum = true;
                        if (productBean.getSnflag() != null  &&  productBean.getSnflag().equals("1") && SharedPreferencesUtil.getString("SNGFLAG","0").equals("1")){
                            ToastUtils.showMessage("序列号商品不允许修改数量");
                            return;
                        }
                        setModifyCount(productBean, viewHolder);
                    break;
                }
            }
        });
    }
    /**
     * Shared flag read by changeProductCount and setRealModifyCount; each entry point sets it
     * before calling setModifyCount.
     */
    private boolean ismoreNum = false;

    /**
     * Gift and cancel-gift share one button, and the visible text decides which path runs.
     */
    private void clickPresent(RetailHolder viewHolder, ProductBean productBean ){
        // 赠送按钮
        if ("赠送".equals(viewHolder. tv_presentation.getText().toString())) {
            // Gifting is refused in return mode, for rows already flagged 3, and for products
            // whose presentflag is 0.
            if (isReturnFlag) {
                ToastUtils.showMessage("退货时不允许赠送");
                return;
            }
            if (productBean.getSpecpriceflag() == 3) {
                ToastUtils.showMessage("已经是赠送啦");
                return;
            }
            if (productBean.getPresentflag() == 0) {
                ToastUtils.showMessage("该商品不支持赠送");
                return;
            }
            // Needs the gift permission, or authorization with code 6.
            if (ToolsUtils.isSysMan() || CashFlagUtils.getCashPresentFlag()) {
                setPresent(productBean,viewHolder);
            } else {
                new UserEmpowerDialog(activity, 6, b -> {
                    if (b) {
                        setPresent(productBean,viewHolder);
                    }
                }).show();
            }
        } else {
            //取消赠送按钮
            productBean.setPresentation(false);
            // Cancelling a gift restores promotionPrice if it is nonzero, otherwise sellprice. For
            // example, sellprice 20, promotionPrice 0 and qty 3 give unit 20 and final 60.
            if(productBean.getPromotionPrice()!=0){
                productBean.setUnitPrice(productBean.getPromotionPrice());
            }else{
                productBean.setUnitPrice(productBean.getSellprice());
            }

            // The final price is unit price times qty, with no rounding on this path.
            productBean.setFinalPrice(CalcUtils.multiplyV2(productBean.getUnitPrice(), productBean.getQty()));
            viewHolder.tv_presentation.setText("赠送");
            notifyDataSetChanged();
            // Reports the change with false, as setPresent does; a price change from the dialog
            // reports true.
            if (callBack!=null)
                callBack.changePriceAndDiscount(false);
        }
    }

    /**
     * Reducing needs the reduce permission, or authorization with code 4.
     */
    private void reduceProductCount(RetailHolder viewHolder,ProductBean productBean){
        if (ToolsUtils.isSysMan() || CashFlagUtils.getCashReduceCountFlag()) {
            setReduceCount(productBean, viewHolder);
        } else {
            new UserEmpowerDialog(activity, 4, b -> {
                if (b) {
                    setReduceCount(productBean, viewHolder);
                }
            }).show();
        }
    }
    /**
     * Adding needs the add permission, or authorization with code 3; position is passed on so the
     * callback can name the row.
     */
    private void addProductCount(RetailHolder viewHolder,ProductBean productBean,int position){
        if (ToolsUtils.isSysMan() || CashFlagUtils.getCashAddCountFlag()) {
            setAddCount(productBean, viewHolder, position);
        } else {
            new UserEmpowerDialog(activity, 3, b -> {
                if (b) {
                    setAddCount(productBean, viewHolder, position);
                }
            }).show();
        }
    }

    /**
     * A gift zeroes unit and final price and sets isPresentation. It leaves specpriceflag
     * unchanged, so getData(true) still includes the row.
     */
    private void setPresent(ProductBean productBean,RetailHolder holder) {
        productBean.setPresentation(true);
        productBean.setUnitPrice(0);
        productBean.setFinalPrice(0);
        holder.discountPrice.setText("0"); // 折扣价
        holder.totalPrice.setText("0");//价格 合计
        holder.iv_flag.setVisibility(View.VISIBLE);
        holder.iv_flag.setImageResource(R.mipmap.presentation);
        holder.tv_presentation.setText("取消赠送");
        // The full refresh rebinds the row from the bean, so the text set just above is redrawn
        // from the new values.
        notifyDataSetChanged();
        if (callBack!=null)
            callBack.changePriceAndDiscount(false);
    }
    /**
     * Passes the current rate to the price dialog; a null or non-numeric rate falls back to 1.
     */
    private void setDiscountUpdatePrice(ProductBean productBean, RetailHolder holder) {
        double tempRate;
        try {
            tempRate = Double.parseDouble(productBean.getRate());
        } catch (Exception e) {
            e.printStackTrace();
            tempRate = 1;
        }
        new ChangePriceDiscountDialog(activity,productBean, tempRate, prices -> {
            productBean.setUnitPrice(prices);
            // Exact double comparison. Only a price that differs from sellprice sets flag 7, the
            // discount marker and promotionPrice; these are never cleared here.
            if (prices!= productBean.getSellprice()){
                productBean.setSpecpriceflag(7);
                productBean.setDiscounted(true);
                productBean.setPromotionPrice(prices);
            }
            // The total is rounded with getRoundMoney when the rounding setting is on. For
            // example, qty 3 at 9.99 gives 29.97 before rounding.
            if (SpHelpUtils.getRoundMoneyWay()) {
                productBean.setFinalPrice(BillUtils.getRoundMoney(CalcUtils.multiplyV2(productBean.getQty(), productBean.getUnitPrice())));
            } else {
                productBean.setFinalPrice(CalcUtils.multiplyV2(productBean.getQty(), productBean.getUnitPrice()));
            }
            // The rate is recomputed from the new unit price, so a price of 8 on a sellprice of 10
            // stores "0.8".
            productBean.setRate(getRate(productBean));
            // Only this row is refreshed, unlike the other edits, which refresh the whole list.
            notifyItemChanged(holder.getAdapterPosition());
            if (callBack!=null)
                callBack.changePriceAndDiscount(true);
        }).show();
    }

    /**
     * Unit price divided by sellprice, returned as a string. A sellprice of 0 gives "1.0", which
     * avoids division by zero; 15 over 20 gives about "0.75".
     */
    private String getRate(ProductBean productInfo) {
        return "" + (productInfo.getSellprice() == 0 ? 1.0 : (CalcUtils.divideV2(productInfo.getUnitPrice(), productInfo.getSellprice())));
    }
    //修改数量
    private void setModifyCount(ProductBean productBean, RetailHolder holder) {
        // Gift-flagged rows cannot change quantity; when scaleProductCanUpdateCount is false,
        // authorization code 106 is needed before the dialog opens.
        if (productBean.getSpecpriceflag() == 3) {
            ToastUtils.showMessage("赠送商品不允许修改数量");
            return;
        }
        if (!SpHelpUtils.scaleProductCanUpdateCount(productBean)) {
            new UserEmpowerDialog(activity, 106, b -> {
                if (b) {
                    changeProductCount(productBean, holder);
                }
            }).show();
            return;
        }
        changeProductCount(productBean, holder);
    }
    /**
     * 修改更多数量
     * @param productInfo
     * @param holder
     */
        private void changeProductMoreCount(ProductBean productInfo, RetailHolder holder) {
        new ChangeProductCountDialog(activity, productInfo.getMoreQty(), productInfo.getName(), true, "", "修改默认数量", false, new WholeBillDiscountListener() {
            @Override
            public void returnBack(double count) {

            }
        }).show();
    }
    private void changeProductCount(ProductBean productInfo, RetailHolder holder) {
        // Starts from moreQty or qty depending on ismoreNum and sets the title to match.
        ChangeProductCountDialog changeProductCountDialog = new ChangeProductCountDialog(activity,
                ismoreNum ? productInfo.getMoreQty() : productInfo.getQty(), productInfo.getName(),
                true, "", ismoreNum ? "修改更多商品" : "修改商品", false, new WholeBillDiscountListener() {
            @Override
            public void returnBack(double count) {
                // The new count is always compared with qty, even in moreQty mode. A higher count
                // needs the add permission or code 3, a lower one needs the reduce permission or
                // code 4, and an equal one goes straight through.
                if (count > productInfo.getQty()) {
                    if (ToolsUtils.isSysMan() || CashFlagUtils.getCashAddCountFlag()) {
                        setRealModifyCount(productInfo, holder, count);
                    } else {
                        new UserEmpowerDialog(activity, 3, b -> {
                            if (b) {
                                setRealModifyCount(productInfo, holder, count);
                            }
                        }).show();
                    }
                } else if (count < productInfo.getQty()) {
                    if (ToolsUtils.isSysMan() || CashFlagUtils.getCashReduceCountFlag()) {
                        setRealModifyCount(productInfo, holder, count);
                    } else {
                        new UserEmpowerDialog(activity, 4, b -> {
                            if (b) {
                                setRealModifyCount(productInfo, holder, count);
                            }
                        }).show();
                    }
                } else {
                    setRealModifyCount(productInfo, holder, count);
                }
            }
        });
        // Shown only after the listener is set up; every result arrives through returnBack.
        changeProductCountDialog.show();
    }

    /**
     * 删除商品
     * @param productBean
     * @param position
     */
    final void  setDeleteProduct(int position, ProductBean productBean) {
        // Removes by index. Afterwards the last remaining row becomes selected and all others are
        // cleared, so with 3 rows, deleting index 0 leaves index 1 selected.
        list.remove(position);
        if (list!=null && list.size()>0){
            for (int i = 0; i < list.size(); i++) {
                ProductBean bean = list.get(i);
                if (i == list.size()-1){
                    bean.setSelected(true);
                }else{
                    bean.setSelected(false);
                }
            }
        }
        notifyDataSetChanged();
        if (callBack!=null){
            // Passes false when the deleted row had specpriceflag 3, and true otherwise.
            callBack.changeOnActivity(productBean.getSpecpriceflag() != 3);
            // Emptying the cart also triggers clearProductList, after changeOnActivity.
            if (list.size()==0)
                callBack.clearProductList();
        }
    }

    /**
     * In return mode qty is negative and minus moves it toward zero but stops at -1. For example,
     * -3 becomes -2 and -1 stays; the final price uses sellprice.
     */
    private void setReduceCount(ProductBean productInfo, RetailHolder holder) {
        if (isReturnFlag) {
            //退货 减号
            if (productInfo.getQty()>=-1.0)
                return;
            productInfo.setQty(CalcUtils.add3(productInfo.getQty(),1.0));
            productInfo.setFinalPrice(CalcUtils.multiply(productInfo.getQty(),productInfo.getSellprice()));
            holder.tv_num.setText(productInfo.getQty()+"");
            holder.totalPrice.setText(productInfo.getFinalPrice()+"");
            notifyDataSetChanged();
            if (callBack!=null)
                callBack.changeOnActivity(true);
        }else {
            // Limited-quantity specials and whole-bill volume specials cannot be reduced outside
            // return mode.
            if (productInfo.getLimitCountFlag()) {
                ToastUtils.showMessage("限量特价商品不允许减少数量");
                return;

            }
            if (productInfo.getBeyondSpePrice()) {
                ToastUtils.showMessage("上量整单特价不允许减少数量");
                return;
            }
            double count = productInfo.getQty();
            // Only a positive count is lowered. Money is the rounded unit price times the new qty,
            // so unit 12.5 at qty 3 becomes 25 at qty 2.
            if (count > 0) {
                productInfo.setQty(CalcUtils.sub3(count,1.0));
                holder.tv_num.setText(productInfo.getQty()+"");
                double money = BillUtils.getRoundMoney(CalcUtils.multiply(productInfo.getUnitPrice(),productInfo.getQty()));
                holder.totalPrice.setText(money+"");
                productInfo.setFinalPrice(money);
                notifyDataSetChanged();
                if (callBack!=null)
                    callBack.changeOnActivity(true);
            }

        }


    }

    /**
     * In return mode plus makes qty more negative, so -2 becomes -3, and final is sellprice times
     * qty.
     */
    private void setAddCount(ProductBean productInfo, RetailHolder holder, int position) {
        if (isReturnFlag) {
            //退货时数量为负，加号使数量绝对值增加
            productInfo.setQty(CalcUtils.add3(productInfo.getQty(),-1.0));
            productInfo.setFinalPrice(CalcUtils.multiply(productInfo.getQty(),productInfo.getSellprice()));
            holder.tv_num.setText(productInfo.getQty()+"");
            holder.totalPrice.setText(productInfo.getFinalPrice()+"");
            notifyDataSetChanged();
            if (callBack!=null)
                callBack.changeOnActivity(true);
        } else {
            if (productInfo.getLimitCountFlag()) {
                ToastUtils.showMessage("限量特价商品不允许增加数量");
                return;
            }
            // For an nth-item special, plus sets qty to exactly 1 instead of adding one, and the
            // callback gets 1.0 as its last argument; the ordinary path passes 0.0.
            if (productInfo.getNthSpecialOffer()) {
                productInfo.setQty(1.0);
                holder.tv_num.setText(productInfo.getQty()+"");
                double money = BillUtils.getRoundMoney(CalcUtils.multiply(productInfo.getUnitPrice(),productInfo.getQty()));
                holder.totalPrice.setText(money+"");
                productInfo.setFinalPrice(money);
                notifyDataSetChanged();
                if (callBack!=null)
                    callBack.changeOnNewRetail(true,productInfo, position, 1.0);
                return;
            }
            // Ordinary add: qty + 1, final is the rounded unit price times qty, then the callback
            // with this row's position.
            productInfo.setQty(CalcUtils.add3(productInfo.getQty(),1.0));
            holder.tv_num.setText(productInfo.getQty()+"");
            double money = BillUtils.getRoundMoney(CalcUtils.multiply(productInfo.getUnitPrice(),productInfo.getQty()));
            holder.totalPrice.setText(money+"");
            productInfo.setFinalPrice(money);
            notifyDataSetChanged();
            if (callBack!=null)
                callBack.changeOnNewRetail(true,productInfo, position, 0.0);
        }

    }

    /**
     * In return mode the entered count is stored as a negative number and 0 becomes -1, so 4
     * becomes -4; final is sellprice times qty.
     */
    private void setRealModifyCount(ProductBean productInfo, RetailHolder holder, double count) {
        if (isReturnFlag) {
            if (count == 0)
                productInfo.setQty(-1);
            else
                productInfo.setQty(-Math.abs(count));
            productInfo.setFinalPrice(CalcUtils.multiply(productInfo.getSellprice(),productInfo.getQty()));
            holder.tv_num.setText(productInfo.getQty()+"");
            holder.totalPrice.setText(productInfo.getFinalPrice()+"");
            notifyDataSetChanged();
            if (callBack!=null)
                callBack.changeOnActivity(true);

            return;
        }
        // Outside return mode, limited-quantity specials and volume specials reject any edit.
        if (productInfo.getLimitCountFlag()) {
            ToastUtils.showMessage("限量特价商品不允许修改数量");
            return;
        }

        if (productInfo.getBeyondSpePrice()) {
            ToastUtils.showMessage("上量特价商品不允许修改数量");
            return;
        }
        // An unchanged count, such as a dialog confirmed without edits, returns here without
        // refreshing or calling back.
        if (count == productInfo.getQty()) {
            return;
        }
        // An nth-item special stays at qty 1, and its final becomes the old per-unit price. For
        // example, final 30 at qty 3 becomes 10, and at qty 0 unitPrice is used; the callback gets
        // count - 1, so 4 for a count of 5.
        if (productInfo.getNthSpecialOffer()) {
            holder.tv_num.setText("1");
            Double aDouble = productInfo.getQty() == 0 ? productInfo.getUnitPrice() : CalcUtils.multiply(1.0,CalcUtils.divide(productInfo.getFinalPrice(),productInfo.getQty()));
            holder.totalPrice.setText(aDouble+"");
            productInfo.setFinalPrice(aDouble);
            productInfo.setQty(1);
            notifyDataSetChanged();
            if (callBack!=null)
                callBack.changeOnNewRetail(true, productInfo, 0, CalcUtils.sub(count,productInfo.getQty()));
            return;
        }
        // Flag 11 with a positive upNum caps the row at upNum. For example, upNum 3, count 5,
        // final 30 and qty 2 give a per-unit 15, final 45 and qty 3; the callback gets the
        // overflow 2.
        if (productInfo.getSpecpriceflag() == 11) {
            if (productInfo.getUpNum() > 0&&count>productInfo.getUpNum()) {
                holder.tv_num.setText(productInfo.getUpNum()+"");
                Double aDouble = CalcUtils.multiply(productInfo.getUpNum(),CalcUtils.divide(productInfo.getFinalPrice(),productInfo.getQty()));
                holder.totalPrice.setText(aDouble+"");
                productInfo.setFinalPrice(aDouble);
                productInfo.setQty(productInfo.getUpNum());
                notifyDataSetChanged();
                if (callBack!=null)
                    callBack.changeOnNewRetail(true, productInfo, 0, CalcUtils.sub(count,productInfo.getUpNum()));
                return;
            }
        }
        // Normal path: final is count times unit price with no rounding, so 2.5 at 4 gives 10; if
        // the multiply throws, final stays 0.0.
        holder.tv_num.setText(count+"");
        Double aDouble = 0.0;
        try {
            aDouble = CalcUtils.multiply(count,(productInfo.getUnitPrice()));
        }catch (Exception e){
        }
        holder.totalPrice.setText(aDouble+"");
        productInfo.setFinalPrice(aDouble);
        productInfo.setQty(count);
        // In moreQty mode with Checkouttype "1" the count is also stored as moreQty and the list
        // is saved, and saving also drops rows marked changePro.
        if (ismoreNum){
            if (Checkouttype.equals("1")){
                productInfo.setMoreQty(count);
                saveList();
            }
        }
        notifyDataSetChanged();
        if (callBack!=null)
            callBack.changeOnActivity(true);
    }

    /**
     * 设置商品货号+名称
     */
    private void setProductName(ProductBean productInfo, TextView productNameTextView) {
        // Item type 7 adds specid in brackets after the name and all others add size; the name
        // goes through getLimitText with 10.
        if (productInfo.getItemtype()==7){
            productNameTextView.setText(UIUtils.getLimitText(productInfo.getName(), 10) + ToolsUtils.setTextViewContentWithBracket("", productInfo.getSpecid()));
        }else{
            productNameTextView.setText(UIUtils.getLimitText(productInfo.getName(), 10) + ToolsUtils.setTextViewContentWithBracket("", productInfo.getSize()));
        }
    }

    /**
     * In color/size mode, color and size are joined as "Red/L". If only one is present its slash
     * is removed, so a color alone shows "Red". With neither, the label shows the batch instead.
     */
    private void setColorSize(ProductBean productInfo, TextView colorSize,  int position) {
        boolean isMustEnter = false;
        if (colorSizeVersion) {
            int count = 0;
            StringBuilder stringBuilder = new StringBuilder();
            if (StringUtils.isNotBlank(productInfo.getColorname())) {
                count++;
                stringBuilder.append(productInfo.getColorname()).append("/");
            }
            if (StringUtils.isNotBlank(productInfo.getSizename())) {
                count++;
                stringBuilder.append(productInfo.getSizename());
            }
            // Without color and size the row uses batch entry: the label shows the batch number,
            // or is hidden when noMomVersion is set, but stays clickable.
            if (count == 0) {
                // 无颜色尺码时可点击录入批次
                isMustEnter = true;
                if (!noMomVersion) {
                    colorSize.setVisibility(View.VISIBLE);
                    colorSize.setTextColor(UIUtils.getColor(R.color.color_003EE8));
                    colorSize.setText(getBatchNo(productInfo.getBatchno()));
                } else {
                    colorSize.setVisibility(View.GONE);
                }
            } else {
                colorSize.setVisibility(View.VISIBLE);
                colorSize.setTextColor(UIUtils.getColor(R.color.color_003EE8));
                switch (count) {
                    case 1:
                        colorSize.setText(stringBuilder.toString().replace("/", ""));
                        break;
                    case 2:
                        colorSize.setText(stringBuilder.toString());
                        break;
                    default:
                        break;
                }
            }
        } else {
            // Outside color/size mode every row shows its batch number and opens batch entry.
            isMustEnter = true;
            colorSize.setVisibility(View.VISIBLE);
            colorSize.setTextColor(UIUtils.getColor(R.color.color_003EE8));
            colorSize.setText(getBatchNo(productInfo.getBatchno()));
        }
        // Batch entry records the row in currentPosition and opens InputBatchActivity with the
        // productid, the row position, 7 and 0.
        if (isMustEnter) {

            colorSize.setOnClickListener(v -> {
                currentPosition = position;
                InputBatchActivity.startBatchActivity(activity, productInfo.getProductid(), position, 7, 0);

            });
        } else {
            // Clears the listener so a recycled label does not open batch entry for a color/size
            // row.
            colorSize.setOnClickListener(null);
            colorSize.setClickable(false);
        }
    }

    /**
     * Returns the row index last set from a batch label tap; it is 0 before any tap.
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * A blank batch number shows as "无批次".
     */
    private String getBatchNo(String batchNo) {
        return StringUtils.isBlank(batchNo) ? "无批次" : batchNo;
    }

    /**
     * 设置右上角图标
     */
    private void setPromotionIcon(ProductBean productInfo, ImageView iconImageView, TextView singlePrice) {
        // Marker priority is promotion, then gift, then discount; with none of them both the icon
        // and the struck list price are hidden.
        if (singlePrice.getVisibility() == View.GONE)
            singlePrice.setVisibility(View.VISIBLE);
        if (productInfo.isInPromotion()) {
            iconImageView.setVisibility(View.VISIBLE);
            iconImageView.setImageResource(R.mipmap.promotion);
        }
        else if (productInfo.isPresentation()) {
            iconImageView.setVisibility(View.VISIBLE);
            iconImageView.setImageResource(R.mipmap.presentation);
        }else if (productInfo.isDiscounted()) {
            iconImageView.setVisibility(View.VISIBLE);
            iconImageView.setImageResource(R.mipmap.dis);
        }
        else {
            singlePrice.setVisibility(View.GONE);
            iconImageView.setVisibility(View.GONE);
        }
    }

    /**
     * One extra row for the footer; a null list gives 0, so the footer is not shown either.
     */
    @Override
    public int getItemCount() {
        return list == null ? 0 :list.size()+1;
    }

    /**
     * With isFilter the result is a new list without specpriceflag 3 rows; otherwise it is the
     * live list itself, and it is null or empty when the cart is.
     */
    public  List<ProductBean> getData(boolean isFilter) {
       if (list!=null && list.size()>0) {
           if(isFilter) {
               List<ProductBean> productBeanList = new ArrayList<>();
               for (ProductBean productInfo : list) {
                   if (productInfo.getSpecpriceflag() != 3) {
                       productBeanList.add(productInfo);
                   }
               }
               return productBeanList;
           }
        return list;
    }
        return list;
    }

    /**
     * Sums qty over every row, including gift rows and negative return quantities, so 2 and 1.5
     * give 3.5.
     */
    public double getProductQty() {
        Double count = new Double(0.0);
        for (ProductBean productInfo : list) {
            count = CalcUtils.add(count, productInfo.getQty());
        }
        return count;
    }

    /**
     * Behaves the same as getData.
     */
    public  List<ProductBean> getDataV2(boolean isFilter) {
        if (list!=null && list.size()>0) {
            if(isFilter) {
                List<ProductBean> productBeanList = new ArrayList<>();
                for (ProductBean productInfo : list) {
                    if (productInfo.getSpecpriceflag() != 3) {
                        productBeanList.add(productInfo);
                    }
                }
                return productBeanList;
            }
            return list;
        }
        return list;
    }

    /**
     * Appends without changing selection; the whole list is refreshed so the footer position
     * moves.
     */
    public void addData(ProductBean productInfo) {
        list.add(productInfo);
        notifyDataSetChanged();
    }

    /**
     * Clears the shared list in place; with an empty list nothing is refreshed.
     */
    public void clearProduct() {
        if(list !=null && list.size()>0){
            list.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Clears flag on the rows already present before appending, so only the new rows keep whatever
     * flag they carry.
     */
    public void addList(List<ProductBean> list) {
        for (ProductBean bean:this.list) {
            bean.setFlag(false);
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents but keeps the same list object; saveList then runs, which in mode "1"
     * may drop changePro rows before the refresh.
     */
    public void setData(List<ProductBean> list) {
        if (this.list == null){
            this.list = new ArrayList<>();
        }
        this.list.clear();
        this.list.addAll(list);
        saveList();
        notifyDataSetChanged();
    }
    /**
     * Does not refresh; rows pick up the new mode on their next bind, and saveList reads it on its
     * next call.
     */
    public void setCheckouttype(String checkouttype) {
        Checkouttype = checkouttype;
    }
    //我要购买多的list，清除切换的list
    private void saveList(){
        // Runs only in mode "1": it removes rows marked changePro, then saves the rest under
        // "ConsumerGoods", or removes that key when nothing is left.
        if (list.size()>0 &&  Checkouttype.equals("1")){
            if (list!=null &&list.size()>0){
                Iterator<ProductBean> sIterator = list.iterator();
                while(sIterator.hasNext()){
                    ProductBean curretProductBean = sIterator.next();
                    if (curretProductBean.isChangePro()){
                        sIterator.remove();
                    }
                }
            }
            if (list.size()>0){
                SharedPreferencesUtils.putBean("ConsumerGoods", list);
            }else {
                SharedPreferencesUtils.remove(activity, "ConsumerGoods");
            }
        }
    }

    /**
     * With 3 products getItemCount is 4, so position 3 is the footer and positions 0 to 2 are
     * items.
     */
    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为footerView
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }
    //清除赠送商品
    public void clearBuySendProduct(){
        // Removes every specpriceflag 3 row through the iterator, which avoids
        // ConcurrentModificationException; the refresh runs even when nothing was removed.
        if(list !=null && list.size()>0){
            Iterator<ProductBean> sIterator = list.iterator();
            while(sIterator.hasNext()){
                ProductBean curretProductBean = sIterator.next();
                if (curretProductBean.getSpecpriceflag() == 3){
                    sIterator.remove();
                }
            }
        }
        notifyDataSetChanged();
    }
    //得到赠送商品
    public List<ProductBean> getBuySendProduct(){
        // Returns null for a null or empty cart; otherwise it returns a new list of the flag 3
        // rows, which may be empty.
        List<ProductBean> productBeanList;
        if(list !=null && list.size()>0){
            Iterator<ProductBean> sIterator = list.iterator();
            productBeanList = new ArrayList<>();
            while(sIterator.hasNext()){
                ProductBean curretProductBean = sIterator.next();
                if (curretProductBean.getSpecpriceflag() == 3){
                    productBeanList.add(curretProductBean);

                }
            }
        }else {
            return null;
        }
        return productBeanList;
    }
    /**
     * Clears every changePro mark without refreshing, since binding never reads that field.
     */
    public  void clearChangeProduct(){
        if(list !=null && list.size()>0){
            for (ProductBean product:list) {
                product.setChangePro(false);
            }
        }
    }

}
