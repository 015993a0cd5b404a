/*
 * The view binding of layout activity_main, as the view-binding generator writes it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import main.R;

public final class ActivityMainBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final FrameLayout mainContentLayout;

    private ActivityMainBinding(@NonNull LinearLayout rootView,
            @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout mainContentLayout) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.mainContentLayout = mainContentLayout;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        return new ActivityMainBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.bottom_navigation),
                rootView.findViewById(R.id.main_content_layout));
    }
}
