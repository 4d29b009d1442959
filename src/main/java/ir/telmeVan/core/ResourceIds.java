/*
 * Holds integer resource ids as one static int field per resource, grouped into nested holder
 * classes named after the resource kind, and read as ResourceIds.group.name. Nothing here
 * computes, checks or looks anything up, so each id is only as right as its literal. Every value
 * in one group shares the same upper 16 bits, and those bits differ from group to group, so no
 * value can repeat across groups. No value is zero or negative, because every literal begins with
 * 0x7f. The fields are not final, so they are not compile-time constants: they cannot be switch
 * case labels or annotation values, and each read goes to the field at run time.
 */
package ir.telmeVan.core;

/**
 * Resource ids of the app, grouped by resource type.
 */
public final class ResourceIds {
    /**
     * The private constructor stops code outside the class from making instances, so the class
     * serves only as a namespace for its groups. Each nested group repeats the same pattern with
     * its own private constructor.
     */
    private ResourceIds() {
    }

    /**
     * Array ids, all with the prefix 0x7f03. The numbering is not dense: browsers_items is
     * 0x7f030000 and instance_monitoring_items is 0x7f030002, and no field holds 0x7f030001. So no
     * id here can be found by adding one to a neighbour.
     */
    public static final class array {
        private array() {
        }

        public static int browsers_items = 0x7f030000;
        /**
         * Its value is next to the value of the following field (0x7f030002 and 0x7f030003), but
         * nothing in this class links the two. Code that needs both must read both fields rather
         * than compute one from the other.
         */
        public static int instance_monitoring_items = 0x7f030002;
        public static int instance_monitoring_items_order = 0x7f030003;
        /**
         * This is the highest array id, 0x7f030004. Beside the missing 0x7f030001, the group's
         * values run without gaps up to it.
         */
        public static int purchased_subscriptions_items = 0x7f030004;
    }

    /**
     * Color ids under the prefix 0x7f06. Names run in alphabetical order and values rise with
     * them, from black at 0x7f060021 to white at 0x7f060079, but the gaps are uneven (0x21, 0x37,
     * 0x49, 0x4a, and so on). A color cannot be found from its position in the list.
     */
    public static final class color {
        private color() {
        }

        public static int black = 0x7f060021;
        public static int dark_primary = 0x7f060037;
        /**
         * The field name is the same as mipmap.ic_launcher_background, but the values differ:
         * 0x7f060049 here and 0x7f0e0001 there. Only the group qualifier picks which one a caller
         * gets. Both are plain int, so passing the wrong one still compiles.
         */
        public static int ic_launcher_background = 0x7f060049;
        /**
         * light_background (0x7f06004a) and night_background (0x7f060057) are two separate ids.
         * Nothing in this class picks between them, so any choice by theme has to happen wherever
         * they are read.
         */
        public static int light_background = 0x7f06004a;
        public static int night_background = 0x7f060057;
        public static int primary = 0x7f06005b;
        /**
         * The purple and teal shades have one field per shade number. The three purple values are
         * consecutive (0x7f060064 to 0x7f060066), and the two teal values are too (0x7f060073,
         * 0x7f060074).
         */
        public static int purple_200 = 0x7f060064;
        public static int purple_500 = 0x7f060065;
        public static int purple_700 = 0x7f060066;
        public static int teal_200 = 0x7f060073;
        public static int teal_700 = 0x7f060074;
        public static int white = 0x7f060079;
    }

    /**
     * Drawable ids under the prefix 0x7f08, the second largest group. Several names here also
     * exist in the string group with other values, for example dideban, filter, full_screen,
     * technical and empty_list. A bare name is therefore ambiguous and has to be reached through
     * its group.
     */
    public static final class drawable {
        private drawable() {
        }

