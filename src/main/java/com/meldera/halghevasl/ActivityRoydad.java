/*
 * Shows one screen of cultural events. On creation it fills the title and the current Persian
 * month and year, then asks the remote service for the events using the stored token. The reply is
 * handled asynchronously: a usable body goes into a vertical list and replaces the loading spinner
 * with the content, while any other outcome opens an error dialog whose button leaves the screen.
 * The single pending call is kept in a field so that destroying the screen can cancel it.
 */
package com.meldera.halghevasl;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldera.halghevasl.Models.ServerModels.Roydad.RoydadModel;
import com.meldera.halghevasl.Repository.Remote.Network.RemoteRepository;
import com.meldera.halghevasl.View.Adapters.RoydadRecyclerAdapter;
import com.meldera.halghevasl.View.Dialog.UnSuccesfulDialog;
import com.github.ybq.android.spinkit.SpinKitView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import saman.zamani.persiandate.PersianDate;

public class ActivityRoydad  extends AppCompatActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.rl_body)
    RelativeLayout body;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Set by request, which onCreate always runs, so it is non-null by the time onDestroy cancels
     * it.
     */
    Call<RoydadModel> call;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roydad);
        ButterKnife.bind(this);

        tvTitle.setText("رویدادهای فرهنگی");
        PersianDate pdate = new PersianDate();
        // Month name and year come from a PersianDate created for the current moment.
        tvMonth.setText(pdate.monthName() + " " + pdate.getShYear());

        request();
    }

    private void request() {
        call = RemoteRepository.getInstance().interfac().Events(RemoteRepository.TOKEN);
        call.enqueue(new Callback<RoydadModel>() {
            @Override
            public void onResponse(Call<RoydadModel> call, Response<RoydadModel> response) {
                // A successful status is not enough on its own: with no body there is nothing to
                // list, so that case also goes to the error dialog.
                if (response.isSuccessful() && response.body() != null) {
                    // An empty event list still reveals the list area, with the empty-state label
                    // shown, rather than the error dialog.
                    if(response.body().getData().isEmpty()) {
                        tvEmpty.setVisibility(VISIBLE);
                    }
                    else{
                        tvEmpty.setVisibility(GONE);
                    }
                    // The layout manager and adapter are set inside the callback, and the adapter
                    // receives the whole reply model, not just its data list.
                    recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    RoydadRecyclerAdapter adapter =
                            new RoydadRecyclerAdapter(response.body());
                    recycler.setAdapter(adapter);
                    spinKitView.setVisibility(GONE);
                    body.setVisibility(VISIBLE);
                } else {
                    new UnSuccesfulDialog(ActivityRoydad.this,
                            view -> onBackPressed()).show();
                }
            }

            @Override
            public void onFailure(Call<RoydadModel> call, Throwable t) {
                if (!call.isCanceled())
                    new UnSuccesfulDialog(ActivityRoydad.this,
                            view -> onBackPressed()).show();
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

    /**
     * The on-screen back icon does exactly what the system back button does.
     */
    @OnClick(R.id.im_back)
    public void onImBackClicked() {
        onBackPressed();
    }
}
