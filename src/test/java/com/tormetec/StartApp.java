/*
 * Runs the startup in a Robolectric test. The local leaderboard server's address is written to the
 * "serverAddress" preference before SplashScreen is built. The test then waits, takes the intent
 * the splash started, and builds that activity from it. Both screens are printed as flat lists of
 * their views that carry app resource ids.
 */
package com.tormetec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import leaderboard.LeaderboardServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the program as the launcher does: SplashScreen, hosted by Robolectric, with the online
 * leaderboard setting pointed at the stand-in server on 127.0.0.1; prints each screen it shows.
 * Run: mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		LeaderboardServer server = new LeaderboardServer();
		Context context = RuntimeEnvironment.getApplication();
		context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putString("serverAddress", server.address()).commit();
		Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		print(splash);
		// The sleep passes real time, and idle() then runs the main looper's due work. The splash
		// must have started an activity by then; otherwise next is null and the build below fails.
		Thread.sleep(3500);
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(splash).getNextStartedActivity();
		print(Robolectric.buildActivity(shadowOf(next).getIntentClass().asSubclass(Activity.class), next).setup().get());
		server.stop();
	}

	private static void print(Activity activity) {
		System.out.println("Showing " + activity.getClass().getSimpleName() + ":");
		print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
	}

	private static void print(View view, String indent) {
		// Only views whose id has 0x7f in its top byte, the app's own resource package, are
		// printed, because getResourceEntryName needs a real resource id. For example, 0x7f0a0012
		// >>> 24 is 0x7f. Children are walked either way, all at the same indent.
		if (view.getId() > 0 && view.getId() >>> 24 == 0x7f) {
			CharSequence label = view.getContentDescription();
			System.out.println(indent + view.getClass().getSimpleName() + " "
					+ view.getResources().getResourceEntryName(view.getId()) + (label == null ? "" : " \"" + label + "\""));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
