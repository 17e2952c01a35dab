/*
 * Hosts a two-tab about screen: a container frame shows an about fragment on start, and two
 * buttons swap it between the about and contact fragments. Each switch recolors the matching label
 * and image so only the active tab looks selected. The back image hands off to the normal back
 * behavior.
 */
package com.meldera.halghevasl;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class ActivityAbout extends AppCompatActivity {

    @BindView(R.id.im_aboutus)
    ImageView aboutImage;
    @BindView(R.id.im_cantactus)
    ImageView contactImage;
    @BindView(R.id.tv_contact)
    TextView contactUs;
    @BindView(R.id.tv_about)
    TextView aboutUs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);

        // Shows the about tab by default; replace drops whatever fragment the frame holds, so
        // repeated switches never stack fragments.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame, new FragmentAbout()).commit();

    }

    //btn about us clicked
    @OnClick(R.id.btn_aboutus)
    void AboutUsCliced() {
        aboutUs.setTextColor(Color.parseColor("#0E6571"));
        contactUs.setTextColor(Color.parseColor("#A0A0A0"));

        aboutImage.setImageResource(R.drawable.bg_selected_about);
        contactImage.setImageResource(R.drawable.bg_unselected_about);

        getSupportFragmentManager().beginTransaction().replace(R.id.frame, new FragmentAbout()).commit();

    }

    @OnClick(R.id.btn_contactus)
    void ContactUsCliced() {
        // Mirrors the about handler with the colors and drawables swapped, so the contact tab
        // looks selected.
        aboutUs.setTextColor(Color.parseColor("#A0A0A0"));
        contactUs.setTextColor(Color.parseColor("#0E6571"));

        aboutImage.setImageResource(R.drawable.bg_unselected_about);
        contactImage.setImageResource(R.drawable.bg_selected_about);

        getSupportFragmentManager().beginTransaction().replace(R.id.frame, new FragmentContact()).commit();
    }

    @OnClick(R.id.im_back)
    void backed(){
        onBackPressed();

    }


}
