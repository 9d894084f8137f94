package com.ralvadex.interaction_evaluation;
import android.support.annotation.DimenRes;

/**
 * Every field is a static final int with a constant initializer, so each is a compile-time
 * constant. It can be used in annotation arguments and switch case labels, and javac copies the
 * literal value into every class that reads it. If a value here changes, callers that are not
 * recompiled against this class keep the old number.
 */
public final class R2 {
    /**
     * This class holds dimension resource IDs only, 385 of them. Each value is exactly one more
     * than the field before it, from 0x7f08040f for y1194 to 0x7f08058f for y387 (0x58f minus
     * 0x40f is 0x180, which is 384 steps, so 385 fields). All values are below 0x80000000, so they
     * stay positive as ints and compare and sort without sign surprises.
     */
    public static final class dimen {
        @DimenRes
        public static final int y1194=0x7f08040f;
        @DimenRes
        public static final int y1195=0x7f080410;
        @DimenRes
        public static final int y1196=0x7f080411;
        @DimenRes
        public static final int y1197=0x7f080412;
        @DimenRes
        public static final int y1198=0x7f080413;
        @DimenRes
        public static final int y1199=0x7f080414;
        /**
         * Fields run in string order of their names, not numeric order, so y12 (0x7f080415) sits
         * right after y1199 (0x7f080414), and y120 follows it. The digits in a name do not tell
         * you where its ID falls, so neighbouring IDs can belong to names that are far apart
         * numerically.
         */
        @DimenRes
        public static final int y12=0x7f080415;
        @DimenRes
        public static final int y120=0x7f080416;
        @DimenRes
        public static final int y1200=0x7f080417;
        @DimenRes
        public static final int y1201=0x7f080418;
        @DimenRes
        public static final int y1202=0x7f080419;
        @DimenRes
        public static final int y1203=0x7f08041a;
        @DimenRes
        public static final int y1204=0x7f08041b;
        @DimenRes
        public static final int y1205=0x7f08041c;
        @DimenRes
        public static final int y1206=0x7f08041d;
        @DimenRes
        public static final int y1207=0x7f08041e;
        @DimenRes
        public static final int y1208=0x7f08041f;
        @DimenRes
        public static final int y1209=0x7f080420;
        @DimenRes
        public static final int y121=0x7f080421;
        @DimenRes
        public static final int y1210=0x7f080422;
        @DimenRes
        public static final int y1211=0x7f080423;
        @DimenRes
        public static final int y1212=0x7f080424;
        @DimenRes
        public static final int y1213=0x7f080425;
        @DimenRes
        public static final int y1214=0x7f080426;
        @DimenRes
        public static final int y1215=0x7f080427;
        @DimenRes
        public static final int y1216=0x7f080428;
        @DimenRes
        public static final int y1217=0x7f080429;
        @DimenRes
        public static final int y1218=0x7f08042a;
        @DimenRes
        public static final int y1219=0x7f08042b;
        @DimenRes
        public static final int y122=0x7f08042c;
        @DimenRes
        public static final int y1220=0x7f08042d;
        @DimenRes
        public static final int y1221=0x7f08042e;
        @DimenRes
        public static final int y1222=0x7f08042f;
        @DimenRes
        public static final int y1223=0x7f080430;
        @DimenRes
        public static final int y1224=0x7f080431;
        @DimenRes
        public static final int y1225=0x7f080432;
        @DimenRes
        public static final int y1226=0x7f080433;
        @DimenRes
        public static final int y1227=0x7f080434;
        @DimenRes
        public static final int y1228=0x7f080435;
        @DimenRes
        public static final int y1229=0x7f080436;
        @DimenRes
        public static final int y123=0x7f080437;
        @DimenRes
        public static final int y1230=0x7f080438;
        @DimenRes
        public static final int y1231=0x7f080439;
        @DimenRes
        public static final int y1232=0x7f08043a;
        @DimenRes
        public static final int y1233=0x7f08043b;
        @DimenRes
        public static final int y1234=0x7f08043c;
        @DimenRes
        public static final int y1235=0x7f08043d;
        @DimenRes
        public static final int y1236=0x7f08043e;
        @DimenRes
        public static final int y1237=0x7f08043f;
        @DimenRes
        public static final int y1238=0x7f080440;
        @DimenRes
        public static final int y1239=0x7f080441;
        @DimenRes
        public static final int y124=0x7f080442;
        @DimenRes
        public static final int y1240=0x7f080443;
        @DimenRes
        public static final int y1241=0x7f080444;
        @DimenRes
        public static final int y1242=0x7f080445;
        @DimenRes
        public static final int y1243=0x7f080446;
        @DimenRes
        public static final int y1244=0x7f080447;
        @DimenRes
        public static final int y1245=0x7f080448;
        @DimenRes
        public static final int y1246=0x7f080449;
        @DimenRes
        public static final int y1247=0x7f08044a;
        @DimenRes
        public static final int y1248=0x7f08044b;
        @DimenRes
        public static final int y1249=0x7f08044c;
        @DimenRes
        public static final int y125=0x7f08044d;
        @DimenRes
        public static final int y1250=0x7f08044e;
        @DimenRes
        public static final int y1251=0x7f08044f;
        @DimenRes
        public static final int y1252=0x7f080450;
        @DimenRes
        public static final int y1253=0x7f080451;
        @DimenRes
        public static final int y1254=0x7f080452;
        @DimenRes
        public static final int y1255=0x7f080453;
        @DimenRes
        public static final int y1256=0x7f080454;
        @DimenRes
        public static final int y1257=0x7f080455;
        @DimenRes
        public static final int y1258=0x7f080456;
        @DimenRes
        public static final int y1259=0x7f080457;
        @DimenRes
        public static final int y126=0x7f080458;
        @DimenRes
        public static final int y1260=0x7f080459;
        @DimenRes
        public static final int y1261=0x7f08045a;
        @DimenRes
        public static final int y1262=0x7f08045b;
        @DimenRes
        public static final int y1263=0x7f08045c;
        @DimenRes
        public static final int y1264=0x7f08045d;
        @DimenRes
        public static final int y1265=0x7f08045e;
        @DimenRes
        public static final int y1266=0x7f08045f;
        @DimenRes
        public static final int y1267=0x7f080460;
        @DimenRes
        public static final int y1268=0x7f080461;
        @DimenRes
        public static final int y1269=0x7f080462;
        @DimenRes
        public static final int y127=0x7f080463;
        @DimenRes
        public static final int y1270=0x7f080464;
        @DimenRes
        public static final int y1271=0x7f080465;
        @DimenRes
        public static final int y1272=0x7f080466;
        @DimenRes
        public static final int y1273=0x7f080467;
        @DimenRes
        public static final int y1274=0x7f080468;
        @DimenRes
        public static final int y1275=0x7f080469;
        @DimenRes
        public static final int y1276=0x7f08046a;
        @DimenRes
        public static final int y1277=0x7f08046b;
        @DimenRes
        public static final int y1278=0x7f08046c;
        @DimenRes
        public static final int y1279=0x7f08046d;
        @DimenRes
        public static final int y128=0x7f08046e;
        @DimenRes
        public static final int y1280=0x7f08046f;
        @DimenRes
        public static final int y129=0x7f080470;
        @DimenRes
        public static final int y13=0x7f080471;
        @DimenRes
        public static final int y130=0x7f080472;
        @DimenRes
        public static final int y131=0x7f080473;
        @DimenRes
        public static final int y132=0x7f080474;
        @DimenRes
        public static final int y133=0x7f080475;
        @DimenRes
        public static final int y134=0x7f080476;
        @DimenRes
        public static final int y135=0x7f080477;
        @DimenRes
        public static final int y136=0x7f080478;
        @DimenRes
        public static final int y137=0x7f080479;
        @DimenRes
        public static final int y138=0x7f08047a;
        @DimenRes
        public static final int y139=0x7f08047b;
        @DimenRes
        public static final int y14=0x7f08047c;
        @DimenRes
        public static final int y140=0x7f08047d;
        @DimenRes
        public static final int y141=0x7f08047e;
        @DimenRes
        public static final int y142=0x7f08047f;
        @DimenRes
        public static final int y143=0x7f080480;
        @DimenRes
        public static final int y144=0x7f080481;
        @DimenRes
        public static final int y145=0x7f080482;
        @DimenRes
        public static final int y146=0x7f080483;
        @DimenRes
        public static final int y147=0x7f080484;
        @DimenRes
        public static final int y148=0x7f080485;
        @DimenRes
        public static final int y149=0x7f080486;
        @DimenRes
        public static final int y15=0x7f080487;
        @DimenRes
        public static final int y150=0x7f080488;
        @DimenRes
        public static final int y151=0x7f080489;
        @DimenRes
        public static final int y152=0x7f08048a;
        @DimenRes
        public static final int y153=0x7f08048b;
        @DimenRes
        public static final int y154=0x7f08048c;
        @DimenRes
        public static final int y155=0x7f08048d;
        @DimenRes
        public static final int y156=0x7f08048e;
        @DimenRes
        public static final int y157=0x7f08048f;
        @DimenRes
        public static final int y158=0x7f080490;
        @DimenRes
        public static final int y159=0x7f080491;
        @DimenRes
        public static final int y16=0x7f080492;
        @DimenRes
        public static final int y160=0x7f080493;
        @DimenRes
        public static final int y161=0x7f080494;
        @DimenRes
        public static final int y162=0x7f080495;
        @DimenRes
        public static final int y163=0x7f080496;
        @DimenRes
        public static final int y164=0x7f080497;
        @DimenRes
        public static final int y165=0x7f080498;
        @DimenRes
        public static final int y166=0x7f080499;
        @DimenRes
        public static final int y167=0x7f08049a;
        @DimenRes
        public static final int y168=0x7f08049b;
        @DimenRes
        public static final int y169=0x7f08049c;
        @DimenRes
        public static final int y17=0x7f08049d;
        @DimenRes
        public static final int y170=0x7f08049e;
        @DimenRes
        public static final int y171=0x7f08049f;
        @DimenRes
        public static final int y172=0x7f0804a0;
        @DimenRes
        public static final int y173=0x7f0804a1;
        @DimenRes
        public static final int y174=0x7f0804a2;
        @DimenRes
        public static final int y175=0x7f0804a3;
        @DimenRes
        public static final int y176=0x7f0804a4;
        @DimenRes
        public static final int y177=0x7f0804a5;
        @DimenRes
        public static final int y178=0x7f0804a6;
        @DimenRes
        public static final int y179=0x7f0804a7;
        @DimenRes
        public static final int y18=0x7f0804a8;
        @DimenRes
        public static final int y180=0x7f0804a9;
        @DimenRes
        public static final int y181=0x7f0804aa;
        @DimenRes
        public static final int y182=0x7f0804ab;
        @DimenRes
        public static final int y183=0x7f0804ac;
        @DimenRes
        public static final int y184=0x7f0804ad;
        @DimenRes
        public static final int y185=0x7f0804ae;
        @DimenRes
        public static final int y186=0x7f0804af;
        @DimenRes
        public static final int y187=0x7f0804b0;
        @DimenRes
        public static final int y188=0x7f0804b1;
        @DimenRes
        public static final int y189=0x7f0804b2;
        @DimenRes
        public static final int y19=0x7f0804b3;
        @DimenRes
        public static final int y190=0x7f0804b4;
        @DimenRes
        public static final int y191=0x7f0804b5;
        @DimenRes
        public static final int y192=0x7f0804b6;
        @DimenRes
        public static final int y193=0x7f0804b7;
        @DimenRes
        public static final int y194=0x7f0804b8;
        @DimenRes
        public static final int y195=0x7f0804b9;
        @DimenRes
        public static final int y196=0x7f0804ba;
        @DimenRes
        public static final int y197=0x7f0804bb;
        @DimenRes
        public static final int y198=0x7f0804bc;
        @DimenRes
        public static final int y199=0x7f0804bd;
        /**
         * The underscore comes after every digit in character order, so y1_5 sorts after y199
         * (0x7f0804bd) and before y2 (0x7f0804bf), taking 0x7f0804be. Its position comes from
         * character order alone, like every other field here.
         */
        @DimenRes
        public static final int y1_5=0x7f0804be;
        @DimenRes
        public static final int y2=0x7f0804bf;
        @DimenRes
        public static final int y20=0x7f0804c0;
        @DimenRes
        public static final int y200=0x7f0804c1;
        @DimenRes
        public static final int y201=0x7f0804c2;
        @DimenRes
        public static final int y202=0x7f0804c3;
        @DimenRes
        public static final int y203=0x7f0804c4;
        @DimenRes
        public static final int y204=0x7f0804c5;
        @DimenRes
        public static final int y205=0x7f0804c6;
        @DimenRes
        public static final int y206=0x7f0804c7;
        @DimenRes
        public static final int y207=0x7f0804c8;
        @DimenRes
        public static final int y208=0x7f0804c9;
        @DimenRes
        public static final int y209=0x7f0804ca;
        @DimenRes
        public static final int y21=0x7f0804cb;
        @DimenRes
        public static final int y210=0x7f0804cc;
        @DimenRes
        public static final int y211=0x7f0804cd;
        @DimenRes
        public static final int y212=0x7f0804ce;
        @DimenRes
        public static final int y213=0x7f0804cf;
        @DimenRes
        public static final int y214=0x7f0804d0;
        @DimenRes
        public static final int y215=0x7f0804d1;
        @DimenRes
        public static final int y216=0x7f0804d2;
        @DimenRes
        public static final int y217=0x7f0804d3;
        @DimenRes
        public static final int y218=0x7f0804d4;
        @DimenRes
        public static final int y219=0x7f0804d5;
        @DimenRes
        public static final int y22=0x7f0804d6;
        @DimenRes
        public static final int y220=0x7f0804d7;
        @DimenRes
        public static final int y221=0x7f0804d8;
        @DimenRes
        public static final int y222=0x7f0804d9;
        @DimenRes
        public static final int y223=0x7f0804da;
        @DimenRes
        public static final int y224=0x7f0804db;
        @DimenRes
        public static final int y225=0x7f0804dc;
        @DimenRes
        public static final int y226=0x7f0804dd;
        @DimenRes
        public static final int y227=0x7f0804de;
        @DimenRes
        public static final int y228=0x7f0804df;
        @DimenRes
        public static final int y229=0x7f0804e0;
        @DimenRes
        public static final int y23=0x7f0804e1;
        @DimenRes
        public static final int y230=0x7f0804e2;
        @DimenRes
        public static final int y231=0x7f0804e3;
        @DimenRes
        public static final int y232=0x7f0804e4;
        @DimenRes
        public static final int y233=0x7f0804e5;
        @DimenRes
        public static final int y234=0x7f0804e6;
        @DimenRes
        public static final int y235=0x7f0804e7;
        @DimenRes
        public static final int y236=0x7f0804e8;
        @DimenRes
        public static final int y237=0x7f0804e9;
        @DimenRes
        public static final int y238=0x7f0804ea;
        @DimenRes
        public static final int y239=0x7f0804eb;
        @DimenRes
        public static final int y24=0x7f0804ec;
        @DimenRes
        public static final int y240=0x7f0804ed;
        @DimenRes
        public static final int y241=0x7f0804ee;
        @DimenRes
        public static final int y242=0x7f0804ef;
        @DimenRes
        public static final int y243=0x7f0804f0;
        @DimenRes
        public static final int y244=0x7f0804f1;
        @DimenRes
        public static final int y245=0x7f0804f2;
        @DimenRes
        public static final int y246=0x7f0804f3;
        @DimenRes
        public static final int y247=0x7f0804f4;
        @DimenRes
        public static final int y248=0x7f0804f5;
        @DimenRes
        public static final int y249=0x7f0804f6;
        @DimenRes
        public static final int y25=0x7f0804f7;
        @DimenRes
        public static final int y250=0x7f0804f8;
        @DimenRes
        public static final int y251=0x7f0804f9;
        @DimenRes
        public static final int y252=0x7f0804fa;
        @DimenRes
        public static final int y253=0x7f0804fb;
        @DimenRes
        public static final int y254=0x7f0804fc;
        @DimenRes
        public static final int y255=0x7f0804fd;
        @DimenRes
        public static final int y256=0x7f0804fe;
        @DimenRes
        public static final int y257=0x7f0804ff;
        @DimenRes
        public static final int y258=0x7f080500;
        @DimenRes
        public static final int y259=0x7f080501;
        @DimenRes
        public static final int y26=0x7f080502;
        @DimenRes
        public static final int y260=0x7f080503;
        @DimenRes
        public static final int y261=0x7f080504;
        @DimenRes
        public static final int y262=0x7f080505;
        @DimenRes
        public static final int y263=0x7f080506;
        @DimenRes
        public static final int y264=0x7f080507;
        @DimenRes
        public static final int y265=0x7f080508;
        @DimenRes
        public static final int y266=0x7f080509;
        @DimenRes
        public static final int y267=0x7f08050a;
        @DimenRes
        public static final int y268=0x7f08050b;
        @DimenRes
        public static final int y269=0x7f08050c;
        @DimenRes
        public static final int y27=0x7f08050d;
        @DimenRes
        public static final int y270=0x7f08050e;
        @DimenRes
        public static final int y271=0x7f08050f;
        @DimenRes
        public static final int y272=0x7f080510;
        @DimenRes
        public static final int y273=0x7f080511;
        @DimenRes
        public static final int y274=0x7f080512;
        @DimenRes
        public static final int y275=0x7f080513;
        @DimenRes
        public static final int y276=0x7f080514;
        @DimenRes
        public static final int y277=0x7f080515;
        @DimenRes
        public static final int y278=0x7f080516;
        @DimenRes
        public static final int y279=0x7f080517;
        @DimenRes
        public static final int y28=0x7f080518;
        @DimenRes
        public static final int y280=0x7f080519;
        @DimenRes
        public static final int y281=0x7f08051a;
        @DimenRes
        public static final int y282=0x7f08051b;
        @DimenRes
        public static final int y283=0x7f08051c;
        @DimenRes
        public static final int y284=0x7f08051d;
        @DimenRes
        public static final int y285=0x7f08051e;
        @DimenRes
        public static final int y286=0x7f08051f;
        @DimenRes
        public static final int y287=0x7f080520;
        @DimenRes
        public static final int y288=0x7f080521;
        @DimenRes
        public static final int y289=0x7f080522;
        @DimenRes
        public static final int y29=0x7f080523;
        @DimenRes
        public static final int y290=0x7f080524;
        @DimenRes
        public static final int y291=0x7f080525;
        @DimenRes
        public static final int y292=0x7f080526;
        @DimenRes
        public static final int y293=0x7f080527;
        @DimenRes
        public static final int y294=0x7f080528;
        @DimenRes
        public static final int y295=0x7f080529;
        @DimenRes
        public static final int y296=0x7f08052a;
        @DimenRes
        public static final int y297=0x7f08052b;
        @DimenRes
        public static final int y298=0x7f08052c;
        @DimenRes
        public static final int y299=0x7f08052d;
        @DimenRes
        public static final int y3=0x7f08052e;
        @DimenRes
        public static final int y30=0x7f08052f;
        @DimenRes
        public static final int y300=0x7f080530;
        @DimenRes
        public static final int y301=0x7f080531;
        @DimenRes
        public static final int y302=0x7f080532;
        @DimenRes
        public static final int y303=0x7f080533;
        @DimenRes
        public static final int y304=0x7f080534;
        @DimenRes
        public static final int y305=0x7f080535;
        @DimenRes
        public static final int y306=0x7f080536;
        @DimenRes
        public static final int y307=0x7f080537;
        @DimenRes
        public static final int y308=0x7f080538;
        @DimenRes
        public static final int y309=0x7f080539;
        @DimenRes
        public static final int y31=0x7f08053a;
        @DimenRes
        public static final int y310=0x7f08053b;
        @DimenRes
        public static final int y311=0x7f08053c;
        @DimenRes
        public static final int y312=0x7f08053d;
        @DimenRes
        public static final int y313=0x7f08053e;
        @DimenRes
        public static final int y314=0x7f08053f;
        @DimenRes
        public static final int y315=0x7f080540;
        @DimenRes
        public static final int y316=0x7f080541;
        @DimenRes
        public static final int y317=0x7f080542;
        @DimenRes
        public static final int y318=0x7f080543;
        @DimenRes
        public static final int y319=0x7f080544;
        @DimenRes
        public static final int y32=0x7f080545;
        @DimenRes
        public static final int y320=0x7f080546;
        @DimenRes
        public static final int y321=0x7f080547;
        @DimenRes
        public static final int y322=0x7f080548;
        @DimenRes
        public static final int y323=0x7f080549;
        @DimenRes
        public static final int y324=0x7f08054a;
        @DimenRes
        public static final int y325=0x7f08054b;
        @DimenRes
        public static final int y326=0x7f08054c;
        @DimenRes
        public static final int y327=0x7f08054d;
        @DimenRes
        public static final int y328=0x7f08054e;
        @DimenRes
        public static final int y329=0x7f08054f;
        @DimenRes
        public static final int y33=0x7f080550;
        @DimenRes
        public static final int y330=0x7f080551;
        @DimenRes
        public static final int y331=0x7f080552;
        @DimenRes
        public static final int y332=0x7f080553;
        @DimenRes
        public static final int y333=0x7f080554;
        @DimenRes
        public static final int y334=0x7f080555;
        @DimenRes
        public static final int y335=0x7f080556;
        @DimenRes
        public static final int y336=0x7f080557;
        @DimenRes
        public static final int y337=0x7f080558;
        @DimenRes
        public static final int y338=0x7f080559;
        @DimenRes
        public static final int y339=0x7f08055a;
        @DimenRes
        public static final int y34=0x7f08055b;
        @DimenRes
        public static final int y340=0x7f08055c;
        @DimenRes
        public static final int y341=0x7f08055d;
        @DimenRes
        public static final int y342=0x7f08055e;
        @DimenRes
        public static final int y343=0x7f08055f;
        @DimenRes
        public static final int y344=0x7f080560;
        @DimenRes
        public static final int y345=0x7f080561;
        @DimenRes
        public static final int y346=0x7f080562;
        @DimenRes
        public static final int y347=0x7f080563;
        @DimenRes
        public static final int y348=0x7f080564;
        @DimenRes
        public static final int y349=0x7f080565;
        @DimenRes
        public static final int y35=0x7f080566;
        @DimenRes
        public static final int y350=0x7f080567;
        @DimenRes
        public static final int y351=0x7f080568;
        @DimenRes
        public static final int y352=0x7f080569;
        @DimenRes
        public static final int y353=0x7f08056a;
        @DimenRes
        public static final int y354=0x7f08056b;
        @DimenRes
        public static final int y355=0x7f08056c;
        @DimenRes
        public static final int y356=0x7f08056d;
        @DimenRes
        public static final int y357=0x7f08056e;
        @DimenRes
        public static final int y358=0x7f08056f;
        @DimenRes
        public static final int y359=0x7f080570;
        @DimenRes
        public static final int y36=0x7f080571;
        @DimenRes
        public static final int y360=0x7f080572;
        @DimenRes
        public static final int y361=0x7f080573;
        @DimenRes
        public static final int y362=0x7f080574;
        @DimenRes
        public static final int y363=0x7f080575;
        @DimenRes
        public static final int y364=0x7f080576;
        @DimenRes
        public static final int y365=0x7f080577;
        @DimenRes
        public static final int y366=0x7f080578;
        @DimenRes
        public static final int y367=0x7f080579;
        @DimenRes
        public static final int y368=0x7f08057a;
        @DimenRes
        public static final int y369=0x7f08057b;
        @DimenRes
        public static final int y37=0x7f08057c;
        @DimenRes
        public static final int y370=0x7f08057d;
        @DimenRes
        public static final int y371=0x7f08057e;
        @DimenRes
        public static final int y372=0x7f08057f;
        @DimenRes
        public static final int y373=0x7f080580;
        @DimenRes
        public static final int y374=0x7f080581;
        @DimenRes
        public static final int y375=0x7f080582;
        @DimenRes
        public static final int y376=0x7f080583;
        @DimenRes
        public static final int y377=0x7f080584;
        @DimenRes
        public static final int y378=0x7f080585;
        @DimenRes
        public static final int y379=0x7f080586;
        @DimenRes
        public static final int y38=0x7f080587;
        @DimenRes
        public static final int y380=0x7f080588;
        @DimenRes
        public static final int y381=0x7f080589;
        @DimenRes
        public static final int y382=0x7f08058a;
        @DimenRes
        public static final int y383=0x7f08058b;
        @DimenRes
        public static final int y384=0x7f08058c;
        @DimenRes
        public static final int y385=0x7f08058d;
        @DimenRes
        public static final int y386=0x7f08058e;
        @DimenRes
        public static final int y387=0x7f08058f;
    }

}
