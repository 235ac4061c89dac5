/*
 * Provides the live search list for the medical dictionary. onCreateView installs the database if
 * needed and wires up the adapter. Every text change or resume starts a DataLoader, which queries
 * matching words off the main thread and hands them to the adapter. The latest results also
 * replace the static list, which medi_Details reads at pos to show the chosen entry.
 */
package com.mirefen.dictionary.englishdictionary.Extra.medical;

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

public class medi_HomeFragment extends Fragment 
{
	public static final String FONT = "Roboto-Light.ttf";

	private medi_DictionaryDB dictionaryDB;
	private medi_WordListAdapter adapter;
	public EditText input;
	public TextView empty;
	public static List<medi_Bean> list = new ArrayList<medi_Bean>();
	public static int pos=0;

	ListView list_item;
	View rootView;
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) 
	{
		rootView = inflater.inflate(R.layout.fic_main, container, false);

		list_item = rootView.findViewById(R.id.list_item);

		medi_DatabaseInitializer initializer = new medi_DatabaseInitializer(getContext());
		// Runs on the main thread and may copy the whole asset database before the first query can
		// work.
		initializer.initializeDataBase();
		dictionaryDB = new medi_DictionaryDB(initializer);

		adapter = new medi_WordListAdapter(getActivity(), dictionaryDB);
		list_item.setAdapter(adapter);
		input = rootView.findViewById(R.id.input);
		empty = rootView.findViewById(R.id.empty);

		input.addTextChangedListener(new SearchTextWatcher());
		input.setSelection(input.getText().length());
		return rootView;
	}


	public void loadData(String txt)
	{
		// Each call starts a new AsyncTask, one per keystroke.
		new DataLoader(dictionaryDB, adapter).execute(txt);
	}
	
	public class DataLoader extends AsyncTask<String, Void, List<medi_Bean>>
	{
		private medi_WordListAdapter adapter;
		private medi_DictionaryDB dictionaryDB;
		
		public DataLoader(medi_DictionaryDB dictionaryDB, medi_WordListAdapter adapter)
		{
			this.dictionaryDB = dictionaryDB;
			this.adapter = adapter;
		}

		@Override
		public List<medi_Bean> doInBackground(String... args) 
		{
			return dictionaryDB.getWord(args[0]);
		}
	
		@Override
		public void onPostExecute(List<medi_Bean> words)
		{
			adapter.updateEntries(words);
			if (words == null) return;
			// Replacing the static list keeps medi_Details in step with what the adapter shows.
			list = words;
			// The empty view shows only when a query returns no rows.
			if(list.size()>0)
				empty.setVisibility(View.GONE);
			else
				empty.setVisibility(View.VISIBLE);
		}
	}
	
	class SearchTextWatcher implements TextWatcher
	{
		@Override
		public void afterTextChanged(Editable s) {}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,int after) {}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,int count)
		{
			loadData(input.getText().toString());
		}
		
	}



	@Override
	public void onResume() {
		super.onResume();
		// Reruns the current query on each resume; with an empty input the prefix '%' lists every
		// word.
		loadData(input.getText().toString());
	}
}
