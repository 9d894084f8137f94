package com.ralvadex.shortvideo;

public final class R {

    public static final class dimen {
        public static final int x244 = 0x7f070256;

        public static final int x245 = 0x7f070257;

        public static final int x246 = 0x7f070258;

        public static final int x247 = 0x7f070259;

        public static final int x248 = 0x7f07025a;

        public static final int x249 = 0x7f07025b;

        public static final int x25 = 0x7f07025c;

        public static final int x250 = 0x7f07025d;

        public static final int x251 = 0x7f07025e;

        public static final int x252 = 0x7f07025f;

        public static final int x253 = 0x7f070260;

        public static final int x254 = 0x7f070261;

        public static final int x255 = 0x7f070262;

        public static final int x256 = 0x7f070263;

        public static final int x257 = 0x7f070264;

        public static final int x258 = 0x7f070265;

        public static final int x259 = 0x7f070266;

        public static final int x26 = 0x7f070267;

        public static final int x260 = 0x7f070268;

        public static final int x261 = 0x7f070269;

        public static final int x262 = 0x7f07026a;

        public static final int x263 = 0x7f07026b;

        public static final int x264 = 0x7f07026c;

        public static final int x265 = 0x7f07026d;

        public static final int x266 = 0x7f07026e;

        public static final int x267 = 0x7f07026f;

        public static final int x268 = 0x7f070270;

        public static final int x269 = 0x7f070271;

        public static final int x27 = 0x7f070272;

        public static final int x270 = 0x7f070273;

        public static final int x271 = 0x7f070274;

        public static final int x272 = 0x7f070275;

        public static final int x273 = 0x7f070276;

        public static final int x274 = 0x7f070277;

        public static final int x275 = 0x7f070278;

        public static final int x276 = 0x7f070279;

        public static final int x277 = 0x7f07027a;

        public static final int x278 = 0x7f07027b;

        public static final int x279 = 0x7f07027c;

        public static final int x28 = 0x7f07027d;

        public static final int x280 = 0x7f07027e;

        public static final int x281 = 0x7f07027f;

        public static final int x282 = 0x7f070280;

        public static final int x283 = 0x7f070281;

        public static final int x284 = 0x7f070282;

        public static final int x285 = 0x7f070283;

        public static final int x286 = 0x7f070284;

        public static final int x287 = 0x7f070285;

        public static final int x288 = 0x7f070286;

        public static final int x289 = 0x7f070287;

        public static final int x29 = 0x7f070288;

        public static final int x290 = 0x7f070289;

        public static final int x291 = 0x7f07028a;

        public static final int x292 = 0x7f07028b;

        public static final int x293 = 0x7f07028c;

        public static final int x294 = 0x7f07028d;

        public static final int x295 = 0x7f07028e;

        public static final int x296 = 0x7f07028f;

        public static final int x297 = 0x7f070290;

        public static final int x298 = 0x7f070291;

        public static final int x299 = 0x7f070292;

        public static final int x3 = 0x7f070293;

        public static final int x30 = 0x7f070294;

        public static final int x300 = 0x7f070295;

        public static final int x301 = 0x7f070296;

        public static final int x302 = 0x7f070297;

        public static final int x303 = 0x7f070298;

        public static final int x304 = 0x7f070299;

        public static final int x305 = 0x7f07029a;

        public static final int x306 = 0x7f07029b;

        public static final int x307 = 0x7f07029c;

        public static final int x308 = 0x7f07029d;

        public static final int x309 = 0x7f07029e;

        public static final int x31 = 0x7f07029f;

        public static final int x310 = 0x7f0702a0;

        public static final int x311 = 0x7f0702a1;

        public static final int x312 = 0x7f0702a2;

        public static final int x313 = 0x7f0702a3;

        public static final int x314 = 0x7f0702a4;

        public static final int x315 = 0x7f0702a5;

        public static final int x316 = 0x7f0702a6;

        public static final int x317 = 0x7f0702a7;

        public static final int x318 = 0x7f0702a8;

