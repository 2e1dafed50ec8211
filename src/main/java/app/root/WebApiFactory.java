/*
 * Turns the Retrofit instance into a WebApi implementation for the root component.
 */
package app.root;

import app.api.WebApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WebApiFactory implements Provider<WebApi> {
  public final Provider<Retrofit> retrofitProvider;

  public WebApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WebApi get() {
    Retrofit retrofit = retrofitProvider.get();
    // Retrofit builds a dynamic proxy that maps each WebApi method to an HTTP call; it throws if
    // WebApi is not an interface.
    return retrofit.create(WebApi.class);
  }
}
