/*
 * Opens each list screen from the main screen, either by tapping a view or by choosing a drawer
 * item, and reads its rows as text. open hands the intent the main screen started to Robolectric,
 * so extras in the intent reach the new screen. rows flattens each adapter item into the same
 * "word = meaning" form that the assertions spell out. The tests cover content taken from assets,
 * prefix search, a single speech engine for all rows, favourites, and opening a grammar lesson.
 */
package com.eltefen.englishtobanglatranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.eltefen.englishtobanglatranslator.model.Word;
import com.eltefen.englishtobanglatranslator.ui.DualBanglaMainActivity;
import com.eltefen.englishtobanglatranslator.ui.DualBanglaOnlineDetailActivity;
import com.eltefen.englishtobanglatranslator.ui.LearnGrammerActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest extends AppTestSupport {

    /** Taps a main-screen view (or drawer item) and starts the screen it opens first. */
    private static Activity open(DualBanglaMainActivity main, int id, boolean drawerItem) throws Exception {
        // performIdentifierAction runs the drawer's item listener as a real tap would.
        if (drawerItem) {
            ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        } else {
            main.findViewById(id).performClick();
        }
        // firstStarted is used because a full-screen ad may have been started after the target
        // screen.
        Intent intent = firstStarted(main);
        // asSubclass throws if the started component is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume with the original intent.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static List<String> rows(Activity screen) {
        ListAdapter adapter = ((ListView) screen.findViewById(R.id.list)).getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // Word items become "word = meaning", and any other item falls back to toString, as
            // grammar topics and quotes do.
            rows.add(item instanceof Word ? ((Word) item).word + " = " + ((Word) item).meaning : item.toString());
        }
        return rows;
    }

    @Test
    public void eachScreenShowsItsContent() throws Exception {
        DualBanglaMainActivity main = Robolectric.setupActivity(DualBanglaMainActivity.class);
        assertTrue(rows(open(main, R.id.rlsearch, false)).contains("apple = আপেল"));
        assertTrue(rows(open(main, R.id.llConversion, false)).contains("Thank you = ধন্যবাদ"));
        assertTrue(rows(open(main, R.id.nav_conv, true)).contains("I live in Dhaka. = আমি ঢাকায় থাকি।"));
        // The quote screen must list every line of random.txt, in file order.
        assertEquals(Files.readAllLines(Paths.get("src/main/assets/random.txt")), rows(open(main, R.id.nav_word, true)));
        // Nothing has been marked as a favourite in this test, so the list is empty.
        assertEquals(0, rows(open(main, R.id.rlfav, false)).size());
    }

    @Test
    public void searchKeepsTheWordsThatStartWithTheText() throws Exception {
        Activity search = open(Robolectric.setupActivity(DualBanglaMainActivity.class), R.id.rlsearch, false);
        ((EditText) search.findViewById(R.id.et_search)).setText("ap");
        // Any work the text change posted to the main looper runs before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = rows(search);
        assertTrue(rows.contains("apple = আপেল"));
        assertTrue(rows.stream().noneMatch(row -> row.startsWith("book")));
        // Every row begins with its word, so a prefix check on the row checks the word; for
        // example, "ap" keeps "apple = আপেল".
        assertTrue(rows.stream().allMatch(row -> row.startsWith("ap")));
    }

    @Test
    public void rowsShareOneSpeechEngine() throws Exception {
        Activity search = open(Robolectric.setupActivity(DualBanglaMainActivity.class), R.id.rlsearch, false);
        ListView list = search.findViewById(R.id.list);
        // Passing a null convertView forces the adapter to build a new row each time.
        list.getAdapter().getView(0, null, list);
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        list.getAdapter().getView(1, null, list);
        // If the second row had created its own engine, the last instance would differ from the
        // first.
        assertSame(engine, ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    @Test
    public void favouriteWordAppearsInTheFavouritesList() throws Exception {
        DualBanglaMainActivity main = Robolectric.setupActivity(DualBanglaMainActivity.class);
        DualBanglaOnlineDetailActivity detail = (DualBanglaOnlineDetailActivity) open(main, R.id.llWordDay, false);
        // Tapping this button marks the shown word as a favourite.
        detail.findViewById(R.id.shinebtn).performClick();
        // The word is read from totranslationtxt and the meaning from fromtranslationtxt.
        String word = ((TextView) detail.findViewById(R.id.totranslationtxt)).getText().toString();
        String meaning = ((TextView) detail.findViewById(R.id.fromtranslationtxt)).getText().toString();
        // The favourites list must then hold exactly that one row.
        assertEquals(List.of(word + " = " + meaning), rows(open(main, R.id.btnFav, false)));
    }

    @Test
    public void tappedGrammarLessonOpensWithItsText() throws Exception {
        Activity grammar = open(Robolectric.setupActivity(DualBanglaMainActivity.class), R.id.rlgrammer, false);
        ListView lessons = grammar.findViewById(R.id.list);
        assertTrue(rows(grammar).contains("Noun"));
        // The row is clicked by its position, with no view and an id of 0.
        lessons.performItemClick(null, rows(grammar).indexOf("Noun"), 0);
        Intent intent = shadowOf(grammar).getNextStartedActivity();
        // The lesson is built from the intent the grammar list started, so its extras pick the
        // text and the title.
        Activity lesson = Robolectric.buildActivity(LearnGrammerActivity.class, intent).setup().get();
        String text = ((TextView) lesson.findViewById(R.id.tv_text)).getText().toString();
        assertTrue(text, text.startsWith("A noun is the name"));
        assertEquals("Noun", ((TextView) lesson.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
