/*
 * Gson-mapped tree for one response with two branches: homePage, which nests down to a single menu
 * entry, and draronoPlus, which holds three ad blocks. Each level is a plain bean with a getter
 * and a setter, so data only flows from parsing into these fields and back out through the
 * getters. No level is created by default, so any object in the chain is null when its key is
 * missing, and callers must check each step. Under Gson's default naming the field names are the
 * JSON keys, except where @SerializedName gives the key.
 */
package com.ralvadex.news.model;

import com.google.gson.annotations.SerializedName;

/**
 * Root object; the two branches are independent, and either one can be null on its own.
 */
public class TopAdModel {

    /**
     * draronoPlus {"SecFloor":{"adImageUrl":"url1","adTextColour":4294967295,"adType":"2","adTitle":"123","adUrl":"url1"},
     * "topAd":{"adImageUrl":"url1","adVideoUrl":"","adType":"2","adTitle":"123","adUrl":"url1"}}
     * homePage : {"homepage":{"dynamicMenus":{"bj2018carexhi":{"shown":1,"title":"北京车展","schema":"drarono://CarShowHome/?cityId=1&showId=1330","test":true}}}}
     */

    private HomePageBean homePage;
    private DraronoPlusBean draronoPlus;

    /**
     * Returns the raw field, which may be null; no copy or default is made.
     */
    public HomePageBean getHomePage() {
        return homePage;
    }

    public void setHomePage(HomePageBean homePage) {
        this.homePage = homePage;
    }

    public DraronoPlusBean getDraronoPlus() {
        return draronoPlus;
    }

    public void setDraronoPlus(DraronoPlusBean draronoPlus) {
        this.draronoPlus = draronoPlus;
    }

    /**
     * Wraps a second level whose key differs only in case, so the path runs homePage, then
     * homepage, then dynamicMenus.
     */
    public static class HomePageBean {
        /**
         * homepage : {"dynamicMenus":{"bj2018carexhi":{"shown":1,"title":"北京车展","schema":"drarono://CarShowHome/?cityId=1&showId=1330","test":true}}}
         */

        private HomepageBean homepage;

        /**
         * Null when the inner homepage key is absent from the data.
         */
        public HomepageBean getHomepage() {
            return homepage;
        }

        public void setHomepage(HomepageBean homepage) {
            this.homepage = homepage;
        }

        /**
         * Holds only dynamicMenus; any other keys at this level have no field and are ignored by
         * Gson.
         */
        public static class HomepageBean {
            /**
             * dynamicMenus : {"bj2018carexhi":{"shown":1,"title":"北京车展","schema":"drarono://CarShowHome/?cityId=1&showId=1330","test":true}}
             */

            private DynamicMenusBean dynamicMenus;

            public DynamicMenusBean getDynamicMenus() {
                return dynamicMenus;
            }

            public void setDynamicMenus(DynamicMenusBean dynamicMenus) {
                this.dynamicMenus = dynamicMenus;
            }

            /**
             * Only one named menu entry is mapped, so a menu under any other key is dropped during
             * parsing.
             */
            public static class DynamicMenusBean {
                /**
                 * bj2018carexhi : {"shown":1,"title":"北京车展","schema":"drarono://CarShowHome/?cityId=1&showId=1330","test":true}
                 */

                private Bj2018carexhiBean bj2018carexhi;

                /**
                 * Null unless the data has the bj2018carexhi key spelled exactly that way.
                 */
                public Bj2018carexhiBean getBj2018carexhi() {
                    return bj2018carexhi;
                }

                public void setBj2018carexhi(Bj2018carexhiBean bj2018carexhi) {
                    this.bj2018carexhi = bj2018carexhi;
                }

                /**
                 * One menu entry: a shown int, a title, a schema string and a test flag, each
                 * copied as received.
                 */
                public static class Bj2018carexhiBean {
                    /**
                     * shown : 1
                     * title : 北京车展
                     * schema : drarono://CarShowHome/?cityId=1&showId=1330
                     * test : true
                     */

                    private int shown;
                    private String title;
                    /**
                     * The schema string is passed on as-is; this class neither parses nor
                     * validates it.
                     */
                    private String schema;
                    /**
                     * A primitive boolean, so it reads false when the key is missing.
                     */
                    private boolean test;

                    /**
                     * An int that is 0 when absent; the sample uses 1, and nothing here turns it
                     * into a boolean.
                     */
                    public int getShown() {
                        return shown;
                    }

