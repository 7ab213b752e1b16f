/*
 * Drives the settings screen and checks that its changes reach the word meaning screen. It opens
 * settings through MainActivity's navigation menu, checks the initial pronunciation, text size and
 * touch switch, then changes all three. It then opens MeaningActivity for "happy" and checks the
 * synonym text size, the speech locale and the snackbar shown on touch. MainActivity must be set
 * up first because the test reads its static bindingm and objDatabase fields.
 */
package sh.csacademy.englishthesaurus;

import android.content.Intent;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsShowTheStoredValuesAndTheirChangesReachTheMeaningScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper afterwards lets the navigation to the settings screen finish
        // before its views are looked up.
        MainActivity.bindingm.navView.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        shadowOf(getMainLooper()).idle();
        RadioGroup pronunciation = activity.findViewById(R.id.radioPronunciation);
        SeekBar size = activity.findViewById(R.id.seekBarSize);
        Switch touch = activity.findViewById(R.id.switchTouch);
        assertEquals(R.id.radioUK, pronunciation.getCheckedRadioButtonId());
        assertEquals("Text Size: 18", ((TextView) activity.findViewById(R.id.textSize)).getText().toString());
        assertTrue(touch.isChecked());

        pronunciation.check(R.id.radioUS);
        size.setProgress(12);
        touch.setChecked(false);
        // No looper idle comes before this check, so the seek bar must update the label
        // synchronously.
        assertEquals("Text Size: 24", ((TextView) activity.findViewById(R.id.textSize)).getText().toString());

        // Makes any AsyncTask run inline on the calling thread, so background work the meaning
        // screen starts finishes during setup.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        Intent happy = new Intent(activity, MeaningActivity.class).putExtra("idzz", MainActivity.objDatabase.getWordId("happy"));
        MeaningActivity meaning = Robolectric.buildActivity(MeaningActivity.class, happy).setup().visible().get();
        shadowOf(getMainLooper()).idle();
        TextView synonyms = meaning.findViewById(R.id.enSynonym0);
        // getTextSize returns pixels, so the expected value is 24 scaled by scaledDensity.
        assertEquals(24 * meaning.getResources().getDisplayMetrics().scaledDensity, synonyms.getTextSize(), 0.01);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow does not call onInit by itself; reporting SUCCESS here makes the screen pick
        // its speech language.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.US, shadowOf(tts).getCurrentLanguage());

        // An ACTION_DOWN at (1, 1), with word touch switched off, should show a snackbar instead
        // of speaking.
        synonyms.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(getMainLooper()).idle();
        assertEquals("Turn on Word Touch Listener",
                ((TextView) meaning.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }
}
