/*
 * Reads and writes the dictionary's SQLite file in the app's database folder, first copying it out
 * of the assets when it is missing. Every query goes through open(), which makes sure the copy
 * exists and opens it read-write. Each query closes its cursor and database before it returns, so
 * no connection is held between calls. Word lists are built by readWords from four columns in a
 * fixed order, and the phrase and conversation queries select NULL to fill the last two. A
 * favourite is marked by fav "2", which updateFavourite writes back and can insert.
 */
package com.eltefen.englishtobanglatranslator.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.eltefen.englishtobanglatranslator.model.QuizQuestion;
import com.eltefen.englishtobanglatranslator.model.Word;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * The dictionary database. It ships in assets and is copied into the app's database folder on
 * first use; every query opens that copy.
 */
public class WordDatabase {

    static final String DB_NAME = "words.db";
    /**
     * Column order matters: readWords reads word, meaning, details and fav by position, 0 to 3.
     */
    static final String WORD_COLUMNS = "SELECT word, meaning, details, fav FROM words";

    private final Context context;
    private final File dbFile;

    public WordDatabase(Context context) {
        this.context = context;
        this.dbFile = context.getDatabasePath(DB_NAME);
    }

    /**
     * Copies the database out of assets unless it is already there, so favourites survive.
     */
    public void createDatabase() throws IOException {
        // Only the file's existence is checked, so a copy made once is never overwritten on a
        // later start.
        if (dbFile.exists()) {
            return;
        }
        // On a fresh install the database folder may not exist yet, and FileOutputStream cannot
        // create the file without it.
        dbFile.getParentFile().mkdirs();
        InputStream in = context.getAssets().open(DB_NAME);
        OutputStream out = new FileOutputStream(dbFile);
        byte[] buffer = new byte[8192];
        int length;
        // read returns -1 at the end of the asset, so the loop copies chunks of up to 8192 bytes
        // until then.
        while ((length = in.read(buffer)) > 0) {
            out.write(buffer, 0, length);
        }
        out.close();
        in.close();
    }

    /**
     * Reports whether the file opens read-only as a SQLite database. A missing or unreadable file
     * gives false instead of an exception, and nothing is copied from the assets.
     */
    public Boolean checkDatabase() {
        try {
            SQLiteDatabase db = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            db.close();
            return true;
        } catch (SQLiteException e) {
            return false;
        }
    }

    /**
     * A failed copy is only logged. The read-write open that follows has no create flag, so it
     * throws when the file is absent.
     */
    private SQLiteDatabase open() {
        try {
            createDatabase();
        } catch (IOException e) {
            Log.e("db", "copy failed", e);
        }
        return SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Binds args to the ? placeholders in order and maps each row to a Word. A NULL details
     * becomes "" and a NULL fav becomes "0", so those two fields are never null.
     */
    private List<Word> readWords(String sql, String... args) {
        SQLiteDatabase db = open();
        Cursor cursor = db.rawQuery(sql, args);
        List<Word> words = new ArrayList<>();
        while (cursor.moveToNext()) {
            words.add(new Word(cursor.getString(0), cursor.getString(1),
                    cursor.isNull(2) ? "" : cursor.getString(2), cursor.isNull(3) ? "0" : cursor.getString(3)));
        }
        cursor.close();
        db.close();
        return words;
    }

    public List<Word> getAllWords() {
        return readWords(WORD_COLUMNS + " ORDER BY word");
    }

    public List<Word> getFavourites() {
        // fav is compared with the text "2", the value that marks a favourite.
        return readWords(WORD_COLUMNS + " WHERE fav = ? ORDER BY word", "2");
    }

    /**
     * The same word all day; the next day (by the device's clock and time zone) brings the next one.
     */
    public Word getWordOfDay() {
        long now = System.currentTimeMillis();
        // Adding the zone offset makes the day number change at local midnight, counted in whole
        // days since the epoch. For example, at 20:00 UTC in a zone six hours ahead it is 02:00
        // locally, so day is one higher than with UTC alone.
        long day = (now + TimeZone.getDefault().getOffset(now)) / (24L * 60 * 60 * 1000);
        List<Word> words = readWords(WORD_COLUMNS + " ORDER BY id");
        // Cycles through the words in id order, one per day. With 500 words, day 19700 gives index
        // 200.
        return words.get((int) (day % words.size()));
    }

    /**
     * Keyed by word, meaning and details. A favourite that the table does not hold yet, such as an
     * online translation, is added.
     */
    public void updateFavourite(Word word) {
        SQLiteDatabase db = open();
        ContentValues values = new ContentValues();
        values.put("fav", word.favouriteStatus);
        // A null details is matched and stored as the empty string.
        String[] key = {word.word, word.meaning, word.details == null ? "" : word.details};
        // update returns how many rows it changed, and every row that matches all three values
        // gets the new status.
        int rows = db.update("words", values, "word = ? AND meaning = ? AND details = ?", key);
        // Only marking a favourite inserts; unmarking a word the table lacks changes nothing. The
        // insert reuses values, which already holds fav.
        if (rows == 0 && "2".equals(word.favouriteStatus)) {
            values.put("word", key[0]);
            values.put("meaning", key[1]);
            values.put("details", key[2]);
            db.insert("words", null, values);
        }
        db.close();
    }

    /**
     * Dictionary words in a new random order on every call; the quiz takes its wrong options from
     * the front.
     */
    public ArrayList<String> getWords() {
        ArrayList<String> words = new ArrayList<>();
        // SQLite's RANDOM() gives a new order on each call, and only the word text is kept.
        for (Word word : readWords(WORD_COLUMNS + " ORDER BY RANDOM()")) {
            words.add(word.word);
        }
        return words;
    }

    public QuizQuestion getRandomQuestion() {
        SQLiteDatabase db = open();
        // The cursor starts before the first row, so moveToFirst places it on the single result
        // before it is read.
        Cursor cursor = db.rawQuery("SELECT id, sentence FROM questions ORDER BY RANDOM() LIMIT 1", null);
        cursor.moveToFirst();
        QuizQuestion question = new QuizQuestion(cursor.getInt(0), cursor.getString(1));
        cursor.close();
        db.close();
        return question;
    }

    public String getAnswer(QuizQuestion question) {
        SQLiteDatabase db = open();
        Cursor cursor = db.rawQuery("SELECT answer FROM questions WHERE id = ?", new String[]{String.valueOf(question.id)});
        // An id with no row gives "" instead of null.
        String answer = cursor.moveToFirst() ? cursor.getString(0) : "";
        cursor.close();
        db.close();
        return answer;
    }

    /**
     * Grammar lessons as {title, text}, in order.
     */
    public List<String[]> getLessons() {
        SQLiteDatabase db = open();
        Cursor cursor = db.rawQuery("SELECT title, content FROM grammar ORDER BY id", null);
        List<String[]> lessons = new ArrayList<>();
        while (cursor.moveToNext()) {
            lessons.add(new String[]{cursor.getString(0), cursor.getString(1)});
        }
        cursor.close();
        db.close();
        return lessons;
    }

    public List<Word> getPhrases() {
        // Selecting NULL for details and fav makes readWords fill in "" and "0", so these rows
        // come back as non-favourite words.
        return readWords("SELECT english, bangla, NULL, NULL FROM phrases ORDER BY id");
    }

    public List<Word> getConversation() {
        return readWords("SELECT english, bangla, NULL, NULL FROM conversation ORDER BY id");
    }
}
