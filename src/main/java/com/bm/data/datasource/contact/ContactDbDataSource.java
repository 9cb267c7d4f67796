/*
 * Serves contact queries from the local contact database as RxJava observables, overriding the
 * defaults of EmptyContactDataSource. Each public method builds a small task bound to this
 * instance and its arguments, and runs it through CommonUtils.callOrDefault with null as the
 * default argument. It then wraps the returned list in a UniResult with code 601 and a fixed
 * message, emitted once by Observable.just. The tasks call back into the package-private query
 * methods, and each of those fetches the service through service() and forwards to it.
 */
package com.bm.data.datasource.contact;

import com.app.shell.BmApplication;
import com.bm.common.CommonUtils;
import com.bm.common.AspectInject;
import com.bm.data.datasource.db.contact.IContactDbService;
import com.bm.data.datasource.stub.EmptyContactDataSource;
import com.bm.data.entity.ContactInfo;
import com.bm.data.entity.UniResult;
import com.bm.presentation.datasource.ContactDbServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ContactDbDataSource extends EmptyContactDataSource {
    /**
     * checkBindCard puts this value under the key CardNum whenever the firstdoctor group has
     * entries, and it is the same for every user.
     */
    public static final String CARD_NUM_PLACEHOLDER = "1234567890ABCD";

    // The local service of the application context, as ContactDbAspect supplies it
    @AspectInject
    private IContactDbService service() {
        // The service is looked up again on every call, so each query method uses whatever
        // instance getInstance returns at that moment.
        return ContactDbServiceImpl.getInstance(BmApplication.getInstance().getApplicationContext());
    }

    final List<ContactInfo> queryAll(String userId) {
        return service().queryAll(userId);
    }

    @Override
    public Observable<UniResult<ContactInfo>> all(String userId) {
        // The query runs synchronously before the observable is built, so it runs on the caller's
        // thread when all() is called, not when the result is subscribed.
        List<ContactInfo> list = CommonUtils.callOrDefault(
                QueryAllTask.create(this, userId),
                null
        );
        UniResult<ContactInfo> result = new UniResult<>();
        result.code = 601;
        result.message = "\u64cd\u4f5c\u6210\u529f";
        // Unlike checkBindCard, no null check is made here, so whatever callOrDefault returned
        // becomes the data, null included.
        result.data = list;
        return Observable.just(result);
    }

    final List<ContactInfo> queryAllByGroup(String userId, String group) {
        return service().queryByGroup(userId, group);
    }

    @Override
    public Observable<UniResult<ContactInfo>> allByGroup(String userId, String group) {
        List<ContactInfo> list = CommonUtils.callOrDefault(
                QueryAllByGroupTask.create(this, userId, group),
                null
        );
        UniResult<ContactInfo> result = new UniResult<>();
        result.code = 601;
        result.message = "\u64cd\u4f5c\u6210\u529f";
        result.data = list;
        return Observable.just(result);
    }

    final List<ContactInfo> queryInContactList(String userId, String names) {
        return service().queryByNames(userId, names);
    }

    @Override
    public Observable<UniResult<ContactInfo>> inContactList(String userId, String names) {
        List<ContactInfo> list = CommonUtils.callOrDefault(
                QueryInContactListTask.create(this, userId, names),
                null
        );
        UniResult<ContactInfo> result = new UniResult<>();
        result.code = 601;
        result.message = "\u64cd\u4f5c\u6210\u529f";
        result.data = list;
        return Observable.just(result);
    }

    final List<ContactInfo> queryPage(String userId, int offset, int num) {
        return service().queryPage(userId, offset, num);
    }

    @Override
    public Observable<UniResult<ContactInfo>> page(String userId, int offset, int num) {
        List<ContactInfo> list = CommonUtils.callOrDefault(
                QueryPageTask.create(this, userId, offset, num),
                null
        );
        UniResult<ContactInfo> result = new UniResult<>();
        result.code = 601;
        result.message = "\u64cd\u4f5c\u6210\u529f";
        result.data = list;
        return Observable.just(result);
    }

    final List<ContactInfo> queryContact(String userId, String name) {
        // This is the same service call as queryInContactList, so getContact with one name and
        // inContactList with that same string produce the same list.
        return service().queryByNames(userId, name);
    }

    @Override
    public Observable<UniResult<ContactInfo>> getContact(String userId, String name) {
        List<ContactInfo> list = CommonUtils.callOrDefault(
                QueryContactTask.create(this, userId, name),
                null
        );
        UniResult<ContactInfo> result = new UniResult<>();
        result.code = 601;
        result.message = "\u64cd\u4f5c\u6210\u529f";
        result.data = list;
        return Observable.just(result);
    }

    final List<ContactInfo> queryFirstDoctor(String userId) {
        // The group name is fixed, so only the user id varies between calls.
        return service().queryByGroup(userId, "firstdoctor");
    }

    @Override
    public Observable<UniResult<Map<String, Object>>> checkBindCard(String userId) {
        List<ContactInfo> contactInfoList = CommonUtils.callOrDefault(
                QueryFirstDoctorTask.create(this, userId),
                null
        );
        List<Map<String, Object>> resultList;
        // Only whether the list has entries matters: two matching contacts still give one map, and
        // a null or empty list gives an empty data list rather than null.
        if (contactInfoList != null && contactInfoList.size() > 0) {
            resultList = new ArrayList<>();
            Map<String, Object> cardInfo = new HashMap<>();
            cardInfo.put("CardNum", CARD_NUM_PLACEHOLDER);
            resultList.add(cardInfo);
        }
        else {
            resultList = new ArrayList<>();
        }
        UniResult<Map<String, Object>> result = new UniResult<>();
        result.code = 601;
        result.message = "\u64cd\u4f5c\u6210\u529f";
        result.data = resultList;
        return Observable.just(result);
    }
}
