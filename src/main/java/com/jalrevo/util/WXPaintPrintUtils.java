/*
 * Draws a sale receipt as a bitmap on a Canvas and can upload it as a PNG file to the receipt
 * endpoint. Product lists are first mapped to PainPrintBean rows by the two converter methods.
 * uploadPicktureByWX renders them with makePrintImage, saves the bitmap through BitmapUtils and
 * posts it over Retrofit; the server reply is shown as a toast. makePrintImage keeps a running
 * text baseline and passes it through the print helpers, each of which draws at that baseline and
 * returns the baseline of the last line it drew. The layout constants and the context are shared
 * by all instance methods, and store, machine and cashier names are read from shared preferences
 * while drawing.
 */
package com.jalrevo.util;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.jalrevo.bean.PainPrintBean;
import com.jalrevo.bean.ReturnPayParamVOBean;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.http.RetrofitFactory;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.RootDataBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class WXPaintPrintUtils{
    private static final String TAG = "Scanner";
    /**
     * Static switch: when true, makePrintImage also shows the finished bitmap in a modal dialog
     * built on context, so context must be able to host a dialog.
     */
    private static Boolean isdebug=false;
    /**
     * Bottom padding in points; makePrintImage adds it twice when sizing the bitmap, so 160 points
     * of blank space are reserved in total.
     */
    final int BOTTOM_WHITE_PADDING=80;//点数，纸边底部空白顶部边缘的距离
    final int BORDER_PADDING=2; //点数，纸张边缘到文字边框边缘的距离
    /**
     * Width of the bitmap in points; the divider lines end at IMG_WIDTH minus
     * WAYBILL_LIST_LEFT_PADDING, which is 370.
     */
    final int IMG_WIDTH=380; //点数，纸张正文宽度，影响文字的换行
    final int HEADER_TEXT_LEFT_PADDING=20; //单据头部文本左侧空格宽度
    /**
     * Width used for centring and wrapping header text; a centred line of width w starts at (340 -
     * w) / 2 + 20, so a 100-point title is drawn at x = 140.
     */
    final int HEADER_TEXT_MAX_LENGTH_PER_LINE=340;  //打印纸张头部文本的宽度，用于头部文本居中和换行
    final int WAYBILL_LIST_LEFT_PADDING=10; //单据元素列表左侧空白空间，即中央的点线左侧的空白点数
    /**
     * Used only to build the debug preview dialog in makePrintImage.
     */
    protected Context context;

    public WXPaintPrintUtils(Context context) {
        this.context = context;
    }

    /**
     * product转PainPrint实体类
     * @param productResultBeans
     * @return
     */
    public List<PainPrintBean> pRBeanToPPBean(List<ProductResultBean> productResultBeans){
        // Always returns a new list, empty for null or empty input. Order is kept, and unit and
        // final price come from getNewSellprice and getTotalPrice.
        List<PainPrintBean> list=new ArrayList<>();
        if(productResultBeans!=null&&productResultBeans.size()!=0){
            for (int i = 0; i < productResultBeans.size(); i++) {
                ProductResultBean entity=productResultBeans.get(i);
                PainPrintBean painPrintBean=new PainPrintBean();
                painPrintBean.setName(entity.getName());
                painPrintBean.setQty(entity.getQty());
                painPrintBean.setUnitPrice(entity.getNewSellprice());
                painPrintBean.setFinalPrice(entity.getTotalPrice());
                list.add(painPrintBean);
            }
        }
        return list;
    }

    /**
     * product转PainPrint实体类
     * @param productResultBeans
     * @return
     */
    public List<PainPrintBean> pBeanToPPBean(List<ProductBean> productResultBeans){
        // Same mapping as pRBeanToPPBean, but prices are copied from getUnitPrice and
        // getFinalPrice; null or empty input gives an empty list.
        List<PainPrintBean> list=new ArrayList<>();
        if(productResultBeans!=null&&productResultBeans.size()!=0){
            for (int i = 0; i < productResultBeans.size(); i++) {
                ProductBean entity=productResultBeans.get(i);
                PainPrintBean painPrintBean=new PainPrintBean();
                painPrintBean.setName(entity.getName());
                painPrintBean.setQty(entity.getQty());
                painPrintBean.setUnitPrice(entity.getUnitPrice());
                painPrintBean.setFinalPrice(entity.getFinalPrice());
                list.add(painPrintBean);
            }
        }
        return list;
    }

    /**
     * 上传电子小票
     * @param flag      为"03"时才上传
     * @param list      商品明细
     * @param billno    商品订单号
     * @param billMoney 商品总金额
     * @param getMoney  实收金额
     * @param returnMoney 找零
     * @param paramVOBean 支付返回参数
     * */
    public  void  uploadPicktureByWX(String flag,List<PainPrintBean> list, String billno, String billMoney, String getMoney, String returnMoney,ReturnPayParamVOBean paramVOBean){
        // Exceptions thrown while building, saving or sending the request are caught below; errors
        // that happen during the network call arrive in onFailure instead.
        try{
            // "03".equals(flag) tolerates a null flag. Any other flag, or a missing pay result,
            // returns silently with no toast.
            if ("03".equals(flag) && paramVOBean != null) {//根据条件判断是否上传小票图片，不上传返回
                // Both ids default to an empty string when not stored, and the request is still
                // sent with those values.
                final String userName = (String) SharedPreferencesUtils.get("store_sp_id", "");
                final String storeId = (String) SharedPreferencesUtils.get("store_id","");
                // The image is saved under the bill number plus ".png" so that a File can be
                // handed to the multipart body.
                Bitmap bmp=makePrintImage(list, billno, billMoney, getMoney, returnMoney);
                String bitmapPath= BitmapUtils.saveMyBitmap(billno+ ".png", bmp);
                Log.d("上传小票参数",paramVOBean.toString());
                File file = new File(bitmapPath);
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
                // The form field is named "file"; the current time in milliseconds is prefixed to
                // the file name, so two uploads of the same bill carry different names.
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", System.currentTimeMillis() + file.getName(), requestFile);
                // Work runs on the io scheduler and results are observed on the Android main
                // thread, so the toasts in the observer run on the UI thread.
                RetrofitFactory.getInstance().API().getReceiptUpload(storeId, userName,paramVOBean.getOut_transaction_id(),paramVOBean.getDevice_info(),paramVOBean.getLeshua_order_id(),paramVOBean.getSub_openid(), body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new YunObserver<RootDataBean>() {
                            @Override
                            public void onSuccess(RootDataBean responseBody) {
                                // A toast appears only when data is non-null; a reply with null
                                // data gives no feedback at all, whatever its retcode.
                                if (responseBody.getData() != null) {
                                    if (responseBody.getRetcode() == 0) {
                                        ToastUtils.showMessage("上传电子小票成功！");
                                    } else {
                                        ToastUtils.showMessage("上传电子小票失败！后：" + responseBody.getRetmsg());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                ToastUtils.showMessage("上传电子小票失败！");
                            }
                        });
            }
        }catch(Exception e){
            // The exception is written to the error log before the user is told to contact
            // support.
            WriteErrorLogUtils.writeErrorLog(e,"报错了哥们","啊？啊？","");
            ToastUtils.showMessage( "上传电子小票失败！请联系客服");
        }
    }
    /**
     * Encodes the bitmap as PNG into memory and wraps the bytes in a stream; PNG is lossless, so
     * the quality value 100 does not change the output.
     */
    public  InputStream datastream(Bitmap mBitmap){
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        InputStream input = new ByteArrayInputStream(stream.toByteArray());
        return input;
    }
    /**
     * Black, 15-point, anti-aliased fill paint. makePrintImage starts from it and keeps changing
     * size, typeface and style on the same instance, so each section sets the values it needs
     * again.
     */
    public  static Paint getCommonPaint() {
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(15f);
        paint.setAntiAlias(true);
        return paint;
    }
    public Paint getWeightPain() {
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(15f);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setAntiAlias(true);
        return paint;
    }
    /**
     * 生成小票图片
     * */
    public Bitmap makePrintImage(List<PainPrintBean> productResultBeans, String billno, String billMoney, String getMoney, String returnMoney) {
        // Returns null for a null or empty list, so callers must check the result before saving or
        // uploading it.
        Log.v(TAG, "makePrintImage()");
        if (productResultBeans==null||productResultBeans.size()==0)return null;
        Bitmap bitmap = null;
        try {
            Paint paint=getCommonPaint();
            paint.setTextSize(14f);
            paint.setTypeface(Typeface.DEFAULT);
            paint.setStyle(Paint.Style.FILL);
            // Each product name that printFourText will split adds exactly one extra text line of
            // height to the bitmap.
            int productNameExtraHeight = 0; //因为商品名称过长需要很多行，打印所有产品信息需要的额外高度
            int middleMaxTextLength=212; //每行超过多少宽度(像素)需要换行
            //计算打印商品列表所需要的额外高度
            for (int i = 0; i < productResultBeans.size(); i++) {
                PainPrintBean productBean=productResultBeans.get(i);
                // Measures the same numbered label that the row loop draws, with the same 14-point
                // paint, so this estimate and the later split take the same decision.
                int textWidth=getTextWidth(paint,(i+1)+"、" +productBean.getName());
                if(textWidth>middleMaxTextLength)
                    productNameExtraHeight+=paint.descent()+5-paint.ascent();
            }
            // Height is rows times (line height + 10), plus a fixed 220, plus 2 × 80 bottom
            // padding, plus the extra name lines. With line height h, three rows and one long name
            // this is 3(h + 10) + 220 + 160 + (h + 5).
            int height = (int) ((paint.descent() - paint.ascent()+10) * productResultBeans.size())
                    + 220+ BOTTOM_WHITE_PADDING+productNameExtraHeight+ BOTTOM_WHITE_PADDING;
            //1，生成bitmap
            bitmap = Bitmap.createBitmap(IMG_WIDTH, height,
                    Bitmap.Config.ARGB_8888);
            //2，使用bitmap生成画布
            Canvas canvas = new Canvas(bitmap);
            //3，在画布上绘制，同时传入画笔绘制的内容，这样就不用重复传入颜色大小之类的
            canvas.drawColor(Color.WHITE);//设置画布背景颜色
            // drawText takes the baseline as its y, so each section first adds a line height to
            // currentHeight and then draws; otherwise glyphs would reach above the previous line.
            int currentHeight = 2;//当前绘制文字时的高度，也叫baseLine
            String one = (String) SharedPreferencesUtils.get("store_name", "");
            // Falls back to the store name from SpHelpUtils when the preference is empty.
            if (TextUtils.isEmpty(one))one = SpHelpUtils.getCurrentStoreName();
            paint.setTextSize(20);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            // Advances by one line of the 20-point bold title font before the title is drawn.
            currentHeight+= (int) (paint.descent()+5-paint.ascent());
            // Titles up to 340 points wide are centred; wider ones wrap left-aligned at x = 20,
            // and the baseline of the last wrapped line comes back.
            currentHeight=printCentText(canvas,  paint, one,currentHeight);
            paint.setTextSize(15);
            paint.setTypeface(Typeface.DEFAULT);
            currentHeight+=30;
            // printTwoText does not move the baseline; machine number is drawn at x = 20 and
            // cashier at x = 190.
            currentHeight=printTwoText(canvas, paint, "机号:"+SpHelpUtils.getCurrentMachNo(), "收银员:"
                    +SpHelpUtils.getUserName(),currentHeight);
            paint.setTextSize(15);
            paint.setTypeface(Typeface.DEFAULT);
            currentHeight+= (int) (paint.descent()+10-paint.ascent());
            canvas.drawText("单号:" + billno, 20, currentHeight, paint);
            paint.setTextSize(15);
            // End x of both divider lines: 380 - 10 = 370.
            int fourTextTotleWidth=IMG_WIDTH-WAYBILL_LIST_LEFT_PADDING;
            currentHeight+= (int) (paint.descent()+10-paint.ascent());
            // Header row with the four columns at the fixed x positions 20, 212, 260 and 308 used
            // by every item row.
            currentHeight=printFourText(canvas,paint, "品名", "数量", "单价", "小计", currentHeight);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);
            // Java evaluates arguments left to right, so the += 10 in the second argument is done
            // first and the fourth argument reads the new value, giving a horizontal line from
            // (10, y + 10) to (370, y + 10).
            canvas.drawLine(10, currentHeight +=10, fourTextTotleWidth, currentHeight, paint);
            paint.setTextSize(14f);
            paint.setTypeface(Typeface.DEFAULT);
            // Style goes back to FILL before item text is drawn, since STROKE was set only for the
            // divider.
            paint.setStyle(Paint.Style.FILL);
            for (int j = 0; j < productResultBeans.size(); j++) {
                PainPrintBean productBean=productResultBeans.get(j);
                // Each row moves down one line before drawing; printFourText returns a baseline
                // one more line lower when it splits a long name.
                currentHeight+= (int) (paint.descent() + 5 - paint.ascent());
                currentHeight = printFourText(canvas,paint, (j + 1) + "、"
                        + productBean.getName(), productBean.getQty() + "",
                        productBean.getUnitPrice() + "", productBean.getFinalPrice() + "", currentHeight);
            }
            currentHeight+= 10;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);
            canvas.drawLine(10, currentHeight, fourTextTotleWidth, currentHeight, paint);
            paint.setTextSize(15);
            paint.setStyle(Paint.Style.FILL);
            paint.setTypeface(Typeface.DEFAULT);
            currentHeight+= (int) (paint.descent() + 5 - paint.ascent());
            // Total pieces is the number of rows, while the next line's total quantity sums the
            // qty of all rows through getAmount.
            canvas.drawText("总件数:" + productResultBeans.size(), HEADER_TEXT_LEFT_PADDING,
                    currentHeight, paint);
            paint.setTextSize(15);
            currentHeight += (int) (paint.descent() + 5 - paint.ascent());
            currentHeight=printTwoText(canvas, paint, "总数量:" + getAmount(productResultBeans),
                    "总金额:" + billMoney, currentHeight);
            paint.setTextSize(15);
            currentHeight+= (int) (paint.descent() + 5 - paint.ascent());
            canvas.drawText("应收金额:" + billMoney, HEADER_TEXT_LEFT_PADDING, currentHeight, paint);
            paint.setTextSize(15);
            currentHeight+=(int) (paint.descent() + 5 - paint.ascent());
            // getMoney is printed both as the WeChat amount and, two lines below, as the amount
            // received.
            canvas.drawText("微信:" + getMoney, HEADER_TEXT_LEFT_PADDING, currentHeight, paint);
            paint.setTextSize(15);
            currentHeight+=(int) (paint.descent() + 5 - paint.ascent());
            currentHeight=printTwoText(canvas,paint, "实收:" + getMoney, "找零:" + returnMoney, currentHeight);
            paint.setTextSize(15);
            currentHeight+=(int) (paint.descent() + 5 - paint.ascent());
            // The timestamp is taken when the image is drawn, not from the sale itself.
            canvas.drawText("时间：" + DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss"), 20,
                    currentHeight, paint);
            if (isdebug) {
                AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(
                        context);
                alertdialogbuilder.setPositiveButton("OK", null);
                ImageView img = new ImageView(context);
                img.setScaleType(ImageView.ScaleType.FIT_CENTER);
                img.setImageBitmap(bitmap);
                alertdialogbuilder.setView(img);
                alertdialogbuilder.setCancelable(false);
                AlertDialog alert = alertdialogbuilder.create();
                alert.show();
            }
            return bitmap;
        } catch (Exception e) {
            // Any exception while drawing is printed and null is returned instead of a partly
            // drawn bitmap.
            e.printStackTrace();
            bitmap=null;
        }
        return bitmap;
    }
    public double getAmount(List<PainPrintBean> productBeanList) {
        // Starts from zero and folds in each row's quantity through CalcUtils.add, in list order.
        double amount = new Double(0);
        for (int i = 0; i < productBeanList.size(); i++) {
            amount = CalcUtils.add(productBeanList.get(i).getQty(), amount);
        }
        return amount;
    }

    /**
     * 获取文本宽度（像素，向上取整）
     *
     * @param paint 画笔
     * @param txt   文本
     * @return
     */
    private  int getTextWidth(Paint paint, String txt) {
        Log.v(TAG, "getTextWidth()");
        int width = 0;
        if (paint != null && txt != null){
            // Width is rounded up so that layout never under-counts; a measured 120.3 gives 121. A
            // null paint or text gives 0.
            width = (int) Math.ceil(paint.measureText(txt));//获取文本的宽度，并转成int类型
        }
        return width;
    }
    /**
     * @param canvas
     * @param paint
     * @param txt          要画的字符串
     * @param currentHeight 当前绘制字体时的高度，也就是字体的Baseline
     * @return
     */
    private int printMultiLinesText(Canvas canvas, Paint paint, String txt, int currentHeight) {
        // Text no wider than 340 points is drawn once at x = 20. Wider text is split: characters
        // are cut from the end two at a time until the head fits, the head is drawn, the baseline
        // moves down by descent + 10 - ascent, and the cut-off tail is drawn below. The returned
        // baseline is that of the last line drawn.
        Log.v(TAG, "printMultiLinesText()");
        int wordsLen = getTextWidth(paint, txt);
        int maxLenPerLine = HEADER_TEXT_MAX_LENGTH_PER_LINE;//一行不折断的宽度
        Log.i(TAG, "textWidth:" + wordsLen + ",maxLenPerLine:" + maxLenPerLine);
        if (wordsLen > maxLenPerLine) {
            // Rough line count from total width; a 500-point text gives ceil(500 / 340) = 2 and
            // takes the two-line branch.
            int howManyLineCanBeDivide = (int) Math.ceil((float) wordsLen / maxLenPerLine);
            Log.d(TAG, "how many line can be divide? " + howManyLineCanBeDivide);
            if (howManyLineCanBeDivide == 2) {
                int textRight = 2; //移到下一行的字符数
                // The cut grows in steps of two characters, so the head can end up to one
                // character shorter than the widest part that would fit.
                while (getTextWidth(paint, txt.substring(0, txt.length() - textRight)) > maxLenPerLine) {
                    textRight += 2;
                }
                canvas.drawText(txt.substring(0, txt.length() - textRight), HEADER_TEXT_LEFT_PADDING, currentHeight, paint);
                currentHeight += (paint.descent() + 10 - paint.ascent());
                canvas.drawText(txt.substring(txt.length() - textRight), HEADER_TEXT_LEFT_PADDING, currentHeight, paint);
            } else if (howManyLineCanBeDivide > 2) {
                int textRight = 2;

                while (getTextWidth(paint, txt.substring(0, txt.length() - textRight)) > maxLenPerLine) {
                    textRight += 2;
                }
                canvas.drawText(txt.substring(0, txt.length() - textRight), HEADER_TEXT_LEFT_PADDING, currentHeight, paint);
                currentHeight += (paint.descent() + 10 - paint.ascent());
                canvas.drawText(txt.substring(txt.length() - textRight, (txt.length() - textRight) * 2), HEADER_TEXT_LEFT_PADDING, currentHeight, paint);
                currentHeight += (paint.descent() + 10 - paint.ascent());
                canvas.drawText(txt.substring((txt.length() - textRight) * 2), HEADER_TEXT_LEFT_PADDING, currentHeight, paint);
            } else if (howManyLineCanBeDivide == 1) {
                Log.w(TAG, "Single line forward address cannot be run here.");
                canvas.drawText(txt, HEADER_TEXT_LEFT_PADDING, currentHeight, paint);
            } else {
                Log.e(TAG, "Invalid lines:" + howManyLineCanBeDivide);
            }
        } else {
            canvas.drawText(txt,HEADER_TEXT_LEFT_PADDING, currentHeight, paint);
        }
        return currentHeight;
    }
    /**
     * 内容居中打印，超出一行时换行
     * @param canvas
     * @param paint
     * @param txt  要画的字符串
     * @param currentHeight 当前绘制字体时的高度，也就是字体的Baseline
     * @return
     */
    private int printCentText(Canvas canvas, Paint paint, String txt, int currentHeight) {
        // Splits text the same way as printMultiLinesText, but text that fits is centred in the
        // 340-point area; a 140-point name starts at (340 - 140) / 2 + 20 = 120.
        int wordsLen = getTextWidth(paint, txt);
        int maxLenPerLine = HEADER_TEXT_MAX_LENGTH_PER_LINE;//一行不折断的宽度
        Log.i(TAG, "textWidth:" + wordsLen + ",maxLenPerLine:" + maxLenPerLine);
        if (wordsLen > maxLenPerLine) {
            int howManyLineCanBeDivide = (int) Math.ceil((float) wordsLen / maxLenPerLine);
            Log.d(TAG, "how many line can be divide? " + howManyLineCanBeDivide);
            if (howManyLineCanBeDivide == 2) {
                int textRight = 2;

                while (getTextWidth(paint, txt.substring(0, txt.length() - textRight)) > maxLenPerLine) {
                    textRight += 2;
                }
                canvas.drawText(txt.substring(0, txt.length() - textRight), HEADER_TEXT_LEFT_PADDING, currentHeight, paint);
                currentHeight += (paint.descent() + 10 - paint.ascent());
                canvas.drawText(txt.substring(txt.length() - textRight), HEADER_TEXT_LEFT_PADDING, currentHeight, paint);
            } else if (howManyLineCanBeDivide > 2) {
                int textRight = 2;

                while (getTextWidth(paint, txt.substring(0, txt.length() - textRight)) > maxLenPerLine) {
                    textRight += 2;
                }
                canvas.drawText(txt.substring(0, txt.length() - textRight), HEADER_TEXT_LEFT_PADDING, currentHeight, paint);
                currentHeight += (paint.descent() + 10 - paint.ascent());
                canvas.drawText(txt.substring(txt.length() - textRight, (txt.length() - textRight) * 2), HEADER_TEXT_LEFT_PADDING, currentHeight, paint);
                currentHeight += (paint.descent() + 10 - paint.ascent());
                canvas.drawText(txt.substring((txt.length() - textRight) * 2), HEADER_TEXT_LEFT_PADDING, currentHeight, paint);
            } else if (howManyLineCanBeDivide == 1) {
                Log.w(TAG, "Single line forward address cannot be run here.");
                canvas.drawText(txt, HEADER_TEXT_LEFT_PADDING, currentHeight, paint);
            } else {
                Log.e(TAG, "Invalid lines:" + howManyLineCanBeDivide);
            }
        } else {
            canvas.drawText(txt, ((maxLenPerLine-wordsLen)/2+HEADER_TEXT_LEFT_PADDING), currentHeight, paint);
        }
        return currentHeight;
    }
    /**
     * 内容居中打印，两侧使用指定的字符填充而非空白 前提是一行打印得完的
     * @param canvas
     * @param paint
     * @param txt  要画的字符串
     * @param filler  填充内容的字符，比如使用-填充
     * @param currentHeight 当前绘制字体时的高度，也就是字体的Baseline
     * @return
     */
    private int printCentTextV2(Canvas canvas, Paint paint, String txt,String filler, int currentHeight) {
        // Both sides are filled with copies of filler: the left block spans (340 - w) / 2 + 20
        // points and holds that width divided by the filler width, rounded down. For w = 100 and
        // an 8-point filler that is 140 / 8 = 17 copies, 136 points wide. The same block is drawn
        // at x = 0 and right after the text at 140 + 100 = 240. The baseline is returned
        // unchanged.
        int textWidth = getTextWidth(paint, txt);
        int fillerWidth = getTextWidth(paint, filler);  //填充字符的宽度
        int maxLenPerLine = HEADER_TEXT_MAX_LENGTH_PER_LINE;//一行不折断的宽度
        Log.i(TAG, "textWidth:" + textWidth + ",maxLenPerLine:" + maxLenPerLine);
        int leftBlankWidth=(maxLenPerLine - textWidth) / 2 + HEADER_TEXT_LEFT_PADDING;//左侧空白所需的宽度
        int wantDrawTxtNeedChars=leftBlankWidth/fillerWidth;//填充需要的字符数
        StringBuffer spacesStrBuffer=new StringBuffer();
        for (int i = 0; i <wantDrawTxtNeedChars ; i++) {
            spacesStrBuffer.append(filler);
        }
        canvas.drawText(spacesStrBuffer.toString(), 0, currentHeight, paint);
        canvas.drawText(txt, leftBlankWidth, currentHeight, paint);
        canvas.drawText(spacesStrBuffer.toString(), leftBlankWidth+textWidth, currentHeight, paint);
        return currentHeight;
    }
    /**
     * 内容两端打印 ，左边一排，右边一排
     * @param canvas
     * @param paint
     * @param localStr 居左的字符串
     * @param rightStr 居右的字符串
     * @param currentHeight 当前绘制字体时的高度，也就是字体的Baseline
     * @return
     */
    private int printTwoText(Canvas canvas, Paint paint, String localStr, String rightStr, int currentHeight) {
        // Widths are measured only for the log; positions are fixed, left text at x = 20 and right
        // text at x = 20 + 170 = 190, whatever the widths.
        int textLeftWidth = getTextWidth(paint, localStr);
        int textRightWidth = getTextWidth(paint, rightStr);
        int leftSpace=HEADER_TEXT_LEFT_PADDING+170;
        int maxLenPerLine = HEADER_TEXT_MAX_LENGTH_PER_LINE;//一行不折断的宽度
        Log.i(TAG, "textLeftWidth:" + textLeftWidth + ",textRightWidth:" + textRightWidth + ",maxLenPerLine:" + maxLenPerLine);
        canvas.drawText(localStr,HEADER_TEXT_LEFT_PADDING, currentHeight, paint);
        canvas.drawText(rightStr, leftSpace, currentHeight, paint);
        return currentHeight;
    }
    /**
     * 内容四列打印
     * @param canvas
     * @param paint
     * @param oneStr 居左的字符串
     * @param twoStr
     * @param threeStr
     * @param fourStr
     * @param currentHeight 当前绘制字体时的高度，也就是字体的Baseline
     * @return
     */
    private int printFourText(Canvas canvas, Paint paint,  String oneStr, String twoStr, String threeStr,
                              String fourStr, int currentHeight) {
        int textOneWidth = getTextWidth(paint, oneStr);
        int textTwoWidth = getTextWidth(paint, twoStr);
        int textThreeStrWidth = getTextWidth(paint, threeStr);
        int textFourStrWidth = getTextWidth(paint, fourStr);
        int maxLenPerLine = HEADER_TEXT_MAX_LENGTH_PER_LINE;//一行不折断的宽度
        Log.i(TAG, "textOneWidth:" + textOneWidth + ",textTwoWidth:" + textTwoWidth + ",textThreeStrWidth:" + textThreeStrWidth+ ",textFourStrWidth:" + textFourStrWidth + ",maxLenPerLine:" + maxLenPerLine);
        // Names wider than 212 points, where the quantity column starts, are always drawn as two
        // lines; the computed line count is only logged.
        if (textOneWidth> 212){
            int howManyLineCanBeDivide = (int) Math.ceil((float) textOneWidth / 192);
            Log.d(TAG, "how many line can be divide? " + howManyLineCanBeDivide);
                int textRight = 2; //移到下一行的字符数
                // Characters are cut from the end two at a time until the head is narrower than
                // 182 points, leaving room before the column at x = 212.
                while (getTextWidth(paint, oneStr.substring(0, oneStr.length() - textRight)) >= 182) {
                    textRight += 2;
                }
            canvas.drawText(oneStr.substring(0, oneStr.length() - textRight), 20, currentHeight, paint);
            canvas.drawText(twoStr, 212, currentHeight, paint);
            canvas.drawText(threeStr, 260, currentHeight, paint);
            canvas.drawText(fourStr, 308, currentHeight, paint);
            // The tail is drawn one line lower (descent + 5 - ascent), and that lower baseline is
            // what the method returns, so the caller's next row starts below it.
            currentHeight += (paint.descent() + 5 - paint.ascent());
            canvas.drawText(oneStr.substring(oneStr.length() - textRight), 20, currentHeight, paint);
        }else {
            canvas.drawText(oneStr,20, currentHeight, paint);
            canvas.drawText(twoStr, 212, currentHeight, paint);
            canvas.drawText(threeStr, 260, currentHeight, paint);
            canvas.drawText(fourStr, 308, currentHeight, paint);
        }
        return currentHeight;
    }
    /**
     * save ticket image to sdcard
     */
    public void saveTicket(Bitmap bitmap) {
        // Writes the bitmap as PNG to the external storage root, named "cns_ticket" followed
        // directly by a 14-digit yyyyMMddHHmmss stamp and ".png". Locale.US keeps the digits
        // ASCII. Exceptions are printed and swallowed, so callers get no failure signal.
        Log.v(TAG, "saveTicket()");
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            OutputStream output = new FileOutputStream(new File(String.format("%s%s%s%s", Environment.getExternalStorageDirectory()
                    .getAbsolutePath(), "/cns_ticket", dateFormat.format(new Date()), ".png")));

            // PNG is lossless, so the quality value 100 has no effect on the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);

            output.flush();
            output.close();
           Log.d("好消息","小票已保存至SD卡");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
