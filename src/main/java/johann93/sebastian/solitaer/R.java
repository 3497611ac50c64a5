package johann93.sebastian.solitaer;

public final class R {
    private R() {
    }

    public static final class color {
        public static int actionbarbackground = 2131034139;
        public static int backgroundblau = 2131034146;
        public static int colorAccent = 2131034155;
        public static int colorPrimary = 2131034156;
        public static int colorPrimaryDark = 2131034157;
        public static int disabledcolor = 2131034162;
        public static int nhsback = 2131034181;
        public static int nhsrand = 2131034182;
        public static int stbar = 2131034200;
        public static int textblack = 2131034207;
        public static int usshadow = 2131034210;

        private color() {
        }
    }

    public static final class dimen {
        public static int text_margin = 2131099770;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bg = 2131165263;
        public static int bg2 = 2131165264;
        public static int blatt = 2131165265;
        public static int blauerstoff = 2131165266;
        public static int blauerstoffrepeat = 2131165267;
        public static int bleistift = 2131165268;
        public static int board = 2131165269;
        public static int bsp1 = 2131165270;
        public static int bsp2 = 2131165271;
        public static int cont = 2131165280;
        public static int eyes = 2131165281;
        public static int goon = 2131165282;
        public static int kaffeetasse = 2131165283;
        public static int notizzettelos = 2131165296;
        public static int pause = 2131165297;
        public static int restart = 2131165298;
        public static int save = 2131165299;
        public static int spielsteinschwarz = 2131165300;
        public static int spielsteinweiss = 2131165301;
        public static int splash_screen = 2131165302;
        public static int splashscreen = 2131165303;
        public static int undo = 2131165307;
        public static int zettel1 = 2131165308;
        public static int zettel2 = 2131165309;
        public static int zettel3 = 2131165310;
        public static int zettel4 = 2131165311;
        public static int zettel5 = 2131165312;

        private drawable() {
        }
    }

