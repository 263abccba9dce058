/*
 * Shows one Word passed in the "word" extra, with its word and meaning in two text views. Buttons
 * let the user mark it as a favourite, share or copy it with a link, or speak it aloud. onCreate
 * binds the action views and reads the word before init, because init attaches listeners to those
 * views and reads the word's favourite status. Text-to-speech is created in init with this
 * activity as its init listener: onInit sets US English and enables the speak button, and
 * onDestroy releases the engine.
 */
package com.eltefen.englishtobanglatranslator.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.eltefen.englishtobanglatranslator.R;
import com.eltefen.englishtobanglatranslator.db.WordDatabase;
import com.eltefen.englishtobanglatranslator.model.Word;
import com.eltefen.englishtobanglatranslator.utils.AdHelper;
import com.eltefen.englishtobanglatranslator.utils.ClipboardHelper;
import com.sackcentury.shinebuttonlib.ShineButton;

import java.util.Locale;

public class DualBanglaOnlineDetailActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    Word word;
    TextView to, from;
    ShineButton shineButton;
    LinearLayout share, copy, speak;
    private TextToSpeech tts;
    FrameLayout adContainer;
    Toolbar toolbar;

    private void init() {
        // The engine reports back through onInit later, so tts is assigned here before that
        // callback can use it.
        tts = new TextToSpeech(this, this);
        adContainer = findViewById(R.id.fl_adplaceholder_detail);
        new AdHelper(this).loadNativeAd(adContainer);

        shineButton = findViewById(R.id.shinebtn);
        // Only status "2" starts the button checked; null, empty or any other value leave it
        // unchecked.
        if (!TextUtils.isEmpty(word.favouriteStatus)) {
            if (word.favouriteStatus.equals("2"))
                shineButton.setChecked(true);
        }


        shineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WordDatabase dbHelper = new WordDatabase(DualBanglaOnlineDetailActivity.this);
                // The button's checked state decides what is stored: checked writes status "2",
                // unchecked writes "0", with word, meaning and details copied into a new Word.
                if (shineButton.isChecked())
                    dbHelper.updateFavourite(new Word(word.word, word.meaning, word.details, "2"));
                else
                    dbHelper.updateFavourite(new Word(word.word, word.meaning, word.details, "0"));
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri shareLink = Uri.parse(getString(R.string.url_shortner));
                // For word "apple" with meaning M, the shared text is "apple", a newline, " => M",
                // a newline, the link and a final newline.
                String wordDetailsString = word.word  + "\n => " + word.meaning ;
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "@LexiconTeam");
                shareIntent.putExtra(Intent.EXTRA_TEXT,  wordDetailsString + "\n" +
                        shareLink.toString() + "\n" );
                startActivity(Intent.createChooser(shareIntent, "Share To.."));
            }
        });

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copied text puts word and meaning on one line, as "apple => M", with the
                // link on the next line.
                String wordDetailsString = word.word + " => " + word.meaning ;
                Uri shareLink = Uri.parse(getString(R.string.url_shortner));
                ClipboardHelper.copyToClipboard(getApplicationContext(), wordDetailsString
                        + "\n" + shareLink.toString());
            }
        });


        speak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speakWord();
            }
        });
    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView titleView = toolbar.findViewById(R.id.toolbar_title);
        titleView.setText("Save Online Translator");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                onBackPressed();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_detail);
        to = findViewById(R.id.totranslationtxt);
        from = findViewById(R.id.fromtranslationtxt);
        share = findViewById(R.id.share);
        copy = findViewById(R.id.copy);
        speak = findViewById(R.id.speak);
        setupToolbar();
        // The caller must supply a Word under "word", because its fields are read right away and
        // again in init.
        word = (Word) getIntent().getSerializableExtra("word");
        to.setText(word.word);
        from.setText(word.meaning);
        init();
    }

    private void speakWord() {
        if (!TextUtils.isEmpty(word.word)) {
            // QUEUE_FLUSH drops any speech still playing so only this word is heard; an empty word
            // gets a toast instead.
            tts.speak(word.word, TextToSpeech.QUEUE_FLUSH, null);
        } else {
            Toast.makeText(this, "Speech is Not Ready Yet", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        // Don't forget to shutdown tts!
        if (tts != null) {
            // stop halts current speech before shutdown releases the engine; the null check covers
            // the case where init never created tts.
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        // The speak button is enabled only when init succeeded and US English has both data and
        // support; any other outcome is only logged.
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            } else {
                speak.setEnabled(true);
            }
        } else {
            Log.e("TTS", "Initilization Failed!");
        }
    }

}
