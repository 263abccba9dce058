/*
 * Plays the quiz by using the hint to find the right option, tallies right, wrong and skipped
 * answers, and checks the counts that reach the result screen. It also checks the result screen's
 * score text and replay, the permission needed before sharing the score image, and the settings
 * switch that silences quiz sounds. All the quiz tests take the header text "Result : n / total"
 * as the question in progress.
 */
package com.eltefen.englishtobanglatranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.eltefen.englishtobanglatranslator.ui.DualBanSettings;
import com.eltefen.englishtobanglatranslator.ui.QuizActivity;
import com.eltefen.englishtobanglatranslator.ui.QuizResultActivity;
import com.eltefen.englishtobanglatranslator.utils.ImageShareHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class QuizTest extends AppTestSupport {

    /**
     * These are the four answer views in screen order.
     */
    private static final int[] OPTIONS = {R.id.tv_opt1, R.id.tv_opt2, R.id.tv_opt3, R.id.tv_opt4};

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The hint colours the right option; returns its id. */
    private static int rightOption(Activity quiz) {
        quiz.findViewById(R.id.bt_hint).performClick();
        // The hint's colour is compared with each option's current text colour, and the first
        // match is the right option.
        int right = quiz.getResources().getColor(R.color.colorRightAns);
        for (int id : OPTIONS) {
            if (((TextView) quiz.findViewById(id)).getCurrentTextColor() == right) {
                return id;
            }
        }
        throw new AssertionError("no option coloured by the hint");
    }

    private static int wrongOption(int right) {
        // This picks the first option unless it is the right one, in which case it picks the
        // second; for example, if the right option is tv_opt1, tv_opt2 is returned.
        return right == OPTIONS[0] ? OPTIONS[1] : OPTIONS[0];
    }

    private static int background(Activity quiz, int id) {
        // This is the resource the background was inflated from, which tells the right-answer
        // background apart from the wrong-answer one.
        return shadowOf(quiz.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void wholeQuizReachesTheResultWithCountsThatAddUp() {
        QuizActivity quiz = Robolectric.setupActivity(QuizActivity.class);
        int total = Integer.parseInt(quiz.getString(R.string.totQuestion));
        for (int question = 1; question <= total; question++) {
            assertEquals("Result : " + question + " / " + total, text(quiz, R.id.tv_ques_attend));
            int right = rightOption(quiz);
            // Questions cycle through three cases: a remainder of 1 is answered right, 2 is
            // skipped, and 0 is answered wrong. With 10 questions, 1, 4, 7 and 10 are right, 2, 5
            // and 8 are skipped, and 3, 6 and 9 are wrong, which gives 4, 3 and 3.
            if (question % 3 == 2) {
                quiz.findViewById(R.id.bt_skip).performClick();
                continue;
            }
            int tapped = question % 3 == 1 ? right : wrongOption(right);
            quiz.findViewById(tapped).performClick();
            assertEquals(tapped == right ? R.drawable.press_bt_quiz_opt_bg_right : R.drawable.press_bt_quiz_opt_bg_wrong,
                    background(quiz, tapped));
            // After a wrong answer the right option is tapped as well, and the totals expected
            // below show that only the first tap on a question counts.
            quiz.findViewById(right).performClick();
            assertEquals("Next Question", ShadowToast.getTextOfLatestToast());
            // The move to the next question waits for a delay, so 600 ms of looper time lets it
            // happen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }
        // After the last question the result screen is started, and firstStarted skips anything
        // that followed it.
        Intent result = firstStarted(quiz);
        assertEquals(QuizResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("4", result.getStringExtra("rightAns"));
        assertEquals("3", result.getStringExtra("wrongAns"));
        assertEquals("3", result.getStringExtra("skipQus"));
    }

    @Test
    public void nextRightAfterAnAnswerLeavesTheLastQuestionOpen() {
        QuizActivity quiz = Robolectric.setupActivity(QuizActivity.class);
        // Eight skips move the quiz from question 1 to question 9.
        for (int question = 1; question < 9; question++) {
            quiz.findViewById(R.id.bt_skip).performClick();
        }
        quiz.findViewById(rightOption(quiz)).performClick();
        quiz.findViewById(R.id.bt_next).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Pressing next right after answering question 9 lands on question 10, and the delayed
        // move must not also count, so no result screen opens.
        assertEquals("Result : 10 / 10", text(quiz, R.id.tv_ques_attend));
        assertNull(shadowOf(quiz).getNextStartedActivity());
    }

    @Test
    public void nextNeedsAnAnswerAndSkipMovesOn() {
        QuizActivity quiz = Robolectric.setupActivity(QuizActivity.class);
        String sentence = text(quiz, R.id.tv_question);
        // The question is a sentence with a blank, written as underscores.
        assertTrue(sentence, sentence.contains("____"));
        quiz.findViewById(R.id.bt_next).performClick();
        assertEquals("Select Answer ...", ShadowToast.getTextOfLatestToast());
        // Next without a selected answer keeps the quiz on question 1.
        assertEquals("Result : 1 / 10", text(quiz, R.id.tv_ques_attend));
        quiz.findViewById(R.id.bt_skip).performClick();
        assertEquals("Result : 2 / 10", text(quiz, R.id.tv_ques_attend));
    }

    private static QuizResultActivity result(String right, String wrong, String skipped) {
        // The counts travel as string extras, the same keys and form the quiz sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizResultActivity.class)
                .putExtra("rightAns", right).putExtra("wrongAns", wrong).putExtra("skipQus", skipped);
        return Robolectric.buildActivity(QuizResultActivity.class, intent).setup().get();
    }

    @Test
    public void resultShowsTheScoreAndPlaysAgain() {
        QuizResultActivity result = result("7", "2", "1");
        // Seven right out of ten questions is shown as 70 out of 100. The right and wrong counts
        // carry a leading space, and the skipped count does not.
        assertEquals("70|100", text(result, R.id.tv_total_que));
        assertEquals(" 7", text(result, R.id.tv_total_right));
        assertEquals(" 2", text(result, R.id.tv_total_wrong));
        assertEquals("1", text(result, R.id.tv_total_skip_que));
        result.findViewById(R.id.tv_play_again).performClick();
        assertEquals(QuizActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sharingTheScoreNeedsThePermission() throws Exception {
        QuizResultActivity result = result("5", "5", "0");
        result.findViewById(R.id.tv_share_score).performClick();
        // Work posted by the click runs here, and without the permission the app's details
        // settings page is started from the application context.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());

        // After the grant, the same click saves and shares the score image.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        result.findViewById(R.id.tv_share_score).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent shared = shadowOf(result).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", shared.getType());
        Uri picture = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image travels as a content uri from the package's file provider, pointing at the
        // file saveBitmap wrote.
        assertEquals("com.eltefen.englishtobanglatranslator.fileprovider", picture.getAuthority());
        assertTrue(picture.getPath().endsWith(ImageShareHelper.savedImagePath.getName()));
        try (InputStream in = new FileInputStream(ImageShareHelper.savedImagePath)) {
            byte[] header = new byte[4];
            assertEquals(4, in.read(header));
            // A PNG file starts with a signature whose bytes 1 to 3 spell "PNG".
            assertEquals("PNG", new String(header, 1, 3));
        }
    }

    @Test
    public void quizSoundSwitchSilencesTheQuiz() {
        AtomicInteger players = new AtomicInteger();
        // Counts every MediaPlayer created from here on, which is how sound playback is detected.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.incrementAndGet());
        QuizActivity quiz = Robolectric.setupActivity(QuizActivity.class);
        quiz.findViewById(R.id.tv_opt1).performClick();
        assertTrue(players.get() > 0);

        DualBanSettings settings = Robolectric.setupActivity(DualBanSettings.class);
        SwitchCompat quizSound = settings.findViewById(R.id.switch_quiz_sound);
        assertTrue(quizSound.isChecked());
        // The switch starts on, and clicking it turns quiz sound off.
        quizSound.performClick();
        players.set(0);
        QuizActivity silent = Robolectric.setupActivity(QuizActivity.class);
        silent.findViewById(R.id.tv_opt1).performClick();
        silent.findViewById(R.id.bt_hint).performClick();
        // Neither tapping an option nor using the hint may create a player once sound is off.
        assertEquals(0, players.get());
        // A fresh settings screen shows the switch still off, so the choice is kept.
        assertFalse(Robolectric.setupActivity(DualBanSettings.class).<SwitchCompat>findViewById(R.id.switch_quiz_sound).isChecked());
    }
}
