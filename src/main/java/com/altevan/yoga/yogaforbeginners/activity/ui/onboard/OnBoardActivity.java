/*
 * Runs the onboarding screen: a pager of OnBoardFragment pages built from two string arrays, with
 * a dots indicator and a next button. ButterKnife binding in onCreate fills the views and arrays,
 * and the inner adapter builds one page per title. currentPage tracks the shown page; goNext and
 * onBackPressed change it and then move the pager. Moving past the last page opens SetupActivity.
 * onCreate also starts an exercise list request for the saved or default language.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.onboard;

import util.PreferenceHelper;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import api.ApiClient;
import app.ui.BaseEdgeToEdgeActivity;
import app.yoga.ApiCallback;
import events.Dispatcher;
import util.AppUtils;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altevan.yoga.yogaforbeginners.R;
import com.altevan.yoga.yogaforbeginners.activity.ui.setup.SetupActivity;
import com.altevan.yoga.yogaforbeginners.customui.NonSwipeableViewPager;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public class OnBoardActivity extends BaseEdgeToEdgeActivity implements Dispatcher.Listener {
    /**
     * Index of the first onboarding page; currentPage starts here and onBackPressed stops stepping
     * back at zero.
     */
    public static final int START_INDEX = 0;

    @BindView(R.id.spring_dots_indicator)
    SpringDotsIndicator springDotsIndicator;
    @BindView(R.id.vp_on_boarding)
    NonSwipeableViewPager viewPager;
    @BindArray(R.array.onboard_contents)
    String[] mOnboardContents;
    @BindArray(R.array.onboard_titles)
    String[] mOnboardTitles;
    public PreferenceHelper prefs;
    /**
     * Kept equal to the pager's item because every change here is followed by setCurrentItem with
     * the new value.
     */
    public int currentPage = START_INDEX;
    public boolean downloaderInitialized = false;

    @OnClick
    public void goNext() {
        // With 3 titles the pages are 0 to 2: from page 0 or 1 this moves forward, and from page 2
        // it opens setup. With no titles, 0 < -1 is false, so setup opens at once.
        if (currentPage < mOnboardTitles.length - 1) {
            currentPage++;
            viewPager.setCurrentItem(currentPage);
        } else {
            startActivity(new Intent(this, SetupActivity.class));
            // Finishing removes onboarding from the back stack, so Back from setup does not come
            // back here.
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back steps to the previous page first; only on page 0 does the default back handling
        // run.
        if (currentPage > 0) {
            currentPage--;
            viewPager.setCurrentItem(currentPage);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_on_board;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the lines below, since viewPager, springDotsIndicator and both arrays
        // are null until OnBoardActivity_ViewBinding fills them.
        ButterKnife.bind(this);

        prefs = new PreferenceHelper(this);

        // Set up the view pager with the adapter.
        OnBoardPagerAdapter pagerAdapter =
                new OnBoardPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // Set up the dots indicator.
        springDotsIndicator.setDotsClickable(false);
        // Because the dots are not clickable, tapping a dot does not change the page.
        springDotsIndicator.setViewPager(viewPager);

        // Use the first two letters of the saved language, or the default language.
        String langCode = prefs.getLanguage();
        // Only codes longer than two characters are cut to their first two; an empty code or one
        // of two characters or fewer takes the default.
        if (langCode.isEmpty() || langCode.length() <= 2) {
            langCode = AppUtils.getDefaultLanguage();
        } else {
            langCode = langCode.substring(0, 2);
        }
        ApiClient.getService(this).getListExercise(langCode).enqueue(new ApiCallback(this, 0));
    }

    /**
     * Reads the outer activity's arrays, so it can only be used after binding. mOnboardContents
     * must have at least as many entries as mOnboardTitles, or getItem goes out of bounds.
     */
    public final class OnBoardPagerAdapter extends FragmentPagerAdapter {

        public OnBoardPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final int getCount() {
            return mOnboardTitles.length;
        }

        @Override
        public final Fragment getItem(int position) {
            String title = mOnboardTitles[position];
            String content = mOnboardContents[position];
            // Image names are one-based: position 0 gives intros/intro_1.png, position 2 gives
            // intros/intro_3.png.
            String intro = "intros/intro_" + (position + 1) + ".png";
            Fragment fragment = new OnBoardFragment();
            Bundle args = new Bundle();
            // The keys param1, param2 and param3 must match those OnBoardFragment.onCreate reads.
            args.putString("param1", title);
            args.putString("param2", content);
            args.putString("param3", intro);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