    public static final class id {
        public static int AsymSolitaireButton = 2131230721;
        public static int BackButton = 2131230722;
        public static int ContinueTheGameButton = 2131230724;
        public static int DiaSolitaireButton = 2131230725;
        public static int EnglishSolitaireButton = 2131230726;
        public static int Feld_0_0 = 2131230728;
        public static int Feld_0_1 = 2131230729;
        public static int Feld_0_2 = 2131230730;
        public static int Feld_0_3 = 2131230731;
        public static int Feld_0_4 = 2131230732;
        public static int Feld_0_5 = 2131230733;
        public static int Feld_0_6 = 2131230734;
        public static int Feld_0_7 = 2131230735;
        public static int Feld_0_8 = 2131230736;
        public static int Feld_1_0 = 2131230737;
        public static int Feld_1_1 = 2131230738;
        public static int Feld_1_2 = 2131230739;
        public static int Feld_1_3 = 2131230740;
        public static int Feld_1_4 = 2131230741;
        public static int Feld_1_5 = 2131230742;
        public static int Feld_1_6 = 2131230743;
        public static int Feld_1_7 = 2131230744;
        public static int Feld_1_8 = 2131230745;
        public static int Feld_2_0 = 2131230746;
        public static int Feld_2_1 = 2131230747;
        public static int Feld_2_2 = 2131230748;
        public static int Feld_2_3 = 2131230749;
        public static int Feld_2_4 = 2131230750;
        public static int Feld_2_5 = 2131230751;
        public static int Feld_2_6 = 2131230752;
        public static int Feld_2_7 = 2131230753;
        public static int Feld_2_8 = 2131230754;
        public static int Feld_3_0 = 2131230755;
        public static int Feld_3_1 = 2131230756;
        public static int Feld_3_2 = 2131230757;
        public static int Feld_3_3 = 2131230758;
        public static int Feld_3_4 = 2131230759;
        public static int Feld_3_5 = 2131230760;
        public static int Feld_3_6 = 2131230761;
        public static int Feld_3_7 = 2131230762;
        public static int Feld_3_8 = 2131230763;
        public static int Feld_4_0 = 2131230764;
        public static int Feld_4_1 = 2131230765;
        public static int Feld_4_2 = 2131230766;
        public static int Feld_4_3 = 2131230767;
        public static int Feld_4_4 = 2131230768;
        public static int Feld_4_5 = 2131230769;
        public static int Feld_4_6 = 2131230770;
        public static int Feld_4_7 = 2131230771;
        public static int Feld_4_8 = 2131230772;
        public static int Feld_5_0 = 2131230773;
        public static int Feld_5_1 = 2131230774;
        public static int Feld_5_2 = 2131230775;
        public static int Feld_5_3 = 2131230776;
        public static int Feld_5_4 = 2131230777;
        public static int Feld_5_5 = 2131230778;
        public static int Feld_5_6 = 2131230779;
        public static int Feld_5_7 = 2131230780;
        public static int Feld_5_8 = 2131230781;
        public static int Feld_6_0 = 2131230782;
        public static int Feld_6_1 = 2131230783;
        public static int Feld_6_2 = 2131230784;
        public static int Feld_6_3 = 2131230785;
        public static int Feld_6_4 = 2131230786;
        public static int Feld_6_5 = 2131230787;
        public static int Feld_6_6 = 2131230788;
        public static int Feld_6_7 = 2131230789;
        public static int Feld_6_8 = 2131230790;
        public static int Feld_7_0 = 2131230791;
        public static int Feld_7_1 = 2131230792;
        public static int Feld_7_2 = 2131230793;
        public static int Feld_7_3 = 2131230794;
        public static int Feld_7_4 = 2131230795;
        public static int Feld_7_5 = 2131230796;
        public static int Feld_7_6 = 2131230797;
        public static int Feld_7_7 = 2131230798;
        public static int Feld_7_8 = 2131230799;
        public static int Feld_8_0 = 2131230800;
        public static int Feld_8_1 = 2131230801;
        public static int Feld_8_2 = 2131230802;
        public static int Feld_8_3 = 2131230803;
        public static int Feld_8_4 = 2131230804;
        public static int Feld_8_5 = 2131230805;
        public static int Feld_8_6 = 2131230806;
        public static int Feld_8_7 = 2131230807;
        public static int Feld_8_8 = 2131230808;
        public static int FrenchSolitaireButton = 2131230809;
        public static int GermanSolitaireButton = 2131230810;
        public static int HighscoreButton = 2131230811;
        public static int HowToPlayButton = 2131230812;
        public static int PlayAGameButton = 2131230815;
        public static int anzeigepegs = 2131230888;
        public static int anzeigescore = 2131230889;
        public static int anzeigezeit = 2131230890;
        public static int button10 = 2131230908;
        public static int button11 = 2131230909;
        public static int button6 = 2131230910;
        public static int button7 = 2131230911;
        public static int button8 = 2131230912;
        public static int by1 = 2131230914;
        public static int by2 = 2131230915;
        public static int by3 = 2131230916;
        public static int by4 = 2131230917;
        public static int cl = 2131230931;
        public static int constr = 2131230937;
        public static int continueafterthegame = 2131230941;
        public static int continueandshowagainbutton = 2131230942;
        public static int eyn = 2131230978;
        public static int fglinlay = 2131230979;
        public static int fragmentbot = 2131230986;
        public static int fragmentbrett = 2131230987;
        public static int fragmenttop = 2131230988;
        public static int guideline = 2131230996;
        public static int guideline1 = 2131230997;
        public static int guideline10 = 2131230998;
        public static int guideline11 = 2131230999;
        public static int guideline12 = 2131231000;
        public static int guideline13 = 2131231001;
        public static int guideline14 = 2131231002;
        public static int guideline15 = 2131231003;
        public static int guideline16 = 2131231004;
        public static int guideline17 = 2131231005;
        public static int guideline18 = 2131231006;
        public static int guideline19 = 2131231007;
        public static int guideline2 = 2131231008;
        public static int guideline20 = 2131231009;
        public static int guideline21 = 2131231010;
        public static int guideline22 = 2131231011;
        public static int guideline23 = 2131231012;
        public static int guideline24 = 2131231013;
        public static int guideline25 = 2131231014;
        public static int guideline26 = 2131231015;
        public static int guideline27 = 2131231016;
        public static int guideline28 = 2131231017;
        public static int guideline29 = 2131231018;
        public static int guideline3 = 2131231019;
        public static int guideline30 = 2131231020;
        public static int guideline31 = 2131231021;
        public static int guideline32 = 2131231022;
        public static int guideline33 = 2131231023;
        public static int guideline4 = 2131231024;
        public static int guideline41 = 2131231025;
        public static int guideline42 = 2131231026;
        public static int guideline43 = 2131231027;
        public static int guideline5 = 2131231028;
        public static int guideline51 = 2131231029;
        public static int guideline52 = 2131231030;
        public static int guideline53 = 2131231031;
        public static int guideline6 = 2131231032;
        public static int guideline7 = 2131231033;
        public static int guideline8 = 2131231034;
        public static int guideline9 = 2131231035;
        public static int guideline92 = 2131231036;
        public static int guideline93 = 2131231037;
        public static int guideline94 = 2131231038;
        public static int guideline95 = 2131231039;
        public static int guideline96 = 2131231040;
        public static int guideline97 = 2131231041;
        public static int guideline98 = 2131231042;
        public static int guideline99 = 2131231043;
        public static int highscoreasym = 2131231044;
        public static int highscoreasym10 = 2131231045;
        public static int highscoreasym11 = 2131231046;
        public static int highscoreasym12 = 2131231047;
        public static int highscoreasym13 = 2131231048;
        public static int highscoreasym20 = 2131231049;
        public static int highscoreasym21 = 2131231050;
        public static int highscoreasym22 = 2131231051;
        public static int highscoreasym23 = 2131231052;
        public static int highscoreasym30 = 2131231053;
        public static int highscoreasym31 = 2131231054;
        public static int highscoreasym32 = 2131231055;
        public static int highscoreasym33 = 2131231056;
        public static int highscoredia = 2131231057;
        public static int highscoredia10 = 2131231058;
        public static int highscoredia11 = 2131231059;
        public static int highscoredia12 = 2131231060;
        public static int highscoredia13 = 2131231061;
        public static int highscoredia20 = 2131231062;
        public static int highscoredia21 = 2131231063;
        public static int highscoredia22 = 2131231064;
        public static int highscoredia23 = 2131231065;
        public static int highscoredia30 = 2131231066;
        public static int highscoredia31 = 2131231067;
        public static int highscoredia32 = 2131231068;
        public static int highscoredia33 = 2131231069;
        public static int highscoreenglish = 2131231070;
        public static int highscoreenglish10 = 2131231071;
        public static int highscoreenglish11 = 2131231072;
        public static int highscoreenglish12 = 2131231073;
        public static int highscoreenglish13 = 2131231074;
        public static int highscoreenglish20 = 2131231075;
        public static int highscoreenglish21 = 2131231076;
        public static int highscoreenglish22 = 2131231077;
        public static int highscoreenglish23 = 2131231078;
        public static int highscoreenglish30 = 2131231079;
        public static int highscoreenglish31 = 2131231080;
        public static int highscoreenglish32 = 2131231081;
        public static int highscoreenglish33 = 2131231082;
        public static int highscorefrench = 2131231083;
        public static int highscorefrench10 = 2131231084;
        public static int highscorefrench11 = 2131231085;
        public static int highscorefrench12 = 2131231086;
        public static int highscorefrench13 = 2131231087;
        public static int highscorefrench20 = 2131231088;
        public static int highscorefrench21 = 2131231089;
        public static int highscorefrench22 = 2131231090;
        public static int highscorefrench23 = 2131231091;
        public static int highscorefrench30 = 2131231092;
        public static int highscorefrench31 = 2131231093;
        public static int highscorefrench32 = 2131231094;
        public static int highscorefrench33 = 2131231095;
        public static int highscoregerman = 2131231096;
        public static int highscoregerman10 = 2131231097;
        public static int highscoregerman11 = 2131231098;
        public static int highscoregerman12 = 2131231099;
        public static int highscoregerman13 = 2131231100;
        public static int highscoregerman20 = 2131231101;
        public static int highscoregerman21 = 2131231102;
        public static int highscoregerman22 = 2131231103;
        public static int highscoregerman23 = 2131231104;
        public static int highscoregerman30 = 2131231105;
        public static int highscoregerman31 = 2131231106;
        public static int highscoregerman32 = 2131231107;
        public static int highscoregerman33 = 2131231108;
        public static int hssavename = 2131231113;
        public static int hsscore = 2131231114;
        public static int hsscore2 = 2131231115;
        public static int hstime = 2131231116;
        public static int hstime2 = 2131231117;
        public static int htp1 = 2131231118;
        public static int htp2 = 2131231119;
        public static int htp3 = 2131231120;
        public static int htpus = 2131231121;
        public static int imageButton = 2131231128;
        public static int imageButton2 = 2131231129;
        public static int imageView = 2131231130;
        public static int imageView10 = 2131231131;
        public static int imageView11 = 2131231132;
        public static int imageView12 = 2131231133;
        public static int imageView13 = 2131231134;
        public static int imageView2 = 2131231135;
        public static int imageView5 = 2131231136;
        public static int imageView7 = 2131231137;
        public static int imageView8 = 2131231138;
        public static int imageView9 = 2131231139;
        public static int linearLayout2 = 2131231155;
        public static int mainlayoutnhsf = 2131231158;
        public static int mainlinlayout = 2131231159;
        public static int newhs = 2131231170;
        public static int platz = 2131231189;
        public static int restartafterthegame = 2131231198;
        public static int restartbutton2 = 2131231199;
        public static int savebuttonxyz = 2131231204;
        public static int showgameagain = 2131231227;
        public static int solitaireboardactivityconstrainedlayout = 2131231230;
        public static int textView = 2131231272;
        public static int textView10 = 2131231273;
        public static int textView4 = 2131231274;
        public static int textView5 = 2131231275;
        public static int textView6 = 2131231276;
        public static int textView7 = 2131231277;
        public static int textView8 = 2131231278;
        public static int ueberschrift = 2131231289;
        public static int um1 = 2131231290;
        public static int um2 = 2131231291;
        public static int um3 = 2131231292;
        public static int um4 = 2131231293;
        public static int um5 = 2131231294;
        public static int zu = 2131231314;
        public static int zu2 = 2131231315;
        public static int zu21 = 2131231316;
        public static int zu3 = 2131231317;
        public static int zu4 = 2131231318;
        public static int zu5 = 2131231319;
        public static int zu6 = 2131231320;
        public static int zurueck = 2131231321;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_highscore = 2131427356;
        public static int activity_how_to_play = 2131427357;
        public static int activity_main = 2131427358;
        public static int activity_solitair_board = 2131427359;
        public static int activity_splash = 2131427360;
        public static int fragment_board = 2131427362;
        public static int fragment_delete_highscore = 2131427363;
        public static int fragment_finished_game = 2131427364;
        public static int fragment_game_bot = 2131427365;
        public static int fragment_game_bot_finished = 2131427366;
        public static int fragment_game_top = 2131427367;
        public static int fragment_new_highscore = 2131427368;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int solitaire_icon = 2131492864;
        public static int solitaire_icon_rund = 2131492865;

