package com.garsano.maozhuake;

/** Application resources.
  */
public final class R {

	/** Resources for anim.
	  */
	public static final class anim {

		public static final int activity_translate_in =0x7f040000;

		public static final int activity_translate_out =0x7f040001;

		public static final int aliwx_alpha_fade_in =0x7f040002;

		public static final int aliwx_alpha_fade_out =0x7f040003;

		public static final int aliwx_at_msg_item_animation =0x7f040004;

		public static final int aliwx_at_msg_list_layout_anim =0x7f040005;

		public static final int aliwx_menu_in =0x7f040006;

		public static final int aliwx_menu_out =0x7f040007;

		public static final int aliwx_new_msg_notify_slide_right_in =0x7f040008;

		public static final int aliwx_new_msg_notify_slide_right_out =0x7f040009;

		public static final int aliwx_slide_bottom_in =0x7f04000a;

		public static final int aliwx_slide_bottom_out =0x7f04000b;

		public static final int aliwx_slide_left_in =0x7f04000c;

		public static final int aliwx_slide_left_out =0x7f04000d;

		public static final int aliwx_slide_right_in =0x7f04000e;

		public static final int aliwx_slide_right_out =0x7f04000f;

		public static final int alpha_bigger_dismiss =0x7f040010;

		public static final int alpha_dismiss =0x7f040011;

		public static final int alpha_into =0x7f040012;

		public static final int alpha_small_dismiss =0x7f040013;

		public static final int bottom_in =0x7f040014;

		public static final int bottom_out =0x7f040015;

		public static final int in_from_left =0x7f040016;

		public static final int in_from_right =0x7f040017;

		public static final int left_in =0x7f040018;

		public static final int left_out =0x7f040019;

		public static final int out_to_left =0x7f04001a;

		public static final int out_to_right3 =0x7f04001b;

		public static final int push_bottom_in =0x7f04001c;

		public static final int push_bottom_out =0x7f04001d;

		public static final int push_left_in =0x7f04001e;

		public static final int push_left_out =0x7f04001f;

		public static final int push_right_in =0x7f040020;

		public static final int push_right_out =0x7f040021;

		public static final int right_in =0x7f040022;

		public static final int right_out =0x7f040023;

		public static final int slide_in_from_bottom =0x7f040024;

		public static final int slide_in_from_top =0x7f040025;

		public static final int slide_out_to_bottom =0x7f040026;

		public static final int slide_out_to_top =0x7f040027;

		public static final int top_in =0x7f040028;

		public static final int top_out =0x7f040029;

		public static final int umeng_socialize_fade_in =0x7f04002a;

		public static final int umeng_socialize_fade_out =0x7f04002b;

		public static final int umeng_socialize_shareboard_animation_in =0x7f04002c;

		public static final int umeng_socialize_shareboard_animation_out =0x7f04002d;

		public static final int umeng_socialize_slide_in_from_bottom =0x7f04002e;

		public static final int umeng_socialize_slide_out_from_bottom =0x7f04002f;

		public static final int welcome_fade_out =0x7f040030;

	}
	/** Resources for array.
	  */
	public static final class array {

		public static final int db_tables =0x7f0c0000;

		public static final int send_appdata_item =0x7f0c0006;

		public static final int send_emoji_item =0x7f0c0007;

		public static final int send_emoji_item_format =0x7f0c0008;

		public static final int send_file_item =0x7f0c0002;

		public static final int send_img_item =0x7f0c0001;

		public static final int send_music_item =0x7f0c0003;

		public static final int send_video_item =0x7f0c0004;

		public static final int send_webpage_item =0x7f0c0005;

	}
	/** Resources for attr.
	  */
	public static final class attr {

		public static final int aliwx_bg_color =0x7f010003;

		public static final int aliwx_chatbottom_bg =0x7f010017;

		public static final int aliwx_chatbottom_expand =0x7f010018;

		public static final int aliwx_chatbottom_record =0x7f01001a;

		public static final int aliwx_chatbottom_smily =0x7f010019;

		public static final int aliwx_chatcontent_left_textcolor =0x7f01000d;

		public static final int aliwx_chatcontent_left_textsize =0x7f01000e;

		public static final int aliwx_chatcontent_right_textcolor =0x7f01000f;

		public static final int aliwx_chatcontent_right_textsize =0x7f010010;

		public static final int aliwx_chattime_bg =0x7f010011;

