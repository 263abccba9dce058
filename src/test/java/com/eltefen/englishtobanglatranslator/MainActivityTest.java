/*
 * Exercises the main screen. On start it shows a quote taken from random.txt. Every drawer,
 * bottom-bar and view entry must open its screen. The tests also cover voice input, the clear
 * button, the rate prompt on the counted start, back handling, quote sharing and permission
 * toasts. A drawer entry starts the full-screen ad before its screen, so those checks read the
 * started intents in order. The other entries use firstStarted, which also empties the queue
 * before the next check.
 */
package com.eltefen.englishtobanglatranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.eltefen.englishtobanglatranslator.customutil.FullScreenAdActivity;
import com.eltefen.englishtobanglatranslator.ui.ConversationActivity;
import com.eltefen.englishtobanglatranslator.ui.ConversionPhrasesActivity;
import com.eltefen.englishtobanglatranslator.ui.DualBanSettings;
import com.eltefen.englishtobanglatranslator.ui.DualBanglaFavouritListActivity;
import com.eltefen.englishtobanglatranslator.ui.DualBanglaMainActivity;
import com.eltefen.englishtobanglatranslator.ui.DualBanglaOnlineDetailActivity;
import com.eltefen.englishtobanglatranslator.ui.DualBanglaOnlineTranslatorActivity;
import com.eltefen.englishtobanglatranslator.ui.DualQuoteActivity;
import com.eltefen.englishtobanglatranslator.ui.DualScannerActivity;
import com.eltefen.englishtobanglatranslator.ui.DualSearchActivity;
import com.eltefen.englishtobanglatranslator.ui.GrammerListActivity;
import com.eltefen.englishtobanglatranslator.ui.LearnGrammerActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {

    /**
     * This is the store page for the package, expected both from the drawer's rate entry and from
     * the rate dialog.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.eltefen.englishtobanglatranslator";

    @Test
    public void startsAndShowsAQuote() throws Exception {
        DualBanglaMainActivity activity = Robolectric.setupActivity(DualBanglaMainActivity.class);
        String shown = ((TextView) activity.findViewById(R.id.txtQuote)).getText().toString();
        List<String> quotes = Files.readAllLines(Paths.get("src/main/assets/random.txt"));
        // The quote is shown wrapped in double quotes; for example, "\"Be kind\"" is stripped to
        // Be kind, which must be a line of the file.
        assertTrue(shown, shown.startsWith("\"") && shown.endsWith("\"")
                && quotes.contains(shown.substring(1, shown.length() - 1)));
    }

    private static Intent next(Activity activity) {
        // Started intents come back in the order they were started, and null comes back once none
        // are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the drawer's slide; Robolectric draws no frames that would. */
    private static void settle(DrawerLayout drawerLayout) {
        // A hundred 16 ms frames give about 1.6 s of looper time, and computeScroll advances the
        // drawer's slide on each frame.
        for (int frame = 0; frame < 100; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawerLayout.computeScroll();
        }
    }

    private static String opened(Activity activity) {
        return firstStarted(activity).getComponent().getClassName();
    }

    @Test
    public void everyEntryOpensItsScreen() {
        DualBanglaMainActivity activity = Robolectric.setupActivity(DualBanglaMainActivity.class);
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        BottomNavigationView bottomBar = activity.findViewById(R.id.bottom_nav_view);
        DrawerLayout drawerLayout = activity.findViewById(R.id.drawer_layout);
        Object[][] drawerItems = {
                {R.id.nav_camera, DualScannerActivity.class}, {R.id.nav_grammer, GrammerListActivity.class},
                {R.id.nav_phar, ConversionPhrasesActivity.class}, {R.id.nav_conv, ConversationActivity.class},
                {R.id.nav_fav, DualBanglaFavouritListActivity.class}, {R.id.nav_tran, DualBanglaOnlineTranslatorActivity.class},
                {R.id.nav_word, DualQuoteActivity.class}};
        for (Object[] item : drawerItems) {
            // The drawer is opened without animation before each item, so the test can check that
            // the item closes it.
            drawerLayout.openDrawer(GravityCompat.START, false);
            drawer.getMenu().performIdentifierAction((Integer) item[0], 0);
            // The full-screen ad must come first, then the item's screen.
            assertEquals(FullScreenAdActivity.class.getName(), next(activity).getComponent().getClassName());
            assertEquals(((Class<?>) item[1]).getName(), next(activity).getComponent().getClassName());
            settle(drawerLayout);
            assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START));
        }
        Object[][] bottomItems = {{R.id.action_online, DualBanglaOnlineTranslatorActivity.class},
                {R.id.action_setting, DualBanSettings.class}, {R.id.action_grammer, GrammerListActivity.class}};
        for (Object[] item : bottomItems) {
            // Selecting a bottom-bar item fires its listener just as a tap would.
            bottomBar.setSelectedItemId((Integer) item[0]);
            assertEquals(((Class<?>) item[1]).getName(), opened(activity));
        }
        bottomBar.setSelectedItemId(R.id.action_home);
        // Home starts nothing, and this check relies on opened having emptied the queue after the
        // earlier items.
        assertNull(next(activity));
        Object[][] views = {{R.id.rlsearch, DualSearchActivity.class}, {R.id.rlgrammer, GrammerListActivity.class},
                {R.id.rlfav, DualBanglaFavouritListActivity.class}, {R.id.rlscan, DualScannerActivity.class},
                {R.id.llsearch, DualSearchActivity.class}, {R.id.llConversion, ConversionPhrasesActivity.class},
                {R.id.btnOnlineTranslate, DualBanglaOnlineTranslatorActivity.class}, {R.id.btnGrammer, LearnGrammerActivity.class},
                {R.id.btnFav, DualBanglaFavouritListActivity.class}, {R.id.llQuote, DualQuoteActivity.class},
                {R.id.llWordDay, DualBanglaOnlineDetailActivity.class}};
        for (Object[] view : views) {
            activity.findViewById((Integer) view[0]).performClick();
            assertEquals(((Class<?>) view[1]).getName(), opened(activity));
        }
        drawer.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        // The rate entry opens the store page directly.
        assertEquals(STORE, next(activity).getDataString());
        drawer.getMenu().performIdentifierAction(R.id.nav_share, 0);
        // The share entry starts a chooser, and the send intent it carries holds the app link.
        Intent shared = next(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.url_shortner), shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void microphoneFillsAndClearEmptiesTheSearchBox() {
        DualBanglaMainActivity activity = Robolectric.setupActivity(DualBanglaMainActivity.class);
        activity.findViewById(R.id.image_voice).performClick();
        Intent speech = next(activity);
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        // This is a fake recognizer answer with two candidates, of which the search box must take
        // the first.
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("beautiful", "beautifull")));
        shadowOf(activity).receiveResult(speech, Activity.RESULT_OK, result);
        EditText searchBox = activity.findViewById(R.id.et_search);
        assertEquals("beautiful", searchBox.getText().toString());
        activity.findViewById(R.id.image_clear).performClick();
        assertEquals("", searchBox.getText().toString());
    }

    @Test
    public void ratePromptComesOnTheCountedStart() {
        // The rate_counter string is the start on which the prompt appears; for example, with 3,
        // starts 1 and 2 show no dialog and start 3 shows it.
        int counted = Integer.parseInt(RuntimeEnvironment.getApplication().getString(R.string.rate_counter));
        for (int start = 1; start < counted; start++) {
            // Each setup is a new start of the main screen within the same test, so the count
            // carries across these starts.
            Robolectric.setupActivity(DualBanglaMainActivity.class);
            assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        }
        DualBanglaMainActivity activity = Robolectric.setupActivity(DualBanglaMainActivity.class);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.iv_rate_now).performClick();
        assertEquals(STORE, next(activity).getDataString());
        // Choosing to rate also closes the dialog.
        assertFalse(rate.isShowing());
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeLeaving() {
        DualBanglaMainActivity activity = Robolectric.setupActivity(DualBanglaMainActivity.class);
        DrawerLayout drawerLayout = activity.findViewById(R.id.drawer_layout);
        drawerLayout.openDrawer(GravityCompat.START, false);
        // With the drawer open, back only closes it; the close animates, hence the settle.
        activity.onBackPressed();
        settle(drawerLayout);
        assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        // With the drawer shut, back asks before leaving instead of finishing at once.
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.iv_exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void quoteShareCarriesTheQuote() {
        DualBanglaMainActivity activity = Robolectric.setupActivity(DualBanglaMainActivity.class);
        String quote = ((TextView) activity.findViewById(R.id.txtQuote)).getText().toString();
        activity.findViewById(R.id.btnQuote).performClick();
        Intent shared = next(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        String text = shared.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text holds the quote as displayed, marks included, together with the app
        // link.
        assertTrue(text, text.contains(quote) && text.contains(activity.getString(R.string.url_shortner)));
    }

    @Test
    public void permissionResultsAreToasted() {
        DualBanglaMainActivity activity = Robolectric.setupActivity(DualBanglaMainActivity.class);
        // Request code 100 with a denial and code 10 with a grant must produce different toasts.
        activity.onRequestPermissionsResult(100, new String[]{"camera"}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("camera permission denied", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(10, new String[]{"storage"}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("STORAGE permission granted", ShadowToast.getTextOfLatestToast());
    }
}
