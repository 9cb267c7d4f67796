/*
 * Discovery screen with an auto-scrolling banner pager and tiles that open the album, baby, check
 * record, mall, video and plan screens. Banner items arrive in showRecords, which fills the
 * adapter and queues AutoScrollTask on the static handler. Both that task and onPageSelected
 * update currentPosition and currentPageProperty, and a binding turns each property change into
 * setCurrentItem on the pager. setupViewPager installs the page transformer and a 500 ms scroller,
 * reaching into ViewPager internals by reflection. Banner clicks go to onPageClick, which asks the
 * presenter to act; showMessage plays a video URL and showTitle opens the mall page.
 */
package com.bm.ui.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.Scroller;

import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.data.entity.event.MainMenuOperationEvent;
import com.bm.presentation.Util.CustomActions;
import com.bm.presentation.model.IOrderItemModel;
import com.bm.presentation.contact2.ContactListPresenter;
import com.bm.presentation.view.adapter.BannerPagerAdapter2;
import com.bm.presentation.view.health.ContactDoctorListView;
import com.bm.ui.BaseActivity;
import com.bm.ui.album.AlbumListActivity;
import com.bm.ui.check.CheckRecordActivity;
import com.bm.ui.cog.CogMainActivity;
import com.bm.ui.components.anim.BannerPageTransformer;
import com.bm.ui.components.anim.DurationScroller;
import com.bm.ui.mall.MallWebActivity;
import com.bm.ui.notification.BabyPlanActivity;
import com.bm.ui.video.VideoListActivity;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;
import com.viewpagerindicator.CirclePageIndicator;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import rx.Subscription;

