/*
 * Shows the stored favourites, taking the list passed to the constructor as its rows. Each row
 * hides its picture view when url is null or empty, and otherwise loads the picture.
 */
package cc.example.dounile.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cc.example.dounile.R;

import com.lidroid.xutils.BitmapUtils;

import java.util.List;
import java.util.Map;

/**
 * Favourite rows: content, update time and, for a picture, the picture.
 */
public class SCAdapter extends QuTuAdapter {
	
	public SCAdapter(Context context, BitmapUtils bitmapUtils, List<Map<String, String>> list) {
		super(context, bitmapUtils);
		this.list = list;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Map<String, String> map = list.get(position);
		convertView = bind(R.layout.item_sc, R.id.contentsc, R.id.updatetimesc, convertView, parent, map);
		ImageView urlsc = (ImageView) convertView.findViewById(R.id.urlsc);
		String url = map.get("url");
		// Visibility is set on every bind because a recycled view may have shown a picture row
		// before.
		urlsc.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
		if (!TextUtils.isEmpty(url)) {
			bitmapUtils.display(urlsc, url);
		}
		return convertView;
	}
}
