package app.root;

import app.ribs.view.ViewModelFactory;

import javax.inject.Provider;

public final class ServiceFactory implements Provider<d6.d_2<Boolean>> {
  public static final ServiceFactory INSTANCE = new ServiceFactory();

  @Override
  public d6.d_2<Boolean> get() {
    return ViewModelFactory.createViewModel();
  }
}
