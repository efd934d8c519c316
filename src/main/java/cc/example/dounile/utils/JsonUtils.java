/*
 * Turns a joke API response string into a list of string maps, one per element of result.data, for
 * the list adapters and the cache reload.
 */
package cc.example.dounile.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
	
	/**
	 * Text that is not JSON, or that lacks result or data, is caught and yields the rows built so
	 * far, an empty list if there are none. Fields absent from an item become empty strings
	 * through optString.
	 */
	public static List<Map<String, String>> parseDuanZi(String strJson){
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		try {
			JSONObject jo = new JSONObject(strJson);
			JSONObject result = jo.getJSONObject("result");
			JSONArray data = result.getJSONArray("data");
			for(int i=0; i<data.length(); i++){
				JSONObject dz = data.getJSONObject(i);
				Map<String, String> map = new HashMap<String, String>();
				map.put("content", dz.optString("content"));
				map.put("hashID", dz.optString("hashID"));
				map.put("unixtime", dz.optString("unixtime"));
				map.put("updatetime", dz.optString("updatetime"));
				list.add(map);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Works like parseDuanZi but also keeps each item's url field, which the image list and the
	 * detail screen read.
	 */
	public static List<Map<String, String>> parseQuTu(String strJson){
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		try {
			JSONObject jo = new JSONObject(strJson);
			JSONObject result = jo.getJSONObject("result");
			JSONArray data = result.getJSONArray("data");
			for(int i=0; i<data.length(); i++){
				JSONObject dz = data.getJSONObject(i);
				Map<String, String> map = new HashMap<String, String>();
				map.put("content", dz.optString("content"));
				map.put("hashID", dz.optString("hashID"));
				map.put("unixtime", dz.optString("unixtime"));
				map.put("updatetime", dz.optString("updatetime"));
				map.put("url", dz.optString("url"));
				list.add(map);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
}
