/*
 * Shows a paged list of archived packages fetched from the remote repository, with the paging
 * checks built around pages of 20 items. onCreate binds the views, attaches a scroll listener and
 * issues the first request. Each successful response either creates the adapter or appends to it,
 * then shows the body in place of the spinner. Scrolling to the end calls loadMoreItems, which
 * increments page and requests again, while isLoading and isLastPage hold back further requests.
 * The most recent Call is kept so onDestroy can cancel it.
 */
package com.meldera.halghevasl;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class ActivityPackagesArchive extends AppCompatActivity {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.rl_body)
    RelativeLayout body;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Created on the first successful response and reused afterwards; a null adapter is how
     * onResponse tells the first page from later ones.
     */
    PackageRecyclerAdapter adapter;

    /**
     * Attached to the recycler only when the first response arrives, but the scroll listener reads
     * its counts from the start.
     */
    LinearLayoutManager layoutManager;

    /**
     * True from the moment a request is issued until a successful response is handled, so
     * scrolling cannot start a second request for a page already being fetched.
     */
    boolean isLoading;

    /**
     * Set once a page arrives with fewer than 20 items; after that the scroll listener requests
     * nothing more.
     */
    boolean isLastPage = false;
    /**
     * One-based page number sent with each request; loadMoreItems increments it before requesting.
     */
    int page = 1;
    Call<PackageModel> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_archive);
        ButterKnife.bind(this);

        layoutManager = new LinearLayoutManager(getApplicationContext());

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // Example: with 20 items loaded and 6 visible starting at position 14, 6 + 14 >=
                // 20, so the next page is requested. Requiring a total of at least 20 stops a
                // short first page from triggering a load, and firstVisibleItemPosition is -1
                // while nothing is laid out.
                if (!isLoading && !isLastPage) {
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                            && firstVisibleItemPosition >= 0
                            && totalItemCount >= 20) {
                        loadMoreItems();
                    }
                }
            }
        });

        request();
    }

    private void request() {
        isLoading = true;
        // The current page is read at call time, so loadMoreItems must increment it before calling
        // request.
        call = RemoteRepository.getInstance().interfac().packagesArchive(RemoteRepository.TOKEN, page);
        call.enqueue(new Callback<PackageModel>() {
            @Override
            public void onResponse(Call<PackageModel> call, Response<PackageModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The empty text appears only when the very first page has no items; an empty
                    // later page leaves the rows already shown.
                    if (response.body().getData().isEmpty() && adapter == null) {
                        tvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        tvEmpty.setVisibility(View.GONE);
                    }

                    // A page shorter than 20 marks the end. A full page of exactly 20 allows one
                    // more request, which may come back empty.
                    if (response.body().getData().isEmpty() || response.body().getData().size() < 20)
                        isLastPage = true;

                    // The layout manager is attached here, together with the first adapter.
                    if (adapter == null) {
                        recycler.setLayoutManager(layoutManager);
                        adapter = new PackageRecyclerAdapter(response.body());
                        recycler.setAdapter(adapter);
                    } else {
                        // Later pages are appended to the existing adapter and the whole list is
                        // redrawn.
                        adapter.add(response.body());
                        adapter.notifyDataSetChanged();
                    }

                    spinKitView.setVisibility(View.GONE);
                    body.setVisibility(View.VISIBLE);

                    isLoading = false;
                }

                else
                    new UnSuccesfulDialog(ActivityPackagesArchive.this, v -> {
                        // Dismissing the error dialog leaves the screen.
                        onBackPressed();
                    }).show();
            }

            @Override
            public void onFailure(Call<PackageModel> call, Throwable t) {
                // Network and conversion failures show the same dialog as an unsuccessful
                // response.
                if (!call.isCanceled())
                    new UnSuccesfulDialog(ActivityPackagesArchive.this, v -> {
                        onBackPressed();
                    }).show();
            }
        });

    }

    /**
     * Reached from the scroll listener only while no request is pending and no short page has
     * arrived.
     */
    private void loadMoreItems() {
        page++;
        request();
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
     * Bound to the same back view as exit(); the binding class calls this one first, then exit().
     */
    @OnClick({R.id.im_back})
    public void onImBackClicked() {
        onBackPressed();
    }

    @OnClick({R.id.im_back})
    void exit() {
        onBackPressed();
    }
}
