/*
 * Loads a word list from a raw text resource and lets the user step through it with twenty-six
 * range buttons, hear the shown text through text-to-speech in a UK or US locale, and test their
 * pronunciation with the speech recognizer. The text-to-speech engine is created only after a
 * voice-data check returns through onActivityResult, so each earlier use of tts has to cope with
 * null. All the range buttons move one shared cursor, wordIndex, and each clamps it into its own
 * slice of the list. Speak and recognition attempts are counted, and once maybeShowAd sees a
 * threshold, a modal wait dialog appears; three seconds later an interstitial ad is shown if it
 * has loaded, and dismissWaitDialog closes the dialog and resets the counts.
 */
package com.app.speakeslenglish;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.OnInitListener;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;

public class SpeakEslEnglishActivity extends Activity implements OnInitListener {

	// Variables
	private Context appContext;
	private InputStream wordListStream;
	private BufferedReader sentenceReader;
	private TextToSpeech tts;
	private Button speakButton;

	private Button speechButton;
	private TextView marketButton;
	private Button rangeButton1, rangeButton2, rangeButton3, rangeButton4,
			rangeButton5, rangeButton6, rangeButton7, rangeButton8,
			rangeButton9, rangeButton10;
	private Button rangeButton11, rangeButton12, rangeButton13, rangeButton14,
			rangeButton15, rangeButton16, rangeButton17, rangeButton18,
			rangeButton19, rangeButton20;
	private Button rangeButton21, rangeButton22, rangeButton23, rangeButton24,
			rangeButton25, rangeButton26;
	private Button ukButton, usaButton;

	private EditText inputText;
	private boolean unusedFlag = false;
	private String unusedText = "";
	/**
	 * Holds one entry per line of the raw resource, in file order, so the range boundaries below
	 * are positions in this list.
	 */
	private ArrayList<String> wordList;
	private int wordIndex = 220;
	private int unusedCountN = 0, rangeTapCount;
	/**
	 * Request code for the text-to-speech data check; onActivityResult tells it apart from the
	 * recognition request code 1001.
	 */
	private int ttsCheckCode = 0;

	// Range End Points Based On Alphabet Indexes
	private int rangeBoundary1 = 143;
	private int rangeBoundary2 = 281;
	private int rangeBoundary3 = 485;
	private int rangeBoundary4 = 621;
	private int rangeBoundary5 = 725;
	private int rangeBoundary6 = 841;
	private int rangeBoundary7 = 897;
	private int rangeBoundary8 = 986;
	private int rangeBoundary9 = 1046;
	private int rangeBoundary10 = 1060;
	private int rangeBoundary11 = 1076;
	private int rangeBoundary12 = 1164;
	private int rangeBoundary13 = 1269;
	private int rangeBoundary14 = 1323;
	private int rangeBoundary15 = 1382;
	private int rangeBoundary16 = 1554;
	private int rangeBoundary17 = 1566;
	private int rangeBoundary18 = 1693;
	private int rangeBoundary19 = 1994;
	private int rangeBoundary20 = 2116;
	private int rangeBoundary21 = 2141;
	private int rangeBoundary22 = 2164;
	private int rangeBoundary23 = 2271;
	/**
	 * Boundaries 24 and 26 sit just one past the previous boundary, so the matching buttons always
	 * show the same single line: 2271 and 2282.
	 */
	private int rangeBoundary24 = 2272;
	private int rangeBoundary25 = 2282;
	private int rangeBoundary26 = 2283;

	// voice variables
	private String languageCode = "GBR";

	public int unusedCountB = 0, unusedCountC = 0;

	// Ads Variables
	private ProgressDialog waitDialog;
	private boolean unusedEnabled = true;
	private boolean unusedVisible = true;

	public static String TAG = "SpeakEslEnglishActivity";

	String currentSentence = "", lineBuffer = "";

	// ads variables
	private Handler handler = new Handler();

	/**
	 * Checks three thresholds in order: at least 7 combined attempts, at least 5 recognitions, or
	 * at least 5 speaks. For example, 3 recognitions plus 4 speaks gives 7 and opens the dialog,
	 * while 4 plus 2 does not. Range-button taps call this method without changing either counter.
	 */
	private void maybeShowAd() {
		if ((speechAttempts + speakAttempts) >= 7) {
			showWaitDialog();

		} else if (speechAttempts >= 5) {

			showWaitDialog();

		} else if (speakAttempts >= 5) {
			showWaitDialog();
		}
	}

