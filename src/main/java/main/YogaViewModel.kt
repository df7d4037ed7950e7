/*
 * Holds the explore screen's data and its loading flag as LiveData. Writers set the mutable
 * fields, and readers observe the read-only views, which return the same objects.
 */
package main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.altevan.yoga.yogaforbeginners.retrofit.ExploreObject

/**
 * The main screen's explore data and its loading flag. ApiCallback writes them as `exploreData`
 * and `loading`; the screen and its tabs read the same two values as `data` and `status`.
 */
class YogaViewModel : ViewModel() {
    val exploreData = MutableLiveData<ExploreObject?>()
    /**
     * Starts true, so the screen counts as loading from the first observation until
     * ActivityObserver clears it when explore data arrives.
     */
    val loading = MutableLiveData(true)

    val data: LiveData<ExploreObject?> get() = exploreData
    val status: LiveData<Boolean> get() = loading
}
