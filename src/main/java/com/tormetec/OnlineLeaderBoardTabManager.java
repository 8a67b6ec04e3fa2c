/*
 * Hosts the four online leaderboard screens as tabs: Normal, Lightning, Chaos and Arcade, each tab
 * launching its own activity. An optional TAB_ID extra picks the tab that opens first. Back starts
 * WordFinderMenu in place of the default back action.
 */
package com.tormetec;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;

import com.tormetec.wordaholic.R;

public class OnlineLeaderBoardTabManager extends TabActivity {

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, WordFinderMenu.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.onlineleaderboardtab);
        TabHost tabHost = (TabHost) findViewById(android.R.id.tabhost);
        // Stays null when the intent has no extras, so the host keeps its first tab; with extras
        // but no TAB_ID key, getInt returns 0, which also selects Normal.
        Integer tabId = null;
        if (getIntent().getExtras() != null) {
            tabId = getIntent().getExtras().getInt(
                    "TAB_ID");
        }


        TabSpec spec1 = tabHost.newTabSpec("tid1");
        TabSpec spec2 = tabHost.newTabSpec("tid2");
        TabSpec spec3 = tabHost.newTabSpec("tid3");
        TabSpec spec4 = tabHost.newTabSpec("tid4");

        spec1.setIndicator("Normal").setContent(new Intent(this, OnlineLeaderBoardActivity.class));
        spec2.setIndicator("Lightning").setContent(new Intent(this, OnlineLeaderBoardActivityLightning.class));
        spec3.setIndicator("Chaos").setContent(new Intent(this, OnlineLeaderBoardActivityChaos.class));
        spec4.setIndicator("Arcade").setContent(new Intent(this, OnlineLeaderBoardActivityArcade.class));

        // Tabs are indexed in the order they are added: TAB_ID 0 is Normal, 1 Lightning, 2 Chaos
        // and 3 Arcade.
        tabHost.addTab(spec1);
        tabHost.addTab(spec2);
        tabHost.addTab(spec3);
        tabHost.addTab(spec4);

        if (tabId != null) {
            tabHost.setCurrentTab(tabId);
        }

    }


}
