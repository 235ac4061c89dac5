package com.mirefen.dictionary.englishdictionary.Extra.Finance;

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

/**
 * Screen with a search box and a word list. Every edit to the box reruns the lookup off the main
 * thread.
 */
public class Fic_HomeFragment extends Fragment {
    public static final String FONT = "Roboto-Light.ttf";

    View v;
    ListView list_item;
    /**
     * Holds the position of the last tapped row. The adapter writes it just before opening the
     * details screen.
     */
    public static int pos=0;
    private Fic_WordListAdapter adapter;
    private Fic_DictionaryDB dictionaryDB;

    public EditText input;


    /**
     * Static, so it outlives this fragment. Each completed lookup replaces it whole.
     */
    public static List<Fic_Bean> list = new ArrayList<Fic_Bean>();
    public  TextView empty;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.fic_main, container, false);
        list_item = v.findViewById(R.id.list_item);



        // The database is initialized before the DB wrapper and the adapter are built on it.
        Fic_DatabaseInitializer initializer = new Fic_DatabaseInitializer(getContext());
        initializer.initializeDataBase();
        dictionaryDB = new Fic_DictionaryDB(initializer);

        adapter = new Fic_WordListAdapter(getActivity(), dictionaryDB);
       list_item.setAdapter(adapter);

        input = v.findViewById(R.id.input);
        empty = v.findViewById(R.id.empty);
        input.addTextChangedListener(new SearchTextWatcher());


        // Places the cursor after any text already in the box.
        input.setSelection(input.getText().length());


        return v;

    }




    public void loadData(String input) {
        new DataLoader(dictionaryDB, adapter).execute(input);
    }

    /**
     * Runs getWord off the main thread and applies the result on it. Each keystroke starts its own
     * task, so results are applied in the order the tasks finish.
     */
    public class DataLoader extends AsyncTask<String, Void, List<Fic_Bean>> {
        private Fic_DictionaryDB dictionaryDB;
        private Fic_WordListAdapter adapter;

        public DataLoader(Fic_DictionaryDB dictionaryDB, Fic_WordListAdapter adapter) {
            this.dictionaryDB = dictionaryDB;
            this.adapter = adapter;
        }

        @Override
        public List<Fic_Bean> doInBackground(String... arg) {
            return dictionaryDB.getWord(arg[0]);
        }

        @Override
        public void onPostExecute(List<Fic_Bean> result) {
            adapter.updateEntries(result);
            if (result == null) return;
            list = result;
            // The empty-state view shows only when the lookup found nothing.
            if(result.size()>0)
            {
                empty.setVisibility(View.GONE);
            }
            else {
                empty.setVisibility(View.VISIBLE);
            }

        }
    }
    class SearchTextWatcher implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the box itself rather than s. Both hold the same text at this point.
            loadData(input.getText().toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreateView never loads, so this also fills the list the first time it is shown. After
        // that it keeps the list in step with the box on every resume.
        loadData(input.getText().toString());
    }
}
