/*
 * Drives the check-item edit screen against the check-item service, using the view's text and
 * count as inputs. save fetches one record and, on code 601, maps it and adds the model to the
 * view. uploadImages prepares each status item and gathers their tokens. The view joins them into
 * one string, which is saved with the text and count. Any result code but 601 shows the failure
 * message. checkPictureLimit gates picture capture at nine.
 */
package com.bm.presentation.checkitem;

import com.bm.app.api.FileApi;
import com.bm.app.model.FileRecord;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.repository.CheckItemRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.ICheckItemModel;
import com.bm.presentation.model.mapper.CheckItemConverter;
import com.bm.presentation.status.AppStatus;
import com.bm.presentation.view.checkitem.CheckItemView;
import com.bm.util.Util2;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class ItemSavePresenter extends BasePresenter {
    @Bean(CheckItemRepository.class)
    protected FileApi dataService;
    @Bean(CheckItemConverter.class)
    protected Mapper<FileRecord, ICheckItemModel> modelMapper;
    /**
     * Compared with the view's selected index in checkPictureLimit.
     */
    private static final int MAX_PICTURE_COUNT = 9;
    @Override
    protected void onViewSet(Object view) {
        this.bindItems((CheckItemView) view);
    }

    protected void bindItems(final CheckItemView view) {
        View().goBack();
    }

    public void save() {
        // 601 is the success code of the service
        Util2.applyAsyncSchedulers(dataService.fetchCheckItem(View().getText(), View().getCount())
                .filter(data -> (null != data && 601 == (data).code))
                .map(data -> (FileRecord) (data).data)
                .map(modelMapper::map))
                .subscribe(this::showModel, error -> error.printStackTrace());
    }

    private void showModel(ICheckItemModel model) {
        if (null != model)
            View().addItem(model);
    }

    /**
     * showEmpty runs on subscribe and onSubmit once the stream completes or fails. An error first
     * shows the failure message, then its stack trace is printed.
     */
    public void uploadImages() {
        final CheckItemView checkItemView = (CheckItemView) view;
        Util2.applyAsyncSchedulers(collectNames()
                .map(checkItemView::joinNames)
                .flatMap(this::queryItem))
                .doOnTerminate(checkItemView::onSubmit)
                .doOnSubscribe(checkItemView::showEmpty)
                .doOnError(this::showSaveFailure)
                .subscribe(this::handleSaveResult, error -> error.printStackTrace());
    }

    private Observable<UniResultSingleData<Object>> queryItem(String names) {
        return dataService.saveCheckItem(View().getText(), View().getCount(), names);
    }

    private void showSaveFailure(Throwable error) {
        View().showMessage("保存失败");
    }

    /**
     * A null result or any code but 601 counts as a failure.
     */
    final void handleSaveResult(UniResultSingleData result) {
        if (null != result && 601 == result.code) {
            View().showMessage("保存成功");
        } else {
            View().showMessage("保存失败");
        }
    }

    private CheckItemView View() {
        return (CheckItemView) view;
    }

    /**
     * All tokens go into a single list, so the view joins them in one call. Math.max keeps the
     * buffer size positive when there are no items. For zero items nothing is emitted, and
     * firstOrDefault yields an empty list. For three items, one list of three tokens is emitted.
     */
    private Observable<List<String>> collectNames() {
        List<AppStatus> items = View().getItems();
        return Observable.from(items)
                .map(ItemSavePresenter::prepareName)
                .buffer(Math.max(items.size(), 1))
                .firstOrDefault(new ArrayList<>());
    }

    /**
     * Ready items get needsUpload before their token is read.
     */
    private static String prepareName(AppStatus item) {
        if (item.isReady()) {
            item.needsUpload();
        }
        return item.getToken();
    }

    public void dismiss() {
        View().submit();
    }
    /**
     * Indexes 0 to 8 refresh the view; 9 or more show the limit message.
     */
    public void checkPictureLimit() {
        int inCaptureMode = View().getSelectedIndex();
        if (inCaptureMode >= MAX_PICTURE_COUNT) {
            View().showMessage("最多可以上传9张图片");
        } else {
            View().refresh();
        }
    }
}
