/*
 * Stores each of four int lists in its own one-column table inside an SQLite file named from the
 * phone number. Each public method builds a fresh helper, uses it, and closes the cursor, database
 * and helper before returning. chkDB tells whether a table exists by scanning sqlite_master, and
 * the other methods call it first. saveData replaces a table wholesale, and loadData reads the
 * rows back into a fixed-size array. status indexes TABLE_NAME, so it must be 0 to 3, and tables
 * exist only after a saveData, since onCreate makes none.
 */
package kr.co.torlenia.shippuden_en;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;

import java.util.ArrayList;

public class DataBase {

	public class DBDataHelper extends SQLiteOpenHelper {
		static final String TAG = "DBDataHelper";
		int status;

		public DBDataHelper(Context c, int state) {
			// The inner class reads the enclosing DataBase's m_strPhNum, so every helper built
			// from one DataBase opens the same file, and different phone numbers get separate
			// files.
			super(c, "girlsgo"+m_strPhNum +".db", null, DB_VERSION);
			status = state;
		}

		/**
		 * Left empty: tables are created on demand by saveData, not when the file is first made.
		 */
		public void onCreate(SQLiteDatabase db) {
		}

		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	public DBDataHelper db;
	public static final String DBDATA = "Data";
	public static final int DB_VERSION = 1;
	public final String[] TABLE_NAME = new String[] {
			"item",
			"option",
			"game",
			"luck"};
	Handler handler = new Handler();
	private String m_strPhNum;

	public DataBase(String strPhNum) {
		m_strPhNum = strPhNum;
	}

	/**
	 * Returns true only if sqlite_master lists a table named TABLE_NAME[status], compared ignoring
	 * case. For example, status 1 looks for "option". Opening the readable database creates an
	 * empty file if none exists yet.
	 */
	public boolean chkDB(int status, Activity mActivity) {
		int nCheck = -1;
		DBDataHelper dbHelper = new DBDataHelper(mActivity,
				status);
		SQLiteDatabase rd = dbHelper.getReadableDatabase();
		Cursor cursor = rd
				.rawQuery(
						"SELECT name FROM sqlite_master WHERE type='table'",
						null);

		if (cursor.moveToFirst()) {
			do {
				// Column 0 is the name column selected above, and the first match ends the scan.
				if (cursor.getString(0).compareToIgnoreCase(TABLE_NAME[status]) == 0) {
					nCheck = 0;
					break;
				}
			} while (cursor.moveToNext());
		}
		if (nCheck < 0) {
			cursor.close();
			rd.close();
			dbHelper.close();
			return false;
		} else {
			cursor.close();
			rd.close();
			dbHelper.close();
			return true;
		}
	}

	/**
	 * Returns exactly size ints; slots beyond the stored rows stay 0 and rows beyond size are
	 * skipped. size must be at least 1, since data[0] is written when nothing is found. An
	 * empty or missing table is dropped before returning.
	 */
	public int[] loadData(int status, int size, Activity mActivity) {
		// chkDB opens and closes its own helper before this method opens a second one.
		boolean check = chkDB(status, mActivity);
		int[] data = new int[size];
		int cnt = 0;
		DBDataHelper dbHelper = new DBDataHelper(mActivity,
				status);
		if (check) {
			SQLiteDatabase rd = dbHelper.getReadableDatabase();
			Cursor cursor = rd.rawQuery("SELECT " + DBDATA + " FROM "
					+ TABLE_NAME[status], null);

			if (cursor.moveToFirst())
			{
				do {
					// cnt is incremented before the write, so row k goes to data[k-1]. With size 3
					// and 5 rows, slots 0 to 2 are filled and rows 4 and 5 are read but dropped.
					if (cnt < size) {
						cnt++;
						data[cnt - 1] = cursor.getInt(0);
					}

				} while (cursor.moveToNext());
			} else {
				// 데이터가 없을 때
				data[0] = 0;
				// dropDBTable runs its own chkDB, so it drops the table only if it is still
				// listed.
				dropDBTable(status, mActivity);
			}
			cursor.close();
			rd.close();
			dbHelper.close();
		} else {
			dbHelper.close();
			// 테이블이 없는 경우
			data[0] = 0;
			dropDBTable(status, mActivity);
		}
		return data;
	}

	/**
	 * One row per array element, in array order, with _id assigned by autoincrement. An empty
	 * array leaves an empty table, which the next loadData drops.
	 */
	public void saveData(final int status, final int[] param, Activity mActivity) {
		boolean check = chkDB(status, mActivity);
		DBDataHelper dbHelper = new DBDataHelper(mActivity,
				status);
		SQLiteDatabase wd = dbHelper.getWritableDatabase();
		// begin and commit wrap the drop, create and inserts so they are applied as one unit.
		wd.execSQL("begin;");

		// 테이블 없으면 만들고 있으면 드랍 시킨다.
		if (check) {
			// The drop is needed because the CREATE TABLE below has no IF NOT EXISTS and would
			// fail on an existing table.
			wd.execSQL("DROP TABLE " + TABLE_NAME[status] + ";");
		}
		wd.execSQL("CREATE TABLE " + TABLE_NAME[status]
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + DBDATA
				+ " integer not null);");
		for (int loop = 0; loop < param.length; loop++) {
			wd.execSQL("INSERT INTO " + TABLE_NAME[status]
					+ " VALUES (null, " + param[loop] + ");");
		}

		wd.execSQL("commit;");
		wd.close();
		dbHelper.close();
	}

	/**
	 * Same steps as the array version. Each Integer is turned into SQL text by string
	 * concatenation.
	 */
	public void saveData(int status, ArrayList<Integer> param, Activity mActivity) {
		boolean check = chkDB(status, mActivity);
		DBDataHelper dbHelper = new DBDataHelper(mActivity,
				status);
		SQLiteDatabase wd = dbHelper.getWritableDatabase();
		wd.execSQL("begin;");

		// 테이블 없으면 만들고 있으면 드랍 시킨다.
		if (check) {
			wd.execSQL("DROP TABLE " + TABLE_NAME[status] + ";");
		}
		wd.execSQL("CREATE TABLE " + TABLE_NAME[status]
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + DBDATA
				+ " integer not null);");
		for (int loop = 0; loop < param.size(); loop++) {
			wd.execSQL("INSERT INTO " + TABLE_NAME[status]
					+ " VALUES (null, " + param.get(loop) + ");");
		}

		wd.execSQL("commit;");
		wd.close();
		dbHelper.close();
	}

	/**
	 * Drops only when chkDB finds the table, so calling it on a missing table is a no-op apart
	 * from opening and closing the file.
	 */
	void dropDBTable(int status, Activity mActivity) {
		boolean check = this.chkDB(status, mActivity);

		DBDataHelper dbHelper = new DBDataHelper(mActivity,
				status);
		SQLiteDatabase wd = dbHelper.getWritableDatabase();

		if (check) {
			wd.execSQL("DROP TABLE " + TABLE_NAME[status] + ";");
		}

		wd.close();
		dbHelper.close();
	}
}
