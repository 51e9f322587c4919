/*
 * Draws a ring chart that splits a revenue total among cash, weChat, aliPay, card and other
 * buckets, with percent labels around it and the total in the centre. setInfoList sums the
 * entries, and setAngle turns each bucket into a sweep in degrees and calls invalidate. onDraw
 * then lays the arcs one after another clockwise from 0° with marginAngle gaps. onMeasure must run
 * before drawing because it creates oval and sets the radius and stroke every arc uses. The shared
 * paint is reconfigured by each drawing step, and number counts arcs within one onDraw until reset
 * clears it.
 */
package com.jalrevo.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.jalrevo.R;
import com.jalrevo.module.FirstPageRootBean;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;

import java.util.List;

/**
 * 营业额分布
 */

public class ManagerTotalPriceView extends View {

    private float centerX;
    private float centerY;
    // 各扇形之间的间隔角度
    private float marginAngle = 3;
    // 距离环形外围线的長度
    private static final int BOUND_LINE_LENGTH = 40;

    /**
     * Number of non-zero buckets seen by setAngle. More than one makes the ring leave one
     * marginAngle gap per bucket. Only init sets it back to 0.
     */
    private int count = 0;
    /**
     * Arcs drawn so far in the current onDraw, used to push each later start angle by one gap per
     * earlier arc.
     */
    private int number = 0;
    /**
     * Display mode from setInfoList. A value of 1 picks the first centre caption and any other
     * value picks the second. A value of 2 also requires canSeeInPriceFlag before the amount is
     * shown.
     */
    private int type = 1;

    /**
     * Bounding square of the ring. It is built on the first measure only, so later size changes
     * keep the first rectangle.
     */
    private RectF oval;
    private float cashAngle;//现金占比角度
    private float weChatAngle;//微信占比角度
    private float aliPayAngle;//支付宝占比角度
    private float cardAngle;//会员卡占比角度
    private float otherAngle;//其他占比角度

    private double cashMoney;
    private double weChatMoney;
    private double aliPayMoney;
    private double cardMoney;
    private double otherMoney;
    private double totalMoney;
    private int presentTextSize;// 数字
    private int textSize;   // 营业额度 合计金额
    private int centerTextSize;
    private int marginSize;
    private float radio;
    private float strokeWidth;
    private Paint paint = new Paint();

    public ManagerTotalPriceView(Context context){
        this(context, null);
    }

