/*
 * Lists the idioms of one category, or the favorites when the caller passes id "0", in a grid
 * backed by idiomArrayList. onCreate wires the views, loads rows from TestAdapter into that list,
 * then attaches the tap handler. A tap or star(position) opens DetailActivity with the idiom's id,
 * the category name and the whole list. The action bar's search item swaps the title for an edit
 * box whose text feeds the adapter's filter, and isSearchOpened tracks which of the two is
 * showing. Back shows an interstitial ad and, in its callback, returns to MainActivity.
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
import com.pesonal.adsdk.AppManage;

import java.util.ArrayList;

public class DetailTopicsActivity extends AppCompatActivity {
    GridView gvList;
    EditText edtSeach;
    String name;
    /**
     * Guard flag checked by the tap handler and by star(); both set it before starting
     * DetailActivity and clear it right after.
     */
    Boolean click = false;
    Adapter_idioms adapter_idioms;
    ArrayList<idiom> idiomArrayList = new ArrayList<>();
    private boolean isSearchOpened = false;
    /**
     * Position of the last grid tap, stored by the tap handler.
     */
    int clickedPosition = 0;
    /**
     * starCalls goes up once for each star() call that passes the click guard; temp_load is
     * neither read nor written in this class.
     */
    int starCalls = 0, temp_load = 0;

    /**
     * Passes each edit of the search box to the adapter's filter; only onTextChanged acts.
     */
    private TextWatcher filterTextWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {

        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The query is upper-cased before filtering, so "break" and "BREAK" reach the filter
            // as the same string.
            adapter_idioms.getFilter().filter(s.toString().toUpperCase());
        }
    };

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.idio_activity_detail_topics);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Order matters: getControl creates the adapter over idiomArrayList, getData fills that
        // list and notifies the adapter, and the listener set in Event reads name, which getData
        // sets.
        getControl();
        getData();
        Event();

        // Preloads the interstitial that onBackPressed shows later.
        AppManage.getInstance(this).loadInterstitialAd(this, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);
    }

    private void Event() {
        gvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (!click){
                    click=true;
                    clickedPosition = position;
                    Intent intent = new Intent(DetailTopicsActivity.this, DetailActivity.class);
                    // The id comes from the adapter's item at the tapped position, so after a
                    // search it matches the row the user sees, while the list extra is the full
                    // idiomArrayList as loaded.
                    intent.putExtra("id", ((idiom) adapter_idioms.getItem(position)).get_id());
                    intent.putExtra("name", name);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", idiomArrayList);
                    intent.putExtras(bundle);
                    // Request code 0; onActivityResult redraws the grid when DetailActivity ends
                    // with RESULT_OK.
                    startActivityForResult(intent, 0);
                    click=false;
                }
            }
        });

    }

    private void getControl() {
        // Shows the Up arrow, which onOptionsItemSelected handles as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        gvList = findViewById(R.id.gvList);
        adapter_idioms = new Adapter_idioms(this, idiomArrayList);
        gvList.setAdapter(adapter_idioms);

        // Sets the grid's bottom margin to 0 whatever the layout file gives; the cast needs the
        // grid's parent to supply margin layout params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) gvList.getLayoutParams();
        int bottomMargin = 0;
        layoutParams.bottomMargin = bottomMargin;
        gvList.setLayoutParams(layoutParams);

    }

    private void getData() {
        // Both extras come from the starting intent; id is compared with "0" below, so it must be
        // set.
        String id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        restoreActionBar(name);
        TestAdapter mAdapter;
        mAdapter = new TestAdapter(this);
        // createDatabase and open run before the queries, and close follows once the rows are
        // copied.
        mAdapter.createDatabase();
        mAdapter.open();

        // id "0" stands for the favorites list
        if (id.equals("0")) {
            ArrayList<idiom> rows = mAdapter.getListidiomFavorite(this);
            // Rows are appended to the list the adapter already holds, so the notify at the end
            // shows them; an empty result leaves the grid empty.
            if (rows.size() > 0) {
                for (int i = 0; i < rows.size(); i++) {
                    idiomArrayList.add(rows.get(i));
                }
            }
        } else {
            ArrayList<idiom> rows = mAdapter.getListidiom(id);
            if (rows.size() > 0) {
                for (int i = 0; i < rows.size(); i++) {
                    idiomArrayList.add(rows.get(i));
                }
            }
        }
        mAdapter.close();
        adapter_idioms.notifyDataSetChanged();
    }

    public void restoreActionBar(String title) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(title);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.topics, menu);

        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.timKiem:
                // The icon is chosen before handleMenuSearch flips isSearchOpened, so it shows
                // what the next tap will do: clear while the box is open, search while it is
                // closed.
                if (isSearchOpened) {
                    item.setIcon(getResources().getDrawable(R.drawable.ic_search));
                    // Clearing the text fires the watcher once more with an empty query before the
                    // box is hidden.
                    edtSeach.setText("");

                } else {
                    item.setIcon(getResources().getDrawable(R.drawable.ic_clear));

                }
                handleMenuSearch();
                return true;
        }
        return super.onOptionsItemSelected(item);


    }

    public void onBackPressed() {
        // The default back handling runs first, then the interstitial is shown; its callback opens
        // MainActivity and finishes this screen.
        super.onBackPressed();
        AppManage.getInstance(this).showInterstitialAd(this, new AppManage.MyCallback() {
            @Override
            public void callbackCall() {
                startActivity(new Intent(DetailTopicsActivity.this, MainActivity.class));
                finish();
            }
        });

    }




    public void handleMenuSearch() {
        ActionBar action = getSupportActionBar(); //get the actionbar

        // Closing restores the title and hides the keyboard; opening installs the custom view,
        // binds edtSeach to it and asks for the keyboard.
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

            // edtSeach is assigned only here, so it is null until search has been opened once;
            // onOptionsItemSelected touches it only when isSearchOpened is true.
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
     * Hides the keyboard from whichever view holds focus; does nothing for a null activity or when
     * no view is focused.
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

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK:
                // RESULT_OK only redraws the grid from the current list; nothing is reloaded from
                // the database.
                adapter_idioms.notifyDataSetChanged();
                break;
            case RESULT_CANCELED:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the same detail screen as a grid tap, and also counts its calls in starCalls.
     */
    public void star(final int position) {
        if (!click){
            click=true;
            starCalls++;
            Intent intent = new Intent(DetailTopicsActivity.this, DetailActivity.class);
            intent.putExtra("id", ((idiom) adapter_idioms.getItem(position)).get_id());
            intent.putExtra("name", name);
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", idiomArrayList);
            intent.putExtras(bundle);
            startActivityForResult(intent, 0);
            click=false;
        }

    }
}
