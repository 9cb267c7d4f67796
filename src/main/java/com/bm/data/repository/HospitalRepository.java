/*
 * Each query fetches server envelopes of raw entities from the communication data source. It then
 * turns them, through a UniResultMapper around the matching converter, into envelopes of app
 * models. The two write calls return the source's envelope unchanged. The converters must be set,
 * by injection or by ContextHospitalRepository, before any query is called, because each call
 * reads the field at that moment.
 */
package com.bm.data.repository;

import com.bm.app.api.OrderApi;
import com.bm.app.model.AreaInfo;
import com.bm.app.model.DiagnosisRecordEntity;
import com.bm.app.model.HospitalDto;
import com.bm.app.model.ReportInfo;
import com.bm.common.mapper.Mapper;
import com.bm.common.mapper.UniResultMapper;
import com.bm.data.datasource.DataSourceFactory;
import com.bm.data.entity.AreaEntity;
import com.bm.data.entity.DiagnosisInfo;
import com.bm.data.entity.HospitalDepart;
import com.bm.data.entity.HospitalEntity;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.mapper.AreaMapper;
import com.bm.data.mapper.DiagnosisInfoMapper;
import com.bm.data.mapper.HospitalDepartMapper;
import com.bm.data.mapper.HospitalMapper;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

/**
 * Hospital booking: areas, hospitals, departments, free diagnoses, subscribing a doctor and
 * buying a diagnosis, read through the communication source and converted to app models.
 */
@EBean
public class HospitalRepository implements OrderApi {

    /**
     * Protected rather than private, so a subclass built without injection can assign the
     * converters itself.
     */
    @Bean(AreaMapper.class)
    protected Mapper<AreaEntity, AreaInfo> areaConverter;

    @Bean(HospitalMapper.class)
    protected Mapper<HospitalEntity, HospitalDto> hospitalConverter;

    @Bean(HospitalDepartMapper.class)
    protected Mapper<HospitalDepart, ReportInfo> departConverter;

    @Bean(DiagnosisInfoMapper.class)
    protected Mapper<DiagnosisInfo, DiagnosisRecordEntity> diagnosisConverter;

    /**
     * The cities of one province.
     */
    @Override
    public Observable<UniResult<AreaInfo>> listAreas(String provinceId) {
        // A new mapper is made on each call from the converter field's current value, and it runs
        // only when the Observable emits, once for each envelope.
        return DataSourceFactory.communicationDataSource().listCities(provinceId)
                .map(new UniResultMapper<>(areaConverter)::map);
    }

    /**
     * The provinces.
     */
    @Override
    public Observable<UniResult<AreaInfo>> listAreas2() {
        // Uses the same area converter as the city list, so provinces and cities both arrive as
        // AreaInfo.
        return DataSourceFactory.communicationDataSource().listAreas()
                .map(new UniResultMapper<>(areaConverter)::map);
    }

    @Override
    public Observable<UniResult<HospitalDto>> listHotHospitals(int pageSize) {
        // pageSize is handed to the source unchanged; hospitals come back as HospitalDto through
        // the hospital converter.
        return DataSourceFactory.communicationDataSource().listHotHospital(pageSize)
                .map(new UniResultMapper<>(hospitalConverter)::map);
    }

    @Override
    public Observable<UniResult<HospitalDto>> listHospitals2(String provinceId, String cityId) {
        return DataSourceFactory.communicationDataSource().listHospitals(provinceId, cityId)
                .map(new UniResultMapper<>(hospitalConverter)::map);
    }

    @Override
    public Observable<UniResult<ReportInfo>> listHospitalDeparts2(String hospitalId, String departName) {
        // Departments are converted to ReportInfo, the model type that the depart converter
        // produces.
        return DataSourceFactory.communicationDataSource().listHospitalDeparts(hospitalId, departName)
                .map(new UniResultMapper<>(departConverter)::map);
    }

    @Override
    public Observable<UniResult<DiagnosisRecordEntity>> listDiagnoses(int hospitalDeptType, int freeType) {
        // Both int filters pass through unchanged; the resulting entities become
        // DiagnosisRecordEntity through the diagnosis converter.
        return DataSourceFactory.communicationDataSource().listDiagnosis(hospitalDeptType, freeType)
                .map(new UniResultMapper<>(diagnosisConverter)::map);
    }

    @Override
    public Observable<UniResultSingleData<Object>> subscribeDoctor2(String accountId, String doctorAccountId, String doctorName,
                                                                   String doctorImage, String doctorHospital, String doctorDepartment) {
        // No converter is used here: the source's single-object envelope is returned untouched, so
        // the caller reads its code and message directly.
        return DataSourceFactory.communicationDataSource()
                .subscribeDoctor(accountId, doctorAccountId, doctorName, doctorImage, doctorHospital, doctorDepartment);
    }

    @Override
    public Observable<UniResult<Object>> bookDiagnosis(String registerId, String doctorId, String patientId, String patientName,
                                                       String patientMobile, String hospitalDeptType, String mainContent,
                                                       String doctorName, String hospitalName, String diagnosisPoint) {
        // Delegates to the source's buyDiagnosis with all ten arguments in the same order. Since
        // all of them are Strings, swapping two would still compile, so keep this order matched to
        // the source's parameters.
        return DataSourceFactory.communicationDataSource().buyDiagnosis(registerId, doctorId, patientId, patientName,
                patientMobile, hospitalDeptType, mainContent, doctorName, hospitalName, diagnosisPoint);
    }
}
