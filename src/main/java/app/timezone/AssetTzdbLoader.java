package app.timezone;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

/**
 * ThreeTenBP time zone rules loader utilizing assets to store the data.
 */
public final class AssetTzdbLoader extends ZoneRulesInitializer {

  public final Context context;

  public final String path;

  public AssetTzdbLoader(Context context, String path) {
    this.context = context;
    this.path = path;
  }

  /**
   * Reads the TZDB data from the assets and registers it as a rules provider.
   */
  @Override
  public void initializeProviders() {
    InputStream stream = null;
    TzdbZoneRulesProvider provider;
    try {
      // The path is relative to the app's assets directory; the TZDB file must be packaged there.
      stream = context.getAssets().open(path);
      provider = new TzdbZoneRulesProvider(stream);
    } catch (IOException ex) {
      // A missing or unreadable asset surfaces as IllegalStateException, because zone rules cannot
      // load without it.
      throw new IllegalStateException(path + " missing from assets", ex);
    } finally {
      // The stream is closed whether or not parsing succeeded; the provider has fully read it by
      // then.
      if (stream != null) {
        try {
          stream.close();
        } catch (IOException ex) {
          // ignore
        }
      }
    }
    // Registered only after the stream is closed and parsing succeeded.
    ZoneRulesProvider.registerProvider(provider);
  }
}
