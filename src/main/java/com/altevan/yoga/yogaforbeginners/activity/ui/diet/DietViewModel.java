package com.altevan.yoga.yogaforbeginners.activity.ui.diet;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.altevan.yoga.yogaforbeginners.retrofit.DietObject;

import java.util.List;

/** The loaded diet plan, one DietObject per day. */
public class DietViewModel extends ViewModel {
    public final MutableLiveData<List<DietObject>> items = new MutableLiveData<>();
}
