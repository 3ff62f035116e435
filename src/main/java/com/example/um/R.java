package com.example.um;

public final class R {
    private R() {}

    public static final class string{
        public static final int app_name=0x7f040000;
        public static final int language_wppsdk_strings=0x7f040001;

        private string() {}
    }
    public static final class layout{
        public static final int common_dialog_layout_sdk=0x7f030001;
        public static final int common_dialog_layout_sdk1=0x7f030002;
        public static final int common_dialog_layout_sdk_1=0x7f030003;
        public static final int common_dialog_layout_sdk_2=0x7f030004;
        public static final int common_dialog_layout_sdk_slts=0x7f030005;

        private layout() {}
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050000;
        public static final int AppTheme=0x7f050001;
        public static final int CustomDialog=0x7f050002;
        public static final int Theme_Dialog_Custom=0x7f050003;

        private style() {}
    }
    public static final class id {
        public static final int column_line_sdk=0x7f02000c;
        public static final int image_sdk=0x7f02000e;
        public static final int message_sdk=0x7f02000f;
        public static final int negtive_sdk=0x7f020010;
        public static final int positive_sdk=0x7f020011;
        public static final int scrollTextView_sdk=0x7f020012;
        public static final int title_sdk=0x7f020015;

        private id() {}
    }

    public static final class drawable {
        public static final int agree = 0x7f010000;
        public static final int app_icon = 0x7f010001;
        public static final int bg_dialog_sdk = 0x7f010002;
        public static final int ic_launcher = 0x7f010003;
        public static final int logo_title=0x7f010004;

        private drawable() {}
    }
}
