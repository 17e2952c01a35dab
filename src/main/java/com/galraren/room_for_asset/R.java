package com.galraren.room_for_asset;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int font = 2130903345;
        public static final int fontProviderAuthority = 2130903347;
        public static final int fontProviderCerts = 2130903348;
        public static final int fontProviderFetchStrategy = 2130903349;
        public static final int fontProviderFetchTimeout = 2130903350;
        public static final int fontProviderPackage = 2130903351;
        public static final int fontProviderQuery = 2130903352;
        public static final int fontStyle = 2130903353;
        public static final int fontWeight = 2130903355;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034345;
        public static final int notification_icon_bg_color = 2131034346;
        public static final int ripple_material_light = 2131034358;
        public static final int secondary_text_default_material_light = 2131034360;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099733;
        public static final int compat_button_inset_vertical_material = 2131099734;
        public static final int compat_button_padding_horizontal_material = 2131099735;
        public static final int compat_button_padding_vertical_material = 2131099736;
        public static final int compat_control_corner_material = 2131099737;
        public static final int notification_action_icon_size = 2131099996;
        public static final int notification_action_text_size = 2131099997;
        public static final int notification_big_circle_margin = 2131099998;
        public static final int notification_content_margin_start = 2131099999;
        public static final int notification_large_icon_height = 2131100000;
        public static final int notification_large_icon_width = 2131100001;
        public static final int notification_main_column_padding_top = 2131100002;
        public static final int notification_media_narrow_margin = 2131100003;
        public static final int notification_right_icon_size = 2131100004;
        public static final int notification_right_side_padding_top = 2131100005;
        public static final int notification_small_icon_background_padding = 2131100006;
        public static final int notification_small_icon_size_as_large = 2131100007;
        public static final int notification_subtext_size = 2131100008;
        public static final int notification_top_pad = 2131100009;
        public static final int notification_top_pad_large_text = 2131100010;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165584;
        public static final int notification_bg = 2131165585;
        public static final int notification_bg_low = 2131165586;
        public static final int notification_bg_low_normal = 2131165587;
        public static final int notification_bg_low_pressed = 2131165588;
        public static final int notification_bg_normal = 2131165589;
        public static final int notification_bg_normal_pressed = 2131165590;
        public static final int notification_icon_background = 2131165591;
        public static final int notification_template_icon_bg = 2131165592;
        public static final int notification_template_icon_low_bg = 2131165593;
        public static final int notification_tile_bg = 2131165594;
        public static final int notify_panel_notification_icon_bg = 2131165595;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131296322;
        public static final int action_divider = 2131296324;
        public static final int action_image = 2131296325;
        public static final int action_text = 2131296331;
        public static final int actions = 2131296332;
        public static final int async = 2131296347;
        public static final int blocking = 2131296352;
        public static final int chronometer = 2131296409;
        public static final int forever = 2131296489;
        public static final int icon = 2131296509;
        public static final int icon_group = 2131296510;
        public static final int info = 2131296536;
        public static final int italic = 2131296538;
        public static final int line1 = 2131296545;
        public static final int line3 = 2131296546;
        public static final int normal = 2131296604;
        public static final int notification_background = 2131296606;
        public static final int notification_main_column = 2131296607;
        public static final int notification_main_column_container = 2131296608;
        public static final int right_icon = 2131296647;
        public static final int right_side = 2131296648;
        public static final int text = 2131296734;
        public static final int text2 = 2131296735;
        public static final int time = 2131296751;
        public static final int title = 2131296758;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361813;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131492994;
        public static final int notification_action_tombstone = 2131492995;
        public static final int notification_template_custom_big = 2131493002;
        public static final int notification_template_icon_group = 2131493003;
        public static final int notification_template_part_chronometer = 2131493007;
        public static final int notification_template_part_time = 2131493008;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755037;
        public static final int status_bar_notification_info_overflow = 2131755203;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131820947;
        public static final int TextAppearance_Compat_Notification_Info = 2131820948;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820950;
        public static final int TextAppearance_Compat_Notification_Time = 2131820953;
        public static final int TextAppearance_Compat_Notification_Title = 2131820955;
        public static final int Widget_Compat_NotificationActionContainer = 2131821178;
        public static final int Widget_Compat_NotificationActionText = 2131821179;

        private style() {
        }
    }

    public static final class styleable {
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int[] FontFamily = {
                2130903347,
                2130903348,
                2130903349,
                2130903350,
                2130903351,
                2130903352
        };
        public static final int[] FontFamilyFont = {
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130903345,
                2130903353,
                2130903354,
                2130903355,
                2130903790
        };

        private styleable() {
        }
    }
}
