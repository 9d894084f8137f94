/*
 * Runs the screen for writing a car appraisal in two modes. The full form takes car, price,
 * purchase date and city, a fuel figure and a star rating; its next step is checked by the
 * presenter and then opens CarPublishAppraiseDetailActivity. The add form takes a car, at least 30
 * characters of text, photos and a video, and publishes straight from here. Data comes from the
 * launch extras, a topic fetched by id, or a locally stored draft; topic and draft data pass
 * through fillDraft into the views and the presenter's serial, car and video fields. The presenter
 * answers through onRequestSuccess and onRequestFail keyed by action strings, tile removals arrive
 * through the Observer update, and a CloseBean event closes the screen. Add-form publishing runs
 * saveVideoDraft, then the image upload, then submitKobei, and a failed request stores the draft
 * that saveVideoDraft built.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.KeyboardUtil;
import presenter2.CarPublishAppraisePresenter;
import presenter2.CarPublishObservable;
import presenter2.CityCache;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CarPublishAppraiseAdapter;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.bean.KobeiText;
import com.ralvadex.carmodel.bean.RangeBean;
import com.ralvadex.carmodel.bean.TagBean;
import com.ralvadex.carmodel.bean.TagListBean;
import com.ralvadex.carmodel.bean.TopicInfo;
import com.ralvadex.carmodel.bean.TopicInfoListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.PictureUrlBeen;
import com.ralvadex.carmodel.bean.database.ThreeLevelCarBean;
import com.ralvadex.carmodel.bean.kobei.CloseBean;
import com.ralvadex.carmodel.bean.kobei.KobeiDraftbean;
import com.ralvadex.carmodel.bean.kobei.PubCheckBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarPublishAppraisePhotoItemBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.inc.KobeiDraftCallback;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.CarModelStorage;
import com.ralvadex.carmodel.utils.CityChooseNavigator;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.GsonUtils;
import com.ralvadex.carmodel.utils.PhotoPicker;
import com.ralvadex.carmodel.utils.UserInfoProvider;
import com.ralvadex.carmodel.view.fragment.CarAppraiseFragment;
import com.ralvadex.carmodel.widget.RatingBar;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowAdapter2;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.MultiTypeItemListener;
import com.ralvadex.carmodel.widget.popupwindow.ChooseDatePopup;
import com.ralvadex.carmodel.widget.util.rlvItemDecoration.SpaceItemDecoration;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.tools.ActivityResultHelper;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sudi.route.annotation.IntentParam;
import com.drarono.router.Router;

import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener for the chooser, close and publish views wired in initData, and
 * java.util.Observer for CarPublishObservable. Both registrations made in onCreate are undone in
 * onDestroy.
 */
public class CarPublishAppraiseNewActivity extends BaseCarModelActivity implements View.OnClickListener, Observer {
    /**
     * Extra name handed to the city chooser; onActivityResult reads the chosen city's JSON back
     * under the same name.
     */
    private static final String PUBLISH_CITY_KEY = "KEY_PUBLISH_CITY";
    public static final String PUBLISH_HEADER_TITLE_KEY = "publishheadertitle";
    public static final String PUBLISH_IMAGE_LIST_KEY = "publishimagelist";
    public static final String PUBLISH_NEXT_DATA = "publishnextdata";
    public static final String FROM_CAR_LIST_KEY = "fromcarlist";
    public static final String PUBLISH_DETAIL_DATA_KEY = "publishdetailintentdata";
    private static final String SELECT_CAR_KOBEI_KEY = "selectcarKobei";
    private static final String FROM_PERSONAL_KEY = "frompersonal";
    public static final String TOPIC_IMAGES_PATH_KEY = "mTopicImagesPath";
    public static final String TOPIC_IMAGES_KEY = "mTopicImages";
    private static final String UPLOAD_IMAGE_ACTION = "uploadImage";
    private static final String PUB_CHECK_ACTION = "PUBCHECK";
    private static final String ADD_TO_KOBEI_NEW_ACTION = "ADD_TO_KOBEI_NEW";
    private static final String ADD_KOBEI_NEW_ACTION = "ADD_KOBEI_NEW";
    private static final String EDIT_KOBEI_NEW_ACTION = "EDIT_KOBEI_NEW";
    private static final String EDIT_TO_KOBEI_NEW_ACTION = "EDIT_TO_KOBEI_NEW";
    private static final String GET_TOPIC_DETAIL_ACTION = "GET_TOPIC_DETAIL";
    private static final String GET_ADD_TOPICS_BY_IDS_ACTION = "GET_ADD_TOPICS_BYIDS";
    private static final String GET_CONTENT_RESOURCE_ACTION = "GET_CONTENT_RESOURCE";
    private static final String GET_TAGS_LIST_ACTION = "GET_TAGS_LIST";
    /**
     * These two request codes route onActivityResult. The image picker uses the literal 188,
     * written inline where it is started.
     */
    private static final int CITY_REQUEST_CODE = 14444;
    private static final int CAR_REQUEST_CODE = 13333;
    @IntentParam(value = "id")
    public String intentId;
    @IntentParam(value = "source")
    public int source;
    /**
     * 5 marks a launchForCar entry, which fixes the car and starts on the add form.
     */
    @IntentParam(value = "carId")
    public int carId;
    @IntentParam(value = "carName")
    public String carName;
    @IntentParam(value = "serialId")
    public String serialId;
    /**
     * Draft returned by the detail page. It takes priority over savedDraft in openDetailPage and
     * saveVideoDraft, and resetForm clears it.
     */
    public KobeiDraftbean draftFromIntent;
    private GridLayoutManager photoGridLayoutManager;
    private RecyclerView photoRecyclerView;
    private CarPublishAppraiseAdapter photoAdapter;
    @BindView(2131494897)
    RelativeLayout rlRoot;
    @BindView(2131494422)
    EditText etAddKobeiContent;
    @BindView(2131495100)
    TextView tvCarFuelName;
    @BindView(2131495066)
    TextView tvAddChooseCar;
    @BindView(2131494424)
    EditText etCarFuel;
    @BindView(2131495068)
    TextView tvAddReson;
    @BindView(2131493856)
    ScrollView carmodelScroll;
    @BindView(2131494870)
    RelativeLayout rlAddRoot;
    @BindView(2131492965)
    TextView carAddPublish;
    @BindView(2131492963)
    ImageView carAddClose;
    @BindView(2131495115)
    TextView tvCarPriceUnit;
    @BindView(2131495067)
    TextView tvAddContentTips;
    @BindView(2131495099)
    TextView tvCarFuel;
    @BindView(2131493009)
    RatingBar carRatingBar;
    /**
     * Car last returned by the car selector; after PUBCHECK the presenter's showCarInfo displays
     * it on both forms.
     */
    private ThreeLevelCarBean threeLevelCar;
    @BindView(2131495134)
    TextView tvChooseCar;
    @BindView(2131495136)
    TextView tvChooseCarTime;
    @BindView(2131495135)
    TextView tvChooseCarCity;
    @BindView(2131492964)
    FrameLayout carAddPhotoContent;
    @BindView(2131495009)
    TagFlowLayout carTagFlowLayout;
    @BindView(2131495277)
    TextView tvReson;
    @BindView(2131493007)
    TextView carPublish;
    @BindView(2131492950)
    Button btnChange;
    @BindView(2131492953)
    Button btnFilter;
    @BindView(2131494425)
    EditText etCarPrice;
    @BindView(2131492975)
    ImageView carClose;
    @BindView(2131493044)
    ScrollView carmodelAddScroll;
    /**
     * Review that an add-on attaches to. It comes from the intent, a draft, or PUBCHECK's
     * firstReviewId, and PUBCHECK sets it to 0 for the full form.
     */
    public long topicId;
    /**
     * Above zero means an existing add-on is being edited: initData then opens the add form, and
     * submitKobei sends an edit request instead of an add request.
     */
    private long editTopicId;
    /**
     * Selects the visible form (rlAddRoot when true, rlRoot when false). The photo grid sits in
     * the layout only while it is true.
     */
    private boolean isAddToTopic;
    /**
     * Item list shared with the photo adapter. Type 1 is a photo, 2 the add-photo tile, 3 the
     * video item and 4 the add-video tile; type_id is 1 for photo kinds and 2 for video kinds.
     */
    private List<IBaseBean> photoItems = new ArrayList();
    /**
     * Picked or server images. The first topicImagePaths.size() entries are server images whose
     * path holds their picList value.
     */
    private List<LocalMedia> selectedMedia = new ArrayList();
    /**
     * Paths shown by the preview, one per selectedMedia entry, built in updatePhotoSelection.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    @IntentParam(value = "childId")
    public String childId;
    /**
     * selectedMedia minus the server images, which is what actually gets uploaded.
     */
    private List<LocalMedia> uploadMedia = new ArrayList();
    /**
     * Final picture list that submitKobei joins with commas: server picList values first, then the
     * newly uploaded URLs.
     */
    private ArrayList<String> uploadedUrls = new ArrayList<>();
    /**
     * Display URLs of the server images, index-aligned with the head of selectedMedia.
     */
    private ArrayList<String> topicImagePaths = new ArrayList<>();
    /**
     * Upload results keyed by image index. Once it holds uploadTotal entries, submission starts.
     */
    private HashMap<Integer, String> uploadResults = new HashMap<>();
    /**
     * Set when the intent brings a serialId. The car choosers then open the detail selector for
     * that serial unless a draft was restored.
     */
    private boolean isSelectCar;
    @IntentParam(value = "serialName")
    public String serialName;
    /**
     * Draft restored from storage or built from a topic; openDetailPage falls back to it when the
     * detail page has returned nothing.
     */
    private KobeiDraftbean savedDraft;
    /**
     * Character count of the add-form text, kept by the content watcher and shown in the tip.
     */
    private int contentLength = 0;
    /**
     * Set once a stored draft is restored, which sends both car choosers to the general selector.
     */
    private boolean draftRestored = false;
    /**
     * Tag strings in the form '#name ', shown in the flow layout and matched by highlightRanges. A
     * range's index points into this list.
     */
    List<String> tagTexts = new ArrayList();
    HashMap<String, Integer> tagPositions = new HashMap<>();
    public ArrayList<RangeBean> rangeBeans = new ArrayList<>();
    /**
     * Range under construction by collectRange. Being a field, it carries over between calls and
     * between edits until resetForm sets it to null.
     */
    private RangeBean currentRange;
    private TagFlowAdapter2<String> tagFlowAdapter;
    private List<TagBean> tagList;
    /**
     * Default text, replaced by GET_CONTENT_RESOURCE when the response has it. The exit dialog
     * shows it, and it is passed to the detail page.
     */
    private String resourceText = "有机会获得百元京东卡";
    /**
     * Purchase date as year-month-1, written by the date popup, parseBuyDate or a draft, and
     * handed back to the popup as its start.
     */
    private String buyCarDate;
    /**
     * 2 selects the KM labels and any other value the L/100KM labels; it is copied into
     * publishData.
     */
    private int carType = 1;
    private String cityId;
    private String cityName;
    /**
     * Score from 0 to 10 in steps of 2 (see updateRatingLevel). 0 counts as not rated.
     */
    private int ratingLevel;
    private ConditionBeen conditionBean;
    /**
     * Number of images sent in the current upload; compared with uploadResults' size.
     */
    private int uploadTotal;
    /**
     * 1 and 3 block add-form publishing with a toast; resetForm sets it back to 0.
     */
    private int videoStatus;
    /**
     * Snapshot of the visible form that saveVideoDraft fills and that failure paths and the exit
     * dialog store.
     */
    private KobeiDraftbean kobeiDraft;
    /**
     * Id of the edited content, taken from the loaded topic or add-on; sent with the detail data
     * and the edit request.
     */
    private String guid;
    private String picListPath;
    /**
     * These four values round-trip with the detail page: they are sent by openDetailPage, replaced
     * by its result, and cleared by resetForm.
     */
    private ArrayList<LocalMedia> publishImages;
    private String topicImages;
    private String topicTitle;
    /**
     * fromCarList and fromPersonal are read from extras in onCreate. 1 changes draft matching and
     * the close result respectively.
     */
    private int fromCarList = 0;
    private int fromPersonal = 0;
    /**
     * Reused on every openDetailPage call, so a value the method does not set keeps its earlier
     * content.
     */
    public KobeiDraftbean publishData = new KobeiDraftbean();
    private ChooseDatePopup datePopup;

