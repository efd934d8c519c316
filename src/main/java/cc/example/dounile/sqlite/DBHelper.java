/*
 * Creates the SQLite file duanzi.db at schema version 1, with one table dt holding content,
 * updatetime and url text columns keyed by an autoincrement _id.
 */
package cc.example.dounile.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper{
	
	public DBHelper(Context context) {
		super(context, "duanzi.db", null, 1);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table dt (_id integer primary key autoincrement, content varchar,updatetime varchar,url varchar)");
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	
}
