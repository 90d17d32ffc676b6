/*
 * Stand-in for the zzhoujay RichText library (not served): renders HTML into a TextView with
 * android.text.Html, loads <img> pictures with Glide (scaled to the TextView's width) and reports
 * taps on them through OnImageClickListener. from() returns the RichText itself as the builder.
 */
package com.zzhoujay.richtext;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RichText {

    private final String source;

    private OnImageClickListener onImageClickListener;

    private RichText(String source) {
        this.source = source;
    }

    /**
     * @param source HTML text; null renders as empty
     */
    public static RichText from(String source) {
        return new RichText(source);
    }

    public RichText imageClick(OnImageClickListener listener) {
        onImageClickListener = listener;
        return this;
    }

    /**
     * Renders the text into textView.
     */
    @SuppressWarnings("deprecation")
    public void into(TextView textView) {
        Spanned html = Html.fromHtml(source == null ? "" : source, new UrlImageGetter(textView), null);
        SpannableStringBuilder text = new SpannableStringBuilder(html);
        if (onImageClickListener != null) {
            ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
            Arrays.sort(images, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
            List<String> imageUrls = new ArrayList<>();
            for (ImageSpan image : images) imageUrls.add(image.getSource());
            for (int i = 0; i < images.length; i++) {
                text.setSpan(new ImageClickSpan(imageUrls, i), text.getSpanStart(images[i]),
                        text.getSpanEnd(images[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (images.length > 0) textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(text);
    }

    /** Reports a tap on the image at index. */
    private class ImageClickSpan extends ClickableSpan {

        private final List<String> imageUrls;

        private final int index;

        ImageClickSpan(List<String> imageUrls, int index) {
            this.imageUrls = imageUrls;
            this.index = index;
        }

        @Override
        public void onClick(@NonNull View widget) {
            onImageClickListener.imageClicked(imageUrls, index);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // no link colour or underline on images
        }

    }

    /** Gives each <img> an empty drawable that Glide fills once the picture arrives. */
    private static class UrlImageGetter implements Html.ImageGetter {

        private final TextView textView;

        UrlImageGetter(TextView textView) {
            this.textView = textView;
        }

        @Override
        public Drawable getDrawable(String source) {
            UrlDrawable drawable = new UrlDrawable();
            Glide.with(textView).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                    if (width <= 0) width = resource.getWidth();
                    int height = resource.getHeight() * width / Math.max(1, resource.getWidth());
                    drawable.picture = new BitmapDrawable(textView.getResources(), resource);
                    drawable.picture.setBounds(0, 0, width, height);
                    drawable.setBounds(0, 0, width, height);
                    // Setting the same text again lays it out with the picture's new size.
                    textView.setText(textView.getText());
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    drawable.picture = null;
                    textView.invalidate();
                }
            });
            return drawable;
        }

    }

    /** Draws the loaded picture, or nothing before it arrives. */
    private static class UrlDrawable extends Drawable {

        private Drawable picture;

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (picture != null) picture.draw(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

    }

}
