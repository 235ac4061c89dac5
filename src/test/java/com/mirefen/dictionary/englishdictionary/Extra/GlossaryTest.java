/*
 * Drives each subject glossary's home and details screens under Robolectric. The tests type into
 * the search box, read the rows the list adapter builds and tap a row to open its entry. AsyncTask
 * searches go to a paused executor, so idle() and type() decide when background work and the main
 * looper run. One test serves an in-memory task table through TaskProvider and checks that
 * installing a package credits today's row for this app's package. Another feeds each helper's
 * parseSqlFile a script with comments and with statements spread over lines.
 */
package com.mirefen.dictionary.englishdictionary.Extra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mirefen.dictionary.englishdictionary.Extra.Busi.busi_Details;
import com.mirefen.dictionary.englishdictionary.Extra.Busi.busi_FileHelper;
import com.mirefen.dictionary.englishdictionary.Extra.Busi.busi_HomeActivity;
import com.mirefen.dictionary.englishdictionary.Extra.Finance.Fic_Details;
import com.mirefen.dictionary.englishdictionary.Extra.Finance.Fic_FileHelper;
import com.mirefen.dictionary.englishdictionary.Extra.Finance.Fic_HomeActivity;
import com.mirefen.dictionary.englishdictionary.Extra.Methe.methe_Details;
import com.mirefen.dictionary.englishdictionary.Extra.Methe.methe_FileHelper;
import com.mirefen.dictionary.englishdictionary.Extra.Methe.methe_HomeActivity;
import com.mirefen.dictionary.englishdictionary.Extra.account.acc_FileHelper;
import com.mirefen.dictionary.englishdictionary.Extra.account.acc_Details;
import com.mirefen.dictionary.englishdictionary.Extra.account.acc_HomeActivity;
import com.mirefen.dictionary.englishdictionary.Extra.anatomy.anato_Details;
import com.mirefen.dictionary.englishdictionary.Extra.anatomy.anato_FileHelper;
import com.mirefen.dictionary.englishdictionary.Extra.anatomy.anato_HomeActivity;
import com.mirefen.dictionary.englishdictionary.Extra.chemistry.chem_Details;
import com.mirefen.dictionary.englishdictionary.Extra.chemistry.chem_FileHelper;
import com.mirefen.dictionary.englishdictionary.Extra.chemistry.chem_HomeActivity;
import com.mirefen.dictionary.englishdictionary.Extra.chemistry.chem_HomeFragment;
import com.mirefen.dictionary.englishdictionary.Extra.medical.medi_Details;
import com.mirefen.dictionary.englishdictionary.Extra.medical.medi_FileHelper;
import com.mirefen.dictionary.englishdictionary.Extra.medical.medi_HomeActivity;
import com.mirefen.dictionary.englishdictionary.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.BufferedReader;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The subject glossaries (Extra/chemistry and its six copies): search as you type, open an entry. */
@RunWith(RobolectricTestRunner.class)
public class GlossaryTest {
    /** Runs the AsyncTask searches when the test says so. */
    private final PausedExecutorService background = new PausedExecutorService();

