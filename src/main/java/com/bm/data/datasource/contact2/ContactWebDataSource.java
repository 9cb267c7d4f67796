/*
 * Fetches contact, doctor and relation data from the server through the ContactApi Retrofit
 * interface and saves what comes back into a local contact database. For the per-user friend
 * lists, results are mapped from Doctor to ContactInfo, and a doOnNext step then schedules saving
 * the converted list. For the full and grouped lists it first clears the database service cache.
 * delete schedules removal of the local row once the server accepts it. Small helper classes in
 * this package carry each map and side-effect step, reaching private members through the static
 * call* bridges, and the database service comes from getDbService.
 */
package com.bm.data.datasource.contact2;

import com.app.shell.BmApplication;
import com.bm.common.CommonUtils;
import com.bm.common.JsonHashMap;
import com.bm.common.AspectInject;
import com.bm.common.io.Md5Utils;
import com.bm.common.mapper.BaseListMapper;
import com.bm.common.mapper.UniResultMapper;
import com.bm.data.datasource.db.contact.IContactDbService;
import com.bm.data.datasource.stub.EmptyContactDataSource;
import com.bm.data.datasource.hospital.HospitalService;
import com.bm.data.entity.ContactInfo;
import com.bm.data.entity.Doctor;
import com.bm.data.entity.DoctorTimepartProxy;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.ui.Page;
import com.app.net.ApiClient;
import com.bm.presentation.aspect.contact.ContactDbAspect;
import com.bm.presentation.datasource.ContactDbServiceImpl;
import com.bm.util.Util2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.Observable;

/**
 * Overrides the EmptyContactDataSource queries with network-backed versions; each call creates a
 * fresh ContactApi proxy from ApiClient.getDefaultRetrofit().
 */
public class ContactWebDataSource extends EmptyContactDataSource {
    /**
     * Static join point description for the service lookup; it is null until initJoinPoints runs,
     * and getDbService reads it on every call.
     */
    private static JoinPoint.StaticPart methodExecutionPoint = null;

    static {
        // Runs once at class load, so methodExecutionPoint is set before any instance can call
        // getDbService.
        ContactWebDataSource.initJoinPoints();
    }

    // The woven around advice supplies the database service instance.
    @AspectInject
    private IContactDbService getDbService() {
        // Builds a new AspectJ JoinPoint for each lookup from the shared static part, with this as
        // both the executing object and the target.
        final JoinPoint joinPoint = Factory.makeJP(methodExecutionPoint, this, this);
        // The object from createDbService is cast to IContactDbService; its value depends only on
        // the application context.
        return (IContactDbService) createDbService(this, joinPoint, ContactDbAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    private static void initJoinPoints() {
        // Factory is the AspectJ runtime helper that builds join point descriptions tied to a
        // source file name and a class.
        Factory factory = new Factory("ContactWebDataSource.java", ContactWebDataSource.class);
        methodExecutionPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "service", "com.bm.data.datasource.web.contact.ContactWebDataSource", "", "", "", "com.bm.data.datasource.db.contact.IContactDbService"), 35);
    }

    private static final Object createDbService(final ContactWebDataSource dataSource, final JoinPoint joinPoint, final ContactDbAspect aspect, final ProceedingJoinPoint proceedingJoinPoint) {
        // Returns the ContactDbServiceImpl instance for the application context;
        // BmApplication.getInstance() is dereferenced directly, so it must already be set.
        return ContactDbServiceImpl.getInstance(BmApplication.getInstance().getApplicationContext());
    }

    private static final IContactDbService emptyDbService(final ContactWebDataSource dataSource, final JoinPoint joinPoint) {
        return null;
    }

    @Override
    public Observable<UniResult<ContactInfo>> page(final String uid, final int page, final int pageSize) {
        // main_uid is the filter key inside the where map; the uid is also sent as its own query
        // value.
        final Map<String, Object> hashMap = new JsonHashMap<>();
        hashMap.put("main_uid", uid);
        final ContactApi contactApi = ApiClient.getDefaultRetrofit().create(ContactApi.class);
        // map converts to ContactInfo before doOnNext runs, so the caching step and the subscriber
        // both receive the converted result.
        return contactApi.getFriendDoctorsPage(uid, hashMap, page, pageSize).map(PageResultMapper.create(this, uid)).doOnNext(PageResultHandler.create(this));
    }

    /**
     * Package-private so PageResultMapper can call it without a bridge.
     */
    final UniResult convertPageResult(final String uid, final UniResult uniResult) {
        return this.toContactResult(uniResult, uid);
    }

