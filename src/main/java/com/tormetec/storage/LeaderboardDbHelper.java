package com.tormetec.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the on-device database and fills it from a packaged asset on first creation.
 */
final class LeaderboardDbHelper extends SQLiteOpenHelper
{
    // The data access object that owns this helper.
    private LeaderboardDao dao;
    // Path to directory containing the database.
    private String databaseDir = "/data/data/com.tormetec.wordaholic/databases/";
    // Path to the database.
    private String databasePath = databaseDir + "WORDFINDER_DB";
    // Path to the old version of the database in use before an update.
    private String oldDatabasePath = databaseDir + "old_"+ "WORDFINDER_DB";
    // Context of the caller.
    private final Context context;
    // True if the database needs to be copied to the device.
    private boolean needsCopy = false;
    // True if the database needs to be upgraded from the current version.
    private boolean needsUpgrade = false;

	public LeaderboardDbHelper(LeaderboardDao dao, Context context)
	{
		// The framework calls onCreate when no database file exists, and onUpgrade when the stored
		// version is below 2.
		super(context, "WORDFINDER_DB", null, 2);
		this.dao = dao;
		this.context = context;
		// The copy goes where the helper opens the database.
		this.databasePath = context.getDatabasePath("WORDFINDER_DB").getPath();
	}

	/**
	 * Copies the database from the assets folder to the application private 
	 * data folder if it was just created, or drops the dictionary table after
	 * an upgrade.
	 */
	public void prepareDatabase()
	{
		// Opening triggers onCreate or onUpgrade, which only set flags; the copy or table drop
		// runs below, once the open has finished.
		this.getWritableDatabase();
		if (needsCopy)
		{
			try
			{
				// The helper's connection is closed before the asset overwrites the file at
				// databasePath.
				close();
				InputStream from = context.getAssets().open("db/WORDFINDER_DB.mp3");
				OutputStream to = new FileOutputStream(databasePath);

				StreamUtils.copy(from, to);
				this.getWritableDatabase().close();

			}
			catch (IOException e)
			{
				Log.e("DAO", "BHAIRO", e);
				// A failed copy is fatal: the unchecked Error propagates to the caller.
				throw new Error("Error copying database");
			}
		}
		else if (needsUpgrade)
		{
			SQLiteDatabase db = SQLiteDatabase.openDatabase(databasePath, null,
					SQLiteDatabase.OPEN_READWRITE);
			db.execSQL("DROP TABLE IF EXISTS DICTIONARY");
			db.close();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase)
	{
		this.needsCopy = true;
	}

	@Override
	public void onOpen(SQLiteDatabase sqLiteDatabase)
	{
		super.onOpen(sqLiteDatabase);
	}


	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion)
	{
		this.needsUpgrade = true;
	}
}
