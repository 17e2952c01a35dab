/*
 * Lists packages from the server as either a vertical list or a horizontal row. onCreate shows the
 * current Shamsi month and year and calls request("list"). request fetches only while model is
 * null; once the response is stored in model, later calls rebuild the layout manager and adapter
 * from it without another network call. The list and grid buttons do nothing until model is set;
 * after that they recolor themselves and call request with their mode. The pending call is kept so
 * onDestroy can cancel it.
 */
package com.meldera.halghevasl;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldera.halghevasl.Models.ServerModels.Package.PackageModel;
import com.meldera.halghevasl.Repository.Remote.Network.RemoteRepository;
import com.meldera.halghevasl.View.Adapters.PackageRecyclerAdapter;
import com.meldera.halghevasl.View.Dialog.UnSuccesfulDialog;
import com.github.ybq.android.spinkit.SpinKitView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import saman.zamani.persiandate.PersianDate;

public class ActivityPackages extends AppCompatActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.rl_body)
    RelativeLayout body;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.btn_grid)
    ImageView btnGrid;
    @BindView(R.id.btn_list)
    ImageView btnList;

    /**
     * Cached response: null means not loaded yet, and it stays null after a failed request.
     */
    PackageModel model = null;
    Call<PackageModel> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package);

        ButterKnife.bind(this);
        PersianDate persianDate = new PersianDate();
        tvMonth.setText(persianDate.monthName() + " " + persianDate.getShYear());
        request("list");
    }

    private void request(String type) {
        // The type argument is not used on this first fetch, so the first result is always shown
        // as a vertical list.
        if (model == null) {
            call = RemoteRepository.getInstance().interfac().packages(RemoteRepository.TOKEN);
            call.enqueue(new Callback<PackageModel>() {
                @Override
                public void onResponse(Call<PackageModel> call, Response<PackageModel> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        // An empty data list shows the empty message but still builds the adapter
                        // and reveals the body.
                        if (response.body().getData().isEmpty()) {
                            tvEmpty.setVisibility(View.VISIBLE);
                        } else {
                            tvEmpty.setVisibility(View.GONE);
                        }
                        // From this point model is non-null, so the list and grid buttons start
                        // responding.
                        model = response.body();
                        recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        PackageRecyclerAdapter packageRecyclerAdapter = new PackageRecyclerAdapter(model);
                        recycler.setAdapter(packageRecyclerAdapter);
                        spinKitView.setVisibility(View.GONE);
                        body.setVisibility(View.VISIBLE);

                    } else {
                        new UnSuccesfulDialog(ActivityPackages.this, view -> onBackPressed()).show();
                    }
                }

                @Override
                public void onFailure(Call<PackageModel> call, Throwable t) {
                    // Anything thrown while creating or showing the dialog is caught and ignored.
                    try {
                        if (!call.isCanceled())
                            new UnSuccesfulDialog(ActivityPackages.this, view -> onBackPressed()).show();
                    } catch (Throwable e) {

                    }
                }
            });
        } else {
            // Any type other than "grid" falls back to the vertical list; grid uses a horizontal
            // LinearLayoutManager and passes true to the adapter.
            if (type.equals("grid")) {
                recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                PackageRecyclerAdapter packageRecyclerAdapter = new PackageRecyclerAdapter(model, true);
                recycler.setAdapter(packageRecyclerAdapter);
                // A fresh adapter and layout manager are created on each switch, so the list
                // starts again at its first item.
                packageRecyclerAdapter.notifyDataSetChanged();
            } else {
                recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                PackageRecyclerAdapter packageRecyclerAdapter = new PackageRecyclerAdapter(model);
                recycler.setAdapter(packageRecyclerAdapter);
                packageRecyclerAdapter.notifyDataSetChanged();
            }
        }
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

    @OnClick(R.id.im_back)
    public void onImBackClicked() {
        onBackPressed();
    }

    @OnClick(R.id.btn_list)
    public void onBtnListClicked() {
        // Ignored until the first response has filled model, so a tap here never starts a second
        // request.
        if (model != null) {
            btnList.setColorFilter(Color.parseColor("#0E6571"));
            btnGrid.setColorFilter(Color.parseColor("#E3E3E3"));
            request("list");
        }
    }

    @OnClick(R.id.btn_grid)
    public void onBtnGridClicked() {
        if (model != null) {
            btnGrid.setColorFilter(Color.parseColor("#0E6571"));
            btnList.setColorFilter(Color.parseColor("#E3E3E3"));
            request("grid");
        }
    }

    @OnClick(R.id.btn_solved)
    void archive_clicked() {
        startActivity(new Intent(getApplicationContext(), ActivityPackagesArchive.class));
    }

    @OnClick(R.id.im_back)
        //exit
    void exit() {
        onBackPressed();
    }
}
