/*
 * Frame layout that the user can drag around inside its parent or resize by its edges and corners;
 * a short, quick tap is delivered as a click. On touch down it records its bounds and picks a drag
 * mode from where the finger landed. Each move applies the finger delta to those bounds through
 * center, left, right, top or bottom, which clamp to the parent size and the minimum width and
 * height. The result is then written back as FrameLayout.LayoutParams size and margins, so the
 * parent is expected to be a FrameLayout. onLayout refreshes the parent size on every layout pass.
 */
package com.telvefen.user.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.telvefen.user.R;

/**
 * 说明: 拖动控件
 *
 */

public class DragLayout extends FrameLayout {

    //上下左右四个角的触摸敏感度
    private int touchAreaLength;
    //布局能缩放的最低宽度高度
    private int minWidth;
    private int minHeight;

    /**
     * Working bounds in parent coordinates: taken from the current position on touch down,
     * advanced by each drag step, then used to build the new layout params.
     */
    private int oriLeft;
    private int oriRight;
    private int oriTop;
    private int oriBottom;

    /**
     * lastX/lastY give the per-move delta; startX/startY keep the touch-down point for click
     * detection.
     */
    private int lastX, lastY;
    private int startX, startY;

    /**
     * Limits that the view is clamped to, refreshed in onLayout.
     */
    private int screenWidth;
    private int screenHeight;

    /**
     * The click listener is kept here instead of in View because onTouchEvent never calls super
     * and fires the listener itself.
     */
    private View.OnClickListener mOnClickListener;
    private long mTouchTime;


