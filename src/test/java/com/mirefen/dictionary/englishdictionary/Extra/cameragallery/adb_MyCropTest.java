/*
 * Exercises the crop screen's gallery path end to end: pick a picture, drag the crop frame, crop,
 * and hand the recognized text to the translator page. It also covers a cancelled pick. drag()
 * sends one down, move and up gesture to the crop view. The crop test polls the main looper until
 * the screen starts its next activity.
 */
package com.mirefen.dictionary.englishdictionary.Extra.cameragallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.mirefen.dictionary.englishdictionary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Native graphics mode gives real bitmap drawing and PNG encoding, and the fixed screen qualifiers
 * make dp layout the same on every run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class adb_MyCropTest {

    adb_MyCrop openGallery() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), adb_MyCrop.class);
        // camera false selects the gallery source, which the tests expect to launch ACTION_PICK at
        // once.
        intent.putExtra("camera", false);
        return Robolectric.buildActivity(adb_MyCrop.class, intent).setup().get();
    }

    static void drag(adb_CropView view, float x, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // Down, move and up share the down time t, are 50 ms apart and keep the same x, so the
        // gesture is purely vertical.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, toY, 0));
    }

    @Test
    public void croppedPartOfAGalleryPictureOpensTheTranslator() throws Exception {
        // A picture of two printed lines; the crop keeps only the second.
        Bitmap picture = Bitmap.createBitmap(800, 300, Bitmap.Config.ARGB_8888);
        // On an 800 by 300 picture, baselines at y 100 and 240 put the second line wholly in the
        // lower half.
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(56);
        canvas.drawText("Hello my friend", 40, 100, paint);
        canvas.drawText("Good morning", 40, 240, paint);
        File file = File.createTempFile("text", ".png");
        FileOutputStream out = new FileOutputStream(file);
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        adb_MyCrop crop = openGallery();
        Intent pick = shadowOf(crop).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked file's URI comes back as the result data, the form a gallery pick returns.
        shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        adb_CropView view = crop.findViewById(R.id.cropview);
        // Drags the frame's top edge from the top down to its centre, cutting the frame to its
        // lower half, which here holds only the second line.
        drag(view, view.cropRect.centerX(), view.cropRect.top, view.cropRect.centerY());
        crop.findViewById(R.id.btncrop).performClick();
        Intent opened = null;
        // Cropping finishes off the main thread. This polls every 25 ms for up to 400 rounds,
        // about 10 seconds, until an activity is started.
        for (int i = 0; i < 400 && opened == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            opened = shadowOf(crop).getNextStartedActivity();
        }

        assertEquals(adb_TranslatePage.class.getName(), opened.getComponent().getClassName());
        // The crop screen is expected to pass which as 3 to the translator page.
        assertEquals(3, opened.getIntExtra("which", 0));
        assertEquals("Good morning", opened.getStringExtra("text"));
        adb_TranslatePage page = Robolectric.buildActivity(adb_TranslatePage.class, opened).setup().get();
        assertEquals("Good morning", ((TextView) page.findViewById(R.id.edtip)).getText().toString());
        assertTrue(crop.isFinishing());
    }

    @Test
    public void cancelledPickSaysSoAndCloses() {
        adb_MyCrop crop = openGallery();
        Intent pick = shadowOf(crop).getNextStartedActivity();
        // A cancelled pick returns no data intent.
        shadowOf(crop).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals("No picture chosen", ShadowToast.getTextOfLatestToast());
        assertTrue(crop.isFinishing());
        assertNull(shadowOf(crop).getNextStartedActivity());
    }
}
