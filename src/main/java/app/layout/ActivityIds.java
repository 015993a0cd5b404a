/*
 * Layout resource IDs as static fields, in the style of ResourceIds; AgreementDialog inflates
 * dialog_protocol_layout through it.
 */
package app.layout;

import main.R;

public abstract class ActivityIds {

    public static int dialog_protocol_layout = R.layout.dialog_protocol_layout;

}
