/*
 * Builds the Retrofit instance behind WebApi: its base URL comes from a string resource, JSON goes
 * through Moshi, and requests run on an OkHttp client.
 */
package app.root;

import android.content.Context;

import okhttp3.logging.HttpLoggingInterceptor;
import com.squareup.moshi.Moshi;
import com.fenletor.nanfung.dev.R;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class RetrofitFactory implements Provider<Retrofit> {
  public final Provider<Context> contextProvider;

  public final Provider<Moshi> moshiProvider;

  public RetrofitFactory(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    Context context = contextProvider.get();
    Moshi moshi = moshiProvider.get();
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
    // Level NONE makes the interceptor log nothing, so this level is the one switch for traffic
    // logging.
    interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
    return new Retrofit.Builder()
        .baseUrl(context.getString(R.string.app_api_url))
        .client(
            new OkHttpClient.Builder().addInterceptor(interceptor).build())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build();
  }
}