    public ManagerTotalPriceView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ManagerTotalPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Text sizes are converted from dp to pixels once. marginSize, the distance of each centre
        // text line from the middle, equals the 8dp label size.
        presentTextSize = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
        textSize = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        centerTextSize = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()));
        marginSize = presentTextSize;
        // The price-visibility flag is read once here and cached for every later draw.
        canSeeInPriceFlag= ToolsUtils.canSeeInPrice();
    }

    private boolean canSeeInPriceFlag;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The smaller half-side becomes size. For a 300x200 view, size is 100, the radius is 100 -
        // 33.3 minus 9dp in pixels, and the stroke is 100/6 ≈ 16.7px.
        centerX = (getMeasuredWidth() >> 1);
        centerY = (getMeasuredHeight() >> 1);
        float size = Math.min(centerX, centerY);
        radio = size - size / 3 - UIUtils.dp2px(9);
        strokeWidth = size/6;
        if (oval == null) {
            oval = new RectF(centerX - radio,
                    centerY - radio, centerX + radio, centerY + radio);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The text helpers leave the shared paint in FILL style with width 1, so the stroke
        // settings are reapplied before any arc.
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        // With no data, a full grey ring and the centre text are drawn, and the return skips the
        // labels.
        if (totalMoney == 0) {
            paint.setColor(UIUtils.getColor(R.color.color_B4D6D7));
            canvas.drawArc(oval, 0, 360, false, paint);
            drawCenterText(canvas);
            return;
        }

        // Arcs follow a fixed order. Each start is the sum of the earlier sweeps plus one
        // marginAngle per arc already drawn, so after a 212.4° cash arc the weChat arc starts at
        // 212.4 + 3 = 215.4°.
        if (cashAngle > 0) {
            paint.setColor(UIUtils.getColor(R.color.color_cash));
            canvas.drawArc(oval, 0, cashAngle, false, paint);
            number++;
        }

        if (weChatAngle > 0) {
            paint.setColor(UIUtils.getColor(R.color.color_wechat));
            canvas.drawArc(oval, cashAngle + marginAngle * number, weChatAngle, false, paint);
            number++;
        }

        if (aliPayAngle > 0) {
            paint.setColor(UIUtils.getColor(R.color.color_alipay));
            canvas.drawArc(oval, cashAngle + weChatAngle + marginAngle * number, aliPayAngle, false, paint);
            number++;
        }

        if (cardAngle > 0) {
            paint.setColor(UIUtils.getColor(R.color.color_card));
            canvas.drawArc(oval, cashAngle + weChatAngle + aliPayAngle + marginAngle * number, cardAngle, false, paint);
            number++;
        }

        if (otherAngle > 0) {
            paint.setColor(UIUtils.getColor(R.color.color_other));
            canvas.drawArc(oval, cashAngle + weChatAngle + aliPayAngle + cardAngle +
                    marginAngle * number, otherAngle, false, paint);
        }
        // drawLineAndTxt moves the origin to the ring centre. save/restore brings it back before
        // the centre text, which uses view coordinates.
        canvas.save();
        // 存在多种支付方式才绘制文字显示
        if (number != 1) {
            drawLineAndTxt(canvas);
        }
        canvas.restore();
        drawCenterText(canvas);
        // Clearing the arc counter makes the next onDraw start its gaps from zero.
        reset();
    }
    /**
     * 绘制中心文字
     *
     * @param canvas 画布对象
     */
    private void drawCenterText(Canvas canvas) {
        // Two lines are centred on centerX around the point centerY - ascent/2. Because ascent is
        // negative, that point lies half an ascent below the centre. The caption sits marginSize
        // above it and the amount marginSize below.
        paint.setColor(UIUtils.getColor(R.color.color_B7B7B7));
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
      String text1="营业总额";
        float centerX = this.centerX;
        float y = centerY - metrics.ascent / 2 - marginSize;
        if(type != 1){
            text1="合计金额";
            paint.setColor(UIUtils.getColor(R.color.color_B7B7B7));
            paint.setTextSize(textSize);
        }
        canvas.drawText(text1, centerX, y, paint);

        float centerX1 = this.centerX;
        float y1 = centerY - metrics.ascent / 2 + marginSize;
        String text;
        paint.setColor(UIUtils.getColor(R.color.color_333333));
        paint.setTextSize(centerTextSize);

        //首页展示的方式
        if (type != 2){
            // Outside type 2 the amount depends only on ToolsUtils.isHomePagePrvi(). Otherwise
            // canSeeInPriceFlag must also be true, and asterisks replace the amount.
            text=ToolsUtils.isHomePagePrvi()== true ? "￥" + UIUtils.getEndPrice(totalMoney) : "￥ ***";
        }else {
            text= "￥" +(canSeeInPriceFlag == true &&  ToolsUtils.isHomePagePrvi()== true ? UIUtils.getEndPrice(totalMoney):"***");
        }
        canvas.drawText(text, centerX1, y1, paint);
    }
    public void reset(){
        number = 0;
    }
    /**
     * Clears every amount, angle and both counters without invalidating, so the change shows at
     * the next draw.
     */
    public void init(){

        number = 0;

        totalMoney = 0;
        count = 0;
        cashMoney = 0;
        weChatMoney = 0;
        aliPayMoney = 0;
        cardMoney = 0;
        otherMoney = 0;
        cashAngle = 0;
        weChatAngle = 0;
        aliPayAngle = 0;
        cardAngle = 0;
        otherAngle = 0;

    }
    /**
     * Only totalMoney and otherMoney start from zero here. The named buckets, their angles and
     * count are cleared by init.
     */
    public void setInfoList(List<FirstPageRootBean.DataBean.PaydataBean> paydatabeanList, int type) {
        this.type = type;
        totalMoney = 0;
        otherMoney = 0;
        for (int i = 0; i < paydatabeanList.size(); i++) {
            FirstPageRootBean.DataBean.PaydataBean paydataBean = paydatabeanList.get(i);
            // The total sums all entries, while each named bucket keeps only the amount of its last
            // matching entry and the other bucket sums all of its entries.
            totalMoney +=paydataBean.getPayamt();

            if ("现金".equals(paydataBean.getPayname())){
                cashMoney=paydataBean.getPayamt();

            }else if("会员卡".equals(paydataBean.getPayname())){
                cardMoney=paydataBean.getPayamt();
            }else if("微信".equals(paydataBean.getPayname())){
                weChatMoney=paydataBean.getPayamt();
            }else if("支付宝".equals(paydataBean.getPayname())){
                aliPayMoney=paydataBean.getPayamt();
            }else {
                otherMoney+=paydataBean.getPayamt();
            }
        }
        setAngle();
    }

    /**
     * 计算各个扇形角度
     */
    private void setAngle() {
        // A zero total leaves nothing to divide by. The view just redraws and reaches the
        // grey-ring branch of onDraw.
        if (totalMoney == 0){
            invalidate();
            return;
        }

        // Each non-zero bucket is counted and first stores its fraction of the total, which is
        // scaled to degrees below.
        if (cashMoney != 0) {
            count++;
            cashAngle = (float) (cashMoney / totalMoney);
        }

        if (weChatMoney != 0) {
            count++;
            weChatAngle = (float) (weChatMoney / totalMoney);
        }

        if (aliPayMoney != 0) {
            count++;
            aliPayAngle = (float) (aliPayMoney / totalMoney);
        }

        if (cardMoney != 0) {
            count++;
            cardAngle = (float) (cardMoney / totalMoney);
        }

        if (otherMoney != 0) {
            count++;
            otherAngle = (float) (otherMoney / totalMoney);
        }
        // Gaps are taken out of the circle only when more than one bucket is present. For cash 60
        // and weChat 40 of 100, count is 2 and angle is 354, giving sweeps of 212.4° and 141.6°,
        // plus two 3° gaps for 360° in all. A single bucket gets a full 360° ring.
        double angle = (1 < count) ? (360 - count * marginAngle) : 360;
        cashAngle = (float) (cashAngle * angle);
        weChatAngle = (float) (weChatAngle * angle);
        aliPayAngle = (float) (aliPayAngle * angle);
        cardAngle = (float) (cardAngle * angle);
        otherAngle = (float) (otherAngle * angle);
        invalidate();
    }

    private int centerX2;
    private int centerY2;
    private int radius;

    /**
     * 绘制各扇形的占比文字
     *
     * @param canvas 画布对象
     */
    private void drawLineAndTxt(Canvas canvas) {
        if (totalMoney == 0){
            return;
        }
        // The centre and radius come from oval, which is centred on centerX and centerY.
        // Translating there lets drawLine work in coordinates relative to the ring centre.
        updateDimen(oval);
        canvas.translate(centerX2, centerY2);
        String text;
        if (cashAngle > 0) {
            // The label is the bucket's share in percent, so 60 of 100 gives 60, which
            // UIUtils.getEndPrice2 formats before "%" is appended.
            text = UIUtils.getEndPrice2((cashMoney * 100) / totalMoney) + "%";
            drawLine(canvas, 0, cashAngle, text, UIUtils.getColor(R.color.color_666666), false);
        }

        if (weChatAngle > 0) {
            text = UIUtils.getEndPrice2((weChatMoney * 100) / totalMoney) + "%";
            drawLine(canvas, cashAngle + marginAngle * number, weChatAngle, text, UIUtils.getColor(R.color.color_666666), false);
        }

        if (aliPayAngle > 0) {
            text = UIUtils.getEndPrice2((aliPayMoney * 100) / totalMoney) + "%";
            drawLine(canvas, cashAngle + weChatAngle + marginAngle * number, aliPayAngle, text, UIUtils.getColor(R.color.color_666666),false);
        }

        if (cardAngle > 0) {
            text = UIUtils.getEndPrice2((cardMoney * 100) / totalMoney) + "%";
            drawLine(canvas, cashAngle + weChatAngle + aliPayAngle + marginAngle * number, cardAngle, text, UIUtils.getColor(R.color.color_666666), false);
        }

        if (otherAngle > 0) {
            text = UIUtils.getEndPrice2((otherMoney * 100) / totalMoney) + "%";
            drawLine(canvas, cashAngle + weChatAngle + aliPayAngle + cardAngle + marginAngle * number, otherAngle, text, UIUtils.getColor(R.color.color_666666), false);
        }
    }


    /**
     * 根据扇形边界点信息更新 圆心、半径等信息
     *
     * @param newRf RectF 对象
     */
    private void updateDimen(RectF newRf) {
        // Values are truncated to whole pixels.
        centerX2 = (int) ((newRf.right - newRf.left) / 2 + newRf.left);
        centerY2 = (int) ((newRf.bottom - newRf.top) / 2 + newRf.top);
        radius = (int) ((newRf.right - newRf.left) / 2);
    }

    /**
     * 绘制文字
     *
     * @param canvas      画布对象
     * @param startAngle  开始画圆弧的角度
     * @param sweepAngle  圆弧扫过的角度
     * @param text        文字
     * @param lineColor   文字颜色
     * @param isThisCount 是否将文字位置向左上偏移
     */
    private void drawLine(Canvas canvas, float startAngle, float sweepAngle, String text,
                          int lineColor, boolean isThisCount) {
        paint.setColor(lineColor);
        // The anchor uses the slice's middle angle, start + sweep/2, converted to radians. Start 0
        // with sweep 212.4 gives 106.2°. Canvas y grows downward, so angles run clockwise from the
        // positive x axis.
        double radian = (startAngle * 2 + sweepAngle) / 2 * Math.PI / 180;
        // The anchor lies on a circle 5dp beyond radius, measured from the translated origin.
        double afterRadius = radius + UIUtils.dp2px(5);
        float startX = (float) (afterRadius * Math.cos(radian));
        float startY = (float) (afterRadius * Math.sin(radian));
        // When set, the anchor moves half of BOUND_LINE_LENGTH, 20px, left and up.
        if (isThisCount) {
            startX = startX - BOUND_LINE_LENGTH / 2;
            startY = startY - BOUND_LINE_LENGTH / 2;
        }
        paint.setTextSize(presentTextSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);

        // bounds.top is above the baseline and so negative, which makes textHeight negative. For a
        // 10px-tall label, y is lowered by 5px on the slice starting at 0°, and by (10 - 6) / 2 =
        // 2px on any other slice.
        float textHeight = bounds.top - bounds.bottom;
        // Anchors in the right half get left-aligned text starting 4dp further right, and the rest
        // get right-aligned text ending 4dp further left, so labels extend away from the ring.
        if (startX > 0) {
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(text, startX + 0 + UIUtils.dp2px(4), startY - ((textHeight + (startAngle == 0 ? 0 : marginAngle*2)) / 2), paint);
        } else {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(text, startX - 0 - UIUtils.dp2px(4), startY - ((textHeight + (startAngle == 0 ? 0 : marginAngle*2)) / 2), paint);
        }

    }
}
