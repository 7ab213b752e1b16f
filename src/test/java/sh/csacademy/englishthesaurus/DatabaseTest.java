/*
 * Checks Database against the shipped data; each test builds a new Database on the application
 * context and assumes it starts from that data. The tests cover prefix search, whole-word and
 * by-id lookups, cursor closing, and the favourite and history flags with their clearing. They
 * also cover inserting and editing entries, and the settings row in the gen table with the values
 * read once that row is gone.
 */
package sh.csacademy.englishthesaurus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Database's calls on the shipped engthescs.db, as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private Database database;

    @Before
    public void setUp() {
        database = new Database(RuntimeEnvironment.getApplication());
    }

    @Test
    public void prefixSearchLowercasesFillsOnlyIdAndWordAndEmptyListsAll() {
        // Upper-case "HAP" still finds "happy", the only word with that prefix; a null getThes
        // shows the search fills just id and word, and an empty prefix returns all 58 entries.
        ArrayList<DictionaryGetSet> found = database.findEnglishWords("HAP");
        assertEquals(1, found.size());
        assertEquals("happy", found.get(0).getWord());
        assertEquals(database.getWordId("happy"), found.get(0).getId());
        assertNull(found.get(0).getThes());
        assertEquals(58, database.findEnglishWords("").size());
    }

    @Test
    public void wordLookupsMatchWholeWordsWithOrWithoutCase() {
        int happy = database.getWordId("happy");
        // getWordId returns 0 when no row matches, ignores case and needs the whole word, so "hap"
        // gives 0.
        assertTrue(happy != 0);
        assertEquals(happy, database.getWordId("HAPPY"));
        assertEquals(0, database.getWordId("hap"));
        assertEquals(0, database.getWordId("zzz"));

        ArrayList<DictionaryGetSet> like = database.GetAllByWord("Happy");
        assertEquals(1, like.size());
        assertTrue(like.get(0).getThes().startsWith("[{'t':'adjective','m':'feeling or showing pleasure'"));
        // GetAllByWord matches "Happy" regardless of case, but GetAllByLikeWord matches case
        // exactly and finds nothing for "Happy"; an unknown id gives an empty list rather than
        // null.
        assertEquals(0, database.GetAllByLikeWord("Happy").size());
        assertEquals(happy, database.GetAllByLikeWord("happy").get(0).getId());
        assertEquals("happy", database.GetAllById(happy).get(0).getWord());
        assertEquals(0, database.GetAllById(9999).size());
    }

    @Test
    public void queriesThatFindRowsCloseTheirCursors() {
        int happy = database.getWordId("happy");
        // The flags are set first so that each query below has a row to return.
        database.updateFav(happy, 1);
        database.updateHistory(happy, 1);
        assertEquals(1, database.findEnglishWords("hap").size());
        assertEquals(1, database.GetAllByWord("happy").size());
        assertEquals(1, database.GetAllByLikeWord("happy").size());
        assertEquals(1, database.GetAllById(happy).size());
        assertEquals(1, database.getFavouriteWords().size());
        assertEquals(1, database.getHistory().size());
        // ShadowCloseGuard keeps the reports of objects left open; the test expects none that
        // names AbstractCursor.
        assertEquals(0, ShadowCloseGuard.getErrors().stream()
                .filter(open -> String.valueOf(open.getMessage()).contains("AbstractCursor")).count());
    }

    @Test
    public void favouriteAndHistoryListsTakeOnlyOneAndClearEmptiesThem() {
        int happy = database.getWordId("happy");
        int sad = database.getWordId("sad");
        // Only flag 1 lists a word: happy at 1 is a favourite and sad at 2 is not, and the reverse
        // holds for history.
        database.updateFav(happy, 1);
        database.updateFav(sad, 2);
        database.updateHistory(happy, 2);
        database.updateHistory(sad, 1);
        assertEquals("happy", database.getFavouriteWords().get(0).getWord());
        assertEquals(1, database.getFavouriteWords().size());
        assertEquals("sad", database.getHistory().get(0).getWord());
        assertEquals(1, database.getHistory().size());

        // Clearing resets only the rows flagged 1: happy's favourite goes from 1 to 0 while sad
        // keeps 2.
        database.clearFavourite(0);
        database.clearHistory(0);
        assertEquals(0, database.getFavouriteWords().size());
        assertEquals(0, database.getHistory().size());
        assertEquals(0, database.GetAllById(happy).get(0).getFav());
        assertEquals(2, database.GetAllById(sad).get(0).getFav());
    }

    @Test
    public void insertAndBothEditFormsStoreTheEntryAndResetTheFlags() {
        // A new entry starts with favourite 0 and keeps its thes text as given.
        database.insertValue("zephyr", "[{'t':'noun','m':'a soft wind','s':'','a':''}]");
        int zephyr = database.getWordId("zephyr");
        assertTrue(zephyr != 0);
        DictionaryGetSet inserted = database.GetAllById(zephyr).get(0);
        assertEquals("[{'t':'noun','m':'a soft wind','s':'','a':''}]", inserted.getThes());
        assertEquals(0, inserted.getFav());

        database.updateFav(zephyr, 1);
        database.updateHistory(zephyr, 1);
        // The six-argument form renames the entry and stores "thesn" as the text getThes returns;
        // both forms clear the favourite and history flags set just before.
        database.updateEdit(zephyr, "breeze", "thes", "thesn", "thesa", "thess");
        assertEquals("thesn", database.GetAllById(zephyr).get(0).getThes());
        assertEquals("breeze", database.GetAllById(zephyr).get(0).getWord());
        assertEquals(0, database.getFavouriteWords().size());
        assertEquals(0, database.getHistory().size());

        database.updateFav(zephyr, 1);
        database.updateHistory(zephyr, 1);
        database.updateEdit(zephyr, "wind", "[]");
        assertEquals("[]", database.GetAllByWord("wind").get(0).getThes());
        assertEquals(0, database.getFavouriteWords().size());
        assertEquals(0, database.getHistory().size());
    }

    @Test
    public void settingsRoundTripAndFallBackToDefaultsWithoutTheGenRow() {
        // The shipped gen row gives UK, 18, word touch 1 and purchase flag 0, and each update is
        // read back.
        assertEquals("UK", database.getPronunciation());
        assertEquals(18, database.getSize());
        assertEquals(1, database.getWordTouch());
        assertEquals(0, database.getPre());
        database.updatePro("US");
        database.updateSize(24);
        database.updateTouch(0);
        database.updatePre(1);
        assertEquals("US", database.getPronunciation());
        assertEquals(24, database.getSize());
        assertEquals(0, database.getWordTouch());
        assertEquals(1, database.getPre());

        // With gen row 1 deleted, the getters give UK, 20, 1 and 1, and the update made in between
        // leaves no value that getPronunciation reads.
        database.getWritableDatabase().delete("gen", "id = ?", new String[]{"1"});
        database.updatePro("US");
        assertEquals("UK", database.getPronunciation());
        assertEquals(20, database.getSize());
        assertEquals(1, database.getWordTouch());
        assertEquals(1, database.getPre());
    }
}