    /**
     * Both presenter hooks return a fresh presenter made by onCancel for this activity. The rest
     * of the class reads the base class's presenter field cast to CarPublishAppraisePresenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return onCancel();
    }

    @Override
    public Object getPresenter() {
        return onCancel();
    }

    /**
     * Puts the serial extras and starts from the fragment, so the result goes to the fragment,
     * under request code 201; launchFromPersonal does the same with 2001.
     */
    public static void launchForSerial(Activity activity, CarAppraiseFragment carAppraiseFragment, String serialId, String serialName) {
        Intent intent = new Intent(activity, CarPublishAppraiseNewActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("serialName", serialName);
        carAppraiseFragment.startActivityForResult(intent, 201);
    }

    public static void launchFromPersonal(Activity activity, CarAppraiseFragment carAppraiseFragment, int fromPersonal) {
        Intent intent = new Intent(activity, CarPublishAppraiseNewActivity.class);
        intent.putExtra("frompersonal", fromPersonal);
        carAppraiseFragment.startActivityForResult(intent, 2001);
    }

    /**
     * fromcarlist set to 1 makes initTagFlow restore a stored draft only when the draft's serialId
     * equals the given serialId.
     */
    public static void launchFromCarList(Activity activity, String serialId, String serialName, int isCarList) {
        Intent intent = new Intent(activity, CarPublishAppraiseNewActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("serialName", serialName);
        intent.putExtra("fromcarlist", isCarList);
        activity.startActivityForResult(intent, 201);
    }

    /**
     * id becomes topicId, and isAdd is sent as childId, which initData parses into editTopicId.
     * With both present, initTagFlow loads the add-on and shows the add form.
     */
    public static void launchForTopic(Activity activity, String serialId, String serialName, String id, String isAdd) {
        Intent intent = new Intent(activity, CarPublishAppraiseNewActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("childId", isAdd);
        intent.putExtra("serialId", serialId);
        intent.putExtra("serialName", serialName);
        activity.startActivityForResult(intent, 201);
    }

    /**
     * source 5 opens the add form with the car fixed to carName and carId. carYear travels as the
     * id extra, so initData parses it into topicId.
     */
    public static void launchForCar(Activity activity, String serialId, String carName, int carId, String carYear) {
        Intent intent = new Intent(activity, CarPublishAppraiseNewActivity.class);
        intent.putExtra("id", carYear);
        intent.putExtra("source", 5);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carName", carName);
        intent.putExtra("carId", carId);
        activity.startActivityForResult(intent, 201);
    }

    /**
     * setContentView must come before ButterKnife.bind, which looks the bound views up in the
     * inflated layout. fromPersonal and fromCarList are read here by hand before initData uses
     * them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.carmodel_publish_appraise_new_activity);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        CarPublishObservable.getInstance().addObserver(this);
        this.fromPersonal = this.getIntent().getIntExtra("frompersonal", 0);
        this.fromCarList = this.getIntent().getIntExtra("fromcarlist", 0);
        this.initData();
    }

    /**
     * Takes the serial from the intent for the presenter and parses intentId and childId with
     * Long.parseLong, which throws on non-numeric text. It then picks the form and wires click
     * handling, the photo grid, the tag flow and the other listeners.
     */
    private void initData() {
        if (!TextUtils.isEmpty(this.serialId)) {
            this.isSelectCar = true;
            ((CarPublishAppraisePresenter) this.presenter).setSerialId(this.serialId);
        }

        ((CarPublishAppraisePresenter) this.presenter).setSerialName(this.serialName);
        if (!TextUtils.isEmpty(this.intentId)) {
            this.topicId = Long.parseLong(this.intentId);
        }

        if (!TextUtils.isEmpty(this.childId)) {
            this.editTopicId = Long.parseLong(this.childId);
        }

        // editTopicId above zero or source 5 selects the add form; every other launch starts on
        // the full form.
        if (this.editTopicId > 0L || this.source == 5) {
            this.isAddToTopic = true;
            this.rlAddRoot.setVisibility(View.VISIBLE);
            this.rlRoot.setVisibility(View.GONE);
        } else {
            this.rlAddRoot.setVisibility(View.GONE);
            this.rlRoot.setVisibility(View.VISIBLE);
        }

        this.bindContentWatcher();
        this.carClose.setOnClickListener(this);
        this.carAddClose.setOnClickListener(this);
        this.tvChooseCar.setOnClickListener(this);
        this.tvAddChooseCar.setOnClickListener(this);
        this.tvCarPriceUnit.setOnClickListener(this);
        this.tvChooseCarTime.setOnClickListener(this);
        this.tvChooseCarCity.setOnClickListener(this);
        this.tvCarFuel.setOnClickListener(this);
        this.carPublish.setOnClickListener(this);
        this.carAddPublish.setOnClickListener(this);
        // initPhotoGrid must run before initTagFlow, because a draft or topic restored from there
        // calls fillDraft, which attaches photoRecyclerView and edits photoItems.
        this.initPhotoGrid();
        this.initTagFlow();
        this.bindListeners();
    }

    /**
     * Recolors hashtag ranges on every edit of the add-form text. It updates the length tip,
     * collects the positions of every '#' and ' ', pairs them through collectRange, keeps ranges
     * that match a known tag, and sets the text again with color spans.
     */
    private void bindContentWatcher() {
        this.etAddKobeiContent.addTextChangedListener(new TextWatcher() {
            // Indexes of '#' and ' ' in the current text, rebuilt on each change.
            public ArrayList<Integer> markerPositions = new ArrayList();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The length and tip update run even for empty text, so clearing the field resets
                // the counter. The range work below runs only when text remains.
                CarPublishAppraiseNewActivity.this.contentLength = editable.length();
                CarPublishAppraiseNewActivity.this.refreshContentTips();
                this.markerPositions.clear();
                CarPublishAppraiseNewActivity.this.rangeBeans.clear();
                if (editable.length() > 0) {
                    for(int i = 0; i < editable.length(); ++i) {
                        char curChar = editable.charAt(i);
                        if ('#' == curChar || ' ' == curChar) {
                            this.markerPositions.add(i);
                        }
                    }

                    String text = editable.toString();

                    // Walking the markers from the end lets collectRange see a closing space
                    // before the '#' that opens its range. Each pair is inserted at index 0, so
                    // rangeBeans ends up in text order.
                    for(int i = this.markerPositions.size() - 1; i >= 0; --i) {
                        Integer position = this.markerPositions.get(i);
                        CarPublishAppraiseNewActivity.this.collectRange(position, text, CarPublishAppraiseNewActivity.this.rangeBeans);
                    }

                    CarPublishAppraiseNewActivity.this.highlightRanges(text, CarPublishAppraiseNewActivity.this.rangeBeans, CarPublishAppraiseNewActivity.this.tagTexts);
                    // Re-setting the text would trigger this watcher again
                    CarPublishAppraiseNewActivity.this.etAddKobeiContent.removeTextChangedListener(this);
                    CarPublishAppraiseNewActivity.this.applyRangeSpans(CarPublishAppraiseNewActivity.this.etAddKobeiContent, CarPublishAppraiseNewActivity.this.rangeBeans);
                    CarPublishAppraiseNewActivity.this.etAddKobeiContent.addTextChangedListener(this);
                }

            }
        });
    }

    // Keeps only the ranges whose text is one of the known tags
    private void highlightRanges(String text, ArrayList<RangeBean> rangeBeans, List<String> tagTexts) {
        // Iterates from the end so removing index i does not shift ranges still to be visited. A
        // range matches when the text from start through stop, both inclusive, is an entry of
        // tagTexts; '#abc ' at 4..8 survives only if '#abc ' is a tag. Kept ranges get the tag
        // text and its index. An exception is printed and leaves the list as it is.
        try {
            if (!CollectionUtils.isEmpty(rangeBeans)) {
                for(int i = rangeBeans.size() - 1; i >= 0; --i) {
                    RangeBean bean = rangeBeans.get(i);
                    if (bean.start >= 0 && bean.stop > 0) {
                        String tagText = text.substring(bean.start, bean.stop + 1);
                        if (!this.tagTexts.contains(tagText)) {
                            if (i >= 0 && i < rangeBeans.size()) {
                                rangeBeans.remove(i);
                            }
                        } else {
                            bean.name = tagText;
                            bean.index = tagTexts.indexOf(tagText);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Walking backwards, pairs a trailing ' ' with the preceding '#' into one range
    private void collectRange(Integer position, String text, ArrayList<RangeBean> rangeBeans) {
        // A space sets the stop and a '#' sets the start, but only once a stop exists. When start
        // is at least 0 and stop is above 0, the range goes to the head of the list and a new one
        // begins on the next call.
        char curChar = text.charAt(position);
        if (this.currentRange == null) {
            this.currentRange = new RangeBean();
        }

        if (' ' == curChar) {
            this.currentRange.stop = position;
        }

        if ('#' == curChar && this.currentRange.stop > 0) {
            this.currentRange.start = position;
        }

        if (this.currentRange.start >= 0 && this.currentRange.stop > 0) {
            rangeBeans.add(0, this.currentRange);
            this.currentRange = null;
        }

    }

    /**
     * Builds a new SpannableString from the plain text, so the previous pass's spans are dropped.
     * Each range is colored from start through stop, with stop + 1 as the exclusive end. setText
     * moves the cursor, so the position read first is restored through the presenter's
     * moveCursorTo. With no ranges, the plain text is set, which removes old colors.
     */
    public void applyRangeSpans(EditText editText, ArrayList<RangeBean> rangeBeans) {
        Editable editable = editText.getText();
        String text = editable.toString();
        SpannableString spannableString = new SpannableString(text);
        int cursorPos = editText.getSelectionStart();
        if (!CollectionUtils.isEmpty(rangeBeans)) {
            for(int i = 0; i < rangeBeans.size(); ++i) {
                RangeBean range = rangeBeans.get(i);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.carmodel_c_FE4B3A)), range.start, range.stop + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            editText.setText(spannableString);
            ((CarPublishAppraisePresenter) this.presenter).moveCursorTo(editText, cursorPos);
        } else {
            editText.setText(text);
            ((CarPublishAppraisePresenter) this.presenter).moveCursorTo(editText, cursorPos);
        }

    }

    /**
     * Builds a new CarPublishAppraisePresenter for this activity; createPresenter and getPresenter
     * both return its result.
     */
    public CarPublishAppraisePresenter onCancel() {
        return new CarPublishAppraisePresenter(this);
    }

    /**
     * Creates the photo list in code: three columns, gaps from the x5 dimension, and nested
     * scrolling off, so the enclosing ScrollView handles scrolling. It starts with an add-photo
     * tile and an add-video tile. It is placed in carAddPhotoContent here only in add mode;
     * fillDraft, btnChange and PUBCHECK attach or detach it later.
     */
    private void initPhotoGrid() {
        float dividerWidth = this.getResources().getDimension(R.dimen.x5);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration((int)dividerWidth);
        this.photoRecyclerView = new RecyclerView(this);
        this.photoRecyclerView.addItemDecoration(spaceItemDecoration);
        this.photoRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        int spanCount = 3;
        this.photoGridLayoutManager = new GridLayoutManager(this, spanCount);
        this.photoRecyclerView.setLayoutManager(this.photoGridLayoutManager);
        this.photoRecyclerView.setNestedScrollingEnabled(false);
        this.photoRecyclerView.setAdapter(this.getPhotoAdapter());
        this.addPhotoItem(0);
        this.getPhotoAdapter().setItems(this.photoItems);
        this.initAdapterListener();
        if (this.isAddToTopic) {
            this.carAddPhotoContent.addView(this.photoRecyclerView);
        }

    }

    /**
     * Fills tagTexts with a fixed list, each entry wrapped as '#' + name + ' ' (the form
     * highlightRanges matches), and hands it to the flow layout and to the presenter's
     * bindTagSelection together with the content field. It then requests the tag list and resource
     * text, sets the default city, and picks the data source: a fixed car, an add-on being edited,
     * a topic to load, or the stored draft.
     */
    private void initTagFlow() {
        this.carTagFlowLayout.setVisibility(View.VISIBLE);
        this.carTagFlowLayout.setMaxSelectCount(-1);
        this.tagFlowAdapter = new TagFlowAdapter2<>(this, this.tagTexts);
        this.carTagFlowLayout.setAdapter(this.tagFlowAdapter, 12.0F, 6.0F);
        List<String> list = new ArrayList();
        list.add("文本111");
        list.add("哪吒");
        list.add("大圣归来");
        list.add("转石墨铜");
        list.add("转世魔童");
        list.add("小弟弟");

        String item;
        for(int i = 0; i < list.size(); ++i) {
            item = list.get(i);
            if (item != null) {
                String tag = "#" + item + " ";
                this.tagTexts.add(tag);
            }
        }

        this.tagFlowAdapter.notifyDataChanged();
        ((CarPublishAppraisePresenter) this.presenter).bindTagSelection(this, this.carTagFlowLayout, this.etAddKobeiContent, this.tagTexts, this.etAddKobeiContent);
        ((CarPublishAppraisePresenter) this.presenter).loadTagsList("GET_TAGS_LIST", this);
        ((CarPublishAppraisePresenter) this.presenter).loadContentResource("GET_CONTENT_RESOURCE", this);
        this.initCity();
        // With both ids, initData has already chosen the add form, so fillConditionBean routes
        // GET_ADD_TOPICS_BYIDS to fillAddForm. With only topicId the full form is showing, and
        // GET_TOPIC_DETAIL goes to fillFromTopic.
        if (this.source != 5) {
            if (this.topicId > 0L && this.editTopicId > 0L) {
                ((CarPublishAppraisePresenter) this.presenter).loadAddTopics("GET_ADD_TOPICS_BYIDS", this, this.editTopicId);
            } else if (this.topicId > 0L) {
                ((CarPublishAppraisePresenter) this.presenter).loadTopicDetail("GET_TOPIC_DETAIL", this, this.topicId);
            } else {
                // A stored draft is used only when isSave is set. Coming from the car list with
                // both serial ids known, it must match this serialId; otherwise any saved draft is
                // restored. savedDraft then feeds openDetailPage, and draftRestored sends the car
                // choosers to the general selector.
                CarModelStorage.loadKobeiDraft(this, new KobeiDraftCallback() {
                    @Override
                    public void onDraftLoad() {
                    }

                    @Override
                    public void onDraftLoaded(KobeiDraftbean draftbean) {
                        if (draftbean != null && draftbean.isSave) {
                            if (CarPublishAppraiseNewActivity.this.fromCarList == 1 && !TextUtils.isEmpty(CarPublishAppraiseNewActivity.this.serialId) && !TextUtils.isEmpty(draftbean.serialId)) {
                                if (draftbean.serialId.equals(CarPublishAppraiseNewActivity.this.serialId)) {
                                    CarPublishAppraiseNewActivity.this.draftRestored = true;
                                    CarPublishAppraiseNewActivity.this.fillDraft(draftbean);
                                    CarPublishAppraiseNewActivity.this.savedDraft = draftbean;
                                }
                            } else {
                                CarPublishAppraiseNewActivity.this.draftRestored = true;
                                CarPublishAppraiseNewActivity.this.fillDraft(draftbean);
                                CarPublishAppraiseNewActivity.this.savedDraft = draftbean;
                            }
                        }

                    }

                    @Override
                    public void onDraftError() {
                    }
                });
            }
        } else {
            // For source 5, removing the click listeners keeps the car from being changed; the
            // presenter receives the title and id that validateAddForm and the add-on request
            // read.
            this.tvChooseCar.setOnClickListener(null);
            this.tvAddChooseCar.setOnClickListener(null);
            this.tvChooseCar.setText(this.carName);
            this.tvAddChooseCar.setText(this.carName);
            ((CarPublishAppraisePresenter) this.presenter).setCarTitle(this.carName);
            ((CarPublishAppraisePresenter) this.presenter).setCarId(this.carId);
        }

        // In add mode, shows how many characters are still missing before 30; 12 typed gives 18.
        // The span from 5 to length - 6 colors only the number between the five-character prefix
        // and the six-character suffix. The check reads the tip label's own text length, not
        // contentLength.
        if (this.isAddToTopic) {
            this.contentLength = this.etAddKobeiContent.getText().length();
            if (!TextUtils.isEmpty(this.etAddKobeiContent.getText().toString()) && this.tvAddContentTips.getText() != null && this.tvAddContentTips.getText().length() < 30) {
                SpannableString content = new SpannableString("加油，还差" + (30 - this.contentLength) + "个字即可发布");
                content.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.carmodel_c_3377FF)), 5, content.length() - 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                this.tvAddContentTips.setText(content);
            }
        }

    }

    /**
     * Checks the full form in this order: car title, price, purchase time, city, rating, then a
     * price above zero. It toasts the first problem found. Title, time and city also fail while
     * they equal the fixed placeholder literals compared here, one of which resetForm writes back.
     * A price such as '0.' passes the empty check but fails when parseDoubleSafe yields 0 or less.
     */
    public boolean validateForm() {
        String carTitle = this.tvChooseCar.getText().toString();
        String carPrice = this.etCarPrice.getText().toString();
        String buyCarTime = this.tvChooseCarTime.getText().toString();
        String buyCarCity = this.tvChooseCarCity.getText().toString();
        if (TextUtils.isEmpty(carTitle)) {
            this.showToast("请选择车型");
            return false;
        } else if (carTitle.equals("请选择车型")) {
            this.showToast("请选择车型");
            return false;
        } else if (TextUtils.isEmpty(carPrice)) {
            this.showToast("请输入裸车价");
            return false;
        } else if (!buyCarTime.equals("请选择") && !TextUtils.isEmpty(buyCarTime)) {
            if (!TextUtils.isEmpty(buyCarCity) && !buyCarCity.equals("请选择")) {
                if (this.ratingLevel == 0) {
                    this.showToast("请选择评分");
                    return false;
                } else if (CommonUtils.parseDoubleSafe(carPrice) <= 0) {
                    ToastUtils.show("裸车价必须大于0");
                    return false;
                } else {
                    return true;
                }
            } else {
                this.showToast("请选择购车城市");
                return false;
            }
        } else {
            this.showToast("请选择购买时间");
            return false;
        }
    }

    /**
     * Copies the full-form values into publishData and sends it, together with the image and topic
     * extras, to the detail page. Tags, text, pictures and video come from draftFromIntent when
     * the detail page returned one, else from savedDraft, else they are cleared. In the first case
     * isSave keeps whatever publishData already held.
     */
    public void openDetailPage() {
        Intent intent = new Intent(this, CarPublishAppraiseDetailActivity.class);
        this.publishData.carType = this.carType;
        this.publishData.topicId = this.topicId;
        this.publishData.guid = this.guid;
        this.publishData.tipStore = this.ratingLevel;
        this.publishData.chooseCarTime = this.tvChooseCarTime.getText().toString();
        this.publishData.carPrice = this.etCarPrice.getText().toString();
        this.publishData.fuelUnit = this.tvCarFuel.getText().toString();
        this.publishData.carFuel = this.etCarFuel.getText().toString();
        this.publishData.cityName = this.cityName;
        this.publishData.serialId = ((CarPublishAppraisePresenter) this.presenter).getSerialId();
        this.publishData.trimId = ((CarPublishAppraisePresenter) this.presenter).getCarId() + "";
        this.publishData.mTagBeans = this.tagList;
        this.publishData.resourceText = this.resourceText;
        this.publishData.cityId = this.cityId;
        this.publishData.carName = this.tvChooseCar.getText().toString();
        this.publishData.isAddToTopic = this.isAddToTopic;
        this.publishData.buyCarDate = this.buyCarDate;
        if (this.draftFromIntent != null) {
            this.publishData.tagInfoList = this.draftFromIntent.tagInfoList;
            this.publishData.kobeiContent = this.draftFromIntent.kobeiContent;
            this.publishData.picList = this.draftFromIntent.picList;
            this.publishData.videoId = this.draftFromIntent.videoId;
            this.publishData.videoCoverUrl = this.draftFromIntent.videoCoverUrl;
            this.publishData.videoUrl = this.draftFromIntent.videoUrl;
        } else if (this.savedDraft != null) {
            this.publishData.tagInfoList = this.savedDraft.tagInfoList;
            this.publishData.kobeiContent = this.savedDraft.kobeiContent;
            this.publishData.picList = this.savedDraft.picList;
            this.publishData.videoId = this.savedDraft.videoId;
            this.publishData.videoCoverUrl = this.savedDraft.videoCoverUrl;
            this.publishData.videoUrl = this.savedDraft.videoUrl;
            this.publishData.isSave = this.savedDraft.isSave;
        } else {
            this.publishData.tagInfoList = null;
            this.publishData.kobeiContent = null;
            this.publishData.picList = null;
            this.publishData.videoId = null;
            this.publishData.videoCoverUrl = null;
            this.publishData.videoUrl = null;
            this.publishData.isSave = false;
        }

        intent.putExtra("publishdetailintentdata", this.publishData);
        intent.putExtra("publishimagelist", this.publishImages);
        intent.putExtra("mTopicImages", this.topicImages);
        intent.putExtra("mTopicImagesPath", this.picListPath);
        intent.putExtra("publishheadertitle", this.topicTitle);
        // The stream gives the returned data only for RESULT_OK. The returned draft and images
        // are kept so that the next openDetailPage sends them back.
        ActivityResultHelper.startForResult(this, intent).subscribe(new io.reactivex.Observer<Intent>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(Intent data) {
                // Published from the detail page: this step closes the same way as after its own
                // publishing (result 202 with publishSuccess).
                if (data.getBooleanExtra("publishSuccess", false)) {
                    CarPublishAppraiseNewActivity.this.setResult(202, data);
                    CarPublishAppraiseNewActivity.this.finish();
                    return;
                }
                CarPublishAppraiseNewActivity.this.draftFromIntent = (KobeiDraftbean) data.getSerializableExtra("publishdetailintentdata");
                CarPublishAppraiseNewActivity.this.publishImages = data.getParcelableArrayListExtra("publishimagelist");
                CarPublishAppraiseNewActivity.this.topicImages = data.getStringExtra("mTopicImages");
                CarPublishAppraiseNewActivity.this.picListPath = data.getStringExtra("mTopicImagesPath");
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Only a valid full form reaches the presenter. Success under publishnextdata calls
     * openDetailPage; failure toasts the error message.
     */
    public void submitNext() {
        if (this.validateForm()) {
            ((CarPublishAppraisePresenter) this.presenter).loadNextPublish("publishnextdata", this, ((CarPublishAppraisePresenter) this.presenter).getCarId(), this.etCarPrice.getText().toString(), this.tvCarFuel.getText().toString(), this.etCarFuel.getText().toString());
        }

    }

    /**
     * Resets the stars to zero and fills the city label and cityId from the AppInfoUtils configs.
     * An empty config name leaves the label alone, but cityId is taken anyway. cityName is set
     * only by a city chooser result.
     */
    private void initCity() {
        this.carRatingBar.setStar(0.0F);
        String quaternaryCityName = AppInfoUtils.getQuaternaryConfig();
        if (!TextUtils.isEmpty(quaternaryCityName)) {
            this.tvChooseCarCity.setText(quaternaryCityName);
        }

        this.cityId = AppInfoUtils.getSecondaryConfig();
    }

    /**
     * Pushes a draft into the views and the presenter: mode and layout, serial, car title and id,
     * price, date, city, fuel, rating, text, fuel labels and video. An empty serialId, carName or
     * trimId leaves the current value in place. A missing city name or id falls back to the
     * configured city. Setting the text runs the content watcher, which updates the counter and
     * tag colors.
     */
    private void fillDraft(KobeiDraftbean draftbean) {
        this.isAddToTopic = draftbean.isAddToTopic;
        this.carAddPhotoContent.removeAllViews();
        if (this.isAddToTopic) {
            this.rlRoot.setVisibility(View.GONE);
            this.rlAddRoot.setVisibility(View.VISIBLE);
            this.carAddPhotoContent.addView(this.photoRecyclerView);
            this.topicId = draftbean.topicId;
        } else {
            this.rlRoot.setVisibility(View.VISIBLE);
            this.rlAddRoot.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(draftbean.serialId)) {
            ((CarPublishAppraisePresenter) this.presenter).setSerialId(draftbean.serialId);
        }

        if (!TextUtils.isEmpty(draftbean.carName)) {
            this.tvChooseCar.setText(draftbean.carName);
            this.tvAddChooseCar.setText(draftbean.carName);
            ((CarPublishAppraisePresenter) this.presenter).setCarTitle(draftbean.carName);
        }

        if (!TextUtils.isEmpty(draftbean.trimId)) {
            ((CarPublishAppraisePresenter) this.presenter).setCarId(CommonUtils.parseIntSafe(draftbean.trimId));
        }

        this.etCarPrice.setText(draftbean.carPrice);
        this.tvChooseCarTime.setText(draftbean.chooseCarTime);
        this.buyCarDate = draftbean.buyCarDate;
        if (!TextUtils.isEmpty(draftbean.cityName) && !TextUtils.isEmpty(draftbean.cityId)) {
            this.tvChooseCarCity.setText(draftbean.cityName);
            this.cityId = draftbean.cityId;
        } else {
            this.tvChooseCarCity.setText(AppInfoUtils.getQuaternaryConfig());
            this.cityId = AppInfoUtils.getSecondaryConfig();
        }

        this.etCarFuel.setText(draftbean.carFuel);
        // tipStore is the 0–10 score from updateRatingLevel, so the star count is half of it: 6
        // shows 3.0 stars. A value of 0 or less resets the stars but leaves ratingLevel as it was.
        if (draftbean.tipStore > 0) {
            this.carRatingBar.setStar((float)draftbean.tipStore / 2.0F);
            this.ratingLevel = draftbean.tipStore;
        } else {
            this.carRatingBar.setStar(0.0F);
        }

        this.etAddKobeiContent.setText(draftbean.kobeiContent);
        // carType 2 switches to the KM labels and any other value to the L/100KM labels. The
        // presenter's publish step follows the same value.
        if (2 == draftbean.carType) {
            this.tvCarFuelName.setText("续航里程");
            this.tvCarFuel.setText("KM");
            this.carType = 2;
        } else {
            this.tvCarFuel.setText("L/100KM");
            this.tvCarFuelName.setText("用车油耗");
            this.carType = 1;
        }

        ((CarPublishAppraisePresenter) this.presenter).setPublishStep(this.carType);
        // The presenter's appraise id, appraise title and page id hold the video id, cover URL and
        // video URL; saveVideoDraft reads them back in the same pairing. A draft video appears as
        // a head item with status 2.
        String draftVideoId = draftbean.videoId;
        String draftVideoTitle = draftbean.videoCoverUrl;
        String draftVideoUrl = draftbean.videoUrl;
        if (!TextUtils.isEmpty(draftVideoId)) {
            ((CarPublishAppraisePresenter) this.presenter).setAppraiseId(draftVideoId);
            ((CarPublishAppraisePresenter) this.presenter).setAppraiseTitle(draftVideoTitle);
            ((CarPublishAppraisePresenter) this.presenter).setPageId(draftVideoUrl);
            this.addUploadingItem(2);
        }

    }

    /**
     * Creates the adapter on first use, so every caller works with one instance.
     */
    private CarPublishAppraiseAdapter getPhotoAdapter() {
        if (this.photoAdapter == null) {
            this.photoAdapter = new CarPublishAppraiseAdapter(this);
        }

        return this.photoAdapter;
    }

    /**
     * Appends an add-photo tile, which carries the current photo count, followed by an add-video
     * tile. onItemClick opens the image picker for the first and video recording for the second.
     */
    private void addPhotoItem(int selectSize) {
        MultiTypeCarPublishAppraisePhotoItemBean addPhoto = new MultiTypeCarPublishAppraisePhotoItemBean();
        addPhoto.type_id = 1;
        addPhoto.type = 2;
        addPhoto.selectSize = selectSize;
        MultiTypeCarPublishAppraisePhotoItemBean addVideo = new MultiTypeCarPublishAppraisePhotoItemBean();
        addVideo.type_id = 2;
        addVideo.type = 4;
        this.photoItems.add(addPhoto);
        this.photoItems.add(addVideo);
    }

    /**
     * Appends the add-photo tile alone; used when a video item already heads the list.
     */
    private void addAddButton(int selectSize) {
        MultiTypeCarPublishAppraisePhotoItemBean addPhoto = new MultiTypeCarPublishAppraisePhotoItemBean();
        addPhoto.type_id = 1;
        addPhoto.type = 2;
        addPhoto.selectSize = selectSize;
        this.photoItems.add(addPhoto);
    }

    /**
     * Appends the add-video tile alone; used when nine photos leave no add-photo tile.
     */
    private void addVideoButton() {
        MultiTypeCarPublishAppraisePhotoItemBean addVideo = new MultiTypeCarPublishAppraisePhotoItemBean();
        addVideo.type_id = 2;
        addVideo.type = 4;
        this.photoItems.add(addVideo);
    }

    /**
     * btnChange switches forms, resetting all input and moving the photo grid. Both scroll views
     * hide the keyboard on touch and return false so scrolling still happens. The rating bar
     * stores the score, two input filters limit the numbers, and the content field's touch
     * listener lets it scroll inside the page.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindListeners() {
        this.btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        this.btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Full form to add form: the grid is attached, the input is reset, and
                // prepareCarSelect refreshes the publish state.
                if (!CarPublishAppraiseNewActivity.this.isAddToTopic) {
                    CarPublishAppraiseNewActivity.this.rlAddRoot.setVisibility(View.VISIBLE);
                    CarPublishAppraiseNewActivity.this.rlRoot.setVisibility(View.GONE);
                    if (!CarPublishAppraiseNewActivity.this.isAddToTopic) {
                        CarPublishAppraiseNewActivity.this.carAddPhotoContent.removeAllViews();
                        CarPublishAppraiseNewActivity.this.carAddPhotoContent.addView(CarPublishAppraiseNewActivity.this.photoRecyclerView);
                        CarPublishAppraiseNewActivity.this.resetForm();
                    }

                    CarPublishAppraiseNewActivity.this.isAddToTopic = true;
                    CarPublishAppraiseNewActivity.this.prepareCarSelect();
                } else {
                    // Add form to full form: the grid is removed, the input is reset, and the fuel
                    // labels go back to the L/100Km unit.
                    CarPublishAppraiseNewActivity.this.rlAddRoot.setVisibility(View.GONE);
                    CarPublishAppraiseNewActivity.this.rlRoot.setVisibility(View.VISIBLE);
                    if (CarPublishAppraiseNewActivity.this.isAddToTopic) {
                        CarPublishAppraiseNewActivity.this.carAddPhotoContent.removeAllViews();
                        CarPublishAppraiseNewActivity.this.resetForm();
                    }

                    CarPublishAppraiseNewActivity.this.tvCarFuel.setText("L/100Km");
                    CarPublishAppraiseNewActivity.this.tvCarFuelName.setText("用车油耗");
                    CarPublishAppraiseNewActivity.this.isAddToTopic = false;
                }

            }
        });
        this.carmodelScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ((CarPublishAppraisePresenter) CarPublishAppraiseNewActivity.this.presenter).hideKeyboard(CarPublishAppraiseNewActivity.this, CarPublishAppraiseNewActivity.this.etCarFuel, CarPublishAppraiseNewActivity.this.etCarPrice);
                return false;
            }
        });
        this.carmodelAddScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ((CarPublishAppraisePresenter) CarPublishAppraiseNewActivity.this.presenter).hideKeyboard(CarPublishAppraiseNewActivity.this, CarPublishAppraiseNewActivity.this.etCarFuel, CarPublishAppraiseNewActivity.this.etCarPrice);
                return false;
            }
        });
        // Each change is reported with the serial id before the score is stored.
        this.carRatingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(float rating) {
                EventReporter.trackCarModelClick("pingfen", ((CarPublishAppraisePresenter) CarPublishAppraiseNewActivity.this.presenter).getSerialId());
                CarPublishAppraiseNewActivity.this.updateRatingLevel(rating);
            }
        });
        this.etCarPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // At most two decimal places and eight integer digits
        this.etCarPrice.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A '.' typed into an empty field becomes '0.'. With a dot present, input is
                // refused once two decimals exist (the dot plus two digits is 3 characters) or the
                // integer part has 8 digits: '12.3' accepts another digit, '12.34' does not.
                // Without a dot, 8 digits refuse any more input, including a dot. null keeps the
                // input and '' drops it.
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                } else if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    String integerLength = dest.toString().substring(0, index);
                    return mlength != 3 && integerLength.length() < 8 ? null : "";
                } else {
                    return dest.toString().length() >= 8 ? "" : null;
                }
            }
        }});
        // At most two decimal places and seven integer digits
        this.etCarFuel.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Same rules as the price filter with a 7-digit integer part: '1234567' accepts
                // nothing more.
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                } else if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    String integerLength = dest.toString().substring(0, index);
                    return mlength != 3 && integerLength.length() < 7 ? null : "";
                } else {
                    return dest.toString().length() >= 7 ? "" : null;
                }
            }
        }});
        this.etAddKobeiContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // While the text can scroll, the parent is told not to intercept, so a drag
                // scrolls the field; ACTION_UP hands the gesture back. Returning false leaves the
                // touch to the EditText.
                if (CarPublishAppraiseNewActivity.this.canScrollText(CarPublishAppraiseNewActivity.this.etAddKobeiContent)) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }

                return false;
            }
        });
    }

    /**
     * scrollRange is the laid-out text height minus the visible height inside the compound
     * padding. 0 means the text fits. Otherwise the field counts as scrollable when it is scrolled
     * down at all or not yet at the bottom: range 200 with scrollY 0 gives true, while a negative
     * range with scrollY 0 gives false.
     */
    private boolean canScrollText(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        return scrollRange == 0 ? false : scrollY > 0 || scrollY < scrollRange - 1;
    }

    // Maps the star rating to a score out of ten
    public void updateRatingLevel(float rating) {
        // Each whole star adds 2: 3.5 stars give 6, under 1 gives 0, and 5 or more gives 10.
        // validateForm treats 0 as no rating.
        if (rating < 1.0F) {
            this.ratingLevel = 0;
        } else if (rating >= 1.0F && rating < 2.0F) {
            this.ratingLevel = 2;
        } else if (rating >= 2.0F && rating < 3.0F) {
            this.ratingLevel = 4;
        } else if (rating >= 3.0F && rating < 4.0F) {
            this.ratingLevel = 6;
        } else if (rating >= 4.0F && rating < 5.0F) {
            this.ratingLevel = 8;
        } else {
            this.ratingLevel = 10;
        }

    }

    /**
     * Dispatches tile taps by type. A photo opens the preview over selectedPaths at the tapped
     * position. The add-photo tile opens the picker with the current selectedMedia and request
     * code 188. A video item reacts only in one case. The add-video tile starts recording through
     * the router with a default title built from the user name and the car title.
     */
    private void initAdapterListener() {
        this.getPhotoAdapter().setOnItemListener(new MultiTypeItemListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object item, int position) {
                if (item instanceof MultiTypeCarPublishAppraisePhotoItemBean) {
                    MultiTypeCarPublishAppraisePhotoItemBean bean = (MultiTypeCarPublishAppraisePhotoItemBean)item;
                    int type = bean.type;
                    if (1 == type) {
                        PhotoPicker.openPreview(CarPublishAppraiseNewActivity.this, CarPublishAppraiseNewActivity.this.selectedPaths, position, false);
                    } else if (2 == type) {
                        EventReporter.trackCarModelClick("tupianshangchuan", ((CarPublishAppraisePresenter) CarPublishAppraiseNewActivity.this.presenter).getSerialId());
                        PhotoPicker.openPicker(CarPublishAppraiseNewActivity.this, com.luck.picture.lib.config.PictureMimeType.ofImage(), true, CarPublishAppraiseNewActivity.this.selectedMedia, 2, 9, 1, 188);
                    } else if (3 == type) {
                        // Only the head video item with status 3 triggers the routed republicVideo
                        // call.
                        if (position == 0 && !CollectionUtils.isEmpty(CarPublishAppraiseNewActivity.this.photoItems) && ((MultiTypeCarPublishAppraisePhotoItemBean)CarPublishAppraiseNewActivity.this.photoItems.get(0)).cuttentStatus == 3) {
                            CarPublishAppraiseNewActivity.this.clearPhotoSlot(position);
                            Router.callMethod().setServicePath("ralvadex://draronoApp/interaction.core")
                                    .setMethodValue("republicVideo").execute();
                        }
                    } else if (4 == type) {
                        EventReporter.trackCarModelClick("tianjiashipin", ((CarPublishAppraisePresenter) CarPublishAppraiseNewActivity.this.presenter).getSerialId());
                        // Empty values become '', so neither the default title nor the router
                        // parameters carry null.
                        String userName = TextUtils.isEmpty(UserInfoProvider.getUserName()) ? "" : UserInfoProvider.getUserName();
                        String videoTitle = TextUtils.isEmpty(((CarPublishAppraisePresenter) CarPublishAppraiseNewActivity.this.presenter).getCarTitle()) ? "" : ((CarPublishAppraisePresenter) CarPublishAppraiseNewActivity.this.presenter).getCarTitle();
                        String serialName = TextUtils.isEmpty(((CarPublishAppraisePresenter) CarPublishAppraiseNewActivity.this.presenter).getSerialName()) ? "" : ((CarPublishAppraisePresenter) CarPublishAppraiseNewActivity.this.presenter).getSerialName();
                        String serialId = TextUtils.isEmpty(((CarPublishAppraisePresenter) CarPublishAppraiseNewActivity.this.presenter).getSerialId()) ? "" : ((CarPublishAppraisePresenter) CarPublishAppraiseNewActivity.this.presenter).getSerialId();
                        String defaultTitle = userName + "的" + videoTitle + "用车点评";
                        Router.callMethod().setServicePath("ralvadex://draronoApp/interaction.core")
                                .setMethodValue("startVideoRecord")
                                .addMethodParams("key_activity", CarPublishAppraiseNewActivity.this)
                                .addMethodParams("key_from", -1)
                                .addMethodParams("key_serialName", serialName)
                                .addMethodParams("key_serialId", serialId)
                                .addMethodParams("key_title", defaultTitle)
                                .execute();
                        CarPublishAppraiseNewActivity.this.clearPhotoSlot(position);
                    }

                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object item, int position) {
                return false;
            }
        });
    }

    private void clearPhotoSlot(int position) {
    }

    /**
     * Puts a video item with the given status at the head, showing the presenter's cover URL. A
     * video-kind item at index 1 is removed first. With no photos the list is [add-photo,
     * add-video], so the new head takes the add-video tile's place; with photos, index 1 is not a
     * video kind and nothing is removed. The adapter is cleared and refilled.
     */
    private void addUploadingItem(int status) {
        if (!CollectionUtils.isEmpty(this.photoItems) && 1 < this.photoItems.size()) {
            MultiTypeCarPublishAppraisePhotoItemBean bean = (MultiTypeCarPublishAppraisePhotoItemBean)this.photoItems.get(1);
            if (4 == bean.type || 3 == bean.type) {
                this.photoItems.remove(1);
            }
        }

        MultiTypeCarPublishAppraisePhotoItemBean addUploading = new MultiTypeCarPublishAppraisePhotoItemBean();
        addUploading.type = 3;
        addUploading.type_id = 2;
        addUploading.cuttentStatus = status;
        addUploading.url = ((CarPublishAppraisePresenter) this.presenter).getAppraiseTitle();
        addUploading.progress = 0;
        this.photoItems.add(0, addUploading);
        this.getPhotoAdapter().clear();
        this.getPhotoAdapter().setItems(this.photoItems);
    }

    /**
     * Works like addUploadingItem but checks the item at position; the new item still goes to
     * index 0. A position past the end skips the removal.
     */
    private void replaceUploadingItem(int position, int status) {
        if (!CollectionUtils.isEmpty(this.photoItems) && position < this.photoItems.size()) {
            MultiTypeCarPublishAppraisePhotoItemBean bean = (MultiTypeCarPublishAppraisePhotoItemBean)this.photoItems.get(position);
            if (4 == bean.type || 3 == bean.type) {
                this.photoItems.remove(position);
            }
        }

        MultiTypeCarPublishAppraisePhotoItemBean addUploading = new MultiTypeCarPublishAppraisePhotoItemBean();
        addUploading.type = 3;
        addUploading.type_id = 2;
        addUploading.cuttentStatus = status;
        addUploading.url = ((CarPublishAppraisePresenter) this.presenter).getAppraiseTitle();
        addUploading.progress = 0;
        this.photoItems.add(0, addUploading);
        this.getPhotoAdapter().clear();
        this.getPhotoAdapter().setItems(this.photoItems);
    }

    /**
     * A head video item is updated in place through updateItem(0) without refilling the adapter.
     * Otherwise a status-1 item is created through replaceUploadingItem. Nothing happens on an
     * empty list.
     */
    private void updateUploadProgress(int status, int progress, int position) {
        if (!CollectionUtils.isEmpty(this.photoItems)) {
            MultiTypeCarPublishAppraisePhotoItemBean uploadingBean;
            if (3 == ((MultiTypeCarPublishAppraisePhotoItemBean)this.photoItems.get(0)).type) {
                uploadingBean = (MultiTypeCarPublishAppraisePhotoItemBean)this.photoItems.get(0);
                uploadingBean.cuttentStatus = status;
                uploadingBean.progress = progress;
                uploadingBean.url = ((CarPublishAppraisePresenter) this.presenter).getAppraiseTitle();
                this.getPhotoAdapter().updateItem(0, uploadingBean);
            } else {
                this.replaceUploadingItem(position, 1);
            }
        }

    }

    public void showToast(String str) {
        ToastUtils.show(str);
    }

    /**
     * Returns the presenter's isPublishable result for the add-form views and the current
     * videoStatus; refreshContentTips calls it on every text change.
     */
    public boolean prepareCarSelect() {
        return ((CarPublishAppraisePresenter) this.presenter).isPublishable(this, this.carAddPublish, this.tvAddChooseCar, this.etAddKobeiContent, this.videoStatus);
    }

    /**
     * Routes presenter callbacks by action. The four publish actions end the same way: a toast,
     * the stored draft cleared, result 202 with publishSuccess true, then finish. Upload actions
     * with an appended index match no case and are handled after the switch.
     */
    @Override
    public void onRequestSuccess(String action, Object result) {
        switch(action) {
            case "publishnextdata":
                this.openDetailPage();
                break;
            case "uploadImage":
                break;
            case "GET_TOPIC_DETAIL":
                // topicTitle is kept for the detail page header before the fields are filled.
                if (result != null && result instanceof ConditionBeen) {
                    ConditionBeen topicDetailCondition = (ConditionBeen)result;
                    this.topicTitle = topicDetailCondition.topicInfo != null ? topicDetailCondition.topicInfo.title : null;
                    this.fillConditionBean(topicDetailCondition);
                }
                break;
            case "GET_CONTENT_RESOURCE":
                if (result != null && result instanceof KobeiText) {
                    KobeiText kobeiText = (KobeiText)result;
                    KobeiText.DianPingTest dianPingTest = kobeiText.dianpingtest;
                    if (dianPingTest != null) {
                        this.resourceText = dianPingTest.text;
                    }
                }
                break;
            case "GET_TAGS_LIST":
                if (result != null && result instanceof TagListBean) {
                    TagListBean tagListBean = (TagListBean)result;
                    this.tagList = tagListBean.result;
                }
                break;
            case "ADD_KOBEI_NEW":
                ToastUtils.show("发布成功,审核结果将通过消息告知");
                CarModelStorage.clearKobeiDraft(this);
                Intent intent = new Intent();
                intent.putExtra("publishSuccess", true);
                this.setResult(202, intent);
                this.finish();
                break;
            case "ADD_TO_KOBEI_NEW":
                ToastUtils.show("发布成功,审核结果将通过消息告知");
                CarModelStorage.clearKobeiDraft(this);
                Intent addTokoub = new Intent();
                addTokoub.putExtra("publishSuccess", true);
                this.setResult(202, addTokoub);
                this.finish();
                break;
            case "EDIT_KOBEI_NEW":
                ToastUtils.show("发布成功,审核结果将通过消息告知");
                CarModelStorage.clearKobeiDraft(this);
                Intent edit = new Intent();
                edit.putExtra("publishSuccess", true);
                this.setResult(202, edit);
                this.finish();
                break;
            case "EDIT_TO_KOBEI_NEW":
                ToastUtils.show("发布成功,审核结果将通过消息告知");
                CarModelStorage.clearKobeiDraft(this);
                Intent editToKoub = new Intent();
                editToKoub.putExtra("publishSuccess", true);
                this.setResult(202, editToKoub);
                this.finish();
                break;
            case "GET_ADD_TOPICS_BYIDS":
                if (result != null && result instanceof ConditionBeen) {
                    this.fillConditionBean((ConditionBeen)result);
                }
                break;
            // Answers a car choice. The publish step is updated even when publishing is refused.
            // canPub 2 stops with a toast, and the break skips showCarInfo. reviewType 2 moves to
            // the add form and attaches the add-on to firstReviewId. Any other value goes to the
            // full form with topicId 0 and fuel labels from the returned carType.
            case "PUBCHECK":
                if (result != null && result instanceof PubCheckBean) {
                    PubCheckBean pubCheckBean = (PubCheckBean)result;
                    int canPub = pubCheckBean.canPub;
                    int type = pubCheckBean.carType;
                    ((CarPublishAppraisePresenter) this.presenter).setPublishStep(type);
                    int reviewType = pubCheckBean.reviewType;
                    if (2 == canPub) {
                        ToastUtils.show("每个车型仅能发布一篇点评");
                        break;
                    }
                    if (2 == reviewType) {
                        this.topicId = pubCheckBean.firstReviewId;
                        if (!this.isAddToTopic) {
                            this.rlRoot.setVisibility(View.GONE);
                            this.rlAddRoot.setVisibility(View.VISIBLE);
                            this.carAddPhotoContent.removeAllViews();
                            this.carAddPhotoContent.addView(this.photoRecyclerView);
                            this.resetForm();
                        }

                        this.isAddToTopic = true;
                        this.prepareCarSelect();
                    } else {
                        this.topicId = 0L;
                        if (this.isAddToTopic) {
                            this.rlRoot.setVisibility(View.VISIBLE);
                            this.rlAddRoot.setVisibility(View.GONE);
                            this.carAddPhotoContent.removeAllViews();
                            this.resetForm();
                        }

                        if (2 == type) {
                            this.tvCarFuelName.setText("续航里程");
                            this.carType = 2;
                            this.tvCarFuel.setText("KM");
                        } else {
                            this.carType = 1;
                            this.tvCarFuel.setText("L/100KM");
                            this.tvCarFuelName.setText("用车油耗");
                        }

                        this.isAddToTopic = false;
                    }

                    ((CarPublishAppraisePresenter) this.presenter).showCarInfo(this.threeLevelCar, this.tvChooseCar, this.tvAddChooseCar);
                }
        }

        // Upload actions carry the image index after the action name
        if (action.contains("uploadImage")) {
            int position = CommonUtils.parseIntSafe(action.replace("uploadImage", ""));
            if (result != null && result instanceof List) {
                List<PictureUrlBeen> uploadResult = (List)result;
                if (!CollectionUtils.isEmpty(uploadResult)) {
                    PictureUrlBeen bean = uploadResult.get(0);
                    String uploadUrl = bean.url;
                    this.uploadResults.put(position, uploadUrl);
                }
            }

            // All uploads are back once uploadResults holds uploadTotal entries. The list is
            // rebuilt as the server images' picList values followed by the new URLs, so 2 server
            // images and 3 uploads give 5 entries. An upload that fails or returns an empty list
            // adds no entry, so submission waits.
            if (this.uploadTotal == this.uploadResults.size()) {
                this.uploadedUrls.clear();
                int selectedImageCount = this.topicImagePaths.size();
                int i;
                String selectedPath;
                if (selectedImageCount > 0) {
                    for(i = 0; i < selectedImageCount; ++i) {
                        selectedPath = this.selectedMedia.get(i).getPath();
                        this.uploadedUrls.add(selectedPath);
                    }
                }

                if (this.uploadResults.size() > 0) {
                    for(i = 0; i < this.uploadResults.size(); ++i) {
                        // Keys are read as 0 to size - 1, which keeps upload order when indexes
                        // count from 0. A key that is not present adds null.
                        String uploadedUrl = this.uploadResults.get(i);
                        this.uploadedUrls.add(uploadedUrl);
                    }
                }

                this.submitKobei();
            }
        }

    }

    /**
     * Clears all input in both forms: detail-page data, drafts, photos (rebuilt as the two
     * starting tiles), presenter video fields, videoStatus, full-form fields and rating, and the
     * text with its range state. Used on every form switch and before each new car choice.
     */
    private void resetForm() {
        this.publishImages = null;
        this.topicImages = null;
        this.picListPath = null;
        this.draftFromIntent = null;
        this.savedDraft = null;
        this.photoItems.clear();
        this.selectedMedia.clear();
        this.photoItems.clear();
        this.selectedPaths.clear();
        this.uploadMedia.clear();
        this.topicImagePaths.clear();
        this.getPhotoAdapter().clear();
        this.addPhotoItem(0);
        this.getPhotoAdapter().setItems(this.photoItems);
        this.getPhotoAdapter().notifyDataSetChanged();
        ((CarPublishAppraisePresenter) this.presenter).setAppraiseId("");
        ((CarPublishAppraisePresenter) this.presenter).setAppraiseTitle("");
        ((CarPublishAppraisePresenter) this.presenter).setPageId("");
        this.videoStatus = 0;
        this.topicTitle = null;
        this.etCarPrice.setText("");
        this.tvChooseCarTime.setText("请选择");
        this.tvChooseCarCity.setText("请选择");
        this.buyCarDate = "";
        this.etCarFuel.setText("");
        this.ratingLevel = 0;
        this.carRatingBar.setStar(0.0F);
        // Setting the text to '' runs the watcher, which writes the usual tip; the lines below
        // then replace it with the variant whose three-character suffix sets the span end at
        // length - 3.
        this.etAddKobeiContent.setText("");
        this.currentRange = null;
        this.rangeBeans.clear();
        this.contentLength = 0;
        SpannableString contentTips = new SpannableString("加油，还差" + (30 - this.contentLength) + "个字!");
        contentTips.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.carmodel_c_3377FF)), 5, contentTips.length() - 3, 17);
        this.tvAddContentTips.setText(contentTips);
    }

    /**
     * Reads a yyyy-MM-dd date; Calendar.MONTH is zero-based, hence the + 1. The stored date keeps
     * year and month with day 1, and the label and draft get the same year and month. A
     * ParseException leaves the label, buyCarDate and draft unchanged.
     */
    private void parseBuyDate(KobeiDraftbean drafbean, String dateStr) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        try {
            cal.setTime(simpleDateFormat.parse(dateStr));
            int year = cal.get(1);
            int month = cal.get(2) + 1;
            this.buyCarDate = year + "-" + month + "-1";
            this.tvChooseCarTime.setText(year + "年" + month + "月");
            drafbean.chooseCarTime = year + "年" + month + "月";
            drafbean.buyCarDate = this.buyCarDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Publish and upload failures close the loading dialog, toast, and store kobeiDraft, which
     * saveVideoDraft filled before the upload, so the input is kept. Indexed upload actions reach
     * the default branch through the contains check. A tags-list failure is ignored, and a
     * PUBCHECK failure still shows the chosen car.
     */
    @Override
    public void onRequestFail(String action, Throwable e) {
        switch(action) {
            case "publishnextdata":
                ToastUtils.show(e.getMessage());
                break;
            case "uploadImage":
                LoadingDialogUtils.dismiss(this);
                ToastUtils.show("网络异常，图片上传失败");
                CarModelStorage.saveKobeiDraft(this, this.getKobeiDraft());
                break;
            case "ADD_KOBEI_NEW":
                LoadingDialogUtils.dismiss(this);
                ToastUtils.show(e.getMessage());
                CarModelStorage.saveKobeiDraft(this, this.getKobeiDraft());
                break;
            case "ADD_TO_KOBEI_NEW":
                LoadingDialogUtils.dismiss(this);
                ToastUtils.show(e.getMessage());
                CarModelStorage.saveKobeiDraft(this, this.getKobeiDraft());
                break;
            case "GET_TAGS_LIST":
                break;
            case "EDIT_KOBEI_NEW":
                LoadingDialogUtils.dismiss(this);
                ToastUtils.show(e.getMessage());
                CarModelStorage.saveKobeiDraft(this, this.getKobeiDraft());
                break;
            case "EDIT_TO_KOBEI_NEW":
                LoadingDialogUtils.dismiss(this);
                ToastUtils.show(e.getMessage());
                CarModelStorage.saveKobeiDraft(this, this.getKobeiDraft());
                break;
            case "PUBCHECK":
                ((CarPublishAppraisePresenter) this.presenter).showCarInfo(this.threeLevelCar, this.tvChooseCar, this.tvAddChooseCar);
                break;
            default:
                if (action.contains("uploadImage")) {
                    LoadingDialogUtils.dismiss(this);
                    ToastUtils.show("网络异常，图片上传失败");
                    CarModelStorage.saveKobeiDraft(this, this.getKobeiDraft());
                }
                break;
        }

    }

    @Override
    public void onRequestStart(String action) {
    }

    /**
     * Receives tile removals from CarPublishObservable with the removed item's type and position.
     * Removing the video item appends an add-video tile and clears the presenter's video fields.
     * Removing a photo while nine are selected brings an add-photo tile back before the add-video
     * tile, or at the end. The item at position is then removed, and for photos the matching entry
     * leaves the three path lists. An exception is printed.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (arg != null && arg instanceof MultiTypeCarPublishAppraisePhotoItemBean) {
            MultiTypeCarPublishAppraisePhotoItemBean itemBean = (MultiTypeCarPublishAppraisePhotoItemBean)arg;
            int position = itemBean.position;
            int type = itemBean.type;
            if (!CollectionUtils.isEmpty(this.photoItems)) {
                try {
                    if (position < this.photoItems.size()) {
                        int size = this.photoItems.size();
                        if (3 == type) {
                            if (size > 0) {
                                MultiTypeCarPublishAppraisePhotoItemBean curItem = new MultiTypeCarPublishAppraisePhotoItemBean();
                                curItem.type_id = 2;
                                curItem.type = 4;
                                this.photoItems.add(curItem);
                            }

                            ((CarPublishAppraisePresenter) this.presenter).setAppraiseTitle("");
                            ((CarPublishAppraisePresenter) this.presenter).setAppraiseId("");
                            ((CarPublishAppraisePresenter) this.presenter).setPageId("");
                        } else if (1 == type && size > 0 && this.selectedMedia.size() == 9) {
                            int index = ((CarPublishAppraisePresenter) this.presenter).findPhotoTypeFourIndex(this.photoItems);
                            if (index >= 0) {
                                MultiTypeCarPublishAppraisePhotoItemBean addPhotoBean = new MultiTypeCarPublishAppraisePhotoItemBean();
                                addPhotoBean.type_id = 1;
                                addPhotoBean.type = 2;
                                this.photoItems.add(index, addPhotoBean);
                            } else {
                                MultiTypeCarPublishAppraisePhotoItemBean addPhotoBean = new MultiTypeCarPublishAppraisePhotoItemBean();
                                addPhotoBean.type_id = 1;
                                addPhotoBean.type = 2;
                                this.photoItems.add(addPhotoBean);
                            }
                        }

                        this.photoItems.remove(position);
                    }

                    int index;
                    // When a video item heads the list, photo positions count it, so the media
                    // index is one less: with [video, p0, p1], removing position 2 removes media
                    // 1. The head is read after the removal.
                    if (1 == type) {
                        if (position <= this.selectedMedia.size() && !CollectionUtils.isEmpty(this.photoItems)) {
                            MultiTypeCarPublishAppraisePhotoItemBean removeIten = (MultiTypeCarPublishAppraisePhotoItemBean)this.photoItems.get(0);
                            if (1 == removeIten.type) {
                                if (position >= 0 && position < this.selectedMedia.size()) {
                                    this.selectedMedia.remove(position);
                                }
                            } else if (3 == removeIten.type) {
                                index = position - 1;
                                if (index >= 0 && index < this.selectedMedia.size()) {
                                    this.selectedMedia.remove(index);
                                }
                            }
                        }

                        if (position <= this.selectedPaths.size() && !CollectionUtils.isEmpty(this.photoItems)) {
                            MultiTypeCarPublishAppraisePhotoItemBean removeIten = (MultiTypeCarPublishAppraisePhotoItemBean)this.photoItems.get(0);
                            if (1 == removeIten.type) {
                                if (position >= 0 && position < this.selectedPaths.size()) {
                                    this.selectedPaths.remove(position);
                                }
                            } else if (3 == removeIten.type) {
                                index = position - 1;
                                if (index >= 0 && index < this.selectedPaths.size()) {
                                    this.selectedPaths.remove(index);
                                }
                            } else if (2 == removeIten.type && this.selectedMedia != null && this.selectedMedia.size() == 1) {
                                this.selectedMedia.remove(0);
                            }
                        }

                        if (position <= this.topicImagePaths.size() && !CollectionUtils.isEmpty(this.photoItems)) {
                            MultiTypeCarPublishAppraisePhotoItemBean removeIten = (MultiTypeCarPublishAppraisePhotoItemBean)this.photoItems.get(0);
                            if (1 == removeIten.type) {
                                if (position >= 0 && position < this.topicImagePaths.size()) {
                                    this.topicImagePaths.remove(position);
                                }
                            } else if (3 == removeIten.type) {
                                index = position - 1;
                                if (index >= 0 && index < this.topicImagePaths.size()) {
                                    this.topicImagePaths.remove(index);
                                }
                            }
                        }
                    }

                    // The adapter is refilled only when position fell inside its item list.
                    if (position < this.getPhotoAdapter().getItems().size()) {
                        this.getPhotoAdapter().clear();
                        this.getPhotoAdapter().setItems(this.photoItems);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Only RESULT_OK results are used. 188 is the image picker started from onItemClick,
     * CAR_REQUEST_CODE the car selector, and CITY_REQUEST_CODE the city chooser.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            String carInfo;
            if (requestCode != 188) {
                if (requestCode != CAR_REQUEST_CODE) {
                    if (requestCode == CITY_REQUEST_CODE) {
                        // The city arrives as JSON; a null parse result stops here. A null name or
                        // id becomes '', so cityName and cityId are not null after a choice.
                        carInfo = data.getStringExtra(PUBLISH_CITY_KEY);
                        CommonCityBean cityBean = GsonUtils.getGson().fromJson(carInfo, CommonCityBean.class);
                        if (cityBean == null) {
                            return;
                        }

                        if (cityBean.shortName == null) {
                            cityBean.shortName = "";
                        }

                        this.cityName = cityBean.shortName;
                        this.tvChooseCarCity.setText(cityBean.shortName);
                        if (cityBean.cityId == null) {
                            cityBean.cityId = "";
                        }

                        this.cityId = cityBean.cityId;
                    }
                } else if (data != null) {
                    // A new car discards all input before PUBCHECK decides which form fits it. The
                    // car label is shown once PUBCHECK answers, through showCarInfo.
                    this.resetForm();
                    carInfo = data.getStringExtra("selectcarKobei");
                    this.threeLevelCar = GsonUtils.getGson().fromJson(carInfo, ThreeLevelCarBean.class);
                    if (this.threeLevelCar != null) {
                        String mStrCarId = "" + this.threeLevelCar.getCarId();
                        String mStrSerialId = "" + this.threeLevelCar.getSerialId();
                        if (!TextUtils.isEmpty(mStrSerialId)) {
                            ((CarPublishAppraisePresenter) this.presenter).setSerialId(mStrSerialId);
                            ((CarPublishAppraisePresenter) this.presenter).checkPublish("PUBCHECK", this, ((CarPublishAppraisePresenter) this.presenter).getSerialId(), mStrCarId);
                        }
                    }
                }
            } else {
                // The picker result replaces selectedMedia, and updatePhotoSelection rebuilds
                // selectedPaths from it.
                this.selectedMedia.clear();
                this.selectedPaths.clear();
                this.selectedMedia = PictureSelector.obtainMultipleResult(data);
                this.updatePhotoSelection();
            }
        }

    }

    /**
     * Appends one path per selected item: server images use their topicImagePaths value and the
     * rest their local path. It does not clear selectedPaths, so callers clear it first, as
     * onActivityResult and both fill methods do.
     */
    private void updatePhotoSelection() {
        int i;
        if (!CollectionUtils.isEmpty(this.selectedMedia)) {
            for(i = 0; i < this.selectedMedia.size(); ++i) {
                int selectImageSize = this.topicImagePaths.size();
                if (selectImageSize > 0 && i < selectImageSize) {
                    this.selectedPaths.add(this.topicImagePaths.get(i));
                } else {
                    this.selectedPaths.add(this.selectedMedia.get(i).getPath());
                }
            }
        }

        if (!CollectionUtils.isEmpty(this.selectedMedia)) {
            this.rebuildPhotoItems();
        }

    }

    /**
     * Rebuilds the tiles from selectedMedia. Without a video head, three photos give [p0, p1, p2,
     * add-photo(3), add-video], and nine give [p0..p8, add-video]. With a video head, the photos
     * follow it and an add-photo tile is added unless there are nine; no add-video tile is added.
     * An empty photoItems leaves the tiles unchanged.
     */
    private void rebuildPhotoItems() {
        if (!CollectionUtils.isEmpty(this.selectedMedia)) {
            if (!CollectionUtils.isEmpty(this.photoItems)) {
                if (3 == ((MultiTypeCarPublishAppraisePhotoItemBean)this.photoItems.get(0)).type) {
                    // Keep the video item at the head and rebuild the photos after it
                    for(int i = this.photoItems.size() - 1; i > 0; --i) {
                        this.photoItems.remove(i);
                    }

                    int photoSize = this.selectedMedia.size();
                    int x;
                    for(x = 0; x < photoSize; ++x) {
                        this.addUploadedPhotoAt(x);
                        if (x == photoSize - 1 && 9 != photoSize) {
                            this.addAddButton(photoSize);
                        }
                    }

                    this.getPhotoAdapter().clear();
                    this.getPhotoAdapter().setItems(this.photoItems);
                } else {
                    this.photoItems.clear();

                    int photoSize = this.selectedMedia.size();

                    for(int x = 0; x < photoSize; ++x) {
                        this.addUploadedPhotoAt(x);
                        if (x == photoSize - 1) {
                            if (9 == photoSize) {
                                this.addVideoButton();
                            } else {
                                this.addPhotoItem(photoSize);
                            }
                        }
                    }

                    this.getPhotoAdapter().clear();
                    this.getPhotoAdapter().setItems(this.photoItems);
                }
            }
        }

    }

    /**
     * Builds a photo tile whose URL is the topicImagePaths value for server images and the local
     * path for the rest; x indexes selectedMedia.
     */
    private void addUploadedPhotoAt(int x) {
        MultiTypeCarPublishAppraisePhotoItemBean uploaded = new MultiTypeCarPublishAppraisePhotoItemBean();
        uploaded.type_id = 1;
        uploaded.type = 1;
        int topicPathSize = this.topicImagePaths.size();
        if (topicPathSize > 0 && x < topicPathSize) {
            uploaded.url = this.topicImagePaths.get(x);
        } else {
            uploaded.url = this.selectedMedia.get(x).getPath();
        }

        this.photoItems.add(uploaded);
    }

    /**
     * EventBus delivers CloseBean on the main thread. The screen closes with publishSuccess true:
     * result 2002 when opened with frompersonal 1 by launchFromPersonal, 202 otherwise.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void closePage(CloseBean event) {
        Intent intent = new Intent();
        intent.putExtra("publishSuccess", true);
        if (this.fromPersonal == 1) {
            this.setResult(2002, intent);
            this.finish();
        } else {
            this.setResult(202, intent);
            this.finish();
        }

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Unregistering from both buses stops EventBus and CarPublishObservable from calling into the
     * destroyed activity. The date popup is dismissed if showing, then dropped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        CarPublishObservable.getInstance().deleteObserver(this);
        if (this.datePopup != null) {
            if (this.datePopup.isShowing()) {
                this.datePopup.dismiss();
            }

            this.datePopup = null;
        }

    }

    /**
     * Also copies the presenter's car id into carId. It needs a positive car id, a non-empty car
     * label and at least 30 characters of text; 29 characters fails with the same toast as empty
     * text.
     */
    public boolean validateAddForm() {
        String carTitle = this.tvAddChooseCar.getText().toString();
        String contentTips = this.etAddKobeiContent.getText().toString();
        this.carId = ((CarPublishAppraisePresenter) this.presenter).getCarId();
        if (this.carId <= 0) {
            this.showToast("请选择车型");
            return false;
        } else if (TextUtils.isEmpty(carTitle)) {
            this.showToast("请选择车型");
            return false;
        } else if (TextUtils.isEmpty(contentTips)) {
            this.showToast("至少输入30个字才可发布");
            return false;
        } else if (contentTips.length() < 30) {
            this.showToast("至少输入30个字才可发布");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Each id is tested in turn without returning early. The ids differ, so at most one branch
     * runs per tap.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.car_add_publish) {
            EventReporter.trackCarModelClick("tijiao", ((CarPublishAppraisePresenter) this.presenter).getSerialId());
            // isFastDoubleClick filters repeated taps, and videoStatus 1 or 3 blocks publishing
            // with a toast. A valid form shows the loading dialog, fills kobeiDraft for the
            // failure paths, then uploads images and submits.
            if (!CommonUtils.isFastDoubleClick()) {
                if (1 == this.videoStatus) {
                    ToastUtils.show("视频上传中，请稍后");
                    return;
                }

                if (3 == this.videoStatus) {
                    ToastUtils.show("视频上传失败，请重新上传");
                    return;
                }

                if (this.validateAddForm()) {
                    LoadingDialogUtils.show(this, "发布中...");
                    this.saveVideoDraft();
                    this.uploadSelectedImages();
                }
            }
        }

        if (id == R.id.car_publish && !CommonUtils.isFastDoubleClick()) {
            EventReporter.trackCarModelClick("xiayibu", ((CarPublishAppraisePresenter) this.presenter).getSerialId());
            KeyboardUtil.hideKeyboard(getWindow().getDecorView());
            this.submitNext();
        }

        if (id == R.id.car_add_close) {
            EventReporter.trackCarModelClick("guanbi", ((CarPublishAppraisePresenter) this.presenter).getSerialId());
            this.onBackPressed();
        }

        if (id == R.id.car_close) {
            EventReporter.trackCarModelClick("tuichu", ((CarPublishAppraisePresenter) this.presenter).getSerialId());
            this.onBackPressed();
        }

        if (id == R.id.tv_choose_car) {
            EventReporter.trackCarModelClick("chexingxuanze", ((CarPublishAppraisePresenter) this.presenter).getSerialId());
            Intent carIntent;
            // The detail selector for the intent's serial opens only when a serialId came with the
            // launch and no draft was restored; otherwise the general selector opens. Both return
            // the car under the selectcarKobei extra.
            if (this.isSelectCar && !this.draftRestored) {
                carIntent = CarSelectorDetailActivity.createIntent(this, ((CarPublishAppraisePresenter) this.presenter).getSerialId(), "", null, "", "selectcarKobei", 3, 1);
            } else {
                carIntent = CarSelectorActivity.createIntent(this, "", "selectcarKobei", 3, 3, 1);
            }

            this.startActivityForResult(carIntent, CAR_REQUEST_CODE);
        }

        if (id == R.id.tv_add_choose_car) {
            EventReporter.trackCarModelClick("chexingxuanze", ((CarPublishAppraisePresenter) this.presenter).getSerialId());
            Intent carIntent;
            if (this.isSelectCar && !this.draftRestored) {
                carIntent = CarSelectorDetailActivity.createIntent(this, ((CarPublishAppraisePresenter) this.presenter).getSerialId(), "", null, "", "selectcarKobei", 3, 1);
            } else {
                carIntent = CarSelectorActivity.createIntent(this, "", "selectcarKobei", 3, 3, 1);
            }

            this.startActivityForResult(carIntent, CAR_REQUEST_CODE);
        }

        int et_car_price = R.id.et_car_price;
        if (id == R.id.tv_car_price_unit) {
            ((CarPublishAppraisePresenter) this.presenter).showKeyboard(this, this.etCarPrice);
        }

        if (id == R.id.tv_choose_car_time) {
            EventReporter.trackCarModelClick("goucheshijian", ((CarPublishAppraisePresenter) this.presenter).getSerialId());
            this.showDatePicker();
        }

        if (id == R.id.tv_choose_car_city) {
            EventReporter.trackCarModelClick("gouchechengshi", ((CarPublishAppraisePresenter) this.presenter).getSerialId());
            Intent cityIntent = CityChooseNavigator.createCityChooseIntent(this, "发布口碑", PUBLISH_CITY_KEY, 1);
            this.startActivityForResult(cityIntent, CITY_REQUEST_CODE);
        }

        if (id == R.id.tv_car_fuel) {
            ((CarPublishAppraisePresenter) this.presenter).showKeyboard(this, this.etCarFuel);
        }

        int et_car_fuel = R.id.et_car_fuel;
    }

    // Images that came with the topic are already uploaded; only the rest are sent
    private void uploadSelectedImages() {
        // With no images, the add-on is submitted at once. With server images, their picList
        // values go to uploadedUrls and only the remaining images are uploaded; if none remain,
        // submission follows directly. Otherwise uploadedUrls and uploadResults are cleared,
        // uploadTotal is set and the upload starts; onRequestSuccess rebuilds the list and
        // submits.
        if (CollectionUtils.isEmpty(this.selectedMedia)) {
            this.submitKobei();
        } else {
            int selectImageSize = this.topicImagePaths.size();
            int i;
            String selectedPath;
            if (selectImageSize > 0) {
                this.uploadedUrls.clear();
                if (selectImageSize > 0) {
                    for(i = 0; i < selectImageSize; ++i) {
                        selectedPath = this.selectedMedia.get(i).getPath();
                        this.uploadedUrls.add(selectedPath);
                    }
                }

                this.uploadMedia.clear();
                this.uploadMedia.addAll(this.selectedMedia);

                // Removing from the end strips the first selectImageSize entries without shifting
                // those still to be removed: 5 selected with 2 from the server leaves 3 to upload.
                for(i = selectImageSize - 1; i >= 0; --i) {
                    this.uploadMedia.remove(i);
                }

                if (this.uploadMedia.size() > 0) {
                    this.uploadedUrls.clear();
                    this.uploadResults.clear();
                    this.uploadTotal = this.uploadMedia.size();
                    ((CarPublishAppraisePresenter) this.presenter).uploadImages(this, "uploadImage", this, this.uploadMedia);
                } else {
                    this.submitKobei();
                }
            } else if (!CollectionUtils.isEmpty(this.selectedMedia)) {
                this.uploadedUrls.clear();
                this.uploadResults.clear();
                this.uploadTotal = this.selectedMedia.size();
                ((CarPublishAppraisePresenter) this.presenter).uploadImages(this, "uploadImage", this, this.selectedMedia);
            }
        }

    }

    /**
     * Builds kobeiDraft from the visible form. The add form stores car, serial, topicId, the text
     * (held in the local named videoId) and the presenter's video fields, and blanks the full-form
     * fields. The full form stores price (through the same local), date, city, fuel, rating and
     * publish step; it takes tags, text, pictures and video from draftFromIntent when present, and
     * otherwise only the video from the presenter.
     */
    private void saveVideoDraft() {
        int carId;
        String carTitle;
        String videoId;
        if (this.isAddToTopic) {
            carTitle = ((CarPublishAppraisePresenter) this.presenter).getCarTitle();
            carId = ((CarPublishAppraisePresenter) this.presenter).getCarId();
            videoId = this.etAddKobeiContent.getText().toString();
            if (this.kobeiDraft == null) {
                this.kobeiDraft = new KobeiDraftbean();
            }

            this.kobeiDraft.videoId = ((CarPublishAppraisePresenter) this.presenter).getAppraiseId();
            this.kobeiDraft.videoCoverUrl = ((CarPublishAppraisePresenter) this.presenter).getAppraiseTitle();
            this.kobeiDraft.videoUrl = ((CarPublishAppraisePresenter) this.presenter).getPageId();
            this.kobeiDraft.carName = carTitle;
            this.kobeiDraft.trimId = carId + "";
            this.kobeiDraft.serialId = ((CarPublishAppraisePresenter) this.presenter).getSerialId();
            this.kobeiDraft.kobeiContent = videoId;
            this.kobeiDraft.isAddToTopic = this.isAddToTopic;
            this.kobeiDraft.topicId = this.topicId;
            this.kobeiDraft.carPrice = "";
            this.kobeiDraft.chooseCarTime = "";
            this.kobeiDraft.buyCarDate = "";
            this.kobeiDraft.cityId = "";
            this.kobeiDraft.cityName = "";
            this.kobeiDraft.carFuel = "";
            this.kobeiDraft.tipStore = 0;
        } else {
            carTitle = ((CarPublishAppraisePresenter) this.presenter).getCarTitle();
            carId = ((CarPublishAppraisePresenter) this.presenter).getCarId();
            videoId = this.etCarPrice.getText().toString();
            String chooseCarTime = this.tvChooseCarTime.getText().toString();
            String carFuel = this.etCarFuel.getText().toString();
            if (this.kobeiDraft == null) {
                this.kobeiDraft = new KobeiDraftbean();
            }

            if (this.draftFromIntent != null) {
                this.kobeiDraft.tagInfoList = this.draftFromIntent.tagInfoList;
                this.kobeiDraft.kobeiContent = this.draftFromIntent.kobeiContent;
                this.kobeiDraft.picList = this.draftFromIntent.picList;
                this.kobeiDraft.videoId = this.draftFromIntent.videoId;
                this.kobeiDraft.videoCoverUrl = this.draftFromIntent.videoCoverUrl;
                this.kobeiDraft.videoUrl = this.draftFromIntent.videoUrl;
            } else {
                this.kobeiDraft.videoId = ((CarPublishAppraisePresenter) this.presenter).getAppraiseId();
                this.kobeiDraft.videoCoverUrl = ((CarPublishAppraisePresenter) this.presenter).getAppraiseTitle();
                this.kobeiDraft.videoUrl = ((CarPublishAppraisePresenter) this.presenter).getPageId();
            }

            this.kobeiDraft.isAddToTopic = this.isAddToTopic;
            this.kobeiDraft.carName = carTitle;
            this.kobeiDraft.trimId = carId + "";
            this.kobeiDraft.carPrice = videoId;
            this.kobeiDraft.chooseCarTime = chooseCarTime;
            this.kobeiDraft.buyCarDate = this.buyCarDate;
            this.kobeiDraft.cityId = this.cityId;
            this.kobeiDraft.cityName = this.cityName;
            this.kobeiDraft.carFuel = carFuel;
            this.kobeiDraft.tipStore = this.ratingLevel;
            this.kobeiDraft.serialId = ((CarPublishAppraisePresenter) this.presenter).getSerialId();
            this.kobeiDraft.carType = ((CarPublishAppraisePresenter) this.presenter).getPublishStep();
        }

    }

    /**
     * Null until saveVideoDraft has run once; kobeiDraft is reused afterwards, so fields a branch
     * skips keep their earlier values.
     */
    public KobeiDraftbean getKobeiDraft() {
        return this.kobeiDraft;
    }

    /**
     * Joins uploadedUrls with commas ('a,b,c'; an empty list gives ''). In add mode it sends the
     * text as a single TopicInfoListBean with zero rating, sort and tag id. ADD_TO_KOBEI_NEW is
     * used when editTopicId is 0 or less, and EDIT_TO_KOBEI_NEW with editTopicId and guid
     * otherwise. On the full form no request is made here.
     */
    private void submitKobei() {
        this.etCarPrice.getText().toString();
        String kobeiContent = this.etAddKobeiContent.getText().toString();
        this.etCarFuel.getText().toString();
        this.tvCarFuel.getText().toString();
        String imgUrl = "";
        int i;
        if (!CollectionUtils.isEmpty(this.uploadedUrls)) {
            for(i = 0; i < this.uploadedUrls.size(); ++i) {
                if (i == 0) {
                    imgUrl = this.uploadedUrls.get(i);
                } else {
                    imgUrl = imgUrl + "," + this.uploadedUrls.get(i);
                }
            }
        }

        if (this.isAddToTopic) {
            ArrayList<TopicInfoListBean> oKMobileContentTagItems;
            TopicInfoListBean bean;
            if (this.editTopicId <= 0L) {
                oKMobileContentTagItems = new ArrayList();
                bean = new TopicInfoListBean();
                bean.rating = 0;
                bean.sort = 0;
                bean.name = "";
                bean.content = kobeiContent;
                bean.tagId = 0;
                oKMobileContentTagItems.add(bean);
                ((CarPublishAppraisePresenter) this.presenter).addToTopicKoBei("ADD_TO_KOBEI_NEW", this, this.topicId, kobeiContent, imgUrl, oKMobileContentTagItems);
            } else {
                oKMobileContentTagItems = new ArrayList();
                bean = new TopicInfoListBean();
                bean.rating = 0;
                bean.sort = 0;
                bean.name = "";
                bean.content = kobeiContent;
                bean.tagId = 0;
                oKMobileContentTagItems.add(bean);
                ((CarPublishAppraisePresenter) this.presenter).editAddTopicKoBei("EDIT_TO_KOBEI_NEW", this, this.topicId, this.editTopicId, kobeiContent, imgUrl, this.guid, oKMobileContentTagItems);
            }
        }

    }

    /**
     * Builds the popup once and reuses it. A pick stores buyCarDate as year-month-1 and shows the
     * year and month on the label. The keyboard is hidden first, and showWithDate gets the current
     * buyCarDate, anchored on rlRoot.
     */
    private void showDatePicker() {
        if (this.datePopup == null) {
            this.datePopup = new ChooseDatePopup(this);
            this.datePopup.setListener(new ChooseDatePopup.OnDateSelectListener() {
                @Override
                public void onDateSelected(int year, int month) {
                    CarPublishAppraiseNewActivity.this.buyCarDate = year + "-" + month + "-1";
                    if (CarPublishAppraiseNewActivity.this.tvChooseCarTime != null) {
                        CarPublishAppraiseNewActivity.this.tvChooseCarTime.setText(year + "年" + month + "月");
                    }

                }
            });
        }

        ((CarPublishAppraisePresenter) this.presenter).hideKeyboard(this, this.etCarFuel, this.etCarPrice);
        this.datePopup.showWithDate(this.buyCarDate, this.rlRoot);
    }

    /**
     * Below 30 characters the tip counts down: 12 typed gives 18, with the span 5..length-6 over
     * the number. From 30 on it shows the count, with the span 2..length-1. prepareCarSelect then
     * refreshes the publish state.
     */
    private void refreshContentTips() {
        SpannableString content;
        if (this.contentLength < 30) {
            content = new SpannableString("加油，还差" + (30 - this.contentLength) + "个字即可发布");
            content.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.carmodel_c_3377FF)), 5, content.length() - 6, 17);
        } else {
            content = new SpannableString("已写" + this.contentLength + "字");
            content.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.carmodel_c_3377FF)), 2, content.length() - 1, 17);
        }