        public static final int x319 = 0x7f0702a9;

        public static final int x32 = 0x7f0702aa;

        public static final int x320 = 0x7f0702ab;

        public static final int x321 = 0x7f0702ac;

        public static final int x322 = 0x7f0702ad;

        public static final int x323 = 0x7f0702ae;

        public static final int x324 = 0x7f0702af;

        public static final int x325 = 0x7f0702b0;

        public static final int x326 = 0x7f0702b1;

        public static final int x327 = 0x7f0702b2;

        public static final int x328 = 0x7f0702b3;

        public static final int x329 = 0x7f0702b4;

        public static final int x33 = 0x7f0702b5;

        public static final int x330 = 0x7f0702b6;

        public static final int x331 = 0x7f0702b7;

        public static final int x332 = 0x7f0702b8;

        public static final int x333 = 0x7f0702b9;

        public static final int x334 = 0x7f0702ba;

        public static final int x335 = 0x7f0702bb;

        public static final int x336 = 0x7f0702bc;

        public static final int x337 = 0x7f0702bd;

        public static final int x338 = 0x7f0702be;

        public static final int x339 = 0x7f0702bf;

        public static final int x34 = 0x7f0702c0;

        public static final int x340 = 0x7f0702c1;

        public static final int x341 = 0x7f0702c2;

        public static final int x342 = 0x7f0702c3;

        public static final int x343 = 0x7f0702c4;

        public static final int x344 = 0x7f0702c5;

        public static final int x345 = 0x7f0702c6;

        public static final int x346 = 0x7f0702c7;

        public static final int x347 = 0x7f0702c8;

        public static final int x348 = 0x7f0702c9;

        public static final int x349 = 0x7f0702ca;

        public static final int x35 = 0x7f0702cb;

        public static final int x350 = 0x7f0702cc;

        public static final int x351 = 0x7f0702cd;

        public static final int x352 = 0x7f0702ce;

        public static final int x353 = 0x7f0702cf;

        public static final int x354 = 0x7f0702d0;

        public static final int x355 = 0x7f0702d1;

        public static final int x356 = 0x7f0702d2;

        public static final int x357 = 0x7f0702d3;

        public static final int x358 = 0x7f0702d4;

        public static final int x359 = 0x7f0702d5;

        public static final int x36 = 0x7f0702d6;

        public static final int x360 = 0x7f0702d7;

        public static final int x361 = 0x7f0702d8;

        public static final int x362 = 0x7f0702d9;

        public static final int x363 = 0x7f0702da;

        public static final int x364 = 0x7f0702db;

        public static final int x365 = 0x7f0702dc;

        public static final int x366 = 0x7f0702dd;

        public static final int x367 = 0x7f0702de;

        public static final int x368 = 0x7f0702df;

        public static final int x369 = 0x7f0702e0;

        public static final int x37 = 0x7f0702e1;

        public static final int x370 = 0x7f0702e2;

        public static final int x371 = 0x7f0702e3;

        public static final int x372 = 0x7f0702e4;

        public static final int x373 = 0x7f0702e5;

        public static final int x374 = 0x7f0702e6;

        public static final int x375 = 0x7f0702e7;

        public static final int x376 = 0x7f0702e8;

        public static final int x377 = 0x7f0702e9;

        public static final int x378 = 0x7f0702ea;

        public static final int x379 = 0x7f0702eb;

        public static final int x38 = 0x7f0702ec;

        public static final int x380 = 0x7f0702ed;

        public static final int x381 = 0x7f0702ee;

        public static final int x382 = 0x7f0702ef;

        public static final int x383 = 0x7f0702f0;

        public static final int x384 = 0x7f0702f1;

        public static final int x385 = 0x7f0702f2;

        public static final int x386 = 0x7f0702f3;

        public static final int x387 = 0x7f0702f4;

        public static final int x388 = 0x7f0702f5;

        public static final int x389 = 0x7f0702f6;

        public static final int x39 = 0x7f0702f7;

