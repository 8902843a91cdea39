/*
 * Maps names to int identifiers between 0x7f030000 and 0x7f030007; reader_font_span_arr is
 * declared first, but its value 0x7f030006 sits numerically between the last two fields.
 */
package app.resource.ids;

public final class StringArrayIds {

    public static final int reader_font_span_arr = 0x7f030006;

    public static final int book_category_indicator_orders = 0x7f030000;

    public static final int book_category_indicator_titles = 0x7f030001;

    public static final int book_detail_indicator_titles = 0x7f030002;

    public static final int book_final_tab_titles = 0x7f030003;


    public static final int reader_drawer_catelog_indicator_titles = 0x7f030005;

    public static final int reader_page_model_arr = 0x7f030007;
}
