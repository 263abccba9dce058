/*
 * Loads every dictionary word in alphabetical order into WordListAdapter and shows the shared list
 * screen with its search box made visible, so typing narrows the list.
 */
package com.eltefen.englishtobanglatranslator.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.eltefen.englishtobanglatranslator.R;
import com.eltefen.englishtobanglatranslator.adapter.WordListAdapter;
import com.eltefen.englishtobanglatranslator.db.WordDatabase;

/**
 * All dictionary words; typing keeps those that start with the text.
 */
public class DualSearchActivity extends BaseScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final WordListAdapter adapter = new WordListAdapter(new WordDatabase(this).getAllWords(), this);
        showList("Search", adapter);
        EditText searchText = findViewById(R.id.et_search);
        searchText.setVisibility(View.VISIBLE);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change hands the whole current text to the adapter's filter, which replaces
                // the rows shown; the empty beforeTextChanged and afterTextChanged add nothing,
                // since onTextChanged already sees the full new text.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
