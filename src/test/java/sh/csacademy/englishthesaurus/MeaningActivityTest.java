/*
 * Tests MeaningActivity on the shipped entries: the sense list and text size, the favourite FAB,
 * the speaker buttons, word touch, the edit dialog and sharing. Each test opens a word through
 * open, which passes the word's id as the "idzz" extra, runs the activity to visible and idles the
 * looper so the parsed entry is on screen. Snackbar and toast texts, started intents and database
 * reads then show each action's effect.
 */
package sh.csacademy.englishthesaurus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeaningActivityTest {
    private Database database;

    @Before
    public void setUp() {
        // The entry is parsed by an AsyncTask: run it in place so that it is done when the looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        database = new Database(RuntimeEnvironment.getApplication());
    }

    private MeaningActivity open(String word) {
        // The word must exist, since getWordId returns 0 when nothing matches.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeaningActivity.class)
                .putExtra("idzz", database.getWordId(word));
        MeaningActivity activity = Robolectric.buildActivity(MeaningActivity.class, intent).setup().visible().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String snackbar(Activity activity) {
        // The Snackbar is shown through the main looper, so idling first makes its text view
        // exist.
        shadowOf(getMainLooper()).idle();
        return text(activity, com.google.android.material.R.id.snackbar_text);
    }

    private static void touch(TextView view, int offset) {
        // getPrimaryHorizontal gives the x of the character at offset; adding the total left
        // padding turns it into a view coordinate, and the extra pixel lands inside that
        // character. y is one pixel below the top padding, on the first line.
        float x = view.getLayout().getPrimaryHorizontal(offset) + view.getTotalPaddingLeft() + 1;
        float y = view.getTotalPaddingTop() + 1;
        // Only ACTION_DOWN is sent, which the tests below show is enough for word touch to react.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0));
    }

    @Test
    public void showsTheWordAndUpToSixNumberedSensesSizedByTheSetting() {
        MeaningActivity light = open("light");
        assertEquals("light", light.getSupportActionBar().getTitle().toString());
        // Senses are numbered from 1 with their type, so the first reads "1. noun" and the sixth,
        // in group 5, reads "6. adjective".
        assertEquals("1. noun", text(light, R.id.enGrammer0));
        assertEquals("the brightness that lets things be seen", text(light, R.id.enMeaning0));
        assertEquals("brightness", text(light, R.id.enSynonym0));
        assertEquals("dark", text(light, R.id.enAntonym0));
        assertEquals("6. adjective", text(light, R.id.enGrammer5));
        assertEquals("easy to do", text(light, R.id.enMeaning5));
        assertEquals(View.VISIBLE, light.findViewById(R.id.engGroup5).getVisibility());
        float sp = light.getResources().getDisplayMetrics().scaledDensity;
        // The stored default of 18 is applied in sp to the sense texts.
        assertEquals(18 * sp, ((TextView) light.findViewById(R.id.enMeaning0)).getTextSize(), 0.01);

        MeaningActivity fast = open("fast");
        // fast has two senses, so group 1 is shown and group 2 is gone.
        assertEquals("2. verb", text(fast, R.id.enGrammer1));
        assertEquals(View.VISIBLE, fast.findViewById(R.id.engGroup1).getVisibility());
        assertEquals(View.GONE, fast.findViewById(R.id.engGroup2).getVisibility());

        // The up arrow is on and leads back to MainActivity.
        assertTrue((fast.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(MainActivity.class.getName(), fast.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void theFabTogglesTheFavouriteAndTheStateIsShownOnReopening() {
        MeaningActivity happy = open("happy");
        FloatingActionButton fab = happy.findViewById(R.id.fab);
        int id = database.getWordId("happy");
        // The first click sets the favourite flag to 1, says so in a Snackbar and tints the FAB
        // with the fav colour.
        fab.performClick();
        assertEquals("happy Added to favourite list", snackbar(happy));
        assertEquals(1, database.GetAllById(id).get(0).getFav());
        assertEquals(happy.getColor(R.color.fav), fab.getBackgroundTintList().getDefaultColor());

        MeaningActivity again = open("happy");
        // A word already marked as a favourite opens with the colorPrimaryDark tint.
        assertEquals(again.getColor(R.color.colorPrimaryDark),
                ((FloatingActionButton) again.findViewById(R.id.fab)).getBackgroundTintList().getDefaultColor());

        // Clicking again on the first screen sets the flag back to 0 and tints the FAB with
        // colorAccent.
        fab.performClick();
        assertEquals("happy Removed from favourite list", snackbar(happy));
        assertEquals(0, database.GetAllById(id).get(0).getFav());
        assertEquals(happy.getColor(R.color.colorAccent), fab.getBackgroundTintList().getDefaultColor());
    }

    @Test
    public void speakerButtonsSpeakTheirFieldInTheStoredVoice() {
        // Both locales are registered as available with the shadow before the activity asks for
        // one.
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        MeaningActivity light = open("light");
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The init callback is called by hand with SUCCESS, after which the stored UK setting has
        // chosen Locale.UK.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.UK, shadowOf(tts).getCurrentLanguage());
        // Speaker 2 reads the third sense's synonyms, and the grammar speaker reads the bare type
        // without its number.
        light.findViewById(R.id.enSynonymSpeak2).performClick();
        assertEquals("pale, bright", shadowOf(tts).getLastSpokenText());
        light.findViewById(R.id.enGrammarSpeak0).performClick();
        assertEquals("noun", shadowOf(tts).getLastSpokenText());

        // After the stored voice is switched to US, the next screen opened picks Locale.US.
        database.updatePro("US");
        open("happy");
        tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.US, shadowOf(tts).getCurrentLanguage());
    }

    @Test
    public void touchingAWordLooksItUpOrSaysWhyNot() {
        MeaningActivity happy = open("happy");
        // Offset 1 falls inside "glad" on the first synonym line, which opens glad and puts it at
        // the top of history.
        touch(happy.findViewById(R.id.enSynonym0), 1);
        Intent glad = shadowOf(happy).getNextStartedActivity();
        assertEquals(database.getWordId("glad"), glad.getIntExtra("idzz", 0));
        assertEquals("glad", database.getHistory().get(0).getWord());

        // Offset 2 of the first meaning hits "feeling", which has no entry, so only a Snackbar
        // shows and nothing starts.
        touch(happy.findViewById(R.id.enMeaning0), 2);
        assertEquals("feeling Not Found", snackbar(happy));
        assertNull(shadowOf(happy).getNextStartedActivity());

        // With word touch stored as 0, touching a listed synonym starts nothing and asks for the
        // setting to be turned on.
        database.updateTouch(0);
        MeaningActivity off = open("happy");
        touch(off.findViewById(R.id.enSynonym0), 8);
        assertEquals("Turn on Word Touch Listener", snackbar(off));
        assertNull(shadowOf(off).getNextStartedActivity());
    }

    @Test
    public void editSavesTheWordAndFirstSenseKeepsTheRestAndRefusesAnEmptyWord() {
        int id = database.getWordId("happy");
        MeaningActivity happy = open("happy");
        // The dialog opens filled with the word, the first sense's type and its synonyms.
        shadowOf(happy).clickMenuItem(R.id.edit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText word = dialog.findViewById(R.id.eword);
        assertEquals("happy", word.getText().toString());
        assertEquals("adjective", ((EditText) dialog.findViewById(R.id.etype)).getText().toString());
        assertEquals("glad, cheerful, joyful", ((EditText) dialog.findViewById(R.id.esyn)).getText().toString());

        // An empty word is refused with a toast, and the stored word stays happy.
        word.setText("");
        dialog.findViewById(R.id.btnUpdate).performClick();
        assertEquals("Please Enter Word in given Box", ShadowToast.getTextOfLatestToast());
        assertEquals("happy", database.GetAllById(id).get(0).getWord());

        // Saving a new word and definition renames the entry, replaces the first meaning and keeps
        // its synonyms, so the entry opens again under "joyous".
        word.setText("joyous");
        ((EditText) dialog.findViewById(R.id.edef)).setText("full of joy");
        dialog.findViewById(R.id.btnUpdate).performClick();
        assertEquals("joyous: updated Thesaurus Database", ShadowToast.getTextOfLatestToast());
        MeaningActivity edited = open("joyous");
        assertEquals("joyous", edited.getSupportActionBar().getTitle().toString());
        assertEquals("full of joy", text(edited, R.id.enMeaning0));
        assertEquals("glad, cheerful, joyful", text(edited, R.id.enSynonym0));

        MeaningActivity fast = open("fast");
        shadowOf(fast).clickMenuItem(R.id.edit);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edef)).setText("moving at a runner's speed");
        // Editing only fast's first definition leaves its second sense, "2. verb", as it was.
        dialog.findViewById(R.id.btnUpdate).performClick();
        MeaningActivity reopened = open("fast");
        assertEquals("moving at a runner's speed", text(reopened, R.id.enMeaning0));
        assertEquals("2. verb", text(reopened, R.id.enGrammer1));
        assertEquals("go without food", text(reopened, R.id.enMeaning1));
    }

    @Test
    public void shareOffersTheWordAndFirstSense() {
        MeaningActivity fast = open("fast");
        shadowOf(fast).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(fast).getNextStartedActivity();
        // Share wraps an ACTION_SEND in a chooser; its text holds the word and only the first
        // sense's type, definition, synonyms and antonyms, one per line.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Word: fast\nType: adjective\nDefinition: moving at high speed\nSynonym: quick, rapid\nAntonym: slow",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
