/*
 * Robolectric tests of PdfActivity. It must inflate a layout with no extras, and a
 * ColoredTextAdapter hosted in it numbers its rows from 1, colours each from colors and opens
 * another PdfActivity for the tapped text.
 */
package com.prirator.book.gk.ssccglenglish.englishghatnachakra.ssccglenglishquiz.forsscrailway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.ColoredTextAdapter;
import app.quiz.QuestionViewHolder;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PdfActivityTest {

    @Test
    public void pdfActivityOpensWithItsLayout() {
        // Built with no extras; the first child of android.R.id.content is the inflated layout.
        PdfActivity pdf = Robolectric.buildActivity(PdfActivity.class).setup().get();
        assertNotNull(((ViewGroup) pdf.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void coloredTextsAreNumberedAndOpenThePdfScreen() {
        PdfActivity host = Robolectric.buildActivity(PdfActivity.class).setup().get();
        // The adapter's fields are set directly: texts and colors line up by position, and context
        // is where clicks start activities from.
        ColoredTextAdapter adapter = new ColoredTextAdapter();
        adapter.context = host;
        adapter.texts = new ArrayList<>(Arrays.asList("Noun", "Verb"));
        adapter.colors = new int[]{R.color.dcard1, R.color.dcard2};
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        // Measuring and laying out by hand makes the RecyclerView bind its rows without a window
        // pass, so position 1 has a holder to find.
        list.measure(0, 0);
        list.layout(0, 0, 320, 400);

        QuestionViewHolder second = (QuestionViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("2.", second.numberButton.getText());
        assertEquals("Verb", second.label.getText());
        assertEquals(host.getColor(R.color.dcard2), ((ColorDrawable) second.container.getBackground()).getColor());
        // The expected intent matches ItemClickListener's kind 2 path: PdfActivity with the row's
        // text under JSON_DATA, here "Verb" for position 1.
        second.itemView.performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Verb", intent.getStringExtra("JSON_DATA"));
    }
}
