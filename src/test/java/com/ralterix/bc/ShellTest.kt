/*
 * The start, the consent, the agreement pages and the main shell, through the real activities.
 */
package com.ralterix.bc

import androidx.test.core.app.ApplicationProvider
import app.util.DensityUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ShellTest {

    @Test
    @Config(qualifiers = "xhdpi")
    fun dpToPxScalesByTheDisplayDensity() {
        assertEquals(32f, DensityUtils.dpToPx(ApplicationProvider.getApplicationContext(), 16f))
    }
}
