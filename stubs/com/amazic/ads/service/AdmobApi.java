// Plain stand-in for the Amazic ad library's ad-id service: it knows no ad ids.
package com.amazic.ads.service;

import java.util.ArrayList;
import java.util.List;

public class AdmobApi {
    private static final AdmobApi INSTANCE = new AdmobApi();

    public static AdmobApi getInstance() {
        return INSTANCE;
    }

    public List<String> getListIDNativeLanguage() {
        return new ArrayList<>();
    }

    public List<String> getListIDByName(String name) {
        return new ArrayList<>();
    }
}
