/*
 * Shows a bill in a dialog the user cannot cancel, and turns it into an image to share. The
 * constructor only stores the bill's header strings and product rows. onCreate binds the views,
 * inflates one row view per product into ll_test_addview, and then fills in the header and footer
 * labels. Tapping the save label calls shareImage, which captures the scroll view sv as a bitmap,
 * saves it to the gallery and passes the bitmap and its saved path to ShareUtils. The back label,
 * or a tap on the bill body, closes the dialog.
 */
package com.jalrevo.view.dialog;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.DownloadPhotoUtil;
import com.jalrevo.util.ShareImageUtils;
import com.jalrevo.util.ShareUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.UIUtils;

import java.util.List;

/**
 * The annotated view fields are injected by ShareBillDialog_ViewBinding when ButterKnife.bind runs
 * in onCreate. They are null before that call and after unbind.
 */
public class ShareBillDialog extends BaseDialog {


    /**
     * Root scroll view. shareImage captures its bitmap as the shared image, and a tap on it closes
     * the dialog.
     */
    @BindView(R.id.sv)
    HorizontalScrollView sv;
    @BindView(R.id.ll_test)
    LinearLayout ll_test;
    /**
     * Receives one inflated item_dialog_share_bill view per product row, in list order.
     */
    @BindView(R.id.ll_test_addview)
    LinearLayout ll_test_addview;
    @BindView(R.id.tv_name_top)
    TextView tv_name_top;
    @BindView(R.id.tv_bill_name)
    TextView tv_bill_name;
    @BindView(R.id.tv_save)
    TextView tv_save;
    /**
     * Read only by GenerateImageAsyncTask, which takes its screenshot.
     */
    @BindView(R.id.recycView)
    RecyclerView recycView;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_billno)
    TextView tv_billno;
    @BindView(R.id.tv_createname)
    TextView tv_createname;
    @BindView(R.id.tv_createtime)
    TextView tv_createtime;

    @BindView(R.id.tv_signname)
    TextView tv_signname;
    @BindView(R.id.tv_signtime)
    TextView tv_signtime;
    @BindView(R.id.tv_clientName)
    TextView tv_clientName;
    @BindView(R.id.tv_custlinkman)
    TextView tv_custlinkman;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_custareaname)
    TextView tv_custareaname;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_ysamt)
    TextView tv_ysamt;
    @BindView(R.id.tv_ssamt)
    TextView tv_ssamt;
    @BindView(R.id.tv_mfamt)
    TextView tv_mfamt;
    @BindView(R.id.tv_qkamt)
    TextView tv_qkamt;
    @BindView(R.id.tv_salename)
    TextView tv_salename;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;

    /**
     * Host activity. It inflates the row views, shows and dismisses the progress dialog, and
     * serves as the Context when images are saved.
     */
    private YunBaseActivity context;
    /**
     * Product rows. onCreate fills the dialog only when this list is non-empty, and its size
     * selects the save path in shareImage and in the async task.
     */
    private List<ProductResultBean> dataDetailList;
    /**
     * Each header string starts empty until the constructor overwrites it. It is shown through
     * getText, which turns null or empty into "-".
     */
    private String name = "";
    private String title = "";
    private String date = "";
    private String billno = "";
    private String clientName = "";
    private String createname = "";
    private String createtime = "";
    private String custname = "";
    private String mobile = "";
    private String signname = "";
    private String signtime = "";
    private String custAdr = "";
    private String totalCount = "";
    private String totalAmt = "";
    private String YSAmt = "";
    private String SSAmt = "";
    private String MFAmt = "";
    private String QKAmt = "";
    private String salename = "";
    private String remark = "";

    /**
     * Only copies its arguments into fields and keeps the list reference. No view work happens
     * until onCreate.
     */
    public ShareBillDialog(YunBaseActivity context,String name,String title,String billno,String clientName,String createname,String createtime,String custname,String mobile,String signname,String signtime,String custAdr,String totalCount,String totalAmt,String YSAmt,String SSAmt,String MFAmt,
            String QKAmt,String salename,String remark,List<ProductResultBean> dataDetailList) {
        super(context);
        this.context = context;
        this.name = name;
        this.title = title;
        this.billno = billno;
        this.clientName = clientName;
        this.createname = createname;
        this.createtime = createtime;
        this.custname = custname;
        this.mobile = mobile;
        this.signname = signname;
        this.signtime = signtime;
        this.custAdr = custAdr;
        this.totalCount = totalCount;
        this.totalAmt = totalAmt;
        this.YSAmt = YSAmt;
        this.SSAmt = SSAmt;
        this.MFAmt = MFAmt;
        this.QKAmt = QKAmt;
        this.remark = remark;
        this.salename = salename;
        this.dataDetailList = dataDetailList;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_bill);
        // Must come after setContentView so the binding can find the views in the dialog window.
        ButterKnife.bind(this);
        // With both flags off, the back key and taps outside the dialog do not close it; only
        // onViewClicked dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // When the list is null or empty, no rows or header text are set, and dismissCustomDialog
        // is not called here.
        if (dataDetailList != null && dataDetailList.size() > 0) {
            try {
                // i runs from 1 to size, so it doubles as the 1-based serial shown in tv_serial;
                // the row itself is get(i - 1).
                for(int i = 1;i<=dataDetailList.size();i++){

                    // Inflated with no parent; addView at the end of the iteration attaches it.
                    View view =  LayoutInflater.from(context).inflate(R.layout.item_dialog_share_bill, null, false);

                    ProductResultBean item = dataDetailList.get(i-1);

                    ((TextView) view.findViewById(R.id.tv_serial)).setText("" + i);
                    ((TextView) view.findViewById(R.id.tv_name)).setText(getText(item.getName()));
                    ((TextView) view.findViewById(R.id.tv_barcode)).setText(getText(item.getBarcode()));
                    ((TextView) view.findViewById(R.id.tv_unit)).setText(getText(item.getUnit()));
                    ((TextView) view.findViewById(R.id.tv_size)).setText(getText(item.getSizep()));
                    // Price, money, gift quantity and remark need computed text, so their views
                    // are looked up first and filled below.
                    TextView tv_price = view.findViewById(R.id.tv_price);
                    ((TextView) view.findViewById(R.id.tv_num)).setText(getText(getQty(item.getQty() + "")));
                    TextView tv_money = view.findViewById(R.id.tv_money);
                    TextView tv_give_num = view.findViewById(R.id.tv_give_num);
                    // This local shadows the dialog's tv_remark field for the rest of the loop
                    // body.
                    TextView tv_remark = view.findViewById(R.id.tv_remark);

                    // If price is empty, the price and money views keep their layout text. An
                    // unparseable price throws NumberFormatException, which is swallowed so the
                    // row is still added.
                    try {

                        String price = item.getPrice();
                        if (!TextUtils.isEmpty(price)) {
                            double doublePrice = Double.parseDouble(price);
                            tv_price.setText(UIUtils.getDecimal(doublePrice));

                            // A zero amount falls back to quantity times unit price; for example,
                            // qty 3 and price "2.5" give 7.5 before formatting. Any other amount
                            // is shown as given.
                            if (item.getAmt() == 0) {
                                tv_money.setText(UIUtils.getAmtDecimal(CalcUtils.add4(item.getQty() * doublePrice, 0.00)));
                            } else {
                                tv_money.setText(UIUtils.getAmtDecimal(CalcUtils.add4(item.getAmt(), 0.00)));
                            }
                        }
                    } catch (NumberFormatException e) {
                    }
                    // getQty turns a blank gift quantity into "0" so parsing succeeds. A
                    // non-numeric value throws here, outside the inner try, so the outer catch
                    // stops adding rows and skips all header text.
                    double presentqty = Double.parseDouble(getQty(item.getPresentqty()));
                    tv_give_num.setText(UIUtils.getNumDecimal(presentqty));
                    // An empty row remark shows "无" rather than the "-" that getText would give.
                    String remark = TextUtils.isEmpty(item.getRemark()) ? "无" : item.getRemark();
                    tv_remark.setText(remark);
                    ll_test_addview.addView(view);

                }

                // Header and footer are filled only after every row has been added, so they stay
                // unset if any row throws.
                tv_name_top.setText(getText(name));
                tv_bill_name.setText(getText(title));
                // Uses the current time from TimeUtils, not a value passed to the constructor.
                tv_date.setText("生成时间："+getText(TimeUtils.getCurrentDate()));
                tv_billno.setText("业务单号："+getText(billno));
                tv_clientName.setText("客户名称："+getText(clientName));
                tv_createname.setText("制单人："+getText(createname));
                tv_createtime.setText("制单时间："+getText(createtime));
                tv_custlinkman.setText("联系人："+getText(custname));
                tv_mobile.setText("联系电话："+getText(mobile));
                tv_signname.setText("审核人："+getText(signname));
                tv_signtime.setText("审核时间："+getText(signtime));
                tv_custareaname.setText("联系地址："+getText(custAdr));
                // Here tv_remark and remark are the dialog's own fields again, because the loop
                // locals are out of scope.
                tv_remark.setText("备注："+getText(remark));
                tv_ysamt.setText("应收金额："+getText(YSAmt));
                tv_ssamt.setText("实收金额："+getText(SSAmt));
                tv_mfamt.setText("免付金额："+getText(MFAmt));
                tv_qkamt.setText("本单欠款："+getText(QKAmt));
                tv_salename.setText("业务员："+getText(salename));
                // totalCount is shown as given; by string concatenation, a null value shows as
                // "null".
                tv_total_num.setText(totalCount+"");
                // An unparseable totalAmt leaves the total blank. A null totalAmt throws
                // NullPointerException instead, which the outer catch handles.
                try {
                    tv_total_money.setText(UIUtils.getAmtDecimal(Double.parseDouble(totalAmt)));

                } catch (NumberFormatException e) {
                    tv_total_money.setText("");
                }

                // dismissCustomDialog runs on both the normal path and the exception path of the
                // fill.
                context.dismissCustomDialog();
            } catch (Exception e) {
                context.dismissCustomDialog();
            }
        }


    }

    /**
     * Replaces null or empty text with "-": getText("") returns "-" and getText("A") returns "A".
     */
    private String getText(String string) {
        return TextUtils.isEmpty(string) ? "-" : string;
    }

    /**
     * Strips a trailing fraction of one to four zeros, testing each suffix against the
     * already-trimmed string. For example, "12.0" becomes "12", "5.000" becomes "5" and "3.50" is
     * kept. A blank value returns "0".
     */
    private String getQty(String qty) {
        if (StringUtils.isNotBlank(qty)) {
            if (qty.endsWith(".0")) {
                qty = qty.substring(0, qty.length() - 2);
            }
            if (qty.endsWith(".00")) {
                qty = qty.substring(0, qty.length() - 3);
            }
            if (qty.endsWith(".000")) {
                qty = qty.substring(0, qty.length() - 4);
            }
            if (qty.endsWith(".0000")) {
                qty = qty.substring(0, qty.length() - 5);
            }
            return qty;
        } else {
            return "0";
        }
    }

    /**
     * Pads all four sides of each RecyclerView item by the same pixel count, so a space of 8
     * leaves 16 pixels between neighbouring items.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.top = space;
            outRect.bottom = space;
        }
    }


    /**
     * Screenshots recycView off the main thread. Back on the main thread it saves the image to the
     * gallery, saves a JPEG copy too for lists under 610 rows, and reports the result by toast.
     */
    private class GenerateImageAsyncTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(Void... voids) {
            return ShareImageUtils.generateRecyclerViewScreenshot(recycView);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (bitmap != null) {
                // Saving and dismissing happen in onPostExecute, on the main thread.
                String imagePath = DownloadPhotoUtil.saveImageToGallery(context, bitmap);
                context.dismissCustomDialog();
                if (TextUtils.isEmpty(imagePath)) {
                    ToastUtils.showMessage("图片生成失败");
                } else if (dataDetailList.size() < 610) {
                    String s = DownloadPhotoUtil.saveImageToGalleryJPEG(context, bitmap);
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.showMessage("图片过大分享失败");
                    } else {

                        ToastUtils.showMessage("图片保存成功");
                    }
                } else {
                    ToastUtils.showMessage("单据商品超过600条数量图片过大，无法分享到微信，图片已保存到相册");
                }
            } else {
                context.dismissCustomDialog();
                ToastUtils.showMessage("分享失败");
            }
        }
    }

    /**
     * Runs on the calling thread. It refuses lists over 600 rows, then captures sv, saves it and
     * shares it. The row count picks the saver: 601 rows is refused, 550 rows uses
     * saveImageToGallery and 200 rows uses saveImageToGalleryJPEG.
     */
    private void shareImage() {
        if (dataDetailList.size() > 600) {
            ToastUtils.showMessage("单据过大，行数超过600无法生成图片");
            return;
        }
        // Shown only after the size check, so the early return needs no dismiss.
        context.showCustomDialog("生成图片中");

        Bitmap bitmap1 = DownloadPhotoUtil.getBitmapByView(sv);
        if (bitmap1 != null) {
            String s = null;
            if (dataDetailList.size() > 500) {
                s = DownloadPhotoUtil.saveImageToGallery(context, bitmap1);
            } else {
                s = DownloadPhotoUtil.saveImageToGalleryJPEG(context, bitmap1);
            }
            // The progress dialog is dismissed on both branches before the toast or the share.
            context.dismissCustomDialog();
            if (TextUtils.isEmpty(s)) {
                ToastUtils.showMessage("图片生成失败");
            } else {
                ShareUtils.shareImage(bitmap1, s, 0);
            }
        } else {
            context.dismissCustomDialog();
            ToastUtils.showMessage("分享失败");
        }

    }

    /**
     * sv and ll_test are bound to this handler too, so a tap on the bill body falls to the default
     * case and closes the dialog, the same as tv_back.
     */
    @OnClick({R.id.tv_back, R.id.sv, R.id.ll_test, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:


                shareImage();

                break;
            case R.id.tv_back:
                dismiss();
                break;
            default:
                dismiss();
                break;
        }
    }
}
