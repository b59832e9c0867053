/*
 * Exercises the app's small UI building blocks under Robolectric: the custom confirm and tip
 * dialogs, the loading dialog, the tip toasts, the attribute-driven row view, the tab-strip title
 * adapters and their scaling title, the generated data-binding classes and their mapper, number
 * shortening and the double-tap guard. Each test builds its subject directly or on an activity
 * started through the AppTestCase helpers, then reads back view state, shadows or return values.
 * Only the last test depends on call timing, because ViewClickHelp drops a second tap that follows
 * the first too closely.
 */
package com.obdato.realdrum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ColorUtils;
import com.obdato.realdrum.databinding.ActivityMainBindingImpl;
import com.obdato.realdrum.ui.activity.web.AboutUsActivity;
import com.obdato.realdrum.utils.help.BigDecimalUtils;
import com.obdato.realdrum.utils.help.Toasty;
import com.obdato.realdrum.utils.help.ViewClickHelp;
import com.obdato.realdrum.view.component.ArrowView;
import com.obdato.realdrum.view.dialog.DialogXUtils;
import com.obdato.realdrum.view.dialog.LoadingDialog;
import com.obdato.realdrum.view.magicindicator.MagicIndicatorAdapterUtils;
import com.obdato.realdrum.view.magicindicator.ScaleTransitionPagerTitleView;
import com.obdato.realdrum.view.magicindicator.impl.OnPagerTitleClickListener;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Dialogs and toasts, components, data binding and the small rules they rest on. */
public class ComponentsTest extends AppTestCase {

    @Test
    public void confirmAndTipDialogsReportTheirButtonAndClose() {
        Activity activity = start(AboutUsActivity.class, null);
        // The one-element array lets the lambda write the button index back; -1 means the callback
        // has not run yet.
        int[] clicked = {-1};
        DialogXUtils.createCustomDialog("标题", "内容", "否", "是", which -> clicked[0] = which).show(activity);
        // Cancel reports 0. The title and subtitle are still readable right after the tap, so the
        // dialog's views outlive the click until the idle below.
        dialogView(activity, R.id.tvCancel).performClick();
        assertEquals("标题", text(activity, R.id.dialog_title));
        assertEquals("内容", text(activity, R.id.sub_title));
        assertEquals(0, clicked[0]);
        // The assertion searches the activity's own decor view, so it passes only once the
        // dialog's views are gone from it. Two seconds of idle time lets that dismissal finish.
        idleFor(2000);
        assertNull(activity.getWindow().getDecorView().findViewById(R.id.dialog_title));

        // An empty message hides the subtitle, and the sure button reports 1 through the same
        // callback.
        DialogXUtils.createTipDialog("", "否", "是", which -> clicked[0] = which).show(activity);
        dialogView(activity, R.id.tvSure).performClick();
        assertEquals(View.GONE, find(activity, R.id.sub_title).getVisibility());
        assertEquals(1, clicked[0]);
    }

    @Test
    public void loadingDialogShowsWhileAScreenWaits() {
        AboutUsActivity activity = start(AboutUsActivity.class, null);
        // loading() shows a LoadingDialog with its default text. hideLoading() must dismiss that
        // same instance, which is checked through the reference kept from ShadowDialog.
        activity.loading();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        assertTrue(loading.isShowing());
        assertEquals("加载中...", text(loading.getWindow().getDecorView(), R.id.id_tv_loading_dialog_text));
        activity.hideLoading();
        assertFalse(loading.isShowing());
    }

