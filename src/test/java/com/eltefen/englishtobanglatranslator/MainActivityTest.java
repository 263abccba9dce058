package com.eltefen.englishtobanglatranslator;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.eltefen.englishtobanglatranslator.ui.DualBanglaMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {

    @Test
    public void startsAndShowsAQuote() throws Exception {
        DualBanglaMainActivity activity = Robolectric.setupActivity(DualBanglaMainActivity.class);
        String shown = ((TextView) activity.findViewById(R.id.txtQuote)).getText().toString();
        List<String> quotes = Files.readAllLines(Paths.get("src/main/assets/random.txt"));
        assertTrue(shown, shown.startsWith("\"") && shown.endsWith("\"")
                && quotes.contains(shown.substring(1, shown.length() - 1)));
    }
}
