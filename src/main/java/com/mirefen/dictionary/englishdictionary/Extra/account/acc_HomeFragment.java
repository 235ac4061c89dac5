/*
 * Shows a searchable word list backed by the accounting dictionary database. onCreateView runs
 * acc_DatabaseInitializer, wraps it in acc_DictionaryDB and binds an acc_WordListAdapter to the
 * list view. Every text change and every resume starts a DataLoader, which queries off the main
 * thread and hands the result to the adapter. The last non-null result is kept in the static list,
 * and the adapter sets the static pos when a row is tapped, so other screens can find the chosen
 * entry through these two fields.
 */
package com.mirefen.dictionary.englishdictionary.Extra.account;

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

import com.mirefen.dictionary.englishdictionary.Extra.chemistry.chem_Bean;
import com.mirefen.dictionary.englishdictionary.R;

import java.util.ArrayList;
import java.util.List;

public class acc_HomeFragment extends Fragment {
    public EditText input;
    public TextView empty;
    public static final String FONT = "Roboto-Light.ttf";
    /**
     * Static, so it outlives the fragment; each successful load replaces it with the same list the
     * adapter shows, so pos indexes into the latest result.
     */
    public static List<chem_Bean> list = new ArrayList<>();
    View v;
    public static int pos =0;
    ListView list_item;
    private acc_DictionaryDB dictionaryDB;
    private acc_WordListAdapter adapter;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.fic_main, container, false);

        list_item = v.findViewById(R.id.list_item);
        acc_DatabaseInitializer initializer = new acc_DatabaseInitializer(this.getContext());
        // The initializer is run before acc_DictionaryDB is built from it.
        initializer.initializeDataBase();
        dictionaryDB = new acc_DictionaryDB(initializer);
        adapter = new acc_WordListAdapter(this.getActivity(), dictionaryDB);
        list_item.setAdapter(adapter);



        input = v.findViewById(R.id.input);
        empty = v.findViewById(R.id.empty);
        input.addTextChangedListener(new SearchTextWatcher());
        // Puts the cursor at the end of any text already in the field.
        input.setSelection(input.getText().length());
        return v;
    }

    public void loadData(String query) {
        DataLoader dataloader = new DataLoader(dictionaryDB, adapter);
        dataloader.execute(query);
    }

    public class DataLoader extends AsyncTask<String, Void, List<chem_Bean>> {
        private acc_DictionaryDB dictionaryDB;
        private acc_WordListAdapter adapter;

        public DataLoader(acc_DictionaryDB dictionaryDB, acc_WordListAdapter adapter) {
            this.dictionaryDB = dictionaryDB;
            this.adapter = adapter;
        }

        @Override
        public List<chem_Bean> doInBackground(String... params) {
            // Only the first argument is used as the query.
            return dictionaryDB.getWord(params[0]);
        }

        @Override
        public void onPostExecute(List<chem_Bean> result) {
            // The adapter is updated before the null check because it handles null itself, by
            // showing an exit dialog.
            adapter.updateEntries(result);
            if (result == null) return;
            list = result;
            // The empty view is shown only for a non-null result with no entries.
            if (result.size() > 0)
                empty.setVisibility(View.GONE);
            else
                empty.setVisibility(View.VISIBLE);
        }
    }

    class SearchTextWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            // Each change starts a new load with the full current text, not just the changed part.
            loadData(input.getText().toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on return so the list matches the current input.
        loadData(input.getText().toString());
    }
}
