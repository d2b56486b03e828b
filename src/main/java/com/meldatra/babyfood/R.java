package com.meldatra.babyfood;

public final class R {
    public static final class attr {
        /**
         * ActionBar右侧按钮的风格
         */
        public static final int actionbarRightItemStyle = 0x7f010000;
        /**
         * ActionBar上的文本按钮样式
         */
        public static final int actionbarTextItemStyle = 0x7f010001;
        /**
         * ActionBar上的推荐按钮样式
         */
        public static final int recommendButtonItemStyle = 0x7f010002;
        /**
         * ActionBar名称
         */
        public static final int abTitle = 0x7f010003;
        /**
         * ActionBar左侧按钮图标
         */
        public static final int abLeftIcon = 0x7f010004;
        /**
         * 菜单项目图标
         */
        public static final int miIcon = 0x7f010006;
        /**
         * 菜单项目文字
         */
        public static final int miText = 0x7f010005;
        public static final int mode = 0x7f010007;
        /**
         * 布局配置项目
         */
        public static final int viewAbove = 0x7f010008;
        public static final int viewBehind = 0x7f010009;
        public static final int behindOffset = 0x7f01000a;
        public static final int behindWidth = 0x7f01000b;
        public static final int behindScrollScale = 0x7f01000c;
        /**
         * 滑动条配置
         */
        public static final int touchModeAbove = 0x7f01000d;
        public static final int touchModeBehind = 0x7f01000e;
        /**
         * 阴影配置
         */
        public static final int shadowDrawable = 0x7f01000f;
        public static final int shadowWidth = 0x7f010010;
        /**
         * 淡入淡出配置
         */
        public static final int fadeEnabled = 0x7f010011;
        public static final int fadeDegree = 0x7f010012;
        public static final int selectorEnabled = 0x7f010013;
        public static final int selectorDrawable = 0x7f010014;
    }
    public static final class dimen {
        /**
         * 通用的窗口左侧边距
         */
        public static final int activity_left_margin = 0x7f060000;
        /**
         * 对话窗口的标题栏字体大小
         */
        public static final int dialog_title_text_size = 0x7f060001;
        /**
         * 对话窗口的内容文字大小
         */
        public static final int dialog_content_text_size = 0x7f060002;
        /**
         * 对话窗口中的提示文字的大小
         */
        public static final int dialog_hint_text_size = 0x7f060003;
        /**
         * 对话窗口中的按钮文字的大小
         */
        public static final int dialog_button_text_size = 0x7f060004;
        /**
         * ActionBar的高度
         */
        public static final int action_bar_height = 0x7f060005;
        /**
         * 左侧按钮的宽度
         */
        public static final int actionbar_left_button_width = 0x7f060006;
        /**
         * ActionBar中文本的大小
         */
        public static final int action_bar_text_size = 0x7f060007;
        /**
         * 编辑框的大小
         */
        public static final int action_bar_edit_size = 0x7f060008;
        /**
         * 右侧按钮的宽度
         */
        public static final int actionbar_right_button_width = 0x7f060009;
        /**
         * 滑动菜单的偏移量
         */
        public static final int slidingmenu_offset = 0x7f06000a;
        /**
         * 滑动菜单的阴影宽度
         */
        public static final int slidingmenu_shadow_width = 0x7f06000b;
        public static final int slidingmenu_menuitem_height = 0x7f06000c;
        public static final int grid_margin = 0x7f06000d;
        public static final int grid_textview_height = 0x7f06000e;
    }
    public static final class string {
        /**
         * 应用名称
         */
        public static final int app_name = 0x7f080020;
        public static final int main_activity_name = 0x7f080021;
        /**
         * 关于
         */
        public static final int about_title = 0x7f080034;
        public static final int about_version = 0x7f080035;
        public static final int about_website_name = 0x7f080036;
        public static final int about_website_value = 0x7f080037;
        public static final int about_support_name = 0x7f080038;
        public static final int about_support_value = 0x7f080039;
        /**
         * 等待提示
         */
        public static final int dialog_progress_bar_canceling = 0x7f08003b;
        public static final int loading_anim_text = 0x7f08003a;
        /**
         * 主菜单字符串
         */
        public static final int menu_item_share = 0x7f08003c;
        public static final int menu_item_review = 0x7f08003d;
        public static final int menu_item_quit = 0x7f08003e;
        public static final int menu_item_get_pro_edition = 0x7f08003f;
        public static final int recommend_app_title = 0x7f080040;
        public static final int recommend_game_title = 0x7f080041;
        /**
         * 应用推荐
         */
        public static final int ads_remove_ads_dialog_content = 0x7f080042;
        public static final int ads_remove_ads_btn_text = 0x7f080043;
        public static final int ads_recommend_dialog_content = 0x7f080044;
        public static final int ads_recommend_btn_show = 0x7f080045;
        /**
         * 下载服务的通用消息定义
         */
        public static final int download_service_state_waiting = 0x7f080046;
        public static final int download_service_state_connecting = 0x7f080047;
        public static final int download_service_state_paused = 0x7f080048;
        public static final int download_service_state_success = 0x7f080049;
        public static final int download_service_state_canceling = 0x7f08004a;
        public static final int download_service_state_failed = 0x7f08004b;
        public static final int download_service_state_downloading = 0x7f08004c;
        public static final int download_service_state_downloaded = 0x7f08004d;
        /**
         * 测练习模块的数据定义
         */
        public static final int examine_practice_chapter = 0x7f08004e;
        public static final int examine_practice_order = 0x7f08004f;
        public static final int examine_practice_random = 0x7f080050;
        public static final int examine_practice_smart = 0x7f080051;
        public static final int examine_simulate_title = 0x7f080052;
        public static final int examine_practice_wrong_list = 0x7f080053;
        public static final int examine_practice_favorite_list = 0x7f080054;
        public static final int examine_question_picture_hint = 0x7f080055;
        public static final int examine_question_option_a = 0x7f080056;
        public static final int examine_question_option_b = 0x7f080057;
        public static final int examine_question_option_c = 0x7f080058;
        public static final int examine_question_option_d = 0x7f080059;
        public static final int examine_question_show_analyze = 0x7f08005a;
        public static final int examine_question_hide_analyze = 0x7f08005b;
        public static final int examine_question_next = 0x7f08005d;
        public static final int examine_question_prev = 0x7f08005c;
        public static final int examine_question_topic_index = 0x7f08005e;
        public static final int examine_toast_first_pos = 0x7f08005f;
        public static final int examine_toast_last_pos = 0x7f080060;
        public static final int examine_question_answer_right = 0x7f080061;
        public static final int examine_question_answer_wrong = 0x7f080062;
        public static final int examine_simulate_submit = 0x7f080064;
        public static final int examine_simulate_dialog_submit_title = 0x7f080065;
        public static final int examine_simulate_dialog_submit_content_not_done = 0x7f080066;
        public static final int examine_simulate_dialog_submit_btn_goto_first_not_done = 0x7f080067;
        public static final int examine_simulate_dialog_submit_btn_confirm = 0x7f080068;
        public static final int examine_result_title = 0x7f080069;
        public static final int examine_result_btn_check_answer = 0x7f08006a;
        public static final int examine_result_label_score = 0x7f08006b;
        public static final int examine_result_label_time = 0x7f08006c;
        public static final int examine_result_top_right_hint = 0x7f08006d;
        public static final int examine_result_pass_text = 0x7f08006e;
        public static final int examine_result_failed_text = 0x7f08006f;
        public static final int examine_brochure_line_one = 0x7f080070;
        public static final int examine_brochure_line_two = 0x7f080071;
        public static final int examine_practice_chapter_count = 0x7f080072;
        public static final int examine_myxxxlist_remove_entry = 0x7f080073;
        public static final int examine_question_mark_wrong_answer = 0x7f080074;
        public static final int examine_recommend_kmx = 0x7f080075;
        public static final int examine_myxxx_list_open_all = 0x7f080076;
        /**
         * 通用的提示消息
         */
        public static final int common_menu = 0x7f080000;
        public static final int common_yes = 0x7f080001;
        public static final int common_no = 0x7f080002;
        public static final int common_close = 0x7f080003;
        public static final int common_hint = 0x7f080004;
        public static final int common_warning = 0x7f080005;
        public static final int common_downlaod = 0x7f080007;
        public static final int common_install = 0x7f080006;
        public static final int common_open = 0x7f080008;
        public static final int common_on_remind = 0x7f080009;
        public static final int common_cancel = 0x7f08000a;
        public static final int common_use = 0x7f08000b;
        public static final int common_delete = 0x7f08000c;
        public static final int common_delete_confirm = 0x7f08000d;
        public static final int common_i_know = 0x7f08000e;
        public static final int common_note = 0x7f08000f;
        public static final int common_select = 0x7f080010;
        public static final int common_create = 0x7f080011;
        public static final int common_no_sdcard = 0x7f080012;
        public static final int common_at_least_one = 0x7f080013;
        public static final int common_restore = 0x7f080014;
        public static final int common_total = 0x7f080015;
        public static final int common_selected = 0x7f080016;
        public static final int common_uninstall = 0x7f080017;
        public static final int common_failed = 0x7f080018;
        public static final int common_no_enough_space = 0x7f080019;
        public static final int common_failed_create_dir = 0x7f08001a;
        public static final int common_exit_message = 0x7f08001b;
        public static final int common_empty_list = 0x7f08001c;
        public static final int common_add_favorite = 0x7f08001d;
        public static final int common_remove_favorite = 0x7f08001e;
        public static final int common_task_done = 0x7f08001f;
        /**
         * 应用退出对话窗口的字符串定义
         */
        public static final int app_exit_dialog_title = 0x7f080022;
        public static final int app_exit_dialog_type_support = 0x7f080023;
        public static final int app_exit_dialog_type_share = 0x7f080024;
        public static final int app_exit_dialog_button_support = 0x7f080025;
        public static final int app_exit_dialog_button_share = 0x7f080026;
        public static final int app_exit_dialog_button_exit = 0x7f080027;
        public static final int app_exit_dialog_no_remind_text = 0x7f080028;
        /**
         * 应用推荐的分享询问对话窗口
         */
        public static final int share_app_default_title = 0x7f080029;
        public static final int share_app_default_text = 0x7f08002a;
        /**
         * 反馈页面的字符串定义
         */
        public static final int feedback_title = 0x7f08002b;
        public static final int feedback_description_label = 0x7f08002c;
        public static final int feedback_description_hint = 0x7f08002d;
        public static final int feedback_contact_label = 0x7f08002e;
        public static final int feedback_contact_hint = 0x7f08002f;
        public static final int feedback_button_left = 0x7f080030;
        public static final int feedback_button_right = 0x7f080031;
        public static final int feedback_toast_please_input = 0x7f080032;
        public static final int feedback_toast_send_complete = 0x7f080033;
        /**
         * 试题分类选择器的字符串定义
         */
        public static final int number_chooser_title = 0x7f080063;
        /**
         * 菜谱部分的数据定义
         */
        public static final int cookbook_tab_category = 0x7f080077;
        public static final int cookbook_tab_search = 0x7f080078;
        public static final int cookbook_tab_favorite = 0x7f080079;
        public static final int cookbook_tab_more = 0x7f08007a;
        public static final int cookbook_food_details_ingredients = 0x7f08007b;
        public static final int cookbook_food_details_practice = 0x7f08007c;
        public static final int cookbook_food_details_prompt = 0x7f08007d;
        public static final int cookbook_search_input_hint = 0x7f08007e;
        public static final int cookbook_favorite_empty_list = 0x7f08007f;
        /**
         * Library Project的字符串定义
         */
        public static final int umeng_common_action_info_exist = 0x7f080080;
        public static final int umeng_common_info_interrupt = 0x7f080081;
        public static final int umeng_common_action_continue = 0x7f080083;
        public static final int umeng_common_action_pause = 0x7f080082;
        public static final int umeng_common_action_cancel = 0x7f080084;
        public static final int umeng_common_download_notification_prefix = 0x7f080085;
        public static final int umeng_common_network_break_alert = 0x7f080086;
        public static final int umeng_common_download_failed = 0x7f080087;
        /**
         * 在线检查更新提示语
         */
        public static final int UMBreak_Network = 0x7f080088;
        public static final int UMNewVersion = 0x7f08008a;
        public static final int UMUpdateTitle = 0x7f080089;
        public static final int UMUpdateContent = 0x7f08008b;
        public static final int UMTargetSize = 0x7f08008d;
        public static final int UMUpdateSize = 0x7f08008c;
        public static final int UMGprsCondition = 0x7f08008e;
        public static final int UMUpdateNow = 0x7f08008f;
        public static final int UMNotNow = 0x7f080091;
        public static final int UMToast_IsUpdating = 0x7f080092;
        public static final int UMDialog_InstallAPK = 0x7f080093;
        public static final int UMAppUpdate = 0x7f080090;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f090000;
        public static final int AppTheme = 0x7f090001;
        public static final int BaseDialog = 0x7f090002;
        public static final int ActionBarItemBase = 0x7f090003;
        public static final int ActionBarLeftItem = 0x7f090004;
        public static final int ActionBarRightItem = 0x7f090005;
        public static final int ActionBarTextItem = 0x7f090006;
        public static final int RecommendButtonItem = 0x7f090007;
        public static final int listview = 0x7f090008;
        public static final int menu_dailog_anim = 0x7f090009;
        public static final int Transparent = 0x7f09000a;
    }
    public static final class color {
        public static final int black = 0x7f050000;
        public static final int white = 0x7f050001;
        public static final int dark = 0x7f050002;
        public static final int grey = 0x7f050003;
        public static final int red = 0x7f050004;
        public static final int blue = 0x7f050005;
        public static final int green = 0x7f050006;
        public static final int yellow = 0x7f050007;
        public static final int orange = 0x7f050008;
        public static final int actionbar_title_color = 0x7f050009;
        public static final int actionbar_bg = 0x7f05000a;
        public static final int fragment_background = 0x7f05000b;
        public static final int action_bar_tittle_color = 0x7f05000c;
        public static final int list_item_label = 0x7f05000d;
        /**
         * 背景色定义
         */
        public static final int examine_actionbar_bg = 0x7f05000e;
        public static final int examine_actionbar_title = 0x7f05000f;
        public static final int examine_btn_bg_normal = 0x7f050010;
        public static final int examine_btn_bg_pressed = 0x7f050011;
        public static final int examine_btn_text_normal = 0x7f050012;
        /**
         * 试题页面的背景色
         */
        public static final int examine_question_topic_bg = 0x7f050013;
        public static final int examine_question_options_bg = 0x7f050014;
        public static final int examine_question_chooser_index_bg = 0x7f050015;
        public static final int examine_question_analyze_bg = 0x7f050016;
        public static final int examine_question_right_result_bg = 0x7f050017;
        public static final int examine_question_wrong_result_bg = 0x7f050018;
        public static final int examine_result_top_right_hint = 0x7f050019;
        /**
         * 菜谱模块的颜色定义
         */
        public static final int cookbook_tabs_bg = 0x7f05001a;
        public static final int cookbook_food_details_item_text = 0x7f05001b;
        public static final int cookbook_food_details_item_bg = 0x7f05001c;
        public static final int selector_common_text_color = 0x7f05001d;
    }
    public static final class drawable {
        public static final int actionbar_item = 0x7f020000;
        public static final int actionbar_item_pressed = 0x7f020001;
        public static final int examine_actionbar_back = 0x7f020022;
        /**
         * 试题列表界面展示
         */
        public static final int examine_chapter_index_01 = 0x7f020024;
        public static final int examine_chapter_index_02 = 0x7f020025;
        public static final int examine_chapter_index_03 = 0x7f020026;
        public static final int examine_chapter_index_04 = 0x7f020027;
        public static final int examine_chapter_index_05 = 0x7f020028;
        public static final int examine_practice_chapter_btn_tips = 0x7f02002e;
        public static final int examine_practice_order_btn_tips = 0x7f02002f;
        public static final int examine_practice_random_btn_tips = 0x7f020030;
        public static final int examine_practice_smart_btn_tips = 0x7f020031;
        public static final int examine_simulate_btn_tips = 0x7f020047;
        public static final int examine_wrong_list = 0x7f020048;
        public static final int examine_favorite_list = 0x7f020029;
        /**
         * 试题列表界面的视图控制元件定义
         */
        public static final int examine_selector_btn_bg = 0x7f020040;
        public static final int search_rect_bg = 0x7f020064;
        /**
         * 试题分类展示
         */
        public static final int list_item_entry = 0x7f020051;
        public static final int list_item_point = 0x7f020052;
        /**
         * 试题分类选择界面的视图控制元件定义
         */
        public static final int examine_selector_question_btn_index = 0x7f020044;
        public static final int examine_question_btn_index_normal = 0x7f020034;
        public static final int examine_question_btn_index_pressed = 0x7f020035;
        public static final int examine_question_btn_analyze_normal = 0x7f020032;
        public static final int examine_question_btn_analyze_pressed = 0x7f020033;
        /**
         * 试题显示界面的视图控制元件定义
         */
        public static final int examine_selector_question_btn_analyze = 0x7f020043;
        public static final int examine_selector_question_btn_prev = 0x7f020046;
        public static final int examine_selector_question_btn_next = 0x7f020045;
        public static final int examine_question_btn_prev_normal = 0x7f020038;
        public static final int examine_question_btn_prev_pressed = 0x7f020039;
        public static final int examine_question_btn_next_normal = 0x7f020036;
        public static final int examine_question_btn_next_pressed = 0x7f020037;
        /**
         * 结果页面使用的图片
         */
        public static final int examine_result_seal = 0x7f02003f;
        public static final int examine_result_pass_face = 0x7f02003e;
        public static final int examine_result_failed_face = 0x7f02003b;
        public static final int examine_result_label_score_bg = 0x7f02003c;
        public static final int examine_result_label_time_bg = 0x7f02003d;
        public static final int examine_selector_list_beside_btn = 0x7f020041;
        public static final int examine_list_beside_btn_normal = 0x7f02002a;
        public static final int examine_list_beside_btn_pressed = 0x7f02002b;
        /**
         * 内容页面试题宝典的背景图
         */
        public static final int examine_brochure = 0x7f020023;
        /**
         * 我的试题簿页面
         */
        public static final int examine_myxxx_list_bg_normal = 0x7f02002c;
        public static final int examine_myxxx_list_bg_pressed = 0x7f02002d;
        public static final int examine_selector_myxxx_list_bg = 0x7f020042;
        public static final int examine_recommend_kmx = 0x7f02003a;
        /**
         * 对话窗口使用的背景图
         */
        public static final int dialog_bg = 0x7f020020;
        /**
         * ActionBar 按钮
         */
        public static final int ic_action_back = 0x7f02004b;
        public static final int ic_action_good = 0x7f02004c;
        public static final int ic_action_menu = 0x7f02004d;
        /**
         * 应用图标
         */
        public static final int ic_launcher = 0x7f02004e;
        /**
         * 项目中使用的图标
         */
        public static final int index_martket = 0x7f02004f;
        public static final int connect_error_icon = 0x7f020010;
        /**
         * 通用背景图片
         */
        public static final int transparent = 0x7f020085;
        public static final int bg_tacos = 0x7f020003;
        public static final int anim_loading = 0x7f020002;
        public static final int loading_01 = 0x7f020053;
        public static final int loading_02 = 0x7f020054;
        public static final int loading_03 = 0x7f020055;
        public static final int loading_04 = 0x7f020056;
        public static final int loading_05 = 0x7f020057;
        public static final int loading_06 = 0x7f020058;
        public static final int loading_07 = 0x7f020059;
        public static final int loading_08 = 0x7f02005a;
        public static final int loading_09 = 0x7f02005b;
        public static final int loading_10 = 0x7f02005c;
        public static final int loading_11 = 0x7f02005d;
        public static final int loading_12 = 0x7f02005e;
        /**
         * 通用选择图标
         */
        public static final int single_choice_checked = 0x7f020070;
        public static final int single_choice_unchecked = 0x7f020071;
        public static final int selector_single_choice = 0x7f02006b;
        /**
         * 进度条转动中使用的图片+按钮绘图
         */
        public static final int progress_green = 0x7f02005f;
        public static final int progressbar_bg = 0x7f020060;
        public static final int progressbar_primary = 0x7f020062;
        public static final int progressbar_secondary = 0x7f020063;
        public static final int progressbar_drawable = 0x7f020061;
        public static final int btn_gray_normal = 0x7f020006;
        public static final int btn_gray_pressed = 0x7f020007;
        public static final int selector_btn_grey = 0x7f020065;
        public static final int btn_warning_normal = 0x7f02000e;
        public static final int btn_warning_pressed = 0x7f02000f;
        public static final int selector_btn_warning = 0x7f020067;
        public static final int btn_recommend_normal = 0x7f02000a;
        public static final int btn_recommend_press = 0x7f02000b;
        public static final int selector_btn_recommend = 0x7f020066;
        public static final int btn_checkbox_on = 0x7f020005;
        public static final int btn_checkbox_off = 0x7f020004;
        public static final int selector_checkbox_drawable = 0x7f020068;
        public static final int btn_recommend_small_padding_normal = 0x7f02000c;
        public static final int btn_recommend_small_padding_press = 0x7f02000d;
        public static final int btn_radio_on = 0x7f020009;
        public static final int btn_radio_off = 0x7f020008;
        public static final int selector_radio_button_drawable = 0x7f02006a;
        /**
         * 滚动条的背景图片
         */
        public static final int fastscroll_thumb_default_holo = 0x7f020049;
        public static final int fastscroll_thumb_pressed_holo = 0x7f02004a;
        public static final int selector_fastscroll_thumb = 0x7f020069;
        /**
         * 分割线
         */
        public static final int list_divider = 0x7f020050;
        public static final int divider = 0x7f020021;
        public static final int cookbook_repeat_list_divider = 0x7f020019;
        /**
         * 菜谱模块的视图定义
         */
        public static final int cookbook_more_normal = 0x7f020016;
        public static final int cookbook_more_pressed = 0x7f020017;
        public static final int cookbook_selector_more = 0x7f02001e;
        public static final int cookbook_category_list_normal = 0x7f020011;
        public static final int cookbook_category_list_pressed = 0x7f020012;
        public static final int cookbook_selector_category_list = 0x7f02001c;
        public static final int cookbook_favorite_list_normal = 0x7f020013;
        public static final int cookbook_favorite_list_pressed = 0x7f020014;
        public static final int cookbook_selector_favorite_list = 0x7f02001d;
        public static final int cookbook_search_list_normal = 0x7f02001a;
        public static final int cookbook_search_list_pressed = 0x7f02001b;
        public static final int cookbook_selector_search_list = 0x7f02001f;
        public static final int cookbook_list_divider = 0x7f020015;
        public static final int cookbook_picture_loading = 0x7f020018;
        /**
         * 单选按钮的位图定义
         */
        public static final int selector_tab_left = 0x7f02006c;
        public static final int tab_left_normal = 0x7f020072;
        public static final int tab_left_selected = 0x7f020073;
        public static final int selector_tab_middle = 0x7f02006d;
        public static final int tab_mid_normal = 0x7f020074;
        public static final int tab_mid_selected = 0x7f020075;
        public static final int selector_tab_right = 0x7f02006e;
        public static final int tab_right_normal = 0x7f020076;
        public static final int tab_right_selected = 0x7f020077;
        public static final int tab_stripe_selected = 0x7f020078;
        public static final int selector_tab_stripe = 0x7f02006f;
        /**
         * Library Project的视图定义
         */
        public static final int umeng_common_gradient_green = 0x7f020079;
        public static final int umeng_common_gradient_orange = 0x7f02007a;
        public static final int umeng_common_gradient_red = 0x7f02007b;
        public static final int umeng_update_button_cancel_normal = 0x7f02007c;
        public static final int umeng_update_button_cancel_selector = 0x7f02007d;
        public static final int umeng_update_button_cancel_tap = 0x7f02007e;
        public static final int umeng_update_button_ok_normal = 0x7f02007f;
        public static final int umeng_update_button_ok_selector = 0x7f020080;
        public static final int umeng_update_button_ok_tap = 0x7f020081;
        public static final int umeng_update_dialog_bg = 0x7f020082;
        public static final int umeng_update_title_bg = 0x7f020083;
        public static final int umeng_update_wifi_disable = 0x7f020084;
    }
    public static final class layout {
        public static final int activity_main = 0x7f030004;
        public static final int dialog_base = 0x7f030008;
        public static final int dialog_about = 0x7f030007;
        public static final int view_action_bar = 0x7f03001f;
        public static final int view_menu_item = 0x7f030027;
        public static final int dialog_loading = 0x7f03000a;
        public static final int dialog_confirm = 0x7f030009;
        public static final int fragment_main_menu = 0x7f030013;
        public static final int fragment_cpa = 0x7f03000d;
        public static final int fragment_cpa_default = 0x7f03000e;
        public static final int dialog_progress_bar = 0x7f03000b;
        public static final int view_loading_anim = 0x7f030026;
        public static final int activity_fragment_container = 0x7f030002;
        public static final int activity_index = 0x7f030003;
        public static final int fragment_hint = 0x7f030012;
        public static final int view_list_divider_horizontal = 0x7f030025;
        public static final int fragment_question = 0x7f030015;
        public static final int view_dialog_divider_horizontal = 0x7f030023;
        public static final int view_dialog_divider_vertical = 0x7f030024;
        public static final int activity_examine_result = 0x7f030000;
        public static final int fragment_myxxx_list = 0x7f030014;
        public static final int list_item_category = 0x7f030018;
        public static final int activity_feedback = 0x7f030001;
        public static final int activity_question = 0x7f030005;
        public static final int list_item_single_choice = 0x7f03001c;
        public static final int grad_item_category = 0x7f030017;
        public static final int list_item_checkbox_text = 0x7f030019;
        public static final int fragment_category_list = 0x7f03000c;
        public static final int activity_question_chooser = 0x7f030006;
        public static final int view_category_list_container = 0x7f030022;
        public static final int view_category_item = 0x7f030021;
        public static final int view_category_grid_item = 0x7f030020;
        public static final int fragment_search_list = 0x7f030016;
        public static final int list_item_food = 0x7f03001a;
        public static final int fragment_food_list = 0x7f030011;
        public static final int fragment_food_details = 0x7f030010;
        public static final int list_item_food_ex = 0x7f03001b;
        public static final int fragment_favorite_list = 0x7f03000f;
        public static final int umeng_common_download_notification = 0x7f03001d;
        public static final int umeng_update_dialog = 0x7f03001e;
    }
    public static final class anim {
        public static final int in_from_left = 0x7f040000;
        public static final int in_from_right = 0x7f040001;
        public static final int out_to_left = 0x7f040002;
        public static final int out_to_right = 0x7f040003;
        public static final int rotate_circle = 0x7f040004;
    }
    public static final class id {
        public static final int selected_view = 0x7f070000;
        public static final int left = 0x7f070001;
        public static final int right = 0x7f070002;
        public static final int margin = 0x7f070004;
        public static final int fullscreen = 0x7f070003;
        public static final int action_bar = 0x7f070005;
        public static final int ads_container = 0x7f07000a;
        public static final int btn_check_answer = 0x7f07000b;
        public static final int pass_img = 0x7f070008;
        public static final int pass_text = 0x7f070009;
        public static final int description = 0x7f07000c;
        public static final int contact = 0x7f07000d;
        public static final int btn_container = 0x7f07000e;
        public static final int btn_left = 0x7f07000f;
        public static final int btn_right = 0x7f070010;
        public static final int fragment_container = 0x7f070011;
        public static final int pager = 0x7f070012;
        public static final int tab_btn_online = 0x7f070013;
        public static final int tab_btn_local = 0x7f070014;
        public static final int tab_btn_third = 0x7f070015;
        public static final int tab_btn_more = 0x7f070016;
        public static final int btn_prev = 0x7f070017;
        public static final int btn_index = 0x7f070018;
        public static final int btn_index_text = 0x7f070019;
        public static final int btn_analyze = 0x7f07001a;
        public static final int btn_analyze_text = 0x7f07001b;
        public static final int btn_next = 0x7f07001c;
        public static final int gridview = 0x7f07001d;
        public static final int list_empty_view = 0x7f07001e;
        public static final int score = 0x7f070006;
        public static final int time = 0x7f070007;
        public static final int version = 0x7f07001f;
        public static final int title = 0x7f070020;
        public static final int title_icon = 0x7f070021;
        public static final int title_text = 0x7f070022;
        public static final int content = 0x7f070023;
        public static final int message = 0x7f070024;
        public static final int hint = 0x7f070025;
        public static final int no_remind = 0x7f070026;
        public static final int loading_icon = 0x7f070027;
        public static final int loading_message = 0x7f070028;
        public static final int progressbar = 0x7f070029;
        public static final int progressbar_progress_percent = 0x7f07002a;
        public static final int progressbar_progress_size = 0x7f07002b;
        public static final int menu_item_feedback = 0x7f070032;
        public static final int menu_item_get_pro_edition = 0x7f070033;
        public static final int menu_item_recommend_app = 0x7f070034;
        public static final int menu_item_recommend_game = 0x7f070035;
        public static final int menu_item_review = 0x7f070036;
        public static final int menu_item_share = 0x7f070037;
        public static final int menu_item_about = 0x7f070038;
        public static final int btn_open_all = 0x7f070039;
        public static final int examine_brochure_line_one = 0x7f07002d;
        public static final int scroll_view = 0x7f07003a;
        public static final int picture_related = 0x7f07003b;
        public static final int video_related = 0x7f07003c;
        public static final int picture_hint = 0x7f07003d;
        public static final int picture = 0x7f07002e;
        public static final int icon = 0x7f07002c;
        public static final int ingredients = 0x7f07002f;
        public static final int practice = 0x7f070030;
        public static final int prompt = 0x7f070031;
        public static final int options_single_choice = 0x7f07003e;
        public static final int option_a = 0x7f07003f;
        public static final int option_b = 0x7f070040;
        public static final int option_c = 0x7f070041;
        public static final int option_d = 0x7f070042;
        public static final int options_multi_choice = 0x7f070043;
        public static final int multi_option_a = 0x7f070044;
        public static final int multi_option_b = 0x7f070045;
        public static final int multi_option_c = 0x7f070046;
        public static final int multi_option_d = 0x7f070047;
        public static final int btn_submit = 0x7f070048;
        public static final int result = 0x7f070049;
        public static final int analyze = 0x7f07004a;
        public static final int filter_edit_text = 0x7f07004b;
        public static final int item_name = 0x7f07004c;
        public static final int item_image = 0x7f07004d;
        public static final int item_note = 0x7f07004e;
        public static final int entry_index = 0x7f07004f;
        public static final int entry_name = 0x7f070050;
        public static final int entry_count = 0x7f070051;
        public static final int checkbox = 0x7f070053;
        public static final int name = 0x7f070054;
        public static final int text = 0x7f070052;
        public static final int checked_text_view = 0x7f070056;
        public static final int brief = 0x7f070055;
        public static final int item_icon = 0x7f070067;
        public static final int edit_text = 0x7f070066;
        public static final int loading_text = 0x7f070069;
        public static final int number = 0x7f070068;
        public static final int loading_symbol = 0x7f07006a;
        public static final int action_container = 0x7f070065;
        public static final int umeng_common_app = 0x7f070057;
        public static final int umeng_common_appIcon = 0x7f070058;
        public static final int umeng_common_progress_text = 0x7f070059;
        public static final int umeng_common_notification_controller = 0x7f07005a;
        public static final int umeng_common_rich_notification_continue = 0x7f07005b;
        public static final int umeng_common_rich_notification_cancel = 0x7f07005c;
        public static final int umeng_common_notification = 0x7f07005d;
        public static final int umeng_common_title = 0x7f07005e;
        public static final int umeng_common_description = 0x7f07005f;
        public static final int umeng_common_progress_bar = 0x7f070060;
        public static final int umeng_update_wifi_indicator = 0x7f070061;
        public static final int umeng_update_content = 0x7f070062;
        public static final int umeng_update_id_ok = 0x7f070063;
        public static final int umeng_update_id_cancel = 0x7f070064;
    }