		public static final int aliwx_comment_left_bg =0x7f01001b;

		public static final int aliwx_comment_right_bg =0x7f01001c;

		public static final int aliwx_cvscontent_textcolor =0x7f010009;

		public static final int aliwx_cvscontent_textsize =0x7f010008;

		public static final int aliwx_cvsname_textcolor =0x7f010007;

		public static final int aliwx_cvsnname_textsize =0x7f010006;

		public static final int aliwx_cvstime_textcolor =0x7f01000b;

		public static final int aliwx_cvstime_textsize =0x7f01000a;

		public static final int aliwx_divider_color =0x7f010004;

		public static final int aliwx_divider_height =0x7f010005;

		public static final int aliwx_ptrShowIndicator =0x7f010024;

		public static final int aliwx_record_btn_bg =0x7f01001d;

		public static final int aliwx_title_backgroud =0x7f010000;

		public static final int aliwx_title_left_icon =0x7f010016;

		public static final int aliwx_title_left_text =0x7f010013;

		public static final int aliwx_title_left_textcolor =0x7f010015;

		public static final int aliwx_title_left_textsize =0x7f010014;

		public static final int aliwx_title_leftbutton_visible =0x7f01000c;

		public static final int aliwx_title_rightbutton_visible =0x7f010012;

		public static final int aliwx_title_textcolor =0x7f010001;

		public static final int aliwx_title_textsize =0x7f010002;

		public static final int auto_select_effect =0x7f010077;

		public static final int border_color =0x7f010050;

		public static final int border_width =0x7f01004f;

		public static final int bottomEdgeSwipeOffset =0x7f010074;

		public static final int bottomLineColor =0x7f01006b;

		public static final int bottomLineHeight =0x7f01006a;

		public static final int bottomLineShape =0x7f01006f;

		public static final int bottomTriangleAngle =0x7f01006c;

		public static final int cardBackgroundColor =0x7f010031;

		public static final int cardCornerRadius =0x7f010032;

		public static final int cardElevation =0x7f010033;

		public static final int cardMaxElevation =0x7f010034;

		public static final int cardPreventCornerOverlap =0x7f010036;

		public static final int cardUseCompatPadding =0x7f010035;

		public static final int cl_angle =0x7f010056;

		public static final int cl_angleOffset =0x7f010057;

		public static final int cl_centerView =0x7f010055;

		public static final int cl_direction =0x7f01005a;

		public static final int cl_radius =0x7f010058;

		public static final int cl_radiusPreset =0x7f010059;

		public static final int clickToClose =0x7f010076;

		public static final int contentPadding =0x7f010037;

		public static final int contentPaddingBottom =0x7f01003b;

		public static final int contentPaddingLeft =0x7f010038;

		public static final int contentPaddingRight =0x7f010039;

		public static final int contentPaddingTop =0x7f01003a;

		public static final int contentView =0x7f01007f;

		public static final int dividerColor =0x7f01006d;

		public static final int dividerPadding =0x7f01006e;

		public static final int drag_edge =0x7f010070;

		public static final int emojiconSize =0x7f010051;

		public static final int emojiconTextLength =0x7f010053;

		public static final int emojiconTextStart =0x7f010052;

		public static final int emojiconUseSystemDefault =0x7f010054;

		public static final int gravity =0x7f010079;

		public static final int headerView =0x7f01007e;

		public static final int isHeaderParallax =0x7f010081;

		public static final int leftEdgeSwipeOffset =0x7f010071;

		public static final int max_select =0x7f010078;

		public static final int menuMaxTextLength =0x7f010023;

		public static final int menuTextColor =0x7f010020;

		public static final int menuTextSize =0x7f01001e;

		public static final int ptrAdapterViewBackground =0x7f01004c;

		public static final int ptrAnimationStyle =0x7f010048;

		public static final int ptrDrawable =0x7f010042;

		public static final int ptrDrawableBottom =0x7f01004e;

		public static final int ptrDrawableEnd =0x7f010044;

		public static final int ptrDrawableStart =0x7f010043;

		public static final int ptrDrawableTop =0x7f01004d;

		public static final int ptrHeaderBackground =0x7f01003d;

		public static final int ptrHeaderSubTextColor =0x7f01003f;

		public static final int ptrHeaderTextAppearance =0x7f010046;

		public static final int ptrHeaderTextColor =0x7f01003e;

		public static final int ptrListViewExtrasEnabled =0x7f01004a;

