/*
 * Glide bitmap transformation that center-crops the loaded image to the aspect ratio of the
 * requested size and draws it with rounded corners, any of which can be left square. The
 * constructor converts the radius from dp and rounds all four corners; setNeedCorner changes which
 * corners stay rounded and affects later transform calls. transform shades a pooled bitmap with
 * the source, paints a rounded rectangle, then patches square corners back over it.
 */
package com.telvefen.user.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class GlideRoundTransform implements Transformation<Bitmap> {

    private BitmapPool mBitmapPool;
    private float radius;//圆角半径
    private boolean isLeftTop;//左上角 圆角
    private boolean isRightTop;//右上角 圆角
    private boolean isLeftBottom;//左下角 圆角
    private boolean isRightBottom;//右下角 圆角


    public GlideRoundTransform(Context context, float dp) {
        mBitmapPool = Glide.get(context).getBitmapPool();
        // Converts dp to pixels with the system display density rather than the passed context's
        // resources; for example 8dp at density 3 gives 24px.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;

        this.isLeftTop = true;
        this.isRightTop = true;
        this.isLeftBottom = true;
        this.isRightBottom = true;
    }


    /**
     * 设置是否需要圆角
     *
     * @param leftTop     左上角
     * @param rightTop    右上角
     * @param leftBottom  左下角
     * @param rightBottom 右下角
     */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.isLeftTop = leftTop;
        this.isRightTop = rightTop;
        this.isLeftBottom = leftBottom;
        this.isRightBottom = rightBottom;
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int width;
        int height;
        // Landscape target: keep the full source width and take the height matching the target
        // ratio, or keep full height if that height is too tall. E.g. source 1000x800, target
        // 300x200: height = 1000 * (200 / 300) = 666, which fits, so the crop is 1000x666.
        if (outWidth > outHeight){
            float heightF = (float) outHeight;
            float widthF = (float) outWidth;
            width = source.getWidth();
            height = (int) (source.getWidth() * (heightF / widthF));
            if (height > source.getHeight()) {
                height = source.getHeight();
                width = (int) (source.getHeight() * (widthF / heightF));
            }
        } else if (outWidth < outHeight){
            float widthF = (float) outWidth;
            float heightF = (float) outHeight;
            height = source.getHeight();
            width = (int) (source.getHeight() * (widthF / heightF));
            if (width > source.getWidth()) {
                width = source.getWidth();
                height = (int) (source.getWidth() * (heightF / widthF));
            }
        } else {
            // Square targets use the shorter source side for both sides.
            width = Math.min(source.getWidth(), source.getHeight());
            height = width;
        }

        // The radius is meant for the target size but drawing happens at crop size, so it is
        // scaled by crop height over target height; in the example 666 / 200 = 3.33, turning 24px
        // into about 80px.
        float scale = ((float) height / outHeight);
        float radius = this.radius * scale;

        Bitmap bitmap = mBitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }


        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();

        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Offsets that center the crop inside the source; shifting the shader by them draws the
        // middle of the image. In the example dx = 0 and dy = (800 - 666) / 2 = 67.
        int dx = (source.getWidth() - width) / 2;
        int dy = (source.getHeight() - height) / 2;
        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }

        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rect = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);

        // Each corner that should stay square gets a radius-sized square painted with the same
        // shader, filling in the curve cut by drawRoundRect.
        if (!isLeftTop) {
            canvas.drawRect(0f, 0f, radius, radius, paint);
        }

        if (!isRightTop) {
            canvas.drawRect(canvas.getWidth() - radius, 0f, canvas.getWidth(), radius, paint);
        }

        if (!isLeftBottom) {
            canvas.drawRect(0f, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }

        if (!isRightBottom) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }

        // Wrapping with the pool lets Glide return the bitmap to the pool when the resource is
        // released.
        return BitmapResource.obtain(bitmap, mBitmapPool);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
