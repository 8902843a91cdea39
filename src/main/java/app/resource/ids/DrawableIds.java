/*
 * Assigns each name in one group a fixed int identifier, so other code can refer to an entry by
 * constant instead of by a literal. The 77 constants together cover every value from 0x7f0e0000
 * through 0x7f0e004c exactly once, though three of them are declared at the end, out of numeric
 * order. Each field is a static final int set from a literal, so it is a compile-time constant
 * that javac copies into every class that reads it. A changed value therefore takes effect
 * elsewhere only after those classes are recompiled.
 */
package app.resource.ids;

/**
 * Holds only static constants and is final, so it cannot be subclassed; because the fields are
 * constant expressions, callers can also use them as case labels in a switch.
 */
public final class DrawableIds {

    /**
     * Values start at 0x7f0e0000 and rise by one per field in source order up to 0x7f0e0028, so an
     * entry inserted between two of these has no free value without renumbering the rest.
     */
    public static final int bg_read_first_cover_frame = 0x7f0e0000;

    public static final int bg_read_first_cover_frame_hor = 0x7f0e0001;

    public static final int bg_reading_preferences_gender = 0x7f0e0002;

    public static final int ic_backpress_default_arrow = 0x7f0e0003;

    public static final int ic_backpress_night_arrow = 0x7f0e0004;

    public static final int ic_book_comment_write = 0x7f0e0005;

    public static final int ic_book_detail_menu_share = 0x7f0e0006;

    public static final int ic_book_store_filter = 0x7f0e0007;

    public static final int ic_bookshelf_menu_bookshelf_mod_grid = 0x7f0e0008;

    public static final int ic_bookshelf_menu_bookshelf_mod_list = 0x7f0e0009;

    public static final int ic_bookshelf_menu_download = 0x7f0e000a;

    public static final int ic_bookshelf_menu_his = 0x7f0e000b;

    public static final int ic_bookshelf_menu_manage = 0x7f0e000c;

    public static final int ic_et_clear = 0x7f0e000d;

    public static final int ic_index_bookshelf_list_chapter = 0x7f0e000e;

    public static final int ic_index_bookstore_more = 0x7f0e000f;

    public static final int ic_index_bookstore_recomment_star = 0x7f0e0010;

    public static final int ic_index_bookstore_search = 0x7f0e0011;

    /**
     * From here to 0x7f0e001d the names come in pairs on adjacent values, the first of each pair
     * even and the second odd, for example 0x7f0e0012 and 0x7f0e0013.
     */
    public static final int ic_index_bottom_nav_bookshelf_checked = 0x7f0e0012;

    public static final int ic_index_bottom_nav_bookshelf_normal = 0x7f0e0013;

    public static final int ic_index_bottom_nav_bookstore_checked = 0x7f0e0014;

    public static final int ic_index_bottom_nav_bookstore_normal = 0x7f0e0015;

    public static final int ic_index_bottom_nav_classify_checked = 0x7f0e0016;

    public static final int ic_index_bottom_nav_classify_normal = 0x7f0e0017;

    public static final int ic_index_bottom_nav_me_checked = 0x7f0e0018;

    public static final int ic_index_bottom_nav_me_normal = 0x7f0e0019;

    public static final int ic_index_bottom_nav_popularize_checked = 0x7f0e001a;

    public static final int ic_index_bottom_nav_popularize_normal = 0x7f0e001b;

    public static final int ic_index_bottom_nav_welfare_checked = 0x7f0e001c;

    public static final int ic_index_bottom_nav_welfare_normal = 0x7f0e001d;

    public static final int ic_index_list_adv_close = 0x7f0e001e;

    public static final int ic_index_me_download = 0x7f0e001f;

    public static final int ic_index_me_feedback_findbbook = 0x7f0e0020;

    public static final int ic_index_me_help_feedback = 0x7f0e0021;

    public static final int ic_index_me_intro_friend = 0x7f0e0022;

    public static final int ic_index_me_my_setting = 0x7f0e0023;

    public static final int ic_index_me_night_mod = 0x7f0e0024;

    public static final int ic_index_me_notify_msg = 0x7f0e0025;

    public static final int ic_index_me_read_gender = 0x7f0e0026;

    public static final int ic_index_me_read_his = 0x7f0e0027;

    public static final int ic_index_search = 0x7f0e0028;

    /**
     * Numbering skips 0x7f0e0029 here; that value belongs to ic_launcher, declared near the end of
     * the class, so source order does not match numeric order.
     */
    public static final int ic_loadend_line = 0x7f0e002a;

    public static final int ic_more_down = 0x7f0e002b;

    public static final int ic_popularize_left = 0x7f0e002c;

    public static final int ic_read_bgcolor_checked = 0x7f0e002d;

    public static final int ic_read_bookmark_trash = 0x7f0e002e;

    public static final int ic_read_bottom_menu_auto_brightness_selected = 0x7f0e002f;

    public static final int ic_read_bottom_menu_auto_brightness_unselected = 0x7f0e0030;

    public static final int ic_read_bottom_menu_brightness = 0x7f0e0031;

    public static final int ic_read_bottom_menu_brightness_light = 0x7f0e0032;

    public static final int ic_read_top_menu_listener = 0x7f0e0033;

    public static final int ic_read_top_menu_refresh = 0x7f0e0034;

    public static final int ic_read_top_multi_menu = 0x7f0e0035;

    public static final int ic_reader_catelog_chapter_selected = 0x7f0e0036;

    public static final int ic_reader_listen_close = 0x7f0e0037;

    public static final int ic_reader_making_money_gray = 0x7f0e0038;

    public static final int ic_reader_making_money_hy = 0x7f0e0039;

    public static final int ic_reader_making_money_night = 0x7f0e003a;

    public static final int ic_reader_making_money_night2 = 0x7f0e003b;

    public static final int ic_reader_making_money_pink = 0x7f0e003c;

    public static final int ic_reader_making_money_pink_new = 0x7f0e003d;

    public static final int ic_reader_making_money_yello = 0x7f0e003e;

    public static final int ic_reader_making_money_yello2 = 0x7f0e003f;

    public static final int ic_reader_popup_menu_detail = 0x7f0e0040;

    public static final int ic_reader_popup_menu_listen = 0x7f0e0041;

    public static final int ic_reader_popup_menu_share = 0x7f0e0042;

    public static final int ic_right_arrow_gray = 0x7f0e0043;

    public static final int ic_signin_cup = 0x7f0e0044;

    public static final int ic_signin_give = 0x7f0e0045;

    public static final int ic_signin_gold = 0x7f0e0046;

    /**
     * Numbering jumps from 0x7f0e0046 to 0x7f0e0049; the two values between are taken by
     * ic_star_background and ic_star_foreground below.
     */
    public static final int ic_toast_succ = 0x7f0e0049;

    public static final int ic_user_login_phone = 0x7f0e004a;

    public static final int ic_user_login_pwd = 0x7f0e004b;

    public static final int ic_welfare_task_reward_gold = 0x7f0e004c;

    /**
     * These three trailing fields fill the gaps left above, at 0x7f0e0029, 0x7f0e0047 and
     * 0x7f0e0048, which completes the unbroken run up to 0x7f0e004c; a new field needs a value
     * outside that run to stay unique.
     */
    public static final int ic_launcher = 0x7f0e0029;

    public static final int ic_star_background = 0x7f0e0047;

    public static final int ic_star_foreground = 0x7f0e0048;
}
