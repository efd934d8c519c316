/*
 * Holds two list fragments in a ViewPager and keeps a RadioGroup in step with it both ways:
 * selecting a page checks its button, and checking a button moves the pager to that page. The
 * iv_add view opens a two-item list dialog, and the chosen item starts one of two activities.
 */
package cc.example.dounile.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import cc.example.dounile.R;
import cc.example.dounile.fragment.DuanZiFragment;
import cc.example.dounile.fragment.QuTuFragment;

import spl.android.utils.UI;

/**
 * 段子 and 趣图 pages, switched by the radio buttons, which follow the page; iv_add opens the
 * favourites and the version screen.
 */
public class MainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener,
        View.OnClickListener {

    ViewPager viewPager;
    RadioGroup radioGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The array is made once in onCreate and handed out by position, so getCount of 2 limits
        // the pager to positions 0 and 1.
        final Fragment[] fragments = { new DuanZiFragment(), new QuTuFragment() };
        viewPager = (ViewPager) findViewById(R.id.viewpager1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checking a button fires onCheckedChanged, which calls setCurrentItem for the
                // page already shown. ViewPager ignores that call, so the two listeners stop after
                // one round.
                radioGroup.check(position == 0 ? R.id.rbDuanZi : R.id.rbQuTu);
            }
        });
        radioGroup.setOnCheckedChangeListener(this);
        findViewById(R.id.iv_add).setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than rbDuanZi goes to page 1, including -1 when the group has been cleared.
        viewPager.setCurrentItem(checkedId == R.id.rbDuanZi ? 0 : 1);
    }

    @Override
    public void onClick(View v) {
        String[] items = { getString(R.string.wodeshoucang), getString(R.string.banbenxinxi) };
        UI.showAlertList(this, items, getString(R.string.app_name), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped item's index in items: 0 opens ShouCangActivity, and any
                // other index opens BanBenXinXiActivity.
                startActivity(new Intent(MainActivity.this, which == 0 ? ShouCangActivity.class : BanBenXinXiActivity.class));
            }
        });
    }
}
