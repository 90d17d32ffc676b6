/*
 * Stand-in for the BigImageViewPager library (not served): ImagePreview opens a full-screen dialog
 * showing the chosen image, loaded with Glide; a tap closes it. There is no paging and no download
 * button.
 */
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImagePreview {

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;

    private List<String> imageList = new ArrayList<>();

    private int index;

    private ImagePreview() {
    }

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    /**
     * @param context an Activity; it is let go once start() has shown the preview
     */
    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList = imageList == null ? new ArrayList<>() : imageList;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    /**
     * Accepted for the caller; the preview has no download button either way.
     */
    public ImagePreview setShowDownButton(boolean showDownButton) {
        return this;
    }

    /**
     * Shows image index of the list (clamped to the list); an empty list shows nothing.
     */
    public void start() {
        if (context == null) throw new IllegalStateException("ImagePreview: setContext() was not called");
        if (imageList.isEmpty()) return;
        int position = Math.max(0, Math.min(index, imageList.size() - 1));
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView);
        Glide.with(context).load(imageList.get(position)).into(imageView);
        dialog.show();
        context = null;
    }

}
