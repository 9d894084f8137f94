/*
 * Builds a configurable title bar from one inflated layout, and a bit mask chooses which left,
 * center and right parts are bound and shown. setLayoutFlag stores the mask and runs the left,
 * center and right layout steps in turn. Each step makes the chosen child views visible and caches
 * them in fields, so until it runs most fields are null and the guarded setters do nothing. The
 * chainable setters then style those cached views or attach listeners. The class handles two
 * clicks itself: the left area closes the host Activity unless a custom left listener was set, and
 * the delete button clears the search box and asks for the keyboard.
 */
package com.ralvadex.carmodel.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.tools.ResourceUtils;

/**
 * Extends LinearLayout only as a host: the whole bar lives in one child inflated at construction,
 * and this view is the click listener for the left area and the search delete button.
 */
public class TitleView extends LinearLayout implements View.OnClickListener {

    // 标题栏构成元素标识位(二级)
    public static final int FLAG_LEFT               = 0x01000000;
    /**
     * Each part flag carries its group bit in the top byte (0x01 left, 0x02 center, 0x04 right)
     * plus one part bit. Left parts use the lowest byte, center parts the second and right parts
     * the third. The layout methods strip the group bit before testing, so only the part bit
     * decides.
     */
    public static final int   FLAG_LEFT_IMG           = 0x01000001;// 左侧图片按钮
    public static final int   FLAG_LEFT_TXT_1         = 0x01000002;// 左侧普通文字按钮
    public static final int   FLAG_LEFT_TXT_2         = 0x01000004;// 左侧普通文字按钮2
    public static final int FLAG_CENTER             = 0x02000000;
    public static final int   FLAG_SEARCH            = 0x02000100;// 搜索框
    public static final int   FLAG_TITLE             = 0x02000200;// 固定标题
    public static final int   FLAG_TAB               = 0x02000400;// Tab切换
    public static final int FLAG_RIGHT              = 0x04000000;
    public static final int   FLAG_RIGHT_TXT_BTN      = 0x04010000;// 明确功能：纯文字按钮
    public static final int   FLAG_RIGHT_IMG_1        = 0x04020000;// 明确功能：图片按钮1
    public static final int   FLAG_RIGHT_IMG_2        = 0x04040000;// 明确功能：图片按钮2
    public static final int   FLAG_RIGHT_PROGRESS     = 0x04100000;// 明确功能：进度按钮
    /**
     * The right bits are not declared in value order: this one is 0x080000, which lies between
     * image 2 (0x040000) and progress (0x100000).
     */
    public static final int   FLAG_RIGHT_TXT_VIEW     = 0x04080000;// 明确功能：tabView文字按钮
    public static final int   FLAG_RIGHT_TXT          = 0x04200000; // 明确功能:右侧两个显示文字的textView
    public static final int   FLAG_RIGHT_ATTENTION    = 0x04400000;// 明确功能：关注按钮
	/**
	 * Holds the same value as FLAG_TITLE, so either name selects the fixed title.
	 */
	public static final int FLAG_TITLE_ALT          = 0x02000200;
	/**
	 * Holds the same value as FLAG_SEARCH.
	 */
	public static final int FLAG_SEARCH_ALT         = 0x02000100;
	// 常用组合
	public static final int FLAG_LEFT_IMG_TITLE_RIGHT_IMG_1_2                 = 0x07060201;
	/**
	 * Combinations are plain ORs of the flags above. For 0x07020201, 0x07 sets all three groups,
	 * 0x020000 is right image 1, 0x000200 is the title and 0x01 is the left image. The preset
	 * above adds 0x040000 for image 2, which gives 0x07060201.
	 */
	public static final int FLAG_LEFT_IMG_TITLE_RIGHT_IMG_1                   = 0x07020201;
	public static final int FLAG_LEFT_IMG_TITLE_RIGHT_TXT_BTN                 = 0x07010201;
	/**
	 * 0x03000201 has only the left and center group bits, so layoutRightViews returns at once and
	 * no right view is bound.
	 */
	public static final int FLAG_LEFT_IMG_TITLE                               = 0x03000201;
	/**
	 * 0x0E0000 decodes to text view 0x080000 plus image 2 0x040000 plus image 1 0x020000.
	 */
	public static final int FLAG_LEFT_IMG_TITLE_RIGHT_IMG_1_2_TXT_VIEW        = 0x070E0201;
	public static final int FLAG_LEFT_TXT_TITLE                               = 0x03000202;
	public static final int FLAG_LEFT_TXT_TITLE_RIGHT_TXT_BTN                 = 0x07010202;
	/**
	 * 0x0101 in the low bytes means search box (0x100) and left image (0x01); no title bit is set.
	 */
	public static final int FLAG_LEFT_IMG_SEARCH_RIGHT_TXT_BTN                = 0x07010101;
	/**
	 * Without the left group bit 0x01000000, layoutLeftViews returns early and leftView stays
	 * null, so the left setters and listeners do nothing.
	 */
	public static final int FLAG_SEARCH_RIGHT_TXT_BTN                         = 0x06010100;
	public static final int FLAG_LEFT_TXT_SEARCH                              = 0x03000102;
	/**
	 * 0x200000 selects the two-text right block, which binds rightTxt1 and rightTxt2.
	 */
	public static final int FLAG_LEFT_IMG_TITLE_RIGHT_TXT                     = 0x07200201;
	public static final int FLAG_LEFT_IMG_TITLE_RIGHT_IMG_2_TXT_VIEW          = 0x070C0201;
	/**
	 * Low byte 0x06 sets both left text bits (0x02 and 0x04) and no left image bit.
	 */
	public static final int FLAG_LEFT_TXT_1_2_TITLE_RIGHT_IMG_1               = 0x07020206;
	public static final int FLAG_LEFT_TXT_1_2_TITLE_RIGHT_TXT_BTN             = 0x07010206;
	/**
	 * 0x440000 is attention (0x400000) plus image 2 (0x040000).
	 */
	public static final int FLAG_LEFT_IMG_TITLE_RIGHT_IMG_2_ATTENTION         = 0x07440201;
	/**
	 * 0x030000 is the right text button plus image 1, and low byte 0x06 is both left text buttons.
	 */
	public static final int FLAG_LEFT_TXT_1_2_TITLE_RIGHT_TXT_BTN_IMG_1       = 0x07030206;
	/**
	 * The center group bit is absent (0x05 = left or right), so no title or search view is bound.
	 */
	public static final int FLAG_LEFT_IMG_RIGHT_IMG_1                         = 0x05020001;
	/**
	 * Same value as FLAG_LEFT_IMG_TITLE_RIGHT_IMG_1_2_TXT_VIEW.
	 */
	public static final int FLAG_LEFT_IMG_TITLE_RIGHT_IMG_1_2_TXT_VIEW_ALT    = 0x070E0201;
	public static final int FLAG_TITLE_RIGHT_TXT_BTN                          = 0x06010200;
    /**
     * Same value as FLAG_LEFT_IMG_SEARCH_RIGHT_TXT_BTN.
     */
    public static final int FLAG_LEFT_IMG_SEARCH_RIGHT_TXT_BTN_ALT            = 0x07010101;

