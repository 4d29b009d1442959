/*
 * Defines a fixed catalogue of permissions as enum constants, each pairing a lookup string (key)
 * with a Persian display label (title). The constants are plain data with no behaviour of their
 * own. The only logic is the companion lookup, which maps a constant's declared name to its title.
 * Callers holding a constant read key and title directly, while callers holding only a name string
 * go through fromKey and must handle a null result.
 */
package ir.telmeVan.subscription.model.permissions

/**
 * Each constant carries two independent strings: key is free-form and may differ from the constant
 * name in case and spelling (MMS has key "mms_y"), and title is the readable label. Declaration
 * order sets each constant's ordinal and the order of entries, so inserting a constant mid-list
 * shifts the ordinal of every later one.
 */
enum class DidebanPermissions(val key: String , val title : String) {
    STOCK_BAZAR("bazar" ,"بازار"),
    MV("mv", "ارزش بازار"),
    SHENAVAR("shenavar", "ارزش شناوری"),
    TVAL("tval", "ارزش معاملات"),
    ONE_MTVAL("one_mtval", "میانگین ماهانه ارزش معاملات"),
    TECHNICAL_STRATEGY("tech_st" ,"استراتژی تکنیکال"),
    MMS("mms_y", "ارزش معاملات روز گذشته سهامداران عمده"),
    MMS_Y_SHE("mms_y/she", "ارزش/شناوری معاملات روز گذشته سهامداران عمده"),
    /**
     * Key strings are case-sensitive as written. This one is a single uppercase letter while most
     * others are lowercase, so any exact comparison on key must use the same case.
     */
    Z("Z", "تعداد سهام"),
    VOL_1MVOL("vol/1mvol", "حجم امروز نسبت به حجم میانگین ماه"),
    ONE_MVOL("1mvol", "میانگین حجم معاملات تعدیل شده ماهانه"),
    THREE_DAY_VAL("3dayval", "میانگین حجم معاملات تعدیل شده 3 روزه"),
    FIVE_DAY_VAL("5dayval", "میانگین حجم معاملات تعدیل شده 5 روزه"),
    TEN_DAY_VAL("10dayval", "میانگین حجم معاملات تعدیل شده 10 روزه"),
    BVOL("bvol", "حجم مبنا"),
    TNO("tno", "تعداد معاملات"),
    VOL_SHEN("vol/shen", "حجم امروز نسبت به شناوری"),
    VAL_Z("val/Z", "حجم امروز نسبت به کل"),
    FIVE_D_SHE("5d/she", "حجم هفتگی نسبت به شناوری"),
    TEN_D_SHE("10d/she", "حجم دوهفته نسبت به شناوری"),
    TTWO_D_SHE("22d/she", "حجم ماهانه نسبت به شناوری"),
    FIVE_D_Z("5d/Z", "حجم هفتگی نسبت به کل شرکت"),
    TEN_D_Z("10d/Z", "حجم دوهفته نسبت به کل شرکت"),
    TTWO_D_Z("22d/Z", "حجم ماهانه نسبت به کل شرکت"),
    JUMP_HAJM("jump_hajm", "جامپ حجمی معاملات"),
    PLP("plp", "درصد قیمت آخرین"),
    PLC("plc", "درصد قیمت پایانی"),
    PFP("pfp", "درصد قیمت اولین"),
    PMINP("pminp", "درصد قیمت کمترین"),
    PMAXP("pmaxp", "درصد قیمت بیشترین"),
    TMAXP("tmaxp", "درصد قیمت مجاز بالا"),
    TMINP("tminp", "درصد قیمت مجاز پایین"),
    DIFF_TMAXP_PLP("dif_tmaxp_plp", "درصد اختلاف مجاز بالا از آخرین"),
    DIFF_PLP_PLC("dif_plp_plc", "درصد اختلاف آخرین از پایانی"),
    PL("pl", "قیمت آخرین"),
    PC("pc", "قیمت پایانی"),
    SARKHAR("sarkhar", "سرانه خرید حقیقی"),
    SARFOROSH("sarforosh", "سرانه فروش حقیقی"),
    SARKHAR_3("sarkhar_3", "سرانه خرید ارزشی 3روزه"),
    SARKHAR_5("sarkhar_5", "سرانه خرید ارزشی 5روزه"),
    COL_G_NESBI("col_g_nesbi", "قدرت نسبی حقیقی"),
    G_NESBI("g_nesbi", "قدرت نسبی حقیقی امروز"),
    G_NESBI_3("g_nesbi_3", "قدرت نسبی حقیقی 3روزه"),
    G_NESBI_5("g_nesbi_5", "قدرت نسبی حقیقی 5روزه"),

