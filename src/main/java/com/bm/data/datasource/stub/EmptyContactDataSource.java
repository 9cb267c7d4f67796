/*
 * Supplies a do-nothing base for IContactDataSource. Every overridden contact and doctor lookup
 * returns Observable.just(null), which emits one null item and then completes. Because the class
 * is abstract it cannot be created directly: a subclass overrides the calls it serves and inherits
 * the null-emitting behaviour for the rest.
 */
package com.bm.data.datasource.stub;

import com.bm.data.datasource.IContactDataSource;
import com.bm.data.entity.ContactInfo;
import com.bm.data.entity.Doctor;
import com.bm.data.entity.DoctorTimepartProxy;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.ui.Page;

import java.util.Map;

import rx.Observable;

public abstract class EmptyContactDataSource implements IContactDataSource {
    @Override
    public Observable<UniResult<ContactInfo>> all(String userId) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResult<ContactInfo>> allByGroup(String userId, String group) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResult<ContactInfo>> getContact(String userId, String ids) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResult<Doctor>> listRecommendDoctors() {
        return Observable.just(null);
    }

    /**
     * The paging arguments start, limit and p are ignored, so a zero or negative limit behaves the
     * same as any other.
     */
    @Override
    public Observable<UniResult<Doctor>> listRecommendDoctors(int start, int limit, int p) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResult<Doctor>> listDoctorsFromDepart(String departId, int start, int limit) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResult<Doctor>> listDoctorsOfDepart(String departId,
                                                             String hospitalId, int start, int limit) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResultSingleData<Doctor>> getDoctorInfo(String id, String imId) {
        return Observable.just(null);
    }

    /**
     * This overload takes only the imId, and like the two-argument form it emits a single null.
     */
    @Override
    public Observable<UniResultSingleData<Doctor>> getDoctorInfo(String imId) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResult<DoctorTimepartProxy>> getDoctorVisittimes(String doctorImId, String street, String date) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResult<Object>> delete(String id, String userId) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResult<ContactInfo>> inContactList(String userId, String fromUserId) {
        return Observable.just(null);
    }

    /**
     * None of the five parameters is read, so sort order, keyword and paging have no effect on the
     * emitted null.
     */
    @Override
    public Observable<UniResult<Doctor>> pageByGroup(String church, String keyword, int sort, int limit, int start) {
        return Observable.just(null);
    }

    /**
     * A null Page causes no exception here, because page is never dereferenced.
     */
    @Override
    public Observable<UniResult<Doctor>> searchDoctor(String keyword, Page page) {
        return Observable.just(null);
    }

    /**
     * This emits null rather than an empty map, so a caller reading counts from the result must
     * check for null first.
     */
    @Override
    public Observable<UniResultSingleData<Map<String, Integer>>> count(String userId) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResult<ContactInfo>> page(String group, int start, int limit) {
        return Observable.just(null);
    }

    /**
     * cardId is not validated, and any value, including null, yields the same single null item.
     */
    @Override
    public Observable<UniResult<Map<String, Object>>> checkBindCard(String cardId) {
        return Observable.just(null);
    }
}
