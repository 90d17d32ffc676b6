/*
 * Radio button whose four compound drawables can each be given an explicit pixel size through
 * custom XML attributes. On construction it reads the eight sizes and applies them to the
 * drawables already set from XML. A size of 0, the default, keeps the intrinsic size when both
 * sides are 0; if only one side is 0, that side is derived from the other through the drawable's
 * aspect ratio. Drawables set later from code are not resized by this class.
 */
package com.telvefen.user.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.telvefen.user.R;

public class DrawableRadioButton extends AppCompatRadioButton {

    private int mLeftWidth;
    private int mLeftHeight;
    private int mTopWidth;
    private int mTopHeight;
    private int mRightWidth;
    private int mRightHeight;
    private int mBottomWidth;
    private int mBottomHeight;

    public DrawableRadioButton(Context context) {
        this(context, null);
    }

    public DrawableRadioButton(Context context, AttributeSet attrs) {
        // radioButtonStyle is the default style attribute, so the button keeps the theme's radio
        // styling.
        this(context, attrs, R.attr.radioButtonStyle);
    }

    public DrawableRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.DrawableRadioButton);
        // getDimensionPixelOffset truncates to whole pixels, and absent attributes read as 0.
        mLeftWidth = tArray.getDimensionPixelOffset(R.styleable.DrawableRadioButton_leftWidth, 0);
        mLeftHeight = tArray.getDimensionPixelOffset(R.styleable.DrawableRadioButton_leftHeight, 0);
        mTopWidth = tArray.getDimensionPixelOffset(R.styleable.DrawableRadioButton_topWidth, 0);
        mTopHeight = tArray.getDimensionPixelOffset(R.styleable.DrawableRadioButton_topHeight, 0);
        mRightWidth = tArray.getDimensionPixelOffset(R.styleable.DrawableRadioButton_rightWidth, 0);
        mRightHeight = tArray.getDimensionPixelOffset(R.styleable.DrawableRadioButton_rightHeight, 0);
        mBottomWidth = tArray.getDimensionPixelOffset(R.styleable.DrawableRadioButton_bottomWidth, 0);
        mBottomHeight = tArray.getDimensionPixelOffset(R.styleable.DrawableRadioButton_bottomHeight, 0);
        tArray.recycle();
        setDrawablesSize();
    }

    private void setDrawablesSize() {
        // The array holds left, top, right and bottom in that order; null entries are skipped by
        // setDrawableBounds.
        Drawable[] drawables = getCompoundDrawables();
        for (int i = 0; i < drawables.length; i++) {
            switch (i) {
                case 0:
                    setDrawableBounds(drawables[0], mLeftWidth, mLeftHeight);
                    break;
                case 1:
                    setDrawableBounds(drawables[1], mTopWidth, mTopHeight);
                    break;
                case 2:
                    setDrawableBounds(drawables[2], mRightWidth, mRightHeight);
                    break;
                case 3:
                    setDrawableBounds(drawables[3], mBottomWidth, mBottomHeight);
                    break;
            }
        }
        // setCompoundDrawables uses each drawable's current bounds, not its intrinsic size, which
        // is why the bounds are set first.
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    private void setDrawableBounds(Drawable dw, int width, int height) {
        if (dw != null) {
            // The ratio is intrinsic height over width, so a drawable 48 wide and 24 high gives
            // 0.5.
            double wh = ((double) dw.getIntrinsicHeight() / (double) dw.getIntrinsicWidth());
            dw.setBounds(0, 0, width, height);
            // The rect is edited and then passed back through setBounds, so the change takes
            // effect whether or not it is the drawable's own object.
            Rect rect = dw.getBounds();
            // When both sizes are 0 the drawable keeps its intrinsic size; when one is 0 it is
            // derived from the other, for example a width of 40 with ratio 0.5 gives a height of 20.
            if (rect.right == 0 && rect.bottom == 0) {
                dw.setBounds(0, 0, dw.getIntrinsicWidth(), dw.getIntrinsicHeight());
            } else {
                if (rect.right == 0) {
                    // The width is derived from the height: a height of 30 with ratio 0.5 gives a
                    // width of 60.
                    rect.right = (int) ((double) rect.bottom / wh);
                    dw.setBounds(rect);
                }
                if (rect.bottom == 0) {
                    rect.bottom = (int) ((double) rect.right * wh);
                    dw.setBounds(rect);
                }
            }
        }
    }
}
