/*
 * Portrait-only screen with a primary-coloured status bar that shows the PDF layout. When there is
 * no network it raises the same blocking, non-cancelable offline dialog as the home screen. It
 * reads the JSON_DATA extra from its intent.
 */
package com.prirator.book.gk.ssccglenglish.englishghatnachakra.ssccglenglishquiz.forsscrailway;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import network.NetworkUtils;

public class PdfActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Orientation and status-bar colour are set before setContentView.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setContentView(R.layout.activity_pdf);
        if (!NetworkUtils.isConnected(this)) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
            dialogBuilder.setView(LayoutInflater.from(this).inflate(R.layout.no_internet_dialog, content, false));
            Dialog dialog = dialogBuilder.create();
            dialog.show();
            dialog.setCancelable(false);
        }
        getIntent().getStringExtra("JSON_DATA");
    }

    /**
     * Restarts this screen with its original intent, so the network check runs again.
     */
    public void retry(View view) {
        finish();
        startActivity(getIntent());
    }
}