        public static final int x390 = 0x7f0702f8;

        public static final int x391 = 0x7f0702f9;

        public static final int x392 = 0x7f0702fa;

        public static final int x393 = 0x7f0702fb;

        public static final int x394 = 0x7f0702fc;

        public static final int x395 = 0x7f0702fd;

        public static final int x396 = 0x7f0702fe;

        public static final int x397 = 0x7f0702ff;

        public static final int x398 = 0x7f070300;

        public static final int x399 = 0x7f070301;

        public static final int x4 = 0x7f070302;

        public static final int x40 = 0x7f070303;

        public static final int x400 = 0x7f070304;

        public static final int x401 = 0x7f070305;

        public static final int x402 = 0x7f070306;

        public static final int x403 = 0x7f070307;

        public static final int x404 = 0x7f070308;

        public static final int x405 = 0x7f070309;

        public static final int x406 = 0x7f07030a;

        public static final int x407 = 0x7f07030b;

        public static final int x408 = 0x7f07030c;

        public static final int x409 = 0x7f07030d;

        public static final int x41 = 0x7f07030e;

        public static final int x410 = 0x7f07030f;

        public static final int x411 = 0x7f070310;

        public static final int x412 = 0x7f070311;

        public static final int x413 = 0x7f070312;

        public static final int x414 = 0x7f070313;

        public static final int x415 = 0x7f070314;

        public static final int x416 = 0x7f070315;

        public static final int x417 = 0x7f070316;

        public static final int x418 = 0x7f070317;

        public static final int x419 = 0x7f070318;

        public static final int x42 = 0x7f070319;

        public static final int x420 = 0x7f07031a;

        public static final int x421 = 0x7f07031b;

        public static final int x422 = 0x7f07031c;

        public static final int x423 = 0x7f07031d;

        public static final int x424 = 0x7f07031e;

        public static final int x425 = 0x7f07031f;

        public static final int x426 = 0x7f070320;

        public static final int x427 = 0x7f070321;

        public static final int x428 = 0x7f070322;

        public static final int x429 = 0x7f070323;

        public static final int x43 = 0x7f070324;

        public static final int x430 = 0x7f070325;

        public static final int x431 = 0x7f070326;

        public static final int x432 = 0x7f070327;

        public static final int x433 = 0x7f070328;

        public static final int x434 = 0x7f070329;

        public static final int x435 = 0x7f07032a;

        public static final int x436 = 0x7f07032b;

        public static final int x437 = 0x7f07032c;

        public static final int x438 = 0x7f07032d;

        public static final int x439 = 0x7f07032e;

        public static final int x44 = 0x7f07032f;

        public static final int x440 = 0x7f070330;

        public static final int x441 = 0x7f070331;

        public static final int x442 = 0x7f070332;

        public static final int x443 = 0x7f070333;

        public static final int x444 = 0x7f070334;

        public static final int x445 = 0x7f070335;

        public static final int x446 = 0x7f070336;

        public static final int x447 = 0x7f070337;

        public static final int x448 = 0x7f070338;

        public static final int x449 = 0x7f070339;

        public static final int x45 = 0x7f07033a;

        public static final int x450 = 0x7f07033b;

        public static final int x451 = 0x7f07033c;

        public static final int x452 = 0x7f07033d;

        public static final int x453 = 0x7f07033e;

        public static final int x454 = 0x7f07033f;

        public static final int x455 = 0x7f070340;

        public static final int x456 = 0x7f070341;

        public static final int x457 = 0x7f070342;

        public static final int x458 = 0x7f070343;

        public static final int x459 = 0x7f070344;

        public static final int x46 = 0x7f070345;

        public static final int x460 = 0x7f070346;

        public static final int x461 = 0x7f070347;

        public static final int x462 = 0x7f070348;

        public static final int x463 = 0x7f070349;

        public static final int x464 = 0x7f07034a;

        public static final int x465 = 0x7f07034b;

        public static final int x466 = 0x7f07034c;

        public static final int x467 = 0x7f07034d;

