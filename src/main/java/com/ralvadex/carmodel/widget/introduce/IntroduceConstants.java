/*
 * Holds the shared codes and keys for the introduce widgets. It declares integer codes, section
 * names, callback tags, head-type and filter-key strings, mode numbers and sort values. The two
 * filter views in this package match incoming callback tags against tagSummarizeInitData and
 * tagSummarizeCityChange.
 */
package com.ralvadex.carmodel.widget.introduce;

public class IntroduceConstants {
    /**
     * Each integer code's field name spells out its own value. The codes are spread through the
     * class instead of being grouped together.
     */
    public static final int code1101 = 1101;
    public static final String carModelSales="CarModel_Sales";

    public static final String tagInitData="S_TAG_INIT_DATA";

    public static final String carModelSummarize="CarModel_Summarize";


    public static final String carModelNewsDetail="CarModel_NewsDetail";
    public static final String carModelAppraise="CarModel_Appraise";
    public static final String carModelReducePrice="CarModel_ReducePrice";
    public static final String carModelDealer="CarModel_Dealer";


    /**
     * SummarizeCarListFilterView accepts any tag that starts with tagSummarizeInitData or
     * tagSummarizeCityChange. SummarizeFilterView accepts only a tag equal to one of them,
     * ignoring case.
     */
    public static final String tagSummarizeInitData="S_TAG_SUMMARIZE_INIT_DATA";
    public static final String tagSummarizeCityChange="S_TAG_SUMMARIZE_CITY_CHANGE";
    public static final String tagGetSerialInfo="S_TAG_GET_SERIAL_INFO";
    public static final String tagCityChangeData="S_TAG_CITY_CHANGE_DATA";
    public static final String tagGetVrPhoto="S_TAG_GET_VR_PHOTO";

    public static final String carModelVideo="CarModel_Video";

    public static final String videoInstruction="Video_Instruction";

    public static final String carModelQuestion="CarModel_Question";
    /***获取论坛id by 车系id****/
    public static final String tagGetForumIdBySerialId="S_TAG_GET_FORUM_ID_BY_SERIAL_ID";
    public static final String carModelForum="CarModel_Forum";


    /**
     * These head-type strings, and the filter, guess-you-like and RLV strings below, are static
     * but not final. They can therefore be reassigned at run time, and since they are not constant
     * expressions they cannot serve as switch case labels.
     */
    public static String headTypeOutter="HeadType_Outter";
    public static String headTypeInner="HeadType_Inner";
    public static String headTypeImage="HeadType_Image";
    public static String headTypeVideo="HeadType_Video";
    public static String headTypeEmpty="HeadType_Empty";
    /**
     * Each mode name spells out its number. They are declared out of numeric order and skip 4, so
     * look values up by name, not by position.
     */
    public static final int modeOne=1;
    public static final int modeTwo=2;
    public static final int modeThree=3;
    public static final int modeTwelve=12;
    public static final int modeEleven=11;
    public static final int modeThirteen=13;
    public static final int modeFourteen=14;
    public static final int modeSixteen=16;
    public static final int modeFifteen=15;
    public static final int modeSeventeen=17;
    public static final int modeSeven=7;
    public static final int modeEight=8;
    public static final int modeNine=9;
    public static final int modeFive=5;
    public static final int modeSix=6;
    public static final int modeEighteen=18;
    public static final int modeTen=10;
    public static final int modeNineteen=19;

    /*****过滤key*********/
    //全部
    public static String filterKeyAll="FilterKey_All";
    public static String filterKeyRemainAll="FilterKey_REMAIN_All";
    /**
     * Unlike the other filter keys, this one ends with an underscore.
     */
    public static String filterKeyYear="FilterKey_Year_";
    //停售
    public static String filterKeyStopSale="FilterKey_Stop_Sale";
    //未上市
    public static String filterKeyUnlisted="FilterKey_Unlisted";


    public static String guessYouLikeFilterKeyOne="GuessYouLike_FilterKey_One";
    public static String guessYouLikeFilterKeyTwo="GuessYouLike_FilterKey_Two";

    public static final int code1103 =1103;

    public static final int code1105 =1105;
    public static final int code1106 =1106;
    public static String rlvStopReviewVoice="RLV_Stop_Review_Voice";
    public static final int code1107 =1107;
    public static String rlvDestroyReviewVoice="RLV_Destroy_Review_Voice";
    /**
     * 推荐
     */
     public static final String sortRecommend="recommend";
    /**
     * 离我最近
     */
    public static final String sortNearest="nearest";
    /**
     * 降价优先
     */
  public static final String sortReducePrice="reduceprice";

     public static final int code1102=1102;

}
