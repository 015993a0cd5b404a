/*
 * Takes the study tab's header to the 我的 tab of DriveMainActivity, as a tap on its third bottom
 * item does. openHome acts once; refresh, called on each resume of the study tab, re-arms it.
 */
package quiz

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import main.R

class SubjectNavigator : ViewModel() {

    private var armed = true

    fun openHome(context: Context) {
        if (!armed) return
        armed = false
        (context as Activity).findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.navigation_tab_3
    }

    fun refresh() {
        armed = true
    }
}
