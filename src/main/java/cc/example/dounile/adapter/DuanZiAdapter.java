/*
 * Lists rows of string maps keyed content, updatetime and url, and binds each map into a row view;
 * the subclasses reuse bind and shouCang with their own layouts. Rows come from addList, which
 * appends to the current list, or from setList, which replaces it with the caller's list object.
 * After setList, later addList and clear calls write into that caller's list.
 */
package cc.example.dounile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import cc.example.dounile.R;
import cc.example.dounile.sqlite.Dao;
import cc.example.dounile.utils.TextManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Joke rows: content, update time and the 收藏 control; a long press on the content copies it.
 */
public class DuanZiAdapter extends BaseAdapter {
	
	Context context;
	List<Map<String, String>> list = new ArrayList<Map<String, String>>();
	
	public DuanZiAdapter(Context context) {
		this.context = context;
	}
	
	/**
	 * Appends without notifying, so the view shows the new rows only after a later notify, setList
	 * or clear.
	 */
	public void addList(List<Map<String, String>> list) {
		this.list.addAll(list);
	}
	
	/**
	 * Keeps the given list itself rather than a copy, so clear and addList change the caller's
	 * list too.
	 */
	public void setList(List<Map<String, String>> list) {
		this.list = list;
		notifyDataSetChanged();
	}
	
	public void clear() {
		list.clear();
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return list.size();
	}
	
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The map is final so the listeners below can read it. Every getView sets fresh listeners,
		// so a recycled view never keeps an older row's map.
		final Map<String, String> map = list.get(position);
		convertView = bind(R.layout.item_duanzi, R.id.content, R.id.updatetime, convertView, parent, map);
		convertView.findViewById(R.id.content).setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				TextManager.copyText(context, map.get("content"));
				Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
				return true;
			}
		});
		convertView.findViewById(R.id.imgsc).setOnClickListener(shouCang(map));
		return convertView;
	}
	
	View bind(int layout, int contentId, int timeId, View convertView, ViewGroup parent, Map<String, String> map) {
		// A view is inflated only when there is no recycled one. A recycled view must come from
		// the same layout, because contentId and timeId are looked up in it.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layout, parent, false);
		}
		((TextView) convertView.findViewById(contentId)).setText(map.get("content"));
		((TextView) convertView.findViewById(timeId)).setText(map.get("updatetime"));
		return convertView;
	}
	
	/** The 收藏 control: stores the row in the favourites, a joke with an empty url. */
	View.OnClickListener shouCang(final Map<String, String> map) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = map.get("url");
				// A null url is stored as the empty string, which SCAdapter later treats as a row
				// without a picture. Each tap opens a new Dao, and its insert closes the database
				// afterwards.
				new Dao(context).insert(map.get("content"), map.get("updatetime"), url == null ? "" : url);
				Toast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
			}
		};
	}
}
