/*
 * Loads a doctor's details and visit time slots into an AppointmentView and sends a
 * subscribeDoctor2 request. loadDoctorInfo concatenates two calls, so the contact-list check
 * finishes before the doctor-info request is subscribed; the second keeps code-601 responses,
 * writes the doctor into the view, then starts loadTimeparts. loadTimeparts fetches seven days of
 * visit times, converts them, sets the price text from the doctor fields written earlier and hands
 * the grouped result to showTimeSlots. toggleFriendRequest guards on the view's loading state,
 * which endRequest clears. Every view access casts the inherited view field to AppointmentView.
 */
package com.bm.presentation.booking;

import android.text.TextUtils;

import com.bm.app.api.HealthApi;
import com.bm.app.api.OrderApi;
import com.bm.app.model.Contact2;
import com.bm.app.model.DoctorDetailEntity;
import com.bm.app.model.DoctorTimepartDto;
import com.bm.common.CommonUtils;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.Doctor;
import com.bm.data.entity.DoctorTimepart;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.event.ContactSynchronizeEvent;
import com.bm.data.repository.ContactDoctorRepository;
import com.bm.data.repository.HospitalRepository;
import com.bm.data.mapper.DoctorMapper;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.IContactRecommendModel;
import com.bm.presentation.model.IDoctorDetailModel;
import com.bm.presentation.model.mapper.ContactRecommendConverter;
import com.bm.presentation.model.mapper.DoctorDetailConverter;
import com.bm.presentation.view.doctor.AppointmentView;
import com.bm.util.DateUtils;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;
import rx.functions.Actions;

/**
 * 医生详情界面预约的presenter
 */
@EBean
public class DoctorDetailPresenter extends BasePresenter {

    @Bean(DoctorDetailConverter.class)
    protected Mapper<DoctorDetailEntity, IDoctorDetailModel> doctorDetailModel;
    @Bean(ContactRecommendConverter.class)
    protected Mapper<Contact2, IContactRecommendModel> contactRecommendModel;


    /**
     * Used only by toggleFriendRequest for subscribeDoctor2; the Bean annotation or
     * DoctorDetailPresenterBean supplies the instance.
     */
    @Bean(HospitalRepository.class)
    protected OrderApi contactRemote;
    /**
     * Serves every read in this class: the contact-list check, the doctor info and the visit
     * times.
     */
    @Bean(ContactDoctorRepository.class)
    protected HealthApi doctorRemote;

    @Bean(DoctorMapper.class)
    protected Mapper<Doctor, DoctorDetailEntity> doctorMapper;

    @Override
    protected void onViewSet(Object view) {
        // A view that is not an AppointmentView fails this cast with ClassCastException, and the
        // other methods repeat the same cast on the inherited view field.
        this.attachView((AppointmentView) view);
    }

    /**
     * Empty hook that a subclass may override to react to the attached view.
     */
    protected void attachView(AppointmentView view) {}

    /***
     * 加载预约医生
     */
    public void loadDoctorInfo() {
        // Both requests take the selected date and doctor id from the view at the moment
        // loadDoctorInfo runs, not when the streams are later subscribed.
        Observable applyStatusObservable = doctorRemote.listDoctorsInContactList(((AppointmentView)view).getSelectedDate(),
                        ((AppointmentView)view).getDoctor().getDoctorIdProperty().get())
                .map(ApplyStatusFunc.create(this));

        // Stages run in order: keep code 601, extract the data, drop null, fill the view, drop
        // null, then start loadTimeparts. A response that fails a filter ends this stream without
        // touching the view.
        final Observable model2Observable = doctorRemote.getDoctorInfo2(((AppointmentView)view).getSelectedDate(),
                        ((AppointmentView)view).getDoctor().getDoctorIdProperty().get())
                .filter(IsSuccessDataFunc.getInstance())
                .map(ExtractDoctorFunc.getInstance())
                .filter(HasDoctorFunc.getInstance())
                .map(FillDoctorFunc.create(this))
                .filter(IsNonNullDoctorFunc.getInstance())
                .map(OnDoctorLoadedFunc.create(this));

        // concat subscribes to the doctor stream only after the status stream completes, which is
        // what orders the two slot writes. If the status stream errors, the doctor stream is never
        // subscribed. Both subscriber callbacks are empty, so errors are dropped silently and the
        // results matter only for their side effects.
        Util2.applyAsyncSchedulers(Observable.concat(applyStatusObservable, model2Observable))
                .subscribe(Actions.empty(), Actions.empty());
    }


    /***
     * 检查是否是已关注
     */
    UniResult applyContactStatus(UniResult contact) {
        // Only a non-null result with code 601 and a non-empty data list selects slot 2. For
        // example, code 601 with an empty list, a null result or any other code all select 1.
        if (contact != null && 601 == contact.code) {
            List data = contact.getData();
            if (data != null && data.size() > 0) {
                ((AppointmentView)view).getSelectedSlot().set(2);
            } else {
                ((AppointmentView)view).getSelectedSlot().set(1);
            }
        } else {
            ((AppointmentView)view).getSelectedSlot().set(1);
        }
        // Returns the same object so the map step passes the response through unchanged.
        return contact;
    }


