/*
 * Reads all grammar lessons and keeps only their titles for a plain list; a tap opens
 * LearnGrammerActivity with the tapped position as the lesson index.
 */
package com.eltefen.englishtobanglatranslator.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.eltefen.englishtobanglatranslator.db.WordDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The grammar lessons by title; a tap opens the lesson.
 */
public class GrammerListActivity extends BaseScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> titles = new ArrayList<>();
        for (String[] lesson : new WordDatabase(this).getLessons()) {
            titles.add(lesson[0]);
        }
        // showList returns the ListView, so the click listener is attached in the same statement.
        showList("Grammar", new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles))
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The position is the lesson's index in getLessons' id order, and
                        // LearnGrammerActivity reads the lessons in the same order, so position 2
                        // opens the third lesson by id.
                        startActivity(new Intent(GrammerListActivity.this, LearnGrammerActivity.class)
                                .putExtra(LearnGrammerActivity.LESSON, position));
                    }
                });
    }
}
