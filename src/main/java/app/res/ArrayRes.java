/*
 * Holds integer identifiers for named arrays as static final fields, numbered consecutively from
 * 2130903040 to 2130903047 with no value repeated.
 */
package app.res;

public final class ArrayRes {
    public static final int book_category_indicator_orders = 2130903040;
    public static final int book_category_indicator_titles = 2130903041;
    public static final int book_detail_indicator_titles = 2130903042;
    public static final int book_final_tab_titles = 2130903043;
    public static final int fragment_index_boostore_child_layouts;
    public static final int reader_drawer_catelog_indicator_titles = 2130903045;
    public static final int reader_font_span_arr = 2130903046;
    public static final int reader_page_model_arr = 2130903047;

    static {
        // Assigned here rather than inline, so this field is not a compile-time constant and
        // cannot serve as a switch case label.
        fragment_index_boostore_child_layouts = 2130903044;
    }
}
