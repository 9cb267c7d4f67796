/*
 * Shows the pregnancy week, three expandable trimester items and a list of plans, and sends taps
 * on to the plan, list and notification screens. Once the views are injected, onSubmit wires the
 * listeners and the adapter. It then builds the reactive bindings, sets the week, registers for
 * bus events and attaches the presenter. The week in weekProperty feeds both the week label and
 * trimesterProperty, and the trimester decides which single item is expanded. Plans reach the list
 * through showPickerPlans, and the presenter is asked to reload on confirmSelection or on a plan
 * record change event. finish and onDestroy both release the bus registration and the bindings.
 */
package com.bm.ui.notification;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bm.common.CommonUtils;
import com.bm.data.entity.event.BabyPlanRecordChangeEvent;
import com.bm.presentation.model.IBabyPlanModel;
import com.bm.presentation.babyplan.BabyPlanListPresenter;
import com.bm.presentation.view.adapter.BabyPlanListAdapter;
import com.bm.presentation.view.adapter.RecyclerDataAdapter;
import com.bm.presentation.view.adapter.base.WrappingLinearLayoutManager;
import com.bm.presentation.view.babyplan.BabyPlanPickerView;
import com.bm.ui.BaseActivity;
import com.dalneto.ui.components.ExpandableItem;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.Rx;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import rx.functions.Func1;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

@EActivity(R.layout.layout_act_babyplan)
public class BabyPlanActivity extends BaseActivity implements BabyPlanPickerView, ExpandableItem.OnExpandableItemClickListener {

    private static final String TAG = "BabyPlanActivity";

    @ViewById(R.id.list)
    protected RecyclerView recyclerView;

    @ViewById(R.id.item_earlier)
    protected ExpandableItem earlierItem;
    @ViewById(R.id.item_middle)
    protected ExpandableItem middleItem;
    @ViewById(R.id.item_later)
    protected ExpandableItem laterItem;

    @Bean
    protected BabyPlanListPresenter planPresenter;

    private BabyPlanListAdapter adapter;

    /**
     * Current trimester, 0 to 2, bound to the week. Its initial 0 keeps the earlier item expanded
     * until a week arrives, and getSelectedIndex reads it.
     */
    private RxProperty<Integer> trimesterProperty = RxProperty.of(0);

    /**
     * Whole pregnancy weeks, 0 until refreshWeek sets it. Each new value flows to the week label
     * and, through trimesterOf, to trimesterProperty.
     */
    private RxProperty<Integer> weekProperty = RxProperty.of(0);

    /**
     * Holds every binding made in bindRx, so finish() or onDestroy() can drop them together.
     */
    private SerialSubscription subscriptions = new SerialSubscription();

    public static void start(Context c) {
        Intent i = new Intent(c, BabyPlanActivity_.class);
        c.startActivity(i);
    }

