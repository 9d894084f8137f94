/*
 * Full-screen image viewer built in code. A black FrameLayout holds the pager, a top column with
 * the page counter and optional title and data lines, a description layout at the bottom, and an
 * optional save button. The static start methods put the urls or ImageInfoImp objects, the
 * position, the save flag, the title and the data into the intent. onCreate reads them back under
 * the same keys and passes both lists to GalleryFragmentAdapter, which uses the urls when present.
 * onPageSelected refreshes the counter and the description.
 */
package com.ralvadex.libgallery.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarono.root.image.ImageSaveCallback;
import com.drarono.root.image.ImageSaver;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libgallery.adapter.GalleryFragmentAdapter;
import com.ralvadex.libgallery.imp.ImageInfoImp;
import com.ralvadex.libgallery.widget.ImageDescLayout;
import com.ralvadex.libgallery.widget.MutipleTouchViewPager;

import java.util.ArrayList;

/**
 * The full-screen gallery: swipes through pictures from a given one, shows "n / total", the
 * title and text it was opened with, each picture's description, and a save button when saving
 * is allowed. A tap on a picture closes it.
 */
public class BpGalleryActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    /**
     * These keys are shared by the start methods and onCreate; both sides must use the same
     * strings.
     */
    private static final String KEY_URLS = "urls";
    private static final String KEY_INFOS = "infos";
    private static final String KEY_POSITION = "position";
    private static final String KEY_SAVE = "save";
    private static final String KEY_TITLE = "title";
    private static final String KEY_DATA = "data";

    private GalleryFragmentAdapter adapter;
    private MutipleTouchViewPager pager;
    private ImageDescLayout descLayout;
    private TextView indexText;
    /**
     * Null when the activity was started with urls only; then no description is shown.
     */
    private ArrayList<ImageInfoImp> imageInfos;

    public static void start(Activity activity, ArrayList<String> urls, int position, boolean save) {
        start(activity, urls, position, save, null, null);
    }

    public static void start(Activity activity, ArrayList<String> urls, int position, boolean save, String title, String data) {
        activity.startActivity(new Intent(activity, BpGalleryActivity.class).putStringArrayListExtra(KEY_URLS, urls)
                .putExtra(KEY_POSITION, position).putExtra(KEY_SAVE, save).putExtra(KEY_TITLE, title).putExtra(KEY_DATA, data));
    }

    /**
     * Puts no url list, so the adapter falls back to the infos. The elements must be Serializable
     * for the intent to carry the list.
     */
    public static void startWithImageInfo(Activity activity, ArrayList<ImageInfoImp> infos, int position, boolean save, String title, String data) {
        activity.startActivity(new Intent(activity, BpGalleryActivity.class).putExtra(KEY_INFOS, infos)
                .putExtra(KEY_POSITION, position).putExtra(KEY_SAVE, save).putExtra(KEY_TITLE, title).putExtra(KEY_DATA, data));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ArrayList<String> urls = intent.getStringArrayListExtra(KEY_URLS);
        // Unchecked cast. It is null when the intent holds urls only.
        imageInfos = (ArrayList<ImageInfoImp>) intent.getSerializableExtra(KEY_INFOS);
        // A tap on any picture finishes the activity.
        adapter = new GalleryFragmentAdapter(urls, imageInfos, this, new GalleryFragmentAdapter.OnItemTapListener() {
            @Override
            public void onItemTap() {
                finish();
            }
        });

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new MutipleTouchViewPager(this);
        pager.setAdapter(adapter);
        // Registered before setCurrentItem, so the jump to the starting page reports that page to
        // onPageSelected.
        pager.addOnPageChangeListener(this);
        root.addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        LinearLayout top = new LinearLayout(this);
        top.setOrientation(LinearLayout.VERTICAL);
        indexText = whiteText();
        top.addView(indexText);
        // The title line comes before the data line. TextUtils.isEmpty skips both null and empty
        // values.
        for (String text : new String[]{intent.getStringExtra(KEY_TITLE), intent.getStringExtra(KEY_DATA)}) {
            if (!TextUtils.isEmpty(text)) {
                TextView line = whiteText();
                line.setText(text);
                top.addView(line);
            }
        }
        root.addView(top, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));

        descLayout = new ImageDescLayout(this);
        root.addView(descLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // A missing flag counts as false, so there is no save button.
        if (intent.getBooleanExtra(KEY_SAVE, false)) {
            final TextView save = whiteText();
            save.setText("保存");
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveCurrent();
                }
            });
            root.addView(save, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
        setContentView(root);
        int position = intent.getIntExtra(KEY_POSITION, 0);
        // The pager already shows page 0, so a jump to 0 would report nothing; the counter is
        // filled by hand instead. Out-of-range positions also land here. Example: with 5 images
        // and position 7, the screen shows "1 / 5".
        if (position > 0 && position < adapter.getCount()) {
            pager.setCurrentItem(position);
        } else {
            onPageSelected(0);
        }
    }

    private TextView whiteText() {
        TextView textView = new TextView(this);
        textView.setTextColor(Color.WHITE);
        // The padding is 24 raw pixels, not dp.
        textView.setPadding(24, 24, 24, 24);
        return textView;
    }

    private void saveCurrent() {
        // Saves the address of the page being shown. The result is reported only by a toast.
        ImageSaver.with(adapter.getImageUrl(pager.getCurrentItem())).save(this, new ImageSaveCallback() {
            @Override
            public void onSuccess(String filePath) {
                ToastUtils.show("已保存至系统相册");
            }

            @Override
            public void onFailure() {
                ToastUtils.show("保存失败");
            }
        });
    }

    @Override
    public void onPageSelected(int position) {
        // Example: position 0 of 5 images shows "1 / 5".
        indexText.setText((position + 1) + " / " + adapter.getCount());
        // Passes null when there are no infos or when the index is past the info list.
        descLayout.setImgDesc(imageInfos == null || position >= imageInfos.size() ? null : imageInfos.get(position).getDescs());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
