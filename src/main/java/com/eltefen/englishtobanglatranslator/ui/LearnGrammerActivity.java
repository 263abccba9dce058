/*
 * Shows the lesson whose list index comes in the int extra lesson: its title in the toolbar and
 * its text below, with the shared layout's input box and button hidden.
 */
package com.eltefen.englishtobanglatranslator.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.eltefen.englishtobanglatranslator.R;
import com.eltefen.englishtobanglatranslator.db.WordDatabase;

/**
 * One grammar lesson, the first when the intent names none.
 */
public class LearnGrammerActivity extends BaseScreenActivity {

    /**
     * Extra key for the lesson index that GrammerListActivity sends.
     */
    public static final String LESSON = "lesson";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        // The whole lesson list is read again and indexed in id order.
        String[] lesson = new WordDatabase(this).getLessons().get(getIntent().getIntExtra(LESSON, 0));
        setupToolbar(lesson[0]);
        findViewById(R.id.et_text).setVisibility(View.GONE);
        findViewById(R.id.btn_action).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_text)).setText(lesson[1]);
    }
}