    /***
     * 检查是否关注加载成功
     */
    static Boolean isSuccessData(UniResultSingleData doctor) {
        return doctor != null && 601 == doctor.code;
    }

    /***
     * 提数据
     */
    static DoctorDetailEntity extractDoctor(UniResultSingleData doctor) {
        // Runs only after isSuccessData has passed, so doctor is non-null here. Data of another
        // type throws ClassCastException, which RxJava routes to the subscriber's error callback,
        // here Actions.empty.
        return (DoctorDetailEntity) doctor.data;
    }


    /***
     * 是否存在
     */
    static Boolean hasDoctor(DoctorDetailEntity doctor) {
        return doctor != null;
    }


    /***
     * 填充医生界面
     */
    DoctorDetailEntity fillDoctorView(DoctorDetailEntity doctor) {
        ((AppointmentView)view).getDoctor().setDoctorName(doctor.doctorname);
        ((AppointmentView)view).getDoctor().setTitle(doctor.technical);
        ((AppointmentView)view).getDoctor().setDoctorId(doctor.doctorid);
        ((AppointmentView)view).getDoctor().setHospital(doctor.hospitalname);
        ((AppointmentView)view).getDoctor().setPayType(doctor.unit);
        ((AppointmentView)view).getDoctor().setDept(doctor.deptname);
        ((AppointmentView)view).getDoctor().setPhoto(doctor.imageUrl);
        ((AppointmentView)view).getDoctor().setIntro(doctor.descr);
        ((AppointmentView)view).getDoctor().setWorkTime(doctor.visitingTime);
        ((AppointmentView)view).getDoctor().setSpecialty(doctor.goodAt);
        ((AppointmentView)view).getDoctor().setPrice(doctor.VirtualMoney);
        ((AppointmentView)view).getDoctor().setScore(doctor.score);

        // This overrides the slot set by applyContactStatus. Only the exact string "3" selects 2;
        // a null or any other relationState selects 1.
        if ("3".equals(doctor.relationState)) {
            ((AppointmentView)view).getSelectedSlot().set(2);
        } else {
            ((AppointmentView)view).getSelectedSlot().set(1);
        }

        // Returns the same entity, now copied into the view, so that onDoctorLoaded receives it.
        return doctor;
    }


    /***
     * 填充了视图的医生实体是否非空
     */
    static Boolean isNonNull(final DoctorDetailEntity doctor) {
        return doctor != null;
    }

    /***
     * 医生加载完成后处理
     */
    DoctorDetailEntity onDoctorLoaded(final DoctorDetailEntity doctor) {
        // Starts only after fillDoctorView has written the price and pay type, which
        // applyPriceText later reads from the view. The returned entity is the last value of the
        // doctor stream.
        loadTimeparts();
        return doctor;
    }


    /***
     * 预约请求
     */
    public void toggleFriendRequest() {
        // The loading state is unboxed from Boolean, so it must not be null. While a request is
        // running, a second call only shows the calendar and sends nothing.
        if (!(Boolean) ((AppointmentView)view).getLoadingState().get()) {
            ((AppointmentView)view).getLoadingState().set(true);
            // doOnTerminate runs endRequest on both completion and error, so the loading flag is
            // cleared whichever way the call ends.
            Util2.applyAsyncSchedulers(contactRemote
                            .subscribeDoctor2(((AppointmentView)view).getSelectedDate(),
                                    ((AppointmentView)view).getDoctor().getDoctorIdProperty().get(),
                                    null, null, "doctor", "friend")
                    )
                    .doOnTerminate(EndRequestAction.create(this))
                    .subscribe(OnContactSyncedAction.create(this), PrintErrorAction3.getInstance());
        } else {
            ((AppointmentView)view).showCalendar();
        }
    }

    /***
     * 停止请求
     */
    void endRequest() {
        ((AppointmentView)view).getLoadingState().set(false);
    }

    /***
     * 医生关注的回调
     */
    void onContactSynced(UniResultSingleData contact) {
        // A null result or any code other than 601 goes to onSubmit. On 601 the view shows the
        // doctor and confirms, then a ContactSynchronizeEvent is posted on the default EventBus
        // for its subscribers.
        if (contact != null && contact.getCode() == 601) {
            ((AppointmentView)view).showDoctor(((AppointmentView)view).getDoctor());
            ((AppointmentView)view).confirm();
            EventBus.getDefault().post(new ContactSynchronizeEvent());
        } else {
            ((AppointmentView)view).onSubmit();
        }
    }

