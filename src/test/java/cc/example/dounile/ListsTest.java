/*
 * Drives the main lists, the big-picture screen and its download against HostTest's local server.
 * It covers loading, appending, reloading by a pull, keeping rows when requests fail, copying a
 * joke and opening a picture. Each check that depends on a later result waits with waitFor, which
 * runs the main looper until the condition holds.
 */
package cc.example.dounile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cc.example.dounile.activity.DaTuActivity;
import cc.example.dounile.utils.Globals;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class ListsTest extends HostTest {

    /** The footer, as the list shows it after the rows. */
    static View footer(ListView list) {
        // Asks the list's own adapter for its last position, which is the footer view XListView
        // added, so performClick reaches XListView's click listener.
        return list.getAdapter().getView(list.getCount() - 1, null, list);
    }

    static void pullDown(ListView list) {
        long t = SystemClock.uptimeMillis();
        int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
        for (int i = 0; i < 4; i++) {
            // Goes down at y 20, moves to 220 and then 420, and lifts at 420. Each move has dy
            // 200, so pull grows by 100 to reach 200, and the lift refreshes once 200 exceeds the
            // header's height.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i, actions[i], 100, 20 + Math.min(i, 2) * 200, 0));
        }
    }

    static DaTuActivity openDaTu(String picture, String content) {
        // Opens the big-picture screen directly with the two extras, using a url on the server's
        // picture path.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DaTuActivity.class)
                .putExtra("url", "http://pics.example/qutu/" + picture).putExtra("content", content);
        return Robolectric.buildActivity(DaTuActivity.class, intent).setup().get();
    }

    @Test
    public void pagesLoadAppendReloadAndCache() throws Exception {
        startMain();
        // Expects 10 jokes and 6 pictures on the first pages, each plus its footer row.
        assertEquals(10 + 1, duanzi.getCount());
        assertEquals(6 + 1, qutu.getCount());
        ImageView picture = qutu.getAdapter().getView(0, null, qutu).findViewById(R.id.urlqt);
        // Waits until the first picture row shows the decoded bitmap, 120 wide, rather than the
        // loading image.
        waitFor(() -> picture.getDrawable().getIntrinsicWidth() == 120);
        // Both first pages must also have been written to their cache files.
        assertTrue(new File(Globals.FILENAME_DZ).length() > 0 && new File(Globals.FILENAME_QT).length() > 0);

        footer(duanzi).performClick();
        // Loading more appends: the count reaches 12 plus the footer, and row 10 is the first row
        // of the next page.
        waitFor(() -> duanzi.getCount() == 12 + 1);
        assertTrue(field(duanzi, 10, "content").startsWith("我跟体重秤说"));
        pullDown(duanzi);
        // A refresh replaces the rows with the first page again instead of adding to them.
        waitFor(() -> duanzi.getCount() == 10 + 1);
        assertTrue(field(duanzi, 0, "content").startsWith("老师"));
    }

    @Test
    public void failedRequestShowsCachedPageAndStopsIndicators() throws Exception {
        startMain();
        // With the server stopped, every request fails.
        server.stop();
        pullDown(duanzi);
        // Right after the release the header is held open while refreshing. The padding returns to
        // 0 once the refresh ends, and the cached first page stays.
        assertTrue(duanzi.getPaddingTop() > 0);
        waitFor(() -> duanzi.getPaddingTop() == 0);
        assertEquals(10 + 1, duanzi.getCount());

        View footer = footer(duanzi);
        TextView hint = footer.findViewById(R.id.xlistview_footer_hint_textview);
        footer.performClick();
        // The footer shows the loading text at once and returns to its normal text when the load
        // fails.
        assertEquals("正在加载...", hint.getText().toString());
        waitFor(() -> hint.getText().toString().equals("查看更多"));

        // a failed load-more keeps the rows and asks for its page again
        startServer();
        // The new server's constructor sets itself as the proxy on a fresh port, so requests reach
        // it, and @After stops this latest instance.
        footer.performClick();
        waitFor(() -> duanzi.getCount() == 12 + 1);
        server.stop();
        footer.performClick();
        waitFor(() -> hint.getText().toString().equals("查看更多"));
        assertEquals(12 + 1, duanzi.getCount());
    }

    @Test
    public void pictureTapOpensBigPictureAndLongPressCopiesJoke() throws Exception {
        startMain();
        // Clicking position 1 of the pictures list must start the big-picture screen with that
        // row's url and content.
        qutu.performItemClick(null, 1, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("http://pics.example/qutu/dog.png", intent.getStringExtra("url"));
        assertEquals("小狗学跳舞", intent.getStringExtra("content"));

        duanzi.getAdapter().getView(2, null, duanzi).findViewById(R.id.content).performLongClick();
        // Long-pressing the content of joke row 2 must put that joke's text on the clipboard.
        assertEquals("我减肥三天，瘦了三顿饭。", main.getSystemService(ClipboardManager.class).getText().toString());
    }

    @Test
    public void bigPictureFadesInAndBackCloses() throws Exception {
        DaTuActivity datu = openDaTu("fish.png", "鱼想上岸");
        ImageView picture = datu.findViewById(R.id.imgdatu);
        // Waits until the picture is shown through a TransitionDrawable, meaning it fades in.
        waitFor(() -> picture.getDrawable() instanceof TransitionDrawable);
        datu.findViewById(R.id.ivfanhui).performClick();
        assertTrue(datu.isFinishing());
    }

    @Test
    public void downloadSavesPictureInItsFolderOnly() throws Exception {
        openDaTu("cat.png", "猫咪在看书").findViewById(R.id.imgdown).performClick();
        waitFor(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        // The saved file must match the served PNG byte for byte and be named after the content,
        // inside the picture folder.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/cat.png").toPath()),
                Files.readAllBytes(new File(Globals.PATH_PIC, "猫咪在看书.png").toPath()));

        ShadowToast.reset();
        openDaTu("none.png", "没有").findViewById(R.id.imgdown).performClick();
        waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        // A 404 must show the failure toast and leave no file behind.
        assertFalse(new File(Globals.PATH_PIC, "没有.png").exists());

        ShadowToast.reset();
        openDaTu("cat.png", "../逃出").findViewById(R.id.imgdown).performClick();
        // Content that would climb out of the folder must be refused at once; no waitFor is used,
        // so the toast must already be there.
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
    }
}
