/*
 * Applies the saved language before the activity is created. It reads the code stored under
 * pref_key_language (default "en"), makes it the default Locale and updates the resource
 * configuration. Only then does it call super.onCreate, so a subclass that calls super.onCreate
 * before setContentView inflates its layout in that locale.
 */
package com.mirefen.dictionary.englishdictionary.Extra.puzzle.puzzl;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mirefen.dictionary.englishdictionary.R;

import java.util.Locale;

public class BaseActivity extends AppCompatActivity {

    public Resources resources;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        resources = getResources();
        String lang = Settings.getStringValue(BaseActivity.this, getString(R.string.pref_key_language), "en");
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration(resources.getConfiguration());
        config.locale = locale;
        resources.updateConfiguration(config, getResources().getDisplayMetrics());


        super.onCreate(savedInstanceState);
    }
}