                    public void setShown(int shown) {
                        this.shown = shown;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getSchema() {
                        return schema;
                    }

                    public void setSchema(String schema) {
                        this.schema = schema;
                    }

                    public boolean isTest() {
                        return test;
                    }

                    public void setTest(boolean test) {
                        this.test = test;
                    }
                }
            }
        }
    }

    /**
     * Three independent ad blocks, SecFloor, topAd and HomeActCard, any of which may be null.
     */
    public static class DraronoPlusBean {
        /**
         * HomeActCard : {"adImageUrl":"url1","adType":"2","adUrl":"url1"}
         * SecFloor : {"adImageUrl":"url1","adTextColour":4294967295,"adType":"2","adTitle":"123","adUrl":"url1"}
         */

        private SecFloorBean SecFloor;
        /**
         * Lower-case unlike its two capitalised siblings; each field name must match its JSON key
         * exactly, including case.
         */
        private TopAdBean topAd;
        private HomeActCardBean HomeActCard;

        public HomeActCardBean getHomeActCard() {
            return HomeActCard;
        }

        /**
         * Assigns without this. because the parameter name differs from the field in case.
         */
        public void setHomeActCard(HomeActCardBean homeActCard) {
            HomeActCard = homeActCard;
        }

        public SecFloorBean getSecFloor() {
            return SecFloor;
        }

        /**
         * Here the parameter shadows the field, so this. is required; without it the setter would
         * assign the parameter to itself and change nothing.
         */
        public void setSecFloor(SecFloorBean SecFloor) {
            this.SecFloor = SecFloor;
        }

        public TopAdBean getTopAd() {
            return topAd;
        }

        public void setTopAd(TopAdBean topAd) {
            this.topAd = topAd;
        }

        /**
         * All six fields are Strings, including adType and adTextColour, so compare adType with
         * "2" as text, not as a number.
         */
        public static class TopAdBean {
            /**
             * adImageUrl : url1
             * adVideoUrl :
             * adType : 2
             * adTitle : 123
             * adUrl : url1
             * adTextColour : 4294967295
             */

            private String adImageUrl;
            /**
             * Can be an empty string, as in the sample, as well as null, so check for both before
             * using it.
             */
            private String adVideoUrl;
            private String adType;
            private String adTitle;
            private String adUrl;
            /**
             * Gson reads a JSON number such as the sample value into this String as its text;
             * turning it into a colour value is left to the caller.
             */
            private String adTextColour;

            /**
             * Returns the type code text unchanged; nothing here parses it to an int.
             */
            public String getAdType() {
                return adType;
            }

            public void setAdType(String adType) {
                this.adType = adType;
            }

            public String getAdTextColour() {
                return adTextColour;
            }

            public void setAdTextColour(String adTextColour) {
                this.adTextColour = adTextColour;
            }

            public String getAdImageUrl() {
                return adImageUrl;
            }

            public void setAdImageUrl(String adImageUrl) {
                this.adImageUrl = adImageUrl;
            }

            public String getAdVideoUrl() {
                return adVideoUrl;
            }

            public void setAdVideoUrl(String adVideoUrl) {
                this.adVideoUrl = adVideoUrl;
            }

            public String getAdTitle() {
                return adTitle;
            }

            public void setAdTitle(String adTitle) {
                this.adTitle = adTitle;
            }

            public String getAdUrl() {
                return adUrl;
            }

            public void setAdUrl(String adUrl) {
                this.adUrl = adUrl;
            }
        }

        /**
         * Adds secondUrl, statusBar and two image sets, one per platform-suffixed field, to the
         * usual ad fields.
         */
        public static class SecFloorBean {
            /**
             * adImageUrl : url1
             * adTextColour : 4294967295
             * adType : 2
             * adTitle : 123
             * adUrl : url1
             */

            private String adImageUrl;
            private String adTextColour;
            private String adType;
            private String adTitle;
            private String adUrl;
            /**
             * Not in the sample above, so it stays null when the key is absent.
             */
            private String secondUrl;
            /**
             * A primitive int, so a missing key leaves it at 0.
             */
            private int statusBar;
            /**
             * The underscored field names are the JSON keys secondImages_ios and secondImages_and.
             */
            private SecondImagesIosBean secondImages_ios;
            private SecondImagesAndBean secondImages_and;

