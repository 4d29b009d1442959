/*
 * Lists the market-observation chart permissions, pairing each stored key string with a Persian
 * display title. The companion lookup turns a constant's name into its title and returns null when
 * no constant matches.
 */
package ir.telmeVan.subscription.model.permissions

/**
 * Each key is lowercase snake case, but it is not always the lowercased constant name, as with
 * CHART_VPOL_AND_NHM and chart_vpol_nhm.
 */
enum class RasadPermissions(
    val key: String,
    val title: String
) {

    CHART_RASADBAZAR(
        key = "chart_rasadbazar",
        title = "نمودار وضعیت نمادهای بازار"
    ),
    CHART_CAHRBESH(
        key = "chart_cahrbesh",
        title = "نمودار چربش"
    ),
    CHART_HAYAJAN(
        key = "chart_hayajan",
        title = "نمودار هیجان"
    ),
    CHART_SAR_KHARIDFOROSH(
        key = "chart_sar_kharidforosh",
        title = "نمودار سرانه خرید و فروش حقیقی بازار"
    ),
    CHART_VPOL_AND_NHM(
        key = "chart_vpol_nhm",
        title = "نمودار برآیند ورود و خروج پول حقیقی و پول درشت حقیقی به بازار"
    ),
    CHART_RASADSANAYE(
        key = "chart_rasadsanye",
        title = "نمودار پول درشت حقیقی صنایع"
    ),
    CHART_SAR_KHARIDFOROSH_SAND(
        key = "chart_sar_kharidforosh_sand",
        title = "نمودار سرانه ی خرید و فروش حقیقی در صندوق های درآمد ثابت"
    ),
    /**
     * This constant has the same title as CHART_VPOL_SAND_AND_NHM_KALA, so a title alone does not
     * identify one constant.
     */
    CHART_VPOL_SAND_AND_NHM_SAND(
        key = "chart_vpol_san_nhm_sand",
        title = "نمودار ورود و خروج پول حقیقی و پول درشت حقیقی به صندوق های کالایی"
    ),
    CHART_HMP(
        key = "chart_hmp",
        title = "نمودار قدرت پول درشت"
    ),

    CHART_SAR_KHARIDFOROSH_KALA(
        key = "chart_sar_kharidforosh_kala",
        title = "نمودار سرانه ی خرید و فروش حقیقی در صندوق های کالایی"
    ),
    CHART_VPOL_SAND_AND_NHM_KALA(
        key = "chart_vpol_san_nhm_kala",
        title = "نمودار ورود و خروج پول حقیقی و پول درشت حقیقی به صندوق های کالایی"
    ),
    CHART_SHAKHES_HAL_BAZAR(
        key = "chart_shakhes_hal_bazar",
        title = "شاخص حال بازار",
    );

    companion object {
        /**
         * Matches on the constant name, not the key property: fromKey("CHART_HMP") gives the HMP
         * title, while fromKey("chart_hmp") gives null.
         */
        fun fromKey(key: String): String? =
            entries.find { it.name == key }?.title
    }
}