        public static final int x468 = 0x7f07034e;

        public static final int x469 = 0x7f07034f;

        public static final int x47 = 0x7f070350;

        public static final int x470 = 0x7f070351;

        public static final int x471 = 0x7f070352;

        public static final int x472 = 0x7f070353;

        public static final int x473 = 0x7f070354;

        public static final int x474 = 0x7f070355;

        public static final int x475 = 0x7f070356;

        public static final int x476 = 0x7f070357;

        public static final int x477 = 0x7f070358;

        public static final int x478 = 0x7f070359;

        public static final int x479 = 0x7f07035a;

        public static final int x48 = 0x7f07035b;

        public static final int x480 = 0x7f07035c;

        public static final int x481 = 0x7f07035d;

        public static final int x482 = 0x7f07035e;

        public static final int x483 = 0x7f07035f;

        public static final int x484 = 0x7f070360;

        public static final int x485 = 0x7f070361;

        public static final int x486 = 0x7f070362;

        public static final int x487 = 0x7f070363;

        public static final int x488 = 0x7f070364;

        public static final int x489 = 0x7f070365;

        public static final int x49 = 0x7f070366;

        public static final int x490 = 0x7f070367;

        public static final int x491 = 0x7f070368;

        public static final int x492 = 0x7f070369;

        public static final int x493 = 0x7f07036a;

        public static final int x494 = 0x7f07036b;

        public static final int x495 = 0x7f07036c;

        public static final int x496 = 0x7f07036d;

        public static final int x497 = 0x7f07036e;

        public static final int x498 = 0x7f07036f;

        public static final int x499 = 0x7f070370;

        public static final int x5 = 0x7f070371;

        public static final int x50 = 0x7f070372;

        public static final int x500 = 0x7f070373;

        public static final int x501 = 0x7f070374;

        public static final int x502 = 0x7f070375;

        public static final int x503 = 0x7f070376;

        public static final int x504 = 0x7f070377;

        public static final int x505 = 0x7f070378;

        public static final int x506 = 0x7f070379;

        public static final int x507 = 0x7f07037a;

        public static final int x508 = 0x7f07037b;

        public static final int x509 = 0x7f07037c;

        public static final int x51 = 0x7f07037d;

        public static final int x510 = 0x7f07037e;

        public static final int x511 = 0x7f07037f;

        public static final int x512 = 0x7f070380;

        public static final int x513 = 0x7f070381;

        public static final int x514 = 0x7f070382;

        public static final int x515 = 0x7f070383;

        public static final int x516 = 0x7f070384;

        public static final int x517 = 0x7f070385;

        public static final int x518 = 0x7f070386;

        public static final int x519 = 0x7f070387;

        public static final int x52 = 0x7f070388;

        public static final int x520 = 0x7f070389;

        public static final int x521 = 0x7f07038a;

        public static final int x522 = 0x7f07038b;

        public static final int x523 = 0x7f07038c;

        public static final int x524 = 0x7f07038d;

        public static final int x525 = 0x7f07038e;

        public static final int x526 = 0x7f07038f;

        public static final int x527 = 0x7f070390;

        public static final int x528 = 0x7f070391;

        public static final int x529 = 0x7f070392;

        public static final int x53 = 0x7f070393;

        public static final int x530 = 0x7f070394;

        public static final int x531 = 0x7f070395;

        public static final int x532 = 0x7f070396;

        public static final int x533 = 0x7f070397;

        public static final int x534 = 0x7f070398;

        public static final int x535 = 0x7f070399;

        public static final int x536 = 0x7f07039a;

        public static final int x537 = 0x7f07039b;

        public static final int x538 = 0x7f07039c;

        public static final int x539 = 0x7f07039d;

        public static final int x54 = 0x7f07039e;

        public static final int x540 = 0x7f07039f;

        public static final int x541 = 0x7f0703a0;

        public static final int x542 = 0x7f0703a1;

        public static final int x543 = 0x7f0703a2;

        public static final int x544 = 0x7f0703a3;

