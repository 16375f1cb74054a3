package com.brateto.tarneeb;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int colorAccent = 2131034162;
        public static final int colorPrimary = 2131034163;
        public static final int colorPrimaryDark = 2131034164;
        public static final int gray_transparent = 2131034222;
        public static final int green_transparent = 2131034223;
    }

    public static final class drawable {
        private drawable() {}

        public static final int bg = 2131165273;
        public static final int boy1 = 2131165274;
        public static final int boy2 = 2131165275;
        public static final int boy3 = 2131165276;
        public static final int boy4 = 2131165277;
        public static final int boy5 = 2131165278;
        public static final int boy6 = 2131165279;
        public static final int boy7 = 2131165280;
        public static final int cardbg = 2131165289;
        public static final int circle = 2131165290;
        public static final int circlered = 2131165291;
        public static final int crown = 2131165311;
        public static final int crown1 = 2131165312;
        public static final int girl = 2131165318;
        public static final int girl2 = 2131165319;
        public static final int girl3 = 2131165320;
        public static final int girl4 = 2131165321;
        public static final int girl5 = 2131165322;
        public static final int girl6 = 2131165323;
        public static final int ic_action_search = 2131165326;
        public static final int ic_launcher = 2131165329;
        public static final int lightyellow = 2131165337;
        public static final int paper = 2131165379;
        public static final int paper1 = 2131165380;
        public static final int soundoff = 2131165381;
        public static final int soundon = 2131165382;
        public static final int star = 2131165383;
        public static final int stop = 2131165384;
        public static final int stop1 = 2131165385;
        public static final int turn = 2131165390;
        public static final int uthinkicon = 2131165391;
        public static final int you = 2131165392;
    }

    public static final class id {
        private id() {}

        public static final int ButtonDiamond = 2131230723;
        public static final int ButtonKing = 2131230724;
        public static final int ButtonLotosh = 2131230725;
        public static final int ButtonQueens = 2131230726;
        public static final int ImageViewLeftIcon = 2131230729;
        public static final int LinearLayout01 = 2131230730;
        public static final int LinearLayout02 = 2131230731;
        public static final int adLL = 2131230797;
        public static final int adLinearLayout = 2131230798;
        public static final int buttonBack = 2131230835;
        public static final int buttonComplex = 2131230836;
        public static final int buttonStart = 2131230838;
        public static final int buttonTrix = 2131230839;
        public static final int fastRB = 2131230930;
        public static final int imageButtonMute = 2131230969;
        public static final int imageView1 = 2131230970;
        public static final int imageViewBottomKing = 2131230971;
        public static final int imageViewIcon = 2131230972;
        public static final int imageViewLeftKing = 2131230973;
        public static final int imageViewLevel = 2131230974;
        public static final int imageViewRightIcon = 2131230975;
        public static final int imageViewRightKing = 2131230976;
        public static final int imageViewTop = 2131230977;
        public static final int imageViewTopIcon = 2131230978;
        public static final int imageViewTopKing = 2131230979;
        public static final int imageViewTurn = 2131230980;
        public static final int knockCB = 2131230990;
        public static final int linearLayout = 2131231000;
        public static final int linearLayoutAd = 2131231001;
        public static final int linearLayoutCardsTop = 2131231002;
        public static final int linearLayoutLeft = 2131231003;
        public static final int linearLayoutRight = 2131231004;
        public static final int linearLayoutStars = 2131231005;
        public static final int linearLayoutTop = 2131231006;
        public static final int menu_settings = 2131231034;
        public static final int muteCB = 2131231069;
        public static final int radioGroup2 = 2131231113;
        public static final int relativeLayout1 = 2131231116;
        public static final int relativeLayoutCardsLeft = 2131231117;
        public static final int relativeLayoutCardsRight = 2131231118;
        public static final int relativeLayoutCardsTop = 2131231119;
        public static final int relativeLayoutCenter = 2131231120;
        public static final int relativeLayoutMain = 2131231121;
        public static final int scrollView1 = 2131231139;
        public static final int slowRB = 2131231166;
        public static final int startButton = 2131231185;
        public static final int tableLayoutScore = 2131231197;
        public static final int tableRow1 = 2131231198;
        public static final int textView1 = 2131231223;
        public static final int textView2 = 2131231224;
        public static final int textView3 = 2131231225;
        public static final int textView4 = 2131231226;
        public static final int textViewBottomScore = 2131231227;
        public static final int textViewLeftName = 2131231228;
        public static final int textViewLeftScore = 2131231229;
        public static final int textViewLevelName = 2131231230;
        public static final int textViewName = 2131231231;
        public static final int textViewPlayer1 = 2131231232;
        public static final int textViewPlayer2 = 2131231233;
        public static final int textViewPlayer3 = 2131231234;
        public static final int textViewPlayer4 = 2131231235;
        public static final int textViewRightName = 2131231236;
        public static final int textViewRightScore = 2131231237;
        public static final int textViewTopName = 2131231238;
        public static final int textViewTopScore = 2131231239;
    }

    public static final class integer {
        private integer() {}

        public static final int google_play_services_version = 2131296265;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_game = 2131427356;
        public static final int activity_menu = 2131427357;
        public static final int activity_option = 2131427358;
        public static final int dialog_complex = 2131427377;
        public static final int dialog_kingdoms = 2131427378;
        public static final int dialog_score = 2131427379;
        public static final int dialog_score_partner = 2131427380;
        public static final int player_row = 2131427435;
    }

    public static final class menu {
        private menu() {}

        public static final int activity_menu = 2131492864;
    }

    public static final class raw {
        private raw() {}

        public static final int cannotplay = 2131623936;
        public static final int move = 2131623937;
        public static final int movecard = 2131623938;
        public static final int movedupliactedcard = 2131623939;
        public static final int pass = 2131623940;
        public static final int shuffling = 2131623941;
    }

    public static final class string {
        private string() {}

        public static final int Game = 2131689472;
        public static final int amjad = 2131689500;
        public static final int app_name = 2131689502;
        public static final int are_you_sure_you_want_to_quit_ = 2131689504;
        public static final int back = 2131689505;
        public static final int blqees = 2131689506;
        public static final int confirm = 2131689532;
        public static final int fast = 2131689541;
        public static final int faten = 2131689542;
        public static final int fawzeiah = 2131689543;
        public static final int game_option = 2131689544;
        public static final int hani = 2131689545;
        public static final int hello_world = 2131689546;
        public static final int knock = 2131689550;
        public static final int lobnah = 2131689552;
        public static final int me = 2131689588;
        public static final int medhat = 2131689589;
        public static final int menu_settings = 2131689590;
        public static final int mute = 2131689627;
        public static final int nahla = 2131689628;
        public static final int othman = 2131689638;
        public static final int sabah = 2131689651;
        public static final int sameer = 2131689652;
        public static final int slow = 2131689654;
        public static final int sound = 2131689655;
        public static final int speed = 2131689656;
        public static final int start = 2131689657;
        public static final int system_options = 2131689659;
        public static final int tayseer = 2131689660;
        public static final int title_activity_menu = 2131689661;
        public static final int total = 2131689662;
        public static final int zaamoot = 2131689663;
    }

    public static final class style {
        private style() {}

        public static final int AppTheme = 2131755016;
        public static final int AppTheme_Button = 2131755017;
    }
}
