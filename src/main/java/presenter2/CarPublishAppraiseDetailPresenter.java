/*
 * Presenter for a screen where a car review is written, checked, published or edited. Network work
 * goes through one CarPublishAppraiseNewModel, and each returned handle is passed to
 * addDisposable. buildTopicList splits the review text into ordered topic segments from marker
 * ranges. bindCarSummary stores carId, seriesName and serierId, and the submit checks and addKoBei
 * later read them. The add and edit requests also send the stored topic name from setTopicName.
 * Helpers move the cursor, show or hide the keyboard, and attach tag-click listeners that insert
 * or remove tags in a text field.
 */
package presenter2;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.ListUtils;
import com.ralvadex.carmodel.bean.RangeBean;
import com.ralvadex.carmodel.bean.TopicInfoListBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarPublishAppraisePhotoItemBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.model.CarPublishAppraiseNewModel;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.view.activity.CarPublishAppraiseDetailActivity;
import com.ralvadex.carmodel.view.activity.CarPublishAppraiseNewActivity;
import com.ralvadex.carmodel.widget.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagView;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarPublishAppraiseDetailPresenter extends BasePresenter<CarPublishAppraiseDetailActivity> {
    private String seriesName;
    private String carTitle;
    private int carId;
    private String serierId;
    /**
     * Starts at 1 and only changes through setPageType.
     */
    private int pageType = 1;

    private String topicName;
    private String summary;
    private String remark;
    private InputMethodManager inputMethodManager;


    /**
     * A single model instance serves every request this presenter sends.
     */
    private final CarPublishAppraiseNewModel carPublishAppraiseNewModel = new CarPublishAppraiseNewModel();


    public CarPublishAppraiseDetailPresenter(CarPublishAppraiseDetailActivity view) {
        super(view);
    }

    /**
     * Forwards the upload id and summary to the model's pre-publish check, and results arrive
     * through the listener.
     */
    public void checkPublish(String fxTokenid, RequestListener listener, String uploadId, String summary) {
        addDisposable(carPublishAppraiseNewModel.pubCheck(fxTokenid, listener, uploadId, summary));
    }

    /**
     * Sends one upload per image and appends the list index to the token, so token "t" gives "t0",
     * "t1", and so on. Each upload carries its own token. Nothing is sent when
     * CollectionUtils.isEmpty reports the list empty.
     */
    public void uploadImages(Context view, String fxTokenid, RequestListener listener, List<LocalMedia> imgUrls) {
        if (!CollectionUtils.isEmpty(imgUrls)) {
            for (int i = 0; i < imgUrls.size(); i++) {
                addDisposable(carPublishAppraiseNewModel.uploadImages(view, fxTokenid + i, listener, imgUrls.get(i)));
            }
        }
    }

    public void addKoBeiWithRanges(String fxTokenId, RequestListener listener, String mUploadId, int carId,
                                   String externalAppearance, String internalAppearance, String spaceAndComfort,
                                   String manipulation, String costPerformance, String content, String price,
                                   ArrayList<RangeBean> rangeBeans, HashMap<String, Integer> stringHashMap) {

        // 组合content,recordType
        buildTopicList(content, rangeBeans, stringHashMap);
    }

    public void addKoBei(String fxTokenId, RequestListener listener, String mUploadId, final int carId,
                         String externalAppearance, String internalAppearance, String spaceAndComfort,
                         String manipulation, String costPerformance, String content, String price,
                         ArrayList<TopicInfoListBean> topicInfoListBeans,
                         int topicType, String topicScore) {

        // The series id stored by bindCarSummary or setSerierId takes priority. Only when it is
        // empty does mUploadId go into the same argument slot.
        if (!TextUtils.isEmpty(getSerierId())) {
            addDisposable(carPublishAppraiseNewModel.addKoBeiNew(fxTokenId, listener, getSerierId(), topicType, carId,
                    externalAppearance, internalAppearance, spaceAndComfort, manipulation, costPerformance,
                    content, price, getTopicName(), topicInfoListBeans, topicScore));
        } else {
            addDisposable(carPublishAppraiseNewModel.addKoBeiNew(fxTokenId, listener, mUploadId, topicType, carId,
                    externalAppearance, internalAppearance, spaceAndComfort, manipulation, costPerformance,
                    content, price, getTopicName(), topicInfoListBeans, topicScore));
        }
    }

    /**
     * 组合content,recordType
     */
    public ArrayList<TopicInfoListBean> buildTopicList(String content, ArrayList<RangeBean> rangeBeans,
                                                       HashMap<String, Integer> stringHashMap) {

        // Splits content into segments: an optional leading untagged segment, then one per range,
        // where a segment runs from one past the range's stop to the next range's start. Example:
        // "hi\n#A#x\n#B#y" with A(3..5) and B(8..10) gives ("", "hi", sort 1), (A, "x", sort 2),
        // (B, "y", sort 3). Trailing newlines are trimmed from each segment.
        ArrayList<TopicInfoListBean> list = new ArrayList<>();
        if (!CollectionUtils.isEmpty(rangeBeans)) {// 带话题

            // Ranges must be in ascending start order, and each stop must fall before the next
            // start. Otherwise the substring calls below throw. A first range that starts at 0
            // produces no leading segment.
            int firstRangeIndex = rangeBeans.get(0).start;
            if (firstRangeIndex > 0) {// 不是以话题开始的，存入content
                String topicContent = content.substring(0, firstRangeIndex);
                topicContent = trimLastNewline(topicContent);

                TopicInfoListBean topicInfoListBean1 = new TopicInfoListBean();
                topicInfoListBean1.tagId = 0;
                topicInfoListBean1.content = topicContent;
                topicInfoListBean1.name = "";
                // The leading untagged segment always takes sort 1 and tagId 0.
                topicInfoListBean1.sort = 1;
                list.add(topicInfoListBean1);
            }

            for (int i = 0; i < rangeBeans.size(); i++) {
                TopicInfoListBean infoListBean = new TopicInfoListBean();
                RangeBean beanCurrent = rangeBeans.get(i);
                String rangeName = beanCurrent.name;
                infoListBean.name = rangeName;
                // Taking the position from list.size() makes sort 1-based and continuous. If a
                // leading segment was added, the first range gets 2, otherwise 1.
                infoListBean.sort = list.size() + 1;

                int j = i;
                int rangeStart = beanCurrent.stop;

                // Looks up the tag id by range name. A missing name returns null, which throws on
                // unboxing to int and is caught, so tagId is not assigned for that range. The map
                // must not be null, since size() is called on it.
                if (stringHashMap.size() > 0) {
                    try {
                        int recordType = stringHashMap.get(rangeBeans.get(i).name);
                        infoListBean.tagId = recordType;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (j + 1 < rangeBeans.size()) {// 后面还有话题
                    // Takes the text between the end of this marker and the start of the next one.
                    String nextContent = content.substring(rangeStart + 1, rangeBeans.get(j + 1).start);
                    String topicContent = trimLastNewline(nextContent);
                    infoListBean.content = topicContent;
                    list.add(infoListBean);
                } else if (j + 1 == rangeBeans.size()) {// 最后一个
                    // The last range takes everything to the end. If its stop is the final index,
                    // the result is "".
                    String lastContent = content.substring(rangeStart + 1, content.length());
                    String topicContent = trimLastNewline(lastContent);

                    infoListBean.content = topicContent;
                    list.add(infoListBean);
                }
            }
        } else {// 没有带话题
            // Without ranges, the whole trimmed content becomes a single segment with tagId 0, an
            // empty name and sort 1.
            TopicInfoListBean topicInfoListBean1 = new TopicInfoListBean();
            topicInfoListBean1.tagId = 0;
            content = trimLastNewline(content);

            topicInfoListBean1.content = content;
            topicInfoListBean1.name = "";
            topicInfoListBean1.sort = 1;
            list.add(topicInfoListBean1);
        }
        return list;
    }

    /**
     * Removes every trailing '\n', so "ab\n\n" becomes "ab" and "\n\n" becomes "". Null or empty
     * input is returned unchanged, and '\r' is not removed.
     */
    private String trimLastNewline(String content) {
        String topicLastString = "";
        if (!TextUtils.isEmpty(content) && content.length() >= 1) { //去掉结尾的换行
            topicLastString = content.substring(content.length() - 1, content.length());
            content = trimTrailingNewlines(topicLastString, content);
        }
        return content;
    }

    /**
     * 去掉结尾的所有换行
     */
    private String trimTrailingNewlines(String topicLastString, String content) {
        // Drops one character per pass while the last character is "\n", rereading the new last
        // character each time. Once the string is empty, the sentinel "" ends the loop.
        while ("\n".equals(topicLastString)) {
            content = content.substring(0, content.length() - 1);
            if (!TextUtils.isEmpty(content) && content.length() >= 1) {
                topicLastString = content.substring(content.length() - 1, content.length());
            } else {
                topicLastString = "";
            }
        }
        return content;
    }


    public void addToTopicKoBei(String fxTokenId, RequestListener listener, long topicId,
                                String topicName, String summary,
                                ArrayList<RangeBean> rangeBeans,
                                HashMap<String, Integer> stringHashMap
    ) {
        // The segments are built from the topicName argument. The request then sends that argument
        // as well as the stored topic name from getTopicName.
        ArrayList<TopicInfoListBean> topicInfoListBeans = buildTopicList(topicName, rangeBeans, stringHashMap);
        addDisposable(carPublishAppraiseNewModel.addToTopicKoBeiNew(fxTokenId, listener, topicId, topicName,
                summary, getTopicName(), topicInfoListBeans));
    }

    public void editKoBeiWithRanges(String fxTokenId, RequestListener listener, long UgcContentId,
                                    int topicCarId, String externalAppearance,
                                    String internalAppearance, String spaceAndComfort, String manipulation,
                                    String costPerformance, String content, String price,
                                    String topicId, String miniAppRemark,
                                    ArrayList<RangeBean> rangeBeans,
                                    HashMap<String, Integer> stringHashMap
    ) {

        // 组合content,recordType
        buildTopicList(content, rangeBeans, stringHashMap);

    }


    public void editKoBei(String fxTokenId, RequestListener listener, long UgcContentId,
                          int topicCarId, String externalAppearance,
                          String internalAppearance, String spaceAndComfort, String manipulation,
                          String costPerformance, String content, String price,
                          String topicId, String miniAppRemark,
                          ArrayList<TopicInfoListBean> topicList, int recordType, String score
    ) {
        // The topic list is forwarded as given, so any segmenting must already have been done by
        // the caller.
        addDisposable(carPublishAppraiseNewModel.editKoBeiNew(fxTokenId, listener, UgcContentId,
                topicCarId, externalAppearance, internalAppearance, spaceAndComfort,
                manipulation, costPerformance, content, price, topicId, recordType,
                miniAppRemark, getTopicName(), topicList, score));
    }


    public void editAddTopicKoBei(String fxTokenId, RequestListener listener, long topicId,
                                  long UgcContentId, String topicName, String summary,
                                  ArrayList<RangeBean> rangeBeans, HashMap<String, Integer> stringHashMap,
                                  final String miniAppRemark) {
        // Segments come from the topicName argument, as in addToTopicKoBei.
        ArrayList<TopicInfoListBean> topicInfoListBeans = buildTopicList(topicName, rangeBeans, stringHashMap);
        addDisposable(carPublishAppraiseNewModel.editAddTopicKoBeiNew(fxTokenId, listener, topicId, UgcContentId,
                topicName, summary, topicInfoListBeans, getTopicName(), miniAppRemark));
    }


    /**
     * Fetches additional topics for one topic id, and the result goes to the listener.
     */
    public void loadAddTopics(String fxTokenId, RequestListener listener, long topicId) {
        addDisposable(carPublishAppraiseNewModel.getAddTopicsByIds(fxTokenId,
                listener, topicId));
    }

    public void loadTags(String fxTokenId, RequestListener listener) {
        addDisposable(carPublishAppraiseNewModel.getTagsList(fxTokenId, listener));
    }


    public void loadContentResource(String fxTokenId, RequestListener listener) {
        addDisposable(carPublishAppraiseNewModel.getContentResource(fxTokenId, listener));
    }


    /**
     * 设置光标到第四位
     */
    public void setCursorAt4(EditText contentEditText) {
        // The caller must ensure the text holds at least four characters, because no length check
        // is done here.
        Editable etable = contentEditText.getText();
        // Selection works only on Spannable text, so any other text type is left untouched.
        if (etable instanceof Spannable) {
            Spannable spanText = (Spannable) etable;
            Selection.setSelection(spanText, 4);
        }
    }


    /**
     * 移动光标到末尾
     */
    public void moveCursorToEnd(EditText contentEditText) {
        CharSequence text = contentEditText.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            // Putting the selection at text.length() places the cursor after the last character.
            Selection.setSelection(spanText, text.length());
        }
    }

    /**
     * 移动光标到指定位置
     */
    public void setCursorPosition(EditText contentEditText, int location) {
        Editable etable = contentEditText.getText();
        if (etable instanceof Spannable) {
            Spannable spanText = (Spannable) etable;
            // Positions past the end are ignored, but a negative location is not checked.
            if (location <= spanText.length()) {
                Selection.setSelection(spanText, location);
            }
        }
    }

    public void bindCarSummary(CarSummary carSummary, TextView carTitleV, TextView carNameV) {
        // A null summary leaves all stored state and both views unchanged.
        if (carSummary != null) {
            String tempCarId = carSummary.getCarId();
            String year = carSummary.getYear();
            String currentSeriesName = carSummary.getmSeriesName();
            // An empty series name keeps the previous one, which is then used in the title.
            if (!TextUtils.isEmpty(currentSeriesName)) {
                setSeriesName(currentSeriesName);
            }
            // The title is "<series> <year>款 <name>", so series "X1", year "2020" and name "Pro"
            // give "X1 2020款 Pro". A null year prints as "null".
            carTitle = getSeriesName() + " " + year + "款" + " " + carSummary.getName();
            // An empty id keeps the previous carId. Otherwise parseIntSafe converts it, and the
            // submit checks need the result to be at least 1.
            if (!TextUtils.isEmpty(tempCarId)) {
                carId = CommonUtils.parseIntSafe(tempCarId);
            }
            carTitleV.setText(carTitle);
            carNameV.setText(carTitle);
            String currentSerierId = carSummary.getmSerierId();
            // An empty id keeps the previous serierId, which addKoBei prefers over the upload id.
            if (!TextUtils.isEmpty(currentSerierId)) {
                setSerierId(currentSerierId);
            }
        }
    }

    /**
     * Allows submit only when there are at least 2 ratings, a parsed carId of at least 1, a
     * summary of 30 or more characters, a non-empty area, and a non-empty price and car name. The
     * purchase date must also be filled and must not still read the placeholder "请选择". The blue
     * colour marks a passing state and the grey colour a failing one.
     */
    public boolean refreshSubmitState(Context context, TextView textView, TextView carNameV,
                                      EditText priceE, TextView buyDateV, TextView bugAreaV,
                                      int allRatingCount, EditText summaryContentE, int summaryContentCount) {
        String carNameVText = carNameV.getText().toString();
        String priceEText = priceE.getText().toString();
        String buyDateVText = buyDateV.getText().toString();
        String bugAreaVText = bugAreaV.getText().toString();
        String summaryContentEText = summaryContentE.getText().toString();

        if (allRatingCount >= 2
                && carId >= 1
                && !TextUtils.isEmpty(summaryContentEText)
                && summaryContentEText.length() >= 30
                && !TextUtils.isEmpty(bugAreaVText)
                && !TextUtils.isEmpty(buyDateVText)
                && !buyDateVText.equals("请选择")
                && !TextUtils.isEmpty(priceEText)
                && !TextUtils.isEmpty(carNameVText)) {
            // The price is truncated to int, so "0.9" gives 0 and is rejected. That path shows a
            // toast, colours the text grey and returns false.
            int price = (int) CommonUtils.parseDoubleSafe(priceEText);
            if (price == 0) {
                ToastUtils.show("裸车价必须大于0");
                textView.setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_CCCCCC));
                return false;
            }
            // Only a price that truncates to a non-zero value reaches this point.
            textView.setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_3377FF));
            return true;
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_CCCCCC));
            return false;
        }
    }

    /**
     * A lighter variant of refreshSubmitState that checks only carId, a summary of at least 30
     * characters and a non-empty car name. The activity is used as the Context for the colour
     * lookups.
     */
    public boolean refreshNewSubmitState(CarPublishAppraiseNewActivity context, TextView textView, TextView carNameV,
                                         EditText summaryContentE, int summaryContentCount) {
        String carNameVText = carNameV.getText().toString();
        String summaryContentEText = summaryContentE.getText().toString();

        if (carId >= 1
                && !TextUtils.isEmpty(summaryContentEText)
                && summaryContentEText.length() >= 30
                && !TextUtils.isEmpty(carNameVText)) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_3377FF));
            return true;
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_CCCCCC));
            return false;
        }
    }

    public void loadTopicDetail(String fxTokenId, RequestListener listener, long topicId) {
        addDisposable(carPublishAppraiseNewModel.getTopicDetail(fxTokenId, listener, topicId));
    }

    public void showKeyboard(Activity activity, EditText summaryContentE) {
        // The field is made focusable and given focus first, because showSoftInput targets the
        // focused view.
        summaryContentE.setFocusable(true);
        summaryContentE.setFocusableInTouchMode(true);
        summaryContentE.requestFocus();

        // The InputMethodManager is looked up once and cached in a field that hideKeyboard shares.
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        inputMethodManager.showSoftInput(summaryContentE, 0);
    }


    public void hideKeyboard(Activity activity, EditText summaryContentE, EditText tagAddE) {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // Hides the soft input through each field's window token in turn.
        inputMethodManager.hideSoftInputFromWindow(summaryContentE.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(tagAddE.getWindowToken(), 0);
    }


    /**
     * On a tag click the event is tracked, and the tag's checked state decides the action. A
     * checked tag inserts its text into tagAddE, and an unchecked tag removes it. After inserting,
     * focus and the cursor move to the end of summaryContentE.
     */
    public void bindTagClick(final Activity activity, TagFlowLayout tagLayout, final EditText tagAddE,
                             final List<String> tags, final EditText summaryContentE) {
        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                EventReporter.trackClick("biaoqian");
                boolean isSelect = ((TagView) view).isChecked();
                final Editable tagsE = tagAddE.getText();
                String tag = tags.get(position);
                final String tagsString = tagAddE.getText().toString();
                if (isSelect) {
                    if (!ListUtils.isEmpty(tags)) {
                        int tagCursor = tagAddE.getSelectionStart();
                        // A cursor at 0 or with no selection is moved to the end when the field
                        // holds text, so new tags are appended.
                        if (tagCursor <= 0) {
                            if (!TextUtils.isEmpty(tagsE)) {
                                tagCursor = tagsE.length();
                            }
                        }

                        // A newline is added before the tag whenever it is inserted past position
                        // 0. Text "A" with the cursor moved to 1 becomes "A\nB", while an empty
                        // field gets just "B".
                        tagsE.insert(tagCursor, !TextUtils.isEmpty(tag) && tagCursor > 0 ? "\n" + tag : tag);
                        showKeyboard(activity, summaryContentE);
                        moveCursorToEnd(summaryContentE);
                    }
                } else {
                    // Removes every occurrence of the tag's text and leaves the newlines around
                    // it. For example, unchecking B in "A\nB" leaves "A\n".
                    String newTagString = tagsString.replace(tag, "");
                    tagAddE.setText(newTagString);
                    moveCursorToEnd(tagAddE);
                }
                return true;
            }
        });
    }

    /**
     * Same as bindTagClick, except that after inserting it moves the cursor to the end of tagAddE
     * instead of summaryContentE.
     */
    public void bindTagClickListener(final Activity activity, TagFlowLayout tagLayout, final EditText tagAddE,
                                     final List<String> tags, final EditText summaryContentE) {
        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                EventReporter.trackClick("biaoqian");
                boolean isSelect = ((TagView) view).isChecked();
                Editable tagsE = tagAddE.getText();
                String tag = tags.get(position);
                final String tagsString = tagAddE.getText().toString();
                if (isSelect) {
                    //保证标签独占一行--start
                    if (!ListUtils.isEmpty(tags)) {
                        int tagCursor = tagAddE.getSelectionStart();
                        if (tagCursor <= 0) {
                            if (!TextUtils.isEmpty(tagsE)) {
                                tagCursor = tagsE.length();
                            }
                        }

                        // Inserting at a position past 0 prefixes a newline, which puts each tag
                        // on its own line.
                        tagsE.insert(tagCursor, !TextUtils.isEmpty(tag) && tagCursor > 0 ? "\n" + tag : tag);
                        showKeyboard(activity, summaryContentE);
                        moveCursorToEnd(tagAddE);
                    }
                    //保证标签独占一行--end
                } else {

                    String newTagString = tagsString.replace(tag, "");
                    tagAddE.setText(newTagString);
                    moveCursorToEnd(tagAddE);
                }
                return true;
            }
        });
    }

    public void setCarTitle(String carTitle) {
        this.carTitle = carTitle;
    }

    public String getCarTitle() {
        return carTitle;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public int getCarId() {
        return carId;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSerierId(String serierId) {
        this.serierId = serierId;
    }

    public String getSerierId() {
        return serierId;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public int getPageType() {
        return pageType;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getSummary() {
        return summary;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * 获取第一个type为2的图片位置
     */
    public int indexOfType2Photo(List<IBaseBean> items) {
        // Returns the index of the first photo item whose type is 2. Items of other bean types are
        // skipped, and -1 means there is no match or the list is empty.
        if (!CollectionUtils.isEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                IBaseBean object = items.get(i);
                if (object instanceof MultiTypeCarPublishAppraisePhotoItemBean) {
                    MultiTypeCarPublishAppraisePhotoItemBean item = (MultiTypeCarPublishAppraisePhotoItemBean) object;
                    if (item != null) {
                        if (2 == item.type) {
                            return i;
                        }
                    }
                }
            }
        }
        return -1;
    }


    /**
     * 获取第一个type为4的图片位置
     */
    public int indexOfType4Photo(List<IBaseBean> items) {
        // Returns the index of the first photo item whose type is 4, or -1 when there is none.
        // Items of other bean types are skipped.
        if (!CollectionUtils.isEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                IBaseBean object = items.get(i);
                if (object instanceof MultiTypeCarPublishAppraisePhotoItemBean) {
                    MultiTypeCarPublishAppraisePhotoItemBean item = (MultiTypeCarPublishAppraisePhotoItemBean) object;
                    if (item != null) {
                        if (4 == item.type) {
                            return i;
                        }
                    }
                }
            }
        }
        return -1;
    }
}
