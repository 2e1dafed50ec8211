/*
 * Creates the screen stack that places child screens inside the container supplied by the root
 * view.
 */
package app.root;

import com.ralvato.ribsextensions.extensions.ScreenStack;
import com.fenletor.nanfung.ribs.root.RootView;

import javax.inject.Provider;

public final class ScreenStackFactory implements Provider<ScreenStack> {
  public final Provider<RootView> viewProvider;

  public ScreenStackFactory(Provider<RootView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public ScreenStack get() {
    RootView view = viewProvider.get();
    // The container is read once when the stack is built, so later changes to the view's container
    // are not picked up.
    return new ScreenStack(view.getViewContainer());
  }
}
