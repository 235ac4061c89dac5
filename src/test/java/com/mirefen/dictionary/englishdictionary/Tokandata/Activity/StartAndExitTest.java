/*
 * Follows the app's start and exit screens through their taps. launch() starts FirstActivity with
 * a launcher intent. next() checks which activity the current one started and returns its intent,
 * so the test can build that screen from it. The first test goes through the first-run permission
 * dialog, the more-apps grid, and Start to Home, then launches again. The second goes back from
 * Start through the more-apps screen to the thank-you screen.
 */
package com.mirefen.dictionary.englishdictionary.Tokandata.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.activity.HomeActivity;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartAndExitTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startPicassoProvider() {
        // Android creates the manifest's providers at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Uses the same MAIN plus LAUNCHER intent the home screen would send.
     */
    private FirstActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(FirstActivity.class, launcher).setup().get();
    }

    /**
     * Takes the next started intent off the shadow, so each call checks a different start.
     */
    private Intent next(android.app.Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void firstRunGrantsEachRowThenDoneThenStartLeadsToHome() {
        FirstActivity first = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Each row: the user allows the system prompt, and the row gets its check mark.
        int[][] rows = {{R.id.camerap, R.id.camara_check}, {R.id.storagep, R.id.check_storage},
                {R.id.microphone, R.id.microphone_check}};
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(View.INVISIBLE, dialog.findViewById(rows[i][1]).getVisibility());
            // Each permission is granted before its row is tapped, so the row's check sees it
            // already allowed and shows the mark.
            shadowOf(app).grantPermissions(permissions[i]);
            dialog.findViewById(rows[i][0]).performClick();
            assertEquals(View.VISIBLE, dialog.findViewById(rows[i][1]).getVisibility());
        }
        // Write storage has no row of its own but is granted before Done is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dialog.findViewById(R.id.permission_done_btn).performClick();
        assertFalse(dialog.isShowing());
        // FirstActivity stores "1" under firstStart in the "data" preferences once the dialog is
        // done.
        assertEquals("1", app.getSharedPreferences("data", Context.MODE_PRIVATE).getString("firstStart", null));

        // The more-apps grid lists the ad service's apps; a cell opens the app's store page.
        RecyclerView apps = first.findViewById(R.id.rvApplist);
        // Six apps are expected both here and on the back screen.
        assertEquals(6, apps.getAdapter().getItemCount());
        apps.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("market://details?id=com.example.wordpuzzle",
                shadowOf(first).getNextStartedActivity().getDataString());
        // With no store app on the device, the cell says so instead of crashing.
        shadowOf(app).checkActivities(true);
        apps.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("No app store found", ShadowToast.getTextOfLatestToast());
        shadowOf(app).checkActivities(false);

        first.findViewById(R.id.start).performClick();
        // Start finishes FirstActivity, and ivStart then finishes StartActivity, so neither stays
        // behind the next screen.
        StartActivity start = Robolectric.buildActivity(StartActivity.class, next(first, StartActivity.class)).setup().get();
        assertTrue(first.isFinishing());
        start.findViewById(R.id.ivStart).performClick();
        next(start, HomeActivity.class);
        assertTrue(start.isFinishing());

        // A later launch in the same process, all three rows granted: no dialog this time.
        ShadowDialog.reset();
        launch();
        // reset() cleared the dialogs recorded earlier, so a null here means this launch showed no
        // dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void exitGoesThroughMoreAppsToThankYou() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Back on Start does not close the app; it opens the more-apps screen first.
        start.onBackPressed();
        Back_Activity back = Robolectric.buildActivity(Back_Activity.class, next(start, Back_Activity.class)).setup().get();
        assertEquals(6, ((RecyclerView) back.findViewById(R.id.rvStart)).getAdapter().getItemCount());

        // A second back leads to the thank-you screen and finishes Back_Activity.
        back.onBackPressed();
        S_ThankYouActivity thanks = Robolectric.buildActivity(S_ThankYouActivity.class,
                next(back, S_ThankYouActivity.class)).setup().get();
        assertTrue(back.isFinishing());

        thanks.findViewById(R.id.ivRate).performClick();
        Intent rate = shadowOf(thanks).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens the store page of the app's own package.
        assertEquals("market://details?id=" + app.getPackageName(), rate.getDataString());
        // On a device with no store app, rate says so instead of crashing.
        shadowOf(app).checkActivities(true);
        thanks.findViewById(R.id.ivRate).performClick();
        assertEquals("No app store found", ShadowToast.getTextOfLatestToast());
        // Home goes back to StartActivity; Exit only finishes the thank-you screen.
        thanks.findViewById(R.id.ivHome).performClick();
        next(thanks, StartActivity.class);
        thanks.findViewById(R.id.ivExit).performClick();
        assertTrue(thanks.isFinishing());
    }
}
