/*
 * Stand-in for the Kongzue DialogV3 library (not served): global dialog settings. Only THEME has
 * an effect (DARK gives MessageDialog a dark alert theme); every STYLE is drawn as a Material
 * AlertDialog.
 */
package com.kongzue.dialog.util;

public class DialogSettings {

    public enum STYLE {
        STYLE_MATERIAL, STYLE_KONGZUE, STYLE_IOS
    }

    public enum THEME {
        LIGHT, DARK
    }

    /** Style a new dialog starts with. */
    public static STYLE style = STYLE.STYLE_MATERIAL;

    /** Theme a new dialog starts with. */
    public static THEME theme = THEME.LIGHT;

}
