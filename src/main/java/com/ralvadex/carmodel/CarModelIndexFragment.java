/*
 * Hosts the car model home screen: a search bar, a city label and a view pager holding one brand
 * fragment, all backed by a CarSelectPresenter. onViewCreated adds the host's status view, loads
 * car params from assets, fills the pager and starts a remote config read. City changes posted on
 * EventBus reach updateCity, which refreshes the label and the pager pages through the presenter.
 * Selection callbacks pass down to the child fragments and may request a choice car dialog,
 * limited to once per day through a date stored under CarModelBundle's key.
 */
package com.ralvadex.carmodel;

import presenter2.CarSelectPresenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.adapter.HomeFragmentViewPagerAdapter;
import com.ralvadex.carmodel.bean.ChoiceCarBean;
import com.ralvadex.carmodel.bean.ResDraroNoCarBean;
import com.ralvadex.carmodel.bean.event.CarModelCityChangeEvent;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.BaseLazyFragment;
import com.ralvadex.carmodel.common.CarParamManager;
import com.ralvadex.carmodel.utils.CityChooseNavigator;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.DateUtils2;
import com.ralvadex.carmodel.utils.PriceAskIntents;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.view.fragment.HomeNewCarBrandFragment;
import com.ralvadex.carmodel.widget.home.HomeViewPager;
import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.BPBaseDataFragment;
import com.ralvadex.libcommon.config.finals.ConfigReader;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.sudi.route.annotation.ActivityRouter;
import com.drarono.router.Router;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ActivityRouter(
        path = "",
        name = "CarModelIndexFragment"
)
public class CarModelIndexFragment extends BaseLazyFragment {
    /**
     * Same value as the request code passed to startActivityForResult when the city label is
     * clicked. KEY_CITY and TAG_GET_CHOICE_CAR likewise match the literals used for the city
     * chooser key and the presenter request tag.
     */
    private static final int REQUEST_CODE_CITY = 1999;
    private static final String KEY_CITY = "KEY_INDEX_FRAGMENT_CITY";
    private static final String TAG_GET_CHOICE_CAR = "S_TAG_GET_CHOICE_CAR";
    Unbinder unbinder;
    /**
     * Host activity, set in onAttach(Activity) and cleared in onDetach; the city click and
     * setupStatusBar read it.
     */
    private Activity activity2;
    @BindView(2131492924)
    AppBarLayout mBarLayout;
    @BindView(2131493206)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(2131493354)
    HomeViewPager mHomeViewpager;
    @BindView(2131493345)
    ImageView mIvSearchIcon;
    @BindView(2131493344)
    TextView mTvSearchHint;
    @BindView(2131493343)
    LinearLayout mLlSearchBg;
    @BindView(2131493201)
    LinearLayout mCarmodelContainer;
    @BindView(2131493388)
    TextView mIndexPageCity;
    private View statusView;
    private HomeNewCarBrandFragment brandFragment;
    private List<BaseLazyFragment> fragments;
    /**
     * Maps each pager index to the series id that was current when refreshCityText ran. With the
     * single brand fragment this is {0: seriesId}, and it is passed to the presenter on a city
     * change.
     */
    private HashMap<Integer, String> cityByPage;
    private Disposable resDisposable;
    private Dialog choiceDialog;
    /**
     * In-memory guard against re-requesting the dialog. It is set after the dialog is shown and
     * reset by isChoiceCarShownToday once the stored date is no longer today.
     */
    private boolean choiceDialogShown = false;

