/*
 * Renders the home screen and writes it out: prints the toolbar title and each laid-out topic
 * card, then draws the window into a PNG under target/screens. Native graphics mode makes drawing
 * produce real pixels, and the fixed 360 by 800 dp size matches HomeActivityTest.
 */
package com.prirator.book.gk.ssccglenglish.englishghatnachakra.ssccglenglishquiz.forsscrailway;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.quiz.TopicViewHolder;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The app's start: does the host's part, launching HomeActivity as the launcher would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The launch intent is resolved from the manifest's launcher entry, as a home screen would
        // resolve it.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        // Only cards the RecyclerView has laid out are children, so this prints the ones that fit
        // the screen.
        for (int i = 0; i < home.recyclerView.getChildCount(); i++) {
            TopicViewHolder card = (TopicViewHolder) home.recyclerView.getChildViewHolder(home.recyclerView.getChildAt(i));
            System.out.println(card.numberButton.getText() + " " + card.label.getText());
        }
        View decor = home.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screens/home.png");
        // mkdirs creates target/screens when missing, and an existing home.png is overwritten; PNG
        // is lossless, so the quality of 100 does not change the output.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Drew " + png);
    }
}
