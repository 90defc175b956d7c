package com.prirator.book.gk.ssccglenglish.englishghatnachakra.ssccglenglishquiz.forsscrailway;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.k_2;

import compat.CompatActivity;

import core.ActionBarBase;

import java.util.ArrayList;

import res.ColorCompat;
import res.ResourceLocks;

public class PdfActivity extends CompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setRequestedOrientation(1);
        Window window = getWindow();
        Object lock = ResourceLocks.lock;
        window.setStatusBarColor(ColorCompat.getColor(this, R.color.colorPrimary));
        setContentView(R.layout.activity_pdf);
        if (!ActionBarBase.isOnline(this)) {
            k_2 dialogBuilder = new k_2(this);
            ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
            dialogBuilder.h(LayoutInflater.from(this).inflate(R.layout.no_internet_dialog, content, false));
            Dialog dialog = dialogBuilder.a();
            dialog.show();
            dialog.setCancelable(false);
        }
        getIntent();
        getIntent().getStringExtra("JSON_DATA");
    }

    public void retry(View view) {
        finish();
        startActivity(getIntent());
    }

    public PdfActivity() {
        new ArrayList();
    }
}
