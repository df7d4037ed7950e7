/*
 * Shows a splash screen on top of the library's splash base class. It keeps the screen on while
 * the splash is visible and stores IS_SHOW_RATE as true in the default preferences. It then loads
 * a drawable into the image view with Glide and starts a pulsing scale animation on it.
 */
package com.altevan.yoga.yogaforbeginners.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.altevan.yoga.yogaforbeginners.R;
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;


import com.bumptech.glide.request.RequestOptions;

public class SplashActivity extends PHSplashActivity {
    public ImageView splashImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_splash);

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean("IS_SHOW_RATE", true);
        // commit writes synchronously, so the flag is stored before the rest of onCreate runs.
        editor.commit();

        splashImage = findViewById(R.id.img_stretching);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.puls_scale);
        // setFillAfter keeps the view at the animation's final transform once it ends, instead of
        // snapping back to the start.
        animation.setFillAfter(true);

        RequestOptions options = new RequestOptions().centerCrop();
        options.transform(new RoundedCorners(1));


        // Loading through the application context ties the request to the application rather than
        // to this activity's lifecycle.
        Glide
                .with(getApplicationContext())
                .load(R.drawable.outline_fitness_center_24)
                .into(splashImage);

        // The animation starts on the view right away, whether or not Glide has finished loading
        // the image.
        splashImage.startAnimation(animation);
    }
}
