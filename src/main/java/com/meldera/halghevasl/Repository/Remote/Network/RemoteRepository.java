/*
 * Builds Retrofit clients for the app server and the weather service. getInstance lazily creates
 * one shared instance. interfac lazily builds a single static OkHttpClient and Retrofit whose base
 * URL can be overridden through the halghevasl.server system property. Because both are kept in
 * static fields, that property is read only on the first call. sec asks Google Play services to
 * update the device's security provider.
 */
package com.meldera.halghevasl.Repository.Remote.Network;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RemoteRepository {
    public static String TOKEN = "YOUR_API_TOKEN";
    private static String BASE_URL= "https://203.0.113.10/~app/application/api/";
    private static String Base_URL_wather ="https://api.darksky.net/";
    private static RemoteRepository remoteRepository;
    private static Interface retrofitInt;
    private static OkHttpClient client;
    private static Retrofit retrofit;

    public static RemoteRepository getInstance() {
        if (remoteRepository == null) {
            remoteRepository = new RemoteRepository();
        }
        return remoteRepository;
    }

    public Interface interfac() {
        if (retrofit == null) {
            // A 20-second connect and read limit applies to every server call, and the client is
            // kept so that CancelAll can reach its dispatcher.
            client = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();

            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(System.getProperty("halghevasl.server", BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client);
            retrofit = builder.build();
        }
        // The service is created once and then reused, because retrofit is never rebuilt after it
        // is set.
        if (retrofitInt == null) {
            retrofitInt = retrofit.create(Interface.class);
        }
        return retrofitInt;
    }
    public Interface ServiceWeather() {
        // Nothing here is cached: each call builds its own client and Retrofit. Weather requests
        // are therefore outside CancelAll's reach and use OkHttp's default timeouts.
        OkHttpClient okhttpclient = new OkHttpClient();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("halghevasl.weather", Base_URL_wather))
                .client(okhttpclient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(Interface.class);
    }

    public void CancelAll() {
        if (client != null) {
            client.dispatcher().cancelAll();
        }
    }

    public static void sec(Context context) {
        try {
            SSLContext.getInstance("TLSv1.2");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        try {
            // Both Play services exceptions are caught with empty handlers, so the method returns
            // normally whether or not the provider was updated.
            ProviderInstaller.installIfNeeded(context);
        } catch (GooglePlayServicesRepairableException e) {
        } catch (GooglePlayServicesNotAvailableException e) {
        }
    }
}
