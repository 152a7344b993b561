/*
 * Covers main's two-level list, its topic launch, the back dialog, the toolbar menu and
 * UrduUtilities.reshape. The helpers are shared with the other tests. startMain builds main and
 * drains its looper, tap clicks a row the way a user does, nextStarted waits for the intent from
 * main's launch thread, and row reads a row's text or icon name from a freshly built adapter view.
 * Tapping a topic sets the static showcontent.bookname, main.mImagestype and main.mListState that
 * the content screens read, and those values stay after the tap.
 */
package com.seldatra.guideenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * Idling runs whatever main posted to the main looper during setup, before any test reads its
     * list.
     */
    static main startMain() {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps a row of the main list, as a user does. */
    static void tap(main activity, int position) {
        ListView list = activity.findViewById(R.id.listView1);
        // performItemClick with a null view still reaches the list's item-click listener, and the
        // position is passed as both position and id.
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity started, waiting for main's launch thread. */
    static Intent nextStarted() throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds, because the start comes from a
        // background thread; it reads the application's shadow rather than an activity's.
        for (int i = 0; i < 500; i++) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("nothing was started");
    }

    static String row(main activity, int position, int viewId) {
        ListView list = activity.findViewById(R.id.listView1);
        // A null convertView makes the adapter build a new row, so rows that are not on screen can
        // be read too.
        View row = list.getAdapter().getView(position, null, list);
        // Text is read only for the text id; any other id is treated as an ImageView and its
        // drawable's resource entry name is returned.
        if (viewId == R.id.main_row_txt) {
            return ((TextView) row.findViewById(viewId)).getText().toString();
        }
        ImageView icon = row.findViewById(viewId);
        return activity.getResources().getResourceEntryName(shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void listShowsTopRowsThenTopicsOfEachLevel() {
        main activity = startMain();
        ListView list = activity.findViewById(R.id.listView1);
        // The top level shows two rows with empty text, and only their icons tell hajj from umrah.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("", row(activity, 0, R.id.main_row_txt));
        assertEquals("hajjj", row(activity, 0, R.id.main_row_img));
        assertEquals("ummrah", row(activity, 1, R.id.main_row_img));

        tap(activity, 0);
        // The hajj list has 17 topics and umrah has 5; some titles start with a space, and the
        // checks keep it.
        assertEquals(17, list.getAdapter().getCount());
        assertEquals("Introduction to Hajj", row(activity, 0, R.id.main_row_txt));
        assertEquals(" Slaughter", row(activity, 10, R.id.main_row_txt));
        assertEquals("slaughter", row(activity, 10, R.id.main_row_img));
        assertEquals("Visiting to Prophet's Mosque", row(activity, 16, R.id.main_row_txt));
        assertEquals("prophetmosque", row(activity, 16, R.id.main_row_img));

        // Back from a topic list returns to the top rows instead of asking to exit.
        activity.onBackPressed();
        assertEquals(2, list.getAdapter().getCount());
        tap(activity, 1);
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("Tawaaf around the House", row(activity, 2, R.id.main_row_txt));
        assertEquals("tawaf", row(activity, 2, R.id.main_row_img));
        assertEquals("Shaving hair or shorten it", row(activity, 4, R.id.main_row_txt));
    }

    @Test
    public void topicTapShowsWorkingAndOpensContent() throws Exception {
        main activity = startMain();
        tap(activity, 0);
        tap(activity, 2);
        // A ProgressDialog shows while the page is being launched, so the latest dialog is read
        // before waiting for the intent.
        ProgressDialog working = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Working..", shadowOf(working).getMessage().toString());
        assertEquals(showcontent.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("Arrival Tawaf.html", showcontent.bookname);
        assertEquals(main.Imagestype.ATAWAF, main.mImagestype);
        assertEquals(main.ListState.HAJJ, main.mListState);

        activity.onBackPressed();
        tap(activity, 1);
        tap(activity, 4);
        assertEquals(showcontent.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("Hair Cut.html", showcontent.bookname);
        assertEquals(main.Imagestype.HAIRCUT, main.mImagestype);
        assertEquals(main.ListState.UMRAH, main.mListState);
    }

    @Test
    public void backAtTopAsksBeforeExit() {
        main activity = startMain();
        // At the top level, back shows CustomDialogClass: No dismisses it and main keeps running,
        // while Yes finishes main.
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof CustomDialogClass && exit.isShowing());
        exit.findViewById(R.id.btn_no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toolbarMenuSharesRatesAndShowsMoreApps() {
        main activity = startMain();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The shared text uses https, while the fallback rate link below uses http on the same
        // address.
        String store = "play.google.com/store/apps/details?id=com.seldatra.guideenglish";

        // performIdentifierAction runs the same handler as tapping the item with that id.
        toolbar.getMenu().performIdentifierAction(R.id.shareApp, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://" + store, share.getStringExtra(Intent.EXTRA_TEXT));

        toolbar.getMenu().performIdentifierAction(R.id.rateUs, 0);
        assertEquals("market://details?id=com.seldatra.guideenglish",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // No store app: the web address takes over.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + store));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        toolbar.getMenu().performIdentifierAction(R.id.rateUs, 0);
        assertEquals("http://" + store, shadowOf(activity).getNextStartedActivity().getDataString());

        shadowOf(activity.getApplication()).checkActivities(false);
        toolbar.getMenu().performIdentifierAction(R.id.more_apps, 0);
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void reshapeJoinsArabicLettersAndKeepsOtherText() {
        assertEquals("\uFEDF\uFEE0\uFEEA", UrduUtilities.reshape("\u0644\u0644\u0647"));
        assertEquals("Sai B/W Safa & Marwah", UrduUtilities.reshape("Sai B/W Safa & Marwah"));
        assertNull(UrduUtilities.reshape(null));
    }
}
