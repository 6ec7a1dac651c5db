/*
 * Checks notch detection under Robolectric. On a plain device the manager's callback must fire
 * exactly once, with no notch and null rects. The detector must answer once without its system
 * property and once with it. Each callback is the list's add method, so the list size also counts
 * how many times each callback ran.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class NotchManagerTest {

    @Test
    public void plainDeviceGetsOneEmptyResult() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<NotchDetector.NotchResult> results = new ArrayList<>();

        // A size of one proves the result arrived exactly once, before the assertions ran.
        NotchManager.getInstance().checkNotch(activity, results::add);

        assertEquals(1, results.size());
        assertFalse(results.get(0).hasNotch);
        assertNull(results.get(0).rects);
    }

    @Test
    public void oppoDetectorAnswersOnceWithOrWithoutItsProperty() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<List<Rect>> results = new ArrayList<>();

        new OppoNotchDetector().fetchNotchRects(activity, results::add);
        // The override comes after the first call, so that call sees no property. The expected
        // parse turns "0,0:100,80" into Rect(0, 0, 100, 80).
        ShadowSystemProperties.override("ro.oppo.screen.heteromorphism", "0,0:100,80");
        new OppoNotchDetector().fetchNotchRects(activity, results::add);

        assertEquals(2, results.size());
        assertNull(results.get(0));
        assertEquals(List.of(new Rect(0, 0, 100, 80)), results.get(1));
    }
}
