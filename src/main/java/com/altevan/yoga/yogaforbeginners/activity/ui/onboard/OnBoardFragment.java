/*
 * Shows one onboarding page: a title, a body text and an image from the app's assets. onCreate
 * reads the three values from the arguments set by OnBoardPagerAdapter.getItem. onCreateView
 * inflates and binds the layout. onViewCreated then puts the values into the bound views, relying
 * on onCreate having run first.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.onboard;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.altevan.yoga.yogaforbeginners.R;

public class OnBoardFragment extends Fragment {
    @BindView(R.id.iv_on_boarding_image)
    ImageView imgOnboard;
    @BindView(R.id.tv_on_boarding_content)
    TextView tvOnboardContent;
    @BindView(R.id.tv_on_boarding_title)
    TextView tvOnboardTitle;
    public String title;
    public String content;
    public String imagePath;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, title, content and imagePath all stay null.
        if (getArguments() != null) {
            title = getArguments().getString("param1");
            content = getArguments().getString("param2");
            imagePath = getArguments().getString("param3");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_on_board, container, false);
        // Binding must come before onViewCreated, which writes to the bound views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvOnboardTitle.setText(title);
        tvOnboardContent.setText(content);
        // Load the image from assets using Glide
        RequestManager requestManager = Glide.with(requireContext());
        Uri uri = Uri.parse("file:///android_asset/" + imagePath);
        requestManager.load(uri).into(imgOnboard);
    }
}
