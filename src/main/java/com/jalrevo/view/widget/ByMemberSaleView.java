/*
 * Draws a seven-slot chart with a bar for each slot's amount on a left axis and a line with ringed
 * dots for each slot's count on a right axis, under a title and legend. refresh groups the
 * caller's beans by date into slots and fills amtList, timesList and the x labels in valueX.
 * update then derives the axis maxima, builds five labels for each y axis and calls invalidate.
 * onDraw draws the title first, which also sets circleRadius, and then the axes and chart from
 * those lists, which stay blank until refresh has filled them.
 */
package com.jalrevo.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.jalrevo.R;
import com.jalrevo.bean.VipSaleDetailBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * description: 消费折线图
 */
public class ByMemberSaleView extends View {


    private int maxWidth, maxHeight;  // 宽高
    private int titleHeight = UIUtils.dp2px(15);  // 标题高度

    private static final float MARGIN_X = 20;
    private static final float RECT_RADIUS = 5;
    private static final int TEXT_SIZE = 25;  // 文字大小

    private static final int V_BASE = 7;  // 控件高7等分 --5Y  6X
    private static final int H_BASE = 8;  // 宽度8等分   --8X

    private static final int MIN_TIMES = 4;  // 最小高度消费次数
    private static final int MIN_AMT = 10;   // 最小的消费金额

    private Paint timePaint, bigTimePaint, amtPaint, defaultPaint, backgroundPaint, timesCirclePaint; // 画笔：时间-点 粗点-次数点  amt-消费金额 default-默认色
    /**
     * drawTitle overwrites this on every draw with half the text ascent, before drawLocationTable
     * reads it for the dots and rings.
     */
    private float circleRadius = 10;  // 线和点数字之间的半径

    /**
     * Per-slot amount and count totals as whole-number strings, plus the x-axis date labels;
     * drawLocationTable reads seven entries of each by index.
     */
    private List<String> amtList, timesList, valueX;
    private List<String> amtY, timesY; // y坐标值


    /**
     * The values that map to the top plot line at row 2; a value of 0 maps to row 6.
     */
    private float maxAmtY = 0, maxTimesY = 0;

    public ByMemberSaleView(Context context) {
        this(context, null);
    }

