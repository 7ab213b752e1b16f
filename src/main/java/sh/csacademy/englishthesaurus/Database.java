/*
 * Gives the app its word data through a prepackaged SQLite database opened by SQLiteAssetHelper.
 * The table thestable holds each word with its thes text and two 0/1 flags, fav and his, while row
 * id 1 of gen holds the settings pronunce, size, touch and pro. Read methods run one query, copy
 * each cursor row into a new DictionaryGetSet, close the cursor and return the list or value, so
 * an empty result yields an empty list or the method's default. Write methods build ContentValues
 * and call update or insert on the writable database. Flags set by updateFav and updateHistory are
 * what getFavouriteWords and getHistory later filter on.
 */
package sh.csacademy.englishthesaurus;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Locale;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class Database extends SQLiteAssetHelper {

    private static String DB_NAME = "engthescs.db";
    /**
     * Table and column names used in ContentValues and where clauses; the raw SQL strings below
     * spell the same names out literally, so renaming a column means changing both places.
     */
    private static final String TABLE_NAME = "thestable";
    private static final String GEN_TABLE_NAME = "gen";
    private static final String ID = "id";
    private static final String WORD = "word";
    private static final String THES = "thes";
    private static final String FAVOURITE = "fav";
    private static final String HISTORY = "his";
    private static final String PRONUNCE = "pronunce";
    private static final String SIZE = "size";
    private static final String PRO = "pro";
    private static final String TOUCH = "touch";
    private final Context context;
    private static final DictionaryGetSet getSetDictionary = null;
    private String DB_PATH;

    // Constructor
    public Database(Context context) {
        // Passes DB_NAME, the default cursor factory (null) and schema version 1 to
        // SQLiteAssetHelper, which supplies the tables every query here reads.
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    /**
     * Prefix search for a suggestion list: only id and word are filled, so thes stays null and fav
     * stays 0 in the returned objects.
     */
    public ArrayList<DictionaryGetSet> findEnglishWords(String enteredWord) {
        String sql;
        Cursor cur;
        sql = "Select id, word FROM thestable WHERE word LIKE ?";
        final ArrayList<DictionaryGetSet> arrayListDictionary = new ArrayList<>();
        SQLiteDatabase dbDictionary = this.getReadableDatabase();
        // Lowercases with the default locale and appends %, so "Hap" becomes the pattern "hap%"
        // and matches both "happy" and "happen".
        cur = dbDictionary.rawQuery(sql, new String[]{enteredWord.toLowerCase(Locale.getDefault()) + "%"});
        // moveToFirst returns false when nothing matched, leaving the list empty rather than null.
        if (cur.moveToFirst()) {
            DictionaryGetSet getSetDictionary;
            do {

                getSetDictionary = new DictionaryGetSet();
                getSetDictionary.setId(cur.getInt(cur.getColumnIndex(ID)));
                getSetDictionary.setWord(cur.getString(cur.getColumnIndex(WORD)));
                arrayListDictionary.add(getSetDictionary);
            } while (cur.moveToNext());
        }
        cur.close();
        return arrayListDictionary;
    }

    /**
     * Returns the id of the first matching row, or 0 when no row matches. The word is used as a
     * LIKE pattern with no wildcard added, so it matches a whole word, ignoring ASCII case.
     */
    public int getWordId(String enteredWord) {
        String sql;
        int wordId = 0;
        Cursor cur;
        sql = "Select id FROM thestable WHERE word LIKE ?";
        SQLiteDatabase dbDictionary = this.getReadableDatabase();
        cur = dbDictionary.rawQuery(sql, new String[]{enteredWord});
        if (cur.moveToFirst()) {
            wordId = cur.getInt(cur.getColumnIndex(ID));
        }
        cur.close();
        return wordId;
    }

    /**
     * LIKE with no added wildcard matches the whole word, ignoring ASCII case, so "Happy" finds
     * "happy". Fills id, word, thes and fav but not his.
     */
    public ArrayList<DictionaryGetSet> GetAllByWord(String word) {
        final ArrayList<DictionaryGetSet> arrayListDictionary = new ArrayList<>();
        Cursor cur;
        String sql = "Select * FROM thestable WHERE word LIKE ?";
        SQLiteDatabase dbDictionary = this.getReadableDatabase();
        cur = dbDictionary.rawQuery(sql, new String[]{word});
        DictionaryGetSet getSetDictionary;

        if (cur.moveToFirst()) {
            do {
                getSetDictionary = new DictionaryGetSet();
                getSetDictionary.setId(cur.getInt(cur.getColumnIndex(ID)));
                getSetDictionary.setWord(cur.getString(cur.getColumnIndex(WORD)));
                getSetDictionary.setThes(cur.getString(cur.getColumnIndex(THES)));
                getSetDictionary.setFav(cur.getInt(cur.getColumnIndex(FAVOURITE)));
                arrayListDictionary.add(getSetDictionary);
            } while (cur.moveToNext());
        }
        cur.close();
        return arrayListDictionary;
    }

    /**
     * Uses = instead of LIKE, so the comparison is case-sensitive: "Happy" does not find "happy".
     * The fields filled are the same as in GetAllByWord.
     */
    public ArrayList<DictionaryGetSet> GetAllByLikeWord(String word) {
        final ArrayList<DictionaryGetSet> arrayListDictionary = new ArrayList<>();
        Cursor cur;
        String sql = "Select * FROM thestable WHERE word = ?";
        SQLiteDatabase dbDictionary = this.getReadableDatabase();
        cur = dbDictionary.rawQuery(sql, new String[]{word});
        DictionaryGetSet getSetDictionary;

        if (cur.moveToFirst()) {
            do {
                getSetDictionary = new DictionaryGetSet();
                getSetDictionary.setId(cur.getInt(cur.getColumnIndex(ID)));
                getSetDictionary.setWord(cur.getString(cur.getColumnIndex(WORD)));
                getSetDictionary.setThes(cur.getString(cur.getColumnIndex(THES)));
                getSetDictionary.setFav(cur.getInt(cur.getColumnIndex(FAVOURITE)));
                arrayListDictionary.add(getSetDictionary);
            } while (cur.moveToNext());
        }
        cur.close();
        return arrayListDictionary;
    }

    /**
     * Selects rows by id and fills the same four fields as GetAllByWord; an id with no row gives
     * an empty list.
     */
    ArrayList<DictionaryGetSet> GetAllById(int id) {
        final ArrayList<DictionaryGetSet> arrayListDictionary = new ArrayList<>();
        Cursor cur;
        String sql = "Select * FROM thestable WHERE id = '" + id + "'";
        SQLiteDatabase dbDictionary = this.getReadableDatabase();
        cur = dbDictionary.rawQuery(sql, null);
        DictionaryGetSet getSetDictionary;

        if (cur.moveToFirst()) {
            do {
                getSetDictionary = new DictionaryGetSet();
                getSetDictionary.setId(cur.getInt(cur.getColumnIndex(ID)));
                getSetDictionary.setWord(cur.getString(cur.getColumnIndex(WORD)));
                getSetDictionary.setThes(cur.getString(cur.getColumnIndex(THES)));
                getSetDictionary.setFav(cur.getInt(cur.getColumnIndex(FAVOURITE)));
                arrayListDictionary.add(getSetDictionary);
            } while (cur.moveToNext());
        }
        cur.close();
        return arrayListDictionary;
    }

    /**
     * Only rows whose fav is exactly 1 are returned. There is no ORDER BY, so the order is
     * whatever SQLite yields. Unlike the word lookups, his is also filled.
     */
    public ArrayList<DictionaryGetSet> getFavouriteWords() {
        final ArrayList<DictionaryGetSet> arrayListDictionary = new ArrayList<>();
        Cursor cur;
        String sql = "Select * FROM thestable WHERE fav = 1";
        SQLiteDatabase dbDictionary = this.getReadableDatabase();
        cur = dbDictionary.rawQuery(sql, null);
        DictionaryGetSet getSetDictionary;
        if (cur.moveToFirst()) {
            do {
                getSetDictionary = new DictionaryGetSet();
                getSetDictionary.setId(cur.getInt(cur.getColumnIndex(ID)));
                getSetDictionary.setFav(cur.getInt(cur.getColumnIndex(FAVOURITE)));
                getSetDictionary.setHis(cur.getInt(cur.getColumnIndex(HISTORY)));
                getSetDictionary.setWord(cur.getString(cur.getColumnIndex(WORD)));
                getSetDictionary.setThes(cur.getString(cur.getColumnIndex(THES)));
                arrayListDictionary.add(getSetDictionary);
            } while (cur.moveToNext());
        }
        cur.close();
        return arrayListDictionary;
    }

    /**
     * Same shape as getFavouriteWords but filters on his = 1, so a word is in the history list
     * exactly while updateHistory or updateEdit has left its flag at 1.
     */
    public ArrayList<DictionaryGetSet> getHistory() {
        final ArrayList<DictionaryGetSet> arrayListDictionary = new ArrayList<>();
        Cursor cur;
        String sql = "Select * FROM thestable WHERE his = 1";
        SQLiteDatabase dbDictionary = this.getReadableDatabase();
        cur = dbDictionary.rawQuery(sql, null);
        DictionaryGetSet getSetDictionary;
        if (cur.moveToFirst()) {
            do {
                getSetDictionary = new DictionaryGetSet();
                getSetDictionary.setId(cur.getInt(cur.getColumnIndex(ID)));
                getSetDictionary.setFav(cur.getInt(cur.getColumnIndex(FAVOURITE)));
                getSetDictionary.setHis(cur.getInt(cur.getColumnIndex(HISTORY)));
                getSetDictionary.setWord(cur.getString(cur.getColumnIndex(WORD)));
                getSetDictionary.setThes(cur.getString(cur.getColumnIndex(THES)));
                arrayListDictionary.add(getSetDictionary);
            } while (cur.moveToNext());
        }
        cur.close();
        return arrayListDictionary;
    }

    /**
     * Sets fav on the row with this id. Passing 1 makes the row appear in getFavouriteWords, and
     * passing 0 drops it. An id with no row changes nothing.
     */
    public void updateFav(int id, int fav) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues vals = new ContentValues();
        vals.put(FAVOURITE, fav);
        db.update(TABLE_NAME, vals, ID + " = " + id, null);
    }

    public void updateHistory(int id, int his) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues vals = new ContentValues();
        vals.put(HISTORY, his);
        db.update(TABLE_NAME, vals, ID + " = " + id, null);
    }

    /**
     * Rewrites his on every row whose his is currently 1. Called with 0, it empties the history in
     * one statement; called with 1, it leaves every row as it was.
     */
    public void clearHistory(int his) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues vals = new ContentValues();
        vals.put(HISTORY, his);
        db.update(TABLE_NAME, vals, HISTORY + " = 1", null);
    }

    /**
     * Same as clearHistory for fav: passing 0 empties the favourites list.
     */
    public void clearFavourite(int fav) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues vals = new ContentValues();
        vals.put(FAVOURITE, fav);
        db.update(TABLE_NAME, vals, FAVOURITE + " = 1", null);
    }

    /**
     * Adds a row with only word and thes set; id, fav and his are left to whatever the table
     * assigns.
     */
    void insertValue(String word, String thes) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(WORD, word);
        values.put(THES, thes);
        database.insert(TABLE_NAME, null, values);

    }

    /**
     * Writes word and thesn into the row with this id and resets his and fav to 0, so an edited
     * entry drops out of both history and favourites.
     */
    public void updateEdit(int id, String word, @SuppressWarnings("UnusedParameters") String thes,
                           String thesn, String thesa, String thess) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(ID, id);
        values.put(WORD, word);
        values.put(THES, thesn);
        values.put(HISTORY, 0);
        values.put(FAVOURITE, 0);
        db.update(TABLE_NAME, values, ID + " = " + id, null);
    }

    /**
     * Reads the pronunce setting from gen row 1; if that row is absent it returns "UK". The loop
     * keeps the value of the last row read.
     */
    public String getPronunciation() {
        Cursor cur;
        String sql = "Select pronunce FROM gen WHERE id = 1";
        DictionaryGetSet getSetDictionary;
        String pronnounce;
        SQLiteDatabase dbDictionary = this.getReadableDatabase();
        cur = dbDictionary.rawQuery(sql, null);
        if (cur.moveToFirst()) {
            do {
                getSetDictionary = new DictionaryGetSet();
                getSetDictionary.setPro(cur.getString(cur.getColumnIndex(PRONUNCE)));
                pronnounce = getSetDictionary.getPro();
            } while (cur.moveToNext());
        } else {
            pronnounce = "UK";
        }
        cur.close();
        return pronnounce;
    }

    /**
     * Like the other gen updates, this only changes an existing row 1; if that row is missing, no
     * row is updated and the getter keeps returning its default.
     */
    public void updatePro(String pro) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues vals = new ContentValues();
        vals.put(PRONUNCE, pro);
        db.update(GEN_TABLE_NAME, vals, ID + " = 1", null);
    }

    /**
     * Returns gen's size, or 20 when row 1 is absent. DictionaryGetSet.siz is used only as a
     * holder for the value.
     */
    public int getSize() {
        Cursor cur;
        String sql = "Select size FROM gen WHERE id = 1";
        DictionaryGetSet getSetDictionary;
        int siz;
        SQLiteDatabase dbDictionary = this.getReadableDatabase();
        cur = dbDictionary.rawQuery(sql, null);
        if (cur.moveToFirst()) {
            do {
                getSetDictionary = new DictionaryGetSet();
                getSetDictionary.setSiz(cur.getInt(cur.getColumnIndex(SIZE)));
                siz = getSetDictionary.getSiz();
            } while (cur.moveToNext());
        } else {
            siz = 20;
        }
        cur.close();
        return siz;
    }

    /**
     * Returns gen's touch value, or 1 when row 1 is absent. It passes through the siz field just
     * as getSize does.
     */
    public int getWordTouch() {
        Cursor cur;
        String sql = "Select touch FROM gen WHERE id = 1";
        DictionaryGetSet getSetDictionary;
        int siz;
        SQLiteDatabase dbDictionary = this.getReadableDatabase();
        cur = dbDictionary.rawQuery(sql, null);
        if (cur.moveToFirst()) {
            do {
                getSetDictionary = new DictionaryGetSet();
                getSetDictionary.setSiz(cur.getInt(cur.getColumnIndex(TOUCH)));
                siz = getSetDictionary.getSiz();
            } while (cur.moveToNext());
        } else {
            siz = 1;
        }
        cur.close();
        return siz;
    }

    public void updateSize(int size) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues vals = new ContentValues();
        vals.put(SIZE, size);
        db.update(GEN_TABLE_NAME, vals, ID + " = 1", null);
    }

    public void updateTouch(int touch) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues vals = new ContentValues();
        vals.put(TOUCH, touch);
        db.update(GEN_TABLE_NAME, vals, ID + " = 1", null);
    }

    /**
     * Reads the integer column pro, which is separate from the text column pronunce that
     * getPronunciation reads. It starts at 1 and keeps that when row 1 is absent.
     */
    public int getPre() {
        Cursor cur;
        String sql = "Select pro FROM gen WHERE id = 1";
        int pre = 1;
        int pronn;
        SQLiteDatabase dbDictionary = this.getReadableDatabase();
        cur = dbDictionary.rawQuery(sql, null);
        if (cur.moveToFirst()) {
            pronn = cur.getInt(cur.getColumnIndex(PRO));
            pre = pronn;
        }

        cur.close();
        return pre;
    }

    public void updatePre(int pre) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues vals = new ContentValues();
        vals.put(PRO, pre);
        db.update(GEN_TABLE_NAME, vals, ID + " = 1", null);
    }

    /**
     * Stores thes directly and, like the six-argument form, resets his and fav to 0 for the edited
     * row.
     */
    public void updateEdit(int id, String word, String thes) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(ID, id);
        values.put(WORD, word);
        values.put(THES, thes);
        values.put(HISTORY, 0);
        values.put(FAVOURITE, 0);
        db.update(TABLE_NAME, values, ID + " = " + id, null);
    }
}
