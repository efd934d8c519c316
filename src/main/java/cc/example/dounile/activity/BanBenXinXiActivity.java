/*
 * Shows the version-information layout, and onClick4 closes the screen with a slide transition.
 */
package cc.example.dounile.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import cc.example.dounile.R;

/**
 * 版本信息
 */
public class BanBenXinXiActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banbenxinxi);
    }

    /**
     * 返回
     */
    public void onClick4(View view) {
        finish();
        // This call has to follow finish() so the slide animation replaces the default exit
        // animation.
        overridePendingTransition(R.anim.activity_move_in, R.anim.activity_move_out);
    }
}
