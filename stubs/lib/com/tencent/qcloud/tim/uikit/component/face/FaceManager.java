/* Stand-in for Tencent TUIKit (not served): the emoji codes a message text may hold ("[微笑]")
   and, at the same index, the character each stands for. */
package com.tencent.qcloud.tim.uikit.component.face;

public class FaceManager {
    private static final String[] FILTERS = {"[微笑]", "[大笑]", "[可爱]"};
    private static final String[] VALUES = {"\uD83D\uDE42", "\uD83D\uDE04", "\uD83D\uDE0A"};

    public static String[] getEmojiFilters() {
        return FILTERS.clone();
    }

    public static String[] getEmojiFiltersValues() {
        return VALUES.clone();
    }
}
