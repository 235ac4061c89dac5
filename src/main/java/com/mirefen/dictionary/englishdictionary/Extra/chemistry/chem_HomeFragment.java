/*
 * Drives the chemistry word search. onCreateView installs the bundled database, builds a
 * chem_DictionaryDB and the list adapter, and wires a watcher on the input field. Each text
 * change, and each resume, starts a DataLoader with the current input. The loader queries on a
 * background thread and then, on the main thread, hands the results to the adapter and publishes
 * them in the static list. chem_Details reads that list together with the static pos.
 */
package com.mirefen.dictionary.englishdictionary.Extra.chemistry;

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

public class chem_HomeFragment extends Fragment{
	
	public static final String FONT = "Roboto-Light.ttf";
    public EditText input;
    public TextView empty;
    private chem_DictionaryDB dictionaryDB;
    private chem_WordListAdapter adapter;
    View rootView;
    public static int pos = 0;
    public static List<chem_Bean> list = new ArrayList<chem_Bean>();
    ListView list_item;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fic_main, container, false);
        list_item = rootView.findViewById(R.id.list_item);
        // The database has to be installed from assets before chem_DictionaryDB runs its first
        // query, so this happens before the adapter and loader are built.
        chem_DatabaseInitializer initializer = new chem_DatabaseInitializer(getContext());
        initializer.initializeDataBase();
        
        dictionaryDB = new chem_DictionaryDB(initializer);
        adapter = new chem_WordListAdapter(getActivity(), dictionaryDB);
        list_item.setAdapter(adapter);
        input = rootView.findViewById(R.id.input);	
		empty = rootView.findViewById(R.id.empty);
        input.addTextChangedListener(new SearchTextWatcher());
        // Places the cursor after any restored text so typing continues at its end.
        input.setSelection(input.getText().length());

        return rootView;
    }

    public void loadData(String str) {
        new DataLoader(dictionaryDB, adapter).execute(str);
    }

    public class DataLoader extends AsyncTask<String, Void, List<chem_Bean>> {
    	private chem_DictionaryDB dictionaryDB;
		private chem_WordListAdapter adapter;
		
        public DataLoader(chem_DictionaryDB dictionaryDB, chem_WordListAdapter adapter) {
            this.dictionaryDB = dictionaryDB;
            this.adapter = adapter;
        }

        @Override
        public List<chem_Bean> doInBackground(String... params) {        	
            // params[0] is the current input text, matched as an English-word prefix.
            return dictionaryDB.getWord(params[0]);
        }

        @Override
        public void onPostExecute(List<chem_Bean> list) {
        	// The adapter receives the result before the null check, so a null list still reaches
        	// it. The static list and the empty view are then left unchanged.
        	adapter.updateEntries(list);
        	if (list == null) return;
        	// Replacing the static list with each result keeps chem_Details indexing the same rows
        	// the list view shows.
        	chem_HomeFragment.list= list;
        	if(list.size()>0){        		
        		empty.setVisibility(View.GONE);
        		
        	} else {
        		empty.setVisibility(View.VISIBLE);
        	}
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();

        // Re-runs the search for the text already in the field, so the list reflects the database
        // after returning to this screen.
        loadData(input.getText().toString());
    }
    
    class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            // nothing to do here
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Each keystroke starts a new loader with the full field text, not just the changed
            // characters.
            loadData(input.getText().toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // nothing to do here
        }
    }




}
