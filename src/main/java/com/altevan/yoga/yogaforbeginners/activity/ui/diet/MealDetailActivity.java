/*
 * Shows one day of a diet plan. onCreate reads DAY and DIET_OBJECT from the intent, and
 * MealAdapter lists each meal of that DietObject with a title, an icon and its recipes as
 * dash-prefixed lines. The done button opens a confirmation dialog whose OK button goes to a
 * DialogClickListener created with this activity and 0. ButterKnife.bind has to run before
 * mMealsRc is used, because it fills that field.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.diet;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altevan.yoga.yogaforbeginners.R;
import com.altevan.yoga.yogaforbeginners.retrofit.DietObject;

import dialog.DialogClickListener;
import util.PreferenceHelper;
import app.ui.BaseEdgeToEdgeActivity;

public class MealDetailActivity extends BaseEdgeToEdgeActivity {
    @BindView(R.id.rc_meals)
    RecyclerView mMealsRc;
    public MealDetailActivity.MealAdapter mealAdapter;
    public DietObject diet;
    public int day;

    /**
     * Both arrays are indexed by meal position, so they pair up: position 0 uses diet_day_title_1
     * with the cake icon, and position 3 uses the fourth title with the snack icon.
     */
    public final Integer[] titleResIds = new Integer[]{R.string.diet_day_title_1, R.string.diet_day_title_2, R.string.diet_day_title_3, R.string.diet_day_title_4};
    public final Integer[] iconResIds = new Integer[]{R.drawable.cake, R.drawable.fruit, R.drawable.lunch, R.drawable.snack};
    public PreferenceHelper helper;

    @Override
    public final void applyOverrideConfiguration(android.content.res.Configuration configuration) {
        // Keeps only the override's uiMode and takes the rest of the configuration from the base
        // context's resources.
        if (configuration != null) {
            int uiMode = configuration.uiMode;
            configuration.setTo(getBaseContext().getResources().getConfiguration());
            configuration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(configuration);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mMealsRc and wires btn_done through the generated binding; it must stay ahead of
        // the RecyclerView setup below.
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.action_bar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle args = getIntent().getExtras();
        // getInt returns 0 when DAY is absent; the extras bundle itself has to be present.
        day = args.getInt("DAY");
        diet = (DietObject) args.getParcelable("DIET_OBJECT");
        // For example, DAY 3 gives the diet day title string followed by " 3".
        setTitle(getString(R.string.diet_day_title) + " " + day);
        helper = new PreferenceHelper(this);
        mealAdapter = new MealDetailActivity.MealAdapter(diet);

        // A one-column grid lays the meals out as a vertical list.
        mMealsRc.setLayoutManager(new GridLayoutManager(this, 1));
        mMealsRc.setAdapter(mealAdapter);

        applyStatusBarColor(R.color.white);
        applyTopPaddingColor(R.color.white);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_done)
    public void showDialogDone() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        // For DAY 3 the message reads as the day title, " 3 ", the mark-done string and a question
        // mark.
        String message = getString(R.string.diet_day_title) + " " + day + " " + getString(R.string.str_Mark_Done) + "?";

        dialogBuilder.setMessage(message);

        DialogClickListener okListener = new DialogClickListener(this, 0);

        dialogBuilder.setPositiveButton(android.R.string.ok, okListener);

        // With a null listener the cancel button only dismisses the dialog.
        dialogBuilder.setNegativeButton(android.R.string.cancel, null);

        dialogBuilder.show();
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_meal;
    }

    public final class MealAdapter extends RecyclerView.Adapter<MealAdapter.MealViewHolder> {
        public final DietObject diet;

        public MealAdapter(DietObject diet) {
            this.diet = diet;
        }

        @NonNull
        @Override
        public final MealAdapter.MealViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with a null parent means the item root's XML layout params are not
            // applied, and RecyclerView gives the row its default params.
            @SuppressLint("InflateParams") View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_layout_diet, null);
            MealAdapter.MealViewHolder dynamicViewHolder = new MealViewHolder(v);
            dynamicViewHolder.titleView = v.findViewById(R.id.diet_title_meal);
            dynamicViewHolder.recipesView = v.findViewById(R.id.diet_recipes);
            return dynamicViewHolder;
        }

        @Override
        public final void onBindViewHolder(@NonNull MealAdapter.MealViewHolder holder, int position) {
            // Icons are read by position, and the array holds four; later meals get none.
            Drawable img = position < iconResIds.length ? getResources().getDrawable(iconResIds[position]) : null;
            // setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws with the
            // drawable's current bounds, so the icon is fixed at 60×60 pixels here.
            if (img != null) img.setBounds(0, 0, 60, 60);
            holder.titleView.setCompoundDrawables(img, null, null, null);
            holder.titleView.setCompoundDrawablePadding(5);

            // Titles exist only for positions 0 to 3; for later positions this code leaves the
            // title text as it was.
            if (position < 4) {
                holder.titleView.setText(titleResIds[position]);
            }

            String resString = "";
            // Each recipe becomes "-" plus the recipe plus a newline, so "Oats" and "Tea" give
            // "-Oats\n-Tea\n"; an empty recipe list leaves the text empty.
            for (int i = 0; i < diet.getMeals().get(position).getRecipes().size(); i++) {
                resString += "-" + diet.getMeals().get(position).getRecipes().get(i) + "\n";
            }

            holder.recipesView.setText(resString);
        }

        @Override
        public final int getItemCount() {
            // One row per meal in the DietObject passed to the constructor.
            return diet.getMeals().size();
        }

        public final class MealViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public TextView recipesView;

            public MealViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }
}
