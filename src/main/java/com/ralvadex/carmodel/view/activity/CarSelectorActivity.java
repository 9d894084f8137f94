/*
 * Lets the user pick a brand, then a serial from a side drawer, and returns the choice as JSON
 * under the caller-supplied paramKey. level decides how far this goes: 1 returns the brand, 2
 * returns the serial, and 3 opens CarSelectorDetailActivity and forwards its result. In onCreate,
 * initViews runs before initTrackView; the track-history callbacks start loadBrands, which asks
 * the presenter for a network request and a database read. Both results come back through
 * onRequestSuccess keyed by tag. Picking a brand opens the drawer and loads serials the same way.
 * The brands list is shared by the adapter and the title decorations, and hasTrack shifts brand
 * rows by one.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.CarSelectorPresenter;
import presenter2.SerialDao2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.cardao.bean.MasterBrand;
import com.ralvadex.cardao.bean.Serial;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CarModelTrackAdapter;
import com.ralvadex.carmodel.adapter.CarTypesAdapter;
import com.ralvadex.carmodel.adapter.MasterBrandAdapter;
import com.ralvadex.carmodel.bean.CarModelTrackBeen;
import com.ralvadex.carmodel.bean.database.ThreeLevelMasterBrandBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.inc.TrackListCallback;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.CarModelConverter;
import com.ralvadex.carmodel.utils.GsonUtils;
import com.ralvadex.carmodel.utils.CarModelStorage;
import com.ralvadex.carmodel.widget.QuickIndexBar;
import com.ralvadex.carmodel.widget.util.rlvItemDecoration.CommonTitleItemDecoration;
import com.ralvadex.carmodel.widget.util.rlvItemDecoration.MasterTitleItemDecoration;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.recyclerview.HeaderAndFooterWrapper;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@ActivityRouter(
   path = "selectcarbybrand",
   desc = "三级选车",
   group = "selectcar"
)
public class CarSelectorActivity extends BaseCarModelActivity implements CarModelTrackAdapter.OnItemClickListener<CarModelTrackBeen>, CarTypesAdapter.OnItemClickListener, MasterBrandAdapter.MasterBrandClickListener {
   /**
    * Equals the literal 10001 that is passed to startActivityForResult and checked in
    * onActivityResult.
    */
   public final int requestCode;
   /**
    * Not used for selection here; it is only passed on to CarSelectorDetailActivity at level 3.
    */
   @IntentParam(
      key = "S_KEY_FROM"
   )
   String from;
   /**
    * Extra key under which every result intent this activity sets carries its JSON.
    */
   @IntentParam(
      key = "S_KEY_PARAMKEY"
   )
   String paramKey;
   /**
    * 1 returns a brand, 2 returns a serial, 3 continues to the detail screen. Any other value
    * makes brand taps open the drawer and serial taps do nothing.
    */
   @IntentParam(
      key = "S_KEY_LEVEL"
   )
   int level;
   @IntentParam(
      key = "saleState"
   )
   int saleState;
   @IntentParam(
      key = "source"
   )
   int source;
   /**
    * When non-empty, the first non-empty brand load opens the drawer for this master id. It must
    * parse as an int, because openSerialDrawer calls Integer.parseInt on it.
    */
   @IntentParam(
      key = "chooseMasterId"
   )
   String chooseMasterId;
   /**
    * Holds the same string that loadBrands passes as its request tag; the call sites use the
    * literal.
    */
   public final String masterBrandTag;
   public final String serialTag;
   private NavigationView navigationView;
   private RecyclerView brandRecyclerView;
   private RecyclerView trackRecyclerView;
   private QuickIndexBar quickIndexBar;
   private TextView letterDialog;
   private DrawerLayout drawerLayout;
   private RecyclerView serialRecyclerView;
   private MasterBrandAdapter masterBrandAdapter;
   private CarTypesAdapter carTypesAdapter;
   /**
    * A single list instance, cleared and refilled in place, so the adapter and the decorations
    * built from it see each new load.
    */
   private List<ThreeLevelMasterBrandBean> brands;
   /**
    * Becomes true only after onTrackLoaded adds a non-empty track header.
    */
   private boolean hasTrack;
   private CommonTitleItemDecoration commonTitleDecoration;
   private MasterTitleItemDecoration masterTitleDecoration;
   private HeaderAndFooterWrapper headerWrapper;
   private Loading serialLoading;
   private Loading brandLoading;
   private RelativeLayout rootLayout;
   private Serial selectedSerial;
   private MasterBrand selectedBrand;
   /**
    * Remembered so the serial loading view's retry reloads the same brand.
    */
   private int currentMasterId;

   /**
    * Each call builds a new presenter through onCancel.
    */
   @Override
   public com.ralvadex.carmodel.common.BasePresenter createPresenter() {
      return this.onCancel();
   }

   @Override
   public Object getPresenter() {
      return this.onCancel();
   }

   /**
    * These values remain only when the injector fails on an extra. An absent paramKey extra
    * leaves the paramKey default.
    */
   public CarSelectorActivity() {
      this.requestCode = 10001;
      this.masterBrandTag = "S_TAG_GET_MASTERBRAND_LIST";
      this.serialTag = "S_TAG_GET_SERIAL_LIST";
      this.brands = new ArrayList();
      this.hasTrack = false;
      this.paramKey = "S_KEY_PARAMKEY";
      this.saleState = 15;
      this.source = 1;
   }

   /**
    * Leaves out chooseMasterId, so the injector sets it to null and no drawer opens automatically.
    */
   public static Intent createIntent(Context context, String from, String paramKey, int level, int saleState, int source) {
      Intent intent = new Intent(context, CarSelectorActivity.class);
      intent.putExtra("S_KEY_FROM", from);
      intent.putExtra("S_KEY_PARAMKEY", paramKey);
      intent.putExtra("S_KEY_LEVEL", level);
      intent.putExtra("saleState", saleState);
      intent.putExtra("source", source);
      return intent;
   }

   /**
    * chooseMasterId must be an integer string, such as "12", or openSerialDrawer will throw when
    * parsing it.
    */
   public static Intent createIntent(Context context, String from, String paramKey, int level, int saleState, int source, String chooseMasterId) {
      Intent intent = new Intent(context, CarSelectorActivity.class);
      intent.putExtra("S_KEY_FROM", from);
      intent.putExtra("S_KEY_PARAMKEY", paramKey);
      intent.putExtra("S_KEY_LEVEL", level);
      intent.putExtra("saleState", saleState);
      intent.putExtra("source", source);
      intent.putExtra("chooseMasterId", chooseMasterId);
      return intent;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.carmodel_activity_car_sort_az);
      this.rootLayout = (RelativeLayout)this.findViewById(R.id.ll_all);
      this.navigationView = (NavigationView)this.findViewById(R.id.nav_view);
      // The serial loading view sits over the drawer's NavigationView, and the brand loading view
      // over the root layout.
      this.serialLoading = Loading.create(this, this.navigationView);
      this.brandLoading = Loading.create(this, this.rootLayout);
      // initViews must run first, because initTrackView inflates against brandRecyclerView and
      // adds its header to headerWrapper.
      this.initViews();
      this.initTrackView();
      this.brandLoading.setOnReloadListener(new Loading.OnReloadListener() {
         @Override
         public void reload(Loading.Status status) {
            // Retry is acted on only from the ERROR state, which onRequestFail sets only when no
            // cached list exists.
            if(status == Loading.Status.ERROR) {
               CarSelectorActivity.this.loadBrands();
            }

         }
      });
      this.serialLoading.setOnReloadListener(new Loading.OnReloadListener() {
         @Override
         public void reload(Loading.Status status) {
            if(status == Loading.Status.ERROR) {
               CarSelectorActivity.this.loadSerials(CarSelectorActivity.this.currentMasterId);
            }

         }
      });
   }

   /**
    * Starts a network request and a database read in parallel. Each reply reaches
    * onSerialListLoaded through onRequestSuccess, and every non-empty one is handed to the
    * adapter.
    */
   private void loadSerials(int masterId) {
      ((CarSelectorPresenter)this.presenter).requestSerials("S_TAG_GET_SERIAL_LIST", this.source, masterId, this.saleState, this);
      ((CarSelectorPresenter)this.presenter).loadSerialsFromDb("S_DB_THREE_LEVEL_SERIAL", masterId, this.saleState, this.source);
   }

   /**
    * Mirrors loadSerials for the brand list, using tags that onRequestSuccess maps to fromDb false
    * and true.
    */
   private void loadBrands() {
      ((CarSelectorPresenter)this.presenter).requestBrands("S_TAG_GET_MASTERBRAND_LIST", this.source, this.saleState, this);
      ((CarSelectorPresenter)this.presenter).loadBrandsFromDb("S_DB_THREE_LEVEL_BRAND", this.saleState, this.source);
   }

   /**
    * Builds the presenter bound to this activity. It is used by both createPresenter and
    * getPresenter.
    */
   public CarSelectorPresenter onCancel() {
      return new CarSelectorPresenter(this);
   }

   private void initViews() {
      this.titleStyle().defaultStyle().setTitle("选择车型").setLeftIcon(R.drawable.carmodel_ic_back_cross);
      this.brandRecyclerView = (RecyclerView)this.findViewById(R.id.carmodel_car_list);
      this.brandRecyclerView.setLayoutManager(new LinearLayoutManager(this));
      this.masterBrandAdapter = new MasterBrandAdapter(this, this.brands, this);
      // The wrapper lets the track history be prepended as a header row above the brands.
      this.headerWrapper = new HeaderAndFooterWrapper(this.masterBrandAdapter);
      this.brandRecyclerView.setAdapter(this.headerWrapper);
      this.serialRecyclerView = (RecyclerView)this.findViewById(R.id.detail_car_list);
      this.serialRecyclerView.setLayoutManager(new LinearLayoutManager(this));
      this.carTypesAdapter = new CarTypesAdapter(this, this);
      this.serialRecyclerView.setAdapter(this.carTypesAdapter);
      this.drawerLayout = (DrawerLayout)this.findViewById(R.id.drawer_layout);
      // A scrim color of 0 is fully transparent, so the page behind the open drawer is not dimmed.
      this.drawerLayout.setScrimColor(0);
      // 8388613 is Gravity.END, the side of the serial drawer
      this.drawerLayout.setDrawerShadow(R.color.carmodel_c_00_000000, 8388613);
      // Lock mode 1 is LOCK_MODE_LOCKED_CLOSED, so the drawer cannot be swiped open and only
      // openSerialDrawer opens it.
      this.drawerLayout.setDrawerLockMode(1);
      this.drawerLayout.setFilterTouchesWhenObscured(false);
      this.drawerLayout.setFocusableInTouchMode(false);
      this.drawerLayout.setFocusable(false);
      this.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
         @Override
         public void onDrawerSlide(View drawerView, float slideOffset) {
         }

         @Override
         public void onDrawerOpened(View drawerView) {
            // Mode 0 unlocks it while open so the user can swipe it closed. onDrawerClosed locks
            // it again.
            CarSelectorActivity.this.drawerLayout.setDrawerLockMode(0);
         }

         @Override
         public void onDrawerClosed(View drawerView) {
            CarSelectorActivity.this.drawerLayout.setDrawerLockMode(1);
         }

         @Override
         public void onDrawerStateChanged(int newState) {
         }
      });
      this.letterDialog = (TextView)this.findViewById(R.id.dialog);
      this.quickIndexBar = (QuickIndexBar)this.findViewById(R.id.car_quick_index);
      this.quickIndexBar.setColorDefault(this.getResources().getColor(R.color.carmodel_c_646464));
      this.quickIndexBar.setColorPressed(this.getResources().getColor(R.color.carmodel_c_646464));
      this.quickIndexBar.setOnLetterChangeListener(new QuickIndexBar.OnLetterChangeListener() {
         @Override
         public void onLetterChanged(String letter) {
            CarSelectorActivity.this.letterDialog.setText(letter);
            CarSelectorActivity.this.letterDialog.setVisibility(View.VISIBLE);
            // "#" jumps to adapter position 0, which is the track header when one was added.
            if("#".equalsIgnoreCase(letter)) {
               if(CarSelectorActivity.this.brandRecyclerView != null && CarSelectorActivity.this.brandRecyclerView.getLayoutManager() != null && CarSelectorActivity.this.brandRecyclerView.getLayoutManager() instanceof LinearLayoutManager && CarSelectorActivity.this.masterBrandAdapter != null && CarSelectorActivity.this.masterBrandAdapter.getBrandCount() > 0) {
                  ((LinearLayoutManager)CarSelectorActivity.this.brandRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
               }
            } else {
               // The position is an index in the brand list, and -1 means no brand starts with
               // that letter. For example, brand index 5 becomes row 6 when the header is present.
               int position = CarSelectorActivity.this.masterBrandAdapter.getPositionForSection(letter.charAt(0));
               if(position != -1) {
                  // the track header shifts every brand row by one
                  if(CarSelectorActivity.this.hasTrack) {
                     ++position;
                  }

                  ((LinearLayoutManager)CarSelectorActivity.this.brandRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
               }
            }

         }

         @Override
         public void onTouchReleased() {
            // Only hides the letter overlay; the list stays where the last letter scrolled it.
            CarSelectorActivity.this.letterDialog.setVisibility(View.GONE);
         }
      });
   }

   private void initTrackView() {
      // Inflated with brandRecyclerView as the parent for layout params but not attached. It is
      // added as a header only if history exists.
      final View trackView = LayoutInflater.from(this).inflate(R.layout.carmodel_view_track_layout, this.brandRecyclerView, false);
      this.trackRecyclerView = (RecyclerView)trackView.findViewById(R.id.rlv_track);
      // Brand loading is started from onTrackStart and again from onTrackLoaded. onTrackError
      // starts none.
      CarModelStorage.loadTrackHistory(this, new TrackListCallback() {
         @Override
         public void onTrackStart() {
            CarSelectorActivity.this.loadBrands();
         }

         @Override
         public void onTrackError() {
         }

         @Override
         public void onTrackLoaded(ArrayList<CarModelTrackBeen> tracks) {
            if(!CollectionUtils.isEmpty((Collection)tracks)) {
               LinearLayoutManager manager = new LinearLayoutManager(CarSelectorActivity.this);
               manager.setOrientation(LinearLayoutManager.HORIZONTAL);
               CarSelectorActivity.this.trackRecyclerView.setLayoutManager(manager);
               CarSelectorActivity.this.trackRecyclerView.setAdapter(new CarModelTrackAdapter(CarSelectorActivity.this, tracks, CarSelectorActivity.this));
               // The header is added before hasTrack is set, and before the brand load, so
               // onBrandListLoaded picks the header-aware decoration.
               CarSelectorActivity.this.headerWrapper.addHeaderView(trackView);
               CarSelectorActivity.this.hasTrack = true;
            }

            CarSelectorActivity.this.loadBrands();
         }
      });
   }

   @Override
   public void onSelect(int position) {
      // At level 1, position indexes brands directly. Otherwise the brand comes from
      // masterBrandAdapter.getBrand.
      if(this.level == 1) {
         ThreeLevelMasterBrandBean brand = this.brands.get(position);
         Intent data = new Intent();
         // The result is the brand bean serialized with the shared Gson instance, stored under the
         // caller's paramKey.
         data.putExtra(this.paramKey, GsonUtils.getGson().toJson(brand));
         this.setResult(RESULT_OK, data);
         this.finish();
      } else {
         this.selectedBrand = (ThreeLevelMasterBrandBean)this.masterBrandAdapter.getBrand(position);
         if(this.selectedBrand != null && !TextUtils.isEmpty("" + this.selectedBrand.getMasterId())) {
            this.openSerialDrawer("" + this.selectedBrand.getMasterId());
         }
      }

   }

   private void openSerialDrawer(String masterId) {
      // Does nothing while the END drawer is already open, so a second tap cannot restart the
      // load.
      if(this.drawerLayout != null && !this.drawerLayout.isDrawerOpen(8388613) && !this.drawerLayout.isDrawerOpen(8388613)) {
         // Clearing first keeps the previous brand's serials from showing while the new list
         // loads.
         this.carTypesAdapter.clearItems();
         this.drawerLayout.openDrawer(8388613);
         this.loadSerials(Integer.parseInt(masterId));
         // Set after loadSerials and used later by retry and by level-3 navigation.
         this.currentMasterId = Integer.parseInt(masterId);
      }

   }

   @Override
   public void onClick(int position) {
      if(this.carTypesAdapter != null) {
         // A null serial from the adapter is ignored.
         this.selectedSerial = this.carTypesAdapter.getSerial(position);
         if(this.selectedSerial != null) {
            this.onSerialSelected(this.selectedSerial);
         }
      }

   }

   // level 2 returns the serial itself, level 3 goes on to pick a car model
   private void onSerialSelected(Serial serial) {
      if(this.level == 2) {
         Intent data = new Intent();
         data.putExtra(this.paramKey, GsonUtils.getGson().toJson(serial));
         this.setResult(RESULT_OK, data);
         // The drawer closes without animation, since the activity finishes right after.
         this.drawerLayout.closeDrawer(8388613, false);
         this.finish();
      } else if(this.level == 3) {
         // The chosen serial is stored through SerialDao2 before the detail screen opens.
         SerialDao2.getInstance().saveSerial(CarModelConverter.toSerial(serial));
         Intent intent = CarSelectorDetailActivity.createIntentWithMaster(this, "" + serial.getSerialId(), serial.getSerialName(), serial.getWhiteImg(), this.from, this.paramKey, this.saleState, this.source, "" + this.currentMasterId);
         // The detail screen's RESULT_OK under request code 10001 is forwarded by
         // onActivityResult.
         this.startActivityForResult(intent, 10001);
      }

   }

   @Override
   protected void onResume() {
      super.onResume();
   }

   @Override
   public void onRequestStart(String tag) {
      byte type = -1;
      // The hash match plus equals maps the brand tag to 0 and the serial tag to 1. Any other tag,
      // including the database tags, maps to -1 and changes nothing.
      switch(tag.hashCode()) {
      case -1627823153:
         if(tag.equals("S_TAG_GET_SERIAL_LIST")) {
            type = 1;
         }
         break;
      case -1572752814:
         if(tag.equals("S_TAG_GET_MASTERBRAND_LIST")) {
            type = 0;
         }
      }

      switch(type) {
      case 0:
         ((CarSelectorPresenter)this.presenter).setBrandCache(false);
         this.brandLoading.setStatus(Loading.Status.START);
         break;
      case 1:
         ((CarSelectorPresenter)this.presenter).setSerialCache(false);
         this.serialLoading.setStatus(Loading.Status.START);
      }

   }

   @Override
   public void onRequestSuccess(String tag, Object result) {
      byte type = -1;
      // Network tags map to 0 and 1 (fromDb false), database tags to 2 and 3 (fromDb true).
      // Unknown tags are ignored.
      switch(tag.hashCode()) {
      case -1627823153:
         if(tag.equals("S_TAG_GET_SERIAL_LIST")) {
            type = 1;
         }
         break;
      case -1572752814:
         if(tag.equals("S_TAG_GET_MASTERBRAND_LIST")) {
            type = 0;
         }
         break;
      case -1277646730:
         if(tag.equals("S_DB_THREE_LEVEL_BRAND")) {
            type = 2;
         }
         break;
      case -477151547:
         if(tag.equals("S_DB_THREE_LEVEL_SERIAL")) {
            type = 3;
         }
      }

      switch(type) {
      case 0:
         this.onBrandListLoaded(result, false);
         break;
      case 1:
         this.onSerialListLoaded(result, false);
         break;
      case 2:
         this.onBrandListLoaded(result, true);
         break;
      case 3:
         this.onSerialListLoaded(result, true);
      }

   }

   @Override
   public void onRequestFail(String tag, Throwable error) {
      // The error state appears only if no cached list has arrived. Database tags are never
      // handled here.
      if("S_TAG_GET_MASTERBRAND_LIST".equals(tag)) {
         if(!((CarSelectorPresenter)this.presenter).hasBrandCache()) {
            // Only the brand error view gets text and a retry label; the serial error uses the
            // default.
            this.brandLoading.setStatus(Loading.Status.ERROR, "网络异常", "重试");
         }
      } else if("S_TAG_GET_SERIAL_LIST".equals(tag) && !((CarSelectorPresenter)this.presenter).hasSerialCache()) {
         this.serialLoading.setStatus(Loading.Status.ERROR);
      }

   }

   private void onSerialListLoaded(Object result, boolean fromDb) {
      // SUCCESS is set before the list is inspected, so an empty database reply leaves this state
      // in place.
      this.serialLoading.setStatus(Loading.Status.SUCCESS);
      if(result instanceof List) {
         List list = (List)result;
         if(list.size() > 0) {
            // A database list only sets the cache flag, while a network list is saved through the
            // presenter.
            if(fromDb) {
               ((CarSelectorPresenter)this.presenter).setSerialCache(true);
            } else {
               ((CarSelectorPresenter)this.presenter).saveSerialCache(list);
            }

            this.carTypesAdapter.setBrandList(list);
            return;
         }
      }

      // An empty or non-list reply shows EMPTY only when it came from the network.
      if(!fromDb) {
         this.serialLoading.setStatus(Loading.Status.EMPTY, "暂无数据", "");
      }

   }

   private void onBrandListLoaded(Object result, boolean fromDb) {
      // As with serials, SUCCESS is set before the result is inspected.
      this.brandLoading.setStatus(Loading.Status.SUCCESS);
      if(result instanceof List) {
         final List list = (List)result;
         if(list.size() > 0) {
            this.brands.clear();
            this.brands.addAll(list);
            this.masterBrandAdapter.setBrands(this.brands);
            // The wrapper, not the inner adapter, is notified so header offsets stay correct.
            this.headerWrapper.notifyDataSetChanged();
            // With the header present, MasterTitleItemDecoration is used. Both decorations are
            // removed first so repeated loads (database then network) do not stack them.
            if(this.hasTrack) {
               this.brandRecyclerView.removeItemDecoration(this.commonTitleDecoration);
               this.brandRecyclerView.removeItemDecoration(this.masterTitleDecoration);
               this.masterTitleDecoration = new MasterTitleItemDecoration(this, this.brands);
               this.brandRecyclerView.addItemDecoration(this.masterTitleDecoration);
            } else {
               this.brandRecyclerView.removeItemDecoration(this.commonTitleDecoration);
               this.commonTitleDecoration = new CommonTitleItemDecoration(this, this.brands);
               this.brandRecyclerView.addItemDecoration(this.commonTitleDecoration);
            }

            if(this.brands != null && this.brands.size() > 0) {
               // The presenter derives the index letters from the current brands.
               this.quickIndexBar.setLetterArr(((CarSelectorPresenter)this.presenter).buildLetters(this.brands));
               this.quickIndexBar.setVisibility(View.VISIBLE);
            } else {
               this.quickIndexBar.setVisibility(View.GONE);
            }

            if(fromDb) {
               ((CarSelectorPresenter)this.presenter).setBrandCache(true);
            } else {
               ((CarSelectorPresenter)this.presenter).saveBrandCache(list);
            }

            // This runs after every non-empty brand load. The drawer opens only when
            // openSerialDrawer's END-side checks allow it, and the preset is used once.
            if(!StringUtils.isEmpty(this.chooseMasterId)) {
               this.openSerialDrawer(this.chooseMasterId);
               this.chooseMasterId = null;
            }

            return;
         }
      }

      if(!fromDb) {
         // The brand EMPTY view uses default text, unlike the serial one.
         this.brandLoading.setStatus(Loading.Status.EMPTY);
      }

   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Only the detail screen's RESULT_OK with request code 10001 is handled. Its JSON is copied
      // under the same paramKey and returned to this screen's caller.
      if(resultCode == RESULT_OK && requestCode == 10001) {
         String json = data.getStringExtra(this.paramKey);
         Intent result = new Intent();
         result.putExtra(this.paramKey, json);
         this.setResult(RESULT_OK, result);
         this.finish();
      }

   }

   /**
    * Rebuilds a Serial from the track entry's id, name and icon fields, then follows the same
    * level rules as a drawer pick.
    */
   public void onItemClick(int position, CarModelTrackBeen track) {
      Serial serial = new Serial();
      serial.setSerialId(Long.valueOf(track.arg_serial_id));
      serial.setSerialName(track.arg_serial_name);
      serial.setWhiteImg(track.arg_serial_icon);
      this.onTrackSerialSelected(serial);
   }

   private void onTrackSerialSelected(Serial serial) {
      if(this.level == 2) {
         Intent data = new Intent();
         data.putExtra(this.paramKey, GsonUtils.getGson().toJson(serial));
         this.setResult(RESULT_OK, data);
         this.drawerLayout.closeDrawer(8388613, false);
         this.finish();
      } else if(this.level == 3) {
         SerialDao2.getInstance().saveSerial(CarModelConverter.toSerial(serial));
         // A track entry carries no brand, so an empty master id is passed instead of
         // currentMasterId.
         Intent intent = CarSelectorDetailActivity.createIntentWithMaster(this, "" + serial.getSerialId(), serial.getSerialName(), serial.getWhiteImg(), this.from, this.paramKey, this.saleState, this.source, "");
         this.startActivityForResult(intent, 10001);
      }

   }
}