    /**
     * Keys are not limited to identifier characters: this group mixes hyphens (hmb-count) and
     * underscores (hmb_ratio), and other keys contain slashes. Code that splits, encodes or routes
     * on keys must tolerate these characters.
     */
    HMB_COUNT("hmb-count", "تعداد خرید درشت"),
    HMB("hmb", "ارزش خرید درشت"),
    HMB_RATIO("hmb_ratio", "درصد خرید درشت"),
    HMS_COUNT("hms-count", "تعداد فروش درشت"),
    HMS("hms", "ارزش فروش درشت"),
    HMS_RATIO("hms_ratio", "درصد فروش درشت"),
    THM_TVAL("THM/Tval", "مجموع پول درشت به ارزش معاملات"),
    NHM_TVAL("NHM/Tval", "برآیند پول درشت به ارزش معاملات"),
    NHM("NHM", "برآیند پول درشت امروز"),
    NHM_3("NHM_3", "برآیند پول درشت 3روزه"),
    NHM_5("NHM_5", "برآیند پول درشت 5روزه"),

    BUY_COUNT_I("BuyCountI", "تعداد خریدار حقیقی"),
    SELL_COUNT_I("SellCountI", "تعداد فروشنده حقیقی"),
    BUY_COUNT_N("BuyCountN", "تعداد خریدار حقوقی"),
    SELL_COUNT_N("SellCountN", "تعداد فروشنده حقوقی"),
    BUY_N_RATIO("Buy_N_Ratio", "درصد خرید حقوقی"),
    SELL_N_RATIO("Sell_N_Ratio", "درصد فروش حقوقی"),
    VPOL("vpol", "ورود پول حقیقی امروز"),
    VPOL_3("vpol_3", "ورود پول حقیقی 3روزه"),
    VPOL_5("vpol_5", "ورود پول حقیقی هفتگی"),
    VPOL_10("vpol_10", "ورود پول حقیقی دوهفته"),
    VPOL_22("vpol_22", "ورود پول حقیقی ماهانه"),
    BUY_ORDER_VAL("BuyOrderVal", "ارزش سفارش های خرید"),
    BUY_ORDER_SAR("BuyOrderSar", "سرانه سفارش های خرید"),
    DIF_ORDER_VAL("dif_order_val", "اختلاف ارزش سفارش ها"),
    DIF_ORDER_SAR("dif_order_sar", "اختلاف سرانه سفارش ها"),
    KAF_5("kaf_5", "فاصله از کف 1هفته"),
    KAF_22("kaf_22", "فاصله از کف 1 ماهه"),
    KAF_360("kaf_360", "فاصله از کف سالانه"),
    TOP_5("top_5", "فاصله از سقف 1هفته"),
    TOP_22("top_22", "فاصله از سقف 1ماهه"),
    TOP_360("top_360", "فاصله از سقف سالانه"),
    TOP_ALL("top_all", "فاصله از سقف تاریخی"),
    MPI3("mpi3", "درصد سود حقیقی 3روزه"),
    MPI5("mpi5", "درصد سود حقیقی هفتگی"),
    MPI10("mpi10", "درصد سود حقیقی دو هفته"),
    MPI22("mpi22", "درصد سود حقیقی ماهانه"),
    MPI44("mpi44", "درصد سود حقیقی دوماهه"),
    MPN3("mpn3", "درصد سود حقوقی 3روزه"),
    MPN5("mpn5", "درصد سود حقوقی هفتگی"),
    MPN10("mpn10", "درصد سود حقوقی دو هفته"),
    MPN22("mpn22", "درصد سود حقوقی ماهانه"),
    MPN44("mpn44", "درصد سود حقوقی دوماهه"),
    PE("pe", "P/Eسهم"),
    GPE("gpe", "P/Eگروه"),
    BUBBLE_ETF("bubble_etf", "حباب صندوق"),

    /**
     * For these RSI constants the key is identical to the constant name, so fromKey succeeds when
     * passed the key string.
     */
    RSI_5("RSI_5", "شاخص قدرت نسبی (RSI) 5روزه"),
    RSI_10("RSI_10", "شاخص قدرت نسبی (RSI) 10روزه"),
    RSI_14("RSI_14", "شاخص قدرت نسبی (RSI) 14روزه"),
    RSI_22("RSI_22", "شاخص قدرت نسبی (RSI) 22روزه"),

    EMA_5("EMA_5", "میانگین متحرک نمایی (EMA) 5روزه"),
    EMA_10("EMA_10", "میانگین متحرک نمایی (EMA) 10روزه"),
    EMA_22("EMA_22", "میانگین متحرک نمایی (EMA) 22روزه"),

