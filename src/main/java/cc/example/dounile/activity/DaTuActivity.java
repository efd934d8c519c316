/*
 * Shows one picture with its caption, both taken from the starting Intent's "content" and "url"
 * extras. The image is loaded through xUtils BitmapUtils and fades in once it arrives. Tapping the
 * imgdown view downloads the image into Globals.PATH_PIC, using the caption as the file name.
 * Before any request is made, the target path is checked to be inside that folder.
 */
package cc.example.dounile.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cc.example.dounile.R;
import cc.example.dounile.utils.Globals;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.IOException;

public class DaTuActivity extends Activity implements View.OnClickListener {

    TextView tv;
    ImageView imgdatu, imgdown;
    private final static ColorDrawable TRANSPARENT_DRAWABLE = new ColorDrawable(android.graphics.Color.TRANSPARENT);

    /**
     * requestWindowFeature has to run before setContentView, because Android refuses window
     * feature requests once content has been added.
     */
    protected void onCreate(Bundle savedInstanceState) {
        // 隐藏头标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datu);


        // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, which halves the size of
        // each decoded bitmap. With the memory cache off, each display decodes again from the disk
        // cache or the network.
        BitmapUtils bitmapUtils = new BitmapUtils(this);
        // 使用RGB_565格式解码图片
        bitmapUtils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
        // 禁用内存缓存
        bitmapUtils.configMemoryCacheEnabled(false);

        // 启用本地缓存
        bitmapUtils.configDiskCacheEnabled(true);

        tv = (TextView) findViewById(R.id.tvdatu);
        imgdatu = (ImageView) findViewById(R.id.imgdatu);
        imgdown = (ImageView) findViewById(R.id.imgdown);
        imgdown.setOnClickListener(this);

        String content = getIntent().getStringExtra("content");
        String url = getIntent().getStringExtra("url");
        tv.setText(content);

        // The load is asynchronous, and MyBitmapLoadCallBack takes over the final display step
        // when the bitmap is ready.
        bitmapUtils.display(imgdatu, url, new MyBitmapLoadCallBack());
    }
    /**
     * Overrides only the completion hook, so a loaded bitmap fades in instead of appearing at
     * once; the other callbacks keep the DefaultBitmapLoadCallBack behaviour.
     */
    class MyBitmapLoadCallBack extends DefaultBitmapLoadCallBack<ImageView> {
        @Override
        public void onLoadCompleted(ImageView container, String uri, Bitmap bitmap,
                                    BitmapDisplayConfig config, BitmapLoadFrom from) {
            fadeInDisplay(container, bitmap);
        }
    }
    /**
     * 返回
     */
    public void onClick4(View view) {
        finish();//关闭当前activity页面
    }

    /**
     * Cross-fades from a transparent first layer to the bitmap over 500 ms. The static
     * TRANSPARENT_DRAWABLE is shared as that first layer by every call.
     */
    public void fadeInDisplay(ImageView imageView, Bitmap bitmap) {
        final TransitionDrawable transitionDrawable = new TransitionDrawable(
                new Drawable[] { TRANSPARENT_DRAWABLE,
                        new BitmapDrawable(imageView.getResources(), bitmap) });
        imageView.setImageDrawable(transitionDrawable);
        transitionDrawable.startTransition(500);
    }

    @Override
    public void onClick(View arg0) {
        // The extras are read again at click time, so the saved file uses the same URL and caption
        // as the picture on screen.
        String url = getIntent().getStringExtra("url");
        String content = getIntent().getStringExtra("content");
        String fileType = Globals.getFileType(url);
        //下载的保存路径
        String path = Globals.PATH_PIC + "/"+content+"."+fileType;
        // The caption becomes part of the file name, so a caption such as ../x would point outside
        // PATH_PIC. Such paths are rejected here and shown as a failed download, with no network
        // request made.
        if (!isInsideFolder(Globals.PATH_PIC, path)) {
            Toast.makeText(DaTuActivity.this, "下载失败", Toast.LENGTH_LONG).show();
            return;
        }
        // HttpUtils.download starts the request and returns; the outcome is reported only through
        // the callback's onSuccess or onFailure.
        HttpUtils http = new HttpUtils();
        //下载的方法
        http.download(url, path,
                new RequestCallBack<File>() {
                    @Override
                    public void onSuccess(ResponseInfo<File> responseInfo) {
                        Toast.makeText(DaTuActivity.this, "下载成功", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        Toast.makeText(DaTuActivity.this, "下载失败", Toast.LENGTH_LONG).show();
                    }
                });

    }

    /**
     * Compares canonical paths so that ".." and symbolic links are resolved first. For example,
     * base /a/pic with path /a/pic/../x.jpg resolves to /a/x.jpg, which lacks the prefix /a/pic/
     * and gives false. The added separator stops /a/picx/y.jpg from matching /a/pic. Any
     * IOException counts as outside.
     */
    private static boolean isInsideFolder(String base, String path) {
        try {
            String basePath = new File(base).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

}