    //***********************************************加载接诊时段****************************************************
    public void loadTimeparts() {
        // The window runs from now to exactly 604800000 ms later (7 × 24 × 3600 × 1000), with both
        // ends formatted by DateUtils.formatDateTime.
        Date now = new Date(System.currentTimeMillis());
        // one week ahead
        Date nextWeek = new Date(now.getTime() + 604800000L);
        // Stages: keep code 601, take the data list, drop null, convert the DTOs, set the price
        // text, then group by week through Util2. The grouped value goes to showTimeSlots, and
        // errors are only printed.
        Observable timepartHourResults = Util2.applyAsyncSchedulers(doctorRemote
                .getDoctorVisitTimes(((AppointmentView)this.view).getDoctor().getDoctorIdProperty().get(),
                        DateUtils.formatDateTime(now),
                        DateUtils.formatDateTime(nextWeek))
                .filter(IsSuccessResultFunc.getInstance())
                .map(GetResultDataFunc.getInstance())
                .filter(IsListPresentFunc.getInstance())
                .map(ConvertTimepartsFunc.create(this))
                .map(ApplyPriceFunc.create(this))
                .map(ListToObservableFunc.getInstance()));
        timepartHourResults
                .subscribe(ShowListAction.create(((AppointmentView)this.view)), LogThrowableAction.getInstance());
    }


    /***
     * 是否成功回应
     */
    static Boolean isSuccessResult(UniResult result) {
        return result != null && 601 == result.code;
    }

    /***
     * list列表是否存在
     */
    static Boolean isListPresent(List list) {
        return list != null;
    }


    /**
     * Sets the date text above the slots and returns the list unchanged. An empty list shows the
     * no_publish string; otherwise the doctor_price format gets the price ("0" when empty) and the
     * pay type ("" when null). For example, price "" and pay type null give the arguments "0" and
     * "".
     */
    List applyPriceText(List list) {
        if (CommonUtils.isCollectionEmpty(list)) {
            ((AppointmentView)this.view).getDateText().set(context.getString(R.string.no_publish));
        } else {
            String strPrice = TextUtils.isEmpty(((AppointmentView)this.view).getDoctor().getPriceProperty().get()) ? "0" : ((AppointmentView)this.view).getDoctor().getPriceProperty().get();
            String pay_type = CommonUtils.nullToEmpty(((AppointmentView)this.view).getDoctor().getPayTypeProperty().get());
            ((AppointmentView)this.view).getDateText().set(
                    String.format(context.getString(R.string.doctor_price),
                            strPrice, pay_type)
            );
        }
        return list;
    }


    /***
     * 将Dto转变为model
     */
    List<DoctorTimepart> convertTimeparts(final List<DoctorTimepartDto> list) {
        List<DoctorTimepart> doctorTimeparts;
        // A null input gives null; otherwise the output keeps the size and order of the input,
        // with one DoctorTimepart per DTO.
        if (list == null) {
            doctorTimeparts = null;
        } else {
            doctorTimeparts = new ArrayList<DoctorTimepart>();
            for (DoctorTimepartDto timepart : list) {
                doctorTimeparts.add(toTimepart(timepart));
            }
        }
        return doctorTimeparts;
    }

    /**
     * Any exception, such as a null start time or a non-numeric paypoint in Integer.parseInt, is
     * printed, and the partly filled timepart is still returned with every field after the failing
     * step left unset.
     */
    private DoctorTimepart toTimepart(final DoctorTimepartDto doctorTimepart) {
        DoctorTimepart timepart = new DoctorTimepart();
        try {
            timepart.setId(doctorTimepart.dtp_id);
            timepart.setDocid(doctorTimepart.u_id);
            String startText = doctorTimepart.vis_startdatetime;
            String endText = doctorTimepart.vis_enddatetime;
            Date startTime = DateUtils.parseDateTime(startText);
            Date endTime = DateUtils.parseDateTime(endText);
            // Stored as whole seconds: a start at 1500000000123 ms gives "1500000000".
            timepart.setDoctortimepart(startTime.getTime() / 1000 + "");
            timepart.setDate(DateUtils.formatDate(startTime));
            timepart.setWeek(DateUtils.getChineseWeekday(context, startTime));
            timepart.setCreatetime(doctorTimepart.createdatetime);
            timepart.setIsbuy(doctorTimepart.is_buy);
            timepart.setPrice(Integer.parseInt(doctorTimepart.paypoint));
            // Unit is the slot length in whole minutes: a 90-minute slot gives 5400000 / 60000 =
            // "90", and a null end time falls back to 900000 / 60000 = "15".
            timepart.setUnit((durationMillis(startTime, endTime) / 60000) + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timepart;
    }

    // falls back to a quarter of an hour when either time is missing
    private long durationMillis(final Date startTime, final Date endTime) {
        // Math.abs makes the result the same whichever of the two times is earlier.
        return startTime != null && endTime != null ?
                Math.abs(startTime.getTime() - endTime.getTime()) :
                900000L;
    }

}
