/*
 * Settings screen with one switch that turns the quiz sounds on or off; the switch starts from the
 * stored quizSoundKey preference and writes each change back at once.
 */
package com.eltefen.englishtobanglatranslator.ui;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.eltefen.englishtobanglatranslator.R;
import com.eltefen.englishtobanglatranslator.customutil.PrefsHelper;

public class DualBanSettings extends BaseScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setupToolbar("Settings");
        SwitchCompat quizSound = findViewById(R.id.switch_quiz_sound);
        quizSound.setChecked(PrefsHelper.getBooleanPref(PrefsHelper.quizSoundKey));
        // The listener is attached after setChecked, so showing the stored value does not write it
        // back again.
        quizSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrefsHelper.putBooleanPref(PrefsHelper.quizSoundKey, isChecked);
            }
        });
    }
}
