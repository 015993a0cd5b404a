/*
 * Starts, under Robolectric, the activity that the given one asked to start, as the system would.
 * Its controller closes it again.
 */
package com.ralterix.bc

import android.app.Activity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@Suppress("UNCHECKED_CAST")
fun startNext(from: Activity): ActivityController<out Activity> {
    val intent = shadowOf(from).nextStartedActivity
    val type = Class.forName(intent.component!!.className) as Class<out Activity>
    return Robolectric.buildActivity(type, intent).setup()
}
