/*
 * Binder implementation of the IApplication AIDL interface that exposes BmApplication's user data
 * and settings to other processes, with calls arriving on binder threads. Each getter pairs a
 * static readX helper, which reads one value from BmApplication.getInstance(), with a small
 * ThrowingSupplier that calls it, and hands that supplier to CommonUtils.callOrDefault along with
 * a default argument. Setters wrap a static storeX helper in a Runnable given to
 * CommonUtils.runSilently. The AIDL names do not match the data behind them, so each helper below
 * states what it actually reads or writes.
 */
package com.app.shell;

import android.os.RemoteException;

import com.bm.aidl.IApplication;
import com.bm.common.CommonUtils;
import com.bm.data.entity.UserInfo;

import org.androidannotations.annotations.EBean;

/**
 * AndroidAnnotations keeps a single instance of this bean for the application.
 */
@EBean(
   scope = EBean.Scope.Singleton
)
public class RemoteServiceImpl extends IApplication.Stub {
   /**
    * Backs getToken: the value sent over AIDL as the token is the user's phone.
    */
   static String readToken() throws Throwable {
      return BmApplication.getInstance().getUserPhone();
   }

   @Override
   public String getToken() throws RemoteException {
      // Null is the default argument, so remote callers must accept a null token.
      return (String)CommonUtils.callOrDefault(ReadTokenSupplier.instance(), (Object)null);
   }

   /**
    * Backs getKey: the key returned to remote callers is the stored user password.
    */
   static String readSecret() throws Throwable {
      return BmApplication.getInstance().getUserPassword();
   }

   @Override
   public String getKey() throws RemoteException {
      return (String)CommonUtils.callOrDefault(ReadSecretSupplier.instance(), (Object)null);
   }

   /**
    * Read through ReadAccountSupplier by getChannel, so the channel exposed over AIDL is the uid.
    */
   static String readAccount() throws Throwable {
      return BmApplication.getInstance().getUid();
   }

   @Override
   public String getChannel() throws RemoteException {
      return (String)CommonUtils.callOrDefault(ReadAccountSupplier.getInstance(), (Object)null);
   }

   /**
    * Writes the given string as the user id through setUserId.
    */
   static void storeAccount(String value) {
      BmApplication.getInstance().setUserId(value);
   }

   @Override
   public void setToken(String value) throws RemoteException {
      CommonUtils.runSilently(StringTask.create(value));
   }

   /**
    * Returns BmApplication's current user object.
    */
   static UserInfo readUserInfo() throws Throwable {
      return BmApplication.getInstance().getCurrentUser();
   }

   @Override
   public UserInfo getUserInfo() throws RemoteException {
      // Uses ReadUserInfoSupplier with null as the default argument.
      return (UserInfo)CommonUtils.callOrDefault(ReadUserInfoSupplier.getInstance(), (Object)null);
   }

   /**
    * Replaces BmApplication's current user with the given info.
    */
   static void storeUserInfo(UserInfo info) {
      BmApplication.getInstance().setCurrentUser(info);
   }

   @Override
   public void setUserInfo(UserInfo info) throws RemoteException {
      CommonUtils.runSilently(UserInfoTask.create(info));
   }

   /**
    * Reads the stored weight as a boxed Double.
    */
   static Double readBalance() throws Throwable {
      return BmApplication.getInstance().getWeight();
   }

   @Override
   public double getRate() throws RemoteException {
      return ((Double)CommonUtils.callOrDefault(SingletonUSupplier.getInstance(), Double.valueOf(0.0D))).doubleValue();
   }

   /**
    * Looks up the saved value for the given input via getSavedBmiFor.
    */
   static Double readConverted(double value) throws Throwable {
      return BmApplication.getInstance().getSavedBmiFor(value);
   }

