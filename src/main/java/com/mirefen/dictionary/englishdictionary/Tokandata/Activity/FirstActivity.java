/*
 * Serves as the entry screen: it shows ads through AppManage, fills a three-column grid of apps,
 * and takes the user through runtime permissions before the start button leads on to
 * StartActivity. Grant state lives in the private SharedPreferences file "data" as string flags
 * that are either "1" or removed, and the shared editor field writes them from every permission
 * callback. onCreate must run bind before showMoreApps, then reads the flags to decide whether to
 * show the dialog built by permissions. Dexter drives each request, and the dialog's done button
 * either records firstStart and closes the dialog or ends the process.
 */
package com.mirefen.dictionary.englishdictionary.Tokandata.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.Tokandata.Adapter.AppList_Adapter_splash1;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.pesonal.adsdk.AppManage;
import com.pesonal.adsdk.MoreApp_Data;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class FirstActivity extends AppCompatActivity {
    /**
     * prefs and editor are set in onCreate before permissions() runs, and every listener inside
     * that dialog writes through this one editor.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    LinearLayout camerap, storagep, microphone;
    /**
     * Cache subfolder, file name and FileProvider authority, used only by saveThumbnailImage;
     * getUriForFile needs the authority to match a provider the app declares.
     */
    private final String imageCacheDir = "images";
    private final String imageFile = "image.png";
    private final String fileProviderAuthority = "com.fastmotion.mobilenumberloctor";
    Dialog permissionDialog;
    ImageView chekcamara, check_storage, microphone_check;
    /**
     * Holds the "firstStart" flag read in onCreate; null means the done button has not recorded a
     * full grant.
     */
    String firstStart;
    TextView permission_done_btn;
    ConstraintLayout cardv;
    public RecyclerView rvApplist;

    LinearLayout start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AppManage.getInstance(FirstActivity.this).loadInterstitialAd(this, AppManage.ADMOB_I1, "");
        AppManage.getInstance(this).showNativeSmall(findViewById(R.id.smallnative), AppManage.ADMOB_N1,"");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On Android N and later, asks for all three permissions again whenever any one is
            // missing; 10 is the request code a result callback would receive.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_SETTINGS) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CHANGE_CONFIGURATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECEIVE_BOOT_COMPLETED) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_SETTINGS, Manifest.permission.CHANGE_CONFIGURATION, Manifest.permission.RECEIVE_BOOT_COMPLETED}, 10);
            }
        }
                // bind must come first: it assigns rvApplist, which showMoreApps hands the adapter
                // to, so swapping the two calls would leave rvApplist null.
                bind();
                showMoreApps();

                // MODE_PRIVATE keeps the file readable only by this app; the single editor is
                // reused by all permission callbacks.
                prefs = getApplicationContext().getSharedPreferences("data", Context.MODE_PRIVATE);
                editor = prefs.edit();

                // Each flag is either "1" or absent, so getString returns null for anything not
                // yet granted or later cleared.
                firstStart = prefs.getString("firstStart", null);
                String storage = prefs.getString("storage", null);
                String record = prefs.getString("record", null);
                String camera = prefs.getString("camera", null);

                if ("1".equals(storage) && "1".equals(record) && "1".equals(camera)) {
                    // All three rows were granted before: the dialog is not built, so none shows.
                } else if (firstStart == null) {

                    // Reached only when at least one flag is not "1" and firstStart was never
                    // stored; for example storage and camera "1" with record and firstStart null
                    // shows the dialog, while the same row flags with firstStart "1" show nothing.
                    permissions();
                    permissionDialog.show();
                }

            }

            public void permissions() {

                // Each call builds a new Dialog and rebinds every view field to it, so those
                // fields always point at the latest dialog.
                permissionDialog = new Dialog(this);
                permissionDialog.setContentView(R.layout.dialog);

                permissionDialog.setTitle("Android Custom Dialog Box");
                // A transparent window background leaves only the layout's own drawing visible,
                // without the default dialog background.
                permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                cardv = permissionDialog.findViewById(R.id.cardv);
                permission_done_btn = permissionDialog.findViewById(R.id.permission_done_btn);

                chekcamara = permissionDialog.findViewById(R.id.camara_check);
                chekcamara.setClickable(true);
                check_storage = permissionDialog.findViewById(R.id.check_storage);
                check_storage.setClickable(true);
                microphone_check = permissionDialog.findViewById(R.id.microphone_check);
                microphone_check.setClickable(true);

                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                // Starts from the dialog window's current attributes so that only size, centring
                // and the enter/exit animation style change.
                lp.copyFrom(permissionDialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
                lp.windowAnimations = R.style.DialogAnimation;
                permissionDialog.getWindow().setAttributes(lp);

                camerap = permissionDialog.findViewById(R.id.camerap);
                storagep = permissionDialog.findViewById(R.id.storagep);
                microphone = permissionDialog.findViewById(R.id.microphone);


                camerap.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dexter requests CAMERA asynchronously; on grant the flag is saved and
                        // the tick shown, and a permanent denial removes the flag, since putString
                        // with null acts as remove.
                        Dexter.withActivity(FirstActivity.this)
                                .withPermission(Manifest.permission.CAMERA)
                                .withListener(new PermissionListener() {
                                    @Override
                                    public void onPermissionGranted(PermissionGrantedResponse response) {
                                        // commit writes synchronously, so the flag is stored
                                        // before the tick appears.
                                        editor.putString("camera", "1");
                                        editor.commit();
                                        chekcamara.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onPermissionDenied(PermissionDeniedResponse response) {
                                        if (response.isPermanentlyDenied()) {
                                            editor.putString("camera", null);
                                            editor.commit();
                                        }
                                    }

                                    @Override
                                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                        // Continuing the token lets the system prompt appear
                                        // without a rationale screen first.
                                        token.continuePermissionRequest();
                                    }
                                })
                                .check();
                        // Runs right after check returns, before the user answers, so the toast
                        // appears only when CAMERA was already granted at tap time.
                        if (ContextCompat.checkSelfPermission(FirstActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            Toast.makeText(FirstActivity.this, "Camera Permission Already Granted", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // Same pattern as the camera row, for READ_EXTERNAL_STORAGE and the "storage"
                // flag.
                storagep.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Dexter.withActivity(FirstActivity.this)
                                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .withListener(new PermissionListener() {
                                    @Override
                                    public void onPermissionGranted(PermissionGrantedResponse response) {
                                        editor.putString("storage", "1");
                                        editor.commit();
                                        check_storage.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onPermissionDenied(PermissionDeniedResponse response) {
                                        if (response.isPermanentlyDenied()) {
                                            editor.putString("storage", null);
                                            editor.commit();
                                        }
                                    }

                                    @Override
                                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                        token.continuePermissionRequest();
                                    }
                                })
                                .check();
                        if (ContextCompat.checkSelfPermission(FirstActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                            Toast.makeText(FirstActivity.this, "Storage Permission Already Granted", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // Same pattern again, for RECORD_AUDIO and the "record" flag.
                microphone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Dexter.withActivity(FirstActivity.this)
                                .withPermission(Manifest.permission.RECORD_AUDIO)
                                .withListener(new PermissionListener() {
                                    @Override
                                    public void onPermissionGranted(PermissionGrantedResponse response) {

                                        editor.putString("record", "1");
                                        editor.commit();
                                        microphone_check.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onPermissionDenied(PermissionDeniedResponse response) {
                                        if (response.isPermanentlyDenied()) {

                                            editor.putString("record", null);
                                            editor.commit();
                                        }
                                    }

                                    @Override
                                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                        token.continuePermissionRequest();
                                    }
                                })
                                .check();
                        if (ContextCompat.checkSelfPermission(FirstActivity.this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                            Toast.makeText(FirstActivity.this, "MicroPhone Permission Already Granted", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                permission_done_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Asks for all four permissions at once, including WRITE_EXTERNAL_STORAGE,
                        // which has no row of its own, so granting the three rows alone does not
                        // satisfy this check.
                        Dexter.withActivity(FirstActivity.this)
                                .withPermissions(
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ).withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                if (report.areAllPermissionsGranted()) {

                                    // Only a full grant stores firstStart as "1", and that alone
                                    // keeps onCreate from opening the dialog on later launches
                                    // even when a row flag is missing.
                                    editor.putString("firstStart", "1");
                                    editor.commit();
                                    permissionDialog.dismiss();

                                } else if (!report.areAllPermissionsGranted()) {

                                    // Any denial among the four ends the whole process
                                    // immediately.
                                    System.exit(0);
                                    editor.putString("firstStart", null);
                                    editor.commit();
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                // Dismisses the dialog at once while the system request carries
                                // on; the outcome still arrives in onPermissionsChecked.
                                token.continuePermissionRequest();
                                permissionDialog.dismiss();
                            }
                        }).check();
                    }

                });

                // Pre-ticks rows whose permission the system already reports as granted, whatever
                // the stored flags say.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    microphone_check.setVisibility(View.VISIBLE);
                }
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    chekcamara.setVisibility(View.VISIBLE);
                }
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    check_storage.setVisibility(View.VISIBLE);
                }
                permissionDialog.show();
                // Not cancelable, so the back key or a touch outside cannot close it; only the
                // done-button paths dismiss it.
                permissionDialog.setCancelable(false);

            }

            /**
             * Wires the start button and gives the app grid its layout manager; the grid's adapter
             * is attached later by showMoreApps.
             */
            private void bind() {
        start = findViewById(R.id.start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // StartActivity opens only from the interstitial callback, and finish removes this
                // screen so back from StartActivity does not return here.
                AppManage.getInstance(FirstActivity.this).showInterstitialAd(FirstActivity.this, new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {
                        Intent intent = new Intent(FirstActivity.this, StartActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });

            }
        });

                rvApplist = findViewById(R.id.rvApplist);
                // Three columns, vertical, not reversed.
                GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
                rvApplist.setLayoutManager(layoutManager);

            }

    /**
     * Builds the adapter from AppManage's app list and attaches it through runOnUiThread; called
     * from onCreate, already on the UI thread, the runnable runs at once.
     */
    private void showMoreApps() {
        List<MoreApp_Data> apps = AppManage.getInstance(this).get_MoreAppData();
        final AppList_Adapter_splash1 adapterApp = new AppList_Adapter_splash1(this, apps);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rvApplist.setAdapter(adapterApp);
            }
        });
    }

            /**
             * Decodes the launcher icon, writes it as PNG to images/image.png under the cache
             * directory, and returns a content Uri for that file from FileProvider under
             * fileProviderAuthority.
             */
            private Uri saveThumbnailImage() throws IOException {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                File imagePath = new File(getApplicationContext().getCacheDir(), imageCacheDir);
                // mkdirs creates the images folder when absent; when it already exists, the write
                // below overwrites image.png.
                imagePath.mkdirs();
                FileOutputStream stream = new FileOutputStream(imagePath + "/" + imageFile);
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                stream.close();
                File newFile = new File(new File(getCacheDir(), imageCacheDir), imageFile);
                return FileProvider.getUriForFile(this, fileProviderAuthority, newFile);
            }

    /**
     * With no super call the back key does nothing here; the start button is the way onward.
     */
    @Override
    public void onBackPressed() {
    }

        }
