/*
 * Lists saved favourites read from the Dao in a ListView through SCAdapter. The user can clear all
 * of them after a confirmation dialog. Tapping an entry that has an image URL opens it in
 * DaTuActivity. After a clear, the activity's list field and the adapter's list are replaced
 * together so they stay in step.
 */
package cc.example.dounile.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cc.example.dounile.R;
import cc.example.dounile.adapter.SCAdapter;
import cc.example.dounile.sqlite.Dao;

import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShouCangActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
    ListView lv;
    SCAdapter adapter;
    List<Map<String, String>> list;
    TextView tvqingkong;
    Dao dao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoucang);

        // This loader is configured once and handed to SCAdapter, so every row uses the same
        // decoding and caching settings.
        BitmapUtils bitmapUtils = new BitmapUtils(this);
        // 使用RGB_565格式解码图片
        bitmapUtils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
        // 禁用内存缓存
        bitmapUtils.configMemoryCacheEnabled(false);

        // 启用本地缓存
        bitmapUtils.configDiskCacheEnabled(true);

        lv = (ListView) findViewById(R.id.lvshoucang);
        tvqingkong = (TextView) findViewById(R.id.tvqingkong);
        // This empty list is replaced by initView before the adapter is built, so it never reaches
        // the adapter.
        list = new ArrayList<Map<String, String>>();
        dao = new Dao(this);

        // This call has to run before the adapter is constructed. The adapter takes whatever list
        // the field holds at that moment, and reassigning the field later does not reach it.
        initView();
        adapter = new SCAdapter(this, bitmapUtils, list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        // tvqingkong is registered as the click source for onClick, which starts the clear-all
        // confirmation.
        tvqingkong.setOnClickListener(this);
    }

    //读取收藏的数据
    private void initView() {
        list = dao.selectAll();
    }

    /**
     * 返回
     */
    public void onClick1(View view) {
        finish();//关闭当前activity页面
        overridePendingTransition(R.anim.activity_move_in, R.anim.activity_move_out);
    }


    /**
     * Data is deleted only from the positive button; the negative button has a null listener and
     * just dismisses the dialog.
     */
    @Override
    public void onClick(View v) {
        //弹出警告窗口，提示是否确定清空数据
        new AlertDialog.Builder(this)
                .setTitle("清空数据")
                .setMessage("确认清空吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //清空收藏数据
                        dao.deleteAll();
                        // Re-queries the database instead of clearing the list locally, so the
                        // screen shows what is actually stored. The new list has to be passed
                        // through setList because the adapter keeps its own reference.
                        list = dao.selectAll();
                        adapter.setList(list);
                        adapter.notifyDataSetChanged();
                        Toast.makeText(ShouCangActivity.this, "数据已清空", Toast.LENGTH_LONG).show();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows are the maps produced by the Dao, and only their url and content keys are read. An
        // entry whose url is null or empty does nothing when tapped.
        HashMap<String, String> map = (HashMap) parent.getItemAtPosition(position);
        String url = map.get("url");
        String content = map.get("content");
        if (url != null && url.length() > 0) {
            Intent i = new Intent(ShouCangActivity.this, DaTuActivity.class);
            i.putExtra("url", url);
            i.putExtra("content", content);
            startActivity(i);
        }
    }
}
