/*
 * Finds the launcher activity through the package manager, builds it with its launch intent, then
 * prints its title and each shown row's text and icon resource name. The list is read by its child
 * views, so only rows the layout created are printed, and the test asserts nothing.
 */
package com.seldatra.guideenglish;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher would, under Robolectric, and prints its first screen. Plain
 * "mvn test" leaves it out; run it with "mvn -q test -Dtest=StartApp".
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Class.forName turns the launch component into a class that buildActivity can create;
        // asSubclass throws if the class is not an Activity.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + activity.getTitle());
        ListView list = activity.findViewById(R.id.listView1);
        // getChildCount counts only laid-out rows, unlike the adapter count that MainTest uses.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.main_row_txt);
            ImageView icon = list.getChildAt(i).findViewById(R.id.main_row_img);
            // Each icon is named by the resource its drawable was created from.
            int iconId = shadowOf(icon.getDrawable()).getCreatedFromResId();
            System.out.println("Row " + (i + 1) + ": text \"" + text.getText() + "\", icon "
                    + context.getResources().getResourceEntryName(iconId));
        }
    }
}
