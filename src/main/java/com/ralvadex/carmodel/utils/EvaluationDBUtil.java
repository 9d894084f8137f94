/*
 * Stores car review objects in a local database table and reads them back. saveConditions converts
 * the whole list on the caller's thread, then inserts and trims on the IO scheduler.
 * loadConditions searches on the IO scheduler, switches to the main thread, emits one item per row
 * and converts each row back. queryState is the only state shared between calls, and each load
 * writes it. toVolume and toCondition are the two halves of one column mapping, so a field added
 * to one needs the same column in the other.
 */
package com.ralvadex.carmodel.utils;

import presenter2.EvaluationInfoDaoAdapter;
import presenter2.IoScheduler;
import presenter2.MainSchedulers;
import presenter2.Position;
import presenter2.ResponseMapper;
import presenter2.Volume;

import com.ralvadex.carmodel.bean.TopicInfoListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.TagInfoBean;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.interaction.InteractionDatabase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the reviews of the car pages in the local evaluation table: each ConditionBeen is stored
 * as a Volume row (its tags as Positions) and read back the same way, field by field.
 * saveConditions and loadConditions must stay mirror images of each other.
 */
public class EvaluationDBUtil {
    /**
     * The row limit passed to the trim after every save.
     */
    private static final int MAX_ROWS = 4000;
    /**
     * Written on the main thread by each load's flatMap and read from any thread. It holds the
     * size of the last nonempty result, or 0 after an empty one, and keeps its old value while a
     * load is still running.
     */
    private static volatile int queryState;

    /**
     * A checked exception thrown inside flatMap for an empty result. RxJava passes it to the
     * subscriber's onError, which ends the stream.
     */
    public static class DBQueryEmptyException extends Exception {
        public DBQueryEmptyException(String msg) {
            super(msg);
        }
    }

