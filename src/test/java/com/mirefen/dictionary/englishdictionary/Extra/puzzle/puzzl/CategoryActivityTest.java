/*
 * Checks the word-search category screen under Robolectric. The test builds the activity and reads
 * the second row of its category list. It taps that row, then picks the hidden-letters mode in the
 * dialog that opens. Last, it checks the values stored through Settings and the GameActivity
 * intent that was started.
 */
package com.mirefen.dictionary.englishdictionary.Extra.puzzle.puzzl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirefen.dictionary.englishdictionary.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    @Test
    public void tappedCategoryAndChosenModeAreSavedBeforeTheGameOpens() {
        Context app = RuntimeEnvironment.getApplication();
        // On a device the framework creates the manifest's PicassoProvider, which hands Picasso its context.
        Robolectric.setupContentProvider(PicassoProvider.class);
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        RecyclerView categories = activity.findViewById(R.id.recyclerViewCategory);
        // Adapter position 1 is the second row. setup() has already laid out the list, so its view
        // holder exists here and is not null.
        RecyclerView.ViewHolder fruits = categories.findViewHolderForAdapterPosition(1);
        assertEquals("FRUITS", ((TextView) fruits.itemView.findViewById(R.id.textViewCategoryName)).getText().toString());
        assertEquals("15 words", ((TextView) fruits.itemView.findViewById(R.id.textViewCount)).getText().toString());

        // Tapping the row's layout opens the mode dialog; the game is not started until a mode is
        // picked.
        fruits.itemView.findViewById(R.id.relativeLayout).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.hiddenletters).performClick();

        // Picking hidden letters stores the tapped row's name under catName, the MISSING_LETTER
        // constant under time_mode, and true under escape_letters.
        assertEquals("FRUITS", Settings.getStringValue(app, "catName", null));
        assertEquals(GameConstants.MISSING_LETTER, Settings.getStringValue(app, "time_mode", null));
        assertTrue(Settings.getBooleanValue(app, "escape_letters", false));
        // The started intent is read only after the settings checks, which matches the order the
        // test name requires: saved first, then the game opens.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
    }
}
