/*
 * Declares the Retrofit endpoints that fetch the app's JSON files. Each method maps to a path
 * relative to the Retrofit instance's base URL, with {option} and {language} filled from its @Path
 * arguments. It returns a Call that sends nothing until execute or enqueue is called, and the
 * configured converter turns the body into the declared return type.
 */
package com.altevan.yoga.yogaforbeginners.remote;

import androidx.annotation.Keep;

import com.altevan.yoga.yogaforbeginners.retrofit.DietObject;
import com.altevan.yoga.yogaforbeginners.retrofit.ExerciseObject;
import com.altevan.yoga.yogaforbeginners.retrofit.ExploreObject;
import com.altevan.yoga.yogaforbeginners.retrofit.ShoppingListObject;
import com.altevan.yoga.yogaforbeginners.retrofit.TtsObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

@Keep
public interface SOService {

  /**
   * For example, getDiet("2", "en") requests diet/diet_2_en.json.
   */
  @GET("diet/diet_{option}_{language}.json")
  Call<List<DietObject>> getDiet(@Path("option") String option, @Path("language") String language);

  @GET("yoga/data_yoga_{language}.json")
  Call<ExploreObject> getExploreObject(@Path("language") String language);

  @GET("yoga/all_exercise_de_{language}.json")
  Call<List<ExerciseObject>> getListExercise(@Path("language") String language);

  @GET("diet/product_list_{option}_{language}.json")
  Call<List<ShoppingListObject>> getShoppingList(@Path("option") String option, @Path("language") String language);
  @GET("yoga/voice_{language}.json")
  Call<List<TtsObject>> getVoice(@Path("language") String language);
}
