package com.talvivex.straightpoolscorerv1.straightpoolscorer;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class style {
        public static final int AppTheme=0x7f050000;
        public static final int btnStyle1=0x7f050001;
        public static final int btnStyle2=0x7f050002;
    }
    public static final class string {
        public static final int action_settings=0x7f040000;
        public static final int app_name=0x7f040001;
        public static final int hello_world=0x7f040002;
    }
    public static final class mipmap {
        public static final int ic_launcher=0x7f030000;
    }
    public static final class drawable {
        public static final int button_selector=0x7f020000;
        public static final int button_style1=0x7f020001;
        public static final int button_style2=0x7f020002;
        public static final int custom_btn_beige_orange=0x7f020003;
        public static final int gradient1=0x7f020004;
        public static final int help=0x7f020005;
        public static final int straight_pool_scorer_icon_256x256=0x7f020006;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f010000;
        public static final int activity_vertical_margin=0x7f010001;
    }
}
