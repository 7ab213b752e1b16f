/*
 * Gives the meaning screen typed access to its FAB, collapsing toolbar and toolbar. inflate
 * creates the tree with no parent and passes it to bind, which casts the root to CoordinatorLayout
 * and looks up the three views by id. The caller must then make getRoot() its content view.
 */
package sh.csacademy.englishthesaurus.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sh.csacademy.englishthesaurus.R;

/**
 * View binding for activity_meaning.xml, written in the form the Android build generates.
 */
public final class ActivityMeaningBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    @NonNull
    public final Toolbar toolbarm;

    private ActivityMeaningBinding(@NonNull CoordinatorLayout rootView, @NonNull FloatingActionButton fab,
                                   @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull Toolbar toolbarm) {
        this.rootView = rootView;
        this.fab = fab;
        this.toolbarLayout = toolbarLayout;
        this.toolbarm = toolbarm;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMeaningBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without attaching leaves it to the caller to add the tree to the window.
        return bind(inflater.inflate(R.layout.activity_meaning, null, false));
    }

    @NonNull
    public static ActivityMeaningBinding bind(@NonNull View rootView) {
        // The root cast throws ClassCastException if the layout's root is not a CoordinatorLayout;
        // each child is found anywhere under the root by its id, so the layout must define fab,
        // toolbar_layout and toolbarm.
        return new ActivityMeaningBinding((CoordinatorLayout) rootView,
                rootView.<FloatingActionButton>findViewById(R.id.fab),
                rootView.<CollapsingToolbarLayout>findViewById(R.id.toolbar_layout),
                rootView.<Toolbar>findViewById(R.id.toolbarm));
    }
}
