/*
 * Provides a search box over the dictionary word list. onCreateView sets up the database, then
 * builds the adapter on it. Each text change, and each resume, starts a DataLoader that queries
 * busi_DictionaryDB in the background and hands the rows to busi_WordListAdapter. The last
 * non-null result is kept in the static list, and the adapter writes the tapped row's index to the
 * static pos, so other classes can find the chosen entry.
 */
package com.mirefen.dictionary.englishdictionary.Extra.Busi;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mirefen.dictionary.englishdictionary.R;

import java.util.ArrayList;
import java.util.List;

public class busi_HomeFragment extends Fragment {

    public static final String FONT = "Roboto-Light.ttf";
    public static int pos = 0;
    /**
     * Replaced by each non-null query result. The index pos points into this list.
     */
    public static List<busi_Bean> list = new ArrayList<>();
    public TextView empty;
    ListView list_item;
    public EditText input;
    private busi_WordListAdapter adapter;
    private busi_DictionaryDB dictionaryDB;
    View rootView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.fic_main, container, false);
        list_item = rootView.findViewById(R.id.list_item);

        busi_DatabaseInitializer initializer = new busi_DatabaseInitializer(getContext());
        initializer.initializeDataBase();
        dictionaryDB = new busi_DictionaryDB(initializer);
        adapter = new busi_WordListAdapter(getActivity(), dictionaryDB);
        list_item.setAdapter(adapter);
        input = rootView.findViewById(R.id.input);
        empty = rootView.findViewById(R.id.empty);
        input.addTextChangedListener(new SearchTextWatcher());
        // Puts the cursor after any text already in the box.
        input.setSelection(input.getText().length());
        return rootView;
    }

    /**
     * Each call starts a new AsyncTask, and earlier searches are not cancelled.
     */
    public void loadData(String word) {
        new DataLoader(dictionaryDB, adapter).execute(word);

    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the list for whatever is in the search box when the screen returns.
        loadData(input.getText().toString());

    }


    class SearchTextWatcher implements TextWatcher {

        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Reads the EditText rather than s; both hold the same text at this point.
            loadData(input.getText().toString());
        }
    }

    public class DataLoader extends AsyncTask<String, Void, List<busi_Bean>> {

        private busi_DictionaryDB dictionaryDB;
        private busi_WordListAdapter adapter;

        public DataLoader(busi_DictionaryDB dictionaryDB, busi_WordListAdapter adapter) {
            this.dictionaryDB = dictionaryDB;
            this.adapter = adapter;
        }

        @Override
        public List<busi_Bean> doInBackground(String... params) {

            return dictionaryDB.getWord(params[0]);
        }

        @Override
        public void onPostExecute(List<busi_Bean> result) {

            // The adapter gets the result first, even when it is null, because it handles null
            // itself. The early return then leaves list and the empty view unchanged.
            adapter.updateEntries(result);
            if (result == null) return;
            list = result;
            if (result.size() > 0) {
                empty.setVisibility(View.GONE);
            } else {
                empty.setVisibility(View.VISIBLE);

            }
        }
    }


}
