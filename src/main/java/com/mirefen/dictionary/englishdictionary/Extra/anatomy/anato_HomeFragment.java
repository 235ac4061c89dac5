/*
 * Shows a list of dictionary words matching the text typed in input. onCreateView installs the
 * database through anato_DatabaseInitializer before building anato_DictionaryDB and the list
 * adapter. Every text change and every resume starts a DataLoader, which runs the prefix query off
 * the main thread and hands the result to the adapter. The result also replaces the static list,
 * which anato_Details reads at index pos.
 */
package com.mirefen.dictionary.englishdictionary.Extra.anatomy;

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
 * 
 * Main screen of app
 * 
 */

public class anato_HomeFragment extends Fragment {
	private anato_WordListAdapter adapter;
	private anato_DictionaryDB dictionaryDB;
	public EditText input;
	ListView list_item;
	public static final String FONT = "Roboto-Light.ttf";
	public TextView empty;
	/**
	 * Static, and read by anato_Details together with pos to pick the entry it shows.
	 */
	public static List<anato_Bean> list = new ArrayList<anato_Bean>();
	public static int pos=0;
	View rootView;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fic_main, container, false);
		list_item = rootView.findViewById(R.id.list_item);
		
		final anato_DatabaseInitializer initializer = new anato_DatabaseInitializer(
				getContext());
		// Runs on the calling thread and may copy the whole asset file before the first query.
		initializer.initializeDataBase();
		dictionaryDB = new anato_DictionaryDB(initializer);
		adapter = new anato_WordListAdapter(getActivity(), dictionaryDB);
		list_item.setAdapter(adapter);
		input = rootView.findViewById(R.id.input);
		empty = rootView.findViewById(R.id.empty);
		input.addTextChangedListener(new SearchTextWatcher());
		input.setSelection(input.getText().length());
		return rootView;
	}

	/**
	 * 
	 * Execute data loader class to load result
	 * 
	 * @param keyword
	 */
	public void loadData(String keyword) {
		new DataLoader(dictionaryDB, adapter).execute(keyword);
	}

	/**
	 * 
	 * Search text watcher
	 * 
	 */
	class SearchTextWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence charSequence, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence charSequence, int start, int before,
				int count) {
			// Each change queries with the full current text, so typing "hea" into an empty field
			// runs three queries, for "h", "he" and "hea".
			loadData(input.getText().toString());
		}

		@Override
		public void afterTextChanged(Editable editable) {
		}
	}

	/**
	 * 
	 * this will call load data on resume
	 * 
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Reloads on resume so the list matches the current text again when the screen returns.
		loadData(input.getText().toString());
	}

	/**
	 * 
	 * Background data loader
	 * 
	 */
	public class DataLoader extends AsyncTask<String, Void, List<anato_Bean>> {

		private anato_DictionaryDB dictionaryDB;
		private anato_WordListAdapter adapter;

		public DataLoader(anato_DictionaryDB dictionaryDB, anato_WordListAdapter adapter) {
			this.dictionaryDB = dictionaryDB;
			this.adapter = adapter;
		}

		@Override
		public List<anato_Bean> doInBackground(String... params) {
			return dictionaryDB.getWord(params[0]);
		}

		@Override
		public void onPostExecute(List<anato_Bean> words) {
			// The adapter receives the words first. Then the static list is replaced, and the
			// empty view is shown only when there are zero rows.
			adapter.updateEntries(words);
			if (words == null) return;
			list = words;
			if (words.size()>0) {
				empty.setVisibility(View.GONE);
			} else {
				empty.setVisibility(View.VISIBLE);
			}
		}
	}

}
