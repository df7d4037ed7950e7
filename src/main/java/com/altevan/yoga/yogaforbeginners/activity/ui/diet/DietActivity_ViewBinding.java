/*
 * Binds DietActivity's views from a root view. Each required id is looked up and cast into the
 * matching field. The show_meal view gets a debouncing click listener that calls
 * DietActivity.onClick. findRequiredView throws when an id is absent, and castView throws when a
 * view has the wrong type, so the layout must supply all six ids with matching view types.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.diet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altevan.yoga.yogaforbeginners.R;

public class DietActivity_ViewBinding implements Unbinder {
  public DietActivity_ViewBinding(DietActivity target, View source) {
    target.mMealRc = Utils.findRequiredViewAsType(source, R.id.rc_diet, "field 'mMealRc'", RecyclerView.class);
    target.mDietBanner = Utils.castView(Utils.findRequiredView(source, R.id.diet_banner, "field 'mDietBanner'"), R.id.diet_banner, "field 'mDietBanner'", ImageView.class);
    target.mProgressDiet = Utils.castView(Utils.findRequiredView(source, R.id.progress_diet, "field 'mProgressDiet'"), R.id.progress_diet, "field 'mProgressDiet'", ProgressBar.class);
    target.mProgressTxt = Utils.castView(Utils.findRequiredView(source, R.id.progress_diet_txt, "field 'mProgressTxt'"), R.id.progress_diet_txt, "field 'mProgressTxt'", TextView.class);
    target.mCheckBoxVegetarian = Utils.castView(Utils.findRequiredView(source, R.id.cb_vegetarian, "field 'mCheckBoxVegetarian'"), R.id.cb_vegetarian, "field 'mCheckBoxVegetarian'", CheckBox.class);
  // The show_meal view is held in this binding's button field so the listener can be attached to
  // it.
  this.button = Utils.findRequiredView(source, R.id.show_meal, "method 'onClick'");
  this.button.setOnClickListener(new DietClickListener(target));
  }

  @Override
  public void unbind() {
  }
  public final View button;
}
