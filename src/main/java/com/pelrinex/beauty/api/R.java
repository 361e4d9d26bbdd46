package com.pelrinex.beauty.api;

public final class R {
    private R() {}

    public static final class attr {
        public static final int font=2130969478;
        public static final int fontProviderAuthority=2130969480;
        public static final int fontProviderCerts=2130969481;
        public static final int fontProviderFetchStrategy=2130969482;
        public static final int fontProviderFetchTimeout=2130969483;
        public static final int fontProviderPackage=2130969484;
        public static final int fontProviderQuery=2130969485;
        public static final int fontStyle=2130969487;
        public static final int fontWeight=2130969489;


        private attr() {}
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs=2131034112;


        private bool() {}
    }

    public static final class color {
        public static final int notification_action_color_filter=2131101745;
        public static final int notification_icon_bg_color=2131101746;
        public static final int ripple_material_light=2131102239;
        public static final int secondary_text_default_material_light=2131102242;

        private color() {}
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material=2131165296;
        public static final int compat_button_inset_vertical_material=2131165297;
        public static final int compat_button_padding_horizontal_material=2131165298;
        public static final int compat_button_padding_vertical_material=2131165299;
        public static final int compat_control_corner_material=2131165300;
        public static final int notification_action_icon_size=2131166578;
        public static final int notification_action_text_size=2131166579;
        public static final int notification_big_circle_margin=2131166580;
        public static final int notification_content_margin_start=2131166581;
        public static final int notification_large_icon_height=2131166582;
        public static final int notification_large_icon_width=2131166583;
        public static final int notification_main_column_padding_top=2131166584;
        public static final int notification_media_narrow_margin=2131166585;
        public static final int notification_right_icon_size=2131166586;
        public static final int notification_right_side_padding_top=2131166587;
        public static final int notification_small_icon_background_padding=2131166588;
        public static final int notification_small_icon_size_as_large=2131166589;
        public static final int notification_subtext_size=2131166590;
        public static final int notification_top_pad=2131166591;
        public static final int notification_top_pad_large_text=2131166592;

        private dimen() {}
    }

    public static final class drawable {
        public static final int notification_action_background=2131235435;
        public static final int notification_bg=2131235436;
        public static final int notification_bg_low=2131235437;
        public static final int notification_bg_low_normal=2131235438;
        public static final int notification_bg_low_pressed=2131235439;
        public static final int notification_bg_normal=2131235440;
        public static final int notification_bg_normal_pressed=2131235441;
        public static final int notification_icon_background=2131235442;
        public static final int notification_template_icon_bg=2131235444;
        public static final int notification_template_icon_low_bg=2131235445;
        public static final int notification_tile_bg=2131235446;
        public static final int notify_panel_notification_icon_bg=2131235447;

        private drawable() {}
    }

    public static final class id {
        public static final int action_container=2131361925;
        public static final int action_divider=2131361927;
        public static final int action_image=2131361932;
        public static final int action_text=2131361947;
        public static final int actions=2131361949;
        public static final int async=2131362100;
        public static final int blocking=2131362255;
        public static final int chronometer=2131362980;
        public static final int forever=2131364704;
        public static final int icon=2131365234;
        public static final int icon_group=2131365236;
        public static final int info=2131365487;
        public static final int italic=2131365539;
        public static final int line1=2131367402;
        public static final int line3=2131367404;
        public static final int normal=2131369387;
        public static final int notification_background=2131369389;
        public static final int notification_main_column=2131369390;
        public static final int notification_main_column_container=2131369391;
        public static final int right_icon=2131371853;
        public static final int right_side=2131371859;
        public static final int tag_transition_group=2131373390;
        public static final int text=2131373496;
        public static final int text2=2131373497;
        public static final int time=2131373599;
        public static final int title=2131373628;

        private id() {}
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum=2131427405;


        private integer() {}
    }

    public static final class layout {
        public static final int notification_action=2131561676;
        public static final int notification_action_tombstone=2131561677;
        public static final int notification_template_custom_big=2131561684;
        public static final int notification_template_icon_group=2131561685;
        public static final int notification_template_part_chronometer=2131561689;
        public static final int notification_template_part_time=2131561690;


        private layout() {}
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow=2131960341;


        private string() {}
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification=2132017817;
        public static final int TextAppearance_Compat_Notification_Info=2132017818;
        public static final int TextAppearance_Compat_Notification_Line2=2132017820;
        public static final int TextAppearance_Compat_Notification_Time=2132017823;
        public static final int TextAppearance_Compat_Notification_Title=2132017825;
        public static final int Widget_Compat_NotificationActionContainer=2132018201;
        public static final int Widget_Compat_NotificationActionText=2132018202;

        private style() {}
    }

    public static final class styleable {
        public static final int[] FontFamily={2130969480, 2130969481, 2130969482, 2130969483, 2130969484, 2130969485, 2130969486};
        public static final int[] FontFamilyFont={16844082, 16844083, 16844095, 16844143, 16844144, 2130969478, 2130969487, 2130969488, 2130969489, 2130971367};
        public static final int FontFamilyFont_android_font=0;
        public static final int FontFamilyFont_android_fontStyle=2;
        public static final int FontFamilyFont_android_fontVariationSettings=4;
        public static final int FontFamilyFont_android_fontWeight=1;
        public static final int FontFamilyFont_android_ttcIndex=3;
        public static final int FontFamilyFont_font=5;
        public static final int FontFamilyFont_fontStyle=6;
        public static final int FontFamilyFont_fontVariationSettings=7;
        public static final int FontFamilyFont_fontWeight=8;
        public static final int FontFamilyFont_ttcIndex=9;
        public static final int FontFamily_fontProviderAuthority=0;
        public static final int FontFamily_fontProviderCerts=1;
        public static final int FontFamily_fontProviderFetchStrategy=2;
        public static final int FontFamily_fontProviderFetchTimeout=3;
        public static final int FontFamily_fontProviderPackage=4;
        public static final int FontFamily_fontProviderQuery=5;
        public static final int FontFamily_fontProviderSystemFontFamily=6;

        private styleable() {}
    }
}
