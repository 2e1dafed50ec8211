/*
 * Static setters that a component calls to fill a RootInteractor's presenter, context, web API,
 * screen stack and two relays. Each one forwards to the matching setter on the interactor.
 */
package app.root;

import android.content.Context;

import app.api.WebApi;

import com.jakewharton.rxrelay2.Relay;
import com.ralvato.ribsextensions.extensions.ScreenStack;
import com.uber.rib.core.Interactor_MembersInjector;

import org.threeten.bp.LocalDate;

/** Sets the members of a {@link RootInteractor}. */
public final class RootInteractor_MembersInjector {
  /**
   * The private constructor leaves only the static methods usable.
   */
  private RootInteractor_MembersInjector() {
  }

  /** Sets the presenter RIBs hands to the interactor when it attaches. */
  public static void injectRootPresenter(RootInteractor instance, RootInteractor.RootPresenter presenter) {
    Interactor_MembersInjector.injectPresenter(instance, presenter);
  }

  /**
   * This sets the interactor's own presenter property, separate from the base-class presenter that
   * injectRootPresenter sets.
   */
  public static void injectPresenter(RootInteractor instance, RootInteractor.RootPresenter presenter) {
    instance.setPresenter(presenter);
  }

  public static void injectContext(RootInteractor instance, Context context) {
    instance.setContext(context);
  }

  public static void injectWebApi(RootInteractor instance, WebApi webApi) {
    // The interactor's setter is named setWebAPI, with the capitalised spelling.
    instance.setWebAPI(webApi);
  }

  public static void injectScreenStack(RootInteractor instance, ScreenStack screenStack) {
    instance.setScreenStack(screenStack);
  }

  /**
   * The relays are handed over as given, so the interactor and whoever supplied them share the
   * same instance.
   */
  public static void injectEventsDate(RootInteractor instance, Relay<LocalDate> eventsDate) {
    instance.setEventsDate(eventsDate);
  }

  public static void injectUnauthorized(RootInteractor instance, Relay<Boolean> unauthorized) {
    instance.setUnauthorized(unauthorized);
  }
}
