/*
 * Builds the main window from its view binding, opens the Database and reads the purchase flag
 * into the statics, then wires up the drawer toggle, the navigation listener and the FAB. Each
 * drawer tap goes through onNavigationItemSelected. It swaps a new fragment into the content
 * container, sets the FAB's visibility, the title and the checked item, and closes the drawer. The
 * fragments reach the database and views through the static fields, so onCreate must have run
 * before any of them is created.
 */
package sh.csacademy.englishthesaurus;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.navigation.NavigationView;

import sh.csacademy.englishthesaurus.databinding.ActivityMainBinding;
import sh.csacademy.englishthesaurus.ui.favourite.FavouriteFragment;
import sh.csacademy.englishthesaurus.ui.history.HistoryFragment;
import sh.csacademy.englishthesaurus.ui.home.HomeFragment;
import sh.csacademy.englishthesaurus.ui.settings.SettingsFragment;

/**
 * The launcher screen: a drawer with Search, Favourite, History and Settings, each shown as a
 * fragment in the app bar's container. The statics are shared with the fragments and
 * MeaningActivity.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public static ActivityMainBinding bindingm;
    public static Database objDatabase;
    // The stored purchase flag: 0 is unpaid.
    public static int paidORnot;
    // Set only while unpaid, so every show call is skipped once paid.
    public static InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingm = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(bindingm.getRoot());
        setSupportActionBar(bindingm.appBarMain.toolbar);

        // The same instance serves HomeFragment, SettingsFragment and the tests through
        // MainActivity.objDatabase; the purchase flag read next comes from it, so it must be
        // opened first.
        objDatabase = new Database(this);
        paidORnot = objDatabase.getPre();
        // Any stored value other than 0 counts as paid and leaves the ad null; ListsTest checks
        // that a paid start logs no further ads.
        mInterstitialAd = paidORnot == 0 ? new InterstitialAd() : null;

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, bindingm.drawerLayout,
                bindingm.appBarMain.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        bindingm.drawerLayout.addDrawerListener(toggle);
        // syncState draws the toolbar's drawer icon to match the drawer's current open or closed
        // state.
        toggle.syncState();
        bindingm.navView.setNavigationItemSelectedListener(this);

        // The FAB clears the list of the fragment on screen; it is shown only for those two.
        bindingm.appBarMain.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fragment is looked up from the container on each click, so the FAB acts on
                // whichever screen the last replace put there; on Search or Settings it is hidden
                // and a click would match neither branch.
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
                if (fragment instanceof FavouriteFragment) {
                    ((FavouriteFragment) fragment).ClearFavourite(view);
                } else if (fragment instanceof HistoryFragment) {
                    ((HistoryFragment) fragment).ClearHistory(view);
                }
            }
        });
        // On a recreation the fragment manager restores the previous fragment itself, so only a
        // fresh start routes the Search item through the handler, which also sets the title, the
        // checked item and the FAB.
        if (savedInstanceState == null) {
            onNavigationItemSelected(bindingm.navView.getMenu().findItem(R.id.nav_home));
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        Fragment fragment;
        if (id == R.id.nav_favourite) {
            fragment = new FavouriteFragment();
        } else if (id == R.id.nav_history) {
            fragment = new HistoryFragment();
        } else if (id == R.id.nav_settings) {
            fragment = new SettingsFragment();
        } else {
            // Search and any id not matched above fall back to HomeFragment.
            fragment = new HomeFragment();
        }
        if (id == R.id.nav_favourite || id == R.id.nav_history) {
            bindingm.appBarMain.fab.show();
        } else {
            bindingm.appBarMain.fab.hide();
        }
        // A fresh fragment is built on every tap, even for the screen already shown, and nothing
        // is added to the back stack, so Back does not step through earlier screens; commit takes
        // effect later on the main looper, which is why the tests idle after a tap.
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment_content_main, fragment).commit();
        item.setChecked(true);
        setTitle(item.getTitle());
        bindingm.drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true tells NavigationView to show the item as selected.
        return true;
    }
}
