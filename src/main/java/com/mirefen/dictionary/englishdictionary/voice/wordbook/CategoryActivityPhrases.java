/*
 * Shows the phrases for the category stored in shared preferences as a searchable list. onCreate
 * reads the category through SharPrefManager, loads the matching DataModel rows with
 * DbManager.getByCharacters and binds them to the ListView through ListViewAdapterPhrase. One text
 * watcher passes each edit of the search field, lowercased, to the adapter's filter. A second
 * watcher shows a clear icon only while the field has text, and a touch listener empties the field
 * when that icon is tapped. init must run before any listener is attached, because it looks up the
 * search field they all use.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook;

import android.content.Context;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Adapter.ListViewAdapterPhrase;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Database.DataModel;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Database.DbManager;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Database.SharPrefManager;

import java.util.ArrayList;
import java.util.Locale;

public class CategoryActivityPhrases extends AppCompatActivity {
	/**
	 * Set to this activity before the preference and database helpers are built, since both take
	 * it as their context.
	 */
	Context mContext;
	private DbManager dbBackEnd;
	private ArrayAdapter<String> listAdapter;
  public   EditText filterText;
	String myChar,id;
	SharPrefManager prefManager;
	/**
	 * Starts empty and is replaced by the list from getByCharacters before the adapter is created.
	 */
	ArrayList<DataModel> arraylist = new ArrayList<DataModel>();

	/**
	 * Holds the loaded rows; the first text watcher calls its filter on every edit.
	 */
	ListViewAdapterPhrase adapterSearch;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listview);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
							 WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mContext = this;
		init();

		prefManager = new SharPrefManager(mContext);
		dbBackEnd = new DbManager(mContext);
		myChar = prefManager.getCatagory();

		// Loads only the rows that belong to the stored category string.
		arraylist = dbBackEnd.getByCharacters(myChar);
		adapterSearch = new ListViewAdapterPhrase(this, arraylist);
		ListView lv = findViewById(R.id.listViewSentence);
		// The empty view replaces the list whenever the adapter reports no rows, including when a
		// filter matches nothing.
		lv.setEmptyView(findViewById(R.id.empty));
		lv.setAdapter(adapterSearch);
		// Upper-cases the category for the title; a stored "a" becomes "A " followed by the
		// app_name_letter string.
		setTitle(myChar.toUpperCase() + " " + getString(R.string.app_name_letter));

		filterText.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
				// Filters in lower case using the device's default locale, so typing "Hello"
				// filters on "hello".
				adapterSearch.filter(filterText.getText().toString().toLowerCase(Locale.getDefault()));
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});

		// This runs after the filter watcher is attached, so the adapter is filtered with "". The
		// icon watcher is added later and does not see this change.
		filterText.setText("");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			clearIcon = ContextCompat.getDrawable(mContext, R.mipmap.clear_ioc);
		}
		else {
			clearIcon = getResources().getDrawable(R.mipmap.clear_ioc);
		}
		// setCompoundDrawables draws a drawable only within its bounds, so clearIcon needs bounds
		// before it is shown; the later calls shrink it to 50x50 and then 40x40.
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
		// The field starts with no icon, because it is empty at this point.
		filterText.setCompoundDrawables(null, null, null, null);

		clearIcon.setBounds(0, 0, 50, 50);

		// Tapping the clear icon at the right edge empties the search field
		filterText.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Index 2 of getCompoundDrawables is the right-hand drawable; with no icon shown,
				// the touch is left to the field.
				if (filterText.getCompoundDrawables()[2] == null) {
					return false;
				}
				// Only the finger-up event can clear the field, so a press followed by a drag does
				// not clear it on the way down.
				if (event.getAction() != MotionEvent.ACTION_UP) {
					return false;
				}
				// The hit area is the drawn bounds: with width 600, right padding 20 and the
				// 40px bounds, a release at x > 540 clears the field.
				if (event.getX() > filterText.getWidth() - filterText.getPaddingRight() - clearIcon.getBounds().width()) {
					filterText.setText("");
					filterText.setCompoundDrawables(null, null, null, null);
				}
				// Returning false lets the EditText handle the touch as well, so it still takes
				// focus and places the cursor.
				return false;
			}
		});

		filterText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Empty text removes the icon and any other text shows it. After typing "a",
				// clearIcon appears at the right edge.
				filterText.setCompoundDrawables(null, null, filterText.getText().toString().equals("") ? null : clearIcon, null);
				clearIcon.setBounds(0, 0, 40, 40);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});


	}





	/**
	 * Must run before the listeners in onCreate, because it assigns filterText.
	 */
	private void init() {
		filterText = findViewById(R.id.editText);
	}



    /**
     * Shared by onCreate, the touch listener and the icon watcher. Its bounds also set the width
     * of the area that clears the field.
     */
    public Drawable clearIcon;

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

	/**
	 * Takes a String, so the call in onCreate binds to this overload and sets the support action
	 * bar title rather than the activity title.
	 */
	private void setTitle(String title) {
		getSupportActionBar().setTitle(title);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
