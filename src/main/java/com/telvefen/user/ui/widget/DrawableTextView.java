package com.telvefen.user.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.telvefen.user.R;

/**
 * Text view whose compound drawables can be sized from XML with the same leftWidth, leftHeight
 * and similar attributes as DrawableRadioButton. Without them the drawables keep the size they
 * were given.
 */
public class DrawableTextView extends AppCompatTextView {

    private int mLeftWidth;
    private int mLeftHeight;
    private int mTopWidth;
    private int mTopHeight;
    private int mRightWidth;
    private int mRightHeight;
    private int mBottomWidth;
    private int mBottomHeight;

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The attributes are the ones declared for DrawableRadioButton; attrs are global, so a
        // layout writes them the same way on either view.
        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.DrawableRadioButton);
        mLeftWidth = tArray.getDimensionPixelOffset(R.styleable.DrawableRadioButton_leftWidth, 0);
        mLeftHeight = tArray.getDimensionPixelOffset(R.styleable.DrawableRadioButton_leftHeight, 0);
        mTopWidth = tArray.getDimensionPixelOffset(R.styleable.DrawableRadioButton_topWidth, 0);
        mTopHeight = tArray.getDimensionPixelOffset(R.styleable.DrawableRadioButton_topHeight, 0);
        mRightWidth = tArray.getDimensionPixelOffset(R.styleable.DrawableRadioButton_rightWidth, 0);
        mRightHeight = tArray.getDimensionPixelOffset(R.styleable.DrawableRadioButton_rightHeight, 0);
        mBottomWidth = tArray.getDimensionPixelOffset(R.styleable.DrawableRadioButton_bottomWidth, 0);
        mBottomHeight = tArray.getDimensionPixelOffset(R.styleable.DrawableRadioButton_bottomHeight, 0);
        tArray.recycle();
        // super() has already applied the drawables written in XML, so those are the ones resized.
        Drawable[] drawables = getCompoundDrawables();
        setDrawableBounds(drawables[0], mLeftWidth, mLeftHeight);
        setDrawableBounds(drawables[1], mTopWidth, mTopHeight);
        setDrawableBounds(drawables[2], mRightWidth, mRightHeight);
        setDrawableBounds(drawables[3], mBottomWidth, mBottomHeight);
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    /**
     * Leaves the drawable as it is when neither size is set; when one is 0 it follows from the
     * other and the drawable's own aspect ratio.
     */
    private void setDrawableBounds(Drawable dw, int width, int height) {
        if (dw == null || (width == 0 && height == 0)) {
            return;
        }
        double wh = (double) dw.getIntrinsicHeight() / (double) dw.getIntrinsicWidth();
        Rect rect = new Rect(0, 0, width, height);
        if (rect.right == 0) {
            rect.right = (int) (rect.bottom / wh);
        }
        if (rect.bottom == 0) {
            rect.bottom = (int) (rect.right * wh);
        }
        dw.setBounds(rect);
    }
}