        public static final int x545 = 0x7f0703a4;

        public static final int x546 = 0x7f0703a5;

        public static final int x547 = 0x7f0703a6;

        public static final int x548 = 0x7f0703a7;

        public static final int x549 = 0x7f0703a8;

        public static final int x55 = 0x7f0703a9;

        public static final int x550 = 0x7f0703aa;

        public static final int x551 = 0x7f0703ab;

        public static final int x552 = 0x7f0703ac;

        public static final int x553 = 0x7f0703ad;

        public static final int x554 = 0x7f0703ae;

        public static final int x555 = 0x7f0703af;

        public static final int x556 = 0x7f0703b0;

        public static final int x557 = 0x7f0703b1;

        public static final int x558 = 0x7f0703b2;

        public static final int x559 = 0x7f0703b3;

        public static final int x56 = 0x7f0703b4;

        public static final int x560 = 0x7f0703b5;

        public static final int x561 = 0x7f0703b6;

        public static final int x562 = 0x7f0703b7;

        public static final int x563 = 0x7f0703b8;

        public static final int x564 = 0x7f0703b9;

        public static final int x565 = 0x7f0703ba;

        public static final int x566 = 0x7f0703bb;

        public static final int x567 = 0x7f0703bc;

        public static final int x568 = 0x7f0703bd;

        public static final int x569 = 0x7f0703be;

        public static final int x57 = 0x7f0703bf;

        public static final int x570 = 0x7f0703c0;

        public static final int x571 = 0x7f0703c1;

        public static final int x572 = 0x7f0703c2;

        public static final int x573 = 0x7f0703c3;

        public static final int x574 = 0x7f0703c4;

        public static final int x575 = 0x7f0703c5;

        public static final int x576 = 0x7f0703c6;

        public static final int x577 = 0x7f0703c7;

        public static final int x578 = 0x7f0703c8;

        public static final int x579 = 0x7f0703c9;

        public static final int x58 = 0x7f0703ca;

        public static final int x580 = 0x7f0703cb;

        public static final int x581 = 0x7f0703cc;

        public static final int x582 = 0x7f0703cd;

        public static final int x583 = 0x7f0703ce;

        public static final int x584 = 0x7f0703cf;

        public static final int x585 = 0x7f0703d0;

        public static final int x586 = 0x7f0703d1;

        public static final int x587 = 0x7f0703d2;

        public static final int x588 = 0x7f0703d3;

        public static final int x589 = 0x7f0703d4;

        public static final int x59 = 0x7f0703d5;

        public static final int x590 = 0x7f0703d6;

        public static final int x591 = 0x7f0703d7;

        public static final int x592 = 0x7f0703d8;

        public static final int x593 = 0x7f0703d9;

        public static final int x594 = 0x7f0703da;

        public static final int x595 = 0x7f0703db;

        public static final int x596 = 0x7f0703dc;

        public static final int x597 = 0x7f0703dd;

        public static final int x598 = 0x7f0703de;

        public static final int x599 = 0x7f0703df;

        public static final int x6 = 0x7f0703e0;

        public static final int x60 = 0x7f0703e1;

        public static final int x600 = 0x7f0703e2;

        public static final int x601 = 0x7f0703e3;

        public static final int x602 = 0x7f0703e4;

        public static final int x603 = 0x7f0703e5;

        public static final int x604 = 0x7f0703e6;

        public static final int x605 = 0x7f0703e7;

        public static final int x606 = 0x7f0703e8;

        public static final int x607 = 0x7f0703e9;

        public static final int x608 = 0x7f0703ea;

        public static final int x609 = 0x7f0703eb;

        public static final int x61 = 0x7f0703ec;

        public static final int x610 = 0x7f0703ed;

        public static final int x611 = 0x7f0703ee;

        public static final int x612 = 0x7f0703ef;

        public static final int x613 = 0x7f0703f0;

        public static final int x614 = 0x7f0703f1;

        public static final int x615 = 0x7f0703f2;