    final void cachePageContacts(final UniResult uniResult) {
        // Only a result with code 601 and a non-null data list is saved; a null result, another
        // code or missing data leaves the database untouched, and the value still flows on to the
        // subscriber.
        if (uniResult != null && 601 == uniResult.code && uniResult.data != null) {
            this.scheduleSaveContacts(uniResult.data);
        }
    }

    @Override
    public Observable<UniResultSingleData<Map<String, Integer>>> count(final String uid) {
        final Map<String, Object> hashMap = new JsonHashMap<>();
        hashMap.put("main_uid", uid);
        // Neither mapped nor cached; the server's count result is returned as it is.
        return ApiClient.getDefaultRetrofit().create(ContactApi.class).countRelations(uid, hashMap);
    }

    @Override
    public Observable<UniResult<ContactInfo>> all(final String uid) {
        final Map<String, Object> hashMap = new JsonHashMap<>();
        hashMap.put("main_uid", uid);
        // Requests page 1 with Integer.MAX_VALUE as the page size instead of a bounded page, then
        // maps and caches the result in the same way as page().
        return ApiClient.getDefaultRetrofit().create(ContactApi.class).getFriendDoctorsPage(uid, hashMap, 1, Integer.MAX_VALUE).map(AllResultMapper.create(this, uid)).doOnNext(AllResultHandler.create(this));
    }

    final UniResult convertAllResult(final String uid, final UniResult uniResult) {
        return this.toContactResult(uniResult, uid);
    }

    final void cacheAllContacts(final UniResult uniResult) {
        // Uses the same 601 and non-null data guard as cachePageContacts, but the cache clear in
        // ReloadContactsTask is started before the save is scheduled.
        if (uniResult != null && 601 == uniResult.code && uniResult.data != null) {
            CommonUtils.runSilently(ReloadContactsTask.create(this));
            this.scheduleSaveContacts(uniResult.data);
        }
    }

    /**
     * Run by ReloadContactsTask; it clears the database service cache through getDbService.
     */
    final void reloadDbContacts() {
        this.getDbService().clearCache();
    }

    @Override
    public Observable<UniResult<ContactInfo>> allByGroup(final String uid, final String groupName) {
        final Map<String, Object> hashMap = new JsonHashMap<>();
        hashMap.put("main_uid", uid);
        // The literal group name none means no group filter, so groupname is left out; any other
        // value, null included, is put into the map.
        if (!"none".equals(groupName)) {
            hashMap.put("groupname", groupName);
        }
        // Same unbounded first page as all(), mapped and cached through the group helpers.
        return ApiClient.getDefaultRetrofit().create(ContactApi.class).getFriendDoctorsPage(uid, hashMap, 1, Integer.MAX_VALUE).map(GroupResultMapper.create(this, uid)).doOnNext(GroupResultHandler.create(this));
    }

    private UniResult convertGroupResult(final String uid, final UniResult uniResult) {
        return this.toContactResult(uniResult, uid);
    }

    /**
     * Mirrors cacheAllContacts, using SyncContactsTask to clear the cache before the save is
     * scheduled.
     */
    private void cacheGroupContacts(final UniResult uniResult) {
        if (uniResult != null && 601 == uniResult.code && uniResult.data != null) {
            CommonUtils.runSilently(SyncContactsTask.create(this));
            this.scheduleSaveContacts(uniResult.data);
        }
    }

    /**
     * Run by SyncContactsTask; its body is the same clearCache call as reloadDbContacts.
     */
    final void syncDbContacts() {
        this.getDbService().clearCache();
    }

    @Override
    public Observable<UniResult<ContactInfo>> getContact(final String uid, final String subUid) {
        final Map<String, Object> hashMap = new JsonHashMap<>();
        hashMap.put("main_uid", uid);
        // sub_uid narrows the friends query to one contact; no page or pageSize is sent.
        hashMap.put("sub_uid", subUid);
        return ApiClient.getDefaultRetrofit().create(ContactApi.class).getFriendDoctors(uid, hashMap).map(ContactResultMapper.create(this, uid)).doOnNext(ContactResultHandler.create(this));
    }

    private UniResult convertContactResult(final String uid, final UniResult uniResult) {
        return this.toContactResult(uniResult, uid);
    }

    /**
     * Same 601 and non-null data guard, but no cache clear happens on this path, only the save.
     */
    private void cacheContacts(final UniResult uniResult) {
        if (uniResult != null && 601 == uniResult.code && uniResult.data != null) {
            this.scheduleSaveContacts(uniResult.data);
        }
    }

