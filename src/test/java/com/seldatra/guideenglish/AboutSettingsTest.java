/*
 * Drives a topic page's menu into the about and settings screens under Robolectric, then checks
 * what those screens show, start and store. The helpers read a view's solid background colour and
 * choose a spinner entry, draining the main looper so the spinner's selection callback runs before
 * any assertion. Both tests reach their page through ContentTest.openTopic, so they depend on
 * main's row order. The second test rebuilds the topic page from the intent that settings starts,
 * to see the saved background applied.
 */
package com.seldatra.guideenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutSettingsTest {

    /**
     * The cast assumes the background is a ColorDrawable; any other drawable throws
     * ClassCastException and fails the test.
     */
    static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * setSelection delivers the item-selected callback through the main looper rather than at
     * once, so idle() is needed before the caller can see the preview change.
     */
    static void pick(Settings settings, int spinner, int position) {
        ((Spinner) settings.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void introductionInfoItemOpensAboutWithItsLinks() throws Exception {
        // Top row 0, topic 0 is an introduction page, whose first menu item is About rather than
        // Images.
        showcontent intro = ContentTest.openTopic(0, 0).get();
        Menu menu = ContentTest.menu(intro);
        intro.onOptionsItemSelected(menu.getItem(0));
        // getNextStartedActivity removes the intent it returns, so each started intent is checked
        // once and in order.
        Intent opened = shadowOf(intro).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), opened.getComponent().getClassName());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, opened).setup().get();
        assertEquals("Hajj and Umrah Guide\nVersion 1.0", ((TextView) about.findViewById(R.id.txtVersion)).getText().toString());

        // With activity checks off, which is the default, the click records the store-scheme
        // intent even though nothing resolves it.
        about.findViewById(R.id.txtmoreapps).performClick();
        assertEquals("market://search?q=appmaker", shadowOf(about).getNextStartedActivity().getDataString());
        // No store app: the web address takes over.
        shadowOf(about.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://market.android.com/search?q=appmaker"));
        shadowOf(about.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        about.findViewById(R.id.txtmoreapps).performClick();
        assertEquals(web.getDataString(), shadowOf(about).getNextStartedActivity().getDataString());
        // Checks are turned off again so the remaining link intents need no resolvers.
        shadowOf(about.getApplication()).checkActivities(false);

        about.findViewById(R.id.registermoreapps).performClick();
        assertEquals("http://www.appportal.example/User/SignUp.aspx", shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.TextView05).performClick();
        assertEquals("http://www.appmaker.example/", shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.TextView04).performClick();
        // The mail item is wrapped in a chooser, so the email address is read from the inner
        // EXTRA_INTENT.
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@appmaker.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void settingsPreviewResetAndSaveColourTheTopicPage() throws Exception {
        // Topic 7 of the first list starts on a dark grey background, the same default that the
        // reset button restores below.
        showcontent page = ContentTest.openTopic(0, 7).get();
        assertEquals(Color.DKGRAY, background(page.findViewById(R.id.main_relative)));
        Menu menu = ContentTest.menu(page);
        assertEquals("Settings", menu.getItem(menu.size() - 1).getTitle().toString());
        page.onOptionsItemSelected(menu.getItem(menu.size() - 1));
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(Settings.class.getName(), opened.getComponent().getClassName());

        Settings settings = Robolectric.buildActivity(Settings.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView sizeLabel = settings.findViewById(R.id.textView1);
        TextView colourLabel = settings.findViewById(R.id.textView2);
        View layout = settings.findViewById(R.id.SettingLayout);
        // The spinner positions map to preview values: size position 3 gives text size 20, colour
        // position 2 gives red, and background position 0 gives yellow.
        pick(settings, R.id.spinner1, 3);
        pick(settings, R.id.spinner2, 2);
        pick(settings, R.id.spinner3, 0);
        // Sizes are compared within 0.01 because getTextSize returns a float.
        assertEquals(20f, sizeLabel.getTextSize(), 0.01f);
        assertEquals(Color.RED, colourLabel.getCurrentTextColor());
        assertEquals(Color.YELLOW, background(layout));

        // Reset returns the preview to 14, white and dark grey and leaves the size spinner at
        // position 0, which is the SELECTEDITEMSIZE saved later.
        settings.findViewById(R.id.reset).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(14f, sizeLabel.getTextSize(), 0.01f);
        assertEquals(Color.WHITE, colourLabel.getCurrentTextColor());
        assertEquals(Color.DKGRAY, background(layout));

        // After the reset only colour and background are chosen, so the size that is saved is the
        // reset one.
        pick(settings, R.id.spinner2, 1);
        pick(settings, R.id.spinner3, 5);
        // Save stores the shown values as strings and the spinner positions as ints, then finishes
        // settings and starts the topic page again.
        settings.findViewById(R.id.save).performClick();
        assertTrue(settings.isFinishing());
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = settings.getSharedPreferences("MY_SHARED_PREF", 0);
        assertEquals("14", prefs.getString("SIZE", null));
        assertEquals("Green", prefs.getString("COLOR", null));
        assertEquals("Magenta", prefs.getString("BGCOLOR", null));
        assertEquals(0, prefs.getInt("SELECTEDITEMSIZE", -1));
        assertEquals(1, prefs.getInt("SELECTEDITEMCOLOR", -1));
        assertEquals(5, prefs.getInt("SELECTEDITEMBGCOLOR", -1));

        // The page built from this intent shows the magenta background that was just saved.
        Intent reopened = shadowOf(settings).getNextStartedActivity();
        assertEquals(showcontent.class.getName(), reopened.getComponent().getClassName());
        showcontent again = Robolectric.buildActivity(showcontent.class, reopened).setup().get();
        assertEquals(Color.MAGENTA, background(again.findViewById(R.id.main_relative)));
    }
}