        public static final int x616 = 0x7f0703f3;

        public static final int x617 = 0x7f0703f4;

        public static final int x618 = 0x7f0703f5;

        public static final int x619 = 0x7f0703f6;

        public static final int x62 = 0x7f0703f7;

        public static final int x620 = 0x7f0703f8;

        public static final int x621 = 0x7f0703f9;

        public static final int x622 = 0x7f0703fa;

        public static final int x623 = 0x7f0703fb;

        public static final int x624 = 0x7f0703fc;

        public static final int x625 = 0x7f0703fd;

        public static final int x626 = 0x7f0703fe;

        public static final int x627 = 0x7f0703ff;

        public static final int x628 = 0x7f070400;

        public static final int x629 = 0x7f070401;

        public static final int x63 = 0x7f070402;

        public static final int x630 = 0x7f070403;

        public static final int x631 = 0x7f070404;

        public static final int x632 = 0x7f070405;

        public static final int x633 = 0x7f070406;

        public static final int x634 = 0x7f070407;

        public static final int x635 = 0x7f070408;

        public static final int x636 = 0x7f070409;

        public static final int x637 = 0x7f07040a;

        public static final int x638 = 0x7f07040b;

        public static final int x639 = 0x7f07040c;

        public static final int x64 = 0x7f07040d;

        public static final int x640 = 0x7f07040e;

        public static final int x641 = 0x7f07040f;

        public static final int x642 = 0x7f070410;

        public static final int x643 = 0x7f070411;

        public static final int x644 = 0x7f070412;

        public static final int x645 = 0x7f070413;

        public static final int x646 = 0x7f070414;

        public static final int x647 = 0x7f070415;

        public static final int x648 = 0x7f070416;

        public static final int x649 = 0x7f070417;

        public static final int x65 = 0x7f070418;

        public static final int x650 = 0x7f070419;

        public static final int x651 = 0x7f07041a;

        public static final int x652 = 0x7f07041b;

        public static final int x653 = 0x7f07041c;

        public static final int x654 = 0x7f07041d;

        public static final int x655 = 0x7f07041e;

        public static final int x656 = 0x7f07041f;

        public static final int x657 = 0x7f070420;

        public static final int x658 = 0x7f070421;

        public static final int x659 = 0x7f070422;

        public static final int x66 = 0x7f070423;

        public static final int x660 = 0x7f070424;

        public static final int x661 = 0x7f070425;

        public static final int x662 = 0x7f070426;

        public static final int x663 = 0x7f070427;

        public static final int x664 = 0x7f070428;

        public static final int x665 = 0x7f070429;

        public static final int x666 = 0x7f07042a;

        public static final int x667 = 0x7f07042b;

        public static final int x668 = 0x7f07042c;

        public static final int x669 = 0x7f07042d;

        public static final int x67 = 0x7f07042e;

        public static final int x670 = 0x7f07042f;

        public static final int x671 = 0x7f070430;

        public static final int x672 = 0x7f070431;

        public static final int x673 = 0x7f070432;

        public static final int x674 = 0x7f070433;

        public static final int x675 = 0x7f070434;

        public static final int x676 = 0x7f070435;

        public static final int x677 = 0x7f070436;

        public static final int x678 = 0x7f070437;

        public static final int x679 = 0x7f070438;

        public static final int x68 = 0x7f070439;

        public static final int x680 = 0x7f07043a;

        public static final int x681 = 0x7f07043b;

        public static final int x682 = 0x7f07043c;

        public static final int x683 = 0x7f07043d;

        public static final int x684 = 0x7f07043e;

        public static final int x685 = 0x7f07043f;

        public static final int x686 = 0x7f070440;

        public static final int x687 = 0x7f070441;

        public static final int x688 = 0x7f070442;

        public static final int x689 = 0x7f070443;

        public static final int x69 = 0x7f070444;

        public static final int x690 = 0x7f070445;

        public static final int x691 = 0x7f070446;

        public static final int x692 = 0x7f070447;

