package com.tormetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.tormetec.dict.DictionaryLoader;
import com.tormetec.wordaholic.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartAndMenuTest {

	private static Class<?> next(Activity activity) {
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : shadowOf(intent).getIntentClass();
	}

	@Test
	public void splashLoadsTheDictionaryAndOpensTheMenu() throws Exception {
		DictionaryLoader.setDictionary(null);
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		assertTrue(DictionaryLoader.getDictionary(splash).isWord("HOUSE"));
		Thread.sleep(3500);
		assertEquals(WordFinderMenu.class, next(splash));
		assertTrue(splash.isFinishing());
	}
}
