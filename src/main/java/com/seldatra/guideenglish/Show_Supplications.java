/*
 * Shows a run of HTML supplication pages from the app assets in a WebView, with next and previous
 * arrows, a title and a button that plays the page's audio clip. The asset folder is chosen from
 * the static list state and image type held by main. Its file names are listed once into list, and
 * Counter indexes that array for the page, its audio path and its title. Each audio path comes
 * from the page's file name, with the extension swapped for .mp3 under a matching audio folder.
 * The player field is stopped on navigation and pause, rebuilt when the audio button plays, and
 * released in onDestroy.
 */
package com.seldatra.guideenglish;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

/**
 * Counter is the only position state; the arrow handlers keep it within 0 to list.length-1.
 */
public class Show_Supplications extends AppCompatActivity {
	ImageView next, prev;
	WebView wv;
	/**
	 * File names under supplications/<directory>, filled by setup_Supplication; it stays null if
	 * listing throws.
	 */
	String[] list;
	/**
	 * directory is shared by the page URL and the audio path, for example
	 * hajj_supplications/hajj_1; audiopath is the asset-relative path given to openFd.
	 */
	String directory, audiopath;
	/**
	 * Index into list for the page shown and the title lookup; it is saved and restored when the
	 * activity is recreated.
	 */
	int Counter = 0;
	ImageView img_btn_audio;
	TextView txt_playaudio;
	TextView supplication_title;

	MediaPlayer mp;
	/**
	 * Only read by the audio button; nothing in this class sets it to true, so every tap takes the
	 * play branch.
	 */
	boolean play_toggle = false;
	Resources resources;

