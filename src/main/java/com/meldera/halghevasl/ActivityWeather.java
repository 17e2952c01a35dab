/*
 * Shows the weather for the location saved in the "pray" preferences and lets the user pick
 * another. setdata reads the saved coordinates and city, sends an asynchronous request, and on a
 * usable body fills the header views and the daily list before swapping the spinner for the
 * content. CityClicked leads through a province dialog and a city dialog, then stores the chosen
 * city's coordinates in the same preferences. It then redraws every home-screen widget and calls
 * setdata again. The pending request sits in a field so onDestroy can cancel it.
 */
package com.meldera.halghevasl;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.SharedPreferences;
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

import com.meldera.halghevasl.Models.CityModel;
import com.meldera.halghevasl.Models.ServerModels.wather.WeatherModel;
import com.meldera.halghevasl.Repository.Local.LocalRepository;
import com.meldera.halghevasl.Repository.Remote.Network.RemoteRepository;
import com.meldera.halghevasl.Utils.Util;
import com.meldera.halghevasl.View.Adapters.WeatherRecyclerAdapter;
import com.meldera.halghevasl.View.Dialog.OstanDialog;
import com.meldera.halghevasl.View.Dialog.UnSuccesfulDialog;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.concurrent.ExecutionException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityWeather extends AppCompatActivity {
    @BindView(R.id.temperature)
    TextView temperature;
    @BindView(R.id.min_temperature)
    TextView minTemperature;
    @BindView(R.id.max_temperature)
    TextView maxTemperature;
    @BindView(R.id.tv_wather_mode)
    TextView tvWatherMode;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.im_icon)
    ImageView im_icon;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.rl_body)
    RelativeLayout body;
    /**
     * Holds only the latest request, because each setdata call replaces it.
     */
    Call<WeatherModel> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather);
        ButterKnife.bind(this);
        setdata();
    }

    void setdata() {
        // A successful response reverses both; otherwise they stay this way behind the error
        // dialog.
        spinKitView.setVisibility(View.VISIBLE);
        body.setVisibility(View.GONE);
        RemoteRepository.sec(getApplicationContext());
        // The fallbacks apply only until CityClicked has stored a city.
        SharedPreferences shared = getSharedPreferences("pray", MODE_PRIVATE);
        String lat = shared.getString("lat", "35.7029075622558");
        String lon = shared.getString("lon", "51.3497581481933");
        String city = shared.getString("city", "تهران");
        // Retrofit delivers the callbacks on the main thread, so the views below are set directly.
        call = RemoteRepository.getInstance().ServiceWeather().weather(lat, lon);
        call.enqueue(new Callback<WeatherModel>() {
            @Override
            public void onResponse(Call<WeatherModel> call, Response<WeatherModel> response) {
                // Both checks are needed, since a success status with a null body would make every
                // getter below throw; either failure shows a dialog whose button goes back.
                if (response.isSuccessful() && response.body() != null) {
                    tvWatherMode.setText(Util.weatherTextTraslate(response.body().getCurrently().getIcon()));
                    temperature.setText(Util.temperatureConvertor(response.body().getCurrently().getTemperature()) + "°C");
                    // The first daily entry gives today's maximum and minimum, shown without the
                    // degree suffix; the whole list then feeds the adapter.
                    maxTemperature.setText(String.valueOf(Util.temperatureConvertor(response.body().getDaily().getData().get(0).getTemperatureMax())));
                    minTemperature.setText(String.valueOf(Util.temperatureConvertor(response.body().getDaily().getData().get(0).getTemperatureMin())));
                    recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    recycler.setAdapter(new WeatherRecyclerAdapter(response.body().getDaily().getData()));
                    recycler.setHasFixedSize(true);
                    im_icon.setImageResource(Util.weatherIconSelector(response.body().getCurrently().getIcon()));
                    // city is the value read when the request was sent, so the label matches the
                    // coordinates asked for.
                    tvCity.setText("ایران | " + city);
                    spinKitView.setVisibility(View.GONE);
                    body.setVisibility(View.VISIBLE);
                } else new UnSuccesfulDialog(ActivityWeather.this, v -> onBackPressed()).show();
            }

            @Override
            public void onFailure(Call<WeatherModel> call, Throwable t) {
                // A cancelled call also lands here; skipping it avoids a dialog for a screen that
                // is going away.
                if (!call.isCanceled())
                    new UnSuccesfulDialog(ActivityWeather.this, v -> onBackPressed()).show();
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

    @OnClick(R.id.im_back)
    void backed() {
        onBackPressed();
    }

    @OnClick(R.id.tv_city)
    void CityClicked() {
        // Each lookup is awaited with get(), so a dialog opens only once its list is loaded; a
        // failed or interrupted lookup is only printed and no dialog appears. The province chosen
        // in the first dialog, flagged true, picks the cities listed by the second, flagged false.
        try {
            new OstanDialog(ActivityWeather.this, true, new LocalRepository.city.selectOstan(getApplicationContext()).execute().get(), ostan -> {
                try {
                    new OstanDialog(ActivityWeather.this, false, new LocalRepository.city.selectCity(getApplicationContext()).execute(ostan).get(), city -> {
                        try {
                            SharedPreferences.Editor editor = getSharedPreferences("pray", MODE_PRIVATE).edit();
                            CityModel cityModel = new CityModel();
                            cityModel.setName(city);
                            cityModel.setOstan(ostan);
                            // Name and province together select the stored record, which carries
                            // the coordinates.
                            cityModel = new LocalRepository.city.select(getApplicationContext()).execute(cityModel).get();
                            editor.putString("city", cityModel.getName());
                            editor.putString("ostan", cityModel.getOstan());
                            editor.putString("lat", cityModel.getLat());
                            editor.putString("lon", cityModel.getLon());
                            // apply updates the in-memory preferences at once, so the widget
                            // redraw and setdata below already read the new values.
                            editor.apply();
                            // With no widgets placed the array is empty and the loop does nothing.
                            int[] ids = AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplication(), Widget.class));
                            for (int id : ids)
                                Widget.updateAppWidget(getApplicationContext(), AppWidgetManager.getInstance(getApplicationContext()), id);
                            setdata();
                        } catch (ExecutionException | InterruptedException e) {
                            e.printStackTrace();
                        }
                    }).show();
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }).show();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }
}
