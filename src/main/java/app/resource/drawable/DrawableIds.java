/*
 * Gives fixed int values, one per drawable name, as public static final fields. The values rise
 * strictly in declaration order, first as an unbroken block from 2131230777 to 2131230862 and then
 * in shorter runs separated by gaps, so no two fields share a value. Most fields are compile-time
 * constants, which javac copies into every class that reads them. Five fields are blank finals set
 * in the static block at the end, so reading one of them loads this class and fetches the value at
 * run time.
 */
package app.resource.drawable;

/**
 * A value is read by field name, for example DrawableIds.abc_vector_test yields 2131230862. Fields
 * given a value at their declaration are constant expressions. Code compiled against them stores
 * the number itself and keeps the old number if this class changes but that code is not
 * recompiled. The five fields set in the static block are instead read from this class on each
 * access.
 */
public final class DrawableIds {
    /**
     * This starts a contiguous run of 86 fields, from here through abc_vector_test, holding
     * 2131230777 to 2131230862. Each field is exactly one above the field before it. Adding a
     * field inside the run without renumbering the ones after it would repeat a value already in
     * use.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230777;
    public static final int abc_action_bar_item_background_material = 2131230778;
    public static final int abc_btn_borderless_material = 2131230779;
    public static final int abc_btn_check_material = 2131230780;
    public static final int abc_btn_check_material_anim = 2131230781;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230782;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230783;
    public static final int abc_btn_colored_material = 2131230784;
    public static final int abc_btn_default_mtrl_shape = 2131230785;
    public static final int abc_btn_radio_material = 2131230786;
    public static final int abc_btn_radio_material_anim = 2131230787;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230788;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230789;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230790;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230791;
    public static final int abc_cab_background_internal_bg = 2131230792;
    public static final int abc_cab_background_top_material = 2131230793;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230794;
    public static final int abc_control_background_material = 2131230795;
    public static final int abc_dialog_material_background = 2131230796;
    public static final int abc_edit_text_material = 2131230797;
    public static final int abc_ic_ab_back_material = 2131230798;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230799;
    public static final int abc_ic_clear_material = 2131230800;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230801;
    public static final int abc_ic_go_search_api_material = 2131230802;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230803;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230804;
    public static final int abc_ic_menu_overflow_material = 2131230805;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230806;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230807;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230808;
    public static final int abc_ic_search_api_material = 2131230809;
    public static final int abc_ic_star_black_16dp = 2131230810;
    public static final int abc_ic_star_black_36dp = 2131230811;
    public static final int abc_ic_star_black_48dp = 2131230812;
    public static final int abc_ic_star_half_black_16dp = 2131230813;
    public static final int abc_ic_star_half_black_36dp = 2131230814;
    public static final int abc_ic_star_half_black_48dp = 2131230815;
    public static final int abc_ic_voice_search_api_material = 2131230816;
    public static final int abc_item_background_holo_dark = 2131230817;
    public static final int abc_item_background_holo_light = 2131230818;
    public static final int abc_list_divider_material = 2131230819;
    public static final int abc_list_divider_mtrl_alpha = 2131230820;
    public static final int abc_list_focused_holo = 2131230821;
    public static final int abc_list_longpressed_holo = 2131230822;
    public static final int abc_list_pressed_holo_dark = 2131230823;
    public static final int abc_list_pressed_holo_light = 2131230824;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230825;
    public static final int abc_list_selector_background_transition_holo_light = 2131230826;
    public static final int abc_list_selector_disabled_holo_dark = 2131230827;
    public static final int abc_list_selector_disabled_holo_light = 2131230828;
    public static final int abc_list_selector_holo_dark = 2131230829;
    public static final int abc_list_selector_holo_light = 2131230830;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230831;
    public static final int abc_popup_background_mtrl_mult = 2131230832;
    public static final int abc_ratingbar_indicator_material = 2131230833;
    public static final int abc_ratingbar_material = 2131230834;
    public static final int abc_ratingbar_small_material = 2131230835;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230836;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230837;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230838;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230839;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230840;
    public static final int abc_seekbar_thumb_material = 2131230841;
    public static final int abc_seekbar_tick_mark_material = 2131230842;
    public static final int abc_seekbar_track_material = 2131230843;
    public static final int abc_spinner_mtrl_am_alpha = 2131230844;
    public static final int abc_spinner_textfield_background_material = 2131230845;
    public static final int abc_switch_thumb_material = 2131230846;
    public static final int abc_switch_track_mtrl_alpha = 2131230847;
    public static final int abc_tab_indicator_material = 2131230848;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230849;
    public static final int abc_text_cursor_material = 2131230850;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230851;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230852;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230853;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230854;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230855;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230856;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230857;
    public static final int abc_textfield_default_mtrl_alpha = 2131230858;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230859;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230860;
    public static final int abc_textfield_search_material = 2131230861;
    public static final int abc_vector_test = 2131230862;
    /**
     * The first gap falls here: abc_vector_test ends the run at 2131230862 and this field starts
     * at 2131230879. The 16 values between them belong to no field in this class.
     */
    public static final int avd_hide_password = 2131230879;
    public static final int avd_show_password = 2131230880;
    /**
     * After a jump from 2131230880, the four checkbox fields take 2131231034 to 2131231037.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231034;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231035;
    public static final int btn_checkbox_unchecked_mtrl = 2131231036;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231037;
    /**
     * Two values, 2131231038 and 2131231039, are held by no field. The four radio fields then take
     * 2131231040 to 2131231043.
     */
    public static final int btn_radio_off_mtrl = 2131231040;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231041;
    public static final int btn_radio_on_mtrl = 2131231042;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231043;
    /**
     * This run goes from 2131231079 to 2131231084 and passes through the blank final
     * design_password_eye.
     */
    public static final int design_bottom_navigation_item_background = 2131231079;
    public static final int design_fab_background = 2131231080;
    public static final int design_ic_visibility = 2131231081;
    public static final int design_ic_visibility_off = 2131231082;
    /**
     * This is a blank final with no initializer, so it gets 2131231083 from the static block. That
     * value still fits between design_ic_visibility_off (2131231082) and
     * design_snackbar_background (2131231084). Because it is not a constant expression, it cannot
     * be used as a switch case label or as an annotation element value.
     */
    public static final int design_password_eye;
    public static final int design_snackbar_background = 2131231084;
    /**
     * The four chip and circle icons take 2131231188 to 2131231191, a separate run after a jump
     * from 2131231084.
     */
    public static final int ic_mtrl_checked_circle = 2131231188;
    public static final int ic_mtrl_chip_checked_black = 2131231189;
    public static final int ic_mtrl_chip_checked_circle = 2131231190;
    public static final int ic_mtrl_chip_close_circle = 2131231191;
    /**
     * This run covers 2131231284 to 2131231299 without a break. It is only complete once the
     * static block has filled the three blank finals below.
     */
    public static final int material_ic_calendar_black_24dp = 2131231284;
    public static final int material_ic_clear_black_24dp = 2131231285;
    public static final int material_ic_edit_black_24dp = 2131231286;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231287;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231288;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231289;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231290;
    public static final int mtrl_dialog_background = 2131231291;
    /**
     * This field and mtrl_ic_arrow_drop_down receive 2131231292 and 2131231293 from the static
     * block. Like every blank final here, neither can be used where Java requires a constant
     * expression, such as a case label.
     */
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_arrow_drop_up = 2131231294;
    /**
     * This field receives 2131231295 from the static block, which closes the slot between
     * mtrl_ic_arrow_drop_up (2131231294) and mtrl_ic_error (2131231296).
     */
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_error = 2131231296;
    public static final int mtrl_popupmenu_background = 2131231297;
    public static final int mtrl_popupmenu_background_dark = 2131231298;
    public static final int mtrl_tabs_default_indicator = 2131231299;
    /**
     * This field receives 2131231301 from the static block. The value 2131231300 belongs to no
     * field, so this starts the run that continues through notify_panel_notification_icon_bg at
     * 2131231313.
     */
    public static final int navigation_empty_icon;
    public static final int notification_action_background = 2131231302;
    public static final int notification_bg = 2131231303;
    public static final int notification_bg_low = 2131231304;
    public static final int notification_bg_low_normal = 2131231305;
    public static final int notification_bg_low_pressed = 2131231306;
    public static final int notification_bg_normal = 2131231307;
    public static final int notification_bg_normal_pressed = 2131231308;
    public static final int notification_icon_background = 2131231309;
    public static final int notification_template_icon_bg = 2131231310;
    public static final int notification_template_icon_low_bg = 2131231311;
    public static final int notification_tile_bg = 2131231312;
    public static final int notify_panel_notification_icon_bg = 2131231313;
    /**
     * The sequence jumps from 2131231313 to 2131231356 here.
     */
    public static final int test_custom_background = 2131231356;
    /**
     * The value 2131231357 is skipped, so the two tooltip fields take 2131231358 and 2131231359
     * and end the sequence.
     */
    public static final int tooltip_frame_dark = 2131231358;
    public static final int tooltip_frame_light = 2131231359;

    // Assigned at class initialization rather than as compile-time constants.
    static {
        // Java requires each blank final to be assigned exactly once here before the class
        // finishes initializing. Deleting one of these lines is a compile error. Giving the field
        // an initializer at its declaration while keeping its line here is also a compile error.
        // These assignments can appear in any order because none of them reads another field.
        design_password_eye = 2131231083;
        mtrl_dropdown_arrow = 2131231292;
        mtrl_ic_arrow_drop_down = 2131231293;
        mtrl_ic_cancel = 2131231295;
        // This is the last assignment. Once the block ends, every field has its value and the
        // sequence runs strictly upward with no repeats.
        navigation_empty_icon = 2131231301;
    }
}