        private mipmap() {
        }
    }

    public static final class string {
        public static int Continue = 2131558400;
        public static int Highscore = 2131558401;
        public static int PlaySolitär = 2131558402;
        public static int Rules = 2131558403;
        public static int app_name = 2131558432;
        public static int asymsolitair = 2131558433;
        public static int back = 2131558434;
        public static int by = 2131558435;
        public static int deletehs = 2131558436;
        public static int diasolitair = 2131558437;
        public static int englishsolitair = 2131558438;
        public static int enteredname = 2131558439;
        public static int entername = 2131558440;
        public static int finishedtext = 2131558441;
        public static int finishthegame = 2131558442;
        public static int frenchsolitair = 2131558443;
        public static int gSteine = 2131558444;
        public static int germansolitair = 2131558445;
        public static int howtoplay = 2131558446;
        public static int hsasym = 2131558447;
        public static int hsasym10 = 2131558448;
        public static int hsasym20 = 2131558449;
        public static int hsasym30 = 2131558450;
        public static int hsdia = 2131558451;
        public static int hsdia10 = 2131558452;
        public static int hsdia20 = 2131558453;
        public static int hsdia30 = 2131558454;
        public static int hsenglish = 2131558455;
        public static int hsenglish10 = 2131558456;
        public static int hsenglish20 = 2131558457;
        public static int hsenglish30 = 2131558458;
        public static int hsfrench = 2131558459;
        public static int hsfrench10 = 2131558460;
        public static int hsfrench20 = 2131558461;
        public static int hsfrench30 = 2131558462;
        public static int hsgerman = 2131558463;
        public static int hsgerman10 = 2131558464;
        public static int hsgerman20 = 2131558465;
        public static int hsgerman30 = 2131558466;
        public static int htp1 = 2131558467;
        public static int htp2 = 2131558468;
        public static int htp3 = 2131558469;
        public static int name = 2131558470;
        public static int newgame = 2131558471;
        public static int no = 2131558472;
        public static int okbutton = 2131558473;
        public static int paused = 2131558474;
        public static int perfect = 2131558475;
        public static int place = 2131558476;
        public static int place1 = 2131558477;
        public static int place2 = 2131558478;
        public static int place3 = 2131558479;
        public static int rSteine = 2131558480;
        public static int savehsbutton = 2131558481;
        public static int score = 2131558482;
        public static int score2 = 2131558483;
        public static int scoreanzeige = 2131558484;
        public static int textnewhs = 2131558487;
        public static int time = 2131558488;
        public static int time2 = 2131558489;
        public static int timeanzeige = 2131558490;
        public static int timer = 2131558491;
        public static int unknown = 2131558492;
        public static int yes = 2131558493;
        public static int übriganzeige = 2131558494;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131623941;
        public static int splashScreenTheme = 2131624293;

        private style() {
        }
    }
}
