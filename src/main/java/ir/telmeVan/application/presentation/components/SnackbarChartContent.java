/*
 * Stores an f0.o, one untyped data value and two ints, and on invoke forwards them to one of six
 * renderers selected by kind. The two call arguments are cast to T.m_2 and Integer. The data value
 * is cast to a different type for each kind, so kind and data must agree. Every branch passes host
 * first except the default, which puts the ShowcaseScope data ahead of host.
 */
package ir.telmeVan.application.presentation.components;

import Q.X1_2;
import Q.g2_2;

import ir.telmeVan.core.components.CustomSnackBarKt;
import ir.telmeVan.core.components.ImagesKt;
import ir.telmeVan.core.components.ShowcaseScope;
import ir.telmeVan.core.models.user.UserType;
import ir.telmeVan.lightweightcharts.view.ChartBoxKt;
import ir.telmeVan.lightweightcharts.view.ChartMenuIconKt;
import ir.telmeVan.notification.presentation.components.NotificationShowcaseItemsKt;

import java.util.List;

public final class SnackbarChartContent implements f6.m_2 {
    public final int kind;
    public final f0.o host;
    /**
     * The type depends on kind: g2_2 for 0, X1_2 for 1, String for 2, UserType for 3, List for 4
     * and ShowcaseScope for any other kind.
     */
    public final Object data;
    public final int changed;
    public final int changed2;

    /**
     * Takes the kind from the caller. Any kind outside 0 to 4 given here reaches the default
     * branch and needs data to be a ShowcaseScope.
     */
    public SnackbarChartContent(f0.o host, Object data, int changed, int changed2, int kind) {
        this.kind = kind;
        this.host = host;
        this.data = data;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // Every branch passes changed and changed2 in the same order, just before the two call
        // arguments.
        switch (kind) {
            case 0:
                return CustomSnackbarHostKt.invokeCustomSnackbarHost(host, (g2_2) data, changed, changed2,
                        (T.m_2) o1, (Integer) o2);
            case 1:
                return CustomSnackBarKt.recomposeCustomSnackBar(host, (X1_2) data,
                        changed, changed2, (T.m_2) o1,
                        (Integer) o2);
            case 2:
                return ImagesKt.invokeVideoThumbnailImage(host,
                        (String) data,
                        changed, changed2, (T.m_2) o1,
                        (Integer) o2);
            case 3:
                return ChartBoxKt.recomposeChartBox(host, (UserType) data, changed,
                        changed2, (T.m_2) o1, (Integer) o2);
            case 4:
                return ChartMenuIconKt.recomposeChartMenuIcon(host, (List) data, changed, changed2,
                        (T.m_2) o1, (Integer) o2);
            default:
                return NotificationShowcaseItemsKt.invokeCompactNotificationLinks((ShowcaseScope) data, host,
                        changed, changed2, (T.m_2) o1, (Integer) o2);
        }
    }

    /**
     * Always sets kind 5, which reaches the default branch, and takes the ShowcaseScope first, the
     * order that branch passes it to its target.
     */
    public SnackbarChartContent(ShowcaseScope data, f0.o host, int changed, int changed2) {
        this.kind = 5;
        this.data = data;
        this.host = host;
        this.changed = changed;
        this.changed2 = changed2;
    }
}
