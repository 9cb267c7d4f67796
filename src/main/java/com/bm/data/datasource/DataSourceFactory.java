/*
 * Builds each data source the app uses from static methods, and every call returns a fresh
 * instance rather than a shared one. Some methods return a concrete source directly. Others wrap
 * one or more sources in ObservableTakeFirstProxy or ObservableConcatProxy, add targets in a fixed
 * order, then call create with the interface the caller receives. Callers depend only on the
 * interfaces, while this class decides which concrete sources stand behind them and in what order.
 */
package com.bm.data.datasource;

import com.bm.data.datasource.db.babyplan.BabyPlanDbDataSource;
import com.bm.data.datasource.db.babyplan.BabyPlanNotificationDbDataSource;
import com.bm.data.datasource.contact.ContactDbDataSource;
import com.bm.data.datasource.heartrate.HeartRateDataSource;
import com.bm.data.datasource.weight.WeightDataSource;
import com.bm.data.datasource.disk.bluetooth.CachedDeviceDiskDataSource;
import com.bm.data.datasource.disk.checkrecord.CheckRecordDiskDataSource;
import com.bm.data.datasource.disk.cognews.CogNewsWebDataSource;
import com.bm.data.datasource.disk.userinfo.UserInfoDiskDataSource;
import com.bm.data.datasource.proxy.ObservableConcatProxy;
import com.bm.data.datasource.proxy.ObservableTakeFirstProxy;
import com.bm.data.datasource.web.account.AccountCenterApiDataSource;
import com.bm.data.datasource.web.album.AlbumWebDataSource;
import com.bm.data.datasource.appointment.AppointmentDataSource;
import com.bm.data.datasource.web.babynews.BabyNewsWebDataSource;
import com.bm.data.datasource.cognews.CogNewsDataSource;
import com.bm.data.datasource.contact2.ContactWebDataSource;
import com.bm.data.datasource.discover.AdvertisingDataSource;
import com.bm.data.datasource.fallback.FallbackDataSource;
import com.bm.data.datasource.hospital.HospitalDataSource;
import com.bm.data.datasource.account.AccountDataSource;
import com.bm.data.datasource.pregnancy.PregnancyTestDataSource;
import com.bm.data.datasource.userinfo.UserInfoDataSource;
import com.bm.data.datasource.video.VideoDataSource;
import com.bm.data.datasource.vip.VipDataSource;
import com.bm.data.datasource.vipservice.DepartServiceDataSource;
import com.bm.data.datasource.placeholder.StubDataSource;

public class DataSourceFactory {
    public static ICogNewsDataSource cogNewsDataSource() {
        // CogNewsWebDataSource is added before CogNewsDataSource, and the order of addTarget calls
        // is the order the proxy holds its targets, so swapping the two lines changes which one
        // comes first.
        return new ObservableTakeFirstProxy<ICogNewsDataSource>()
                .addTarget(new CogNewsWebDataSource())
                .addTarget(new CogNewsDataSource())
                .create(ICogNewsDataSource.class);
    }

    public static IDepartServiceDataSource departServiceDataSource() {
        return new DepartServiceDataSource();
    }

    public static ICheckRecordDataSource checkRecordDataSource() {
        // CheckRecordDiskDataSource goes ahead of PregnancyTestDataSource, and the class passed to
        // create is the type of the returned object.
        return new ObservableConcatProxy<ICheckRecordDataSource>()
                .addTarget(new CheckRecordDiskDataSource())
                .addTarget(new PregnancyTestDataSource())
                .create(ICheckRecordDataSource.class);
    }

    public static IVideoDataSource videoDataSource() {
        return new VideoDataSource();
    }

    public static IAlbumDataSource albumDataSource() {
        return new AlbumWebDataSource();
    }

    public static IVipInfoDataSource vipInfoDataSource() {
        return new VipDataSource();
    }

    public static IAccountCenterDataSource accountCenterDataSource() {
        return new AccountCenterApiDataSource();
    }

    public static IHeartDataSource heartDataSource() {
        // Same two-target pattern, with HeartRateDataSource first and FallbackDataSource second.
        return new ObservableConcatProxy<IHeartDataSource>()
                .addTarget(new HeartRateDataSource())
                .addTarget(new FallbackDataSource())
                .create(IHeartDataSource.class);
    }

    public static IWeightDataSource weightDataSource() {
        return new ObservableConcatProxy<IWeightDataSource>()
                .addTarget(new WeightDataSource())
                .addTarget(new StubDataSource())
                .create(IWeightDataSource.class);
    }

    /**
     * When onlyRemote is true the proxy has a single target, ContactWebDataSource. When it is
     * false, ContactDbDataSource comes first and the web source second.
     */
    public static IContactDataSource contactDataSource(boolean onlyRemote) {
        // Declared with the raw type, so the chained calls lose the type argument and the result
        // needs the explicit IContactDataSource cast below.
        ObservableTakeFirstProxy proxy = new ObservableTakeFirstProxy<IContactDataSource>();
        if (!onlyRemote) {
            proxy.addTarget(new ContactDbDataSource());
        }

        return (IContactDataSource) proxy.addTarget(new ContactWebDataSource())
                .create(IContactDataSource.class);
    }

    public static ICommunicationDataSource communicationDataSource() {
        // The proxy holds a single target, HospitalDataSource, and callers still receive the
        // ICommunicationDataSource built by create.
        return new ObservableConcatProxy<ICommunicationDataSource>()
                .addTarget(new HospitalDataSource())
                .create(ICommunicationDataSource.class);
    }

    /**
     * 联系人数据源：先网络数据源，后本地数据源
     */
    public static IContactDataSource defaultContactDataSource() {
        // The target order is the reverse of contactDataSource(false), and this one is built on
        // ObservableConcatProxy rather than ObservableTakeFirstProxy.
        return new ObservableConcatProxy<IContactDataSource>()
                .addTarget(new ContactWebDataSource())
                .addTarget(new ContactDbDataSource())
                .create(IContactDataSource.class);
    }

    public static ILoginDataSource loginDataSource() {
        return new AccountDataSource();
    }

    public static IDiscoverDataSource discoverDataSource() {
        return new AdvertisingDataSource();
    }

    public static OrderDataSource orderDataSource() {
        return new AppointmentDataSource();
    }

    public static DeviceDataSource deviceDataSource() {
        return new CachedDeviceDiskDataSource();
    }

    public static CityDataSource cityDataSource() {
        // UserInfoDiskDataSource is registered before UserInfoDataSource, and both sit behind the
        // CityDataSource interface.
        return new ObservableTakeFirstProxy<CityDataSource>()
                .addTarget(new UserInfoDiskDataSource())
                .addTarget(new UserInfoDataSource())
                .create(CityDataSource.class);
    }

    public static BabyPlanDataSource babyPlanDataSource() {
        // Only the database source is registered, but it still goes through the proxy, so callers
        // get the proxy-created BabyPlanDataSource.
        return new ObservableTakeFirstProxy<BabyPlanDataSource>()
                .addTarget(new BabyPlanDbDataSource())
                .create(BabyPlanDataSource.class);
    }

    public static BabyPlanNotificationDataSource babyPlanNotificationDataSource() {
        return new ObservableTakeFirstProxy<BabyPlanNotificationDataSource>()
                .addTarget(new BabyPlanNotificationDbDataSource())
                .create(BabyPlanNotificationDataSource.class);
    }

    public static IBabyNewsDataSource babyNewsDataSource() {
        return new BabyNewsWebDataSource();
    }
}
