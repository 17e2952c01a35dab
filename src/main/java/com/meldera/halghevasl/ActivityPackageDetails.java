/*
 * Shows one package fetched by id. onCreate starts an asynchronous request, and the callback fills
 * in the title, summary, HTML body, view count and cover. It then swaps the loading spinner for
 * the content and a scroll-to-top button. An unsuccessful response or a failure shows
 * UnSuccesfulDialog, whose action leaves the screen. The call is kept in a field so onDestroy can
 * cancel it.
 */
package com.meldera.halghevasl;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codesgood.views.JustifiedTextView;
import com.meldera.halghevasl.Models.ServerModels.Package.single.PackageSingleModel;
import com.meldera.halghevasl.Repository.Remote.Network.RemoteRepository;
import com.meldera.halghevasl.View.Dialog.UnSuccesfulDialog;
import com.github.ybq.android.spinkit.SpinKitView;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityPackageDetails extends AppCompatActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_kholase)
    JustifiedTextView tvKholase;
    @BindView(R.id.im_cover)
    ImageView imCover;
    @BindView(R.id.tv_body)
    WebView tvBody;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.tv_seen)
    TextView tvSeen;
    @BindView(R.id.rl_body)
    ScrollView scrollView;
    @BindView(R.id.btn_scroll)
    ImageView btnScroll;
    Call<PackageSingleModel> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_details);

        ButterKnife.bind(this);


        // The id extra is a long sent as a string; when the extra is absent it defaults to 0, and
        // that id is still requested.
        call = RemoteRepository.getInstance().interfac().singlePackage(String.valueOf(getIntent().getLongExtra("id", 0)), RemoteRepository.TOKEN);
        call.enqueue(new Callback<PackageSingleModel>() {
            @Override
            public void onResponse(Call<PackageSingleModel> call, Response<PackageSingleModel> response) {
                // A 2xx status with a null body is treated like an error status and shows the
                // dialog.
                if (response.isSuccessful() && response.body() != null) {
                    tvTitle.setText(response.body().getData().getTitle());
                    tvKholase.setText(response.body().getData().getSummery());
                    // The summary font is loaded from assets on each successful response and
                    // applied after the text is set.
                    Typeface face = Typeface.createFromAsset(getAssets(), "font/iranssans_num_light.ttf");
                    tvKholase.setTypeface(face);
                    // With a null base URL, relative links in the HTML have no site to resolve
                    // against; the explicit utf-8 charset keeps non-ASCII text intact.
                    tvBody.loadDataWithBaseURL(null, response.body().getData().getDescriptionHtml(getApplicationContext()), "text/html; charset=utf-8", "utf-8", null);
                    tvSeen.setText(String.valueOf(response.body().getData().getViews()));
                    Picasso.get().load(response.body().getData().getCover()).fit().into(imCover);
                    // Content becomes visible only here, so on any failure the spinner stays up
                    // behind the dialog.
                    spinKitView.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    btnScroll.setVisibility(View.VISIBLE);

                } else {
                    new UnSuccesfulDialog(ActivityPackageDetails.this, view -> onBackPressed()).show();
                }
            }

            @Override
            public void onFailure(Call<PackageSingleModel> call, Throwable t) {
                if (!call.isCanceled())
                    new UnSuccesfulDialog(ActivityPackageDetails.this, view -> onBackPressed()).show();
            }
        });


    }

    /**
     * The request still in flight is cancelled with the screen; its callback then comes to
     * onFailure as cancelled and shows nothing.
     */
    @Override
    protected void onDestroy() {
        call.cancel();
        super.onDestroy();
    }

    @OnClick(R.id.im_exit)
    void click_exit() {
        onBackPressed();
    }

    @OnClick(R.id.btn_scroll)
    void Scrolling() {
        // fullScroll moves focus to the top, and smoothScrollTo(0, 0) then animates the scroll
        // position back to the start.
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        scrollView.smoothScrollTo(0, 0);
    }
}