    SMA_5("SMA_5", "میانگین متحرک ساده (SMA) 5روزه"),
    SMA_10("SMA_10", "میانگین متحرک ساده (SMA) 10روزه"),
    SMA_22("SMA_22", "میانگین متحرک ساده (SMA) 22روزه"),

    COL_STOCH_9_3_5("col_stoch_9_3_5", "Stoch 9-3-5"),
    COL_STOCH_14_1_3("col_stoch_14_1_3", "Stoch 14-1-3"),
    COL_STOCH_RSI_14_14_3_5("col_stoch_rsi_14_14_3_5", "Stoch RSI 14-14-3-5"),
    COL_STOCH_RSI_14_14_3_3("col_stoch_rsi_14_14_3_3", "Stoch RSI 14-14-3-3"),
    COL_MACD("col_macd", "MACD"),
    COL_ICHIMOKU_CLOUD("col_ichimoku_cloud", "ایچیموکو 26 52 26 9"),
    /**
     * The key omits the 20_2 suffix that the constant name carries, so neither key nor name can be
     * derived mechanically from the other.
     */
    COL_BOLINGER_BAND_20_2("col_bolinger_band", "باند بولینگر 2-20"),

    MFI_10("MFI_10", "شاخص جریان نقدینگی (MFI) 10روزه"),
    MFI_14("MFI_14", "شاخص جریان نقدینگی (MFI) 14روزه"),

    BAZAR_MEAN_SARKHARID("bazar_mean_sarkharid", "میانگین سرانه خرید بازار"),
    BAZAR_MEAN_SARFOROSH("bazar_mean_sarforosh", "میانگین سرانه فروش بازار"),
    BAZAR_MEAN_GHODRATPOL("bazar_mean_ghodratpol", "میانگین قدرت خریدار بازار"),

    BAZAR_CHARBESH_BAZAR("bazar_cahrbesh", "چربش کل بازار"),
    BAZAR_CHARBESH_NET("bazar_cahrbesh_net", "چربش جاری بازار"),
    BAZAR_CHARBESH_SAF("bazar_cahrbesh_saf", "چربش صف بازار"),
    BAZAR_HAYAJAN("bazar_hayajan", "هیجان بازار"),
    BAZAR_MOSBAT("bazar_mos", "تعداد نماد های مثبت بازار"),
    BAZAR_MANFI("bazar_man", "تعداد نمادهای منفی بازار"),
    BAZAR_DIFFERENCE_MOSBAT_MANFI("bazar_diff_mm", "اختلاف تعداد نمادهای مثبت و منفی بازار"),
    BAZAR_VPOL("bazar_vpol", "ورود پول حقیقی به بازار"),
    BAZAR_TTVAL("bazar_ttval", "ارزش معاملات بازار"),
    BAZAR_SNR("bazar_SNR", "درصد فروش حقوقی در بازار"),
    BAZAR_BNR("bazar_BNR", "درصد خرید حقوقی در بازار"),
    BAZAR_SIR("bazar_SIR", "درصد فروش حقیقی در بازار"),
    BAZAR_BIR("bazar_BIR", "درصد خرید حقیقی در بازار"),
    BAZAR_HMP("bazar_HMP", "قدرت پول درشت بازار"),
    BAZAR_NHM("bazar_NHM", "پول درشت کل بازار"),
    WATCHLIST("watchlist","واچ لیست"),
    VOL("vol", "حجم معاملات"),
    //! order book
    SELL_ORDER_VAL("SellOrderVal", "ارزش سفارش های فروش"),
    SELL_ORDER_SAR("SellOrderSar", "سرانه سفارش های فروش"),
    //! filter management
    FILTER_MANAGEMENT("filter_management", "فیلتر نویسی");

    /**
     * Holds the name-to-title lookup so it can be called on the enum type itself, without an
     * instance.
     */
    companion object {
        /**
         * Compares the argument with each constant's name, not its key property, and returns that
         * constant's title, or null when nothing matches. For example, fromKey("STOCK_BAZAR")
         * returns the title of STOCK_BAZAR. fromKey("bazar") returns null because no constant has
         * that name, while fromKey("NHM") succeeds because that constant's name and key coincide.
         * The comparison is case-sensitive, so "stock_bazar" also yields null. Enum names are
         * unique, so at most one constant can match, and firstOrNull stops there.
         */
        fun fromKey(key: String) =
            DidebanPermissions.entries.firstOrNull { it.name == key }?.title
    }
}
