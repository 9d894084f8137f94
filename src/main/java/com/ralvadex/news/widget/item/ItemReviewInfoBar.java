/*
 * Shows one review's info row: a star rating, a price label, a fuel or range label and a type
 * icon. setData makes all four visible and fills them. The two labels come from buildPriceText and
 * buildFuelText, and each label is hidden when its text is empty. setData then measures each
 * piece, and hideOverflowViews drops pieces from the right end until the row fits maxWidth.
 * setScreenWidth replaces maxWidth and only affects later setData calls. reset calls refreshRead
 * on both labels.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsPageManager;
import com.ralvadex.news.widget.RatingBar;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemReviewInfoBar extends RelativeLayout {

    /**
     * Pixel widths of the four pieces. setData recomputes them, and hideOverflowViews zeroes the
     * width of any piece that is already hidden, so the sums count only what is shown.
     */
    private int ratingWidth = 0;
    private int carPriceWidth = 0;
    private int carExpendWidth = 0;
    private int reviewTypeWidth = 0;
    /**
     * Pixel budget the whole row must fit in. init sets a default and setScreenWidth overwrites
     * it.
     */
    private int maxWidth;

    @BindView(R.id.rb_rating_bar)
    RatingBar mRbRatingBar;
    @BindView(R.id.tv_car_price)
    MarkReadTextView mTvCarPrice;
    @BindView(R.id.tv_car_expend)
    MarkReadTextView mTvCarExpend;
    @BindView(R.id.iv_review_type)
    ImageView mIvReviewType;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    private View rootView;
    private Context context;
    private News news;
    private NewsItemWidget listener;


    public ItemReviewInfoBar(Context context) {
        super(context);
        init(context);
    }

    public ItemReviewInfoBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemReviewInfoBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.news_item_review_info_bar, this, true);
        this.context = context;
        // Default budget is the display width less 40dp; for example, with a 1080px display and
        // dp2px(40) giving 120, the budget is 960px.
        maxWidth = ResourceUtils.getDisplayMetrics().widthPixels - ResourceUtils.dp2px(40.0F);
        // Fills the @BindView fields from the inflated layout, so it has to run after inflate.
        ButterKnife.bind(rootView);
    }

    public void setData(News news, int position, NewsItemWidget listener) {
        this.listener = listener;
        this.news = news;

        // Everything is shown first because an earlier setData call may have hidden pieces in
        // hideOverflowViews, and those views would otherwise stay hidden.
        mRbRatingBar.setVisibility(VISIBLE);
        mTvCarPrice.setVisibility(VISIBLE);
        mTvCarExpend.setVisibility(VISIBLE);
        mIvReviewType.setVisibility(VISIBLE);
        // The bar receives half of news.rating; for example, 8 becomes 4.
        mRbRatingBar.setStar(news.rating / 2);
        mRbRatingBar.setClickable(false);

        // The icon is shown only for type 39, which overrides the VISIBLE set just above.
        mIvReviewType.setVisibility(news.type == 39 ? VISIBLE : GONE);

        // Read state decides whether buildPriceText colors the price red.
        boolean read = NewsPageManager.getInstance().isRead(news.id,news.type);

        SpannableStringBuilder carPriceSpan = buildPriceText(read);
        if (!TextUtils.isEmpty(carPriceSpan)) {
            mTvCarPrice.setVisibility(VISIBLE);
            mTvCarPrice.setText(carPriceSpan);
        } else {
            mTvCarPrice.setVisibility(GONE);
        }

        SpannableStringBuilder fuelTxtSpan = buildFuelText(read);
        if (!TextUtils.isEmpty(fuelTxtSpan)) {
            mTvCarExpend.setVisibility(VISIBLE);
            mTvCarExpend.setText(fuelTxtSpan);
        } else {
            mTvCarExpend.setVisibility(GONE);
        }

        ratingWidth = ResourceUtils.dp2px(80.0F);
        // The width is the measured text plus 12dp. A label hidden above keeps its old text, so
        // its width may be stale here, but hideOverflowViews zeroes it because the view is GONE.
        carPriceWidth = (int)(mTvCarPrice.getPaint().measureText(mTvCarPrice.getText().toString()) + ResourceUtils.dp2px(12.0F));
        carExpendWidth = (int)(mTvCarExpend.getPaint().measureText(mTvCarExpend.getText().toString()) + ResourceUtils.dp2px(12.0F));
        reviewTypeWidth = ResourceUtils.dp2px(30.0F);

        hideOverflowViews();
    }

    /**
     * Returns "裸车价 <price>万" only when purchasePrice parses to a float above zero. An empty value,
     * a value of zero or less, or an unparsable value (NumberFormatException is swallowed) returns
     * an empty builder, and setData then hides the label.
     */
    public SpannableStringBuilder buildPriceText(boolean read){
        SpannableStringBuilder carPriceSpan = new SpannableStringBuilder("");
        if (!TextUtils.isEmpty(news.purchasePrice)) {
            try {
                if(Float.parseFloat(news.purchasePrice) > 0){
                    carPriceSpan.append("裸车价 ");
                    carPriceSpan.append(news.purchasePrice);
                    carPriceSpan.append("万");
                    if (!read) {

                        // The span starts at index 3, the space after the three-character prefix,
                        // and runs to the end, so the price and unit turn red only while the item
                        // is unread.
                        carPriceSpan.setSpan(new ForegroundColorSpan(0xffff0000), 3, carPriceSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }catch (NumberFormatException e){

            }
        }
        return carPriceSpan;
    }

    /**
     * Parsing runs before any append, so a bad value leaves the builder empty rather than half
     * filled. carType 1 gives the consumption prefix and the L/100Km unit; any other carType gives
     * the range prefix and the Km unit. No color span is applied.
     */
    public SpannableStringBuilder buildFuelText(boolean read){
        SpannableStringBuilder fuelTxtSpan = new SpannableStringBuilder("");
        if (!TextUtils.isEmpty(news.fuelValue)) {
            try {
                if(Float.parseFloat(news.fuelValue) > 0){
                    fuelTxtSpan.append(news.carType == 1 ? "油耗 " : "续航 ");
                    fuelTxtSpan.append(news.fuelValue);
                    fuelTxtSpan.append(news.carType == 1 ? "L/100Km " : "Km ");
                }
            }catch (NumberFormatException e){

            }

        }

        return fuelTxtSpan;
    }

    /**
     * The checks compare running sums from left to right, and the first piece that reaches
     * maxWidth is hidden along with everything after it; the rating is never hidden. For example,
     * with maxWidth 960, rating 240, price 300, fuel 400 and icon 90: 540 and 940 stay under 960,
     * but 1030 does not, so only the icon is hidden.
     */
    private void hideOverflowViews() {

        if(!isVisible(mRbRatingBar)){
            ratingWidth = 0;
        }
        if(!isVisible(mTvCarPrice)){
            carPriceWidth = 0;
        }
        if(!isVisible(mTvCarExpend)){
            carExpendWidth = 0;
        }
        if(!isVisible(mIvReviewType)){
            reviewTypeWidth = 0;
        }

        if (ratingWidth + carPriceWidth >= maxWidth) {
            mTvCarPrice.setVisibility(GONE);
            mTvCarExpend.setVisibility(GONE);
            mIvReviewType.setVisibility(GONE);
        } else if (ratingWidth + carPriceWidth + carExpendWidth >= maxWidth) {
            mTvCarExpend.setVisibility(GONE);
            mIvReviewType.setVisibility(GONE);
        } else if (ratingWidth + carPriceWidth + carExpendWidth + reviewTypeWidth >= maxWidth) {
            mIvReviewType.setVisibility(GONE);
        }
    }




    /**
     * Returns this so calls can be chained. The new budget is used by the next setData call.
     */
    public ItemReviewInfoBar setScreenWidth(int sw) {
        maxWidth = sw;
        return this;
    }

    public void reset(){
        mTvCarPrice.refreshRead();
        mTvCarExpend.refreshRead();
    }

    private boolean isVisible(View view) {
        return view.getVisibility() == VISIBLE;
    }

}
