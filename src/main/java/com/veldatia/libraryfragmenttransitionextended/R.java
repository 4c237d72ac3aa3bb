package com.veldatia.libraryfragmenttransitionextended;

public final class R {
    private R() {
    }

    public static final class animator {
        private animator() {
        }

        public static final int accordion_left_in = 2130837504;
        public static final int accordion_left_out = 2130837505;
        public static final int accordion_right_in = 2130837506;
        public static final int accordion_right_out = 2130837507;
        public static final int card_flip_horizontal_left_in = 2130837508;
        public static final int card_flip_horizontal_left_out = 2130837509;
        public static final int card_flip_horizontal_right_in = 2130837510;
        public static final int card_flip_horizontal_right_out = 2130837511;
        public static final int card_flip_vertical_left_in = 2130837512;
        public static final int card_flip_vertical_left_out = 2130837513;
        public static final int card_flip_vertical_right_in = 2130837514;
        public static final int card_flip_vertical_right_out = 2130837515;
        public static final int cube_left_in = 2130837516;
        public static final int cube_left_out = 2130837517;
        public static final int cube_right_in = 2130837518;
        public static final int cube_right_out = 2130837519;
        public static final int glide_fragment_horizontal_in = 2130837529;
        public static final int glide_fragment_horizontal_out = 2130837530;
        public static final int rotatedown_left_in = 2130837575;
        public static final int rotatedown_left_out = 2130837576;
        public static final int rotatedown_right_in = 2130837577;
        public static final int rotatedown_right_out = 2130837578;
        public static final int rotateup_left_in = 2130837579;
        public static final int rotateup_left_out = 2130837580;
        public static final int rotateup_right_in = 2130837581;
        public static final int rotateup_right_out = 2130837582;
        public static final int scalex_enter = 2130837585;
        public static final int scalex_exit = 2130837586;
        public static final int scalexy_enter = 2130837587;
        public static final int scalexy_exit = 2130837588;
        public static final int scaley_enter = 2130837589;
        public static final int scaley_exit = 2130837590;
        public static final int slide_fragment_horizontal_left_in = 2130837591;
        public static final int slide_fragment_horizontal_left_out = 2130837592;
        public static final int slide_fragment_horizontal_right_in = 2130837593;
        public static final int slide_fragment_horizontal_right_out = 2130837594;
        public static final int slide_fragment_in = 2130837595;
        public static final int slide_fragment_out = 2130837596;
        public static final int slide_fragment_vertical_left_in = 2130837597;
        public static final int slide_fragment_vertical_left_out = 2130837598;
        public static final int slide_fragment_vertical_right_in = 2130837599;
        public static final int slide_fragment_vertical_right_out = 2130837600;
        public static final int stack_left_in = 2130837610;
        public static final int stack_left_out = 2130837611;
        public static final int stack_right_in = 2130837612;
        public static final int stack_right_out = 2130837613;
        public static final int table_horizontal_left_int = 2130837614;
        public static final int table_horizontal_left_out = 2130837615;
        public static final int table_horizontal_right_in = 2130837616;
        public static final int table_horizontal_right_out = 2130837617;
        public static final int table_vertical_left_int = 2130837618;
        public static final int table_vertical_left_out = 2130837619;
        public static final int table_vertical_right_in = 2130837620;
        public static final int table_vertical_right_out = 2130837621;
        public static final int zoom_from_left_corner_left_in = 2130837622;
        public static final int zoom_from_left_corner_left_out = 2130837623;
        public static final int zoom_from_left_corner_right_in = 2130837624;
        public static final int zoom_from_left_corner_right_out = 2130837625;
        public static final int zoom_from_right_corner_left_in = 2130837626;
        public static final int zoom_from_right_corner_left_out = 2130837627;
        public static final int zoom_from_right_corner_right_in = 2130837628;
        public static final int zoom_from_right_corner_right_out = 2130837629;
        public static final int zoom_slide_horizontal_left_out = 2130837630;
        public static final int zoom_slide_horizontal_right_out = 2130837631;
        public static final int zoom_slide_horizontal_tablet_left_in = 2130837632;
        public static final int zoom_slide_horizontal_tablet_right_in = 2130837633;
        public static final int zoom_slide_vertical_left_out = 2130837634;
        public static final int zoom_slide_vertical_right_out = 2130837635;
        public static final int zoom_slide_vertical_tablet_left_in = 2130837636;
        public static final int zoom_slide_vertical_tablet_right_in = 2130837637;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int activity_horizontal_margin = 2131099730;
        public static final int activity_vertical_margin = 2131099731;
    }

    public static final class integer {
        private integer() {
        }

        public static final int card_flip_time_full = 2131361797;
        public static final int card_flip_time_half = 2131361798;
        public static final int half_slide_up_down_duration = 2131361804;
        public static final int slide_up_down_duration = 2131361880;
        public static final int slide_up_down_final_value = 2131361881;
    }

    public static final class string {
        private string() {
        }

        public static final int action_settings = 2131755036;
    }
}
