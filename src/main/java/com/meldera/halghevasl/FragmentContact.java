/*
 * Contact page that sets a bundled font on its text and turns each tapped item into a launch of
 * another app: an email chooser, the phone dialer with a number filled in, or a web link opened by
 * whichever app handles it.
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

public class FragmentContact extends Fragment {
    @BindView(R.id.tv_text)
    JustifiedTextView txt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.fragment_contactus, container, false);
        // Binding has to come before the typeface call, since txt stays null until then.
        ButterKnife.bind(this, v);
        // The font is loaded from assets again on every view creation.
        Typeface iransansnum = Typeface.createFromAsset(
                getActivity().getAssets(), "font/iranssans_num_light.ttf");
        txt.setTypeface(iransansnum);
        return v;
    }

    @OnClick(R.id.rl_email)
    void email() {
        // ACTION_SENDTO with a mailto address limits the choice to email apps, and the chooser
        // asks every time instead of using a default.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:contact@mail.example"));
        startActivity(Intent.createChooser(intent, "Send Email"));

    }

    @OnClick(R.id.rl_call1)
    void call1() {
        // ACTION_DIAL only opens the dialer with the number typed in; the user still places the
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:02100000000"));
        startActivity(intent);
    }

    @OnClick(R.id.rl_call2)
    void call2() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:02100000001"));
        startActivity(intent);
    }

    @OnClick(R.id.im_telegram)
    void telegram() {
        // Each social icon opens its link with ACTION_VIEW, letting a matching app or the browser
        // handle it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://telegram.me/example"));
        startActivity(intent);
    }

    @OnClick(R.id.im_etta)
    void etta() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://eitaa.com/example"));
        startActivity(intent);
    }

    @OnClick(R.id.im_sroush)
    void sroush() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://sapp.ir/example"));
        startActivity(intent);
    }

    @OnClick(R.id.im_bale)
    void bale() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://ble.im/example"));
        startActivity(intent);
    }

    @OnClick(R.id.im_instagram)
    void insta() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example"));
        startActivity(intent);
    }

    @OnClick(R.id.im_aparat)
    void aparat() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.aparat.com/example"));
        startActivity(intent);
    }
}
