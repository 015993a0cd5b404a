/*
 * Colour resource IDs as static fields, in the style of ResourceIds; the agreement links take
 * data_theme_color.
 */
package app.layout;

import main.R;

public abstract class ColorRes {

    public static int data_theme_color = R.color.data_theme_color;

}
