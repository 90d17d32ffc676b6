/*
 * Stand-in for the zzhoujay RichText library (not served): image click callback.
 */
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageClickListener {

    /**
     * @param imageUrls every image source of the text, in text order
     * @param position  index of the tapped image in imageUrls
     */
    void imageClicked(List<String> imageUrls, int position);

}