		public static final int ptrMode =0x7f010040;

		public static final int ptrOverScroll =0x7f010045;

		public static final int ptrRefreshableViewBackground =0x7f01003c;

		public static final int ptrRotateDrawableWhilePulling =0x7f01004b;

		public static final int ptrScrollingWhileRefreshingEnabled =0x7f010049;

		public static final int ptrShowIndicator =0x7f010041;

		public static final int ptrSubHeaderTextAppearance =0x7f010047;

		public static final int rcBackgroundColor =0x7f010063;

		public static final int rcBackgroundPadding =0x7f01005f;

		public static final int rcMax =0x7f01005d;

		public static final int rcProgress =0x7f01005c;

		public static final int rcProgressColor =0x7f010061;

		public static final int rcRadius =0x7f010060;

		public static final int rcReverse =0x7f01005b;

		public static final int rcSecondaryProgress =0x7f01005e;

		public static final int rcSecondaryProgressColor =0x7f010062;

		public static final int rcTextProgress =0x7f010067;

		public static final int rcTextProgressColor =0x7f010064;

		public static final int rcTextProgressMargin =0x7f010066;

		public static final int rcTextProgressSize =0x7f010065;

		public static final int rightEdgeSwipeOffset =0x7f010072;

		public static final int riv_border_color =0x7f01002b;

		public static final int riv_border_width =0x7f01002a;

		public static final int riv_corner_radius =0x7f010025;

		public static final int riv_corner_radius_bottom_left =0x7f010028;

		public static final int riv_corner_radius_bottom_right =0x7f010029;

		public static final int riv_corner_radius_top_left =0x7f010026;

		public static final int riv_corner_radius_top_right =0x7f010027;

		public static final int riv_mutate_background =0x7f01002c;

		public static final int riv_oval =0x7f01002d;

		public static final int riv_tile_mode =0x7f01002e;

		public static final int riv_tile_mode_x =0x7f01002f;

		public static final int riv_tile_mode_y =0x7f010030;

		public static final int show_mode =0x7f010075;

		public static final int starCount =0x7f01007b;

		public static final int starEmpty =0x7f01007c;

		public static final int starFill =0x7f01007d;

		public static final int starImageSize =0x7f01007a;

		public static final int subMenuMaxTextLength =0x7f010022;

		public static final int subMenuTextColor =0x7f010021;

		public static final int subMenuTextSize =0x7f01001f;

		public static final int tabsItemColorHighlight =0x7f010069;

		public static final int tabsItemColorNormal =0x7f010068;

		public static final int topEdgeSwipeOffset =0x7f010073;

		public static final int zoomView =0x7f010080;

	}
	/** Resources for color.
	  */
	public static final class color {

		public static final int abc =0x7f070091;

		public static final int aliwx_at_msg_mark_all_read_text_color =0x7f0700af;

		public static final int aliwx_bg_color_white =0x7f070001;

		public static final int aliwx_black =0x7f070004;

		public static final int aliwx_chatting_detail_sysmsg_color =0x7f07000a;

		public static final int aliwx_circle_color =0x7f070024;

		public static final int aliwx_color_blue =0x7f07003f;

		public static final int aliwx_color_blue_dark =0x7f070041;

		public static final int aliwx_color_blue_dark_with_alpha =0x7f070047;

		public static final int aliwx_color_blue_light =0x7f070040;

		public static final int aliwx_color_gray_01 =0x7f070042;

		public static final int aliwx_color_gray_02 =0x7f070043;

		public static final int aliwx_color_gray_03 =0x7f070044;

		public static final int aliwx_color_gray_04 =0x7f070045;

		public static final int aliwx_color_white =0x7f070046;

		public static final int aliwx_column_bg_color_pressed =0x7f07003a;

		public static final int aliwx_common_alpha_black =0x7f07000e;

		public static final int aliwx_common_bg_blue_color =0x7f070002;

		public static final int aliwx_common_bg_color =0x7f070006;

		public static final int aliwx_common_bg_white_color =0x7f070000;

		public static final int aliwx_common_button_disable_text_color =0x7f07002d;

		public static final int aliwx_common_color_blue =0x7f070031;

		public static final int aliwx_common_line_color =0x7f07001e;

		public static final int aliwx_common_text_color =0x7f070018;

		public static final int aliwx_common_text_color2 =0x7f070019;

		public static final int aliwx_common_text_color3 =0x7f07001a;

