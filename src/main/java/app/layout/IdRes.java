/*
 * View IDs of the consent dialog as static fields, in the style of ResourceIds.
 */
package app.layout;

import main.R;

public abstract class IdRes {

    public static int agreen = R.id.agreen;

    public static int not_agreen = R.id.not_agreen;

    public static int all_protocol = R.id.all_protocol;

}
