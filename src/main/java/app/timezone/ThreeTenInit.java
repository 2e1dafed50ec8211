package app.timezone;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import org.threeten.bp.zone.ZoneRulesInitializer;

/**
 * A utility to help initialize ThreeTen Android Backport in your Android
 * project.
 */
public final class ThreeTenInit {

  public static final AtomicBoolean initialized = new AtomicBoolean();

  /**
   * Initializes ThreeTen Android Backport with the given Application.
   */
  public static void initialize(Application app) {
    initializeWithContext(app);
  }

  /**
   * Initializes ThreeTen Android Backport by hooking up AssetTzdbLoader to the Context.
   */
  public static void initializeWithContext(Context context) {
    // getAndSet makes only the first caller install the loader; later calls, from any thread,
    // return without effect.
    if (!initialized.getAndSet(true)) {
      AssetTzdbLoader loader = new AssetTzdbLoader(context, "org/threeten/bp/TZDB.dat");
      // Installs the loader as the zone rules initializer; only allowed once and before initialization.
      // Fails if another initializer, such as a default set during initialization, was installed
      // first.
      ZoneRulesInitializer.setInitializer(loader);
    }
  }
}