@EActivity(R.layout.layout_act_tabthree)
public class TabThreeActivity extends BaseActivity
        implements ViewPager.OnPageChangeListener
        , BannerPagerAdapter2.OnPageImageLoader
        , BannerPagerAdapter2.OnPageClickListener
        , ContactDoctorListView {

    /**
     * Static, so a single handler is shared by every instance; AutoScrollTask clears all of its
     * pending callbacks and messages before it reposts itself.
     */
    static Handler handler = new Handler();
    @ViewById
    protected ViewPager viewPager;
    @ViewById
    protected CirclePageIndicator indicator;

    @Bean
    protected ContactListPresenter presenter;

    /**
     * Created in setupViewPager; AutoScrollTask reads its page count to wrap around.
     */
    BannerPagerAdapter2 adapter;

    private Subscription subscription;
    private Subscription imageSubscription;
    private final long intervalMillis = 4000L;
    /**
     * Page the pager should show; the binding made in onSubmit applies each new value with
     * setCurrentItem.
     */
    RxProperty<Integer> currentPageProperty = RxProperty.of(0);
    /**
     * Last page index seen by the auto-scroll, updated both by the task and by manual swipes in
     * onPageSelected.
     */
    int currentPosition = 0;
    private Runnable autoScrollTask = new AutoScrollTask(this);

    @AfterViews
    protected void onSubmit() {
        header.setHeaderTitle(R.string.discovery);
        header.setBackIcon(R.drawable.nav_menu, Util2.dipToPixels(this, 30), Util2.dipToPixels(this, 30));
        header.setBackMargins(Util2.dipToPixels(this, 10), 0, 0, 0);
        header.setBackButtonText("");
        header.showBackButton();

        setupViewPager();
        presenter.setView(this);
        // From here on, every set on currentPageProperty, whether from AutoScrollTask or
        // onPageSelected, moves the pager through ViewPagerPageAction.
        subscription = RxView.of(viewPager).bind(currentPageProperty, ViewPagerPageAction.getInstance());
    }

    /**
     * Wires the adapter's click and image-load callbacks to this activity, applies
     * BannerPageTransformer with reverse drawing order, slows page changes to a 500 ms
     * accelerate-decelerate scroll, and attaches the circle indicator.
     */
    private void setupViewPager() {
        adapter = new BannerPagerAdapter2(this);
        adapter.setPageClickListener(this);
        adapter.setPageImageLoader(this);

        viewPager.setAdapter(adapter);
        // On API 13 and below the transformer is set through the reflective helper instead of the
        // pager's own method.
        if (Build.VERSION.SDK_INT <= 13) {
            setPageTransformer(true, new BannerPageTransformer());
        } else {
            viewPager.setPageTransformer(true, new BannerPageTransformer());
        }
        setScroller(viewPager, new DurationScroller(this, new AccelerateDecelerateInterpolator())
                    .withDuration(500));
        indicator.setViewPager(viewPager);
        // The page-change listener is given to the indicator, so page selections reach
        // onPageSelected through it.
        indicator.setOnPageChangeListener(this);
    }

    // Replaces the ViewPager's internal scroller through reflection
    private void setScroller(ViewPager viewPager, Scroller scroller) {
        // If the field is missing or inaccessible, the exception is dropped and the pager keeps
        // its own scroller, so page changes use the default timing.
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(viewPager, scroller);
        } catch (Exception e) {

        }
    }

    // Sets the page transformer through ViewPager's private fields and methods
    private void setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        // Any reflection failure is caught and ignored, which can leave the pager unchanged or
        // only partly changed.
        try {
            Field transformerField = ViewPager.class.getDeclaredField("mPageTransformer");
            transformerField.setAccessible(true);
            ViewPager.PageTransformer previousTransformer = (ViewPager.PageTransformer) transformerField.get(viewPager);

            boolean hasTransformer = transformer != null;
            // Repopulation is needed only when a transformer is added or removed: going from null
            // to non-null gives true, and replacing one transformer with another gives false.
            boolean needsPopulate = hasTransformer != (previousTransformer != null);
            transformerField.set(viewPager, transformer);
            Method setChildrenDrawingOrderEnabledMethod = ViewPager.class.getDeclaredMethod("setChildrenDrawingOrderEnabledCompat", boolean.class);
            setChildrenDrawingOrderEnabledMethod.setAccessible(true);
            setChildrenDrawingOrderEnabledMethod.invoke(viewPager, hasTransformer);
            // With a transformer, the drawing order becomes 2 when reverseDrawingOrder is true and
            // 1 otherwise; with none it stays 0.
            int DRAW_ORDER_DEFAULT = 0;
            int DRAW_ORDER_FORWARD = 1;
            int DRAW_ORDER_REVERSE = 2;
            if (hasTransformer) {
                DRAW_ORDER_DEFAULT = reverseDrawingOrder ? DRAW_ORDER_REVERSE
                        : DRAW_ORDER_FORWARD;
            }
            Field drawingOrderField = ViewPager.class.getDeclaredField("mDrawingOrder");
            drawingOrderField.setAccessible(true);
            drawingOrderField.set(viewPager, DRAW_ORDER_DEFAULT);
            if (needsPopulate) {
                Method populateMethod = ViewPager.class.getDeclaredMethod("populate");
                populateMethod.setAccessible(true);
                populateMethod.invoke(viewPager);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Asks the presenter to load contacts; nothing is returned to the caller.
     */
    @Override
    public void getText() {
        presenter.loadContacts();
    }

    /**
     * Registers the pager as a ResideMenu ignored view while the screen is visible, so swipes on
     * the banner are not taken as menu gestures; onPause removes it again.
     */
    @Override
    protected void onResume() {
        com.special.ResideMenu.ResideMenu.addIgnoredView(viewPager);
        super.onResume();
    }

    @Override
    protected void onPause() {
        com.special.ResideMenu.ResideMenu.removeIgnoredView(viewPager);
        super.onPause();
    }

    @Click({
            R.id.vAlbum, R.id.vBaby, R.id.vCheck
            , R.id.vMall, R.id.vMovie, R.id.vPlan, R.id.baseheader_back
    })
    protected void findRootView(View v){
        switch (v.getId()){
            case R.id.baseheader_back:
                EventBus.getDefault().post(new MainMenuOperationEvent());
                break;
            case R.id.vAlbum:
                AlbumListActivity.startAlbum(this);
                break;
            case R.id.vBaby:
                CogMainActivity.start(this);
                break;
            case R.id.vCheck:
                CheckRecordActivity.start(this);
                break;
            case R.id.vMall:
                MallWebActivity.start(this);
                break;
            case R.id.vMovie:
                VideoListActivity.start(this);
                break;
            case R.id.vPlan:
                BabyPlanActivity.start(this);
                break;
        }
    }


    /**
     * The Back key returns false without reaching super, so the base activity's back handling does
     * not run here; other keys pass through.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * Keeps the auto-scroll in step with manual swipes: after a swipe to page 2, the next tick
     * moves to page 3 modulo the count. Setting the property also re-applies the page the pager
     * already shows.
     */
    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        currentPageProperty.set(position);
    }

    /**
     * For a non-empty list, the adapter takes the records and the first auto-scroll is queued four
     * seconds out; otherwise the adapter keeps its old content and no scroll is queued.
     */
    @Override
    public void showRecords(List<IOrderItemModel> records) {
        if (!CommonUtils.isCollectionEmpty(records)) {
            adapter.setModels(records);
            adapter.notifyDataSetChanged();
            handler.postDelayed(autoScrollTask, 4000L);
        }
    }

    /**
     * Treats the message as a video path. If no installed app handles video/mp4, the
     * ActivityNotFoundException is logged and nothing opens.
     */
    @Override
    public void showMessage(String message) {
        Uri uri = Uri.parse(buildVideoUrl(message));
        Debugger.print("ViewPage Video uri:" + uri);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/mp4");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Debugger.print("ViewPage Video no handler:" + uri);
        }
    }

    /**
     * Opens the mall web page with the given title.
     */
    @Override
    public void showTitle(String title) {
        MallWebActivity.start(this, title);
    }

    /**
     * Binds the item's image path, turned into a full URL by VideoUrlFunc, to the ImageView
     * through the shared image-URL action.
     */
    @Override
    public void loadImage(ImageView imageView, IOrderItemModel model) {
        imageSubscription = RxView.of(imageView).bind(model.getImageProperty().asObservable()
                .map(VideoUrlFunc.getInstance()), CustomActions.imageUrlAction());
    }

    /**
     * Resolves a relative path against the file server base through Util2.resolveImageUrl; it is
     * used both for video playback and, via VideoUrlFunc, for banner images.
     */
    static String buildVideoUrl(String path) {
        return Util2.resolveImageUrl("http://files.example", path);
    }

    /**
     * Releases the stored image binding and the page binding after the superclass finish, skipping
     * any that are already unsubscribed.
     */
    @Override
    public void finish() {
        super.finish();
        if (imageSubscription != null && !imageSubscription.isUnsubscribed()) {
            imageSubscription.unsubscribe();
        }
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public String getPageName() {
        return "发现";
    }

    @Override
    public void onPageClick(IOrderItemModel item) {
        // A blank path does nothing. Otherwise the type picks the action: 1 calls showMessage, 2
        // calls showError, and any other value is ignored. A null type fails on intValue().
        String videoPath = item.getUrlProperty().get();
        if (!CommonUtils.isBlank(videoPath)) {
            switch (item.getTypeProperty().get().intValue()) {
                case 1:
                    presenter.showMessage(videoPath);
                    break;
                case 2:
                    presenter.showError(videoPath);
                    break;
            }
        }
    }
}
