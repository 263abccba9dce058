/*
 * Runs the app's home screen: onCreate binds the search bar, feature cards and buttons, loads a
 * random quote from assets, and sets up the drawer and bottom navigation, ads, the word database
 * and the exit dialog. Clicks reach onClick, anonymous listeners set later in onCreate, or the two
 * navigation listeners. Most of them start another activity and then ask an AdHelper for an
 * interstitial. Voice search leaves through startActivityForResult and comes back in
 * onActivityResult, which fills the search box. A launch counter kept in preferences decides when
 * the rate dialog appears, and back presses close the exit dialog, then the drawer, before showing
 * the exit dialog.
 */
package com.eltefen.englishtobanglatranslator.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.eltefen.englishtobanglatranslator.R;
import com.eltefen.englishtobanglatranslator.customutil.CommonActions;
import com.eltefen.englishtobanglatranslator.customutil.PrefsHelper;
import com.eltefen.englishtobanglatranslator.customutil.adsclass.CustomAdUtility;
import com.eltefen.englishtobanglatranslator.db.WordDatabase;
import com.eltefen.englishtobanglatranslator.model.Word;
import com.eltefen.englishtobanglatranslator.utils.AdHelper;
import com.eltefen.englishtobanglatranslator.utils.MenuActions;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Acts as its own click listener for the home views and its own drawer item listener; the bottom
 * bar gets a separate anonymous listener in initNavigation.
 */
public class DualBanglaMainActivity extends AppCompatActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {

    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private BottomNavigationView bottomNavigationView;
    private CoordinatorLayout contentView;
    EditText searchEditText;
    WordDatabase dbHelper;
    RelativeLayout voiceLayout;
    ImageView voiceImage;
    ImageView clearImage;
    ScrollView scrollView;
    FrameLayout adPlaceholderMain, adPlaceholderSecond;
    /**
     * Shared AdHelper created in onCreate; onStart, the bottom bar, onClick and setupExitDialog
     * all call it, so it must be assigned before any of them run.
     */
    AdHelper helper;
    /**
     * Built once by setupExitDialog, shown by showExitDialog and dismissed by onBackPressed when
     * it is already showing.
     */
    Dialog exitDialog;
    Toolbar toolbar;
    TextView quoteText;
    RelativeLayout quoteLayout;
    RelativeLayout wordOfDayLayout;
    RelativeLayout conversionLayout;
    RelativeLayout onlineTranslateLayout;
    LinearLayout searchLayout;
    Button quoteButton, favButton, onlineTranslateButton, grammarButton;
    RelativeLayout searchCard, grammarCard, favCard, scanCard;
    /**
     * Ties the speech recognizer launch in onCreate to the check in onActivityResult; both must
     * use the same value.
     */
    private final int voiceRequestCode = 100;
    /**
     * Replaced by loadQuotes with the lines of the asset file and sampled by showRandomQuote.
     */
    List<String> quotes = new ArrayList<>();


    /**
     * Must run after toolbar is set as the action bar, because the drawer toggle puts its icon
     * into that toolbar.
     */
    private void initNavigation() {
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        bottomNavigationView = findViewById(R.id.bottom_nav_view);
        contentView = findViewById(R.id.content_view);

        ActionBarDrawerToggle actionBarDrawerToggle =
                new ActionBarDrawerToggle(this,
                        drawerLayout,
                        toolbar,
                        R.string.open_nav,
                        R.string.close_nav);

        // As a drawer listener the toggle animates its icon while the drawer slides, and syncState
        // makes the icon match the drawer's current open or closed state.
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);

        bottomNavigationView.setOnNavigationItemSelectedListener
                (new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.action_online:
                                startActivity(new Intent(DualBanglaMainActivity.this, DualBanglaOnlineTranslatorActivity.class));
                                helper.showInterstitialAd();
                                break;
                            case R.id.action_setting:
                                startActivity(new Intent(DualBanglaMainActivity.this, DualBanSettings.class));
                                helper.showInterstitialAd();
                                break;

                            case R.id.action_grammer:
                                startActivity(new Intent(DualBanglaMainActivity.this, GrammerListActivity.class));
                                helper.showInterstitialAd();
                                break;

                            case R.id.action_home:
                                break;

                            default:
                                // Inside this anonymous class the call resolves to this same
                                // listener method, so an unknown item is handled again as the home
                                // item, which falls into the empty action_home case.
                                onNavigationItemSelected(bottomNavigationView.getMenu().findItem(R.id.action_home));

                        }

