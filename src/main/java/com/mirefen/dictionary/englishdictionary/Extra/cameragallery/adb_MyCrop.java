/*
 * The camera or gallery is started only when savedInstanceState is null, so recreating the screen
 * does not open a second picker. onActivityResult decodes the picture, turns camera shots upright
 * from their EXIF tag and puts the result into adb_CropView. The crop button runs ReadText.
 * ReadText writes the cropped bitmap to the cache as a PNG and passes that file to
 * TextRecognizer.recognize off the main thread. Back on the main thread it either starts
 * adb_TranslatePage or shows a toast, and it closes the screen in both cases.
 */
package com.mirefen.dictionary.englishdictionary.Extra.cameragallery;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import com.mirefen.dictionary.englishdictionary.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import standin.textrecognition.TextRecognizer;

/**
 * Gets a picture from the camera (extra "camera" true) or the gallery (false), lets the user crop
 * it to the part with text, reads that text and opens adb_TranslatePage with it ("which" 3). A
 * cancelled pick, a picture that can't be opened or no text read says so and closes the screen.
 */
public class adb_MyCrop extends AppCompatActivity {
    /**
     * These request codes tell the two results apart in onActivityResult.
     */
    public static final int CAMERA = 21, GALLERY = 22;
    adb_CropView cropview;
    Button btncrop, btncancel;
    File cameraFile;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adb_mycrop);
        cropview = findViewById(R.id.cropview);
        btncrop = findViewById(R.id.btncrop);
        btncancel = findViewById(R.id.btncancel);
        // The camera writes the picture here, shared with it through the FileProvider.
        cameraFile = new File(new File(getCacheDir(), "camera"), "picture.jpg");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Reading text...");
        progressDialog.setCancelable(false);
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btncrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap crops with the frame as it is at that moment.
                new ReadText().execute(cropview.getCroppedBitmap());
            }
        });
        if (savedInstanceState == null) {
            if (getIntent().getBooleanExtra("camera", false)) {
                // The folder must exist before the camera app can write the file into it.
                cameraFile.getParentFile().mkdirs();
                // FileProvider throws IllegalArgumentException unless this authority names a
                // provider whose paths cover the cache "camera" folder.
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // These flags give the camera app temporary access to write the picture through
                // the uri.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(intent, CAMERA);
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, GALLERY);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are left alone.
        if (requestCode != CAMERA && requestCode != GALLERY) {
            return;
        }
        if (resultCode != RESULT_OK) {
            // Backing out of the camera or the gallery gives RESULT_CANCELED, which ends the
            // screen here.
            adb_MyUtils.Toast(this, requestCode == CAMERA ? "No picture taken" : "No picture chosen");
            finish();
            return;
        }
        Bitmap bitmap = null;
        try {
            if (requestCode == CAMERA) {
                // Because EXTRA_OUTPUT was given, the camera result is read from cameraFile and
                // data is not used.
                InputStream in = new FileInputStream(cameraFile);
                bitmap = uprightCameraPicture(BitmapFactory.decodeStream(in));
                in.close();
            } else if (data != null && data.getData() != null) {
                InputStream in = getContentResolver().openInputStream(data.getData());
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            }
        } catch (IOException e) {
            // A failed open leaves bitmap null, and the null check below reports it.
            Log.e("AAA", "Picture : " + e);
        }
        // decodeStream returns null for data it cannot decode as an image, so an unreadable file
        // also ends here.
        if (bitmap == null) {
            adb_MyUtils.Toast(this, "Could not open the picture");
            finish();
            return;
        }
        cropview.setImageBitmap(bitmap);
        // The crop button is enabled here, once the view has a bitmap to crop.
        btncrop.setEnabled(true);
    }

    /** Cameras often store the picture sideways with an orientation tag; turn it upright. */
    Bitmap uprightCameraPicture(Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            return null;
        }
        // When the file has no orientation tag, ORIENTATION_NORMAL is used, and the picture is
        // returned unchanged.
        int orientation = new ExifInterface(cameraFile.getPath())
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        // Only the three plain rotations are mapped. Mirrored orientations give 0 and are left as
        // they are. ROTATE_90 turns a 4000x3000 shot into a 3000x4000 bitmap.
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity's window.
        progressDialog.dismiss();
    }

    /** Reads the text of the cropped picture in the background, then opens the translator. */
    class ReadText extends AsyncTask<Bitmap, Void, String> {
        @Override
        protected void onPreExecute() {
            progressDialog.show();
        }

        @Override
        protected String doInBackground(Bitmap... bitmaps) {
            // The fixed name means each read overwrites the previous crop.
            File file = new File(getCacheDir(), "crop.png");
            try {
                FileOutputStream out = new FileOutputStream(file);
                // PNG is lossless, and Android ignores the quality value for it.
                bitmaps[0].compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                return TextRecognizer.recognize(file);
            } catch (IOException e) {
                Log.e("AAA", "Read text : " + e);
                // A write failure gives an empty string, which onPostExecute reports as no text
                // found.
                return "";
            }
        }

        @Override
        protected void onPostExecute(String text) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // An empty result only shows a toast, and the translator is not opened.
            if (text.length() == 0) {
                adb_MyUtils.Toast(adb_MyCrop.this, "No text found");
            } else {
                Intent intent = new Intent(adb_MyCrop.this, adb_TranslatePage.class);
                intent.putExtra("which", 3);
                intent.putExtra("text", text);
                startActivity(intent);
            }
            // The screen closes after either branch, so it is not left under the translator or
            // behind the toast.
            finish();
        }
    }
}
