/*
 * Shows the Compose SplashScreen. When SplashScreen invokes its completion callback, the activity
 * opens DriveMainActivity and finishes itself, so pressing back from the main screen does not
 * return here.
 */
package com.ralterix.bc.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import com.gyf.immersionbar.ImmersionBar
import splash.SplashScreen

class DriveSplashActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init()
        setContent {
            SplashScreen(remember(this@DriveSplashActivity) { { splashDoneAction() } })
        }
    }

    private fun splashDoneAction() {
        startActivity(Intent(this, DriveMainActivity::class.java))
        finish()
    }

    /**
     * The empty override ignores back presses while the splash runs.
     */
    override fun onBackPressed() {}
}
