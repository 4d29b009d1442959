/*
 * Lists the permissions for historical chart features, each pairing a lowercase key string with a
 * Persian display title. The companion lookup turns a constant name into its title and returns
 * null for any name it does not hold. The enum keeps no mutable state, so no call order is needed.
 */
package ir.telmeVan.subscription.model.permissions

/**
 * Each of the 22 constants carries two strings: key, a lowercase identifier, and title, the text
 * shown to users for that permission.
 */
enum class HistoricalPermissions(val key: String, val title: String) {
    CHART_TVAL("chart_tval", "نمودار ارزش معاملات بازار"),
    CHART_TVAL_SANDOGH("chart_tval_san", "نمودار ارزش معاملات صندوق های درآمد ثابت"),
    CHART_TVAL_KALA("chart_tval_kala", "نمودار ارزش معاملات صندوق های کالایی"),
    CHART_VPOL("chart_vpol", "نمودار ورود و خروج پول حقیقی به بازار"),
    CHART_VPOL_SANDOGH("chart_vol_san", "نمودار ورود و خروج پول حقیقی به صندوق های درآمد ثابت"),
    CHART_VPOL_KALA("chart_vol_kala", "نمودار ورود و خروج پول حقیقی به صندوق های کالایی"),
    CHART_SARKHAR_SARFOROSH("chart_sarkhar_sarforosh", "نمودار سرانه خرید و فروش حقیقی بازار"),
    CHART_SARKHAR_SARFOROSH_SANDOGH(
        "chart_sarkhar_sarforosh_san",
        "نمودار سرانه خرید و فروش حقیقی صندوق های درآمد ثابت"
    ),
    CHART_SARKHAR_SARFOROSH_KALA(
        "chart_sarkhar_sarforosh_kala",
        "نمودار سرانه خرید و فروش حقیقی صندوق های کالایی"
    ),
    CHART_G_NESBI("chart_g_nesbi", "نمودار قدرت نسبی حقیقی بازار"),
    CHART_BS_N_RATIO("chart_bs_n_ratio", "نمودار درصد خرید و فروش حقوقی بازار"),
    CHART_NHM("chart_nhm", "نمودار ورود و خروج پول درشت به بازار"),
    CHART_NHM_SANDOGH("chart_nhm_san", "نمودار ورود و خروج پول درشت به صندوق های با درآمد ثابت"),
    CHART_NHM_KALA("chart_nhm_kala", "نمودار ورود و خروج پول درشت به صندوق های کالایی"),
    CHART_HMB_HMS_SAR("chart_hmb_hms_sar", "نمودار سرانه خرید و فروش درشت حقیقی بازار"),
    CHART_HMB_HMS_SAR_SANDOGH(
        "chart_hmb_hms_sar_san",
        "نمودار سرانه خرید و فروش درشت حقیقی صندوق های درآمد ثابت"
    ),
    CHART_HMB_HMS_SAR_KALA(
        "chart_hmb_hms_sar_kala",
        "نمودار سرانه خرید و فروش درشت حقیقی صندوق های کالایی"
    ),
    CHART_G_HM_SANDOGH("chart_g_hm_san", "نمودار قدرت پول درشت حقیقی صندوق های درآمد ثابت"),
    CHART_G_HM_KALA("chart_g_hm_kala", "نمودار قدرت پول درشت حقیقی صندوق های کالایی"),
    CHART_G_HM_NESBI("chart_g_hm_nesbi", "نمودار قدرت پول درشت نسبی حقیقی بازار"),
    CHART_CHARBESH("chart_charbesh", "نمودار چربش بازار"),
    CHART_RASAD_BAZAR("chart_rasad_bazar", "نمودار وضعیت نمادهای بازار");



    /**
     * fromKey scans entries in declaration order and returns the title of the first constant whose
     * name equals the argument exactly. For example, fromKey("CHART_TVAL") yields that chart's
     * title, while fromKey("chart_tval") yields null, because the comparison is case-sensitive and
     * no constant name is lowercase.
     */
    companion object {
        // Matches against the constant name, not against [key].
        fun fromKey(key: String): String? =
            entries.firstOrNull { it.name == key }?.title
    }
}