    public ByMemberSaleView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ByMemberSaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();  // 初始化画笔
    }

    private void initPaint() {
        timePaint = new Paint();
        timePaint.setAntiAlias(true);  // 抗锯齿
        timePaint.setColor(UIUtils.getColor(R.color.color_FF9666));

        bigTimePaint = new Paint();
        bigTimePaint.setAntiAlias(true);  // 抗锯齿
        bigTimePaint.setStrokeWidth(12);  // 设置线宽
        bigTimePaint.setColor(UIUtils.getColor(R.color.color_FF9666));

        amtPaint = new Paint();
        amtPaint.setAntiAlias(true);  // 抗锯齿
        amtPaint.setColor(UIUtils.getColor(R.color.color_007B80));

        defaultPaint = new Paint();
        defaultPaint.setAntiAlias(true);  // 抗锯齿

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);  // 抗锯齿
        backgroundPaint.setColor(UIUtils.getColor(R.color.color_FAFAFA));

        timesCirclePaint = new Paint();
        timesCirclePaint.setAntiAlias(true);  // 抗锯齿
        timesCirclePaint.setColor(UIUtils.getColor(R.color.white));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (timePaint == null) return;

        maxWidth = getWidth();
        maxHeight = getHeight();
        long start = System.currentTimeMillis();
        LogUtils.e("开始绘制");
        drawTitle(canvas);  // 绘制标题
        drawTable(canvas);
        LogUtils.e("绘制结束 耗时 --- >>>  " + (System.currentTimeMillis() - start));
    }

    private void drawTitle(Canvas canvas) {
        float margin = maxWidth / 3f * 2;  // 获取消费金额起始位置
        defaultPaint.setTextSize(TEXT_SIZE);
        timePaint.setTextSize(TEXT_SIZE);
        amtPaint.setTextSize(TEXT_SIZE);
        canvas.drawText("消费折线图", MARGIN_X, titleHeight, defaultPaint);  // 绘制标题

        Paint.FontMetrics fontMetrics = timePaint.getFontMetrics();
        // 绘制金额方块
        float textHeight = -fontMetrics.ascent;
        // The square's side and the circle's diameter both equal the ascent, so the legend marks
        // match the text height.
        circleRadius = textHeight / 2;  // 圆点半径

        canvas.drawRoundRect(margin, titleHeight - textHeight + fontMetrics.descent / 2, margin + textHeight, titleHeight + fontMetrics.descent / 2, RECT_RADIUS, RECT_RADIUS, amtPaint);
        canvas.drawText("消费金额", margin + textHeight + textHeight / 3, titleHeight, amtPaint);

        // 绘制消费次数圆点
        canvas.drawText("消费次数", margin + maxWidth / 6f + circleRadius * 2 + circleRadius, titleHeight, timePaint);
        canvas.drawCircle(margin + maxWidth / 6f + circleRadius, titleHeight - circleRadius + fontMetrics.descent / 2, circleRadius, timePaint);


    }


    private void drawTable(Canvas canvas) {
        // The height is split into 7 rows and the width into 8 columns. Rows 2 to 6 hold the plot,
        // the x labels sit half a row below row 6, column 0 holds the amount labels and the space
        // past column 7 holds the count labels.
        int xWidth = (maxHeight) / 7;  // y轴距离
        int xYWidth = (maxWidth) / 8;  // x轴距离

        drawLocationXY(canvas, xWidth, xYWidth);
        drawLocationTable(canvas, xWidth, xYWidth);

    }

    /*
    绘制左右两侧的y轴刻度（金额和次数）
     */
    private void drawLocationXY(Canvas canvas, int xWidth, int xYWidth) {

        // Both axes need exactly five labels, which update builds, so nothing is drawn here before
        // the first refresh.
        if (amtY == null || amtY.size() != 5) return;
        if (timesY == null || timesY.size() != 5) return;

        for (int index = 0; index < 5; index++) {
            Rect rect = new Rect();
            defaultPaint.getTextBounds(amtY.get(index), 0, amtY.get(index).length(), rect);
            // Centres the label within the first three quarters of the column, taking left plus
            // right of the text bounds as its width. For example, a column of 80 and text 20 wide
            // gives (60 - 20) / 2 = 20.
            int distance = (xYWidth - xYWidth / 4) - (rect.left + rect.right);
            distance = distance / 2;  // 右边距偏移量取一半显示
            canvas.drawText(amtY.get(index), distance, (index + 2) * xWidth, defaultPaint);  // 金额
            Rect rect2 = new Rect();
            defaultPaint.getTextBounds(timesY.get(index), 0, timesY.get(index).length(), rect2);
            distance = (xYWidth - xYWidth / 4) - (rect2.left + rect2.right);
            distance = distance / 2;  // 右边距偏移量取一半显示
            float offSet = xYWidth * 7 + xYWidth / 4f;  // 一半距边距
            canvas.drawText(timesY.get(index), offSet + distance, (index + 2) * xWidth, defaultPaint);  // 次数
        }
    }

    // 绘制表格
    private void drawLocationTable(Canvas canvas, int startY, int startX) {
        // Exactly seven x labels are needed, which a refresh over 7, 15 or 30 days produces.
        if (valueX == null || valueX.size() != 7) return;  // x标尺判断
        for (int i = 1; i < 8; i++) {
            String value = valueX.get(i - 1);

            float widthX = startX * i;
            float widthY = startY * 6;
            canvas.drawText(value, widthX - startX / 5f, widthY + startY / 2f, defaultPaint);  // 绘制x轴值  进一位减5  下移一般位置显示
            // 绘制覆盖的线
            canvas.drawRect(widthX - startX / 4f, startY, widthX + startX / 4f, widthY, backgroundPaint);
        }

        // 绘制坐标轴点--分界点--从左到右
        for (int index = 1; index < 8; index++) {
            // 绘制圆点 先绘制折线 再绘制圆点覆盖交接点
            float currentY = (startY * 4 - (Integer.parseInt(timesList.get(index - 1)) * 4 / maxTimesY * startY)) + startY * 2;  // 点y轴位置
            if (index < 7) {
                // A count maps to 6 rows minus (count / maxTimesY) of 4 rows, so 0 sits on row 6
                // and maxTimesY on row 2. For example, with a row height of 100, maxTimesY 8 and
                // count 4, y is 600 - 200 = 400.
                float nextY = (startY * 4 - (Integer.parseInt(timesList.get(index)) * 4 / maxTimesY * startY)) + startY * 2;  // 下个位置点y轴位置
                int start = index * startX;
                int end = (index + 1) * startX;
                LogUtils.e("start --- >>> " + start + "  end --- >>> " + end);
                // The segment from slot index to index + 1 is drawn before the dots at both of its
                // ends, so the dots and rings drawn later cover the joins.
                canvas.drawLine(start, currentY, end, nextY, bigTimePaint);  // 绘制线
            }

            canvas.drawCircle(index * startX, currentY, circleRadius / 2, timePaint);  // 绘制圆点
            // 绘制金额圆圈覆盖
            timesCirclePaint.setStyle(Paint.Style.STROKE);  // 设置空心
            // A stroke as wide as circleRadius on a circle of that radius paints a ring from half
            // to one and a half radii, which covers the line ends around the solid dot.
            timesCirclePaint.setStrokeWidth(circleRadius);  // 设置描边大小

            canvas.drawCircle(index * startX, currentY, circleRadius, timesCirclePaint);  // 绘制圈圈

        }
        // 绘制消费金额
        for (int index = 1; index < 8; index++) {

            float yMax = startY * 4;  // y轴最大高度
            float currentX = startX / 4f;
            // Bars are scaled against maxAmtY, which is at least twice the largest amount, so no
            // bar rises above row 4. For example, with a row height of 100 and a largest amount of
            // 500, maxAmtY is 1000 and a bar of 500 is 200 high, with its top at 200 + 400 - 200 =
            // 400.
            float currentY = Integer.parseInt(amtList.get(index - 1)) * 4 / maxAmtY * startY;  // 获取当前y轴需要的大小
            float left = index * startX - currentX;  // 左边的x轴左边
            float right = index * startX + currentX;  // 右边的x轴坐标
            canvas.drawRect(left, startY * 2 + (yMax - currentY), right, startY * 6, amtPaint);
        }

    }

    /*
    添加数据和更新数据的外部接口
    day 需要统计的天数
     */
    public void refresh(List<VipSaleDetailBean> list, int day, String startTime) {
        if (amtList == null) { // 初始化
            amtList = new ArrayList<>();
        }
        amtList.clear();
        if (timesList == null) {
            timesList = new ArrayList<>();
        }
        timesList.clear();

        if (valueX == null) {
            valueX = new ArrayList<>();
        }
        valueX.clear();

        List<String> wholeDateList = getWholeDateList(day, startTime);  // 获取完整的日期
        int beforeMaxTimes = 0;  // 之前的最大有效次数--去除最后一个无效
        double beforeMaxAmt = 0;  // 之前的最大有效金额
        int currentTimes = 0;  // 当前次数
        double amt = 0; //当前的金额
        int currentDay = 0;  //当前的天数
        int step = 1;
        int timesIndex = 0;

        // Days are summed into buckets of step days so that 7, 15 and 30 days each give seven
        // slots. For 15 days the slots end on days 2, 4 … 14, and for 30 days on days 4, 8 … 28.
        if (day == 15) {
            step = 2;
        } else if (day == 30) {
            step = 4;
        }

        for (int index = 0; index < wholeDateList.size(); index++) {
            currentDay++;
            for (Iterator<VipSaleDetailBean> iterator = list.iterator(); iterator.hasNext(); ) {
                VipSaleDetailBean bean = iterator.next();
                if (!wholeDateList.get(index).equals(bean.getWdate())) continue;  // 时间不同
                amt += bean.getRramt();
                currentTimes += bean.getBillnum();  // 次数统计
                // Only the first bean matching each date is counted, and it is removed from the
                // caller's list, so the beans left over are those not yet matched.
                iterator.remove();  // 移除项
                break;
            }

            if (currentDay != step) continue;  // 累加金额和次数

            valueX.add(StringUtils.getDate(wholeDateList.get(index)));

            // At the seventh slot, every bean still in the list is added to it whatever its date,
            // which folds in days past the last full bucket such as day 15 or days 29 and 30.
            if (timesIndex == 6 && list.size() > 0) {  // 补齐值
                for (Iterator<VipSaleDetailBean> iterator = list.iterator(); iterator.hasNext(); ) {
                    VipSaleDetailBean bean = iterator.next();
                    amt += bean.getRramt();
                    currentTimes += bean.getBillnum();  // 次数统计
                }
                beforeMaxAmt = Math.max(beforeMaxAmt, amt);
                beforeMaxTimes = Math.max(beforeMaxTimes, currentTimes);
                amtList.add((int) amt + "");
                timesList.add(currentTimes + "");

                update(wholeDateList, beforeMaxAmt, beforeMaxTimes);
                return;
            }
            beforeMaxAmt = Math.max(beforeMaxAmt, amt);
            beforeMaxTimes = Math.max(beforeMaxTimes, currentTimes);
            amtList.add((int) amt + "");
            timesList.add(currentTimes + "");

            timesIndex++;
            currentDay = 0;
            amt = 0;
            currentTimes = 0;
        }

        update(wholeDateList, beforeMaxAmt, beforeMaxTimes);
    }


    private void update(List<String> wholeDateList, double beforeMaxAmt, int beforeMaxTimes) {
        // 更新时间最大值
        valueX.remove(valueX.size() - 1);
        // The last x label is replaced by the final date of the range, so for 15 or 30 days it
        // shows that last day rather than the end of the last bucket.
        valueX.add(StringUtils.getDate(wholeDateList.get(wholeDateList.size() - 1)));
        // 更新值
        maxAmtY = Math.max(MIN_AMT, (int) (beforeMaxAmt * 2));
        maxTimesY = Math.max(MIN_TIMES, beforeMaxTimes);

        initXY();
        updateY(amtY, maxAmtY);
        updateY(timesY, maxTimesY);
        invalidate();
    }

    // 获取完整的时间日期
    private List<String> getWholeDateList(int maxData, String beginDate) {
        List<String> list = new ArrayList<>();
        list.add(beginDate);
        // The characters from index 8 of the current date are parsed as an int and passed with
        // that date to TimeUtils.getNextDay, whose result becomes the next entry; a maxData below
        // 2 yields only beginDate.
        for (int index = 1; index < maxData; index++) {
            String day = beginDate.substring(8);
            beginDate = TimeUtils.getNextDay(Integer.parseInt(day), beginDate);
            list.add(beginDate);
        }
        return list;
    }


    private void initXY() {
        if (amtY == null) {
            amtY = new ArrayList<>();
        }
        amtY.clear();
        if (timesY == null) {
            timesY = new ArrayList<>();
        }
        timesY.clear();
    }

    private void updateY(List<String> value, float averageValueY) {
        value.add((int) averageValueY + "");
        for (int index = 3; index > 0; index--) {
            // Labels run from the maximum down through three, two and one quarter, each truncated
            // to an int, then 0. For example, maxTimesY 6 gives 6, 4, 3, 1, 0.
            value.add((int) (averageValueY / 4 * index) + "");
        }
        value.add("0");
    }
}
