package com.ralvadex.shortvideo;
import android.support.annotation.DimenRes;

/**
 * Holds resource IDs as public static final int constants. Java inlines such primitive constants
 * into every class that reads them, so changing a value here only reaches callers once they are
 * recompiled.
 */
public final class R2 {
    public static final class dimen {
        /**
         * Android resource IDs pack three parts into one int: the package in the top byte, the
         * resource type in the next byte and the entry index in the low 16 bits. Here the package
         * is 0x7f and the type is 0x08, as on every line in this class. The entry index of
         * 0x7f08020e is 0x020e, which is 526.
         */
        public static final @DimenRes int x472 = 0x7f08020e;
        public static final @DimenRes int x473 = 0x7f08020f;
        public static final @DimenRes int x474 = 0x7f080210;
        public static final @DimenRes int x475 = 0x7f080211;
        public static final @DimenRes int x476 = 0x7f080212;
        public static final @DimenRes int x477 = 0x7f080213;
        public static final @DimenRes int x478 = 0x7f080214;
        public static final @DimenRes int x479 = 0x7f080215;
        /**
         * x48 follows x479 and comes before x480 because names are sorted as strings, not as
         * numbers. Its value 0x7f080216 is one more than x479's 0x7f080215, so numeric name order
         * does not predict the ID.
         */
        public static final @DimenRes int x48 = 0x7f080216;
        public static final @DimenRes int x480 = 0x7f080217;
        public static final @DimenRes int x481 = 0x7f080218;
        public static final @DimenRes int x482 = 0x7f080219;
        public static final @DimenRes int x483 = 0x7f08021a;
        public static final @DimenRes int x484 = 0x7f08021b;
        public static final @DimenRes int x485 = 0x7f08021c;
        public static final @DimenRes int x486 = 0x7f08021d;
        public static final @DimenRes int x487 = 0x7f08021e;
        public static final @DimenRes int x488 = 0x7f08021f;
        public static final @DimenRes int x489 = 0x7f080220;
        public static final @DimenRes int x49 = 0x7f080221;
        public static final @DimenRes int x490 = 0x7f080222;
        public static final @DimenRes int x491 = 0x7f080223;
        public static final @DimenRes int x492 = 0x7f080224;
        public static final @DimenRes int x493 = 0x7f080225;
        public static final @DimenRes int x494 = 0x7f080226;
        public static final @DimenRes int x495 = 0x7f080227;
        public static final @DimenRes int x496 = 0x7f080228;
        public static final @DimenRes int x497 = 0x7f080229;
        public static final @DimenRes int x498 = 0x7f08022a;
        public static final @DimenRes int x499 = 0x7f08022b;
        /**
         * x5 sorts after x499 and before x50 for the same string-order reason. Its entry index
         * 0x022c is 556, two more than x498 at 0x022a, which is 554.
         */
        public static final @DimenRes int x5 = 0x7f08022c;
        public static final @DimenRes int x50 = 0x7f08022d;
        public static final @DimenRes int x500 = 0x7f08022e;
        public static final @DimenRes int x501 = 0x7f08022f;
        public static final @DimenRes int x502 = 0x7f080230;
        public static final @DimenRes int x503 = 0x7f080231;
        public static final @DimenRes int x504 = 0x7f080232;
        public static final @DimenRes int x505 = 0x7f080233;
        public static final @DimenRes int x506 = 0x7f080234;
        public static final @DimenRes int x507 = 0x7f080235;
        public static final @DimenRes int x508 = 0x7f080236;
        public static final @DimenRes int x509 = 0x7f080237;
        public static final @DimenRes int x51 = 0x7f080238;
        public static final @DimenRes int x510 = 0x7f080239;
        public static final @DimenRes int x511 = 0x7f08023a;
        public static final @DimenRes int x512 = 0x7f08023b;
        public static final @DimenRes int x513 = 0x7f08023c;
        public static final @DimenRes int x514 = 0x7f08023d;
        public static final @DimenRes int x515 = 0x7f08023e;
        public static final @DimenRes int x516 = 0x7f08023f;
        public static final @DimenRes int x517 = 0x7f080240;
        public static final @DimenRes int x518 = 0x7f080241;
        public static final @DimenRes int x519 = 0x7f080242;
        public static final @DimenRes int x52 = 0x7f080243;
        public static final @DimenRes int x520 = 0x7f080244;
        public static final @DimenRes int x521 = 0x7f080245;
        public static final @DimenRes int x522 = 0x7f080246;
        public static final @DimenRes int x523 = 0x7f080247;
        public static final @DimenRes int x524 = 0x7f080248;
        public static final @DimenRes int x525 = 0x7f080249;
        public static final @DimenRes int x526 = 0x7f08024a;
        public static final @DimenRes int x527 = 0x7f08024b;
        public static final @DimenRes int x528 = 0x7f08024c;
        public static final @DimenRes int x529 = 0x7f08024d;
        public static final @DimenRes int x53 = 0x7f08024e;
        public static final @DimenRes int x530 = 0x7f08024f;
        public static final @DimenRes int x531 = 0x7f080250;
        public static final @DimenRes int x532 = 0x7f080251;
        public static final @DimenRes int x533 = 0x7f080252;
        public static final @DimenRes int x534 = 0x7f080253;
        public static final @DimenRes int x535 = 0x7f080254;
        public static final @DimenRes int x536 = 0x7f080255;
        public static final @DimenRes int x537 = 0x7f080256;
        public static final @DimenRes int x538 = 0x7f080257;
        public static final @DimenRes int x539 = 0x7f080258;
        public static final @DimenRes int x54 = 0x7f080259;
        public static final @DimenRes int x540 = 0x7f08025a;
        public static final @DimenRes int x541 = 0x7f08025b;
        public static final @DimenRes int x542 = 0x7f08025c;
        public static final @DimenRes int x543 = 0x7f08025d;
        public static final @DimenRes int x544 = 0x7f08025e;
        public static final @DimenRes int x545 = 0x7f08025f;
        public static final @DimenRes int x546 = 0x7f080260;
        public static final @DimenRes int x547 = 0x7f080261;
        public static final @DimenRes int x548 = 0x7f080262;
        public static final @DimenRes int x549 = 0x7f080263;
        public static final @DimenRes int x55 = 0x7f080264;
        public static final @DimenRes int x550 = 0x7f080265;
        public static final @DimenRes int x551 = 0x7f080266;
        public static final @DimenRes int x552 = 0x7f080267;
        public static final @DimenRes int x553 = 0x7f080268;
        public static final @DimenRes int x554 = 0x7f080269;
        public static final @DimenRes int x555 = 0x7f08026a;
        public static final @DimenRes int x556 = 0x7f08026b;
        public static final @DimenRes int x557 = 0x7f08026c;
        public static final @DimenRes int x558 = 0x7f08026d;
        public static final @DimenRes int x559 = 0x7f08026e;
        public static final @DimenRes int x56 = 0x7f08026f;
        public static final @DimenRes int x560 = 0x7f080270;
        public static final @DimenRes int x561 = 0x7f080271;
        public static final @DimenRes int x562 = 0x7f080272;
        public static final @DimenRes int x563 = 0x7f080273;
        public static final @DimenRes int x564 = 0x7f080274;
        public static final @DimenRes int x565 = 0x7f080275;
        public static final @DimenRes int x566 = 0x7f080276;
        public static final @DimenRes int x567 = 0x7f080277;
        public static final @DimenRes int x568 = 0x7f080278;
        public static final @DimenRes int x569 = 0x7f080279;
        public static final @DimenRes int x57 = 0x7f08027a;
        public static final @DimenRes int x570 = 0x7f08027b;
        public static final @DimenRes int x571 = 0x7f08027c;
        public static final @DimenRes int x572 = 0x7f08027d;
        public static final @DimenRes int x573 = 0x7f08027e;
        public static final @DimenRes int x574 = 0x7f08027f;
        public static final @DimenRes int x575 = 0x7f080280;
        public static final @DimenRes int x576 = 0x7f080281;
        public static final @DimenRes int x577 = 0x7f080282;
        public static final @DimenRes int x578 = 0x7f080283;
        public static final @DimenRes int x579 = 0x7f080284;
        public static final @DimenRes int x58 = 0x7f080285;
        public static final @DimenRes int x580 = 0x7f080286;
        public static final @DimenRes int x581 = 0x7f080287;
        public static final @DimenRes int x582 = 0x7f080288;
        public static final @DimenRes int x583 = 0x7f080289;
        public static final @DimenRes int x584 = 0x7f08028a;
        public static final @DimenRes int x585 = 0x7f08028b;
        public static final @DimenRes int x586 = 0x7f08028c;
        public static final @DimenRes int x587 = 0x7f08028d;
        public static final @DimenRes int x588 = 0x7f08028e;
        public static final @DimenRes int x589 = 0x7f08028f;
        public static final @DimenRes int x59 = 0x7f080290;
        public static final @DimenRes int x590 = 0x7f080291;
        public static final @DimenRes int x591 = 0x7f080292;
        public static final @DimenRes int x592 = 0x7f080293;
        public static final @DimenRes int x593 = 0x7f080294;
        public static final @DimenRes int x594 = 0x7f080295;
        public static final @DimenRes int x595 = 0x7f080296;
        public static final @DimenRes int x596 = 0x7f080297;
        public static final @DimenRes int x597 = 0x7f080298;
        public static final @DimenRes int x598 = 0x7f080299;
        public static final @DimenRes int x599 = 0x7f08029a;
        /**
         * Single-digit names such as x6 fall between x599 and x60. An inserted or removed name
         * shifts the index of every entry that sorts after it.
         */
        public static final @DimenRes int x6 = 0x7f08029b;
        public static final @DimenRes int x60 = 0x7f08029c;
        public static final @DimenRes int x600 = 0x7f08029d;
        public static final @DimenRes int x601 = 0x7f08029e;
        public static final @DimenRes int x602 = 0x7f08029f;
        public static final @DimenRes int x603 = 0x7f0802a0;
        public static final @DimenRes int x604 = 0x7f0802a1;
        public static final @DimenRes int x605 = 0x7f0802a2;
        public static final @DimenRes int x606 = 0x7f0802a3;
        public static final @DimenRes int x607 = 0x7f0802a4;
        public static final @DimenRes int x608 = 0x7f0802a5;
        public static final @DimenRes int x609 = 0x7f0802a6;
        public static final @DimenRes int x61 = 0x7f0802a7;
        public static final @DimenRes int x610 = 0x7f0802a8;
        public static final @DimenRes int x611 = 0x7f0802a9;
        public static final @DimenRes int x612 = 0x7f0802aa;
        public static final @DimenRes int x613 = 0x7f0802ab;
        public static final @DimenRes int x614 = 0x7f0802ac;
        public static final @DimenRes int x615 = 0x7f0802ad;
        public static final @DimenRes int x616 = 0x7f0802ae;
        public static final @DimenRes int x617 = 0x7f0802af;
        public static final @DimenRes int x618 = 0x7f0802b0;
        public static final @DimenRes int x619 = 0x7f0802b1;
        public static final @DimenRes int x62 = 0x7f0802b2;
        public static final @DimenRes int x620 = 0x7f0802b3;
        public static final @DimenRes int x621 = 0x7f0802b4;
        public static final @DimenRes int x622 = 0x7f0802b5;
        public static final @DimenRes int x623 = 0x7f0802b6;
        public static final @DimenRes int x624 = 0x7f0802b7;
        public static final @DimenRes int x625 = 0x7f0802b8;
        public static final @DimenRes int x626 = 0x7f0802b9;
        public static final @DimenRes int x627 = 0x7f0802ba;
        public static final @DimenRes int x628 = 0x7f0802bb;
        public static final @DimenRes int x629 = 0x7f0802bc;
        public static final @DimenRes int x63 = 0x7f0802bd;
        public static final @DimenRes int x630 = 0x7f0802be;
        public static final @DimenRes int x631 = 0x7f0802bf;
        public static final @DimenRes int x632 = 0x7f0802c0;
        public static final @DimenRes int x633 = 0x7f0802c1;
        public static final @DimenRes int x634 = 0x7f0802c2;
        public static final @DimenRes int x635 = 0x7f0802c3;
        public static final @DimenRes int x636 = 0x7f0802c4;
        public static final @DimenRes int x637 = 0x7f0802c5;
        public static final @DimenRes int x638 = 0x7f0802c6;
        public static final @DimenRes int x639 = 0x7f0802c7;
        public static final @DimenRes int x64 = 0x7f0802c8;
        public static final @DimenRes int x640 = 0x7f0802c9;
        public static final @DimenRes int x641 = 0x7f0802ca;
        public static final @DimenRes int x642 = 0x7f0802cb;
        public static final @DimenRes int x643 = 0x7f0802cc;
        public static final @DimenRes int x644 = 0x7f0802cd;
        public static final @DimenRes int x645 = 0x7f0802ce;
        public static final @DimenRes int x646 = 0x7f0802cf;
        public static final @DimenRes int x647 = 0x7f0802d0;
        public static final @DimenRes int x648 = 0x7f0802d1;
        public static final @DimenRes int x649 = 0x7f0802d2;
        public static final @DimenRes int x65 = 0x7f0802d3;
        public static final @DimenRes int x650 = 0x7f0802d4;
        public static final @DimenRes int x651 = 0x7f0802d5;
        public static final @DimenRes int x652 = 0x7f0802d6;
        public static final @DimenRes int x653 = 0x7f0802d7;
        public static final @DimenRes int x654 = 0x7f0802d8;
        public static final @DimenRes int x655 = 0x7f0802d9;
        public static final @DimenRes int x656 = 0x7f0802da;
        public static final @DimenRes int x657 = 0x7f0802db;
        public static final @DimenRes int x658 = 0x7f0802dc;
        public static final @DimenRes int x659 = 0x7f0802dd;
        public static final @DimenRes int x66 = 0x7f0802de;
        public static final @DimenRes int x660 = 0x7f0802df;
        public static final @DimenRes int x661 = 0x7f0802e0;
        public static final @DimenRes int x662 = 0x7f0802e1;
        public static final @DimenRes int x663 = 0x7f0802e2;
        public static final @DimenRes int x664 = 0x7f0802e3;
        public static final @DimenRes int x665 = 0x7f0802e4;
        public static final @DimenRes int x666 = 0x7f0802e5;
        public static final @DimenRes int x667 = 0x7f0802e6;
        public static final @DimenRes int x668 = 0x7f0802e7;
        public static final @DimenRes int x669 = 0x7f0802e8;
        public static final @DimenRes int x67 = 0x7f0802e9;
        public static final @DimenRes int x670 = 0x7f0802ea;
        public static final @DimenRes int x671 = 0x7f0802eb;
        public static final @DimenRes int x672 = 0x7f0802ec;
        public static final @DimenRes int x673 = 0x7f0802ed;
        public static final @DimenRes int x674 = 0x7f0802ee;
        public static final @DimenRes int x675 = 0x7f0802ef;
        public static final @DimenRes int x676 = 0x7f0802f0;
        public static final @DimenRes int x677 = 0x7f0802f1;
        public static final @DimenRes int x678 = 0x7f0802f2;
        public static final @DimenRes int x679 = 0x7f0802f3;
        public static final @DimenRes int x68 = 0x7f0802f4;
        public static final @DimenRes int x680 = 0x7f0802f5;
        public static final @DimenRes int x681 = 0x7f0802f6;
        public static final @DimenRes int x682 = 0x7f0802f7;
        public static final @DimenRes int x683 = 0x7f0802f8;
        public static final @DimenRes int x684 = 0x7f0802f9;
        public static final @DimenRes int x685 = 0x7f0802fa;
        public static final @DimenRes int x686 = 0x7f0802fb;
        public static final @DimenRes int x687 = 0x7f0802fc;
        public static final @DimenRes int x688 = 0x7f0802fd;
        public static final @DimenRes int x689 = 0x7f0802fe;
        public static final @DimenRes int x69 = 0x7f0802ff;
        public static final @DimenRes int x690 = 0x7f080300;
        public static final @DimenRes int x691 = 0x7f080301;
        public static final @DimenRes int x692 = 0x7f080302;
        public static final @DimenRes int x693 = 0x7f080303;
        public static final @DimenRes int x694 = 0x7f080304;
        public static final @DimenRes int x695 = 0x7f080305;
        public static final @DimenRes int x696 = 0x7f080306;
        public static final @DimenRes int x697 = 0x7f080307;
        public static final @DimenRes int x698 = 0x7f080308;
        public static final @DimenRes int x699 = 0x7f080309;
        public static final @DimenRes int x7 = 0x7f08030a;
        public static final @DimenRes int x70 = 0x7f08030b;
        public static final @DimenRes int x700 = 0x7f08030c;
        public static final @DimenRes int x701 = 0x7f08030d;
        public static final @DimenRes int x702 = 0x7f08030e;
        public static final @DimenRes int x703 = 0x7f08030f;
        public static final @DimenRes int x704 = 0x7f080310;
        public static final @DimenRes int x705 = 0x7f080311;
        public static final @DimenRes int x706 = 0x7f080312;
        public static final @DimenRes int x707 = 0x7f080313;
        public static final @DimenRes int x708 = 0x7f080314;
        public static final @DimenRes int x709 = 0x7f080315;
        public static final @DimenRes int x71 = 0x7f080316;
        public static final @DimenRes int x710 = 0x7f080317;
        public static final @DimenRes int x711 = 0x7f080318;
        public static final @DimenRes int x712 = 0x7f080319;
        public static final @DimenRes int x713 = 0x7f08031a;
        public static final @DimenRes int x714 = 0x7f08031b;
        public static final @DimenRes int x715 = 0x7f08031c;
        public static final @DimenRes int x716 = 0x7f08031d;
        public static final @DimenRes int x717 = 0x7f08031e;
        public static final @DimenRes int x718 = 0x7f08031f;
        public static final @DimenRes int x719 = 0x7f080320;
        public static final @DimenRes int x72 = 0x7f080321;
        /**
         * x720 is the last name beginning with x72, so x73 follows it directly. The entry index
         * moves from 0x0322 (802) to 0x0323 (803).
         */
        public static final @DimenRes int x720 = 0x7f080322;
        public static final @DimenRes int x73 = 0x7f080323;
        public static final @DimenRes int x74 = 0x7f080324;
        public static final @DimenRes int x75 = 0x7f080325;
        public static final @DimenRes int x76 = 0x7f080326;
        public static final @DimenRes int x77 = 0x7f080327;
        public static final @DimenRes int x78 = 0x7f080328;
        public static final @DimenRes int x79 = 0x7f080329;
        public static final @DimenRes int x8 = 0x7f08032a;
        public static final @DimenRes int x80 = 0x7f08032b;
        public static final @DimenRes int x81 = 0x7f08032c;
        public static final @DimenRes int x82 = 0x7f08032d;
        public static final @DimenRes int x83 = 0x7f08032e;
        public static final @DimenRes int x84 = 0x7f08032f;
        public static final @DimenRes int x85 = 0x7f080330;
        public static final @DimenRes int x86 = 0x7f080331;
        public static final @DimenRes int x87 = 0x7f080332;
        public static final @DimenRes int x88 = 0x7f080333;
        public static final @DimenRes int x89 = 0x7f080334;
        public static final @DimenRes int x9 = 0x7f080335;
        public static final @DimenRes int x90 = 0x7f080336;
        public static final @DimenRes int x91 = 0x7f080337;
        public static final @DimenRes int x92 = 0x7f080338;
        public static final @DimenRes int x93 = 0x7f080339;
        public static final @DimenRes int x94 = 0x7f08033a;
        public static final @DimenRes int x95 = 0x7f08033b;
        public static final @DimenRes int x96 = 0x7f08033c;
        public static final @DimenRes int x97 = 0x7f08033d;
        public static final @DimenRes int x98 = 0x7f08033e;
        /**
         * x99 is the last x entry at 0x7f08033f, and the y names continue at 0x7f080340 with no
         * gap between the two groups.
         */
        public static final @DimenRes int x99 = 0x7f08033f;
        /**
         * y0_5 sorts before y1 because the character '0' precedes '1'. It takes the first y index,
         * 0x0340, which is 832.
         */
        public static final @DimenRes int y0_5 = 0x7f080340;
        public static final @DimenRes int y1 = 0x7f080341;
        public static final @DimenRes int y10 = 0x7f080342;
        /**
         * y100 is followed by y1000 through y1009 before y101, because the longer names share the
         * prefix y100 and sort ahead of y101.
         */
        public static final @DimenRes int y100 = 0x7f080343;
        /**
         * Within this run the IDs stay consecutive. For example, y1000 is 0x7f080344 (entry 836)
         * and y1009 is 0x7f08034d (entry 845), ten names across ten indices.
         */
        public static final @DimenRes int y1000 = 0x7f080344;
        public static final @DimenRes int y1001 = 0x7f080345;
        public static final @DimenRes int y1002 = 0x7f080346;
        public static final @DimenRes int y1003 = 0x7f080347;
        public static final @DimenRes int y1004 = 0x7f080348;
        public static final @DimenRes int y1005 = 0x7f080349;
        public static final @DimenRes int y1006 = 0x7f08034a;
        public static final @DimenRes int y1007 = 0x7f08034b;
        public static final @DimenRes int y1008 = 0x7f08034c;
        public static final @DimenRes int y1009 = 0x7f08034d;
        public static final @DimenRes int y101 = 0x7f08034e;
        public static final @DimenRes int y1010 = 0x7f08034f;
        public static final @DimenRes int y1011 = 0x7f080350;
        public static final @DimenRes int y1012 = 0x7f080351;
        public static final @DimenRes int y1013 = 0x7f080352;
        public static final @DimenRes int y1014 = 0x7f080353;
        public static final @DimenRes int y1015 = 0x7f080354;
        public static final @DimenRes int y1016 = 0x7f080355;
        public static final @DimenRes int y1017 = 0x7f080356;
        public static final @DimenRes int y1018 = 0x7f080357;
        public static final @DimenRes int y1019 = 0x7f080358;
        public static final @DimenRes int y102 = 0x7f080359;
        public static final @DimenRes int y1020 = 0x7f08035a;
        public static final @DimenRes int y1021 = 0x7f08035b;
        public static final @DimenRes int y1022 = 0x7f08035c;
        public static final @DimenRes int y1023 = 0x7f08035d;
        public static final @DimenRes int y1024 = 0x7f08035e;
        public static final @DimenRes int y1025 = 0x7f08035f;
        public static final @DimenRes int y1026 = 0x7f080360;
        public static final @DimenRes int y1027 = 0x7f080361;
        public static final @DimenRes int y1028 = 0x7f080362;
        public static final @DimenRes int y1029 = 0x7f080363;
        public static final @DimenRes int y103 = 0x7f080364;
        public static final @DimenRes int y1030 = 0x7f080365;
        public static final @DimenRes int y1031 = 0x7f080366;
        public static final @DimenRes int y1032 = 0x7f080367;
        public static final @DimenRes int y1033 = 0x7f080368;
        public static final @DimenRes int y1034 = 0x7f080369;
        public static final @DimenRes int y1035 = 0x7f08036a;
        public static final @DimenRes int y1036 = 0x7f08036b;
        public static final @DimenRes int y1037 = 0x7f08036c;
        public static final @DimenRes int y1038 = 0x7f08036d;
        public static final @DimenRes int y1039 = 0x7f08036e;
        public static final @DimenRes int y104 = 0x7f08036f;
        public static final @DimenRes int y1040 = 0x7f080370;
        public static final @DimenRes int y1041 = 0x7f080371;
        public static final @DimenRes int y1042 = 0x7f080372;
        public static final @DimenRes int y1043 = 0x7f080373;
        public static final @DimenRes int y1044 = 0x7f080374;
        public static final @DimenRes int y1045 = 0x7f080375;
        public static final @DimenRes int y1046 = 0x7f080376;
        public static final @DimenRes int y1047 = 0x7f080377;
        public static final @DimenRes int y1048 = 0x7f080378;
        public static final @DimenRes int y1049 = 0x7f080379;
        public static final @DimenRes int y105 = 0x7f08037a;
        public static final @DimenRes int y1050 = 0x7f08037b;
        public static final @DimenRes int y1051 = 0x7f08037c;
        public static final @DimenRes int y1052 = 0x7f08037d;
        public static final @DimenRes int y1053 = 0x7f08037e;
        public static final @DimenRes int y1054 = 0x7f08037f;
        public static final @DimenRes int y1055 = 0x7f080380;
        public static final @DimenRes int y1056 = 0x7f080381;
        public static final @DimenRes int y1057 = 0x7f080382;
        public static final @DimenRes int y1058 = 0x7f080383;
        public static final @DimenRes int y1059 = 0x7f080384;
        public static final @DimenRes int y106 = 0x7f080385;
        public static final @DimenRes int y1060 = 0x7f080386;
        public static final @DimenRes int y1061 = 0x7f080387;
        public static final @DimenRes int y1062 = 0x7f080388;
        public static final @DimenRes int y1063 = 0x7f080389;
        public static final @DimenRes int y1064 = 0x7f08038a;
        public static final @DimenRes int y1065 = 0x7f08038b;
        public static final @DimenRes int y1066 = 0x7f08038c;
        public static final @DimenRes int y1067 = 0x7f08038d;
        public static final @DimenRes int y1068 = 0x7f08038e;
        public static final @DimenRes int y1069 = 0x7f08038f;
        /**
         * y107 at 0x7f080390 closes the range with entry index 0x0390, which is 912. Counting from
         * x472 at 526, that gives 912 − 526 + 1 = 387 constants, one per line, with no skipped
         * index.
         */
        public static final @DimenRes int y107 = 0x7f080390;
    }
}