                        // Returning true for every item lets the bottom bar mark the tapped item
                        // as selected.
                        return true;
                    }

                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including each return from a child screen, so an interstitial can
        // be ready for the next navigation.
        helper.preloadInterstitial();
    }

    /**
     * Builds a hex string from the MD5 digest of the string's bytes in the platform default
     * charset. Each byte goes through Integer.toHexString without padding, so byte 0x0A adds "a"
     * rather than "0a", and the result can be shorter than 32 characters. Returns an empty string
     * if MD5 is unavailable.
     */
    private String hashMd5(String str) {
        try {
            java.security.MessageDigest md = java.security.MessageDigest
                    .getInstance("MD5");
            md.update(str.getBytes());
            byte[] byteData = md.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < byteData.length; i++) {
                // Masking with 0xFF turns the signed byte into 0 to 255 first; without it byte -1
                // would print as ffffffff instead of ff.
                sb.append(Integer.toHexString((byteData[i] & 0xFF)));
            }

            return sb.toString();

        } catch (java.security.NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";

    }

    /**
     * Reads assets/random.txt as UTF-8, one quote per line with blank lines kept, into a new list,
     * then shows one at random. Try-with-resources closes the reader on every path. If opening or
     * reading fails, the error is printed and no quote is shown.
     */
    private void loadQuotes() {
        try (BufferedReader in =
                     new BufferedReader(
                             new InputStreamReader((getAssets().open("random.txt")), "UTF-8"))) {
            String str;
            quotes = new ArrayList<String>();
            while ((str = in.readLine()) != null) {
                quotes.add(str);
            }
            // Runs only after every line is in, since showRandomQuote draws from the list size and
            // writes into quoteText, which must already be bound.
            showRandomQuote();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.nav_camera:
                startActivity(new Intent(this, DualScannerActivity.class));
                new AdHelper(this).showInterstitialAd();
                break;


            case R.id.nav_grammer:
                startActivity(new Intent(this, GrammerListActivity.class));
                new AdHelper(this).showInterstitialAd();
                break;


            case R.id.nav_phar:
                startActivity(new Intent(this, ConversionPhrasesActivity.class));
                new AdHelper(this).showInterstitialAd();
                break;


            case R.id.nav_conv:
                startActivity(new Intent(this, ConversationActivity.class));
                new AdHelper(this).showInterstitialAd();
                break;

            case R.id.nav_fav:
                startActivity(new Intent(this, DualBanglaFavouritListActivity.class));
                new AdHelper(this).showInterstitialAd();
                break;

            case R.id.nav_rate:
                new MenuActions(this).rateApp();
                break;

            case R.id.nav_tran:
                startActivity(new Intent(this, DualBanglaOnlineTranslatorActivity.class));
                new AdHelper(this).showInterstitialAd();
                break;


            case R.id.nav_word:
                startActivity(new Intent(this, DualQuoteActivity.class));
                new AdHelper(this).showInterstitialAd();
                break;


            case R.id.nav_share:
                new MenuActions(this).shareApp();
                break;
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }


    public void openOnlineTranslator() {

        startActivity(new Intent(this, DualBanglaOnlineTranslatorActivity.class));
        helper.showInterstitialAd();
    }

    /**
     * Adds one to the stored launch counter on each call. When the stored value equals the integer
     * in R.string.rate_counter, it shows the rate dialog and resets the counter to 0. With
     * rate_counter at 5, calls store 1 to 5, the fifth shows the dialog, and the sixth starts
     * again at 1. The resource must parse as an int or parseInt throws.
     */
    public void countRateAndPrompt(Activity activity) {
        int rateCount = PrefsHelper.getIntPref(PrefsHelper.rateCounterKey) + 1;
        CommonActions.debugLog("Rate Counter : ", rateCount + "");
        PrefsHelper.putIntPref(PrefsHelper.rateCounterKey, rateCount);
        if (PrefsHelper.getIntPref(PrefsHelper.rateCounterKey) == Integer.parseInt(getResources().getString(R.string.rate_counter))) {
            showRateDialog(activity);
            // The reset happens right after the dialog is shown, not when the user answers it.
            PrefsHelper.putIntPref(PrefsHelper.rateCounterKey, 0);
        }
    }

    /**
     * nextInt(size) needs at least one quote and gives each index equal odds. The chosen quote is
     * wrapped in double quotes before display, and the share button later reuses this shown text
     * with those quotes included.
     */
    public void showRandomQuote() {
        Random random = new Random();
        String randString = quotes.get(random.nextInt(quotes.size()));
        quoteText.setText("\"" + randString + "\"");
        CommonActions.debugLog("randomString", randString);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result carries the speech recognizer's matches, and the first entry is used.
        if (requestCode == voiceRequestCode && resultCode == RESULT_OK && data != null) {
            final ArrayList<String> result = data
                    .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            searchEditText.setText(result.get(0));
            // Puts the cursor after the recognized text so further typing appends to it.
            searchEditText.setSelection(searchEditText.getText().length());
        }
    }

    @Override
    public void onBackPressed() {
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
            return;
        }

        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        showExitDialog();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llQuote:
                startActivity(new Intent(this, DualQuoteActivity.class));
                break;
            case R.id.llWordDay:
                openWordOfDay();
                break;
            case R.id.llsearch:
                startActivity(new Intent(this, DualSearchActivity.class));
                helper.showInterstitialAd();
                break;
            case R.id.llConversion:
                startActivity(new Intent(this, ConversionPhrasesActivity.class));
                helper.showInterstitialAd();
                break;
            case R.id.btnOnlineTranslate:
                openOnlineTranslator();
                break;
            case R.id.btnGrammer:
                startActivity(new Intent(this, LearnGrammerActivity.class));
                helper.showInterstitialAd();
                break;
            case R.id.btnFav:
                startActivity(new Intent(this, DualBanglaFavouritListActivity.class));
                helper.showInterstitialAd();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_bar_main);

        // The completion callback is empty, so nothing here waits for the Mobile Ads SDK to finish
        // initializing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        AudienceNetworkAds.initialize(getApplicationContext());
        // Runs on each creation of this activity, including recreation after a configuration
        // change, and each one counts toward the rate prompt.
        countRateAndPrompt(this);
        helper = new AdHelper(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Hands the uppercased MD5 of ANDROID_ID to the debug log as "device". The digest digits
        // are not zero-padded, as noted on hashMd5.
        CommonActions.debugLog("device", hashMd5(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)).toUpperCase());
        AudienceNetworkAds.initialize(getApplicationContext());

        searchEditText = findViewById(R.id.et_search);
        voiceLayout = findViewById(R.id.relative);
        voiceImage = findViewById(R.id.image_voice);
        quoteButton = findViewById(R.id.btnQuote);
        scrollView = findViewById(R.id._scroll_view);
        clearImage = findViewById(R.id.image_clear);
        quoteText = findViewById(R.id.txtQuote);
        onlineTranslateLayout = findViewById(R.id.llOnlineTranslate);
        searchLayout = findViewById(R.id.llsearch);
        searchCard = findViewById(R.id.rlsearch);
        grammarCard = findViewById(R.id.rlgrammer);
        favCard = findViewById(R.id.rlfav);
        scanCard = findViewById(R.id.rlscan);
        onlineTranslateButton = findViewById(R.id.btnOnlineTranslate);
        quoteLayout = findViewById(R.id.llQuote);
        wordOfDayLayout = findViewById(R.id.llWordDay);
        conversionLayout = findViewById(R.id.llConversion);
        favButton = findViewById(R.id.btnFav);
        grammarButton = findViewById(R.id.btnGrammer);

        // A view keeps only its latest click listener, so the later setOnClickListener calls for
        // favCard, grammarCard, searchCard and quoteButton replace these registrations.
        quoteLayout.setOnClickListener(this);
        wordOfDayLayout.setOnClickListener(this);
        conversionLayout.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        onlineTranslateButton.setOnClickListener(this);
        grammarButton.setOnClickListener(this);
        favButton.setOnClickListener(this);
        quoteButton.setOnClickListener(this);
        favCard.setOnClickListener(this);
        grammarCard.setOnClickListener(this);
        searchCard.setOnClickListener(this);
        voiceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the system speech recognizer with the free-form language model; its
                // matches come back in onActivityResult under voiceRequestCode.
                Intent voiceIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                voiceIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                startActivityForResult(voiceIntent, voiceRequestCode);
            }
        });
        clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEditText.setText("");
            }
        });
        CustomAdUtility.checkVersionCode(this);
        loadQuotes();
        initNavigation();
        adPlaceholderMain = findViewById(R.id.fl_adplaceholder_main);
        adPlaceholderSecond = findViewById(R.id.fl_adplaceholdersec);
        // Each placeholder loads on its own. The interstitial is preloaded here and again in
        // onStart.
        helper.loadAdPlaceholder(adPlaceholderMain);
        helper.loadAdPlaceholder(adPlaceholderSecond);
        helper.preloadInterstitial();

        helper.initAds();

        // Replaces the earlier registration with this for favCard, so the favourites screen opens
        // from here and not from onClick.
        favCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DualBanglaMainActivity.this, DualBanglaFavouritListActivity.class));
                helper.showInterstitialAd();
            }
        });

        searchCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DualBanglaMainActivity.this, DualSearchActivity.class));
                helper.showInterstitialAd();
            }
        });

        grammarCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DualBanglaMainActivity.this, GrammerListActivity.class));
                helper.showInterstitialAd();
            }
        });

        scanCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DualBanglaMainActivity.this, DualScannerActivity.class));
                helper.showInterstitialAd();
            }
        });


        quoteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The body is a fixed prefix, the quote as displayed, a blank line and the link
                // from R.string.url_shortner. The flags ask for the receiving activity to start in
                // a task of its own and not stay in history.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                Uri shareLink = Uri.parse(getString(R.string.url_shortner));
                String shareBody = "Motivation quote from Bangla Translator :: "
                        + quoteText.getText().toString() + "\n \n" + shareLink.toString();
                String shareSub = "English to Bangla Translator";
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(shareIntent, "Share To.."));
            }
        });


        // createDatabase runs before any query. An IOException is only printed, so startup
        // continues, and checkDatabase's result goes only to the log.
        dbHelper = new WordDatabase(getApplicationContext());
        try {
            dbHelper.createDatabase();
            Boolean result = dbHelper.checkDatabase();
            Log.d("db", "=>" + result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Built last, once helper exists, because it loads a banner into the dialog.
        setupExitDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 10 is the storage request. Only grantResults[0] is read, so each request is expected to
        // ask for exactly one permission.
        if (requestCode == DualScannerActivity.CAMERA_PERMISSION_REQUEST) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "camera permission granted", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "camera permission denied", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 10) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "STORAGE permission granted", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "STORAGE permission denied", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showExitDialog() {
        // Skips showing while the activity is finishing and ignores BadTokenException, which
        // Android raises when a dialog is shown on a window that is no longer valid.
        try {
            if (!isFinishing()) {
                exitDialog.show();
            }
        } catch (WindowManager.BadTokenException e) {

        }
    }

    /**
     * Not cancelable, so back presses and outside touches are ignored and only its two buttons
     * dismiss it. The no-title feature is requested before setContentView, as Android requires.
     */
    public void showRateDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.rate_dialog);
        TextView rate = dialog.findViewById(R.id.iv_rate_now);
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The store page address is built from this app's own package name.
                String packageName = getPackageName();
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        });
        TextView noway = dialog.findViewById(R.id.iv_noway);
        noway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Builds the exit dialog once. It is cancelable, and its three views exit, close, or open the
     * store page. finishAffinity finishes this activity and the ones below it in the task with the
     * same affinity. The banner is loaded during setup, so it can already be filled when the
     * dialog first shows.
     */
    public void setupExitDialog() {
        try {
            exitDialog = new Dialog(this);
            exitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exitDialog.setCancelable(true);
            exitDialog.setContentView(R.layout.dialog_layout);

            FrameLayout exitAdLayout = exitDialog.findViewById(R.id.dialog_adsExit);

            View exit = exitDialog.findViewById(R.id.iv_exit);
            exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitDialog.dismiss();
                    finishAffinity();
                }
            });

            View close = exitDialog.findViewById(R.id.iv_close);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitDialog.dismiss();
                }
            });

            View rate = exitDialog.findViewById(R.id.fit);
            rate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitDialog.dismiss();
                    String packageName = getPackageName();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                    startActivity(i);
                }
            });

            helper.loadBannerAd(exitAdLayout);

        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }


    }

    /**
     * Fetches a word from the database and passes it under "word", which
     * DualBanglaOnlineDetailActivity reads back with getSerializableExtra. word.word is read here,
     * so getWordOfDay must return a non-null Word.
     */
    public void openWordOfDay() {
        Word word = dbHelper.getWordOfDay();
        Intent intent = new Intent(this, DualBanglaOnlineDetailActivity.class).putExtra("word", word)
                .putExtra("worddemo", word.word)
                .putExtra("wod", true);
        startActivity(intent);
    }
}
