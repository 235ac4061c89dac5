/*
 * onCreate reads the "which" extra, which is 0 when absent, and titles the screen from it. It
 * fills the list through adb_Ad_Language. A tap sets RESULT_OK and closes the screen at once.
 * Leaving with back sets no result, so the caller receives RESULT_CANCELED.
 */
package com.mirefen.dictionary.englishdictionary.Extra.cameragallery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.activity.HomeActivity;

/**
 * Lists the languages of HomeActivity.getAllLang(). A tap returns the language as "lang" and
 * echoes back the "which" extra it was started with (0 source, 1 target).
 */
public class adb_LangSelAct extends AppCompatActivity {
    ListView langlist;
    TextView langtitle;
    int which;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adb_lang_sel);
        which = getIntent().getIntExtra("which", 0);
        langtitle = findViewById(R.id.langtitle);
        // Any value other than 0 gets the "Translate to" title.
        langtitle.setText(which == 0 ? "Translate from" : "Translate to");
        langlist = findViewById(R.id.langlist);
        final adb_Ad_Language adapter = new adb_Ad_Language(this, HomeActivity.getAllLang());
        langlist.setAdapter(adapter);
        langlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("lang", adapter.getItem(position));
                // Sending "which" back lets one result handler in the caller tell a source pick
                // from a target pick.
                intent.putExtra("which", which);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
