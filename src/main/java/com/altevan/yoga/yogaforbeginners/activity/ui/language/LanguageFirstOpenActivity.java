/*
 * Builds the first-open language picker from two parallel resource arrays, codes and display
 * names, which must have the same length and order. Each name becomes a RadioButton whose id is
 * its index plus one, so the checked id maps straight back to its code. Tapping next stores that
 * code, switches the app locale to its first two letters and hands over to onboarding.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.language;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.altevan.yoga.yogaforbeginners.R;
import com.altevan.yoga.yogaforbeginners.activity.ui.onboard.OnBoardActivity;

import util.AppUtils;
import util.PreferenceHelper;

/**
 * First-open screen (the PremiumHelper intro): the user picks the app language, which is stored as
 * ST_LANGUAGE and applied, then onboarding starts.
 */
public class LanguageFirstOpenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_first_open);
        RadioGroup languages = findViewById(R.id.rg_language);
        String[] codes = getResources().getStringArray(R.array.language_values);
        String[] names = getResources().getStringArray(R.array.language_names);
        // The stored language, else the device language, else the first one is picked at start.
        String current = new PreferenceHelper(this).getLanguage();
        // A stored "en_US" gives "en"; a value of two letters or fewer falls back to
        // AppUtils.getDefaultLanguage().
        String wanted = current.length() > 2 ? current.substring(0, 2) : AppUtils.getDefaultLanguage();
        int picked = 1;
        for (int i = 0; i < codes.length; i++) {
            RadioButton button = new RadioButton(this);
            button.setId(i + 1);
            button.setText(names[i]);
            languages.addView(button);
            // Matching the language plus an underscore means "en" matches "en_US" but not "eng_X";
            // the last matching code wins, and with no match the first button stays checked.
            if (codes[i].startsWith(wanted + "_")) {
                picked = i + 1;
            }
        }
        languages.check(picked);
        findViewById(R.id.btn_language_next).setOnClickListener(view -> {
            // Stored with its region ("en_US"): the readers take the first two letters of a longer value.
            String code = codes[languages.getCheckedRadioButtonId() - 1];
            new PreferenceHelper(this).editor.putString("ST_LANGUAGE", code).commit();
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(code.substring(0, 2)));
            startActivity(new Intent(this, OnBoardActivity.class));
            finish();
        });
    }
}
