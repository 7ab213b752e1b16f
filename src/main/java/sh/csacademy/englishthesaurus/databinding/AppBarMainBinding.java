/*
 * Binds the app bar part of the main layout: the toolbar that MainActivity installs as its action
 * bar and the FAB that clears lists. It has bind but no inflate, because it is reached through
 * ActivityMainBinding.bind on the included view.
 */
package sh.csacademy.englishthesaurus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sh.csacademy.englishthesaurus.R;

/**
 * View binding for app_bar_main.xml, written in the form the Android build generates.
 */
public final class AppBarMainBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final Toolbar toolbar;

    private AppBarMainBinding(@NonNull CoordinatorLayout rootView, @NonNull FloatingActionButton fab,
                              @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.fab = fab;
        this.toolbar = toolbar;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarMainBinding bind(@NonNull View rootView) {
        // The view passed in must be the included layout's CoordinatorLayout root; the FAB and the
        // toolbar are looked up beneath it.
        return new AppBarMainBinding((CoordinatorLayout) rootView,
                rootView.<FloatingActionButton>findViewById(R.id.fab),
                rootView.<Toolbar>findViewById(R.id.toolbar));
    }
}
