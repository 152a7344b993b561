/*
 * Lets the user pick a text size, text colour and background colour from three spinners, and
 * previews each choice on sample views as it is made. Choices are kept in the "MY_SHARED_PREF"
 * preferences under two sets of keys: the chosen strings (SIZE, COLOR, BGCOLOR) and the spinner
 * positions used to restore the spinners on the next visit. Saving writes both sets, then opens
 * showcontent and finishes this screen.
 */
package com.seldatra.guideenglish;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Settings extends AppCompatActivity implements View.OnClickListener {
	TextView txtSize, txtColor;
	Spinner s, s2, s3;
	/**
	 * These stay null until the matching spinner listener first fires, and save writes whatever
	 * they hold at that moment.
	 */
	String selectedSize, selectedColor, selectedBackColor;
	int size, selectedItemSize, selectedItemColor, selectedItemBackColor;
	ArrayAdapter<CharSequence> adapter1, adapter2, adapter3;
	Button save, reset;
	LinearLayout linearLayout;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		initViews();
	}

	public void initViews() {
		SharedPreferences mPrefs = getSharedPreferences("MY_SHARED_PREF",
				MODE_PRIVATE);
		// The defaults 0, 4 and 7 are the same positions reset selects, so a screen with nothing
		// saved opens in the reset state.
		selectedItemSize = mPrefs.getInt("SELECTEDITEMSIZE", 0);
		selectedItemColor = mPrefs.getInt("SELECTEDITEMCOLOR", 4);
		selectedItemBackColor = mPrefs.getInt("SELECTEDITEMBGCOLOR", 7);
		txtSize = findViewById(R.id.textView1);
		txtColor = findViewById(R.id.textView2);
		save = findViewById(R.id.save);
		save.setOnClickListener(this);
		reset = findViewById(R.id.reset);
		reset.setOnClickListener(this);
		linearLayout = findViewById(R.id.SettingLayout);
		s = findViewById(R.id.spinner1);
		s2 = findViewById(R.id.spinner2);
		s3 = findViewById(R.id.spinner3);
		// Both colour spinners read color_array, so the same position means the same colour name
		// in each.
		adapter1 = ArrayAdapter.createFromResource(this, R.array.size_array,
				android.R.layout.simple_spinner_dropdown_item);
		s.setAdapter(adapter1);
		adapter2 = ArrayAdapter.createFromResource(this, R.array.color_array,
				android.R.layout.simple_spinner_dropdown_item);
		s2.setAdapter(adapter2);
		adapter3 = ArrayAdapter.createFromResource(this, R.array.color_array,
				android.R.layout.simple_spinner_dropdown_item);
		s3.setAdapter(adapter3);

		s.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView parent, View view,
									   int position, long id) {
				selectedSize = (String) parent.getSelectedItem();
				// Size entries must be integer strings, or parseInt throws NumberFormatException;
				// setTextSize treats the number as scaled pixels.
				size = Integer.parseInt(selectedSize);
				txtSize.setTextSize(size);
				selectedItemSize = parent.getSelectedItemPosition();
			}

			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		s2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView parent, View view,
									   int position, long id) {
				selectedColor = (String) parent.getSelectedItem();
				selectedItemColor = parent.getSelectedItemPosition();
				// Names must match these cases exactly; an unmatched name leaves the preview
				// colour unchanged, though the name and position are still recorded.
				switch (selectedColor) {
					case "Ltgray":
						txtColor.setTextColor(Color.LTGRAY);
						break;
					case "Gray":
						txtColor.setTextColor(Color.GRAY);
						break;
					case "Dkgray":
						txtColor.setTextColor(Color.DKGRAY);
						break;
					case "Cyan":
						txtColor.setTextColor(Color.CYAN);
						break;
					case "Magenta":
						txtColor.setTextColor(Color.MAGENTA);
						break;
					case "Yellow":
						txtColor.setTextColor(Color.YELLOW);
						break;
					case "Red":
						txtColor.setTextColor(Color.RED);
						break;
					case "Green":
						txtColor.setTextColor(Color.GREEN);
						break;
					case "Blue":
						txtColor.setTextColor(Color.BLUE);
						break;
					case "Transparent":
						txtColor.setTextColor(Color.TRANSPARENT);
						break;
					case "White":
						txtColor.setTextColor(Color.WHITE);
						break;
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		s3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView parent, View view,
									   int position, long id) {
				selectedBackColor = (String) parent.getSelectedItem();
				selectedItemBackColor = parent.getSelectedItemPosition();
				switch (selectedBackColor) {
					case "Ltgray":
						linearLayout.setBackgroundColor(Color.LTGRAY);
						break;
					case "Gray":
						linearLayout.setBackgroundColor(Color.GRAY);
						break;
					case "Dkgray":
						linearLayout.setBackgroundColor(Color.DKGRAY);
						break;
					case "Cyan":
						linearLayout.setBackgroundColor(Color.CYAN);
						break;
					case "Magenta":
						linearLayout.setBackgroundColor(Color.MAGENTA);
						break;
					case "Yellow":
						linearLayout.setBackgroundColor(Color.YELLOW);
						break;
					case "Red":
						linearLayout.setBackgroundColor(Color.RED);
						break;
					case "Green":
						linearLayout.setBackgroundColor(Color.GREEN);
						break;
					case "Blue":
						linearLayout.setBackgroundColor(Color.BLUE);
						break;
					case "Transparent":
						linearLayout.setBackgroundColor(Color.TRANSPARENT);
						break;
					case "White":
						linearLayout.setBackgroundColor(Color.WHITE);
						break;
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

			// Setting the positions after the listeners are attached means the selection callback,
			// when it fires, applies the saved choices to the previews and fills the selected
			// fields.
			s.setSelection(selectedItemSize);
			s2.setSelection(selectedItemColor);
			s3.setSelection(selectedItemBackColor);

	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reset:
			// Returns the spinners to the default positions and also sets the preview directly to
			// a dark grey background, white text and size 14.
			s.setSelection(0);
			s2.setSelection(4);
			s3.setSelection(7);
			linearLayout.setBackgroundColor(Color.DKGRAY);
			txtColor.setTextColor(Color.WHITE);
			txtSize.setTextSize(14);

			break;
		case R.id.save:
			// Each call opens and applies its own editor, so the six values are written as six
			// separate commits.
			SavePrefrences("SIZE", selectedSize);
			SavePrefrences("COLOR", selectedColor);
			SavePrefrences("BGCOLOR", selectedBackColor);
			SavePosPrefrences("SELECTEDITEMSIZE", selectedItemSize);
			SavePosPrefrences("SELECTEDITEMCOLOR", selectedItemColor);
			SavePosPrefrences("SELECTEDITEMBGCOLOR", selectedItemBackColor);
			// apply updates the in-memory preferences at once, so the new showcontent instance can
			// read the saved values even before they reach disk.
			Intent intent = new Intent(this, showcontent.class);
			finish();
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Stores one string with apply, which changes memory immediately and writes to disk in the
	 * background.
	 */
	private void SavePrefrences(String key, String value) {

		SharedPreferences settingsPrefs = getSharedPreferences("MY_SHARED_PREF",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = settingsPrefs.edit();
		editor.putString(key, value);
		editor.apply();
	}

	/**
	 * Integer counterpart that stores spinner positions, which initViews reads back to restore the
	 * selections.
	 */
	private void SavePosPrefrences(String key, int value) {

		SharedPreferences settingsPrefs = getSharedPreferences("MY_SHARED_PREF",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = settingsPrefs.edit();
		editor.putInt(key, value);
		editor.apply();

	}
}
