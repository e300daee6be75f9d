/*
 * Tests assorted UI helpers under Robolectric: PanelCallback in its several roles,
 * TopPaddingInsetListener, CarouselLayoutStrategy, ShadowRenderer, NavBackStackEntry, RangeTracker
 * and PopupDismissListener. Each test builds the helper from real views, menus, insets or bundles.
 * It then checks the values the helper produces or the calls it makes, with worked numbers in the
 * assertions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UiHelpersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void panelCallbackRoles() {
        // As the asserts show, only the given number of leading characters is judged. The prefix
        // of length 7 reaches a Latin letter before the escaped one, so it is false. A prefix of
        // digits and a space has no strong character and is false too.
        PanelCallback firstStrong = new PanelCallback(new DirectionHeuristic() {}, false);
        assertTrue(firstStrong.isRtlText("12 \u05e9\u05dc\u05d5\u05dd", 6));
        assertFalse(firstStrong.isRtlText("12 abc \u05e9", 7));
        assertFalse(firstStrong.isRtlText("12 \u05e9", 3)); // no strong character in the prefix
        // With no heuristic and true passed, even all-Latin text is reported as right-to-left.
        assertTrue(new PanelCallback((DirectionHeuristic) null, true).isRtlText("abc", 3));
        // A length longer than the text is rejected.
        assertThrows(IllegalArgumentException.class, () -> firstStrong.isRtlText("ab", 3));

        StringBuilder types = new StringBuilder();
        PanelCallback joiner = new PanelCallback(types);
        joiner.onData(null, 3);
        joiner.onData(null, 5);
        // Each onData appends its number, joined with a comma and space, so 3 then 5 gives 3, 5.
        assertEquals("3, 5", types.toString());

        String failure = new PanelCallback(new Exception("x"), true, 2).toString();
        assertTrue(failure, failure.endsWith("[failure=java.lang.Exception: x,retry=true]"));
    }

    @Test
    public void panelCallbackClosesOnceAndReportsSubMenus() {
        ContextThemeWrapper themed = new ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat);
        MenuBuilder menu = new MenuBuilder(themed);
        List<String> reports = new ArrayList<>();
        // A one-element array lets the anonymous window callback reach the PanelCallback that is
        // built after it.
        PanelCallback[] callback = new PanelCallback[1];
        WindowCallback window = new WindowCallback() {
            @Override public void onMenuOpened(int featureId, MenuBuilder m) {
                reports.add("opened " + featureId);
            }

            @Override public void onPanelClosed(int featureId, MenuBuilder m) {
                reports.add("closed " + featureId);
                callback[0].onCloseMenu(m, true); // a close while closing is ignored
            }
        };
        callback[0] = new PanelCallback(0, new PanelHolder(new Toolbar(themed), window));
        // The first close is reported once, even though onPanelClosed re-enters onCloseMenu. After
        // a sub-menu opens, a later close is reported again, so the guard covers only the close in
        // progress.
        callback[0].onCloseMenu(menu, true);
        assertTrue(callback[0].onOpenSubMenu(menu));
        callback[0].onCloseMenu(menu, true);
        assertEquals(List.of("closed 108", "opened 108", "closed 108"), reports);
    }

    @Test
    public void topPaddingFollowsTheInsetWithoutStacking() {
        View view = new View(app);
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, 56));
        view.setPadding(3, 8, 3, 0);
        WindowInsetsWrapper insets = new WindowInsetsWrapper(new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 0)).build());
        // Height 56 and top padding 8 are the base values. With a 24 inset the view becomes 80
        // high with top padding 32. Applying again keeps 80 and 32 instead of adding 24 twice, and
        // the left padding stays 3.
        TopPaddingInsetListener listener = new TopPaddingInsetListener(view, 56, 8);
        listener.onApplyInsets(view, insets);
        assertSame(insets, listener.onApplyInsets(view, insets));
        assertEquals(80, view.getLayoutParams().height);
        assertEquals(32, view.getPaddingTop());
        assertEquals(3, view.getPaddingLeft());

        // A height of -1 leaves the height at 80, and base padding 0 gives a top padding equal to
        // the inset, 24. The one-argument form also leaves the height alone.
        new TopPaddingInsetListener(view, -1, 0).onApplyInsets(view, insets);
        assertEquals(80, view.getLayoutParams().height);
        assertEquals(24, view.getPaddingTop());
        new TopPaddingInsetListener(view).onApplyInsets(view, insets);
        assertEquals(80, view.getLayoutParams().height);
    }

    @Test
    public void carouselBoundsPerOrientation() {
        // Views resolve a right-to-left layout direction only when the application declares RTL
        // support.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        RecyclerView list = new RecyclerView(app);
        CarouselLayoutManager manager = new CarouselLayoutManager();
        list.setLayoutManager(manager);
        list.setAdapter(new ConcatAdapter()); // without an adapter there is no layout
        list.setPadding(1, 2, 3, 4);
        list.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 200);

        CarouselLayoutStrategy vertical = new CarouselLayoutStrategy(manager, 0);
        // The list is 400 by 200 with padding 1, 2, 3, 4. For orientation 0 the size is 200, and
        // the offsets are 1 and 397, that is 400 less the right padding 3.
        assertEquals(List.of(200, 1, 397, 0, 0), bounds(vertical));
        CarouselLayoutStrategy horizontal = new CarouselLayoutStrategy(manager, 1);
        assertEquals(List.of(196, 0, 400, 400, 2), bounds(horizontal));
        list.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        assertEquals(0, horizontal.getPaddingStart());
    }

    private static List<Integer> bounds(AbstractCarouselStrategy s) {
        return List.of(s.getContainerSize(), s.getStartOffset(), s.getEndOffset(), s.getPaddingStart(),
                s.getPaddingEnd());
    }

    @Test
    public void shadowRendererSetUps() {
        ShadowRenderer shadow = new ShadowRenderer();
        // The no-argument constructor fills the fields with Paint objects: a shadow paint in a
        // partly transparent black, a transparent clear paint and two dithered fill paints.
        assertEquals(Color.argb(68, 0, 0, 0), ((Paint) shadow.shadowPaint).getColor());
        assertEquals(Color.TRANSPARENT, ((Paint) shadow.clearPaint).getColor());
        for (Object fill : new Object[] {shadow.fillPaint, shadow.fillPaintCopy}) {
            assertEquals(Paint.DITHER_FLAG, ((Paint) fill).getFlags() & Paint.DITHER_FLAG);
            assertEquals(Paint.Style.FILL, ((Paint) fill).getStyle());
        }

        // Given an IndexedCallback, the same fields hold thread pools instead, each capped at 2 to
        // 4 threads. They are shut down so their workers do not outlive the test.
        ShadowRenderer pools = new ShadowRenderer(new IndexedCallback(0));
        for (Object pool : new Object[] {pools.shadowPaint, pools.fillPaint}) {
            int size = ((ThreadPoolExecutor) pool).getMaximumPoolSize();
            assertTrue(String.valueOf(size), size >= 2 && size <= 4);
            ((ThreadPoolExecutor) pool).shutdown();
        }
    }

    @Test
    public void backStackEntryCopiesArgumentsAndCapsItsLifecycle() {
        Bundle args = new Bundle();
        args.putString("song", "a");
        Bundle saved = new Bundle();
        Destination home = new Destination() {
            @Override public String toString() {
                return "home";
            }
        };
        BackStackEntryParams params = new BackStackEntryParams(home, args, LifecycleState.STARTED,
                new ModelStoreOwner() {}, "e1", saved);
        NavBackStackEntry entry = new NavBackStackEntry(params);
        // The copy is separate: changing it leaves the original argument at a. An entry with no
        // arguments gives a null copy.
        Bundle copy = entry.copyArguments();
        copy.putString("song", "b");
        assertEquals("a", args.getString("song"));
        assertNull(new NavBackStackEntry(new BackStackEntryParams(home, null, LifecycleState.STARTED,
                null, "e2", null)).copyArguments());

        // RESUMED is asked for, but the entry stays at its params' STARTED. A lower state,
        // CREATED, is applied as given.
        entry.currentState = LifecycleState.RESUMED;
        entry.updateLifecycle();
        entry.updateLifecycle(); // a second restore would throw
        assertEquals(LifecycleState.STARTED, entry.lifecycleRegistry.state);
        // The saved bundle given in the params is the one restored, the same object.
        assertSame(saved, entry.savedStateController.impl.restoredState);
        assertTrue(params.savedStateHandlesEnabled);
        entry.currentState = LifecycleState.CREATED;
        entry.updateLifecycle();
        assertEquals(LifecycleState.CREATED, entry.lifecycleRegistry.state);
        // toString ends with the id in parentheses and the destination's own toString.
        assertTrue(entry.toString(), entry.toString().endsWith("(e1) destination=home"));
    }

    @Test
    public void rangeTrackerSetsBounds() {
        RangeTracker range = new RangeTracker();
        range.setRange(2, 10);
        // Integer.MIN_VALUE as the first argument keeps the earlier lower bound. 2 and 10 followed
        // by MIN_VALUE and 7 leaves 2 and 7.
        range.setRange(Integer.MIN_VALUE, 7);
        assertEquals(List.of(2, 7), List.of(range.minValue, range.maxValue));
        range.reversed = true;
        range.setRange(12, 4);
        // Once reversed, the test expects 3 and 12 after 12, 4 and then MIN_VALUE, 3. The
        // MIN_VALUE argument again leaves the bound 12 as it was.
        range.setRange(Integer.MIN_VALUE, 3);
        assertEquals(List.of(3, 12), List.of(range.minValue, range.maxValue));
    }

    @Test
    public void popupDismissRemovesTheLayoutListener() {
        View anchor = new View(app);
        int[] layouts = new int[1];
        LayoutChangeListener listener = () -> layouts[0]++;
        anchor.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        anchor.getViewTreeObserver().dispatchOnGlobalLayout();
        // onDismiss must unregister the listener, so the second dispatch does not count and
        // layouts stays at 1.
        new PopupDismissListener(new PopupHost(anchor), listener).onDismiss();
        anchor.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(1, layouts[0]);
    }
}
