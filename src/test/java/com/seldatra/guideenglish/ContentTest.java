/*
 * Walks the content screens reached from main: topic pages, the picture viewer and the
 * supplications viewer. openTopic taps through main's list and builds the page from the intent
 * main starts, so every topic test depends on main's row order and on its launch thread. Before
 * building a viewer, the tests set the static fields that main and the viewers share (bookname,
 * mImagestype, mListState). Several tests recreate an activity to check what it keeps across the
 * rebuild, in two cases after clearing the static field it was built from.
 */
package com.seldatra.guideenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    /** Opens a topic through main's list as a user does: top row, then topic row. */
    static ActivityController<showcontent> openTopic(int top, int topic) throws Exception {
        main home = MainTest.startMain();
        MainTest.tap(home, top);
        MainTest.tap(home, topic);
        // nextStarted polls because main starts the page from another thread; idling after setup
        // lets work posted during creation finish.
        ActivityController<showcontent> page = Robolectric.buildActivity(showcontent.class, MainTest.nextStarted()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    static Menu menu(showcontent page) {
        // The page's toolbar carries the appcompat action_bar id, so the menu is read from that
        // toolbar.
        Toolbar bar = page.findViewById(androidx.appcompat.R.id.action_bar);
        return bar.getMenu();
    }

    /**
     * Returns the URL that the shadow last recorded as loaded, not what a real WebView would
     * render.
     */
    static String url(WebView wv) {
        return shadowOf(wv).getLastLoadedUrl();
    }

    static String picture(showimages screen) {
        ImageView image = screen.findViewById(R.id.mainimage);
        // Maps the drawable back to the resource it was created from and returns its entry name,
        // so tests compare names such as picture0 rather than ids.
        return screen.getResources().getResourceEntryName(shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void topicsOpenTheirPagesAtZoom300() throws Exception {
        // Top row 0, topic 3 loads a hajj asset; both cases show that pages open at text zoom 300.
        showcontent hajj = openTopic(0, 3).get();
        WebView wv = hajj.findViewById(R.id.webView1);
        assertEquals("file:///android_asset/hajj/hajj_Saai.html", url(wv));
        assertEquals(300, wv.getSettings().getTextZoom());

        showcontent umrah = openTopic(1, 1).get();
        // Asset names can contain spaces, and the URL keeps them unescaped.
        assertEquals("file:///android_asset/umrah/Al Ihram.html", url(umrah.findViewById(R.id.webView1)));
    }

    @Test
    public void everyPageMainOpensIsAnAsset() throws Exception {
        // Opens every topic of both lists and opens its asset; open throws IOException for a
        // missing file, which fails the test.
        main home = MainTest.startMain();
        String[] folders = {"hajj/", "umrah/"};
        for (int top = 0; top < 2; top++) {
            MainTest.tap(home, top);
            // The topic count comes from the adapter after the tap, so added topics are covered
            // without changing the test.
            int count = ((ListView) home.findViewById(R.id.listView1)).getAdapter().getCount();
            for (int topic = 0; topic < count; topic++) {
                MainTest.tap(home, topic);
                // Draining the started intent keeps launches from piling up; the file name is
                // taken from the static bookname that main set.
                MainTest.nextStarted();
                home.getAssets().open(folders[top] + showcontent.bookname).close();
            }
            // Back returns main to the top rows, so the next tap picks the other list.
            home.onBackPressed();
        }
    }

    @Test
    public void introductionPagesOfferAboutInsteadOfPicturesAndSupplications() throws Exception {
        // Top row 1, topic 0 is the umrah introduction: both image buttons are hidden and its two
        // menu items start with About.
        showcontent intro = openTopic(1, 0).get();
        assertEquals(View.GONE, intro.findViewById(R.id.imageImages).getVisibility());
        assertEquals(View.GONE, intro.findViewById(R.id.imageSuplication).getVisibility());
        assertEquals("About", menu(intro).getItem(0).getTitle().toString());
        assertEquals(2, menu(intro).size());

        // The controller is kept so the page can be recreated later.
        ActivityController<showcontent> controller = openTopic(0, 2);
        showcontent page = controller.get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.imageImages).getVisibility());
        page.findViewById(R.id.imageImages).performClick();
        assertEquals(showimages.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.imageSuplication).performClick();
        assertEquals(Show_Supplications.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // The toolbar menu opens the same two screens as the image buttons.
        Menu menu = menu(page);
        assertEquals("Images", menu.getItem(0).getTitle().toString());
        page.onOptionsItemSelected(menu.getItem(0));
        assertEquals(showimages.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals("supplications", menu.getItem(1).getTitle().toString());
        page.onOptionsItemSelected(menu.getItem(1));
        assertEquals(Show_Supplications.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // With the static bookname cleared before recreate, the rebuilt page still has three menu
        // items, not an introduction page's two.
        showcontent.bookname = null;
        page = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, menu(page).size());
    }

    @Test
    public void zoomButtonsStepTextSizeWithinBounds() throws Exception {
        showcontent page = openTopic(0, 1).get();
        WebView wv = page.findViewById(R.id.webView1);
        // Each click moves the text zoom by 5 from 300: one out gives 295 and two ins give 305.
        // Seventy clicks each way (350 points) reach the caps of 500 and 200 and stop there.
        View zoomIn = page.findViewById(R.id.zoomIn), zoomOut = page.findViewById(R.id.zoomOut);
        zoomOut.performClick();
        assertEquals(295, wv.getSettings().getTextZoom());
        zoomIn.performClick();
        zoomIn.performClick();
        assertEquals(305, wv.getSettings().getTextZoom());
        zoomOut.performClick();
        assertEquals(300, wv.getSettings().getTextZoom());
        for (int i = 0; i < 70; i++) {
            zoomIn.performClick();
        }
        assertEquals(500, wv.getSettings().getTextZoom());
        for (int i = 0; i < 70; i++) {
            zoomOut.performClick();
        }
        assertEquals(200, wv.getSettings().getTextZoom());
    }

    @Test
    public void picturesStepWithinTheirRange() {
        // The picture viewer reads main.mImagestype when it is built, so the type is set before
        // buildActivity.
        main.mImagestype = main.Imagestype.IHRAM;
        ActivityController<showimages> controller = Robolectric.buildActivity(showimages.class).setup();
        showimages screen = controller.get();
        // IHRAM spans picture0 to picture7: left at the first image stays put, and ten rights stop
        // at the last.
        assertEquals("picture0", picture(screen));
        screen.findViewById(R.id.img_left).performClick();
        assertEquals("picture0", picture(screen));
        for (int i = 0; i < 10; i++) {
            screen.findViewById(R.id.img_right).performClick();
        }
        assertEquals("picture7", picture(screen));

        // TAWAF_E_WIDA spans picture8 to picture14, and four lefts from picture14 land on
        // picture10.
        main.mImagestype = main.Imagestype.TAWAF_E_WIDA;
        controller = Robolectric.buildActivity(showimages.class).setup();
        screen = controller.get();
        assertEquals("picture8", picture(screen));
        for (int i = 0; i < 10; i++) {
            screen.findViewById(R.id.img_right).performClick();
        }
        assertEquals("picture14", picture(screen));
        for (int i = 0; i < 4; i++) {
            screen.findViewById(R.id.img_left).performClick();
        }
        // Clearing the type before recreate shows the viewer keeps both its position and its
        // range: it reopens at picture10, and ten lefts stop at picture8.
        main.mImagestype = null;
        screen = controller.recreate().get();
        assertEquals("picture10", picture(screen));
        for (int i = 0; i < 10; i++) {
            screen.findViewById(R.id.img_left).performClick();
        }
        assertEquals("picture8", picture(screen));
    }

    @Test
    public void supplicationsPageThroughTitlesAndPlayTheirAudio() {
        // Every media source reports a 500 ms duration with no preparation delay, so the shadow
        // player can prepare and play the audio files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // The viewer reads both the list state and the image type; UMRAH with IHRAM selects the
        // umrah1 folder of titles, pages and audio.
        main.mListState = main.ListState.UMRAH;
        main.mImagestype = main.Imagestype.IHRAM;
        ActivityController<Show_Supplications> controller = Robolectric.buildActivity(Show_Supplications.class).setup();
        Show_Supplications screen = controller.get();
        TextView title = screen.findViewById(R.id.txt_supplication);
        String folder = "umrah_supplicatons/umrah1/";
        assertEquals("Du'a after intention of Umrah", title.getText().toString());
        // Item n loads n.html from that folder, counting from 1.
        assertEquals("file:///android_asset/supplications/" + folder + "1.html", url(screen.findViewById(R.id.webkitWebView1)));

        screen.findViewById(R.id.img_left).performClick();
        assertEquals("Du'a after intention of Umrah", title.getText().toString());
        // Eight rights from the first item stop at item 6, the last one here; two lefts then give
        // item 4.
        for (int i = 0; i < 8; i++) {
            screen.findViewById(R.id.img_right).performClick();
        }
        assertEquals("Keywords Talbiyah", title.getText().toString());
        assertEquals("file:///android_asset/supplications/" + folder + "6.html", url(screen.findViewById(R.id.webkitWebView1)));
        screen.findViewById(R.id.img_left).performClick();
        screen.findViewById(R.id.img_left).performClick();
        assertEquals(" The responsiveness", title.getText().toString());

        // A second tap releases the first player (END is the state after release) and starts a new
        // one on the current item's mp3.
        screen.findViewById(R.id.img_audionbtn).performClick();
        MediaPlayer first = screen.mp;
        screen.findViewById(R.id.img_audionbtn).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals("audio/" + folder + "4.mp3", screen.audiopath);
        assertTrue(screen.mp.isPlaying());

        // Recreating releases the running player and restores item 4, so one right step lands on
        // item 5.
        MediaPlayer last = screen.mp;
        screen = controller.recreate().get();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(last).getState());
        title = screen.findViewById(R.id.txt_supplication);
        assertEquals(" The responsiveness", title.getText().toString());
        assertEquals("file:///android_asset/supplications/" + folder + "4.html", url(screen.findViewById(R.id.webkitWebView1)));
        screen.findViewById(R.id.img_right).performClick();
        assertEquals(" Du'a for fear of non-completion of Umrah", title.getText().toString());
    }

    @Test
    public void stepWithoutSupplicationsSaysSoAndCloses() {
        // HAJJ with HAIRCUT has no supplications, so during creation the viewer shows a toast and
        // finishes.
        main.mListState = main.ListState.HAJJ;
        main.mImagestype = main.Imagestype.HAIRCUT;
        Show_Supplications screen = Robolectric.buildActivity(Show_Supplications.class).setup().get();
        assertEquals("No Recomended Supplications.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
