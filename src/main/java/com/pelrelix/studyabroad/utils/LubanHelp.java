package com.pelrelix.studyabroad.utils;

import java.io.File;

/**
 * Where Luban writes compressed images: "luban" inside the app's cache file directory.
 */
public final class LubanHelp {

    private LubanHelp() {
    }

    public static String getPath() {
        File dir = new File(AppUtils.getCacheFilePath(), "luban");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }
}
