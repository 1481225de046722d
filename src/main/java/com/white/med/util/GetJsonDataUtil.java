/*
 * Reads an asset file line by line into one string.
 */
package com.white.med.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** Reads a text file from assets. */
public class GetJsonDataUtil {
    /** The file's text, "" when it cannot be read. */
    public String getJson(Context context, String fileName) {
        // Lines are joined with no separator, so "a\nb" reads as "ab".
        StringBuilder sb = new StringBuilder();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = br.readLine()) != null) sb.append(line);
        } catch (IOException e) {
            // A failure partway through returns the text read up to that point.
            e.printStackTrace();
        }
        return sb.toString();
    }
}