    /**
     * Stores the reviews, then trims the table to its newest MAX_ROWS rows. Any exception (a null
     * list, an id that is not a number) aborts the batch and is only printed.
     */
    public static void saveConditions(final List<ConditionBeen> originList) {
        try {
            // Conversion happens here, before anything is scheduled, so one failing item means no
            // rows are written.
            final List<Volume> volumes = new ArrayList<>();
            for (ConditionBeen condition : originList) {
                volumes.add(toVolume(condition));
            }
            // The observer only prints errors from the insert; it does nothing with items or
            // completion.
            final Observer<Object> saver = new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onNext(Object o) {
                }

                @Override
                public void onError(Throwable throwable) {
                    throwable.printStackTrace();
                }

                @Override
                public void onComplete() {
                }
            };
            // scheduleDirect returns at once; the insert and the trim run later on an IO thread.
            IoScheduler.get().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    // saveAll inserts while it is subscribed and never completes, so the trim
                    // follows it here on the same thread.
                    new EvaluationInfoDaoAdapter().saveAll(volumes).subscribe(saver);
                    InteractionDatabase.getInstance().migrateLegacy(MAX_ROWS);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the stored reviews that match the search and hands them one by one to the observer
     * on the main thread; getQueryState then tells how many there are. No stored review ends in
     * onError with DBQueryEmptyException. The caller's tagInfo takes the content of the matching
     * tag.
     */
    public static void loadConditions(final int csId, final int csYear, final String csMonth,
            final String cityId, final String price, final String bizCat, final String seriesIds,
            final TagInfoBean tagInfo, io.reactivex.Observer<ConditionBeen> rxJavaSubscriber) {
        try {
            // subscribeOn puts the search on the IO scheduler. observeOn moves everything after it
            // onto the main thread: flatMap, map and the subscriber's callbacks.
            new EvaluationInfoDaoAdapter().search(csId, csYear, csMonth, cityId, price, bizCat, seriesIds)
                    .subscribeOn(IoScheduler.get()).observeOn(MainSchedulers.mainThread())
                    .flatMap(new ResponseMapper<List<Volume>, ObservableSource<Volume>>() {
                        @Override
                        public ObservableSource<Volume> apply(List<Volume> volumes) throws Exception {
                            // For example, a search that returns 3 rows sets queryState to 3 and
                            // emits 3 items. A search that returns 0 rows sets it to 0 and ends in
                            // onError.
                            if (volumes.size() < 1) {
                                queryState = 0;
                                throw new DBQueryEmptyException("数据库无数据");
                            }
                            queryState = volumes.size();
                            // fromIterable emits the rows in list order, one onNext each, before
                            // map converts them.
                            return Observable.fromIterable(volumes);
                        }
                    })
                    .map(new ResponseMapper<Volume, ConditionBeen>() {
                        @Override
                        public ConditionBeen apply(Volume volume) {
                            // Every row of one load shares the same tagInfo object, which
                            // toCondition may change.
                            return toCondition(volume, tagInfo);
                        }
                    })
                    .subscribe(rxJavaSubscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Means something only after a load's flatMap has run; see queryState.
     */
    public static int getQueryState() {
        return queryState;
    }

    /**
     * Volume columns are reused under unrelated names, so this pairing must match toCondition
     * exactly. Long.parseLong throws NumberFormatException for an id that is null or not a number.
     */
    private static Volume toVolume(ConditionBeen condition) {
        Volume volume = new Volume();
        volume.id = Long.parseLong(condition.id);
        volume.title = condition.serialId;
        volume.subtitle = condition.trimId;
        volume.pages = condition.isDigest;
        volume.sortOrder = condition.isRecommend;
        volume.visible = condition.isDing;
        volume.ratio = condition.rating;
        volume.author = condition.content;
        volume.description = condition.createTime;
        volume.path = condition.purchaseDate;
        volume.hash = condition.purchasePrice;
        volume.mimeType = condition.purchaseCityId;
        volume.size = condition.ding;
        volume.url = condition.metaUrl;
        volume.rating = condition.metaDuration;
        volume.language = condition.topicImages;
        volume.year = condition.postCount;
        volume.publisher = condition.useTime;
        volume.isbn = condition.fuelValue;
        volume.copies = condition.checkStatus;
        volume.rank = condition.haveAddTopic;
        volume.edition = condition.addTopicCount;
        volume.genre = condition.videoUrl;
        volume.series = condition.videoImage;
        volume.cover = condition.shareUrl;
        volume.thumbnail = condition.shareImage;
        volume.summary = condition.addVideoWholeUrl;
        volume.notes = condition.DraronoHaoId;
        volume.createdAt = condition.videoId;
        volume.source = condition.carName;
        volume.width = condition.isAuthen;
        // The uid column also marks that a user was stored; toCondition rebuilds the user only
        // when that column is non-null.
        CarCommonUserBean user = condition.user;
        if (user != null) {
            volume.updatedCount = user.getUid();
            volume.location = user.getUsername();
            volume.status = user.getAvatarpath();
            volume.owner = user.getShowname();
        }
        // Set at save time; toCondition never reads it back.
        volume.lastReadAt = System.currentTimeMillis();
        // For example, tags with ids 5 and 7 on a review with haveAddTopic 1 give the tag line
        // e5de-12de7de-12d, because the extra token follows each tag.
        if (!CollectionUtils.isEmpty(condition.tagInfoList)) {
            List<Position> positions = new ArrayList<>();
            // Each tag id is written as an e<id>d token, followed by e-12d when the review has
            // an added review.
            StringBuilder tagLine = new StringBuilder();
            for (TopicInfoListBean tag : condition.tagInfoList) {
                Position position = new Position();
                position.name = tag.content;
                position.chapter = tag.tagId;
                position.note = tag.name;
                position.page = tag.sort;
                position.offset = tag.rating;
                positions.add(position);
                tagLine.append("e").append(tag.tagId).append("d");
                if (condition.haveAddTopic == 1) {
                    tagLine.append("e").append(-12).append("d");
                }
            }
            volume.positions = positions;
            volume.tagLine = tagLine.toString();
        }
        TagInfoBean tagInfo = condition.tagInfo;
        // The review's own tag is stored in lastPosition, which toCondition reads back. format
        // gets cTagId as text, so 4 becomes "4".
        if (tagInfo != null) {
            Position position = new Position();
            position.name = tagInfo.content;
            position.chapter = tagInfo.tagId;
            position.note = tagInfo.name;
            // cTagId and cTagString travel in the position's length and color columns.
            position.length = tagInfo.cTagId;
            position.color = tagInfo.cTagString;
            volume.lastPosition = position;
            volume.format = "" + tagInfo.cTagId;
        }
        return volume;
    }

    /**
     * Numeric columns that can be null fall back to 0 (0.0 for rating) and text columns are copied
     * unchanged. A row saved without a value therefore reads back as zero or null.
     */
    private static ConditionBeen toCondition(Volume volume, TagInfoBean tagInfo) {
        ConditionBeen condition = new ConditionBeen();
        // The long id turns back into text, so 42 becomes "42".
        condition.id = volume.id + "";
        condition.serialId = volume.title;
        condition.trimId = volume.subtitle;
        condition.isDigest = volume.pages == null ? 0 : volume.pages;
        condition.isRecommend = volume.sortOrder == null ? 0 : volume.sortOrder;
        condition.isDing = volume.visible;
        condition.rating = volume.ratio == null ? 0.0d : volume.ratio;
        condition.content = volume.author;
        condition.createTime = volume.description;
        condition.purchaseDate = volume.path;
        condition.purchasePrice = volume.hash;
        condition.purchaseCityId = volume.mimeType;
        condition.ding = volume.size == null ? 0 : volume.size;
        condition.metaUrl = volume.url;
        condition.metaDuration = volume.rating == null ? 0 : volume.rating;
        condition.topicImages = volume.language;
        condition.postCount = volume.year == null ? 0 : volume.year;
        condition.useTime = volume.publisher;
        condition.fuelValue = volume.isbn;
        condition.checkStatus = volume.copies == null ? 0 : volume.copies;
        condition.haveAddTopic = volume.rank == null ? 0 : volume.rank;
        condition.addTopicCount = volume.edition == null ? 0 : volume.edition;
        condition.videoUrl = volume.genre;
        condition.videoImage = volume.series;
        condition.shareUrl = volume.cover;
        condition.shareImage = volume.thumbnail;
        condition.addVideoWholeUrl = volume.summary;
        condition.DraronoHaoId = volume.notes;
        condition.videoId = volume.createdAt == null ? 0 : volume.createdAt;
        condition.carName = volume.source;
        condition.isAuthen = volume.width == null ? 0 : volume.width;
        if (volume.updatedCount != null) {
            CarCommonUserBean user = new CarCommonUserBean();
            user.setUid(volume.updatedCount);
            user.setUsername(volume.location);
            user.setShowname(volume.owner);
            user.setAvatarpath(volume.status);
            condition.user = user;
        }
        // An empty or missing position list leaves tagInfoList unset rather than empty.
        if (!CollectionUtils.isEmpty(volume.positions)) {
            List<TopicInfoListBean> tags = new ArrayList<>();
            for (Position position : volume.positions) {
                TopicInfoListBean tag = new TopicInfoListBean();
                tag.content = position.name;
                tag.tagId = position.chapter;
                tag.name = position.note;
                tag.sort = position.page;
                tag.rating = position.offset;
                tags.add(tag);
                // The caller's tag takes the name of the position whose chapter is its tagId, or
                // else its cTagId.
                if (tagInfo != null) {
                    // Later matches overwrite earlier ones. With tagId 3, cTagId 9 and positions
                    // with chapters 9 then 3, content ends as the second position's name. Rows
                    // handled later in the same load can overwrite it again.
                    if (tagInfo.tagId == position.chapter) {
                        tagInfo.content = position.name;
                    } else if (tagInfo.cTagId == position.chapter) {
                        tagInfo.content = position.name;
                    }
                }
            }
            condition.tagInfoList = tags;
        }
        // A tag without a child id whose name lacks "追评" is copied onto every review; otherwise
        // the review keeps the tag it was stored with, if any.
        if (tagInfo != null) {
            // For example, cTagId 0 with a name lacking 追评 copies the caller's tag, while cTagId 5
            // uses the stored one. The copy is a new object, so later changes to the caller's
            // tagInfo by following rows do not reach this review. When there is no caller tag, the
            // stored tag is not restored.
            if (tagInfo.cTagId <= 0 && (tagInfo.name == null || !tagInfo.name.contains("追评"))) {
                TagInfoBean copy = new TagInfoBean();
                copy.tagId = tagInfo.tagId;
                copy.cTagId = tagInfo.cTagId;
                copy.name = tagInfo.name;
                copy.cTagString = tagInfo.cTagString;
                copy.content = tagInfo.content;
                condition.tagInfo = copy;
            } else if (volume.lastPosition != null) {
                TagInfoBean stored = new TagInfoBean();
                stored.content = volume.lastPosition.name;
                stored.tagId = volume.lastPosition.chapter;
                stored.name = volume.lastPosition.note;
                stored.cTagId = volume.lastPosition.length;
                stored.cTagString = volume.lastPosition.color;
                condition.tagInfo = stored;
            }
        }
        return condition;
    }
}
