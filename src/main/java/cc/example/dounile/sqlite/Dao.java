/*
 * Inserts, reads and deletes favourites rows in DBHelper's database, opening and closing the
 * database on each call. Rows come back as maps with the same keys the adapters read.
 */
package cc.example.dounile.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The favourites in DBHelper's dt table.
 */
public class Dao {
	
	DBHelper helper;
	
	public Dao(Context context) {
		helper = new DBHelper(context);
	}
	
	public void insert(String content, String updatetime, String url) {
		SQLiteDatabase db = helper.getWritableDatabase();
		db.execSQL("insert into dt (content, updatetime, url) values (?, ?, ?)", new Object[] { content, updatetime, url });
		db.close();
	}
	
	public List<Map<String, String>> selectAll() {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		SQLiteDatabase db = helper.getReadableDatabase();
		// Columns are read by index, so getString(0), getString(1) and getString(2) must match
		// this select's column order. An empty table gives an empty list, not null.
		Cursor c = db.rawQuery("select content, updatetime, url from dt order by _id", null);
		while (c.moveToNext()) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("content", c.getString(0));
			map.put("updatetime", c.getString(1));
			map.put("url", c.getString(2));
			list.add(map);
		}
		c.close();
		db.close();
		return list;
	}
	
	public void deleteAll() {
		SQLiteDatabase db = helper.getWritableDatabase();
		db.execSQL("delete from dt");
		db.close();
	}
}
