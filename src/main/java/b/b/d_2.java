/*
 * Holds a table of int resource ids taken from two R classes, plus static helpers that mostly take
 * untyped Object arguments, cast them to a concrete view, player, settings or builder type and
 * make one call on it. Callers hand over plain Object references and the helper restores the type,
 * so a wrong argument type shows up as a ClassCastException inside the helper rather than at the
 * call site. Apart from the helpers, a char-building routine turns XORed short data into a String.
 * The helpers keep no state; the only non-final field is the public enabled flag. Twelve of the
 * int fields are blank finals filled in by the static initializer when the class is first
 * initialized.
 */
package b.b;

import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import b.b.k.h;
import b.b.k.k;

import c.e.b.a;

import com.player.views.RVListView.ItemClickListener;
import com.player.views.media.IjkVideoView;
import com.px.R;

import setting.MySettings;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class d_2 {
  /**
   * The value on the right decides which resource a field refers to. Some fields read
   * com.yunying.zb.R.dimen, and others read drawable ids from the imported com.px.R, whatever kind
   * the field name suggests.
   */
  public static final int abc_action_bar_content_inset_material = com.yunying.zb.R.dimen.dimen0000;
  
  public static final int abc_action_bar_content_inset_with_nav = R.drawable.abc_ab_share_pack_mtrl_alpha;
  
  public static final int abc_action_bar_default_height_material = R.drawable.abc_action_bar_item_background_material;
  
  public static final int abc_action_bar_default_padding_end_material = R.drawable.abc_btn_borderless_material;
  
  public static final int abc_action_bar_default_padding_start_material = R.drawable.abc_btn_check_material;
  
  public static final int abc_action_bar_elevation_material = R.drawable.abc_btn_check_to_on_mtrl_000;
  
  public static final int abc_action_bar_icon_vertical_padding_material = R.drawable.abc_btn_check_to_on_mtrl_015;
  
  public static final int abc_action_bar_overflow_padding_end_material = R.drawable.abc_btn_colored_material;
  
  public static final int abc_action_bar_overflow_padding_start_material = R.drawable.abc_btn_default_mtrl_shape;
  
  /**
   * This field and the other fields declared without an initializer are blank finals, so the
   * static block at the end of the class must assign each of them exactly once or the class will
   * not compile. Because they are not constant variables, other classes read them at run time, and
   * that read triggers initialization of this class.
   */
  public static final int abc_action_bar_stacked_max_height;
  
  public static final int abc_action_bar_stacked_tab_max_width;
  
  public static final int abc_action_bar_subtitle_bottom_margin_material = R.drawable.abc_btn_radio_to_on_mtrl_015;
  
  public static final int abc_action_bar_subtitle_top_margin_material = R.drawable.abc_btn_switch_to_on_mtrl_00001;
  
  public static final int abc_action_button_min_height_material = R.drawable.abc_btn_switch_to_on_mtrl_00012;
  
  public static final int abc_action_button_min_width_material = R.drawable.abc_cab_background_internal_bg;
  
  public static final int abc_action_button_min_width_overflow_material = R.drawable.abc_cab_background_top_material;
  
  public static final int abc_alert_dialog_button_bar_height = R.drawable.abc_cab_background_top_mtrl_alpha;
  
  public static final int abc_alert_dialog_button_dimen = R.drawable.abc_control_background_material;
  
  public static final int abc_button_inset_horizontal_material = R.drawable.abc_dialog_material_background;
  
  public static final int abc_button_inset_vertical_material = R.drawable.abc_edit_text_material;
  
  public static final int abc_button_padding_horizontal_material = R.drawable.abc_ic_ab_back_material;
  
  public static final int abc_button_padding_vertical_material = R.drawable.abc_ic_arrow_drop_right_black_24dp;
  
  public static final int abc_cascading_menus_min_smallest_width;
  
  public static final int abc_config_prefDialogWidth;
  
  public static final int abc_control_corner_material = R.drawable.abc_ic_go_search_api_material;
  
  public static final int abc_control_inset_material = R.drawable.abc_ic_menu_copy_mtrl_am_alpha;
  
  public static final int abc_control_padding_material = R.drawable.abc_ic_menu_cut_mtrl_alpha;
  
  public static final int abc_dialog_corner_radius_material = R.drawable.abc_ic_menu_overflow_material;
  
  public static final int abc_dialog_fixed_height_major = R.drawable.abc_ic_menu_paste_mtrl_am_alpha;
  
  public static final int abc_dialog_fixed_height_minor = R.drawable.abc_ic_menu_selectall_mtrl_alpha;
  
  public static final int abc_dialog_fixed_width_major = R.drawable.abc_ic_menu_share_mtrl_alpha;
  
  public static final int abc_dialog_fixed_width_minor = R.drawable.abc_ic_search_api_material;
  
  public static final int abc_dialog_list_padding_bottom_no_buttons = R.drawable.abc_ic_star_black_16dp;
  
  public static final int abc_dialog_list_padding_top_no_title = R.drawable.abc_ic_star_black_36dp;
  
  public static final int abc_dialog_min_width_major = R.drawable.abc_ic_star_black_48dp;
  
  public static final int abc_dialog_min_width_minor = R.drawable.abc_ic_star_half_black_16dp;
  
  public static final int abc_dialog_padding_material = R.drawable.abc_ic_star_half_black_36dp;
  
  public static final int abc_dialog_padding_top_material = R.drawable.abc_ic_star_half_black_48dp;
  
  public static final int abc_dialog_title_divider_material = R.drawable.abc_ic_voice_search_api_material;
  
  public static final int abc_disabled_alpha_material_dark = R.drawable.abc_item_background_holo_dark;
  
  public static final int abc_disabled_alpha_material_light = R.drawable.abc_item_background_holo_light;
  
  public static final int abc_dropdownitem_icon_width;
  
  public static final int abc_dropdownitem_text_padding_left;
  
  public static final int abc_dropdownitem_text_padding_right = R.drawable.abc_list_focused_holo;
  
  public static final int abc_edit_text_inset_bottom_material = R.drawable.abc_list_longpressed_holo;
  
  public static final int abc_edit_text_inset_horizontal_material = R.drawable.abc_list_pressed_holo_dark;
  
  public static final int abc_edit_text_inset_top_material = R.drawable.abc_list_pressed_holo_light;
  
  public static final int abc_floating_window_z = R.drawable.abc_list_selector_background_transition_holo_dark;
  
  public static final int abc_list_item_height_large_material = R.drawable.abc_list_selector_background_transition_holo_light;
  
  public static final int abc_list_item_height_material = R.drawable.abc_list_selector_disabled_holo_dark;
  
  public static final int abc_list_item_height_small_material = R.drawable.abc_list_selector_disabled_holo_light;
  
  public static final int abc_list_item_padding_horizontal_material = R.drawable.abc_list_selector_holo_dark;
  
  public static final int abc_panel_menu_list_width = R.drawable.abc_list_selector_holo_light;
  
  public static final int abc_progress_bar_height_material = R.drawable.abc_menu_hardkey_panel_mtrl_mult;
  
  public static final int abc_search_view_preferred_height;
  
  public static final int abc_search_view_preferred_width;
  
  public static final int abc_seekbar_track_background_height_material = R.drawable.abc_ratingbar_material;
  
  public static final int abc_seekbar_track_progress_height_material = R.drawable.abc_ratingbar_small_material;
  
  public static final int abc_select_dialog_padding_start_material = R.drawable.abc_scrubber_control_off_mtrl_alpha;
  
  public static final int abc_switch_padding = R.drawable.abc_scrubber_control_to_pressed_mtrl_000;
  
  public static final int abc_text_size_body_1_material = R.drawable.abc_scrubber_control_to_pressed_mtrl_005;
  
  public static final int abc_text_size_body_2_material = R.drawable.abc_scrubber_primary_mtrl_alpha;
  
  public static final int abc_text_size_button_material = R.drawable.abc_scrubber_track_mtrl_alpha;
  
  public static final int abc_text_size_caption_material = R.drawable.abc_seekbar_thumb_material;
  
  public static final int abc_text_size_display_1_material = R.drawable.abc_seekbar_tick_mark_material;
  
  public static final int abc_text_size_display_2_material = R.drawable.abc_seekbar_track_material;
  
  public static final int abc_text_size_display_3_material = R.drawable.abc_spinner_mtrl_am_alpha;
  
  public static final int abc_text_size_display_4_material = R.drawable.abc_spinner_textfield_background_material;
  
  public static final int abc_text_size_headline_material = R.drawable.abc_switch_thumb_material;
  
  public static final int abc_text_size_large_material = R.drawable.abc_switch_track_mtrl_alpha;
  
  public static final int abc_text_size_medium_material = R.drawable.abc_tab_indicator_material;
  
  public static final int abc_text_size_menu_header_material = R.drawable.abc_tab_indicator_mtrl_alpha;
  
  public static final int abc_text_size_menu_material = R.drawable.abc_text_cursor_material;
  
  public static final int abc_text_size_small_material = R.drawable.abc_text_select_handle_left_mtrl_dark;
  
  public static final int abc_text_size_subhead_material = R.drawable.abc_text_select_handle_left_mtrl_light;
  
  public static final int abc_text_size_subtitle_material_toolbar = R.drawable.abc_text_select_handle_middle_mtrl_dark;
  
  public static final int abc_text_size_title_material = R.drawable.abc_text_select_handle_middle_mtrl_light;
  
  public static final int abc_text_size_title_material_toolbar = R.drawable.abc_text_select_handle_right_mtrl_dark;
  
  public static final int compat_button_inset_horizontal_material = R.drawable.abc_textfield_default_mtrl_alpha;
  
  public static final int compat_button_inset_vertical_material = R.drawable.abc_textfield_search_activated_mtrl_alpha;
  
  public static final int compat_button_padding_horizontal_material = R.drawable.abc_textfield_search_default_mtrl_alpha;
  
  public static final int compat_button_padding_vertical_material = R.drawable.abc_textfield_search_material;
  
  public static final int compat_control_corner_material = R.drawable.abc_vector_test;
  
  /**
   * From here through the tooltip fields the values come from com.yunying.zb.R.dimen, except the
   * alpha fields, which again read com.px.R drawable ids.
   */
  public static final int compat_notification_large_icon_max_height = com.yunying.zb.R.dimen.dimen0055;
  
  public static final int compat_notification_large_icon_max_width = com.yunying.zb.R.dimen.dimen0056;
  
  public static final int disabled_alpha_material_dark = R.drawable.notification_action_background;
  
  public static final int disabled_alpha_material_light = R.drawable.notification_bg;
  
  public static final int highlight_alpha_material_colored = R.drawable.notification_bg_normal;
  
  public static final int highlight_alpha_material_dark = R.drawable.notification_bg_normal_pressed;
  
  public static final int highlight_alpha_material_light = R.drawable.notification_icon_background;
  
  public static final int hint_alpha_material_dark = R.drawable.notification_template_icon_bg;
  
  public static final int hint_alpha_material_light = R.drawable.notification_template_icon_low_bg;
  
  public static final int hint_pressed_alpha_material_dark = R.drawable.notification_tile_bg;
  
  public static final int hint_pressed_alpha_material_light = R.drawable.notify_panel_notification_icon_bg;
  
  public static final int notification_action_icon_size = com.yunying.zb.R.dimen.dimen0068;
  
  public static final int notification_action_text_size = com.yunying.zb.R.dimen.dimen0069;
  
  public static final int notification_big_circle_margin = com.yunying.zb.R.dimen.dimen006a;
  
  public static final int notification_content_margin_start = com.yunying.zb.R.dimen.dimen006b;
  
  public static final int notification_large_icon_height = com.yunying.zb.R.dimen.dimen006c;
  
  public static final int notification_large_icon_width = com.yunying.zb.R.dimen.dimen006d;
  
  public static final int notification_main_column_padding_top = com.yunying.zb.R.dimen.dimen006e;
  
  public static final int notification_media_narrow_margin = com.yunying.zb.R.dimen.dimen006f;
  
  public static final int notification_right_icon_size = com.yunying.zb.R.dimen.dimen0070;
  
  public static final int notification_right_side_padding_top = com.yunying.zb.R.dimen.dimen0071;
  
  public static final int notification_small_icon_background_padding = com.yunying.zb.R.dimen.dimen0072;
  
  public static final int notification_small_icon_size_as_large = com.yunying.zb.R.dimen.dimen0073;
  
  public static final int notification_subtext_size = com.yunying.zb.R.dimen.dimen0074;
  
  public static final int notification_top_pad = com.yunying.zb.R.dimen.dimen0075;
  
  public static final int notification_top_pad_large_text = com.yunying.zb.R.dimen.dimen0076;
  
  public static final int tooltip_corner_radius = com.yunying.zb.R.dimen.dimen0078;
  
  public static final int tooltip_horizontal_padding = com.yunying.zb.R.dimen.dimen0079;
  
  public static final int tooltip_margin = com.yunying.zb.R.dimen.dimen007a;
  
  public static final int tooltip_precise_anchor_extra_offset;
  
  public static final int tooltip_precise_anchor_threshold;
  
  public static final int tooltip_vertical_padding = com.yunying.zb.R.dimen.dimen007d;
  
  public static final int tooltip_y_offset_non_touch;
  
  public static final int tooltip_y_offset_touch;
  
  /**
   * This is the only mutable field here and the only one that is not an int resource id. Any class
   * can change it, and it starts as false on every class load.
   */
  public static boolean enabled = false;
  
  /**
   * Returns the same builder it was given, so calls can be chained. If builder is not a
   * StringBuilder, or text is not a String, the cast throws ClassCastException. A null text passes
   * the cast and StringBuilder appends the four characters "null".
   */
  public static StringBuilder appendText(Object builder, Object text) {
    return ((StringBuilder)builder).append((String)text);
  }
  
  /**
   * Forwards both views to onItemClick in the order given, with firstView as the first argument
   * and secondView as the second. Swapping them at a call site silently changes which view the
   * listener sees as which.
   */
  public static void dispatchItemClick(Object listener, Object firstView, Object secondView) {
    ((ItemClickListener)listener).onItemClick((View)firstView, (View)secondView);
  }
  
  /**
   * The visibility is expected to be one of View.VISIBLE, View.INVISIBLE or View.GONE. The value
   * is passed straight through without any check.
   */
  public static void setTextVisibility(Object textView, int visibility) {
    ((TextView)textView).setVisibility(visibility);
  }
  
  /**
   * Returns the same fixed int on every call and reads no state.
   */
  public static int getCodeValue() {
    return 3924;
  }
  
  /**
   * Attaches the surface to the player so that video frames render into it. The holder should come
   * from a surface that has already been created, and a null holder still passes the cast.
   */
  public static void bindPlayerSurface(Object player, Object holder) {
    ((IMediaPlayer)player).setDisplay((SurfaceHolder)holder);
  }
  
  /**
   * Casts text to String and returns whatever k.i.g returns for it. A null argument passes the
   * cast unchanged.
   */
  public static String decodeText(Object text) {
    return k.i.g((String)text);
  }
  
  // Builds a string from length entries of data starting at offset, each XORed with key.
  public static String decodeXorChars(short[] data, int offset, int length, int key) {
    // Each output char is the low 16 bits of (data[offset + i] ^ key). A short is sign-extended to
    // int before the XOR, but the char cast drops the upper bits again, so only the low 16 bits of
    // key matter. For example, data {0, 105, 104} with offset 1, length 2 and key 1 gives 105^1 =
    // 104 and 104^1 = 105, which is "hi". A length of 0 returns an empty string. A negative length
    // throws NegativeArraySizeException. If offset + length runs past data, the loop throws
    // ArrayIndexOutOfBoundsException.
    char[] chars = new char[length];
    int i = 0;
    while (i < length) {
      chars[i] = (char)(data[offset + i] ^ key);
      i++;
    } 
    return new String(chars);
  }
  
  /**
   * Throws ClassCastException unless activity is an h. The layoutId is passed through unchanged to
   * setContentView.
   */
  public static void setLayout(Object activity, int layoutId) {
    ((h)activity).setContentView(layoutId);
  }
  
  /**
   * Throws ClassCastException unless item is an a, and returns what its b() returns.
   */
  public static String getText(Object item) {
    return ((a)item).b();
  }
  
  /**
   * While keepOn is true and the layout is visible in a window, the system keeps the display from
   * turning off. Passing false releases that hold.
   */
  public static void setScreenOn(Object layout, boolean keepOn) {
    ((FrameLayout)layout).setKeepScreenOn(keepOn);
  }
  
  /**
   * The listener must implement IMediaPlayer.OnCompletionListener or the cast fails. A null
   * listener passes the cast and is handed to the video view as is.
   */
  public static void setCompletionListener(Object videoView, Object listener) {
    ((IjkVideoView)videoView).setOnCompletionListener((IMediaPlayer.OnCompletionListener)listener);
  }
  
  /**
   * Returns the view's own LayoutParams object, not a copy, so changes made to it only take effect
   * after a layout pass is requested. The result is null if no params have been set on the view.
   */
  public static ViewGroup.LayoutParams getImageLayoutParams(Object imageView) {
    return ((ImageView)imageView).getLayoutParams();
  }
  
  /**
   * Forwards the index unchanged, with no range check here. Any bounds rule is left to
   * saveCategoryIndex.
   */
  public static void saveCategory(Object settings, int index) {
    ((MySettings)settings).saveCategoryIndex(index);
  }
  
  static {
    // Assigns the blank finals declared above. This block runs once, when the class is
    // initialized, and until it finishes none of these fields holds its resource id.
    abc_action_bar_stacked_max_height = R.drawable.abc_btn_radio_material;
    abc_action_bar_stacked_tab_max_width = R.drawable.abc_btn_radio_to_on_mtrl_000;
    abc_cascading_menus_min_smallest_width = R.drawable.abc_ic_clear_material;
    abc_config_prefDialogWidth = R.drawable.abc_ic_commit_search_api_mtrl_alpha;
    abc_dropdownitem_icon_width = R.drawable.abc_list_divider_material;
    abc_dropdownitem_text_padding_left = R.drawable.abc_list_divider_mtrl_alpha;
    abc_search_view_preferred_height = R.drawable.abc_popup_background_mtrl_mult;
    abc_search_view_preferred_width = R.drawable.abc_ratingbar_indicator_material;
    // The last four assignments read com.yunying.zb.R.dimen rather than com.px.R, matching the
    // neighbouring tooltip fields that are initialized in their declarations.
    tooltip_precise_anchor_extra_offset = com.yunying.zb.R.dimen.dimen007b;
    tooltip_precise_anchor_threshold = com.yunying.zb.R.dimen.dimen007c;
    tooltip_y_offset_non_touch = com.yunying.zb.R.dimen.dimen007e;
    tooltip_y_offset_touch = com.yunying.zb.R.dimen.dimen007f;
  }
}
