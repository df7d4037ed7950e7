/*
 * Checks the profile form, stores it in one preference commit, logs the starting weight and opens
 * the main screen.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.setup;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.altevan.yoga.yogaforbeginners.R;
import com.altevan.yoga.yogaforbeginners.activity.YogaActivity;

import reporting.WorkoutRecords;
import util.PreferenceHelper;

/**
 * First-open profile: the weight with its unit and the height in cm, which workouts (kcal) and the
 * report (BMI, weight chart) read. Then the main screen opens.
 */
public class SetupActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        findViewById(R.id.btn_setup_start).setOnClickListener(view -> save());
    }

    void save() {
        EditText weightView = findViewById(R.id.et_weight);
        EditText heightView = findViewById(R.id.et_height);
        float weight = parse(weightView);
        float height = parse(heightView);
        // Weight is checked before height, so only one error shows at a time; zero, negative,
        // blank and unparsable entries are all refused.
        if (weight <= 0) {
            weightView.setError(getString(R.string.setup_enter_number));
            return;
        }
        if (height <= 0) {
            heightView.setError(getString(R.string.setup_enter_number));
            return;
        }
        // Any state other than rb_lb checked, including nothing checked, counts as metric.
        boolean metric = ((RadioGroup) findViewById(R.id.rg_weight_unit)).getCheckedRadioButtonId() != R.id.rb_lb;
        // PreferenceHelper keeps the weight in kg and converts for display.
        float kg = metric ? weight : weight / 2.20462F;
        // For example, 150 lb is stored as about 68.04 kg, while the height is stored as typed;
        // commit writes synchronously, so the values are stored before the main screen opens.
        new PreferenceHelper(this).editor.putString("WEIGHT_UNIT", metric ? "kg" : "lb")
                .putFloat("CURRENT_WEIGHT", kg)
                .putFloat("CURRENT_HEIGHT", height)
                .commit();
        WorkoutRecords.addWeight(this, kg);
        startActivity(new Intent(this, YogaActivity.class));
        finish();
    }

    private static float parse(EditText view) {
        try {
            return Float.parseFloat(view.getText().toString().trim());
        } catch (NumberFormatException e) {
            // Blank or unparsable text reads as 0, which save then refuses.
            return 0;
        }
    }
}