            /**
             * Returns 0 both when the key is absent and when the data sends 0; the two cases
             * cannot be told apart.
             */
            public int getStatusBar() {
                return statusBar;
            }

            public void setStatusBar(int statusBar) {
                this.statusBar = statusBar;
            }

            public String getAdType() {
                return adType;
            }

            public void setAdType(String adType) {
                this.adType = adType;
            }

            public String getAdImageUrl() {
                return adImageUrl;
            }

            public void setAdImageUrl(String adImageUrl) {
                this.adImageUrl = adImageUrl;
            }

            public String getAdTitle() {
                return adTitle;
            }

            public void setAdTitle(String adTitle) {
                this.adTitle = adTitle;
            }

            public String getAdUrl() {
                return adUrl;
            }

            public void setAdUrl(String adUrl) {
                this.adUrl = adUrl;
            }

            public String getAdTextColour() {
                return adTextColour;
            }

            public void setAdTextColour(String adTextColour) {
                this.adTextColour = adTextColour;
            }

            /**
             * Null unless the data includes the matching image object.
             */
            public SecondImagesIosBean getSecondImages_ios() {
                return secondImages_ios;
            }

            public void setSecondImages_ios(SecondImagesIosBean secondImages_ios) {
                this.secondImages_ios = secondImages_ios;
            }

            public SecondImagesAndBean getSecondImages_and() {
                return secondImages_and;
            }

            public void setSecondImages_and(SecondImagesAndBean secondImages_and) {
                this.secondImages_and = secondImages_and;
            }

            public String getSecondUrl() {
                return secondUrl;
            }

            public void setSecondUrl(String secondUrl) {
                this.secondUrl = secondUrl;
            }

            public static class SecondImagesIosBean {
                /**
                 * The annotation value is the key read from JSON, so changing it breaks the
                 * mapping, while renaming the field does not affect parsing.
                 */
                @SerializedName("640_740")
                private String _$640_740;//: "44444",

                @SerializedName("640_940")
                private String _$640_940;//: "555"

                /**
                 * Accessor names keep the _$ prefix of the field they read.
                 */
                public String get_$640_740() {
                    return _$640_740;
                }

                public void set_$640_740(String _$640_740) {
                    this._$640_740 = _$640_740;
                }

                public String get_$640_940() {
                    return _$640_940;
                }

                public void set_$640_940(String _$640_940) {
                    this._$640_940 = _$640_940;
                }
            }

            /**
             * Four image strings, each mapped from a digit-led key in the same way as the other
             * image set.
             */
            public static class SecondImagesAndBean {
                /**
                 * Each key keeps its underscore; only the _$ prefix is added on the Java side.
                 */
                @SerializedName("800_1280")
                private String _$800_1280;//: "11",

                @SerializedName("1080_1920")
                private String _$1080_1920;//: "222",
                @SerializedName("1080_2160")
                private String _$1080_2160;//: "333",
                @SerializedName("1080_2220")
                private String _$1080_2220;//: "555"

                public String get_$800_1280() {
                    return _$800_1280;
                }

                public void set_$800_1280(String _$800_1280) {
                    this._$800_1280 = _$800_1280;
                }

                public String get_$1080_1920() {
                    return _$1080_1920;
                }

                public void set_$1080_1920(String _$1080_1920) {
                    this._$1080_1920 = _$1080_1920;
                }

                public String get_$1080_2160() {
                    return _$1080_2160;
                }

                public void set_$1080_2160(String _$1080_2160) {
                    this._$1080_2160 = _$1080_2160;
                }

                public String get_$1080_2220() {
                    return _$1080_2220;
                }

                public void set_$1080_2220(String _$1080_2220) {
                    this._$1080_2220 = _$1080_2220;
                }
            }
        }

        /**
         * Only the image and the URL are mapped; the adType key in the sample has no field here
         * and is ignored.
         */
        public static class HomeActCardBean {
            /**
             * adImageUrl : url1
             * adType : 2
             * adUrl : url1
             */

            private String adImageUrl;
            /**
             * Null when missing; nothing here checks the form of the URL.
             */
            private String adUrl;

            public String getAdImageUrl() {
                return adImageUrl;
            }

            public void setAdImageUrl(String adImageUrl) {
                this.adImageUrl = adImageUrl;
            }

            public String getAdUrl() {
                return adUrl;
            }

            public void setAdUrl(String adUrl) {
                this.adUrl = adUrl;
            }
        }
    }
}
