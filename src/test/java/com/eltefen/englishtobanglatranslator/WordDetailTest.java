/*
 * Checks the word-of-the-day detail screen and the word database behind it. openWordOfDay builds a
 * detail screen from the intent that the main screen's word card starts. The tests then compare
 * the screen, the favourite state and the share and clipboard text with what WordDatabase gives
 * for the same word. The last test uses the database alone, to check that getWords changes order
 * and that a random quiz question has an answer.
 */
package com.eltefen.englishtobanglatranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.eltefen.englishtobanglatranslator.db.WordDatabase;
import com.eltefen.englishtobanglatranslator.model.Word;
import com.eltefen.englishtobanglatranslator.ui.DualBanglaMainActivity;
import com.eltefen.englishtobanglatranslator.ui.DualBanglaOnlineDetailActivity;
import com.sackcentury.shinebuttonlib.ShineButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WordDetailTest extends AppTestSupport {

    /** Opens the word of the day from a fresh main screen, as a user taps its card. */
    private DualBanglaOnlineDetailActivity openWordOfDay() {
        DualBanglaMainActivity main = Robolectric.setupActivity(DualBanglaMainActivity.class);
        main.findViewById(R.id.llWordDay).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // This fails early if the card starts any screen other than the detail screen.
        assertEquals(DualBanglaOnlineDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DualBanglaOnlineDetailActivity.class, intent).setup().get();
    }

    private static boolean isFavourite(Context context, String english) {
        // A new WordDatabase is read on each call, so the result reflects the stored state after
        // the last click; only the English word is compared.
        for (Word word : new WordDatabase(context).getFavourites()) {
            if (word.word.equals(english)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void databaseIsCopiedAndWordOfDayOpensWithItsMeaning() {
        DualBanglaOnlineDetailActivity detail = openWordOfDay();
        assertTrue(detail.getDatabasePath("words.db").isFile());
        Word today = new WordDatabase(detail).getWordOfDay();
        assertEquals(today.word, ((TextView) detail.findViewById(R.id.totranslationtxt)).getText().toString());
        assertEquals(today.meaning, ((TextView) detail.findViewById(R.id.fromtranslationtxt)).getText().toString());
        // The meaning must hold at least one character of the Bengali Unicode block, U+0980 to
        // U+09FF.
        assertTrue(today.meaning.matches(".*[\\u0980-\\u09FF].*"));
    }

    @Test
    public void favouriteIsStoredAndShownWhenOpenedAgain() {
        DualBanglaOnlineDetailActivity detail = openWordOfDay();
        String english = ((TextView) detail.findViewById(R.id.totranslationtxt)).getText().toString();
        ShineButton favourite = detail.findViewById(R.id.shinebtn);
        // The word is not a favourite yet, so the button must start unchecked.
        assertFalse(favourite.isChecked());
        favourite.performClick();
        assertTrue(isFavourite(detail, english));

        // A second, separate detail screen must read the saved favourite and start checked;
        // clicking it again must remove the word.
        ShineButton again = openWordOfDay().findViewById(R.id.shinebtn);
        assertTrue(again.isChecked());
        again.performClick();
        assertFalse(isFavourite(detail, english));
    }

    @Test
    public void shareAndCopyCarryTheWordAndItsMeaning() {
        DualBanglaOnlineDetailActivity detail = openWordOfDay();
        Word today = new WordDatabase(detail).getWordOfDay();
        String link = detail.getString(R.string.url_shortner);
        detail.findViewById(R.id.share).performClick();
        // The share goes through a chooser, whose EXTRA_INTENT holds the actual send intent.
        Intent shared = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(today.word + "\n => " + today.meaning + "\n" + link + "\n", shared.getStringExtra(Intent.EXTRA_TEXT));
        detail.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The two texts differ. For word "w", meaning "m" and link "L", sharing gives "w\n =>
        // m\nL\n" and copying gives "w => m\nL", with no newline before the arrow or after the
        // link.
        assertEquals(today.word + " => " + today.meaning + "\n" + link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void quizWordsComeInANewOrderEachTime() {
        WordDatabase database = new WordDatabase(Robolectric.setupActivity(DualBanglaMainActivity.class));
        List<String> first = database.getWords().subList(0, 3);
        boolean changed = false;
        // This makes up to five more calls and stops at the first order that differs; if all five
        // start with the same three words, the test fails.
        for (int call = 0; call < 5 && !changed; call++) {
            changed = !database.getWords().subList(0, 3).equals(first);
        }
        assertTrue(changed);
        assertNotEquals("", database.getAnswer(database.getRandomQuestion()));
    }
}
