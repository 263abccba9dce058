/*
 * Reads each line of the asset random.txt as UTF-8 and lists the lines, one per row, in a plain
 * list within the shared list screen.
 */
package com.eltefen.englishtobanglatranslator.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The quotes of assets/random.txt, one a line.
 */
public class DualQuoteActivity extends BaseScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> quotes = new ArrayList<>();
        // try-with-resources closes the reader even when reading fails. An IOException is only
        // printed, and the screen still opens with the lines read so far, possibly none.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(getAssets().open("random.txt"), "UTF-8"))) {
            String line;
            while ((line = in.readLine()) != null) {
                quotes.add(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        showList("Quotes", new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, quotes));
    }
}