    @Override
    public Observable<UniResult<Object>> delete(final String uid, final String subUid) {
        final Map<String, Object> hashMap = new JsonHashMap<>();
        hashMap.put("main_uid", uid);
        hashMap.put("sub_uid", subUid);
        // The server reply is not mapped; doOnNext hands it to handleDeleteResult together with
        // both ids.
        return ApiClient.getDefaultRetrofit().create(ContactApi.class).getUnsubscribedRelations(hashMap).doOnNext(DeleteResultHandler.create(this, uid, subUid));
    }

    final void handleDeleteResult(final String uid, final String subUid, final UniResult uniResult) {
        // Codes 601 and 202 both count as accepted and trigger local removal; a null result or any
        // other code leaves the database alone.
        if (uniResult != null && (601 == uniResult.code || 202 == uniResult.code)) {
            this.scheduleRemoveContact(uid, subUid);
        }
    }

    @Override
    public Observable<UniResult<Doctor>> searchDoctor(final String keyword, final Page page) {
        // mode is fixed to resultSet; page must not be null, because its page and pageSize fields
        // are read directly.
        return ApiClient.getDefaultRetrofit().create(ContactApi.class).searchDoctors(keyword, "resultSet", page.page, page.pageSize);
    }

    @Override
    public Observable<UniResult<Doctor>> listRecommendDoctors() {
        return ApiClient.getDefaultRetrofit().create(ContactApi.class).getDoctorRank();
    }

    @Override
    public Observable<UniResult<Doctor>> listRecommendDoctors(final int type, final int page, final int pageSize) {
        return ApiClient.getDefaultRetrofit().create(ContactApi.class).getRecommendedByDate(type, page, pageSize);
    }

    @Override
    public Observable<UniResult<Doctor>> listDoctorsFromDepart(final String departName, final int page, final int pageSize) {
        return ApiClient.getDefaultRetrofit().create(ContactApi.class).getDepartDoctors(departName, page, pageSize);
    }

    private void scheduleRemoveContact(final String uid, final String subUid) {
        // Wraps the removal in DeleteContactAction and hands it to CommonUtils.callSafely.
        CommonUtils.callSafely(DeleteContactAction.create(this, uid, subUid));
    }

    /**
     * Declared as throwing Throwable; callRemoveContactFromDb rethrows whatever it raises
     * unchanged.
     */
    private Boolean removeContactFromDb(final String uid, final String subUid) throws Throwable {
        return this.getDbService().removeContact(uid, subUid);
    }

    /**
     * The list is wrapped in DeleteContactListAction, whose call() reaches saveContactsToDb, and
     * is then handed to CommonUtils.callSafely.
     */
    @AspectInject
    private void scheduleSaveContacts(final List<ContactInfo> list) {
        CommonUtils.callSafely(DeleteContactListAction.create(this, list));
    }

    private Boolean saveContactsToDb(final List list) throws Throwable {
        // Saves the whole list in one saveAll call on the database service.
        return this.getDbService().saveAll(list);
    }

    private UniResult<ContactInfo> toContactResult(final UniResult<Doctor> uniResult, final String uid) {
        // UniResultMapper applies DoctorToContactMapper, bound to uid, to the result's doctor
        // list.
        return new UniResultMapper<>(new DoctorToContactMapper(uid)).map(uniResult);
    }

    @Override
    public Observable<UniResult<Doctor>> listDoctorsOfDepart(final String hospitalName, final String departName, final int page, final int pageSize) {
        return ApiClient.getDefaultRetrofit().create(ContactApi.class).getHospitalDeptDoctors(hospitalName, departName, page, pageSize);
    }

    @Override
    public Observable<UniResult<Doctor>> pageByGroup(final String uid, final String groupName, final int states, int page, int pageSize) {
        final Map<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("main_uid", uid);
        // A states value of -1 means no state filter and is left out of the map; any other value,
        // 0 included, is sent.
        if (states != -1) {
            hashMap.put("states", states);
        }
        if (!"none".equals(groupName)) {
            hashMap.put("groupname", groupName);
        }
        // Negative paging values are clamped to 0: page -2 with pageSize 20 is sent as 0 and 20,
        // while zero and positive values pass through unchanged.
        if (page < 0) {
            page = 0;
        }
        if (pageSize < 0) {
            pageSize = 0;
        }
        // Goes to HospitalService rather than ContactApi, with groupName passed directly and also
        // inside the map unless it is none; the result is neither mapped nor cached.
        return ApiClient.getDefaultRetrofit().create(HospitalService.class).listDoctors(groupName, hashMap, page, pageSize);
    }

