/*
 * Shows a paged list of image jokes, fetched from a remote API, in a pull-to-refresh list. The
 * page counter and adapter are shared by the list callbacks and the request callback. Refresh
 * resets to page one and clears the rows, load-more advances the page, and each response appends
 * its rows. Every non-empty response is saved to a cache file, which is shown when the first page
 * fails. Tapping a row opens DaTuActivity with that row's image url and caption.
 */
package cc.example.dounile.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cc.example.dounile.R;
import cc.example.dounile.activity.DaTuActivity;
import cc.example.dounile.adapter.QuTuAdapter;
import cc.example.dounile.utils.Globals;
import cc.example.dounile.utils.JsonUtils;
import cc.example.dounile.utils.xlistview.XListView;

import com.lidroid.xutils.BitmapUtils;
import com.thinkland.sdk.android.DataCallBack;
import com.thinkland.sdk.android.JuheData;
import com.thinkland.sdk.android.Parameters;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import spl.android.utils.FileUtil;
import spl.android.utils.TimeUtils;

public class QuTuFragment extends Fragment implements XListView.IXListViewListener, AdapterView.OnItemClickListener {
	
	StringBuffer log = new StringBuffer();
	XListView lv;
	int page = 1;
	int pagesize = 6;
	
	long time = System.currentTimeMillis();
	QuTuAdapter adapter;
	
	View parentView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		parentView = inflater.inflate(R.layout.fragment_qutu, container, false);
		// Images show background2 while loading and on failure, are decoded as RGB_565 at two
		// bytes per pixel, and are cached on disk only.
		BitmapUtils bitmapUtils = new BitmapUtils(getActivity());
		bitmapUtils.configDefaultLoadingImage(R.drawable.background2); //加载中图片
		bitmapUtils.configDefaultLoadFailedImage(R.drawable.background2); //加载失败图片
		bitmapUtils.configDefaultBitmapConfig(Bitmap.Config.RGB_565); //图片的格式类型
		bitmapUtils.configMemoryCacheEnabled(false);//关闭内存缓存
		bitmapUtils.configDiskCacheEnabled(true);//硬盘缓存打开
		lv = (XListView) parentView.findViewById(R.id.lvqutu);
		adapter = new QuTuAdapter(getActivity(), bitmapUtils);
		lv.setAdapter(adapter);
		lv.setXListViewListener(this);
		lv.setPullLoadEnable(true);
		lv.setOnItemClickListener(this);
		
		// The first page is requested as soon as the view exists; its rows arrive later through
		// the callback.
		addDataList();
		
		return parentView;
	}
	
	/**
	 * Stops both indicators because either refresh or load-more may be running, shows the time of
	 * the previous completed load, then stamps the current time for the next one.
	 */
	private void loadComplete(){
		lv.stopRefresh();
		lv.stopLoadMore();
		lv.setRefreshTime(TimeUtils.getTime(time));
		time = System.currentTimeMillis();
	}
	
	/**
	 * Reads page and pagesize at call time, so callers must set page first; for example, a second
	 * load-more sends page 3 with 6 rows per page.
	 */
	private void addDataList(){
		
        // 参数
        Parameters params = new Parameters();
        params.add("page", page+"");//返回数据的页数
        params.add("pagesize", pagesize+"");//返回数据的每页结果数

        // 聚合的请求是以http get形式实现的，返回字符串，如果获取json对象或者其他，需要开发者自己解析结果
        String url="http://japi.juhe.cn/joke/img/text.from";//请求接口地址
        JuheData.executeWithAPI(getActivity(), 95, url, "get", params, new DataCallBack(){
			
			@Override
			public void onSuccess(int statusCode, String responseString) {
				log.append(responseString+"\n");
				// Malformed JSON parses to an empty list, so nothing is appended and the cache
				// file is left as it was.
				List<Map<String, String>> list = JsonUtils.parseQuTu(responseString);
				adapter.addList(list);
				adapter.notifyDataSetChanged();
				
				loadComplete();
				
				File dir = new File(Globals.PATH_HC);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				// Only the latest response with rows is kept, so the cache holds a single page.
				if (!list.isEmpty()) {
					FileUtil.writeFileSdcardFile(Globals.FILENAME_QT, responseString);
				}
			}
			
			@Override
			public void onFinish() {
				
			}
			
			@Override
			public void onFailure(int statusCode, String responseString,
					Throwable throwable) {
				// A failed first page shows the cached page; a failed load-more keeps the rows and
				// steps the page back. The indicators are stopped either way.
				log.append(throwable.getMessage()+"\n");
				// A page above one means a load-more failed; for example, page 3 failing steps
				// back to 2, so the next load-more asks for 3 again.
				if (page > 1) {
					page--;
				} else {
					String strJson = FileUtil.readFileSdcardFile(Globals.FILENAME_QT);
					List<Map<String, String>> list = JsonUtils.parseQuTu(strJson);
					adapter.setList(list);
				}
				loadComplete();
			}
		});
    }

	@Override
	public void onRefresh() {
		// Rows are cleared before the request so that page one replaces the list instead of being
		// appended to it.
		page = 1;
		adapter.clear();
		addDataList();
	}

	@Override
	public void onLoadMore() {
		// The page is advanced before the request; a failed request steps it back.
		page ++;
		addDataList();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		HashMap<String, String> map = (HashMap<String, String>) parent.getItemAtPosition(position);
		// The url and content keys are the ones parseQuTu fills for each row.
		String url = map.get("url");
		String content = map.get("content");
		Intent intent = new Intent(getActivity(), DaTuActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("content", content);
		getActivity().startActivity(intent);
	}

}
