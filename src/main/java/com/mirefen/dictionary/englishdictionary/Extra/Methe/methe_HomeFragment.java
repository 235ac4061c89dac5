/*
 * Provides the live word search. onCreateView installs the dictionary database, then wires the
 * input box so each text change, and each resume, starts a DataLoader that queries off the main
 * thread. Results go to the adapter and into the static list, which methe_Details reads with pos
 * to show the chosen entry.
 */
package com.mirefen.dictionary.englishdictionary.Extra.Methe;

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

public class methe_HomeFragment extends Fragment {

	public static final String FONT = "Roboto-Light.ttf";


	private methe_DictionaryDB dictionaryDB;
	private methe_WordListAdapter adapter;
	/**
	 * Static, so it outlives this fragment and methe_Details can read it. Each search replaces it
	 * with the new result list.
	 */
	public static List<methe_Bean> list = new ArrayList<methe_Bean>();
	ListView list_item;
	public EditText input;
	public static int pos = 0;
	public TextView empty;
	View rootView;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fic_main, container, false);

		list_item = rootView.findViewById(R.id.list_item);
		methe_DatabaseInitializer initializer = new methe_DatabaseInitializer(getContext());
		// Runs on the main thread during view creation. It copies the asset database when it was
		// just created or upgraded, so getWord finds the words table.
		initializer.initializeDataBase();
		dictionaryDB = new methe_DictionaryDB(initializer);

		adapter = new methe_WordListAdapter(getActivity(), dictionaryDB);
		list_item.setAdapter(adapter);

		input = rootView.findViewById(R.id.input);
		empty = rootView.findViewById(R.id.empty);
		input.addTextChangedListener(new SearchTextWatcher());

		input.setSelection(input.getText().length());

		return rootView;
	}

	public class DataLoader extends AsyncTask<String, Void, List<methe_Bean>> {

		private methe_DictionaryDB dictionaryDB;
		private methe_WordListAdapter adapter;

		public DataLoader(methe_DictionaryDB dictionaryDB, methe_WordListAdapter adapter) {
			this.dictionaryDB = dictionaryDB;
			this.adapter = adapter;
		}

		@Override
		public List<methe_Bean> doInBackground(String... params) {
			return dictionaryDB.getWord(params[0]);
		}

		@Override
		public void onPostExecute(List<methe_Bean> result) {
			// The adapter is updated before the null check, so it receives null as well. The empty
			// label is shown only for a non-null result with no rows.
			this.adapter.updateEntries(result);
			if (result == null) return;
			list = result;
			if (result.size() > 0)
				empty.setVisibility(View.GONE);
			else
				empty.setVisibility(View.VISIBLE);
		}
	}

	public void loadData(String query) {
		DataLoader loader = new DataLoader(dictionaryDB, adapter);
		loader.execute(query);
	}

	class SearchTextWatcher implements TextWatcher {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			loadData(input.getText().toString());
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reruns the current query when the screen returns, rebuilding both the adapter and the
		// static results.
		loadData(input.getText().toString());
	}
}
