/*
 * Builds template ad views directly, without loading any ad, and checks that each layout has the
 * child views its getters return. It also checks that the interaction dialog calls its listener
 * once on show and once on dismiss and sizes its window from a dip width. All tests share one
 * activity and a slot that carries only a token.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TemplateViewsTest {

    private Activity activity;
    private AdSlot2 slot;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        slot = new AdSlot2.AdSlotBuilder().setAdToken("t").build();
    }

    @Test
    public void singleImageLayoutsHaveTitleOnlyForTypesSevenAndEight() {
        // Types 7 and 8 must have a title view; type 1 checks a layout without one.
        for (int type : new int[]{7, 8, 1}) {
            SingleImageExpressView view = new SingleImageExpressView(activity, slot, type);
            assertNotNull(view.getImage());
            assertNotNull(view.getCloseButton());
            assertNotNull(view.getSubtitleView());
            if (type == 1) {
                // Type 1's layout has no title, so the getter returns null instead of failing.
                assertNull(view.getTitleView());
            } else {
                assertNotNull(view.getTitleView());
            }
        }
    }

    @Test
    public void bannerNineAndEightFindTheirViews() {
        for (int type : new int[]{3, 4}) {
            ExpressBannerView banner = new ExpressBannerView(activity, slot, type);
            assertNotNull(banner.getImage());
            assertNotNull(banner.getCloseButton());
            assertNotNull(banner.getTitleView());
            assertNotNull(banner.getSubtitleView());
        }
        NineExpressView nine = new NineExpressView(activity, slot);
        assertNotNull(nine.getImage());
        assertNotNull(nine.getIconView());
        assertNotNull(nine.getAdButton());
        assertNotNull(nine.getTitleView());
        EightImageExpressView eight = new EightImageExpressView(activity, slot);
        assertEquals(3, eight.getImageViews().size());
        for (ImageView image : eight.getImageViews()) {
            assertNotNull(image);
        }
        assertNotNull(eight.getCloseButton());
    }

    @Test
    public void interactionDialogShowsWithItsDrawables() {
        InteractionDialog dialog = new InteractionDialog(activity, 300, 200);
        // Slot 0 counts onShow and slot 1 counts onDismiss. The array lets the anonymous listener
        // update the counts.
        final int[] shown = new int[2];
        dialog.setListener(new InteractionDialog.DialogListener() {
            @Override
            public void onShow() {
                shown[0]++;
            }

            @Override
            public void onDismiss() {
                shown[1]++;
            }
        });
        dialog.show();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.getCloseButton().getDrawable());
        assertNotNull(dialog.getCloseButton().getBackground());
        // The width passed to the constructor is 300 dip, and the window width must equal its
        // pixel conversion for this display.
        assertEquals(DimensionUtil.dip2px(activity, 300), dialog.getWindow().getAttributes().width);
        dialog.dismiss();
        assertEquals(1, shown[0]);
        assertEquals(1, shown[1]);
    }
}