		public static final int aliwx_common_text_color4 =0x7f07001b;

		public static final int aliwx_common_text_color_blue =0x7f07001c;

		public static final int aliwx_contacts_tab_color =0x7f07002a;

		public static final int aliwx_conversation_pressed_bg_color =0x7f070013;

		public static final int aliwx_conversation_unpressed_bg_color =0x7f070014;

		public static final int aliwx_cv_content_color =0x7f070005;

		public static final int aliwx_default_image_color =0x7f07002c;

		public static final int aliwx_default_indicator_fill_color =0x7f07004c;

		public static final int aliwx_default_indicator_page_color =0x7f07004b;

		public static final int aliwx_default_indicator_stroke_color =0x7f07004d;

		public static final int aliwx_divider_color =0x7f070026;

		public static final int aliwx_first_grade_color =0x7f07003b;

		public static final int aliwx_grey_btn_default =0x7f070030;

		public static final int aliwx_halftransparent =0x7f070003;

		public static final int aliwx_holo_orange_light =0x7f070025;

		public static final int aliwx_maintab_background =0x7f07002b;

		public static final int aliwx_multi_image_line =0x7f070020;

		public static final int aliwx_multi_image_title_bg =0x7f07001f;

		public static final int aliwx_net_none_bg_color =0x7f07004e;

		public static final int aliwx_net_none_text_color =0x7f07004f;

		public static final int aliwx_order_grey_color =0x7f070032;

		public static final int aliwx_order_price_color =0x7f070033;

		public static final int aliwx_record_bottom_text_color =0x7f07000c;

		public static final int aliwx_record_color =0x7f07000b;

		public static final int aliwx_refresh_head_color =0x7f07000d;

		public static final int aliwx_right_sliding_text_color =0x7f070011;

		public static final int aliwx_rim_color =0x7f070023;

		public static final int aliwx_second_grade_color =0x7f070008;

		public static final int aliwx_self_help_menu_text_color =0x7f070048;

		public static final int aliwx_setting_bg_nor =0x7f070016;

		public static final int aliwx_setting_bg_p =0x7f070017;

		public static final int aliwx_setting_grey_bg_nor =0x7f07004a;

		public static final int aliwx_setting_line_color =0x7f070049;

		public static final int aliwx_share_form_color =0x7f07000f;

		public static final int aliwx_tab_normal_color =0x7f070010;

		public static final int aliwx_tab_text_color =0x7f0700b0;

		public static final int aliwx_taobao_item_text_color =0x7f070050;

		public static final int aliwx_taobao_item_text_color2 =0x7f070051;

		public static final int aliwx_text_color_at_notify =0x7f070038;

		public static final int aliwx_text_color_at_unread =0x7f070039;

		public static final int aliwx_text_color_black =0x7f070036;

		public static final int aliwx_text_color_blue =0x7f070035;

		public static final int aliwx_text_color_gray =0x7f070037;

		public static final int aliwx_text_color_link =0x7f070021;

		public static final int aliwx_third_grade_color =0x7f07003c;

		public static final int aliwx_third_text_color =0x7f07001d;

		public static final int aliwx_time_text_background =0x7f070022;

		public static final int aliwx_title_bar_shadow_color =0x7f070007;

		public static final int aliwx_top_conversation_pressed_bg_color =0x7f070015;

		public static final int aliwx_top_grade_color =0x7f070009;

		public static final int aliwx_transparent_bg_gray_color =0x7f070012;

		public static final int aliwx_white =0x7f070034;

		public static final int aliwx_white_btn_text_color =0x7f07003d;

		public static final int aliwx_wq_common_button_disable_color =0x7f070029;

		public static final int aliwx_wq_common_green_button_color =0x7f07002e;

		public static final int aliwx_wq_common_green_button_press_color =0x7f07002f;

		public static final int aliwx_wq_common_grey_button_color =0x7f070027;

		public static final int aliwx_wq_common_grey_button_press_color =0x7f070028;

		public static final int aliwx_wxtribe_title_color =0x7f07003e;

		public static final int assess_success =0x7f070096;

		public static final int assess_waiting =0x7f070097;

		public static final int bg =0x7f070057;

		public static final int bg_black =0x7f070074;

		public static final int bg_btn =0x7f070069;

		public static final int bg_gray =0x7f070071;

		public static final int bg_toolbar =0x7f070058;

		public static final int bg_white =0x7f070075;

		public static final int black =0x7f07008e;

