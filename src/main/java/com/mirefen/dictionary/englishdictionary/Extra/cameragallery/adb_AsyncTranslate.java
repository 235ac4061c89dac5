/*
 * The constructor reads the service address from the dialog's context, so a dialog is needed
 * before execute is called. onPreExecute shows the dialog on the main thread. doInBackground sends
 * one GET request and reads the whole reply body into memory. onPostExecute dismisses the dialog
 * and passes the result to the listener. A null result stands for every failure, whether a non-200
 * status or any exception, so the listener's status flag only says whether an answer exists.
 */
package com.mirefen.dictionary.englishdictionary.Extra.cameragallery;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.mirefen.dictionary.englishdictionary.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends the text to the translation web service (its address is the translate_service_url
 * resource) in the background while the dialog shows, and answers on the main thread: true with
 * the answer, false on any failure.
 */
public class adb_AsyncTranslate extends AsyncTask<Void, Void, adb_ModelAns> {
    public interface OnResponse {
        void GetAns(adb_ModelAns modelAns, Boolean status);
    }

    ProgressDialog dialog;
    String from, to, query, serviceUrl;
    OnResponse onResponse;

    public adb_AsyncTranslate(ProgressDialog dialog, String from, String to, String query, OnResponse onResponse) {
        this.dialog = dialog;
        this.from = from;
        this.to = to;
        this.query = query;
        this.onResponse = onResponse;
        this.serviceUrl = dialog.getContext().getString(R.string.translate_service_url);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dialog.show();
    }

    @Override
    protected adb_ModelAns doInBackground(Void... voids) {
        HttpURLConnection connection = null;
        try {
            // Each value is URL-encoded as UTF-8 so spaces, & or = in the text cannot break the
            // query. For example, "hi there" is sent as "hi+there".
            URL url = new URL(serviceUrl + "?from=" + URLEncoder.encode(from, "UTF-8")
                    + "&to=" + URLEncoder.encode(to, "UTF-8")
                    + "&q=" + URLEncoder.encode(query, "UTF-8"));
            connection = (HttpURLConnection) url.openConnection();
            // Connecting may take up to 10 s and each read up to 20 s. Going past either throws,
            // which the catch below turns into null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            // Any status other than 200, including a redirect status, returns null without reading
            // the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.e("AAA", "Translate : HTTP " + connection.getResponseCode());
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Reads 4096-byte chunks until read returns -1, so a body of any length is gathered
            // whole.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            // The body is decoded as UTF-8 whatever charset the server declares.
            return new adb_ModelAns(out.toString("UTF-8"));
        } catch (Exception e) {
            Log.e("AAA", "Translate : " + e);
            return null;
        } finally {
            // The finally block runs on every path, so the connection is released after success, a
            // bad status or an exception.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(adb_ModelAns modelAns) {
        super.onPostExecute(modelAns);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // The status is true exactly when modelAns is non-null, so a listener can use the answer
        // whenever the status is true.
        onResponse.GetAns(modelAns, modelAns != null);
    }
}
