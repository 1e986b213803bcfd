/*
 * Reads the stored language code and, when there is one, sets it as the locale of the activity's
 * resources, so later lookups return strings in that language. With nothing stored, the
 * configuration is left unchanged.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/** Applies the language chosen on the language screen (prefs "data", "language") to an activity. */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * Only resource lookups made after this call see the new locale, so it has to run before the
     * activity loads its strings or inflates its views.
     */
    public static void prepare(Activity activity) {
        String language = activity.getSharedPreferences("data", Context.MODE_PRIVATE).getString("language", null);
        if (language == null) {
            return;
        }
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(new Locale(language));
        // Changes the activity's existing Resources object in place instead of creating a new
        // context.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
