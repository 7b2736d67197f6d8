package com.welvetia.ihabit.util;

import android.content.Context;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class AssetUtil {

    /**
     * Returns the lines of the asset file, one icon name (or colour) per line, in a list the
     * caller may sort.
     */
    public static List<String> getIconNamesFromAsset(Context context, String fileName) throws IOException {
        try (InputStream inputStream = context.getAssets().open(fileName)) {
            return IOUtils.readLines(inputStream, StandardCharsets.UTF_8);
        }
    }
}
