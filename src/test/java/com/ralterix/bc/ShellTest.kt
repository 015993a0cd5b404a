/*
 * The start, the consent, the agreement pages and the main shell, through the real activities.
 */
package com.ralterix.bc

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.layout.IdRes
import app.util.DensityUtils
import com.ralrobex.tooscustomproject.privacy.XieYiActivity
import com.ralterix.bc.main.DriveMainActivity
import com.ralterix.bc.main.DriveSplashActivity
import com.ralterix.bc.main.tab.DriveHomeFragment
import com.ralterix.bc.main.tab.ProfileFragment
import com.ralterix.bc.main.tab.WrongQuizFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import main.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShellTest {

    /**
     * This is a getter, so each use takes the shadow of the main looper afresh.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    private fun startSplash(): DriveSplashActivity {
        val splash = Robolectric.buildActivity(DriveSplashActivity::class.java).setup().get()
        // Compose work and the splash's LaunchedEffect run on the main looper, so idle runs them
        // before the test looks at the dialog.
        looper.idle()
        return splash
    }

    /**
     * The consent dialog is the latest dialog shown, and the helper asserts it is still showing.
     */
    private fun consentDialog(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    @Test
    fun firstStartAsksConsentOnceAndAgreeLeadsToMain() {
        val splash = startSplash()
        val dialog = consentDialog()
        dialog.onBackPressed()
        splash.onBackPressed()
        assertTrue(dialog.isShowing)
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside)
        // Back on the dialog or on the splash neither closes the dialog nor finishes the splash. A
        // touch outside can't cancel it, so the consent has to be answered.
        assertFalse(splash.isFinishing)

        // 同意 keeps agreed as true and calls onDone, which starts DriveMainActivity and finishes
        // the splash.
        dialog.findViewById<View>(IdRes.agreen)!!.performClick()
        assertEquals(DriveMainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)

        val again = startSplash()
        assertFalse(dialog.isShowing)
        assertEquals(dialog, ShadowDialog.getLatestDialog())
        // With consent kept, the second start shows no new dialog, so the latest dialog is still
        // the first one. Nothing is started until the 1500 ms pause ends.
        assertNull(shadowOf(again).nextStartedActivity)
        // The pause runs on the coroutines' own timer, in real time.
        Thread.sleep(1700)
        // 1700 ms covers the 1500 ms delay. idle then runs onDone on the main looper.
        looper.idle()
        assertEquals(DriveMainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun disagreeClosesTheApp() {
        val splash = startSplash()
        // 不同意 finishes the splash without starting anything.
        consentDialog().findViewById<View>(IdRes.not_agreen)!!.performClick()
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun agreementLinkOpensItsPage() {
        val splash = startSplash()
        // The consent text carries clickable spans. The span covering 《用户服务协议》 is found by its
        // range and clicked directly, as a tap on that text would do.
        val textView = consentDialog().findViewById<TextView>(IdRes.all_protocol)!!
        val text = textView.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java)
            .first { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == "《用户服务协议》" }
            .onClick(textView)
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(XieYiActivity::class.java.name, intent.component!!.className)
        assertEquals("用户服务协议", intent.getStringExtra("TITLE"))
        assertEquals("http://api.agreement-host.example/agreement/app/user", intent.getStringExtra("CONTENT"))
    }

    @Test
    fun agreementPageLoadsItsAddressAndGoesBack() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), XieYiActivity::class.java)
            .putExtra("TITLE", "隐私政策").putExtra("CONTENT", "http://localhost/privacy")
        val page = Robolectric.buildActivity(XieYiActivity::class.java, intent).setup().get()
        // The page's root holds the bar first and the WebView second. In the bar, child 0 is the
        // back control and child 1 is the title.
        val root = page.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val bar = root.getChildAt(0) as ViewGroup
        assertEquals("隐私政策", (bar.getChildAt(1) as TextView).text.toString())
        assertEquals("http://localhost/privacy", shadowOf(root.getChildAt(1) as WebView).lastLoadedUrl)
        bar.getChildAt(0).performClick()
        // The back control finishes the page.
        assertTrue(page.isFinishing)
    }

    @Test
    fun bottomTabsSwitchFragmentsAndBackAsksTwice() {
        // The controller is kept so the activity can be recreated later.
        val controller = Robolectric.buildActivity(DriveMainActivity::class.java).setup()
        var main = controller.get()
        // The tabs' fragments, without the headless one that ImmersionBar adds.
        fun tabs() = main.supportFragmentManager.fragments.filter { it.id == R.id.main_content_layout }
        // single fails if no tab fragment is visible or if more than one is, so it also checks
        // that exactly one is shown.
        fun shown(): Fragment = tabs().single { !it.isHidden }
        fun select(id: Int) {
            // idle lets the fragment change made by the tab listener finish before the test checks
            // it.
            main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = id
            looper.idle()
        }
        val home = shown()
        assertTrue(home is DriveHomeFragment)
        select(R.id.navigation_tab_2)
        val wrong = shown()
        assertTrue(wrong is WrongQuizFragment)
        select(R.id.navigation_tab_3)
        assertTrue(shown() is ProfileFragment)
        // A tab shown before comes back as the same fragment, and none is added twice.
        select(R.id.navigation_tab_1)
        assertTrue(shown() === home)
        select(R.id.navigation_tab_2)
        assertTrue(shown() === wrong)
        // Three tabs give three fragments. Switching hides and shows them instead of adding new
        // ones.
        assertEquals(3, tabs().size)

        // A recreate keeps the restored fragments and shows only the selected tab's.
        main = controller.recreate().get()
        looper.idle()
        // After the recreate, tab 2 is still selected.
        assertTrue(shown() is WrongQuizFragment)
        select(R.id.navigation_tab_1)
        assertTrue(shown() is DriveHomeFragment)
        assertEquals(3, tabs().size)

        main.onBackPressed()
        assertEquals("双击退出!", ShadowToast.getTextOfLatestToast())
        looper.idleFor(Duration.ofSeconds(2))
        main.onBackPressed()
        assertEquals(2, ShadowToast.shownToastCount())
        // A second back after 2 seconds shows another toast instead of finishing. The two presses
        // have to come closer together than that to exit.
        assertFalse(main.isFinishing)
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun dpToPxScalesByTheDisplayDensity() {
        // xhdpi is density 2, so 16 dp becomes 32 px.
        assertEquals(32f, DensityUtils.dpToPx(ApplicationProvider.getApplicationContext(), 16f))
    }
}
