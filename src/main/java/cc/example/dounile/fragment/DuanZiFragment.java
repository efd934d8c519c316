package cc.example.dounile.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.example.dounile.R;
import cc.example.dounile.adapter.DuanZiAdapter;
import cc.example.dounile.utils.Globals;
import cc.example.dounile.utils.JsonUtils;
import cc.example.dounile.utils.xlistview.XListView;

import com.thinkland.sdk.android.DataCallBack;
import com.thinkland.sdk.android.JuheData;
import com.thinkland.sdk.android.Parameters;

import java.io.File;
import java.util.List;
import java.util.Map;

import spl.android.utils.FileUtil;
import spl.android.utils.TimeUtils;

/**
 * Paged joke-text list: pull-down restarts at page 1, pull-up asks for the next page, and each
 * successful response is also cached to a file.
 */
public class DuanZiFragment extends Fragment implements XListView.IXListViewListener {
	
	StringBuffer log = new StringBuffer();
	XListView lv;
	int page = 1;
	int pagesize = 10;
	
	/**
	 * Time of the previous load; loadComplete shows it as the refresh time and then resets it to
	 * now.
	 */
	long time = System.currentTimeMillis();
	DuanZiAdapter adapter;
	
	View parentView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		parentView = inflater.inflate(R.layout.fragment_duanzi, container, false);
		
		lv = (XListView) parentView.findViewById(R.id.lvduanzi);
		adapter = new DuanZiAdapter(getActivity());
		lv.setAdapter(adapter);
		lv.setXListViewListener(this);
		lv.setPullLoadEnable(true);
		
		// The first page is requested as soon as the view is built.
		addDataList();
		
		return parentView;
	}
	
	private void loadComplete(){
		lv.stopRefresh();
		lv.stopLoadMore();
		lv.setRefreshTime(TimeUtils.getTime(time));
		// Reset after the label is set, so the next refresh shows when this load finished.
		time = System.currentTimeMillis();
	}
	
	private void addDataList(){
		
        // 参数
        Parameters params = new Parameters();
        params.add("page", page+"");//返回数据的页数
        params.add("pagesize", pagesize+"");//返回数据的每页结果数

        // 聚合的请求是以http get形式实现的，返回字符串，如果获取json对象或者其他，需要开发者自己解析结果
        String url="http://japi.juhe.cn/joke/content/text.from";//请求接口地址
        JuheData.executeWithAPI(getActivity(), 95, url, "get", params, new DataCallBack(){
			
			@Override
			public void onSuccess(int statusCode, String responseString) {
				log.append(responseString+"\n");
				List<Map<String, String>> list = JsonUtils.parseDuanZi(responseString);
				adapter.addList(list);
				adapter.notifyDataSetChanged();
				
				loadComplete();
				
				// The cache directory is created before each write, since the file write needs its
				// parent to exist.
				File dir = new File(Globals.PATH_HC);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				// Only the latest response with rows is kept, so the cache holds a single page, not
				// the whole list.
				if (!list.isEmpty()) {
					FileUtil.writeFileSdcardFile(Globals.FILENAME_DZ, responseString);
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
				if (page > 1) {
					page--;
				} else {
					String strJson = FileUtil.readFileSdcardFile(Globals.FILENAME_DZ);
					List<Map<String, String>> list = JsonUtils.parseDuanZi(strJson);
					adapter.setList(list);
				}
				loadComplete();
			}
		});
    }

	@Override
	public void onRefresh() {
		// Clearing before the request means the list stays empty until page 1 arrives or the cache
		// is read.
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
}
