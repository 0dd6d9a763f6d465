/*
 * Runs the real MainActivity once under Robolectric, with native graphics on a 360 by 720 dp xhdpi
 * screen, so that what is drawn resembles a device. The session is read from session.json in the
 * folder named by club.data.dir. The service URL is whatever club.service.url already holds, since
 * this class sets no property. Output goes to standard out and to a PNG file, and nothing is
 * asserted beyond the wait for loading to finish.
 */
package clubs.zerotwo.com.miclubapp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import clubs.zerotwo.com.miclubapp.modelviewkt.fragments.ClubCardMemberV5Fragment;

/**
 * Starts the app for a person to see (stubs/start runs it against ClubServer): writes the stored
 * session of the data folder, starts MainActivity, waits for the replies, prints each card's texts
 * and saves target/screen.png. Not named *Test, so the test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // club.data.dir overrides the folder, and a relative path resolves against the working
        // directory.
        File data = new File(System.getProperty("club.data.dir", "stubs/clubserver/data"));
        ClubTestSupport.writeSession(RuntimeEnvironment.getApplication(),
                new String(Files.readAllBytes(new File(data, "session.json").toPath()), "UTF-8"));
        // The property is only read here, so this prints the URL the launcher supplied, or null if
        // none was set.
        System.out.println("StartApp: club service at " + System.getProperty("club.service.url"));

        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ClubCardMemberV5Fragment fragment =
                (ClubCardMemberV5Fragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        // Ready means the adapter exists and the loading view is gone, which holds after both
        // successful and failed fetches; otherwise waitUntil fails after ten seconds.
        ClubTestSupport.waitUntil(() -> fragment.getViewPager().getAdapter() != null
                && fragment.getMServiceProgressView().getVisibility() == View.GONE);

        PagerAdapter adapter = fragment.getViewPager().getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each page is built fresh from the adapter, whatever the pager currently shows.
            ViewGroup page = (ViewGroup) adapter.instantiateItem(new FrameLayout(activity), i);
            StringBuilder line = new StringBuilder("card " + (i + 1) + ":");
            for (int id : new int[]{R.id.memberName, R.id.memberType, R.id.memberRightNumber,
                    R.id.memberCustomLabels, R.id.showgenerateQRText}) {
                TextView text = page.findViewById(id);
                // For the QR text, the enclosing showgenerateQR view must also be VISIBLE.
                boolean shown = text.getVisibility() == View.VISIBLE && (id != R.id.showgenerateQRText
                        || page.findViewById(R.id.showgenerateQR).getVisibility() == View.VISIBLE);
                if (shown && text.getText().length() > 0) {
                    // Multi-line texts such as the custom labels are trimmed and joined with
                    // commas, so A\nB\n prints as A, B.
                    line.append(" | ").append(text.getText().toString().trim().replace("\n", ", "));
                }
            }
            if (page.findViewById(R.id.relativeBarCodeContainer).getVisibility() == View.VISIBLE) {
                line.append(" | [barcode]");
            }
            System.out.println(line);
        }

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; 360dp at xhdpi's scale of 2 gives a
        // 720-pixel width.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory; the target folder must already exist, or
        // opening the stream fails.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("StartApp: screen saved to " + png.getAbsolutePath());
    }
}
