/*
 * Shows idioms one per page in a full-screen ViewPager, starting at the idiom whose id came in the
 * intent. The menu marks or unmarks the current page's idiom as a favourite. onCreate binds the
 * pager first, then attaches the page listener, and only then loads data, because getData sets the
 * adapter on viewPager. The page classes are static, so they read the idiom list and page count
 * from static fields that getData fills.
 */
package com.mirefen.dictionary.englishdictionary.Extra.idioms;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mirefen.dictionary.englishdictionary.R;

import java.util.ArrayList;

public class DetailActivity extends AppCompatActivity {
    String name;
    ViewPager viewPager;
    private Menu menu = null;
    ImageFragmentPagerAdapter imageFragmentPagerAdapter;
    /**
     * Shared with the static page classes. Each getData clears and refills it, so a new
     * DetailActivity replaces the data behind any existing pages.
     */
    static ArrayList<idiom> arrayList = new ArrayList<idiom>();
    static int NUM_ITEMS = 0;
    /**
     * Index of the page on screen, updated by setValues on each page change and used by the
     * favourite menu item.
     */
    int position = 0;
    int stt = 5, temp = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.idio_activity_detail);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getConTrol();
        getEvent();
        getData();
    }

    private void getData() {
        arrayList.clear();
        NUM_ITEMS = 0;
        String id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        restoreActionBar(name);
        // The intent must carry a "list" extra holding an ArrayList of idiom, besides "id" and
        // "name"; with no extras at all, getExtras returns null and this line throws.
        ArrayList<idiom> list = (ArrayList<idiom>) getIntent().getExtras().getSerializable("list");
        int item = 0;
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                arrayList.add(list.get(i));
                NUM_ITEMS++;
                // If several idioms share the id, the last match wins; with no match the pager
                // opens at 0. Example: ids a, b, c and id "b" give item 1.
                if (list.get(i).get_id().equals(id)) {
                    item = i;
                }
            }
        }
        // The adapter is created only after the static list and NUM_ITEMS are filled, since its
        // count and pages read them.
        imageFragmentPagerAdapter = new ImageFragmentPagerAdapter(
                getSupportFragmentManager());
        viewPager.setAdapter(imageFragmentPagerAdapter);
        viewPager.setCurrentItem(item);
    }
    public void restoreActionBar(String name) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(name);
    }

    private void getEvent() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                setValues();
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setValues() {
        try {
            position = viewPager.getCurrentItem();
        } catch (Exception e) {
        }
    }

    private void getConTrol() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = findViewById(R.id.pager);
        // The cast assumes the pager's layout params are MarginLayoutParams and throws otherwise.
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) viewPager.getLayoutParams();
        marginParams.bottomMargin = 0;
        viewPager.setLayoutParams(marginParams);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        getMenuInflater().inflate(R.menu.detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The home arrow goes through onBackPressed, so it returns the same RESULT_OK as the
            // back key.
            onBackPressed();
        } else if (id == R.id.favourite) {
            // A non-empty note marks the idiom on this page as a favourite; an empty one clears it.
            String key = arrayList.get(position).get_id();
            // marked is true when the idiom is not yet a favourite, so successive taps alternate
            // between writing "1" and "".
            boolean marked = Funtions.getDataNote(this, key).isEmpty();
            Funtions.setDataNote(this, key, marked ? "1" : "");
            Toast.makeText(this, marked ? R.string.idio_favourite_added
                    : R.string.idio_favourite_removed, Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent detail = new Intent();

        // The result intent carries no extras; the caller learns only that the screen closed with
        // RESULT_OK.
        setResult(RESULT_OK, detail);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * One page showing one idiom's name, a position counter, its description and its example,
     * taken from the static arrayList at the position in its arguments.
     */
    public static class SwipeFragment extends Fragment {

        static SwipeFragment newInstance(int position) {
            SwipeFragment f = new SwipeFragment();
            Bundle args = new Bundle();
            // The position goes in the arguments bundle, so a fragment recreated by the
            // FragmentManager still knows which idiom to show.
            args.putInt("position", position);
            f.setArguments(args);
            return f;
        }

        @Override
        public View onCreateView(LayoutInflater inflater,
                                 ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.idio_item_page, container, false);

            TextView tvTieuDe, tvTong, tvMota, tvVidu;
            tvTieuDe = rootView.findViewById(R.id.tvTieuDe);
            tvTong = rootView.findViewById(R.id.tvTong);
            tvMota = rootView.findViewById(R.id.tvMota);
            tvVidu = rootView.findViewById(R.id.tvVidu);
            try {
                // Any exception, such as a position past the end of the static list, is dropped
                // and leaves the texts as laid out.
                int pos = getArguments().getInt("position");

                tvTieuDe.setText(arrayList.get(pos).getIdiom_name());
                // pos + 1 is added as numbers before the string join, so pos 0 of 12 idioms shows
                // "1/12".
                tvTong.setText(pos + 1 + "/" + arrayList.size());
                tvMota.setText(arrayList.get(pos).getDescription());
                tvVidu.setText(arrayList.get(pos).getExample());

            } catch (Exception e) {
            }
            return rootView;
        }
    }

    public static class ImageFragmentPagerAdapter extends FragmentPagerAdapter {

        public ImageFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        @Override
        public Fragment getItem(int position) {
            new SwipeFragment();
            return SwipeFragment.newInstance(position);
        }
    }

}
