// Plain stand-in for the Amazic ad library's app-open ad manager: keeps the screens on which the
// resume ad is off; shows no ad.
package com.amazic.ads.util;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AppOpenManager {
    private static final AppOpenManager INSTANCE = new AppOpenManager();

    public final Set<Class<?>> disabledActivities = ConcurrentHashMap.newKeySet();

    public static AppOpenManager getInstance() {
        return INSTANCE;
    }

    public void disableAppResumeWithActivity(Class<?> activityClass) {
        disabledActivities.add(activityClass);
    }

    public void enableAppResumeWithActivity(Class<?> activityClass) {
        disabledActivities.remove(activityClass);
    }
}
