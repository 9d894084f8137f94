/*
 * Reads cached evaluation rows as Volume records and turns each into a ConditionBeen for an
 * observer, and writes ConditionBeen lists back as Volume records. queryConditions runs the DAO
 * search on the IO scheduler and then switches to the main thread, where both flatMap stages
 * record the row count and map the fields. saveConditions converts on the caller's thread and
 * hands the insert and the migrateLegacy call to the IO scheduler. The two field mappings mirror
 * each other, so a field renamed or added on one side must change on the other too, or a saved
 * value comes back lost or in the wrong field. lastQueryCount is the one static value that
 * changes.
 */
package com.ralvadex.interaction_evaluation.utils;

import presenter2.EvaluationInfoDaoAdapter;
import presenter2.IoScheduler;
import presenter2.MainSchedulers;
import presenter2.Position;
import presenter2.ResponseMapper;
import presenter2.Volume;

import com.ralvadex.interaction.InteractionDatabase;
import com.ralvadex.interaction_evaluation.bean.ConditionBeen;
import com.ralvadex.interaction_evaluation.bean.TagInfoBean;
import com.ralvadex.interaction_evaluation.bean.TopicInfoListBean;
import com.drarono.viewmodel.user.model.User;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class EvaluationDBUtil {
    /**
     * Size of the last query result; an empty result sets it to 0. It is volatile
     * so that reads on another thread see the latest write.
     */
    private static volatile int lastQueryCount;
    /**
     * Passed to migrateLegacy after every batch save that is handed to the IO scheduler.
     */
    private static final int MAX_CACHE_SIZE = 4000;

    /**
     * Thrown inside the query stream when the search returns no rows; RxJava passes it to the
     * observer's onError, so callers see an empty page as an error rather than as a plain
     * completion.
     */
    public static class DBQueryEmptyException extends Exception {
        public DBQueryEmptyException(String str) {
            super(str);
        }
    }

    /**
     * Returns 0 before any query has mapped a result, since a static int starts at 0. Otherwise it
     * returns the size of the latest result, for example 20 after a page of 20 rows and 0 after an
     * empty one.
     */
    public static int getLastQueryCount() {
        return lastQueryCount;
    }

    /**
     * Emits one ConditionBeen per row in the order the DAO returned them, because both inner
     * streams emit synchronously, and then completes; an empty result ends in onError instead.
     * Exceptions thrown while the chain is built or subscribed are caught below and only printed,
     * and the observer then receives nothing. tagInfoBean may be null; when it is given, it is
     * both read and changed while rows are mapped.
     */
    public static void queryConditions(int pageSize, int page, String ownerId, String carId, String searchKey, String status, String orderBy, final TagInfoBean tagInfoBean, Observer<ConditionBeen> observer) {
        try {
            new EvaluationInfoDaoAdapter().search(pageSize, page, ownerId, carId, searchKey, status, orderBy).subscribeOn(IoScheduler.get()).observeOn(MainSchedulers.mainThread()).flatMap(new ResponseMapper() {
                @Override
                public Object apply(Object o) throws Exception {
                    return toVolumes((List) o);
                }

                public ObservableSource<Volume> toVolumes(List<Volume> list) throws Exception {
                    // Runs on the main thread because it comes after observeOn, so lastQueryCount
                    // is written there.
                    if (list.size() < 1) {
                        EvaluationDBUtil.lastQueryCount = 0;
                        throw new DBQueryEmptyException("数据库无数据");
                    }
                    EvaluationDBUtil.lastQueryCount = list.size();
                    return Observable.fromIterable(list);
                }
            }).flatMap(new ResponseMapper() {
                @Override
                public Object apply(Object o) throws Exception {
                    return toCondition((Volume) o);
                }

                public ObservableSource<ConditionBeen> toCondition(final Volume volume) throws Exception {
                    final ConditionBeen conditionBeen = new ConditionBeen();
                    // The numeric id becomes a string; saveConditions parses it back with
                    // Long.parseLong.
                    conditionBeen.id = volume.id + "";
                    conditionBeen.serialId = volume.title;
                    conditionBeen.trimId = volume.subtitle;
                    // Every boxed number below falls back to 0, or 0.0 for rating, when the column
                    // is null, so a missing value reads the same as a stored zero.
                    conditionBeen.isDigest = volume.pages == null ? 0 : volume.pages.intValue();
                    conditionBeen.isRecommend = volume.sortOrder == null ? 0 : volume.sortOrder.intValue();
                    conditionBeen.isDing = volume.visible;
                    conditionBeen.rating = volume.ratio == null ? 0.0d : volume.ratio.doubleValue();
                    conditionBeen.content = volume.author;
                    conditionBeen.createTime = volume.description;
                    conditionBeen.purchaseDate = volume.path;
                    conditionBeen.purchasePrice = volume.hash;
                    conditionBeen.purchaseCityId = volume.mimeType;
                    conditionBeen.ding = volume.size == null ? 0 : volume.size.intValue();
                    conditionBeen.metaUrl = volume.url;
                    conditionBeen.metaDuration = volume.rating == null ? 0 : volume.rating.intValue();
                    conditionBeen.topicImages = volume.language;
                    conditionBeen.postCount = volume.year == null ? 0 : volume.year.intValue();
                    conditionBeen.useTime = volume.publisher;
                    conditionBeen.fuelValue = volume.isbn;
                    conditionBeen.checkStatus = volume.copies == null ? 0 : volume.copies.intValue();
                    conditionBeen.haveAddTopic = volume.rank == null ? 0 : volume.rank.intValue();
                    conditionBeen.addTopicCount = volume.edition == null ? 0 : volume.edition.intValue();
                    conditionBeen.videoUrl = volume.genre;
                    conditionBeen.videoImage = volume.series;
                    conditionBeen.shareUrl = volume.cover;
                    conditionBeen.shareImage = volume.thumbnail;
                    conditionBeen.addVideoWholeUrl = volume.summary;
                    conditionBeen.DraronoHaoId = volume.notes;
                    conditionBeen.videoId = volume.createdAt == null ? 0 : volume.createdAt.longValue();
                    conditionBeen.carName = volume.source;
                    if (volume.width != null) {
                        conditionBeen.isAuthen = volume.width.intValue();
                    } else {
                        conditionBeen.isAuthen = 0;
                    }
                    // A user is attached only when updatedCount is set; otherwise the bean's user
                    // is left unset even if location, owner or status hold values.
                    if (volume.updatedCount != null) {
                        User user = new User();
                        user.uid = volume.updatedCount == null ? 0 : volume.updatedCount.intValue();
                        user.username = volume.location;
                        user.showname = volume.owner;
                        user.avatarpath = volume.status;
                        conditionBeen.user = user;
                    }
                    List<Position> list = volume.positions;
                    // tagInfoList is filled only when the row has positions; an empty or null list
                    // leaves it unset.
                    if (!CollectionUtil.isEmpty(list)) {
                        ArrayList arrayList = new ArrayList();
                        for (Position position : list) {
                            TopicInfoListBean topicInfoListBean = new TopicInfoListBean();
                            topicInfoListBean.content = position.name;
                            topicInfoListBean.tagId = position.chapter;
                            topicInfoListBean.name = position.note;
                            topicInfoListBean.sort = position.page;
                            topicInfoListBean.rating = position.offset;
                            arrayList.add(topicInfoListBean);
                            // Changes the caller's bean in place. Its content takes the name of
                            // the position whose chapter equals tagId, or else cTagId. A later
                            // matching position overwrites an earlier one.
                            if (tagInfoBean != null) {
                                if (tagInfoBean.tagId == position.chapter) {
                                    tagInfoBean.content = position.name;
                                } else if (tagInfoBean.cTagId == position.chapter) {
                                    tagInfoBean.content = position.name;
                                }
                            }
                        }
                        conditionBeen.tagInfoList = arrayList;
                    }
                    // Picks the tag shown for this row. With cTagId 0 and a null name, the
                    // caller's tag is copied. With cTagId 5, the row's own lastPosition is used,
                    // and if the row has none, tagInfo is left unset. The copy takes content as
                    // the shared bean holds it after this row's positions, and that can be a value
                    // written while an earlier row was mapped.
                    if (tagInfoBean != null) {
                        if (tagInfoBean.cTagId <= 0 && (tagInfoBean.name == null || !tagInfoBean.name.contains("追评"))) {
                            TagInfoBean tagInfoCopy = new TagInfoBean();
                            tagInfoCopy.tagId = tagInfoBean.tagId;
                            tagInfoCopy.cTagId = tagInfoBean.cTagId;
                            tagInfoCopy.name = tagInfoBean.name;
                            tagInfoCopy.cTagString = tagInfoBean.cTagString;
                            tagInfoCopy.content = tagInfoBean.content;
                            conditionBeen.tagInfo = tagInfoCopy;
                        } else if (volume.lastPosition != null) {
                            TagInfoBean lastTagInfo = new TagInfoBean();
                            lastTagInfo.content = volume.lastPosition.name;
                            lastTagInfo.tagId = volume.lastPosition.chapter;
                            lastTagInfo.name = volume.lastPosition.note;
                            // lastPosition.length carries cTagId and color carries cTagString,
                            // matching how saveConditions writes them.
                            lastTagInfo.cTagId = volume.lastPosition.length;
                            lastTagInfo.cTagString = volume.lastPosition.color;
                            conditionBeen.tagInfo = lastTagInfo;
                        }
                    }
                    // Wraps the finished bean in a stream that emits it once and completes when
                    // subscribed, and flatMap merges that stream into the output.
                    return Observable.create(new ObservableOnSubscribe<ConditionBeen>() {
                        @Override
                        public void subscribe(ObservableEmitter<ConditionBeen> emitter) throws Exception {
                            emitter.onNext(conditionBeen);
                            emitter.onComplete();
                        }
                    });
                }
            }).subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts every bean before any write is scheduled, so one bad entry, or a null list, throws
     * into the catch below and nothing from the batch is saved. The caller gets no result or error
     * back.
     */
    public static void saveConditions(List<ConditionBeen> list) {
        final List<Volume> arrayList;
        try {
            arrayList = new ArrayList<>();
            for (ConditionBeen next : list) {
                Volume volume = new Volume();
                // An id of "1024" becomes 1024L; a null or non-numeric id throws
                // NumberFormatException here.
                volume.id = Long.parseLong(next.id);
                volume.title = next.serialId;
                volume.subtitle = next.trimId;
                volume.pages = next.isDigest;
                volume.sortOrder = next.isRecommend;
                volume.visible = next.isDing;
                volume.ratio = next.rating;
                volume.author = next.content;
                volume.description = next.createTime;
                volume.path = next.purchaseDate;
                volume.hash = next.purchasePrice;
                volume.mimeType = next.purchaseCityId;
                volume.size = next.ding;
                volume.url = next.metaUrl;
                volume.rating = next.metaDuration;
                volume.language = next.topicImages;
                volume.year = next.postCount;
                volume.publisher = next.useTime;
                volume.isbn = next.fuelValue;
                volume.copies = next.checkStatus;
                volume.rank = next.haveAddTopic;
                volume.edition = next.addTopicCount;
                volume.genre = next.videoUrl;
                volume.series = next.videoImage;
                volume.cover = next.shareUrl;
                volume.thumbnail = next.shareImage;
                volume.summary = next.addVideoWholeUrl;
                volume.notes = next.DraronoHaoId;
                volume.createdAt = next.videoId;
                volume.source = next.carName;
                volume.width = next.isAuthen;
                // The four user columns are written only when the bean has a user, and
                // queryConditions rebuilds a user only when updatedCount is non-null.
                User user = next.user;
                if (user != null) {
                    volume.updatedCount = user.uid;
                    volume.location = user.username;
                    volume.status = user.avatarpath;
                    volume.owner = user.showname;
                }
                // Stamps each row with the save time in milliseconds; the read side does not copy
                // this column back.
                volume.lastReadAt = System.currentTimeMillis();
                List<TopicInfoListBean> tagInfoList = next.tagInfoList;
                if (!CollectionUtil.isEmpty(tagInfoList)) {
                    ArrayList positions = new ArrayList();
                    // Each tag id is encoded as an e<id>d token
                    StringBuilder sb = new StringBuilder();
                    for (TopicInfoListBean topicInfo : tagInfoList) {
                        Position position = new Position();
                        position.name = topicInfo.content;
                        position.chapter = topicInfo.tagId;
                        position.note = topicInfo.name;
                        position.page = topicInfo.sort;
                        position.offset = topicInfo.rating;
                        positions.add(position);
                        // Tags 3 and 7 with haveAddTopic 0 give "e3de7d". With haveAddTopic 1 the
                        // extra token follows every tag, giving "e3de-12de7de-12d".
                        sb.append("e").append(topicInfo.tagId).append("d");
                        if (next.haveAddTopic == 1) {
                            sb.append("e").append(-12).append("d");
                        }
                    }
                    volume.positions = positions;
                    volume.tagLine = sb.toString();
                }
                TagInfoBean tagInfoBean = next.tagInfo;
                if (tagInfoBean != null) {
                    Position tagPosition = new Position();
                    tagPosition.name = tagInfoBean.content;
                    tagPosition.chapter = tagInfoBean.tagId;
                    tagPosition.note = tagInfoBean.name;
                    tagPosition.length = tagInfoBean.cTagId;
                    tagPosition.color = tagInfoBean.cTagString;
                    // lastPosition stores the tag with cTagId in length, and format repeats cTagId
                    // as decimal text, so 5 becomes "5".
                    volume.lastPosition = tagPosition;
                    volume.format = "" + tagInfoBean.cTagId;
                }
                arrayList.add(volume);
            }
            // A failed save is printed.
            final Observer<Void> saver = new Observer<Void>() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable th) {
                    th.printStackTrace();
                }

                @Override
                public void onNext(Void voidR) {
                }

                // The disposable is not kept, so the insert cannot be cancelled from here; onNext
                // and onComplete do nothing.
                @Override
                public void onSubscribe(Disposable disposable) {
                }
            };
            // The insert and migrateLegacy both run in one IO scheduler task, and this thread does
            // not touch the list built above again.
            IoScheduler.get().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    // saveAll inserts while it is subscribed and never completes, so the trim
                    // follows it here on the same thread.
                    new EvaluationInfoDaoAdapter().saveAll(arrayList).subscribe(saver);
                    InteractionDatabase.getInstance().migrateLegacy(MAX_CACHE_SIZE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
