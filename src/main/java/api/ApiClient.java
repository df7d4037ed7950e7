/*
 * Builds a new Retrofit SOService on each getService call, with Gson for bodies and callbacks on
 * the context's main executor.
 */
package api;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.altevan.yoga.yogaforbeginners.remote.SOService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the client of the content server, which serves the app's data files and exercise videos.
 * Responses are handed to the callbacks on the main thread.
 */
public final class ApiClient {

  private ApiClient() {
  }

  /**
   * The content server's base URL, ending with "/". The system property "yoga.server" sets it;
   * by default it is the server on this machine.
   */
  public static String getBaseUrl() {
    return System.getProperty("yoga.server", "http://localhost:8089/");
  }

  public static SOService getService(Context context) {
    // Nothing is cached, so every call makes a new instance; a yoga.server value must end with a
    // slash, or Retrofit's builder rejects it.
    return new Retrofit.Builder()
        .baseUrl(getBaseUrl())
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor(ContextCompat.getMainExecutor(context))
        .build()
        .create(SOService.class);
  }
}
