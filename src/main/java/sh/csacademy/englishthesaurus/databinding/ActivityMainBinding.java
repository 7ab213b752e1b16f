/*
 * Holds typed references to the views of the main layout, so MainActivity needs no id lookups.
 * inflate builds the view tree without a parent and hands it to bind, which casts the root and
 * finds the drawer's children; the caller then sets getRoot() as its content view.
 */
package sh.csacademy.englishthesaurus.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import sh.csacademy.englishthesaurus.R;

/**
 * View binding for activity_main.xml, which includes app_bar_main.xml, written in the form the
 * Android build generates.
 */
public final class ActivityMainBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final AppBarMainBinding appBarMain;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationView navView;

    private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarMainBinding appBarMain,
                                @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView) {
        this.rootView = rootView;
        this.appBarMain = appBarMain;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }

    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false means the tree is not added anywhere yet; MainActivity
        // adds it with setContentView.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // The layout's root is itself the DrawerLayout, so the same view fills both rootView and
        // drawerLayout; the included app bar must keep the id app_bar_main for its own bind to
        // find it.
        return new ActivityMainBinding((DrawerLayout) rootView,
                AppBarMainBinding.bind(rootView.findViewById(R.id.app_bar_main)),
                (DrawerLayout) rootView, rootView.<NavigationView>findViewById(R.id.nav_view));
    }
}
