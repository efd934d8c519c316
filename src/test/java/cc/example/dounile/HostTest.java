package cc.example.dounile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import cc.example.dounile.activity.MainActivity;
import cc.example.dounile.host.JokeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Each test runs against the stand-in server, as the start does. */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTest {
    JokeServer server;
    MainActivity main;
    ListView duanzi, qutu;

    @Before
    public void startServer() throws Exception {
        // A new server per test. Its constructor points the JVM's HTTP proxy at it.
        server = new JokeServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper, where the stand-ins answer, until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            // At most 500 rounds. Each one advances the looper 20 ms and sleeps 20 ms of real time
            // so the loader threads can finish.
            assertTrue("timed out", i < 500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** The launcher, once both lists show their first page (the footer counts as a row). */
    void startMain() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        duanzi = main.findViewById(R.id.lvduanzi);
        qutu = main.findViewById(R.id.lvqutu);
        // More than 1 because the footer is a row.
        waitFor(() -> duanzi.getCount() > 1 && qutu.getCount() > 1);
    }

    static String field(ListView list, int position, String name) {
        // A missing field throws NullPointerException.
        return ((Map<?, ?>) list.getItemAtPosition(position)).get(name).toString();
    }
}
