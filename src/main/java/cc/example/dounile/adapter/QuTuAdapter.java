/*
 * Extends the joke adapter with a picture. Each row binds its text through the inherited bind,
 * hands the row's url to the shared BitmapUtils, and reuses the inherited 收藏 listener.
 */
package cc.example.dounile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cc.example.dounile.R;

import com.lidroid.xutils.BitmapUtils;

import java.util.Map;

/**
 * Picture rows: content, update time, the picture loaded through the given BitmapUtils and the
 * 收藏 control.
 */
public class QuTuAdapter extends DuanZiAdapter {
	
	BitmapUtils bitmapUtils;
	
	public QuTuAdapter(Context context, BitmapUtils bitmapUtils) {
		super(context);
		this.bitmapUtils = bitmapUtils;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Map<String, String> map = list.get(position);
		convertView = bind(R.layout.item_qutu, R.id.contentqt, R.id.updatetimeqt, convertView, parent, map);
		// This runs on every bind, recycled views included, so the loader always receives the
		// row's current url.
		bitmapUtils.display((ImageView) convertView.findViewById(R.id.urlqt), map.get("url"));
		convertView.findViewById(R.id.imgscqt).setOnClickListener(shouCang(map));
		return convertView;
	}
}