    public static CarModelIndexFragment newInstance() {
        CarModelIndexFragment fragment = new CarModelIndexFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each call builds a new CarSelectPresenter, as createPresenter also does.
     */
    @Override
    public Object getPresenter() {
        return this.createCarSelectPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public BasePresenter createPresenter() {
        return this.createCarSelectPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.carmodel_fragment_index, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so city change events are handled
        // only while the view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // An exception while adding the status view is logged and does not stop the view pager setup.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Consumes the system window insets so the coordinator layout's children do not
                // receive them.
                ViewCompat.setOnApplyWindowInsetsListener(this.mCoordinatorLayout, (v, insets) -> insets.consumeSystemWindowInsets());
            }

            this.statusView = this.activity2 instanceof BPBaseActivity ? ((BPBaseActivity) this.activity2).getStatusView() : null;
            if (this.activity2 instanceof BPBaseActivity && this.mCarmodelContainer != null && this.statusView != null) {
                // Index 0 places the status view before the container's other children.
                this.mCarmodelContainer.addView(this.statusView, 0);
            }

        } catch (Exception e) {
            Log.e("CarModelIndexFragment", "status view setup failed", e);
        }

        this.setupStatusBar();
        this.loadDraroNoCarData();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // Disposing the config read keeps handleDraroNoCarBean from running after the view is
        // gone, and a dialog that is still showing is dismissed so it does not outlive the view.
        if (this.resDisposable != null && !this.resDisposable.isDisposed()) {
            this.resDisposable.dispose();
        }

        if (this.choiceDialog != null && this.choiceDialog.isShowing()) {
            this.choiceDialog.dismiss();
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity2 = null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity2 = activity;
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(CarModelCityChangeEvent event) {
        // The old series id comes from the presenter and the new one from app config, so
        // updateCity can tell whether the city really changed.
        String cityName = AppInfoUtils.getTertiaryConfig();
        String newSeriesId = AppInfoUtils.getPrimaryConfig();
        this.updateCity(((CarSelectPresenter) this.presenter).getSeriesId(), newSeriesId, cityName);
    }

    public void loadDraroNoCarData() {
        // Kept in resDisposable so onDestroyView can cancel it; null beans and errors are ignored.
        this.resDisposable = ConfigReader.read("draronoCar_jisu", ResDraroNoCarBean.class).subscribe((bean) -> {
            if (bean != null) {
                this.handleDraroNoCarBean(bean);
            }
        }, (throwable) -> {
        });
    }

    /**
     * Only jiangJia is applied, by copying its shown value into the static PriceAskIntents.mode.
     */
    private void handleDraroNoCarBean(ResDraroNoCarBean bean) {
        ResDraroNoCarBean.XunJia priceQuery = bean.xunJia;
        ResDraroNoCarBean.JiangJia priceDrop = bean.jiangJia;
        // Without jiangJia, PriceAskIntents.mode keeps its previous value.
        if (priceDrop != null) {
            PriceAskIntents.mode = priceDrop.shown;
        }

    }

    public void setupStatusBar() {
        // Parses the assets config using activity2 before initViewPager runs, so activity2 must
        // already be attached at this point.
        CarParamManager.initFromJson(CarParamManager.readConfigFromAssets(this.activity2));
        this.initViewPager();
    }

    private void initViewPager() {
        // The list is rebuilt on each call. refreshCityText runs after the brand fragment is
        // added, so cityByPage gets an entry for page 0.
        this.fragments = new ArrayList();
        this.brandFragment = new HomeNewCarBrandFragment();
        this.fragments.add(this.brandFragment);
        this.refreshCityText();
        HomeFragmentViewPagerAdapter adapter = new HomeFragmentViewPagerAdapter(this.getChildFragmentManager(), this.fragments);
        this.mHomeViewpager.setAdapter(adapter);
    }

    public void refreshCityText() {
        ((CarSelectPresenter) this.presenter).setCityName(AppInfoUtils.getTertiaryConfig());
        ((CarSelectPresenter) this.presenter).setSeriesId(AppInfoUtils.getPrimaryConfig());
        String cityName = ((CarSelectPresenter) this.presenter).getCityName();
        // Names longer than three characters are cut to three plus an ellipsis: a five-character
        // name "Abcde" shows as "Abc...", while "Abc" stays whole.
        if (cityName.length() > 3) {
            cityName = cityName.substring(0, 3) + "...";
        }

        this.mIndexPageCity.setText(cityName);
        // A new map replaces the old one on each refresh, so page entries from earlier refreshes
        // never remain.
        this.cityByPage = new HashMap();
        if (!CollectionUtils.isEmpty((Collection) this.fragments)) {
            for (int i = 0; i < this.fragments.size(); ++i) {
                this.cityByPage.put(i, ((CarSelectPresenter) this.presenter).getSeriesId());
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        this.refreshSearchHint();
    }

    public CarSelectPresenter createCarSelectPresenter() {
        return new CarSelectPresenter(this);
    }

    @Override
    public void onRequestSuccess(String requestTag, Object result) {
        byte tag = -1;
        // Dispatches on the string's hash, then confirms the match with equals. The case has no
        // break, so control falls into default, where tag 0 means the choice car request and any
        // other tag does nothing.
        switch (requestTag.hashCode()) {
            case 1081630608:
                if (requestTag.equals("S_TAG_GET_CHOICE_CAR")) {
                    tag = 0;
                }
            default:
                switch (tag) {
                    case 0:
                        // this.activity here comes from the base class, not from activity2.
                        if (result instanceof ChoiceCarBean) {
                            this.showChoiceCarDialog((ChoiceCarBean) result, this.activity);
                        }
                    default:
                }
        }
    }

    @Override
    public void onRequestStart(String requestTag) {
    }

    @Override
    public void onRequestFail(String requestTag, Throwable e) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void refreshView() {
    }

    @Override
    public void onSelected() {
        // Children learn of the parent selection before the base class handles it, and the dialog
        // request comes last.
        this.onParentSelected();
        super.onSelected();
        this.requestChoiceCarIfNeeded();
    }

    private void requestChoiceCarIfNeeded() {
        // Called only for its side effect of clearing choiceDialogShown on a new day; the request
        // below is skipped while choiceDialogShown stays true.
        this.isChoiceCarShownToday();
        if (this.presenter != null && !this.choiceDialogShown) {
            ((CarSelectPresenter) this.presenter).applyChoiceCar("S_TAG_GET_CHOICE_CAR");
        }

    }

    @Override
    public void onReSelected() {
        super.onReSelected();
    }

    private void refreshSearchHint() {
        // Fetches the first hot word from the search service through the router. The text is set
        // only while the activity is alive and the view is still bound.
        String firstLocalHotWord = (String) Router.callMethod().setServicePath("ralvadex://draronoApp/search.core").setMethodValue("getFirstLocalHotWord").execute();
        if (this.activity != null && !this.activity.isFinishing() && this.mTvSearchHint != null) {
            this.mTvSearchHint.setText(firstLocalHotWord);
        }

    }

    @Override
    public void onUnselected() {
        this.onParentUnSelected();
        super.onUnselected();
    }

    @Override
    public void onParentSelected() {
        if (this.fragments != null && !this.fragments.isEmpty()) {
            for (int i = 0; i < this.fragments.size(); ++i) {
                Fragment fragment = (Fragment) this.fragments.get(i);
                // Only the child at the pager's current item is marked visible, while every
                // non-null child gets the parent-selected flag and callback.
                if (this.mHomeViewpager != null && this.mHomeViewpager.getCurrentItem() == i && fragment != null) {
                    ((BPBaseDataFragment) fragment).setVisible(true);
                }

                if (fragment != null) {
                    ((BPBaseDataFragment) fragment).setParentFragmentSelected(true);
                    ((BPBaseDataFragment) fragment).onParentSelected();
                }
            }
        }

    }

    @Override
    public void onParentUnSelected() {
        if (this.fragments != null && !this.fragments.isEmpty()) {
            for (int i = 0; i < this.fragments.size(); ++i) {
                Fragment fragment = (Fragment) this.fragments.get(i);
                if (fragment != null) {
                    ((BPBaseDataFragment) fragment).onParentUnSelected();
                }
            }
        }

    }

    @OnClick({2131493343, 2131493388})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The search background opens the search activity through the router. The city label opens
        // the city chooser only when activity2 is attached, using request code 1999 and key
        // KEY_INDEX_FRAGMENT_CITY.
        if (id == R.id.carmodel_home_search_bg) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/search.core").setMethodValue("openSearchFastActivity").addMethodParams("context", this.activity).execute();
            EventReporter.trackClick("new_sousuokuang");
        } else if (id == R.id.carmodel_index_page_city && this.activity2 != null) {
            EventReporter.trackRefClick("qiehuanchengshi", "");
            Intent intent = CityChooseNavigator.createCityChooseIntent(this.activity2, "", "KEY_INDEX_FRAGMENT_CITY", 0);
            this.startActivityForResult(intent, 1999);
        }

    }

    private void updateCity(String oldSeriesId, String newSeriesId, String cityName) {
        // Acts only when both ids are non-empty and differ. Old "12" and new "34" update the label
        // and refresh page 0 through the presenter, while equal ids change nothing even if the
        // city name differs.
        if (!StringUtils.isEmpty(oldSeriesId) && !StringUtils.isEmpty(newSeriesId) && !newSeriesId.equals(oldSeriesId)) {
            ((CarSelectPresenter) this.presenter).setCityName(cityName);
            ((CarSelectPresenter) this.presenter).setSeriesId(newSeriesId);
            cityName = cityName.length() > 3 ? cityName.substring(0, 3) + "..." : cityName;
            this.mIndexPageCity.setText(cityName);
            ((CarSelectPresenter) this.presenter).refreshFragment(0, this.fragments, this.cityByPage);
        }

    }

    private void showChoiceCarDialog(ChoiceCarBean choiceCarBean, Activity activity) {
        if (choiceCarBean.isShowFlag() && !this.isChoiceCarShownToday()) {
            // Today's date is saved before the dialog is shown, so isChoiceCarShownToday returns
            // true for the rest of the day and later calls skip the dialog.
            String date = DateUtils2.formatDate(new Date(), "yyyy-MM-dd");
            BundleBuilder.of(CarModelBundle.class).put("CAR_MODEL_SP_CHOICE_CAR_DAY", date);
            // Opening the dialog follows its url schema and tracks the click; closing it only
            // tracks.
            this.choiceDialog = DialogBuilder.newBuilder().setImage(choiceCarBean.getImage()).setUrlSchema(choiceCarBean.getUrlschema()).setOpenListener((v) -> {
                this.openDialogUrl(choiceCarBean.getUrlschema());
            }).setCloseListener((v) -> {
                this.trackDialogClose();
            }).build(activity);
            this.choiceDialog.show();
            this.choiceDialogShown = true;
            EventReporter.trackContentTitle("yixingtanchuang");
        }

    }

    private void openDialogUrl(String url) {
        CommonUtils.openUrl(this.activity, url);
        EventReporter.trackTitleClick("yixingchuangkou");
    }

    private void trackDialogClose() {
        EventReporter.trackTitleClick("yixingchuangkouguanbi");
    }

    private boolean isChoiceCarShownToday() {
        // An unset key returns the empty default. When the stored date is not today, the in-memory
        // flag is cleared so the next request can go out.
        String showDate = BundleBuilder.of(CarModelBundle.class).getString("CAR_MODEL_SP_CHOICE_CAR_DAY", "");
        if (!DateUtils2.isToday(showDate)) {
            this.choiceDialogShown = false;
        }

        return DateUtils2.isToday(showDate);
    }
}