    /**
     * Background holder inside the inflated layout. It is cached once at inflation, unlike the
     * part fields below.
     */
    private View                titleLayout;
    /**
     * Area containers and part views are assigned only by the layout methods when their bit is
     * set, so each stays null otherwise.
     */
    private View                leftView;
    private View                rightView;
    private View                searchView;
    private View                titleView;
    // left
    private ImageView           leftImgBtn;
    private TextView            leftTxtBtn;
    private TextView            leftTxtBtn2;
    private CarModelAttentionView       attention;
    private ImageButton         searchImgButton;
    // title
    private TextView            centerTextView;
    // search kw
    private EditText            searchEditText;
    private ImageButton         deleteKeywordButton;
    // tab
    private RadioGroup          tabGroup;
    private RadioButton         leftTab;
    private RadioButton         rightTab;

    // right
    private ImageView           rightImgBtn1;
    private TextView            rightTxtBtn;
    private ImageView           rightImgBtn2;
    private ProgressBar         rightLoadingBar;
    private LinearLayout        rightTxtLayout;
    private TextView            rightTxtView;
    private TextView			rightTxt1;
    private TextView			rightTxt2;
    /**
     * The default mask is center plus title, but nothing is laid out until setLayoutFlag runs, and
     * the constructors never call it.
     */
    private int                 layoutFlag    = FLAG_CENTER | FLAG_TITLE;
    /**
     * The single inflated child; most part lookups search it.
     */
    private View                rootView;
    /**
     * Extra callback run after the built-in clear in onClick, with deleteKeywordButton passed as
     * its view.
     */
    private OnClickListener     deleteClickListener;
    /**
     * While true, a left-area click finishes the host Activity. Any successful left listener
     * setter clears it, and nothing in this class sets it back.
     */
    private boolean             finishOnLeftClick = true;
    /**
     * Only stored and returned; no view in this class is changed by it.
     */
    private int backgroundAlpha = 255;

    /**
     * Context given to the constructor. It is used for inflation and cast to Activity in onClick,
     * so finishing on a left click requires an Activity here.
     */
    private Context hostContext;

    /**
     * Inflates the bar immediately, but every part field stays null until setLayoutFlag is called.
     */
    public TitleView(Context context) {
        super(context);
        hostContext = context;
        inflateTitleLayout();
        initPlaceholder();
    }