    @Test
    public void tipToastsShowTheirIconInTheMiddle() {
        // The second argument picks the icon: 1 gives the success drawable and 0 the failure one.
        // Each is checked through the resource id its shadow drawable was created from.
        Toasty.showTipToast("好", 1);
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(R.drawable.svg_pay_success, shadowOf(((ImageView) toast.getView().findViewById(R.id.toast_image)).getDrawable()).getCreatedFromResId());
        assertEquals("好", lastToast());
        Toasty.showTipToast("坏", 0);
        assertEquals(R.drawable.svg_pay_fail, shadowOf(((ImageView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_image)).getDrawable()).getCreatedFromResId());

        // showCenter shows a plain text toast whose gravity is set to CENTER.
        Toasty.showCenter("中");
        assertEquals("中", lastToast());
        assertEquals(android.view.Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
    }

    @Test
    public void arrowViewReadsItsAttributesInStyleableOrder() {
        // Attributes go in as raw strings. Name, prompt and value land in their text views, a
        // source drawable makes the image visible, and the margin flag shows the margined divider
        // while hiding the full one.
        ArrowView row = new ArrowView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.arrowName, "名称")
                .addAttribute(R.attr.arrowPrompt, "提示")
                .addAttribute(R.attr.arrowValue, "值")
                .addAttribute(R.attr.arrowSrc, "@drawable/play")
                .addAttribute(R.attr.hasArrowDivideMargin, "true")
                .build());
        assertEquals("名称", text(row, R.id.param_name));
        assertEquals("提示", text(row, R.id.param_name_prompt));
        assertEquals(View.VISIBLE, row.findViewById(R.id.param_name_prompt).getVisibility());
        assertEquals("值", text(row, R.id.arrow_view_value));
        assertEquals(View.VISIBLE, row.findViewById(R.id.image).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.switch_view_divide_line).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.switch_view_divide_line_margin).getVisibility());

        // With no attributes at all, the prompt view stays GONE.
        ArrowView plain = new ArrowView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        assertEquals(View.GONE, plain.findViewById(R.id.param_name_prompt).getVisibility());
    }

    @Test
    public void tabStripAdaptersStyleTheirTitlesAndReportTaps() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> titles = Arrays.asList("一", "二");
        int[] tapped = {-1};
        OnPagerTitleClickListener listener = (c, index) -> tapped[0] = index;
        // Each row holds an adapter, the indicator class it must build (null for none), the text
        // colour after leaving a title and the colour after entering it.
        Object[][] cases = {
                {MagicIndicatorAdapterUtils.getCommonAdapter(titles, listener), LinePagerIndicator.class, R.color.color_text_tip, R.color.white},
                {MagicIndicatorAdapterUtils.getWrapAdapter(titles, listener), WrapPagerIndicator.class, R.color.black, R.color.white},
                {MagicIndicatorAdapterUtils.getScaleAdapter(titles, listener), LinePagerIndicator.class, R.color.color_text_tip, R.color.black},
                {MagicIndicatorAdapterUtils.getCommonAdapter2(titles, listener), null, R.color.white, R.color.white},
                {MagicIndicatorAdapterUtils.getCommonAdapter3(titles, listener), LinePagerIndicator.class, R.color.textColor, R.color.color_blue},
        };
        for (Object[] c : cases) {
            CommonNavigatorAdapter adapter = (CommonNavigatorAdapter) c[0];
            assertEquals(2, adapter.getCount());
            Object indicator = adapter.getIndicator(context);
            // Classes are compared with assertSame, so a subclass of the expected indicator would
            // fail.
            assertSame(c[1], indicator == null ? null : indicator.getClass());
            SimplePagerTitleView title = (SimplePagerTitleView) adapter.getTitleView(context, 1);
            assertEquals("二", title.getText().toString());
            // A fraction of 1 moves the colour all the way, so the current colour is exactly the
            // normal colour after leaving and the selected colour after entering.
            title.onLeave(1, 2, 1f, true);
            assertEquals(ColorUtils.getColor((Integer) c[2]), title.getCurrentTextColor());
            title.onEnter(1, 2, 1f, true);
            assertEquals(ColorUtils.getColor((Integer) c[3]), title.getCurrentTextColor());
            // A tap on title 1 must reach the listener with index 1. The slot is reset so the next
            // adapter starts from -1 again.
            title.performClick();
            assertEquals(1, tapped[0]);
            tapped[0] = -1;
        }
    }

    @Test
    public void scaleTitleGrowsAndBoldsWhenSelected() {
        // The expected scales fit a minimum scale of 0.875, which is reached fully on leaving.
        // Halfway in on entering gives 0.875 + 0.125 × 0.5 = 0.9375.
        ScaleTransitionPagerTitleView title = new ScaleTransitionPagerTitleView(RuntimeEnvironment.getApplication());
        title.onEnter(0, 2, 0.5f, true);
        assertEquals(0.9375f, title.getScaleX(), 1e-6);
        title.onLeave(0, 2, 1f, true);
        assertEquals(0.875f, title.getScaleY(), 1e-6);
        title.onSelected(0, 2);
        // Typeface.defaultFromStyle returns shared instances, so assertSame shows that selection
        // sets the bold face and deselection the normal one.
        assertSame(Typeface.defaultFromStyle(Typeface.BOLD), title.getTypeface());
        title.onDeselected(0, 2);
        assertSame(Typeface.defaultFromStyle(Typeface.NORMAL), title.getTypeface());
    }

    @Test
    public void everyBoundScreenInflatesIntoItsBinding() {
        LayoutInflater inflater = LayoutInflater.from(start(AboutUsActivity.class, null));
        // Every layout listed here must have a generated binding class.
        int[] layouts = {R.layout.activity_about_us, R.layout.activity_buy_vip, R.layout.activity_feed_back,
                R.layout.activity_main, R.layout.activity_play_dpactivity, R.layout.activity_play_tpactivity,
                R.layout.activity_search, R.layout.activity_web, R.layout.fragment_collect, R.layout.fragment_home,
                R.layout.fragment_home_dp, R.layout.fragment_home_tp, R.layout.fragment_me};
        for (int layout : layouts) {
            // Inflating against a parent that is not attached to gives a detached root whose tag
            // can be read directly.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, new FrameLayout(inflater.getContext()), false);
            String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layout);
            // Generated roots carry the tag "layout/<name>_0". With underscores removed,
            // activity_main must name a class starting with activitymain, such as
            // ActivityMainBindingImpl.
            assertEquals("layout/" + name + "_0", binding.getRoot().getTag());
            assertTrue(binding.getClass().getSimpleName().toLowerCase().startsWith(name.replace("_", "")));
        }
    }

    @Test
    public void mapperChecksTheRootTag() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_main, null);
        assertTrue(mapper.getDataBinder(null, root, R.layout.activity_main) instanceof ActivityMainBindingImpl);
        // A layout id that does not match the root's tag gives null rather than a binding.
        assertNull(mapper.getDataBinder(null, root, R.layout.item_ranking));
        assertEquals(R.layout.fragment_me, mapper.getLayoutId("layout/fragment_me_0"));
        // A null tag maps to 0, the "no layout" answer.
        assertEquals(0, mapper.getLayoutId(null));
        assertEquals("_all", mapper.convertBrIdToString(0));
        assertEquals(2, mapper.collectDependencies().size());

        // The right layout name with another suffix is rejected with an IllegalArgumentException
        // that names the layout.
        root.setTag("layout/activity_main_1");
        try {
            mapper.getDataBinder(null, root, R.layout.activity_main);
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().startsWith("The tag for activity_main is invalid"));
        }
        // With no tag at all, the mapper fails before any layout lookup.
        root.setTag(null);
        try {
            mapper.getDataBinder(null, root, R.layout.activity_about_us);
            fail();
        } catch (RuntimeException expected) {
            assertEquals("view must have a tag", expected.getMessage());
        }
    }

    @Test
    public void numbersAreShortenedForTheScreen() {
        // Values under 10000 pass through as they are. Larger ones are divided by 10000 and shown
        // with at most one decimal plus 万, so 12345 gives 1.2万 and 20000 drops the zero to give
        // 2万. Null gives "0".
        assertEquals("9999", BigDecimalUtils.formatBigNum("9999"));
        assertEquals("1.2万", BigDecimalUtils.formatBigNum("12345"));
        assertEquals("2万", BigDecimalUtils.formatBigNum("20000"));
        assertEquals("0", BigDecimalUtils.formatBigNum(null));
        // Trailing zeros and a bare point are stripped: "30.00" becomes "30" and "29.90" becomes
        // "29.9".
        assertEquals("30", BigDecimalUtils.formatZeroPlain("30.00"));
        assertEquals("29.9", BigDecimalUtils.formatZeroPlain("29.90"));
    }

    @Test
    public void quickSecondTapIsDropped() {
        int[] taps = {0};
        View view = new View(RuntimeEnvironment.getApplication());
        ViewClickHelp.setOnClickListener(view, v -> taps[0]++);
        // The first tap counts, but the immediate performClick falls inside the guard and is
        // dropped, so isOKClick then reports false. A later tap through the helper is counted
        // again.
        tap(view);
        view.performClick();
        assertEquals(1, taps[0]);
        assertFalse(ViewClickHelp.isOKClick());
        tap(view);
        assertEquals(2, taps[0]);
    }
}