    public DragLayout(Context context) {
        super(context);
        init();
    }


    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public DragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        touchAreaLength = this.getResources().getDimensionPixelSize(R.dimen.dp30);
        minWidth = this.getResources().getDimensionPixelSize(R.dimen.dp120);
        minHeight = this.getResources().getDimensionPixelSize(R.dimen.dp150);

    }

    /**
     * The floor of two touch bands keeps the top and bottom bands from overlapping; with
     * touchAreaLength 30, a request of 40 becomes 60.
     */
    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
        if (minHeight < touchAreaLength * 2) {
            this.minHeight = touchAreaLength * 2;
        }
    }

    /**
     * The floor of three touch bands leaves a centre band at least one band wide between the left
     * and right bands, where a press moves the view; with touchAreaLength 30, a request of 50
     * becomes 90.
     */
    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
        if (minWidth < touchAreaLength * 3) {
            this.minWidth = touchAreaLength * 3;
        }
    }


    @Override
    public void setOnClickListener(View.OnClickListener l) {
        mOnClickListener = l;
    }

    /**
     * Drag modes chosen on touch down; move events are ignored while the mode is NONE.
     */
    public static final int LEFT_TOP = 17;
    public static final int RIGHT_TOP = 18;
    public static final int LEFT_BOTTOM = 19;
    public static final int RIGHT_BOTTOM = 20;
    public static final int TOP = 21;
    public static final int LEFT = 22;
    public static final int BOTTOM = 23;
    public static final int RIGHT = 24;
    public static final int CENTER = 25;
    public static final int NONE = 32;
    private int dragDirection = 0;


    /**
     * The parent's size sets the clamping limits. Without a ViewGroup parent, the limits fall back
     * to the screen width and to the screen height minus the dp200 dimension.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup rootView = (ViewGroup) parent;
            screenWidth = rootView.getWidth();
            screenHeight = rootView.getHeight();

        } else {
            screenWidth = ScreenUtils.getScreenWidth();
            screenHeight = ScreenUtils.getScreenHeight() - this.getResources().getDimensionPixelSize(R.dimen.dp200);
        }

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates drive the deltas, so they are not thrown off as the view
                // moves under the finger; the view-local getX/getY only choose the mode.
                mTouchTime = System.currentTimeMillis();
                oriLeft = getLeft();
                oriRight = getRight();
                oriTop = getTop();
                oriBottom = getBottom();
                lastY = (int) event.getRawY();
                lastX = (int) event.getRawX();
                startY = lastY;
                startX = lastX;
                dragDirection = getDirection((int) event.getX(), (int) event.getY());
                break;
            case MotionEvent.ACTION_UP:
                requestLayout();
                int endX = (int) event.getRawX();
                int endY = (int) event.getRawY();
                boolean isClick = false;
                // A release within 10 px of the press on both axes and under 200 ms after it
                // counts as a click: moving 4 px right and 3 px down in 150 ms fires the listener,
                // while a 12 px move does not.
                if (Math.abs(endX - startX) < 10 && Math.abs(endY - startY) < 10) {
                    isClick = true;
                }
                if (mOnClickListener != null && isClick && (System.currentTimeMillis() - mTouchTime) < 200) {
                    mOnClickListener.onClick(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == NONE) {
                    return false;
                }
                int tempX = (int) event.getRawX();
                int tempY = (int) event.getRawY();
                // The delta is measured from the previous move event, not from touch down, because
                // earlier moves have already advanced the bounds.
                int offSetX = tempX - lastX;
                int offSetY = tempY - lastY;
                lastX = tempX;
                lastY = tempY;
                switch (dragDirection) {
                    case CENTER:
                        center(offSetX, offSetY);
                        break;
                    case LEFT:
                        left(offSetX);
                        break;
                    case RIGHT:
                        right(offSetX);
                        break;
                    case TOP:
                        top(offSetY);
                        break;
                    case BOTTOM:
                        bottom(offSetY);
                        break;
                    case LEFT_TOP:
                        left(offSetX);
                        top(offSetY);
                        break;
                    case RIGHT_TOP:
                        right(offSetX);
                        top(offSetY);
                        break;
                    case LEFT_BOTTOM:
                        left(offSetX);
                        bottom(offSetY);
                        break;
                    case RIGHT_BOTTOM:
                        right(offSetX);
                        bottom(offSetY);
                        break;
                }
                // Size and position are rebuilt from the working bounds after every move; with
                // zero right and bottom margins, the left and top margins alone place the view.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(oriRight - oriLeft, oriBottom - oriTop);
                layoutParams.setMargins(oriLeft, oriTop, 0, 0);
                setLayoutParams(layoutParams);
                return true;
            default:
                return false;
        }
        return true;

    }

    /**
     * Shifts all four bounds together and, keeping the current size, pushes the box back inside
     * 0..screenWidth and 0..screenHeight. With a width of 300 and a screenWidth of 1080, a left of
     * 900 gives a right of 1200, so right becomes 1080 and left becomes 780.
     */
    private void center(int x, int y) {
        int left = oriLeft + x;
        int right = oriRight + x;
        int top = oriTop + y;
        int bottom = oriBottom + y;
        if (left < 0) {
            left = 0;
            right = left + getWidth();
        }
        if (right > screenWidth) {
            right = screenWidth;
            left = right - getWidth();
        }
        if (top < 0) {
            top = 0;
            bottom = top + getHeight();
        }
        if (bottom > screenHeight) {
            bottom = screenHeight;
            top = bottom - getHeight();
        }
        oriLeft = left;
        oriRight = right;
        oriTop = top;
        oriBottom = bottom;
    }

    /**
     * Moves only the left edge, stopping at 0, and never lets the width drop below minWidth. With
     * right 500 and minWidth 360, a left dragged to 200 becomes 140.
     */
    private void left(int x) {
        oriLeft += x;
        if (oriLeft < 0) {
            oriLeft = 0;
        }
        if (oriRight - oriLeft < minWidth) {
            oriLeft = oriRight - minWidth;
        }
    }

    /**
     * Mirror of left: the edge stops at screenWidth, but the minimum-width check runs last, so it
     * wins over the screen bound.
     */
    private void right(int x) {
        oriRight += x;
        if (oriRight > screenWidth) {
            oriRight = screenWidth;
        }
        if (oriRight - oriLeft < minWidth) {
            oriRight = oriLeft + minWidth;
        }
    }

    /**
     * Vertical counterpart of left, stopping at 0; the minHeight check runs last and takes
     * precedence.
     */
    private void top(int y) {
        oriTop += y;
        if (oriTop < 0) {
            oriTop = 0;
        }
        if (oriBottom - oriTop < minHeight) {
            oriTop = oriBottom - minHeight;
        }
    }

    /**
     * Vertical counterpart of right, stopping at screenHeight; the minHeight check runs last and
     * takes precedence.
     */
    private void bottom(int y) {
        oriBottom += y;
        if (oriBottom > screenHeight) {
            oriBottom = screenHeight;
        }
        if (oriBottom - oriTop < minHeight) {
            oriBottom = oriTop + minHeight;
        }
    }

    /**
     * x and y are view-local, and the bounds serve only to get the width and height, so right -
     * left - x is the distance to the right edge. Corners are tested before edges, so a touch
     * inside two bands resizes both edges; a touch outside all bands moves the view. With
     * touchAreaLength 90 and a width of 400, x = 350 lies 50 from the right edge and selects
     * RIGHT.
     */
    protected int getDirection(int x, int y) {
        int left = getLeft();
        int right = getRight();
        int bottom = getBottom();
        int top = getTop();

        //左上
        if (x < touchAreaLength && y < touchAreaLength) {
            return LEFT_TOP;
        }
        //左下
        if (x < touchAreaLength && bottom - top - y < touchAreaLength) {
            return LEFT_BOTTOM;
        }
        //右上
        if (right - left - x < touchAreaLength && y < touchAreaLength) {
            return RIGHT_TOP;
        }
        //右下
        if (right - left - x < touchAreaLength && bottom - top - y < touchAreaLength) {
            return RIGHT_BOTTOM;
        }
        //左边
        if (x < touchAreaLength) {
            return LEFT;
        }
        //上边
        if (y < touchAreaLength) {
            return TOP;
        }
        //右边
        if (right - left - x < touchAreaLength) {
            return RIGHT;
        }
        //下边
        if (bottom - top - y < touchAreaLength) {
            return BOTTOM;
        }
        //中间
        return CENTER;
    }

}
