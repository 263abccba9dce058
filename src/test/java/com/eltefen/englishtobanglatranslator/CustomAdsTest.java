/*
 * Drives the main screen and the full-screen ad screen against the server started in
 * AppTestSupport. The tests check that settings fetched at first start land in preferences, that a
 * newer server version prompts for an update, and that sponsor apps fill the placeholders and the
 * ad. They also check that a tap is reported back to the server and that a failed report is only
 * logged. The server is static and shared by every test, so a test that changes appVersionCode or
 * clickStatus restores it in a finally block.
 */
package com.eltefen.englishtobanglatranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltefen.englishtobanglatranslator.customutil.FullScreenAdActivity;
import com.eltefen.englishtobanglatranslator.customutil.PrefsHelper;
import com.eltefen.englishtobanglatranslator.ui.DualBanglaMainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomAdsTest extends AppTestSupport {

    /** A first start, which fetches and stores the settings. */
    private static DualBanglaMainActivity firstStart() throws Exception {
        DualBanglaMainActivity main = Robolectric.setupActivity(DualBanglaMainActivity.class);
        // The fetch answers on another thread, so this polls until the stored settings include the
        // sponsor app list that later tests read.
        waitFor(() -> PrefsHelper.getStringPref(PrefsHelper.sponsorValueKey).contains("custom_ads_app_list"));
        return main;
    }

    @Test
    public void settingsAreFetchedAndStoredAtStart() throws Exception {
        firstStart();
        assertEquals("7", PrefsHelper.getStringPref(PrefsHelper.appIdKey));
        // With the server's version left alone, no update prompt may appear.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void newerServerVersionPromptsForAnUpdate() throws Exception {
        // The default is restored in the finally block below so that later tests see no update.
        server.appVersionCode = "2";
        try {
            DualBanglaMainActivity main = firstStart();
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(prompt.isShowing());
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The looper is idled so any work the button click posted runs before the started
            // activity is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("https://play.google.com/store/apps/details?id=com.eltefen.englishtobanglatranslator",
                    shadowOf(main).getNextStartedActivity().getDataString());
        } finally {
            server.appVersionCode = null;
        }
    }

    @Test
    public void placeholdersListTheSponsorApps() throws Exception {
        firstStart();
        // This second start finds the settings the first start stored.
        DualBanglaMainActivity again = Robolectric.setupActivity(DualBanglaMainActivity.class);
        FrameLayout placeholder = again.findViewById(R.id.fl_adplaceholder_main);
        // The list sits as the first child of the placeholder and holds all three sponsor apps.
        assertEquals(3, ((RecyclerView) placeholder.getChildAt(0)).getAdapter().getItemCount());
    }

    @Test
    public void fullScreenAdShowsOneAppListsTheRestAndCountsATap() throws Exception {
        firstStart();
        FullScreenAdActivity ad = Robolectric.setupActivity(FullScreenAdActivity.class);
        String shown = ((TextView) ad.findViewById(R.id.app_title)).getText().toString();
        // The header shows one app chosen from the three, and the list holds the other two.
        int index = List.of("Bangla Calendar", "Learn Spelling", "Word Puzzle").indexOf(shown);
        assertTrue(shown, index >= 0);
        assertEquals(2, ((RecyclerView) ad.findViewById(R.id.sponserRecycler)).getAdapter().getItemCount());
        // The server is expected to number the apps 11, 12 and 13 in the order of the title list;
        // for example, "Learn Spelling" at index 1 is app 12.
        int appId = 11 + index;
        // The click count is read before the tap, so the check below asks for exactly one more
        // click.
        int before = server.clicks(appId);
        // The install link must open the store entry matching the shown app, and the click report
        // arrives asynchronously.
        ad.findViewById(R.id.install_txt).performClick();
        Intent link = shadowOf(ad).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString().endsWith(List.of("banglacalendar", "learnspelling", "wordpuzzle").get(index)));
        waitFor(() -> server.clicks(appId) == before + 1);
    }

    @Test
    public void clickReportsAnsweredWithAnErrorAreOnlyLogged() throws Exception {
        // A status of 500 makes every click report fail until the finally block resets it to 200.
        server.clickStatus = 500;
        try {
            firstStart();
            DualBanglaMainActivity again = Robolectric.setupActivity(DualBanglaMainActivity.class);
            // Two taps follow, one on the first placeholder row and one on the first row of the
            // full-screen list, and each sends a report.
            FrameLayout placeholder = again.findViewById(R.id.fl_adplaceholder_main);
            ((RecyclerView) placeholder.getChildAt(0)).getChildAt(0).performClick();
            FullScreenAdActivity ad = Robolectric.setupActivity(FullScreenAdActivity.class);
            ((RecyclerView) ad.findViewById(R.id.sponserRecycler)).getChildAt(0).performClick();
            // Each failed report is expected to log the message "null" under the tag "response",
            // so the count reaches two.
            waitFor(() -> ShadowLog.getLogsForTag("response").stream().filter(log -> log.msg.equals("null")).count() == 2);
        } finally {
            server.clickStatus = 200;
        }
    }

    @Test
    public void fullScreenAdClosesWithFewerThanTwoApps() throws Exception {
        firstStart();
        JsonObject settings = new Gson().fromJson(PrefsHelper.getStringPref(PrefsHelper.sponsorValueKey), JsonObject.class);
        // Removing the first entry twice leaves one of the three apps, which is fewer than the two
        // the ad needs.
        settings.getAsJsonObject("data").getAsJsonArray("custom_ads_app_list").remove(0);
        settings.getAsJsonObject("data").getAsJsonArray("custom_ads_app_list").remove(0);
        PrefsHelper.putStringPref(PrefsHelper.sponsorValueKey, settings.toString());
        // The ad activity finishes itself while it is being set up.
        assertTrue(Robolectric.setupActivity(FullScreenAdActivity.class).isFinishing());
    }
}
