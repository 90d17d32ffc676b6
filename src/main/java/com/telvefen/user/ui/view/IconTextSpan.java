/*
 * A ReplacementSpan that swaps its text range for a filled, rounded badge. By default the badge is
 * 19dp tall with 4dp corners and a 2dp gap after it, with white 12sp centred text on a background
 * colour resource. Width is fixed at construction and again after setmTextSize: one character gets
 * a square badge, and longer text gets its measured width plus 6dp per side. getSize reports width
 * plus the gap to the layout. draw centres the badge on the surrounding line's font metrics, then
 * centres the label inside it.
 */
package com.telvefen.user.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import com.telvefen.user.R;

//icon
public class IconTextSpan extends ReplacementSpan {

    private float mTextSize;
    private float mBgWidth;//背景宽度，使用时需 + 外边距mRightMargin
    private float mBgHeight;
    private float mRadius;
    private float mLeftMargin;
    private float mRightMargin;
    private Paint mBgPaint;
    private Paint mTextPaint;
    private Context mContext;
    private int mBgColorResId;
    private String mText;
    private int mTextColorResId;


    public IconTextSpan(Context context, int bgColorResId,
                        String text) {
        // Null or empty text returns before any setup, so every field stays at its default.
        // getSize then reports 0 and draw returns early.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        initDefaultValue(context, bgColorResId, text);

        // Must follow initDefaultValue, because the measurement reads mTextSize, mBgHeight and
        // mContext.
        mBgWidth = caculateBgWidth(text);
        initPaint();

    }

    private void initPaint() {
        mBgPaint = new Paint();
        mBgPaint.setColor(mContext.getResources().getColor(mBgColorResId));
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setAntiAlias(true);

        mTextPaint = new TextPaint();
        mTextPaint.setColor(mContext.getResources().getColor(mTextColorResId));
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    private void initDefaultValue(Context context, int bgColorResId, String text) {
        // Keeps the application context, so the span holds no Activity reference.
        mContext = context.getApplicationContext();
        mBgColorResId = bgColorResId;
        mText = text;

        // Badge height in pixels; at a density of 2.0, 19dp becomes 38px.
        mBgHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 19, mContext.getResources().getDisplayMetrics());

        mRightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, mContext.getResources().getDisplayMetrics());

        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics());

        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, mContext.getResources().getDisplayMetrics());

        mTextColorResId = R.color.white;
    }

    /**
     * Read on every draw, so a new colour shows at the next draw without re-measuring.
     */
    public void setmTextColorResId(int textColorResId) {
        mTextColorResId = textColorResId;
    }

    /**
     * Takes sp and converts to pixels, then re-measures the width with the new size.
     */
    public void setmTextSize(float textSize) {
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, mContext.getResources().getDisplayMetrics());
        mBgWidth = caculateBgWidth(mText);
    }

    private float caculateBgWidth(String text) {

        // Example at density 3.0: text bounds 60px wide plus 18px padding per side gives 96px. A
        // single character gives a square badge as wide as mBgHeight.
        if (text.length() > 1) {
            Rect bounds = new Rect();
            Paint textPaint = new Paint();
            textPaint.setTextSize(mTextSize);
            textPaint.getTextBounds(text, 0, text.length(), bounds);
            float paddingLeftRight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, mContext.getResources().getDisplayMetrics());
            return bounds.width() + 2 * paddingLeftRight;
        } else {
            return mBgHeight;
        }

    }

    public void setRightMarginDpValue(int RightMargin) {
        mRightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, RightMargin, mContext.getResources().getDisplayMetrics());
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {

        // The right margin is added only to the reported size; the badge itself covers mBgWidth,
        // so the margin shows as a gap after it.
        return (int) (mBgWidth + mRightMargin);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        //HERE WE DRAW BACKGROUND WITH TEXT!!!
        // A span made with an empty label has nothing to draw.
        if (mText == null) return;

        Paint bgPaint = new Paint();// 背景画笔
        bgPaint.setColor(mContext.getResources().getColor(mBgColorResId));
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);


        Paint.FontMetrics fm = paint.getFontMetrics();
        //Let`s calculate text height
        float textHeight = (fm.descent - fm.ascent);
        //Here we recalculate `y` value to have vertical align of background
        float bgY = y + ((textHeight - mBgHeight) / 2) + fm.ascent;

        RectF rect = new RectF(x, bgY, x + mBgWidth, bgY + mBgHeight);
        canvas.drawRoundRect(rect, mRadius, mRadius, bgPaint);

        TextPaint textPaint = new TextPaint();
        textPaint.setColor(mContext.getResources().getColor(mTextColorResId));
        textPaint.setTextSize(mTextSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        Paint.FontMetrics bgFm = textPaint.getFontMetrics();
        float labelHeight = bgFm.bottom - bgFm.top;


        // Centre alignment puts x at the badge's midpoint. The baseline is placed so the label's
        // top-to-bottom box is centred in the badge. Example: badge 57px, top −33, bottom 9 gives
        // label height 42 and baseline bgY + 7.5 + 33 = bgY + 40.5.
        canvas.drawText(mText, x + mBgWidth / 2, bgY + ((mBgHeight - labelHeight) / 2) - bgFm.top, textPaint);
    }
}
