/*
 * Gives every drawable name a fixed int resource ID for Android APIs that take an ID, such as
 * View.setBackgroundResource or ImageView.setImageResource, which resolve it to an image at run
 * time. The 667 constants are listed in ASCII order of their names, and their values climb by
 * exactly one from 0x7f080007 to 0x7f0802a1, all sharing the high bits 0x7f08. There are no
 * methods and no mutable state, and callers only read static fields, so no call order applies.
 * Each field is a static final int set from a literal, so javac copies its value into every class
 * that uses it, and a changed value reaches a caller only when that caller is recompiled.
 */
package com.belsabex.android;

/**
 * The class is final and has only static members, so it cannot be subclassed and holds nothing per
 * instance; code reads the IDs as R$drawable.name. Every field is a constant expression, so each
 * can serve as a case label in a switch on an int ID. Two equal values would make such a switch
 * fail to compile, but here no two fields are equal, because each one is one above the previous.
 */
public final class R$drawable {
  /**
   * In the Android resource ID layout 0xPPTTEEEE, this value splits into package byte 0x7f, type
   * byte 0x08 and entry index 0x0007. A package byte of 0x7f keeps every ID positive as a signed
   * int: 0x7f080007 is 2131230727, which is below Integer.MAX_VALUE.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  public static final int abc_btn_borderless_material = 0x7f080009;
  public static final int abc_btn_check_material = 0x7f08000a;
  public static final int abc_btn_check_material_anim = 0x7f08000b;
  /**
   * Any constant here equals 0x7f080007 plus its distance from the first field.
   * abc_btn_check_to_on_mtrl_000 is five fields down, so its value is 0x7f080007 + 5 = 0x7f08000c.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
  public static final int abc_btn_colored_material = 0x7f08000e;
  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
  public static final int abc_btn_radio_material = 0x7f080010;
  public static final int abc_btn_radio_material_anim = 0x7f080011;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
  /**
   * Digits inside a name sort as characters, not as numbers. ..._00001 comes before ..._00012 only
   * because at the fourth digit '0' (0x30) is below '1' (0x31). The IDs that result, 0x7f080014
   * and 0x7f080015, are adjacent.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
  public static final int abc_cab_background_internal_bg = 0x7f080016;
  public static final int abc_cab_background_top_material = 0x7f080017;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
  public static final int abc_control_background_material = 0x7f080019;
  public static final int abc_dialog_material_background = 0x7f08001a;
  public static final int abc_edit_text_material = 0x7f08001b;
  public static final int abc_ic_ab_back_material = 0x7f08001c;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
  public static final int abc_ic_clear_material = 0x7f08001e;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
  public static final int abc_ic_go_search_api_material = 0x7f080020;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
  public static final int abc_ic_menu_overflow_material = 0x7f080023;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
  public static final int abc_ic_search_api_material = 0x7f080027;
  public static final int abc_ic_voice_search_api_material = 0x7f080028;
  public static final int abc_item_background_holo_dark = 0x7f080029;
  public static final int abc_item_background_holo_light = 0x7f08002a;
  public static final int abc_list_divider_material = 0x7f08002b;
  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
  public static final int abc_list_focused_holo = 0x7f08002d;
  public static final int abc_list_longpressed_holo = 0x7f08002e;
  public static final int abc_list_pressed_holo_dark = 0x7f08002f;
  public static final int abc_list_pressed_holo_light = 0x7f080030;
  /**
   * The length of a name has no effect on its value, which depends only on its position in the
   * list. abc_list_selector_background_transition_holo_dark is 42 (0x2a) places after the first
   * field, giving 0x7f080007 + 0x2a = 0x7f080031.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
  public static final int abc_list_selector_holo_dark = 0x7f080035;
  public static final int abc_list_selector_holo_light = 0x7f080036;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
  public static final int abc_popup_background_mtrl_mult = 0x7f080038;
  public static final int abc_ratingbar_indicator_material = 0x7f080039;
  public static final int abc_ratingbar_material = 0x7f08003a;
  public static final int abc_ratingbar_small_material = 0x7f08003b;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
  public static final int abc_seekbar_thumb_material = 0x7f080041;
  public static final int abc_seekbar_tick_mark_material = 0x7f080042;
  public static final int abc_seekbar_track_material = 0x7f080043;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
  public static final int abc_spinner_textfield_background_material = 0x7f080045;
  public static final int abc_star_black_48dp = 0x7f080046;
  public static final int abc_star_half_black_48dp = 0x7f080047;
  public static final int abc_switch_thumb_material = 0x7f080048;
  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
  public static final int abc_tab_indicator_material = 0x7f08004a;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
  public static final int abc_text_cursor_material = 0x7f08004c;
  public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;
  public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;
  public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
  public static final int abc_textfield_search_material = 0x7f080054;
  public static final int abc_vector_test = 0x7f080055;
  /**
   * add_bt_selector follows the last abc_ entry because, compared character by character, 'b'
   * (0x62) sorts below 'd' (0x64) at the second position. Names sharing a prefix end up grouped
   * together only as a side effect of this ordering; there is no separate grouping rule.
   */
  public static final int add_bt_selector = 0x7f080056;
  public static final int agree_ox = 0x7f080057;
  public static final int angle_ldx = 0x7f080058;
  public static final int angle_lux = 0x7f080059;
  public static final int angle_rdx = 0x7f08005a;
  public static final int angle_rux = 0x7f08005b;
  public static final int app_default_icons = 0x7f08005c;
  public static final int app_icons = 0x7f08005d;
  public static final int arr_d_dgx = 0x7f08005e;
  public static final int arr_d_wx = 0x7f08005f;
  public static final int arr_l_gx = 0x7f080060;
  public static final int arr_l_wx = 0x7f080061;
  public static final int arr_r_hx = 0x7f080062;
  /**
   * These two names first differ at the fifth character, and 'h' (0x68) sorts below 's' (0x73).
   * That puts avd_hide_password at 0x7f080063 and avd_show_password one above it at 0x7f080064.
   */
  public static final int avd_hide_password = 0x7f080063;
  public static final int avd_show_password = 0x7f080064;
  /**
   * bg2x precedes bg_10x because at the third character '2' (0x32) sorts below '_' (0x5F). In the
   * same way bg_10x, bg_11x and bg_121x all precede bg_2x, since only the first differing
   * character counts, not the number it belongs to.
   */
  public static final int bg2x = 0x7f080065;
  public static final int bg_10x = 0x7f080066;
  public static final int bg_11x = 0x7f080067;
  public static final int bg_121x = 0x7f080068;
  public static final int bg_2x = 0x7f080069;
  public static final int bg_3x = 0x7f08006a;
  public static final int bg_42x = 0x7f08006b;
  public static final int bg_52x = 0x7f08006c;
  public static final int bg_6x = 0x7f08006d;
  public static final int bg_7x = 0x7f08006e;
  public static final int bg_8x = 0x7f08006f;
  public static final int bg_9x = 0x7f080070;
  public static final int bg_f_onex = 0x7f080071;
  public static final int bg_fthreex = 0x7f080072;
  public static final int bg_ftwox = 0x7f080073;
  public static final int bg_fx = 0x7f080074;
  public static final int bg_monex = 0x7f080075;
  public static final int bg_mthreex = 0x7f080076;
  public static final int bg_mtwox = 0x7f080077;
  public static final int bg_mx = 0x7f080078;
  public static final int bg_tonex = 0x7f080079;
  public static final int bg_tthreex = 0x7f08007a;
  public static final int bg_ttwox = 0x7f08007b;
  public static final int bg_tx = 0x7f08007c;
  /**
   * The bga_ names come after every bg_ name because, after the shared "bg", 'a' (0x61) sorts
   * above '_' (0x5F). They come before the bgimg and bgmg names because 'a' is below 'i' and 'm'.
   */
  public static final int bga_banner_point_disabled = 0x7f08007d;
  public static final int bga_banner_point_enabled = 0x7f08007e;
  public static final int bga_banner_selector_point_hollow = 0x7f08007f;
  public static final int bga_banner_selector_point_solid = 0x7f080080;
  /**
   * The eleven bga_refresh_loading frames, 02 through 12, hold the consecutive IDs 0x7f080081 to
   * 0x7f08008b only because their names sort next to each other. bga_refresh_loding, at
   * 0x7f08008c, follows them because the 'a' of "loading" sorts below the 'd' of "loding".
   */
  public static final int bga_refresh_loading02 = 0x7f080081;
  public static final int bga_refresh_loading03 = 0x7f080082;
  public static final int bga_refresh_loading04 = 0x7f080083;
  public static final int bga_refresh_loading05 = 0x7f080084;
  public static final int bga_refresh_loading06 = 0x7f080085;
  public static final int bga_refresh_loading07 = 0x7f080086;
  public static final int bga_refresh_loading08 = 0x7f080087;
  public static final int bga_refresh_loading09 = 0x7f080088;
  public static final int bga_refresh_loading10 = 0x7f080089;
  public static final int bga_refresh_loading11 = 0x7f08008a;
  public static final int bga_refresh_loading12 = 0x7f08008b;
  public static final int bga_refresh_loding = 0x7f08008c;
  /**
   * bgimg11x sorts ahead of bgimg_10x because '1' (0x31) is below '_' (0x5F) at the sixth
   * character. This gives it 0x7f08008d, one below bgimg_10x.
   */
  public static final int bgimg11x = 0x7f08008d;
  public static final int bgimg_10x = 0x7f08008e;
  public static final int bgimg_12x = 0x7f08008f;
  public static final int bgimg_1x = 0x7f080090;
  public static final int bgimg_8x = 0x7f080091;
  public static final int bgimg_9_lx = 0x7f080092;
  public static final int bgimg_9_mx = 0x7f080093;
  public static final int bgimg_9_rx = 0x7f080094;
  public static final int bgimg_x = 0x7f080095;
  public static final int bgmg_3x = 0x7f080096;
  public static final int bgmg_4x = 0x7f080097;
  public static final int bgmg_5x = 0x7f080098;
  public static final int bgmg_6x = 0x7f080099;
  public static final int bgmg_7x = 0x7f08009a;
  public static final int black_half_corner_shape = 0x7f08009b;
  public static final int blue_border_corner_blue_bg_shape = 0x7f08009c;
  public static final int blue_border_corner_blue_bg_shape_pressed = 0x7f08009d;
  public static final int blue_push_bg_shape = 0x7f08009e;
  public static final int border_corner_bg_shape = 0x7f08009f;
  public static final int border_corner_gray_bg_shape = 0x7f0800a0;
  public static final int bp = 0x7f0800a1;
  public static final int bp2 = 0x7f0800a2;
  public static final int bp3 = 0x7f0800a3;
  /**
   * btn_checkbox_checked_mtrl precedes btn_checkbox_checked_to_unchecked_mtrl_animation because at
   * their first difference 'm' (0x6D) is below 't' (0x74). Both "checked" names precede the
   * "unchecked" ones because 'c' sorts below 'u'.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800a4;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800a5;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800a6;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800a7;
  public static final int btn_radio_off_mtrl = 0x7f0800a8;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800a9;
  public static final int btn_radio_on_mtrl = 0x7f0800aa;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800ab;
  public static final int btng_1x = 0x7f0800ac;
  public static final int btnq_1x = 0x7f0800ad;
  public static final int bus = 0x7f0800ae;
  public static final int button_selector = 0x7f0800af;
  public static final int cache_clear_done = 0x7f0800b0;
  public static final int cautionx = 0x7f0800b1;
  public static final int change_btn_selector = 0x7f0800b2;
  public static final int clear_imgx = 0x7f0800b3;
  public static final int code_img_hoverx = 0x7f0800b4;
  public static final int code_imgx = 0x7f0800b5;
  public static final int com_xz_imgx = 0x7f0800b6;
  public static final int common_progressbar_bg = 0x7f0800b7;
  public static final int container_dropshadow = 0x7f0800b8;
  public static final int contract_bg_shape_pressed = 0x7f0800b9;
  public static final int contract_icon_20 = 0x7f0800ba;
  public static final int contract_icon_21 = 0x7f0800bb;
  public static final int contract_icon_22 = 0x7f0800bc;
  public static final int contract_info_round_num = 0x7f0800bd;
  public static final int corner_white_bg_shape = 0x7f0800be;
  public static final int date_imgx = 0x7f0800bf;
  public static final int date_year_or_month = 0x7f0800c0;
  public static final int dateb_imgx = 0x7f0800c1;
  public static final int decline_gx = 0x7f0800c2;
  public static final int def_imgx = 0x7f0800c3;
  public static final int default_img1x = 0x7f0800c4;
  public static final int default_img2x = 0x7f0800c5;
  public static final int default_img3x = 0x7f0800c6;
  public static final int default_img4x = 0x7f0800c7;
  public static final int default_logo = 0x7f0800c8;
  public static final int default_scroll_handle_bottom = 0x7f0800c9;
  /**
   * The four default_scroll_handle_ constants are ordered bottom, left, right, top by the first
   * letter of their suffix. This places default_scroll_handle_left at 0x7f0800ca, which is 195
   * (0xc3) places after the first field.
   */
  public static final int default_scroll_handle_left = 0x7f0800ca;
  public static final int default_scroll_handle_right = 0x7f0800cb;
  public static final int default_scroll_handle_top = 0x7f0800cc;
  public static final int del_img_sx = 0x7f0800cd;
  public static final int design_fab_background = 0x7f0800ce;
  public static final int design_ic_visibility = 0x7f0800cf;
  public static final int design_ic_visibility_off = 0x7f0800d0;
  public static final int design_password_eye = 0x7f0800d1;
  public static final int design_snackbar_background = 0x7f0800d2;
  public static final int dotted_line = 0x7f0800d3;
  public static final int dotted_line1 = 0x7f0800d4;
  public static final int dotted_line2 = 0x7f0800d5;
  public static final int dotted_line3 = 0x7f0800d6;
  public static final int dotted_line4 = 0x7f0800d7;
  public static final int edit_ox = 0x7f0800d8;
  public static final int face_egx = 0x7f0800d9;
  public static final int fj_imgx = 0x7f0800da;
  public static final int friend_edit_bg_shape = 0x7f0800db;
  public static final int gra_c_x = 0x7f0800dc;
  public static final int gra_one_cx = 0x7f0800dd;
  public static final int gra_sprx = 0x7f0800de;
  public static final int gra_sprxthree = 0x7f0800df;
  public static final int gra_threecx = 0x7f0800e0;
  public static final int gra_two_cx = 0x7f0800e1;
  public static final int gray_aaa = 0x7f0800e2;
  public static final int gray_border_corner_gray_bg_shape = 0x7f0800e3;
  public static final int gray_push = 0x7f0800e4;
  public static final int gray_rename = 0x7f0800e5;
  public static final int grey_corner_shape = 0x7f0800e6;
  public static final int gx_imgx = 0x7f0800e7;
  /**
   * help_file_1, help_file_2 and help_file_6 receive the adjacent IDs 0x7f0800e8, 0x7f0800e9 and
   * 0x7f0800ea. A digit in a name reserves no slot, so the number in a name cannot be used to
   * compute its ID.
   */
  public static final int help_file_1 = 0x7f0800e8;
  public static final int help_file_2 = 0x7f0800e9;
  public static final int help_file_6 = 0x7f0800ea;
  public static final int house_img_30x = 0x7f0800eb;
  public static final int house_imgx = 0x7f0800ec;
  public static final int ic_clock_black_24dp = 0x7f0800ed;
  public static final int ic_keyboard_black_24dp = 0x7f0800ee;
  public static final int ic_launcher_background = 0x7f0800ef;
  public static final int ic_launcher_foreground = 0x7f0800f0;
  public static final int ic_menu_share_holo_dark = 0x7f0800f1;
  public static final int ic_mtrl_checked_circle = 0x7f0800f2;
  public static final int ic_mtrl_chip_checked_black = 0x7f0800f3;
  public static final int ic_mtrl_chip_checked_circle = 0x7f0800f4;
  public static final int ic_mtrl_chip_close_circle = 0x7f0800f5;
  /**
   * ic_ names sort before ico39x because '_' (0x5F) is below 'o' (0x6F). ico39x sorts before
   * icon33_x because '3' is below 'n'. icon33_x sorts before icon_10 because '3' is below '_'.
   */
  public static final int ico39x = 0x7f0800f6;
  public static final int icon33_x = 0x7f0800f7;
  public static final int icon34_x = 0x7f0800f8;
  /**
   * icon_10 comes before icon_10_x because a name that ends where another continues sorts first.
   * icon_10_x comes before icon_10x because '_' (0x5F) is below 'x' (0x78). The three therefore
   * get 0x7f0800f9, 0x7f0800fa and 0x7f0800fb.
   */
  public static final int icon_10 = 0x7f0800f9;
  public static final int icon_10_x = 0x7f0800fa;
  public static final int icon_10x = 0x7f0800fb;
  public static final int icon_11_x = 0x7f0800fc;
  public static final int icon_11x = 0x7f0800fd;
  public static final int icon_11xx = 0x7f0800fe;
  public static final int icon_12 = 0x7f0800ff;
  public static final int icon_12_x = 0x7f080100;
  public static final int icon_12x = 0x7f080101;
  public static final int icon_13 = 0x7f080102;
  public static final int icon_13_x = 0x7f080103;
  public static final int icon_13x = 0x7f080104;
  public static final int icon_14_x = 0x7f080105;
  public static final int icon_14x = 0x7f080106;
  public static final int icon_14xx = 0x7f080107;
  public static final int icon_15_x = 0x7f080108;
  public static final int icon_15x = 0x7f080109;
  public static final int icon_15xx = 0x7f08010a;
  public static final int icon_16 = 0x7f08010b;
  public static final int icon_16_x = 0x7f08010c;
  public static final int icon_16x = 0x7f08010d;
  public static final int icon_17 = 0x7f08010e;
  public static final int icon_17_x = 0x7f08010f;
  public static final int icon_17x = 0x7f080110;
  public static final int icon_18x = 0x7f080111;
  public static final int icon_19x = 0x7f080112;
  /**
   * icon_1_x sits after icon_19x and not beside icon_10. After the shared "icon_1", its next
   * character '_' (0x5F) sorts above every digit, including the '9' (0x39) of icon_19x.
   */
  public static final int icon_1_x = 0x7f080113;
  public static final int icon_2 = 0x7f080114;
  public static final int icon_20x = 0x7f080115;
  public static final int icon_21 = 0x7f080116;
  public static final int icon_21x = 0x7f080117;
  public static final int icon_22 = 0x7f080118;
  public static final int icon_22x = 0x7f080119;
  public static final int icon_23 = 0x7f08011a;
  public static final int icon_24 = 0x7f08011b;
  public static final int icon_24g = 0x7f08011c;
  public static final int icon_24x = 0x7f08011d;
  public static final int icon_24xx = 0x7f08011e;
  public static final int icon_25 = 0x7f08011f;
  public static final int icon_25x = 0x7f080120;
  public static final int icon_26_x = 0x7f080121;
  public static final int icon_26x = 0x7f080122;
  public static final int icon_27_x = 0x7f080123;
  public static final int icon_27x = 0x7f080124;
  public static final int icon_28 = 0x7f080125;
  public static final int icon_28_x = 0x7f080126;
  public static final int icon_29 = 0x7f080127;
  public static final int icon_29_x = 0x7f080128;
  public static final int icon_2_x = 0x7f080129;
  public static final int icon_2x = 0x7f08012a;
  public static final int icon_3 = 0x7f08012b;
  public static final int icon_30 = 0x7f08012c;
  public static final int icon_31 = 0x7f08012d;
  /**
   * Subtracting two constants counts the places between them. icon_32_x minus icon_10 is 0x12e -
   * 0xf9 = 53, and icon_32_x is exactly 53 fields below icon_10.
   */
  public static final int icon_32_x = 0x7f08012e;
  public static final int icon_32x = 0x7f08012f;
  public static final int icon_33 = 0x7f080130;
  public static final int icon_34 = 0x7f080131;
  public static final int icon_34x = 0x7f080132;
  public static final int icon_35 = 0x7f080133;
  public static final int icon_35xx = 0x7f080134;
  public static final int icon_36 = 0x7f080135;
  public static final int icon_36x = 0x7f080136;
  public static final int icon_36xx = 0x7f080137;
  public static final int icon_37x = 0x7f080138;
  public static final int icon_37xx = 0x7f080139;
  public static final int icon_38x = 0x7f08013a;
  public static final int icon_38xx = 0x7f08013b;
  public static final int icon_39xx = 0x7f08013c;
  public static final int icon_3_x = 0x7f08013d;
  public static final int icon_3x = 0x7f08013e;
  public static final int icon_4 = 0x7f08013f;
  public static final int icon_40x = 0x7f080140;
  public static final int icon_40xx = 0x7f080141;
  public static final int icon_41x = 0x7f080142;
  public static final int icon_41xx = 0x7f080143;
  public static final int icon_42x = 0x7f080144;
  public static final int icon_42xx = 0x7f080145;
  public static final int icon_43x = 0x7f080146;
  public static final int icon_43xx = 0x7f080147;
  /**
   * icon_441x precedes icon_44x because, after "icon_44", '1' (0x31) sorts below 'x' (0x78). Its
   * value is 0x7f080148, one below icon_44x's 0x7f080149.
   */
  public static final int icon_441x = 0x7f080148;
  public static final int icon_44x = 0x7f080149;
  public static final int icon_45xx = 0x7f08014a;
  public static final int icon_46x = 0x7f08014b;
  public static final int icon_46xx = 0x7f08014c;
  public static final int icon_47x = 0x7f08014d;
  public static final int icon_47xx = 0x7f08014e;
  public static final int icon_48x = 0x7f08014f;
  public static final int icon_48xx = 0x7f080150;
  public static final int icon_49x = 0x7f080151;
  public static final int icon_49xx = 0x7f080152;
  public static final int icon_4_x = 0x7f080153;
  public static final int icon_4x = 0x7f080154;
  public static final int icon_5 = 0x7f080155;
  public static final int icon_50x = 0x7f080156;
  public static final int icon_51x = 0x7f080157;
  public static final int icon_52x = 0x7f080158;
  public static final int icon_52xx = 0x7f080159;
  public static final int icon_53x = 0x7f08015a;
  public static final int icon_53xx = 0x7f08015b;
  public static final int icon_54x = 0x7f08015c;
  public static final int icon_54xx = 0x7f08015d;
  public static final int icon_55x = 0x7f08015e;
  public static final int icon_55xx = 0x7f08015f;
  public static final int icon_56x = 0x7f080160;
  public static final int icon_56xx = 0x7f080161;
  public static final int icon_57x = 0x7f080162;
  public static final int icon_59x = 0x7f080163;
  public static final int icon_5_x = 0x7f080164;
  public static final int icon_5x = 0x7f080165;
  public static final int icon_6 = 0x7f080166;
  public static final int icon_60x = 0x7f080167;
  public static final int icon_67x = 0x7f080168;
  public static final int icon_6_x = 0x7f080169;
  public static final int icon_6x = 0x7f08016a;
  public static final int icon_7 = 0x7f08016b;
  public static final int icon_71x = 0x7f08016c;
  public static final int icon_72x = 0x7f08016d;
  public static final int icon_73x = 0x7f08016e;
  public static final int icon_7_x = 0x7f08016f;
  public static final int icon_7x = 0x7f080170;
  public static final int icon_8 = 0x7f080171;
  public static final int icon_8_x = 0x7f080172;
  public static final int icon_8x = 0x7f080173;
  public static final int icon_9 = 0x7f080174;
  public static final int icon_9_x = 0x7f080175;
  public static final int icon_9x = 0x7f080176;
  /**
   * icon_add_disable follows icon_9x because letters sort above digits: 'a' is 0x61 and '9' is
   * 0x39. For the same reason, all the lettered icon_ names from here on come after the numbered
   * ones.
   */
  public static final int icon_add_disable = 0x7f080177;
  public static final int icon_add_enable = 0x7f080178;
  public static final int icon_arrrox = 0x7f080179;
  public static final int icon_arrtbx = 0x7f08017a;
  public static final int icon_circlegx = 0x7f08017b;
  public static final int icon_clear_glx = 0x7f08017c;
  public static final int icon_docx = 0x7f08017d;
  public static final int icon_input_line = 0x7f08017e;
  public static final int icon_input_pie_line = 0x7f08017f;
  public static final int icon_invisiblex = 0x7f080180;
  public static final int icon_minus_disable = 0x7f080181;
  public static final int icon_minus_enable = 0x7f080182;
  public static final int icon_radiobutton_0x = 0x7f080183;
  public static final int icon_radiobutton_gx = 0x7f080184;
  public static final int icon_visiblex = 0x7f080185;
  public static final int img15x = 0x7f080186;
  public static final int img9x = 0x7f080187;
  public static final int ix = 0x7f080188;
  public static final int jc_bannerx = 0x7f080189;
  public static final int jj_banner = 0x7f08018a;
  public static final int jpg_imgx = 0x7f08018b;
  public static final int layout_divider_vertical = 0x7f08018c;
  public static final int lb_imgx = 0x7f08018d;
  public static final int linegx = 0x7f08018e;
  public static final int linex = 0x7f08018f;
  public static final int list_item_selected = 0x7f080190;
  public static final int list_item_selector = 0x7f080191;
  /**
   * Any int that matches no entry in the packaged resource table makes Resources.getDrawable throw
   * Resources.NotFoundException. Reading IDs from these fields, rather than from typed literals,
   * keeps callers on the values declared here.
   */
  public static final int login_button_bg_selector = 0x7f080192;
  public static final int login_button_qq = 0x7f080193;
  public static final int login_button_weixin = 0x7f080194;
  public static final int login_input_shape = 0x7f080195;
  public static final int logox1 = 0x7f080196;
  public static final int material_cursor_drawable = 0x7f080197;
  public static final int material_ic_calendar_black_24dp = 0x7f080198;
  public static final int material_ic_clear_black_24dp = 0x7f080199;
  public static final int material_ic_edit_black_24dp = 0x7f08019a;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08019b;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08019c;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08019d;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08019e;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08019f;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0801a0;
  /**
   * menubar_1_hx precedes menubar_1x because '_' sorts below 'x'. So each _hx name holds the ID
   * one below its plain partner, for example 0x7f0801a1 and 0x7f0801a2.
   */
  public static final int menubar_1_hx = 0x7f0801a1;
  public static final int menubar_1x = 0x7f0801a2;
  public static final int menubar_2_hx = 0x7f0801a3;
  public static final int menubar_2x = 0x7f0801a4;
  public static final int menubar_3_hx = 0x7f0801a5;
  public static final int menubar_3x = 0x7f0801a6;
  public static final int menubar_4_hx = 0x7f0801a7;
  public static final int menubar_4x = 0x7f0801a8;
  public static final int minus_bt_selector = 0x7f0801a9;
  /**
   * Within the mlkit_ names, mlkit_apk comes first, then the mlkit_bcr_ names, then the mlkit_icr_
   * names, following the letter after the prefix. mlkit_apk is 419 (0x1a3) places after the first
   * field, giving 0x7f0801aa.
   */
  public static final int mlkit_apk = 0x7f0801aa;
  public static final int mlkit_bcr_album = 0x7f0801ab;
  public static final int mlkit_bcr_back_arrow = 0x7f0801ac;
  public static final int mlkit_bcr_close = 0x7f0801ad;
  public static final int mlkit_bcr_flash_lan = 0x7f0801ae;
  public static final int mlkit_bcr_flash_por = 0x7f0801af;
  public static final int mlkit_bcr_flashon_lan = 0x7f0801b0;
  public static final int mlkit_bcr_flashon_por = 0x7f0801b1;
  public static final int mlkit_bcr_loading_background = 0x7f0801b2;
  public static final int mlkit_bcr_loading_progressbar = 0x7f0801b3;
  public static final int mlkit_bcr_scan_line_portrait = 0x7f0801b4;
  public static final int mlkit_icr_back_arrow = 0x7f0801b5;
  public static final int mlkit_icr_bd_ocr_id_card_locator_back = 0x7f0801b6;
  public static final int mlkit_icr_bd_ocr_id_card_locator_front = 0x7f0801b7;
  public static final int mlkit_icr_flash = 0x7f0801b8;
  public static final int mlkit_icr_flashon = 0x7f0801b9;
  public static final int mlkit_icr_scan_line_portrait = 0x7f0801ba;
  public static final int mode_img = 0x7f0801bb;
  public static final int mtrl_dialog_background = 0x7f0801bc;
  public static final int mtrl_dropdown_arrow = 0x7f0801bd;
  public static final int mtrl_ic_arrow_drop_down = 0x7f0801be;
  public static final int mtrl_ic_arrow_drop_up = 0x7f0801bf;
  public static final int mtrl_ic_cancel = 0x7f0801c0;
  public static final int mtrl_ic_error = 0x7f0801c1;
  public static final int mtrl_navigation_bar_item_background = 0x7f0801c2;
  public static final int mtrl_popupmenu_background = 0x7f0801c3;
  public static final int mtrl_popupmenu_background_dark = 0x7f0801c4;
  public static final int mtrl_tabs_default_indicator = 0x7f0801c5;
  public static final int navigation_empty_icon = 0x7f0801c6;
  public static final int new_icon_22x = 0x7f0801c7;
  public static final int new_icon_58x = 0x7f0801c8;
  public static final int new_icon_59x = 0x7f0801c9;
  public static final int new_icon_60x = 0x7f0801ca;
  public static final int new_icon_61x = 0x7f0801cb;
  public static final int new_icon_62x = 0x7f0801cc;
  public static final int new_icon_63x = 0x7f0801cd;
  public static final int new_icon_64x = 0x7f0801ce;
  public static final int new_icon_65x = 0x7f0801cf;
  public static final int new_icon_66x = 0x7f0801d0;
  public static final int new_icon_68x = 0x7f0801d1;
  public static final int new_icon_69x = 0x7f0801d2;
  public static final int new_icon_70x = 0x7f0801d3;
  public static final int notification_action_background = 0x7f0801d4;
  /**
   * The notification_bg names span 0x7f0801d5 to 0x7f0801da. notification_bg sorts first because
   * it is a prefix of the others, and the _bg_low names precede the _bg_normal names because 'l'
   * sorts below 'n'.
   */
  public static final int notification_bg = 0x7f0801d5;
  public static final int notification_bg_low = 0x7f0801d6;
  public static final int notification_bg_low_normal = 0x7f0801d7;
  public static final int notification_bg_low_pressed = 0x7f0801d8;
  public static final int notification_bg_normal = 0x7f0801d9;
  public static final int notification_bg_normal_pressed = 0x7f0801da;
  public static final int notification_icon_background = 0x7f0801db;
  public static final int notification_template_icon_bg = 0x7f0801dc;
  public static final int notification_template_icon_low_bg = 0x7f0801dd;
  public static final int notification_tile_bg = 0x7f0801de;
  public static final int notify_panel_notification_icon_bg = 0x7f0801df;
  public static final int obj_imgx = 0x7f0801e0;
  public static final int objb_imgx = 0x7f0801e1;
  public static final int pay = 0x7f0801e2;
  public static final int pdf_imgx = 0x7f0801e3;
  public static final int plan_imgx = 0x7f0801e4;
  public static final int pro_imgx = 0x7f0801e5;
  public static final int progress_custom_bg = 0x7f0801e6;
  public static final int progressbar_color = 0x7f0801e7;
  public static final int progressbar_style = 0x7f0801e8;
  public static final int push_pure_close = 0x7f0801e9;
  public static final int pw_img_hoverx = 0x7f0801ea;
  public static final int pw_imgx = 0x7f0801eb;
  public static final int rb_imgx = 0x7f0801ec;
  public static final int refresh_loading_a = 0x7f0801ed;
  public static final int round_app_widget = 0x7f0801ee;
  public static final int round_blue_line = 0x7f0801ef;
  public static final int round_edit_friend = 0x7f0801f0;
  public static final int round_line = 0x7f0801f1;
  public static final int round_num = 0x7f0801f2;
  public static final int round_pie_line = 0x7f0801f3;
  public static final int scan_line = 0x7f0801f4;
  public static final int sch_w_06x = 0x7f0801f5;
  public static final int sch_wx = 0x7f0801f6;
  public static final int screen_imgx = 0x7f0801f7;
  public static final int sel1_img_sx = 0x7f0801f8;
  public static final int sel_img_bx = 0x7f0801f9;
  public static final int sel_img_s_h2x = 0x7f0801fa;
  public static final int sel_img_s_hx = 0x7f0801fb;
  public static final int sel_img_sx = 0x7f0801fc;
  public static final int select_accept_text_type = 0x7f0801fd;
  public static final int select_accept_type = 0x7f0801fe;
  public static final int select_banner_point_bk = 0x7f0801ff;
  public static final int select_banner_point_bk2 = 0x7f080200;
  public static final int select_classifition_bk = 0x7f080201;
  public static final int select_date_year_type = 0x7f080202;
  public static final int select_date_year_type_two = 0x7f080203;
  public static final int select_distribution = 0x7f080204;
  public static final int select_invoice_type = 0x7f080205;
  public static final int select_mining_distribution_number_type = 0x7f080206;
  public static final int select_mining_distribution_type = 0x7f080207;
  public static final int select_ordinary_invoice_type = 0x7f080208;
  public static final int select_pop_invitation_type = 0x7f080209;
  /**
   * Every select_ name comes before every selector_ name: after the shared "select", '_' (0x5F) is
   * below 'o' (0x6F). selector_banner_point therefore sits at 0x7f08020a, right after
   * select_pop_invitation_type.
   */
  public static final int selector_banner_point = 0x7f08020a;
  public static final int selector_pickerview_btn = 0x7f08020b;
  public static final int selector_standard_checkbox_text_color_blue = 0x7f08020c;
  public static final int selector_tab_home = 0x7f08020d;
  public static final int selector_tab_jicai = 0x7f08020e;
  public static final int selector_tab_mind = 0x7f08020f;
  public static final int selector_tab_msg = 0x7f080210;
  public static final int ser_hx = 0x7f080211;
  /**
   * The shape_ names run from here to shape_view_position_pdf, covering 0x7f080212 to 0x7f08027d.
   * That is 0x6b + 1 = 108 consecutive IDs.
   */
  public static final int shape_add_face_login_bg = 0x7f080212;
  public static final int shape_adver = 0x7f080213;
  public static final int shape_bid_info_postion = 0x7f080214;
  public static final int shape_bk_as_of = 0x7f080215;
  public static final int shape_bk_baojian = 0x7f080216;
  public static final int shape_bk_btn = 0x7f080217;
  public static final int shape_bk_home_bk = 0x7f080218;
  public static final int shape_bk_home_message = 0x7f080219;
  public static final int shape_bk_input_widget = 0x7f08021a;
  public static final int shape_bk_num_btn = 0x7f08021b;
  public static final int shape_bk_pinzhen = 0x7f08021c;
  public static final int shape_bk_review = 0x7f08021d;
  public static final int shape_bk_sign_up = 0x7f08021e;
  public static final int shape_bk_upload_file = 0x7f08021f;
  public static final int shape_bk_widget = 0x7f080220;
  public static final int shape_business_license = 0x7f080221;
  public static final int shape_button_download_template = 0x7f080222;
  public static final int shape_camrea_broder = 0x7f080223;
  public static final int shape_camrea_broder_round = 0x7f080224;
  public static final int shape_change_time = 0x7f080225;
  public static final int shape_date = 0x7f080226;
  public static final int shape_exclusive_search_bk = 0x7f080227;
  public static final int shape_friend_apply_bk = 0x7f080228;
  public static final int shape_friend_apply_bk1 = 0x7f080229;
  public static final int shape_friend_apply_bk2 = 0x7f08022a;
  public static final int shape_friend_item_bk = 0x7f08022b;
  public static final int shape_friend_item_edit_bk = 0x7f08022c;
  public static final int shape_friend_item_tab = 0x7f08022d;
  public static final int shape_friend_item_tab_bk = 0x7f08022e;
  public static final int shape_friend_item_top_bk = 0x7f08022f;
  public static final int shape_friend_item_top_bk1 = 0x7f080230;
  public static final int shape_friend_new_bk = 0x7f080231;
  /**
   * The double underscore is part of this identifier, so a reference must spell the name exactly
   * as written. Its value, 0x7f080232, comes from its position alone.
   */
  public static final int shape_friend_no_sign__item_bk = 0x7f080232;
  public static final int shape_friend_num_bk = 0x7f080233;
  public static final int shape_friend_search_bk = 0x7f080234;
  public static final int shape_friend_search_left_bk = 0x7f080235;
  public static final int shape_friend_status_bk = 0x7f080236;
  public static final int shape_friend_status_bk1 = 0x7f080237;
  public static final int shape_friend_status_bk2 = 0x7f080238;
  public static final int shape_friend_status_bk3 = 0x7f080239;
  public static final int shape_friend_status_bk4 = 0x7f08023a;
  public static final int shape_friend_status_bk5 = 0x7f08023b;
  public static final int shape_friend_white_bk2 = 0x7f08023c;
  public static final int shape_img_bk = 0x7f08023d;
  public static final int shape_input_password_bk = 0x7f08023e;
  public static final int shape_item_edit_bk1 = 0x7f08023f;
  public static final int shape_item_edit_bk2 = 0x7f080240;
  public static final int shape_item_edit_bk3 = 0x7f080241;
  public static final int shape_item_edit_bk4 = 0x7f080242;
  public static final int shape_mesage_app_widget = 0x7f080243;
  public static final int shape_mining_distribution = 0x7f080244;
  public static final int shape_mining_distribution_item = 0x7f080245;
  public static final int shape_mining_distribution_project = 0x7f080246;
  public static final int shape_neicai_filter_bg = 0x7f080247;
  public static final int shape_new_filter_bk = 0x7f080248;
  public static final int shape_new_page_search = 0x7f080249;
  public static final int shape_new_search_bk = 0x7f08024a;
  public static final int shape_offer_edit = 0x7f08024b;
  public static final int shape_page_search = 0x7f08024c;
  public static final int shape_pic_error_bk = 0x7f08024d;
  public static final int shape_push = 0x7f08024e;
  public static final int shape_push_set_bk_no_select = 0x7f08024f;
  public static final int shape_push_set_bk_no_select1 = 0x7f080250;
  public static final int shape_push_set_bk_no_select2 = 0x7f080251;
  public static final int shape_push_set_bk_select = 0x7f080252;
  public static final int shape_push_set_bk_select1 = 0x7f080253;
  public static final int shape_push_set_bk_select2 = 0x7f080254;
  public static final int shape_question_info = 0x7f080255;
  public static final int shape_quick_remaining_days = 0x7f080256;
  public static final int shape_search_quick_bidding = 0x7f080257;
  public static final int shape_search_three = 0x7f080258;
  public static final int shape_select_accept_bk__true = 0x7f080259;
  public static final int shape_select_invoice = 0x7f08025a;
  public static final int shape_select_invoice_bk = 0x7f08025b;
  public static final int shape_select_invoice_bk__true = 0x7f08025c;
  public static final int shape_select_invoice_true = 0x7f08025d;
  public static final int shape_select_year = 0x7f08025e;
  public static final int shape_select_year_true = 0x7f08025f;
  public static final int shape_select_year_true_two = 0x7f080260;
  public static final int shape_select_year_two = 0x7f080261;
  public static final int shape_shopcar = 0x7f080262;
  public static final int shape_shopcar_chck_bg = 0x7f080263;
  public static final int shape_sign_will_true = 0x7f080264;
  public static final int shape_state_bbk = 0x7f080265;
  public static final int shape_state_bbk1 = 0x7f080266;
  public static final int shape_state_bbk2 = 0x7f080267;
  public static final int shape_state_bbk3 = 0x7f080268;
  public static final int shape_state_bbk5 = 0x7f080269;
  public static final int shape_state_bbk6 = 0x7f08026a;
  public static final int shape_state_bbk_green = 0x7f08026b;
  public static final int shape_state_bk = 0x7f08026c;
  public static final int shape_state_bk1 = 0x7f08026d;
  public static final int shape_state_bk2 = 0x7f08026e;
  /**
   * shape_state_bk20 falls between bk2 and bk3 because it extends "bk2" and its extra character
   * '0' sorts below the '3' of bk3. Its value, 0x7f08026f, is one above bk2's 0x7f08026e.
   */
  public static final int shape_state_bk20 = 0x7f08026f;
  public static final int shape_state_bk3 = 0x7f080270;
  public static final int shape_state_bk5 = 0x7f080271;
  public static final int shape_state_bk6 = 0x7f080272;
  public static final int shape_state_bk9 = 0x7f080273;
  public static final int shape_state_tender_widget = 0x7f080274;
  public static final int shape_state_the_defaultbk = 0x7f080275;
  public static final int shape_status_item_blue_bk = 0x7f080276;
  public static final int shape_status_item_red_bk = 0x7f080277;
  public static final int shape_supo_info = 0x7f080278;
  public static final int shape_tab_select_nor = 0x7f080279;
  public static final int shape_update_bk = 0x7f08027a;
  public static final int shape_upload = 0x7f08027b;
  public static final int shape_view_pdf = 0x7f08027c;
  public static final int shape_view_position_pdf = 0x7f08027d;
  public static final int shortcutnav_5x = 0x7f08027e;
  /**
   * spinner precedes spinner_0 through spinner_8, which hold 0x7f080280 to 0x7f080288. For each n
   * from 0 to 8, spinner_n equals spinner_0 plus n.
   */
  public static final int spinner = 0x7f08027f;
  public static final int spinner_0 = 0x7f080280;
  public static final int spinner_1 = 0x7f080281;
  public static final int spinner_2 = 0x7f080282;
  public static final int spinner_3 = 0x7f080283;
  public static final int spinner_4 = 0x7f080284;
  public static final int spinner_5 = 0x7f080285;
  public static final int spinner_6 = 0x7f080286;
  public static final int spinner_7 = 0x7f080287;
  public static final int spinner_8 = 0x7f080288;
  public static final int stat_sys_third_app_notify = 0x7f080289;
  public static final int tab_text_selector_home = 0x7f08028a;
  public static final int tel_imgx = 0x7f08028b;
  public static final int test_custom_background = 0x7f08028c;
  public static final int test_level_drawable = 0x7f08028d;
  public static final int text_grey_white_selector = 0x7f08028e;
  public static final int toast_bg_shape = 0x7f08028f;
  public static final int tooltip_frame_dark = 0x7f080290;
  public static final int tooltip_frame_light = 0x7f080291;
  public static final int upload_photo1x = 0x7f080292;
  public static final int upload_photox = 0x7f080293;
  public static final int uploadpx = 0x7f080294;
  public static final int user_img_1x = 0x7f080295;
  public static final int user_img_2x = 0x7f080296;
  public static final int user_img_3x = 0x7f080297;
  /**
   * user_img_hoverx precedes user_imgx because '_' sorts below 'x'. The same rule places
   * code_img_hoverx before code_imgx and pw_img_hoverx before pw_imgx.
   */
  public static final int user_img_hoverx = 0x7f080298;
  public static final int user_imgx = 0x7f080299;
  public static final int vip_img_x = 0x7f08029a;
  public static final int white_bg_shape_pressed = 0x7f08029b;
  public static final int white_border_corner_bg_shape = 0x7f08029c;
  public static final int white_border_garf_bg_shape = 0x7f08029d;
  public static final int winner_imgx = 0x7f08029e;
  public static final int word_imgx = 0x7f08029f;
  public static final int xlsx_imgx = 0x7f0802a0;
  /**
   * This is the last and highest constant. Its entry index 0x02a1, or 673 in decimal, lies well
   * inside the 16-bit entry field, whose largest value is 0xffff, and it is 666 places after the
   * first field.
   */
  public static final int z_selx = 0x7f0802a1;

  /**
   * The constructor is private and empty, so no code outside this class can create an instance.
   * The class only carries static constants, so an instance would hold nothing.
   */
  private R$drawable() {
  }
}
