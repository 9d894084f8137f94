/*
 * Gathers several independent sections of car summary data into one holder: a private list with
 * accessors, plus public fields for questions, liked cars, used cars, evaluation and topics. The
 * nested classes only describe the shape of those sections and carry no behaviour, so reading data
 * means walking public fields and null-checking each level. Several fields use top-level types
 * from other packages rather than the nested classes declared here. The field type, not the
 * nesting, decides what a section holds.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.carsummarizeintroduce.QuestionListBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeEvaluateTotalBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeLikeCarBean;

import java.util.List;

public class SummaryCollectionBean {

    /**
     * The only member reached through a getter and setter; every other section is a public field
     * read and written directly.
     */
    private List<CarStyleSummaryBean> carListInfoNew;

    public List<CarStyleSummaryBean> getCarListInfoNew() {
        return carListInfoNew;
    }

    public void setCarListInfoNew(List<CarStyleSummaryBean> carListInfoNew) {
        this.carListInfoNew = carListInfoNew;
    }

    /**
     * QuestionInfoBean and ListBeanXX declare no fields of their own and only namespace
     * QuestionBean and AnswerBean, so code must write the full path
     * QuestionInfoBean.ListBeanXX.QuestionBean.
     */
    public static class QuestionInfoBean {

        public static class ListBeanXX {

            public static class QuestionBean {

                public InfoBean info;
                public CarBean car;
                public UserBeanXX user;

                /**
                 * Typed as Object, so its runtime type is not fixed here; callers must check it
                 * with instanceof before casting.
                 */
                public Object shareUrl;

                public List<PhotosBean> photos;

                public static class InfoBean {

                    public int questionId;
                    public int answersCount;
                    public int userId;
                    /**
                     * guid is an Object like shareUrl, while the int ids beside it read as 0 when
                     * unset.
                     */
                    public Object guid;

                    public String title;
                    public String content;

                    public String createTime;
                    public String updateTime;

                    public boolean isAnswered;
                    public boolean hasBestAnswer;
                    public boolean hasCar;
                    public  boolean signGood;

                    /**
                     * Renaming veryfyStatus or veryfyMessage breaks every caller that reads these
                     * public fields by name, so the spelling has to stay as it is.
                     */
                    public int veryfyStatus;
                    public String veryfyMessage;
                }

                public static class CarBean {

                    public int masterId;
                    public String masterName;
                    public int serialId;
                    public String serialName;
                    public int carId;
                    public String carName;
                    /**
                     * carYear is an int, so an absent year reads as 0 rather than null.
                     */
                    public int carYear;
                }

                public static class UserBeanXX {

                    public int uid;
                    public int cityid;
                    public String showname;
                    public int fanscount;
                    public int attentioncount;
                    public String mobile;
                    public String avatarpath;

                    /**
                     * Object-typed like most role entries below, so these have no fixed shape and
                     * need type checks before use.
                     */
                    public Object opusCount;
                    public Object followType;

                    public RolesBeanX roles;

                    public static class RolesBeanX {

                        public Object liveanchor;
                        public Object yicheauthor;
                        public Object yicheaccount;
                        public Object appauthentication;
                        /**
                         * In this roles class only caridentification, technician and organization
                         * have typed beans; the other four entries are plain Object.
                         */
                        public CaridentificationBean caridentification;

                        public TechnicianBean technician;
                        public OrganizationBean organization;
                        public Object media;

                        public static class CaridentificationBean {

                            public int state;
                            public String description;
                            public Object defaultcar;
                            public Object extendinfo;
                            public int extendVersion;
                        }

                        public static class TechnicianBean {

                            public int state;
                            public String description;
                        }

                        public static class OrganizationBean {
                            public int state;
                            public String description;
                        }
                    }
                }

                public static class PhotosBean {

                    /**
                     * Width and height are ints and stay 0 until set, so check for zero before
                     * using them as a divisor in an aspect ratio.
                     */
                    public int           id;
                    public String        path;
                    public int           width;
                    public int           height;
                }
            }

            public static class AnswerBean {

                public static class InfoBeanX {

                }
            }
        }
    }

    public static class CommendUsedCarBean {

    }

    public CommendUsedCarBean commendUsedCar;

    /**
     * Holds the top-level QuestionListBean, not the QuestionInfoBean declared above, so the nested
     * question classes describe a separate shape.
     */
    public QuestionListBean questionInfo;


    /**
     * Each entry is a SummarizeLikeCarBean from the summarize package; the list stays null until
     * assigned.
     */
    public List<SummarizeLikeCarBean> likeInfo;


    /**
     * UsedCarBean describes a used-car section with a more string and a list, but the usedCar
     * field below is typed as the top-level UsedCarListBean.
     */
    public static class UsedCarBean {

        public String more;
        public List<ListBeanX> list;

        public static class ListBeanX {


            public String carName;
            public List<ListBean> list;
            public String travelImg;
            public int contactsId;
            public String manufactureYear;
            public String extension;
            public String carDetailsUrl;
            /**
             * oldCarPrice and travelMileage are doubles here, with oldCarPriceText as a display
             * string; UsedCarListBean.ListBean keeps travelMileage as a String instead.
             */
            public double oldCarPrice;
            public String oldCarPriceText;
            public String carAddressName;
            public double travelMileage;

            /**
             * Each inner entry pairs one image path with an int id.
             */
            public static class ListBean {
                public String carImg;
                public int id;
            }
        }
    }

    public UsedCarListBean usedCar;


    public SummarizeEvaluateTotalBean evaluateInfo;


    public RadioTopicInfoBean radioTopicInfo;

    public static class RadioTopicInfoBean {

        /**
         * result and radioResult hold parallel entry types that carry the same topic fields; only
         * the user of RadioResultBean adds a roles object.
         */
        public List<ResultBean> result;
        public List<RadioResultBean> radioResult;

        public static class ResultBean {

            public TopicInfoBean topicInfo;
            public UserBean user;

            public static class TopicInfoBean {

                /**
                 * The counters ding, cai and postCount are ints that default to 0; createTime is a
                 * String, so any date arithmetic needs parsing first.
                 */
                public int id;
                public String carName;
                public String content;
                public int rating;
                public int trimId;
                public int serialId;
                public int dataType;

                public int isDigest;
                public int ding;
                public int cai;
                public int postCount;

                public String createTime;
                public String topicImages;
                public String metaUrl;
                public int metaDuration;
            }

            public static class UserBean {
                public String username;
                public String showname;
                public String avatarpath;
                public int uid;
                public int fanscount;
                public int attentioncount;
                /**
                 * followType is a String here, while UserBeanXX above types a field of the same
                 * name as Object.
                 */
                public String followType;
            }
        }

        public static class RadioResultBean {
            public TopicInfoBeanX topicInfo;
            public UserBeanX user;

            /**
             * TopicInfoBeanX repeats TopicInfoBean field for field but is a separate class, so a
             * change to one is not reflected in the other and neither can be passed where the
             * other is expected.
             */
            public static class TopicInfoBeanX {

                public int id;
                public String carName;
                public String content;
                public int rating;
                public int trimId;
                public int serialId;
                public int dataType;
                public int isDigest;
                public int ding;
                public int cai;
                public int postCount;
                public String createTime;
                public String topicImages;
                public String metaUrl;
                public int metaDuration;
            }

            public static class UserBeanX {
                public String username;
                public String showname;
                public String avatarpath;
                public int uid;
                public int fanscount;
                public int attentioncount;
                public String followType;


                public RolesBean roles;

                /**
                 * Each typed role here holds an int state and a description; only YicheaccountBean
                 * adds extendVersion.
                 */
                public static class RolesBean {
                    public LiveanchorBean liveanchor;
                    public AppauthenticationBean appauthentication;
                    public YicheaccountBean yicheaccount;

                    public static class AppauthenticationBean {
                        public int state;
                        public String description;
                    }

                    public static class YicheaccountBean {
                        public int state;
                        public String description;
                        public int extendVersion;
                    }

                    public static class LiveanchorBean {
                        public int state;
                        public String description;
                    }
                }
            }
        }
    }


    /**
     * score is an int and maxScore a String, so comparing them means parsing maxScore first.
     */
    public static class EvaluateInfoBean {
        public int score;
        public String h5Url;
        public boolean finished;
        public String maxScore;
        public ScoreDicBean scoreDic;

        /**
         * Six score groups, each its own class with identical fields; a change to the group shape
         * must be repeated in all six, and with no common type they cannot be handled in one loop.
         */
        public static class ScoreDicBean {
            public BodyAndSpaceGroupBean bodyAndSpaceGroup;
            public DynamicPerformanceGroupBean dynamicPerformanceGroup;
            public JsBaseGroupBean jsBaseGroup;
            public RidingComfortGroupBean ridingComfortGroup;
            public SafetyGroupBean safetyGroup;
            public YhBaseGroupBean yhBaseGroup;

            public static class BodyAndSpaceGroupBean {
                public int currentScore;
                public boolean finished;
                /**
                 * percent is a double beside the int currentScore and score; nothing here checks
                 * them against each other.
                 */
                public double percent;
                public int score;
                public String scoreDesc;
            }

            public static class DynamicPerformanceGroupBean {
                public int currentScore;
                public boolean finished;
                public double percent;
                public int score;
                public String scoreDesc;
            }

            public static class JsBaseGroupBean {
                public int currentScore;
                public boolean finished;
                public double percent;
                public int score;
                public String scoreDesc;
            }

            public static class RidingComfortGroupBean {
                public int currentScore;
                public boolean finished;
                public double percent;
                public int score;
                public String scoreDesc;
            }

            public static class SafetyGroupBean {
                public int currentScore;
                public boolean finished;
                public double percent;
                public int score;
                public String scoreDesc;
            }

            public static class YhBaseGroupBean {
                public int currentScore;
                public boolean finished;
                public double percent;
                public int score;
                public String scoreDesc;
            }
        }
}

}
