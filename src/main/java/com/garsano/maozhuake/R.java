package com.garsano.maozhuake;

public final class R {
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
    public static final class dimen {
        public static final int LargestTextSize=0x7f060000;
        public static final int linear_padding=0x7f060001;
    }
    public static final class drawable {
public static final int aliwx_comment_l_nested=0x7f020029;
public static final int aliwx_comment_l_orange=0x7f02002a;
public static final int aliwx_comment_l_orange_bg=0x7f02002b;
public static final int aliwx_comment_l_orange_press=0x7f02002c;
public static final int aliwx_comment_l_press=0x7f02002d;
public static final int aliwx_comment_middle_n=0x7f02002e;
public static final int aliwx_comment_middle_p=0x7f02002f;
public static final int aliwx_comment_r=0x7f020030;
public static final int aliwx_comment_r_bg=0x7f020031;
public static final int aliwx_comment_r_green=0x7f020032;
public static final int aliwx_comment_r_green_bg=0x7f020033;
public static final int aliwx_comment_r_green_press=0x7f020034;
public static final int aliwx_comment_r_nested=0x7f020035;
public static final int aliwx_comment_r_orange=0x7f020036;
public static final int aliwx_comment_r_orange_bg=0x7f020037;
public static final int aliwx_comment_r_orange_press=0x7f020038;
public static final int aliwx_comment_r_press=0x7f020039;
public static final int aliwx_common_back_btn_bg=0x7f02003a;
public static final int aliwx_common_back_btn_bg_white=0x7f02003b;
public static final int aliwx_common_back_btn_normal=0x7f02003c;
public static final int aliwx_common_back_btn_pressed=0x7f02003d;
public static final int aliwx_common_back_btn_white_normal=0x7f02003e;
public static final int aliwx_common_back_btn_white_pressed=0x7f02003f;
public static final int aliwx_common_blue_btn_bg=0x7f020040;
public static final int aliwx_common_blue_oval_bg=0x7f020041;
public static final int aliwx_common_check_bg=0x7f020042;
public static final int aliwx_common_checkbox_normal=0x7f020043;
public static final int aliwx_common_checkbox_normal_new=0x7f020044;
public static final int aliwx_common_checkbox_pressed=0x7f020045;
public static final int aliwx_common_checkbox_pressed_new=0x7f020046;
public static final int aliwx_common_dialog_content_bg=0x7f020047;
public static final int aliwx_common_dialog_white_bg=0x7f020048;
public static final int aliwx_common_double_line=0x7f020049;
public static final int aliwx_common_green_btn_bg=0x7f02004a;
public static final int aliwx_common_grey_btn_bg=0x7f02004b;
public static final int aliwx_common_grey_btn_textcolor=0x7f02004c;
public static final int aliwx_common_white_btn_bg=0x7f02004d;
public static final int aliwx_commont_title_btn_text=0x7f02004e;
public static final int aliwx_contacts_search_btn_bg=0x7f02004f;
public static final int aliwx_contacts_search_btn_text_bg=0x7f020050;
public static final int aliwx_cover_avatar=0x7f020051;
public static final int aliwx_default_black_bg=0x7f020052;
public static final int aliwx_default_gallery_image=0x7f020053;
public static final int aliwx_default_photo=0x7f020054;
public static final int aliwx_default_photo_right=0x7f020055;
public static final int aliwx_dialog_content_bg=0x7f020056;
public static final int aliwx_divider=0x7f020057;
public static final int aliwx_download_original_button=0x7f020058;
public static final int aliwx_download_video_fail=0x7f020059;
public static final int aliwx_editor_more_normal=0x7f02005a;
public static final int aliwx_editor_more_pressed=0x7f02005b;
public static final int aliwx_empty_head=0x7f02005c;
public static final int aliwx_emptystate_fail_image=0x7f02005d;
public static final int aliwx_fail_photo_left=0x7f02005e;
public static final int aliwx_fail_photo_right=0x7f02005f;
public static final int aliwx_friend_item_bg=0x7f020060;
public static final int aliwx_friends_search_icon=0x7f020061;
public static final int aliwx_friends_search_icon_pressed=0x7f020062;
public static final int aliwx_g001=0x7f020063;
public static final int aliwx_g002=0x7f020064;
public static final int aliwx_g003=0x7f020065;
public static final int aliwx_g004=0x7f020066;
public static final int aliwx_g005=0x7f020067;
public static final int aliwx_g006=0x7f020068;
public static final int aliwx_g007=0x7f020069;
public static final int aliwx_g008=0x7f02006a;
public static final int aliwx_g009=0x7f02006b;
public static final int aliwx_g010=0x7f02006c;
public static final int aliwx_g011=0x7f02006d;
public static final int aliwx_g012=0x7f02006e;
public static final int aliwx_g013=0x7f02006f;
public static final int aliwx_g014=0x7f020070;
public static final int aliwx_g015=0x7f020071;
public static final int aliwx_g016=0x7f020072;
public static final int aliwx_g017=0x7f020073;
public static final int aliwx_g018=0x7f020074;
public static final int aliwx_g019=0x7f020075;
public static final int aliwx_g020=0x7f020076;
public static final int aliwx_g021=0x7f020077;
public static final int aliwx_goto_chat_list_bottom_bg=0x7f020078;
public static final int aliwx_goto_chat_list_bottom_icon=0x7f020079;
public static final int aliwx_gray_button_bg_nor=0x7f02007a;
public static final int aliwx_gray_button_bg_p=0x7f02007b;
public static final int aliwx_green_button_bg_nor=0x7f02007c;
public static final int aliwx_green_button_bg_p=0x7f02007d;
public static final int aliwx_head_bg_0=0x7f02007e;
public static final int aliwx_head_default=0x7f02007f;
public static final int aliwx_hold_to_speak_icon_voice=0x7f020080;
public static final int aliwx_hold_to_speak_icon_voice2=0x7f020081;
public static final int aliwx_hold_to_speak_icon_voice3=0x7f020082;
public static final int aliwx_hold_to_speak_icon_voice4=0x7f020083;
public static final int aliwx_horizontal_divider_line=0x7f020084;
public static final int aliwx_ic_pulltorefresh_arrow=0x7f020085;
public static final int aliwx_icon_rec_tab_select=0x7f020086;
public static final int aliwx_icon_rec_tab_unselect=0x7f020087;
public static final int aliwx_icon_send_tab_select=0x7f020088;
public static final int aliwx_icon_send_tab_unselect=0x7f020089;
public static final int aliwx_icon_write=0x7f02008a;
public static final int aliwx_image_download_fail_view=0x7f02008b;
public static final int aliwx_image_viewer_bg=0x7f02008c;
public static final int aliwx_imageviewer_btn_bg_d=0x7f02008d;
public static final int aliwx_imageviewer_btn_bg_n=0x7f02008e;
public static final int aliwx_img_loading=0x7f02008f;
public static final int aliwx_input_status_image=0x7f020090;
public static final int aliwx_input_text_bg=0x7f020091;
public static final int aliwx_loading_progress=0x7f020092;
public static final int aliwx_location_msg_bg=0x7f020093;
public static final int aliwx_menu_del_msg=0x7f020094;
public static final int aliwx_msg_unsent=0x7f020095;
public static final int aliwx_my_progress=0x7f020096;
public static final int aliwx_new_red_bg=0x7f020097;
public static final int aliwx_news_background=0x7f020098;
public static final int aliwx_no_network_icn=0x7f020099;
public static final int aliwx_notification_bg=0x7f02009a;
public static final int aliwx_photo_group_offline=0x7f02009b;
public static final int aliwx_photo_group_online=0x7f02009c;
public static final int aliwx_photo_self_offline=0x7f02009d;
public static final int aliwx_photo_self_online=0x7f02009e;
public static final int aliwx_pic_more_bg=0x7f02009f;
public static final int aliwx_picture_select=0x7f0200a0;
public static final int aliwx_picture_select_titlebar=0x7f0200a1;
public static final int aliwx_picture_unselect=0x7f0200a2;
public static final int aliwx_picture_unselect_titlebar=0x7f0200a3;
public static final int aliwx_player_playbtn=0x7f0200a4;
public static final int aliwx_player_replaybtn=0x7f0200a5;
public static final int aliwx_pub_bg_emple=0x7f0200a6;
public static final int aliwx_pub_btn_white_nor=0x7f0200a7;
public static final int aliwx_receive_tab_icon=0x7f0200a8;
public static final int aliwx_record_bg=0x7f0200a9;
public static final int aliwx_record_btn_bg=0x7f0200aa;
public static final int aliwx_record_btn_green_bg=0x7f0200ab;
public static final int aliwx_record_btn_orange_bg=0x7f0200ac;
public static final int aliwx_record_delete=0x7f0200ad;
public static final int aliwx_record_dialog_bg1=0x7f0200ae;
public static final int aliwx_record_dialog_bg2=0x7f0200af;
public static final int aliwx_record_not_send=0x7f0200b0;
public static final int aliwx_recordbutton_normal_bg=0x7f0200b1;
public static final int aliwx_recordbutton_normal_bg_green=0x7f0200b2;
public static final int aliwx_recordbutton_normal_bg_orange=0x7f0200b3;
public static final int aliwx_recordbutton_pressed_bg=0x7f0200b4;
public static final int aliwx_recordbutton_pressed_bg_green=0x7f0200b5;
public static final int aliwx_recordbutton_pressed_bg_orange=0x7f0200b6;
public static final int aliwx_refresh_toast_bg=0x7f0200b7;
public static final int aliwx_refresh_toast_failed=0x7f0200b8;
public static final int aliwx_refresh_toast_suc=0x7f0200b9;
public static final int aliwx_reply_bar_album=0x7f0200ba;
public static final int aliwx_reply_bar_camera=0x7f0200bb;
public static final int aliwx_reply_bar_close_normal=0x7f0200bc;
public static final int aliwx_reply_bar_close_pressed=0x7f0200bd;
public static final int aliwx_reply_bar_expand=0x7f0200be;
public static final int aliwx_reply_bar_expand_checked=0x7f0200bf;
public static final int aliwx_reply_bar_expand_normal=0x7f0200c0;
public static final int aliwx_reply_bar_expand_pressed=0x7f0200c1;
public static final int aliwx_reply_bar_expand_unchecked=0x7f0200c2;
public static final int aliwx_reply_bar_face_bg=0x7f0200c3;
public static final int aliwx_reply_bar_face_normal=0x7f0200c4;
public static final int aliwx_reply_bar_face_pressed=0x7f0200c5;
public static final int aliwx_reply_bar_face_view_bg=0x7f0200c6;
public static final int aliwx_reply_bar_hide_menu=0x7f0200c7;
public static final int aliwx_reply_bar_hide_menu_normal=0x7f0200c8;
public static final int aliwx_reply_bar_hide_menu_pressed=0x7f0200c9;
public static final int aliwx_reply_bar_keyboard_bg=0x7f0200ca;
public static final int aliwx_reply_bar_record_bg=0x7f0200cb;
public static final int aliwx_reply_bar_record_normal=0x7f0200cc;
public static final int aliwx_reply_bar_record_pressed=0x7f0200cd;
public static final int aliwx_reply_bar_record_view_bg=0x7f0200ce;
public static final int aliwx_reply_bar_shortvideo=0x7f0200cf;
public static final int aliwx_reply_bar_shortvideo_new=0x7f0200d0;
public static final int aliwx_reply_bar_show_menu=0x7f0200d1;
public static final int aliwx_reply_bar_show_menu_normal=0x7f0200d2;
public static final int aliwx_reply_bar_show_menu_pressed=0x7f0200d3;
public static final int aliwx_reply_bar_text_normal=0x7f0200d4;
public static final int aliwx_reply_bar_text_pressed=0x7f0200d5;
public static final int aliwx_room_head_default=0x7f0200d6;
public static final int aliwx_s001=0x7f0200d7;
public static final int aliwx_s002=0x7f0200d8;
public static final int aliwx_s003=0x7f0200d9;
public static final int aliwx_s004=0x7f0200da;
public static final int aliwx_s005=0x7f0200db;
public static final int aliwx_s006=0x7f0200dc;
public static final int aliwx_s007=0x7f0200dd;
public static final int aliwx_s008=0x7f0200de;
public static final int aliwx_s009=0x7f0200df;
public static final int aliwx_s010=0x7f0200e0;
public static final int aliwx_s011=0x7f0200e1;
public static final int aliwx_s012=0x7f0200e2;
public static final int aliwx_s013=0x7f0200e3;
public static final int aliwx_s014=0x7f0200e4;
public static final int aliwx_s015=0x7f0200e5;
public static final int aliwx_s016=0x7f0200e6;
public static final int aliwx_s017=0x7f0200e7;
public static final int aliwx_s018=0x7f0200e8;
public static final int aliwx_s019=0x7f0200e9;
public static final int aliwx_s020=0x7f0200ea;
public static final int aliwx_s021=0x7f0200eb;
public static final int aliwx_s022=0x7f0200ec;
public static final int aliwx_s023=0x7f0200ed;
public static final int aliwx_s024=0x7f0200ee;
public static final int aliwx_s025=0x7f0200ef;
public static final int aliwx_s026=0x7f0200f0;
public static final int aliwx_s027=0x7f0200f1;
public static final int aliwx_s028=0x7f0200f2;
public static final int aliwx_s029=0x7f0200f3;
public static final int aliwx_s030=0x7f0200f4;
public static final int aliwx_s031=0x7f0200f5;
public static final int aliwx_s032=0x7f0200f6;
public static final int aliwx_s033=0x7f0200f7;
public static final int aliwx_s034=0x7f0200f8;
public static final int aliwx_s035=0x7f0200f9;
public static final int aliwx_s036=0x7f0200fa;
public static final int aliwx_s037=0x7f0200fb;
public static final int aliwx_s038=0x7f0200fc;
public static final int aliwx_s039=0x7f0200fd;
public static final int aliwx_s040=0x7f0200fe;
public static final int aliwx_s041=0x7f0200ff;
public static final int aliwx_s042=0x7f020100;
public static final int aliwx_s043=0x7f020101;
public static final int aliwx_s044=0x7f020102;
public static final int aliwx_s045=0x7f020103;
public static final int aliwx_s046=0x7f020104;
public static final int aliwx_s047=0x7f020105;
public static final int aliwx_s048=0x7f020106;
public static final int aliwx_s049=0x7f020107;
public static final int aliwx_s050=0x7f020108;
public static final int aliwx_s051=0x7f020109;
public static final int aliwx_s052=0x7f02010a;
public static final int aliwx_s053=0x7f02010b;
public static final int aliwx_s054=0x7f02010c;
public static final int aliwx_s055=0x7f02010d;
public static final int aliwx_s056=0x7f02010e;
public static final int aliwx_s057=0x7f02010f;
public static final int aliwx_s058=0x7f020110;
public static final int aliwx_s059=0x7f020111;
public static final int aliwx_s060=0x7f020112;
public static final int aliwx_s061=0x7f020113;
public static final int aliwx_s062=0x7f020114;
public static final int aliwx_s063=0x7f020115;
public static final int aliwx_s064=0x7f020116;
public static final int aliwx_s065=0x7f020117;
public static final int aliwx_s066=0x7f020118;
public static final int aliwx_s067=0x7f020119;
public static final int aliwx_s068=0x7f02011a;
public static final int aliwx_s069=0x7f02011b;
public static final int aliwx_s070=0x7f02011c;
public static final int aliwx_s071=0x7f02011d;
public static final int aliwx_s072=0x7f02011e;
public static final int aliwx_s073=0x7f02011f;
public static final int aliwx_s074=0x7f020120;
public static final int aliwx_s075=0x7f020121;
public static final int aliwx_s076=0x7f020122;
public static final int aliwx_s077=0x7f020123;
public static final int aliwx_s078=0x7f020124;
public static final int aliwx_s079=0x7f020125;
public static final int aliwx_s080=0x7f020126;
public static final int aliwx_s081=0x7f020127;
public static final int aliwx_s082=0x7f020128;
public static final int aliwx_s083=0x7f020129;
public static final int aliwx_s084=0x7f02012a;
public static final int aliwx_s085=0x7f02012b;
public static final int aliwx_s086=0x7f02012c;
public static final int aliwx_s087=0x7f02012d;
public static final int aliwx_s088=0x7f02012e;
public static final int aliwx_s089=0x7f02012f;
public static final int aliwx_s090=0x7f020130;
public static final int aliwx_s091=0x7f020131;
public static final int aliwx_s092=0x7f020132;
public static final int aliwx_s093=0x7f020133;
public static final int aliwx_s094=0x7f020134;
public static final int aliwx_s095=0x7f020135;
public static final int aliwx_s096=0x7f020136;
public static final int aliwx_s097=0x7f020137;
public static final int aliwx_s098=0x7f020138;
public static final int aliwx_s099=0x7f020139;
public static final int aliwx_search_icon=0x7f02013a;
public static final int aliwx_search_icon_delete_bg=0x7f02013b;
public static final int aliwx_search_icon_delete_normal=0x7f02013c;
public static final int aliwx_search_icon_delete_pressed=0x7f02013d;
public static final int aliwx_search_text_bg=0x7f02013e;
public static final int aliwx_selected=0x7f02013f;
public static final int aliwx_self_help_menu_icon=0x7f020140;
public static final int aliwx_self_help_menu_navigation_img=0x7f020141;
public static final int aliwx_self_help_menu_pop_bg=0x7f020142;
public static final int aliwx_send_original_btn_off=0x7f020143;
public static final int aliwx_send_original_btn_on=0x7f020144;
public static final int aliwx_send_tab_icon=0x7f020145;
public static final int aliwx_shanchu_dw=0x7f020146;
public static final int aliwx_shanchu_nm=0x7f020147;
public static final int aliwx_smily_delete_bg=0x7f020148;
public static final int aliwx_smily_tab_bg=0x7f020149;
public static final int aliwx_smily_tab_normal=0x7f02014a;
public static final int aliwx_smily_tab_selected=0x7f02014b;
public static final int aliwx_smily_text_color=0x7f02014c;
public static final int aliwx_sysmsg_item_bg=0x7f02014d;
public static final int aliwx_sysmsgbg=0x7f02014e;
public static final int aliwx_time_text_view_border=0x7f02014f;
public static final int aliwx_title_loading_normal=0x7f020150;
public static final int aliwx_tooltip_button=0x7f020151;
public static final int aliwx_tooltip_button_first=0x7f020152;
public static final int aliwx_tooltip_button_first_checked=0x7f020153;
public static final int aliwx_tooltip_button_last=0x7f020154;
public static final int aliwx_tooltip_button_last_checked=0x7f020155;
public static final int aliwx_tooltip_button_middle=0x7f020156;
public static final int aliwx_tooltip_button_middle_checked=0x7f020157;
public static final int aliwx_tooltip_button_middle_with_right=0x7f020158;
public static final int aliwx_tooltip_icon_f=0x7f020159;
public static final int aliwx_tooltip_icon_nf=0x7f02015a;
public static final int aliwx_tooltip_listview_divider=0x7f02015b;
public static final int aliwx_tooltip_triangle=0x7f02015c;
public static final int aliwx_top_delete_bg=0x7f02015d;
public static final int aliwx_top_delete_normal=0x7f02015e;
public static final int aliwx_top_delete_pressed=0x7f02015f;
public static final int aliwx_topbar_at_icon_new=0x7f020160;
public static final int aliwx_topbar_icon_download_bg=0x7f020161;
public static final int aliwx_topbar_icon_download_nor=0x7f020162;
public static final int aliwx_topbar_icon_download_pre=0x7f020163;
public static final int aliwx_topbar_icon_message_bg=0x7f020164;
public static final int aliwx_topbar_icon_message_nor=0x7f020165;
public static final int aliwx_topbar_icon_message_pre=0x7f020166;
public static final int aliwx_topbar_icon_new=0x7f020167;
public static final int aliwx_trade_focus_bg=0x7f020168;
public static final int aliwx_transparent_button_bg_n=0x7f020169;
public static final int aliwx_tribe_at_icon=0x7f02016a;
public static final int aliwx_tribe_at_icon_black=0x7f02016b;
public static final int aliwx_tribe_head_default=0x7f02016c;
public static final int aliwx_tribe_info_icon=0x7f02016d;
public static final int aliwx_tribe_slice1=0x7f02016e;
public static final int aliwx_tribe_slice2=0x7f02016f;
public static final int aliwx_unread_goto_chat_list_bottom_bg=0x7f020170;
public static final int aliwx_unread_hint=0x7f020171;
public static final int aliwx_unread_msg_notify_bg=0x7f020172;
public static final int aliwx_unread_msg_up_arrow_icon=0x7f020173;
public static final int aliwx_unread_red_bg=0x7f020174;
public static final int aliwx_unread_red_bg2=0x7f020175;
public static final int aliwx_unselected=0x7f020176;
public static final int aliwx_vertical_divider_line=0x7f020177;
public static final int aliwx_weitao_msg_bg=0x7f020178;
public static final int aliwx_wq_common_green_btn_bg=0x7f020179;
public static final int aliwx_wq_common_grey_btn_bg=0x7f02017a;
public static final int asy=0x7f02017b;
public static final int back_black=0x7f02017c;
public static final int back_pink=0x7f02017d;
public static final int banner_no_pictures=0x7f02017e;
public static final int bg=0x7f020603;
public static final int bg_popup_time_no_n=0x7f02017f;
public static final int bg_popup_time_no_p=0x7f020180;
public static final int bg_popup_time_ok_n=0x7f020181;
public static final int bg_popup_time_ok_p=0x7f020182;
public static final int bg_prevent_plan=0x7f020183;
public static final int bg_prevent_time=0x7f020184;
public static final int bg_pw_pet=0x7f020185;
public static final int bg_search_et=0x7f020186;
public static final int border_gray_nocorner=0x7f020187;
public static final int border_pink_corner=0x7f020188;
public static final int border_white_corner=0x7f020189;
public static final int border_white_corner2=0x7f02018a;
public static final int btn_cart_null=0x7f02018b;
		public static final int emoji_1f486 = 0x7f020326;
		public static final int emoji_1f487 = 0x7f020327;
		public static final int emoji_1f488 = 0x7f020328;
		public static final int emoji_1f489 = 0x7f020329;
		public static final int emoji_1f48a = 0x7f02032a;
		public static final int emoji_1f48b = 0x7f02032b;
		public static final int emoji_1f48c = 0x7f02032c;
		public static final int emoji_1f48d = 0x7f02032d;
		public static final int emoji_1f48e = 0x7f02032e;
		public static final int emoji_1f48f = 0x7f02032f;
		public static final int emoji_1f490 = 0x7f020330;
		public static final int emoji_1f491 = 0x7f020331;
		public static final int emoji_1f492 = 0x7f020332;
		public static final int emoji_1f493 = 0x7f020333;
		public static final int emoji_1f494 = 0x7f020334;
		public static final int emoji_1f495 = 0x7f020335;
		public static final int emoji_1f496 = 0x7f020336;
		public static final int emoji_1f497 = 0x7f020337;
		public static final int emoji_1f498 = 0x7f020338;
		public static final int emoji_1f499 = 0x7f020339;
		public static final int emoji_1f49a = 0x7f02033a;
		public static final int emoji_1f49b = 0x7f02033b;
		public static final int emoji_1f49c = 0x7f02033c;
		public static final int emoji_1f49d = 0x7f02033d;
		public static final int emoji_1f49e = 0x7f02033e;
		public static final int emoji_1f49f = 0x7f02033f;
		public static final int emoji_1f4a0 = 0x7f020340;
		public static final int emoji_1f4a1 = 0x7f020341;
		public static final int emoji_1f4a2 = 0x7f020342;
		public static final int emoji_1f4a3 = 0x7f020343;
		public static final int emoji_1f4a4 = 0x7f020344;
		public static final int emoji_1f4a5 = 0x7f020345;
		public static final int emoji_1f4a6 = 0x7f020346;
		public static final int emoji_1f4a7 = 0x7f020347;
		public static final int emoji_1f4a8 = 0x7f020348;
		public static final int emoji_1f4a9 = 0x7f020349;
		public static final int emoji_1f4aa = 0x7f02034a;
		public static final int emoji_1f4ab = 0x7f02034b;
		public static final int emoji_1f4ac = 0x7f02034c;
		public static final int emoji_1f4ad = 0x7f02034d;
		public static final int emoji_1f4ae = 0x7f02034e;
		public static final int emoji_1f4af = 0x7f02034f;
		public static final int emoji_1f4b0 = 0x7f020350;
		public static final int emoji_1f4b1 = 0x7f020351;
		public static final int emoji_1f4b2 = 0x7f020352;
		public static final int emoji_1f4b3 = 0x7f020353;
		public static final int emoji_1f4b4 = 0x7f020354;
		public static final int emoji_1f4b5 = 0x7f020355;
		public static final int emoji_1f4b6 = 0x7f020356;
		public static final int emoji_1f4b7 = 0x7f020357;
		public static final int emoji_1f4b8 = 0x7f020358;
		public static final int emoji_1f4b9 = 0x7f020359;
		public static final int emoji_1f4ba = 0x7f02035a;
		public static final int emoji_1f4bb = 0x7f02035b;
		public static final int emoji_1f4bc = 0x7f02035c;
		public static final int emoji_1f4bd = 0x7f02035d;
		public static final int emoji_1f4be = 0x7f02035e;
		public static final int emoji_1f4bf = 0x7f02035f;
		public static final int emoji_1f4c0 = 0x7f020360;
		public static final int emoji_1f4c1 = 0x7f020361;
		public static final int emoji_1f4c2 = 0x7f020362;
		public static final int emoji_1f4c3 = 0x7f020363;
		public static final int emoji_1f4c4 = 0x7f020364;
		public static final int emoji_1f4c5 = 0x7f020365;
		public static final int emoji_1f4c6 = 0x7f020366;
		public static final int emoji_1f4c7 = 0x7f020367;
		public static final int emoji_1f4c8 = 0x7f020368;
		public static final int emoji_1f4c9 = 0x7f020369;
		public static final int emoji_1f4ca = 0x7f02036a;
		public static final int emoji_1f4cb = 0x7f02036b;
		public static final int emoji_1f4cc = 0x7f02036c;
		public static final int emoji_1f4cd = 0x7f02036d;
		public static final int emoji_1f4ce = 0x7f02036e;
		public static final int emoji_1f4cf = 0x7f02036f;
		public static final int emoji_1f4d0 = 0x7f020370;
		public static final int emoji_1f4d1 = 0x7f020371;
		public static final int emoji_1f4d2 = 0x7f020372;
		public static final int emoji_1f4d3 = 0x7f020373;
		public static final int emoji_1f4d4 = 0x7f020374;
		public static final int emoji_1f4d5 = 0x7f020375;
		public static final int emoji_1f4d6 = 0x7f020376;
		public static final int emoji_1f4d7 = 0x7f020377;
		public static final int emoji_1f4d8 = 0x7f020378;
		public static final int emoji_1f4d9 = 0x7f020379;
		public static final int emoji_1f4da = 0x7f02037a;
		public static final int emoji_1f4db = 0x7f02037b;
		public static final int emoji_1f4dc = 0x7f02037c;
		public static final int emoji_1f4dd = 0x7f02037d;
		public static final int emoji_1f4de = 0x7f02037e;
		public static final int emoji_1f4df = 0x7f02037f;
		public static final int emoji_1f4e0 = 0x7f020380;
		public static final int emoji_1f4e1 = 0x7f020381;
		public static final int emoji_1f4e2 = 0x7f020382;
		public static final int emoji_1f4e3 = 0x7f020383;
		public static final int emoji_1f4e4 = 0x7f020384;
		public static final int emoji_1f4e5 = 0x7f020385;
		public static final int emoji_1f4e6 = 0x7f020386;
		public static final int emoji_1f4e7 = 0x7f020387;
		public static final int emoji_1f4e8 = 0x7f020388;
		public static final int emoji_1f4e9 = 0x7f020389;
		public static final int emoji_1f4ea = 0x7f02038a;
		public static final int emoji_1f4eb = 0x7f02038b;
		public static final int emoji_1f4ec = 0x7f02038c;
		public static final int emoji_1f4ed = 0x7f02038d;
		public static final int emoji_1f4ee = 0x7f02038e;
		public static final int emoji_1f4ef = 0x7f02038f;
		public static final int emoji_1f4f0 = 0x7f020390;
		public static final int emoji_1f4f1 = 0x7f020391;
		public static final int emoji_1f4f2 = 0x7f020392;
		public static final int emoji_1f4f3 = 0x7f020393;
		public static final int emoji_1f4f4 = 0x7f020394;
		public static final int emoji_1f4f5 = 0x7f020395;
		public static final int emoji_1f4f6 = 0x7f020396;
		public static final int emoji_1f4f7 = 0x7f020397;
		public static final int emoji_1f4f9 = 0x7f020398;
		public static final int emoji_1f4fa = 0x7f020399;
		public static final int emoji_1f4fb = 0x7f02039a;
		public static final int emoji_1f4fc = 0x7f02039b;
		public static final int emoji_1f500 = 0x7f02039c;
		public static final int emoji_1f501 = 0x7f02039d;
		public static final int emoji_1f502 = 0x7f02039e;
		public static final int emoji_1f503 = 0x7f02039f;
		public static final int emoji_1f504 = 0x7f0203a0;
		public static final int emoji_1f505 = 0x7f0203a1;
		public static final int emoji_1f506 = 0x7f0203a2;
		public static final int emoji_1f507 = 0x7f0203a3;
		public static final int emoji_1f508 = 0x7f0203a4;
		public static final int emoji_1f509 = 0x7f0203a5;
		public static final int emoji_1f50a = 0x7f0203a6;
		public static final int emoji_1f50b = 0x7f0203a7;
		public static final int emoji_1f50c = 0x7f0203a8;
		public static final int emoji_1f50d = 0x7f0203a9;
		public static final int emoji_1f50e = 0x7f0203aa;
		public static final int emoji_1f50f = 0x7f0203ab;
		public static final int emoji_1f510 = 0x7f0203ac;
		public static final int emoji_1f511 = 0x7f0203ad;
		public static final int emoji_1f512 = 0x7f0203ae;
		public static final int emoji_1f513 = 0x7f0203af;
		public static final int emoji_1f514 = 0x7f0203b0;
		public static final int emoji_1f515 = 0x7f0203b1;
		public static final int emoji_1f516 = 0x7f0203b2;
		public static final int emoji_1f517 = 0x7f0203b3;
		public static final int emoji_1f518 = 0x7f0203b4;
		public static final int emoji_1f519 = 0x7f0203b5;
		public static final int emoji_1f51a = 0x7f0203b6;
		public static final int emoji_1f51b = 0x7f0203b7;
		public static final int emoji_1f51c = 0x7f0203b8;
		public static final int emoji_1f51d = 0x7f0203b9;
		public static final int emoji_1f51e = 0x7f0203ba;
		public static final int emoji_1f51f = 0x7f0203bb;
		public static final int emoji_1f520 = 0x7f0203bc;
		public static final int emoji_1f521 = 0x7f0203bd;
		public static final int emoji_1f522 = 0x7f0203be;
		public static final int emoji_1f523 = 0x7f0203bf;
		public static final int emoji_1f524 = 0x7f0203c0;
		public static final int emoji_1f525 = 0x7f0203c1;
		public static final int emoji_1f526 = 0x7f0203c2;
		public static final int emoji_1f527 = 0x7f0203c3;
		public static final int emoji_1f528 = 0x7f0203c4;
		public static final int emoji_1f529 = 0x7f0203c5;
		public static final int emoji_1f52a = 0x7f0203c6;
		public static final int emoji_1f52b = 0x7f0203c7;
		public static final int emoji_1f52c = 0x7f0203c8;
		public static final int emoji_1f52d = 0x7f0203c9;
		public static final int emoji_1f52e = 0x7f0203ca;
		public static final int emoji_1f52f = 0x7f0203cb;
		public static final int emoji_1f530 = 0x7f0203cc;
		public static final int emoji_1f531 = 0x7f0203cd;
		public static final int emoji_1f532 = 0x7f0203ce;
		public static final int emoji_1f533 = 0x7f0203cf;
		public static final int emoji_1f534 = 0x7f0203d0;
		public static final int emoji_1f535 = 0x7f0203d1;
		public static final int emoji_1f536 = 0x7f0203d2;
		public static final int emoji_1f537 = 0x7f0203d3;
		public static final int emoji_1f538 = 0x7f0203d4;
		public static final int emoji_1f539 = 0x7f0203d5;
		public static final int emoji_1f53a = 0x7f0203d6;
		public static final int emoji_1f53b = 0x7f0203d7;
		public static final int emoji_1f53c = 0x7f0203d8;
		public static final int emoji_1f53d = 0x7f0203d9;
		public static final int emoji_1f550 = 0x7f0203da;
		public static final int emoji_1f551 = 0x7f0203db;
		public static final int emoji_1f552 = 0x7f0203dc;
		public static final int emoji_1f553 = 0x7f0203dd;
		public static final int emoji_1f554 = 0x7f0203de;
		public static final int emoji_1f555 = 0x7f0203df;
		public static final int emoji_1f556 = 0x7f0203e0;
		public static final int emoji_1f557 = 0x7f0203e1;
		public static final int emoji_1f558 = 0x7f0203e2;
		public static final int emoji_1f559 = 0x7f0203e3;
		public static final int emoji_1f55a = 0x7f0203e4;
		public static final int emoji_1f55b = 0x7f0203e5;
		public static final int emoji_1f55c = 0x7f0203e6;
		public static final int emoji_1f55d = 0x7f0203e7;
		public static final int emoji_1f55e = 0x7f0203e8;
		public static final int emoji_1f55f = 0x7f0203e9;
		public static final int emoji_1f560 = 0x7f0203ea;
		public static final int emoji_1f561 = 0x7f0203eb;
		public static final int emoji_1f562 = 0x7f0203ec;
		public static final int emoji_1f563 = 0x7f0203ed;
		public static final int emoji_1f564 = 0x7f0203ee;
		public static final int emoji_1f565 = 0x7f0203ef;
		public static final int emoji_1f566 = 0x7f0203f0;
		public static final int emoji_1f567 = 0x7f0203f1;
		public static final int emoji_1f5fb = 0x7f0203f2;
		public static final int emoji_1f5fc = 0x7f0203f3;
		public static final int emoji_1f5fd = 0x7f0203f4;
		public static final int emoji_1f5fe = 0x7f0203f5;
		public static final int emoji_1f5ff = 0x7f0203f6;
		public static final int emoji_1f600 = 0x7f0203f7;
		public static final int emoji_1f601 = 0x7f0203f8;
		public static final int emoji_1f602 = 0x7f0203f9;
		public static final int emoji_1f603 = 0x7f0203fa;
		public static final int emoji_1f604 = 0x7f0203fb;
		public static final int emoji_1f605 = 0x7f0203fc;
		public static final int emoji_1f606 = 0x7f0203fd;
		public static final int emoji_1f607 = 0x7f0203fe;
		public static final int emoji_1f608 = 0x7f0203ff;
		public static final int emoji_1f609 = 0x7f020400;
		public static final int emoji_1f60a = 0x7f020401;
		public static final int emoji_1f60b = 0x7f020402;
		public static final int emoji_1f60c = 0x7f020403;
		public static final int emoji_1f60d = 0x7f020404;
		public static final int emoji_1f60e = 0x7f020405;
		public static final int emoji_1f60f = 0x7f020406;
		public static final int emoji_1f610 = 0x7f020407;
		public static final int emoji_1f611 = 0x7f020408;
		public static final int emoji_1f612 = 0x7f020409;
		public static final int emoji_1f613 = 0x7f02040a;
		public static final int emoji_1f614 = 0x7f02040b;
		public static final int emoji_1f615 = 0x7f02040c;
		public static final int emoji_1f616 = 0x7f02040d;
		public static final int emoji_1f617 = 0x7f02040e;
		public static final int emoji_1f618 = 0x7f02040f;
		public static final int emoji_1f619 = 0x7f020410;
		public static final int emoji_1f61a = 0x7f020411;
		public static final int emoji_1f61b = 0x7f020412;
		public static final int emoji_1f61c = 0x7f020413;
		public static final int emoji_1f61d = 0x7f020414;
		public static final int emoji_1f61e = 0x7f020415;
		public static final int emoji_1f61f = 0x7f020416;
		public static final int emoji_1f620 = 0x7f020417;
		public static final int emoji_1f621 = 0x7f020418;
		public static final int emoji_1f622 = 0x7f020419;
		public static final int emoji_1f623 = 0x7f02041a;
		public static final int emoji_1f624 = 0x7f02041b;
		public static final int emoji_1f625 = 0x7f02041c;
		public static final int emoji_1f626 = 0x7f02041d;
		public static final int emoji_1f627 = 0x7f02041e;
		public static final int emoji_1f628 = 0x7f02041f;
		public static final int emoji_1f629 = 0x7f020420;
		public static final int emoji_1f62a = 0x7f020421;
		public static final int emoji_1f62b = 0x7f020422;
		public static final int emoji_1f62c = 0x7f020423;
		public static final int emoji_1f62d = 0x7f020424;
		public static final int emoji_1f62e = 0x7f020425;
		public static final int emoji_1f62f = 0x7f020426;
		public static final int emoji_1f630 = 0x7f020427;
		public static final int emoji_1f631 = 0x7f020428;
		public static final int emoji_1f632 = 0x7f020429;
		public static final int emoji_1f633 = 0x7f02042a;
		public static final int emoji_1f634 = 0x7f02042b;
		public static final int emoji_1f635 = 0x7f02042c;
		public static final int emoji_1f636 = 0x7f02042d;
		public static final int emoji_1f637 = 0x7f02042e;
		public static final int emoji_1f638 = 0x7f02042f;
		public static final int emoji_1f639 = 0x7f020430;
		public static final int emoji_1f63a = 0x7f020431;
		public static final int emoji_1f63b = 0x7f020432;
		public static final int emoji_1f63c = 0x7f020433;
		public static final int emoji_1f63d = 0x7f020434;
		public static final int emoji_1f63e = 0x7f020435;
		public static final int emoji_1f63f = 0x7f020436;
		public static final int emoji_1f640 = 0x7f020437;
		public static final int emoji_1f645 = 0x7f020438;
		public static final int emoji_1f646 = 0x7f020439;
		public static final int emoji_1f647 = 0x7f02043a;
		public static final int emoji_1f648 = 0x7f02043b;
		public static final int emoji_1f649 = 0x7f02043c;
		public static final int emoji_1f64a = 0x7f02043d;
		public static final int emoji_1f64b = 0x7f02043e;
		public static final int emoji_1f64c = 0x7f02043f;
		public static final int emoji_1f64d = 0x7f020440;
		public static final int emoji_1f64e = 0x7f020441;
		public static final int emoji_1f64f = 0x7f020442;
		public static final int emoji_1f680 = 0x7f020443;
		public static final int emoji_1f681 = 0x7f020444;
		public static final int emoji_1f682 = 0x7f020445;
		public static final int emoji_1f683 = 0x7f020446;
		public static final int emoji_1f684 = 0x7f020447;
		public static final int emoji_1f685 = 0x7f020448;
		public static final int emoji_1f686 = 0x7f020449;
		public static final int emoji_1f687 = 0x7f02044a;
		public static final int emoji_1f688 = 0x7f02044b;
		public static final int emoji_1f689 = 0x7f02044c;
		public static final int emoji_1f68a = 0x7f02044d;
		public static final int emoji_1f68b = 0x7f02044e;
		public static final int emoji_1f68c = 0x7f02044f;
		public static final int emoji_1f68d = 0x7f020450;
		public static final int emoji_1f68e = 0x7f020451;
		public static final int emoji_1f68f = 0x7f020452;
		public static final int emoji_1f690 = 0x7f020453;
		public static final int emoji_1f691 = 0x7f020454;
		public static final int emoji_1f692 = 0x7f020455;
		public static final int emoji_1f693 = 0x7f020456;
		public static final int emoji_1f694 = 0x7f020457;
		public static final int emoji_1f695 = 0x7f020458;
		public static final int emoji_1f696 = 0x7f020459;
		public static final int emoji_1f697 = 0x7f02045a;
		public static final int emoji_1f698 = 0x7f02045b;
		public static final int emoji_1f699 = 0x7f02045c;
		public static final int emoji_1f69a = 0x7f02045d;
		public static final int emoji_1f69b = 0x7f02045e;
		public static final int emoji_1f69c = 0x7f02045f;
		public static final int emoji_1f69d = 0x7f020460;
		public static final int emoji_1f69e = 0x7f020461;
		public static final int emoji_1f69f = 0x7f020462;
		public static final int emoji_1f6a0 = 0x7f020463;
		public static final int emoji_1f6a1 = 0x7f020464;
		public static final int emoji_1f6a2 = 0x7f020465;
		public static final int emoji_1f6a3 = 0x7f020466;
		public static final int emoji_1f6a4 = 0x7f020467;
		public static final int emoji_1f6a5 = 0x7f020468;
		public static final int emoji_1f6a6 = 0x7f020469;
		public static final int emoji_1f6a7 = 0x7f02046a;
		public static final int emoji_1f6a8 = 0x7f02046b;
		public static final int emoji_1f6a9 = 0x7f02046c;
		public static final int emoji_1f6aa = 0x7f02046d;
		public static final int emoji_1f6ab = 0x7f02046e;
		public static final int emoji_1f6ac = 0x7f02046f;
		public static final int emoji_1f6ad = 0x7f020470;
		public static final int emoji_1f6ae = 0x7f020471;
		public static final int emoji_1f6af = 0x7f020472;
		public static final int emoji_1f6b0 = 0x7f020473;
		public static final int emoji_1f6b1 = 0x7f020474;
		public static final int emoji_1f6b2 = 0x7f020475;
		public static final int emoji_1f6b3 = 0x7f020476;
		public static final int emoji_1f6b4 = 0x7f020477;
		public static final int emoji_1f6b5 = 0x7f020478;
		public static final int emoji_1f6b6 = 0x7f020479;
		public static final int emoji_1f6b7 = 0x7f02047a;
		public static final int emoji_1f6b8 = 0x7f02047b;
		public static final int emoji_1f6b9 = 0x7f02047c;
		public static final int emoji_1f6ba = 0x7f02047d;
		public static final int emoji_1f6bb = 0x7f02047e;
		public static final int emoji_1f6bc = 0x7f02047f;
		public static final int emoji_1f6bd = 0x7f020480;
		public static final int emoji_1f6be = 0x7f020481;
		public static final int emoji_1f6bf = 0x7f020482;
		public static final int emoji_1f6c0 = 0x7f020483;
		public static final int emoji_1f6c1 = 0x7f020484;
		public static final int emoji_1f6c2 = 0x7f020485;
		public static final int emoji_1f6c3 = 0x7f020486;
		public static final int emoji_1f6c4 = 0x7f020487;
		public static final int emoji_1f6c5 = 0x7f020488;
		public static final int emoji_203c = 0x7f020489;
		public static final int emoji_2049 = 0x7f02048a;
		public static final int emoji_2122 = 0x7f02048b;
		public static final int emoji_2139 = 0x7f02048c;
		public static final int emoji_2194 = 0x7f02048d;
		public static final int emoji_2195 = 0x7f02048e;
		public static final int emoji_2196 = 0x7f02048f;
		public static final int emoji_2197 = 0x7f020490;
		public static final int emoji_2198 = 0x7f020491;
		public static final int emoji_2199 = 0x7f020492;
		public static final int emoji_21a9 = 0x7f020493;
		public static final int emoji_21aa = 0x7f020494;
		public static final int emoji_231a = 0x7f020495;
		public static final int emoji_231b = 0x7f020496;
		public static final int emoji_23e9 = 0x7f020497;
		public static final int emoji_23ea = 0x7f020498;
		public static final int emoji_23eb = 0x7f020499;
		public static final int emoji_23ec = 0x7f02049a;
		public static final int emoji_23f0 = 0x7f02049b;
		public static final int emoji_23f3 = 0x7f02049c;
		public static final int emoji_24c2 = 0x7f02049d;
		public static final int emoji_25aa = 0x7f02049e;
		public static final int emoji_25ab = 0x7f02049f;
		public static final int emoji_25b6 = 0x7f0204a0;
		public static final int emoji_25c0 = 0x7f0204a1;
		public static final int emoji_25fb = 0x7f0204a2;
		public static final int emoji_25fc = 0x7f0204a3;
		public static final int emoji_25fd = 0x7f0204a4;
		public static final int emoji_25fe = 0x7f0204a5;
		public static final int emoji_2600 = 0x7f0204a6;
		public static final int emoji_2601 = 0x7f0204a7;
		public static final int emoji_260e = 0x7f0204a8;
		public static final int emoji_2611 = 0x7f0204a9;
		public static final int emoji_2614 = 0x7f0204aa;
		public static final int emoji_2615 = 0x7f0204ab;
		public static final int emoji_261d = 0x7f0204ac;
		public static final int emoji_263a = 0x7f0204ad;
		public static final int emoji_2648 = 0x7f0204ae;
		public static final int emoji_2649 = 0x7f0204af;
		public static final int emoji_264a = 0x7f0204b0;
		public static final int emoji_264b = 0x7f0204b1;
		public static final int emoji_264c = 0x7f0204b2;
		public static final int emoji_264d = 0x7f0204b3;
		public static final int emoji_264e = 0x7f0204b4;
		public static final int emoji_264f = 0x7f0204b5;
		public static final int emoji_2650 = 0x7f0204b6;
		public static final int emoji_2651 = 0x7f0204b7;
		public static final int emoji_2652 = 0x7f0204b8;
		public static final int emoji_2653 = 0x7f0204b9;
		public static final int emoji_2660 = 0x7f0204ba;
		public static final int emoji_2663 = 0x7f0204bb;
		public static final int emoji_2665 = 0x7f0204bc;
		public static final int emoji_2666 = 0x7f0204bd;
		public static final int emoji_2668 = 0x7f0204be;
		public static final int emoji_267b = 0x7f0204bf;
        public static final int emoji_267f=2130838720;
        public static final int emoji_2693=2130838721;
        public static final int emoji_26a0=2130838722;
        public static final int emoji_26a1=2130838723;
        public static final int emoji_26aa=2130838724;
        public static final int emoji_26ab=2130838725;
        public static final int emoji_26bd=2130838726;
        public static final int emoji_26be=2130838727;
        public static final int emoji_26c4=2130838728;
        public static final int emoji_26c5=2130838729;
        public static final int emoji_26ce=2130838730;
        public static final int emoji_26d4=2130838731;
        public static final int emoji_26ea=2130838732;
        public static final int emoji_26f2=2130838733;
        public static final int emoji_26f3=2130838734;
        public static final int emoji_26f5=2130838735;
        public static final int emoji_26fa=2130838736;
        public static final int emoji_26fd=2130838737;
        public static final int emoji_2702=2130838738;
        public static final int emoji_2705=2130838739;
        public static final int emoji_2708=2130838740;
        public static final int emoji_2709=2130838741;
        public static final int emoji_270a=2130838742;
        public static final int emoji_270b=2130838743;
        public static final int emoji_270c=2130838744;
        public static final int emoji_270f=2130838745;
        public static final int emoji_2712=2130838746;
        public static final int emoji_2714=2130838747;
        public static final int emoji_2716=2130838748;
        public static final int emoji_2728=2130838749;
        public static final int emoji_2733=2130838750;
        public static final int emoji_2734=2130838751;
        public static final int emoji_2744=2130838752;
        public static final int emoji_2747=2130838753;
        public static final int emoji_274c=2130838754;
        public static final int emoji_274e=2130838755;
        public static final int emoji_2753=2130838756;
        public static final int emoji_2754=2130838757;
        public static final int emoji_2755=2130838758;
        public static final int emoji_2757=2130838759;
        public static final int emoji_2764=2130838760;
        public static final int emoji_2795=2130838761;
        public static final int emoji_2796=2130838762;
        public static final int emoji_2797=2130838763;
        public static final int emoji_27a1=2130838764;
        public static final int emoji_27b0=2130838765;
        public static final int emoji_27bf=2130838766;
        public static final int emoji_2934=2130838767;
        public static final int emoji_2935=2130838768;
        public static final int emoji_2b05=2130838769;
        public static final int emoji_2b06=2130838770;
        public static final int emoji_2b07=2130838771;
        public static final int emoji_2b1b=2130838772;
        public static final int emoji_2b1c=2130838773;
        public static final int emoji_2b50=2130838774;
        public static final int emoji_2b55=2130838775;
        public static final int emoji_3030=2130838776;
        public static final int emoji_303d=2130838777;
        public static final int emoji_3297=2130838778;
        public static final int emoji_3299=2130838779;
        public static final int emotion_del_normal=2130838780;
        public static final int emptystate_empty_image=2130838781;
        public static final int feedback_bg=2130838782;
        public static final int folder_text_color=2130838783;
        public static final int holder_bg=2130838784;
        public static final int ic_address_add=2130838785;
        public static final int ic_address_delete=2130838786;
        public static final int ic_address_edit=2130838787;
        public static final int ic_arrow_back=2130838788;
        public static final int ic_arrow_down=2130838789;
        public static final int ic_arrow_forward=2130838790;
        public static final int ic_bank_abc=2130838791;
        public static final int ic_bank_cbc=2130838792;
        public static final int ic_bank_icbc=2130838793;
        public static final int ic_bill_btn_bg=2130838794;
        public static final int ic_bill_pay_alipay=2130838795;
        public static final int ic_bill_pay_balance=2130838796;
        public static final int ic_bill_pay_success=2130838797;
        public static final int ic_bill_pay_success_big=2130838798;
        public static final int ic_bill_pay_weixin=2130838799;
        public static final int ic_bill_pay_yinlian=2130838800;
        public static final int ic_btn_bg=2130838801;
        public static final int ic_btn_bg_gary=2130838802;
        public static final int ic_btn_bg_gray=2130838803;
        public static final int ic_check=2130838804;
        public static final int ic_comment_emoji=2130838805;
        public static final int ic_comment_n=2130838806;
        public static final int ic_comment_p=2130838807;
        public static final int ic_contact_backup=2130838808;
        public static final int ic_conv_life=2130838809;
        public static final int ic_conv_movie=2130838810;
        public static final int ic_conv_phone=2130838811;
        public static final int ic_edit_bg=2130838812;
        public static final int ic_emoji=2130838813;
        public static final int ic_emoji_nature_light_activated=2130838814;
        public static final int ic_emoji_nature_light_normal=2130838815;
        public static final int ic_emoji_objects_light_activated=2130838816;
        public static final int ic_emoji_objects_light_normal=2130838817;
        public static final int ic_emoji_people_light_activated=2130838818;
        public static final int ic_emoji_people_light_normal=2130838819;
        public static final int ic_emoji_places_light_activated=2130838820;
        public static final int ic_emoji_places_light_normal=2130838821;
        public static final int ic_emoji_recent_light_activated=2130838822;
        public static final int ic_emoji_recent_light_normal=2130838823;
        public static final int ic_emoji_symbols_light_activated=2130838824;
        public static final int ic_emoji_symbols_light_normal=2130838825;
        public static final int ic_game_default=2130838826;
        public static final int ic_head=2130838827;
        public static final int ic_home_ad_indicator_default=2130838828;
        public static final int ic_home_ad_indicator_selected=2130838829;
        public static final int ic_home_assess=2130838830;
        public static final int ic_home_banner=2130838831;
        public static final int ic_home_bill=2130838832;
        public static final int ic_home_car=2130838833;
        public static final int ic_home_card=2130838834;
        public static final int ic_home_choose=2130838835;
        public static final int ic_home_city=2130838836;
        public static final int ic_home_customer_service=2130838837;
        public static final int ic_home_flow=2130838838;
        public static final int ic_home_game=2130838839;
        public static final int ic_home_hot=2130838840;
        public static final int ic_home_marketing=2130838841;
        public static final int ic_home_mifi=2130838842;
        public static final int ic_home_number=2130838843;
        public static final int ic_home_search=2130838844;
        public static final int ic_home_special=2130838845;
        public static final int ic_image_default=2130838846;
        public static final int ic_iot_mobile=2130838847;
        public static final int ic_iot_pop=2130838848;
        public static final int ic_iot_telecom=2130838849;
        public static final int ic_iot_union=2130838850;
        public static final int ic_iot_virtual=2130838851;
        public static final int ic_iot_warning=2130838852;
        public static final int ic_jiantou=2130838853;
        public static final int ic_launcher=2130838854;
        public static final int ic_login_close=2130838855;
        public static final int ic_marketing=2130838856;
        public static final int ic_marketing_step1=2130838857;
        public static final int ic_marketing_step2=2130838858;
        public static final int ic_message_dot=2130838859;
        public static final int ic_message_order=2130838860;
        public static final int ic_message_system=2130838861;
        public static final int ic_mine_activate=2130838862;
        public static final int ic_mine_assess=2130838863;
        public static final int ic_mine_banner=2130838864;
        public static final int ic_mine_custom=2130838865;
        public static final int ic_mine_favorite=2130838866;
        public static final int ic_mine_order=2130838867;
        public static final int ic_mine_recharge=2130838868;
        public static final int ic_mine_recycle=2130838869;
        public static final int ic_mine_release=2130838870;
        public static final int ic_mine_retail=2130838871;
        public static final int ic_mine_setting=2130838872;
        public static final int ic_navi_belong_default=2130838873;
        public static final int ic_navi_belong_selected=2130838874;
        public static final int ic_navi_conv_default=2130838875;
        public static final int ic_navi_conv_selected=2130838876;
        public static final int ic_navi_home_default=2130838877;
        public static final int ic_navi_home_selected=2130838878;
        public static final int ic_navi_message_default=2130838879;
        public static final int ic_navi_message_selected=2130838880;
        public static final int ic_navi_mine_default=2130838881;
        public static final int ic_navi_mine_selected=2130838882;
        public static final int ic_no_data=2130838883;
        public static final int ic_num_minus_disable=2130838884;
        public static final int ic_num_minus_enable=2130838885;
        public static final int ic_num_plus_disable=2130838886;
        public static final int ic_num_plus_enable=2130838887;
        public static final int ic_order_address=2130838888;
        public static final int ic_pay_result_btn=2130838889;
        public static final int ic_post_pic=2130838890;
        public static final int ic_rating_default=2130838891;
        public static final int ic_rating_selected=2130838892;
        public static final int ic_rec=2130838893;
        public static final int ic_recharge_oporator=2130838894;
        public static final int ic_recharge_virtual=2130838895;
        public static final int ic_release_fail=2130838896;
        public static final int ic_release_ing=2130838897;
        public static final int ic_release_success=2130838898;
        public static final int ic_share_wxa=2130838899;
        public static final int ic_shop=2130838900;
        public static final int ic_shop_check_p=2130838901;
        public static final int ic_shop_n=2130838902;
        public static final int ic_switch_close=2130838903;
        public static final int ic_switch_open=2130838904;
        public static final int ic_uncheck=2130838905;
        public static final int ic_union_pay=2130838906;
        public static final int ic_verification=2130838907;
        public static final int ic_wx_pay=2130838908;
        public static final int icon_addpic_unfocused=2130838909;
        public static final int img_default_nodata=2130838910;
        public static final int indicator_arrow=2130838911;
        public static final int indicator_bg_bottom=2130838912;
        public static final int indicator_bg_top=2130838913;
        public static final int intro=2130838914;
        public static final int intro1=2130838915;
        public static final int intro2=2130838916;
        public static final int intro3=2130838917;
        public static final int intro_dot_gray=2130838918;
        public static final int intro_dot_white=2130838919;
        public static final int item_customer_head=2130838920;
        public static final int iv_nodata=2130838921;
        public static final int keyboard_background_holo=2130838922;
        public static final int layout_click_bg=2130838923;
        public static final int layout_shadow=2130838924;
        public static final int line_text_result_left=2130838925;
        public static final int line_text_result_right=2130838926;
        public static final int loading=2130838927;
        public static final int loading_bg=2130838928;
        public static final int loading_img=2130838929;
        public static final int login_qq=2130838930;
        public static final int login_verification=2130838931;
        public static final int login_weibo=2130838932;
        public static final int login_weixin=2130838933;
        public static final int myself_icn_dw=2130838934;
        public static final int nav_back=2130838935;
        public static final int nav_back_n=2130838936;
        public static final int nav_back_p=2130838937;
        public static final int net_error=2130838938;
        public static final int online_dotsselect=2130838939;
        public static final int online_dotsunselect=2130838940;
        public static final int orca_attach_camera_normal=2130838941;
        public static final int orca_attach_camera_pressed=2130838942;
        public static final int orca_attach_location_normal=2130838943;
        public static final int orca_attach_location_pressed=2130838944;
        public static final int orca_attach_photo_normal=2130838945;
        public static final int orca_attach_photo_pressed=2130838946;
        public static final int orca_attachments_arrow=2130838947;
        public static final int orca_attachments_arrow_reversed=2130838948;
        public static final int orca_composer_divider_horizontal=2130838949;
        public static final int orca_composer_divider_vertical=2130838950;
        public static final int orca_composer_popup_active_normal=2130838951;
        public static final int orca_composer_popup_active_pressed=2130838952;
        public static final int orca_composer_popup_normal=2130838953;
        public static final int orca_composer_popup_pressed=2130838954;
        public static final int orca_composer_tab=2130838955;
        public static final int orca_composer_tab_active=2130838956;
        public static final int orca_composer_tab_dark=2130838957;
        public static final int orca_composer_tab_pressed=2130838958;
        public static final int orca_composer_top_divider=2130838959;
        public static final int orca_emoji_backspace_back_normal=2130838960;
        public static final int orca_emoji_backspace_front_normal=2130838961;
        public static final int orca_emoji_backspace_front_pressed=2130838962;
        public static final int orca_emoji_category_cars=2130838963;
        public static final int orca_emoji_category_nature=2130838964;
        public static final int orca_emoji_category_objects=2130838965;
        public static final int orca_emoji_category_people=2130838966;
        public static final int orca_emoji_category_punctuation=2130838967;
        public static final int orca_emoji_more_back_normal=2130838968;
        public static final int orca_emoji_more_front_normal=2130838969;
        public static final int orca_emoji_more_front_pressed=2130838970;
        public static final int order_btn_bg=2130838971;
        public static final int password=2130838972;
        public static final int pay_btn_close=2130838973;
        public static final int pay_btn_del=2130838974;
        public static final int phone=2130838975;
        public static final int plugin_camera_no_pictures=2130838976;
        public static final int progress_bar_horizontal=2130838977;
        public static final int r1=2130838978;
        public static final int r2=2130838979;
        public static final int radiobutton_default=2130838980;
        public static final int radiobutton_default_check=2130838981;
        public static final int radiobutton_selected=2130838982;
        public static final int radiobutton_selected_check=2130838983;
        public static final int rating_bar_full=2130838984;
        public static final int search=2130838985;
        public static final int selector_flowlayout_item=2130838986;
        public static final int selector_flowlayout_item_plan=2130838987;
        public static final int selector_flowlayout_item_sift=2130838988;
        public static final int selector_linear=2130838989;
        public static final int selector_listview=2130838990;
        public static final int selector_navi_belong=2130838991;
        public static final int selector_navi_conv=2130838992;
        public static final int selector_navi_home=2130838993;
        public static final int selector_navi_message=2130838994;
        public static final int selector_navi_mine=2130838995;
        public static final int selector_radio_button_list=2130838996;
        public static final int selector_radiobutton=2130838997;
        public static final int selector_radiobutton_check=2130838998;
        public static final int selector_rating_bar=2130838999;
        public static final int seletor_bottom_text=2130839000;
        public static final int seletor_radio_bottom=2130839001;
        public static final int shadow_left=2130839002;
        public static final int shape_address_default=2130839003;
        public static final int shape_bg_edittext=2130839004;
        public static final int shape_bg_edittext1=2130839005;
        public static final int shape_bg_num=2130839006;
        public static final int shape_bill_bg_selected=2130839007;
        public static final int shape_btn_bg_white_stroke=2130839008;
        public static final int shape_btn_warning=2130839009;
        public static final int shape_city=2130839010;
        public static final int shape_flow_default=2130839011;
        public static final int shape_flow_text_default=2130839012;
        public static final int shape_flow_text_default_plan=2130839013;
        public static final int shape_flow_text_default_sift=2130839014;
        public static final int shape_flow_text_selected=2130839015;
        public static final int shape_flow_text_selected_sift=2130839016;
        public static final int shape_home_search=2130839017;
        public static final int shape_message_item_bg=2130839018;
        public static final int shape_mine_info=2130839019;
        public static final int shape_order_button=2130839020;
        public static final int shape_order_button_radius_stroke=2130839021;
        public static final int shape_order_button_stroke=2130839022;
        public static final int shape_order_button_stroke_gray=2130839023;
        public static final int shape_order_detail_gray_stroke=2130839024;
        public static final int shape_order_detail_red_solid=2130839025;
        public static final int shape_order_detail_red_stroke=2130839026;
        public static final int shape_order_detail_red_stroke_graybg=2130839027;
        public static final int shape_rec_coner=2130839028;
        public static final int shape_shadow=2130839029;
        public static final int shape_wheel=2130839030;
        public static final int shape_withdraw_orange_btn=2130839031;
        public static final int shape_withdraw_red_btn=2130839032;
        public static final int shopcar_nodata=2130839033;
        public static final int sym_keyboard_delete_holo_dark=2130839034;
        public static final int text_indicator=2130839035;
        public static final int tv_address_color=2130839036;
        public static final int tv_pink_color=2130839037;
        public static final int tv_plan_bg=2130839038;
        public static final int tv_touch_color=2130839039;
        public static final int umeng_socialize_shareboard_item_background=2130839040;
        public static final int wheel_bg=2130839041;
        public static final int wheel_val=2130839042;
        public static final int gray=2130839046;
        public static final int white=2130839045;
        public static final int transparent=2130839044;
    }
    public static final class id {
        public static final int Emoji_GridView=2131362793;
        public static final int Lin=2131362797;
        public static final int PullToRefreshExpandableListViewID=2131361793;
        public static final int PullToRefreshListViewID=2131361792;
        public static final int RelativeLayout1=2131363066;
        public static final int action_settings=2131363093;
        public static final int album_iv=2131362612;
        public static final int album_list=2131362610;
        public static final int album_name=2131362613;
        public static final int album_num=2131362614;
        public static final int album_pic=2131362611;
        public static final int alertTitle=2131362311;
        public static final int aliwx_at_content=2131362508;
        public static final int aliwx_at_image=2131362509;
        public static final int aliwx_at_msg_unread=2131362510;
        public static final int aliwx_cancel_search=2131362640;
        public static final int aliwx_download_fail=2131362303;
        public static final int aliwx_dummy_list_top=2131362531;
        public static final int aliwx_empty_image=2131362526;
        public static final int aliwx_empty_text=2131362527;
        public static final int aliwx_fb_edit_tv=2131362517;
        public static final int aliwx_fragment_contacts=2131362524;
        public static final int aliwx_friends_letter=2131362529;
        public static final int aliwx_friends_overlay=2131362530;
        public static final int aliwx_gallery=2131362727;
        public static final int aliwx_head=2131362500;
        public static final int aliwx_list_dialog_cancel_btn=2131362578;
        public static final int aliwx_list_dialog_item=2131362574;
        public static final int aliwx_list_dialog_item_check=2131362575;
        public static final int aliwx_list_dialog_list=2131362577;
        public static final int aliwx_list_dialog_title=2131362576;
        public static final int aliwx_list_top=2131362498;
        public static final int aliwx_listview=2131362528;
        public static final int aliwx_noresult_arrow=2131362644;
        public static final int aliwx_noresult_layout=2131362642;
        public static final int aliwx_noresult_tip=2131362643;
        public static final int aliwx_receive_at_msg_content=2131362331;
        public static final int aliwx_receive_at_msg_content_layout=2131362328;
        public static final int aliwx_receive_at_msg_head=2131362326;
        public static final int aliwx_receive_at_msg_head_layout=2131362325;
        public static final int aliwx_receive_at_msg_item_divider=2131362332;
        public static final int aliwx_receive_at_msg_item_layout=2131362324;
        public static final int aliwx_receive_at_msg_name=2131362330;
        public static final int aliwx_receive_at_msg_time=2131362329;
        public static final int aliwx_receive_at_msg_unread_notify=2131362327;
        public static final int aliwx_scrollView=2131362726;
        public static final int aliwx_search_btn=2131362639;
        public static final int aliwx_search_contacts_layout=2131362532;
        public static final int aliwx_search_contacts_listview=2131362533;
        public static final int aliwx_search_head_layout=2131362638;
        public static final int aliwx_search_iv=2131362497;
        public static final int aliwx_search_key=2131362641;
        public static final int aliwx_search_layout=2131362496;
        public static final int aliwx_select_box=2131362499;
        public static final int aliwx_select_multi_image_textview=2131362597;
        public static final int aliwx_select_name=2131362501;
        public static final int aliwx_send_at_message_arrow=2131362334;
        public static final int aliwx_send_at_message_content=2131362337;
        public static final int aliwx_send_at_message_content_layout=2131362335;
        public static final int aliwx_send_at_message_detail_container=2131362293;
        public static final int aliwx_send_at_message_item_title=2131362333;
        public static final int aliwx_send_at_message_read_unread=2131362338;
        public static final int aliwx_send_at_message_time=2131362339;
        public static final int aliwx_send_at_message_unread_notify=2131362336;
        public static final int aliwx_switcherLayout=2131362721;
        public static final int aliwx_title=2131362579;
        public static final int aliwx_title_button=2131362506;
        public static final int aliwx_title_button_tv=2131362594;
        public static final int aliwx_title_ls_button=2131362609;
        public static final int aliwx_title_unread=2131362507;
        public static final int asrLayout=2131362366;
        public static final int asr_layout_stub=2131362365;
        public static final int at_all_text=2131362725;
        public static final int at_detail_load_again=2131362546;
        public static final int at_member_count=2131362723;
        public static final int at_msg_list_fragment_container=2131362292;
        public static final int at_msg_listview=2131362520;
        public static final int bottom=0x7f0a0516;
        public static final int bt_withdraw_checkinfo=0x7f0a0517;
        public static final int bt_withdraw_rewithdraw=0x7f0a0518;
        public static final int btn_address_confirm=0x7f0a0519;
        public static final int btn_assess_confirm=0x7f0a051a;
        public static final int btn_assess_detail_buy=0x7f0a051b;
        public static final int btn_bankcard_confirm=0x7f0a051c;
        public static final int btn_bankcard_verify=0x7f0a051d;
        public static final int btn_belong_result_research=0x7f0a051e;
        public static final int btn_belong_search=0x7f0a051f;
        public static final int btn_contact_backup=0x7f0a0520;
        public static final int btn_custom_release_confirm=0x7f0a0521;
        public static final int btn_custom_search_confirm=0x7f0a0522;
        public static final int btn_emoji=0x7f0a0523;
        public static final int btn_iot_detail_buy=0x7f0a0524;
        public static final int btn_loding_failed=0x7f0a0525;
        public static final int btn_login_login=0x7f0a0526;
        public static final int btn_marketing_detail_confirm=0x7f0a0527;
        public static final int btn_marketing_sift_confirm=0x7f0a0528;
        public static final int btn_number_detail_buy=0x7f0a0529;
        public static final int btn_pay_result_again=0x7f0a052a;
        public static final int btn_pay_result_record=0x7f0a052b;
        public static final int btn_phone_finish=0x7f0a052c;
        public static final int btn_pic=0x7f0a052d;
        public static final int btn_psw_confirm=0x7f0a052e;
        public static final int btn_purchase_confirm=0x7f0a052f;
        public static final int btn_recharge_confirm=0x7f0a0530;
        public static final int btn_refund_apply_confirm=0x7f0a0531;
        public static final int btn_release_confirm=0x7f0a0532;
        public static final int btn_return_goods_confirm=0x7f0a0533;
        public static final int btn_rewithdraw=0x7f0a0534;
        public static final int btn_search_search=0x7f0a0535;
        public static final int btn_send=0x7f0a0536;
        public static final int btn_withdraw_next=0x7f0a0537;
        public static final int cancel=0x7f0a0538;
        public static final int cancle=0x7f0a0539;
        public static final int cardview=0x7f0a053a;
        public static final int cb_address_detail=0x7f0a053b;
        public static final int checkbox_address=0x7f0a053c;
        public static final int checkbox_address_item=0x7f0a053d;
        public static final int checkbox_bankcard=0x7f0a053e;
        public static final int cityButton=0x7f0a053f;
        public static final int cityLetterListView=0x7f0a0540;
        public static final int confirm=0x7f0a0541;
        public static final int contactitem_catalog=0x7f0a0542;
        public static final int contactitem_nick=0x7f0a0543;
        public static final int customview=0x7f0a0544;
        public static final int cycleViewPager=0x7f0a0545;
        public static final int data_error=0x7f0a0546;
        public static final int delete=0x7f0a0547;
        public static final int et_about_feedback=0x7f0a0548;
        public static final int et_activate_id=0x7f0a0549;
        public static final int et_activate_mobile=0x7f0a054a;
        public static final int et_activate_name=0x7f0a054b;
        public static final int et_activate_remark=0x7f0a054c;
        public static final int et_address_detail=0x7f0a054d;
        public static final int et_address_name=0x7f0a054e;
        public static final int et_address_phone=0x7f0a054f;
        public static final int et_assess_phone=0x7f0a0550;
        public static final int et_assess_remark=0x7f0a0551;
        public static final int et_bankcard_id_num=0x7f0a0552;
        public static final int et_bankcard_name=0x7f0a0553;
        public static final int et_bankcard_num=0x7f0a0554;
        public static final int et_bankcard_phone=0x7f0a0555;
        public static final int et_bankcard_pwd=0x7f0a0556;
        public static final int et_bankcard_verify=0x7f0a0557;
        public static final int et_belong_phone=0x7f0a0558;
        public static final int et_bill_phone=0x7f0a0559;
        public static final int et_char_content=0x7f0a055a;
        public static final int et_custom_release_remark=0x7f0a055b;
        public static final int et_custom_release_title=0x7f0a055c;
        public static final int et_custom_search=0x7f0a055d;
        public static final int et_iot_num=0x7f0a055e;
        public static final int et_login_phone=0x7f0a055f;
        public static final int et_login_psw=0x7f0a0560;
        public static final int et_login_verify=0x7f0a0561;
        public static final int et_logistics_number=0x7f0a0562;
        public static final int et_marketing_sift_highest=0x7f0a0563;
        public static final int et_marketing_sift_lowest=0x7f0a0564;
        public static final int et_num_num=0x7f0a0565;
        public static final int et_order_comfirm_remark=0x7f0a0566;
        public static final int et_phone_phone=0x7f0a0567;
        public static final int et_phone_psw=0x7f0a0568;
        public static final int et_phone_verify=0x7f0a0569;
        public static final int et_psw_newpsw=0x7f0a056a;
        public static final int et_psw_verify=0x7f0a056b;
        public static final int et_recharge_money=0x7f0a056c;
        public static final int et_recycle_apply_remark=0x7f0a056d;
        public static final int et_refund_apply_remark=0x7f0a056e;
        public static final int et_refund_apply_remark_title=0x7f0a056f;
        public static final int et_release_bargain=0x7f0a0570;
        public static final int et_release_money_limit=0x7f0a0571;
        public static final int et_release_money_pre=0x7f0a0572;
        public static final int et_release_package_detail=0x7f0a0573;
        public static final int et_release_package_name=0x7f0a0574;
        public static final int et_release_phone=0x7f0a0575;
        public static final int et_release_price=0x7f0a0576;
        public static final int et_return_goods_remark=0x7f0a0577;
        public static final int et_seach_exclude_num=0x7f0a0578;
        public static final int et_seach_exclude_phone=0x7f0a0579;
        public static final int et_search=0x7f0a057a;
        public static final int et_withdraw_money=0x7f0a057b;
        public static final int flowlayout_color=0x7f0a057c;
        public static final int flowlayout_operator=0x7f0a057d;
        public static final int flowlayout_plan=0x7f0a057e;
        public static final int flowlayout_sift_color=0x7f0a057f;
        public static final int flowlayout_sift_operator=0x7f0a0580;
        public static final int flowlayout_sift_storage=0x7f0a0581;
        public static final int flowlayout_spec=0x7f0a0582;
        public static final int flowlayout_storage=0x7f0a0583;
        public static final int frame_conv_life=0x7f0a0584;
        public static final int frame_conv_movie=0x7f0a0585;
        public static final int frame_conv_phone=0x7f0a0586;
        public static final int goods_bottom_line=0x7f0a0587;
        public static final int gridview_bill=0x7f0a0588;
        public static final int gridview_home_product=0x7f0a0589;
        public static final int gridview_home_service=0x7f0a058a;
        public static final int gridview_refund_result_item=0x7f0a058b;
        public static final int gv_headview_city=0x7f0a058c;
        public static final int gv_pic=0x7f0a058d;
        public static final int img=0x7f0a058e;
        public static final int include_contact_nodata=0x7f0a058f;
        public static final int include_marketing=0x7f0a0590;
        public static final int include_order_card_detail=0x7f0a0591;
        public static final int include_other=0x7f0a0592;
        public static final int item_my_balance=0x7f0a0593;
        public static final int item_tv=0x7f0a0594;
        public static final int iv_address_forward=0x7f0a0595;
        public static final int iv_card_icon=0x7f0a0596;
        public static final int iv_card_img=0x7f0a0597;
        public static final int iv_del=0x7f0a0598;
        public static final int iv_gridview_item=0x7f0a0599;
        public static final int iv_home_banner=0x7f0a059a;
        public static final int iv_home_cumstomer=0x7f0a059b;
        public static final int iv_home_product=0x7f0a059c;
        public static final int iv_icon=0x7f0a059d;
        public static final int iv_iot_detail_warning=0x7f0a059e;
        public static final int iv_iot_mobile=0x7f0a059f;
        public static final int iv_list_icon=0x7f0a05a0;
        public static final int iv_marketing_detail_item_img=0x7f0a05a1;
        public static final int iv_marketing_item_img=0x7f0a05a2;
        public static final int iv_message_dot=0x7f0a05a3;
        public static final int iv_mine_head=0x7f0a05a4;
        public static final int iv_num=0x7f0a05a5;
        public static final int iv_num_minus=0x7f0a05a6;
        public static final int iv_num_plus=0x7f0a05a7;
        public static final int iv_order_detail_state=0x7f0a05a8;
        public static final int iv_order_goods_detail_img=0x7f0a05a9;
        public static final int iv_realname_check=0x7f0a05aa;
        public static final int iv_recharge_detail_operator=0x7f0a05ab;
        public static final int iv_refund_result_customer_service=0x7f0a05ac;
        public static final int iv_release_result_icon=0x7f0a05ad;
        public static final int iv_search_switch=0x7f0a05ae;
        public static final int iv_upload_back=0x7f0a05af;
        public static final int iv_upload_front=0x7f0a05b0;
        public static final int iv_upload_option=0x7f0a05b1;
        public static final int iv_upload_person=0x7f0a05b2;
        public static final int iv_withdraw_bankpic=0x7f0a05b3;
        public static final int line=0x7f0a05b4;
        public static final int line_bill=0x7f0a05b5;
        public static final int line_card_type=0x7f0a05b6;
        public static final int line_release_result=0x7f0a05b7;
        public static final int linear=0x7f0a05b8;
        public static final int linear_activate_item=0x7f0a05b9;
        public static final int linear_activate_result_cert=0x7f0a05ba;
        public static final int linear_activate_upload=0x7f0a05bb;
        public static final int linear_address_edit=0x7f0a05bc;
        public static final int linear_address_province=0x7f0a05bd;
        public static final int linear_assess_detail=0x7f0a05be;
        public static final int linear_assess_detail_price=0x7f0a05bf;
        public static final int linear_assess_detail_title=0x7f0a05c0;
        public static final int linear_assess_mian=0x7f0a05c1;
        public static final int linear_bankcard_bank=0x7f0a05c2;
        public static final int linear_belong_operator=0x7f0a05c3;
        public static final int linear_bill_buy=0x7f0a05c4;
        public static final int linear_bill_history=0x7f0a05c5;
        public static final int linear_bill_virtual=0x7f0a05c6;
        public static final int linear_card_type_body=0x7f0a05c7;
        public static final int linear_choose_number_belong=0x7f0a05c8;
        public static final int linear_choose_number_item=0x7f0a05c9;
        public static final int linear_choose_number_operator=0x7f0a05ca;
        public static final int linear_choose_number_search=0x7f0a05cb;
        public static final int linear_choose_number_sort=0x7f0a05cc;
        public static final int linear_countdown_time=0x7f0a05cd;
        public static final int linear_cumstom_belong=0x7f0a05ce;
        public static final int linear_cumstom_operator=0x7f0a05cf;
        public static final int linear_cumstom_search=0x7f0a05d0;
        public static final int linear_fail=0x7f0a05d1;
        public static final int linear_home_city=0x7f0a05d2;
        public static final int linear_iot_detail_package=0x7f0a05d3;
        public static final int linear_iot_detail_system=0x7f0a05d4;
        public static final int linear_iot_mobile=0x7f0a05d5;
        public static final int linear_item_assess=0x7f0a05d6;
        public static final int linear_item_recharge=0x7f0a05d7;
        public static final int linear_login_register=0x7f0a05d8;
        public static final int linear_logistics=0x7f0a05d9;
        public static final int linear_logistics_card_type=0x7f0a05da;
        public static final int linear_mine_assess=0x7f0a05db;
        public static final int linear_mine_contact=0x7f0a05dc;
        public static final int linear_mine_custom=0x7f0a05dd;
        public static final int linear_mine_recycle=0x7f0a05de;
        public static final int linear_mine_release=0x7f0a05df;
        public static final int linear_mine_retail=0x7f0a05e0;
        public static final int linear_mine_setting=0x7f0a05e1;
        public static final int linear_number_detail_level=0x7f0a05e2;
        public static final int linear_number_detail_package=0x7f0a05e3;
        public static final int linear_order_card_detail=0x7f0a05e4;
        public static final int linear_order_comfirm_deliver=0x7f0a05e5;
        public static final int linear_order_comfirm_type=0x7f0a05e6;
        public static final int linear_order_confirm_address=0x7f0a05e7;
        public static final int linear_order_detail_consume=0x7f0a05e8;
        public static final int linear_order_detail_countdown=0x7f0a05e9;
        public static final int linear_order_goods_detail=0x7f0a05ea;
        public static final int linear_order_item_down=0x7f0a05eb;
        public static final int linear_order_item_up=0x7f0a05ec;
        public static final int linear_pay_alipay=0x7f0a05ed;
        public static final int linear_pay_balance=0x7f0a05ee;
        public static final int linear_pay_weixin=0x7f0a05ef;
        public static final int linear_pay_yinlian=0x7f0a05f0;
        public static final int linear_phone_psw=0x7f0a05f1;
        public static final int linear_purchase_belong=0x7f0a05f2;
        public static final int linear_purchase_number=0x7f0a05f3;
        public static final int linear_realname_option=0x7f0a05f4;
        public static final int linear_recharge_detail_dealer=0x7f0a05f5;
        public static final int linear_recharge_detail_flow=0x7f0a05f6;
        public static final int linear_recharge_detail_operator=0x7f0a05f7;
        public static final int linear_recharge_detail_phone=0x7f0a05f8;
        public static final int linear_recharge_detail_value=0x7f0a05f9;
        public static final int linear_refund_apply_money=0x7f0a05fa;
        public static final int linear_refund_apply_reason=0x7f0a05fb;
        public static final int linear_refund_apply_service=0x7f0a05fc;
        public static final int linear_refund_apply_state=0x7f0a05fd;
        public static final int linear_refund_cancle=0x7f0a05fe;
        public static final int linear_refund_overtime=0x7f0a05ff;
        public static final int linear_refund_returnsend=0x7f0a0600;
        public static final int linear_refund_type_goods=0x7f0a0601;
        public static final int linear_refund_type_money=0x7f0a0602;
        public static final int linear_release_belong=0x7f0a0603;
        public static final int linear_release_operator=0x7f0a0604;
        public static final int linear_release_package=0x7f0a0605;
        public static final int linear_release_realname=0x7f0a0606;
        public static final int linear_release_result_bargain=0x7f0a0607;
        public static final int linear_return_goods_logistics=0x7f0a0608;
        public static final int linear_scrollview=0x7f0a0609;
        public static final int linear_search_belong=0x7f0a060a;
        public static final int linear_search_operator=0x7f0a060b;
        public static final int linear_search_rule=0x7f0a060c;
        public static final int linear_search_sort=0x7f0a060d;
        public static final int linear_setting_about=0x7f0a060e;
        public static final int linear_setting_cache=0x7f0a060f;
        public static final int linear_setting_feedback=0x7f0a0610;
        public static final int linear_setting_quit=0x7f0a0611;
        public static final int linear_setting_update=0x7f0a0612;
        public static final int linear_success=0x7f0a0613;
        public static final int linear_title_refund_fail=0x7f0a0614;
        public static final int linear_title_refund_success=0x7f0a0615;
        public static final int linear_title_refunding_goods=0x7f0a0616;
        public static final int linear_title_refunding_justrefund=0x7f0a0617;
        public static final int linear_title_refunding_nogoods=0x7f0a0618;
        public static final int linear_title_return_goods_fail=0x7f0a0619;
        public static final int linear_upload_back=0x7f0a061a;
        public static final int linear_upload_front=0x7f0a061b;
        public static final int linear_upload_option=0x7f0a061c;
        public static final int linear_upload_person=0x7f0a061d;
        public static final int linear_withdraw_bankcard=0x7f0a061e;
        public static final int linear_withdraw_info=0x7f0a061f;
        public static final int liner_address_item=0x7f0a0620;
        public static final int liner_number_detail_earnest=0x7f0a0621;
        public static final int linFace=0x7f0a0622;
        public static final int listview_activate=0x7f0a0623;
        public static final int listview_address=0x7f0a0624;
        public static final int listview_assess=0x7f0a0625;
        public static final int listview_balance=0x7f0a0626;
        public static final int listview_bankcard=0x7f0a0627;
        public static final int listview_choose_number=0x7f0a0628;
        public static final int listview_city=0x7f0a0629;
        public static final int listview_contact=0x7f0a062a;
        public static final int listview_custom_list=0x7f0a062b;
        public static final int listview_favorite=0x7f0a062c;
        public static final int listview_iot=0x7f0a062d;
        public static final int listview_iot_detail=0x7f0a062e;
        public static final int listview_iot_list=0x7f0a062f;
        public static final int listview_marketing=0x7f0a0630;
        public static final int listview_marketing_detail=0x7f0a0631;
        public static final int listview_marketing_spec=0x7f0a0632;
        public static final int listview_message=0x7f0a0633;
        public static final int listview_my_retail=0x7f0a0634;
        public static final int listview_order=0x7f0a0635;
        public static final int listview_package=0x7f0a0636;
        public static final int listview_purchase_choose=0x7f0a0637;
        public static final int listview_recharge_list=0x7f0a0638;
        public static final int listview_recycle=0x7f0a0639;
        public static final int listview_release_list=0x7f0a063a;
        public static final int listview_virtual=0x7f0a063b;
        public static final int nolimit=0x7f0a063c;
        public static final int outer=0x7f0a063d;
        public static final int parent=0x7f0a063e;
        public static final int plv=0x7f0a063f;
        public static final int pop_layout=0x7f0a0640;
        public static final int radio_examine=0x7f0a0641;
        public static final int radio_fail=0x7f0a0642;
        public static final int radio_success=0x7f0a0643;
        public static final int ratingbar=0x7f0a0644;
        public static final int rb_list_display=0x7f0a0645;
        public static final int rb_purchase_choose=0x7f0a0646;
        public static final int realtabcontent=0x7f0a0647;
        public static final int rela_login_verify=0x7f0a0648;
        public static final int rela_package_main=0x7f0a0649;
        public static final int rela_set_default=0x7f0a064a;
        public static final int relat_banner=0x7f0a064b;
        public static final int relat_mine_header=0x7f0a064c;
        public static final int rg_pay=0x7f0a064d;
        public static final int rl_loding_failed=0x7f0a064e;
        public static final int swipe=0x7f0a064f;
        public static final int tabs_container=0x7f0a0650;
        public static final int tbtn_pay_alipay=0x7f0a0651;
        public static final int tbtn_pay_balance=0x7f0a0652;
        public static final int tbtn_pay_weixin=0x7f0a0653;
        public static final int tbtn_pay_yinlian=0x7f0a0654;
        public static final int textView1=0x7f0a0655;
        public static final int title=0x7f0a0656;
        public static final int title_left=0x7f0a0657;
        public static final int title_name=0x7f0a0658;
        public static final int title_right_iv=0x7f0a0659;
        public static final int title_right_iv2=0x7f0a065a;
        public static final int title_right_tv=0x7f0a065b;
        public static final int tv=0x7f0a065c;
        public static final int tv_0=0x7f0a065d;
        public static final int tv_1=0x7f0a065e;
        public static final int tv_2=0x7f0a065f;
        public static final int tv_3=0x7f0a0660;
        public static final int tv_4=0x7f0a0661;
        public static final int tv_5=0x7f0a0662;
        public static final int tv_6=0x7f0a0663;
        public static final int tv_7=0x7f0a0664;
        public static final int tv_8=0x7f0a0665;
        public static final int tv_9=0x7f0a0666;
        public static final int tv_about_detail=0x7f0a0667;
        public static final int tv_activate_item_date=0x7f0a0668;
        public static final int tv_activate_item_phone=0x7f0a0669;
        public static final int tv_activate_item_state=0x7f0a066a;
        public static final int tv_activate_phone=0x7f0a066b;
        public static final int tv_activate_phone_title=0x7f0a066c;
        public static final int tv_activate_result_cert=0x7f0a066d;
        public static final int tv_activate_result_id=0x7f0a066e;
        public static final int tv_activate_result_mobile=0x7f0a066f;
        public static final int tv_activate_result_name=0x7f0a0670;
        public static final int tv_activate_result_phone=0x7f0a0671;
        public static final int tv_activate_result_phone_title=0x7f0a0672;
        public static final int tv_activate_result_reason=0x7f0a0673;
        public static final int tv_activate_result_remark=0x7f0a0674;
        public static final int tv_activate_result_state=0x7f0a0675;
        public static final int tv_address=0x7f0a0676;
        public static final int tv_address_area=0x7f0a0677;
        public static final int tv_address_item_default=0x7f0a0678;
        public static final int tv_address_item_delete=0x7f0a0679;
        public static final int tv_address_item_edit=0x7f0a067a;
        public static final int tv_address_item_name=0x7f0a067b;
        public static final int tv_address_item_phone=0x7f0a067c;
        public static final int tv_agreement=0x7f0a067d;
        public static final int tv_assess_detail=0x7f0a067e;
        public static final int tv_assess_detail_detail=0x7f0a067f;
        public static final int tv_assess_detail_detail_title=0x7f0a0680;
        public static final int tv_assess_detail_phone=0x7f0a0681;
        public static final int tv_assess_detail_price=0x7f0a0682;
        public static final int tv_assess_detail_price_title=0x7f0a0683;
        public static final int tv_assess_detail_remark=0x7f0a0684;
        public static final int tv_assess_detail_state=0x7f0a0685;
        public static final int tv_assess_phone=0x7f0a0686;
        public static final int tv_assess_state=0x7f0a0687;
        public static final int tv_back=0x7f0a0688;
        public static final int tv_balance_item_content=0x7f0a0689;
        public static final int tv_balance_item_date=0x7f0a068a;
        public static final int tv_balance_item_money=0x7f0a068b;
        public static final int tv_balance_item_state=0x7f0a068c;
        public static final int tv_balance_total=0x7f0a068d;
        public static final int tv_balance_unwithdraw=0x7f0a068e;
        public static final int tv_balance_withdraw=0x7f0a068f;
        public static final int tv_bankcard_bank=0x7f0a0690;
        public static final int tv_bankcard_detail_bank=0x7f0a0691;
        public static final int tv_bankcard_detail_id=0x7f0a0692;
        public static final int tv_bankcard_detail_name=0x7f0a0693;
        public static final int tv_bankcard_detail_num=0x7f0a0694;
        public static final int tv_bankcard_detail_phone=0x7f0a0695;
        public static final int tv_belong_operator=0x7f0a0696;
        public static final int tv_belong_result_belong=0x7f0a0697;
        public static final int tv_belong_result_operator=0x7f0a0698;
        public static final int tv_belong_result_phone=0x7f0a0699;
        public static final int tv_bill_buy=0x7f0a069a;
        public static final int tv_bill_clear=0x7f0a069b;
        public static final int tv_bill_item_money=0x7f0a069c;
        public static final int tv_bill_money=0x7f0a069d;
        public static final int tv_bill_operator=0x7f0a069e;
        public static final int tv_bill_pay_confirm=0x7f0a069f;
        public static final int tv_bill_pay_money=0x7f0a06a0;
        public static final int tv_bill_virtual_name=0x7f0a06a1;
        public static final int tv_cancle_title=0x7f0a06a2;
        public static final int tv_card_num=0x7f0a06a3;
        public static final int tv_card_subtitle=0x7f0a06a4;
        public static final int tv_card_title=0x7f0a06a5;
        public static final int tv_choose_number_item_operator=0x7f0a06a6;
        public static final int tv_choose_number_item_phone=0x7f0a06a7;
        public static final int tv_choose_number_item_price=0x7f0a06a8;
        public static final int tv_choose_number_item_special_price=0x7f0a06a9;
        public static final int tv_city=0x7f0a06aa;
        public static final int tv_city_catalog=0x7f0a06ab;
        public static final int tv_contact_backup_item=0x7f0a06ac;
        public static final int tv_contact_empty_backup=0x7f0a06ad;
        public static final int tv_contact_name=0x7f0a06ae;
        public static final int tv_contact_not_backup=0x7f0a06af;
        public static final int tv_contact_phone=0x7f0a06b0;
        public static final int tv_contact_recover=0x7f0a06b1;
        public static final int tv_custom_detail_belong=0x7f0a06b2;
        public static final int tv_custom_detail_date=0x7f0a06b3;
        public static final int tv_custom_detail_operator=0x7f0a06b4;
        public static final int tv_custom_detail_remark=0x7f0a06b5;
        public static final int tv_custom_detail_title=0x7f0a06b6;
        public static final int tv_custom_release_belong=0x7f0a06b7;
        public static final int tv_custom_release_operator=0x7f0a06b8;
        public static final int tv_favorite_belong=0x7f0a06b9;
        public static final int tv_favorite_date=0x7f0a06ba;
        public static final int tv_favorite_operotor=0x7f0a06bb;
        public static final int tv_favorite_phone=0x7f0a06bc;
        public static final int tv_favorite_price=0x7f0a06bd;
        public static final int tv_favorite_under=0x7f0a06be;
        public static final int tv_goods_spec=0x7f0a06bf;
        public static final int tv_head_refund_fail_reason=0x7f0a06c0;
        public static final int tv_head_refund_fail_refuse_illustration=0x7f0a06c1;
        public static final int tv_head_refund_success_price=0x7f0a06c2;
        public static final int tv_head_return_goods_fail_reason=0x7f0a06c3;
        public static final int tv_head_return_goods_fail_refuse_illustration=0x7f0a06c4;
        public static final int tv_head_withdraw_money=0x7f0a06c5;
        public static final int tv_home_city=0x7f0a06c6;
        public static final int tv_home_product=0x7f0a06c7;
        public static final int tv_home_search=0x7f0a06c8;
        public static final int tv_idCardInHand_introduction=0x7f0a06c9;
        public static final int tv_idCardInHand_title=0x7f0a06ca;
        public static final int tv_iot_detail_deliver=0x7f0a06cb;
        public static final int tv_iot_detail_item_detail=0x7f0a06cc;
        public static final int tv_iot_detail_item_title=0x7f0a06cd;
        public static final int tv_iot_detail_margain=0x7f0a06ce;
        public static final int tv_iot_detail_operator=0x7f0a06cf;
        public static final int tv_iot_detail_package=0x7f0a06d0;
        public static final int tv_iot_detail_realname=0x7f0a06d1;
        public static final int tv_iot_detail_system=0x7f0a06d2;
        public static final int tv_iot_mobile=0x7f0a06d3;
        public static final int tv_iot_package_package=0x7f0a06d4;
        public static final int tv_iot_package_price=0x7f0a06d5;
        public static final int tv_iot_txt=0x7f0a06d6;
        public static final int tv_list_display=0x7f0a06d7;
        public static final int tv_loding_empty=0x7f0a06d8;
        public static final int tv_loding_failed=0x7f0a06d9;
        public static final int tv_loding_search_empty=0x7f0a06da;
        public static final int tv_login_forget=0x7f0a06db;
        public static final int tv_login_register=0x7f0a06dc;
        public static final int tv_logistics_card_type=0x7f0a06dd;
        public static final int tv_logistics_company=0x7f0a06de;
        public static final int tv_logistics_content=0x7f0a06df;
        public static final int tv_logistics_deliver=0x7f0a06e0;
        public static final int tv_logistics_money=0x7f0a06e1;
        public static final int tv_logistics_num=0x7f0a06e2;
        public static final int tv_logistics_time=0x7f0a06e3;
        public static final int tv_marketing_detail_price=0x7f0a06e4;
        public static final int tv_marketing_detail_rep=0x7f0a06e5;
        public static final int tv_marketing_detail_title=0x7f0a06e6;
        public static final int tv_marketing_item_num=0x7f0a06e7;
        public static final int tv_marketing_item_spec=0x7f0a06e8;
        public static final int tv_marketing_item_subtitle=0x7f0a06e9;
        public static final int tv_marketing_item_title=0x7f0a06ea;
        public static final int tv_message_detail=0x7f0a06eb;
        public static final int tv_message_subtitle=0x7f0a06ec;
        public static final int tv_message_time=0x7f0a06ed;
        public static final int tv_message_title=0x7f0a06ee;
        public static final int tv_mine_activate=0x7f0a06ef;
        public static final int tv_mine_balance=0x7f0a06f0;
        public static final int tv_mine_favorite=0x7f0a06f1;
        public static final int tv_mine_info=0x7f0a06f2;
        public static final int tv_mine_order=0x7f0a06f3;
        public static final int tv_mine_phone=0x7f0a06f4;
        public static final int tv_mine_phone_sub=0x7f0a06f5;
        public static final int tv_mine_recharge=0x7f0a06f6;
        public static final int tv_newpsw_title=0x7f0a06f7;
        public static final int tv_number_detail_bargain=0x7f0a06f8;
        public static final int tv_number_detail_belong=0x7f0a06f9;
        public static final int tv_number_detail_deliver=0x7f0a06fa;
        public static final int tv_number_detail_level=0x7f0a06fb;
        public static final int tv_number_detail_operator=0x7f0a06fc;
        public static final int tv_number_detail_package=0x7f0a06fd;
        public static final int tv_number_detail_packege_detail=0x7f0a06fe;
        public static final int tv_number_detail_packege_detail_title=0x7f0a06ff;
        public static final int tv_number_detail_phone=0x7f0a0700;
        public static final int tv_number_detail_pre=0x7f0a0701;
        public static final int tv_number_detail_price=0x7f0a0702;
        public static final int tv_number_detail_realname=0x7f0a0703;
        public static final int tv_number_item_special_price=0x7f0a0704;
        public static final int tv_opeartor=0x7f0a0705;
        public static final int tv_order_address_address=0x7f0a0706;
        public static final int tv_order_address_name=0x7f0a0707;
        public static final int tv_order_address_phone=0x7f0a0708;
        public static final int tv_order_after_sales=0x7f0a0709;
        public static final int tv_order_after_sales_success=0x7f0a070a;
        public static final int tv_order_bottom_cancel=0x7f0a070b;
        public static final int tv_order_bottom_cancel_red=0x7f0a070c;
        public static final int tv_order_bottom_modify=0x7f0a070d;
        public static final int tv_order_bottom_returngoods=0x7f0a070e;
        public static final int tv_order_comfirm_buy=0x7f0a070f;
        public static final int tv_order_comfirm_cardtype=0x7f0a0710;
        public static final int tv_order_comfirm_cardTypeName=0x7f0a0711;
        public static final int tv_order_comfirm_createdtime=0x7f0a0712;
        public static final int tv_order_comfirm_express=0x7f0a0713;
        public static final int tv_order_comfirm_id=0x7f0a0714;
        public static final int tv_order_comfirm_money=0x7f0a0715;
        public static final int tv_order_comfirm_paytime=0x7f0a0716;
        public static final int tv_order_comfirm_realpay=0x7f0a0717;
        public static final int tv_order_comfirm_receivetime=0x7f0a0718;
        public static final int tv_order_comfirm_sendtime=0x7f0a0719;
        public static final int tv_order_detail_consume=0x7f0a071a;
        public static final int tv_order_detail_consume_title=0x7f0a071b;
        public static final int tv_order_detail_margain=0x7f0a071c;
        public static final int tv_order_detail_operator=0x7f0a071d;
        public static final int tv_order_detail_operator_title=0x7f0a071e;
        public static final int tv_order_detail_package=0x7f0a071f;
        public static final int tv_order_detail_package_title=0x7f0a0720;
        public static final int tv_order_detail_phone=0x7f0a0721;
        public static final int tv_order_detail_phone_title=0x7f0a0722;
        public static final int tv_order_detail_price=0x7f0a0723;
        public static final int tv_order_detail_state=0x7f0a0724;
        public static final int tv_order_detail_subtitle=0x7f0a0725;
        public static final int tv_order_detail_time=0x7f0a0726;
        public static final int tv_order_goods_detail_subtitle=0x7f0a0727;
        public static final int tv_order_goods_detail_title=0x7f0a0728;
        public static final int tv_order_item_cancle=0x7f0a0729;
        public static final int tv_order_item_check_delivery=0x7f0a072a;
        public static final int tv_order_item_check_delivery_down=0x7f0a072b;
        public static final int tv_order_item_check_delivery_up=0x7f0a072c;
        public static final int tv_order_item_comfirm=0x7f0a072d;
        public static final int tv_order_item_delay=0x7f0a072e;
        public static final int tv_order_item_delete=0x7f0a072f;
        public static final int tv_order_item_id=0x7f0a0730;
        public static final int tv_order_item_limit=0x7f0a0731;
        public static final int tv_order_item_operator=0x7f0a0732;
        public static final int tv_order_item_package=0x7f0a0733;
        public static final int tv_order_item_paymoney=0x7f0a0734;
        public static final int tv_order_item_phone=0x7f0a0735;
        public static final int tv_order_item_price=0x7f0a0736;
        public static final int tv_order_item_remind=0x7f0a0737;
        public static final int tv_order_item_state=0x7f0a0738;
        public static final int tv_order_item_topay=0x7f0a0739;
        public static final int tv_order_refund=0x7f0a073a;
        public static final int tv_order_refund_fail=0x7f0a073b;
        public static final int tv_order_refund_ing=0x7f0a073c;
        public static final int tv_order_refund_processing=0x7f0a073d;
        public static final int tv_order_refund_success=0x7f0a073e;
        public static final int tv_order_return_fail_timer=0x7f0a073f;
        public static final int tv_order_returngoods_fail=0x7f0a0740;
        public static final int tv_order_returngoods_success=0x7f0a0741;
        public static final int tv_pack=0x7f0a0742;
        public static final int tv_pay_pwd_1=0x7f0a0743;
        public static final int tv_pay_pwd_2=0x7f0a0744;
        public static final int tv_pay_pwd_3=0x7f0a0745;
        public static final int tv_pay_pwd_4=0x7f0a0746;
        public static final int tv_pay_pwd_5=0x7f0a0747;
        public static final int tv_pay_pwd_6=0x7f0a0748;
        public static final int tv_pay_pwd_close=0x7f0a0749;
        public static final int tv_pay_time=0x7f0a074a;
        public static final int tv_paypwd_forget=0x7f0a074b;
        public static final int tv_phone_verify=0x7f0a074c;
        public static final int tv_psw_phone=0x7f0a074d;
        public static final int tv_psw_verify=0x7f0a074e;
        public static final int tv_purchase_activity_type=0x7f0a074f;
        public static final int tv_purchase_belong_subtitle=0x7f0a0750;
        public static final int tv_purchase_choose_phone=0x7f0a0751;
        public static final int tv_purchase_choose_price=0x7f0a0752;
        public static final int tv_purchase_cost=0x7f0a0753;
        public static final int tv_purchase_number=0x7f0a0754;
        public static final int tv_purchase_package=0x7f0a0755;
        public static final int tv_purchase_remark=0x7f0a0756;
        public static final int tv_realname=0x7f0a0757;
        public static final int tv_realname_option=0x7f0a0758;
        public static final int tv_recharge_detail_dealer=0x7f0a0759;
        public static final int tv_recharge_detail_flow=0x7f0a075a;
        public static final int tv_recharge_detail_flow_title=0x7f0a075b;
        public static final int tv_recharge_detail_money=0x7f0a075c;
        public static final int tv_recharge_detail_operator=0x7f0a075d;
        public static final int tv_recharge_detail_phone=0x7f0a075e;
        public static final int tv_recharge_detail_time=0x7f0a075f;
        public static final int tv_recharge_detail_value=0x7f0a0760;
        public static final int tv_recharge_state=0x7f0a0761;
        public static final int tv_recycle_apply_phone=0x7f0a0762;
        public static final int tv_recycle_apply_price=0x7f0a0763;
        public static final int tv_refund_apply_money=0x7f0a0764;
        public static final int tv_refund_apply_reason=0x7f0a0765;
        public static final int tv_refund_apply_reason_title=0x7f0a0766;
        public static final int tv_refund_apply_service=0x7f0a0767;
        public static final int tv_refund_apply_service_title=0x7f0a0768;
        public static final int tv_refund_apply_state=0x7f0a0769;
        public static final int tv_refund_result_goods_name=0x7f0a076a;
        public static final int tv_refund_result_item_character=0x7f0a076b;
        public static final int tv_refund_result_item_reason=0x7f0a076c;
        public static final int tv_refund_result_item_remark=0x7f0a076d;
        public static final int tv_refund_result_item_state=0x7f0a076e;
        public static final int tv_refund_result_item_time=0x7f0a076f;
        public static final int tv_refund_result_item_title=0x7f0a0770;
        public static final int tv_refund_result_money=0x7f0a0771;
        public static final int tv_refund_result_num=0x7f0a0772;
        public static final int tv_refund_result_reason=0x7f0a0773;
        public static final int tv_refund_result_remark=0x7f0a0774;
        public static final int tv_refund_result_state=0x7f0a0775;
        public static final int tv_refund_result_time=0x7f0a0776;
        public static final int tv_refund_result_type=0x7f0a0777;
        public static final int tv_release_item_belong=0x7f0a0778;
        public static final int tv_release_item_date=0x7f0a0779;
        public static final int tv_release_item_money=0x7f0a077a;
        public static final int tv_release_item_operator=0x7f0a077b;
        public static final int tv_release_item_phone=0x7f0a077c;
        public static final int tv_release_package_delete=0x7f0a077d;
        public static final int tv_release_result_bargain=0x7f0a077e;
        public static final int tv_release_result_belong=0x7f0a077f;
        public static final int tv_release_result_money_pre=0x7f0a0780;
        public static final int tv_release_result_operator=0x7f0a0781;
        public static final int tv_release_result_phone=0x7f0a0782;
        public static final int tv_release_result_price=0x7f0a0783;
        public static final int tv_release_result_realname=0x7f0a0784;
        public static final int tv_release_result_title=0x7f0a0785;
        public static final int tv_release_result_warning=0x7f0a0786;
        public static final int tv_retail_date=0x7f0a0787;
        public static final int tv_retail_money=0x7f0a0788;
        public static final int tv_retail_total=0x7f0a0789;
        public static final int tv_return_goods_company=0x7f0a078a;
        public static final int tv_search_belong=0x7f0a078b;
        public static final int tv_search_operator=0x7f0a078c;
        public static final int tv_search_rule=0x7f0a078d;
        public static final int tv_search_sort=0x7f0a078e;
        public static final int tv_setting_cache=0x7f0a078f;
        public static final int tv_text=0x7f0a0790;
        public static final int tv_withdraw_bankname=0x7f0a0791;
        public static final int tv_withdraw_cardnum=0x7f0a0792;
        public static final int tv_withdraw_cardNumber=0x7f0a0793;
        public static final int tv_withdraw_date=0x7f0a0794;
        public static final int tv_withdraw_fail=0x7f0a0795;
        public static final int tv_withdraw_money=0x7f0a0796;
        public static final int tv_withdraw_name=0x7f0a0797;
        public static final int tv_withdraw_num=0x7f0a0798;
        public static final int tv_withdraw_serviceMoney=0x7f0a0799;
        public static final int tv_withdraw_text=0x7f0a079a;
        public static final int tv_withdraw_trade=0x7f0a079b;
        public static final int view_trans=0x7f0a079c;
        public static final int viewpager=0x7f0a079d;
        public static final int webview=0x7f0a079e;
        public static final int tv_info_name=0x7f0a079f;
        public static final int tv_info_sex=0x7f0a07a0;
        public static final int tv_info_birthday=0x7f0a07a1;
        public static final int linear_info_head=0x7f0a07a2;
        public static final int linear_info_phone=0x7f0a07a3;
        public static final int linear_info_sex=0x7f0a07a4;
        public static final int linear_info_birthday=0x7f0a07a5;
        public static final int linear_info_loginpsw=0x7f0a07a6;
        public static final int linear_info_address=0x7f0a07a7;
        public static final int linear_info_bankcard=0x7f0a07a8;
        public static final int linear_info_balance=0x7f0a07a9;
        public static final int ptr_conv=0x7f0a07aa;
        public static final int listview_conv=0x7f0a07ab;
        public static final int tv_conv_name=0x7f0a07ac;
    }
    public static final class layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_activate=0x7f030001;
        public static final int activity_activate_list=0x7f030002;
        public static final int activity_activate_result=0x7f030003;
        public static final int activity_address_edit=0x7f030004;
        public static final int activity_address_list=0x7f030005;
        public static final int activity_assess=0x7f030006;
        public static final int activity_assess_detail=0x7f030007;
        public static final int activity_assess_list=0x7f030008;
        public static final int activity_bank_card_add=0x7f030009;
        public static final int activity_bank_card_detail=0x7f03000a;
        public static final int activity_bank_card_list=0x7f03000b;
        public static final int activity_belong_result=0x7f03000c;
        public static final int activity_bill=0x7f03000d;
        public static final int activity_card_type=0x7f03000e;
        public static final int activity_charge_list=0x7f03000f;
        public static final int activity_choose_number=0x7f030010;
        public static final int activity_city=0x7f030011;
        public static final int activity_contact=0x7f030012;
        public static final int activity_custom_detail=0x7f030013;
        public static final int activity_custom_list=0x7f030014;
        public static final int activity_custom_release=0x7f030015;
        public static final int activity_custom_search=0x7f030016;
        public static final int activity_default=0x7f030017;
        public static final int activity_favorite=0x7f030018;
        public static final int activity_float_view=0x7f030019;
        public static final int activity_game=0x7f03001a;
        public static final int activity_general_list=0x7f03001b;
        public static final int activity_general_web=0x7f03001c;
        public static final int activity_goods_detail=0x7f03001d;
        public static final int activity_home=0x7f03001e;
        public static final int activity_info=0x7f03001f;
        public static final int activity_intro=0x7f030020;
        public static final int activity_iotcard=0x7f030021;
        public static final int activity_iotdetail=0x7f030022;
        public static final int activity_iotpackage=0x7f030023;
        public static final int activity_list_display=0x7f030024;
        public static final int activity_login=0x7f030025;
        public static final int activity_logistics=0x7f030026;
        public static final int activity_marketing_detail=0x7f030027;
        public static final int activity_marketing_list=0x7f030028;
        public static final int activity_message_detail=0x7f030029;
        public static final int activity_my_balance=0x7f03002a;
        public static final int activity_my_retail=0x7f03002b;
        public static final int activity_number_detail=0x7f03002c;
        public static final int activity_order=0x7f03002d;
        public static final int activity_order_confirm=0x7f03002e;
        public static final int activity_order_detail=0x7f03002f;
        public static final int activity_package=0x7f030030;
        public static final int activity_pay=0x7f030031;
        public static final int activity_pay_result=0x7f030032;
        public static final int activity_phone_change=0x7f030033;
        public static final int activity_psw_change=0x7f030034;
        public static final int activity_purchase=0x7f030035;
        public static final int activity_purchase_list=0x7f030036;
        public static final int activity_purchase_next=0x7f030037;
        public static final int activity_rating=0x7f030038;
        public static final int activity_real_name=0x7f030039;
        public static final int activity_recharge=0x7f03003a;
        public static final int activity_recharge_detail=0x7f03003b;
        public static final int activity_recycle_apply=0x7f03003c;
        public static final int activity_recycle_list=0x7f03003d;
        public static final int activity_refund_apply=0x7f03003e;
        public static final int activity_refund_result=0x7f03003f;
        public static final int activity_refund_type=0x7f030040;
        public static final int activity_release=0x7f030041;
        public static final int activity_release_list=0x7f030042;
        public static final int activity_release_result=0x7f030043;
        public static final int activity_return_goods=0x7f030044;
        public static final int activity_search=0x7f030045;
        public static final int activity_setting=0x7f030046;
        public static final int activity_upload_id=0x7f030047;
        public static final int activity_withdraw=0x7f030048;
        public static final int activity_withdraw_result=0x7f030049;
        public static final int activity_withdrawcheck=0x7f03004a;
        public static final int activity_withdrawinfo=0x7f03004b;
        public static final int aliwx_activity_at_msg_list=0x7f03004c;
        public static final int aliwx_activity_send_at_msg_detail=0x7f03004d;
        public static final int aliwx_activity_videoplayer=0x7f03004e;
        public static final int aliwx_alert_dialog=0x7f03004f;
        public static final int aliwx_at_message_receive_item=0x7f030050;
        public static final int aliwx_at_message_receive_item_title=0x7f030051;
        public static final int aliwx_at_message_send_item=0x7f030052;
        public static final int aliwx_audio_flipper_from=0x7f030053;
        public static final int aliwx_audio_flipper_to=0x7f030054;
        public static final int aliwx_chatting=0x7f030055;
        public static final int aliwx_chatting_bottom_selfhelp_menu_layout=0x7f030056;
        public static final int aliwx_chatting_detail=0x7f030057;
        public static final int aliwx_chatting_detail_audio_unread=0x7f030058;
        public static final int aliwx_chatting_detail_custom_msg=0x7f030059;
        public static final int aliwx_chatting_detail_download_image_progress=0x7f03005a;
        public static final int aliwx_chatting_detail_download_video_init=0x7f03005b;
        public static final int aliwx_chatting_detail_download_video_progress=0x7f03005c;
        public static final int aliwx_chatting_detail_feedback_view=0x7f03005d;
        public static final int aliwx_chatting_detail_first_new_msg_notify=0x7f03005e;
        public static final int aliwx_chatting_detail_from=0x7f03005f;
        public static final int aliwx_chatting_detail_gif=0x7f030060;
        public static final int aliwx_chatting_detail_grid=0x7f030061;
        public static final int aliwx_chatting_detail_item=0x7f030062;
        public static final int aliwx_chatting_detail_item_focus_item=0x7f030063;
        public static final int aliwx_chatting_detail_item_leftname=0x7f030064;
        public static final int aliwx_chatting_detail_item_sendstate=0x7f030065;
        public static final int aliwx_chatting_detail_item_time=0x7f030066;
        public static final int aliwx_chatting_detail_item_video_size_stub=0x7f030067;
        public static final int aliwx_chatting_detail_left_from=0x7f030068;
        public static final int aliwx_chatting_detail_left_name=0x7f030069;
        public static final int aliwx_chatting_detail_left_right_head=0x7f03006a;
        public static final int aliwx_chatting_detail_list=0x7f03006b;
        public static final int aliwx_chatting_detail_msg_unread_count=0x7f03006c;
        public static final int aliwx_chatting_detail_phrase_list=0x7f03006d;
        public static final int aliwx_chatting_detail_play_video_btn=0x7f03006e;
        public static final int aliwx_chatting_detail_receive_state=0x7f03006f;
        public static final int aliwx_chatting_detail_send_state=0x7f030070;
        public static final int aliwx_chatting_detail_show_gif_progress=0x7f030071;
        public static final int aliwx_chatting_detail_smily=0x7f030072;
        public static final int aliwx_chatting_detail_smily_radio=0x7f030073;
        public static final int aliwx_chatting_detail_upload_video_progress=0x7f030074;
        public static final int aliwx_chatting_expand_view_pager_layout=0x7f030075;
        public static final int aliwx_check_code=0x7f030076;
        public static final int aliwx_cloud_chat_pwd_dialog=0x7f030077;
        public static final int aliwx_cloud_pwd_settting_hint=0x7f030078;
        public static final int aliwx_common_popup_bg=0x7f030079;
        public static final int aliwx_common_simple_title=0x7f03007a;
        public static final int aliwx_contacts_header_layout=0x7f03007b;
        public static final int aliwx_contacts_layout=0x7f03007c;
        public static final int aliwx_conversation_custom_view_item=0x7f03007d;
        public static final int aliwx_custom_item_without_head=0x7f03007e;
        public static final int aliwx_default_chatting_title=0x7f03007f;
        public static final int aliwx_empty_head_imageview=0x7f030080;
        public static final int aliwx_enlarge_enhanced_text=0x7f030081;
        public static final int aliwx_enlarge_enhanced_text_activity=0x7f030082;
        public static final int aliwx_enter_chatting_room_layout=0x7f030083;
        public static final int aliwx_fast_send_photo_popup_window=0x7f030084;
        public static final int aliwx_fast_send_photo_popup_window_cover=0x7f030085;
        public static final int aliwx_feedback=0x7f030086;
        public static final int aliwx_feedback_edit_view=0x7f030087;
        public static final int aliwx_fragment_at_msg_list=0x7f030088;
        public static final int aliwx_fragment_contacts=0x7f030089;
        public static final int aliwx_fragment_send_at_message_detail=0x7f03008a;
        public static final int aliwx_gif_smily_item=0x7f03008b;
        public static final int aliwx_gif_smily_show_layout=0x7f03008c;
        public static final int aliwx_image_detail_fragment=0x7f03008d;
        public static final int aliwx_image_view=0x7f03008e;
        public static final int aliwx_imageview=0x7f03008f;
        public static final int aliwx_imageviewer=0x7f030090;
        public static final int aliwx_list_dialog_item=0x7f030091;
        public static final int aliwx_list_dialog_layout=0x7f030092;
        public static final int aliwx_member_item=0x7f030093;
        public static final int aliwx_message=0x7f030094;
        public static final int aliwx_message_item=0x7f030095;
        public static final int aliwx_message_layout=0x7f030096;
        public static final int aliwx_multi_image_player=0x7f030097;
        public static final int aliwx_multi_pick_album=0x7f030098;
        public static final int aliwx_multi_pick_album_item=0x7f030099;
        public static final int aliwx_multi_pick_gallery=0x7f03009a;
        public static final int aliwx_multi_pick_gallery_item=0x7f03009b;
        public static final int aliwx_pull_down_refresh_toast=0x7f03009c;
        public static final int aliwx_pull_to_refresh_header=0x7f03009d;
        public static final int aliwx_pull_to_refresh_header_1=0x7f03009e;
        public static final int aliwx_record_dialog=0x7f03009f;
        public static final int aliwx_reply_bar_select=0x7f0300a0;
        public static final int aliwx_search_text=0x7f0300a1;
        public static final int aliwx_select_dialog=0x7f0300a2;
        public static final int aliwx_select_dialog_item=0x7f0300a3;
        public static final int aliwx_select_dialog_multichoice=0x7f0300a4;
        public static final int aliwx_select_dialog_singlechoice=0x7f0300a5;
        public static final int aliwx_self_help_menu_click_progress_layout=0x7f0300a6;
        public static final int aliwx_self_help_menu_navigation_layout=0x7f0300a7;
        public static final int aliwx_self_menu=0x7f0300a8;
        public static final int aliwx_send_at_msg_detail_contact_item=0x7f0300a9;
        public static final int aliwx_sliding_tab_receive=0x7f0300aa;
        public static final int aliwx_sliding_tab_send=0x7f0300ab;
        public static final int aliwx_smiley_detail_layout=0x7f0300ac;
        public static final int aliwx_smiley_indicator_item=0x7f0300ad;
        public static final int aliwx_smiley_layout=0x7f0300ae;
        public static final int aliwx_smily_delete_button=0x7f0300af;
        public static final int aliwx_smily_item=0x7f0300b0;
        public static final int aliwx_template_audio_item=0x7f0300b1;
        public static final int aliwx_template_cloud_auto_reply_item=0x7f0300b2;
        public static final int aliwx_template_custom_item=0x7f0300b3;
        public static final int aliwx_template_flex_grid_item=0x7f0300b4;
        public static final int aliwx_template_flow_item=0x7f0300b5;
        public static final int aliwx_template_horizontal_item=0x7f0300b6;
        public static final int aliwx_template_image_text_item=0x7f0300b7;
        public static final int aliwx_template_text_item=0x7f0300b8;
        public static final int aliwx_template_vertical_item=0x7f0300b9;
        public static final int aliwx_template_webview_item=0x7f0300ba;
        public static final int aliwx_title_bar_shadow=0x7f0300bb;
        public static final int aliwx_title_self_state=0x7f0300bc;
        public static final int aliwx_tooltip_chatwindow=0x7f0300bd;
        public static final int aliwx_tooltip_chatwindow_2=0x7f0300be;
        public static final int aliwx_tooltip_chatwindow_rec_funbar=0x7f0300bf;
        public static final int aliwx_tooltip_chatwindow_rec_text=0x7f0300c0;
        public static final int aliwx_tooltip_head=0x7f0300c1;
        public static final int aliwx_tooltip_popwindows=0x7f0300c2;
        public static final int aliwx_tribe_member_item=0x7f0300c3;
        public static final int aliwx_tribe_member_layout=0x7f0300c4;
        public static final int chatting_selfhelp_menu_bar=0x7f0300c5;
        public static final int chatting_selfhelp_sub_menu_item=0x7f0300c6;
        public static final int chatting_selfhelp_sub_menu_list=0x7f0300c7;
        public static final int city_headview=0x7f0300c8;
        public static final int city_headview_item=0x7f0300c9;
        public static final int citylist_item=0x7f0300ca;
        public static final int cmp_customer_actionbar=0x7f0300cb;
        public static final int customview_loadstatus=0x7f0300cc;
        public static final int datepicker=0x7f0300cd;
        public static final int dialog_bottom_layout=0x7f0300ce;
        public static final int dialog_delete_prompt=0x7f0300cf;
        public static final int dialog_loading=0x7f0300d0;
        public static final int dialog_myinfo_changebirth=0x7f0300d1;
        public static final int dialog_order=0x7f0300d2;
        public static final int dialog_purchase_sift=0x7f0300d3;
        public static final int dialog_warning=0x7f0300d4;
        public static final int emoijcon_vp=0x7f0300d5;
        public static final int emojicon_dot_image=0x7f0300d6;
        public static final int emojicon_grid=0x7f0300d7;
        public static final int emojicon_item=0x7f0300d8;
        public static final int emojicons=0x7f0300d9;
        public static final int float_ball=0x7f0300da;
        public static final int flowlayout_textview=0x7f0300db;
        public static final int fragment_belong=0x7f0300dc;
        public static final int fragment_bill=0x7f0300dd;
        public static final int fragment_convenience=0x7f0300de;
        public static final int fragment_home=0x7f0300df;
        public static final int fragment_message=0x7f0300e0;
        public static final int fragment_mine=0x7f0300e1;
        public static final int fragment_multi_image=0x7f0300e2;
        public static final int fragment_release_list=0x7f0300e3;
        public static final int gridview_item_bill=0x7f0300e4;
        public static final int gridview_item_home_product=0x7f0300e5;
        public static final int gridview_item_home_service=0x7f0300e6;
        public static final int gridview_item_refund_result=0x7f0300e7;
        public static final int include_choose_number_search=0x7f0300e8;
        public static final int include_contact_nodata=0x7f0300e9;
        public static final int include_customview=0x7f0300ea;
        public static final int include_goods_spec_item=0x7f0300eb;
        public static final int include_marketing_detail=0x7f0300ec;
        public static final int include_mine_content=0x7f0300ed;
        public static final int include_mine_function=0x7f0300ee;
        public static final int include_mine_headerview=0x7f0300ef;
        public static final int include_mine_headerview2=0x7f0300f0;
        public static final int include_mine_record=0x7f0300f1;
        public static final int include_mybalance_balance=0x7f0300f2;
        public static final int include_order_confirm_address=0x7f0300f3;
        public static final int include_order_confirm_detail=0x7f0300f4;
        public static final int include_order_detail=0x7f0300f5;
        public static final int include_order_detail_state=0x7f0300f6;
        public static final int include_order_goods_detail=0x7f0300f7;
        public static final int include_paybill_head=0x7f0300f8;
        public static final int include_purchase_plan=0x7f0300f9;
        public static final int include_refund_result_head=0x7f0300fa;
        public static final int include_release_package_add=0x7f0300fb;
        public static final int item_birth_year=0x7f0300fc;
        public static final int item_general_image=0x7f0300fd;
        public static final int item_image=0x7f0300fe;
        public static final int item_square_image=0x7f0300ff;
        public static final int item_textview=0x7f030100;
        public static final int layout_bill_history=0x7f030101;
        public static final int layout_round_corner_progress_bar=0x7f030102;
        public static final int layout_text_round_corner_progress_bar=0x7f030103;
        public static final int line=0x7f030104;
        public static final int list_item_camera=0x7f030105;
        public static final int list_item_folder=0x7f030106;
        public static final int list_item_image=0x7f030107;
        public static final int listview_item_activate=0x7f030108;
        public static final int listview_item_address=0x7f030109;
        public static final int listview_item_assess=0x7f03010a;
        public static final int listview_item_bankcard=0x7f03010b;
        public static final int listview_item_cardtype=0x7f03010c;
        public static final int listview_item_choose_number=0x7f03010d;
        public static final int listview_item_contact=0x7f03010e;
        public static final int listview_item_conv=0x7f03010f;
        public static final int listview_item_favorite=0x7f030110;
        public static final int listview_item_iot_detail=0x7f030111;
        public static final int listview_item_iot_list=0x7f030112;
        public static final int listview_item_iot_package=0x7f030113;
        public static final int listview_item_list_display=0x7f030114;
        public static final int listview_item_logistics=0x7f030115;
        public static final int listview_item_marketing=0x7f030116;
        public static final int listview_item_marketing_detail=0x7f030117;
        public static final int listview_item_message=0x7f030118;
        public static final int listview_item_my_balance=0x7f030119;
        public static final int listview_item_order=0x7f03011a;
        public static final int listview_item_package=0x7f03011b;
        public static final int listview_item_purchase_choose=0x7f03011c;
        public static final int listview_item_recharge_list=0x7f03011d;
        public static final int listview_item_refund_result=0x7f03011e;
        public static final int listview_item_release_list=0x7f03011f;
        public static final int listview_item_retail=0x7f030120;
        public static final int pay_result=0x7f030121;
        public static final int paypwd_dialog=0x7f030122;
        public static final int popup_iot_detail=0x7f030123;
        public static final int popupwindow_share=0x7f030124;
        public static final int profile_zoom_view=0x7f030125;
        public static final int progressbar_dialog=0x7f030126;
        public static final int pull_to_refresh_header_horizontal=0x7f030127;
        public static final int pull_to_refresh_header_vertical=0x7f030128;
        public static final int pw_topic_pic=0x7f030129;
        public static final int swipebackbase=0x7f03012a;
        public static final int tabs_item=0x7f03012b;
        public static final int title_base=0x7f03012c;
        public static final int title_home=0x7f03012d;
        public static final int view_banner=0x7f03012e;
        public static final int view_chat_bottom=0x7f03012f;
        public static final int view_cycle_viewpager_contet=0x7f030130;
        public static final int view_cycle_viewpager_indicator=0x7f030131;
        public static final int view_new_log_item_img=0x7f030132;
        public static final int garsano_image_detail_fragment=0x7f030133;
        public static final int garsano_image_detail_pager=0x7f030134;
    }
    public static final class menu {
        public static final int return_goos=0x7f0d0000;
        public static final int withdraw_result=0x7f0d0001;
    }
    public static final class raw {
        public static final int aliwx_itemmatch=0x7f050000;
        public static final int aliwx_play_completed=0x7f050001;
        public static final int aliwx_sent=0x7f050002;
    }
    public static final class string {
        public static final int about_us=0x7f08014a;
        public static final int action_settings=0x7f0801a1;
        public static final int add_framily=0x7f08019d;
        public static final int agree=0x7f08012b;
        public static final int album=0x7f0800e2;
        public static final int aliwx_add_friend=0x7f0800ac;
        public static final int aliwx_add_friend_processing=0x7f0800aa;
        public static final int aliwx_aliwangwang=0x7f08004a;
        public static final int aliwx_app_name=0x7f080002;
        public static final int aliwx_at_message_all_read=0x7f080076;
        public static final int aliwx_at_message_all_unread=0x7f080079;
        public static final int aliwx_at_message_at_again=0x7f08007a;
        public static final int aliwx_at_message_detail_title=0x7f080074;
        public static final int aliwx_at_message_mark_all_read=0x7f080072;
        public static final int aliwx_at_message_read=0x7f080078;
        public static final int aliwx_at_message_read_time=0x7f08007b;
        public static final int aliwx_at_message_read_unread=0x7f080075;
        public static final int aliwx_at_message_receive=0x7f080070;
        public static final int aliwx_at_message_receive_title_read=0x7f080088;
        public static final int aliwx_at_message_receive_title_unread=0x7f080087;
        public static final int aliwx_at_message_send=0x7f080071;
        public static final int aliwx_at_message_title=0x7f080073;
        public static final int aliwx_at_message_unread=0x7f080077;
        public static final int aliwx_at_msg_notify=0x7f08006e;
        public static final int aliwx_at_msg_unread_count=0x7f08006d;
        public static final int aliwx_back=0x7f080011;
        public static final int aliwx_blacklist_send_msg_toast=0x7f080023;
        public static final int aliwx_buy=0x7f080069;
        public static final int aliwx_camera_fail=0x7f08000c;
        public static final int aliwx_cancel=0x7f08000f;
        public static final int aliwx_cannot_launch_album=0x7f080018;
        public static final int aliwx_cannot_launch_video=0x7f080019;
        public static final int aliwx_chatting_msg_cleared=0x7f080034;
        public static final int aliwx_check_code_and=0x7f080055;
        public static final int aliwx_check_code_cancel=0x7f080058;
        public static final int aliwx_check_code_change=0x7f080059;
        public static final int aliwx_check_code_click=0x7f080054;
        public static final int aliwx_check_code_complete=0x7f080056;
        public static final int aliwx_check_code_fail=0x7f080057;
        public static final int aliwx_checkcode_fail=0x7f080005;
        public static final int aliwx_checkcode_success=0x7f080004;
        public static final int aliwx_clear_chatting_msg=0x7f080033;
        public static final int aliwx_cloud_chat_pwd_hint=0x7f08004d;
        public static final int aliwx_cloud_msg_mention=0x7f08004f;
        public static final int aliwx_cloud_password_hint=0x7f080051;
        public static final int aliwx_confirm=0x7f08000e;
        public static final int aliwx_conversation_cancel_top=0x7f080044;
        public static final int aliwx_conversation_del=0x7f080041;
        public static final int aliwx_conversation_list_empty=0x7f080097;
        public static final int aliwx_conversation_title=0x7f08004b;
        public static final int aliwx_conversation_top=0x7f080042;
        public static final int aliwx_conversation_top_fail_tip=0x7f080043;
        public static final int aliwx_copy=0x7f08001d;
        public static final int aliwx_default_time=0x7f080027;
        public static final int aliwx_del_message=0x7f08001b;
        public static final int aliwx_do_not_prompt_any_more=0x7f08004e;
        public static final int aliwx_download_image_failed=0x7f080045;
        public static final int aliwx_download_original=0x7f0800a1;
        public static final int aliwx_download_original_fail=0x7f0800a4;
        public static final int aliwx_download_original_success=0x7f0800a3;
        public static final int aliwx_download_original_with_size=0x7f0800a2;
        public static final int aliwx_draft_notify=0x7f08006f;
        public static final int aliwx_file_read_err=0x7f080015;
        public static final int aliwx_finish=0x7f08005c;
		public static final int aliwx_first_new_msg_notify = 0x7f08009c;
		public static final int aliwx_forget_cloud_password = 0x7f080052;
		public static final int aliwx_forward = 0x7f080064;
		public static final int aliwx_freight = 0x7f080068;
		public static final int aliwx_friend_search = 0x7f080090;
		public static final int aliwx_goods_offline = 0x7f08006b;
		public static final int aliwx_goto_chat_list_bottom = 0x7f080099;
		public static final int aliwx_goto_chat_list_bottom_with_unread_msg = 0x7f08009a;
		public static final int aliwx_goto_chat_list_bottom_with_unread_msg_m = 0x7f08009b;
		public static final int aliwx_image_ls_indicator = 0x7f080063;
		public static final int aliwx_image_save_fail = 0x7f08003a;
		public static final int aliwx_image_saved = 0x7f080039;
		public static final int aliwx_insert_sdcard = 0x7f08000a;
		public static final int aliwx_last_update_time = 0x7f08003e;
		public static final int aliwx_loading = 0x7f080010;
		public static final int aliwx_mark_all_at_msg_read_failed = 0x7f080086;
		public static final int aliwx_mark_all_at_msg_read_success = 0x7f080085;
		public static final int aliwx_message_already_destroy = 0x7f0800b0;
		public static final int aliwx_message_receiving = 0x7f0800a5;
		public static final int aliwx_message_will_destroy = 0x7f0800af;
		public static final int aliwx_more = 0x7f080060;
		public static final int aliwx_more_function = 0x7f080065;
		public static final int aliwx_move_cancel_toast = 0x7f080016;
		public static final int aliwx_msg_empty = 0x7f080025;
		public static final int aliwx_msg_not_support = 0x7f080026;
		public static final int aliwx_multi_delete_image_title = 0x7f08005d;
		public static final int aliwx_multi_image_brower = 0x7f080046;
		public static final int aliwx_net_null = 0x7f080003;
		public static final int aliwx_net_null_setting = 0x7f080009;
		public static final int aliwx_no_enough_sdcard_size = 0x7f080040;
		public static final int aliwx_no_microphone_permission_alert_message = 0x7f08009f;
		public static final int aliwx_no_microphone_permission_alert_title = 0x7f08009e;
		public static final int aliwx_no_more_at_msg_context = 0x7f08008e;
		public static final int aliwx_no_support_photo = 0x7f080024;
		public static final int aliwx_no_ww_friend = 0x7f080098;
		public static final int aliwx_now_price = 0x7f080066;
		public static final int aliwx_null_image = 0x7f08001a;
		public static final int aliwx_origin_price = 0x7f080067;
		public static final int aliwx_packageTime = 0x7f080001;
		public static final int aliwx_password_invalid = 0x7f080050;
		public static final int aliwx_picture_mark = 0x7f08003b;
		public static final int aliwx_preview = 0x7f08005b;
		public static final int aliwx_profile_account = 0x7f0800ae;
		public static final int aliwx_public_account_update_tip = 0x7f080053;
		public static final int aliwx_pull_to_refresh_contact_pull_label = 0x7f08002d;
		public static final int aliwx_pull_to_refresh_contact_release_label = 0x7f08002e;
		public static final int aliwx_pull_to_refresh_friend_pull_label = 0x7f080096;
		public static final int aliwx_pull_to_refresh_from_bottom_pull_label = 0x7f080030;
		public static final int aliwx_pull_to_refresh_from_bottom_refreshing_label = 0x7f080032;
		public static final int aliwx_pull_to_refresh_from_bottom_release_label = 0x7f080031;
		public static final int aliwx_pull_to_refresh_pull_label = 0x7f08002b;
		public static final int aliwx_pull_to_refresh_refreshing_label = 0x7f08002f;
		public static final int aliwx_pull_to_refresh_release_label = 0x7f08002c;
		public static final int aliwx_pull_to_refresh_tribe_members_pull_label = 0x7f080091;
		public static final int aliwx_pull_to_refresh_tribe_members_refreshing_label = 0x7f080092;
		public static final int aliwx_pull_to_refresh_tribe_members_release_label = 0x7f080093;
		public static final int aliwx_pull_up_to_load_more_at_msg_loading = 0x7f08008a;
		public static final int aliwx_pull_up_to_load_more_at_msg_pull = 0x7f080089;
		public static final int aliwx_pull_up_to_load_more_at_msg_release = 0x7f08008b;
		public static final int aliwx_re_send = 0x7f08001c;
		public static final int aliwx_re_send_msg = 0x7f080035;
		public static final int aliwx_re_sync_msg = 0x7f08003f;
		public static final int aliwx_receiver_again = 0x7f080021;
		public static final int aliwx_record_time = 0x7f080014;
		public static final int aliwx_record_too_short = 0x7f080017;
		public static final int aliwx_record_video_fail = 0x7f08000b;
		public static final int aliwx_refresh_fail = 0x7f08003d;
		public static final int aliwx_refresh_success = 0x7f08003c;
		public static final int aliwx_release_stop_record = 0x7f08002a;
		public static final int aliwx_releast_send = 0x7f080028;
		public static final int aliwx_reload_again = 0x7f080022;
		public static final int aliwx_remark_name = 0x7f0800ad;
		public static final int aliwx_reply_bar_album = 0x7f080007;
		public static final int aliwx_reply_bar_camera = 0x7f080006;
		public static final int aliwx_reply_bar_video = 0x7f080008;
		public static final int aliwx_res_version = 0x7f0800b8;
		public static final int aliwx_rmb_character = 0x7f08006c;
		public static final int aliwx_save = 0x7f080061;
		public static final int aliwx_save_image = 0x7f080062;
		public static final int aliwx_search = 0x7f08008f;
		public static final int aliwx_search_friend_hint = 0x7f0800a6;
		public static final int aliwx_search_friend_not_found = 0x7f0800a7;
		public static final int aliwx_search_friend_not_found_message = 0x7f0800a8;
		public static final int aliwx_search_friend_processing = 0x7f0800a9;
		public static final int aliwx_search_text_hint = 0x7f080095;
		public static final int aliwx_send = 0x7f08000d;
		public static final int aliwx_send_at_all_message_read = 0x7f08007e;
		public static final int aliwx_send_at_all_message_unread = 0x7f08007f;
		public static final int aliwx_send_at_message_read = 0x7f08007d;
		public static final int aliwx_send_at_message_see_detail = 0x7f080080;
		public static final int aliwx_send_at_message_unread = 0x7f08007c;
		public static final int aliwx_send_at_msg_detail_at_again = 0x7f080082;
		public static final int aliwx_send_at_msg_detail_content = 0x7f080081;
		public static final int aliwx_send_at_msg_detail_read = 0x7f080084;
		public static final int aliwx_send_at_msg_detail_unread = 0x7f080083;
		public static final int aliwx_send_msg = 0x7f0800ab;
		public static final int aliwx_send_original = 0x7f0800a0;
		public static final int aliwx_send_url = 0x7f08006a;
		public static final int aliwx_sender_inputing = 0x7f080036;
		public static final int aliwx_sender_selecting_picture = 0x7f080038;
		public static final int aliwx_sender_speaking = 0x7f080037;
		public static final int aliwx_server_unconnected = 0x7f08001e;
		public static final int aliwx_setting_hint = 0x7f08004c;
		public static final int aliwx_smily_tao = 0x7f080020;
		public static final int aliwx_smily_ww = 0x7f08001f;
		public static final int aliwx_speak_toast = 0x7f080013;
		public static final int aliwx_start = 0x7f08009d;
		public static final int aliwx_start_camera_error = 0x7f080029;
		public static final int aliwx_sync_failed = 0x7f08005f;
		public static final int aliwx_sync_success = 0x7f08005e;
		public static final int aliwx_title_back = 0x7f080012;
		public static final int aliwx_tribe_at_notification_tip = 0x7f08008d;
		public static final int aliwx_tribe_normal_notification_tip = 0x7f08008c;
		public static final int aliwx_ttid = 0x7f080000;
		public static final int aliwx_ttid_check_url = 0x7f0800b6;
		public static final int aliwx_ungroup = 0x7f080094;
		public static final int aliwx_unread_noti = 0x7f080049;
		public static final int aliwx_update_client_info_url = 0x7f0800b7;
		public static final int aliwx_updating_messsage = 0x7f08005a;
		public static final int aliwx_ww_unread_noti2 = 0x7f080047;
		public static final int aliwx_ww_unread_noti3 = 0x7f080048;
		public static final int app_back = 0x7f08020d;
		public static final int app_cancel = 0x7f08020f;
		public static final int app_continue = 0x7f080210;
		public static final int app_delete = 0x7f080215;
		public static final int app_edit = 0x7f08021a;
		public static final int app_find = 0x7f080219;
		public static final int app_finish = 0x7f080218;
		public static final int app_name = 0x7f0800d7;
		public static final int app_nextstep = 0x7f080216;
		public static final int app_ok = 0x7f08020e;
		public static final int app_prevstep = 0x7f080217;
		public static final int app_save = 0x7f080214;
		public static final int app_send = 0x7f080212;
		public static final int app_set = 0x7f080213;
		public static final int app_share = 0x7f08022f;
		public static final int app_tip = 0x7f080211;
		public static final int applet_seccode_fail_tip = 0x7f08021e;
		public static final int applet_seccode_tip = 0x7f08021d;
		public static final int applet_secimg_change = 0x7f08021c;
		public static final int applet_secimg_title = 0x7f08021b;
		public static final int apply_success = 0x7f080111;
		public static final int base_url = 0x7f0800c3;
		public static final int bind_account = 0x7f080130;
		public static final int bind_email = 0x7f08013e;
		public static final int bind_now_account = 0x7f080132;
		public static final int birth = 0x7f080197;
		public static final int camera_cancel = 0x7f0800e5;
		public static final int cancel = 0x7f08010b;
		public static final int cancleorder = 0x7f08020a;
		public static final int change_pwd = 0x7f080143;
		public static final int check_pay = 0x7f08025e;
		public static final int check_timeline_supported = 0x7f080236;
		public static final int check_update = 0x7f080151;
		public static final int clear_log = 0x7f0800b2;
		public static final int clear_pic_cache = 0x7f080144;
		public static final int community_standar = 0x7f080153;
		public static final int conv_life = 0x7f0800e9;
		public static final int conv_movie = 0x7f0800eb;
		public static final int conv_phone = 0x7f0800ea;
		public static final int customer_phone = 0x7f08014c;
		public static final int db_name = 0x7f0800cf;
		public static final int db_version = 0x7f0800d0;
		public static final int define_roundedimageview = 0x7f0800b9;
		public static final int delay = 0x7f0801dd;
		public static final int delete = 0x7f08010d;
		public static final int delete_address = 0x7f0801fd;
		public static final int delete_order = 0x7f0801dc;
		public static final int disease = 0x7f08019a;
		public static final int edit = 0x7f08010c;
		public static final int email = 0x7f08013f;
		public static final int enter = 0x7f080230;
		public static final int errcode_cancel = 0x7f08023c;
		public static final int errcode_deny = 0x7f08023d;
		public static final int errcode_success = 0x7f08023b;
		public static final int errcode_unknown = 0x7f08023e;
		public static final int exti_account = 0x7f08014d;
		public static final int exit = 0x7f0800d8;
		public static final int find_password = 0x7f080131;
		public static final int find_pwd = 0x7f080149;
		public static final int finish = 0x7f0800df;
		public static final int float_ball_description = 0x7f0800b1;
		public static final int folder_all = 0x7f0800db;
		public static final int fmt_afternoon = 0x7f08022a;
		public static final int fmt_date = 0x7f080220;
		public static final int fmt_datetime = 0x7f080222;
		public static final int fmt_dawn = 0x7f080227;
		public static final int fmt_evening = 0x7f08022b;
		public static final int fmt_iap_err = 0x7f08022d;
		public static final int fmt_in60min = 0x7f080225;
		public static final int fmt_justnow = 0x7f080226;
		public static final int fmt_longdate = 0x7f080221;
		public static final int fmt_longtime = 0x7f080224;
		public static final int fmt_morning = 0x7f080228;
		public static final int fmt_noon = 0x7f080229;
		public static final int fmt_patime = 0x7f080223;
		public static final int fmt_pre_yesterday = 0x7f08022c;
		public static final int forget_password = 0x7f080119;
		public static final int get_access_token_fail = 0x7f080264;
		public static final int get_access_token_succ = 0x7f080263;
		public static final int get_code_time = 0x7f08012d;
		public static final int get_from_wx_title = 0x7f080238;
		public static final int get_prepayid_fail = 0x7f080268;
		public static final int get_prepayid_succ = 0x7f080267;
		public static final int get_token_from_weixin = 0x7f080259;
		public static final int get_verification = 0x7f080129;
		public static final int getting_access_token = 0x7f080262;
		public static final int getting_prepayid = 0x7f080265;
		public static final int global_exception_action = 0x7f0800ca;
		public static final int global_exception_enable = 0x7f0800cc;
		public static final int global_exception_sdcard_dir = 0x7f0800cb;
		public static final int go_on = 0x7f08010a;
		public static final int goods_address = 0x7f080158;
		public static final int goods_cartshop = 0x7f080159;
		public static final int goods_collect = 0x7f080157;
		public static final int goods_order = 0x7f08015a;
		public static final int goto_fav = 0x7f080234;
		public static final int goto_pay = 0x7f080233;
		public static final int goto_send = 0x7f080232;
		public static final int head = 0x7f08013c;
		public static final int hello = 0x7f08022e;
		public static final int hello_blank_fragment = 0x7f0801a4;
		public static final int hello_world = 0x7f0801a0;
		public static final int hint_address_area = 0x7f08017b;
		public static final int hint_address_man = 0x7f080179;
		public static final int hint_address_phone = 0x7f08017a;
		public static final int hint_address_true = 0x7f08017c;
		public static final int hint_email = 0x7f080142;
		public static final int hint_name = 0x7f080141;
		public static final int hint_order_message = 0x7f080166;
		public static final int home_search = 0x7f0800e7;
		public static final int i_say_one = 0x7f08019e;
		public static final int igene_photo_sdcard = 0x7f0800cd;
		public static final int image_url = 0x7f0800c8;
		public static final int image_url_head_and_certificates = 0x7f0800c6;
		public static final int image_url_sale = 0x7f0800c7;
		public static final int info_email = 0x7f080140;
		public static final int input_openid = 0x7f080240;
		public static final int input_package_value = 0x7f080260;
		public static final int input_pwd = 0x7f080147;
		public static final int input_reqkey = 0x7f08025f;
		public static final int input_scope = 0x7f080241;
		public static final int input_sign = 0x7f080261;
		public static final int integral_level = 0x7f080152;
		public static final int invalidSD = 0x7f0800e0;
		public static final int is_timeline = 0x7f080244;
		public static final int launch_from_wx = 0x7f08023f;
		public static final int launch_wx = 0x7f080235;
		public static final int library_roundedimageview_author = 0x7f0800ba;
		public static final int library_roundedimageview_authorWebsite = 0x7f0800bb;
		public static final int library_roundedimageview_isOpenSource = 0x7f0800bc;
		public static final int library_roundedimageview_libraryDescription = 0x7f0800bd;
		public static final int library_roundedimageview_libraryName = 0x7f0800be;
		public static final int library_roundedimageview_libraryVersion = 0x7f0800bf;
		public static final int library_roundedimageview_libraryWebsite = 0x7f0800c0;
		public static final int library_roundedimageview_licenseId = 0x7f0800c1;
		public static final int library_roundedimageview_repositoryLink = 0x7f0800c2;
		public static final int log = 0x7f0800c9;
		public static final int log_name = 0x7f0800b4;
		public static final int log_name_hint = 0x7f0800b5;
		public static final int login = 0x7f08011a;
		public static final int login_qq = 0x7f08011d;
		public static final int login_weibo = 0x7f08011c;
		public static final int login_weixin = 0x7f08011b;
		public static final int login_with_password = 0x7f08012f;
		public static final int login_with_verification = 0x7f08012e;
		public static final int message = 0x7f08018a;
		public static final int message_notification = 0x7f08018d;
		public static final int message_order = 0x7f08018c;
		public static final int message_train = 0x7f08018b;
		public static final int mine_activate = 0x7f0800ef;
		public static final int mine_favouritelist = 0x7f0800ed;
		public static final int mine_info_address = 0x7f0800f7;
		public static final int mine_info_avatar = 0x7f0800f0;
		public static final int mine_info_balance = 0x7f0800f1;
		public static final int mine_info_bankcard = 0x7f0800f8;
		public static final int mine_info_birthday = 0x7f0800f4;
		public static final int mine_info_change_phone = 0x7f0800f9;
		public static final int mine_info_loginpsw = 0x7f0800f5;
		public static final int mine_info_paypsw = 0x7f0800f6;
		public static final int mine_info_recharge = 0x7f0800f2;
		public static final int mine_info_sex = 0x7f0800f3;
		public static final int mine_info_share = 0x7f0800fa;
		public static final int mine_orderlist = 0x7f0800ec;
		public static final int mine_psw_phone = 0x7f0800fc;
		public static final int mine_psw_psw = 0x7f0800fb;
		public static final int mine_psw_verify = 0x7f0800fd;
		public static final int mine_recharge = 0x7f0800ee;
		public static final int money_symbol = 0x7f08015b;
		public static final int msg_amount_limit = 0x7f0800dd;
		public static final int msg_no_camera = 0x7f0800dc;
		public static final int my_collect = 0x7f080139;
		public static final int my_integaral = 0x7f080190;
		public static final int my_integral = 0x7f080135;
		public static final int my_order = 0x7f080137;
		public static final int my_post = 0x7f080138;
		public static final int my_shop = 0x7f080136;
		public static final int name = 0x7f080191;
		public static final int net_error = 0x7f080113;
		public static final int net_error2 = 0x7f080114;
		public static final int no_data = 0x7f0801fb;
		public static final int no_photo = 0x7f0800e6;
		public static final int nolimit = 0x7f0800e8;
		public static final int now_register = 0x7f08012a;
		public static final int only_choose_num = 0x7f0800de;
		public static final int open_pwd = 0x7f08014f;
		public static final int option_feedback = 0x7f08014b;
		public static final int password = 0x7f080117;
		public static final int pay_by_wx = 0x7f08025c;
		public static final int pay_by_wx_title = 0x7f08023a;
		public static final int pay_by_wxap = 0x7f08025d;
		public static final int pay_result_callback_msg = 0x7f08026a;
		public static final int pay_result_tip = 0x7f080269;
		public static final int pay_success = 0x7f080110;
		public static final int pay_union_mode = 0x7f0800ce;
		public static final int pay_url = 0x7f0800c4;
		public static final int paying = 0x7f080266;
		public static final int phone_number = 0x7f08011e;
		public static final int photo = 0x7f0800e1;
		public static final int place = 0x7f080198;
		public static final int ple_input_igene_pwd = 0x7f080148;
		public static final int please_agree_agreement = 0x7f0801f7;
		public static final int please_agree_bank_agreement = 0x7f0801f8;
		public static final int please_agree_withdraw_agreement = 0x7f0801f9;
		public static final int please_choose_logistics = 0x7f080201;
		public static final int please_input_area = 0x7f0801ea;
		public static final int please_input_attribution = 0x7f0801e3;
		public static final int please_input_bank = 0x7f0801ed;
		public static final int please_input_bankcard = 0x7f0801ee;
		public static final int please_input_bargain = 0x7f0801e7;
		public static final int please_input_cardnum = 0x7f0801f3;
		public static final int please_input_identification_card = 0x7f0801f5;
		public static final int please_input_logistics = 0x7f0801ff;
		public static final int please_input_minimumConsume = 0x7f0801e9;
		public static final int please_input_name = 0x7f080192;
		public static final int please_input_newpwd = 0x7f080120;
		public static final int please_input_number = 0x7f080205;
		public static final int please_input_oldpwd = 0x7f080122;
		public static final int please_input_operator = 0x7f0801e2;
		public static final int please_input_package = 0x7f0801ec;
		public static final int please_input_package_description = 0x7f080204;
		public static final int please_input_package_name = 0x7f080203;
		public static final int please_input_paypassword = 0x7f080208;
		public static final int please_input_phone = 0x7f080126;
		public static final int please_input_phoneinfo = 0x7f0801e4;
		public static final int please_input_prestoreMoney = 0x7f0801e8;
		public static final int please_input_price = 0x7f0801e5;
		public static final int please_input_pwd = 0x7f08011f;
		public static final int please_input_realname = 0x7f0801eb;
		public static final int please_input_relation = 0x7f080195;
		public static final int please_input_remark = 0x7f08019c;
		public static final int please_input_right_cardnum = 0x7f0801f4;
		public static final int please_input_right_feedback = 0x7f080207;
		public static final int please_input_right_identification_card = 0x7f0801f6;
		public static final int please_input_right_logistics = 0x7f080200;
		public static final int please_input_right_name = 0x7f080193;
		public static final int please_input_right_number = 0x7f080206;
		public static final int please_input_right_operator = 0x7f08020c;
		public static final int please_input_right_pay_pwd = 0x7f080124;
		public static final int please_input_right_paypassword = 0x7f080209;
		public static final int please_input_right_phone = 0x7f080127;
		public static final int please_input_right_price = 0x7f0801e6;
		public static final int please_input_right_pwd = 0x7f080123;
		public static final int please_input_right_verification = 0x7f080128;
		public static final int please_input_spec = 0x7f08020b;
		public static final int please_input_title = 0x7f0801e1;
		public static final int please_input_verification = 0x7f080125;
		public static final int please_input_withdraw_money = 0x7f0801ef;
		public static final int please_set_package = 0x7f0801df;
		public static final int please_set_virtual = 0x7f0801e0;
		public static final int please_sure_newpwd = 0x7f080121;
		public static final int please_upload_img = 0x7f0801fe;
		public static final int post = 0x7f080108;
		public static final int preview = 0x7f0800e3;
		public static final int privacy_policy = 0x7f080155;
		public static final int province = 0x7f080199;
		public static final int pull_to_refresh_from_bottom_pull_label = 0x7f0800d4;
		public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f0800d6;
		public static final int pull_to_refresh_from_bottom_release_label = 0x7f0800d5;
		public static final int pull_to_refresh_pull_label = 0x7f0800d1;
		public static final int pull_to_refresh_refreshing_label = 0x7f0800d3;
		public static final int pull_to_refresh_release_label = 0x7f0800d2;
		public static final int receive = 0x7f080243;
		public static final int receive_confirm = 0x7f0801db;
		public static final int reg = 0x7f080231;
		public static final int register = 0x7f080116;
		public static final int register_as_weixin_app_sender = 0x7f080258;
		public static final int register_bind_account = 0x7f080133;
		public static final int register_name = 0x7f08012c;
		public static final int relation = 0x7f080194;
		public static final int remark = 0x7f08019b;
		public static final int remind_set = 0x7f080145;
		public static final int return_goods_success = 0x7f080112;
		public static final int rmb = 0x7f0800d9;
		public static final int search = 0x7f08018e;
		public static final int search_result = 0x7f08018f;
		public static final int send = 0x7f080242;
		public static final int send_appdata = 0x7f08024f;
		public static final int send_emoji = 0x7f080250;
		public static final int send_file = 0x7f080249;
		public static final int send_file_file_not_exist = 0x7f08024a;
		public static final int send_img = 0x7f080247;
		public static final int send_img_file_not_exist = 0x7f080248;
		public static final int send_music = 0x7f08024c;
		public static final int send_pic = 0x7f08024b;
		public static final int send_text = 0x7f080245;
		public static final int send_text_default = 0x7f080246;
		public static final int send_to_wx_title = 0x7f080237;
		public static final int send_video = 0x7f08024d;
		public static final int send_webpage = 0x7f08024e;
		public static final int set = 0x7f08014e;
		public static final int set_pwd = 0x7f080146;
		public static final int sex = 0x7f080196;
		public static final int share_appdata_to_weixin = 0x7f080257;
		public static final int share_music_to_weixin = 0x7f080255;
		public static final int share_pic_to_weixin = 0x7f080254;
		public static final int share_text_default = 0x7f080252;
		public static final int unfinished = 0x7f0800e4;
		public static final int sure = 0x7f080109;

		public static final int sure_two = 0x7f08010e;
		public static final int show_from_wx_title = 0x7f080239;

		public static final int unregister_from_weixin = 0x7f08025a;
		public static final int show_from_wx_tip = 0x7f08025b;
		public static final int share_text_to_weixin = 0x7f080251;
		public static final int share_url_to_weixin = 0x7f080253;
		public static final int share_video_to_weixin = 0x7f080256;
		public static final int 设置 = 0x7f08013b;

		public static final int version_update_error = 0x7f080101;
		public static final int version_update_title = 0x7f080102;
		public static final int version_update_no_url = 0x7f080103;
		public static final int version_update_wait = 0x7f080104;
		public static final int version_update_concel = 0x7f080105;
		public static final int version_newest = 0x7f080106;
		public static final int version_is_update = 0x7f080107;
		public static final int submit = 0x7f08010f;
		public static final int terms_service = 0x7f080154;

		public static final int viewpager_indicator = 0x7f0800da;
		public static final int withdraw_money_must_be_bigger_than_zero = 0x7f0801f0;
		public static final int withdraw_money_cant_zero = 0x7f0801f1;
		public static final int withdraw_money_must_be_less_than_balance = 0x7f0801f2;
		public static final int verify_password_null_tip = 0x7f08021f;

		public static final int title_activity_address_list = 0x7f0801ad;
		public static final int title_activity_address_edit = 0x7f0801ae;

		public static final int title_activity_assess = 0x7f0801ba;
		public static final int title_activity_assess_list = 0x7f0801bc;
		public static final int title_activity_game = 0x7f0801bb;
		public static final int title_activity_assess_detail = 0x7f0801bd;
		public static final int title_activity_recycle_apply = 0x7f0801be;
		public static final int title_activity_choose_number = 0x7f0801bf;
		public static final int title_activity_search = 0x7f0801c0;
		public static final int title_activity_city = 0x7f0801c1;
		public static final int title_activity_number_detail = 0x7f0801c2;
		public static final int title_activity_order_confirm = 0x7f0801c3;
		public static final int title_activity_card_type = 0x7f0801c4;
		public static final int title_activity_setting = 0x7f0801c5;
		public static final int title_activity_favorite = 0x7f0801c7;
		public static final int title_activity_recharge = 0x7f0801c8;
		public static final int title_activity_charge_list = 0x7f0801c9;
		public static final int title_activity_recharge_detail = 0x7f0801ca;
		public static final int title_activity_activate = 0x7f0801cb;
		public static final int title_activity_upload_id = 0x7f0801cc;
		public static final int title_activity_rating = 0x7f0801cd;
		public static final int title_activity_activate_result = 0x7f0801ce;
		public static final int title_activity_iotcard = 0x7f0801cf;
		public static final int title_activity_iotdetail = 0x7f0801d0;
		public static final int title_activity_iotpackage = 0x7f0801d1;

		public static final int title_activity_marketing_list = 0x7f0801d2;
		public static final int title_activity_marketing_detail = 0x7f0801d3;
		public static final int title_activity_purchase = 0x7f0801d4;
		public static final int title_activity_purchase_list = 0x7f0801d5;
		public static final int title_activity_order = 0x7f0801d6;
		public static final int title_activity_order_detail = 0x7f0801d7;
		public static final int title_activity_refund_apply = 0x7f0801d8;
		public static final int title_activity_refund_result = 0x7f0801d9;
		public static final int title_activity_refund_type = 0x7f0801da;
		public static final int title_activity_logistics = 0x7f0801de;
		public static final int title_activity_return_goos = 0x7f080202;
		public static final int title_activity_withdraw_result = 0x7f0801fa;

		public static final int title_activity_virtual_list = 0x7f0801ac;
		/* 银行卡详细页*/
		public static final int title_activity_bank_card_detail = 0x7f0801af;
		public static final int title_activity_package = 0x7f0801b2;
		public static final int title_activity_real_name = 0x7f0801b3;
		public static final int title_activity_release_result = 0x7f0801b1;
		public static final int title_activity_release = 0x7f0801b0;
		public static final int title_activity_release_list = 0x7f0801b4;

		public static final int title_activity_custom_release = 0x7f0801b7;
		public static final int title_activity_my_retail = 0x7f0801b5;
		/* 客服列表*/
		public static final int title_activity_custom_list = 0x7f0801b6;
		/* 客服详情*/
		public static final int title_activity_custom_detail = 0x7f0801b8;

		public static final int title_activity_pay = 0x7f0801aa;
		public static final int title_activity_bill = 0x7f0801a9;
		public static final int title_activity_my_balance = 0x7f0801a7;
		public static final int title_activity_withdraw = 0x7f0801a8;
		public static final int title_activity_message_detail = 0x7f0801a6;
		public static final int title_activity_info = 0x7f08019f;

		public static final int title_activity_about = 0x7f0801c6;
		/* 客服搜索*/
		public static final int title_activity_custom_search = 0x7f0801b9;

		/* 修改手机*/
		public static final int title_activity_phone_change = 0x7f0801a3;
		/* 修改密码*/
		public static final int title_activity_psw_change = 0x7f0801a2;

		/* 积分商城 */
		public static final int title_integral_mall = 0x7f080156;
		/* 个人信息 */
		public static final int title_person_info = 0x7f080134;
		/* 我的收藏 */
		public static final int title_my_collect = 0x7f08013a;
		/* 商品详情 */
		public static final int title_product_detail = 0x7f080160;
		/* 商品积分 */
		public static final int title_product_integral = 0x7f080161;
		/* 商品评价 */
		public static final int title_product_evaluation = 0x7f080162;
		/* 确认订单 */
		public static final int title_order_sure = 0x7f080169;
		/*支付商城*/
		public static final int title_pay_mall = 0x7f08016a;
		/*支付商城成功*/
		public static final int title_pay_mall_success = 0x7f08016b;
		/*我的地址列表*/
		public static final int title_mall_address = 0x7f08016d;
		/*我的编辑地址*/
		public static final int title_mall_edit_address = 0x7f08016f;
		/*我的添加新地址*/
		public static final int title_mall_add_address = 0x7f08016e;
		/*地址区域*/
		public static final int title_mall_address_area = 0x7f080174;
		/*地址详情*/
		public static final int title_mall_address_detail = 0x7f080173;
		/*地址手机*/
		public static final int title_mall_address_phone = 0x7f080171;
		/*地址姓名*/
		public static final int title_mall_address_name = 0x7f080170;
		/*地址入口*/
		public static final int title_mall_address_in = 0x7f080172;
		/*地址保存*/
		public static final int title_mall_address_sure = 0x7f080175;
		public static final int title_mall_collect = 0x7f08017d;

		public static final int title_mall_order = 0x7f080184;
		public static final int title_mall_order_detail = 0x7f080185;
		public static final int title_mall_order_logistics = 0x7f080186;
		/*未评价*/
		public static final int title_product_no_comment = 0x7f080187;

		public static final int sure_pwd = 0x7f080150;
		public static final int title_activity_belong_result = 0x7f0801a5;
		public static final int title_activity_contact = 0x7f0801fc;
		public static final int title_activity_pay_result = 0x7f0801ab;
		public static final int tv_address_default = 0x7f080178;
		public static final int tv_cart_all = 0x7f080182;
		public static final int tv_cart_count = 0x7f080183;
		public static final int tv_collect_choose = 0x7f080181;
		public static final int tv_collect_delete = 0x7f080180;
		public static final int tv_collect_edit = 0x7f08017e;
		public static final int tv_collect_over = 0x7f08017f;
		public static final int tv_error2 = 0x7f080115;
		public static final int tv_logistics_no = 0x7f080189;
		public static final int tv_mall_default = 0x7f080177;
		public static final int tv_mall_delete = 0x7f080176;
		public static final int tv_number_zero = 0x7f08015c;
		public static final int tv_order_cancel = 0x7f08015d;
		public static final int tv_order_cancel_success = 0x7f08015e;
		public static final int tv_order_delete = 0x7f08015f;
		public static final int tv_order_message = 0x7f080168;
		public static final int tv_order_setaddress = 0x7f080167;
		public static final int tv_pay_intager = 0x7f08016c;
		public static final int tv_product_man = 0x7f080188;
		public static final int tv_product_message = 0x7f080165;
		public static final int tv_product_num = 0x7f080163;
		public static final int tv_product_numover = 0x7f080164;
		public static final int tv_share_qq = 0x7f080100;
		public static final int tv_share_wx = 0x7f0800fe;
		public static final int tv_share_wx2 = 0x7f0800ff;
		public static final int upload_log = 0x7f0800b3;
		public static final int user_name = 0x7f08013d;
		public static final int verification = 0x7f080118;
		public static final int wx_pay_url = 0x7f0800c5;
		public static final int game_empty = 0x7f08026b;
		public static final int multi_image_camera = 0x7f08026c;
		public static final int image_selected = 0x7f08026d;
		public static final int info_name = 0x7f08026e;
		public static final int info_more = 0x7f08026f;
    }
    public static final class style {
		public static final int Aliwx_ChattingDetailStyle_default = 0x7f0b0006;
		public static final int Aliwx_ChattingDetailStyle_green = 0x7f0b0008;
		public static final int Aliwx_ChattingDetailStyle_orange = 0x7f0b0009;
		public static final int Aliwx_ContentOverlay = 0x7f0b0004;
		public static final int Aliwx_ContentOverlay_default = 0x7f0b0007;
		public static final int Aliwx_ConverationStyle_default = 0x7f0b0005;
		public static final int Aliwx_DialogWindowTitle = 0x7f0b0027;
		public static final int Aliwx_Theme_Translucent = 0x7f0b0024;
		public static final int Aliwx_WXAnimation_Activity = 0x7f0b000a;
		public static final int AnimBottom = 0x7f0b004e;
		public static final int AnimFromBottom = 0x7f0b004f;
		public static final int AnimFromTop = 0x7f0b0050;
		public static final int AnimationActivity = 0x7f0b003d;
		public static final int Animation_Activity_Translucent_Style = 0x7f0b003e;
		public static final int AppBaseTheme = 0x7f0b003b;
		public static final int AppTheme = 0x7f0b003c;
		public static final int CardView = 0x7f0b0038;
		public static final int CardView_Dark = 0x7f0b003a;
		public static final int CardView_Light = 0x7f0b0039;
		public static final int Dialog = 0x7f0b0052;
		public static final int Dialog_confirm = 0x7f0b0053;
		public static final int Dialog_sift = 0x7f0b0054;
		public static final int IntroTheme = 0x7f0b003f;
		public static final int NavPage = 0x7f0b005c;
		public static final int RatingBarActivate = 0x7f0b0051;
		public static final int ShareDialog = 0x7f0b005b;
		public static final int Translucent_NoTitle = 0x7f0b0056;
		public static final int UploadIdActivityTheme = 0x7f0b0040;
		public static final int aliwx_My_Theme_Dialog_Alert = 0x7f0b0026;
		public static final int aliwx_chatting_detail_chat_send_style = 0x7f0b0021;
		public static final int aliwx_chatting_detail_expand_style = 0x7f0b001e;
		public static final int aliwx_chatting_detail_input_text_style = 0x7f0b001d;
		public static final int aliwx_chatting_detail_item_style = 0x7f0b0028;
		public static final int aliwx_chatting_detail_phrase_style = 0x7f0b001f;
		public static final int aliwx_chatting_detail_record_button_style = 0x7f0b001c;
		public static final int aliwx_chatting_detail_record_style = 0x7f0b0020;
		public static final int aliwx_chatting_detail_show_time_style = 0x7f0b0018;
		public static final int aliwx_chatting_detail_sysmsg_style = 0x7f0b001b;
		public static final int aliwx_chatting_detail_text_left_style = 0x7f0b001a;
		public static final int aliwx_chatting_detail_text_right_style = 0x7f0b0019;
		public static final int aliwx_check_code_question_style = 0x7f0b0025;
		public static final int aliwx_column_first_grade_style = 0x7f0b0030;
		public static final int aliwx_column_first_grade_with_click_style = 0x7f0b0031;
		public static final int aliwx_column_msg_style_1_line = 0x7f0b0016;
		public static final int aliwx_column_msg_time_style = 0x7f0b0017;
		public static final int aliwx_column_msg_title_style = 0x7f0b0015;
		public static final int aliwx_column_second_grade_style = 0x7f0b0035;
		public static final int aliwx_column_second_grade_with_click_style = 0x7f0b0036;
		public static final int aliwx_column_third_grade_style = 0x7f0b0032;
		public static final int aliwx_column_third_grade_with_click_style = 0x7f0b0033;
		public static final int aliwx_common_first_text_style = 0x7f0b0001;
		public static final int aliwx_common_head_style = 0x7f0b0003;
		public static final int aliwx_common_head_view_style = 0x7f0b0023;
		public static final int aliwx_common_head_view_style_external = 0x7f0b0037;
		public static final int aliwx_common_popup_bg_animation = 0x7f0b002e;
		public static final int aliwx_common_text_shadow_white_offset_0_2_75_down = 0x7f0b0034;
		public static final int aliwx_common_title_left_btn_shadow = 0x7f0b000d;
		public static final int aliwx_common_title_left_btn_shadow_white = 0x7f0b000e;
		public static final int aliwx_common_title_right_btn_shadow = 0x7f0b000f;
		public static final int aliwx_common_title_right_btn_shadow_white = 0x7f0b0010;
		public static final int aliwx_common_title_style = 0x7f0b000b;
		public static final int aliwx_common_title_style_blue = 0x7f0b000c;
		public static final int aliwx_common_title_text_shadow = 0x7f0b0011;
		public static final int aliwx_common_title_text_shadow_white = 0x7f0b0012;
		public static final int aliwx_common_white_btn_text_style = 0x7f0b0002;
		public static final int aliwx_dividedListStyle = 0x7f0b0000;
		public static final int aliwx_messageactivity_menu_animation = 0x7f0b002f;
		public static final int aliwx_pull_to_refresh_text_sytle = 0x7f0b0022;
		public static final int aliwx_radio_button_style = 0x7f0b0014;
		public static final int aliwx_self_title_text_shadow = 0x7f0b0013;
		public static final int common_radiobutton_style = 0x7f0b0055;
		public static final int custom_dialog = 0x7f0b0048;
		public static final int foodRatingBar = 0x7f0b004c;
		public static final int general_dialog = 0x7f0b0047;
		public static final int goods_focus_price_style = 0x7f0b002d;
		public static final int home_btn_nav_text = 0x7f0b0046;
		public static final int home_nav = 0x7f0b0045;
		public static final int line = 0x7f0b0042;
		public static final int line2 = 0x7f0b0049;
		public static final int line_vertical = 0x7f0b004a;
		public static final int order_focus_grey_style = 0x7f0b002c;
		public static final int order_focus_id_grey_style = 0x7f0b002a;
		public static final int order_focus_id_style = 0x7f0b002b;
		public static final int password_btn = 0x7f0b005a;
		public static final int pay_line_horizontal = 0x7f0b0058;
		public static final int pay_line_vertical = 0x7f0b0057;
		public static final int text_style = 0x7f0b004b;
		public static final int theme_match = 0x7f0b0043;
		public static final int theme_w_match = 0x7f0b0041;
		public static final int theme_wrap = 0x7f0b0044;
		public static final int time_select_dialog = 0x7f0b004d;
		public static final int trade_focus_title_style = 0x7f0b0029;
		public static final int tv_password = 0x7f0b0059;
    }
    public static final class styleable {
		public static final int TabsContainer_tabsItemColorNormal = 0;
		public static final int TabsContainer_tabsItemColorHighlight = 1;
		public static final int TabsContainer_bottomLineHeight = 2;
		public static final int TabsContainer_bottomLineColor = 3;
		public static final int TabsContainer_bottomTriangleAngle = 4;
		public static final int TabsContainer_dividerColor = 5;
		public static final int TabsContainer_dividerPadding = 6;
		public static final int TabsContainer_bottomLineShape = 7;

		public static final int[] TabsContainer = new int[]{
				0x7f010068, 0x7f010069, 0x7f01006a,
				0x7f01006b, 0x7f01006c, 0x7f01006d, 0x7f01006e, 0x7f01006f
		};

		public static final int cl_CircleLayout_cl_centerView = 0;
		public static final int cl_CircleLayout_cl_radius = 3;
		public static final int cl_CircleLayout_cl_radiusPreset = 4;
		public static final int cl_CircleLayout_cl_angle = 1;
		public static final int cl_CircleLayout_cl_direction = 5;
		public static final int cl_CircleLayout_cl_angleOffset = 2;

		public static final int[] cl_CircleLayout = new int[]{
				0x7f010055, 0x7f010056, 0x7f010057, 0x7f010058, 0x7f010059, 0x7f01005a
		};

		public static final int Emojicon_emojiconSize = 0;
		public static final int Emojicon_emojiconTextStart = 1;
		public static final int Emojicon_emojiconTextLength = 2;
		public static final int Emojicon_emojiconUseSystemDefault = 3;
		public static final int[] Emojicon = new int[]{
				0x7f010051, 0x7f010052, 0x7f010053, 0x7f010054
		};

		public static final int RoundedImageView_android_scaleType = 0;
		public static final int RoundedImageView_riv_corner_radius = 1;
		public static final int RoundedImageView_riv_corner_radius_top_left = 2;
		public static final int RoundedImageView_riv_corner_radius_top_right = 3;
		public static final int RoundedImageView_riv_corner_radius_bottom_left = 4;
		public static final int RoundedImageView_riv_corner_radius_bottom_right = 5;
		public static final int RoundedImageView_riv_border_width = 6;
		public static final int RoundedImageView_riv_border_color = 7;
		public static final int RoundedImageView_riv_mutate_background = 8;
		public static final int RoundedImageView_riv_oval = 9;
		public static final int RoundedImageView_riv_tile_mode = 10;
		public static final int RoundedImageView_riv_tile_mode_x = 11;
		public static final int RoundedImageView_riv_tile_mode_y = 12;
		public static final int[] RoundedImageView = new int[]{
				0x0101011d, 0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028,
				0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d, 0x7f01002e, 0x7f01002f, 0x7f010030
		};

		public static final int RoundCornerProgress_rcReverse = 0;
		public static final int RoundCornerProgress_rcProgress = 1;
		public static final int RoundCornerProgress_rcMax = 2;
		public static final int RoundCornerProgress_rcSecondaryProgress = 3;
		public static final int RoundCornerProgress_rcBackgroundPadding = 4;
		public static final int RoundCornerProgress_rcRadius = 5;
		public static final int RoundCornerProgress_rcProgressColor = 6;
		public static final int RoundCornerProgress_rcSecondaryProgressColor = 7;
		public static final int RoundCornerProgress_rcBackgroundColor = 8;
		public static final int[] RoundCornerProgress = new int[]{
				0x7f01005b, 0x7f01005c, 0x7f01005d,
				0x7f01005e, 0x7f01005f, 0x7f010060, 0x7f010061, 0x7f010062, 0x7f010063
		};

		public static final int TextRoundCornerProgress_rcTextProgressColor = 0;

		public static final int TextRoundCornerProgress_rcTextProgressSize = 1;

		public static final int TextRoundCornerProgress_rcTextProgressMargin = 2;

		public static final int TextRoundCornerProgress_rcTextProgress = 3;

		public static final int[] TextRoundCornerProgress = new int[]{
				0x7f010064, 0x7f010065, 0x7f010066, 0x7f010067
		};

		public static final int CardView_cardBackgroundColor = 0;
		public static final int CardView_cardCornerRadius = 1;
		public static final int CardView_cardElevation = 2;
		public static final int CardView_cardMaxElevation = 3;
		public static final int CardView_cardUseCompatPadding = 4;
		public static final int CardView_cardPreventCornerOverlap = 5;
		public static final int CardView_contentPadding = 6;
		public static final int CardView_contentPaddingLeft = 7;
		public static final int CardView_contentPaddingRight = 8;
		public static final int CardView_contentPaddingTop = 9;
		public static final int CardView_contentPaddingBottom = 10;

		public static final int[] CardView = new int[]{
				0x7f010031, 0x7f010032, 0x7f010033, 0x7f010034,
				0x7f010035,
				0x7f010036, 0x7f010037,
				0x7f010038, 0x7f010039, 0x7f01003a, 0x7f01003b
		};

		public static final int SwipeLayout_drag_edge = 0;
		public static final int SwipeLayout_leftEdgeSwipeOffset = 1;
		public static final int SwipeLayout_rightEdgeSwipeOffset = 2;
		public static final int SwipeLayout_topEdgeSwipeOffset = 3;
		public static final int SwipeLayout_bottomEdgeSwipeOffset = 4;
		public static final int SwipeLayout_show_mode = 5;
		public static final int SwipeLayout_clickToClose = 6;
		public static final int[] SwipeLayout = new int[]{
				0x7f010070, 0x7f010071,
				0x7f010072,
				0x7f010073, 0x7f010074,
				0x7f010075, 0x7f010076};

		/* tagflowlayout 相关*/
		public static final int TagFlowLayout_auto_select_effect = 0;
		public static final int TagFlowLayout_max_select = 1;
		public static final int TagFlowLayout_gravity = 2;
		public static final int[] TagFlowLayout = new int[]{
				0x7f010077, 0x7f010078, 0x7f010079
		};

		public static final int aliwx_PullToRefresh_aliwx_ptrShowIndicator = 0;
		public static final int[] aliwx_PullToRefresh = new int[]{
				0x7f010024
		};

		public static final int ChattingSelfHelpMenuBar_menuTextSize = 0;
		public static final int ChattingSelfHelpMenuBar_subMenuTextSize = 1;
		public static final int ChattingSelfHelpMenuBar_menuTextColor = 2;
		public static final int ChattingSelfHelpMenuBar_subMenuTextColor = 3;
		public static final int ChattingSelfHelpMenuBar_subMenuMaxTextLength = 4;
		public static final int ChattingSelfHelpMenuBar_menuMaxTextLength = 5;

		public static final int[] ChattingSelfHelpMenuBar = new int[]{
				0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021,
				0x7f010022, 0x7f010023
		};

		public static final int CircleImageView_border_width = 0;
		public static final int CircleImageView_border_color = 1;
		public static final int[] CircleImageView = new int[]{
				0x7f01004f, 0x7f010050
		};

		public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
		public static final int PullToRefresh_ptrHeaderBackground = 1;
		public static final int PullToRefresh_ptrHeaderTextColor = 2;
		public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
		public static final int PullToRefresh_ptrMode = 4;
		public static final int PullToRefresh_ptrShowIndicator = 5;
		public static final int PullToRefresh_ptrDrawable = 6;
		public static final int PullToRefresh_ptrDrawableStart = 7;
		public static final int PullToRefresh_ptrDrawableEnd = 8;
		public static final int PullToRefresh_ptrOverScroll = 9;
		public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
		public static final int PullToRefresh_ptrAnimationStyle = 12;
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
		public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
		public static final int PullToRefresh_ptrAdapterViewBackground = 16;
		public static final int PullToRefresh_ptrDrawableTop = 17;
		public static final int PullToRefresh_ptrDrawableBottom = 18;
		public static final int[] PullToRefresh = new int[]{
				0x7f01003c, 0x7f01003d, 0x7f01003e, 0x7f01003f, 0x7f010040,
				0x7f010041, 0x7f010042, 0x7f010043, 0x7f010044, 0x7f010045, 0x7f010046, 0x7f010047, 0x7f010048,
				0x7f010049, 0x7f01004a, 0x7f01004b, 0x7f01004c, 0x7f01004d, 0x7f01004e
		};

		public static final int PullToZoomView_headerView = 0;
		public static final int PullToZoomView_contentView = 1;
		public static final int PullToZoomView_zoomView = 2;
		public static final int PullToZoomView_isHeaderParallax = 3;
		public static final int[] PullToZoomView = new int[]{
				0x7f01007e, 0x7f01007f, 0x7f010080, 0x7f010081
		};

		public static final int RatingBarView_starImageSize = 0;
		public static final int RatingBarView_starCount = 1;
		public static final int RatingBarView_starEmpty = 2;
		public static final int RatingBarView_starFill = 3;
		public static final int[] RatingBarView = new int[]{
				0x7f01007a, 0x7f01007b, 0x7f01007c, 0x7f01007d
		};
    }
}
