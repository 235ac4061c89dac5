package com.mirefen.dictionary.englishdictionary.Extra.Methe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirefen.dictionary.englishdictionary.R;
import com.pesonal.adsdk.AppManage;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for methe_Bean words. It shows nothing until updateEntries supplies a list.
 */
public class methe_WordListAdapter extends BaseAdapter {

	public Activity context;
	public methe_DictionaryDB dictionaryDB;
	private List<methe_Bean> wordList = new ArrayList<methe_Bean>();
	private LayoutInflater mLayoutInflater;

	public methe_WordListAdapter(Activity context,
			methe_DictionaryDB dictionaryDB) {
		this.context = context;
		this.dictionaryDB = dictionaryDB;
		mLayoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return wordList.size();
	}

	@Override
	public Object getItem(int i) {
		return wordList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {

		// The interstitial load is requested on every bind, including each rebind while scrolling.
		AppManage.getInstance(context).loadInterstitialAd(context,
				AppManage.ADMOB_I1,
				AppManage.FACEBOOK_I1);

		methe_Bean word = wordList.get(position);

		// Recycled rows keep their inflated layout. Text and the click listener are reset below
		// for every position, so no old row's data survives.
		if (view == null) {
			view = mLayoutInflater.inflate(R.layout.fic_word, null);
		}

		TextView tmpTitle = view.findViewById(R.id.english);
		RelativeLayout cardLayout = view.findViewById(R.id.cardview);

		TextView tvBangla = view.findViewById(R.id.bangla);
		tvBangla.setTypeface(Typeface.createFromAsset(context.getAssets(),
				"Roboto-Light.ttf"));

		tmpTitle.setText(word.english);
		tvBangla.setText(word.bangla);

		cardLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The detail screen opens only from the ad callback. The position goes through the
				// static methe_HomeFragment.pos, which is set before startActivity so the new
				// screen can read it.
				AppManage.getInstance(context).showInterstitialAd(context,new AppManage.MyCallback() {

					@Override
					public void callbackCall() {
						Intent intent = new Intent(context,
								methe_Details.class);
						methe_HomeFragment.pos = position;
						context.startActivity(intent);
					}
				});
			}
		});

		return view;
	}

	/**
	 * A non-null list replaces the current reference without copying it. A null list keeps the
	 * current rows and shows a dialog whose only button ends the activity.
	 */
	public void updateEntries(List<methe_Bean> wordList) {
		if (wordList != null) {
			this.wordList = wordList;
			notifyDataSetChanged();
		} else {
			new AlertDialog.Builder(context)
					.setTitle("Sorry!")
					.setMessage(
							"Your phone doesn't support pre-built database")
					.setNeutralButton("Exit", new ExitDialogListener())
					.create().show();
		}
	}

	/**
	 * Finishes the host activity no matter which button fired.
	 */
	class ExitDialogListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			context.finish();
		}
	}
}
