/*
 * Checks the first start of MainActivity and the search flow on the shipped data. One test looks
 * at the opening screen, the drawer order, the hidden FAB and the ad set while unpaid. The other
 * types a prefix, taps a result and follows the intent and the history entry.
 */
package sh.csacademy.englishthesaurus;

import android.content.Intent;
import android.view.Menu;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sh.csacademy.englishthesaurus.ui.home.HomeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnSearchWithTheDrawerScreensAndTheAdWhileUnpaid() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no saved state, onCreate selects the Search item, so HomeFragment is shown and its
        // title set.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main) instanceof HomeFragment);
        assertEquals("Search", activity.getTitle().toString());
        Menu drawer = MainActivity.bindingm.navView.getMenu();
        assertEquals("Search Favourite History Settings", drawer.getItem(0).getTitle() + " " + drawer.getItem(1).getTitle()
                + " " + drawer.getItem(2).getTitle() + " " + drawer.getItem(3).getTitle());
        assertTrue(MainActivity.bindingm.appBarMain.fab.isOrWillBeHidden());
        assertEquals(0, MainActivity.paidORnot);
        assertNotNull(MainActivity.mInterstitialAd);
    }

    @Test
    public void typingAPrefixListsItsWordsAndATapOpensOneAndRecordsIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.searchText)).setText("Ha");
        // The setText above fires the TextWatcher at once, so the list is already filled without
        // idling the looper.
        ListView list = activity.findViewById(R.id.searchListView);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("happy hard harsh", list.getAdapter().getItem(0) + " " + list.getAdapter().getItem(1)
                + " " + list.getAdapter().getItem(2));

        // Position 0 is happy; the tap both starts MeaningActivity with its id and records happy
        // as the latest history word.
        shadowOf(list).performItemClick(0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MeaningActivity.class.getName(), started.getComponent().getClassName());
        int happy = MainActivity.objDatabase.getWordId("happy");
        assertEquals(happy, started.getIntExtra("idzz", 0));
        assertEquals("happy", MainActivity.objDatabase.getHistory().get(0).getWord());
    }
}
