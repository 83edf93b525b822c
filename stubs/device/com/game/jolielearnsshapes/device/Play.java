// The start: runs MainActivity under Robolectric on the device stand-in and plays it from typed
// lines, printing after each what a player would notice.
package com.game.jolielearnsshapes.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.badlogic.gdx.audio.Music;
import com.dorrotec.JolieLearnsShapes.R;
import com.game.jolielearnsshapes.Asserts;

@RunWith(RobolectricTestRunner.class)
public class Play {
	private static final String HELP = "commands: tap X Y, wait N, back, yes, no, pause, resume, quit";

	private Device device;
	private String music;
	private Boolean banner;
	private boolean dialog;
	private int adLogs;

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Play.class);
		result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws Exception {
		device = new Device();
		System.out.println(HELP);
		report();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] word = line.trim().split("\\s+");
			try {
				switch (word[0]) {
				case "tap": device.tap(Float.parseFloat(word[1]), Float.parseFloat(word[2])); break;
				case "wait": device.frames(Integer.parseInt(word[1])); break;
				case "back": device.back(); break;
				case "yes": click(R.id.im_yes); break;
				case "no": click(R.id.im_no); break;
				case "pause": device.pause(); break;
				case "resume": device.resume(); break;
				case "quit": break;
				default: System.out.println(HELP); continue;
				}
			} catch (IndexOutOfBoundsException | NumberFormatException e) {
				System.out.println(HELP);
				continue;
			}
			if (word[0].equals("quit") || device.activity.isFinishing())
				break;
			report();
		}
		device.close();
		System.out.println("app closed");
	}

	private void click(int id) {
		Dialog dialog = device.exitDialog();
		if (dialog == null) {
			System.out.println("no exit dialog is open");
			return;
		}
		dialog.findViewById(id).performClick();
		device.frame();
	}

	private void report() throws IllegalAccessException {
		System.out.println("screen: " + (device.screen() == null ? "none" : device.screen().getClass().getSimpleName()));
		for (Intent intent; (intent = shadowOf(device.activity).getNextStartedActivity()) != null;)
			System.out.println("  link opened: " + intent.getData());
		boolean shown = device.bannerShown();
		if (banner == null || banner != shown)
			System.out.println("  banner " + ((banner = shown) ? "shown" : "hidden"));
		List<ShadowLog.LogItem> ads = ShadowLog.getLogsForTag("Ads");
		for (; adLogs < ads.size(); adLogs++)
			System.out.println("  " + ads.get(adLogs).msg);
		boolean open = device.exitDialog() != null;
		if (open != dialog)
			System.out.println("  exit dialog " + ((dialog = open) ? "open" : "closed"));
		List<String> playing = new ArrayList<String>();
		for (Field field : Asserts.class.getFields())
			if (field.getType() == Music.class && field.get(null) != null && ((Music) field.get(null)).isPlaying())
				playing.add(field.getName());
		String nowPlaying = playing.isEmpty() ? "none" : String.join(", ", playing);
		if (!nowPlaying.equals(music))
			System.out.println("  music playing: " + (music = nowPlaying));
	}
}
