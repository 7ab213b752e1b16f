/*
 * Shows one thesaurus entry, chosen by the int extra idzz, and lets the user hear, follow,
 * favourite, edit and share it. onCreate loads the row and the settings from Database, starts
 * TextToSpeech and starts GetContacts, which parses the stored sense text on a background thread
 * into listDitctionaryUtils and contacts. When parsing finishes, onPostExecute fills up to six
 * layout groups, one per sense, each with a type, meaning, synonym and antonym. Speaker icons and
 * the edit and share menu items read those shared structures only when clicked, so they see data
 * only after the parse has finished. Tapping a word in a group looks it up and can open another
 * MeaningActivity for it.
 */
package sh.csacademy.englishthesaurus;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sh.csacademy.englishthesaurus.databinding.ActivityMeaningBinding;

/**
 * Implements OnInitListener so the engine built in onCreate, with this as its listener, reports
 * readiness to onInit, where the speech locale is chosen.
 */
public class MeaningActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    /**
     * Rows returned for the requested id. The field is static, so every MeaningActivity instance
     * shares one reference and each onCreate replaces it. Only element 0 is ever read.
     */
    public static ArrayList<DictionaryGetSet> thesAll;
    Context contextm;
    /**
     * Parsed senses array. It starts empty and is replaced by GetContacts when the wrapper parses.
     * The edit dialog writes its first slot back, so if parsing failed, a save stores an array
     * holding only the edited sense.
     */
    JSONArray contacts = new JSONArray();
    /**
     * JSON text built in onCreate and parsed by GetContacts.doInBackground.
     */
    String array;
    /**
     * One DictionaryUtils per parsed sense, in array order. Index N feeds layout group N and the
     * speaker icons with suffix N. It is filled off the main thread and read on the main thread
     * from onPostExecute onward.
     */
    List<DictionaryUtils> listDitctionaryUtils;

    Database database;
    TextToSpeech tts;
    /**
     * Row id received as the idzz extra; the edit dialog saves to this id.
     */
    int idz;
    /**
     * word is the headword shown as the title, tEng is the stored sense text, and pron is the
     * pronunciation setting that onInit compares with UK and US.
     */
    String word,tEng,pron;
    /**
     * texSize is the stored font size passed to setTextSize, which treats it as scaled pixels.
     * twval is the word-touch setting, where 1 allows navigation to a tapped word. forfav mirrors
     * the current favourite flag so that each button tap flips it.
     */
    int texSize,twval,forfav;
    /**
     * Last text sent to speech by each speaker icon; these are set only inside the click
     * listeners.
     */
    String tGrammar0, tGrammar1, tGrammar2, tGrammar3, tGrammar4, tGrammar5;
    String tMeaning0, tMeaning1, tMeaning2, tMeaning3, tMeaning4, tMeaning5;
    String tSynonym0, tSynonym1, tSynonym2, tSynonym3, tSynonym4, tSynonym5;
    String tAntonym0, tAntonym1, tAntonym2, tAntonym3, tAntonym4, tAntonym5;

    /**
     * Container and value views of the six sense groups. Each is looked up in the matching
     * setLayoutsN and stays null until that method runs.
     */
    LinearLayout enLinearLayout0, enLinearLayout1, enLinearLayout2, enLinearLayout3, enLinearLayout4, enLinearLayout5;
    TextView enGrammer0, enGrammer1, enGrammer2, enGrammer3, enGrammer4, enGrammer5;
    TextView enMeaning0, enMeaning1, enMeaning2, enMeaning3, enMeaning4, enMeaning5;
    TextView enSynonym0, enSynonym1, enSynonym2, enSynonym3, enSynonym4, enSynonym5;
    TextView enAntonym0, enAntonym1, enAntonym2, enAntonym3, enAntonym4, enAntonym5;

    /**
     * Label views of each group; only their text size is changed.
     */
    TextView ttGrammar0,ttGrammar1, ttGrammar2, ttGrammar3, ttGrammar4, ttGrammar5;
    TextView ttMeaning0, ttMeaning1, ttMeaning2, ttMeaning3, ttMeaning4, ttMeaning5;
    TextView ttSynonym0, ttSynonym1, ttSynonym2, ttSynonym3, ttSynonym4, ttSynonym5;
    TextView ttAntonym0, ttAntonym1, ttAntonym2, ttAntonym3, ttAntonym4, ttAntonym5;

    /**
     * Speaker icons, four per group, wired in getSpeakerButton.
     */
    ImageView btGrammarSpeak0, btGrammarSpeak1, btGrammarSpeak2, btGrammarSpeak3, btGrammarSpeak4, btGrammarSpeak5;
    ImageView btMeaningSpeak0, btMeaningSpeak1, btMeaningSpeak2, btMeaningSpeak3, btMeaningSpeak4, btMeaningSpeak5;
    ImageView btSynonymSpeak0, btSynonymSpeak1, btSynonymSpeak2, btSynonymSpeak3, btSynonymSpeak4, btSynonymSpeak5;
    ImageView btAntonymSpeak0, btAntonymSpeak1, btAntonymSpeak2, btAntonymSpeak3, btAntonymSpeak4, btAntonymSpeak5;

    Toolbar toolbar;
    /**
     * noun_N holds the numbered type line of sense N. eGrammar, eMean, eSyn and eAnt copy the
     * first sense for the edit dialog and the share text, and they stay null if no sense was
     * parsed.
     */
    String noun_0,noun_1,noun_2,noun_3,noun_4,noun_5,eGrammar,eMean,eSyn,eAnt;

    /**
     * View binding for the activity layout. It supplies the toolbar, the collapsing layout and the
     * favourite button, while the other views are found by id.
     */
    private ActivityMeaningBinding binding;


    /**
     * Builds the screen in this order: read the settings and the row, create the speech engine,
     * start parsing, style the favourite button, then wire the speaker icons. Parsing is
     * asynchronous, so when this returns the sense groups are not yet filled and the list may
     * still be empty.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMeaningBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Toolbar toolbar = binding.toolbarm;
        setSupportActionBar(toolbar);
        CollapsingToolbarLayout collapsingToolbar =
                binding.toolbarLayout;

        contextm = getApplicationContext();
        // The caller must attach extras: getExtras returns null when there are none. Bundle.getInt
        // yields 0 when the idzz key is absent.
        Intent ix = getIntent();
        Bundle bgm = ix.getExtras();
        idz = bgm.getInt("idzz");
        database = new Database(this);
        // pron is set here, ahead of the TextToSpeech constructor, so it is ready whenever onInit
        // runs.
        pron = database.getPronunciation();

        texSize = database.getSize();

        twval = database.getWordTouch();

        // Fetches the rows for idz. The code reads only the first row and expects at least one.
        thesAll = database.GetAllById(idz);


        // ids comes from the loaded row and is used by the favourite toggle, while the edit dialog
        // saves to idz from the Intent.
        DictionaryGetSet cn = thesAll.get(0);
        final int ids=cn.getId();
        word=cn.getWord();
        tEng=cn.getThes();
        // Stored favourite flag: 0 means not a favourite and 1 means a favourite. It decides the
        // button's first look below.
        final int fav =cn.getFav();

        // The engine binds asynchronously and calls onInit on this activity when it is ready.
        tts = new TextToSpeech(this, this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(word);
        }

        // Wraps the stored text so org.json can read it as the array "str". tEng must therefore be
        // a JSON array literal. The unquoted key and the single-quoted strings of the shipped
        // entries are accepted by org.json's lenient parser.
        array = "{ str: " + tEng + " }";
        listDitctionaryUtils = new ArrayList<DictionaryUtils>();
        // onPostExecute fills the groups later on the main thread, so nothing after this line may
        // assume the senses are present.
        new GetContacts().execute();

        final FloatingActionButton fab = binding.fab;
        // A flag of 0 gives the accent tint with an outline heart, and 1 gives the dark primary
        // tint with a filled heart. Any other value keeps the button's layout look.
        if (fav==0) {
            fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
            // Context.getDrawable(int) exists only from API 21, so older devices keep the icon
            // from the layout.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fab.setImageDrawable(getDrawable(R.drawable.ic_favorite_border_white));
            }
        }else if(fav==1){
            fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimaryDark)));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fab.setImageDrawable(getDrawable(R.drawable.ic_favorite_white));
            }
        }
        // The flag is copied into a field because the anonymous listener changes it on every tap,
        // and a captured local would have to be final.
        forfav=fav;
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes the opposite flag to the database, restyles the button and updates forfav
                // so the next tap reverses it. For example, forfav 0 leads to updateFav(ids,1), a
                // filled heart and forfav 1; a second tap writes 0 again. A newly added favourite
                // uses the fav colour, while a screen opened on an existing favourite uses
                // colorPrimaryDark. A forfav outside 0 and 1 makes taps do nothing.
                switch (forfav){
                    case 0:
                        database.updateFav(ids,1);
                        fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.fav)));
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            fab.setImageDrawable(getDrawable(R.drawable.ic_favorite_white));
                        }
                        // The message starts with the headword, for example "run Added to
                        // favourite list".
                        Snackbar.make(view, word+" Added to favourite list", Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();
                        forfav=1;
                        break;
                    case 1:
                        database.updateFav(ids,0);
                        fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            fab.setImageDrawable(getDrawable(R.drawable.ic_favorite_border_white));
                        }
                        Snackbar.make(view, word+" Removed from favourite list", Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();
                        forfav=0;
                        break;
                }

            }
        });

        ActionBar abar = getSupportActionBar();
        // Shows the Up arrow. Selecting it reaches onOptionsItemSelected, which leaves it to the
        // superclass.
        abar.setDisplayHomeAsUpEnabled(true);

        // The icons can be wired before parsing ends because they read listDitctionaryUtils only
        // when clicked.
        getSpeakerButton();
    }

    /**
     * Wires the 24 speaker icons. The icon with suffix N reads sense N from listDitctionaryUtils
     * at click time and speaks that sense's type, meaning, synonym or antonym. Each icon therefore
     * needs at least N+1 parsed senses, because get(N) on a shorter list throws
     * IndexOutOfBoundsException.
     */
    private void getSpeakerButton(){
        btGrammarSpeak0 = findViewById(R.id.enGrammarSpeak0);
        btGrammarSpeak0.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Index 0 is the first sense, the one shown in group 0.
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(0);
                tGrammar0 = dictionaryUtils.getNoun();
                speakOut(tGrammar0);
            }
        });
        btMeaningSpeak0 = findViewById(R.id.enMeaningSpeak0);
        btMeaningSpeak0.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(0);
                tMeaning0 = dictionaryUtils.getMean();
                speakOut(tMeaning0);
            }
        });
        btSynonymSpeak0 = findViewById(R.id.enSynonymSpeak0);
        btSynonymSpeak0.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(0);
                tSynonym0 = dictionaryUtils.getSynonym();
                speakOut(tSynonym0);
            }
        });
        btAntonymSpeak0 = findViewById(R.id.enAntonymSpeak0);
        btAntonymSpeak0.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(0);
                tAntonym0 = dictionaryUtils.getAntonym();
                speakOut(tAntonym0);
            }
        });

        // Second sense, index 1, with the same four kinds as group 0.
        btGrammarSpeak1 = findViewById(R.id.enGrammarSpeak1);
        btGrammarSpeak1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(1);
                tGrammar1 = dictionaryUtils.getNoun();
                speakOut(tGrammar1);
            }
        });
        btMeaningSpeak1 = findViewById(R.id.enMeaningSpeak1);
        btMeaningSpeak1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(1);
                tMeaning1 = dictionaryUtils.getMean();
                speakOut(tMeaning1);
            }
        });
        btSynonymSpeak1 = findViewById(R.id.enSynonymSpeak1);
        btSynonymSpeak1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(1);
                tSynonym1 = dictionaryUtils.getSynonym();
                speakOut(tSynonym1);
            }
        });
        btAntonymSpeak1 = findViewById(R.id.enAntonymSpeak1);
        btAntonymSpeak1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(1);
                tAntonym1 = dictionaryUtils.getAntonym();
                speakOut(tAntonym1);
            }
        });

        // Third sense, index 2.
        btGrammarSpeak2 = findViewById(R.id.enGrammarSpeak2);
        btGrammarSpeak2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(2);
                tGrammar2 = dictionaryUtils.getNoun();
                speakOut(tGrammar2);
            }
        });
        btMeaningSpeak2 = findViewById(R.id.enMeaningSpeak2);
        btMeaningSpeak2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(2);
                tMeaning2 = dictionaryUtils.getMean();
                speakOut(tMeaning2);
            }
        });
        btSynonymSpeak2 = findViewById(R.id.enSynonymSpeak2);
        btSynonymSpeak2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(2);
                tSynonym2 = dictionaryUtils.getSynonym();
                speakOut(tSynonym2);
            }
        });
        btAntonymSpeak2 = findViewById(R.id.enAntonymSpeak2);
        btAntonymSpeak2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(2);
                tAntonym2 = dictionaryUtils.getAntonym();
                speakOut(tAntonym2);
            }
        });


        // Fourth sense, index 3.
        btGrammarSpeak3 = findViewById(R.id.enGrammarSpeak3);
        btGrammarSpeak3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(3);
                tGrammar3 = dictionaryUtils.getNoun();
                speakOut(tGrammar3);
            }
        });
        btMeaningSpeak3 = findViewById(R.id.enMeaningSpeak3);
        btMeaningSpeak3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(3);
                tMeaning3 = dictionaryUtils.getMean();
                speakOut(tMeaning3);
            }
        });
        btSynonymSpeak3 = findViewById(R.id.enSynonymSpeak3);
        btSynonymSpeak3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(3);
                tSynonym3 = dictionaryUtils.getSynonym();
                speakOut(tSynonym3);
            }
        });
        btAntonymSpeak3 = findViewById(R.id.enAntonymSpeak3);
        btAntonymSpeak3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(3);
                tAntonym3 = dictionaryUtils.getAntonym();
                speakOut(tAntonym3);
            }
        });


        // Fifth sense, index 4.
        btGrammarSpeak4 = findViewById(R.id.enGrammarSpeak4);
        btGrammarSpeak4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(4);
                tGrammar4 = dictionaryUtils.getNoun();
                speakOut(tGrammar4);
            }
        });
        btMeaningSpeak4 = findViewById(R.id.enMeaningSpeak4);
        btMeaningSpeak4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(4);
                tMeaning4 = dictionaryUtils.getMean();
                speakOut(tMeaning4);
            }
        });
        btSynonymSpeak4 = findViewById(R.id.enSynonymSpeak4);
        btSynonymSpeak4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(4);
                tSynonym4 = dictionaryUtils.getSynonym();
                speakOut(tSynonym4);
            }
        });
        btAntonymSpeak4 = findViewById(R.id.enAntonymSpeak4);
        btAntonymSpeak4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(4);
                tAntonym4 = dictionaryUtils.getAntonym();
                speakOut(tAntonym4);
            }
        });



        // Sixth and last sense with icons, index 5. Senses after this have neither icons nor a
        // group.
        btGrammarSpeak5 = findViewById(R.id.enGrammarSpeak5);
        btGrammarSpeak5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(5);
                tGrammar5 = dictionaryUtils.getNoun();
                speakOut(tGrammar5);
            }
        });
        btMeaningSpeak5 = findViewById(R.id.enMeaningSpeak5);
        btMeaningSpeak5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(5);
                tMeaning5 = dictionaryUtils.getMean();
                speakOut(tMeaning5);
            }
        });
        btSynonymSpeak5 = findViewById(R.id.enSynonymSpeak5);
        btSynonymSpeak5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(5);
                tSynonym5 = dictionaryUtils.getSynonym();
                speakOut(tSynonym5);
            }
        });
        btAntonymSpeak5 = findViewById(R.id.enAntonymSpeak5);
        btAntonymSpeak5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DictionaryUtils dictionaryUtils = listDitctionaryUtils.get(5);
                tAntonym5 = dictionaryUtils.getAntonym();
                speakOut(tAntonym5);
            }
        });

    }

    /**
     * Chooses the speech locale from pron: UK uses Locale.UK and US uses Locale.US. Any other
     * value skips both blocks, so no locale is set and nothing is logged. A failed init and an
     * unusable language are only logged, and speaking is still attempted later.
     */
    @Override
    public void onInit ( int status){
        if (pron.equals("UK")) {
            if (status == TextToSpeech.SUCCESS) {

                // setLanguage returns a status code; LANG_MISSING_DATA and LANG_NOT_SUPPORTED mean
                // the locale cannot be used.
                int result = tts.setLanguage(Locale.UK);

                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("TTS", "This Language is not supported");
                }

            } else {
                Log.e("TTS", "Initilization Failed!");
            }
        }
        if (pron.equals("US")) {
            if (status == TextToSpeech.SUCCESS) {

                int result = tts.setLanguage(Locale.US);

                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("TTS", "This Language is not supported");
                }

            } else {
                Log.e("TTS", "Initilization Failed!");
            }
        }

    }

    /**
     * QUEUE_FLUSH drops any queued or playing utterance, so pressing a second icon cuts off the
     * first one.
     */
    private void speakOut ( final String text){
        System.out.println("Speaking");
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }

    /**
     * Prepares group 0 for the first sense. It finds the group's views, applies texSize to the
     * labels, makes the group visible and adds tap-to-look-up listeners to the four value views.
     * It is called only from onPostExecute, before the values are set, so the fields written there
     * are non-null.
     */
    private void setLayouts0(){
        enLinearLayout0 = findViewById(R.id.engGroup0);
        enGrammer0 = findViewById(R.id.enGrammer0);
        enMeaning0 = findViewById(R.id.enMeaning0);
        enSynonym0 = findViewById(R.id.enSynonym0);
        enAntonym0 = findViewById(R.id.enAntonym0);

        ttGrammar0 = findViewById(R.id.enGrammerlabel0);
        ttMeaning0 = findViewById(R.id.enMeanLabel0);
        ttSynonym0 = findViewById(R.id.enSynonymLabel0);
        ttAntonym0 = findViewById(R.id.enAntonymLabel0);

        ttGrammar0.setTextSize(texSize);
        ttMeaning0.setTextSize(texSize);
        ttSynonym0.setTextSize(texSize);
        ttAntonym0.setTextSize(texSize);

        // This is the only place the group's visibility is set, so a group appears only for a
        // sense that was parsed.
        enLinearLayout0.setVisibility(View.VISIBLE);
        // On finger-down, converts the touch point to a character offset and looks up the word
        // there. Returning false leaves the event unconsumed, so the TextView still handles it
        // normally. Empty text is skipped because findWordForRightHanded indexes into the string.
        enGrammer0.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(final View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    if(!enGrammer0.getText().toString().isEmpty()){
                        // getOffsetForPosition gives the character index nearest the touch, from 0
                        // up to the text length.
                        int offset = enGrammer0.getOffsetForPosition(event.getX(), event.getY());
                        findWordForRightHanded(enGrammer0.getText().toString(), offset,v);

                    }
                }
                return false;
            }
        });

        // The meaning may hold many words; only the tapped one is looked up.
        enMeaning0.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(final View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    if(!enMeaning0.getText().toString().isEmpty()){
                        int offset = enMeaning0.getOffsetForPosition(event.getX(), event.getY());
                        findWordForRightHanded(enMeaning0.getText().toString(), offset,v);

                    }
                }
                return false;
            }
        });

        // Synonyms are shown as stored, so a tap picks one item out of the list by its surrounding
        // spaces.
        enSynonym0.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(final View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    if(!enSynonym0.getText().toString().isEmpty()){
                        int offset = enSynonym0.getOffsetForPosition(event.getX(), event.getY());
                        findWordForRightHanded(enSynonym0.getText().toString(), offset,v);

                    }
                }
                return false;
            }
        });

        enAntonym0.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(final View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    if(!enAntonym0.getText().toString().isEmpty()){
                        int offset = enAntonym0.getOffsetForPosition(event.getX(), event.getY());
                        findWordForRightHanded(enAntonym0.getText().toString(), offset,v);

                    }
                }
                return false;
            }
        });
    }

    /**
     * Same setup as setLayouts0 for the second group, called from case 1 of onPostExecute.
     */
    private void setLayouts1(){
        enLinearLayout1 = findViewById(R.id.engGroup1);
        enGrammer1 = findViewById(R.id.enGrammer1);
        enMeaning1 = findViewById(R.id.enMeaning1);
        enSynonym1 = findViewById(R.id.enSynonym1);
        enAntonym1 = findViewById(R.id.enAntonym1);

        ttGrammar1 = findViewById(R.id.enGrammerlabel1);
        ttMeaning1 = findViewById(R.id.enMeanLabel1);
        ttSynonym1 = findViewById(R.id.enSynonymLabel1);
        ttAntonym1 = findViewById(R.id.enAntonymLabel1);

        ttGrammar1.setTextSize(texSize);
        ttMeaning1.setTextSize(texSize);
        ttSynonym1.setTextSize(texSize);
        ttAntonym1.setTextSize(texSize);

        enLinearLayout1.setVisibility(View.VISIBLE);
        // The type line carries its number prefix. For "2. noun", a tap on the 2 gives startIndex
        // 0 and endIndex 2; the final dot is cut, so the key looked up is "2".
        enGrammer1.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(final View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    if(!enGrammer1.getText().toString().isEmpty()){
                        int offset = enGrammer1.getOffsetForPosition(event.getX(), event.getY());
                        findWordForRightHanded(enGrammer1.getText().toString(), offset,v);

                    }
                }
                return false;
            }
        });

        enMeaning1.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(final View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    if(!enMeaning1.getText().toString().isEmpty()){
                        int offset = enMeaning1.getOffsetForPosition(event.getX(), event.getY());
                        findWordForRightHanded(enMeaning1.getText().toString(), offset,v);

                    }
                }
                return false;
            }
        });

        enSynonym1.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(final View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    if(!enSynonym1.getText().toString().isEmpty()){
                        int offset = enSynonym1.getOffsetForPosition(event.getX(), event.getY());
                        findWordForRightHanded(enSynonym1.getText().toString(), offset,v);

                    }
                }
                return false;
            }
        });

        enAntonym1.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(final View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    if(!enAntonym1.getText().toString().isEmpty()){
                        int offset = enAntonym1.getOffsetForPosition(event.getX(), event.getY());
                        findWordForRightHanded(enAntonym1.getText().toString(), offset,v);

                    }
                }
                return false;
            }
        });
    }

    /**
     * Same setup for the third group, called from case 2.
     */
    private void setLayouts2(){
        enLinearLayout2 = findViewById(R.id.engGroup2);
        enGrammer2 = findViewById(R.id.enGrammer2);
        enMeaning2 = findViewById(R.id.enMeaning2);
        enSynonym2 = findViewById(R.id.enSynonym2);
        enAntonym2 = findViewById(R.id.enAntonym2);

        ttGrammar2 = findViewById(R.id.enGrammerlabel2);
        ttMeaning2 = findViewById(R.id.enMeanLabel2);
        ttSynonym2 = findViewById(R.id.enSynonymLabel2);
        ttAntonym2 = findViewById(R.id.enAntonymLabel2);

        ttGrammar2.setTextSize(texSize);
        ttMeaning2.setTextSize(texSize);
        ttSynonym2.setTextSize(texSize);
        ttAntonym2.setTextSize(texSize);

        enLinearLayout2.setVisibility(View.VISIBLE);
        enGrammer2.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(final View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    if(!enGrammer2.getText().toString().isEmpty()){
                        int offset = enGrammer2.getOffsetForPosition(event.getX(), event.getY());
                        findWordForRightHanded(enGrammer2.getText().toString(), offset,v);

                    }
                }
                return false;
            }
        });

        enMeaning2.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(final View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    if(!enMeaning2.getText().toString().isEmpty()){
                        int offset = enMeaning2.getOffsetForPosition(event.getX(), event.getY());
                        findWordForRightHanded(enMeaning2.getText().toString(), offset,v);

                    }
                }
                return false;
            }
        });

        enSynonym2.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(final View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    if(!enSynonym2.getText().toString().isEmpty()){
                        int offset = enSynonym2.getOffsetForPosition(event.getX(), event.getY());
                        findWordForRightHanded(enSynonym2.getText().toString(), offset,v);

                    }
                }
                return false;
            }
        });

        enAntonym2.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(final View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    if(!enAntonym2.getText().toString().isEmpty()){
                        int offset = enAntonym2.getOffsetForPosition(event.getX(), event.getY());
                        findWordForRightHanded(enAntonym2.getText().toString(), offset,v);

                    }
                }
                return false;
            }
        });
    }

    /**
     * Same setup for the fourth group, called from case 3.
     */
    private void setLayouts3(){
        enLinearLayout3 = findViewById(R.id.engGroup3);
        enGrammer3 = findViewById(R.id.enGrammer3);
        enMeaning3 = findViewById(R.id.enMeaning3);
        enSynonym3 = findViewById(R.id.enSynonym3);
        enAntonym3 = findViewById(R.id.enAntonym3);

        ttGrammar3 = findViewById(R.id.enGrammerlabel3);
        ttMeaning3 = findViewById(R.id.enMeanLabel3);
        ttSynonym3 = findViewById(R.id.enSynonymLabel3);
        ttAntonym3 = findViewById(R.id.enAntonymLabel3);

        ttGrammar3.setTextSize(texSize);
        ttMeaning3.setTextSize(texSize);
        ttSynonym3.setTextSize(texSize);
        ttAntonym3.setTextSize(texSize);

        enLinearLayout3.setVisibility(View.VISIBLE);
        enGrammer3.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(final View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    if(!enGrammer3.getText().toString().isEmpty()){
                        int offset = enGrammer3.getOffsetForPosition(event.getX(), event.getY());
                        findWordForRightHanded(enGrammer3.getText().toString(), offset,v);

                    }
                }
                return false;
            }
        });

        enMeaning3.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(final View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    if(!enMeaning3.getText().toString().isEmpty()){
                        int offset = enMeaning3.getOffsetForPosition(event.getX(), event.getY());
                        findWordForRightHanded(enMeaning3.getText().toString(), offset,v);

                    }
                }
                return false;
            }
        });

        enSynonym3.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(final View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    if(!enSynonym3.getText().toString().isEmpty()){
                        int offset = enSynonym3.getOffsetForPosition(event.getX(), event.getY());
                        findWordForRightHanded(enSynonym3.getText().toString(), offset,v);

                    }
                }
                return false;
            }
        });

        enAntonym3.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(final View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    if(!enAntonym3.getText().toString().isEmpty()){
                        int offset = enAntonym3.getOffsetForPosition(event.getX(), event.getY());
                        findWordForRightHanded(enAntonym3.getText().toString(), offset,v);

                    }
                }
                return false;
            }
        });
    }

    /**
     * Same setup for the fifth group, called from case 4.
     */
    private void setLayouts4(){
        enLinearLayout4 = findViewById(R.id.engGroup4);
        enGrammer4 = findViewById(R.id.enGrammer4);
        enMeaning4 = findViewById(R.id.enMeaning4);
        enSynonym4 = findViewById(R.id.enSynonym4);
        enAntonym4 = findViewById(R.id.enAntonym4);

        ttGrammar4 = findViewById(R.id.enGrammerlabel4);
        ttMeaning4 = findViewById(R.id.enMeanLabel4);
        ttSynonym4 = findViewById(R.id.enSynonymLabel4);
        ttAntonym4 = findViewById(R.id.enAntonymLabel4);

        ttGrammar4.setTextSize(texSize);
        ttMeaning4.setTextSize(texSize);
        ttSynonym4.setTextSize(texSize);
        ttAntonym4.setTextSize(texSize);

        enLinearLayout4.setVisibility(View.VISIBLE);
        enGrammer4.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(final View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    if(!enGrammer4.getText().toString().isEmpty()){
                        int offset = enGrammer4.getOffsetForPosition(event.getX(), event.getY());
                        findWordForRightHanded(enGrammer4.getText().toString(), offset,v);

                    }
                }
                return false;
            }
        });

        enMeaning4.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(final View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    if(!enMeaning4.getText().toString().isEmpty()){
                        int offset = enMeaning4.getOffsetForPosition(event.getX(), event.getY());
                        findWordForRightHanded(enMeaning4.getText().toString(), offset,v);

                    }
                }
                return false;
            }
        });

        enSynonym4.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(final View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    if(!enSynonym4.getText().toString().isEmpty()){
                        int offset = enSynonym4.getOffsetForPosition(event.getX(), event.getY());
                        findWordForRightHanded(enSynonym4.getText().toString(), offset,v);

                    }
                }
                return false;
            }
        });

        enAntonym4.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(final View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    if(!enAntonym4.getText().toString().isEmpty()){
                        int offset = enAntonym4.getOffsetForPosition(event.getX(), event.getY());
                        findWordForRightHanded(enAntonym4.getText().toString(), offset,v);

                    }
                }
                return false;
            }
        });
    }

    /**
     * Same setup for the sixth group, called from case 5. A seventh or later sense has no group.
     */
    private void setLayouts5(){
        enLinearLayout5 = findViewById(R.id.engGroup5);
        enGrammer5 = findViewById(R.id.enGrammer5);
        enMeaning5 = findViewById(R.id.enMeaning5);
        enSynonym5 = findViewById(R.id.enSynonym5);
        enAntonym5 = findViewById(R.id.enAntonym5);

        ttGrammar5 = findViewById(R.id.enGrammerlabel5);
        ttMeaning5 = findViewById(R.id.enMeanLabel5);
        ttSynonym5 = findViewById(R.id.enSynonymLabel5);
        ttAntonym5 = findViewById(R.id.enAntonymLabel5);

        ttGrammar5.setTextSize(texSize);
        ttMeaning5.setTextSize(texSize);
        ttSynonym5.setTextSize(texSize);
        ttAntonym5.setTextSize(texSize);

        enLinearLayout5.setVisibility(View.VISIBLE);
        enGrammer5.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(final View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    if(!enGrammer5.getText().toString().isEmpty()){
                        int offset = enGrammer5.getOffsetForPosition(event.getX(), event.getY());
                        findWordForRightHanded(enGrammer5.getText().toString(), offset,v);

                    }
                }
                return false;
            }
        });

        enMeaning5.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(final View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    if(!enMeaning5.getText().toString().isEmpty()){
                        int offset = enMeaning5.getOffsetForPosition(event.getX(), event.getY());
                        findWordForRightHanded(enMeaning5.getText().toString(), offset,v);

                    }
                }
                return false;
            }
        });

        enSynonym5.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(final View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    if(!enSynonym5.getText().toString().isEmpty()){
                        int offset = enSynonym5.getOffsetForPosition(event.getX(), event.getY());
                        findWordForRightHanded(enSynonym5.getText().toString(), offset,v);

                    }
                }
                return false;
            }
        });

        enAntonym5.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(final View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    if(!enAntonym5.getText().toString().isEmpty()){
                        int offset = enAntonym5.getOffsetForPosition(event.getX(), event.getY());
                        findWordForRightHanded(enAntonym5.getText().toString(), offset,v);

                    }
                }
                return false;
            }
        });
    }

    /**
     * Finds the word around offset in str and opens it if the dictionary has it. The scan moves
     * left and right until it meets a space, a newline or the string edge. One trailing , . ! ? :
     * or ; is dropped and all whitespace is removed. For example, "big cat" at offset 5 gives
     * startIndex 3 (the space) and endIndex 7, then " cat", then "cat". The shown callers ignore
     * the returned word.
     */
    private String findWordForRightHanded(String str, int offset,View v)
    {
        // A touch past the last character returns the text length, so step back onto the last
        // character.
        if(str.length() == offset)
            offset--;

        // When the offset lands on a space, step left so the word before the space is taken.
        if(str.charAt(offset) == ' '){
            offset--;
        }

        int startIndex = offset;

        // first find the end of the previous word
        try{
            // Running off the left edge throws, and the catch turns that into index 0. When the
            // scan stops on a space, that space stays in the substring and is removed by the
            // replaceAll below.
            while(str.charAt(startIndex) != ' ' && str.charAt(startIndex) != '\n'){
                --startIndex;
            }
        }catch(StringIndexOutOfBoundsException e){
            startIndex=0;

        }

        int endIndex = offset;

        try{
            // Stops on the separator after the word, which becomes the exclusive end. Running off
            // the right edge sets the end to the length.
            while(str.charAt(endIndex) != ' ' && str.charAt(endIndex) != '\n'){
                ++endIndex;
            }}
        catch(StringIndexOutOfBoundsException e){
            endIndex=str.length();
        }
        char sCheck;
        // endIndex-1 is the word's last character. For "cat, dog" at offset 1, the scan gives 0
        // and 4, and the comma at index 3 is cut, leaving "cat". Only one mark is removed, so
        // "cat?!" becomes "cat?".
        sCheck = str.charAt(endIndex-1);

        if(sCheck == ',' || sCheck == '.' || sCheck == '!' || sCheck == '?' || sCheck == ':' || sCheck == ';') {
            str = str.substring(startIndex, endIndex-1);

        } else {
            str = str.substring(startIndex, endIndex);
        }

        // Removes the leading space kept by the left scan and any newline, so the lookup key has
        // no whitespace.
        str = str.replaceAll("\\s+","");


        // An id of 0 is treated as not found.
        int id = database.getWordId(str);

        if(id!=0) {

            // When twval is 1, the word is recorded with updateHistory(id,1) and a new
            // MeaningActivity opens on top of this one; other values only show a hint. The new
            // screen replaces the static thesAll.
            if(twval==1) {
                database.updateHistory(id,1);

                Intent iz = new Intent(this, MeaningActivity.class);
                iz.putExtra("idzz", id);

                startActivity(iz);
            }else{
                Snackbar.make(v, "Turn on Word Touch Listener", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        }else{
            // Shows the cleaned key, so the user sees exactly what was looked up.
            Snackbar.make(v, str+" Not Found", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();

        }

        return str;
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Before teardown, shows MainActivity's interstitial when getPre returns 0 and an ad is
     * loaded. It then stops and shuts down the speech engine, and super.onDestroy runs last.
     */
    @Override
    protected void onDestroy() {
        if(database.getPre()==0) {
            if (MainActivity.mInterstitialAd != null) {
                MainActivity.mInterstitialAd.show(this);
            }
        }
        if (tts != null) {
            // stop ends any current utterance; shutdown releases the engine, after which tts
            // cannot speak again.
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_meaning, menu);
        return true;
    }

    /**
     * Handles the edit and share items. Every path, the Up arrow included, also calls the
     * superclass, and that result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Edit opens a dialog prefilled with the headword and the first sense. Headings and
        // buttons use texSize-2 and input fields use texSize; for example, 18 gives 16 and 18.
        if (id == R.id.edit) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable lets the back key close the dialog, like Cancel.
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.update_word);

            TextView textViewdHead=dialog.findViewById(R.id.texttt);
            textViewdHead.setTextSize(texSize);

            TextView textViewdWord=dialog.findViewById(R.id.dword);
            textViewdWord.setTextSize(texSize-2);
            TextView textViewdType=dialog.findViewById(R.id.dtype);
            textViewdType.setTextSize(texSize-2);
            TextView textViewdDef=dialog.findViewById(R.id.ddef);
            textViewdDef.setTextSize(texSize-2);
            TextView textViewdSyn=dialog.findViewById(R.id.dsyn);
            textViewdSyn.setTextSize(texSize-2);
            TextView textViewdAnt=dialog.findViewById(R.id.dant);
            textViewdAnt.setTextSize(texSize-2);

            final EditText edWord=dialog.findViewById(R.id.eword);
            final EditText edType=dialog.findViewById(R.id.etype);
            final EditText edDef=dialog.findViewById(R.id.edef);
            final EditText edAnt=dialog.findViewById(R.id.eant);
            final EditText edSyn=dialog.findViewById(R.id.esyn);

            // The e-fields are set in case 0 of onPostExecute; if the dialog opens before parsing
            // ends, they are still null.
            edWord.setText(word);
            edType.setText(eGrammar);
            edDef.setText(eMean);
            edAnt.setText(eAnt);
            edSyn.setText(eSyn);

            edWord.setTextSize(texSize);
            edType.setTextSize(texSize);
            edDef.setTextSize(texSize);
            edAnt.setTextSize(texSize);
            edSyn.setTextSize(texSize);

            Button ok=dialog.findViewById(R.id.btnUpdate);
            ok.setTextSize(texSize-2);
            ok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Fields are read at click time, so the text as last typed is saved.
                    String wordz = edWord.getText().toString();
                    String type = edType.getText().toString();
                    String def = edDef.getText().toString();
                    String ant = edAnt.getText().toString();
                    String syn = edSyn.getText().toString();

                    // Puts the edited sense in place of the first parsed one, so the senses after
                    // it are written back too. org.json escapes any quote typed in the fields, and
                    // GetContacts parses its output like the stored single-quoted form.
                    String thesz;
                    try {
                        // put(0, ...) replaces the first element of contacts in place, so a second
                        // save on the same screen starts from the already edited array. With three
                        // parsed senses, the saved text holds the edited first sense followed by
                        // the original second and third.
                        thesz = contacts.put(0, new JSONObject().put("t", type).put("m", def).put("s", syn).put("a", ant)).toString();
                    } catch (JSONException e) {
                        thesz = "";
                    }

                    // The word must not be empty or a single space; other whitespace passes. thesz
                    // is empty only when building the JSON failed.
                    if(!wordz.equals("") && !wordz.equals(" ")) {

                        if (!thesz.equals("") && !thesz.equals(" ")) {
                            // Saves the edited headword and the full sense array to row idz.
                            database.updateEdit(idz, wordz, thesz);
                            Toast.makeText(getApplicationContext(), wordz + ": updated Thesaurus Database", Toast.LENGTH_SHORT).show();

                            dialog.dismiss();
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Enter Words in given Boxes", Toast.LENGTH_SHORT).show();

                        }
                    }else{
                        Toast.makeText(getApplicationContext(), "Please Enter Word in given Box", Toast.LENGTH_SHORT).show();

                    }
                }
            });
            // Cancel only closes the dialog, and the typed values are discarded.
            Button can=dialog.findViewById(R.id.btnCancel);
            can.setTextSize(texSize-2);
            can.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }else if (id == R.id.share) {
            try {

                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Word: "+word);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Word: "+word+"\nType: "+eGrammar+"\nDefinition: "+eMean+"\nSynonym: "+eSyn+"\nAntonym: "+eAnt);
                startActivity(Intent.createChooser(sendIntent, "choose one"));
            }catch(Exception e){
                Log.e(e.toString(),"init Problem");
            }
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Parses array into listDitctionaryUtils and contacts off the main thread, then fills the
     * sense groups when done. onPreExecute adds nothing beyond the superclass.
     */
    private class GetContacts extends AsyncTask<Void,Void,Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                JSONObject jsonObj = new JSONObject(array);

                // contacts is assigned before the loop, so it holds the full parsed array even
                // when a later element fails.
                contacts = jsonObj.getJSONArray("str");

                for (int i = 0; i < contacts.length(); i++) {
                    JSONObject c = contacts.getJSONObject(i);

                    DictionaryUtils dictionaryUtils = new DictionaryUtils();

                    String type = c.getString("t");
                    String mean = c.getString("m");
                    String synonym = c.getString("s");
                    String antonym = c.getString("a");

                    dictionaryUtils.setAntonym(antonym);
                    dictionaryUtils.setMean(mean);
                    dictionaryUtils.setSynonym(synonym);
                    // The type is stored through setNoun, and getNoun reads it back as the grammar
                    // line.
                    dictionaryUtils.setNoun(type);

                    listDitctionaryUtils.add(dictionaryUtils);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            for(int i=0; i<listDitctionaryUtils.size(); i++){
                DictionaryUtils dictionaryUtils=listDitctionaryUtils.get(i);

                switch(i){
                    case 0:
                        setLayouts0();
                        // A type of noun gives "1. noun".
                        noun_0="1. "+dictionaryUtils.getNoun();


                        enGrammer0.setText(noun_0);
                        enMeaning0.setText(dictionaryUtils.getMean());
                        enSynonym0.setText(dictionaryUtils.getSynonym());
                        enAntonym0.setText(dictionaryUtils.getAntonym());

                        enGrammer0.setTextSize(texSize);
                        enMeaning0.setTextSize(texSize);
                        enSynonym0.setTextSize(texSize);
                        enAntonym0.setTextSize(texSize);

                        // Only the first sense is kept for editing and sharing.
                        eGrammar = dictionaryUtils.getNoun();
                        eMean = dictionaryUtils.getMean();
                        eSyn = dictionaryUtils.getSynonym();
                        eAnt = dictionaryUtils.getAntonym();

                        break;
                    case 1:
                        // Same as case 0 for the second sense, numbered "2. "; the e-fields keep
                        // the first sense.
                        setLayouts1();
                        noun_1="2. "+dictionaryUtils.getNoun();


                        enGrammer1.setText(noun_1);
                        enMeaning1.setText(dictionaryUtils.getMean());
                        enSynonym1.setText(dictionaryUtils.getSynonym());
                        enAntonym1.setText(dictionaryUtils.getAntonym());

                        enGrammer1.setTextSize(texSize);
                        enMeaning1.setTextSize(texSize);
                        enSynonym1.setTextSize(texSize);
                        enAntonym1.setTextSize(texSize);

                        break;
                    case 2:
                        // Third sense, numbered "3. ".
                        setLayouts2();
                        noun_2="3. "+dictionaryUtils.getNoun();

                        enGrammer2.setText(noun_2);
                        enMeaning2.setText(dictionaryUtils.getMean());
                        enSynonym2.setText(dictionaryUtils.getSynonym());
                        enAntonym2.setText(dictionaryUtils.getAntonym());

                        enGrammer2.setTextSize(texSize);
                        enMeaning2.setTextSize(texSize);
                        enSynonym2.setTextSize(texSize);
                        enAntonym2.setTextSize(texSize);

                        break;
                    case 3:
                        // Fourth sense, numbered "4. ".
                        setLayouts3();
                        noun_3="4. "+dictionaryUtils.getNoun();

                        enGrammer3.setText(noun_3);
                        enMeaning3.setText(dictionaryUtils.getMean());
                        enSynonym3.setText(dictionaryUtils.getSynonym());
                        enAntonym3.setText(dictionaryUtils.getAntonym());

                        enGrammer3.setTextSize(texSize);
                        enMeaning3.setTextSize(texSize);
                        enSynonym3.setTextSize(texSize);
                        enAntonym3.setTextSize(texSize);

                        break;
                    case 4:
                        // Fifth sense, numbered "5. ".
                        setLayouts4();
                        noun_4="5. "+dictionaryUtils.getNoun();

                        enGrammer4.setText(noun_4);
                        enMeaning4.setText(dictionaryUtils.getMean());
                        enSynonym4.setText(dictionaryUtils.getSynonym());
                        enAntonym4.setText(dictionaryUtils.getAntonym());

                        enGrammer4.setTextSize(texSize);
                        enMeaning4.setTextSize(texSize);
                        enSynonym4.setTextSize(texSize);
                        enAntonym4.setTextSize(texSize);

                        break;
                    case 5:
                        // Sixth and last group, numbered "6. ".
                        setLayouts5();
                        noun_5="6. "+dictionaryUtils.getNoun();

                        enGrammer5.setText(noun_5);
                        enMeaning5.setText(dictionaryUtils.getMean());
                        enSynonym5.setText(dictionaryUtils.getSynonym());
                        enAntonym5.setText(dictionaryUtils.getAntonym());

                        enGrammer5.setTextSize(texSize);
                        enMeaning5.setTextSize(texSize);
                        enSynonym5.setTextSize(texSize);
                        enAntonym5.setTextSize(texSize);

                        break;
                }

            }
        }
    }
}
