/*
 * Declares the Retrofit endpoints. Each method maps to a GET path relative to the base URL of the
 * Retrofit instance that creates it, and returns a Call that runs only when it is executed or
 * enqueued. Every server method except weather sends the caller's token as the token query
 * parameter.
 */
package com.meldera.halghevasl.Repository.Remote.Network;

import com.meldera.halghevasl.Models.ServerModels.EventsModel;
import com.meldera.halghevasl.Models.ServerModels.Package.PackageModel;
import com.meldera.halghevasl.Models.ServerModels.Package.single.PackageSingleModel;
import com.meldera.halghevasl.Models.ServerModels.Roydad.RoydadModel;
import com.meldera.halghevasl.Models.ServerModels.wather.WeatherModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface Interface {
    @Headers("Content-Type: application/json;charset=UTF-8")
    @GET("start")
    Call<EventsModel> getEvent(@Query("date") String date, @Query("token") String tk);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @GET("events")
    Call<RoydadModel> Events(@Query("token") String tk);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @GET("events/archive")
    Call<RoydadModel> EventArchive(@Query("token") String tk);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @GET("packages")
    Call<PackageModel> packages(@Query("token") String tk);

    /**
     * The id replaces {id} in the path, so an id of "12" requests packages/12/show.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @GET("packages/{id}/show")
    Call<PackageSingleModel> singlePackage(@Path("id") String id, @Query("token") String tk);

    /**
     * page is added to the query string as a number, so page 2 sends page=2.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @GET("packages/archive")
    Call<PackageModel> packagesArchive(@Query("token") String tk, @Query("page") int page);

    /**
     * lat and lon fill the last path segment around a comma, so "35.7" and "51.4" end the path
     * with 35.7,51.4.
     */
    @GET("forecast/YOUR_DARKSKY_API_KEY/{lat},{lon}")
    Call<WeatherModel> weather(@Path("lat") String lat, @Path("lon") String lon);

}
