/*
 * Drives SpeakEslEnglishActivity by hand so its behaviour can be watched. After set-up it replies
 * to the voice-data check. It then runs each -Dsteps entry in turn and, after each one, prints the
 * field text, latest toast, last spoken text and language, newest started intent and whether a
 * dialog shows. At the end it draws the window into target/screen.png.
 */
package com.app.speakeslenglish;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app on its host, Robolectric, and plays the host's part: it answers the voice-data
 * check, taps views, types, answers the recognizer and lets time pass, as the comma-separated
 * -Dsteps say. Not part of the test run: start it with mvn -q test -Dtest=Launch -Dsteps="b,speak_button".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	private SpeakEslEnglishActivity activity;
	private TextView input;

	@Test
	public void launch() throws Exception {
		activity = Robolectric.buildActivity(SpeakEslEnglishActivity.class).setup().get();
		// peekNextStartedActivity gives the most recently started intent, here the voice-data
		// check made during set-up; the reply passes unless -Dvoicedata=fail.
		shadowOf(activity).receiveResult(shadowOf(activity).peekNextStartedActivity(), "fail".equals(System.getProperty("voicedata"))
				? TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL : TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
		input = activity.findViewById(R.id.input_text);
		print("start");
		// With no -Dsteps the split yields one empty step, which matches no branch and only prints
		// the state again.
		for (String step : System.getProperty("steps", "").split(",")) {
			if (step.startsWith("type:")) {
				input.setText(step.substring(5));
			} else if (step.startsWith("heard:")) {
				// The reply goes to the newest started intent, so an earlier trigger tap must have
				// started the recognizer; the text after "heard:" is its only result.
				Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
						new ArrayList<String>(Arrays.asList(step.substring(6))));
				shadowOf(activity).receiveResult(shadowOf(activity).peekNextStartedActivity(), Activity.RESULT_OK, heard);
			} else if (step.startsWith("wait:")) {
				// Advances the main looper's clock by the given number of seconds, running the
				// delayed work that falls due in that span.
				ShadowLooper.idleMainLooper(Long.parseLong(step.substring(5)), TimeUnit.SECONDS);
			} else if (!step.isEmpty()) {
				// Any other step is a view id name, such as speak_button, resolved at run time in
				// this package.
				activity.findViewById(activity.getResources().getIdentifier(step, "id", activity.getPackageName()))
						.performClick();
			}
			print(step);
		}
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private void print(String step) {
		// Runs pending main-thread work first, so the printed state includes what the last step
		// posted.
		ShadowLooper.idleMainLooper();
		TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
		Dialog dialog = ShadowDialog.getLatestDialog();
		Intent newest = shadowOf(activity).peekNextStartedActivity();
		System.out.println(step + " | text: " + input.getText()
				+ " | toast: " + ShadowToast.getTextOfLatestToast()
				+ " | spoken: " + (tts == null ? null : shadowOf(tts).getLastSpokenText() + " in " + shadowOf(tts).getCurrentLanguage())
				+ " | intent: " + (newest == null ? null : newest.toUri(0))
				+ " | wait dialog: " + (dialog != null && dialog.isShowing()));
	}
}