	// FIRST CALL BY THE SYSTEM WHEN ACTIVITY START
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showsupplications);
		// The restored Counter decides which page loads below, but directory is recomputed
		// afterwards by setup_Supplication from main's state.
		if (savedInstanceState != null) // if some view get data then retrieve
		// and set new
		{
			directory = savedInstanceState.getString("temp_directory"); // retrive
			// data
			// in
			// directory
			Counter = savedInstanceState.getInt("counter"); // data in counter
		}

		// initialize views
		next = findViewById(R.id.img_right);
		prev = findViewById(R.id.img_left);
		supplication_title = findViewById(R.id.txt_supplication);
		img_btn_audio = findViewById(R.id.img_audionbtn);
		txt_playaudio = findViewById(R.id.txt_playaudio);
		// initialize media player
		mp = new MediaPlayer();
		// initialize resources
		resources = getResources();
		// initialize button click listener
		img_btn_audio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any clip still playing is stopped first, so a tap restarts playback instead of
				// overlapping it.
				if (mp.isPlaying()) {
					mp.stop();
				}

				if (play_toggle == false) {
					try {
						// check if mediaplayer is not null

						if (mp != null) {
							// openFd gives the clip's offset and length inside the packaged
							// assets, and those three values let setDataSource read only that
							// slice.
							AssetFileDescriptor afd = getAssets()
									.openFd(audiopath);
							// A fresh player is created on each tap and the previous one is
							// released. It may already be stopped, and a stopped MediaPlayer must
							// be prepared again before it can start.
							mp.release();
							mp = new MediaPlayer();
							mp.setDataSource(afd.getFileDescriptor(),
									afd.getStartOffset(), afd.getLength());
							afd.close();
							// prepare blocks until the clip is ready; start is only valid after a
							// successful prepare.
							mp.prepare();
							// start the player
							{
								mp.start();
							}
						}

					} catch (Exception e) {
						// A missing or unreadable clip, for example a page with no matching .mp3,
						// only prints a stack trace and shows no message.
						e.printStackTrace();
					}

				} else {
					mp.stop();
				}

			}
		});

		// SET UP SUPPLICTIONS

		setup_Supplication();

		// initialize webview
		wv = findViewById(R.id.webkitWebView1);
		// set the zoom
		wv.setInitialScale(100);

		// handle exception
		try {
			// set audio path from audio folder
			audiopath = "audio/" + directory + "/" + list[0];
			// Drops the last five characters, the .html extension, and appends .mp3; for example,
			// dua1.html in hajj_1 gives audio/hajj_supplications/hajj_1/dua1.mp3. This first path
			// is built from list[0].
			int len = audiopath.length();
			audiopath = audiopath.substring(0, len - 5);
			audiopath = audiopath + ".mp3";

			// load the webpage
			String currentURL = "file:///android_asset/supplications/"
					+ directory + "/" + list[Counter];
			// The page URL uses Counter, so a restored index reopens that page.
			wv.loadUrl(currentURL);
			supplication_title.setText(UrduUtilities.reshape(setup_Title())); // set
			// Title
			txt_playaudio.setText(UrduUtilities.reshape("PLAY AUDIO")); // set
			// Text
		} catch (Exception e) {
			// Reached when list is null or empty, since indexing it throws; the activity then
			// closes itself.
			Toast.makeText(this, "No Recomended Supplications.",
					Toast.LENGTH_LONG).show();
			this.finish();
		}

		// initialize the click handler
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// No step past the last entry; the title is refreshed after the page, for the new
				// index.
				if (Counter != list.length - 1) {
					Counter++;
					show_Webpage(Counter);
					supplication_title
							.setText(UrduUtilities.reshape(setup_Title()));

				}
			}
		});

		// initialize the click Handler
		prev.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Mirrors the next handler at the lower bound of zero.
				if (Counter != 0) {
					Counter--;
					show_Webpage(Counter);
					supplication_title
							.setText(UrduUtilities.reshape(setup_Title()));
				}
			}
		});
	}

	// stop mediaplayer
	@Override
	protected void onPause() {
		super.onPause();
		// Stopping rather than pausing is enough here, because the audio button builds a new
		// player before it plays again.
		if (mp != null) {
			mp.stop();
		}
	}

	// load the supplication method
	private void show_Webpage(int index) {
		// Playback of the old page stops before audiopath switches to the new page's clip.
		if (mp.isPlaying()) {
			mp.stop();
		}
		wv.setInitialScale(100);
		// set audio path: page file name with its 5-character ".html" replaced by ".mp3"
		audiopath = "audio/" + directory + "/" + list[index];
		int len = audiopath.length();
		audiopath = audiopath.substring(0, len - 5);
		audiopath = audiopath + ".mp3";
		// load the webpage as per the counter given
		wv.loadUrl("file:///android_asset/supplications/" + directory + "/"
				+ list[index]);

	}

	// setup supplication method
	private void setup_Supplication() {	
		// Maps the selected rite to its asset subfolder. A type without a case, or a list state
		// that is neither HAJJ nor UMRAH, leaves directory unchanged.
		if (main.mListState == main.ListState.HAJJ) {
			switch (main.mImagestype) {
			case IHRAM:
				directory = "hajj_supplications/hajj_1";
				break;
			case ATAWAF:
				directory = "hajj_supplications/hajj_2";
				break;
			case SAI:
				directory = "hajj_supplications/hajj_3";
				break;
			case HAIRCUT:
				directory = "hajj_supplications/hajj_4";
				break;
			case SPINDING_NIGHT_MINA:
				directory = "hajj_supplications/hajj_5";
				break;
			case ATTENDING_ARFAH:
				directory = "hajj_supplications/hajj_6";
				break;
			case STAY_IN_MUZADLFA:
				directory = "hajj_supplications/hajj_7";
				break;
			case THROWINGJAMRAT:
				directory = "hajj_supplications/hajj_8";
				break;
			case SLAUGHTERING:
				directory = "hajj_supplications/hajj_9";
				break;
			case TAWAF_E_WIDA:
				directory = "hajj_supplications/hajj_10";
				break;
			}

		} else if (main.mListState == main.ListState.UMRAH) {
			// Only four rites have Umrah folders; other types keep the previous directory.
			switch (main.mImagestype) {
			case IHRAM:
				directory = "umrah_supplicatons/umrah1";
				break;
			case ATAWAF:
				directory = "umrah_supplicatons/umrah2";
				break;
			case SAI:
				directory = "umrah_supplicatons/umrah3";
				break;
			case HAIRCUT:
				directory = "umrah_supplicatons/umrah4";
				break;
			}

		}
		// list the assets on the path given
		AssetManager am = getAssets();
		try {
			// list all the supplications
			list = am.list("supplications/" + directory);
			// Diagnostic output only; nothing else reads it.
			for (String s : list) {
				System.out.println(s);
			}

		} catch (IOException e) {

			// On failure list keeps its earlier value, which is null on first setup.
			e.printStackTrace();
		}

	}

	// setup the title
	private String setup_Title() {
		// Stays null for HAIRCUT under Hajj or for an index past a rite's cases, and callers pass
		// that null on to UrduUtilities.reshape.
		String title_supplication = null;
		if (main.mListState == main.ListState.HAJJ) {
			// Chosen by rite and then by Counter; for example, HAJJ with ATAWAF and Counter 2
			// gives the Rukn Yamani title.
			switch (main.mImagestype) {
			case IHRAM:
				switch (Counter) {
				case 0:
					title_supplication = "Du'a of Intention the Hajj";
					break;
				case 1:
					title_supplication = "Du'a after the Intention for Hajj";
					break;
				case 2:
					title_supplication = "Du'a at the first sight of Ka'abah";
					break;
				case 3:
					title_supplication = "Du'a of entering the Haram Sharif";
					break;
				case 4:
					title_supplication = " Du'a for fear of not completing Hajj";
					break;
				case 5:
					title_supplication = " The words of Talbiyah";
					break;
				case 6:
					title_supplication = "The other words of Talbiyah";
					break;
				}
				break;
			case ATAWAF:
				switch (Counter) {
				case 0:
					title_supplication = "Du'a after Istilam of Hajar-e-Aswad";
					break;
				case 1:
					title_supplication = "Du'a behind Station of Ibrahim";
					break;
				case 2:
					title_supplication = "Du'a between Rukn Yamani and Hajar-e-Aswad";
					break;
				case 3:
					title_supplication = "Du'a for Tawaf(1)";
					break;
				case 4:
					title_supplication = "Du'a for Tawaf(2)";
					break;
				case 5:
					title_supplication = "Du'a for Tawaf(3)";
					break;
				case 6:
					title_supplication = " Du'a of drinking Zamzam";
					break;
				case 7:
					title_supplication = "Istilam of Hajar-e- Aswad";
					break;
				case 8:
					title_supplication = "Istilam of Hajar-e-Aswad each time";
					break;
				}
				break;
			case SAI:
				switch (Counter) {
				case 0:
					title_supplication = " Du'a Between walk from Safa to Al-Marwah";
					break;
				case 1:
					title_supplication = "Du'a Climb the hill of Safa";
					break;
				case 2:
					title_supplication = "Du'a Upon leaving al-Masjidul-Haraam";
					break;
				case 3:
					title_supplication = "Du'a when see the Ka'bah from Safa(3 Times)";
					break;
				case 4:
					title_supplication = "Istilam of Hajar-e-Aswad";
					break;
				case 5:
					title_supplication = " Supplication between Safa and al-Marwah1";
					break;
				case 6:
					title_supplication = "Supplication between Safa and al-Marwah2";
					break;
				case 7:
					title_supplication = "Supplication on Safa and al-Marwah";
					break;
				case 8:
					title_supplication = "Supplication on Safa";
					break;

				}
				break;
			case HAIRCUT: // No Supplications
				break;
			case SPINDING_NIGHT_MINA:
				switch (Counter) {
				case 0:
					title_supplication = "Supplication in Mina-1";
					break;
				case 1:
					title_supplication = "Supplication in Mina-2";
					break;
				}
				break;
			case ATTENDING_ARFAH:
				switch (Counter) {
				case 0:
					title_supplication = "Du'a of Waquf in Arafah";
					break;
				case 1:
					title_supplication = "Du'a proceeding to 'Arafah";
					break;
				case 2:
					title_supplication = "The words of Talbiyah";
					break;
				case 3:
					title_supplication = "Words of talbiyah in Arafah";
					break;
				}
				break;
			case STAY_IN_MUZADLFA:
				switch (Counter) {
				case 0:
					title_supplication = "The words of Talbiyah";
					break;
				
				case 1:
					title_supplication = "Zikr and Du'a in Muzdalifah-1";
					break;
				case 2:
					title_supplication = " Zikr and Du'a in Muzdalifah-2 ";
					break;
				case 3:
					title_supplication = "Zikr and Du'a in Muzdalifah-3 ";
					break;
				case 4:
					title_supplication = "Zikr and Du'a in Muzdalifah-4 ";
					break;
				}
				break;
			case THROWINGJAMRAT:
				switch (Counter) {
				case 0:
					title_supplication = "Du'a Throwing Jamrat Al'Aqabah";
					break;
				}
				break;
			case SLAUGHTERING:
				switch (Counter) {
				case 0:
					title_supplication = "Du'a Upon Slaughtering";
					break;
				}
				break;
			case TAWAF_E_WIDA:
				switch (Counter) {
				case 0:
					title_supplication = "Du'a Upon leaving al-Masjidul-Haraam";
					break;
				case 1:
					title_supplication = "Du'a of entering the Haram Sharif";
					break;
				case 2:
					title_supplication = "Istilam of Hajar-e-Aswad";
					break;
				case 3:
					title_supplication = "Supplication between Rukn Yamani & Hajar-e-Aswad";
					break;
				}
				break;
			}

		} else if (main.mListState == main.ListState.UMRAH) {
			// Umrah titles reuse some Hajj texts, but at different indexes, to follow this
			// folder's page order.
			switch (main.mImagestype) {
			case IHRAM:
				switch (Counter) {
				case 0:
					title_supplication = "Du'a after intention of Umrah";
					break;
				case 1:
					title_supplication = "Du'a see the Kaaba first";
					break;
				case 2:
					title_supplication = "Du'a of entering the Haram Sharif";
					break;
				case 3:
					title_supplication = " The responsiveness";
					break;
				case 4:
					title_supplication = " Du'a for fear of non-completion of Umrah";
					break;

				case 5:
					title_supplication = "Keywords Talbiyah";
					break;
				}
				break;
			case ATAWAF:
				switch (Counter) {
				case 0:
					title_supplication = " Du'a after Istilam of Hajar-e-Aswad";
					break;
				case 1:
					title_supplication = "Du'a between Rukn Yamani and Hajar-e-Aswad";
					break;
				case 2:
					title_supplication = "Du'a for Tawaf(1)";
					break;
				case 3:
					title_supplication = "Du'a for Tawaf(2)";
					break;
				case 4:
					title_supplication = "Du'a for Tawaf(3)";
					break;
				case 5:
					title_supplication = "Du'a of drinking Zamzam";
					break;
				case 6:
					title_supplication = " Istilam of Hajar-e-Aswad each time";
					break;
				case 7:
					title_supplication = " Istilam of Hajar-e- Aswad";
					break;
				}
				break;
			case SAI:
				switch (Counter) {
				case 0:
					title_supplication = "  Du'a Between walk from Safa to Al-Marwah";
					break;
				case 1:
					title_supplication = "Du'a Climb the hill of Safa";
					break;
				case 2:
					title_supplication = "Du'a Upon leaving al-Masjidul-Haraam";
					break;
				case 3:
					title_supplication = "Du'a when see the Ka'bah from Safa(3 Times)";
					break;
				case 4:
					title_supplication = "Istilam of Hajar-e-Aswad";
					break;
				case 5:
					title_supplication = "Supplication between Safa and al-Marwah(1)";
					break;
				case 6:
					title_supplication = "Supplication between Safa and al-Marwah(2)";
					break;
				// Indexes 7 and 8 share one title.
				case 7:
				case 8:
					title_supplication = "Supplication on Safa and al-Marwah";
					break;
				}
				break;
			}

		}

		return title_supplication;
	}

	// restore the saved state
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {

		// Runs after onStart, so these values replace what onCreate worked out, including an
		// audiopath that onCreate built from list[0].
		directory = savedInstanceState.getString("temp_directory");
		audiopath = savedInstanceState.getString("temp_ausiopath");
		Counter = savedInstanceState.getInt("counter"); // retrieve the counter saved
		super.onRestoreInstanceState(savedInstanceState);
	}

	// save the current state
	@Override
	protected void onSaveInstanceState(Bundle outState) {

		// The keys must match the ones read in onCreate and onRestoreInstanceState, including the
		// spelling of temp_ausiopath.
		outState.putString("temp_directory", directory);
		outState.putString("temp_ausiopath", audiopath);
		outState.putInt("counter", Counter);
		super.onSaveInstanceState(outState);
	}

	// Stop Music
	@Override
	protected void onDestroy() {
		// Audio is stopped and the player released before the activity is torn down.
		if (mp.isPlaying()) {
			mp.stop();
		}
		// release is called even when nothing is playing, since the player holds native resources
		// from its creation; mp must not be used after this.
		mp.release();
		super.onDestroy();
	}

}
