/*
 * Checks the main screen's tabs and menu, the favourites screen and the version screen. Favourites
 * are added from both lists, then read back, opened and cleared through the confirm dialog.
 */
package cc.example.dounile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import cc.example.dounile.activity.BanBenXinXiActivity;
import cc.example.dounile.activity.ShouCangActivity;
import cc.example.dounile.sqlite.Dao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends HostTest {

    static AlertDialog dialog() {
        // Returns the dialog shown most recently, cast to AlertDialog; callers use it right after
        // the click that opens one.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void clickInDialog(int button) {
        dialog().getButton(button).performClick();
        // AlertDialog buttons deliver their listener through a handler message, so the main looper
        // is idled to run it before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsFollowPagesAndAddOpensBothScreens() throws Exception {
        startMain();
        ViewPager pager = main.findViewById(R.id.viewpager1);
        // Clicking the button checks it, and onCheckedChanged moves the pager to page 1. Setting
        // page 0 must check the first button again.
        main.findViewById(R.id.rbQuTu).performClick();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(R.id.rbDuanZi, ((RadioGroup) main.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());

        Class<?>[] screens = { ShouCangActivity.class, BanBenXinXiActivity.class };
        for (int i = 0; i < screens.length; i++) {
            // Each round reopens the menu, picks item i and expects the matching screen to be the
            // next started activity.
            main.findViewById(R.id.iv_add).performClick();
            dialog().getListView().performItemClick(null, i, i);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void favouritesFromBothListsShowOpenAndClear() throws Exception {
        startMain();
        // Stars joke row 1 and then picture row 0, so the favourites hold two rows in that order.
        duanzi.getAdapter().getView(1, null, duanzi).findViewById(R.id.imgsc).performClick();
        qutu.getAdapter().getView(0, null, qutu).findViewById(R.id.imgscqt).performClick();

        ShouCangActivity shoucang = Robolectric.buildActivity(ShouCangActivity.class).setup().get();
        ListView list = shoucang.findViewById(R.id.lvshoucang);
        assertEquals(2, list.getCount());
        assertTrue(field(list, 0, "content").startsWith("儿子问"));
        // The joke was stored with an empty url, so its picture view must be hidden.
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.urlsc).getVisibility());
        list.performItemClick(null, 0, 0);
        // Tapping a joke favourite starts nothing, while tapping the picture favourite opens its
        // picture.
        assertNull(shadowOf(shoucang).getNextStartedActivity());
        list.performItemClick(null, 1, 1);
        assertEquals("http://pics.example/qutu/cat.png", shadowOf(shoucang).getNextStartedActivity().getStringExtra("url"));

        shoucang.findViewById(R.id.tvqingkong).performClick();
        // The negative button keeps both rows. The positive button empties the list and the table
        // and shows the toast.
        clickInDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, list.getCount());
        shoucang.findViewById(R.id.tvqingkong).performClick();
        clickInDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, list.getCount());
        assertEquals(0, new Dao(shoucang).selectAll().size());
        assertEquals("数据已清空", ShadowToast.getTextOfLatestToast());
        shoucang.findViewById(R.id.ivfanhui).performClick();
        // Back must set activity_move_in as the pending enter animation.
        assertEquals(R.anim.activity_move_in, shadowOf(shoucang).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void versionScreenShowsVersionAndBackCloses() throws Exception {
        BanBenXinXiActivity banben = Robolectric.buildActivity(BanBenXinXiActivity.class).setup().get();
        String version = banben.getPackageManager().getPackageInfo(banben.getPackageName(), 0).versionName;
        // The version name from the package info must appear somewhere in the screen's text.
        assertTrue(shadowOf(banben.getWindow().getDecorView()).innerText().contains(version));
        banben.findViewById(R.id.ivfanhui).performClick();
        assertTrue(banben.isFinishing());
    }
}
