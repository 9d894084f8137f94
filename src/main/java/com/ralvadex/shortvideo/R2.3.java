package com.ralvadex.shortvideo;
import android.support.annotation.DimenRes;

/**
 * Every field is a public static final int with a literal initializer, so each is a compile-time
 * constant. Java copies the number into every class that reads it, such as R2.dimen.x12 becoming
 * 0x7f080087 at the use site. If a value here changes, classes compiled against the old value keep
 * the old number until they are recompiled.
 */
public final class R2 {
    /**
     * This holds only dimension resource ids. All of them share the upper 16 bits 0x7f08 and
     * differ only in the low 16 bits. The low part runs from 0x0087 for x12 to 0x020d for x471
     * with no gaps. That is 0x020d - 0x0087 + 1 = 391 ids, which matches the 391 fields.
     */
    public static final class dimen {
        /**
         * The annotation lets lint flag passing one of these ints where a different resource type
         * or a raw pixel count is expected. It does not change the stored value.
         */
        @DimenRes
        public static final int x12 = 0x7f080087;
        @DimenRes
        public static final int x120 = 0x7f080088;
        @DimenRes
        public static final int x121 = 0x7f080089;
        @DimenRes
        public static final int x122 = 0x7f08008a;
        @DimenRes
        public static final int x123 = 0x7f08008b;
        @DimenRes
        public static final int x124 = 0x7f08008c;
        @DimenRes
        public static final int x125 = 0x7f08008d;
        @DimenRes
        public static final int x126 = 0x7f08008e;
        @DimenRes
        public static final int x127 = 0x7f08008f;
        @DimenRes
        public static final int x128 = 0x7f080090;
        @DimenRes
        public static final int x129 = 0x7f080091;
        /**
         * x13 comes after all of x120 to x129, not right after x12, because names compare as
         * strings. The gap between x12 and x13 is 11 ids, not 1.
         */
        @DimenRes
        public static final int x13 = 0x7f080092;
        @DimenRes
        public static final int x130 = 0x7f080093;
        @DimenRes
        public static final int x131 = 0x7f080094;
        @DimenRes
        public static final int x132 = 0x7f080095;
        @DimenRes
        public static final int x133 = 0x7f080096;
        @DimenRes
        public static final int x134 = 0x7f080097;
        @DimenRes
        public static final int x135 = 0x7f080098;
        @DimenRes
        public static final int x136 = 0x7f080099;
        @DimenRes
        public static final int x137 = 0x7f08009a;
        @DimenRes
        public static final int x138 = 0x7f08009b;
        @DimenRes
        public static final int x139 = 0x7f08009c;
        /**
         * The same pattern holds here. x14 = 0x7f08009d, which is x13 (0x7f080092) + 11.
         */
        @DimenRes
        public static final int x14 = 0x7f08009d;
        @DimenRes
        public static final int x140 = 0x7f08009e;
        @DimenRes
        public static final int x141 = 0x7f08009f;
        @DimenRes
        public static final int x142 = 0x7f0800a0;
        @DimenRes
        public static final int x143 = 0x7f0800a1;
        @DimenRes
        public static final int x144 = 0x7f0800a2;
        @DimenRes
        public static final int x145 = 0x7f0800a3;
        @DimenRes
        public static final int x146 = 0x7f0800a4;
        @DimenRes
        public static final int x147 = 0x7f0800a5;
        @DimenRes
        public static final int x148 = 0x7f0800a6;
        @DimenRes
        public static final int x149 = 0x7f0800a7;
        @DimenRes
        public static final int x15 = 0x7f0800a8;
        @DimenRes
        public static final int x150 = 0x7f0800a9;
        @DimenRes
        public static final int x151 = 0x7f0800aa;
        @DimenRes
        public static final int x152 = 0x7f0800ab;
        @DimenRes
        public static final int x153 = 0x7f0800ac;
        @DimenRes
        public static final int x154 = 0x7f0800ad;
        @DimenRes
        public static final int x155 = 0x7f0800ae;
        @DimenRes
        public static final int x156 = 0x7f0800af;
        @DimenRes
        public static final int x157 = 0x7f0800b0;
        @DimenRes
        public static final int x158 = 0x7f0800b1;
        @DimenRes
        public static final int x159 = 0x7f0800b2;
        @DimenRes
        public static final int x16 = 0x7f0800b3;
        @DimenRes
        public static final int x160 = 0x7f0800b4;
        @DimenRes
        public static final int x161 = 0x7f0800b5;
        @DimenRes
        public static final int x162 = 0x7f0800b6;
        @DimenRes
        public static final int x163 = 0x7f0800b7;
        @DimenRes
        public static final int x164 = 0x7f0800b8;
        @DimenRes
        public static final int x165 = 0x7f0800b9;
        @DimenRes
        public static final int x166 = 0x7f0800ba;
        @DimenRes
        public static final int x167 = 0x7f0800bb;
        @DimenRes
        public static final int x168 = 0x7f0800bc;
        @DimenRes
        public static final int x169 = 0x7f0800bd;
        @DimenRes
        public static final int x17 = 0x7f0800be;
        @DimenRes
        public static final int x170 = 0x7f0800bf;
        @DimenRes
        public static final int x171 = 0x7f0800c0;
        @DimenRes
        public static final int x172 = 0x7f0800c1;
        @DimenRes
        public static final int x173 = 0x7f0800c2;
        @DimenRes
        public static final int x174 = 0x7f0800c3;
        @DimenRes
        public static final int x175 = 0x7f0800c4;
        @DimenRes
        public static final int x176 = 0x7f0800c5;
        @DimenRes
        public static final int x177 = 0x7f0800c6;
        @DimenRes
        public static final int x178 = 0x7f0800c7;
        @DimenRes
        public static final int x179 = 0x7f0800c8;
        @DimenRes
        public static final int x18 = 0x7f0800c9;
        @DimenRes
        public static final int x180 = 0x7f0800ca;
        @DimenRes
        public static final int x181 = 0x7f0800cb;
        @DimenRes
        public static final int x182 = 0x7f0800cc;
        @DimenRes
        public static final int x183 = 0x7f0800cd;
        @DimenRes
        public static final int x184 = 0x7f0800ce;
        @DimenRes
        public static final int x185 = 0x7f0800cf;
        @DimenRes
        public static final int x186 = 0x7f0800d0;
        @DimenRes
        public static final int x187 = 0x7f0800d1;
        @DimenRes
        public static final int x188 = 0x7f0800d2;
        @DimenRes
        public static final int x189 = 0x7f0800d3;
        @DimenRes
        public static final int x19 = 0x7f0800d4;
        @DimenRes
        public static final int x190 = 0x7f0800d5;
        @DimenRes
        public static final int x191 = 0x7f0800d6;
        @DimenRes
        public static final int x192 = 0x7f0800d7;
        @DimenRes
        public static final int x193 = 0x7f0800d8;
        @DimenRes
        public static final int x194 = 0x7f0800d9;
        @DimenRes
        public static final int x195 = 0x7f0800da;
        @DimenRes
        public static final int x196 = 0x7f0800db;
        @DimenRes
        public static final int x197 = 0x7f0800dc;
        @DimenRes
        public static final int x198 = 0x7f0800dd;
        @DimenRes
        public static final int x199 = 0x7f0800de;
        /**
         * x2 sorts after x199 and before x20. It gets 0x7f0800df, the id right after x199
         * (0x7f0800de).
         */
        @DimenRes
        public static final int x2 = 0x7f0800df;
        /**
         * x20 through x29 each start a block of eleven ids: the two-digit name plus its ten
         * three-digit names. For example, x20 = 0x7f0800e0 and x21 = 0x7f0800eb, a step of 0x0b =
         * 11.
         */
        @DimenRes
        public static final int x20 = 0x7f0800e0;
        @DimenRes
        public static final int x200 = 0x7f0800e1;
        @DimenRes
        public static final int x201 = 0x7f0800e2;
        @DimenRes
        public static final int x202 = 0x7f0800e3;
        @DimenRes
        public static final int x203 = 0x7f0800e4;
        @DimenRes
        public static final int x204 = 0x7f0800e5;
        @DimenRes
        public static final int x205 = 0x7f0800e6;
        @DimenRes
        public static final int x206 = 0x7f0800e7;
        @DimenRes
        public static final int x207 = 0x7f0800e8;
        @DimenRes
        public static final int x208 = 0x7f0800e9;
        @DimenRes
        public static final int x209 = 0x7f0800ea;
        @DimenRes
        public static final int x21 = 0x7f0800eb;
        @DimenRes
        public static final int x210 = 0x7f0800ec;
        @DimenRes
        public static final int x211 = 0x7f0800ed;
        @DimenRes
        public static final int x212 = 0x7f0800ee;
        @DimenRes
        public static final int x213 = 0x7f0800ef;
        @DimenRes
        public static final int x214 = 0x7f0800f0;
        @DimenRes
        public static final int x215 = 0x7f0800f1;
        @DimenRes
        public static final int x216 = 0x7f0800f2;
        @DimenRes
        public static final int x217 = 0x7f0800f3;
        @DimenRes
        public static final int x218 = 0x7f0800f4;
        @DimenRes
        public static final int x219 = 0x7f0800f5;
        @DimenRes
        public static final int x22 = 0x7f0800f6;
        @DimenRes
        public static final int x220 = 0x7f0800f7;
        @DimenRes
        public static final int x221 = 0x7f0800f8;
        @DimenRes
        public static final int x222 = 0x7f0800f9;
        @DimenRes
        public static final int x223 = 0x7f0800fa;
        @DimenRes
        public static final int x224 = 0x7f0800fb;
        @DimenRes
        public static final int x225 = 0x7f0800fc;
        @DimenRes
        public static final int x226 = 0x7f0800fd;
        @DimenRes
        public static final int x227 = 0x7f0800fe;
        @DimenRes
        public static final int x228 = 0x7f0800ff;
        @DimenRes
        public static final int x229 = 0x7f080100;
        @DimenRes
        public static final int x23 = 0x7f080101;
        @DimenRes
        public static final int x230 = 0x7f080102;
        @DimenRes
        public static final int x231 = 0x7f080103;
        @DimenRes
        public static final int x232 = 0x7f080104;
        @DimenRes
        public static final int x233 = 0x7f080105;
        @DimenRes
        public static final int x234 = 0x7f080106;
        @DimenRes
        public static final int x235 = 0x7f080107;
        @DimenRes
        public static final int x236 = 0x7f080108;
        @DimenRes
        public static final int x237 = 0x7f080109;
        @DimenRes
        public static final int x238 = 0x7f08010a;
        @DimenRes
        public static final int x239 = 0x7f08010b;
        @DimenRes
        public static final int x24 = 0x7f08010c;
        @DimenRes
        public static final int x240 = 0x7f08010d;
        @DimenRes
        public static final int x241 = 0x7f08010e;
        @DimenRes
        public static final int x242 = 0x7f08010f;
        @DimenRes
        public static final int x243 = 0x7f080110;
        @DimenRes
        public static final int x244 = 0x7f080111;
        @DimenRes
        public static final int x245 = 0x7f080112;
        @DimenRes
        public static final int x246 = 0x7f080113;
        @DimenRes
        public static final int x247 = 0x7f080114;
        @DimenRes
        public static final int x248 = 0x7f080115;
        @DimenRes
        public static final int x249 = 0x7f080116;
        @DimenRes
        public static final int x25 = 0x7f080117;
        @DimenRes
        public static final int x250 = 0x7f080118;
        @DimenRes
        public static final int x251 = 0x7f080119;
        @DimenRes
        public static final int x252 = 0x7f08011a;
        @DimenRes
        public static final int x253 = 0x7f08011b;
        @DimenRes
        public static final int x254 = 0x7f08011c;
        @DimenRes
        public static final int x255 = 0x7f08011d;
        @DimenRes
        public static final int x256 = 0x7f08011e;
        @DimenRes
        public static final int x257 = 0x7f08011f;
        @DimenRes
        public static final int x258 = 0x7f080120;
        @DimenRes
        public static final int x259 = 0x7f080121;
        @DimenRes
        public static final int x26 = 0x7f080122;
        @DimenRes
        public static final int x260 = 0x7f080123;
        @DimenRes
        public static final int x261 = 0x7f080124;
        @DimenRes
        public static final int x262 = 0x7f080125;
        @DimenRes
        public static final int x263 = 0x7f080126;
        @DimenRes
        public static final int x264 = 0x7f080127;
        @DimenRes
        public static final int x265 = 0x7f080128;
        @DimenRes
        public static final int x266 = 0x7f080129;
        @DimenRes
        public static final int x267 = 0x7f08012a;
        @DimenRes
        public static final int x268 = 0x7f08012b;
        @DimenRes
        public static final int x269 = 0x7f08012c;
        @DimenRes
        public static final int x27 = 0x7f08012d;
        @DimenRes
        public static final int x270 = 0x7f08012e;
        @DimenRes
        public static final int x271 = 0x7f08012f;
        @DimenRes
        public static final int x272 = 0x7f080130;
        @DimenRes
        public static final int x273 = 0x7f080131;
        @DimenRes
        public static final int x274 = 0x7f080132;
        @DimenRes
        public static final int x275 = 0x7f080133;
        @DimenRes
        public static final int x276 = 0x7f080134;
        @DimenRes
        public static final int x277 = 0x7f080135;
        @DimenRes
        public static final int x278 = 0x7f080136;
        @DimenRes
        public static final int x279 = 0x7f080137;
        @DimenRes
        public static final int x28 = 0x7f080138;
        @DimenRes
        public static final int x280 = 0x7f080139;
        @DimenRes
        public static final int x281 = 0x7f08013a;
        @DimenRes
        public static final int x282 = 0x7f08013b;
        @DimenRes
        public static final int x283 = 0x7f08013c;
        @DimenRes
        public static final int x284 = 0x7f08013d;
        @DimenRes
        public static final int x285 = 0x7f08013e;
        @DimenRes
        public static final int x286 = 0x7f08013f;
        @DimenRes
        public static final int x287 = 0x7f080140;
        @DimenRes
        public static final int x288 = 0x7f080141;
        @DimenRes
        public static final int x289 = 0x7f080142;
        @DimenRes
        public static final int x29 = 0x7f080143;
        @DimenRes
        public static final int x290 = 0x7f080144;
        @DimenRes
        public static final int x291 = 0x7f080145;
        @DimenRes
        public static final int x292 = 0x7f080146;
        @DimenRes
        public static final int x293 = 0x7f080147;
        @DimenRes
        public static final int x294 = 0x7f080148;
        @DimenRes
        public static final int x295 = 0x7f080149;
        @DimenRes
        public static final int x296 = 0x7f08014a;
        @DimenRes
        public static final int x297 = 0x7f08014b;
        @DimenRes
        public static final int x298 = 0x7f08014c;
        @DimenRes
        public static final int x299 = 0x7f08014d;
        /**
         * x3 sits between x299 (0x7f08014d) and x30 (0x7f08014f), taking 0x7f08014e. This
         * single-digit name breaks the eleven-id rhythm once per leading digit.
         */
        @DimenRes
        public static final int x3 = 0x7f08014e;
        @DimenRes
        public static final int x30 = 0x7f08014f;
        @DimenRes
        public static final int x300 = 0x7f080150;
        @DimenRes
        public static final int x301 = 0x7f080151;
        @DimenRes
        public static final int x302 = 0x7f080152;
        @DimenRes
        public static final int x303 = 0x7f080153;
        @DimenRes
        public static final int x304 = 0x7f080154;
        @DimenRes
        public static final int x305 = 0x7f080155;
        @DimenRes
        public static final int x306 = 0x7f080156;
        @DimenRes
        public static final int x307 = 0x7f080157;
        @DimenRes
        public static final int x308 = 0x7f080158;
        @DimenRes
        public static final int x309 = 0x7f080159;
        @DimenRes
        public static final int x31 = 0x7f08015a;
        @DimenRes
        public static final int x310 = 0x7f08015b;
        @DimenRes
        public static final int x311 = 0x7f08015c;
        @DimenRes
        public static final int x312 = 0x7f08015d;
        @DimenRes
        public static final int x313 = 0x7f08015e;
        @DimenRes
        public static final int x314 = 0x7f08015f;
        @DimenRes
        public static final int x315 = 0x7f080160;
        @DimenRes
        public static final int x316 = 0x7f080161;
        @DimenRes
        public static final int x317 = 0x7f080162;
        @DimenRes
        public static final int x318 = 0x7f080163;
        @DimenRes
        public static final int x319 = 0x7f080164;
        @DimenRes
        public static final int x32 = 0x7f080165;
        @DimenRes
        public static final int x320 = 0x7f080166;
        @DimenRes
        public static final int x321 = 0x7f080167;
        @DimenRes
        public static final int x322 = 0x7f080168;
        @DimenRes
        public static final int x323 = 0x7f080169;
        @DimenRes
        public static final int x324 = 0x7f08016a;
        @DimenRes
        public static final int x325 = 0x7f08016b;
        @DimenRes
        public static final int x326 = 0x7f08016c;
        @DimenRes
        public static final int x327 = 0x7f08016d;
        @DimenRes
        public static final int x328 = 0x7f08016e;
        @DimenRes
        public static final int x329 = 0x7f08016f;
        @DimenRes
        public static final int x33 = 0x7f080170;
        @DimenRes
        public static final int x330 = 0x7f080171;
        @DimenRes
        public static final int x331 = 0x7f080172;
        @DimenRes
        public static final int x332 = 0x7f080173;
        @DimenRes
        public static final int x333 = 0x7f080174;
        @DimenRes
        public static final int x334 = 0x7f080175;
        @DimenRes
        public static final int x335 = 0x7f080176;
        @DimenRes
        public static final int x336 = 0x7f080177;
        @DimenRes
        public static final int x337 = 0x7f080178;
        @DimenRes
        public static final int x338 = 0x7f080179;
        @DimenRes
        public static final int x339 = 0x7f08017a;
        @DimenRes
        public static final int x34 = 0x7f08017b;
        @DimenRes
        public static final int x340 = 0x7f08017c;
        @DimenRes
        public static final int x341 = 0x7f08017d;
        @DimenRes
        public static final int x342 = 0x7f08017e;
        @DimenRes
        public static final int x343 = 0x7f08017f;
        @DimenRes
        public static final int x344 = 0x7f080180;
        @DimenRes
        public static final int x345 = 0x7f080181;
        @DimenRes
        public static final int x346 = 0x7f080182;
        @DimenRes
        public static final int x347 = 0x7f080183;
        @DimenRes
        public static final int x348 = 0x7f080184;
        @DimenRes
        public static final int x349 = 0x7f080185;
        @DimenRes
        public static final int x35 = 0x7f080186;
        @DimenRes
        public static final int x350 = 0x7f080187;
        @DimenRes
        public static final int x351 = 0x7f080188;
        @DimenRes
        public static final int x352 = 0x7f080189;
        @DimenRes
        public static final int x353 = 0x7f08018a;
        @DimenRes
        public static final int x354 = 0x7f08018b;
        @DimenRes
        public static final int x355 = 0x7f08018c;
        @DimenRes
        public static final int x356 = 0x7f08018d;
        @DimenRes
        public static final int x357 = 0x7f08018e;
        @DimenRes
        public static final int x358 = 0x7f08018f;
        @DimenRes
        public static final int x359 = 0x7f080190;
        @DimenRes
        public static final int x36 = 0x7f080191;
        @DimenRes
        public static final int x360 = 0x7f080192;
        @DimenRes
        public static final int x361 = 0x7f080193;
        @DimenRes
        public static final int x362 = 0x7f080194;
        @DimenRes
        public static final int x363 = 0x7f080195;
        @DimenRes
        public static final int x364 = 0x7f080196;
        @DimenRes
        public static final int x365 = 0x7f080197;
        @DimenRes
        public static final int x366 = 0x7f080198;
        @DimenRes
        public static final int x367 = 0x7f080199;
        @DimenRes
        public static final int x368 = 0x7f08019a;
        @DimenRes
        public static final int x369 = 0x7f08019b;
        @DimenRes
        public static final int x37 = 0x7f08019c;
        @DimenRes
        public static final int x370 = 0x7f08019d;
        @DimenRes
        public static final int x371 = 0x7f08019e;
        @DimenRes
        public static final int x372 = 0x7f08019f;
        @DimenRes
        public static final int x373 = 0x7f0801a0;
        @DimenRes
        public static final int x374 = 0x7f0801a1;
        @DimenRes
        public static final int x375 = 0x7f0801a2;
        @DimenRes
        public static final int x376 = 0x7f0801a3;
        @DimenRes
        public static final int x377 = 0x7f0801a4;
        @DimenRes
        public static final int x378 = 0x7f0801a5;
        @DimenRes
        public static final int x379 = 0x7f0801a6;
        @DimenRes
        public static final int x38 = 0x7f0801a7;
        @DimenRes
        public static final int x380 = 0x7f0801a8;
        @DimenRes
        public static final int x381 = 0x7f0801a9;
        @DimenRes
        public static final int x382 = 0x7f0801aa;
        @DimenRes
        public static final int x383 = 0x7f0801ab;
        @DimenRes
        public static final int x384 = 0x7f0801ac;
        @DimenRes
        public static final int x385 = 0x7f0801ad;
        @DimenRes
        public static final int x386 = 0x7f0801ae;
        @DimenRes
        public static final int x387 = 0x7f0801af;
        @DimenRes
        public static final int x388 = 0x7f0801b0;
        @DimenRes
        public static final int x389 = 0x7f0801b1;
        @DimenRes
        public static final int x39 = 0x7f0801b2;
        @DimenRes
        public static final int x390 = 0x7f0801b3;
        @DimenRes
        public static final int x391 = 0x7f0801b4;
        @DimenRes
        public static final int x392 = 0x7f0801b5;
        @DimenRes
        public static final int x393 = 0x7f0801b6;
        @DimenRes
        public static final int x394 = 0x7f0801b7;
        @DimenRes
        public static final int x395 = 0x7f0801b8;
        @DimenRes
        public static final int x396 = 0x7f0801b9;
        @DimenRes
        public static final int x397 = 0x7f0801ba;
        @DimenRes
        public static final int x398 = 0x7f0801bb;
        @DimenRes
        public static final int x399 = 0x7f0801bc;
        /**
         * x4 likewise sits between x399 (0x7f0801bc) and x40 (0x7f0801be), taking 0x7f0801bd.
         */
        @DimenRes
        public static final int x4 = 0x7f0801bd;
        @DimenRes
        public static final int x40 = 0x7f0801be;
        @DimenRes
        public static final int x400 = 0x7f0801bf;
        @DimenRes
        public static final int x401 = 0x7f0801c0;
        @DimenRes
        public static final int x402 = 0x7f0801c1;
        @DimenRes
        public static final int x403 = 0x7f0801c2;
        @DimenRes
        public static final int x404 = 0x7f0801c3;
        @DimenRes
        public static final int x405 = 0x7f0801c4;
        @DimenRes
        public static final int x406 = 0x7f0801c5;
        @DimenRes
        public static final int x407 = 0x7f0801c6;
        @DimenRes
        public static final int x408 = 0x7f0801c7;
        @DimenRes
        public static final int x409 = 0x7f0801c8;
        @DimenRes
        public static final int x41 = 0x7f0801c9;
        @DimenRes
        public static final int x410 = 0x7f0801ca;
        @DimenRes
        public static final int x411 = 0x7f0801cb;
        @DimenRes
        public static final int x412 = 0x7f0801cc;
        @DimenRes
        public static final int x413 = 0x7f0801cd;
        @DimenRes
        public static final int x414 = 0x7f0801ce;
        @DimenRes
        public static final int x415 = 0x7f0801cf;
        @DimenRes
        public static final int x416 = 0x7f0801d0;
        @DimenRes
        public static final int x417 = 0x7f0801d1;
        @DimenRes
        public static final int x418 = 0x7f0801d2;
        @DimenRes
        public static final int x419 = 0x7f0801d3;
        @DimenRes
        public static final int x42 = 0x7f0801d4;
        @DimenRes
        public static final int x420 = 0x7f0801d5;
        @DimenRes
        public static final int x421 = 0x7f0801d6;
        @DimenRes
        public static final int x422 = 0x7f0801d7;
        @DimenRes
        public static final int x423 = 0x7f0801d8;
        @DimenRes
        public static final int x424 = 0x7f0801d9;
        @DimenRes
        public static final int x425 = 0x7f0801da;
        @DimenRes
        public static final int x426 = 0x7f0801db;
        @DimenRes
        public static final int x427 = 0x7f0801dc;
        @DimenRes
        public static final int x428 = 0x7f0801dd;
        @DimenRes
        public static final int x429 = 0x7f0801de;
        @DimenRes
        public static final int x43 = 0x7f0801df;
        @DimenRes
        public static final int x430 = 0x7f0801e0;
        @DimenRes
        public static final int x431 = 0x7f0801e1;
        @DimenRes
        public static final int x432 = 0x7f0801e2;
        @DimenRes
        public static final int x433 = 0x7f0801e3;
        @DimenRes
        public static final int x434 = 0x7f0801e4;
        @DimenRes
        public static final int x435 = 0x7f0801e5;
        @DimenRes
        public static final int x436 = 0x7f0801e6;
        @DimenRes
        public static final int x437 = 0x7f0801e7;
        @DimenRes
        public static final int x438 = 0x7f0801e8;
        @DimenRes
        public static final int x439 = 0x7f0801e9;
        @DimenRes
        public static final int x44 = 0x7f0801ea;
        @DimenRes
        public static final int x440 = 0x7f0801eb;
        @DimenRes
        public static final int x441 = 0x7f0801ec;
        @DimenRes
        public static final int x442 = 0x7f0801ed;
        @DimenRes
        public static final int x443 = 0x7f0801ee;
        @DimenRes
        public static final int x444 = 0x7f0801ef;
        @DimenRes
        public static final int x445 = 0x7f0801f0;
        @DimenRes
        public static final int x446 = 0x7f0801f1;
        @DimenRes
        public static final int x447 = 0x7f0801f2;
        @DimenRes
        public static final int x448 = 0x7f0801f3;
        @DimenRes
        public static final int x449 = 0x7f0801f4;
        @DimenRes
        public static final int x45 = 0x7f0801f5;
        @DimenRes
        public static final int x450 = 0x7f0801f6;
        @DimenRes
        public static final int x451 = 0x7f0801f7;
        @DimenRes
        public static final int x452 = 0x7f0801f8;
        @DimenRes
        public static final int x453 = 0x7f0801f9;
        @DimenRes
        public static final int x454 = 0x7f0801fa;
        @DimenRes
        public static final int x455 = 0x7f0801fb;
        @DimenRes
        public static final int x456 = 0x7f0801fc;
        @DimenRes
        public static final int x457 = 0x7f0801fd;
        @DimenRes
        public static final int x458 = 0x7f0801fe;
        @DimenRes
        public static final int x459 = 0x7f0801ff;
        /**
         * x46 is followed by all ten names x460 to x469. It is 0x7f080200, and x47 is 0x7f08020b,
         * eleven ids later.
         */
        @DimenRes
        public static final int x46 = 0x7f080200;
        @DimenRes
        public static final int x460 = 0x7f080201;
        @DimenRes
        public static final int x461 = 0x7f080202;
        @DimenRes
        public static final int x462 = 0x7f080203;
        @DimenRes
        public static final int x463 = 0x7f080204;
        @DimenRes
        public static final int x464 = 0x7f080205;
        @DimenRes
        public static final int x465 = 0x7f080206;
        @DimenRes
        public static final int x466 = 0x7f080207;
        @DimenRes
        public static final int x467 = 0x7f080208;
        @DimenRes
        public static final int x468 = 0x7f080209;
        @DimenRes
        public static final int x469 = 0x7f08020a;
        /**
         * Only x470 and x471 follow x47, so the last block is three ids long instead of eleven.
         * The highest id is 0x7f08020d.
         */
        @DimenRes
        public static final int x47 = 0x7f08020b;
        @DimenRes
        public static final int x470 = 0x7f08020c;
        /**
         * This is the last field and the highest id. A new name that sorts after x471 as a string
         * would take 0x7f08020e. A name that sorts earlier would shift every id from its position
         * onward.
         */
        @DimenRes
        public static final int x471 = 0x7f08020d;
    }
}
