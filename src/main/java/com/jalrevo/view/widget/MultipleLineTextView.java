/*
 * Draws its text itself instead of through TextView. autoSplit breaks the string into at most two
 * lines that fit the view width, ending the second with an ellipsis when text remains. onDraw
 * paints each line at x 0, one line height below the previous one. Because super.onDraw is never
 * called, TextView's own layout, gravity and padding do not shape the drawn text.
 */
package com.jalrevo.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.jalrevo.util.StringUtils;

/**
 * 多行文本输出
 */

public class MultipleLineTextView extends AppCompatTextView {

    public MultipleLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 获取画笔
        TextPaint paint = getPaint();
        // 设置画笔颜色为TextView的字体颜色
        paint.setColor(getCurrentTextColor());
        // 测量文字,两个较为重要的参数：descent-ascent，文字的高度；leading,文字间距，ascent 为负值
        Paint.FontMetrics fm = paint.getFontMetrics();

        //要显示的字符串
        String text = getText().toString();
        // 按控件宽度分割文字，转为字符串数组
        String[] str_content = autoSplit(text, paint, getWidth());
        float text_x = 0;
        // 首行文本显示高度
        float text_y = fm.descent - fm.ascent;
        // 逐行绘制
        for (String temp_str : str_content) {
            // autoSplit may return more slots than it filled. Drawing stops at the first entry
            // StringUtils.isBlank reports as blank, so at most two lines appear.
            if (StringUtils.isBlank(temp_str)) {
                break;
            }
            canvas.drawText(temp_str, text_x, text_y, paint);
            // 增加文字高度 和 间距
            text_y += (fm.descent - fm.ascent + fm.leading);
        }
    }

    /**
     * 文字分隔方法，最多分出两行，第二行超出时以省略号结尾
     *
     * @param content 待分隔的文本
     * @param p       画笔
     * @param width   分割后每段文字宽度
     * @return 分割后的文本数组
     */
    private String[] autoSplit(String content, Paint p, float width) {
        int length = content.length();

        float textWidth = p.measureText(content);

        // 文本宽度小于等于控件宽度，直接显示
        if (textWidth <= width) {
            return new String[]{content};
        }

        // 计算行数，保证每行可以填充满控件宽度
        int lines = (int) Math.ceil(textWidth / width);

        String[] lineTexts = new String[lines];

        int start = 0;
        int count = 1;
        int i = 0;

        // count is the exclusive end of the current run and grows by one character per pass. Once
        // the run overflows, count steps back one character, that run becomes a line, and the next
        // run starts there.
        while (start < length) {
            if (p.measureText(content, start, count) > width) {
                // A third overflow stops the splitting and leaves start short of length, which
                // triggers the ellipsis check below.
                if (i >= 2) {
                    break;
                }
                count--;
                lineTexts[i] = (String) content.subSequence(start, count);
                start = count;
                i++;
            }
            // The final run, which fits the width, becomes a line only if fewer than two lines
            // were emitted.
            if (count == length) {
                if (i < 2) {
                    lineTexts[i] = (String) content.subSequence(start, count);
                }
                break;
            }
            count++;
        }
        if (lines >= 2 && i >= 2 && start < length) {
            String secondLineText = lineTexts[1];
            // Only one character is dropped before "..." is appended. A second line that fills the
            // width therefore loses just its last character.
            if (p.measureText(secondLineText) > (width - p.measureText("..."))) {
                lineTexts[1] = secondLineText.substring(0, secondLineText.length() - 1) + "...";
            }
        }
        return lineTexts;
    }

}