        /**
         * This is the lowest drawable id, 0x7f08006c. The baseline_*_24 entries that follow take
         * consecutive values up to 0x7f080079.
         */
        public static int app_logo = 0x7f08006c;
        public static int baseline_access_time_24 = 0x7f08006d;
        public static int baseline_content_copy_24 = 0x7f08006e;
        public static int baseline_error_24 = 0x7f08006f;
        public static int baseline_event_note_24 = 0x7f080070;
        public static int baseline_grid_view_24 = 0x7f080071;
        public static int baseline_help_outline_24 = 0x7f080072;
        public static int baseline_play_circle_outline_24 = 0x7f080073;
        public static int baseline_refresh_24 = 0x7f080074;
        public static int baseline_reorder_24 = 0x7f080075;
        public static int baseline_share_24 = 0x7f080076;
        public static int baseline_sort_24 = 0x7f080077;
        public static int baseline_view_list_24 = 0x7f080078;
        public static int baseline_view_module_24 = 0x7f080079;
        public static int bazar_sanaye_icon = 0x7f08007a;
        public static int blog = 0x7f08007b;
        /**
         * After 0x7f08007b the values jump to 0x7f080084. The eight values in between belong to no
         * field in this group.
         */
        public static int cafe_bazaar_icon = 0x7f080084;
        public static int calendar = 0x7f080085;
        public static int cancel_button_bg = 0x7f080086;
        public static int cart = 0x7f080087;
        public static int chat = 0x7f080088;
        public static int codal = 0x7f080089;
        /**
         * Four separate drawable ids share the dideban stem and take consecutive values,
         * 0x7f08009f to 0x7f0800a2. Each is its own int, and no two of them are equal.
         */
        public static int dideban = 0x7f08009f;
        public static int dideban_icon = 0x7f0800a0;
        public static int dideban_image = 0x7f0800a1;
        public static int dideban_intro = 0x7f0800a2;
        /**
         * drawable.empty_list is 0x7f0800a3 while string.empty_list is 0x7f1000a4. They are
         * unrelated ints with different group prefixes. Handing this one to code that expects a
         * string id compiles but names a resource of another group.
         */
        public static int empty_list = 0x7f0800a3;
        public static int exit_full_screen = 0x7f0800a4;
        /**
         * From exit_full_screen (0x7f0800a4) the values jump to 0x7f0800f6, a step of 0x52. The 81
         * values in between have no field in this group.
         */
        public static int extension_logo = 0x7f0800f6;
        public static int filter = 0x7f0800f7;
        public static int filter_intro = 0x7f0800f8;
        public static int folder_open = 0x7f0800f9;
        public static int free_subscription_banner = 0x7f0800fa;
        /**
         * string.full_screen (0x7f100122) has the same name but is a separate value. Only the
         * qualifier tells the two apart.
         */
        public static int full_screen = 0x7f0800fb;
        public static int google_play_icon = 0x7f0800fc;
        public static int growth_graph = 0x7f0800ff;
        public static int historical_intro = 0x7f080100;
        public static int historical_moitoring_icon = 0x7f080101;
        public static int hyperlink = 0x7f080102;
        public static int info_circle = 0x7f08010a;
        public static int instant_monitoring = 0x7f08010b;
        public static int instant_monitoring_icon = 0x7f08010c;
        public static int live_trading_intro = 0x7f08010d;
        /**
         * This entry breaks the alphabetical order, sitting between live_trading_intro and
         * lock_gold. Even so, its value 0x7f08010e still lies between theirs (0x7f08010d and
         * 0x7f08010f), so values keep rising line by line through this stretch.
         */
        public static int telmevan_intro = 0x7f08010e;
        public static int lock_gold = 0x7f08010f;
        public static int lock_gold_silver = 0x7f080110;
        public static int login_illustration = 0x7f080111;
        public static int mobile_illustration = 0x7f080112;
        public static int moon = 0x7f080113;
        public static int myket_icon = 0x7f080114;
        public static int notif_icon = 0x7f080115;
        public static int notification_intro = 0x7f08011e;
        public static int open_book = 0x7f080124;
        public static int phone = 0x7f080125;
        public static int rasad_intro = 0x7f080126;
        public static int rasad_nemad_icon = 0x7f080127;
        public static int rounded_bg = 0x7f080128;
        public static int screen_shot_icon = 0x7f080129;
        public static int sepehr = 0x7f08012a;
        public static int show_guide_image = 0x7f08012b;
        public static int splash_logo = 0x7f08012c;
        public static int star = 0x7f08012d;
        public static int stock_map_icon = 0x7f08012e;
        public static int stock_mart_logo = 0x7f08012f;
        public static int sun = 0x7f080130;
        public static int symbol_monitoring = 0x7f080131;
        public static int symbol_monitoring_image = 0x7f080132;
        public static int symbol_monitoring_intro = 0x7f080133;
        /**
         * Four drawables use the technical stem (0x7f080134 to 0x7f080137). string.technical is
         * another value, 0x7f10028b.
         */
        public static int technical = 0x7f080134;
        public static int technical_icon = 0x7f080135;
        public static int technical_image = 0x7f080136;
        public static int technical_intro = 0x7f080137;
        /**
         * After technical_intro at 0x7f080137 the values skip to 0x7f08013b. Three values in
         * between have no field.
         */
        public static int transparent = 0x7f08013b;
        public static int tsetmc = 0x7f08013c;
        public static int upload = 0x7f08013d;
        public static int user = 0x7f08013e;
        public static int view = 0x7f08013f;
        public static int view_hide = 0x7f080140;
        /**
         * This is the highest drawable id, 0x7f080141. The last several entries run consecutively
         * from 0x7f08013b up to it.
         */
        public static int zarin_pal_pay = 0x7f080141;
    }

    /**
     * Font ids under 0x7f09: four consecutive values, 0x7f090000 to 0x7f090003, one per dana_fa
     * weight. An offset from dana_fa_bold would match these numbers only because this group
     * happens to have no gaps, so each weight should still be read by its field.
     */
    public static final class font {
        private font() {
        }

        public static int dana_fa_bold = 0x7f090000;
        public static int dana_fa_light = 0x7f090001;
        public static int dana_fa_medium = 0x7f090002;
        public static int dana_fa_regular = 0x7f090003;
    }

    /**
     * View ids under 0x7f0a, four entries with gaps between them: 0x7f0a0042, 0x7f0a004a,
     * 0x7f0a0056 and 0x7f0a00d7. As plain ints they are interchangeable at compile time with
     * layout or string ids, so the group name is the only thing keeping the kinds apart.
     */
    public static final class id {
        private id() {
        }

        public static int app_name_tv = 0x7f0a0042;
        public static int cancel_button = 0x7f0a004a;
        public static int crash_message_tv = 0x7f0a0056;
        /**
         * send_button (0x7f0a00d7) is far above crash_message_tv (0x7f0a0056). The jump is 0x81,
         * and no field in this group fills it.
         */
        public static int send_button = 0x7f0a00d7;
    }

    /**
     * Layout ids under 0x7f0d, with one entry. No other field anywhere in this class uses the
     * 0x7f0d prefix.
     */
    public static final class layout {
        private layout() {
        }

        /**
         * Its value, 0x7f0d001d, is the only layout id here, so any layout code reading from this
         * class can reach only this one.
         */
        public static int dialog_crash_report = 0x7f0d001d;
    }

