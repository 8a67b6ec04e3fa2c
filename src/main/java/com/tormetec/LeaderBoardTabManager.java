/*
 * Hosts the four leaderboard activities as tabs, added in the order Normal, Lightning, Chaos,
 * Arcade, which gives them indexes 0 to 3. An optional "TAB_ID" extra picks the tab shown first.
 * Back opens WordFinderMenu.
 */
package com.tormetec;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;

import com.tormetec.wordaholic.R;

public class LeaderBoardTabManager extends TabActivity {
	@Override
	public void onBackPressed() {
		// Back starts the main menu through a new intent instead of the default back action.
		Intent i = new Intent(this, WordFinderMenu.class);
		startActivity(i);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.leaderboardtab);

		TabHost tabHost = (TabHost) findViewById(android.R.id.tabhost);
		TabSpec tab1;
		// The Integer is boxed so that null can mean the intent had no extras. If there are extras
		// but no "TAB_ID" key, getInt returns 0, which selects Normal.
		Integer tabId = null;
		if(getIntent().getExtras()!=null){
			tabId = getIntent().getExtras().getInt("TAB_ID");
		}
		tab1 = tabHost.newTabSpec("tid1");
		TabSpec tab2 = tabHost.newTabSpec("tid2");
		TabSpec tab3 = tabHost.newTabSpec("tid3");
		TabSpec tab4 = tabHost.newTabSpec("tid4");

		// Each tab's content is a whole activity started by the TabHost, not a view built here.
		tab1.setIndicator("Normal").setContent(
				new Intent(this, LeaderBoardActivity.class));
		tab2.setIndicator("Lightning").setContent(
				new Intent(this, LeaderBoardActivityLightning.class));
		tab3.setIndicator("Chaos").setContent(
				new Intent(this, LeaderBoardActivityChaos.class));
		tab4.setIndicator("Arcade").setContent(
				new Intent(this, LeaderBoardActivityArcade.class));

		tabHost.addTab(tab1);
		tabHost.addTab(tab2);
		tabHost.addTab(tab3);
		tabHost.addTab(tab4);
		// Selection happens only after all four tabs are added, so the index refers to them; a
		// TAB_ID of 3 opens Arcade.
		if(tabId!=null){
			tabHost.setCurrentTab(tabId);
		}
	}
}
