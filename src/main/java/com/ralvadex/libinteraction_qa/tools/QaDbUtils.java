/*
 * Converts question-and-answer summaries to and from local database records, with a Catalog
 * holding a question and a Book holding its answer. cacheSummaries maps each SummaryQA to one
 * Catalog and one Book on the IoScheduler scheduler, then saves both lists through their
 * repositories. loadSummaries runs a paged question search, rebuilds each Catalog with its first
 * stored answer into a SummaryQA, and hands the results to the caller's observer on the main
 * thread. Photos travel through Section records and car details through Preferences in both
 * directions, so the field pairing in one method must mirror the other. resultCount is static
 * state shared between the search chain and getResultCount.
 */
package com.ralvadex.libinteraction_qa.tools;

import presenter2.Book;
import presenter2.IoScheduler;
import presenter2.MainSchedulers;
import presenter2.ResponseMapper;
import presenter2.Section;
import presenter2.Preferences;
import presenter2.Catalog;
import presenter2.AnswerRepository;
import presenter2.QuestionInfoRepository;

import com.ralvadex.interaction.InteractionDatabase;
import com.ralvadex.libinteraction_qa.model.Answer;
import com.ralvadex.libinteraction_qa.model.AnswerInfo;
import com.ralvadex.libinteraction_qa.model.Car;
import com.ralvadex.libinteraction_qa.model.QaPhoto;
import com.ralvadex.libinteraction_qa.model.Question;
import com.ralvadex.libinteraction_qa.model.QuestionInfo;
import com.ralvadex.libinteraction_qa.model.SummaryQA;
import com.drarono.viewmodel.user.model.User;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class QaDbUtils {

    /**
     * Passed to InteractionDatabase.migrate once the caching chain has been started.
     */
    private static final int DEFAULT_TIMEOUT_MS = 4000;
    /**
     * Volatile because loadSummaries writes it on the search chain's thread while getResultCount
     * may read it on the main thread; it keeps the size of the last non-empty page and is not
     * reset by an empty one.
     */
    private static volatile int resultCount;

    /**
     * Returns 0 until a search has produced at least one row.
     */
    public static int getResultCount() {
        return resultCount;
    }

    /**
     * Returns at once; mapping and saving run asynchronously. Each summary needs non-null
     * question, question.info, answer and answer.info and numeric ids, because an exception in the
     * mapping loop goes to the empty onError below and stops the whole batch, not just the bad
     * entry.
     */
    public static void cacheSummaries(final List<SummaryQA> summaries, final String type) {
        try {
            // One repository serves both the lookup in the mapping loop and the later save of the
            // questions.
            final QuestionInfoRepository questionRepository = new QuestionInfoRepository();
            Observable.create(new ObservableOnSubscribe<QaCacheBundle>() {
                @Override
                public void subscribe(ObservableEmitter<QaCacheBundle> observableEmitter) throws Exception {
                    // Built in step: for each summary exactly one Catalog and one Book are added,
                    // in input order.
                    List<Catalog> questions = new ArrayList<>();
                    List<Book> answers = new ArrayList<>();
                    for (SummaryQA summary : summaries) {
                        // The stored record is read first only so its note can be extended; every
                        // other field of the new Catalog comes from the summary.
                        Catalog catalogTmp = questionRepository.findById(Long.parseLong(summary.question.info.questionId));
                        QuestionInfo questionInfo = summary.question.info;
                        List<QaPhoto> questionPhotos = summary.question.photos;
                        User questionUser = summary.question.user;
                        Catalog catalog = new Catalog();
                        // Without a question user the four user fields stay unset.
                        if (questionUser != null) {
                            catalog.level = questionUser.uid;
                            catalog.email = questionUser.username;
                            catalog.website = questionUser.avatarpath;
                            catalog.phone = questionUser.showname;
                        }
                        // The same parsed questionId used for the lookup becomes the record id,
                        // which loadSummaries turns back into text.
                        catalog.id = Long.parseLong(questionInfo.questionId);
                        catalog.name = questionInfo.title;
                        catalog.code = questionInfo.content;
                        catalog.region = questionInfo.veryfyMessage;
                        catalog.count = questionInfo.veryfyStatus;
                        catalog.label = questionInfo.userId;
                        catalog.enabled = questionInfo.signGood;
                        catalog.priority = questionInfo.answersCount;
                        catalog.hidden = questionInfo.hasBestAnswer;
                        catalog.shared = questionInfo.isAnswered;
                        catalog.archived = questionInfo.hasCar;
                        catalog.createdAt = questionInfo.createTime;
                        catalog.updatedAt = questionInfo.updateTime;
                        catalog.cachedAt = System.currentTimeMillis();
                        // Appends the type marker to any note already stored for this question
                        if (catalogTmp != null) {
                            catalog.note = catalogTmp.getNote() + "e" + type + "d";
                        } else {
                            // First caching of this question: type "B" gives "eBd".
                            catalog.note = "e" + type + "d";
                        }
                        // Each photo becomes a Section with width in startPage, height in endPage
                        // and path in title; loadSummaries reads them back the same way. A null or
                        // empty list leaves sections unset.
                        if (questionPhotos != null && questionPhotos.size() > 0) {
                            List<Section> sections = new ArrayList<>();
                            for (QaPhoto item : questionPhotos) {
                                Section section = new Section();
                                section.id = item.id;
                                section.title = item.path;
                                section.endPage = item.height;
                                section.startPage = item.width;
                                sections.add(section);
                            }
                            catalog.sections = sections;
                        }
                        // Car data is packed into Preferences, and carId and serialId are also
                        // copied into kind and brand; with no car, preferences stays null and
                        // loadSummaries later leaves the question's car null.
                        Car questionCar = summary.question.car;
                        if (questionCar != null) {
                            Preferences preferences = new Preferences();
                            preferences.theme = questionCar.masterId;
                            preferences.fontFamily = questionCar.serialId;
                            preferences.timeZone = questionCar.carId;
                            preferences.language = questionCar.masterName;
                            preferences.dateFormat = questionCar.serialName;
                            preferences.numberFormat = questionCar.carName;
                            preferences.fontSize = questionCar.size;
                            preferences.backgroundColor = questionCar.carYear;
                            catalog.preferences = preferences;
                            catalog.kind = questionCar.carId;
                            catalog.brand = questionCar.serialId;
                        }
                        questions.add(catalog);
                        // Unlike the user and photos, summary.answer and its info are used without
                        // a null check.
                        AnswerInfo answerInfo = summary.answer.info;
                        Book book = new Book();
                        List<QaPhoto> answerPhotos = summary.answer.photos;
                        User answerUser = summary.answer.user;
                        if (answerUser != null) {
                            book.height = answerUser.uid;
                            book.path = answerUser.username;
                            book.mimeType = answerUser.avatarpath;
                            book.hash = answerUser.showname;
                        }
                        book.id = Long.parseLong(answerInfo.answerId);
                        // The question id is kept as text in name, and loadSummaries copies it
                        // back into AnswerInfo.questionId.
                        book.name = answerInfo.questionId;
                        book.title = answerInfo.content;
                        book.pages = answerInfo.uzan;
                        book.visible = answerInfo.isZan;
                        book.sortOrder = answerInfo.ucomment;
                        book.width = answerInfo.veryfyStatus;
                        book.coverUrl = answerInfo.veryfyMessage;
                        book.locked = answerInfo.isBestAnswer;
                        book.author = answerInfo.createTime;
                        book.description = answerInfo.updateTime;
                        // createdAt records when this mapping ran; the answer's own createTime is
                        // stored in author.
                        book.createdAt = System.currentTimeMillis();
                        book.deleted = answerInfo.signGood;
                        if (answerPhotos != null && answerPhotos.size() > 0) {
                            List<Section> items = new ArrayList<>();
                            for (QaPhoto item : answerPhotos) {
                                Section section = new Section();
                                section.id = item.id;
                                section.title = item.path;
                                section.endPage = item.height;
                                section.startPage = item.width;
                                items.add(section);
                            }
                            book.items = items;
                        }
                        answers.add(book);
                    }
                    // One bundle carries both lists; the emitter calls onNext once and never
                    // onComplete.
                    QaCacheBundle bundle = new QaCacheBundle();
                    bundle.answers = answers;
                    bundle.questions = questions;
                    observableEmitter.onNext(bundle);
                }
            }).subscribeOn(IoScheduler.get())
                    .subscribe(new Observer<QaCacheBundle>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onNext(QaCacheBundle qaCacheBundle) {
                            saveBundle(qaCacheBundle);
                        }

                        // Mapping failures such as a non-numeric id end here with no further
                        // action, so the caller gets no signal that caching did not happen.
                        @Override
                        public void onError(Throwable throwable) {

                        }

                        @Override
                        public void onComplete() {

                        }

                        // Questions and answers are saved in two independent subscriptions with no
                        // order between them, so one save can finish or fail regardless of the
                        // other.
                        public void saveBundle(QaCacheBundle bundle) {
                            // A fresh answer repository per save, while the question repository is
                            // the one shared with the mapping loop.
                            final AnswerRepository answerRepository = new AnswerRepository();
                            questionRepository.saveAll(bundle.questions)
                                    .subscribeOn(IoScheduler.get()).subscribe(new Observer<Void>() {
                                @Override
                                public void onSubscribe(Disposable disposable) {

                                }

                                @Override
                                public void onNext(Void aVoid) {

                                }

                                @Override
                                public void onError(Throwable throwable) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                            answerRepository.saveAll(bundle.answers).subscribeOn(IoScheduler.get()).subscribe(new Observer<Void>() {
                                @Override
                                public void onSubscribe(Disposable disposable) {

                                }

                                @Override
                                public void onNext(Void aVoid) {

                                }

                                @Override
                                public void onError(Throwable throwable) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                        }
                    });
            // Runs on the calling thread right after the chain is subscribed, so it can overlap
            // the caching work still running in the background.
            InteractionDatabase.getInstance().migrate(DEFAULT_TIMEOUT_MS);
        } catch (Exception e) {
            // Catches only synchronous failures from setting up the chain or from migrate; errors
            // inside the asynchronous work never reach here.
            e.printStackTrace();
        }
    }

    /**
     * The five search arguments go unchanged to searchQuestions. The subscriber gets one SummaryQA
     * per question on the main thread, or onError with DBQueryEmptyException when the page is
     * empty; because each per-question inner observable never completes, onComplete is not
     * delivered, and getResultCount gives the number of items to expect.
     */
    public static void loadSummaries(int pageSize, int pageNumber, String key, String sort, String filter, final Observer<SummaryQA> subscriber){
        try {
            final QuestionInfoRepository questionRepository = new QuestionInfoRepository();
            final AnswerRepository answerRepository = new AnswerRepository();
            questionRepository.searchQuestions(pageSize, pageNumber, key, sort, filter)
                    .subscribeOn(IoScheduler.get())
                    .flatMap(new ResponseMapper<List<Catalog>, ObservableSource<Catalog>>() {
                        @Override
                        public ObservableSource<Catalog> apply(List<Catalog> data) throws Exception {
                            // An empty page is turned into an error so the subscriber can tell it
                            // apart from results; resultCount then keeps its previous value.
                            if(data.size() < 1){
                                throw new DBQueryEmptyException("数据库无数据");
                            }
                            // Set before any item is emitted, so when the subscriber's first
                            // onNext runs the count already matches this page, e.g. 20 for a full
                            // page of 20.
                            resultCount = data.size();
                            return Observable.fromIterable(data);
                        }
                    })
                    .flatMap(new ResponseMapper<Catalog, ObservableSource<SummaryQA>>() {
                        @Override
                        public ObservableSource<SummaryQA> apply(final Catalog catalog) throws Exception {
                            // Answers are looked up by the question id as text and only the first
                            // is used; with none, qa.answer stays null and only the question is
                            // filled.
                            List<Book> answers = answerRepository.listByKey("" + catalog.id);
                            Book answer = null;
                            if(answers != null && answers.size() > 0){
                                answer = answers.get(0);
                            }
                            final SummaryQA qa = new SummaryQA();
                            Answer answerTmp = new Answer();
                            if (answer != null) {
                                AnswerInfo answerInfo = new AnswerInfo();
                                answerInfo.questionId = answer.name;  //questionId
                                answerInfo.content = answer.title;
                                // Nullable counters read from the record become 0 when null; the
                                // same applies to sortOrder, width and the user uid below.
                                answerInfo.uzan = (answer.pages == null ? 0 : answer.pages);
                                answerInfo.isZan = answer.visible;
                                answerInfo.ucomment = (answer.sortOrder == null ? 0 : answer.sortOrder);
                                answerInfo.veryfyStatus = (answer.width == null ? 0 : answer.width);
                                answerInfo.veryfyMessage = answer.coverUrl;
                                answerInfo.isBestAnswer = answer.locked;
                                answerInfo.createTime = answer.author;
                                answerInfo.updateTime = answer.description;
                                // Rebuilds the text id, reversing the Long.parseLong applied in
                                // cacheSummaries.
                                answerInfo.answerId = "" + answer.id;
                                answerInfo.signGood = answer.deleted;

                                // A user object is always attached to a stored answer, with uid 0
                                // and null names if none was cached.
                                User user = new User();
                                user.uid = (answer.height == null ? 0 : answer.height);
                                user.username = answer.path;
                                user.showname = answer.hash;
                                user.avatarpath = answer.mimeType;
                                // Sections map back with endPage as height and startPage as width,
                                // mirroring cacheSummaries.
                                if (answer.items != null && answer.items.size() > 0) {
                                    List<QaPhoto> photos = new ArrayList<>();
                                    for (Section photo : answer.items) {
                                        QaPhoto photoTmp = new QaPhoto();
                                        photoTmp.height = photo.endPage;
                                        photoTmp.width = photo.startPage;
                                        photoTmp.id = photo.id;
                                        photoTmp.path = photo.title;
                                        photos.add(photoTmp);
                                    }
                                    answerTmp.photos = photos;
                                }
                                answerTmp.info = answerInfo;
                                answerTmp.user = user;
                                qa.answer = answerTmp;
                            }
                            // A Question and its user are always built, whatever was stored for
                            // the answer.
                            Question questionTmp = new Question();
                            QuestionInfo questionInfo = new QuestionInfo();
                            questionInfo.questionId = "" + catalog.id;
                            questionInfo.title = catalog.name;
                            questionInfo.content = catalog.code;
                            questionInfo.veryfyStatus = (catalog.count == null ? 0 : catalog.count);
                            questionInfo.veryfyMessage = catalog.region;
                            questionInfo.userId = catalog.label;
                            questionInfo.signGood = catalog.enabled;
                            questionInfo.answersCount = (catalog.priority == null ? 0 : catalog.priority);
                            questionInfo.hasBestAnswer = catalog.hidden;
                            questionInfo.isAnswered = catalog.shared;
                            questionInfo.hasCar = catalog.archived;
                            questionInfo.createTime = catalog.createdAt;
                            questionInfo.updateTime = catalog.updatedAt;
                            User questionUser = new User();
                            questionUser.uid = (catalog.level == null ? 0 : catalog.level);
                            questionUser.username = catalog.email;
                            questionUser.showname = catalog.phone;
                            questionUser.avatarpath = catalog.website;
                            if (catalog.sections != null && catalog.sections.size() > 0) {
                                List<QaPhoto> photos = new ArrayList<>();
                                for (Section photo : catalog.sections) {
                                    QaPhoto photoTmp = new QaPhoto();
                                    photoTmp.height = photo.endPage;
                                    photoTmp.width = photo.startPage;
                                    photoTmp.id = photo.id;
                                    photoTmp.path = photo.title;
                                    photos.add(photoTmp);
                                }
                                questionTmp.photos = photos;
                            }
                            // Preferences exist only if a car was cached, and the car is rebuilt
                            // field by field in the reverse of cacheSummaries; kind and brand are
                            // not read back.
                            Preferences preferences = catalog.preferences;
                            if (preferences != null) {
                                Car car = new Car();
                                car.masterId = preferences.theme;
                                car.serialId = preferences.fontFamily;
                                car.carId = preferences.timeZone;
                                car.masterName = preferences.language;
                                car.serialName = preferences.dateFormat;
                                car.carName = preferences.numberFormat;
                                car.size = preferences.fontSize;
                                car.carYear = preferences.backgroundColor;
                                questionTmp.car = car;
                            }
                            questionTmp.info = questionInfo;
                            questionTmp.user = questionUser;
                            qa.question = questionTmp;

                            // Wraps the finished summary in a one-item observable that emits it
                            // with onNext and does not complete.
                            return Observable.create(new ObservableOnSubscribe<SummaryQA>() {
                                @Override
                                public void subscribe(ObservableEmitter<SummaryQA> observableEmitter) throws Exception {
                                    observableEmitter.onNext(qa);
                                }
                            });
                        }
                    }).observeOn(MainSchedulers.mainThread()).subscribe(subscriber);

        } catch (Exception e){
            // Only errors thrown while building the chain land here; database and empty-page
            // errors reach subscriber.onError.
            e.printStackTrace();
        }
    }

    /**
     * Carries both mapped lists from the mapping loop to saveBundle; index i in each list comes
     * from the same summary.
     */
    public static class QaCacheBundle {
        public List<Catalog> questions;
        public List<Book> answers;
    }

    /**
     * Checked exception thrown inside the search chain when a page has no rows, so the
     * subscriber's onError can recognise an empty result by its type.
     */
    public static class DBQueryEmptyException extends Exception {

        public DBQueryEmptyException(String detailMessage) {
            super(detailMessage);
        }
    }
}
