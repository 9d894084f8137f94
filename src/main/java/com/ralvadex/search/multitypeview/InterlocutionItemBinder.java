/*
 * Binds a question-and-answer search result. It shows the decrypted question with an ask icon and
 * highlighted history keywords, and an optional shortened answer with icons. It also shows up to
 * three cover images, the car series name, the answer count, the publish date and a resolved
 * marker. bindItem fills the text and passes the images to bindImages. Every drawable is fetched
 * and sized on each bind before it goes to SpanUtils. Tapping the row records a tracking event and
 * opens the question detail screen.
 */
package com.ralvadex.search.multitypeview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchInformationBean;
import com.ralvadex.search.finals.SearchKeyword;
import com.ralvadex.search.utils.AppRouter;
import com.ralvadex.search.utils.SearchTracker;
import com.ralvadex.search.utils.Crypto;
import com.ralvadex.search.utils.SpanUtils;
import com.drarono.root.glide.CornerType;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class InterlocutionItemBinder extends WrapperItemBinder<SearchInformationBean, BaseWrapperMultiTypeViewHolder> {
    /**
     * Passed to SpanUtils.ellipsizeWithIcons as the length limit for the answer text.
     */
    private static final int MAX_ANSWER_LENGTH = 100;

    public InterlocutionItemBinder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_item_interlocution;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull SearchInformationBean bean) {
        Drawable drawable = ResourceUtils.getDrawable(R.drawable.search_ask);
        // The icon gets explicit 20dp square bounds here, so SpanUtils receives it already sized.
        drawable.setBounds(0, 0, ResourceUtils.dp2px(20), ResourceUtils.dp2px(20));
        // Newlines in the raw title are replaced with spaces before it is decrypted and
        // highlighted against the search history.
        holder.setText(R.id.qa_tv_ask, SpanUtils.highlightKeywords(Crypto.decrypt(bean.title.replaceAll
                        ("\n", " ")),
                SearchKeyword.getInstance().getHistory(), true, drawable));

        TextView tvAnswer = holder.findView(R.id.qa_tv_answer);
        if (!TextUtils.isEmpty(bean.content)) {
            Drawable drawableAnswer = ResourceUtils.getDrawable(R.drawable.search_answer);
            drawableAnswer.setBounds(0, 0, ResourceUtils.dp2px(20), ResourceUtils.dp2px(20));

            // The answer always starts with the answer icon. The 32x20dp best-answer badge is
            // added only when answerSignGood is set, so the array holds one or two drawables.
            List<Drawable> drawables = new ArrayList<>();
            drawables.add(drawableAnswer);

            if (bean.answerSignGood) {
                Drawable best_answer = ResourceUtils.getDrawable(R.drawable.search_best_answer);
                best_answer.setBounds(0, 0, ResourceUtils.dp2px(32), ResourceUtils.dp2px(20));
                drawables.add(best_answer);
            }
            tvAnswer.setText(SpanUtils.ellipsizeWithIcons(Crypto.decrypt(bean.content
                    .replaceAll("\n", " ")), SearchKeyword.getInstance().getHistory(),
                    MAX_ANSWER_LENGTH, false, drawables.toArray(new Drawable[0])));
            tvAnswer.setVisibility(View.VISIBLE);
        } else {
            tvAnswer.setVisibility(View.GONE);
        }

        bindImages(bean, holder);

        TextView tvCarName = holder.findView(R.id.qa_tv_car_name);
        if (!TextUtils.isEmpty(bean.serialName)) {
            // The 12dp right padding is applied only when a series name is shown, so an empty name
            // leaves no gap.
            tvCarName.setPadding(0, 0, ResourceUtils.dp2px(12), 0);
            tvCarName.setText(bean.serialName);
        } else {
            tvCarName.setPadding(0, 0, 0, 0);
            tvCarName.setText("");
        }

        TextView tvCount = holder.findView(R.id.qa_tv_count);
        // A count of zero or less hides the label; a count of 3 shows "3回答".
        if (bean.commentCount > 0) {
            tvCount.setText(String.format(Locale.getDefault(), "%d回答", bean.commentCount));
            tvCount.setVisibility(View.VISIBLE);
        } else {
            tvCount.setVisibility(View.GONE);
        }

        TextView tvDate = holder.findView(R.id.qa_tv_date);
        if (TextUtils.isEmpty(bean.publishTime)) {
            tvDate.setVisibility(View.GONE);
        } else {
            tvDate.setText(bean.publishTime);
            tvDate.setVisibility(View.VISIBLE);
        }

        // Only the exact value 1 counts as resolved.
        holder.setVisible(R.id.qa_tv_resolved, bean.answerResolved == 1);
        holder.itemView.setOnClickListener(view -> {
            // This handler passes the raw layout position, without the +1 used by the other
            // binders, and uses bean.type as the tracked type.
            SearchTracker.trackCarExposure(bean.id, bean.type, holder.getLayoutPosition());
            AppRouter.openQuestionDetail((Activity) getContext(), String.valueOf
                    (bean.id), 1);
        });
    }

    /**
     * Chooses a layout from the number of cover images. With none, all three views are hidden.
     * With one, only the first is shown, with all corners rounded at 8dp. With two, the outer
     * corners of the pair are rounded. With three or more, all three slots are filled with the
     * outer corners rounded, and images after the third are ignored. Unused slots become INVISIBLE
     * rather than GONE, so the images that are shown keep their place.
     */
    private void bindImages(@NonNull SearchInformationBean bean, @NonNull BaseWrapperMultiTypeViewHolder holder) {
        ImageView image1 = holder.findView(R.id.qa_image1);
        ImageView image2 = holder.findView(R.id.qa_image2);
        ImageView image3 = holder.findView(R.id.qa_image3);
        TextView tvImageCount = holder.findView(R.id.qa_tv_image_count);
        if (CollectionUtils.isEmpty(bean.coverImgs)) {
            image1.setVisibility(View.GONE);
            image2.setVisibility(View.GONE);
            image3.setVisibility(View.GONE);
        } else if (bean.coverImgs.length == 1) {
            ImageLoaderFacade.load(bean.coverImgs[0]).radius(ResourceUtils.dpToPx(8.0F)).into
                    (image1);
            image1.setVisibility(View.VISIBLE);
            image2.setVisibility(View.INVISIBLE);
            image3.setVisibility(View.INVISIBLE);
        } else if (bean.coverImgs.length == 2) {
            ImageLoaderFacade.load(bean.coverImgs[0])
                    .cornerRadius(ResourceUtils.dpToPx(8.0F), CornerType.LEFT)
                    .into(image1);
            ImageLoaderFacade.load(bean.coverImgs[1])
                    .cornerRadius(ResourceUtils.dpToPx(8.0F), CornerType.RIGHT)
                    .into(image2);
            image1.setVisibility(View.VISIBLE);
            image2.setVisibility(View.VISIBLE);
            image3.setVisibility(View.INVISIBLE);
        } else {
            ImageLoaderFacade.load(bean.coverImgs[0])
                    .cornerRadius(ResourceUtils.dpToPx(8.0F), CornerType.LEFT)
                    .into(image1);
            ImageLoaderFacade.load(bean.coverImgs[1]).into(image2);
            ImageLoaderFacade.load(bean.coverImgs[2])
                    .cornerRadius(ResourceUtils.dpToPx(8.0F), CornerType.RIGHT).into(image3);
            image1.setVisibility(View.VISIBLE);
            image2.setVisibility(View.VISIBLE);
            image3.setVisibility(View.VISIBLE);
        }

        // The count label is always filled but shown only when there are more than three images,
        // so an imgCount of 5 shows "5图" while 3 hides the label.
        tvImageCount.setText(String.format(Locale.getDefault(), "%d图", bean.imgCount));
        tvImageCount.setVisibility(bean.imgCount > 3 ? View.VISIBLE : View.GONE);
    }

}
