/*
 * Serves the HealthApi calls for contacts and doctors. Each call fetches a result from a data
 * source supplied by DataSourceFactory and converts its payload with one of three mapper fields.
 * Most contact calls pass the caller's onlyRemote flag to contactDataSource, while count and
 * delete fix it to true. Doctor, visit-time and in-contact-list lookups use
 * defaultContactDataSource. ContactInfo, Doctor and DoctorTimepartProxy entities leave as
 * Contact2, DoctorDetailEntity and DoctorTimepartDto, wrapped by UniResultMapper or, for
 * single-data results, UniResultSingleDataMapper. The mapper fields must be set before any
 * conversion runs, either by injection or by a subclass such as DefaultDoctorRepository.
 */
package com.bm.data.repository;

import com.bm.app.api.HealthApi;
import com.bm.app.model.Contact2;
import com.bm.app.model.DoctorDetailEntity;
import com.bm.app.model.DoctorTimepartDto;
import com.bm.common.mapper.Mapper;
import com.bm.common.mapper.UniResultMapper;
import com.bm.common.mapper.UniResultSingleDataMapper;
import com.bm.data.datasource.DataSourceFactory;
import com.bm.data.entity.ContactInfo;
import com.bm.data.entity.Doctor;
import com.bm.data.entity.DoctorTimepartProxy;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.ui.Page;
import com.bm.data.mapper.ContactDoctorMapper;
import com.bm.data.mapper.DoctorMapper;
import com.bm.data.mapper.DoctorTimepartMapper;

