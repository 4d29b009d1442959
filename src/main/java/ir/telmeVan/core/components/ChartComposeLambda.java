/*
 * Stores four untyped slots plus two int values and replays them into one of six UI functions when
 * invoked with two arguments. The functions are the drawer app bar, network image, chart frame,
 * bottom sheet, map icon button and link buttons. Each branch casts the slots back to the types
 * its target needs, so a slot's meaning depends on kind and not on its field name. The three
 * constructors must place each value in the slot its branch reads, or the cast in invoke throws
 * ClassCastException. The two ints are passed unchanged after the slot values, ahead of the two
 * call arguments.
 */
package ir.telmeVan.core.components;

import f0.o;

import ir.telmeVan.core.models.user.UserType;
import ir.telmeVan.historicalmonitoring.models.HistoricalChart;
import ir.telmeVan.historicalmonitoring.presentation.components.ChartFrameKt;
import ir.telmeVan.instantmonitoring.model.SanayeSettings;
import ir.telmeVan.instantmonitoring.presentation.components.EditSanayeBottomSheetKt;
import ir.telmeVan.lightweightcharts.view.ChartsView;
import ir.telmeVan.marketMap.presentation.components.MarketMapHeaderKt;
import ir.telmeVan.notification.presentation.components.NotificationLinksKt;

import kotlin.jvm.functions.Function1;

// Composable lambda that re-invokes one of several chart and header components, chosen by kind.
public final class ChartComposeLambda implements f6.m_2 {
    /**
     * Cases 0 to 4 are matched explicitly, and every other value runs the link-buttons branch.
     */
    public final int kind;
    public final Object modifier;
    public final Object chartView;
    public final Object content;
    public final Object extra;
    public final int flags;
    public final int mask;

    /**
     * Fixes kind to 4. Case 4 reads chartView as the block, content as the icon and extra as the
     * button size, which matches this parameter order.
     */
    public ChartComposeLambda(o modifier, f6.a_2 chartView, s0.g_2 content, r0.b_2 extra, int flags, int mask) {
        this.kind = 4;
        this.modifier = modifier;
        this.chartView = chartView;
        this.content = content;
        this.extra = extra;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: {
                T.m_2 p0Cast = (T.m_2) p0;
                int p1Cast = (Integer) p1;
                o m = (o) modifier;
                // For kind 0, content must hold the title String and chartView the click callback,
                // even though the fields are named the other way round.
                String title = (String) content;
                f6.a_2 extra = (f6.a_2) this.extra;
                f6.a_2 onClick = (f6.a_2) chartView;
                return AppBarKt.drawerAppBarContent(m, title, onClick, extra, flags, mask, p0Cast, p1Cast);
            }
            case 1: {
                T.m_2 p0Cast = (T.m_2) p0;
                int p1Cast = (Integer) p1;
                o m = (o) modifier;
                // For kind 1, content must be the URL string, chartView the description string and
                // extra a C0.j_2. A value of any other type fails the cast here.
                String url = (String) content;
                String description = (String) chartView;
                C0.j_2 scale = (C0.j_2) extra;
                return ImagesKt.invokeNetworkImage(m, url, description, scale, flags, mask, p0Cast, p1Cast);
            }
            case 2: {
                T.m_2 p0Cast = (T.m_2) p0;
                int p1Cast = (Integer) p1;
                o m = (o) modifier;
                ChartsView view = (ChartsView) content;
                HistoricalChart chart = (HistoricalChart) chartView;
                UserType userType = (UserType) extra;
                return ChartFrameKt.rerunChartFrame(m, view, chart, userType, flags, mask, p0Cast, p1Cast);
            }
            case 3: {
                T.m_2 p0Cast = (T.m_2) p0;
                int p1Cast = (Integer) p1;
                // Kind 3 is the only branch that does not read modifier as o. It expects the
                // SanayeSettings placed there by the dedicated constructor.
                SanayeSettings settings = (SanayeSettings) modifier;
                Function1 onConfirm = (Function1) content;
                Function1 onCancel = (Function1) extra;
                f6.a_2 changed = (f6.a_2) chartView;
                return EditSanayeBottomSheetKt.restartEditSanayeBottomSheet(settings, onConfirm, onCancel, changed, flags, mask, p0Cast, p1Cast);
            }
            case 4: {
                T.m_2 p0Cast = (T.m_2) p0;
                int p1Cast = (Integer) p1;
                o m = (o) modifier;
                f6.a_2 block = (f6.a_2) chartView;
                s0.g_2 icon = (s0.g_2) content;
                r0.b_2 buttonSize = (r0.b_2) extra;
                return MarketMapHeaderKt.mapIconButtonContent(m, block, icon, buttonSize, flags, mask, p0Cast, p1Cast);
            }
            default: {
                // Reached for kind 5 and any other unmatched kind. Here content supplies the first
                // string, chartView the second, and extra must be a Function1.
                T.m_2 p0Cast = (T.m_2) p0;
                int p1Cast = (Integer) p1;
                o m = (o) modifier;
                String first = (String) content;
                String second = (String) chartView;
                Function1 onClick = (Function1) extra;
                return NotificationLinksKt.invokeLinkButtons(m, first, second, onClick, flags, mask, p0Cast, p1Cast);
            }
        }
    }

    public ChartComposeLambda(o modifier, Object content, Object chartView, Object extra, int flags, int mask, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.chartView = chartView;
        this.extra = extra;
        this.flags = flags;
        this.mask = mask;
    }

    /**
     * Fixes kind to 3. onCancel is stored in extra and the f6.a_2 callback in chartView, matching
     * the reads in case 3.
     */
    public ChartComposeLambda(SanayeSettings settings, Function1 onConfirm, Function1 onCancel, f6.a_2 chartView, int flags, int mask) {
        this.kind = 3;
        this.modifier = settings;
        this.content = onConfirm;
        this.extra = onCancel;
        this.chartView = chartView;
        this.flags = flags;
        this.mask = mask;
    }
}
