/*
 * Binds rc_meals into MealDetailActivity.mMealsRc and sets a MealClickListener on btn_done, so the
 * button calls showDialogDone. A missing id throws at bind time.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.diet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altevan.yoga.yogaforbeginners.R;

public class MealDetailActivity_ViewBinding implements Unbinder {
  public MealDetailActivity_ViewBinding(MealDetailActivity target, View source) {
    target.mMealsRc = Utils.findRequiredViewAsType(source, R.id.rc_meals, "field 'mMealsRc'", RecyclerView.class);
  this.button = Utils.findRequiredView(source, R.id.btn_done, "method 'showDialogDone'");
  this.button.setOnClickListener(new MealClickListener(target));
  }

  @Override
  public void unbind() {
  }
  public final View button;
}
