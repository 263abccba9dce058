/*
 * Shows the conversation table's English and Bangla pairs in the shared list screen; they are read
 * from the database once, when the screen is created.
 */
package com.eltefen.englishtobanglatranslator.ui;

import android.os.Bundle;

import com.eltefen.englishtobanglatranslator.adapter.WordListAdapter;
import com.eltefen.englishtobanglatranslator.db.WordDatabase;

public class ConversationActivity extends BaseScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showList("Conversation", new WordListAdapter(new WordDatabase(this).getConversation(), this));
    }
}
