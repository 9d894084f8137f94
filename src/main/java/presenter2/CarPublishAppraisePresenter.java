/*
 * Presenter for CarPublishAppraiseNewActivity that forwards publish, image upload, topic, tag and
 * content requests to CarPublishAppraiseNewModel, registering each returned handle with
 * addDisposable. It keeps the chosen car (id, title, serial name and serial id), appraise id and
 * title, page id and publish step as state that setters or showCarInfo write and that the checks
 * and requests read. buildTopicInfoList splits edited content at tag ranges into ordered
 * TopicInfoListBean segments for the topic add and edit calls. The remaining methods drive the
 * editor: cursor placement, the soft keyboard through one cached InputMethodManager, tag insertion
 * and removal, and the publish button's colour.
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
import com.ralvadex.carmodel.bean.database.ThreeLevelCarBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarPublishAppraisePhotoItemBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarPublishAppraiseNewModel;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.carmodel.utils.EventReporter;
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

public class CarPublishAppraisePresenter extends BasePresenter<CarPublishAppraiseNewActivity> {
    /**
     * Stays 0 until showCarInfo or setCarId stores a value. checkSubmitEnabled and isPublishable
     * treat only values of 1 or more as a chosen car.
     */
    private int carId;
    private final CarPublishAppraiseNewModel model;
    private String carTitle;
    /**
     * Fetched on first use by showKeyboard or hideKeyboard and reused after that.
     */
    private InputMethodManager inputMethodManager;
    private String appraiseTitle;
    private int publishStep;
    /**
     * Read through getAppraiseId by every topic add and edit call, so it is null there unless
     * setAppraiseId ran first.
     */
    private String appraiseId;
    private String pageId;
    private String serialName;
    private String serialId;
    
    public CarPublishAppraisePresenter(CarPublishAppraiseNewActivity carPublishAppraiseNewActivity) {
        super(carPublishAppraiseNewActivity);
        // The publish flow begins at step 1, and only setPublishStep changes it afterwards.
        this.publishStep = 1;
        this.model = new CarPublishAppraiseNewModel();
    }
    
    public void checkPublish(final String tag, final RequestListener requestListener, final String serialId, final String carId) {
        // The model call returns a handle that is registered with addDisposable, as in the other
        // request methods.
        this.addDisposable(this.model.pubCheck(tag, requestListener, serialId, carId));
    }
    
    public void uploadImages(final Context context, final String tag, final RequestListener requestListener, final List<LocalMedia> list) {
        // A null or empty list starts no requests. Otherwise each image goes out as its own
        // request.
        if (!CollectionUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); ++i) {
                // The request tag is tag plus the index, e.g. tag = "img" gives "img0", "img1", so
                // callbacks can tell the images apart.
                this.addDisposable(this.model.uploadImages(context, tag + i, requestListener, list.get(i)));
            }
        }
    }
    
    public void submitAppraiseWithRanges(final String tag, final RequestListener requestListener, final String s2, final int n, final String s3, final String s4, final String s5, final String s6, final String s7, final String content, final String s9, final ArrayList<RangeBean> list, final HashMap<String, Integer> hashMap) {
        this.buildTopicInfoList(content, list, hashMap);
    }
    
    /**
     * Splits content into topic segments at the tag ranges. Ranges must be in ascending order,
     * must not overlap, and must lie inside content, or substring throws. Example: for content =
     * "hi[A]foo[B]bar" with A at 2..4 and B at 8..10, the result is {tagId 0, "hi", sort 1}, {A,
     * "foo", sort 2}, {B, "bar", sort 3}.
     */
    public ArrayList<TopicInfoListBean> buildTopicInfoList(final String content, final ArrayList<RangeBean> list, final HashMap<String, Integer> hashMap) {
        final ArrayList<TopicInfoListBean> topicInfoList = new ArrayList<TopicInfoListBean>();
        // Without ranges the whole content becomes a single untagged segment with sort 1.
        if (!CollectionUtils.isEmpty(list)) {
            final int start = list.get(0).start;
            // Only text before the first tag gets a leading untagged segment. A first tag starting
            // at 0 means the list begins with that tag.
            if (start > 0) {
                final String cleanContent = this.cleanContent(content.substring(0, start));
                final TopicInfoListBean leadingSegment = new TopicInfoListBean();
                leadingSegment.tagId = 0;
                leadingSegment.content = cleanContent;
                leadingSegment.name = "";
                leadingSegment.sort = 1;
                topicInfoList.add(leadingSegment);
            }
            for (int i = 0; i < list.size(); ++i) {
                final TopicInfoListBean tagSegment = new TopicInfoListBean();
                final RangeBean rangeBean = list.get(i);
                tagSegment.name = rangeBean.name;
                // Sort numbers follow list position starting at 1. With a leading segment the
                // first tag gets sort 2; without one it gets sort 1.
                tagSegment.sort = topicInfoList.size() + 1;
                final int stop = rangeBean.stop;
                final int size = hashMap.size();
                // With an empty map tagId is left as the bean has it.
                if (size > 0) {
                    // A lookup that fails is caught and printed, and the segment is still added.
                    try {
                        tagSegment.tagId = hashMap.get(rangeBean.name);
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // stop is the index of the tag's last character, so a tag's text runs from stop +
                // 1 up to the next tag's start, excluding the tag itself.
                if (i + 1 < list.size()) {
                    tagSegment.content = this.cleanContent(content.substring(stop + 1, list.get(i + 1).start));
                    topicInfoList.add(tagSegment);
                }
                else if (i + 1 == list.size()) {
                    // The last tag takes everything up to the end of content. For a tag ending at
                    // the last character this is an empty segment.
                    tagSegment.content = this.cleanContent(content.substring(stop + 1, content.length()));
                    topicInfoList.add(tagSegment);
                }
            }
        }
        else {
            final TopicInfoListBean wholeSegment = new TopicInfoListBean();
            wholeSegment.tagId = 0;
            wholeSegment.content = this.cleanContent(content);
            wholeSegment.name = "";
            wholeSegment.sort = 1;
            topicInfoList.add(wholeSegment);
        }
        return topicInfoList;
    }
    
    private String cleanContent(final String s) {
        // Null or empty input is returned unchanged. Otherwise the last character is handed to
        // trimTrailingNewlines as the starting check.
        if (!TextUtils.isEmpty((CharSequence)s) && s.length() >= 1) {
            return this.trimTrailingNewlines(s.substring(s.length() - 1, s.length()), s);
        }
        return s;
    }
    
    // Drops trailing line breaks; lastChar is the current last character of content
    private String trimTrailingNewlines(String lastChar, String content) {
        // Only '\n' is stripped, one at a time from the end. "ab\n\n" becomes "ab" and "\n"
        // becomes "" (lastChar is set to "" to end the loop). "ab\r\n" stops at "ab\r".
        while ("\n".equals(lastChar)) {
            content = content.substring(0, content.length() - 1);
            if (!TextUtils.isEmpty((CharSequence)content) && content.length() >= 1) {
                lastChar = content.substring(content.length() - 1, content.length());
                continue;
            }
            lastChar = "";
        }
        return content;
    }
    
    public void addToTopicKoBeiWithRanges(final String tag, final RequestListener requestListener, final long topicId, final String content, final String picList, final ArrayList<RangeBean> list, final HashMap<String, Integer> hashMap) {
        // The ranges are turned into segments here, so callers holding raw tag ranges need not
        // build the list themselves.
        final ArrayList<TopicInfoListBean> buildTopicInfoList = this.buildTopicInfoList(content, list, hashMap);
        this.addDisposable(this.model.addToTopicKoBeiNew(tag, requestListener, topicId, content, picList, this.getAppraiseId(), buildTopicInfoList));
    }
    
    public void addToTopicKoBei(final String tag, final RequestListener requestListener, final long topicId, final String content, final String picList, final ArrayList<TopicInfoListBean> list) {
        // Takes an already built segment list and passes it to the model unchanged.
        this.addDisposable(this.model.addToTopicKoBeiNew(tag, requestListener, topicId, content, picList, this.getAppraiseId(), list));
    }
    
    public void submitTopicWithRanges(final String tag, final RequestListener requestListener, final long n, final int n2, final String s2, final String s3, final String s4, final String s5, final String s6, final String content, final String s8, final String s9, final String s10, final ArrayList<RangeBean> list, final HashMap<String, Integer> hashMap) {
        this.buildTopicInfoList(content, list, hashMap);
    }
    
    public void editAddTopicKoBeiWithRanges(final String tag, final RequestListener requestListener, final long topicId, final long addTopicId, final String content, final String picList, final ArrayList<RangeBean> list, final HashMap<String, Integer> hashMap, final String guid) {
        // The edit flow builds segments the same way as addToTopicKoBeiWithRanges, then also sends
        // addTopicId and guid to identify the entry being edited.
        final ArrayList<TopicInfoListBean> buildTopicInfoList = this.buildTopicInfoList(content, list, hashMap);
        this.addDisposable(this.model.editAddTopicKoBeiNew(tag, requestListener, topicId, addTopicId, content, picList, buildTopicInfoList, this.getAppraiseId(), guid));
    }
    
    public void editAddTopicKoBei(final String tag, final RequestListener requestListener, final long topicId, final long addTopicId, final String content, final String picList, final String guid, final ArrayList<TopicInfoListBean> list) {
        this.addDisposable(this.model.editAddTopicKoBeiNew(tag, requestListener, topicId, addTopicId, content, picList, list, this.getAppraiseId(), guid));
    }
    
    public void loadAddTopics(final String tag, final RequestListener requestListener, final long addTopicId) {
        // Loads the existing appended topic addTopicId, whose contents are then available for
        // editing.
        this.addDisposable(this.model.getAddTopicsByIds(tag, requestListener, addTopicId));
    }
    
    public void loadTagsList(final String tag, final RequestListener requestListener) {
        this.addDisposable(this.model.getTagsList(tag, requestListener));
    }
    
    public void loadContentResource(final String tag, final RequestListener requestListener) {
        this.addDisposable(this.model.getContentResource(tag, requestListener));
    }
    
    public void moveCursorToFour(final EditText editText) {
        final Editable text = editText.getText();
        if (text instanceof Spannable) {
            // The index 4 is used without checking the text length.
            Selection.setSelection((Spannable)text, 4);
        }
    }
    
    public void moveCursorToEnd(final EditText editText) {
        final Editable text = editText.getText();
        if (text instanceof Spannable) {
            // Places the caret after the last character, the step used after every tag insertion
            // or removal.
            Selection.setSelection((Spannable)text, text.length());
        }
    }
    
    public void moveCursorTo(final EditText editText, final int position) {
        final Editable text = editText.getText();
        // Positions beyond the text length are ignored and the caret stays put.
        if (text instanceof Spannable && position <= ((Spannable)text).length()) {
            Selection.setSelection((Spannable)text, position);
        }
    }
    
    public void showCarInfo(final ThreeLevelCarBean threeLevelCarBean, final TextView chooseCarView, final TextView addChooseCarView) {
        if (threeLevelCarBean != null) {
            // Both ids are built from the bean's values by string concatenation, so these strings
            // hold their decimal form.
            final String carIdText = "" + threeLevelCarBean.getCarId();
            final String year = "" + threeLevelCarBean.getYear();
            final String serialName = threeLevelCarBean.getSerialName();
            // An empty serial name keeps the name stored earlier, and the title below uses that
            // stored value.
            if (!TextUtils.isEmpty((CharSequence)serialName)) {
                this.setSerialName(serialName);
            }
            // The title is built from serial name, year and car name, and the same text is shown
            // in both car views.
            this.carTitle = this.serialName + " " + year + "款 " + threeLevelCarBean.getCarName();
            if (!TextUtils.isEmpty((CharSequence)carIdText)) {
                // parseIntSafe turns the decimal text back into the int kept in carId, which the
                // submit checks read.
                this.carId = CommonUtils.parseIntSafe(carIdText);
            }
            chooseCarView.setText((CharSequence)this.carTitle);
            addChooseCarView.setText((CharSequence)this.carTitle);
            final String serialIdText = "" + threeLevelCarBean.getSerialId();
            if (!TextUtils.isEmpty((CharSequence)serialIdText)) {
                // The serial id is stored as text, unlike carId.
                this.setSerialId(serialIdText);
            }
        }
    }
    
    /**
     * Returns true and colours publishButton carmodel_c_3377FF only when every check passes. These
     * are n >= 2, a car chosen (carId >= 1), contentEditText with at least 30 characters,
     * requiredView and carView non-empty, choiceView set and not the placeholder string, and a
     * price entered.
     */
    public boolean checkSubmitEnabled(final Context context, final TextView publishButton, final TextView carView, final EditText priceEditText, final TextView choiceView, final TextView requiredView, final int n, final EditText contentEditText, final int n2) {
        final String carText = carView.getText().toString();
        final String priceText = priceEditText.getText().toString();
        final String choiceText = choiceView.getText().toString();
        final String requiredText = requiredView.getText().toString();
        final String contentText = contentEditText.getText().toString();
        if (n >= 2 && this.carId >= 1 && !TextUtils.isEmpty((CharSequence)contentText) && contentText.length() >= 30 && !TextUtils.isEmpty((CharSequence)requiredText) && !TextUtils.isEmpty((CharSequence)choiceText) && !choiceText.equals("\u8bf7\u9009\u62e9") && !TextUtils.isEmpty((CharSequence)priceText) && !TextUtils.isEmpty((CharSequence)carText)) {
            // The price is parsed as a double and truncated, so "0.5" counts as 0. This path shows
            // a toast, greys publishButton out and returns false.
            if ((int)CommonUtils.parseDoubleSafe(priceText) == 0) {
                ToastUtils.show("\u88f8\u8f66\u4ef7\u5fc5\u987b\u5927\u4e8e0");
                publishButton.setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_CCCCCC));
                return false;
            }
            publishButton.setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_3377FF));
            return true;
        }
        else {
            // Any missing field greys publishButton out with carmodel_c_CCCCCC.
            publishButton.setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_CCCCCC));
            return false;
        }
    }
    
    public boolean isPublishable(final CarPublishAppraiseNewActivity carPublishAppraiseNewActivity, final TextView publishButton, final TextView carView, final EditText contentEditText, final int videoStatus) {
        final String carText = carView.getText().toString();
        final String contentText = contentEditText.getText().toString();
        // Needs a chosen car, at least 30 characters in contentEditText (counted as UTF-16 units),
        // and non-empty carView text.
        return this.carId >= 1 && !TextUtils.isEmpty((CharSequence)contentText) && contentText.length() >= 30 && !TextUtils.isEmpty((CharSequence)carText);
    }
    
    public void loadTopicDetail(final String tag, final RequestListener requestListener, final long topicId) {
        this.addDisposable(this.model.getTopicDetail(tag, requestListener, topicId));
    }
    
    public void loadNextPublish(final String tag, final RequestListener requestListener, final int trimId, final String purchasePrice, final String fuelUnit, final String fuelValue) {
        this.addDisposable(this.model.nextPublish(tag, requestListener, trimId, purchasePrice, fuelUnit, fuelValue));
    }
    
    public void showKeyboard(final Activity activity, final EditText editText) {
        // The field must be focusable in touch mode and hold focus before showSoftInput, or the
        // request may not raise the keyboard for it.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        if (this.inputMethodManager == null) {
            // The service name "input_method" is the value of Context.INPUT_METHOD_SERVICE.
            this.inputMethodManager = (InputMethodManager)activity.getSystemService("input_method");
        }
        this.inputMethodManager.showSoftInput(editText, 0);
    }
    
    public void hideKeyboard(final Activity activity, final EditText text, final EditText editText) {
        // Both fields are required; if either is null nothing is hidden.
        if (text == null || editText == null) {
            return;
        }
        if (this.inputMethodManager == null) {
            this.inputMethodManager = (InputMethodManager)activity.getSystemService("input_method");
        }
        // The keyboard is hidden against each field's window token in turn.
        this.inputMethodManager.hideSoftInputFromWindow(text.getWindowToken(), 0);
        this.inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
    
    public void bindTagSelection(final Activity activity, final TagFlowLayout tagFlowLayout, final EditText editText, final List<String> tagTexts, final EditText keyboardEditText) {
        // Clicking a tag inserts its text when the view reports checked and removes it from the
        // field when it reports unchecked.
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(final View view, final int position, final FlowLayout flowLayout) {
                EventReporter.trackClick("biaoqian");
                final boolean checked = ((TagView)view).isChecked();
                final Editable text = editText.getText();
                final String tagText = tagTexts.get(position);
                final String contentText = editText.getText().toString();
                if (checked) {
                    if (!ListUtils.isEmpty(tagTexts)) {
                        int selectionStart;
                        // A caret at 0 in a non-empty field is treated as the end. Example: in
                        // "abc" with the caret at 0 the tag goes in at 3, after the last
                        // character.
                        if ((selectionStart = editText.getSelectionStart()) <= 0 && !TextUtils.isEmpty((CharSequence)text)) {
                            selectionStart = text.length();
                        }
                        String source = tagText;
                        if (!TextUtils.isEmpty((CharSequence)tagText)) {
                            source = tagText;
                            // A line break is added before the tag whenever it is not inserted at
                            // the start. Inserting "x" at position 3 of "abc" gives "abc\nx"; into
                            // an empty field it gives "x".
                            if (selectionStart > 0) {
                                source = "\n" + tagText;
                            }
                        }
                        text.insert(selectionStart, (CharSequence)source);
                        // The keyboard is raised for keyboardEditText, not for the field that was
                        // edited.
                        CarPublishAppraisePresenter.this.showKeyboard(activity, keyboardEditText);
                        CarPublishAppraisePresenter.this.moveCursorToEnd(editText);
                    }
                }
                else {
                    // replace reads the tag text literally, so characters such as
                    // "." or "(" are matched as plain text.
                    final String replaceAll = contentText.replace(tagText, "");
                    // setText drops the caret, so it is moved back to the end right after. Every
                    // occurrence of the tag text is removed, including ones the user typed.
                    editText.setText((CharSequence)replaceAll);
                    CarPublishAppraisePresenter.this.moveCursorToEnd(editText);
                }
                return true;
            }
        });
    }
    
    /**
     * Installs a listener whose steps are the same as bindTagSelection's, step for step.
     */
    public void bindTagSelectionWithCursor(final Activity activity, final TagFlowLayout tagFlowLayout, final EditText editText, final List<String> tagTexts, final EditText keyboardEditText) {
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(final View view, final int position, final FlowLayout flowLayout) {
                EventReporter.trackClick("biaoqian");
                final boolean checked = ((TagView)view).isChecked();
                final Editable text = editText.getText();
                final String tagText = tagTexts.get(position);
                final String contentText = editText.getText().toString();
                if (checked) {
                    if (!ListUtils.isEmpty(tagTexts)) {
                        int selectionStart;
                        if ((selectionStart = editText.getSelectionStart()) <= 0 && !TextUtils.isEmpty((CharSequence)text)) {
                            selectionStart = text.length();
                        }
                        String source = tagText;
                        if (!TextUtils.isEmpty((CharSequence)tagText)) {
                            source = tagText;
                            if (selectionStart > 0) {
                                // As in bindTagSelection, text is inserted at the caret, or at the
                                // end when the caret is at 0, with a line break first when not at
                                // the start.
                                source = "\n" + tagText;
                            }
                        }
                        text.insert(selectionStart, (CharSequence)source);
                        CarPublishAppraisePresenter.this.showKeyboard(activity, keyboardEditText);
                        CarPublishAppraisePresenter.this.moveCursorToEnd(editText);
                    }
                }
                else {
                    // All copies of the tag text are removed and the caret is returned to the end.
                    final String replaceAll = contentText.replace(tagText, "");
                    editText.setText((CharSequence)replaceAll);
                    CarPublishAppraisePresenter.this.moveCursorToEnd(editText);
                }
                return true;
            }
        });
    }
    
    public void setCarTitle(final String carTitle) {
        this.carTitle = carTitle;
    }
    
    public String getCarTitle() {
        return this.carTitle;
    }
    
    public void setCarId(final int carId) {
        this.carId = carId;
    }
    
    public int getCarId() {
        return this.carId;
    }
    
    public void setSerialName(final String serialName) {
        this.serialName = serialName;
    }
    
    public String getSerialName() {
        return this.serialName;
    }
    
    public void setSerialId(final String serialId) {
        this.serialId = serialId;
    }
    
    public String getSerialId() {
        return this.serialId;
    }
    
    public void setPublishStep(final int publishStep) {
        this.publishStep = publishStep;
    }
    
    public int getPublishStep() {
        return this.publishStep;
    }
    
    public void setAppraiseId(final String appraiseId) {
        this.appraiseId = appraiseId;
    }
    
    public void setAppraiseTitle(final String appraiseTitle) {
        this.appraiseTitle = appraiseTitle;
    }
    
    public String getAppraiseId() {
        return this.appraiseId;
    }
    
    public String getAppraiseTitle() {
        return this.appraiseTitle;
    }
    
    public void setPageId(final String pageId) {
        this.pageId = pageId;
    }
    
    public String getPageId() {
        return this.pageId;
    }
    
    public int findFirstPhotoIndex(final List<IBaseBean> list) {
        // -1 means no match, including for a null or empty list.
        int index = -1;
        if (!CollectionUtils.isEmpty(list)) {
            int i = 0;
            while (true) {
                if (i >= list.size()) {
                    break;
                }
                final IBaseBean baseBean = list.get(i);
                if (baseBean instanceof MultiTypeCarPublishAppraisePhotoItemBean) {
                    final MultiTypeCarPublishAppraisePhotoItemBean multiTypeCarPublishAppraisePhotoItemBean = (MultiTypeCarPublishAppraisePhotoItemBean)baseBean;
                    // The first photo item of type 2 wins, and later matches are not examined.
                    if (multiTypeCarPublishAppraisePhotoItemBean != null && 2 == multiTypeCarPublishAppraisePhotoItemBean.type) {
                        return i;
                    }
                }
                ++i;
            }
        }
        return index;
    }
    
    public int findPhotoTypeFourIndex(final List<IBaseBean> list) {
        // Same scan as findFirstPhotoIndex but for photo items of type 4; -1 when none is found.
        int index = -1;
        if (!CollectionUtils.isEmpty(list)) {
            int i = 0;
            while (true) {
                if (i >= list.size()) {
                    break;
                }
                final IBaseBean baseBean = list.get(i);
                if (baseBean instanceof MultiTypeCarPublishAppraisePhotoItemBean) {
                    final MultiTypeCarPublishAppraisePhotoItemBean multiTypeCarPublishAppraisePhotoItemBean = (MultiTypeCarPublishAppraisePhotoItemBean)baseBean;
                    if (multiTypeCarPublishAppraisePhotoItemBean != null && 4 == multiTypeCarPublishAppraisePhotoItemBean.type) {
                        return i;
                    }
                }
                ++i;
            }
        }
        return index;
    }
}
