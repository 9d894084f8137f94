package com.ralvadex.libinteraction_qa;

import android.support.annotation.DimenRes;

/**
 * Every field is a compile-time constant (static final int with a literal), so javac copies the
 * number into each class that reads it. Code that uses these values keeps the numbers it was built
 * with. After this file changes, every user must be recompiled, or it will resolve the wrong
 * resource without any error. Being constants is also what lets these fields appear in annotation
 * arguments and switch labels.
 */
public final class R2 {
    /**
     * Holds resource ids of type dimen only. Each int names a dimension resource; it is not a
     * size. Reading one as a length gives a meaningless huge number. Pass it to
     * Resources.getDimension, getDimensionPixelSize or getDimensionPixelOffset to get the value
     * for the current configuration.
     */
    public static final class dimen {
        /**
         * Ids follow the Android 0xPPTTEEEE layout: package byte, type byte, then a 16-bit entry
         * index. Here 0x7f080261 has package 0x7f, type 0x08 and entry 0x0261, which is 609. Every
         * field in this class shares the 0x7f08 prefix, so only the low 16 bits differ. All values
         * are positive and none is 0, which Android treats as "no resource".
         */
        @DimenRes
        public static final int x557=0x7f080261;
        @DimenRes
        public static final int x558=0x7f080262;
        @DimenRes
        public static final int x559=0x7f080263;
        /**
         * Entries are numbered in string order of their names, not numeric order. So x56
         * (0x7f080264) sits between x559 and x560. Any code that builds an id from a number in a
         * name, or assumes x56 and x560 are far apart, gets the wrong resource.
         */
        @DimenRes
        public static final int x56=0x7f080264;
        @DimenRes
        public static final int x560=0x7f080265;
        @DimenRes
        public static final int x561=0x7f080266;
        @DimenRes
        public static final int x562=0x7f080267;
        @DimenRes
        public static final int x563=0x7f080268;
        @DimenRes
        public static final int x564=0x7f080269;
        @DimenRes
        public static final int x565=0x7f08026a;
        @DimenRes
        public static final int x566=0x7f08026b;
        @DimenRes
        public static final int x567=0x7f08026c;
        @DimenRes
        public static final int x568=0x7f08026d;
        @DimenRes
        public static final int x569=0x7f08026e;
        /**
         * Neighbouring numbers in names are not neighbouring ids. x56 is 0x7f080264 but x57 is
         * 0x7f08026f, a gap of 11, because x560 through x569 sort between them. Adding to or
         * subtracting from an id to reach a "next" size never works in this table.
         */
        @DimenRes
        public static final int x57=0x7f08026f;
        @DimenRes
        public static final int x570=0x7f080270;
        @DimenRes
        public static final int x571=0x7f080271;
        @DimenRes
        public static final int x572=0x7f080272;
        @DimenRes
        public static final int x573=0x7f080273;
        @DimenRes
        public static final int x574=0x7f080274;
        @DimenRes
        public static final int x575=0x7f080275;
        @DimenRes
        public static final int x576=0x7f080276;
        @DimenRes
        public static final int x577=0x7f080277;
        @DimenRes
        public static final int x578=0x7f080278;
        @DimenRes
        public static final int x579=0x7f080279;
        @DimenRes
        public static final int x58=0x7f08027a;
        @DimenRes
        public static final int x580=0x7f08027b;
        @DimenRes
        public static final int x581=0x7f08027c;
        @DimenRes
        public static final int x582=0x7f08027d;
        @DimenRes
        public static final int x583=0x7f08027e;
        @DimenRes
        public static final int x584=0x7f08027f;
        @DimenRes
        public static final int x585=0x7f080280;
        @DimenRes
        public static final int x586=0x7f080281;
        @DimenRes
        public static final int x587=0x7f080282;
        @DimenRes
        public static final int x588=0x7f080283;
        @DimenRes
        public static final int x589=0x7f080284;
        @DimenRes
        public static final int x59=0x7f080285;
        @DimenRes
        public static final int x590=0x7f080286;
        @DimenRes
        public static final int x591=0x7f080287;
        @DimenRes
        public static final int x592=0x7f080288;
        @DimenRes
        public static final int x593=0x7f080289;
        @DimenRes
        public static final int x594=0x7f08028a;
        @DimenRes
        public static final int x595=0x7f08028b;
        @DimenRes
        public static final int x596=0x7f08028c;
        @DimenRes
        public static final int x597=0x7f08028d;
        @DimenRes
        public static final int x598=0x7f08028e;
        @DimenRes
        public static final int x599=0x7f08028f;
        /**
         * x6 follows x599 because "6" sorts after "599" one character at a time. Its entry 0x0290
         * is 656, while x60 is 0x0291. A lookup keyed by the numeric part of the name must use the
         * field itself, not its position here.
         */
        @DimenRes
        public static final int x6=0x7f080290;
        @DimenRes
        public static final int x60=0x7f080291;
        @DimenRes
        public static final int x600=0x7f080292;
        @DimenRes
        public static final int x601=0x7f080293;
        @DimenRes
        public static final int x602=0x7f080294;
        @DimenRes
        public static final int x603=0x7f080295;
        @DimenRes
        public static final int x604=0x7f080296;
        @DimenRes
        public static final int x605=0x7f080297;
        @DimenRes
        public static final int x606=0x7f080298;
        @DimenRes
        public static final int x607=0x7f080299;
        @DimenRes
        public static final int x608=0x7f08029a;
        @DimenRes
        public static final int x609=0x7f08029b;
        @DimenRes
        public static final int x61=0x7f08029c;
        @DimenRes
        public static final int x610=0x7f08029d;
        @DimenRes
        public static final int x611=0x7f08029e;
        @DimenRes
        public static final int x612=0x7f08029f;
        @DimenRes
        public static final int x613=0x7f0802a0;
        @DimenRes
        public static final int x614=0x7f0802a1;
        @DimenRes
        public static final int x615=0x7f0802a2;
        @DimenRes
        public static final int x616=0x7f0802a3;
        @DimenRes
        public static final int x617=0x7f0802a4;
        @DimenRes
        public static final int x618=0x7f0802a5;
        @DimenRes
        public static final int x619=0x7f0802a6;
        @DimenRes
        public static final int x62=0x7f0802a7;
        @DimenRes
        public static final int x620=0x7f0802a8;
        @DimenRes
        public static final int x621=0x7f0802a9;
        @DimenRes
        public static final int x622=0x7f0802aa;
        @DimenRes
        public static final int x623=0x7f0802ab;
        @DimenRes
        public static final int x624=0x7f0802ac;
        @DimenRes
        public static final int x625=0x7f0802ad;
        @DimenRes
        public static final int x626=0x7f0802ae;
        @DimenRes
        public static final int x627=0x7f0802af;
        @DimenRes
        public static final int x628=0x7f0802b0;
        @DimenRes
        public static final int x629=0x7f0802b1;
        @DimenRes
        public static final int x63=0x7f0802b2;
        @DimenRes
        public static final int x630=0x7f0802b3;
        @DimenRes
        public static final int x631=0x7f0802b4;
        @DimenRes
        public static final int x632=0x7f0802b5;
        @DimenRes
        public static final int x633=0x7f0802b6;
        @DimenRes
        public static final int x634=0x7f0802b7;
        @DimenRes
        public static final int x635=0x7f0802b8;
        @DimenRes
        public static final int x636=0x7f0802b9;
        @DimenRes
        public static final int x637=0x7f0802ba;
        @DimenRes
        public static final int x638=0x7f0802bb;
        @DimenRes
        public static final int x639=0x7f0802bc;
        @DimenRes
        public static final int x64=0x7f0802bd;
        @DimenRes
        public static final int x640=0x7f0802be;
        @DimenRes
        public static final int x641=0x7f0802bf;
        @DimenRes
        public static final int x642=0x7f0802c0;
        @DimenRes
        public static final int x643=0x7f0802c1;
        @DimenRes
        public static final int x644=0x7f0802c2;
        @DimenRes
        public static final int x645=0x7f0802c3;
        @DimenRes
        public static final int x646=0x7f0802c4;
        @DimenRes
        public static final int x647=0x7f0802c5;
        @DimenRes
        public static final int x648=0x7f0802c6;
        @DimenRes
        public static final int x649=0x7f0802c7;
        @DimenRes
        public static final int x65=0x7f0802c8;
        @DimenRes
        public static final int x650=0x7f0802c9;
        @DimenRes
        public static final int x651=0x7f0802ca;
        @DimenRes
        public static final int x652=0x7f0802cb;
        @DimenRes
        public static final int x653=0x7f0802cc;
        @DimenRes
        public static final int x654=0x7f0802cd;
        @DimenRes
        public static final int x655=0x7f0802ce;
        @DimenRes
        public static final int x656=0x7f0802cf;
        @DimenRes
        public static final int x657=0x7f0802d0;
        @DimenRes
        public static final int x658=0x7f0802d1;
        @DimenRes
        public static final int x659=0x7f0802d2;
        @DimenRes
        public static final int x66=0x7f0802d3;
        @DimenRes
        public static final int x660=0x7f0802d4;
        @DimenRes
        public static final int x661=0x7f0802d5;
        @DimenRes
        public static final int x662=0x7f0802d6;
        @DimenRes
        public static final int x663=0x7f0802d7;
        @DimenRes
        public static final int x664=0x7f0802d8;
        @DimenRes
        public static final int x665=0x7f0802d9;
        @DimenRes
        public static final int x666=0x7f0802da;
        @DimenRes
        public static final int x667=0x7f0802db;
        @DimenRes
        public static final int x668=0x7f0802dc;
        @DimenRes
        public static final int x669=0x7f0802dd;
        @DimenRes
        public static final int x67=0x7f0802de;
        @DimenRes
        public static final int x670=0x7f0802df;
        @DimenRes
        public static final int x671=0x7f0802e0;
        @DimenRes
        public static final int x672=0x7f0802e1;
        @DimenRes
        public static final int x673=0x7f0802e2;
        @DimenRes
        public static final int x674=0x7f0802e3;
        @DimenRes
        public static final int x675=0x7f0802e4;
        @DimenRes
        public static final int x676=0x7f0802e5;
        @DimenRes
        public static final int x677=0x7f0802e6;
        @DimenRes
        public static final int x678=0x7f0802e7;
        @DimenRes
        public static final int x679=0x7f0802e8;
        @DimenRes
        public static final int x68=0x7f0802e9;
        @DimenRes
        public static final int x680=0x7f0802ea;
        @DimenRes
        public static final int x681=0x7f0802eb;
        @DimenRes
        public static final int x682=0x7f0802ec;
        @DimenRes
        public static final int x683=0x7f0802ed;
        @DimenRes
        public static final int x684=0x7f0802ee;
        @DimenRes
        public static final int x685=0x7f0802ef;
        @DimenRes
        public static final int x686=0x7f0802f0;
        @DimenRes
        public static final int x687=0x7f0802f1;
        @DimenRes
        public static final int x688=0x7f0802f2;
        @DimenRes
        public static final int x689=0x7f0802f3;
        @DimenRes
        public static final int x69=0x7f0802f4;
        @DimenRes
        public static final int x690=0x7f0802f5;
        @DimenRes
        public static final int x691=0x7f0802f6;
        @DimenRes
        public static final int x692=0x7f0802f7;
        @DimenRes
        public static final int x693=0x7f0802f8;
        @DimenRes
        public static final int x694=0x7f0802f9;
        @DimenRes
        public static final int x695=0x7f0802fa;
        @DimenRes
        public static final int x696=0x7f0802fb;
        @DimenRes
        public static final int x697=0x7f0802fc;
        @DimenRes
        public static final int x698=0x7f0802fd;
        @DimenRes
        public static final int x699=0x7f0802fe;
        /**
         * x7 sits between x699 and x70 under the same string order, at entry 0x02ff, which is 767.
         */
        @DimenRes
        public static final int x7=0x7f0802ff;
        @DimenRes
        public static final int x70=0x7f080300;
        @DimenRes
        public static final int x700=0x7f080301;
        @DimenRes
        public static final int x701=0x7f080302;
        @DimenRes
        public static final int x702=0x7f080303;
        @DimenRes
        public static final int x703=0x7f080304;
        @DimenRes
        public static final int x704=0x7f080305;
        @DimenRes
        public static final int x705=0x7f080306;
        @DimenRes
        public static final int x706=0x7f080307;
        @DimenRes
        public static final int x707=0x7f080308;
        @DimenRes
        public static final int x708=0x7f080309;
        @DimenRes
        public static final int x709=0x7f08030a;
        @DimenRes
        public static final int x71=0x7f08030b;
        @DimenRes
        public static final int x710=0x7f08030c;
        @DimenRes
        public static final int x711=0x7f08030d;
        @DimenRes
        public static final int x712=0x7f08030e;
        @DimenRes
        public static final int x713=0x7f08030f;
        @DimenRes
        public static final int x714=0x7f080310;
        @DimenRes
        public static final int x715=0x7f080311;
        @DimenRes
        public static final int x716=0x7f080312;
        @DimenRes
        public static final int x717=0x7f080313;
        @DimenRes
        public static final int x718=0x7f080314;
        @DimenRes
        public static final int x719=0x7f080315;
        @DimenRes
        public static final int x72=0x7f080316;
        @DimenRes
        public static final int x720=0x7f080317;
        @DimenRes
        public static final int x73=0x7f080318;
        @DimenRes
        public static final int x74=0x7f080319;
        @DimenRes
        public static final int x75=0x7f08031a;
        @DimenRes
        public static final int x76=0x7f08031b;
        @DimenRes
        public static final int x77=0x7f08031c;
        @DimenRes
        public static final int x78=0x7f08031d;
        @DimenRes
        public static final int x79=0x7f08031e;
        /**
         * Single-digit names x8 and x9 each land just before their two-digit family (x80 and x90),
         * not near x7. Their ids are 0x7f08031f and 0x7f08032a.
         */
        @DimenRes
        public static final int x8=0x7f08031f;
        @DimenRes
        public static final int x80=0x7f080320;
        @DimenRes
        public static final int x81=0x7f080321;
        @DimenRes
        public static final int x82=0x7f080322;
        @DimenRes
        public static final int x83=0x7f080323;
        @DimenRes
        public static final int x84=0x7f080324;
        @DimenRes
        public static final int x85=0x7f080325;
        @DimenRes
        public static final int x86=0x7f080326;
        @DimenRes
        public static final int x87=0x7f080327;
        @DimenRes
        public static final int x88=0x7f080328;
        @DimenRes
        public static final int x89=0x7f080329;
        @DimenRes
        public static final int x9=0x7f08032a;
        @DimenRes
        public static final int x90=0x7f08032b;
        @DimenRes
        public static final int x91=0x7f08032c;
        @DimenRes
        public static final int x92=0x7f08032d;
        @DimenRes
        public static final int x93=0x7f08032e;
        @DimenRes
        public static final int x94=0x7f08032f;
        @DimenRes
        public static final int x95=0x7f080330;
        @DimenRes
        public static final int x96=0x7f080331;
        @DimenRes
        public static final int x97=0x7f080332;
        @DimenRes
        public static final int x98=0x7f080333;
        /**
         * x99 is the last x entry at 0x7f080334. The y entries continue at the very next index,
         * 0x7f080335. The two prefixes form one run of ids with no gap, so a range test on ids
         * cannot tell x from y apart by a boundary other than this one.
         */
        @DimenRes
        public static final int x99=0x7f080334;
        /**
         * The underscore in y0_5 is part of the name as it stands. It sorts first among the y
         * entries because its second character, '0', comes before '1'. Its id is 0x7f080335, entry
         * 821.
         */
        @DimenRes
        public static final int y0_5=0x7f080335;
        @DimenRes
        public static final int y1=0x7f080336;
        @DimenRes
        public static final int y10=0x7f080337;
        /**
         * y100 comes right after y10 and before y1000, again by string order. That is why y1000
         * through y1009 (0x7f080339 to 0x7f080342) sit between y100 and y101 (0x7f080343).
         */
        @DimenRes
        public static final int y100=0x7f080338;
        @DimenRes
        public static final int y1000=0x7f080339;
        @DimenRes
        public static final int y1001=0x7f08033a;
        @DimenRes
        public static final int y1002=0x7f08033b;
        @DimenRes
        public static final int y1003=0x7f08033c;
        @DimenRes
        public static final int y1004=0x7f08033d;
        @DimenRes
        public static final int y1005=0x7f08033e;
        @DimenRes
        public static final int y1006=0x7f08033f;
        @DimenRes
        public static final int y1007=0x7f080340;
        @DimenRes
        public static final int y1008=0x7f080341;
        @DimenRes
        public static final int y1009=0x7f080342;
        /**
         * y101 is 0x7f080343, eleven entries after y100 (0x7f080338). The ten four-digit names
         * y1000 to y1009 fall between them, the same pattern as x56 and x57.
         */
        @DimenRes
        public static final int y101=0x7f080343;
        @DimenRes
        public static final int y1010=0x7f080344;
        @DimenRes
        public static final int y1011=0x7f080345;
        @DimenRes
        public static final int y1012=0x7f080346;
        @DimenRes
        public static final int y1013=0x7f080347;
        @DimenRes
        public static final int y1014=0x7f080348;
        @DimenRes
        public static final int y1015=0x7f080349;
        @DimenRes
        public static final int y1016=0x7f08034a;
        @DimenRes
        public static final int y1017=0x7f08034b;
        @DimenRes
        public static final int y1018=0x7f08034c;
        @DimenRes
        public static final int y1019=0x7f08034d;
        @DimenRes
        public static final int y102=0x7f08034e;
        @DimenRes
        public static final int y1020=0x7f08034f;
        @DimenRes
        public static final int y1021=0x7f080350;
        @DimenRes
        public static final int y1022=0x7f080351;
        @DimenRes
        public static final int y1023=0x7f080352;
        @DimenRes
        public static final int y1024=0x7f080353;
        @DimenRes
        public static final int y1025=0x7f080354;
        @DimenRes
        public static final int y1026=0x7f080355;
        @DimenRes
        public static final int y1027=0x7f080356;
        @DimenRes
        public static final int y1028=0x7f080357;
        @DimenRes
        public static final int y1029=0x7f080358;
        @DimenRes
        public static final int y103=0x7f080359;
        @DimenRes
        public static final int y1030=0x7f08035a;
        @DimenRes
        public static final int y1031=0x7f08035b;
        @DimenRes
        public static final int y1032=0x7f08035c;
        @DimenRes
        public static final int y1033=0x7f08035d;
        @DimenRes
        public static final int y1034=0x7f08035e;
        @DimenRes
        public static final int y1035=0x7f08035f;
        @DimenRes
        public static final int y1036=0x7f080360;
        @DimenRes
        public static final int y1037=0x7f080361;
        @DimenRes
        public static final int y1038=0x7f080362;
        @DimenRes
        public static final int y1039=0x7f080363;
        @DimenRes
        public static final int y104=0x7f080364;
        @DimenRes
        public static final int y1040=0x7f080365;
        @DimenRes
        public static final int y1041=0x7f080366;
        @DimenRes
        public static final int y1042=0x7f080367;
        @DimenRes
        public static final int y1043=0x7f080368;
        @DimenRes
        public static final int y1044=0x7f080369;
        @DimenRes
        public static final int y1045=0x7f08036a;
        @DimenRes
        public static final int y1046=0x7f08036b;
        @DimenRes
        public static final int y1047=0x7f08036c;
        @DimenRes
        public static final int y1048=0x7f08036d;
        @DimenRes
        public static final int y1049=0x7f08036e;
        @DimenRes
        public static final int y105=0x7f08036f;
        @DimenRes
        public static final int y1050=0x7f080370;
        @DimenRes
        public static final int y1051=0x7f080371;
        @DimenRes
        public static final int y1052=0x7f080372;
        @DimenRes
        public static final int y1053=0x7f080373;
        @DimenRes
        public static final int y1054=0x7f080374;
        @DimenRes
        public static final int y1055=0x7f080375;
        @DimenRes
        public static final int y1056=0x7f080376;
        @DimenRes
        public static final int y1057=0x7f080377;
        @DimenRes
        public static final int y1058=0x7f080378;
        @DimenRes
        public static final int y1059=0x7f080379;
        @DimenRes
        public static final int y106=0x7f08037a;
        @DimenRes
        public static final int y1060=0x7f08037b;
        @DimenRes
        public static final int y1061=0x7f08037c;
        @DimenRes
        public static final int y1062=0x7f08037d;
        @DimenRes
        public static final int y1063=0x7f08037e;
        @DimenRes
        public static final int y1064=0x7f08037f;
        @DimenRes
        public static final int y1065=0x7f080380;
        @DimenRes
        public static final int y1066=0x7f080381;
        @DimenRes
        public static final int y1067=0x7f080382;
        @DimenRes
        public static final int y1068=0x7f080383;
        @DimenRes
        public static final int y1069=0x7f080384;
        @DimenRes
        public static final int y107=0x7f080385;
        @DimenRes
        public static final int y1070=0x7f080386;
        @DimenRes
        public static final int y1071=0x7f080387;
        @DimenRes
        public static final int y1072=0x7f080388;
        @DimenRes
        public static final int y1073=0x7f080389;
        @DimenRes
        public static final int y1074=0x7f08038a;
        @DimenRes
        public static final int y1075=0x7f08038b;
        @DimenRes
        public static final int y1076=0x7f08038c;
        @DimenRes
        public static final int y1077=0x7f08038d;
        @DimenRes
        public static final int y1078=0x7f08038e;
        @DimenRes
        public static final int y1079=0x7f08038f;
        @DimenRes
        public static final int y108=0x7f080390;
        @DimenRes
        public static final int y1080=0x7f080391;
        @DimenRes
        public static final int y1081=0x7f080392;
        @DimenRes
        public static final int y1082=0x7f080393;
        @DimenRes
        public static final int y1083=0x7f080394;
        @DimenRes
        public static final int y1084=0x7f080395;
        @DimenRes
        public static final int y1085=0x7f080396;
        @DimenRes
        public static final int y1086=0x7f080397;
        @DimenRes
        public static final int y1087=0x7f080398;
        @DimenRes
        public static final int y1088=0x7f080399;
        @DimenRes
        public static final int y1089=0x7f08039a;
        @DimenRes
        public static final int y109=0x7f08039b;
        @DimenRes
        public static final int y1090=0x7f08039c;
        @DimenRes
        public static final int y1091=0x7f08039d;
        @DimenRes
        public static final int y1092=0x7f08039e;
        @DimenRes
        public static final int y1093=0x7f08039f;
        @DimenRes
        public static final int y1094=0x7f0803a0;
        @DimenRes
        public static final int y1095=0x7f0803a1;
        @DimenRes
        public static final int y1096=0x7f0803a2;
        @DimenRes
        public static final int y1097=0x7f0803a3;
        @DimenRes
        public static final int y1098=0x7f0803a4;
        @DimenRes
        public static final int y1099=0x7f0803a5;
        /**
         * y11 is 0x7f0803a6, far from y10 (0x7f080337). Every y10xx name and the y100 to y109
         * block sort between those two.
         */
        @DimenRes
        public static final int y11=0x7f0803a6;
        @DimenRes
        public static final int y110=0x7f0803a7;
        @DimenRes
        public static final int y1100=0x7f0803a8;
        @DimenRes
        public static final int y1101=0x7f0803a9;
        @DimenRes
        public static final int y1102=0x7f0803aa;
        @DimenRes
        public static final int y1103=0x7f0803ab;
        @DimenRes
        public static final int y1104=0x7f0803ac;
        @DimenRes
        public static final int y1105=0x7f0803ad;
        @DimenRes
        public static final int y1106=0x7f0803ae;
        @DimenRes
        public static final int y1107=0x7f0803af;
        @DimenRes
        public static final int y1108=0x7f0803b0;
        @DimenRes
        public static final int y1109=0x7f0803b1;
        @DimenRes
        public static final int y111=0x7f0803b2;
        @DimenRes
        public static final int y1110=0x7f0803b3;
        @DimenRes
        public static final int y1111=0x7f0803b4;
        @DimenRes
        public static final int y1112=0x7f0803b5;
        @DimenRes
        public static final int y1113=0x7f0803b6;
        @DimenRes
        public static final int y1114=0x7f0803b7;
        @DimenRes
        public static final int y1115=0x7f0803b8;
        @DimenRes
        public static final int y1116=0x7f0803b9;
        @DimenRes
        public static final int y1117=0x7f0803ba;
        @DimenRes
        public static final int y1118=0x7f0803bb;
        @DimenRes
        public static final int y1119=0x7f0803bc;
        @DimenRes
        public static final int y112=0x7f0803bd;
        @DimenRes
        public static final int y1120=0x7f0803be;
        @DimenRes
        public static final int y1121=0x7f0803bf;
        @DimenRes
        public static final int y1122=0x7f0803c0;
        @DimenRes
        public static final int y1123=0x7f0803c1;
        @DimenRes
        public static final int y1124=0x7f0803c2;
        @DimenRes
        public static final int y1125=0x7f0803c3;
        @DimenRes
        public static final int y1126=0x7f0803c4;
        @DimenRes
        public static final int y1127=0x7f0803c5;
        @DimenRes
        public static final int y1128=0x7f0803c6;
        @DimenRes
        public static final int y1129=0x7f0803c7;
        @DimenRes
        public static final int y113=0x7f0803c8;
        @DimenRes
        public static final int y1130=0x7f0803c9;
        @DimenRes
        public static final int y1131=0x7f0803ca;
        @DimenRes
        public static final int y1132=0x7f0803cb;
        @DimenRes
        public static final int y1133=0x7f0803cc;
        @DimenRes
        public static final int y1134=0x7f0803cd;
        /**
         * y1135 is the highest id here, 0x7f0803ce, entry 974. From x557 at entry 609, this class
         * covers 366 consecutive entries (974 - 609 + 1) with no holes. Each field must keep
         * exactly one distinct value, because a repeated id would make two names resolve to the
         * same dimension.
         */
        @DimenRes
        public static final int y1135=0x7f0803ce;
    }
}