    /**
     * Runs once the annotated views are bound. bindRx comes before refreshWeek, so the week set
     * there already has the label and item-expansion subscribers.
     */
    @AfterViews
    protected void onSubmit() {
        header.setHeaderTitle(R.string.baby_plan);
        header.showBackButton();

        earlierItem.setOnExpandableItemClickListener(this);
        middleItem.setOnExpandableItemClickListener(this);
        laterItem.setOnExpandableItemClickListener(this);

        // The adapter must exist before planPresenter.setView, because showPickerPlans writes
        // into it.
        adapter = new BabyPlanListAdapter(this);

        recyclerView.setLayoutManager(new WrappingLinearLayoutManager(recyclerView));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new RecyclerDataAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int index, Object item) {
                // The adapter hands back an untyped item, which is cast to IBabyPlanModel here.
                onPlanClick(v, index, (IBabyPlanModel) item);
            }
        });

        bindRx();

        CommonUtils.runSilently(new Runnable() {
            @Override
            public void run() {
                refreshWeek();
            }
        });

        // This registration is undone in finish() or onDestroy().
        Util2.registerBus(this);

        planPresenter.setView(this);
    }

    /**
     * Opens the detail screen for the model the adapter holds at the clicked index.
     */
    private void onPlanClick(View v, int index, IBabyPlanModel plan) {
        IBabyPlanModel model = (IBabyPlanModel) adapter.getItem(index);
        BabyPlanNoticeDetailActivity.start(this, model);
    }

    final void refreshWeek() {
        // The app's pregnancy week count is narrowed to int. For example, 20 updates the label and
        // maps to trimester 1, which expands the middle item.
        int wk = (int) getApp().getPregnancyWeeks();
        weekProperty.set(wk);
    }

    // Week drives the trimester, which in turn expands the matching item
    private void bindRx() {

        // Subscriptions.from joins the five bindings into one subscription. SerialSubscription.set
        // unsubscribes whatever it held before, so a second bindRx call would drop the first set
        // of bindings.
        subscriptions.set(Subscriptions.from(
                        trimesterProperty.bind(weekProperty, new Func1() {
                            @Override
                            public Object call(Object o) {
                                // The bound week arrives as an Object and is unboxed before being
                                // mapped to 0, 1 or 2.
                                int wk = (int) o;
                                return trimesterOf(wk);
                            }
                        }),

                        RxView.findById(BabyPlanActivity.this, R.id.yun_week)
                                .bind(
                                        weekProperty,
                                        new Rx.Action() {
                                            @Override
                                            public void call(Object view, Object a) {
                                                setWeekText((TextView) view, (Integer) a);
                                            }
                                        }
                                ),

                        RxView.of(earlierItem)
                                .bind(trimesterProperty.asObservable()
                                        .map(new Func1() {
                                            public Object call(Object i) {
                                                return isFirstTrimester((Integer) i);
                                            }
                                        }), new Rx.Action()

                                        {

                                            public void call(Object view, Object o) {
                                                ExpandableItem ei = (ExpandableItem) view;
                                                ei.setExpanded((Boolean) o);
                                            }
                                        }),

                        RxView.of(middleItem)
                                .bind(trimesterProperty.asObservable()
                                        .map(new Func1() {
                                            public Object call(Object i) {
                                                return isSecondTrimester((Integer) i);
                                            }
                                        }), new Rx.Action()

                                        {

                                            public void call(Object view, Object o) {
                                                ExpandableItem ei = (ExpandableItem) view;
                                                ei.setExpanded((Boolean) o);
                                            }
                                        }),

                        RxView.of(laterItem)
                                .bind(trimesterProperty.asObservable()
                                        .map(new Func1() {
                                            public Object call(Object i) {
                                                return isThirdTrimester((Integer) i);
                                            }
                                        }), new Rx.Action()

                                        {

                                            public void call(Object view, Object o) {
                                                ExpandableItem ei = (ExpandableItem) view;
                                                ei.setExpanded((Boolean) o);
                                            }
                                        })

                )
        );

    }

    /**
     * The week comes from the bound value, but the day count is read from the app at each call.
     * For example, week 20 and 3 days fill the two %d slots in that order.
     */
    private void setWeekText(TextView view, Integer wk) {
        view.setText(String.format("孕%d周+%d天", wk, getApp().getDaysOfWeek()));
    }

    /**
     * These compare an unboxed Integer, so a null would throw. This class only feeds them
     * trimesterOf results or the initial 0.
     */
    private static Boolean isFirstTrimester(Integer v) {
        return v == 0;
    }

    private static Boolean isSecondTrimester(Integer v) {
        return 1 == v;
    }

    private static Boolean isThirdTrimester(Integer v) {
        return 2 == v;
    }

    /**
     * Called for a BabyPlanRecordChangeEvent while the activity is registered on the bus. It asks
     * the presenter to load the plans again.
     */
    public void onEventMainThread(BabyPlanRecordChangeEvent event) {
        planPresenter.loadPlans();
    }

    @Override
    public void finish() {
        Util2.unregisterBus(this);
        // onDestroy repeats this cleanup, and the isUnsubscribed check stops that second pass from
        // unsubscribing again.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // A screen destroyed without finish, e.g. on rotation, is released here.
        Util2.unregisterBus(this);
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return "宝贝计划";
    }

    private int trimesterOf(int v) {
        // Weeks below 13 give 0, weeks 13 to 27 give 1, and 28 and above give 2. For example, 12
        // gives 0, 13 gives 1 and 28 gives 2. Negative input also gives 0.
        return v < 13 ? 0 : v < 28 ? 1 : 2;
    }

    /**
     * Reached through BabyPlanActivityClickListener for the header back button. Any other id is
     * ignored.
     */
    @Click(R.id.baseheader_back)
    protected void findRootView(View view) {
        switch (view.getId()) {

            case R.id.baseheader_back:
                this.onBackPressed();
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemClick(View expandableItem, View child) {
        // Stays -1 when the clicked view is none of the three items, and that -1 is then passed to
        // the next screen.
        int trimester = -1;
        if (expandableItem == earlierItem) {
            trimester = 0;
        } else if (expandableItem == middleItem) {
            trimester = 1;
        } else if (expandableItem == laterItem) {
            trimester = 2;
        }
        // The child id picks either the plan list or the notification screen for that trimester.
        // Any other child does nothing.
        switch (child.getId()) {

            case R.id.expandable_item_plan:
                BabyPlanNoticeListActivity.start(this, trimester);
                break;

            case R.id.expandable_item_notify:
                BabyPlanNotificationActivity.start(this, trimester);
                break;

            default:
                break;
        }
    }

    @Override
    public String getText() {
        return getApp().getUserPhone();
    }

    @Override
    public int getSelectedIndex() {
        return trimesterProperty.get();
    }

    @Override
    public void showPickerPlans(List<IBabyPlanModel> plans) {
        // Replaces the list contents with the given plans.
        adapter.setItems(plans);
    }

    @Override
    public void confirmSelection() {
        planPresenter.loadPlans();
    }
}
