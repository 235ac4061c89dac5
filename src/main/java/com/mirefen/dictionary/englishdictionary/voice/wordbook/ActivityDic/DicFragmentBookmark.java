/*
 * Shows the saved bookmarks in a list with a live search box and a delete-all button. onCreateView
 * loads every bookmark from DbManager into one ArrayList and hands that list to
 * DicLVAdapterBookmark. Text typed in the search box is lowercased and passed to the adapter's
 * filter. A second text watcher shows a clear icon on the right of the box only while it holds
 * text, and a touch listener empties the box when that icon is tapped. The delete-all button opens
 * a yes/no dialog; "yes" empties the bookmark table and installs a new adapter over the emptied
 * list.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook.ActivityDic;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.AdapterDic.DicLVAdapterBookmark;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Database.DataModelDic;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Database.DbManager;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Database.SharPrefManager;

import java.util.ArrayList;
import java.util.Locale;

public class DicFragmentBookmark extends Fragment {

    /**
     * Replaced by a new instance after delete-all; the search watcher reads this field on each
     * change, so it always filters the adapter currently shown.
     */
    DicLVAdapterBookmark adapterSearch;
    public EditText filterText;
    public DbManager dbManager;
    /**
     * Replaced in onCreateView by the database result, and that same list object is handed to the
     * adapter, so clearing it also empties what the adapter holds.
     */
    ArrayList<DataModelDic> arraylist = new ArrayList<>();
    ListView listView;
    public Drawable clearIcon;
    SharPrefManager prefManager;
    ImageView ivDeleteAll;
    /**
     * Application context, used for the database, the adapter and string lookups; it is set once
     * the view is created.
     */
    Context mContext=null;

    public DicFragmentBookmark() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.dic_lv_fragment_book, container, false);
        // Requires the fragment to be attached, since getActivity() is dereferenced directly.
        mContext= getActivity().getApplicationContext();
        prefManager = new SharPrefManager(getActivity().getApplicationContext());

        init(view);
        dbManager = new DbManager(mContext);

        arraylist = dbManager.getAllBookMark();
        adapterSearch = new DicLVAdapterBookmark(mContext, arraylist);
        // The "empty" view is shown in place of the list whenever the adapter has no rows, such as
        // when there are no bookmarks.
        listView.setEmptyView(view.findViewById(R.id.empty));
        listView.setAdapter(adapterSearch);

        filterText.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                // Lowercased with the device's default locale, so the adapter receives "apple"
                // whether "Apple" or "APPLE" was typed.
                String text = filterText.getText().toString()
                        .toLowerCase(Locale.getDefault());
                adapterSearch.filter(text);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        // Setting the text notifies the filter watcher above with an empty string; the icon
        // watcher is registered later, so it does not run here.
        filterText.setText("");

        // From API 21 the drawable comes from ContextCompat; older versions use
        // Resources.getDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            clearIcon = ContextCompat.getDrawable(mContext, R.drawable.clear);
        } else
            clearIcon = getResources().getDrawable(R.drawable.clear);
        // These bounds are replaced by 40 x 40 two lines down, which the touch test measures.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        // The field starts empty, so no clear icon is shown yet.
        filterText.setCompoundDrawables(null, null, null, null);
        clearIcon.setBounds(0, 0, 40, 40);

        // Tapping the clear icon at the right edge empties the search field
        filterText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 is the right-hand drawable; when it is null the icon is hidden, so no
                // touch can hit it.
                if (filterText.getCompoundDrawables()[2] == null) {
                    return false;
                }
                // Only the finger's release counts as a tap on the icon.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // A release counts as hitting the icon when it falls within one icon width left of
                // the right padding. Example: width 600, padding 20, icon 40 gives x > 540. The
                // method always returns false, so the EditText still handles the touch.
                if (event.getX() > filterText.getWidth()
                        - filterText.getPaddingRight() - clearIcon.getBounds().width()) {
                    // Clearing the text runs both watchers: the list filter is reset with an empty
                    // string and the icon is hidden again.
                    filterText.setText("");
                    filterText.setCompoundDrawables(null, null, null, null);
                }
                return false;
            }
        });

        filterText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before,
                                      int count) {

                // The icon is attached only while the field has text: typing "a" shows it, and
                // deleting the last letter removes it.
                filterText.setCompoundDrawables(null, null,
                        filterText.getText().toString().equals("") ? null : clearIcon, null);
                // Keeps the icon at 40 x 40, the size the touch test subtracts from the width.
                clearIcon.setBounds(0, 0, 40, 40);

            }
        });

        ivDeleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog takes its strings from this context but is built on the hosting
                // activity.
                myDialog(mContext,v);
            }
        });
        return view;
    }

    private void init(View view)
    {
        listView=view.findViewById(R.id.listViewSentence);
        filterText = view.findViewById(R.id.editText);
        ivDeleteAll=view.findViewById(R.id.imageViewDeleteAll);
    }


    public void myDialog(final Context context,final View view)
    {
        // The builder needs the activity rather than the application context to display a dialog.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle(context.getString(R.string.string_bookmark_dialog_message));
        alertDialogBuilder.setCancelable(true).setPositiveButton(context.getString(R.string.string_yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Clears the stored table first, then the in-memory list the adapter
                        // reads, so the screen and database agree.
                        dbManager.clearTableBookMark();
                        arraylist.clear();
                        adapterSearch=new DicLVAdapterBookmark(context,arraylist);
                        // getView() is non-null only while the fragment's view exists, which holds
                        // while the dialog is open.
                        listView.setEmptyView(getView().findViewById(R.id.empty));
                        listView.setAdapter(adapterSearch);
                    }
                }).setNegativeButton(context.getString(R.string.string_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

}