        public static final int x693 = 0x7f070448;

        public static final int x694 = 0x7f070449;

        public static final int x695 = 0x7f07044a;

        public static final int x696 = 0x7f07044b;

        public static final int x697 = 0x7f07044c;

        public static final int x698 = 0x7f07044d;

        public static final int x699 = 0x7f07044e;

        public static final int x7 = 0x7f07044f;

        public static final int x70 = 0x7f070450;

        public static final int x700 = 0x7f070451;

        public static final int x701 = 0x7f070452;

        public static final int x702 = 0x7f070453;

        public static final int x703 = 0x7f070454;

        public static final int x704 = 0x7f070455;

        public static final int x705 = 0x7f070456;

        public static final int x706 = 0x7f070457;

        public static final int x707 = 0x7f070458;

        public static final int x708 = 0x7f070459;

        public static final int x709 = 0x7f07045a;

        public static final int x71 = 0x7f07045b;

        public static final int x710 = 0x7f07045c;

        public static final int x711 = 0x7f07045d;

        public static final int x712 = 0x7f07045e;

        public static final int x713 = 0x7f07045f;

        public static final int x714 = 0x7f070460;

        public static final int x715 = 0x7f070461;

        public static final int x716 = 0x7f070462;

        public static final int x717 = 0x7f070463;

        public static final int x718 = 0x7f070464;

        public static final int x719 = 0x7f070465;

        public static final int x72 = 0x7f070466;

        public static final int x720 = 0x7f070467;

        public static final int x73 = 0x7f070468;

        public static final int x74 = 0x7f070469;

        public static final int x75 = 0x7f07046a;

        public static final int x76 = 0x7f07046b;

        public static final int x77 = 0x7f07046c;

        public static final int x78 = 0x7f07046d;

        public static final int x79 = 0x7f07046e;

        public static final int x8 = 0x7f07046f;

        public static final int x80 = 0x7f070470;

        public static final int x81 = 0x7f070471;

        public static final int x82 = 0x7f070472;

        public static final int x83 = 0x7f070473;

        public static final int x84 = 0x7f070474;

        public static final int x85 = 0x7f070475;

        public static final int x86 = 0x7f070476;

        public static final int x87 = 0x7f070477;

        public static final int x88 = 0x7f070478;

        public static final int x89 = 0x7f070479;

        public static final int x9 = 0x7f07047a;

        public static final int x90 = 0x7f07047b;

        public static final int x91 = 0x7f07047c;

        public static final int x92 = 0x7f07047d;

        public static final int x93 = 0x7f07047e;

        public static final int x94 = 0x7f07047f;

        public static final int x95 = 0x7f070480;

        public static final int x96 = 0x7f070481;

        public static final int x97 = 0x7f070482;

        public static final int x98 = 0x7f070483;

        public static final int x99 = 0x7f070484;

        public static final int y0_5 = 0x7f070485;

        public static final int y1 = 0x7f070486;

        public static final int y10 = 0x7f070488;

        public static final int y100 = 0x7f070489;

        public static final int y1000 = 0x7f07048a;

        public static final int y1001 = 0x7f07048b;

        public static final int y1002 = 0x7f07048c;

        public static final int y1003 = 0x7f07048d;

        public static final int y1004 = 0x7f07048e;

        public static final int y1005 = 0x7f07048f;

        public static final int y1006 = 0x7f070490;

        public static final int y1007 = 0x7f070491;

        public static final int y1008 = 0x7f070492;

        public static final int y1009 = 0x7f070493;

        public static final int y101 = 0x7f070494;

        public static final int y1010 = 0x7f070495;

        public static final int y1011 = 0x7f070496;

        public static final int y1012 = 0x7f070497;

        public static final int y1013 = 0x7f070498;

        public static final int y1014 = 0x7f070499;

        public static final int y1015 = 0x7f07049a;

        public static final int y1016 = 0x7f07049b;

        public static final int y1017 = 0x7f07049c;

        public static final int y1018 = 0x7f07049d;

    }
}
