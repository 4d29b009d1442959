/*
 * Defines a fixed catalogue of permissions, each pairing an identifier string with a Persian
 * display title. Callers can reference or iterate the constants, and the companion lookup turns a
 * constant's declared name into its title. Neither property is checked, so any uniqueness of keys
 * or titles depends only on how this list is written.
 */
package ir.telmeVan.subscription.model.permissions

/**
 * Key casing and punctuation differ from one constant to the next (for example "CORIT",
 * "watchlist", "vol/1mvol"), so any comparison against key must be exact and case-sensitive.
 */
enum class RasadNemadPermissions(
    val key: String,
    val title: String
) {
    WATCH_LIST("watchlist", "واچ لیست"),
    CHART_TRANSACTIONS_DETAILS("chart_transactions_details", "نمودار اطلاعات معاملات"),
    CHART_SAR_KHARIDFOROSH("chart_sar_kharidforosh", "نمودار سرانه خرید و فروش حقیقی بازار"),
    CHART_CHARBESH("chart_charbesh", "نمودار چربش بازار"),
    CHART_VPOL_NHM("chart_vpol_nhm", "نمودار ورود و خروج پول حقیقی و پول درشت حقیقی"),
    NOTIFICATIONS("notification", "نوتیفیکیشن ها"),
    CORRELATION_SHAKHES_KOL("CORIT", "همبستگی با شاخص کل"),
    CORRELATION_SHAKHES_HAM_VAZN("CORIH", "همبستگی با شاخص هم وزن"),
    /**
     * The backslash escapes Kotlin's string-template dollar sign, so the key is literally COR
     * followed by $. The CHR$ keys further down work the same way.
     */
    CORRELATION_DOLLAR("COR\$", "همبستگی با دلار"),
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
    // Growth
    GROWTH_RELATIVE_SHAKHES_KOL("CHRIT", "رشد نماد نسبت به شاخص کل نسبت به امروز"),
    GROWTH_RELATIVE_SHAKHES_KOL_3("CHRIT_3", "رشد نماد نسبت به شاخص کل در بازه 3 روزه"),
    GROWTH_RELATIVE_SHAKHES_KOL_5("CHRIT_5", "رشد نماد نسبت به شاخص کل در بازه 5 روزه"),
    //  Strategies
    TECHNICAL_STRATEGIES("tech_st", "استراتژی تکنیکال"),
    /**
     * Camel-case keys such as "DLTMeeting" sit beside lowercase snake-case ones, so callers can't
     * fold case before matching.
     */
    DLT_MEETING("DLTMeeting", "اطلاعات مجمع"),

    TMAX("tmax", "آستانه مجاز بالا"),
    TMIN("tmin", "آستانه مجاز پایین"),
    TZERO("tzero", "صفر تابلو"),
    PRICE_RANGE("range", "بازه قیمت"),
    NAV("nav", "NAV"),
    HAS_WARRANT("warrants", "حق تقدم"),
    /**
     * Slashes and hyphens are part of the key text, as in "vol/1mvol" and later "hmb-count". Code
     * that splits keys on those characters would break them apart.
     */
    VOL_ONE_M_VOL("vol/1mvol", "حجم به میانگین ماه"),
    VOL_SHEN("vol/shen", "حجم امروز نسبت به شناوری"),
    VAL_Z("val/Z", "حجم امروز نسبت به کل"),
    POSITIVE_SYMBOLS_INDUSTRY("mosind", "تعداد نمادهای مثبت در صنعت"),
    NEGATIVE_SYMBOLS_INDUSTRY("manind", "تعداد نمادهای منفی در صنعت"),
    SHENAVAR("shenavar", "ارزش شناوری"),
    MARKET_VALUE("marketValue", "ارزش بازار"),
    GROWTH_RELATIVE_SHAKHES_KOL_10("CHRIT_10", "رشد نماد نسبت به شاخص کل در بازه 10 روزه"),
    GROWTH_RELATIVE_SHAKHES_KOL_22("CHRIT_22", "رشد نماد نسبت به شاخص کل در بازه 22 روزه"),
    GROWTH_RELATIVE_SHAKHES_HAM_VAZN("CHRIH", "رشد نماد نسبت به شاخص هم وزن نسبت به امروز"),
    GROWTH_RELATIVE_SHAKHES_HAM_VAZN_3("CHRIH_3", "رشد نماد نسبت به شاخص هم وزن در بازه 3 روزه"),
    GROWTH_RELATIVE_SHAKHES_HAM_VAZN_5("CHRIH_5", "رشد نماد نسبت به شاخص هم وزن در بازه 5 روزه"),
    GROWTH_RELATIVE_SHAKHES_HAM_VAZN_10("CHRIH_10", "رشد نماد نسبت به شاخص هم وزن در بازه 10 روزه"),
    GROWTH_RELATIVE_SHAKHES_HAM_VAZN_22("CHRIH_22", "رشد نماد نسبت به شاخص هم وزن در بازه 22 روزه"),
    GROWTH_RELATIVE_DOLLAR("CHR\$", "رشد نماد نسبت به دلار نسبت به امروز"),
    GROWTH_RELATIVE_DOLLAR_3("CHR\$_3", "رشد نماد نسبت به دلار در بازه 3 روزه"),
    GROWTH_RELATIVE_DOLLAR_5("CHR\$_5", "رشد نماد نسبت به دلار در بازه 5 روزه"),
    GROWTH_RELATIVE_DOLLAR_10("CHR\$_10", "رشد نماد نسبت به دلار در بازه 10 روزه"),
    GROWTH_RELATIVE_DOLLAR_22("CHR\$_22", "رشد نماد نسبت به دلار در بازه 22 روزه"),
    ISIN("cIsin", "شماره شناسایی بین\u200cالمللی اوراق بهادار"),
    JUMP_HAJM("jump_hajm", "جامپ حجمی معاملات"),
    HMB_COUNT("hmb-count", "تعداد خرید درشت"),
    HMB("hmb", "ارزش خرید درشت"),
    HMS_COUNT("hms-count", "تعداد فروش درشت"),
    HMS("hms", "ارزش فروش درشت"),
    HMB_RATIO("hmb_ratio", "درصد خرید درشت"),
    HMS_RATIO("hms_ratio", "درصد فروش درشت"),
    SAR_HMB("sar_hmb", "سرانه خرید درشت"),
    SAR_HMS("sar_hms", "سرانه فروش درشت"),
    NHM_TVAL("NHM/tval", "مجموع پول درشت به ارزش معاملات"),
    BUY_I_VALUE("BuyIValue", "ارزش خرید حقیقی"),
    SELL_I_VALUE("SellIValue", "ارزش فروش حقیقی"),
    BUY_N_VALUE("BuyNValue", "ارزش خرید حقوقی"),
    SELL_N_VALUE("SellNValue", "ارزش فروش حقوقی"),
    /**
     * These eight keys begin with an escaped non-ASCII character before the visible letters, so
     * the plain ASCII text "sarkharI" does not equal this key.
     */
    SARKHAR_I("\u064fsarkharI", "سرانه خرید حقیقی"),
    /**
     * Each _PER_TIME constant reuses the title of its partner without the suffix. Titles are
     * therefore not unique and cannot be mapped back to one constant.
     */
    SARKHAR_I_PER_TIME("\u064fsarkharI_per_time", "سرانه خرید حقیقی"),
    SARFOROSH_I("\u064fsarforoshI", "سرانه فروش حقیقی"),
    SARFOROSH_I_PER_TIME("\u064fsarforoshI_per_time", "سرانه فروش حقیقی"),
    SARKHAR_N("\u064fsarkharN", "سرانه خرید حقوقی"),
    SARKHAR_N_PER_TIME("\u064fsarkharN_per_time", "سرانه خرید حقوقی"),
    SARFOROSH_N("\u064fsarforoshN", "سرانه فروش حقوقی"),
    SARFOROSH_N_PER_TIME("\u064fsarforoshN_per_time", "سرانه فروش حقوقی"),
    CHARBESH("charbesh", "چربش"),
    VPOL("vpol", "ورود پول حقیقی امروز"),
    NHM("NHM", "برآیند پول درشت امروز"),
    NHM_3("NHM_3", "پول درشت حقیقی ۳ روزه"),
    NHM_5("NHM_5", "پول درشت حقیقی ۵ روزه"),
    THM_TVAL("THM/tval", "برآیند پول درشت به ارزش معاملات"),
    SECTION_VOLUME_VALUE_STATISTICS("section_volume_value_statistics","آمار حجم و ارزش");
    companion object {
        /**
         * Compares the argument with each constant's declared name from entries, not with its key
         * property. So fromKey("WATCH_LIST") returns the watch-list title, while
         * fromKey("watchlist") returns null. The match is exact and case-sensitive, and since enum
         * names are distinct, at most one constant can match. An unknown or empty string yields
         * null.
         */
        fun fromKey(key: String): String? = RasadNemadPermissions.entries.find { it.name == key }?.title
    }
}
