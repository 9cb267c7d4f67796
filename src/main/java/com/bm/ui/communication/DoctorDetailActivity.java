/*
 * Shows a doctor's profile, weekly duty timetable and bookable time slots, and lets the user add
 * the doctor as a contact, open a chat, view full details or book a slot. After the views are
 * injected, initViews binds them to RxProperty values: the doctor model's properties fill the
 * profile fields, while statusProperty and nameProperty drive the add-friend label, the chat
 * button and the price text. The AppointmentView getters hand these same properties to
 * DoctorDetailPresenter, which receives this activity through setView. Each onResume asks the
 * presenter to reload the doctor. The view bindings and the close broadcast receiver are both
 * released in finish.
 */
package com.bm.ui.communication;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.common.NullHelper;
import com.bm.common.function.ThrowingSupplier;
import com.bm.data.entity.DoctorTimepart;
import com.bm.data.entity.GroupedTimeparts;
import com.bm.e.sort.FieldComparator;
import com.bm.presentation.Util.CustomActions;
import com.bm.presentation.booking.DoctorDetailPresenter;
import com.bm.presentation.model.IDoctorDetailModel;
import com.bm.presentation.model.impl.DoctorDetailModel;
import com.bm.presentation.view.doctor.AppointmentView;
import com.bm.receiver.DiagnosisCloseReceiver;
import com.bm.service.OpenImManager;
import com.bm.ui.BaseActivity;
import com.bm.ui.pay.OrderActivity;
import com.bm.util.Util2;
import com.dalneto.ui.components.TimeTablePanel;
import com.dalneto.ui.components.TimepartPanel;
import com.dalneto.ui.components.ViewTransitionManager;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.Rx;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

@EActivity(R.layout.layout_act_doctordetail)
public class DoctorDetailActivity extends BaseActivity implements View.OnClickListener, AppointmentView {
	public static final String EXTRA_DATA_DOCTOR = "data_doctor";
	/**
	 * When this extra is true, the add-friend label and the chat button stay hidden whatever the
	 * status is.
	 */
	public static final String EXTRA_JUSTSHOW = "justshow";
	
	@ViewById(R.id.doctor_detail_icon) protected ImageView doctorIconView;
	@ViewById(R.id.doctor_detail_name) protected TextView nameView;
	@ViewById(R.id.doctor_detail_hospital) protected TextView hospitalView;
	@ViewById(R.id.doctor_detail_duty) protected TextView dutyView;
	@ViewById(R.id.doctor_detail_depart) protected TextView departView;
	@ViewById(R.id.doctor_detail_price) protected TextView priceView;
	@ViewById(R.id.addfriend) protected TextView addFriendView;
	@ViewById(R.id.gotochat) protected Button chatButton;
	
	@ViewById(R.id.doctor_time_panel) protected TimeTablePanel timeTablePanel;
	@ViewById(R.id.doctor_detail_times) protected LinearLayout timesContainer;
	@ViewById(R.id.logo_img) protected ImageView logoView;
	
	@Bean protected DoctorDetailPresenter presenter;
	@Bean protected OpenImManager contactService;
	
	/**
	 * Holds one combined subscription for every view binding, so finish can drop them all with a
	 * single call.
	 */
	private SerialSubscription subscription;
	
	@Extra(EXTRA_DATA_DOCTOR) protected IDoctorDetailModel doctorModel = new DoctorDetailModel();
	/**
	 * Stays false unless launch receives at least one Boolean argument.
	 */
	@Extra(EXTRA_JUSTSHOW) protected boolean justShow = false;
	
	// RxBindings
	private RxProperty<Integer> statusProperty = RxProperty.of(0);
	/**
	 * Exposed through getDateText, yet it is bound to the price view's text.
	 */
	private RxProperty<String> nameProperty = RxProperty.of(NullHelper.nullValue());
	/**
	 * Exposed through getLoadingState and not bound to any view in this class.
	 */
	private RxProperty<Boolean> addFriendProperty = RxProperty.of(false);
	
	private ViewTransitionManager transitionHelper;
	
	private BroadcastReceiver closeReceiver;
	
