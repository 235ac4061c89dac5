/*
 * Shows a short toast, puts text on the clipboard, or hands text to WhatsApp. The clipboard and
 * WhatsApp helpers report their outcome through the same toast method.
 */
package com.mirefen.dictionary.englishdictionary.Extra.cameragallery;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

/**
 * Small helpers of the translator page: a short toast, copying to the clipboard and sharing text
 * with WhatsApp.
 */
public class adb_MyUtils {
    public static void Toast(Context context, String text) {
        android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static void copyClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "Translation" only describes the clip; the clip's content is the given plain
        // text.
        clipboard.setPrimaryClip(ClipData.newPlainText("Translation", text));
        Toast(context, "Copied");
    }

    public static void sharetextonWhatsApp(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Setting the package sends the intent straight to WhatsApp with no chooser. If that app
        // is absent, startActivity throws ActivityNotFoundException, which is caught below.
        intent.setPackage("com.whatsapp");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast(context, "WhatsApp is not installed");
        }
    }
}
