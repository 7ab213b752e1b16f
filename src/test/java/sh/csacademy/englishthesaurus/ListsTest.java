/*
 * Drives the Favourite and History screens inside a running MainActivity and checks the
 * interstitial count. startOn launches the activity and selects a drawer item. checkList then
 * checks the listed words, opening an entry, removing one row with its button, and the FAB's
 * confirm dialog for No and for Yes. Ads are counted by log entries under the tag
 * "InterstitialAd", so each check compares the count before and after an action.
 */
package sh.csacademy.englishthesaurus;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    private static MainActivity startOn(int screen) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The menu action reaches MainActivity's navigation listener, whose fragment replace only
        // takes effect once the main looper idles.
        MainActivity.bindingm.navView.getMenu().performIdentifierAction(screen, 0);
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static int adsShown() {
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }

    /**
     * The FAB opens a confirm dialog; its message is read before a button is pressed, and the
     * looper is idled so the work queued by the click has run.
     */
    private static String clearAll(boolean yes) {
        MainActivity.bindingm.appBarMain.fab.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        return message;
    }

    /** Lists the flagged words, opens one, removes one row, then keeps and clears the rest. */
    private static void checkList(int screen, int listId, String removed, String message, String cleared) {
        MainActivity activity = startOn(screen);
        ListView list = activity.findViewById(listId);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        TextView word = row.findViewById(R.id.fWords);
        assertEquals("happy", word.getText().toString());
        // The stored size of 18 is applied in sp, so the pixel size is 18 times scaledDensity.
        assertEquals(18 * activity.getResources().getDisplayMetrics().scaledDensity, word.getTextSize(), 0.01);

        // Position 1 holds sad, so the started intent carries sad's id.
        shadowOf(list).performItemClick(1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.objDatabase.getWordId("sad"), opened.getIntExtra("idzz", 0));

        // The remove button belongs to the happy row; the toast names the removed word, and one
        // row, sad, remains.
        row.findViewById(R.id.favbuton).performClick();
        assertEquals(removed, ShadowToast.getTextOfLatestToast());
        list = activity.findViewById(listId);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("sad", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.fWords)).getText().toString());

        // Answering No keeps the remaining row; answering Yes empties the list and logs exactly
        // one more ad.
        assertEquals(message, clearAll(false));
        assertEquals(1, list.getAdapter().getCount());
        int ads = adsShown();
        clearAll(true);
        assertEquals(cleared, ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) activity.findViewById(listId)).getAdapter().getCount());
        assertEquals(ads + 1, adsShown());
    }

    @Test
    public void favouritesListOpenRemoveAndClear() {
        // A separate Database sets the flags before the activity starts; the screen and the final
        // check read the same data.
        Database database = new Database(RuntimeEnvironment.getApplication());
        database.updateFav(database.getWordId("happy"), 1);
        database.updateFav(database.getWordId("sad"), 1);
        checkList(R.id.nav_favourite, R.id.favListView, "happy Are Removed from favourite list",
                "Do You Want to Clear Favourite List", "Favourite Cleared");
        assertEquals(0, database.getFavouriteWords().size());
    }

    @Test
    public void historyListOpenRemoveAndClear() {
        Database database = new Database(RuntimeEnvironment.getApplication());
        database.updateHistory(database.getWordId("happy"), 1);
        database.updateHistory(database.getWordId("sad"), 1);
        checkList(R.id.nav_history, R.id.listView1, "happy Are Removed from History list",
                "Do You Want to Clear History", "History Cleared");
        assertEquals(0, database.getHistory().size());
    }

    @Test
    public void interstitialShowsOnLeavingScreensOnlyWhileUnpaid() {
        // Each move away from Favourite, History or a MeaningActivity logs one ad while unpaid:
        // favourite to history makes 1, history to search makes 2, and closing the meaning screen
        // makes 3.
        Intent meaning = new Intent(RuntimeEnvironment.getApplication(), MeaningActivity.class).putExtra("idzz", 1);
        startOn(R.id.nav_favourite);
        MainActivity.bindingm.navView.getMenu().performIdentifierAction(R.id.nav_history, 0);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, adsShown());
        MainActivity.bindingm.navView.getMenu().performIdentifierAction(R.id.nav_home, 0);
        shadowOf(getMainLooper()).idle();
        assertEquals(2, adsShown());
        Robolectric.buildActivity(MeaningActivity.class, meaning).setup().destroy();
        assertEquals(3, adsShown());

        // Once the purchase flag is 1, a new MainActivity leaves the ad null, and the same steps
        // plus closing both activities keep the count at 3.
        MainActivity.objDatabase.updatePre(1);
        ActivityController<MainActivity> paid = Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(MainActivity.mInterstitialAd);
        MainActivity.bindingm.navView.getMenu().performIdentifierAction(R.id.nav_favourite, 0);
        shadowOf(getMainLooper()).idle();
        MainActivity.bindingm.navView.getMenu().performIdentifierAction(R.id.nav_home, 0);
        shadowOf(getMainLooper()).idle();
        Robolectric.buildActivity(MeaningActivity.class, meaning).setup().destroy();
        paid.destroy();
        assertEquals(3, adsShown());
    }
}
