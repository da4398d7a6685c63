/*
 * Keeps one lazily created shared instance holding a Retrofit client with Gson conversion over an
 * OkHttp client with 20-second connect, read and write timeouts and a logging interceptor set to
 * log nothing. init must run before getApi, since retrofit stays null until then.
 */
package api.client;

import api.service.ApiService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpManager {

  public static HttpManager instance = null;
  public Retrofit retrofit = null;

  public static HttpManager getInstance() {
    if (instance == null) {
      instance = new HttpManager();
    }
    return instance;
  }

  public ApiService getApi() {
    // Each call builds the service from the current retrofit, so a later init affects only
    // services created after it.
    return retrofit.create(ApiService.class);
  }

  public void init(String url) {
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor()
        .setLevel(HttpLoggingInterceptor.Level.NONE);
    OkHttpClient okHttpClient = new OkHttpClient()
        .newBuilder()
        .addInterceptor(loggingInterceptor)
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS)
        .build();

    // Retrofit rejects a base URL whose path does not end in a slash, so url must end with one.
    retrofit =
        new Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build();
  }

}
