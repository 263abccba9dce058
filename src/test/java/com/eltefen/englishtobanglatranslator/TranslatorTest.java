/*
 * Checks the online translator screen, opened from the main screen's translate button. Typed
 * English is sent with the action button, and the result arrives as a detail screen that can save
 * the pair as a favourite. An empty box must give a toast and start nothing, and an unreachable
 * translation URL must give a toast and leave the screen open.
 */
package com.eltefen.englishtobanglatranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.eltefen.englishtobanglatranslator.db.WordDatabase;
import com.eltefen.englishtobanglatranslator.model.Word;
import com.eltefen.englishtobanglatranslator.ui.DualBanglaMainActivity;
import com.eltefen.englishtobanglatranslator.ui.DualBanglaOnlineDetailActivity;
import com.eltefen.englishtobanglatranslator.ui.DualBanglaOnlineTranslatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TranslatorTest extends AppTestSupport {

    /**
     * It only types and taps and does not wait for an answer, so each test waits for what it
     * expects.
     */
    private static Activity translate(String text) {
        DualBanglaMainActivity main = Robolectric.setupActivity(DualBanglaMainActivity.class);
        main.findViewById(R.id.btnOnlineTranslate).performClick();
        Activity translator = Robolectric.buildActivity(DualBanglaOnlineTranslatorActivity.class, firstStarted(main)).setup().get();
        ((EditText) translator.findViewById(R.id.et_text)).setText(text);
        translator.findViewById(R.id.btn_action).performClick();
        return translator;
    }

    @Test
    public void sentenceIsTranslatedWordByWordAndCanBeAFavourite() throws Exception {
        Activity translator = translate("Good morning!");
        // The result is started only after the answer comes, so the test waits for it; peek leaves
        // the intent for the next line to take.
        waitFor(() -> shadowOf(translator).peekNextStartedActivity() != null);
        Intent result = shadowOf(translator).getNextStartedActivity();
        DualBanglaOnlineDetailActivity detail = Robolectric.buildActivity(DualBanglaOnlineDetailActivity.class, result).setup().get();
        assertEquals("Good morning!", ((TextView) detail.findViewById(R.id.totranslationtxt)).getText().toString());
        // The "!" must survive: "Good morning!" comes back as "শুভ সকাল!", with the words changed
        // and the punctuation kept.
        assertEquals("শুভ সকাল!", ((TextView) detail.findViewById(R.id.fromtranslationtxt)).getText().toString());
        detail.findViewById(R.id.shinebtn).performClick();
        boolean saved = false;
        for (Word word : new WordDatabase(detail).getFavourites()) {
            // The |= runs over every favourite, so other saved words or their order cannot fail
            // the check.
            saved |= word.word.equals("Good morning!") && word.meaning.equals("শুভ সকাল!");
        }
        assertTrue(saved);
    }

    @Test
    public void emptyBoxSendsNothing() {
        // Two spaces must count as empty text.
        Activity translator = translate("  ");
        assertEquals("Please enter English text", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(translator).getNextStartedActivity());
    }

    @Test
    public void serviceThatIsDownGivesAMessage() throws Exception {
        String url = DualBanglaOnlineTranslatorActivity.translateUrl;
        // translateUrl is static and outlives this test, so it is saved first and restored in
        // finally, even when an assertion fails.
        DualBanglaOnlineTranslatorActivity.translateUrl = "http://127.0.0.1:9/";
        try {
            Activity translator = translate("good night");
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            // Only the start of the message is fixed; whatever follows it is not checked.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Translation service is not available"));
            assertNull(shadowOf(translator).getNextStartedActivity());
            assertFalse(translator.isFinishing());
        } finally {
            DualBanglaOnlineTranslatorActivity.translateUrl = url;
        }
    }
}
