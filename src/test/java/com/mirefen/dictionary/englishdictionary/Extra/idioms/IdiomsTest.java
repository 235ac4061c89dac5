/*
 * Walks the idioms screens: the category grid with its counts, a category's list of idioms, the
 * swipeable detail pager, favourites and search. Helpers build grid rows straight from the adapter
 * and tap them. Each tap returns the intent it started, so the next screen can be built from that
 * intent. settle() runs work held by background loopers and then the main looper. Favourite marks
 * outlive the screens that set them, so the favourites test checks freshly built screens after
 * each round of marking.
 */
package com.mirefen.dictionary.englishdictionary.Extra.idioms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mirefen.dictionary.englishdictionary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IdiomsTest {

    /** Runs the adapters' filter threads, then the main looper that publishes their results. */
    private static void settle() {
        // Background loopers go first, so the results they post reach the main looper before it is
        // drained.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper()) shadowOf(looper).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String rowText(GridView grid, int position, int viewId) {
        View row = grid.getAdapter().getView(position, null, grid);
        return ((TextView) row.findViewById(viewId)).getText().toString();
    }

    private static Intent tap(android.app.Activity activity, int position) {
        GridView grid = activity.findViewById(R.id.gvList);
        // Row id 0 is passed for every position, so the screens are expected to go by position.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static DetailTopicsActivity openTopics(String id, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailTopicsActivity.class)
                .putExtra("id", id).putExtra("name", name);
        return Robolectric.buildActivity(DetailTopicsActivity.class, intent).setup().get();
    }

    @Test
    public void categoriesAreListedWithCountsAndATapOpensTheCategory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.gvList);
        // Six rows with Favourites first; each name carries its count after two spaces.
        assertEquals(6, grid.getAdapter().getCount());
        assertEquals("Favourites  (0)", rowText(grid, 0, R.id.tvName));
        assertEquals("Animals  (5)", rowText(grid, 1, R.id.tvName));
        assertEquals("2", rowText(grid, 1, R.id.tvNum));

        Intent next = tap(main, 2);
        assertEquals(DetailTopicsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));
        assertEquals("Body", next.getStringExtra("name"));
        // Opening a category is expected to finish the grid screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void aCategoryListsItsIdiomsAndATapOpensTheDetail() {
        DetailTopicsActivity topics = openTopics("2", "Body");
        GridView grid = topics.findViewById(R.id.gvList);
        // The name extra becomes the action bar title.
        assertEquals("Body", topics.getSupportActionBar().getTitle());
        assertEquals(5, grid.getAdapter().getCount());
        assertEquals("Break a leg", rowText(grid, 0, R.id.tvTieuDe));
        assertTrue(rowText(grid, 0, R.id.tvMoTa).startsWith("Good luck"));

        Intent next = tap(topics, 2);
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        // The third Body idiom has id 8, and the category's whole list of 5 travels as a
        // Serializable extra.
        assertEquals("8", next.getStringExtra("id"));
        assertEquals(5, ((List<?>) next.getSerializableExtra("list")).size());
    }

    @Test
    public void theDetailPagerOpensOnTheTappedIdiom() {
        Intent next = tap(openTopics("4", "Weather"), 3);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, next).setup().get();
        // Lets the pager lay out and attach its page fragments before the current item and page
        // views are read.
        settle();
        assertEquals(3, detail.viewPager.getCurrentItem());
        assertEquals("Weather", detail.getSupportActionBar().getTitle());
        // FragmentPagerAdapter tags each page fragment as android:switcher:<pager id>:<position>,
        // so this finds page 3.
        Fragment page = detail.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":3");
        View view = page.getView();
        assertEquals("Every cloud has a silver lining",
                ((TextView) view.findViewById(R.id.tvTieuDe)).getText().toString());
        // The counter shows position plus one over the list size, so position 3 of 5 reads 4/5.
        assertEquals("4/5", ((TextView) view.findViewById(R.id.tvTong)).getText().toString());
        assertTrue(((TextView) view.findViewById(R.id.tvVidu)).getText().toString().contains("silver lining"));
    }

    /** Opens the category at grid position row from a fresh idioms screen, as Home opens it. */
    private static DetailTopicsActivity openCategory(int row) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Row 0 of the grid is Favourites and row 2 opens Body, per the first test.
        return Robolectric.buildActivity(DetailTopicsActivity.class, tap(main, row)).setup().get();
    }

    /** Opens the idiom at position in the category, taps the favourite item and goes back. */
    private static void toggleFavourite(DetailTopicsActivity topics, int position) {
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, tap(topics, position)).setup().get();
        settle();
        // The favourite item toggles: on an unmarked idiom it toasts Added, and on a marked one it
        // toasts Removed.
        shadowOf(detail).clickMenuItem(R.id.favourite);
        detail.onBackPressed();
        // Back from a category is expected to start the idioms grid again.
        topics.onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(topics).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anIdiomMarkedFromItsPageIsListedUnderFavouritesUntilUnmarked() {
        // Marks one idiom in Body and one in Weather, each from a freshly opened category.
        toggleFavourite(openCategory(2), 3);
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        toggleFavourite(openCategory(4), 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A fresh grid counts both marks.
        assertEquals("Favourites  (2)", rowText((GridView) main.findViewById(R.id.gvList), 0, R.id.tvName));
        DetailTopicsActivity favourites = openCategory(0);
        GridView grid = favourites.findViewById(R.id.gvList);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Pull someone's leg", rowText(grid, 0, R.id.tvTieuDe));
        // Favourites list the Body idiom before the Weather one.
        assertEquals("Raining cats and dogs", rowText(grid, 1, R.id.tvTieuDe));

        // Toggling from inside Favourites unmarks its first entry, which leaves only the Weather
        // idiom.
        toggleFavourite(favourites, 0);
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        grid = openCategory(0).findViewById(R.id.gvList);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("Raining cats and dogs", rowText(grid, 0, R.id.tvTieuDe));
    }

    @Test
    public void searchNarrowsTheListAndATapOpensTheFoundIdiom() {
        DetailTopicsActivity topics = openTopics("4", "Weather");
        GridView grid = topics.findViewById(R.id.gvList);
        // The search item shows an edit box as the action bar's custom view.
        shadowOf(topics).clickMenuItem(R.id.timKiem);
        EditText search = topics.getSupportActionBar().getCustomView().findViewById(R.id.edtTimKiem);

        search.setText("ice");
        // Filtering runs off the main thread, so settle() must run before the count is read.
        settle();
        assertEquals(1, grid.getAdapter().getCount());
        // Taps resolve against the filtered list, so position 0 now opens id 18.
        assertEquals("18", tap(topics, 0).getStringExtra("id"));

        search.setText("zebra");
        settle();
        assertEquals(0, grid.getAdapter().getCount());

        // Tapping the search item again is expected to close search and restore all 5 idioms.
        shadowOf(topics).clickMenuItem(R.id.timKiem);
        settle();
        assertEquals(5, grid.getAdapter().getCount());
    }
}