	// Loading ads Dialog screen==========================================
	private void showWaitDialog() {
		// Takes its context from a range button, so this method must not run before onCreate has
		// assigned rangeButton22.
		waitDialog = new ProgressDialog(rangeButton22.getContext(), R.style.AppCompatAlertDialogStyle);
		waitDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// Non-cancelable, so the user cannot dismiss the dialog; it stays up until
		// dismissWaitDialog runs, either here or after the ad closes.
		waitDialog.setCancelable(false);

		waitDialog.show();

		try {
			waitDialog.setMessage("Please Wait");
		} catch (Exception e) {
		}

		// After three seconds, either shows the ad or, if none has loaded, closes the dialog at
		// once.
		handler.postDelayed(new Runnable() {
			public void run() {
				showAdThenDismiss();
			}
		}, 3000);

	};

	private void showAdThenDismiss() {
		// When the ad is shown, the dialog stays open behind it; the AdListener's onAdClosed later
		// dismisses it and requests the next ad.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			dismissWaitDialog();
		}
	}

	/**
	 * Reset to zero only in onCreate and dismissWaitDialog, so the counts build up across taps
	 * until an ad cycle finishes.
	 */
	private int speakAttempts, speechAttempts;

	private void openMarket()

	{
		// Builds a store URI for this app's own package; if no app can handle it, startActivity
		// throws ActivityNotFoundException and a toast is shown instead.
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(goToMarket);

		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, " unable to find market app",
					Toast.LENGTH_LONG).show();
		}

	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before any findViewById call below, or every lookup returns null.
		setContentView(R.layout.main);

		// Get Application Context of this class for use
		appContext = getApplicationContext();
		new StartupTask(this).run();
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		FirebaseMessaging.getInstance().subscribeToTopic("daily");
		FirebaseMessaging.getInstance().subscribeToTopic("days3");

		// The ad object must exist before loadAdRequest runs, because that method reads its loaded
		// and loading state.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(adUnitId);

		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Requests the next ad as soon as one closes, so a loaded ad is likely ready by
				// the next threshold; the dismiss also resets both counters.
				loadAdRequest();
				dismissWaitDialog();

			}
		});

		try {
			loadAdRequest();
		} catch (Exception e) {

		}

		// Get Library Data
		wordList = new ArrayList<String>();
		try {
			wordListStream = getResources().openRawResource(
					R.raw.english1000);

			sentenceReader = new BufferedReader(new InputStreamReader(
					wordListStream));

			// Reads until end of stream, with one list entry per line. If reading throws, the
			// exception is swallowed and the list keeps whatever was read; the last range button
			// indexes up to 2282, so the list needs at least 2283 lines.
			while ((lineBuffer = sentenceReader.readLine()) != null) {
				wordList.add(lineBuffer);
			}

			sentenceReader.close();
			wordListStream.close();

			lineBuffer = "";
		} catch (Exception e) {

		}

		// Alphabet range count 0
		rangeTapCount = 0;

		speechAttempts = 0;
		speakAttempts = 0;

		marketButton = findViewById(R.id.second);
		Intent checkIntent = new Intent();
		try {
			checkIntent.setAction("android.speech.tts.engine.CHECK_TTS_DATA");
			// Starts the voice-data check; the result arrives in onActivityResult under
			// ttsCheckCode, and only a passing result creates tts.
			startActivityForResult(checkIntent, ttsCheckCode);
		} catch (NullPointerException e) {
			Log.e("TestActivity", "Error in activity", e);
			Toast.makeText(this, "Intent Start 1: " + e.getMessage(),
					Toast.LENGTH_LONG);
		} catch (android.content.ActivityNotFoundException ex) {
			Log.e("TestActivity", "Error in activity", ex);
			Toast.makeText(this, "Intent Start 2: " + ex.getMessage(),
					Toast.LENGTH_LONG).show();
		}
		marketButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				openMarket();
			}

		});

		inputText = findViewById(R.id.input_text);
		inputText.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				// Tapping the field clears it, so the user can type new text without deleting the
				// current line by hand.
				inputText.setText("");

			}
		});

		speakButton = findViewById(R.id.speak_button);
		speakButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				try {
					String text = inputText.getText().toString();

					// Trims before the empty check, so input of only spaces counts as empty and is
					// not spoken.
					text = text.trim();
					if (text.equals("")) {
						Toast.makeText(SpeakEslEnglishActivity.this,
								"You Need To Enter Text.", Toast.LENGTH_LONG);
					}
					// Empty string check
					if (null != text && text.length() > 0) {

						// Sets the locale before each utterance, so a change made with the UK or
						// USA button takes effect on the next tap.
						if (languageCode.equals("GBR")) {
							tts.setLanguage(Locale.UK);
						} else if (languageCode.equals("USA")) {
							tts.setLanguage(Locale.US);
						}

						// QUEUE_ADD appends to whatever is still being spoken instead of cutting
						// it off.
						tts.speak(text, TextToSpeech.QUEUE_ADD, null);

					} else {
						Toast.makeText(SpeakEslEnglishActivity.this,
								"You Need To Enter Text.", Toast.LENGTH_LONG).show();
					}

					// count for lecture ads
					speakAttempts++;

					maybeShowAd();

				} catch (NullPointerException e) {
					// If TTS has not been installed, notify the user
					Toast.makeText(SpeakEslEnglishActivity.this,
							"Start Button 1: " + e.getMessage(),
							Toast.LENGTH_LONG).show();
				} catch (android.content.ActivityNotFoundException ex) {
					Log.e("TestActivity", "Error in activity", ex);
					Toast.makeText(
							SpeakEslEnglishActivity.this,
							"Please re-Start The program and download the extra Language Package.",
							Toast.LENGTH_LONG);
				}

			}
		});

		// Load
		// Buttons=====================================================================

		rangeButton1 = findViewById(R.id.a);
		rangeButton1.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				if (wordIndex < rangeBoundary1)
					;
				else
					wordIndex = 0;

				currentSentence = wordList.get(wordIndex);
				// Advances after reading, so the next tap on the same button shows the following
				// line until the slice's upper boundary forces a wrap.
				wordIndex++;

				inputText.setText(currentSentence);

				// count taps
				rangeTapCount++;

				maybeShowAd();
			}
		});

		rangeButton2 = findViewById(R.id.b);
		rangeButton2.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				// Keeps the cursor only if it already lies in [143, 281); otherwise it restarts at
				// 143. The same clamp is repeated below for each later slice, so moving to another
				// letter always starts at that letter's first line.
				if (wordIndex < rangeBoundary2)
					if (wordIndex >= rangeBoundary1)
						;
					else
						wordIndex = rangeBoundary1;
				else
					wordIndex = rangeBoundary1;

				currentSentence = wordList.get(wordIndex);
				wordIndex++;

				inputText.setText(currentSentence);

				// count taps
				rangeTapCount++;

				maybeShowAd();

			}
		});
		rangeButton3 = findViewById(R.id.c);
		rangeButton3.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				if (wordIndex < rangeBoundary3)
					if (wordIndex >= rangeBoundary2)
						;
					else
						wordIndex = rangeBoundary2;
				else
					wordIndex = rangeBoundary2;

				currentSentence = wordList.get(wordIndex);
				wordIndex++;

				inputText.setText(currentSentence);

				// count taps
				rangeTapCount++;

				maybeShowAd();

			}
		});
		rangeButton4 = findViewById(R.id.d);
		rangeButton4.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				if (wordIndex < rangeBoundary4)
					if (wordIndex >= rangeBoundary3)
						;
					else
						wordIndex = rangeBoundary3;
				else
					wordIndex = rangeBoundary3;

				currentSentence = wordList.get(wordIndex);
				wordIndex++;

				inputText.setText(currentSentence);

				// count taps
				rangeTapCount++;

				maybeShowAd();

			}
		});
		rangeButton5 = findViewById(R.id.e);
		rangeButton5.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				if (wordIndex < rangeBoundary5)
					if (wordIndex >= rangeBoundary4)
						;
					else
						wordIndex = rangeBoundary4;
				else
					wordIndex = rangeBoundary4;

				currentSentence = wordList.get(wordIndex);

				wordIndex++;

				inputText.setText(currentSentence);

				// count taps
				rangeTapCount++;

				maybeShowAd();

			}
		});
		rangeButton6 = findViewById(R.id.f);
		rangeButton6.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				if (wordIndex < rangeBoundary6)
					if (wordIndex >= rangeBoundary5)
						;
					else
						wordIndex = rangeBoundary5;
				else
					wordIndex = rangeBoundary5;

				currentSentence = wordList.get(wordIndex);

				wordIndex++;

				inputText.setText(currentSentence);

				// count taps
				rangeTapCount++;

				maybeShowAd();

			}
		});
		rangeButton7 = findViewById(R.id.g);
		rangeButton7.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				if (wordIndex < rangeBoundary7)
					if (wordIndex >= rangeBoundary6)
						;
					else
						wordIndex = rangeBoundary6;
				else
					wordIndex = rangeBoundary6;

				currentSentence = wordList.get(wordIndex);
				wordIndex++;
				inputText.setText(currentSentence);

				// count taps
				rangeTapCount++;

				maybeShowAd();

			}
		});

		rangeButton8 = findViewById(R.id.h);
		rangeButton8.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				if (wordIndex < rangeBoundary8)
					if (wordIndex >= rangeBoundary7)
						;
					else
						wordIndex = rangeBoundary7;
				else
					wordIndex = rangeBoundary7;

				currentSentence = wordList.get(wordIndex);
				wordIndex++;

				inputText.setText(currentSentence);

				// count taps
				rangeTapCount++;

				maybeShowAd();

			}
		});

		rangeButton9 = findViewById(R.id.i);
		rangeButton9.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				if (wordIndex < rangeBoundary9)
					if (wordIndex >= rangeBoundary8)
						;
					else
						wordIndex = rangeBoundary8;
				else
					wordIndex = rangeBoundary8;

				currentSentence = wordList.get(wordIndex);

				wordIndex++;

				inputText.setText(currentSentence);

				// count taps
				rangeTapCount++;

				maybeShowAd();

			}
		});

		rangeButton10 = findViewById(R.id.j);
		rangeButton10.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				if (wordIndex < rangeBoundary10)
					if (wordIndex >= rangeBoundary9)
						;
					else
						wordIndex = rangeBoundary9;
				else
					wordIndex = rangeBoundary9;

				currentSentence = wordList.get(wordIndex);

				wordIndex++;

				inputText.setText(currentSentence);

				// count taps
				rangeTapCount++;

				maybeShowAd();

			}
		});

		rangeButton11 = findViewById(R.id.k);
		rangeButton11.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				if (wordIndex < rangeBoundary11)
					if (wordIndex >= rangeBoundary10)
						;
					else
						wordIndex = rangeBoundary10;
				else
					wordIndex = rangeBoundary10;

				currentSentence = wordList.get(wordIndex);

				wordIndex++;

				inputText.setText(currentSentence);

				// count taps
				rangeTapCount++;

				maybeShowAd();

			}
		});

		rangeButton12 = findViewById(R.id.l);
		rangeButton12.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				if (wordIndex < rangeBoundary12)
					if (wordIndex >= rangeBoundary11)
						;
					else
						wordIndex = rangeBoundary11;
				else
					wordIndex = rangeBoundary11;

				currentSentence = wordList.get(wordIndex);

				wordIndex++;

				inputText.setText(currentSentence);

				// count taps
				rangeTapCount++;

				maybeShowAd();

			}
		});

		rangeButton13 = findViewById(R.id.m);
		rangeButton13.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				if (wordIndex < rangeBoundary13)
					if (wordIndex >= rangeBoundary12)
						;
					else
						wordIndex = rangeBoundary12;
				else
					wordIndex = rangeBoundary12;

				currentSentence = wordList.get(wordIndex);

				wordIndex++;

				inputText.setText(currentSentence);

				// count taps
				rangeTapCount++;

				maybeShowAd();

			}
		});

		rangeButton14 = findViewById(R.id.n);
		rangeButton14.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				if (wordIndex < rangeBoundary14)
					if (wordIndex >= rangeBoundary13)
						;
					else
						wordIndex = rangeBoundary13;
				else
					wordIndex = rangeBoundary13;

				currentSentence = wordList.get(wordIndex);

				wordIndex++;

				inputText.setText(currentSentence);

				// count taps
				rangeTapCount++;

				maybeShowAd();

			}
		});

		rangeButton15 = findViewById(R.id.o);
		rangeButton15.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				if (wordIndex < rangeBoundary15)
					if (wordIndex >= rangeBoundary14)
						;
					else
						wordIndex = rangeBoundary14;
				else
					wordIndex = rangeBoundary14;

				currentSentence = wordList.get(wordIndex);

				wordIndex++;

				inputText.setText(currentSentence);

				// count taps
				rangeTapCount++;

				maybeShowAd();

			}
		});

		rangeButton16 = findViewById(R.id.p);
		rangeButton16.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				if (wordIndex < rangeBoundary16)
					if (wordIndex >= rangeBoundary15)
						;
					else
						wordIndex = rangeBoundary15;
				else
					wordIndex = rangeBoundary15;

				currentSentence = wordList.get(wordIndex);

				wordIndex++;

				inputText.setText(currentSentence);

				// count taps
				rangeTapCount++;

				maybeShowAd();

			}
		});

		rangeButton17 = findViewById(R.id.q);
		rangeButton17.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				if (wordIndex < rangeBoundary17)
					if (wordIndex >= rangeBoundary16)
						;
					else
						wordIndex = rangeBoundary16;
				else
					wordIndex = rangeBoundary16;

				currentSentence = wordList.get(wordIndex);

				wordIndex++;

				inputText.setText(currentSentence);

				// count taps
				rangeTapCount++;

				maybeShowAd();

			}
		});

		rangeButton18 = findViewById(R.id.r);
		rangeButton18.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				if (wordIndex < rangeBoundary18)
					if (wordIndex >= rangeBoundary17)
						;
					else
						wordIndex = rangeBoundary17;
				else
					wordIndex = rangeBoundary17;

				currentSentence = wordList.get(wordIndex);

				wordIndex++;

				inputText.setText(currentSentence);

				// count taps
				rangeTapCount++;

				maybeShowAd();

			}
		});

		rangeButton19 = findViewById(R.id.s);
		rangeButton19.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				if (wordIndex < rangeBoundary19)
					if (wordIndex >= rangeBoundary18)
						;
					else
						wordIndex = rangeBoundary18;
				else
					wordIndex = rangeBoundary18;

				currentSentence = wordList.get(wordIndex);

				wordIndex++;

				inputText.setText(currentSentence);

				// count taps
				rangeTapCount++;

				maybeShowAd();

			}
		});

		rangeButton20 = findViewById(R.id.t);
		rangeButton20.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				if (wordIndex < rangeBoundary20)
					if (wordIndex >= rangeBoundary19)
						;
					else
						wordIndex = rangeBoundary19;
				else
					wordIndex = rangeBoundary19;

				currentSentence = wordList.get(wordIndex);

				wordIndex++;

				inputText.setText(currentSentence);

				// count taps
				rangeTapCount++;

				maybeShowAd();

			}
		});

		rangeButton21 = findViewById(R.id.u);
		rangeButton21.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				if (wordIndex < rangeBoundary21)
					if (wordIndex >= rangeBoundary20)
						;
					else
						wordIndex = rangeBoundary20;
				else
					wordIndex = rangeBoundary20;

				currentSentence = wordList.get(wordIndex);

				wordIndex++;

				inputText.setText(currentSentence);

				// count taps
				rangeTapCount++;

				maybeShowAd();

			}
		});

		rangeButton22 = findViewById(R.id.v);
		rangeButton22.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				if (wordIndex < rangeBoundary22)
					if (wordIndex >= rangeBoundary21)
						;
					else
						wordIndex = rangeBoundary21;
				else
					wordIndex = rangeBoundary21;

				currentSentence = wordList.get(wordIndex);

				wordIndex++;

				inputText.setText(currentSentence);

				// count taps
				rangeTapCount++;

				maybeShowAd();

			}
		});

		rangeButton23 = findViewById(R.id.w);
		rangeButton23.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				if (wordIndex < rangeBoundary23)
					if (wordIndex >= rangeBoundary22)
						;
					else
						wordIndex = rangeBoundary22;
				else
					wordIndex = rangeBoundary22;

				currentSentence = wordList.get(wordIndex);

				wordIndex++;

				inputText.setText(currentSentence);

				// count taps
				rangeTapCount++;

				maybeShowAd();

			}
		});

		rangeButton24 = findViewById(R.id.x);
		rangeButton24.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				if (wordIndex < rangeBoundary24)
					if (wordIndex >= rangeBoundary23)
						;
					else
						wordIndex = rangeBoundary23;
				else
					wordIndex = rangeBoundary23;

				currentSentence = wordList.get(wordIndex);

				wordIndex++;

				inputText.setText(currentSentence);

				// count taps
				rangeTapCount++;

				maybeShowAd();

			}
		});

		rangeButton25 = findViewById(R.id.y);
		rangeButton25.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				if (wordIndex < rangeBoundary25)
					if (wordIndex >= rangeBoundary24)
						;
					else
						wordIndex = rangeBoundary24;
				else
					wordIndex = rangeBoundary24;

				currentSentence = wordList.get(wordIndex);

				wordIndex++;

				inputText.setText(currentSentence);

				// count taps
				rangeTapCount++;

				maybeShowAd();

			}
		});

		rangeButton26 = findViewById(R.id.z);
		rangeButton26.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				if (wordIndex < rangeBoundary26)
					if (wordIndex >= rangeBoundary25)
						;
					else
						wordIndex = rangeBoundary25;
				else
					wordIndex = rangeBoundary25;

				currentSentence = wordList.get(wordIndex);

				wordIndex++;

				inputText.setText(currentSentence);

				// count taps
				rangeTapCount++;

				maybeShowAd();

			}
		});

		speechButton = findViewById(R.id.trigger);
		speechButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				try {
					Intent intent = new Intent(
							RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
					// Free-form model, so the recognizer is not limited to short commands; the
					// language tag follows languageCode just as the speak button's locale does.
					intent.putExtra(
							RecognizerIntent.EXTRA_LANGUAGE_MODEL,
							RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

					if (languageCode.equals("GBR")) {
						intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
								"en-GB");
					} else if (languageCode.equals("USA")) {
						intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
								"en-US");
					}

					// Launch intent
					intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
							"Say: " + inputText.getText().toString());
					// Request code 1001 routes the recognizer's results to the comparison branch
					// of onActivityResult.
					startActivityForResult(intent, 1001);
					// count for voice trainer ads
					speechAttempts++;

				} catch (NullPointerException e) {
					Log.e("TestActivity", "Error in activity", e);
					Toast.makeText(SpeakEslEnglishActivity.this,
							"Start Button 1: " + e.getMessage(),
							Toast.LENGTH_LONG);
				} catch (android.content.ActivityNotFoundException ex) {
					Log.e("TestActivity", "Error in activity", ex);
					Toast.makeText(
							SpeakEslEnglishActivity.this,
							"Please re-Start The program and download the extra Language Package.",
							Toast.LENGTH_LONG).show();
				}
			}
		});

		ukButton = findViewById(R.id.uk);
		ukButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Swaps the speak button's image to show the chosen accent and sets the code that
				// the speak and speech handlers read.
				speakButton.setBackgroundResource(R.drawable.listenuk);
				languageCode = "GBR";
			}

		});
		usaButton = findViewById(R.id.usa);
		usaButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				speakButton.setBackgroundResource(R.drawable.listenusa);
				languageCode = "USA";
			}
		});

	} // End onCreate Method

	// Ads =====================================================
	public InterstitialAd interstitialAd;
	public String appId = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
	public String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	private FirebaseAnalytics mFirebaseAnalytics;

	public void loadAdRequest() {

		// Skips a new request while one is already loaded or in flight, so repeated calls from
		// onCreate and onAdClosed never stack requests.
		if (interstitialAd.isLoaded() || interstitialAd.isLoading()) {
			// Already loaded or loading
		} else {
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
		}
	}

	// Dismiss Wait Dialog Method
	public void dismissWaitDialog() {
		// Assumes showWaitDialog has already created waitDialog; both callers run only after that
		// dialog was shown. Resetting the counters here makes the next ad need the thresholds to
		// be reached again.
		waitDialog.dismiss();
		speakAttempts = 0;
		speechAttempts = 0;
	}

	// When the activity ends, call shutdown() on the tts instance
	@Override
	protected void onDestroy() {
		try {
			// Close the Text to Speech Library
			tts.shutdown();
		} catch (NullPointerException e) {
		}
		super.onDestroy();
	}

	// Reports Text-To-Speech initialization errors
	@Override
	public void onInit(int status) {

		// Called by the TextToSpeech built in onActivityResult, which passes this activity as its
		// listener; success needs no action because speaking starts only from the speak button.
		if (status == TextToSpeech.SUCCESS) {

		} else if (status == TextToSpeech.ERROR) {
			Toast.makeText(this,
					"Error occurred while initializing Text-To-Speech engine",
					Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(this, "Err an error me thinks", Toast.LENGTH_LONG)
					.show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Result of the TTS data check
		if (requestCode == ttsCheckCode) {
			if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
				// This activity serves both as context and as init listener, so onInit receives
				// the engine's status.
				tts = new TextToSpeech(this, this);
			} else {
				// missing data, install it
				Toast.makeText(SpeakEslEnglishActivity.this,
						"Missing Data: You Need To Install This Package.",
						Toast.LENGTH_LONG).show();
				// If the voice data is missing, the toasts are queued and then the platform's
				// install screen is opened; tts stays null, so the speak button reports the error
				// through its NullPointerException handler.
				Toast.makeText(SpeakEslEnglishActivity.this,
						"Missing Data: You Need To Install This Package.",
						Toast.LENGTH_LONG).show();
				Toast.makeText(SpeakEslEnglishActivity.this,
						"Install Package From Android Market. Thank You.",
						Toast.LENGTH_LONG).show();
				try {
					Intent installIntent = new Intent();
					installIntent
							.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
					startActivity(installIntent);
				} catch (NullPointerException e) {
					Log.e("TestActivity", "Error in activity", e);
					Toast.makeText(SpeakEslEnglishActivity.this,
							"Intent Start 1: " + e.getMessage(),
							Toast.LENGTH_LONG);
				} catch (android.content.ActivityNotFoundException ex) {
					Log.e("TestActivity", "Error in activity", ex);
					Toast.makeText(SpeakEslEnglishActivity.this,
							"Intent Start 2: " + ex.getMessage(),
							Toast.LENGTH_LONG);
				}
			}

		} else if (requestCode == 1001 && resultCode == RESULT_OK) {
			ArrayList<String> textMatchList = data
					.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

			// Compares against the bracketed, comma-joined text of all matches, so any substring
			// counts. For example, input "apple" with results ["an apple", "apples"] searches "[an
			// apple, apples]" and succeeds; empty input always matches, because indexOf("")
			// returns 0.
			if (textMatchList.toString().indexOf(
					inputText.getText().toString().trim()) >= 0) {
				Toast.makeText(SpeakEslEnglishActivity.this,
						"Wow, You Are Fantastic!", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(SpeakEslEnglishActivity.this,
						"Oh No!!! Too Bad. Try Again", Toast.LENGTH_LONG)
						.show();
			}

			maybeShowAd();

			// Reached only in the recognition branch; the voice-data check result and cancelled
			// recognitions never call the superclass method.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	// Start Method=================================================
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();

	}

	// Resume Method ======================================
	@Override
	protected void onResume() {
		super.onResume();

	}

	// Pause Method =======================================
	@Override
	protected void onPause() {
		try {
			// Stops current and queued speech when the activity leaves the foreground; the catch
			// covers tts not yet created.
			tts.stop();
		}

		catch (NullPointerException e) {

		}
		super.onPause();
	}

	@Override
	protected void onStop() {
		try {
			// Repeats the stop for the case where onStop follows without speech having been
			// stopped, guarded against a null tts in the same way.
			tts.stop();
		}

		catch (NullPointerException e) {

		}

		super.onStop();
	}

} // End SpeakEslEnglishActivity Class
