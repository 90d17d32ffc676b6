/*
 * Formats a millisecond duration as total whole minutes and leftover seconds, unpadded.
 */
package com.telvefen.user.ui.utils;

import java.util.concurrent.TimeUnit;

public class FormatDuration {
    public static String format(long duration) {
        return TimeUnit.MILLISECONDS.toMinutes(duration) + " : " + (duration % 60000 / 1000);
    }
}