    /**
     * XML constructor; attrs go only to LinearLayout, and nothing in this class reads them.
     */
    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hostContext = context;
        inflateTitleLayout();
        initPlaceholder();
    }

    /**
     * Inflating with a null parent leaves the layout root's own params unapplied, so the params
     * built here size it: full width and the height of its content.
     */
    private void inflateTitleLayout() {
        rootView = LayoutInflater.from(hostContext).inflate(R.layout.carmodel_view_comm_title, null);
        titleLayout = rootView.findViewById(R.id.title_layout);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(rootView, params);
    }

    /**
     * Looks title_layout up through this view on every call instead of using the cached
     * titleLayout field.
     */
    public TitleView setTitleBackgroundRes(int redId) {
        findViewById(R.id.title_layout).setBackgroundResource(redId);
        return this;
    }
    /**
     * Same effect as setTitleBackgroundRes.
     */
    public TitleView setTitleBgResId(int redId) {
        findViewById(R.id.title_layout).setBackgroundResource(redId);
        return this;
    }

    /**
     * Chainable wrapper that discards the float returned by setBackgroundAlpha.
     */
    public TitleView setBackgroundAlphaValue(int backgroundAlpha) {
        setBackgroundAlpha(backgroundAlpha);
        return this;
    }

    /**
     * Stores the value with no range check and returns it widened to float; nothing is redrawn.
     */
    public float setBackgroundAlpha(int backgroundAlpha) {
        this.backgroundAlpha = backgroundAlpha;
        return this.backgroundAlpha;
    }

    public float getBackgroundAlpha() {
        return backgroundAlpha;
    }

    public TitleView setTitleLayoutBgRes(int redId) {
        titleLayout.setBackgroundResource(redId);
        return this;
    }

    public TitleView setTitleLayoutBgColor(int color) {
        titleLayout.setBackgroundColor(color);
        return this;
    }

    /**
     * Same target id as setTitleLayoutBgColor, but the view is resolved by id on each call.
     */
    public TitleView setTitleBgColor(int color) {
        findViewById(R.id.title_layout).setBackgroundColor(color);
        return this;
    }

    /**
     * Like every guarded setter here, this does nothing until a mask with FLAG_LEFT_IMG has been
     * applied, because leftImgBtn is only assigned in layoutLeftViews.
     */
    public TitleView setLeftImageRes(int redId) {
        if (leftImgBtn != null) {
            leftImgBtn.setImageResource(redId);
        }
        return this;
    }

    /**
     * Uses GONE, so the hidden image gives up its space in the bar.
     */
    public TitleView setLeftImageShown(boolean shown) {
        if (null != leftImgBtn) {
            leftImgBtn.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public ImageView getLeftImageBtn()
    {
        return leftImgBtn;
    }

    public TextView getLeftTxtBtn()
    {
        return leftTxtBtn;
    }

    /**
     * Null unless a mask with FLAG_RIGHT_ATTENTION has been applied.
     */
    public CarModelAttentionView getAttention() {
        return attention;
    }

    public TitleView setAttentionShown(boolean shown) {
        if (null != attention) {
            attention.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public TitleView setLeftTxtResId(int resId) {
        if (leftTxtBtn != null) {
            leftTxtBtn.setText(resId);
        }
        return this;
    }

    /**
     * The argument reaches setTextColor, so it is taken as a color value, not a resource id.
     */
    public TitleView setLeftTxtColor(int resId) {
        if (leftTxtBtn != null) {
            leftTxtBtn.setTextColor(resId);
        }
        return this;
    }

    public TitleView setLeftTxtText(String text) {
        if (leftTxtBtn != null) {
            leftTxtBtn.setText(text);
        }
        return this;
    }

    public TitleView setLeftTxtBgRes(int resId) {
        if (leftTxtBtn != null) {
            leftTxtBtn.setBackgroundResource(resId);
        }
        return this;
    }

    public TitleView setLeftTxtShown(boolean shown) {
        if (leftTxtBtn != null) {
            leftTxtBtn.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * The second left text button mirrors the first, and all of these setters need FLAG_LEFT_TXT_2
     * to have been applied.
     */
    public TitleView setLeftTxt2ResId(int resId) {
    	if (leftTxtBtn2 != null) {
    		leftTxtBtn2.setText(resId);
    	}
    	return this;
    }

    public TitleView setLeftTxt2Color(int color) {
    	if (leftTxtBtn2 != null) {
    		leftTxtBtn2.setTextColor(color);
    	}
    	return this;
    }

    public TitleView setLeftTxt2Text(String text) {
    	if (leftTxtBtn2 != null) {
    		leftTxtBtn2.setText(text);
    	}
    	return this;
    }

    public TitleView setLeftTxt2BgRes(int resId) {
    	if (leftTxtBtn2 != null) {
    		leftTxtBtn2.setBackgroundResource(resId);
    	}
    	return this;
    }

    public TitleView setLeftTxt2Shown(boolean shown) {
    	if (leftTxtBtn2 != null) {
    		leftTxtBtn2.setVisibility(shown ? View.VISIBLE : View.GONE);
    	}
    	return this;
    }

    /**
     * Uses INVISIBLE rather than GONE, so the title keeps its space and the bar does not reflow.
     */
    public void setCenterTitieVisiable(boolean visiable) {
        if (null != centerTextView) {
            centerTextView.setVisibility(visiable ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public TitleView setCenterTextResId(int reId) {
        if (null != centerTextView) {
            centerTextView.setText(reId);
        }
        return this;
    }

    public TitleView setCenterText(String text) {
        if (null != centerTextView) {
            centerTextView.setText(text);
        }
        return this;
    }

    public TitleView setCenterMaxEms(int maxEms) {
        if (null != centerTextView) {
            centerTextView.setMaxEms(maxEms);
        }
        return this;
    }

    /**
     * type is a TypedValue unit such as COMPLEX_UNIT_SP or COMPLEX_UNIT_PX, passed straight to
     * TextView.setTextSize.
     */
    public TitleView setCenterTextSize(int type, int size) {
        if (null != centerTextView) {
            centerTextView.setTextSize(type, size);
        }
        return this;
    }

    public TitleView setCenterTextSeq(CharSequence text) {
        if (null != centerTextView) {
            centerTextView.setText(text);
        }
        return this;
    }

    /**
     * Returns an empty string, not null, when no title was bound.
     */
    public String getCenterTitieText() {
        if (null != centerTextView) {
            return centerTextView.getText().toString();
        }
        return "";
    }

    public TitleView setCenterTextColor(int color) {
        if (null != centerTextView) {
            centerTextView.setTextColor(color);
        }
        return this;
    }

    public TextView getCenterTextViewLayout() {
        return centerTextView;
    }

    /**
     * Returns the title container, not the text view; getCenterTextViewLayout returns the
     * TextView.
     */
    public View getCenterTitleView() {
        return titleView;
    }

    public TitleView setSearchBgRes(int resId) {
        if (null != searchEditText) {
            searchEditText.setBackgroundResource(resId);
        }
        return this;
    }

    public TitleView setSearchTextColor(int color) {
        if (null != searchEditText) {
            searchEditText.setTextColor(color);
        }
        return this;
    }

    public TitleView setSearchPadding(int left, int top, int right, int bottom) {
        if (null != searchEditText) {
            searchEditText.setPadding(left, top, right, bottom);
        }
        return this;
    }

    public TitleView setSearchHintColor(int color) {
        if (null != searchEditText) {
            searchEditText.setHintTextColor(color);
        }
        return this;
    }

    public TitleView setSearchHintRes(int resId) {
        if (null != searchEditText) {
            searchEditText.setHint(resId);
        }
        return this;
    }

    public TitleView setSearchTextRes(int resId) {
        if (null != searchEditText) {
            searchEditText.setText(resId);
        }
        return this;
    }

    public TitleView setSearchText(String text) {
        if (null != searchEditText) {
            searchEditText.setText(text);
        }
        return this;
    }

    public TitleView setSearchHint(String text) {
        if (null != searchEditText) {
            searchEditText.setHint(text);
        }
        return this;
    }

    /**
     * Returns an empty string when FLAG_SEARCH was never applied.
     */
    public String getCenterSearchText() {
        if (null != searchEditText) {
            return searchEditText.getText().toString();
        } else {
            return "";
        }
    }

    public TitleView setSearchFocusable(boolean focusable) {
        if (null != searchEditText) {
            searchEditText.setFocusable(focusable);
        }
        return this;
    }

    public EditText getCenterSearchEditText() {
        return searchEditText;
    }

    public ImageButton getDeleteSearchKeywordImageButton() {
        return deleteKeywordButton;
    }

    public TitleView setSearchImgBgRes(int resId) {
        if (searchImgButton != null) {
            searchImgButton.setBackgroundResource(resId);
        }
        return this;
    }

    /**
     * When the field is unset, the view is looked up by id and cached, so this works even if
     * layoutSearchViews never bound it.
     */
    public TitleView setSearchImgShown(boolean shown) {
        if (searchImgButton == null)
            searchImgButton = (ImageButton) findViewById(R.id.search_img);
        searchImgButton.setVisibility(shown ? View.VISIBLE : View.GONE);
        return this;
    }

    public TitleView setDeleteBtnShown(boolean shown) {
        if (deleteKeywordButton != null) {
            deleteKeywordButton.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public View getRightView() {
        return rightView;
    }

    public View getLeftView()
    {
        return leftView;
    }

    /**
     * Needs FLAG_RIGHT_TXT_BTN to have been applied; otherwise rightTxtBtn is null and this does
     * nothing.
     */
    public TitleView setRightTxtResId(int resId) {
        if (rightTxtBtn != null) {
            rightTxtBtn.setText(resId);
        }
        return this;
    }

    public TextView getmRightTxtBtn() {
        return rightTxtBtn;
    }

    public TitleView setRightTxtText(String text) {
        if (rightTxtBtn != null) {
            rightTxtBtn.setText(text);
        }
        return this;
    }

    public TitleView setRightTxtMaxEms(int maxEms) {
        if (rightTxtBtn != null) {
            rightTxtBtn.setMaxEms(maxEms);
        }
        return this;
    }

    public TitleView setRightTxtTag(Object tag) {
        if (rightTxtBtn != null) {
            rightTxtBtn.setTag(tag);
        }
        return this;
    }

    /**
     * Returns null both when no tag was set and when the button was never bound.
     */
    public Object getRightTxtBtnTag() {
        if (rightTxtBtn != null) {
            return rightTxtBtn.getTag();
        }
        return null;
    }

    public TitleView setRightTxtBtnShown(boolean shown) {
        if (rightTxtBtn != null) {
            rightTxtBtn.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * TextView.setTextSize(float) treats the number as scaled pixels (sp); use setRightTxtSizeUnit
     * for other units.
     */
    public TitleView setRightTxtSize(int size) {
        if (rightTxtBtn != null) {
            rightTxtBtn.setTextSize(size);
        }
        return this;
    }

    public TitleView setRightTxtSizeUnit(int unit, float size ) {
        if (rightTxtBtn != null) {
            rightTxtBtn.setTextSize(unit,size);
        }
        return this;
    }

    public TitleView setRightTxtBgRes(int resId) {
        if (rightTxtBtn != null) {
            rightTxtBtn.setBackgroundResource(resId);
        }
        return this;
    }

    public TitleView setRightTxtClickable(boolean clickable) {
        if (rightTxtBtn != null) {
            rightTxtBtn.setClickable(clickable);
        }
        return this;
    }

    /**
     * Toggles both the text button and the whole right container, so a listener on the container
     * also sees the enabled state.
     */
    public TitleView setRightEnabled(boolean enabled) {
        if (rightTxtBtn != null) {
            rightTxtBtn.setEnabled(enabled);
        }
        if (rightView != null) {
            rightView.setEnabled(enabled);
        }
        return this;
    }

    public TitleView setRightTxtColor(int color) {
        if (rightTxtBtn != null) {
            rightTxtBtn.setTextColor(color);
        }
        return this;
    }

    public TitleView setRightTxtColorList(ColorStateList clrs) {
        if (rightTxtBtn != null) {
            rightTxtBtn.setTextColor(clrs);
        }
        return this;
    }

    public ImageView getRightImgBtn1()
    {
        return rightImgBtn1;
    }

    /**
     * True once image 1 has been bound, either by the layout mask or by setRightImg1Shown.
     */
    public boolean hasRightImgBtn1() {
        return rightImgBtn1 != null;
    }

    public TitleView setRightImg1Res(int resId) {
        if (rightImgBtn1 != null) {
            rightImgBtn1.setImageResource(resId);
        }
        return this;
    }

    public TitleView setRightImg1Clickable(boolean clickable) {
        if (rightImgBtn1 != null) {
            rightImgBtn1.setClickable(clickable);
        }
        return this;
    }

    /**
     * Like setSearchImgShown, this resolves and caches the view on demand, so it can show image 1
     * without its layout bit.
     */
    public TitleView setRightImg1Shown(boolean shown) {
        if (rightImgBtn1 == null)
            rightImgBtn1 = (ImageView) findViewById(R.id.right_img_btn1);
        rightImgBtn1.setVisibility(shown ? View.VISIBLE : View.GONE);
        return this;
    }

    public ImageView getRightImgBtn2() {
        return rightImgBtn2;
    }

    public TitleView setRightImg2Shown(boolean shown) {
        if (rightImgBtn2 == null)
            rightImgBtn2 = (ImageView) findViewById(R.id.right_img_btn2);
        rightImgBtn2.setVisibility(shown ? View.VISIBLE : View.GONE);
        return this;
    }

    public TextView getRightTxtView() {
        return rightTxtView;
    }

    public TitleView setRightImg2Res(int resId) {
        if (rightImgBtn2 != null) {
            rightImgBtn2.setImageResource(resId);
        }
        return this;
    }

    /**
     * Same effect as setRightImg2Res.
     */
    public TitleView setRightImg2ResAlt(int resId) {
        if (rightImgBtn2 != null) {
            rightImgBtn2.setImageResource(resId);
        }
        return this;
    }

    public TitleView setRightImg2Clickable(boolean clickable) {
        if (rightImgBtn2 != null) {
            rightImgBtn2.setClickable(clickable);
        }
        return this;
    }

    /**
     * Resolves the text view on demand, so it can show it without FLAG_RIGHT_TXT_VIEW in the mask.
     */
    public TitleView setRightTxtViewShown(boolean shown) {
        if (rightTxtView == null)
            rightTxtView = (TextView) findViewById(R.id.right_txt_view);
        rightTxtView.setVisibility(shown ? View.VISIBLE : View.GONE);
        return this;
    }

    public TitleView setRightTxtViewText(String text) {
        if (rightTxtView != null) {
            rightTxtView.setText(text);
        }
        return this;
    }

    public TitleView setRightTxtViewResId(int resId) {
        if (rightTxtView != null) {
            rightTxtView.setText(resId);
        }
        return this;
    }

    public TitleView setRightTxtViewColor(int color) {
        if (rightTxtView != null) {
            rightTxtView.setTextColor(color);
        }
        return this;
    }

    public TitleView setRightTxtViewBgRes(int resId) {
        if (rightTxtView != null) {
            rightTxtView.setBackgroundResource(resId);
        }
        return this;
    }

    public TitleView setRightTxtViewClickable(boolean clickable) {
        if (rightTxtView != null) {
            rightTxtView.setClickable(clickable);
        }
        return this;
    }

    /**
     * Resolves the progress bar on demand; the mask also binds it under FLAG_RIGHT_PROGRESS.
     */
    public TitleView setRightLoadingShown(boolean shown) {
        if (rightLoadingBar == null) {
            rightLoadingBar = (ProgressBar) findViewById(R.id.right_loading_pb);
        }
        rightLoadingBar.setVisibility(shown ? View.VISIBLE : View.GONE);
        return this;
    }

    public RadioButton getLeftTab()
    {
        return leftTab;
    }

    public RadioButton getRightTab()
    {
        return rightTab;
    }

    /**
     * Needs a mask containing FLAG_TAB to have been applied first, because the tab fields are only
     * assigned there and are not null-checked.
     */
    public TitleView setTabLabels(int leftTabres, int rightTabres) {
        leftTab.setText(leftTabres);
        rightTab.setText(rightTabres);
        return this;
    }

    /**
     * RadioGroup.check unchecks the other tab, so exactly one tab stays checked.
     */
    public TitleView checkLeftTab() {
        tabGroup.check(R.id.title_tab_left);
        return this;
    }

    public TitleView checkRightTab() {
        tabGroup.check(R.id.title_tab_right);
        return this;
    }

    /**
     * One listener serves both buttons. A switch fires it once for the tab losing its check and
     * once for the tab gaining it, so test isChecked.
     */
    public TitleView setTabCheckListener(CompoundButton.OnCheckedChangeListener listener) {
        leftTab.setOnCheckedChangeListener(listener);
        rightTab.setOnCheckedChangeListener(listener);
        return this;
    }

    /**
     * Acts on only two ids: the left container (title_left_view) closes the host Activity while
     * finishOnLeftClick is true, and the delete button clears the search text. Other views routed
     * here, such as the left text buttons or the left image, match neither branch and do nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_left_view) {
            if (finishOnLeftClick)
                ((Activity) hostContext).finish();
        } else if (v.getId() == R.id.del_keyword_imgbtn) {
            // The text is cleared first, so watchers added through addSearchTextWatcher see the
            // empty text before the extra delete listener runs last.
            searchEditText.setText("");
            // SHOW_IMPLICIT is a soft request, and the system may decline it.
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
            if (null != deleteClickListener)
                deleteClickListener.onClick(deleteKeywordButton);
        }
    }

    /**
     * Replaces the listener on both the image and its container and stops the default finish. It
     * is ignored unless the left image was bound and l is non-null.
     */
    public TitleView setLeftClickListener(OnClickListener l) {
        if (leftImgBtn != null && leftView != null && l != null) {
            leftImgBtn.setOnClickListener(l);
            leftView.setOnClickListener(l);
            finishOnLeftClick = false;
        }
        return this;
    }

    /**
     * Only the text button gets l, yet finishOnLeftClick is cleared for the whole bar, so a tap on
     * the left container no longer closes the Activity either.
     */
    public TitleView setLeftTxtClickListener(OnClickListener l) {
        if (leftTxtBtn != null && leftView != null && l != null) {
            leftTxtBtn.setOnClickListener(l);
            finishOnLeftClick = false;
        }
        return this;
    }

    public TitleView setLeftTxt2ClickListener(OnClickListener l) {
    	if (leftTxtBtn2 != null && leftView != null && l != null) {
    		leftTxtBtn2.setOnClickListener(l);
    		finishOnLeftClick = false;
    	}
    	return this;
    }

    public TitleView setCenterEnabled(boolean enable) {
        if (centerTextView != null) {
            centerTextView.setEnabled(enable);
        }
        return this;
    }

    public TitleView setCenterClickListener(OnClickListener l) {
        if (centerTextView != null && l != null) {
            centerTextView.setOnClickListener(l);
        }
        return this;
    }

    /**
     * Sets l on the button and on the shared right container. The right image setters also write
     * that container, so whichever of them runs last owns taps on the empty right area.
     */
    public TitleView setRightTxtClickListener(OnClickListener l) {
        if (rightTxtBtn != null && rightView != null && l != null) {
            rightTxtBtn.setOnClickListener(l);
            rightView.setOnClickListener(l);
        }
        return this;
    }

    public TitleView setRightImg1ClickListener(OnClickListener l) {
        if (rightImgBtn1 != null && rightView != null && l != null) {
            rightImgBtn1.setOnClickListener(l);
            rightView.setOnClickListener(l);
        }
        return this;
    }

    /**
     * Acts only when both image 1 and the right container are bound, and it toggles the container
     * as well.
     */
    public TitleView setRightImg1Enabled( boolean enable)
    {
        if (rightImgBtn1 != null && rightView != null ) {
            rightImgBtn1.setEnabled(enable);
            rightView.setEnabled(enable);
        }
        return this;
    }

    public TitleView setRightImg2ClickListener(OnClickListener l) {
        if (rightImgBtn2 != null && rightView != null && l != null) {
            rightImgBtn2.setOnClickListener(l);
            rightView.setOnClickListener(l);
        }
        return this;
    }

    /**
     * Unlike the other right listener setters, this leaves the right container untouched.
     */
    public TitleView setRightTxtViewClickListener(OnClickListener l) {
        if (rightTxtView != null && l != null) {
            rightTxtView.setOnClickListener(l);
        }
        return this;
    }
    /**
     * rightTxt1 and rightTxt2 exist only after FLAG_RIGHT_TXT has been applied, so this setter and
     * those below do nothing before that.
     */
    public TitleView setRightTxt1ClickListener(OnClickListener l){
        if (rightTxt1 != null && l != null) {
        	rightTxt1.setOnClickListener(l);
        }
        return this;
    }
    public TitleView setRightTxt2ClickListener(OnClickListener l){
        if (rightTxt2 != null && l != null) {
        	rightTxt2.setOnClickListener(l);
        }
        return this;
    }

    public TitleView setRightTxt1Text(String text) {
    	if (rightTxt1 != null) {
    		rightTxt1.setText(text);
    	}
    	return this;
    }

    public TitleView setRightTxt2Text(String text) {
    	if (rightTxt2 != null) {
    		rightTxt2.setText(text);
    	}
    	return this;
    }

    public TitleView setRightTxt1Color(int color) {
    	if (rightTxt1 != null) {
    		rightTxt1.setTextColor(color);
    	}
    	return this;
    }

    public TitleView setRightTxt2Color(int color) {
    	if (rightTxt2 != null) {
    		rightTxt2.setTextColor(color);
    	}
    	return this;
    }

    public TextView getRightTxt1() {
        return rightTxt1;
    }

    public TextView getRightTxt2(){
        return rightTxt2;
    }

    /**
     * Adds to, rather than replaces, the watchers already on the box, so the same watcher added
     * twice is called twice.
     */
    public TitleView addSearchTextWatcher(TextWatcher textWatcher) {
        if (null != searchEditText) {
            searchEditText.addTextChangedListener(textWatcher);
        }
        return this;
    }

    public TitleView setSearchClickListener(OnClickListener l) {
        if (null != searchEditText && null != l) {
            searchEditText.setOnClickListener(l);
        }
        return this;
    }

    /**
     * Only stores l, so it can be set before setLayoutFlag; it fires after onClick has cleared the
     * text. Passing null removes it.
     */
    public TitleView setDeleteClickListener(OnClickListener l) {
        deleteClickListener = l;
        return this;
    }
    public void setViewLine(boolean viewLineShow){
    }

    public void setmViewLine(boolean viewLineShow) {
    }

    public TitleView returnSelf() {
        return this;
    }

    private void initPlaceholder() {
    }

    /**
     * Stores the mask, then binds and shows parts in the order left, center, right. Views are only
     * ever made visible here, so a later call with a smaller mask leaves earlier parts shown and
     * their fields still set.
     */
    public void setLayoutFlag(int flag) {
        layoutFlag = flag;
        layoutLeftViews();
        layoutSearchViews();
        layoutRightViews();
    }

    public int getLayoutFlag() {
        return layoutFlag;
    }

    private void layoutLeftViews() {
        // Without the left group bit nothing on the left is bound, leftView included.
        if ((layoutFlag & FLAG_LEFT) == 0) {
            return;
        }
        leftView = findViewById(R.id.title_left_view);
        leftView.setVisibility(View.VISIBLE);
        // XOR removes the left group bit, which the early return proved is set; without it every
        // left part flag would match through the shared 0x01000000. Example: 0x03000201 becomes
        // 0x02000201, and AND with FLAG_LEFT_IMG (0x01000001) leaves 0x01 while AND with
        // FLAG_LEFT_TXT_1 is 0.
        int flag = layoutFlag ^ FLAG_LEFT;
        if ((flag & FLAG_LEFT_TXT_1) != 0) {// 左侧显示TXT操作按钮
            leftTxtBtn = (TextView) rootView.findViewById(R.id.left_txt_btn);
            leftTxtBtn.setVisibility(View.VISIBLE);
            leftTxtBtn.setOnClickListener(this);
        }
        if ((flag & FLAG_LEFT_TXT_2) != 0) {// 左侧显示TXT操作按钮2
        	leftTxtBtn2 = (TextView) rootView.findViewById(R.id.left_txt_btn_2);
        	leftTxtBtn2.setVisibility(View.VISIBLE);
        	leftTxtBtn2.setOnClickListener(this);
        }
        if ((flag & FLAG_LEFT_IMG) != 0) { // 左侧显示图片按钮
            leftImgBtn = (ImageView) rootView.findViewById(R.id.left_img_btn);
            leftImgBtn.setVisibility(View.VISIBLE);
            leftImgBtn.setOnClickListener(this);
            // The container gets this listener only when the image is shown, so finish-on-tap on
            // the container exists only with FLAG_LEFT_IMG.
            leftView.setOnClickListener(this);
        }
    }

    private void layoutSearchViews() {
        if ((layoutFlag & FLAG_CENTER) == 0) {
            return;
        }
        // As on the left, XOR drops 0x02000000. For 0x03000201 this leaves 0x01000201, where AND
        // with FLAG_TITLE gives 0x200 and AND with FLAG_SEARCH gives 0.
        int flag = layoutFlag ^ FLAG_CENTER;
        if ((flag & FLAG_SEARCH) != 0) {// 搜索按钮
            searchView = rootView.findViewById(R.id.search_view);
            searchView.setVisibility(View.VISIBLE);
            searchEditText = (EditText) rootView.findViewById(R.id.search_edittext);
            // Overrides the hint color with the selector resource, resolved through ResourceUtils
            // rather than this view's context.
            searchEditText.setHintTextColor(ResourceUtils.getResources().getColorStateList(R.color.carmodel_skin_color_tx_3_selector));
            // The search image is bound but not made visible here; setSearchImgShown controls
            // that.
            searchImgButton = (ImageButton) rootView.findViewById(R.id.search_img);
            deleteKeywordButton = (ImageButton) rootView.findViewById(R.id.del_keyword_imgbtn);
            // Only the delete button is wired to this view; the edit text gets its listeners from
            // the search setters.
            deleteKeywordButton.setOnClickListener(this);
        }
        if ((flag & FLAG_TITLE) != 0) {// Titile标题
            titleView = rootView.findViewById(R.id.title_view);
            titleView.setVisibility(View.VISIBLE);
            centerTextView = (TextView) rootView.findViewById(R.id.title_txt);
        }
        // Search, title and tab bits are tested independently, so one mask can show more than one
        // center part at once.
        if ((flag & FLAG_TAB) != 0) {// Tab切换
            tabGroup = (RadioGroup) rootView.findViewById(R.id.title_tab_view);
            tabGroup.setVisibility(View.VISIBLE);
            leftTab = (RadioButton) rootView.findViewById(R.id.title_tab_left);
            rightTab = (RadioButton) rootView.findViewById(R.id.title_tab_right);
        }
    }

    private void layoutRightViews() {
        if ((layoutFlag & FLAG_RIGHT) == 0) {
            return;
        }
        // rightView is looked up through this view while most parts use rootView; both search the
        // same tree because rootView is this view's child.
        rightView = findViewById(R.id.title_right_view);
        rightView.setVisibility(View.VISIBLE);

        // XOR drops 0x04000000. For 0x07440201 this leaves 0x03440201, which matches only image 2
        // (0x040000) and attention (0x400000).
        int flag = layoutFlag ^ FLAG_RIGHT;

        if ((flag & FLAG_RIGHT_TXT_BTN) != 0) {
            rightTxtBtn = (TextView) rootView.findViewById(R.id.right_text_button);
            rightTxtBtn.setVisibility(View.VISIBLE);
        }
        if ((flag & FLAG_RIGHT_TXT_VIEW) != 0) {
            rightTxtView = (TextView) rootView.findViewById(R.id.right_txt_view);
            rightTxtView.setVisibility(View.VISIBLE);
        }
        if ((flag & FLAG_RIGHT_IMG_1) != 0) {
            rightImgBtn1 = (ImageView) rootView.findViewById(R.id.right_img_btn1);
            rightImgBtn1.setVisibility(View.VISIBLE);
        }
        if ((flag & FLAG_RIGHT_IMG_2) != 0) {
            rightImgBtn2 = (ImageView) rootView.findViewById(R.id.right_img_btn2);
            rightImgBtn2.setVisibility(View.VISIBLE);
        }
        if ((flag & FLAG_RIGHT_PROGRESS) != 0) {
            rightLoadingBar = (ProgressBar) findViewById(R.id.right_loading_pb);
            rightLoadingBar.setVisibility(View.VISIBLE);
        }
        if ((flag & FLAG_RIGHT_ATTENTION) != 0) {
            attention = (CarModelAttentionView) findViewById(R.id.attention);
            attention.setVisibility(View.VISIBLE);
        }
        // Shows the two-text container and binds both texts, but sets no visibility on the texts
        // themselves.
        if ((flag & FLAG_RIGHT_TXT) != 0) {
            rightTxtLayout = (LinearLayout) findViewById(R.id.lin_txt_txt);
            rightTxtLayout.setVisibility(View.VISIBLE);
            rightTxt1 = (TextView) findViewById(R.id.right_txt_1);
            rightTxt2 = (TextView) findViewById(R.id.right_txt_2);
        }
        
    }
}
