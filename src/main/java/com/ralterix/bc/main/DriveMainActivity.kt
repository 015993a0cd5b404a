/*
 * Hosts the bottom-navigation shell. Each tab selection builds a new fragment through its
 * newInstance factory and passes it to showFragment. showFragment first hides every fragment
 * recorded in the fragments list. It then shows the recorded fragment of the same class if the
 * list holds one, or otherwise adds the given one to main_content_layout and records it. The
 * activity listens to its own bottom navigation and shows the home tab once during onCreate, after
 * the binding is set as content; a recreate records the restored tab fragments instead. Back presses
 * use exitPending as a two-second window: the first press arms it, and a second press inside the
 * window ends the process.
 */
package com.ralterix.bc.main

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.navigation.NavigationBarView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.bc.main.tab.DriveHomeFragment
import com.ralterix.bc.main.tab.ProfileFragment
import com.ralterix.bc.main.tab.WrongQuizFragment
import databinding.ActivityMainBinding
import main.R
import toast.ToastUtils

/** 应用主壳：底部三个 Tab 切换对应的 Fragment。 */
class DriveMainActivity : AppCompatActivity(), NavigationBarView.OnItemSelectedListener {

    private lateinit var binding: ActivityMainBinding
    /**
     * Holds every fragment added through showFragment, in insertion order. hideAllFragments walks
     * it, and showFragment matches a tab's fragment by its class.
     */
    private var fragments: ArrayList<Fragment>? = ArrayList()
    private var exitPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init()
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.bottomNavigation.setOnItemSelectedListener(this)
        // A null tint list makes the menu icons draw in their own colors instead of one tint.
        binding.bottomNavigation.itemIconTintList = null
        // Restored tab fragments keep their hidden state, so a recreate records them instead of
        // adding a home; ImmersionBar's headless fragment lies outside main_content_layout.
        val restored = supportFragmentManager.fragments.filter { it.id == R.id.main_content_layout }
        if (restored.isEmpty()) showFragment(DriveHomeFragment.newInstance()) else fragments?.addAll(restored)
    }

    private fun hideAllFragments() {
        // Each hide is its own committed transaction. commit() schedules work, so these hides run
        // before the show or add posted after them.
        fragments?.forEach { fragment ->
            supportFragmentManager.beginTransaction().apply {
                hide(fragment)
                commit()
            }
        }
    }

    private fun showFragment(fragment: Fragment) {
        hideAllFragments()
        // Re-creates the list if it is null, so the add below always has a target.
        val currentFragments = fragments ?: ArrayList<Fragment>().also { fragments = it }
        val added = currentFragments.firstOrNull { it.javaClass == fragment.javaClass }
        supportFragmentManager.beginTransaction().apply {
            if (added != null) {
                show(added)
            } else {
                add(R.id.main_content_layout, fragment)
                currentFragments.add(fragment)
            }
            commit()
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_tab_1 -> showFragment(DriveHomeFragment.newInstance())
            R.id.navigation_tab_2 -> showFragment(WrongQuizFragment.newInstance())
            R.id.navigation_tab_3 -> showFragment(ProfileFragment.newInstance())
        }
        // Returning true marks the tapped item as selected for any id, even one not matched above.
        return true
    }

    override fun onBackPressed() {
        if (!exitPending) {
            exitPending = true
            ToastUtils.show(this, "双击退出!")
            // Clears the flag after 2000 ms on the main looper, so the second press must come
            // within two seconds.
            Handler(Looper.getMainLooper()).postDelayed({ exitPending = false }, 2000)
        } else {
            moveTaskToBack(true)
            android.os.Process.killProcess(android.os.Process.myPid())
            System.exit(1)
            super.onBackPressed()
        }
    }
}
