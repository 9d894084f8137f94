package com.ralvadex.libinteraction_qa;
import android.support.annotation.DimenRes;

/**
 * Holds Android resource ids as static final int fields, which makes each one a compile-time
 * constant. Constants like these may appear as annotation arguments and switch case labels. javac
 * copies the value into every class that uses it, so a changed id only reaches classes recompiled
 * against this file.
 */
public final class R2 {
    /**
     * Every id in this holder has 0x08 as its second byte, the type byte in Android's 0xPPTTEEEE
     * id layout. An id here with a different type byte would not refer to a dimen resource. The
     * top byte 0x7f is the package byte and is the same for all of them.
     */
    public static final class dimen {
        @DimenRes
        public static final int y1136 = 0x7f0803cf;
        @DimenRes
        public static final int y1137 = 0x7f0803d0;
        @DimenRes
        public static final int y1138 = 0x7f0803d1;
        @DimenRes
        public static final int y1139 = 0x7f0803d2;
        @DimenRes
        public static final int y114 = 0x7f0803d3;
        @DimenRes
        public static final int y1140 = 0x7f0803d4;
        @DimenRes
        public static final int y1141 = 0x7f0803d5;
        @DimenRes
        public static final int y1142 = 0x7f0803d6;
        @DimenRes
        public static final int y1143 = 0x7f0803d7;
        @DimenRes
        public static final int y1144 = 0x7f0803d8;
        @DimenRes
        public static final int y1145 = 0x7f0803d9;
        @DimenRes
        public static final int y1146 = 0x7f0803da;
        @DimenRes
        public static final int y1147 = 0x7f0803db;
        @DimenRes
        public static final int y1148 = 0x7f0803dc;
        @DimenRes
        public static final int y1149 = 0x7f0803dd;
        @DimenRes
        public static final int y115 = 0x7f0803de;
        @DimenRes
        public static final int y1150 = 0x7f0803df;
        @DimenRes
        public static final int y1151 = 0x7f0803e0;
        @DimenRes
        public static final int y1152 = 0x7f0803e1;
        @DimenRes
        public static final int y1153 = 0x7f0803e2;
        @DimenRes
        public static final int y1154 = 0x7f0803e3;
        @DimenRes
        public static final int y1155 = 0x7f0803e4;
        @DimenRes
        public static final int y1156 = 0x7f0803e5;
        @DimenRes
        public static final int y1157 = 0x7f0803e6;
        @DimenRes
        public static final int y1158 = 0x7f0803e7;
        @DimenRes
        public static final int y1159 = 0x7f0803e8;
        @DimenRes
        public static final int y116 = 0x7f0803e9;
        @DimenRes
        public static final int y1160 = 0x7f0803ea;
        @DimenRes
        public static final int y1161 = 0x7f0803eb;
        @DimenRes
        public static final int y1162 = 0x7f0803ec;
        @DimenRes
        public static final int y1163 = 0x7f0803ed;
        @DimenRes
        public static final int y1164 = 0x7f0803ee;
        @DimenRes
        public static final int y1165 = 0x7f0803ef;
        @DimenRes
        public static final int y1166 = 0x7f0803f0;
        @DimenRes
        public static final int y1167 = 0x7f0803f1;
        @DimenRes
        public static final int y1168 = 0x7f0803f2;
        @DimenRes
        public static final int y1169 = 0x7f0803f3;
        @DimenRes
        public static final int y117 = 0x7f0803f4;
        @DimenRes
        public static final int y1170 = 0x7f0803f5;
        @DimenRes
        public static final int y1171 = 0x7f0803f6;
        @DimenRes
        public static final int y1172 = 0x7f0803f7;
        @DimenRes
        public static final int y1173 = 0x7f0803f8;
        @DimenRes
        public static final int y1174 = 0x7f0803f9;
        @DimenRes
        public static final int y1175 = 0x7f0803fa;
        @DimenRes
        public static final int y1176 = 0x7f0803fb;
        @DimenRes
        public static final int y1177 = 0x7f0803fc;
        @DimenRes
        public static final int y1178 = 0x7f0803fd;
        @DimenRes
        public static final int y1179 = 0x7f0803fe;
        @DimenRes
        public static final int y118 = 0x7f0803ff;
        /**
         * The entry index carries from 0x3ff (y118) to 0x400 here. The ids are plain ints, so the
         * carry has no effect on lookups and the one-step spacing still holds.
         */
        @DimenRes
        public static final int y1180 = 0x7f080400;
        @DimenRes
        public static final int y1181 = 0x7f080401;
        @DimenRes
        public static final int y1182 = 0x7f080402;
        @DimenRes
        public static final int y1183 = 0x7f080403;
        @DimenRes
        public static final int y1184 = 0x7f080404;
        @DimenRes
        public static final int y1185 = 0x7f080405;
        @DimenRes
        public static final int y1186 = 0x7f080406;
        @DimenRes
        public static final int y1187 = 0x7f080407;
        @DimenRes
        public static final int y1188 = 0x7f080408;
        @DimenRes
        public static final int y1189 = 0x7f080409;
        @DimenRes
        public static final int y119 = 0x7f08040a;
        @DimenRes
        public static final int y1190 = 0x7f08040b;
        @DimenRes
        public static final int y1191 = 0x7f08040c;
        @DimenRes
        public static final int y1192 = 0x7f08040d;
        @DimenRes
        public static final int y1193 = 0x7f08040e;
        @DimenRes
        public static final int y1194 = 0x7f08040f;
        @DimenRes
        public static final int y1195 = 0x7f080410;
        @DimenRes
        public static final int y1196 = 0x7f080411;
        @DimenRes
        public static final int y1197 = 0x7f080412;
        @DimenRes
        public static final int y1198 = 0x7f080413;
        @DimenRes
        public static final int y1199 = 0x7f080414;
        /**
         * y12 comes after y1199 because names sort as strings, not as numbers. "y1199" sorts
         * before "y12" because '1' < '2' at the third character. The id still steps by one: y1199
         * = 0x7f080414, y12 = 0x7f080415. Adding a name in the middle of this order would move
         * every later id up by one, and every class compiled against the old values would need
         * rebuilding.
         */
        @DimenRes
        public static final int y12 = 0x7f080415;
        @DimenRes
        public static final int y120 = 0x7f080416;
        @DimenRes
        public static final int y1200 = 0x7f080417;
        @DimenRes
        public static final int y1201 = 0x7f080418;
        @DimenRes
        public static final int y1202 = 0x7f080419;
        @DimenRes
        public static final int y1203 = 0x7f08041a;
        @DimenRes
        public static final int y1204 = 0x7f08041b;
        @DimenRes
        public static final int y1205 = 0x7f08041c;
        @DimenRes
        public static final int y1206 = 0x7f08041d;
        @DimenRes
        public static final int y1207 = 0x7f08041e;
        @DimenRes
        public static final int y1208 = 0x7f08041f;
        @DimenRes
        public static final int y1209 = 0x7f080420;
        @DimenRes
        public static final int y121 = 0x7f080421;
        @DimenRes
        public static final int y1210 = 0x7f080422;
        @DimenRes
        public static final int y1211 = 0x7f080423;
        @DimenRes
        public static final int y1212 = 0x7f080424;
        @DimenRes
        public static final int y1213 = 0x7f080425;
        @DimenRes
        public static final int y1214 = 0x7f080426;
        @DimenRes
        public static final int y1215 = 0x7f080427;
        @DimenRes
        public static final int y1216 = 0x7f080428;
        @DimenRes
        public static final int y1217 = 0x7f080429;
        @DimenRes
        public static final int y1218 = 0x7f08042a;
        @DimenRes
        public static final int y1219 = 0x7f08042b;
        @DimenRes
        public static final int y122 = 0x7f08042c;
        @DimenRes
        public static final int y1220 = 0x7f08042d;
        @DimenRes
        public static final int y1221 = 0x7f08042e;
        @DimenRes
        public static final int y1222 = 0x7f08042f;
        @DimenRes
        public static final int y1223 = 0x7f080430;
        @DimenRes
        public static final int y1224 = 0x7f080431;
        @DimenRes
        public static final int y1225 = 0x7f080432;
        @DimenRes
        public static final int y1226 = 0x7f080433;
        @DimenRes
        public static final int y1227 = 0x7f080434;
        @DimenRes
        public static final int y1228 = 0x7f080435;
        @DimenRes
        public static final int y1229 = 0x7f080436;
        @DimenRes
        public static final int y123 = 0x7f080437;
        @DimenRes
        public static final int y1230 = 0x7f080438;
        @DimenRes
        public static final int y1231 = 0x7f080439;
        @DimenRes
        public static final int y1232 = 0x7f08043a;
        @DimenRes
        public static final int y1233 = 0x7f08043b;
        @DimenRes
        public static final int y1234 = 0x7f08043c;
        @DimenRes
        public static final int y1235 = 0x7f08043d;
        @DimenRes
        public static final int y1236 = 0x7f08043e;
        @DimenRes
        public static final int y1237 = 0x7f08043f;
        @DimenRes
        public static final int y1238 = 0x7f080440;
        @DimenRes
        public static final int y1239 = 0x7f080441;
        @DimenRes
        public static final int y124 = 0x7f080442;
        @DimenRes
        public static final int y1240 = 0x7f080443;
        @DimenRes
        public static final int y1241 = 0x7f080444;
        @DimenRes
        public static final int y1242 = 0x7f080445;
        @DimenRes
        public static final int y1243 = 0x7f080446;
        @DimenRes
        public static final int y1244 = 0x7f080447;
        @DimenRes
        public static final int y1245 = 0x7f080448;
        @DimenRes
        public static final int y1246 = 0x7f080449;
        @DimenRes
        public static final int y1247 = 0x7f08044a;
        @DimenRes
        public static final int y1248 = 0x7f08044b;
        @DimenRes
        public static final int y1249 = 0x7f08044c;
        @DimenRes
        public static final int y125 = 0x7f08044d;
        @DimenRes
        public static final int y1250 = 0x7f08044e;
        @DimenRes
        public static final int y1251 = 0x7f08044f;
        @DimenRes
        public static final int y1252 = 0x7f080450;
        @DimenRes
        public static final int y1253 = 0x7f080451;
        @DimenRes
        public static final int y1254 = 0x7f080452;
        @DimenRes
        public static final int y1255 = 0x7f080453;
        @DimenRes
        public static final int y1256 = 0x7f080454;
        @DimenRes
        public static final int y1257 = 0x7f080455;
        @DimenRes
        public static final int y1258 = 0x7f080456;
        @DimenRes
        public static final int y1259 = 0x7f080457;
        @DimenRes
        public static final int y126 = 0x7f080458;
        @DimenRes
        public static final int y1260 = 0x7f080459;
        @DimenRes
        public static final int y1261 = 0x7f08045a;
        @DimenRes
        public static final int y1262 = 0x7f08045b;
        @DimenRes
        public static final int y1263 = 0x7f08045c;
        @DimenRes
        public static final int y1264 = 0x7f08045d;
        @DimenRes
        public static final int y1265 = 0x7f08045e;
        @DimenRes
        public static final int y1266 = 0x7f08045f;
        @DimenRes
        public static final int y1267 = 0x7f080460;
        @DimenRes
        public static final int y1268 = 0x7f080461;
        @DimenRes
        public static final int y1269 = 0x7f080462;
        @DimenRes
        public static final int y127 = 0x7f080463;
        @DimenRes
        public static final int y1270 = 0x7f080464;
        @DimenRes
        public static final int y1271 = 0x7f080465;
        @DimenRes
        public static final int y1272 = 0x7f080466;
        @DimenRes
        public static final int y1273 = 0x7f080467;
        @DimenRes
        public static final int y1274 = 0x7f080468;
        @DimenRes
        public static final int y1275 = 0x7f080469;
        @DimenRes
        public static final int y1276 = 0x7f08046a;
        @DimenRes
        public static final int y1277 = 0x7f08046b;
        @DimenRes
        public static final int y1278 = 0x7f08046c;
        @DimenRes
        public static final int y1279 = 0x7f08046d;
        @DimenRes
        public static final int y128 = 0x7f08046e;
        @DimenRes
        public static final int y1280 = 0x7f08046f;
        /**
         * y129 follows y1280, the last four-digit name starting "y12", and comes before y13. This
         * is the same string order: "y1280" < "y129" because '8' < '9' at the fifth character.
         */
        @DimenRes
        public static final int y129 = 0x7f080470;
        @DimenRes
        public static final int y13 = 0x7f080471;
        @DimenRes
        public static final int y130 = 0x7f080472;
        @DimenRes
        public static final int y131 = 0x7f080473;
        @DimenRes
        public static final int y132 = 0x7f080474;
        @DimenRes
        public static final int y133 = 0x7f080475;
        @DimenRes
        public static final int y134 = 0x7f080476;
        @DimenRes
        public static final int y135 = 0x7f080477;
        @DimenRes
        public static final int y136 = 0x7f080478;
        @DimenRes
        public static final int y137 = 0x7f080479;
        @DimenRes
        public static final int y138 = 0x7f08047a;
        @DimenRes
        public static final int y139 = 0x7f08047b;
        @DimenRes
        public static final int y14 = 0x7f08047c;
        @DimenRes
        public static final int y140 = 0x7f08047d;
        @DimenRes
        public static final int y141 = 0x7f08047e;
        @DimenRes
        public static final int y142 = 0x7f08047f;
        @DimenRes
        public static final int y143 = 0x7f080480;
        @DimenRes
        public static final int y144 = 0x7f080481;
        @DimenRes
        public static final int y145 = 0x7f080482;
        @DimenRes
        public static final int y146 = 0x7f080483;
        @DimenRes
        public static final int y147 = 0x7f080484;
        @DimenRes
        public static final int y148 = 0x7f080485;
        @DimenRes
        public static final int y149 = 0x7f080486;
        @DimenRes
        public static final int y15 = 0x7f080487;
        @DimenRes
        public static final int y150 = 0x7f080488;
        @DimenRes
        public static final int y151 = 0x7f080489;
        @DimenRes
        public static final int y152 = 0x7f08048a;
        @DimenRes
        public static final int y153 = 0x7f08048b;
        @DimenRes
        public static final int y154 = 0x7f08048c;
        @DimenRes
        public static final int y155 = 0x7f08048d;
        @DimenRes
        public static final int y156 = 0x7f08048e;
        @DimenRes
        public static final int y157 = 0x7f08048f;
        @DimenRes
        public static final int y158 = 0x7f080490;
        @DimenRes
        public static final int y159 = 0x7f080491;
        @DimenRes
        public static final int y16 = 0x7f080492;
        @DimenRes
        public static final int y160 = 0x7f080493;
        @DimenRes
        public static final int y161 = 0x7f080494;
        @DimenRes
        public static final int y162 = 0x7f080495;
        @DimenRes
        public static final int y163 = 0x7f080496;
        @DimenRes
        public static final int y164 = 0x7f080497;
        @DimenRes
        public static final int y165 = 0x7f080498;
        @DimenRes
        public static final int y166 = 0x7f080499;
        @DimenRes
        public static final int y167 = 0x7f08049a;
        @DimenRes
        public static final int y168 = 0x7f08049b;
        @DimenRes
        public static final int y169 = 0x7f08049c;
        @DimenRes
        public static final int y17 = 0x7f08049d;
        @DimenRes
        public static final int y170 = 0x7f08049e;
        @DimenRes
        public static final int y171 = 0x7f08049f;
        @DimenRes
        public static final int y172 = 0x7f0804a0;
        @DimenRes
        public static final int y173 = 0x7f0804a1;
        @DimenRes
        public static final int y174 = 0x7f0804a2;
        @DimenRes
        public static final int y175 = 0x7f0804a3;
        @DimenRes
        public static final int y176 = 0x7f0804a4;
        @DimenRes
        public static final int y177 = 0x7f0804a5;
        @DimenRes
        public static final int y178 = 0x7f0804a6;
        @DimenRes
        public static final int y179 = 0x7f0804a7;
        @DimenRes
        public static final int y18 = 0x7f0804a8;
        @DimenRes
        public static final int y180 = 0x7f0804a9;
        @DimenRes
        public static final int y181 = 0x7f0804aa;
        @DimenRes
        public static final int y182 = 0x7f0804ab;
        @DimenRes
        public static final int y183 = 0x7f0804ac;
        @DimenRes
        public static final int y184 = 0x7f0804ad;
        @DimenRes
        public static final int y185 = 0x7f0804ae;
        @DimenRes
        public static final int y186 = 0x7f0804af;
        @DimenRes
        public static final int y187 = 0x7f0804b0;
        @DimenRes
        public static final int y188 = 0x7f0804b1;
        @DimenRes
        public static final int y189 = 0x7f0804b2;
        @DimenRes
        public static final int y19 = 0x7f0804b3;
        @DimenRes
        public static final int y190 = 0x7f0804b4;
        @DimenRes
        public static final int y191 = 0x7f0804b5;
        @DimenRes
        public static final int y192 = 0x7f0804b6;
        @DimenRes
        public static final int y193 = 0x7f0804b7;
        @DimenRes
        public static final int y194 = 0x7f0804b8;
        @DimenRes
        public static final int y195 = 0x7f0804b9;
        @DimenRes
        public static final int y196 = 0x7f0804ba;
        @DimenRes
        public static final int y197 = 0x7f0804bb;
        @DimenRes
        public static final int y198 = 0x7f0804bc;
        @DimenRes
        public static final int y199 = 0x7f0804bd;
        /**
         * y1_5 sits between y199 and y2 because '_' (0x5f) sorts after every digit (0x30 to 0x39)
         * in ASCII. So "y1_" sorts after "y19" and before "y2". Ids stay consecutive: y199 =
         * 0x7f0804bd, y1_5 = 0x7f0804be, y2 = 0x7f0804bf.
         */
        @DimenRes
        public static final int y1_5 = 0x7f0804be;
        /**
         * y2 directly follows the "y1" group, so y2 through y299 take the next run of ids starting
         * at 0x7f0804bf.
         */
        @DimenRes
        public static final int y2 = 0x7f0804bf;
        @DimenRes
        public static final int y20 = 0x7f0804c0;
        @DimenRes
        public static final int y200 = 0x7f0804c1;
        @DimenRes
        public static final int y201 = 0x7f0804c2;
        @DimenRes
        public static final int y202 = 0x7f0804c3;
        @DimenRes
        public static final int y203 = 0x7f0804c4;
        @DimenRes
        public static final int y204 = 0x7f0804c5;
        @DimenRes
        public static final int y205 = 0x7f0804c6;
        @DimenRes
        public static final int y206 = 0x7f0804c7;
        @DimenRes
        public static final int y207 = 0x7f0804c8;
        @DimenRes
        public static final int y208 = 0x7f0804c9;
        @DimenRes
        public static final int y209 = 0x7f0804ca;
        @DimenRes
        public static final int y21 = 0x7f0804cb;
        @DimenRes
        public static final int y210 = 0x7f0804cc;
        @DimenRes
        public static final int y211 = 0x7f0804cd;
        @DimenRes
        public static final int y212 = 0x7f0804ce;
        @DimenRes
        public static final int y213 = 0x7f0804cf;
        @DimenRes
        public static final int y214 = 0x7f0804d0;
        @DimenRes
        public static final int y215 = 0x7f0804d1;
        @DimenRes
        public static final int y216 = 0x7f0804d2;
        @DimenRes
        public static final int y217 = 0x7f0804d3;
        @DimenRes
        public static final int y218 = 0x7f0804d4;
        @DimenRes
        public static final int y219 = 0x7f0804d5;
        @DimenRes
        public static final int y22 = 0x7f0804d6;
        @DimenRes
        public static final int y220 = 0x7f0804d7;
        @DimenRes
        public static final int y221 = 0x7f0804d8;
        @DimenRes
        public static final int y222 = 0x7f0804d9;
        @DimenRes
        public static final int y223 = 0x7f0804da;
        @DimenRes
        public static final int y224 = 0x7f0804db;
        @DimenRes
        public static final int y225 = 0x7f0804dc;
        @DimenRes
        public static final int y226 = 0x7f0804dd;
        @DimenRes
        public static final int y227 = 0x7f0804de;
        @DimenRes
        public static final int y228 = 0x7f0804df;
        @DimenRes
        public static final int y229 = 0x7f0804e0;
        @DimenRes
        public static final int y23 = 0x7f0804e1;
        @DimenRes
        public static final int y230 = 0x7f0804e2;
        @DimenRes
        public static final int y231 = 0x7f0804e3;
        @DimenRes
        public static final int y232 = 0x7f0804e4;
        @DimenRes
        public static final int y233 = 0x7f0804e5;
        @DimenRes
        public static final int y234 = 0x7f0804e6;
        @DimenRes
        public static final int y235 = 0x7f0804e7;
        @DimenRes
        public static final int y236 = 0x7f0804e8;
        @DimenRes
        public static final int y237 = 0x7f0804e9;
        @DimenRes
        public static final int y238 = 0x7f0804ea;
        @DimenRes
        public static final int y239 = 0x7f0804eb;
        @DimenRes
        public static final int y24 = 0x7f0804ec;
        @DimenRes
        public static final int y240 = 0x7f0804ed;
        @DimenRes
        public static final int y241 = 0x7f0804ee;
        @DimenRes
        public static final int y242 = 0x7f0804ef;
        @DimenRes
        public static final int y243 = 0x7f0804f0;
        @DimenRes
        public static final int y244 = 0x7f0804f1;
        @DimenRes
        public static final int y245 = 0x7f0804f2;
        @DimenRes
        public static final int y246 = 0x7f0804f3;
        @DimenRes
        public static final int y247 = 0x7f0804f4;
        @DimenRes
        public static final int y248 = 0x7f0804f5;
        @DimenRes
        public static final int y249 = 0x7f0804f6;
        @DimenRes
        public static final int y25 = 0x7f0804f7;
        @DimenRes
        public static final int y250 = 0x7f0804f8;
        @DimenRes
        public static final int y251 = 0x7f0804f9;
        @DimenRes
        public static final int y252 = 0x7f0804fa;
        @DimenRes
        public static final int y253 = 0x7f0804fb;
        @DimenRes
        public static final int y254 = 0x7f0804fc;
        @DimenRes
        public static final int y255 = 0x7f0804fd;
        @DimenRes
        public static final int y256 = 0x7f0804fe;
        @DimenRes
        public static final int y257 = 0x7f0804ff;
        @DimenRes
        public static final int y258 = 0x7f080500;
        @DimenRes
        public static final int y259 = 0x7f080501;
        @DimenRes
        public static final int y26 = 0x7f080502;
        @DimenRes
        public static final int y260 = 0x7f080503;
        @DimenRes
        public static final int y261 = 0x7f080504;
        @DimenRes
        public static final int y262 = 0x7f080505;
        @DimenRes
        public static final int y263 = 0x7f080506;
        @DimenRes
        public static final int y264 = 0x7f080507;
        @DimenRes
        public static final int y265 = 0x7f080508;
        @DimenRes
        public static final int y266 = 0x7f080509;
        @DimenRes
        public static final int y267 = 0x7f08050a;
        @DimenRes
        public static final int y268 = 0x7f08050b;
        @DimenRes
        public static final int y269 = 0x7f08050c;
        @DimenRes
        public static final int y27 = 0x7f08050d;
        @DimenRes
        public static final int y270 = 0x7f08050e;
        @DimenRes
        public static final int y271 = 0x7f08050f;
        @DimenRes
        public static final int y272 = 0x7f080510;
        @DimenRes
        public static final int y273 = 0x7f080511;
        @DimenRes
        public static final int y274 = 0x7f080512;
        @DimenRes
        public static final int y275 = 0x7f080513;
        @DimenRes
        public static final int y276 = 0x7f080514;
        @DimenRes
        public static final int y277 = 0x7f080515;
        @DimenRes
        public static final int y278 = 0x7f080516;
        @DimenRes
        public static final int y279 = 0x7f080517;
        @DimenRes
        public static final int y28 = 0x7f080518;
        @DimenRes
        public static final int y280 = 0x7f080519;
        @DimenRes
        public static final int y281 = 0x7f08051a;
        @DimenRes
        public static final int y282 = 0x7f08051b;
        @DimenRes
        public static final int y283 = 0x7f08051c;
        @DimenRes
        public static final int y284 = 0x7f08051d;
        @DimenRes
        public static final int y285 = 0x7f08051e;
        @DimenRes
        public static final int y286 = 0x7f08051f;
        @DimenRes
        public static final int y287 = 0x7f080520;
        @DimenRes
        public static final int y288 = 0x7f080521;
        @DimenRes
        public static final int y289 = 0x7f080522;
        @DimenRes
        public static final int y29 = 0x7f080523;
        @DimenRes
        public static final int y290 = 0x7f080524;
        @DimenRes
        public static final int y291 = 0x7f080525;
        @DimenRes
        public static final int y292 = 0x7f080526;
        @DimenRes
        public static final int y293 = 0x7f080527;
        @DimenRes
        public static final int y294 = 0x7f080528;
        @DimenRes
        public static final int y295 = 0x7f080529;
        @DimenRes
        public static final int y296 = 0x7f08052a;
        @DimenRes
        public static final int y297 = 0x7f08052b;
        @DimenRes
        public static final int y298 = 0x7f08052c;
        @DimenRes
        public static final int y299 = 0x7f08052d;
        /**
         * y3 follows y299 for the same reason y2 follows the "y1" names: all "y2" names are
         * exhausted first. y299 = 0x7f08052d, y3 = 0x7f08052e.
         */
        @DimenRes
        public static final int y3 = 0x7f08052e;
        @DimenRes
        public static final int y30 = 0x7f08052f;
        @DimenRes
        public static final int y300 = 0x7f080530;
        @DimenRes
        public static final int y301 = 0x7f080531;
        @DimenRes
        public static final int y302 = 0x7f080532;
        @DimenRes
        public static final int y303 = 0x7f080533;
        @DimenRes
        public static final int y304 = 0x7f080534;
        @DimenRes
        public static final int y305 = 0x7f080535;
        @DimenRes
        public static final int y306 = 0x7f080536;
        @DimenRes
        public static final int y307 = 0x7f080537;
        @DimenRes
        public static final int y308 = 0x7f080538;
        @DimenRes
        public static final int y309 = 0x7f080539;
        @DimenRes
        public static final int y31 = 0x7f08053a;
        /**
         * Last entry: 0x53b is 1339. Counting from the first entry (975) gives 1339 - 975 + 1 =
         * 365 ids, one per field, with no gaps and no repeats. Two fields sharing a value would
         * make resource lookups through either name return the same dimension.
         */
        @DimenRes
        public static final int y310 = 0x7f08053b;
    }
}