   @Override
   public double computeRate(double value) throws RemoteException {
      // DoubleValueSupplier.forValue captures the argument, so the lookup runs inside
      // callOrDefault with 0.0 as the default argument.
      return ((Double)CommonUtils.callOrDefault(DoubleValueSupplier.forValue(value), Double.valueOf(0.0D))).doubleValue();
   }

   /**
    * Returns BmApplication.getPregnancyWeeks as a boxed Long.
    */
   static Long readTimestamp() throws Throwable {
      return BmApplication.getInstance().getPregnancyWeeks();
   }

   @Override
   public long getTimestamp() throws RemoteException {
      // Goes through ReadTimestampSupplier with 0L as the default argument.
      return ((Long)CommonUtils.callOrDefault(ReadTimestampSupplier.getInstance(), Long.valueOf(0L))).longValue();
   }

   /**
    * Backs getOffset: the offset exposed over AIDL is BmApplication.getDaysOfWeek, and 0L is the
    * default.
    */
   static Long readCount() throws Throwable {
      return BmApplication.getInstance().getDaysOfWeek();
   }

   @Override
   public long getOffset() throws RemoteException {
      return ((Long)CommonUtils.callOrDefault(ReadCountSupplier.instance(), Long.valueOf(0L))).longValue();
   }

   /**
    * Backs setKey: the incoming secret is saved as the user password.
    */
   static void storeSecret(String secret) {
      BmApplication.getInstance().setUserPassword(secret);
   }

   @Override
   public void setKey(String secret) throws RemoteException {
      // The write is wrapped in StoreSecretRunnable and run through runSilently.
      CommonUtils.runSilently(StoreSecretRunnable.create(secret));
   }

   /**
    * Backs isEnabled, which reports the notification-enabled setting, with false as the default.
    */
   static Boolean readFlagA() throws Throwable {
      return BmApplication.getInstance().isNotificationEnabled();
   }

   @Override
   public boolean isEnabled() throws RemoteException {
      return ((Boolean)CommonUtils.callOrDefault(ReadFlagASupplier.instance(), Boolean.valueOf(false))).booleanValue();
   }

   /**
    * Backs setEnabled through StoreFlagARunnable.
    */
   static void storeFlagA(boolean value) {
      BmApplication.getInstance().setNotificationEnabled(value);
   }

   @Override
   public void setEnabled(boolean value) throws RemoteException {
      CommonUtils.runSilently(StoreFlagARunnable.create(value));
   }

   /**
    * Backs isSound, which reports the push-notification setting, with false as the default.
    */
   static Boolean readFlagB() throws Throwable {
      return BmApplication.getInstance().isPushNotificationEnabled();
   }

   @Override
   public boolean isSound() throws RemoteException {
      return ((Boolean)CommonUtils.callOrDefault(ReadFlagBSupplier.instance(), Boolean.valueOf(false))).booleanValue();
   }

   /**
    * Backs setSound through StoreFlagBRunnable.
    */
   static void storeFlagB(boolean value) {
      BmApplication.getInstance().setPushNotificationEnabled(value);
   }

   @Override
   public void setSound(boolean value) throws RemoteException {
      CommonUtils.runSilently(StoreFlagBRunnable.create(value));
   }

   /**
    * Backs isVibrate, which reports the new-message-notification setting, with false as the
    * default.
    */
   static Boolean readFlagC() throws Throwable {
      return BmApplication.getInstance().isNewMessageNotificationEnabled();
   }

   @Override
   public boolean isVibrate() throws RemoteException {
      return ((Boolean)CommonUtils.callOrDefault(ReadFlagCSupplier.instance(), Boolean.valueOf(false))).booleanValue();
   }

   /**
    * Backs setVibrate through StoreFlagCRunnable.
    */
   static void storeFlagC(boolean value) {
      BmApplication.getInstance().setNewMessageNotificationEnabled(value);
   }

   @Override
   public void setVibrate(boolean value) throws RemoteException {
      CommonUtils.runSilently(StoreFlagCRunnable.create(value));
   }

