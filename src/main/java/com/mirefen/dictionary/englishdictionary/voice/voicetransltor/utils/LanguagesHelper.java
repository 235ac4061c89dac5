/*
 * Loads the languages list bundled as the raw resource R.raw.languages and parses it as JSON into
 * an array of Languages objects with Gson.
 */
package com.mirefen.dictionary.englishdictionary.voice.voicetransltor.utils;

import android.content.Context;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.voicetransltor.Pojo.Languages;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.IOUtils;

public class LanguagesHelper {

    private Context context;

    public LanguagesHelper(Context context) {
        this.context = context;
    }

    /**
     * The stream is always closed in finally. A read failure is only printed and leaves jsonString
     * empty, so a failed read and an empty resource both end in the same RuntimeException.
     */
    public List<Object> getAndParseLanguaues() throws RuntimeException {
        InputStream inputStream = context.getResources().openRawResource(R.raw.languages);
        String jsonString = "";
        try {
            jsonString = IOUtils.toString(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(inputStream);
        }

        if (jsonString.isEmpty()) {
            throw new RuntimeException("Failed to open resource!");
        }

        Gson gson = new Gson();
        Languages[] data = gson.fromJson(jsonString, Languages[].class);
        // Arrays.asList gives a fixed-size list over the array: elements can be replaced, but add
        // and remove throw UnsupportedOperationException.
        return Arrays.asList(data);
    }
}
