/*
 * Stand-in for the outside ImmersionBar library, which can't be had here: a small replacement
 * with only the members that the activities call. o(Boolean) asks for dark status-bar icons,
 * d0(Boolean) for dark navigation-bar icons; E() applies them to the activity's window along with
 * a transparent status bar that content is laid out behind.
 */
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class ImmersionBar {

    private final Activity activity;
    private boolean darkStatusBarIcons;
    private boolean darkNavigationBarIcons;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar o(boolean darkStatusBarIcons) {
        this.darkStatusBarIcons = darkStatusBarIcons;
        return this;
    }

    public ImmersionBar d0(boolean darkNavigationBarIcons) {
        this.darkNavigationBarIcons = darkNavigationBarIcons;
        return this;
    }

    public void E() {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        // Content is laid out behind the transparent status bar, as an immersive bar shows it.
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        WindowInsetsControllerCompat controller =
                WindowCompat.getInsetsController(window, decor);
        controller.setAppearanceLightStatusBars(darkStatusBarIcons);
        controller.setAppearanceLightNavigationBars(darkNavigationBarIcons);
    }
}