    @Override
    public Observable<UniResultSingleData<Doctor>> getDoctorInfo(final String uid, final String otherId) {
        return ApiClient.getDefaultRetrofit().create(ContactApi.class).checkUserPair(uid, otherId);
    }

    @Override
    public Observable<UniResultSingleData<Doctor>> getDoctorInfo(final String uid) {
        return ApiClient.getDefaultRetrofit().create(ContactApi.class).checkUserStatus(uid);
    }

    @Override
    public Observable<UniResult<DoctorTimepartProxy>> getDoctorVisittimes(final String doctorId, final String start, final String end) {
        return ApiClient.getDefaultRetrofit().create(ContactApi.class).searchAppointments(doctorId, start, end);
    }

    @Override
    public Observable<UniResult<Map<String, Object>>> checkBindCard(final String bindUserId) {
        final Map<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("BindUserID", bindUserId);
        // Asks only for the first page of 10 card results for the bound user id.
        return ApiClient.getDefaultRetrofit().create(ContactApi.class).searchCardResults(hashMap, 1, 10);
    }

    /**
     * These static bridges let the helper classes reach private methods; the two database ones
     * throw the checked Throwable unchecked, so they fit supplier interfaces that have no throws
     * clause.
     */
    static Boolean callRemoveContactFromDb(ContactWebDataSource dataSource, String uid, String subUid) {
        try {
            return dataSource.removeContactFromDb(uid, subUid);
        } catch (Throwable thrown) {
            // rethrow never returns; the throw in front tells the compiler that this path ends.
            throw rethrow(thrown);
        }
    }

    static Boolean callSaveContactsToDb(ContactWebDataSource dataSource, List list) {
        try {
            return dataSource.saveContactsToDb(list);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static UniResult callConvertGroupResult(ContactWebDataSource dataSource, String uid, UniResult uniResult) {
        return dataSource.convertGroupResult(uid, uniResult);
    }

    static void callCacheGroupContacts(ContactWebDataSource dataSource, UniResult uniResult) {
        dataSource.cacheGroupContacts(uniResult);
    }

    static UniResult callConvertContactResult(ContactWebDataSource dataSource, String uid, UniResult uniResult) {
        return dataSource.convertContactResult(uid, uniResult);
    }

    static void callCacheContacts(ContactWebDataSource dataSource, UniResult uniResult) {
        dataSource.cacheContacts(uniResult);
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable propagates
        // unchanged even when it is a checked exception.
        throw (T) thrown;
    }

    /**
     * An inner class, so each instance holds a reference to the enclosing data source.
     */
    class DoctorToContactMapper extends BaseListMapper<Doctor, ContactInfo> {
        /**
         * Holds the uid passed in by toContactResult; it is stored as the contact's phone and also
         * forms part of its id.
         */
        private final String phone;

        public DoctorToContactMapper(final String phone) {
            this.phone = phone;
        }

        @Override
        public ContactInfo map(final Doctor resultItem) {
            final ContactInfo contactInfo = new ContactInfo();
            contactInfo.setGender(resultItem.getSex());
            contactInfo.setGroup(resultItem.getGroupName());
            contactInfo.setHeadPath(resultItem.getDoctoridimg());
            // The id is the MD5 of group name, doctor id and uid joined as strings: group A,
            // doctor d1 and uid u9 give the MD5 of Ad1u9. A null part becomes the text null, and
            // the same doctor in two groups gets two ids.
            contactInfo.setId(Md5Utils.md5(resultItem.getGroupName() + resultItem.getDoctorid() + this.phone));
            contactInfo.setMail(resultItem.getDoctormail());
            contactInfo.setPhone(this.phone);
            contactInfo.setRealname(resultItem.getDoctorname());
            // type and group both take the doctor's group name.
            contactInfo.setType(resultItem.getGroupName());
            contactInfo.setUsername(resultItem.getDoctorid());
            contactInfo.setVoipAccount(resultItem.getVoipAccount());
            // The whole Doctor is kept in extra as Util2.toJson2 output, so fields not copied
            // above travel with the contact.
            contactInfo.setExtra(Util2.toJson2(resultItem));
            contactInfo.setStatus(resultItem.states);
            return contactInfo;
        }
    }
}
