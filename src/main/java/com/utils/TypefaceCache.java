package com.utils;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads each font from the assets once and hands the same Typeface out afterwards.
 */
public class TypefaceCache {

    private static final Map<String, Typeface> CACHE = new HashMap<>();

    public static Typeface get(AssetManager assets, String path) {
        Typeface typeface = CACHE.get(path);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(assets, path);
            CACHE.put(path, typeface);
        }
        return typeface;
    }
}
