/*
 * Shows idiom categories from TestAdapter in a grid backed by categoriesArrayList, with an
 * action-bar search toggle that filters the adapter. A tap shows an interstitial ad and, in its
 * callback, opens DetailTopicsActivity with the category's id and name, then finishes this screen.
 * Back opens HomeActivity and finishes instead of using the default handling.
 */
package com.mirefen.dictionary.englishdictionary.Extra.idioms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.activity.HomeActivity;
import com.pesonal.adsdk.AppManage;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    GridView gvList;
    EditText edtSeach;

    Adapter_categories adapter_categories;
    ArrayList<categories> categoriesArrayList = new ArrayList<>();
    private TextWatcher filterTextWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {

        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The query reaches the category filter upper-cased.
            adapter_categories.getFilter().filter(s.toString().toUpperCase());
        }
    };

    private boolean isSearchOpened = false;
    /**
     * Set on each tap; clickedPosition and temp are not read anywhere else in this class.
     */
    int clickedPosition = 0;
    int temp = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.idio_app_bar_main);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // getControl must run before getData, which adds to the list the adapter wraps and
        // notifies it; Event only installs the listener, so its place between the two does not
        // matter.
        getControl();
        Event();
        getData();
        // Loads the ad that a grid tap later shows.
        AppManage.getInstance(this).loadInterstitialAd(this, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);
    }

    private void Event() {
        gvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                clickedPosition = position;
                // position is final so the ad callback can read it; the item is looked up again
                // when the callback runs.
                AppManage.getInstance(MainActivity.this).showInterstitialAd(MainActivity.this, new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {
                        Intent intent = new Intent(MainActivity.this, DetailTopicsActivity.class);
                        // DetailTopicsActivity treats id "0" as the favorites list and any other
                        // id as a category.
                        intent.putExtra("id", ((categories) adapter_categories.getItem(position)).get_id());
                        intent.putExtra("name", ((categories) adapter_categories.getItem(position)).getName());
                        startActivity(intent);
                        // This screen is finished here, and DetailTopicsActivity's back handling
                        // starts a new MainActivity rather than returning to this instance.
                        finish();
                    }
                });
            }
        });
    }

    private void getData() {
        TestAdapter mAdapter;
        mAdapter = new TestAdapter(this);
        mAdapter.createDatabase();
        mAdapter.open();
        // Rows are copied into the existing list, so the adapter built over it in getControl shows
        // them after the notify.
        ArrayList<categories> rows = mAdapter.getListCategories();
        if (rows.size() > 0) {
            for (int i = 0; i < rows.size(); i++) {
                categoriesArrayList.add(rows.get(i));
            }
        }
        mAdapter.close();
        adapter_categories.notifyDataSetChanged();
    }

    private void getControl() {
        gvList = findViewById(R.id.gvList);
        adapter_categories = new Adapter_categories(this, categoriesArrayList);
        gvList.setAdapter(adapter_categories);
        // Sets the grid's bottom margin to 0 whatever the layout gives.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) gvList.getLayoutParams();
        int bottomMargin = 0;
        layoutParams.bottomMargin = bottomMargin;
        gvList.setLayoutParams(layoutParams);

    }

    public void onBackPressed() {
        // Replaces the default back behaviour with a fresh HomeActivity.
        Intent intent = new Intent(MainActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.topics, menu);

        return true;
    }


    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.timKiem:
                // The icon is set before handleMenuSearch flips the flag, so it shows what the
                // next tap does; clearing the box first runs the filter again with an empty query.
                if (isSearchOpened) {
                    item.setIcon(getResources().getDrawable(R.drawable.ic_search));
                    edtSeach.setText("");

                } else {
                    item.setIcon(getResources().getDrawable(R.drawable.ic_clear));

                }
                handleMenuSearch();
                return true;
        }
        return super.onOptionsItemSelected(item);


    }


    public void handleMenuSearch() {
        ActionBar action = getSupportActionBar(); //get the actionbar

        // Toggles between the plain title and the search box; edtSeach is looked up again from the
        // custom view each time search opens.
        if (isSearchOpened) { //test if the search is open

            action.setDisplayShowCustomEnabled(false); //disable a custom view inside the actionbar
            action.setDisplayShowTitleEnabled(true); //show the title in the action bar

            isSearchOpened = false;
            hideSoftKeyboard(this);


        } else { //open the search entry

            action.setDisplayShowCustomEnabled(true); //enable it to display a
            // custom view in the action bar.
            action.setCustomView(R.layout.idio_action_bar);//add the custom view
            action.setDisplayShowTitleEnabled(false); //hide the title

            edtSeach = action.getCustomView().findViewById(R.id.edtTimKiem); //the text edit
            edtSeach.addTextChangedListener(filterTextWatcher);

            edtSeach.requestFocus();

            //open the keyboard focused in the edtSearch
            isSearchOpened = true;
            InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            m.showSoftInput(edtSeach, InputMethodManager.SHOW_IMPLICIT);

        }
    }

    /**
     * Does nothing when the activity is null or no view has focus.
     */
    public void hideSoftKeyboard(Activity activity) {
        if (activity != null) {
            View view = activity.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
