/*
 * Shows the about page: onCreateView inflates fragment_about, lets ButterKnife fill txt and wire
 * the store button's click to bazar(), then sets the light number font from assets on txt. All of
 * this happens in one call on each view creation, and the font is loaded afresh each time.
 */
package com.meldera.halghevasl;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codesgood.views.JustifiedTextView;

/**
 * About page: the about text in the bundled light font and the store button.
 */
public class FragmentAbout extends Fragment {
    @BindView(R.id.tv_text)
    JustifiedTextView txt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.fragment_about, container, false);
        // Must run before any use of txt, which stays null until bind fills it from the inflated
        // view.
        ButterKnife.bind(this, v);
        Typeface iransansnum = Typeface.createFromAsset(
                getActivity().getAssets(), "font/iranssans_num_light.ttf");
        txt.setTypeface(iransansnum);
        return v;
    }

    /**
     * Opens the app's page in the Bazaar store, or whatever handles its bazaar:// link.
     */
    @OnClick(R.id.btn_bazar)
    void bazar() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("bazaar://details?id=" + getActivity().getPackageName()));
        startActivity(intent);
    }
}
