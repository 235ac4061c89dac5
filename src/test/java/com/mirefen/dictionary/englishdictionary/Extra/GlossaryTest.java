package com.mirefen.dictionary.englishdictionary.Extra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mirefen.dictionary.englishdictionary.Extra.Methe.methe_HomeActivity;
import com.mirefen.dictionary.englishdictionary.Extra.account.acc_Details;
import com.mirefen.dictionary.englishdictionary.Extra.account.acc_HomeActivity;
import com.mirefen.dictionary.englishdictionary.Extra.chemistry.chem_Details;
import com.mirefen.dictionary.englishdictionary.Extra.chemistry.chem_HomeActivity;
import com.mirefen.dictionary.englishdictionary.Extra.chemistry.chem_HomeFragment;
import com.mirefen.dictionary.englishdictionary.Extra.medical.medi_HomeActivity;
import com.mirefen.dictionary.englishdictionary.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/** The subject glossaries (Extra/chemistry and its six copies): search as you type, open an entry. */
@RunWith(RobolectricTestRunner.class)
public class GlossaryTest {
    /** Runs the AsyncTask searches when the test says so. */
    private final PausedExecutorService background = new PausedExecutorService();

    @Before
    public void runSearchesOnTestExecutor() {
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    @Test
    public void chemistrySearchShowsMatchesAndTapOpensDefinition() {
        Activity home = Robolectric.buildActivity(chem_HomeActivity.class).setup().get();
        type(home, "alk");
        assertEquals("[Alkali, Alkane, Alkene, Alkyne]", terms(home).toString());
        assertEquals(View.GONE, home.findViewById(R.id.empty).getVisibility());

        Activity details = tap(home, "Alkene", chem_Details.class);
        assertEquals("Alkene", text(details, R.id.title));
        assertEquals("An unsaturated hydrocarbon with at least one carbon-carbon double bond, "
                + "general formula CnH2n, e.g. ethene.", text(details, R.id.english));
    }

    @Test
    public void accountsSearchAndEntry() {
        Activity home = Robolectric.buildActivity(acc_HomeActivity.class).setup().get();
        assertEquals("Accounting Dictionary", text(home, R.id.title));
        type(home, "Acc");
        assertEquals("[Accounts payable, Accounts receivable, Accrual basis]", terms(home).toString());

        Activity details = tap(home, "Accrual basis", acc_Details.class);
        assertEquals("Accrual basis", text(details, R.id.title));
        assertEquals(true, text(details, R.id.english).startsWith("An accounting method"));
    }

    @Test
    public void prefixMatchingNothingShowsEmptyViewAndClearingListsAllAgain() {
        Activity home = Robolectric.buildActivity(methe_HomeActivity.class).setup().get();
        type(home, "zz");
        assertEquals(0, terms(home).size());
        assertEquals(View.VISIBLE, home.findViewById(R.id.empty).getVisibility());

        type(home, "");
        assertEquals(12, terms(home).size());
        assertEquals(View.GONE, home.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void outdatedDatabaseOnDiskIsReplacedByTheAsset() {
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("dictionary_medi"), null);
        old.execSQL("CREATE TABLE words (_id INTEGER PRIMARY KEY, en_word TEXT, definition TEXT, status TEXT)");
        old.execSQL("INSERT INTO words VALUES (1, 'Antiquated', 'stale row', '')");
        old.setVersion(1);
        old.close();

        Activity home = Robolectric.buildActivity(medi_HomeActivity.class).setup().get();
        type(home, "anti");
        assertEquals("[Antibiotic, Antibody]", terms(home).toString());
    }

    @Test
    public void entryOpenedWithoutResultsShowsTheLastEntrySeen() {
        Activity home = Robolectric.buildActivity(chem_HomeActivity.class).setup().get();
        type(home, "cat");
        tap(home, "Cation", chem_Details.class);

        chem_HomeFragment.list = new ArrayList<>();
        Activity details = Robolectric.buildActivity(chem_Details.class).setup().get();
        assertEquals("Cation", text(details, R.id.title));
        assertEquals(true, text(details, R.id.english).startsWith("A positively charged ion"));
    }

    private void idle() {
        for (int i = 0; i < 3; i++) {
            background.runAll();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void type(Activity home, String text) {
        idle();
        ((EditText) home.findViewById(R.id.input)).setText(text);
        idle();
    }

    private static List<String> terms(Activity home) {
        ListView list = home.findViewById(R.id.list_item);
        List<String> terms = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            terms.add(((TextView) row.findViewById(R.id.english)).getText().toString());
        }
        return terms;
    }

    private static Activity tap(Activity home, String term, Class<? extends Activity> detailsClass) {
        ListView list = home.findViewById(R.id.list_item);
        int i = terms(home).indexOf(term);
        list.getAdapter().getView(i, null, list).findViewById(R.id.cardview).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(detailsClass.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(detailsClass, next).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