    /**
     * Mipmap ids under 0x7f0e: four consecutive values, 0x7f0e0000 to 0x7f0e0003, all with the
     * ic_launcher stem. The second one shares its field name with a color id.
     */
    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 0x7f0e0000;
        public static int ic_launcher_background = 0x7f0e0001;
        public static int ic_launcher_foreground = 0x7f0e0002;
        public static int ic_launcher_round = 0x7f0e0003;
    }

    /**
     * String ids under the prefix 0x7f10, by far the largest group. Its names run in plain
     * character order, where digits sort before uppercase, uppercase before '_', and '_' before
     * lowercase. That rule explains every place where the order looks odd, and it is where a new
     * entry must go to keep the listing consistent.
     */
    public static final class string {
        private string() {
        }

        /**
         * NHM comes first because uppercase 'N' (0x4E) sorts before every lowercase letter, and
         * 'a' is 0x61. Its value 0x7f100000 is the lowest in the group.
         */
        public static int NHM = 0x7f100000;
        /**
         * abcd_down_st takes 0x7f10001c right after NHM at 0x7f100000, so the 27 values from
         * 0x7f100001 to 0x7f10001b have no field here.
         */
        public static int abcd_down_st = 0x7f10001c;
        public static int abcd_up_st = 0x7f10001d;
        public static int about_us = 0x7f10001e;
        public static int activate = 0x7f10001f;
        public static int activation_date = 0x7f100020;
        public static int activation_from = 0x7f100021;
        public static int add = 0x7f100022;
        public static int add_category = 0x7f100023;
        public static int add_stock = 0x7f100024;
        public static int add_stock_to_block_list = 0x7f100025;
        public static int additional_info = 0x7f100026;
        public static int admin = 0x7f100027;
        public static int after_current_subscription_end = 0x7f100028;
        public static int all_content = 0x7f100029;
        public static int amount_of_large_money = 0x7f10002a;
        public static int analyze_market_time = 0x7f10002b;
        public static int app_name = 0x7f10002d;
        public static int apply = 0x7f10002e;
        public static int available_packages = 0x7f10002f;
        /**
         * avaliable_from follows available_packages because 'i' sorts before 'l' at the fifth
         * character. The two values are consecutive, 0x7f10002f and 0x7f100030.
         */
        public static int avaliable_from = 0x7f100030;
        public static int back = 0x7f100031;
        public static int base_on = 0x7f100032;
        public static int bazar = 0x7f100033;
        public static int big_money_result = 0x7f100034;
        public static int billion_abv = 0x7f100035;
        public static int blogs = 0x7f100036;
        public static int buy = 0x7f100037;
        public static int buy_subscription = 0x7f100038;
        public static int buyers = 0x7f100039;
        public static int buys_num = 0x7f10003a;
        public static int call_us = 0x7f100042;
        public static int cancel = 0x7f100043;
        public static int cancel_susbscription_failed = 0x7f100044;
        public static int cancel_susbscription_success = 0x7f100045;
        public static int capita_purchases = 0x7f100046;
        public static int capita_sale = 0x7f100047;
        public static int categories_size_limit_error = 0x7f100048;
        /**
         * channel_st1 through channel_st8 each have a _weekly twin one value above them,
         * 0x7f100049 through 0x7f100058, which makes sixteen consecutive ids.
         */
        public static int channel_st1 = 0x7f100049;
        public static int channel_st1_weekly = 0x7f10004a;
        public static int channel_st2 = 0x7f10004b;
        public static int channel_st2_weekly = 0x7f10004c;
        public static int channel_st3 = 0x7f10004d;
        public static int channel_st3_weekly = 0x7f10004e;
        public static int channel_st4 = 0x7f10004f;
        public static int channel_st4_weekly = 0x7f100050;
        public static int channel_st5 = 0x7f100051;
        public static int channel_st5_weekly = 0x7f100052;
        public static int channel_st6 = 0x7f100053;
        public static int channel_st6_weekly = 0x7f100054;
        public static int channel_st7 = 0x7f100055;
        public static int channel_st7_weekly = 0x7f100056;
        public static int channel_st8 = 0x7f100057;
        public static int channel_st8_weekly = 0x7f100058;
        public static int charbesh = 0x7f100059;
        public static int charbesh_current = 0x7f10005a;
        public static int charbesh_net = 0x7f10005b;
        public static int charbesh_saf = 0x7f10005c;
        public static int chart_g_nesbi = 0x7f10005d;
        public static int chart_menu = 0x7f10005e;
        public static int chart_reading_training = 0x7f10005f;
        public static int chart_training = 0x7f100060;
        public static int choose_all = 0x7f100061;
        public static int choose_bazar = 0x7f100062;
        public static int choose_chart = 0x7f100063;
        public static int choose_industries = 0x7f100064;
        public static int click_back_again_to_exit = 0x7f100065;
        public static int codebecode = 0x7f100068;
        /**
         * This int field named color lives inside the string group and is unrelated to the nested
         * class color. Java keeps field and type names apart, so ResourceIds.string.color is the
         * int 0x7f100069 and ResourceIds.color is the holder class.
         */
        public static int color = 0x7f100069;
        public static int completion_date = 0x7f10007c;
        public static int confirm = 0x7f10007d;
        public static int confirm_code = 0x7f10007e;
        public static int confirm_otp_code = 0x7f10007f;
        public static int confirm_purchase = 0x7f100080;
        public static int convertible_subscriptions = 0x7f100081;
        public static int copy = 0x7f100082;
        public static int course = 0x7f100083;
        public static int crash_report_text = 0x7f100084;
        public static int crossSar = 0x7f100085;
        public static int daily = 0x7f100086;
        public static int date = 0x7f100087;
        public static int default_settings = 0x7f10008a;
        public static int delete = 0x7f10008b;
        public static int descending_hot_mony_buy = 0x7f10008c;
        public static int descending_hot_mony_sell = 0x7f10008d;
        public static int description = 0x7f10008e;
        public static int details = 0x7f10008f;
        /**
         * string.dideban is 0x7f100090, and drawable.dideban is 0x7f08009f. Same name, two groups,
         * two values.
         */
        public static int dideban = 0x7f100090;
        public static int difference = 0x7f100091;
        public static int disable_all = 0x7f100092;
        public static int discount = 0x7f100093;
        public static int discount_code = 0x7f100094;
        public static int discount_removed_message = 0x7f100095;
        public static int distance_from = 0x7f100096;
        public static int dollar_value = 0x7f100097;
        public static int double_bottom = 0x7f100098;
        public static int double_bottom_st = 0x7f100099;
        public static int double_top = 0x7f10009a;
        public static int double_top_st = 0x7f10009b;
        public static int drawer_guide = 0x7f10009c;
        public static int drop_down_arrow = 0x7f10009d;
        public static int edit = 0x7f10009f;
        public static int edit_phone_number = 0x7f1000a0;
        public static int edit_profile = 0x7f1000a1;
        public static int edit_title = 0x7f1000a2;
        public static int edit_watchlist = 0x7f1000a3;
        public static int empty_list = 0x7f1000a4;
        public static int empty_stock = 0x7f1000a5;
        public static int enter_password = 0x7f1000a6;
        public static int enter_phone_number = 0x7f1000a7;
        public static int equeil_weight_index = 0x7f1000a8;
        /**
         * The error_ entries take 45 consecutive values, 0x7f1000a9 to 0x7f1000d5, one per line
         * down to error_variant_also_negotiates. error_loading_image, error_unable_to_login and
         * error_update_password fall among them by name order, so the block does not hold
         * HTTP-named entries alone.
         */
        public static int error_bad_gateway = 0x7f1000a9;
        public static int error_bad_request = 0x7f1000aa;
        public static int error_conflict = 0x7f1000ab;
        public static int error_connection = 0x7f1000ac;
        public static int error_expectation_failed = 0x7f1000ad;
        public static int error_failed_dependency = 0x7f1000ae;
        public static int error_forbidden = 0x7f1000af;
        public static int error_gateway_timeout = 0x7f1000b0;
        public static int error_gone = 0x7f1000b1;
        public static int error_http_version_not_supported = 0x7f1000b2;
        public static int error_im_a_teapot = 0x7f1000b3;
        public static int error_insufficient_storage = 0x7f1000b4;
        public static int error_internal_server_error = 0x7f1000b5;
        public static int error_length_required = 0x7f1000b6;
        public static int error_loading_image = 0x7f1000b7;
        public static int error_locked = 0x7f1000b8;
        /**
         * error_loading_image, error_locked and error_loop_detected fall in this order because
         * "loa" < "loc" < "loo". Their values are consecutive: 0x7f1000b7, 0x7f1000b8 and
         * 0x7f1000b9.
         */
        public static int error_loop_detected = 0x7f1000b9;
        public static int error_method_not_allowed = 0x7f1000ba;
        public static int error_misdirected_request = 0x7f1000bb;
        public static int error_network_authentication_required = 0x7f1000bc;
        public static int error_not_acceptable = 0x7f1000bd;
        public static int error_not_extended = 0x7f1000be;
        public static int error_not_found = 0x7f1000bf;
        public static int error_not_implemented = 0x7f1000c0;
        public static int error_payload_too_large = 0x7f1000c1;
        public static int error_payment_required = 0x7f1000c2;
        public static int error_precondition_failed = 0x7f1000c3;
        public static int error_precondition_required = 0x7f1000c4;
        public static int error_proxy_authentication_required = 0x7f1000c5;
        public static int error_range_not_satisfiable = 0x7f1000c6;
        public static int error_request_header_fields_too_large = 0x7f1000c7;
        public static int error_request_timeout = 0x7f1000c8;
        public static int error_service_unavailable = 0x7f1000c9;
        public static int error_too_early = 0x7f1000ca;
        public static int error_too_many_requests = 0x7f1000cb;
        public static int error_unable_to_login = 0x7f1000cc;
        public static int error_unauthorized = 0x7f1000cd;
        public static int error_unavailable_for_legal_reasons = 0x7f1000ce;
        public static int error_unknown = 0x7f1000cf;
        public static int error_unprocessable_entity = 0x7f1000d0;
        public static int error_unsupported_media_type = 0x7f1000d1;
        public static int error_update_password = 0x7f1000d2;
        public static int error_upgrade_required = 0x7f1000d3;
        public static int error_uri_too_long = 0x7f1000d4;
        public static int error_variant_also_negotiates = 0x7f1000d5;
        public static int evening_star_st = 0x7f1000d6;
        /**
         * After evening_star_st at 0x7f1000d6, features jumps to 0x7f10010b. The 52 values in
         * between have no field in this group.
         */
        public static int features = 0x7f10010b;
        public static int filter = 0x7f10010c;
        public static int filter_writing_training = 0x7f10010d;
        public static int final_first_market_report = 0x7f10010e;
        public static int final_first_market_report_time = 0x7f10010f;
        public static int final_second_market_report = 0x7f100110;
        public static int final_second_market_report_time = 0x7f100111;
        public static int first_pre_market_analyze = 0x7f100112;
        public static int firstname = 0x7f100113;
        public static int five_days = 0x7f100114;
        /**
         * fix_bugs sorts before fixed_inconme because '_' (0x5F) comes before 'e' (0x65).
         */
        public static int fix_bugs = 0x7f100115;
        public static int fixed_inconme = 0x7f100116;
        public static int flag = 0x7f100117;
        public static int flag_down = 0x7f100118;
        public static int flag_down_st = 0x7f100119;
        public static int flag_down_st_weekly = 0x7f10011a;
        public static int flag_up = 0x7f10011b;
        public static int flag_up_st = 0x7f10011c;
        public static int flag_up_st_weekly = 0x7f10011d;
        public static int forget_password = 0x7f10011e;
        public static int free = 0x7f10011f;
        public static int free_signal = 0x7f100120;
        public static int free_subscription_banner = 0x7f100121;
        public static int full_screen = 0x7f100122;
        public static int full_website_training = 0x7f100123;
        public static int gold = 0x7f100124;
        public static int grid_view = 0x7f100125;
        public static int haijan = 0x7f100126;
        public static int hajmmashkok = 0x7f100127;
        public static int hajmmashkok_filter = 0x7f100128;
        public static int head_shoulders_inverse = 0x7f100129;
        public static int head_shoulders_inverse_st = 0x7f10012a;
        public static int head_shoulders_regular = 0x7f10012b;
        public static int head_shoulders_regular_st = 0x7f10012c;
        public static int historical = 0x7f10012d;
        public static int historical_change_chart_guide = 0x7f10012e;
        public static int historical_chart_menu_guide = 0x7f10012f;
        public static int historical_monitoring = 0x7f100130;
        public static int historical_settings_guide = 0x7f100131;
        public static int hot_money_buy = 0x7f100132;
        public static int hot_money_sell = 0x7f100133;
        public static int i_understood = 0x7f100134;
        /**
         * ind_ names sort before industries because '_' (0x5F) is below 'u' (0x75). Within them,
         * 'B' < 'G' < 'H' orders the four entries, 0x7f100136 to 0x7f100139.
         */
        public static int ind_Bcharb = 0x7f100136;
        public static int ind_Gcharb = 0x7f100137;
        public static int ind_HMB = 0x7f100138;
        public static int ind_HMS = 0x7f100139;
        public static int industries = 0x7f10013b;
        public static int install_extension = 0x7f10013c;
        public static int instant_auto_sanaye_guide = 0x7f10013d;
        public static int instant_chart_categories_guide = 0x7f10013e;
        public static int instant_chart_menu_guide = 0x7f10013f;
        public static int instant_chart_order_guide = 0x7f100140;
        public static int instant_monitoring = 0x7f100141;
        public static int instant_select_sanaye_guide = 0x7f100142;
        public static int instant_table_guide = 0x7f100143;
        public static int instant_time_range_guide = 0x7f100144;
        public static int invalid_discount_code = 0x7f100145;
        public static int invalid_firstname = 0x7f100146;
        public static int invalid_lastname = 0x7f100147;
        public static int invalid_national_code = 0x7f100148;
        public static int invalid_new_password_repeat = 0x7f100149;
        public static int invalid_otp_code = 0x7f10014a;
        public static int invalid_password = 0x7f10014b;
        public static int invalid_phoneNumber_length = 0x7f10014c;
        public static int invalid_title = 0x7f10014d;
        public static int journal = 0x7f10014e;
        /**
         * jumpSar sorts before jumphajm because uppercase 'S' (0x53) is below lowercase 'h'
         * (0x68).
         */
        public static int jumpSar = 0x7f10014f;
        public static int jumphajm = 0x7f100150;
        public static int just_for_temp_watchlist = 0x7f100151;
        public static int kaf = 0x7f100152;
        public static int kala = 0x7f100153;
        public static int kodal = 0x7f100154;
        public static int lastname = 0x7f100155;
        public static int legal = 0x7f100156;
        public static int link_copied = 0x7f100157;
        public static int list_view = 0x7f100158;
        public static int live_trading = 0x7f100159;
        public static int loading_local_db = 0x7f10015a;
        public static int login = 0x7f10015b;
        public static int login_or_signup = 0x7f10015c;
        public static int logout = 0x7f10015d;
        public static int logout_description = 0x7f10015e;
        /**
         * ma10 comes before ma3 because '1' sorts before '3'. Each ma name is followed by its
         * _guide one value higher: 0x7f100197/198, 0x7f100199/19a, 0x7f10019b/19c, 0x7f10019d/19e.
         * The jump from logout_description (0x7f10015e) to here is 0x39, which leaves 56 values
         * without a field.
         */
        public static int ma10 = 0x7f100197;
        public static int ma10_guide = 0x7f100198;
        public static int ma22 = 0x7f100199;
        public static int ma22_guide = 0x7f10019a;
        public static int ma3 = 0x7f10019b;
        public static int ma3_guide = 0x7f10019c;
        public static int ma5 = 0x7f10019d;
        public static int ma5_guide = 0x7f10019e;
        public static int macd_hd_negative = 0x7f10019f;
        public static int macd_hd_plus = 0x7f1001a0;
        public static int macd_rd_negative = 0x7f1001a1;
        public static int macd_rd_plus = 0x7f1001a2;
        public static int macd_st_hd_negative = 0x7f1001a3;
        public static int macd_st_hd_plus = 0x7f1001a4;
        public static int macd_st_rd_negative = 0x7f1001a5;
        public static int macd_st_rd_plus = 0x7f1001a6;
        public static int market_data = 0x7f1001a7;
        public static int market_map = 0x7f1001a8;
        public static int market_map_exit_guide = 0x7f1001a9;
        public static int market_map_filters_guide = 0x7f1001aa;
        public static int market_map_orientation_guide = 0x7f1001ab;
        public static int market_map_screen_shot_guide = 0x7f1001ac;
        public static int market_map_settings_guide = 0x7f1001ad;
        public static int market_reporting = 0x7f1001ae;
        public static int marketer = 0x7f1001af;
        public static int mean_ghodratpol = 0x7f1001b0;
        public static int mean_sarforosh = 0x7f1001b1;
        public static int mean_sarkharid = 0x7f1001b2;
        public static int meun = 0x7f1001b3;
        public static int million_abv = 0x7f1001b4;
        public static int mobile_image = 0x7f1001b5;
        public static int month = 0x7f1001b6;
        public static int monthly = 0x7f1001b7;
        public static int morning_start_st = 0x7f1001b8;
        public static int national_code = 0x7f1001b9;
        public static int navasan = 0x7f1001ba;
        public static int negative = 0x7f1001bc;
        public static int negative_symbols = 0x7f1001bd;
        public static int network_disconnected = 0x7f1001be;
        public static int new_feature = 0x7f1001bf;
        public static int new_password = 0x7f1001c0;
        public static int new_password_repeat = 0x7f1001c1;
        public static int new_version_arrived = 0x7f1001c2;
        public static int news = 0x7f1001c3;
        public static int no_upgrade = 0x7f1001c4;
        /**
         * notification_all_filters_guide is 0x7f1001c6, while no_upgrade is 0x7f1001c4, so
         * 0x7f1001c5 has no field. The notification_ block that follows runs without gaps up to
         * 0x7f10020c.
         */
        public static int notification_all_filters_guide = 0x7f1001c6;
        public static int notification_bazar_guide = 0x7f1001c7;
        public static int notification_bazar_sanaye_guide = 0x7f1001c8;
        public static int notification_block_list_guide = 0x7f1001c9;
        public static int notification_candle_pfp_guide = 0x7f1001ca;
        public static int notification_candle_plc_guide = 0x7f1001cb;
        public static int notification_candle_plp_guide = 0x7f1001cc;
        public static int notification_candle_tip_guide = 0x7f1001cd;
        public static int notification_candle_txp_guide = 0x7f1001ce;
        public static int notification_candle_zero_guide = 0x7f1001cf;
        public static int notification_categories_filters_guide = 0x7f1001d0;
        public static int notification_codal_guide = 0x7f1001d1;
        public static int notification_codebecode_guide = 0x7f1001d2;
        public static int notification_crossSar_guide = 0x7f1001d3;
        public static int notification_current_price_guide = 0x7f1001d4;
        public static int notification_descending_hot_mony_buy_guide = 0x7f1001d5;
        public static int notification_descending_hot_mony_sell_guide = 0x7f1001d6;
        public static int notification_dideban_guide = 0x7f1001d7;
        public static int notification_drawer_menu_guide = 0x7f1001d8;
        public static int notification_extra_information_guide = 0x7f1001d9;
        public static int notification_filters_guide = 0x7f1001da;
        /**
         * notification_gNesbi3_table_guide comes before notification_gNesbi_guide because '3'
         * (0x33) sorts before '_' (0x5F). notification_hmbCount_guide also comes before
         * notification_hmb_guide because 'C' (0x43) sorts before '_'.
         */
        public static int notification_gNesbi3_table_guide = 0x7f1001db;
        public static int notification_gNesbi_guide = 0x7f1001dc;
        public static int notification_gNesbi_table_guide = 0x7f1001dd;
        public static int notification_graphic_display_guide = 0x7f1001de;
        public static int notification_hajmmashkok_guide = 0x7f1001df;
        public static int notification_historical_guide = 0x7f1001e0;
        public static int notification_hmbCount_guide = 0x7f1001e1;
        public static int notification_hmb_guide = 0x7f1001e2;
        public static int notification_hmsCount_guide = 0x7f1001e3;
        public static int notification_hms_guide = 0x7f1001e4;
        public static int notification_hot_money_buy = 0x7f1001e5;
        public static int notification_hot_money_buy_guide = 0x7f1001e6;
        public static int notification_hot_money_sell = 0x7f1001e7;
        public static int notification_hot_money_sell_guide = 0x7f1001e8;
        public static int notification_jumpSar_guide = 0x7f1001e9;
        public static int notification_jumphajm_guide = 0x7f1001ea;
        public static int notification_kaf_guide = 0x7f1001eb;
        public static int notification_more_description_guide = 0x7f1001ec;
        public static int notification_navasan_guide = 0x7f1001ed;
        public static int notification_nhm3_guide = 0x7f1001ee;
        public static int notification_nhm_guide = 0x7f1001ef;
        public static int notification_plc_guide = 0x7f1001f0;
        public static int notification_plp_guide = 0x7f1001f1;
        public static int notification_pop_up_guide = 0x7f1001f2;
        public static int notification_postmarket_guide = 0x7f1001f3;
        public static int notification_premarket_guide = 0x7f1001f4;
        public static int notification_rasad_namad_guide = 0x7f1001f5;
        public static int notification_safarz_guide = 0x7f1001f6;
        public static int notification_safjam_guide = 0x7f1001f7;
        public static int notification_sarforosh_guide = 0x7f1001f8;
        public static int notification_sarkhar3_table_guide = 0x7f1001f9;
        public static int notification_sarkhar_guide = 0x7f1001fa;
        public static int notification_sarkhar_table_guide = 0x7f1001fb;
        public static int notification_search_guide = 0x7f1001fc;
        public static int notification_settings_guide = 0x7f1001fd;
        public static int notification_symbol_name_guide = 0x7f1001fe;
        public static int notification_tablo_movment_guide = 0x7f1001ff;
        public static int notification_technical_guide = 0x7f100200;
        public static int notification_technical_label_guide = 0x7f100201;
        public static int notification_time_guide = 0x7f100202;
        public static int notification_tsetmc_guide = 0x7f100203;
        public static int notification_tval_guide = 0x7f100204;
        public static int notification_type_guide = 0x7f100205;
        public static int notification_up_trend_guide = 0x7f100206;
        public static int notification_value_of_large_money_guide = 0x7f100207;
        public static int notification_vol1mvol_guide = 0x7f100208;
        public static int notification_volume_per_company_guide = 0x7f100209;
        public static int notification_volume_per_shen_guide = 0x7f10020a;
        public static int notification_vpol_guide = 0x7f10020b;
        public static int notification_watch_list_guide = 0x7f10020c;
        /**
         * notifications comes after every notification_ entry because '_' (0x5F) sorts before 's'
         * (0x73). Its value, 0x7f10020d, follows the block's last value directly.
         */
        public static int notifications = 0x7f10020d;
        public static int open_link_error = 0x7f10020e;
        public static int order_forosh_sangin = 0x7f10020f;
        public static int order_kharid_sangin = 0x7f100210;
        public static int other_filters = 0x7f100211;
        public static int password = 0x7f100212;
        public static int pay = 0x7f100213;
        public static int pay_from_desktop = 0x7f100214;
        public static int payment_gateway = 0x7f100215;
        public static int pending_orders = 0x7f100216;
        public static int per_capita_purchases = 0x7f100217;
        public static int per_capita_sale_purchases = 0x7f100218;
        public static int percentage_abv = 0x7f100219;
        public static int performance = 0x7f10021a;
        public static int phone_number = 0x7f10021b;
        public static int plan_duration = 0x7f10021c;
        public static int please_choose_plan = 0x7f10021d;
        public static int please_get_notification_permission = 0x7f10021e;
        public static int positive = 0x7f10021f;
        public static int positive_symbols = 0x7f100220;
        public static int postmarket = 0x7f100221;
        public static int pre_market_time = 0x7f100222;
        public static int premarket = 0x7f100223;
        public static int price = 0x7f100224;
        public static int price_label = 0x7f100225;
        public static int profile = 0x7f100226;
        public static int purchase_percent = 0x7f100227;
        public static int purchased_subscriptions = 0x7f100228;
        /**
         * rasad_url_error is 0x7f10022b while purchased_subscriptions is 0x7f100228, which leaves
         * two values with no field.
         */
        public static int rasad_url_error = 0x7f10022b;
        public static int real = 0x7f10022c;
        public static int real_big_money_entrence = 0x7f10022d;
        public static int real_big_money_result = 0x7f10022e;
        public static int real_legal = 0x7f10022f;
        public static int real_money_entrance = 0x7f100230;
        public static int real_money_power = 0x7f100231;
        public static int relative_real_power = 0x7f100232;
        public static int remaining_days = 0x7f100233;
        public static int reorder_chart = 0x7f100234;
        public static int resend_code = 0x7f100235;
        public static int roadmap = 0x7f100236;
        public static int row = 0x7f100237;
        public static int rsi_hd_negative = 0x7f100238;
        public static int rsi_hd_plus = 0x7f100239;
        public static int rsi_rd_negative = 0x7f10023a;
        public static int rsi_rd_plus = 0x7f10023b;
        public static int rsi_resistance = 0x7f10023c;
        public static int rsi_resistance_st = 0x7f10023d;
        public static int rsi_st_hd_negative = 0x7f10023e;
        public static int rsi_st_hd_plus = 0x7f10023f;
        public static int rsi_st_rd_negative = 0x7f100240;
        public static int rsi_st_rd_plus = 0x7f100241;
        public static int rsi_support = 0x7f100242;
        public static int rsi_support_st = 0x7f100243;
        public static int saf_forosh_sangin = 0x7f100244;
        public static int saf_kharid = 0x7f100245;
        public static int saf_kharid_sangin = 0x7f100246;
        public static int safarz = 0x7f100247;
        public static int safjam = 0x7f100248;
        public static int saghf = 0x7f100249;
        public static int sale_percent = 0x7f10024a;
        public static int sales_queues_num = 0x7f10024b;
        public static int screen_shot = 0x7f10024c;
        public static int scroll_to_bottom = 0x7f10024d;
        public static int scroll_to_top = 0x7f10024e;
        public static int search = 0x7f10024f;
        public static int search_stock = 0x7f100251;
        public static int second_market_report = 0x7f100252;
        public static int second_pre_market_analyze = 0x7f100253;
        public static int select_all = 0x7f100254;
        public static int selected_sanaye_limit = 0x7f100256;
        public static int sellers = 0x7f100257;
        public static int sells_num = 0x7f100258;
        public static int send = 0x7f100259;
        public static int sent = 0x7f10025a;
        public static int service_is_running = 0x7f10025b;
        public static int settings = 0x7f10025c;
        public static int shakhes_bazar = 0x7f10025d;
        public static int share = 0x7f10025e;
        public static int shenavary_percent = 0x7f10025f;
        public static int shopping_queues_num = 0x7f100260;
        public static int show_guide = 0x7f100261;
        public static int show_guide_suffix = 0x7f100262;
        public static int side_menu = 0x7f100263;
        public static int signup_error = 0x7f100264;
        public static int signup_incorrect_info_error = 0x7f100265;
        public static int silver = 0x7f100266;
        public static int size = 0x7f100267;
        public static int slogan = 0x7f100268;
        public static int small_screen = 0x7f100269;
        public static int soon = 0x7f10026a;
        public static int sorting = 0x7f10026b;
        /**
         * st1 to st4 each have a _weekly twin one value higher, but st5 to st8 have none. So the
         * ids run 0x7f10026c to 0x7f100273 in pairs, then 0x7f100274 to 0x7f100277 one per name.
         * Code that expects a weekly id for every st number will find no field for st5 and above.
         */
        public static int st1 = 0x7f10026c;
        public static int st1_weekly = 0x7f10026d;
        public static int st2 = 0x7f10026e;
        public static int st2_weekly = 0x7f10026f;
        public static int st3 = 0x7f100270;
        public static int st3_weekly = 0x7f100271;
        public static int st4 = 0x7f100272;
        public static int st4_weekly = 0x7f100273;
        public static int st5 = 0x7f100274;
        public static int st6 = 0x7f100275;
        public static int st7 = 0x7f100276;
        public static int st8 = 0x7f100277;
        /**
         * statndard follows st8 because '8' (0x38) sorts before 'a' (0x61). Its value 0x7f10027b
         * leaves 0x7f100278 to 0x7f10027a without a field.
         */
        public static int statndard = 0x7f10027b;
        public static int status = 0x7f10027c;
        public static int stk_HMB = 0x7f10027e;
        public static int stk_HMS = 0x7f10027f;
        public static int stock_market = 0x7f100280;
        public static int stock_mart = 0x7f100281;
        public static int stock_mart_suffix = 0x7f100282;
        public static int subscription = 0x7f100283;
        public static int subscription_label = 0x7f100284;
        public static int subscription_type = 0x7f100285;
        public static int success_discount_code = 0x7f100286;
        /**
         * symbol_monitoring (0x7f100288) has a name shared with a drawable id, but the value is
         * separate. Skipped values sit on both sides of it: 0x7f100287 and 0x7f100289.
         */
        public static int symbol_monitoring = 0x7f100288;
        public static int tablo_movment = 0x7f10028a;
        public static int technical = 0x7f10028b;
        public static int technical_strategy = 0x7f10028c;
        public static int technical_training = 0x7f10028d;
        public static int temp = 0x7f10028e;
        public static int temp_watchlist_limit_error = 0x7f10028f;
        public static int ten_days = 0x7f100291;
        public static int three_black_crows_st = 0x7f100292;
        public static int three_days = 0x7f100293;
        public static int three_white_soldier_st = 0x7f100294;
        public static int time_range = 0x7f100295;
        public static int title = 0x7f100296;
        public static int today = 0x7f100297;
        public static int today_pre_market_analyze = 0x7f100298;
        public static int toman = 0x7f100299;
        public static int total_index = 0x7f10029c;
        public static int trading_psychology = 0x7f10029d;
        public static int transaction_value = 0x7f10029e;
        public static int transaction_value_table = 0x7f10029f;
        /**
         * transactions sorts after transaction_value_table because '_' (0x5F) is below 's'. The
         * three transaction entries are consecutive, 0x7f10029e to 0x7f1002a0.
         */
        public static int transactions = 0x7f1002a0;
        public static int tri_broken_st = 0x7f1002a1;
        public static int tri_broken_st_weekly = 0x7f1002a2;
        public static int tri_st = 0x7f1002a3;
        public static int tri_st_weekly = 0x7f1002a4;
        public static int tri_triangle = 0x7f1002a5;
        public static int tri_triangle_broken = 0x7f1002a6;
        public static int try_again = 0x7f1002a7;
        public static int tsetmc = 0x7f1002a8;
        public static int twenty_two_days = 0x7f1002a9;
        public static int up_trend = 0x7f1002aa;
        public static int upgrade = 0x7f1002ab;
        public static int upgrade_silver_subscription = 0x7f1002ac;
        public static int upgrade_subscription = 0x7f1002ad;
        public static int value = 0x7f1002ae;
        public static int value_of_large_money = 0x7f1002af;
        public static int vip = 0x7f1002b0;
        public static int volume_per_company = 0x7f1002b1;
        public static int volume_per_month = 0x7f1002b2;
        public static int volume_per_shen = 0x7f1002b3;
        public static int vpol = 0x7f1002b4;
        public static int watchlists = 0x7f1002b5;
        public static int website_training = 0x7f1002b6;
        public static int week = 0x7f1002b7;
        public static int welcome = 0x7f1002b8;
        public static int year = 0x7f1002b9;
        public static int yesterday_market_review = 0x7f1002ba;
        /**
         * This is the highest string id, 0x7f1002bb. It follows yesterday_market_review directly,
         * since "yesterday_market_review" is a prefix of its name and so sorts first.
         */
        public static int yesterday_market_review_text_item = 0x7f1002bb;
    }

    /**
     * Style ids under 0x7f11. Unlike the other groups, these names use capitals and underscores as
     * they stand. The values are not dense: Theme_TelmeVan is 0x7f11013b and the next is
     * 0x7f11013f.
     */
    public static final class style {
        private style() {
        }

        /**
         * The light and night crash dialog themes take adjacent values, 0x7f110139 and 0x7f11013a.
         * They are still two separate ints, and nothing here links one to the other.
         */
        public static int Theme_CrashDialogLight = 0x7f110139;
        public static int Theme_CrashDialogNight = 0x7f11013a;
        public static int Theme_TelmeVan = 0x7f11013b;
        public static int Theme_SplashScreenTheme = 0x7f11013f;
    }

    /**
     * Xml ids under 0x7f13: three consecutive values, 0x7f130000 to 0x7f130002, each read by its
     * own field name. This is the group with the highest prefix in the class.
     */
    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 0x7f130000;
        public static int data_extraction_rules = 0x7f130001;
        public static int network_security_config = 0x7f130002;
    }
}