		public static final int blue =0x7f070082;

		public static final int card_1 =0x7f0700a3;

		public static final int card_10 =0x7f0700ac;

		public static final int card_2 =0x7f0700a4;

		public static final int card_3 =0x7f0700a5;

		public static final int card_4 =0x7f0700a6;

		public static final int card_5 =0x7f0700a7;

		public static final int card_6 =0x7f0700a8;

		public static final int card_7 =0x7f0700a9;

		public static final int card_8 =0x7f0700aa;

		public static final int card_9 =0x7f0700ab;

		public static final int card_default =0x7f0700a0;

		public static final int card_micro =0x7f0700a1;

		public static final int card_nano =0x7f0700a2;

		public static final int cardview_dark_background =0x7f070053;

		public static final int cardview_light_background =0x7f070052;

		public static final int cardview_shadow_end_color =0x7f070055;

		public static final int cardview_shadow_start_color =0x7f070054;

		public static final int cart_n =0x7f07007b;

		public static final int cart_norml =0x7f07007d;

		public static final int cart_p =0x7f07007c;

		public static final int cart_press =0x7f07007e;

		public static final int cbc =0x7f070092;

		public static final int darkgrey =0x7f070083;

		public static final int deep_pink =0x7f07006a;

		public static final int gray =0x7f070076;

		public static final int gray_bg =0x7f070070;

		public static final int icbc =0x7f070090;

		public static final int light_blue =0x7f07008b;

		public static final int light_green =0x7f070089;

		public static final int light_orange =0x7f07008a;

		public static final int light_purple =0x7f07008c;

		public static final int lightgrey =0x7f070085;

		public static final int lightransparent =0x7f070087;

		public static final int line =0x7f070059;

		public static final int line_1 =0x7f070079;

		public static final int line_2 =0x7f07007a;

		public static final int line_bg =0x7f070078;

		public static final int line_gray =0x7f070072;

		public static final int navpage =0x7f070088;

		public static final int progress1 =0x7f07006d;

		public static final int progress2 =0x7f07006e;

		public static final int progress3 =0x7f07006f;

		public static final int recycle_applying =0x7f07009b;

		public static final int recycle_fail =0x7f070099;

		public static final int recycle_greed =0x7f07009d;

		public static final int recycle_orange =0x7f07009f;

		public static final int recycle_recycling =0x7f07009a;

		public static final int recycle_red =0x7f07009e;

		public static final int recycle_success =0x7f070098;

		public static final int recycle_toconfirm =0x7f07009c;

		public static final int red =0x7f070077;

		public static final int release_fail =0x7f070095;

		public static final int release_ing =0x7f070094;

		public static final int release_success =0x7f070093;

		public static final int round_corner_progress_bar_background_default =0x7f07007f;

		public static final int round_corner_progress_bar_progress_default =0x7f070080;

		public static final int round_corner_progress_bar_secondary_progress_default =0x7f070081;

		public static final int selector_color_backup =0x7f0700b1;

		public static final int selector_color_text =0x7f0700b2;

		public static final int selector_color_text_sift =0x7f0700b3;

		public static final int semitransparent =0x7f070086;

		public static final int shadow_end =0x7f0700ae;

		public static final int shadow_start =0x7f0700ad;

		public static final int tabs_text_color_selector =0x7f0700b4;

		public static final int theme =0x7f070056;

		public static final int thin_pink =0x7f07006c;

		public static final int toasterro =0x7f070084;

		public static final int touch_pink =0x7f07006b;

		public static final int transparent =0x7f07008f;

		public static final int txt =0x7f07005a;

		public static final int txt_balance =0x7f07005e;

		public static final int txt_black_deep =0x7f07005f;

		public static final int txt_black_falt =0x7f070063;

		public static final int txt_black_little_falt =0x7f070064;

		public static final int txt_black_mall_thin =0x7f070062;

		public static final int txt_black_midle =0x7f070060;

		public static final int txt_black_thin =0x7f070061;

		public static final int txt_city =0x7f070066;

		public static final int txt_dialog =0x7f070067;

		public static final int txt_gray =0x7f070073;

		public static final int txt_hint =0x7f07005d;

		public static final int txt_info =0x7f070065;

		public static final int txt_order =0x7f070068;

		public static final int txt_subtitle =0x7f07005c;

		public static final int txt_title =0x7f07005b;

		public static final int white =0x7f07008d;

	}
}
