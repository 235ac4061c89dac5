/*
 * Shows the saved search history in a full-screen list that narrows as text is typed into a filter
 * field, whose clear icon empties the filter. onCreate loads all history rows into arraylist and
 * hands it to DicLVAdapterHistory. One text watcher passes the lower-cased filter text to the
 * adapter and a second shows or hides the clear icon. The delete-all icon asks for confirmation
 * before clearing the table, the list and the adapter. Pressing back opens HomeActivity and
 * finishes this screen.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook.ActivityDic;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.activity.HomeActivity;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.AdapterDic.DicLVAdapterHistory;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Database.DataModelDic;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Database.DbManager;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Database.SharPrefManager;

import java.util.ArrayList;
import java.util.Locale;

public class DicFragmentHistory extends AppCompatActivity {
    public DbManager dbManager;
    Context mContext;
    ListView listView;
    ImageView ivDeleteAll;
    public EditText filterText;

    SharPrefManager prefManager;
    DicLVAdapterHistory adapterSearch;
    public Drawable clearIcon;

    /**
     * Backing list for the adapter; delete-all empties this same list before rebuilding the
     * adapter.
     */
    ArrayList<DataModelDic> arraylist = new ArrayList<>();

    /**
     * Inflates the same history layout that onCreate installs as the content view.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dic_lv_fragment_history, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dic_lv_fragment_history);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The application context is used for the preferences, database and adapter.
        mContext = getApplicationContext();
        prefManager = new SharPrefManager(mContext);
        init();
        dbManager = new DbManager(mContext);
        arraylist = dbManager.getAllHistory();
        adapterSearch = new DicLVAdapterHistory(mContext, arraylist);
        // The empty view is shown while the adapter has no rows, such as when no history exists or
        // after delete-all.
        listView.setEmptyView(findViewById(R.id.empty));
        listView.setAdapter(adapterSearch);

        filterText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each change filters again with the whole text lower-cased in the default locale,
                // so "CAT" and "cat" give the same rows.
                String text = filterText.getText().toString().toLowerCase(Locale.getDefault());
                adapterSearch.filter(text);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        // Runs after the filter watcher is added, so the adapter is filtered with "" once at
        // start.
        filterText.setText("");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            clearIcon = ContextCompat.getDrawable(mContext, R.drawable.clear);
        } else {
            clearIcon = getResources().getDrawable(R.drawable.clear);
        }
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());

        filterText.setCompoundDrawables(null, null, null, null);
        // This 40x40 box replaces the intrinsic bounds set above; the touch handler measures the
        // tap strip against it.
        clearIcon.setBounds(0, 0, 40, 40);

        // Tapping the clear icon at the right edge empties the filter.
        filterText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (filterText.getCompoundDrawables()[2] != null) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // A release within the icon's 40 pixels inside the right padding counts as
                        // a tap. With width 500 and padding 10, that means x above 450.
                        if (event.getX() > filterText.getWidth()
                                - filterText.getPaddingRight()
                                - clearIcon.getBounds().width()) {
                            // Empty text also runs the filter watcher, so the full list comes
                            // back.
                            filterText.setText("");
                            filterText.setCompoundDrawables(null, null, null, null);
                        }

                    }
                }
                // Returning false keeps the field's normal touch handling.
                return false;
            }
        });

        filterText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The icon appears only while the filter has text, and its bounds are set again to
                // stay 40x40.
                filterText.setCompoundDrawables(null, null, filterText.getText().toString().equals("") ? null : clearIcon, null);
                clearIcon.setBounds(0, 0, 40, 40);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivDeleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog(DicFragmentHistory.this, view);
            }
        });



    }


    private void init() {
        listView = findViewById(R.id.listViewSentence);
        filterText = findViewById(R.id.editText);
        ivDeleteAll = findViewById(R.id.imageViewDeleteAll);
    }
    public void myDialog(final Context act, final View view) {
        // The builder takes the activity itself, since a dialog needs an activity window; act
        // supplies only the strings and the new adapter's context. The dialog can be dismissed
        // without deleting anything.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(act.getString(R.string.string_history_dialog_message));
        builder.setCancelable(true);
        builder.setPositiveButton(
                act.getString(R.string.string_yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Clears the stored table first, then the in-memory list, and then
                        // attaches a fresh adapter so the list view shows the empty view.
                        dbManager.clearTableHistory();
                        arraylist.clear();
                        adapterSearch = new DicLVAdapterHistory(act, arraylist);
                        listView.setEmptyView(findViewById(R.id.empty));
                        listView.setAdapter(adapterSearch);
                    }
                });

        builder.setNegativeButton(
                act.getString(R.string.string_no),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();

    }
    @Override
    public void onBackPressed() {
        // super finishes this activity; HomeActivity is then started, and finish is called again.
        super.onBackPressed();
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
