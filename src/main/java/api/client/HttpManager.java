package api.client;

import api.service.ApiService;

import java.util.concurrent.TimeUnit;

import m.u;
import m.z.a.h_2;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Single shared holder of the API client. init must run before getApi, because retrofit stays null
 * until then and getApi would throw NullPointerException.
 */
public class HttpManager {

  public static HttpManager instance = null;
  public u retrofit = null;

  public static HttpManager getInstance() {
    if (instance == null) {
      instance = new HttpManager();
    }
    return instance;
  }

  public ApiService getApi() {
    return retrofit.b(ApiService.class);
  }

  public void init(String url) {
    // Level NONE makes the interceptor log nothing. Raise it to see request and response traffic.
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor()
        .setLevel(HttpLoggingInterceptor.Level.NONE);
    // Connect, read and write each time out after 20 seconds.
    OkHttpClient okHttpClient = new OkHttpClient()
        .newBuilder()
        .addInterceptor(loggingInterceptor)
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS)
        .build();

    retrofit =
        new u.b()
            .c(url)
            .b(m.a0.a.a.f())
            .a(h_2.d())
            .g(okHttpClient)
            .e();
  }

}