        this.tvAddContentTips.setText(content);
        this.prepareCarSelect();
    }

    /**
     * True when any full-form input differs from its reset state: car, price, time, fuel or a
     * rating. The city is not checked.
     */
    public boolean hasUnsavedCar() {
        String carTitle = this.tvChooseCar.getText().toString();
        String carPrice = this.etCarPrice.getText().toString();
        String buyCarTime = this.tvChooseCarTime.getText().toString();
        if (!TextUtils.isEmpty(carTitle) && !carTitle.equals("请选择车型")) {
            return true;
        } else if (!TextUtils.isEmpty(carPrice)) {
            return true;
        } else if (!TextUtils.isEmpty(buyCarTime) && !buyCarTime.equals("请选择")) {
            return true;
        } else if (!TextUtils.isEmpty(this.etCarFuel.getText().toString())) {
            return true;
        } else {
            return this.ratingLevel > 0;
        }
    }

    /**
     * True for a chosen car, any text, any selected image, or a video id held by the presenter.
     */
    public boolean hasUnsavedAddContent() {
        String carTitle = this.tvAddChooseCar.getText().toString();
        String kobeiContent = this.etAddKobeiContent.getText().toString();
        if (!TextUtils.isEmpty(carTitle) && !carTitle.equals("请选择车型")) {
            return true;
        } else if (!TextUtils.isEmpty(this.etAddKobeiContent.getText().toString())) {
            return true;
        } else if (this.selectedMedia.size() != 0) {
            return true;
        } else {
            return !TextUtils.isEmpty(((CarPublishAppraisePresenter) this.presenter).getAppraiseId());
        }
    }

    /**
     * Back asks before leaving only when the visible form holds input; otherwise it closes without
     * saving.
     */
    @Override
    public void onBackPressed() {
        if (this.isAddToTopic) {
            if (this.hasUnsavedAddContent()) {
                this.showExitDialog();
            } else {
                this.finish();
            }
        } else if (this.hasUnsavedCar()) {
            this.showExitDialog();
        } else {
            this.finish();
        }

    }

    /**
     * The message embeds resourceText. The first button stores the current form as the draft
     * before closing, which initTagFlow can restore on the next launch; the second only closes the
     * dialog.
     */
    public void showExitDialog() {
        String msg = "提交点评" + this.resourceText + ",你真的要放弃吗?";
        DialogBuilder.create().setMessage(msg).setButtons(new DialogButton() {
            @Override
            public String text() {
                return "放弃车币";
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog splash) {
                        CarPublishAppraiseNewActivity.this.saveVideoDraft();
                        CarModelStorage.saveKobeiDraft(CarPublishAppraiseNewActivity.this, CarPublishAppraiseNewActivity.this.getKobeiDraft());
                        splash.dismiss();
                        CarPublishAppraiseNewActivity.this.finish();
                    }
                };
            }
        }, new DialogButton() {
            @Override
            public String text() {
                return "继续完善";
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog splash) {
                        splash.dismiss();
                    }
                };
            }
        }).build(this).show();
    }

    /**
     * The current form, not the action, picks the filler: the add form reads the add-on fields,
     * the full form the nested topicInfo. A null bean is ignored.
     */
    public void fillConditionBean(ConditionBeen conditionBean) {
        if (conditionBean != null) {
            TopicInfo mTopicInfo;
            if (this.isAddToTopic) {
                this.fillAddForm(conditionBean);
            } else {
                mTopicInfo = conditionBean.topicInfo;
                this.fillFromTopic(mTopicInfo);
            }
        }

    }

    /**
     * Server texts of a draft come URL-encoded; a text that isn't valid encoding is shown as it
     * is, and null gives "".
     */
    static String decodeText(String text) {
        if (text == null) {
            return "";
        }
        try {
            return java.net.URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    /**
     * Locks both car choosers when serial, car name and trim id are all present. checkStatus 2
     * shows lastOpReason on both reason labels. The add-on's video and decoded text go through
     * fillDraft; the draft copies isAddToTopic, so the current form stays.
     */
    private void fillAddForm(ConditionBeen conditionBean) {
        if (conditionBean != null) {
            String carName;
            if (!TextUtils.isEmpty(conditionBean.serialId) && !TextUtils.isEmpty(conditionBean.carName) && !TextUtils.isEmpty(conditionBean.trimId)) {
                this.tvChooseCar.setOnClickListener(null);
                this.tvAddChooseCar.setOnClickListener(null);
            } else {
                this.tvAddChooseCar.setOnClickListener(this);
                this.tvChooseCar.setOnClickListener(this);
            }

            KobeiDraftbean draftbean = new KobeiDraftbean();
            draftbean.carName = conditionBean.carName;
            draftbean.trimId = conditionBean.trimId;
            carName = conditionBean.addContent;
            // addContent is URL-decoded before it is shown.
            draftbean.kobeiContent = decodeText(carName);
            if (!TextUtils.isEmpty(conditionBean.serialId)) {
                ((CarPublishAppraisePresenter) this.presenter).setSerialId(conditionBean.serialId);
            }

            draftbean.serialId = conditionBean.serialId;
            draftbean.isAddToTopic = this.isAddToTopic;
            draftbean.topicId = conditionBean.topicId;
            int addCheckStatus = conditionBean.checkStatus;
            String reason = conditionBean.lastOpReason;
            if (2 == addCheckStatus) {
                this.tvReson.setVisibility(View.VISIBLE);
                this.tvAddReson.setVisibility(View.VISIBLE);
                this.tvReson.setText("审核不通过原因:" + reason);
                this.tvAddReson.setText("审核不通过原因:" + reason);
            } else {
                this.tvAddReson.setVisibility(View.GONE);
                this.tvReson.setVisibility(View.GONE);
            }

            this.guid = conditionBean.guid;
            String addTopicVideoId = conditionBean.addVideoId;
            String addTopicVideoImage = conditionBean.addVideoImage;
            String addTopicVideoUrl = conditionBean.addVideoWholeUrl;
            draftbean.videoId = addTopicVideoId;
            draftbean.videoCoverUrl = addTopicVideoImage;
            draftbean.videoUrl = addTopicVideoUrl;
            this.fillDraft(draftbean);
            // addTopicImages and addPicList are comma lists paired by index, used only when both
            // are non-empty and equal in length. 'u1,u2' with 'p1,p2' gives two server images
            // showing u1 and u2, which uploadSelectedImages later sends as p1 and p2 without
            // uploading them.
            String topicImages = conditionBean.addTopicImages;
            String addPicList = conditionBean.addPicList;
            if (!TextUtils.isEmpty(topicImages) && !TextUtils.isEmpty(addPicList)) {
                String[] topicArray = topicImages.split(",");
                String[] addPicArray = addPicList.split(",");
                int imageNum = topicArray.length;
                if (topicArray.length == addPicArray.length && imageNum > 0) {
                    this.selectedMedia.clear();
                    this.selectedPaths.clear();
                    this.topicImagePaths.clear();

                    for(int i = 0; i < imageNum; ++i) {
                        String topicUri = topicArray[i];
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(addPicArray[i]);
                        this.selectedMedia.add(localMedia);
                        this.topicImagePaths.add(topicUri);
                    }

                    this.updatePhotoSelection();
                }
            }
        }

    }

    /**
     * Turns a full-form topic into a draft: price, date through parseBuyDate, city id with its
     * short name from CityCache ('' if not cached), fuel, rating, decoded text and tag contents;
     * then fillDraft. Unlike fillAddForm, it keeps the draft as savedDraft and the image strings
     * for openDetailPage.
     */
    private void fillFromTopic(TopicInfo topicInfo) {
        if (topicInfo != null) {
            ((CarPublishAppraisePresenter) this.presenter).setPublishStep(topicInfo.carType);
            String carName;
            if (TextUtils.isEmpty(topicInfo.serialId) || TextUtils.isEmpty(topicInfo.carName) || TextUtils.isEmpty(topicInfo.trimId)) {
                this.tvAddChooseCar.setOnClickListener(this);
                this.tvChooseCar.setOnClickListener(this);
            } else {
                this.tvChooseCar.setOnClickListener(null);
                this.tvAddChooseCar.setOnClickListener(null);
            }

            KobeiDraftbean draftbean = new KobeiDraftbean();
            draftbean.carName = topicInfo.carName;
            draftbean.trimId = topicInfo.trimId;
            draftbean.carPrice = topicInfo.purchasePrice;
            // parseBuyDate also sets buyCarDate and the time label directly. fillDraft sets them
            // again from the draft, to the same values when parsing succeeded.
            this.parseBuyDate(draftbean, topicInfo.purchaseDate);
            // The id becomes text by concatenation, so the cache lookup and cityId both use its
            // decimal string form.
            draftbean.cityId = "" + topicInfo.purchaseCityId;
            CommonCityBean commonCityBean = CityCache.getInstance().getCityById("" + topicInfo.purchaseCityId);
            if (commonCityBean != null) {
                draftbean.cityName = commonCityBean.shortName;
            } else {
                draftbean.cityName = "";
            }

            draftbean.carFuel = topicInfo.fuelValue;
            // The int cast drops any fraction of the rating.
            draftbean.tipStore = (int)topicInfo.rating;
            carName = topicInfo.content;
            draftbean.kobeiContent = decodeText(carName);
            if (!TextUtils.isEmpty(topicInfo.serialId)) {
                ((CarPublishAppraisePresenter) this.presenter).setSerialId(topicInfo.serialId);
            }

            draftbean.serialId = topicInfo.serialId;
            draftbean.carType = topicInfo.carType;
            List<TopicInfoListBean> tagList = topicInfo.tagInfoList;
            String topicImages;
            String reason;
            if (tagList != null && topicInfo.tagInfoList.size() > 0) {
                for(int i = 0; i < topicInfo.tagInfoList.size(); ++i) {
                    TopicInfoListBean bean = topicInfo.tagInfoList.get(i);
                    topicImages = bean.content;
                    if (!TextUtils.isEmpty(topicImages)) {
                        bean.content = decodeText(topicImages);
                    }
                }
            }

            draftbean.tagInfoList = topicInfo.tagInfoList;
            int checkStatus = topicInfo.checkStatus;
            reason = topicInfo.lastOpReason;
            // Only the full form's reason label is updated here.
            if (2 == checkStatus) {
                this.tvReson.setVisibility(View.VISIBLE);
                this.tvReson.setText("审核不通过原因:" + reason);
            } else {
                this.tvReson.setVisibility(View.GONE);
            }

            this.guid = topicInfo.guid;
            String videoId = topicInfo.videoId;
            String videoCoverUrl = topicInfo.videoImage;
            String videoPageUrl = topicInfo.videoWholeUrl;
            draftbean.videoId = videoId;
            draftbean.videoCoverUrl = videoCoverUrl;
            draftbean.videoUrl = videoPageUrl;
            this.fillDraft(draftbean);
            this.savedDraft = draftbean;
            this.topicImages = topicInfo.topicImages;
            this.picListPath = topicInfo.picList;
            topicImages = topicInfo.topicImages;
            reason = topicInfo.picList;
            // Same index pairing as in fillAddForm. The raw strings were stored above whether or
            // not they pair.
            if (!TextUtils.isEmpty(topicImages) && !TextUtils.isEmpty(reason)) {
                String[] topicArray = topicImages.split(",");
                String[] picArray = reason.split(",");
                int imageNum = topicArray.length;
                if (topicArray.length == picArray.length && imageNum > 0) {
                    this.selectedMedia.clear();
                    this.selectedPaths.clear();
                    this.topicImagePaths.clear();

                    for(int i = 0; i < imageNum; ++i) {
                        String topicUri = topicArray[i];
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(picArray[i]);
                        this.selectedMedia.add(localMedia);
                        this.topicImagePaths.add(topicUri);
                    }

                    this.updatePhotoSelection();
                }
            }
        }

    }
}