    public static final class styleable {
        /** Attributes that can be used with a AppTheme.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #AppTheme_actionbarRightItemStyle com.meldatra.babyfood:actionbarRightItemStyle}</code></td><td>ActionBar右侧按钮的风格</td></tr>
           <tr><td><code>{@link #AppTheme_actionbarTextItemStyle com.meldatra.babyfood:actionbarTextItemStyle}</code></td><td>ActionBar上的文本按钮样式</td></tr>
           <tr><td><code>{@link #AppTheme_recommendButtonItemStyle com.meldatra.babyfood:recommendButtonItemStyle}</code></td><td>ActionBar上的推荐按钮样式</td></tr>
           </table>
           @see #AppTheme_actionbarRightItemStyle
           @see #AppTheme_actionbarTextItemStyle
           @see #AppTheme_recommendButtonItemStyle
         */
        public static final int[] AppTheme = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
          <p>These symbols are the offsets where the {@link com.meldatra.babyfood.R.attr#actionbarRightItemStyle},
          {@link com.meldatra.babyfood.R.attr#actionbarTextItemStyle} and
          {@link com.meldatra.babyfood.R.attr#recommendButtonItemStyle}
          attribute values can be found in the {@link #AppTheme} array.
         */
        public static final int AppTheme_actionbarRightItemStyle = 0;
        public static final int AppTheme_actionbarTextItemStyle = 1;
        public static final int AppTheme_recommendButtonItemStyle = 2;
        /** Attributes that can be used with a SlidingMenu.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #SlidingMenu_behindOffset com.meldatra.babyfood:behindOffset}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_behindScrollScale com.meldatra.babyfood:behindScrollScale}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_behindWidth com.meldatra.babyfood:behindWidth}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_fadeDegree com.meldatra.babyfood:fadeDegree}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_fadeEnabled com.meldatra.babyfood:fadeEnabled}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_mode com.meldatra.babyfood:mode}</code></td><td>基本布局风格配置项目</td></tr>
           <tr><td><code>{@link #SlidingMenu_selectorDrawable com.meldatra.babyfood:selectorDrawable}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_selectorEnabled com.meldatra.babyfood:selectorEnabled}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_shadowDrawable com.meldatra.babyfood:shadowDrawable}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_shadowWidth com.meldatra.babyfood:shadowWidth}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_touchModeAbove com.meldatra.babyfood:touchModeAbove}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_touchModeBehind com.meldatra.babyfood:touchModeBehind}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_viewAbove com.meldatra.babyfood:viewAbove}</code></td><td>布局配置项目</td></tr>
           <tr><td><code>{@link #SlidingMenu_viewBehind com.meldatra.babyfood:viewBehind}</code></td><td></td></tr>
           </table>
           @see #SlidingMenu_behindOffset
           @see #SlidingMenu_behindScrollScale
           @see #SlidingMenu_behindWidth
           @see #SlidingMenu_fadeDegree
           @see #SlidingMenu_fadeEnabled
           @see #SlidingMenu_mode
           @see #SlidingMenu_selectorDrawable
           @see #SlidingMenu_selectorEnabled
           @see #SlidingMenu_shadowDrawable
           @see #SlidingMenu_shadowWidth
           @see #SlidingMenu_touchModeAbove
           @see #SlidingMenu_touchModeBehind
           @see #SlidingMenu_viewAbove
           @see #SlidingMenu_viewBehind
         */
        public static final int[] SlidingMenu = {
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c,
            0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012,
            0x7f010013, 0x7f010014
        };
        /**
          <p>This symbol is the offset where the {@link com.meldatra.babyfood.R.attr#behindOffset}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr description
         */
        public static final int SlidingMenu_behindOffset = 3;
        /**
          <p>This symbol is the offset where the {@link com.meldatra.babyfood.R.attr#behindScrollScale}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr description
         */
        public static final int SlidingMenu_behindScrollScale = 5;
        /**
          <p>This symbol is the offset where the {@link com.meldatra.babyfood.R.attr#behindWidth}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr description
         */
        public static final int SlidingMenu_behindWidth = 4;
        /**
          <p>This symbol is the offset where the {@link com.meldatra.babyfood.R.attr#fadeDegree}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr description
         */
        public static final int SlidingMenu_fadeDegree = 11;
        /**
          <p>This symbol is the offset where the {@link com.meldatra.babyfood.R.attr#fadeEnabled}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr description
         */
        public static final int SlidingMenu_fadeEnabled = 10;
        /**
          <p>This symbol is the offset where the {@link com.meldatra.babyfood.R.attr#mode}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr description
         */
        public static final int SlidingMenu_mode = 0;
        /**
          <p>This symbol is the offset where the {@link com.meldatra.babyfood.R.attr#selectorDrawable}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr description
         */
        public static final int SlidingMenu_selectorDrawable = 13;
        /**
          <p>This symbol is the offset where the {@link com.meldatra.babyfood.R.attr#selectorEnabled}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr description
         */
        public static final int SlidingMenu_selectorEnabled = 12;
        /**
          <p>This symbol is the offset where the {@link com.meldatra.babyfood.R.attr#shadowDrawable}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr description
         */
        public static final int SlidingMenu_shadowDrawable = 8;
        /**
          <p>This symbol is the offset where the {@link com.meldatra.babyfood.R.attr#shadowWidth}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr description
         */
        public static final int SlidingMenu_shadowWidth = 9;
        /**
          <p>This symbol is the offset where the {@link com.meldatra.babyfood.R.attr#touchModeAbove}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr description
         */
        public static final int SlidingMenu_touchModeAbove = 6;
        /**
          <p>This symbol is the offset where the {@link com.meldatra.babyfood.R.attr#touchModeBehind}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr description
         */
        public static final int SlidingMenu_touchModeBehind = 7;
        /**
          <p>This symbol is the offset where the {@link com.meldatra.babyfood.R.attr#viewAbove}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr description
         */
        public static final int SlidingMenu_viewAbove = 1;
        /**
          <p>This symbol is the offset where the {@link com.meldatra.babyfood.R.attr#viewBehind}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr description
         */
        public static final int SlidingMenu_viewBehind = 2;
        /** Attributes that can be used with a action_bar.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #action_bar_abLeftIcon com.meldatra.babyfood:abLeftIcon}</code></td><td>ActionBar左侧按钮图标</td></tr>
           <tr><td><code>{@link #action_bar_abTitle com.meldatra.babyfood:abTitle}</code></td><td>ActionBar名称</td></tr>
           </table>
           @see #action_bar_abLeftIcon
           @see #action_bar_abTitle
         */
        public static final int[] action_bar = {
            0x7f010003, 0x7f010004
        };
        /**
          <p>This symbol is the offset where the {@link com.meldatra.babyfood.R.attr#abLeftIcon}
          attribute's value can be found in the {@link #action_bar} array.
          @attr description
         */
        public static final int action_bar_abLeftIcon = 1;
        /**
          <p>This symbol is the offset where the {@link com.meldatra.babyfood.R.attr#abTitle}
          attribute's value can be found in the {@link #action_bar} array.
          @attr description
         */
        public static final int action_bar_abTitle = 0;
        /** Attributes that can be used with a menu_item.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #menu_item_miIcon com.meldatra.babyfood:miIcon}</code></td><td>菜单项目图标</td></tr>
           <tr><td><code>{@link #menu_item_miText com.meldatra.babyfood:miText}</code></td><td>菜单项目文字</td></tr>
           </table>
           @see #menu_item_miIcon
           @see #menu_item_miText
         */
        public static final int[] menu_item = {
            0x7f010005, 0x7f010006
        };
        /**
          <p>This symbol is the offset where the {@link com.meldatra.babyfood.R.attr#miIcon}
          attribute's value can be found in the {@link #menu_item} array.
          @attr description
         */
        public static final int menu_item_miIcon = 1;
        /**
          <p>This symbol is the offset where the {@link com.meldatra.babyfood.R.attr#miText}
          attribute's value can be found in the {@link #menu_item} array.
          @attr description
         */
        public static final int menu_item_miText = 0;
    };
}
