package com.garsano.maozhuake;

/*
 * Resource id constants for string, style and styleable resources.
 */
public final class R {

	public static final class string {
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
