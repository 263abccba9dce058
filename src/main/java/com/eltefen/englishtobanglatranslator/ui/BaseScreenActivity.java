package com.eltefen.englishtobanglatranslator.ui;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.eltefen.englishtobanglatranslator.R;

/**
 * The plain screens: a toolbar with a title and a back arrow, most of them over a list.
 */
public class BaseScreenActivity extends AppCompatActivity {

    protected void setupToolbar(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // toolbar_title names the screen instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    protected ListView showList(String title, ListAdapter adapter) {
        setContentView(R.layout.activity_list);
        setupToolbar(title);
        ListView list = findViewById(R.id.list);
        list.setAdapter(adapter);
        return list;
    }
}
