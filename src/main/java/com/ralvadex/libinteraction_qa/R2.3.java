package com.ralvadex.libinteraction_qa;

import android.support.annotation.DimenRes;

/**
 * Holds resource ids as compile-time constants. Because each field is static final int with a
 * constant initializer, the Java compiler copies the value into every class that reads it. Those
 * classes must be recompiled whenever a value here changes, or they keep the old id. Being
 * constant expressions, these fields can be used as annotation arguments and as case labels in a
 * switch.
 */
public final class R2 {
    public static final class dimen {
        /**
         * The entry index starts here at 0xee, which is 238, and rises by exactly one per field
         * down to x556 at 0x260, which is 608. That gives 608 - 238 + 1 = 371 consecutive ids for
         * 371 fields, with no gaps or duplicates. Each value must equal the id the app's resource
         * table holds for the same name. A mismatch makes lookups fail with
         * Resources.NotFoundException or silently return another dimension.
         */
        @DimenRes
        public static final int x222 = 0x7f0800ee;
        @DimenRes
        public static final int x223 = 0x7f0800ef;
        @DimenRes
        public static final int x224 = 0x7f0800f0;
        @DimenRes
        public static final int x225 = 0x7f0800f1;
        @DimenRes
        public static final int x226 = 0x7f0800f2;
        @DimenRes
        public static final int x227 = 0x7f0800f3;
        @DimenRes
        public static final int x228 = 0x7f0800f4;
        @DimenRes
        public static final int x229 = 0x7f0800f5;
        /**
         * Fields are ordered by name as text, not by the number after the x. So x23 sits between
         * x229 and x230 and takes the next id, 0x7f0800f6. Sorting these fields numerically
         * without renumbering would pair names with the wrong ids.
         */
        @DimenRes
        public static final int x23 = 0x7f0800f6;
        @DimenRes
        public static final int x230 = 0x7f0800f7;
        @DimenRes
        public static final int x231 = 0x7f0800f8;
        @DimenRes
        public static final int x232 = 0x7f0800f9;
        @DimenRes
        public static final int x233 = 0x7f0800fa;
        @DimenRes
        public static final int x234 = 0x7f0800fb;
        @DimenRes
        public static final int x235 = 0x7f0800fc;
        @DimenRes
        public static final int x236 = 0x7f0800fd;
        @DimenRes
        public static final int x237 = 0x7f0800fe;
        @DimenRes
        public static final int x238 = 0x7f0800ff;
        @DimenRes
        public static final int x239 = 0x7f080100;
        @DimenRes
        public static final int x24 = 0x7f080101;
        @DimenRes
        public static final int x240 = 0x7f080102;
        @DimenRes
        public static final int x241 = 0x7f080103;
        @DimenRes
        public static final int x242 = 0x7f080104;
        @DimenRes
        public static final int x243 = 0x7f080105;
        @DimenRes
        public static final int x244 = 0x7f080106;
        @DimenRes
        public static final int x245 = 0x7f080107;
        @DimenRes
        public static final int x246 = 0x7f080108;
        @DimenRes
        public static final int x247 = 0x7f080109;
        @DimenRes
        public static final int x248 = 0x7f08010a;
        @DimenRes
        public static final int x249 = 0x7f08010b;
        @DimenRes
        public static final int x25 = 0x7f08010c;
        @DimenRes
        public static final int x250 = 0x7f08010d;
        @DimenRes
        public static final int x251 = 0x7f08010e;
        @DimenRes
        public static final int x252 = 0x7f08010f;
        @DimenRes
        public static final int x253 = 0x7f080110;
        @DimenRes
        public static final int x254 = 0x7f080111;
        @DimenRes
        public static final int x255 = 0x7f080112;
        @DimenRes
        public static final int x256 = 0x7f080113;
        @DimenRes
        public static final int x257 = 0x7f080114;
        @DimenRes
        public static final int x258 = 0x7f080115;
        @DimenRes
        public static final int x259 = 0x7f080116;
        @DimenRes
        public static final int x26 = 0x7f080117;
        @DimenRes
        public static final int x260 = 0x7f080118;
        @DimenRes
        public static final int x261 = 0x7f080119;
        @DimenRes
        public static final int x262 = 0x7f08011a;
        @DimenRes
        public static final int x263 = 0x7f08011b;
        @DimenRes
        public static final int x264 = 0x7f08011c;
        @DimenRes
        public static final int x265 = 0x7f08011d;
        @DimenRes
        public static final int x266 = 0x7f08011e;
        @DimenRes
        public static final int x267 = 0x7f08011f;
        @DimenRes
        public static final int x268 = 0x7f080120;
        @DimenRes
        public static final int x269 = 0x7f080121;
        @DimenRes
        public static final int x27 = 0x7f080122;
        @DimenRes
        public static final int x270 = 0x7f080123;
        @DimenRes
        public static final int x271 = 0x7f080124;
        @DimenRes
        public static final int x272 = 0x7f080125;
        @DimenRes
        public static final int x273 = 0x7f080126;
        @DimenRes
        public static final int x274 = 0x7f080127;
        @DimenRes
        public static final int x275 = 0x7f080128;
        @DimenRes
        public static final int x276 = 0x7f080129;
        @DimenRes
        public static final int x277 = 0x7f08012a;
        @DimenRes
        public static final int x278 = 0x7f08012b;
        @DimenRes
        public static final int x279 = 0x7f08012c;
        @DimenRes
        public static final int x28 = 0x7f08012d;
        @DimenRes
        public static final int x280 = 0x7f08012e;
        @DimenRes
        public static final int x281 = 0x7f08012f;
        @DimenRes
        public static final int x282 = 0x7f080130;
        @DimenRes
        public static final int x283 = 0x7f080131;
        @DimenRes
        public static final int x284 = 0x7f080132;
        @DimenRes
        public static final int x285 = 0x7f080133;
        @DimenRes
        public static final int x286 = 0x7f080134;
        @DimenRes
        public static final int x287 = 0x7f080135;
        @DimenRes
        public static final int x288 = 0x7f080136;
        @DimenRes
        public static final int x289 = 0x7f080137;
        @DimenRes
        public static final int x29 = 0x7f080138;
        @DimenRes
        public static final int x290 = 0x7f080139;
        @DimenRes
        public static final int x291 = 0x7f08013a;
        @DimenRes
        public static final int x292 = 0x7f08013b;
        @DimenRes
        public static final int x293 = 0x7f08013c;
        @DimenRes
        public static final int x294 = 0x7f08013d;
        @DimenRes
        public static final int x295 = 0x7f08013e;
        @DimenRes
        public static final int x296 = 0x7f08013f;
        @DimenRes
        public static final int x297 = 0x7f080140;
        @DimenRes
        public static final int x298 = 0x7f080141;
        @DimenRes
        public static final int x299 = 0x7f080142;
        /**
         * x3 comes right after x299 in text order, so its id, 0x7f080143, is one more than x299's
         * 0x7f080142. Its value tells nothing about its size relative to x30 or x300.
         */
        @DimenRes
        public static final int x3 = 0x7f080143;
        @DimenRes
        public static final int x30 = 0x7f080144;
        @DimenRes
        public static final int x300 = 0x7f080145;
        @DimenRes
        public static final int x301 = 0x7f080146;
        @DimenRes
        public static final int x302 = 0x7f080147;
        @DimenRes
        public static final int x303 = 0x7f080148;
        @DimenRes
        public static final int x304 = 0x7f080149;
        @DimenRes
        public static final int x305 = 0x7f08014a;
        @DimenRes
        public static final int x306 = 0x7f08014b;
        @DimenRes
        public static final int x307 = 0x7f08014c;
        @DimenRes
        public static final int x308 = 0x7f08014d;
        @DimenRes
        public static final int x309 = 0x7f08014e;
        @DimenRes
        public static final int x31 = 0x7f08014f;
        @DimenRes
        public static final int x310 = 0x7f080150;
        @DimenRes
        public static final int x311 = 0x7f080151;
        @DimenRes
        public static final int x312 = 0x7f080152;
        @DimenRes
        public static final int x313 = 0x7f080153;
        @DimenRes
        public static final int x314 = 0x7f080154;
        @DimenRes
        public static final int x315 = 0x7f080155;
        @DimenRes
        public static final int x316 = 0x7f080156;
        @DimenRes
        public static final int x317 = 0x7f080157;
        @DimenRes
        public static final int x318 = 0x7f080158;
        @DimenRes
        public static final int x319 = 0x7f080159;
        @DimenRes
        public static final int x32 = 0x7f08015a;
        @DimenRes
        public static final int x320 = 0x7f08015b;
        @DimenRes
        public static final int x321 = 0x7f08015c;
        @DimenRes
        public static final int x322 = 0x7f08015d;
        @DimenRes
        public static final int x323 = 0x7f08015e;
        @DimenRes
        public static final int x324 = 0x7f08015f;
        @DimenRes
        public static final int x325 = 0x7f080160;
        @DimenRes
        public static final int x326 = 0x7f080161;
        @DimenRes
        public static final int x327 = 0x7f080162;
        @DimenRes
        public static final int x328 = 0x7f080163;
        @DimenRes
        public static final int x329 = 0x7f080164;
        @DimenRes
        public static final int x33 = 0x7f080165;
        @DimenRes
        public static final int x330 = 0x7f080166;
        @DimenRes
        public static final int x331 = 0x7f080167;
        @DimenRes
        public static final int x332 = 0x7f080168;
        @DimenRes
        public static final int x333 = 0x7f080169;
        @DimenRes
        public static final int x334 = 0x7f08016a;
        @DimenRes
        public static final int x335 = 0x7f08016b;
        @DimenRes
        public static final int x336 = 0x7f08016c;
        @DimenRes
        public static final int x337 = 0x7f08016d;
        @DimenRes
        public static final int x338 = 0x7f08016e;
        @DimenRes
        public static final int x339 = 0x7f08016f;
        @DimenRes
        public static final int x34 = 0x7f080170;
        @DimenRes
        public static final int x340 = 0x7f080171;
        @DimenRes
        public static final int x341 = 0x7f080172;
        @DimenRes
        public static final int x342 = 0x7f080173;
        @DimenRes
        public static final int x343 = 0x7f080174;
        @DimenRes
        public static final int x344 = 0x7f080175;
        @DimenRes
        public static final int x345 = 0x7f080176;
        @DimenRes
        public static final int x346 = 0x7f080177;
        @DimenRes
        public static final int x347 = 0x7f080178;
        @DimenRes
        public static final int x348 = 0x7f080179;
        @DimenRes
        public static final int x349 = 0x7f08017a;
        @DimenRes
        public static final int x35 = 0x7f08017b;
        @DimenRes
        public static final int x350 = 0x7f08017c;
        @DimenRes
        public static final int x351 = 0x7f08017d;
        @DimenRes
        public static final int x352 = 0x7f08017e;
        @DimenRes
        public static final int x353 = 0x7f08017f;
        @DimenRes
        public static final int x354 = 0x7f080180;
        @DimenRes
        public static final int x355 = 0x7f080181;
        @DimenRes
        public static final int x356 = 0x7f080182;
        @DimenRes
        public static final int x357 = 0x7f080183;
        @DimenRes
        public static final int x358 = 0x7f080184;
        @DimenRes
        public static final int x359 = 0x7f080185;
        @DimenRes
        public static final int x36 = 0x7f080186;
        @DimenRes
        public static final int x360 = 0x7f080187;
        @DimenRes
        public static final int x361 = 0x7f080188;
        @DimenRes
        public static final int x362 = 0x7f080189;
        @DimenRes
        public static final int x363 = 0x7f08018a;
        @DimenRes
        public static final int x364 = 0x7f08018b;
        @DimenRes
        public static final int x365 = 0x7f08018c;
        @DimenRes
        public static final int x366 = 0x7f08018d;
        @DimenRes
        public static final int x367 = 0x7f08018e;
        @DimenRes
        public static final int x368 = 0x7f08018f;
        @DimenRes
        public static final int x369 = 0x7f080190;
        @DimenRes
        public static final int x37 = 0x7f080191;
        @DimenRes
        public static final int x370 = 0x7f080192;
        @DimenRes
        public static final int x371 = 0x7f080193;
        @DimenRes
        public static final int x372 = 0x7f080194;
        @DimenRes
        public static final int x373 = 0x7f080195;
        @DimenRes
        public static final int x374 = 0x7f080196;
        @DimenRes
        public static final int x375 = 0x7f080197;
        @DimenRes
        public static final int x376 = 0x7f080198;
        @DimenRes
        public static final int x377 = 0x7f080199;
        @DimenRes
        public static final int x378 = 0x7f08019a;
        @DimenRes
        public static final int x379 = 0x7f08019b;
        @DimenRes
        public static final int x38 = 0x7f08019c;
        @DimenRes
        public static final int x380 = 0x7f08019d;
        @DimenRes
        public static final int x381 = 0x7f08019e;
        @DimenRes
        public static final int x382 = 0x7f08019f;
        @DimenRes
        public static final int x383 = 0x7f0801a0;
        @DimenRes
        public static final int x384 = 0x7f0801a1;
        @DimenRes
        public static final int x385 = 0x7f0801a2;
        @DimenRes
        public static final int x386 = 0x7f0801a3;
        @DimenRes
        public static final int x387 = 0x7f0801a4;
        @DimenRes
        public static final int x388 = 0x7f0801a5;
        @DimenRes
        public static final int x389 = 0x7f0801a6;
        @DimenRes
        public static final int x39 = 0x7f0801a7;
        @DimenRes
        public static final int x390 = 0x7f0801a8;
        @DimenRes
        public static final int x391 = 0x7f0801a9;
        @DimenRes
        public static final int x392 = 0x7f0801aa;
        @DimenRes
        public static final int x393 = 0x7f0801ab;
        @DimenRes
        public static final int x394 = 0x7f0801ac;
        @DimenRes
        public static final int x395 = 0x7f0801ad;
        @DimenRes
        public static final int x396 = 0x7f0801ae;
        @DimenRes
        public static final int x397 = 0x7f0801af;
        @DimenRes
        public static final int x398 = 0x7f0801b0;
        @DimenRes
        public static final int x399 = 0x7f0801b1;
        /**
         * The same text order puts x4 after x399 and before x40. Its entry index is 0x1b2, which
         * is 434: one above x399 and one below x40.
         */
        @DimenRes
        public static final int x4 = 0x7f0801b2;
        @DimenRes
        public static final int x40 = 0x7f0801b3;
        @DimenRes
        public static final int x400 = 0x7f0801b4;
        @DimenRes
        public static final int x401 = 0x7f0801b5;
        @DimenRes
        public static final int x402 = 0x7f0801b6;
        @DimenRes
        public static final int x403 = 0x7f0801b7;
        @DimenRes
        public static final int x404 = 0x7f0801b8;
        @DimenRes
        public static final int x405 = 0x7f0801b9;
        @DimenRes
        public static final int x406 = 0x7f0801ba;
        @DimenRes
        public static final int x407 = 0x7f0801bb;
        @DimenRes
        public static final int x408 = 0x7f0801bc;
        @DimenRes
        public static final int x409 = 0x7f0801bd;
        @DimenRes
        public static final int x41 = 0x7f0801be;
        @DimenRes
        public static final int x410 = 0x7f0801bf;
        @DimenRes
        public static final int x411 = 0x7f0801c0;
        @DimenRes
        public static final int x412 = 0x7f0801c1;
        @DimenRes
        public static final int x413 = 0x7f0801c2;
        @DimenRes
        public static final int x414 = 0x7f0801c3;
        @DimenRes
        public static final int x415 = 0x7f0801c4;
        @DimenRes
        public static final int x416 = 0x7f0801c5;
        @DimenRes
        public static final int x417 = 0x7f0801c6;
        @DimenRes
        public static final int x418 = 0x7f0801c7;
        @DimenRes
        public static final int x419 = 0x7f0801c8;
        @DimenRes
        public static final int x42 = 0x7f0801c9;
        @DimenRes
        public static final int x420 = 0x7f0801ca;
        @DimenRes
        public static final int x421 = 0x7f0801cb;
        @DimenRes
        public static final int x422 = 0x7f0801cc;
        @DimenRes
        public static final int x423 = 0x7f0801cd;
        @DimenRes
        public static final int x424 = 0x7f0801ce;
        @DimenRes
        public static final int x425 = 0x7f0801cf;
        @DimenRes
        public static final int x426 = 0x7f0801d0;
        @DimenRes
        public static final int x427 = 0x7f0801d1;
        @DimenRes
        public static final int x428 = 0x7f0801d2;
        @DimenRes
        public static final int x429 = 0x7f0801d3;
        @DimenRes
        public static final int x43 = 0x7f0801d4;
        @DimenRes
        public static final int x430 = 0x7f0801d5;
        @DimenRes
        public static final int x431 = 0x7f0801d6;
        @DimenRes
        public static final int x432 = 0x7f0801d7;
        @DimenRes
        public static final int x433 = 0x7f0801d8;
        @DimenRes
        public static final int x434 = 0x7f0801d9;
        @DimenRes
        public static final int x435 = 0x7f0801da;
        @DimenRes
        public static final int x436 = 0x7f0801db;
        @DimenRes
        public static final int x437 = 0x7f0801dc;
        @DimenRes
        public static final int x438 = 0x7f0801dd;
        @DimenRes
        public static final int x439 = 0x7f0801de;
        @DimenRes
        public static final int x44 = 0x7f0801df;
        @DimenRes
        public static final int x440 = 0x7f0801e0;
        @DimenRes
        public static final int x441 = 0x7f0801e1;
        @DimenRes
        public static final int x442 = 0x7f0801e2;
        @DimenRes
        public static final int x443 = 0x7f0801e3;
        @DimenRes
        public static final int x444 = 0x7f0801e4;
        @DimenRes
        public static final int x445 = 0x7f0801e5;
        @DimenRes
        public static final int x446 = 0x7f0801e6;
        @DimenRes
        public static final int x447 = 0x7f0801e7;
        @DimenRes
        public static final int x448 = 0x7f0801e8;
        @DimenRes
        public static final int x449 = 0x7f0801e9;
        @DimenRes
        public static final int x45 = 0x7f0801ea;
        @DimenRes
        public static final int x450 = 0x7f0801eb;
        @DimenRes
        public static final int x451 = 0x7f0801ec;
        @DimenRes
        public static final int x452 = 0x7f0801ed;
        @DimenRes
        public static final int x453 = 0x7f0801ee;
        @DimenRes
        public static final int x454 = 0x7f0801ef;
        @DimenRes
        public static final int x455 = 0x7f0801f0;
        @DimenRes
        public static final int x456 = 0x7f0801f1;
        @DimenRes
        public static final int x457 = 0x7f0801f2;
        @DimenRes
        public static final int x458 = 0x7f0801f3;
        @DimenRes
        public static final int x459 = 0x7f0801f4;
        @DimenRes
        public static final int x46 = 0x7f0801f5;
        @DimenRes
        public static final int x460 = 0x7f0801f6;
        @DimenRes
        public static final int x461 = 0x7f0801f7;
        @DimenRes
        public static final int x462 = 0x7f0801f8;
        @DimenRes
        public static final int x463 = 0x7f0801f9;
        @DimenRes
        public static final int x464 = 0x7f0801fa;
        @DimenRes
        public static final int x465 = 0x7f0801fb;
        @DimenRes
        public static final int x466 = 0x7f0801fc;
        @DimenRes
        public static final int x467 = 0x7f0801fd;
        @DimenRes
        public static final int x468 = 0x7f0801fe;
        @DimenRes
        public static final int x469 = 0x7f0801ff;
        @DimenRes
        public static final int x47 = 0x7f080200;
        @DimenRes
        public static final int x470 = 0x7f080201;
        @DimenRes
        public static final int x471 = 0x7f080202;
        @DimenRes
        public static final int x472 = 0x7f080203;
        @DimenRes
        public static final int x473 = 0x7f080204;
        @DimenRes
        public static final int x474 = 0x7f080205;
        @DimenRes
        public static final int x475 = 0x7f080206;
        @DimenRes
        public static final int x476 = 0x7f080207;
        @DimenRes
        public static final int x477 = 0x7f080208;
        @DimenRes
        public static final int x478 = 0x7f080209;
        @DimenRes
        public static final int x479 = 0x7f08020a;
        @DimenRes
        public static final int x48 = 0x7f08020b;
        @DimenRes
        public static final int x480 = 0x7f08020c;
        @DimenRes
        public static final int x481 = 0x7f08020d;
        @DimenRes
        public static final int x482 = 0x7f08020e;
        @DimenRes
        public static final int x483 = 0x7f08020f;
        @DimenRes
        public static final int x484 = 0x7f080210;
        @DimenRes
        public static final int x485 = 0x7f080211;
        @DimenRes
        public static final int x486 = 0x7f080212;
        @DimenRes
        public static final int x487 = 0x7f080213;
        @DimenRes
        public static final int x488 = 0x7f080214;
        @DimenRes
        public static final int x489 = 0x7f080215;
        @DimenRes
        public static final int x49 = 0x7f080216;
        @DimenRes
        public static final int x490 = 0x7f080217;
        @DimenRes
        public static final int x491 = 0x7f080218;
        @DimenRes
        public static final int x492 = 0x7f080219;
        @DimenRes
        public static final int x493 = 0x7f08021a;
        @DimenRes
        public static final int x494 = 0x7f08021b;
        @DimenRes
        public static final int x495 = 0x7f08021c;
        @DimenRes
        public static final int x496 = 0x7f08021d;
        @DimenRes
        public static final int x497 = 0x7f08021e;
        @DimenRes
        public static final int x498 = 0x7f08021f;
        @DimenRes
        public static final int x499 = 0x7f080220;
        /**
         * x5 follows x499 and precedes x50 for the same reason, at entry 0x221, which is 545.
         */
        @DimenRes
        public static final int x5 = 0x7f080221;
        @DimenRes
        public static final int x50 = 0x7f080222;
        @DimenRes
        public static final int x500 = 0x7f080223;
        @DimenRes
        public static final int x501 = 0x7f080224;
        @DimenRes
        public static final int x502 = 0x7f080225;
        @DimenRes
        public static final int x503 = 0x7f080226;
        @DimenRes
        public static final int x504 = 0x7f080227;
        @DimenRes
        public static final int x505 = 0x7f080228;
        @DimenRes
        public static final int x506 = 0x7f080229;
        @DimenRes
        public static final int x507 = 0x7f08022a;
        @DimenRes
        public static final int x508 = 0x7f08022b;
        @DimenRes
        public static final int x509 = 0x7f08022c;
        @DimenRes
        public static final int x51 = 0x7f08022d;
        @DimenRes
        public static final int x510 = 0x7f08022e;
        @DimenRes
        public static final int x511 = 0x7f08022f;
        @DimenRes
        public static final int x512 = 0x7f080230;
        @DimenRes
        public static final int x513 = 0x7f080231;
        @DimenRes
        public static final int x514 = 0x7f080232;
        @DimenRes
        public static final int x515 = 0x7f080233;
        @DimenRes
        public static final int x516 = 0x7f080234;
        @DimenRes
        public static final int x517 = 0x7f080235;
        @DimenRes
        public static final int x518 = 0x7f080236;
        @DimenRes
        public static final int x519 = 0x7f080237;
        @DimenRes
        public static final int x52 = 0x7f080238;
        @DimenRes
        public static final int x520 = 0x7f080239;
        @DimenRes
        public static final int x521 = 0x7f08023a;
        @DimenRes
        public static final int x522 = 0x7f08023b;
        @DimenRes
        public static final int x523 = 0x7f08023c;
        @DimenRes
        public static final int x524 = 0x7f08023d;
        @DimenRes
        public static final int x525 = 0x7f08023e;
        @DimenRes
        public static final int x526 = 0x7f08023f;
        @DimenRes
        public static final int x527 = 0x7f080240;
        @DimenRes
        public static final int x528 = 0x7f080241;
        @DimenRes
        public static final int x529 = 0x7f080242;
        @DimenRes
        public static final int x53 = 0x7f080243;
        @DimenRes
        public static final int x530 = 0x7f080244;
        @DimenRes
        public static final int x531 = 0x7f080245;
        @DimenRes
        public static final int x532 = 0x7f080246;
        @DimenRes
        public static final int x533 = 0x7f080247;
        @DimenRes
        public static final int x534 = 0x7f080248;
        @DimenRes
        public static final int x535 = 0x7f080249;
        @DimenRes
        public static final int x536 = 0x7f08024a;
        @DimenRes
        public static final int x537 = 0x7f08024b;
        @DimenRes
        public static final int x538 = 0x7f08024c;
        @DimenRes
        public static final int x539 = 0x7f08024d;
        @DimenRes
        public static final int x54 = 0x7f08024e;
        @DimenRes
        public static final int x540 = 0x7f08024f;
        @DimenRes
        public static final int x541 = 0x7f080250;
        @DimenRes
        public static final int x542 = 0x7f080251;
        @DimenRes
        public static final int x543 = 0x7f080252;
        @DimenRes
        public static final int x544 = 0x7f080253;
        @DimenRes
        public static final int x545 = 0x7f080254;
        @DimenRes
        public static final int x546 = 0x7f080255;
        @DimenRes
        public static final int x547 = 0x7f080256;
        @DimenRes
        public static final int x548 = 0x7f080257;
        @DimenRes
        public static final int x549 = 0x7f080258;
        @DimenRes
        public static final int x55 = 0x7f080259;
        @DimenRes
        public static final int x550 = 0x7f08025a;
        @DimenRes
        public static final int x551 = 0x7f08025b;
        @DimenRes
        public static final int x552 = 0x7f08025c;
        @DimenRes
        public static final int x553 = 0x7f08025d;
        @DimenRes
        public static final int x554 = 0x7f08025e;
        @DimenRes
        public static final int x555 = 0x7f08025f;
        /**
         * Adding a dimension whose name sorts anywhere before this point would shift the id of
         * every later field by one. All such fields must then be updated together, along with
         * every class that inlined them.
         */
        @DimenRes
        public static final int x556 = 0x7f080260;
    }
}
