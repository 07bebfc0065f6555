/*
 * Checks SpeakEslEnglishActivity's visible behaviour through Robolectric. Each test starts from a
 * freshly set-up activity and acts through taps, typed text and replies to started intents. It
 * reads the results from toasts, the last text-to-speech engine, started intents, dialogs and the
 * messaging and ad objects. Every test that reads the engine answers the voice-data check with
 * pass first.
 */
package com.app.speakeslenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SpeakEslEnglishActivityTest {

	/**
	 * Kept beside the activity so a test can drive later lifecycle steps such as pause and
	 * destroy.
	 */
	private ActivityController<SpeakEslEnglishActivity> controller;
	private SpeakEslEnglishActivity activity;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(SpeakEslEnglishActivity.class).setup();
		activity = controller.get();
	}

	/**
	 * The reply is addressed by the check's action string rather than by the newest started
	 * intent.
	 */
	private void answerVoiceCheck(int resultCode) {
		shadowOf(activity).receiveResult(new Intent("android.speech.tts.engine.CHECK_TTS_DATA"), resultCode, null);
	}

	private void tap(int id) {
		activity.findViewById(id).performClick();
	}

	private TextView field() {
		return activity.findViewById(R.id.input_text);
	}

	/**
	 * Peeking leaves the intent in place, so repeated calls return it until a newer one is
	 * started.
	 */
	private Intent lastStarted() {
		return shadowOf(activity).peekNextStartedActivity();
	}

	private ShadowTextToSpeech tts() {
		return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
	}

	@Test
	public void startRequestsVoiceCheckSubscribesTopicsAndLoadsAd() {
		assertEquals("android.speech.tts.engine.CHECK_TTS_DATA", lastStarted().getAction());
		// Set order is not checked, only that both topics were subscribed during set-up.
		assertTrue(FirebaseMessaging.getInstance().topics.containsAll(Arrays.asList("daily", "days3")));
		assertTrue(activity.interstitialAd.isLoaded());
	}

	@Test
	public void failedVoiceCheckAsksToInstallVoiceData() {
		answerVoiceCheck(TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL);
		assertEquals("Install Package From Android Market. Thank You.", ShadowToast.getTextOfLatestToast());
		assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, lastStarted().getAction());
	}

	@Test
	public void letterButtonsBrowseTheirOwnLetter() throws Exception {
		List<String> words = Files.readAllLines(Paths.get("src/main/res/raw/english1000.txt"));
		tap(R.id.b);
		assertEquals(words.get(220), field().getText().toString());
		tap(R.id.b);
		assertEquals(words.get(221), field().getText().toString());
		for (int i = 0; i < 143; i++) {
			tap(R.id.a);
			assertEquals(words.get(i), field().getText().toString());
		}
		tap(R.id.a);
		assertEquals(words.get(0), field().getText().toString());
		// Each letter's button is found by its id name, and the word it shows must begin with that
		// letter.
		for (char letter = 'a'; letter <= 'z'; letter++) {
			tap(activity.getResources().getIdentifier("" + letter, "id", activity.getPackageName()));
			assertTrue(field().getText().toString().startsWith("" + letter));
		}
		tap(R.id.z);
		assertEquals(words.get(2282), field().getText().toString());
	}

	@Test
	public void tapOnFieldClearsIt() {
		tap(R.id.b);
		tap(R.id.input_text);
		assertEquals("", field().getText().toString());
	}

	@Test
	public void speakReadsFieldInChosenEnglishOrAsksForText() {
		answerVoiceCheck(TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
		field().setText("hello");
		tap(R.id.speak_button);
		assertEquals("hello", tts().getLastSpokenText());
		// UK English is the language until usa is tapped.
		assertEquals(Locale.UK, tts().getCurrentLanguage());
		tap(R.id.usa);
		field().setText("world");
		tap(R.id.speak_button);
		assertEquals("world", tts().getLastSpokenText());
		assertEquals(Locale.US, tts().getCurrentLanguage());
		// An empty field speaks nothing, so the last spoken text stays "world", and a toast asks
		// for text.
		field().setText("");
		tap(R.id.speak_button);
		assertEquals("world", tts().getLastSpokenText());
		assertEquals("You Need To Enter Text.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void ukAndUsaSetArtworkAndRecognizerLanguage() {
		tap(R.id.usa);
		// getCreatedFromResId names the drawable resource the background was made from.
		assertEquals(R.drawable.listenusa, shadowOf(activity.findViewById(R.id.speak_button).getBackground()).getCreatedFromResId());
		tap(R.id.trigger);
		assertEquals("en-US", lastStarted().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
		tap(R.id.uk);
		assertEquals(R.drawable.listenuk, shadowOf(activity.findViewById(R.id.speak_button).getBackground()).getCreatedFromResId());
		tap(R.id.trigger);
		assertEquals("en-GB", lastStarted().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
	}

	/**
	 * The expected prompt is built from the field, so callers set it to "hello" first; the reply
	 * carries a one-item result list holding the whole phrase.
	 */
	private void hear(int resultCode, String words) {
		tap(R.id.trigger);
		Intent request = lastStarted();
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
		assertEquals("Say: hello", request.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
		shadowOf(activity).receiveResult(request, resultCode, new Intent().putStringArrayListExtra(
				RecognizerIntent.EXTRA_RESULTS, new ArrayList<String>(Arrays.asList(words))));
	}

	@Test
	public void pronunciationCheckComparesHeardWordsWithField() {
		field().setText("hello");
		hear(Activity.RESULT_CANCELED, "hello");
		// A cancelled reply shows no toast at all.
		assertNull(ShadowToast.getTextOfLatestToast());
		// A heard phrase that contains the field text among other words counts as a match.
		hear(Activity.RESULT_OK, "well hello there");
		assertEquals("Wow, You Are Fantastic!", ShadowToast.getTextOfLatestToast());
		hear(Activity.RESULT_OK, "goodbye");
		assertEquals("Oh No!!! Too Bad. Try Again", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void storeLinkOpensMarketOrSaysNoneFound() {
		tap(R.id.second);
		Intent market = lastStarted();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.app.speakeslenglish", market.getDataString());
		// From here startActivity fails when no activity resolves the intent, which takes the
		// app's not-found branch.
		shadowOf(activity.getApplication()).checkActivities(true);
		tap(R.id.second);
		assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
	}

	private boolean waitDialogShows() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing();
	}

	@Test
	public void fiveSpeakTapsShowWaitDialogThenAdOrNoneAndCountsRestart() {
		answerVoiceCheck(TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
		field().setText("hi");
		// The first round has the ad loaded at start; the second has no ad ready.
		for (int round = 0; round < 2; round++) {
			for (int i = 0; i < 4; i++) {
				tap(R.id.speak_button);
				assertFalse(waitDialogShows());
			}
			tap(R.id.speak_button);
			assertTrue(waitDialogShows());
			// Three seconds of main-looper time pass, by which point the dialog is gone.
			ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
			assertFalse(waitDialogShows());
			// A new ad object is not loaded until loadAd runs, so the second round finds no ad
			// ready.
			activity.interstitialAd = new InterstitialAd(activity);
		}
		// The eleventh tap shows no dialog, so the count started over after each fifth tap.
		tap(R.id.speak_button);
		assertFalse(waitDialogShows());
	}

	@Test
	public void pauseStopsSpeechAndDestroyShutsEngineDown() {
		answerVoiceCheck(TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
		field().setText("hi");
		tap(R.id.speak_button);
		controller.pause();
		assertTrue(tts().isStopped());
		// Stop comes before destroy to keep lifecycle order; shutdown is checked on the same
		// last-created engine.
		controller.stop().destroy();
		assertTrue(tts().isShutdown());
	}
}