import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class ContactDoctorRepository implements HealthApi {

    /**
     * Converts visit-time proxies to DTOs and is used only by getDoctorVisitTimes; the fields are
     * protected and non-final so DefaultDoctorRepository can replace them after construction.
     */
    @Bean(DoctorTimepartMapper.class)
    protected Mapper<DoctorTimepartProxy, DoctorTimepartDto> timepartConverter;

    /**
     * Used by every doctor lookup, both the UniResult list conversions and the two single-doctor
     * conversions.
     */
    @Bean(DoctorMapper.class)
    protected Mapper<Doctor, DoctorDetailEntity> doctorConverter;

    /**
     * Used by the contact listings and listDoctorsInContactList; countContacts, deleteContact and
     * checkBindCard2 return source results without it.
     */
    @Bean(ContactDoctorMapper.class)
    protected Mapper<ContactInfo, Contact2> contactConverter;

    @Override
    public Observable<UniResultSingleData<Map<String, Integer>>> countContacts(String userId) {
        // Always passes true where the list methods pass onlyRemote, so callers cannot choose the
        // source for counts.
        return DataSourceFactory.contactDataSource(true).count(userId);
    }

    @Override
    public Observable<UniResult<Contact2>> listContacts(String userId, int page, int pageSize, boolean onlyRemote) {
        // The bound method reference builds its UniResultMapper once, when listContacts is called,
        // so the stream keeps the contactConverter present at that moment even if a subclass later
        // swaps the field.
        return DataSourceFactory.contactDataSource(onlyRemote)
                .page(userId, page, pageSize)
                .map(new UniResultMapper<>(contactConverter)::map);
    }

    @Override
    public Observable<UniResult<Contact2>> listAllContacts(String userId, boolean onlyRemote) {
        return DataSourceFactory.contactDataSource(onlyRemote)
                .all(userId)
                .map(new UniResultMapper<>(contactConverter)::map);

    }

    @Override
    public Observable<UniResult<Contact2>> listContactsByGroup(String userId, String groupName, boolean onlyRemote) {
        return DataSourceFactory.contactDataSource(onlyRemote)
                .allByGroup(userId, groupName)
                .map(new UniResultMapper<>(contactConverter)::map);
    }

    @Override
    public Observable<UniResult<Contact2>> getContact2(String userId, String contactId, boolean onlyRemote) {
        return DataSourceFactory.contactDataSource(onlyRemote)
                .getContact(userId, contactId)
                .map(new UniResultMapper<>(contactConverter)::map);
    }

    @Override
    public Observable<UniResult<Object>> deleteContact(String contactId, String accessToken) {
        // Typed as UniResult<Object>, so the source result is passed on without any converter.
        return DataSourceFactory.contactDataSource(true).delete(contactId, accessToken);
    }

    @Override
    public Observable<UniResult<DoctorDetailEntity>> listRecommendDoctors2() {
        // Doctor lookups go through the default contact source and take no onlyRemote flag.
        return DataSourceFactory.defaultContactDataSource()
                .listRecommendDoctors().map(this::convertRecommendDoctors);
    }

    /**
     * Unlike the inline mapper references, this helper reads doctorConverter on each emission, so
     * a converter replaced after the stream was built is picked up; raw UniResult types bridge the
     * source's element type to DoctorDetailEntity without an explicit cast.
     */
    final UniResult convertRecommendDoctors(UniResult d) {
        return new UniResultMapper<>(doctorConverter).map(d);
    }


    @Override
    public Observable<UniResult<DoctorDetailEntity>> listRecommendDoctorsPage(int hospitalId, int page, int pageSize) {
        // Takes page before pageSize, the reverse of the order listDepartDoctorsPage forwards them
        // in.
        return DataSourceFactory.defaultContactDataSource().
                listRecommendDoctors(hospitalId, page, pageSize).map(this::convertDoctorPage);
    }

    final UniResult convertDoctorPage(UniResult d) {
        return new UniResultMapper<>(doctorConverter).map(d);
    }

    @Override
    public Observable<UniResult<DoctorDetailEntity>> listDepartDoctors(String departId, int hospitalId, int pageSize) {
        // hospitalId is an int here but a String in listDepartDoctorsPage and getDoctorInfo2, the
        // source method is listDoctorsFromDepart rather than listDoctorsOfDepart, and no page
        // number is sent.
        return DataSourceFactory.defaultContactDataSource().
                listDoctorsFromDepart(departId, hospitalId, pageSize).map(this::convertDepartDoctors);
    }

    final UniResult convertDepartDoctors(UniResult d) {
        return new UniResultMapper<>(doctorConverter).map(d);
    }

    @Override
    public Observable<UniResult<DoctorDetailEntity>> listDepartDoctorsPage(String departId, String hospitalId, int pageSize, int page) {
        // Forwards pageSize before page to listDoctorsOfDepart, so swapping them at a call site
        // sends a page size as the page number.
        return DataSourceFactory.defaultContactDataSource().
                listDoctorsOfDepart(departId, hospitalId, pageSize, page).map(this::convertDepartDoctorsPage);
    }

    final UniResult convertDepartDoctorsPage(UniResult d) {
        return new UniResultMapper<>(doctorConverter).map(d);
    }

    @Override
    public Observable<UniResultSingleData<DoctorDetailEntity>> getDoctorInfo2(String doctorId, String hospitalId) {
        // A single doctor comes back in a UniResultSingleData envelope, so
        // UniResultSingleDataMapper applies doctorConverter instead of UniResultMapper.
        return DataSourceFactory.defaultContactDataSource()
                .getDoctorInfo(doctorId, hospitalId).map(this::convertDoctorInfo);
    }

    private UniResultSingleData convertDoctorInfo(UniResultSingleData d){
        return new UniResultSingleDataMapper<>(doctorConverter).map(d);
    }

    @Override
    public Observable<UniResultSingleData<DoctorDetailEntity>> getDoctorInfoById(String doctorId) {
        // Calls the one-argument getDoctorInfo overload, so no hospital narrows the lookup.
        return DataSourceFactory.defaultContactDataSource()
                .getDoctorInfo(doctorId).map(this::convertDoctorInfoById);
    }

    private UniResultSingleData convertDoctorInfoById(UniResultSingleData d){
        return new UniResultSingleDataMapper<>(doctorConverter).map(d);
    }

    @Override
    public Observable<UniResult<DoctorTimepartDto>> getDoctorVisitTimes(String doctorId, String yyyyMMdd, String hospitalId) {
        // The date string is forwarded unchanged; only the parameter name gives the expected
        // yyyyMMdd pattern, and nothing here parses or checks it.
        return DataSourceFactory.defaultContactDataSource().
                getDoctorVisittimes(doctorId, yyyyMMdd, hospitalId).map(this::convertDoctorVisitTimes);
    }

    final UniResult convertDoctorVisitTimes(UniResult d){
        return new UniResultMapper<>(timepartConverter).map(d);
    }

    @Override
    public Observable<UniResult<Contact2>> listFirstDoctorContacts(String userId,
                                                                   boolean onlyRemote) {
        // Equivalent to listContactsByGroup with the literal group name firstdoctor.
        return DataSourceFactory.contactDataSource(onlyRemote)
                .allByGroup(userId, "firstdoctor").map(new UniResultMapper<>(contactConverter)::map);
    }

    @Override
    public Observable<UniResult<Contact2>> listDoctorContacts(String userId,
                                                              boolean onlyRemote) {
        // Equivalent to listContactsByGroup with the literal group name doctor.
        return DataSourceFactory.contactDataSource(onlyRemote)
                .allByGroup(userId, "doctor").map(new UniResultMapper<>(contactConverter)::map);
    }

    @Override
    public Observable<UniResult<Contact2>> listDoctorsInContactList(String doctorId,
                                                                    String accessToken) {
        // Takes an access token instead of userId and onlyRemote and uses the default source, yet
        // its items still go through contactConverter like the other contact listings.
        return DataSourceFactory.defaultContactDataSource()
                .inContactList(doctorId, accessToken).map(this::convertContacts);
    }

    private UniResult convertContacts(UniResult d) {
        return new UniResultMapper<>(contactConverter).map(d);
    }

    @Override
    public Observable<UniResult<DoctorDetailEntity>> searchDoctors(String hospitalName, Page page) {
        // The Page is forwarded as given, and hospitalName is the only search term sent.
        return DataSourceFactory.defaultContactDataSource()
                .searchDoctor(hospitalName, page).map(this::convertDoctors);
    }

    private UniResult convertDoctors(UniResult d){
        return new UniResultMapper<>(doctorConverter).map(d);
    }

    @Override
    public Observable<UniResult<Map<String, Object>>> checkBindCard2(String userId, boolean onlyRemote) {
        // Returns the source's key-value map as is; no mapper applies.
        return DataSourceFactory.contactDataSource(onlyRemote)
                .checkBindCard(userId);
    }
}