    /**
     * With the executor replaced before every test, searches run only when idle() calls runAll(),
     * so each list assertion follows from the typing step just before it.
     */
    @Before
    public void runSearchesOnTestExecutor() {
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    @Test
    public void chemistrySearchShowsMatchesAndTapOpensDefinition() {
        Activity home = Robolectric.buildActivity(chem_HomeActivity.class).setup().get();
        // The four matches must come back in exactly this order, and a non-empty result hides the
        // empty view.
        type(home, "alk");
        assertEquals("[Alkali, Alkane, Alkene, Alkyne]", terms(home).toString());
        assertEquals(View.GONE, home.findViewById(R.id.empty).getVisibility());

        // tap() checks that the click started chem_Details and then builds it from that intent, so
        // the title and definition come from the tapped row.
        Activity details = tap(home, "Alkene", chem_Details.class);
        assertEquals("Alkene", text(details, R.id.title));
        assertEquals("An unsaturated hydrocarbon with at least one carbon-carbon double bond, "
                + "general formula CnH2n, e.g. ethene.", text(details, R.id.english));
    }

    @Test
    public void accountsSearchAndEntry() {
        Activity home = Robolectric.buildActivity(acc_HomeActivity.class).setup().get();
        // The header title is checked before any search, so it must already be set when setup()
        // returns.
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
        // No term starts with "zz", so the list is empty and the empty view must show.
        type(home, "zz");
        assertEquals(0, terms(home).size());
        assertEquals(View.VISIBLE, home.findViewById(R.id.empty).getVisibility());

        // An empty query does not filter: all 12 terms of this glossary come back and the empty
        // view hides again.
        type(home, "");
        assertEquals(12, terms(home).size());
        assertEquals(View.GONE, home.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void outdatedDatabaseOnDiskIsReplacedByTheAsset() {
        // Before the activity starts, a database file is created under the name the medical
        // glossary uses, with an older version and a row the asset does not hold.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("dictionary_medi"), null);
        old.execSQL("CREATE TABLE words (_id INTEGER PRIMARY KEY, en_word TEXT, definition TEXT, status TEXT)");
        old.execSQL("INSERT INTO words VALUES (1, 'Antiquated', 'stale row', '')");
        old.setVersion(1);
        old.close();

        // Had the stale file survived, "Antiquated" would also match "anti"; the exact two-item
        // result shows that the asset copy replaced it.
        Activity home = Robolectric.buildActivity(medi_HomeActivity.class).setup().get();
        type(home, "anti");
        assertEquals("[Antibiotic, Antibody]", terms(home).toString());
    }

    @Test
    public void entryOpenedWithoutResultsShowsTheLastEntrySeen() {
        Activity home = Robolectric.buildActivity(chem_HomeActivity.class).setup().get();
        type(home, "cat");
        tap(home, "Cation", chem_Details.class);

        // The static list kept by the home fragment is emptied, so a details screen built with no
        // intent has neither extras nor rows to read. The test expects it to fall back to the
        // entry last opened, Cation.
        chem_HomeFragment.list = new ArrayList<>();
        Activity details = Robolectric.buildActivity(chem_Details.class).setup().get();
        assertEquals("Cation", text(details, R.id.title));
        assertEquals(true, text(details, R.id.english).startsWith("A positively charged ion"));
    }

    @Test
    public void anInstallIsCreditedToTodaysTaskForThisApp() {
        // Registers TaskProvider under the authority the screens query; its onCreate builds the
        // in-memory task table.
        Robolectric.setupContentProvider(TaskProvider.class, "com.wewin.makewallet");
        // Home and details screen pairs of the seven glossaries; each pair is checked against a
        // freshly reset table.
        Class<?>[][] screens = {
                {busi_HomeActivity.class, busi_Details.class}, {Fic_HomeActivity.class, Fic_Details.class},
                {methe_HomeActivity.class, methe_Details.class}, {acc_HomeActivity.class, acc_Details.class},
                {anato_HomeActivity.class, anato_Details.class}, {chem_HomeActivity.class, chem_Details.class},
                {medi_HomeActivity.class, medi_Details.class}};
        for (Class<?>[] pair : screens) {
            // Today's date in the same yyyy-MM-dd form as task_date, so only row 3 matches both
            // this package and today.
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            String self = RuntimeEnvironment.getApplication().getPackageName();
            // The table is cleared through the static database directly, because
            // TaskProvider.delete does nothing.
            TaskProvider.db.delete("task", null, null);
            // Three rows: another app's task today, this app's task on an old date, and this app's
            // task today with remain_download 1. Only row 3 may change.
            addTask("1", "com.other.app", today, "0");
            addTask("2", self, "2020-01-01", "0");
            addTask("3", self, today, "1");
            // Expected remain_download of row 3, raised by one per credited install. For example,
            // chemistry goes 1, then 2 after home, then 3 after details, while anatomy's home adds
            // nothing and it ends at 2.
            int credited = 1;

            ActivityController<?> home = Robolectric.buildActivity((Class<Activity>) pair[0]).setup();
            // Lets background and main-looper work started by setup() finish before any package is
            // installed.
            idle();
            // The anatomy home screen is not expected to credit installs, so only its details
            // screen is checked.
            if (pair[0] != anato_HomeActivity.class) {
                // Each install uses a package named after the screen, so every call adds a new
                // installed package.
                install(pair[0].getSimpleName());
                // The pause and resume after the install are expected to credit it: rows 1 and 2
                // stay 0 and row 3 rises by one.
                home.pause().resume();
                credited++;
                // The screen name is the failure message, so a failing pair names itself.
                assertEquals(pair[0].getSimpleName(), "[0, 0, " + credited + "]", remainDownloads().toString());
            }

            // First resume with no saved baseline: the count then becomes the baseline.
            RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE)
                    .edit().remove("install_app").commit();
            // setup() resumes the details screen once with no saved baseline. The current package
            // count, including the home install, becomes its baseline, so only the next install
            // counts.
            ActivityController<?> details = Robolectric.buildActivity((Class<Activity>) pair[1]).setup();
            install(pair[1].getSimpleName());
            details.pause().resume();
            // One more credit than the home screen left.
            assertEquals(pair[1].getSimpleName(), "[0, 0, " + (credited + 1) + "]", remainDownloads().toString());
            // Both screens are destroyed so the next pair starts with new activities and a reset
            // table.
            details.pause().stop().destroy();
            home.pause().stop().destroy();
        }
    }

    @Test
    public void sqlStatementsWrittenOverSeveralLinesStayWhole() throws Exception {
        // Holds a block comment, a line comment and two statements each split over two lines;
        // correct parsing yields exactly the CREATE and the INSERT.
        String script = "/* words */\nCREATE TABLE\nwords (en_word TEXT);\n-- one row\nINSERT INTO words\nVALUES ('a');\n";
        List<String[]> parsed = new ArrayList<>();
        // Each helper gets its own reader because reading the script consumes it.
        parsed.add(busi_FileHelper.parseSqlFile(new BufferedReader(new StringReader(script))));
        parsed.add(Fic_FileHelper.parseSqlFile(new BufferedReader(new StringReader(script))));
        parsed.add(methe_FileHelper.parseSqlFile(new BufferedReader(new StringReader(script))));
        parsed.add(acc_FileHelper.parseSqlFile(new BufferedReader(new StringReader(script))));
        parsed.add(anato_FileHelper.parseSqlFile(new BufferedReader(new StringReader(script))));
        parsed.add(chem_FileHelper.parseSqlFile(new BufferedReader(new StringReader(script))));
        parsed.add(medi_FileHelper.parseSqlFile(new BufferedReader(new StringReader(script))));
        for (String[] statements : parsed) {
            // Each helper gets a fresh in-memory database, so every CREATE TABLE runs against an
            // empty schema.
            SQLiteDatabase db = SQLiteDatabase.create(null);
            for (String statement : statements) {
                db.execSQL(statement);
            }
            // One row shows both statements ran whole; a statement cut at a line break, such as a
            // bare CREATE TABLE, would throw in execSQL.
            assertEquals(1, android.database.DatabaseUtils.queryNumEntries(db, "words"));
            db.close();
        }
    }

    /** The task table that another app serves; kept in memory for the test. */
    public static class TaskProvider extends ContentProvider {
        /**
         * Static so the test helpers seed and read the same table that provider queries see;
         * onCreate replaces it.
         */
        static SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // Every column is TEXT, so counts such as remain_download are stored and compared as
            // strings.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE task (id TEXT, task_name TEXT, package_name TEXT, task_date TEXT, "
                    + "total_click TEXT, total_impressions TEXT, total_download TEXT, task_amount TEXT, "
                    + "remain_click TEXT, remain_impressions TEXT, remain_download TEXT, is_full TEXT, "
                    + "is_banner_click TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The URI is ignored, so every query reads the task table.
            return db.query("task", columns, selection, args, null, null, order);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates are the only way the credited row changes through the provider; the URI is
            // ignored here too.
            return db.update("task", values, selection, args);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserts and deletes through the provider do nothing; the test writes rows through db
            // directly.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    /**
     * Inserts one task row with zero click and impression counters and total_download 5.
     * task_name, task_amount, is_full and the other unset columns stay null.
     */
    private static void addTask(String id, String packageName, String date, String remainDownload) {
        ContentValues row = new ContentValues();
        for (String column : new String[]{"total_click", "total_impressions", "remain_click", "remain_impressions"}) {
            row.put(column, "0");
        }
        row.put("id", id);
        row.put("package_name", packageName);
        row.put("task_date", date);
        row.put("total_download", "5");
        row.put("remain_download", remainDownload);
        TaskProvider.db.insert("task", null, row);
    }

    /**
     * Lists remain_download of every row by id. The ids are the single characters 1 to 3, so text
     * order matches insert order.
     */
    private static List<String> remainDownloads() {
        List<String> values = new ArrayList<>();
        Cursor cursor = TaskProvider.db.rawQuery("SELECT remain_download FROM task ORDER BY id", null);
        while (cursor.moveToNext()) {
            values.add(cursor.getString(0));
        }
        cursor.close();
        return values;
    }

    private static void install(String name) {
        PackageInfo app = new PackageInfo();
        // For example, chem_Details becomes com.example.installed.chem_details, which is distinct
        // from the app's own package.
        app.packageName = "com.example.installed." + name.toLowerCase();
        app.applicationInfo = new android.content.pm.ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        // Registers the package with Robolectric's package manager, so code that lists installed
        // packages sees one more.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }

    private void idle() {
        // Three passes of background work followed by main-looper work, so results that hop
        // between the two a few times still land before the caller asserts.
        for (int i = 0; i < 3; i++) {
            background.runAll();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void type(Activity home, String text) {
        // Settles pending work first, so a search started earlier cannot publish after the new
        // text's result.
        idle();
        ((EditText) home.findViewById(R.id.input)).setText(text);
        // Runs the search set off by the text change and publishes its rows.
        idle();
    }

    private static List<String> terms(Activity home) {
        ListView list = home.findViewById(R.id.list_item);
        List<String> terms = new ArrayList<>();
        // Each row is built from the adapter by position, so every match is read, not only rows
        // the ListView has laid out.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            terms.add(((TextView) row.findViewById(R.id.english)).getText().toString());
        }
        return terms;
    }

    private static Activity tap(Activity home, String term, Class<? extends Activity> detailsClass) {
        ListView list = home.findViewById(R.id.list_item);
        // The term must be in the current results; its position picks the row whose card is
        // clicked.
        int i = terms(home).indexOf(term);
        // The click goes to the card of a freshly built row, so it relies on the adapter's getView
        // attaching the click listener.
        list.getAdapter().getView(i, null, list).findViewById(R.id.cardview).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // The target is checked before it is built, so a tap that opened the wrong screen fails
        // here.
        assertEquals(detailsClass.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(detailsClass, next).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
