package com.tormetec.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access class. Provides methods to prepare the database and to read and
 * write the leader board.
 */
public final class LeaderboardDao
{
    // The database version number.
    private final int dbVersion = 2;

	// The helper instance to use for database operations.
	private final LeaderboardDbHelper dbHelper;
	// The table name containing the dictionary words.
	private final String dictionaryTable = "DICTIONARY";
	// The column name containing a word in the dictionary table.
	private String wordColumn = "WORD";
	// The leader board table name.
	private final String leaderboardTable = "LEADER_BOARD";
	
	public LeaderboardDao(Context context)
    {
		// Hook up the database helper.
        dbHelper = new LeaderboardDbHelper(this, context);
    }

	public List<ScoreEntry> getTopScores(String difficulty) {
       String selectStmt =
            "SELECT NAME, SCORE from " + leaderboardTable + 
            " where DIFFICULTY = ? order by SCORE DESC";
    
        Cursor cursor = null;
        try
        {
            // Rows come highest score first; at most nine are returned, and an empty table gives
            // an empty list.
            cursor = dbHelper.getWritableDatabase().rawQuery(selectStmt,
                    new String[] { String.valueOf(difficulty) });
            List<ScoreEntry> topScores = new ArrayList<ScoreEntry>();

            if (cursor.moveToFirst()) {
                int count = 1;
                do
                {
                    // Stop after the first nine entries.
                    if(count == 10)
                    {
                        break;
                    }
                    String name = cursor.getString(0);
                    int score = cursor.getInt(1);
                    topScores.add(new ScoreEntry(score, name));
                    count++;
                }
                while (cursor.moveToNext());
            }
            return topScores;
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
    }

	/**
	 * Prepares the database for use.
	 */
	public void prepare() {
		dbHelper.prepareDatabase();
	}

    public void addScore(String difficulty, int score, String name) {
    	SQLiteStatement insertStmt = null;
		// Compiled outside the try, so a failure here reaches the caller; any later failure is
		// swallowed.
		SQLiteStatement maxIdStmt = dbHelper.getWritableDatabase()
				.compileStatement("SELECT MAX(ID) from " + leaderboardTable);
		try {
			long id = maxIdStmt.simpleQueryForLong() + 1;
			// Values are positional (ID, difficulty, score, name), so they must follow the table's
			// column order.
			insertStmt = dbHelper.getWritableDatabase()
					.compileStatement(
							"INSERT INTO " + leaderboardTable + " VALUES (" + id + ",?,"
									+ score + ",?)");
			// String.valueOf turns a null difficulty or name into the text "null" rather than
			// failing the bind.
			insertStmt.bindString(1, String.valueOf(difficulty));
			insertStmt.bindString(2, String.valueOf(name));
			insertStmt.executeInsert();
		} catch (Exception e) {
			// Failures to record a score are ignored.
		} finally {
			if (maxIdStmt != null) {
				maxIdStmt.close();
			}
			if (insertStmt != null) {
				insertStmt.close();
			}
		}
    }

	public boolean isHighScore(int score, String difficulty) {
		// A zero score never counts as a high score, even when the table is empty.
		if (score == 0) {
			return false;
		}
		String selectStmt =
			"SELECT SCORE from " + leaderboardTable + 
			" where DIFFICULTY = ? order by SCORE DESC";

		Cursor cursor = null;
		try
		{
			int leastHighScore = 0;
			cursor = dbHelper.getWritableDatabase().rawQuery(selectStmt,
					new String[] { String.valueOf(difficulty) });

			// Fewer than 9, auto high score: the table shows nine entries.
			if (cursor.getCount() < 9) {
				return true;
			}
			// Otherwise compare against the ninth entry.
			if (cursor.moveToFirst())
			{
				int count = 1;
				do
				{
					if(count == 10)
					{
						break;
					}
					// After the loop this holds the ninth-highest score; the new score must beat
					// it strictly, and a tie is not enough.
					leastHighScore = cursor.getInt(0);
					count++;
				}
				while (cursor.moveToNext());

				if (score > leastHighScore) {
					return true;
				}
			}
			
			return false;
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
	}
}
