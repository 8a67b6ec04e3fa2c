/*
 * Waits about 3000 ms in 100 ms sleeps, then closes the splash screen and opens WordFinderMenu;
 * the finally block navigates even if the wait is interrupted.
 */
package com.tormetec;

import android.content.Intent;

final class SplashThread extends Thread{

	private SplashScreen screen;
	private static final int TIME = 3000;
	SplashThread(SplashScreen screen){
		this.screen = screen;
	}
	public final void run() {
		int waited = 0;
		try {
			while (waited < TIME) {
				sleep(100);
				waited += 100;
			}
		} catch (InterruptedException e) {
			// do nothing
		} finally {
			screen.finish();
			Intent intent = new Intent(screen, com.tormetec.WordFinderMenu.class);
			screen.startActivity(intent);
		}
	}
	
}
