package com.quarador.android.widget.iosdialog;

/**
 * 包: com.quarador.android.widget.iosdialog
 */
public final class R {
    private R() {
    }

    public static final class style {
        public static final int ios_dialog_style = 2131821050;
        public static final int ios_sheet_anim = 2131821051;
        public static final int ios_sheet_style = 2131821052;

        private style() {
        }
    }
    
    public static final class string {
        public static final int ios_dialog_default_ok = 2131755071;
        public static final int iossheet_cancel = 2131755072;

        private string() {
        }
    }
    
    public static final class layout {
        public static final int ios_dialog = 2131558452;
        public static final int ios_sheet_dialog = 2131558453;
        public static final int ios_sheet_item = 2131558454;

        private layout() {
        }
    }

    public static final class id {
        public static final int btn_cancel = 2131361869;
        public static final int btn_item = 2131361870;
        public static final int btns_panel = 2131361871;
        public static final int cancel_btn = 2131361876;
        public static final int confirm_btn = 2131361893;
        public static final int dialog_layout = 2131361911;
        public static final int horizontal_line = 2131361949;
        public static final int line = 2131361965;
        public static final int message = 2131361975;
        public static final int message_layout = 2131361976;
        public static final int title = 2131362108;
        public static final int vertical_line = 2131362135;

        private id() {
        }
    }
    
    public static final class drawable {

        public static final int iosdialog_bg = 2131230888;
        public static final int iosdialog_left_btn_normal = 2131230889;
        public static final int iosdialog_left_btn_press = 2131230890;
        public static final int iosdialog_left_btn_selector = 2131230891;
        public static final int iosdialog_right_btn_normal = 2131230892;
        public static final int iosdialog_right_btn_press = 2131230893;
        public static final int iosdialog_right_btn_selector = 2131230894;
        public static final int iosdialog_sigle_btn_normal = 2131230895;
        public static final int iosdialog_sigle_btn_press = 2131230896;
        public static final int iosdialog_sigle_btn_selector = 2131230897;
        public static final int iossheet_bottom_btn_normal = 2131230898;
        public static final int iossheet_bottom_btn_press = 2131230899;
        public static final int iossheet_bottom_btn_selector = 2131230900;
        public static final int iossheet_middle_btn_normal = 2131230901;
        public static final int iossheet_middle_btn_press = 2131230902;
        public static final int iossheet_middle_btn_selector = 2131230903;
        public static final int iossheet_sigle_btn_normal = 2131230904;
        public static final int iossheet_sigle_btn_press = 2131230905;
        public static final int iossheet_sigle_btn_selector = 2131230906;
        public static final int iossheet_top_btn_normal = 2131230907;
        public static final int iossheet_top_btn_press = 2131230908;
        public static final int iossheet_top_btn_selector = 2131230909;

        private drawable() {
        }
    }

    public static final class dimen {

        public static final int ios_dialog_radius = 2131165988;
        public static final int ios_sheet_dialog_radius = 2131165989;

        private dimen() {
        }
    }

    public static final class color {
        public static final int ios_bg = 2131099744;
        public static final int ios_blue = 2131099745;
        public static final int ios_btn_normal = 2131099746;
        public static final int ios_btn_press = 2131099747;
        public static final int ios_grey = 2131099748;
        public static final int ios_red = 2131099749;
        
        private color() {
        }
    }
    
    public static final class anim {
        public static final int iossheet_in = 2130771998;
        public static final int iossheet_out = 2130771999;

        private anim() {
        }
    }
}
