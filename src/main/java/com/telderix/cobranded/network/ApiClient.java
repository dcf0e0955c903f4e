/*
 * Builds the Retrofit service for the app's endpoints. Each instance builds its own service, using
 * the base_url preference or, if that is absent, the base_url string resource.
 */
package com.telderix.cobranded.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.gson.GsonBuilder;
import com.telderix.cobranded.model.cart.ActiveCart;
import com.telderix.cobranded.model.htmlcontent.HtmlContent;
import com.telderix.cobranded.model.loyaltystatement.LoyaltyStatementResponse;
import com.telderix.cobranded.model.profile.Profile;
import com.telderix.cobranded.model.upcomingclasses.BookingResponse;
import com.telderix.cobranded.model.upcomingclasses.Classes;
import com.telderix.cobranded.superhuman.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public class ApiClient {
    private final Service service;

    public ApiClient(Context context) {
        String baseUrl = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("base_url", context.getString(R.string.base_url));
        // Gson maps each field by dropping its first character, putting an underscore before every
        // later capital, and lower-casing the result: mAvailablePoints becomes AvailablePoints,
        // then Available_Points, then available_points. Callbacks are posted to the main looper,
        // so presenter listeners can touch views directly.
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setFieldNamingStrategy(field ->
                        field.getName().substring(1).replaceAll("(?<=.)([A-Z])", "_$1").toLowerCase()).create()))
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(Service.class);
    }

    public Service getService() {
        return service;
    }

    public interface Service {
        @GET("terms_and_conditions")
        Call<HtmlContent> getTermsAndConditions();

        @GET("privacy_policy")
        Call<HtmlContent> getPrivacyPolicy();

        @GET("loyalty_statement")
        Call<LoyaltyStatementResponse> getLoyaltyStatement();

        @GET("active_cart")
        Call<ActiveCart> getActiveCart();

        @GET("profile")
        Call<Profile> getProfile();

        @POST("book_class")
        Call<BookingResponse> bookClass(@Body Classes classes);
    }
}
