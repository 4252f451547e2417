package com.midarix.rdcalculator;

public final class R {
    private R() {
    }

    public static final class color {
        public static int accent_color = 2131034137;
        public static int background_dark = 2131034142;
        public static int background_light = 2131034145;
        public static int black = 2131034148;
        public static int equal_color = 2131034205;
        public static int surface_dark = 2131035053;
        public static int surface_light = 2131035054;
        public static int text_primary_dark = 2131035061;
        public static int text_primary_light = 2131035062;
        public static int text_secondary_dark = 2131035063;
        public static int text_secondary_light = 2131035064;
        public static int white = 2131035067;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg_equal = 2131165306;
        public static int btn_0 = 2131165307;
        public static int btn_1 = 2131165308;
        public static int btn_2 = 2131165309;
        public static int btn_3 = 2131165310;
        public static int btn_4 = 2131165311;
        public static int btn_5 = 2131165312;
        public static int btn_6 = 2131165313;
        public static int btn_7 = 2131165314;
        public static int btn_8 = 2131165315;
        public static int btn_9 = 2131165316;
        public static int btn_ac = 2131165317;
        public static int btn_backspace = 2131165318;
        public static int btn_divide = 2131165323;
        public static int btn_dot = 2131165324;
        public static int btn_eighteenpercent = 2131165325;
        public static int btn_end_bracket = 2131165326;
        public static int btn_equal = 2131165327;
        public static int btn_equal_continue = 2131165328;
        public static int btn_minus = 2131165329;
        public static int btn_multiplication = 2131165330;
        public static int btn_percentage = 2131165331;
        public static int btn_plus = 2131165332;
        public static int btn_share = 2131165337;
        public static int btn_start_bracket = 2131165338;
        public static int ic_launcher_background = 2131165358;
        public static int ic_launcher_foreground = 2131165359;
        public static int ic_more_vert = 2131165363;
        public static int logo = 2131165371;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_settings = 2131230788;
        public static int btn_0 = 2131230826;
        public static int btn_1 = 2131230827;
        public static int btn_2 = 2131230828;
        public static int btn_3 = 2131230829;
        public static int btn_4 = 2131230830;
        public static int btn_5 = 2131230831;
        public static int btn_6 = 2131230832;
        public static int btn_7 = 2131230833;
        public static int btn_8 = 2131230834;
        public static int btn_9 = 2131230835;
        public static int btn_ac = 2131230836;
        public static int btn_back = 2131230837;
        public static int btn_back_to_calculator = 2131230838;
        public static int btn_backspace = 2131230839;
        public static int btn_clear_history = 2131230840;
        public static int btn_clear_history_full = 2131230841;
        public static int btn_divide = 2131230842;
        public static int btn_dot = 2131230843;
        public static int btn_eighteen_percent = 2131230844;
        public static int btn_end_bracket = 2131230845;
        public static int btn_equal = 2131230846;
        public static int btn_equal_continue = 2131230847;
        public static int btn_menu = 2131230848;
        public static int btn_minus = 2131230849;
        public static int btn_multiplication = 2131230850;
        public static int btn_percent = 2131230851;
        public static int btn_plus = 2131230852;
        public static int btn_rate_us = 2131230853;
        public static int btn_share = 2131230854;
        public static int btn_start_bracket = 2131230855;
        public static int check_vibration = 2131230869;
        public static int footerText = 2131230956;
        public static int full_history_header = 2131230960;
        public static int full_history_recycler = 2131230961;
        public static int full_history_view = 2131230962;
        public static int history_expression = 2131230976;
        public static int history_header = 2131230977;
        public static int history_recycler = 2131230978;
        public static int history_result = 2131230979;
        public static int imageView = 2131230991;
        public static int inputtext = 2131230996;
        public static int layout_intensity = 2131231005;
        public static int layout_vibration_toggle = 2131231006;
        public static int ll1 = 2131231015;
        public static int main = 2131231017;
        public static int outputtext = 2131231118;
        public static int progressBar = 2131231136;
        public static int radio_group_intensity = 2131231140;
        public static int radio_group_theme = 2131231141;
        public static int radio_high = 2131231142;
        public static int radio_low = 2131231143;
        public static int radio_medium = 2131231144;
        public static int radio_theme_dark = 2131231145;
        public static int radio_theme_light = 2131231146;
        public static int radio_theme_system = 2131231147;
        public static int scroll_settings = 2131231168;
        public static int settings_header = 2131231183;
        public static int settings_header_parent = 2131231184;
        public static int settings_main_layout = 2131231185;
        public static int status_bar_view = 2131231221;
        public static int textView = 2131231250;
        public static int tv_empty_history = 2131231280;
        public static int tv_empty_history_full = 2131231281;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;
        public static int activity_settings = 2131427357;
        public static int activity_splash_screen = 2131427358;
        public static int item_history = 2131427377;

        private layout() {
        }
    }

    public static final class menu {
        public static int main_menu = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class string {
        public static int about = 2131755035;
        public static int app_name = 2131755037;
        public static int back_to_calculator = 2131755039;
        public static int build_date = 2131755045;
        public static int calculation_history = 2131755046;
        public static int clear_history = 2131755057;
        public static int developer = 2131755059;
        public static int menu = 2131755107;
        public static int no_history = 2131755176;
        public static int rate_us = 2131755182;
        public static int settings = 2131755187;
        public static int theme_dark = 2131755191;
        public static int theme_light = 2131755192;
        public static int theme_settings = 2131755193;
        public static int theme_system = 2131755194;
        public static int version = 2131755195;
        public static int vibration_high = 2131755196;
        public static int vibration_intensity = 2131755197;
        public static int vibration_low = 2131755198;
        public static int vibration_medium = 2131755199;
        public static int vibration_on_click = 2131755200;
        public static int vibration_on_click_summary = 2131755201;
        public static int vibration_settings = 2131755202;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_RDCALCULATOR = 2131820663;
        public static int Theme_RDCALCULATOR = 2131821248;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;
        public static int file_paths = 2131951618;

        private xml() {
        }
    }
}
