/*
 * Full-screen activity titled "Vocabulary" that lists the rows from DbManager.getAllVocabulary in
 * a ListView and narrows them as the user types in a search box. One watcher lowercases the typed
 * text and passes it to the adapter's filter. A second watcher shows a clear icon on the box's
 * right end only while there is text. A touch listener empties the box when a tap ends over that
 * icon. Pressing back opens HomeActivity and closes this screen.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.activity.HomeActivity;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Adapter.ListViewAdapterVocabulary;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Database.DataModel;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Database.DbManager;

import java.util.ArrayList;
import java.util.Locale;

public class ContentFragmentListVocabulary extends AppCompatActivity {

    Context mContext;
    private DbManager dbManager;
    private ArrayAdapter<String> listAdapter;
    public Drawable clearIcon;

    TextView txttitle;

    public EditText filterText;
    ListViewAdapterVocabulary adapterSearch;

    ArrayList<DataModel> arraylist = new ArrayList<DataModel>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_listview);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The application context is what DbManager, the list adapter and ContextCompat receive
        // below.
        mContext = getApplicationContext();

        filterText = findViewById(R.id.editText);

        txttitle = findViewById(R.id.txttitle);
        // The title is set in code because the same fragment_listview layout also serves the
        // phrase screen under another title.
        txttitle.setText("Vocabulary");

        dbManager = new DbManager(mContext);
        arraylist = dbManager.getAllVocabulary();
        adapterSearch = new ListViewAdapterVocabulary(mContext, arraylist);
        // Binds the Adapter to the ListView
        ListView mListView = findViewById(R.id.listViewSentence);
        // When the adapter has no rows, for example when nothing matches the filter, the
        // R.id.empty view is shown instead of the list.
        mListView.setEmptyView(findViewById(R.id.empty));
        mListView.setAdapter(adapterSearch);

        filterText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Lowercasing uses the default locale, so "Table" is sent to the adapter as
                // "table".
                String text = filterText.getText().toString().toLowerCase(Locale.getDefault());
                adapterSearch.filter(text);
            }

        });

        // The filter watcher is already attached, so this call runs it once with "" before the
        // list is first shown. The icon watcher below is attached later and does not run here.
        filterText.setText("");

        // From API 21 ContextCompat loads the icon; older versions use the deprecated
        // Resources.getDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            clearIcon = ContextCompat.getDrawable(mContext, R.drawable.clear);
        } else {
            clearIcon = getResources().getDrawable(R.drawable.clear);
        }
        // setCompoundDrawables uses the drawable's bounds as they are, so bounds must exist before
        // the icon is shown. The fixed 35 by 35 bounds set two lines down replace these, and the
        // tap test reads that width.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());

        // No icon at first, to match the empty box.
        filterText.setCompoundDrawables(null, null, null, null);
        clearIcon.setBounds(0, 0, 35, 35);
        filterText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The right-hand drawable sits at index 2. When it is null the box is empty, so
                // the touch is left entirely to the EditText.
                if (filterText.getCompoundDrawables()[2] == null) {
                    return false;
                }

                // Only the lift of the finger is checked, so its position at ACTION_UP decides
                // whether the box is cleared.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }

                // The tap zone is the drawn 35 px. For example, with width 600 and right padding
                // 20, taps with x > 545 clear the box.
                if (event.getX() > filterText.getWidth() - filterText.getPaddingRight() - clearIcon.getBounds().width()) {
                    // Emptying the text runs both watchers, which filter with "" and drop the
                    // icon. Clearing the drawable again here gives the same result.
                    filterText.setText("");
                    filterText.setCompoundDrawables(null, null, null, null);
                }
                // The event is never consumed, so the EditText still receives it for focus and
                // cursor placement.
                return false;

            }
        });

        filterText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon tracks the text on each change: it is shown from the first character
                // and removed as soon as the box is empty.
                filterText.setCompoundDrawables(null, null, filterText.getText().toString().equals("") ? null : clearIcon, null);
                clearIcon.setBounds(0, 0, 35, 35);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    private void init(View view) {
        filterText = view.findViewById(R.id.editText);
    }


    @Override
    public void onBackPressed() {
        // The base call handles back first. After it, this method always starts HomeActivity and
        // calls finish(), so leaving this screen by back leads to HomeActivity.
        super.onBackPressed();
        Intent intent = new Intent(ContentFragmentListVocabulary.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }
}
