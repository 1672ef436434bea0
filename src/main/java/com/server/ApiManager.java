/*
 * Provides a shared ApiEndpointInterface built from a static Retrofit instance with a fixed base
 * URL and a Gson converter. getService creates the proxy on its first call and returns the stored
 * one afterwards.
 */
package com.server;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManager {
    static Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("http://app-host.example/dev/index.php/webservice/")
            .addConverterFactory(GsonConverterFactory.create())
            .build();
    static ApiEndpointInterface apiService;

    public static ApiEndpointInterface getService()
    {
        if (apiService != null) {
            return apiService;
        } else {
            apiService = retrofit.create(ApiEndpointInterface.class);
            return  apiService;
        }
    }
}