	@AfterViews
	protected void initViews() {
		// Must be created before bindViews, which stores the bindings in it.
		subscription = new SerialSubscription();
		header.setHeaderTitle(R.string.doctor_detail);
		header.showRightButton();
		
		// Bindings are in place before onResume calls loadDoctorInfo, so the first values the
		// presenter pushes reach the views.
		bindViews();
		
		// Setup Presenters
		presenter.setView(this);
		
		// Week names label the columns and the am/pm names label the rows, matching the (row,
		// column) order used by markCell in bindTimeTable.
		timeTablePanel.setTopTitles(getTimeWeek());
		timeTablePanel.setLeftTitles(getTimeAmPm());
		
		transitionHelper = ViewTransitionManager.getInstance();
		
		// 注册广播接收器
		closeReceiver = new DiagnosisCloseReceiver(this);
		// A registration failure is only logged, and finish catches the matching unregister
		// failure.
		try {
			IntentFilter filter = new IntentFilter("com.mb.action.diagnosis.close");
			registerReceiver(closeReceiver, filter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void bindViews() {
		// Subscriptions.from merges every binding into one subscription, and
		// SerialSubscription.set unsubscribes any subscription it held before.
		subscription.set(Subscriptions.from(
			RxView.of(addFriendView).bind(statusProperty, new Rx.Action<TextView, Integer>() {
				@Override
				public void call(TextView view, Integer value) {
					setTextVisibility(view, value);	
				}
			}),
			RxView.of(chatButton).bind(statusProperty, new Rx.Action<Button, Integer>() {
				@Override
				public void call(Button view, Integer value) {
					setButtonVisibility(view, value);	
				}
			}),
			RxView.of(priceView).bind(nameProperty, RxActions.setText()),
			RxView.of(doctorIconView).bind(doctorModel.getPhotoProperty(), CustomActions.defaultAvatar()),
			RxView.of(nameView).bind(doctorModel.getDoctorNameProperty(), RxActions.setText()),
			RxView.of(dutyView).bind(doctorModel.getTitleProperty(), RxActions.setText()),
			RxView.of(departView).bind(doctorModel.getDeptProperty(), RxActions.setText()),
			RxView.of(hospitalView).bind(doctorModel.getHospitalProperty(), RxActions.setText()),
			RxView.of(timeTablePanel).bind(doctorModel.getWorkTimeProperty(), new Rx.Action<TimeTablePanel, String>() {
				@Override
				public void call(TimeTablePanel panel, String time) {
					bindTimeTable(panel, time);
				}
			})	
        ));
	}

    private void setTextVisibility(TextView view, Integer visibility) {
        // With justShow false, status 1 makes the label VISIBLE and status 2 makes it INVISIBLE.
        // With justShow true it is always INVISIBLE, which keeps its layout space.
        boolean isAlreadyAdded = !justShow && visibility == 1;
        view.setVisibility(isAlreadyAdded ? View.VISIBLE : View.INVISIBLE);
    }
    
    private void setButtonVisibility(Button button, Integer visibility) {
        // Mirror of setTextVisibility but keyed to status 2: status 2 with justShow false shows
        // the button, and anything else hides it.
        boolean isAlreadyAdded = !justShow && visibility == 2;
        button.setVisibility(isAlreadyAdded ? View.VISIBLE : View.INVISIBLE);
    }
	
	// Marks each weekday/half-day code (mo_a, mo_b, ...) as a cell on the panel
	private static void bindTimeTable(TimeTablePanel panel, String time) {
		// A null or empty string marks nothing. Each code is a separate substring test: "_a" maps
		// to row 1, "_b" to row 2, and mo through su to columns 1 to 7. So "mo_a,we_b" marks (1,1)
		// and (2,3). Cells are only added here, never cleared.
		if (!TextUtils.isEmpty(time)) {
			if (time.contains("mo_a")) {
				panel.markCell(1, 1);
			}
			
			if (time.contains("mo_b")) {
				panel.markCell(2, 1);	
			}
			
			if (time.contains("tu_a")) {
				panel.markCell(1, 2);
			}
			
			if (time.contains("tu_b")) {
				panel.markCell(2, 2);	
			}
			
			if (time.contains("we_a")) {
				panel.markCell(1, 3);
			}
			
			if (time.contains("we_b")) {
				panel.markCell(2, 3);	
			}
			
			if (time.contains("th_a")) {
				panel.markCell(1, 4);
			}
			
			if (time.contains("th_b")) {
				panel.markCell(2, 4);	
			}
			
			
			if (time.contains("fr_a")) {
				panel.markCell(1, 5);
			}
			
			if (time.contains("fr_b")) {
				panel.markCell(2, 5);	
			}
			
			if (time.contains("sa_a")) {
				panel.markCell(1, 6);
			}
			
			if (time.contains("sa_b")) {
				panel.markCell(2, 6);	
			}
			
			if (time.contains("su_a")) {
				panel.markCell(1, 7);
			}
			
			if (time.contains("su_b")) {
				panel.markCell(2, 7);	
			}	
		}	
	}
	
	/**
	 * Only the first vararg is used. Calling with no flag leaves the extra absent, so justShow
	 * keeps its default of false. The intent targets DoctorDetailActivity_ so that
	 * AndroidAnnotations injection runs.
	 */
	public static void launch(Context context, IDoctorDetailModel model, Boolean... justShow) {
	    Intent intent = new Intent(context, DoctorDetailActivity_.class);
		intent.putExtra(EXTRA_DATA_DOCTOR, model);
		if (justShow != null && justShow.length > 0) {
		    intent.putExtra(EXTRA_JUSTSHOW, justShow[0]);
		}
		
		context.startActivity(intent);
	}
	
	@Override
	public void finish() {
		// subscription is null if finish runs before initViews, and the isUnsubscribed check
		// avoids a second unsubscribe.
		if (subscription != null && !subscription.isUnsubscribed()) {
			subscription.unsubscribe();
		}
		 
		try {
			// unregisterReceiver throws IllegalArgumentException for a receiver that is not
			// registered, so a failed registration or a repeated call only logs. onDestroy
			// unregisters again through Util2.
			unregisterReceiver(closeReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		super.finish();
	}

	@Override
	protected void onDestroy() {
		Util2.unregisterReceiverSafely(this, closeReceiver);
		super.onDestroy();
	}
    
    @Override
    public String getPageName() {
        return "医生详情界面";
    }
	
	@Override
	protected void onResume() {
		// Reloads on every resume, so returning from chat, booking or detail screens refreshes the
		// doctor data.
		presenter.loadDoctorInfo();
		super.onResume();
	}
	
	@Override
	@Click({ R.id.baseheader_back, R.id.doctor_detail_info, R.id.addfriend, R.id.consult_instruction, R.id.gotochat})
	public void onClick(View v) {
		// Only the ids listed in @Click reach here, and ids not matched by a case are ignored.
		switch (v.getId()) {
		case R.id.baseheader_back:
			finish();
			break;
		case R.id.doctor_detail_info:
		    getText();
		    break;
		case R.id.addfriend:
			onAddFriendClick();
			break;
		case R.id.consult_instruction:
		    ConsultInstructionActivity.start(this);
			break;
		case R.id.gotochat:
		    selectSlot();
		    break;
		}
	}
	
	private void onAddFriendClick() {
		// The add-friend request goes out only once the doctor's name has loaded as non-blank. The
		// cast requires that the property holds a String.
		if (!CommonUtils.isBlank((String) doctorModel.getDoctorNameProperty().get())) {
			presenter.toggleFriendRequest();
		}
	}
	
	@Override 
	public void selectSlot() {
	    try {
	    	// The doctor id is the chat target. Any exception while building or starting the chat
	    	// intent is turned into a toast.
	    	Intent intent = ((YWIMKit)YWAPI.getIMKitInstance()).getChattingActivityIntent((String) doctorModel.getDoctorIdProperty().get(), "YOUR_APP_KEY");
            startActivity(intent);
		} catch (Exception e) {
		    showToast("启动聊天窗口失败，可能联系人无效");
		}
	    
	}

	@Override
	public void confirm() {
		showToast(getString(R.string.add_contact_success));
	}

	@Override
	public void onSubmit() {
		showToast(getString(R.string.add_contact_fail));
	}

	@Override
	public void showCalendar() {
		showToast(getString(R.string.requst_processing));
	}

	@Override
	public String getSelectedDate() {
		return getApp().getUid();
	}

	@Override
	public RxProperty<Integer> getSelectedSlot() {
		return statusProperty;
	}

	@Override
	public RxProperty<String> getDateText() {
		return nameProperty;
	}

	@Override
	public RxProperty<Boolean> getLoadingState() {
		return addFriendProperty;
	}

	@Override
	public IDoctorDetailModel getDoctor() {
		return doctorModel;
	}

    @Override
    public void getText() {
        Bundle data = new Bundle();
        data.putParcelable("data", doctorModel);
        // The shared helper from getInstance is cleared first, so only these five pairs are used.
        // Each pair maps a view on this screen to its matching view id in the detail screen for
        // the transition.
        startWithTransition(buildIntent(DoctorInfoDetailAcitityNew_.class, data), 
            transitionHelper.clearVisibleViews()
                .addVisibleView(Pair.create(doctorIconView, R.id.d_head))
                .addVisibleView(Pair.create(dutyView, R.id.d_duty))
                .addVisibleView(Pair.create(departView, R.id.d_depart))
                .addVisibleView(Pair.create(hospitalView, R.id.d_hospital))
                .addVisibleView(Pair.create(nameView, R.id.contact_name))
                .getVisibleViews()
        );
    }

    @Override
    public void showTimeSlots(List<GroupedTimeparts> groupedTimeparts) {
        // A null list leaves the container as it is. An empty list clears the container and
        // returns without changing its visibility.
        if (groupedTimeparts != null) {
            timesContainer.removeAllViews();
            if (groupedTimeparts.size() == 0) {
                return;
            }
            
            timesContainer.setVisibility(View.VISIBLE);
            
            try {
                // Sorts the caller's list in place, ascending by getDate, found by reflection. If
                // getDate were missing, the error is only logged and the groups stay in the order
                // they arrived.
                Method method = (GroupedTimeparts.class).getMethod("getDate");
                
                Collections.sort(groupedTimeparts, new FieldComparator(method, "asc"));
            } catch (NoSuchMethodException e) {
               e.printStackTrace();
            }
        
            for (GroupedTimeparts slots : groupedTimeparts) {
                // One panel is created per date group, four slots per row, titled "week(date)".
                // For example, a week of W and a date of D gives the title "W(D)".
                final TimepartPanel panel = new TimepartPanel(this);
                panel.setOnPanelItemClickListener(panelClickListener);
                panel.setColumnCount(4);
                
                panel.setTitle(String.format("%s(%s)", slots.getWeek(), slots.getDate()));
                panel.setTitleTextColor(Color.parseColor("#333333"));
                
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The 10dp top margin is converted to pixels for the current screen density.
                params.setMargins(0, Util2.dipToPixels(this, 10), 0, 0);
                panel.setLayoutParams(params);
                
                timesContainer.addView(panel);
                
                panel.setGroupedTimeparts(slots);
            }
        }
    }
    
	/**
	 * A single listener is shared by every slot panel. Each clicked slot view must carry its
	 * DoctorTimepart as its tag.
	 */
	private View.OnClickListener panelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            findRootView(v);
        }
    };
	
	private void findRootView(View view) {
		Debugger.print("时间片被点击:" + Util2.toJson2(view.getTag()));
		
		// Precondition: the tag is a DoctorTimepart or null. The cast sits outside the try, so
		// only failures raised while starting OrderActivity become the toast.
		DoctorTimepart timepart = (DoctorTimepart) view.getTag();

		try {
			OrderActivity.start(this, timepart, doctorModel);
		} catch (Exception e) {
			showToast("启动失败，数据错误");
		}
	}
    
    /**
     * Row titles for the timetable; the array order must match rows 1 and 2 used by bindTimeTable.
     */
    public List<String> getTimeAmPm() {
        String[] result = getResources().getStringArray(R.array.doctor_times_ampm);
        return Arrays.asList(result);
    }
    
    /**
     * Column titles for the timetable; the array order must match columns 1 to 7 used by
     * bindTimeTable.
     */
    public List<String> getTimeWeek() {
        String[] result = getResources().getStringArray(R.array.doctor_times_week);
        return Arrays.asList(result);
    }

	@Override
	public void showDoctor(IDoctorDetailModel model) {
		// Sends an "add" action carrying the doctor id, the current uid, the username and the
		// avatar URL. The last two are null when their lookups throw.
		contactService.handleContactAction("add", (String) model.getDoctorIdProperty().get(), getApp().getUid(), getUserKey(), getDoctorKey());
	}

    private String getDoctorKey() {
        // Returns the current user's avatar URL from Util2.getUserAvatarUrl, passing null as the
        // fallback to CommonUtils.callOrDefault.
        return (String) CommonUtils.callOrDefault(new ThrowingSupplier() {
            @Override
            public Object call() throws Throwable {
                return Util2.getUserAvatarUrl(getUserInfo());
            }
        }, null);
    }

    private String getUserKey() {
        // Returns the current user's username, passing null as the fallback, so a missing current
        // user does not throw here.
        return (String) CommonUtils.callOrDefault(new ThrowingSupplier() {
            @Override
            public Object call() throws Throwable {
                return getApp().getCurrentUser().getUsername();
            }
        }, null);
        
    }
	
}