   /**
    * Backs isAutoLogin, which reports isShowBabyPlan.
    */
   static Boolean readFlagD() throws Throwable {
      return BmApplication.getInstance().isShowBabyPlan();
   }

   @Override
   public boolean isAutoLogin() throws RemoteException {
      // This is the only getter whose default argument is true rather than false.
      return ((Boolean)CommonUtils.callOrDefault(ReadFlagDSupplier.instance(), Boolean.valueOf(true))).booleanValue();
   }

   /**
    * Backs setAutoLogin through StoreFlagDRunnable, writing setShowBabyPlan.
    */
   static void storeFlagD(boolean value) {
      BmApplication.getInstance().setShowBabyPlan(value);
   }

   @Override
   public void setAutoLogin(boolean value) throws RemoteException {
      CommonUtils.runSilently(StoreFlagDRunnable.create(value));
   }

   /**
    * Backs getScore: the score returned remotely is BmApplication.getBmi, with 0.0 as the default.
    */
   static Double readRateB() throws Throwable {
      return BmApplication.getInstance().getBmi();
   }

   @Override
   public double getScore() throws RemoteException {
      return ((Double)CommonUtils.callOrDefault(ReadRateBSupplier.instance(), Double.valueOf(0.0D))).doubleValue();
   }

   /**
    * Backs getBalance: the balance returned remotely is BmApplication.getHeight, with 0.0 as the
    * default.
    */
   static Double readRateC() throws Throwable {
      return BmApplication.getInstance().getHeight();
   }

   @Override
   public double getBalance() throws RemoteException {
      return ((Double)CommonUtils.callOrDefault(ReadRateCSupplier.instance(), Double.valueOf(0.0D))).doubleValue();
   }

   /**
    * Backs getNickname: the nickname returned remotely is BmApplication.getUserName, with null as
    * the default.
    */
   static String readLabel() throws Throwable {
      return BmApplication.getInstance().getUserName();
   }

   @Override
   public String getNickname() throws RemoteException {
      return (String)CommonUtils.callOrDefault(ReadLabelSupplier.instance(), (Object)null);
   }

   /**
    * Backs getLevel: the level returned remotely is BmApplication.getUserAge, with 0 as the
    * default.
    */
   static Integer readCode() throws Throwable {
      return BmApplication.getInstance().getUserAge();
   }

   @Override
   public int getLevel() throws RemoteException {
      return ((Integer)CommonUtils.callOrDefault(ReadCodeSupplier.instance(), Integer.valueOf(0))).intValue();
   }

   /**
    * Backs checkUser: the result is the age computed from the UserInfo the remote caller supplies,
    * with 0 as the default.
    */
   static Integer readUserCode(UserInfo info) throws Throwable {
      return BmApplication.getInstance().calculateAge(info);
   }

   @Override
   public int checkUser(UserInfo info) throws RemoteException {
      return ((Integer)CommonUtils.callOrDefault(ReadUserCodeSupplier.create(info), Integer.valueOf(0))).intValue();
   }

   @Override
   public void saveRecord(int intValue, long longValue, boolean boolValue, float floatValue, double doubleValue, String stringValue) throws RemoteException {
   }

   /**
    * Reads BmApplication.isDeviceFuncClicked.
    */
   static Boolean readFlagE() throws Throwable {
      return BmApplication.getInstance().isDeviceFuncClicked();
   }

   @Override
   public boolean isOnline() throws RemoteException {
      // isOnline reads through ReadFlagESupplier with false as the default argument.
      return ((Boolean)CommonUtils.callOrDefault(ReadFlagESupplier.getInstance(), Boolean.valueOf(false))).booleanValue();
   }

   static Boolean readFlagF() throws Throwable {
      return BmApplication.getInstance().markDeviceFuncClicked();
   }

   @Override
   public boolean isVip() throws RemoteException {
      return ((Boolean)CommonUtils.callOrDefault(AccessorSupplier.getInstance(), Boolean.valueOf(false))).booleanValue();
   }
}
