/*
 * Presenter for an album list screen backed by a PageApi and a DTO-to-model Mapper, injected by
 * AndroidAnnotations or set by AlbumPresenterImpl. loadAlbumPage derives a Page from the view's
 * item count, then runs the list request through a chain of small Func1 and Action helpers. Those
 * helpers filter, extract and convert the result before showAlbumList updates the view.
 * deleteAlbumItem sends a delete request, and onDeleteResult reports the outcome and removes the
 * row. The package-private methods are what those helper classes call back into.
 */
package com.bm.presentation.album;

import com.bm.app.api.PageApi;
import com.bm.app.model.AlbumDto;
import com.bm.common.JsonHashMap;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;
import com.bm.data.repository.AlbumRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.IAlbumModel;
import com.bm.presentation.model.mapper.AlbumConverter;
import com.bm.presentation.view.album.AlbumView;
import com.bm.util.Util2;

import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class AlbumPresenter extends BasePresenter {

    @Bean(AlbumRepository.class)
    protected PageApi dataService;

    @Bean(AlbumConverter.class)
    protected Mapper<AlbumDto, IAlbumModel> albumModel;

    @Override
    protected void onViewSet(Object view) {
        bindView((AlbumView) view);
    }

    protected void bindView(AlbumView albumView) {
        ((AlbumView) view).refreshAlbumList();
    }

    public void showAlbumView() {
        ((AlbumView) view).showMenu();
    }

    public void showUploadView() {
        ((AlbumView) view).hideMenu();
    }

    public void showEmptyView() {
        ((AlbumView) view).onCameraSelected();
    }

    public void showRetryView() {
        ((AlbumView) view).onAlbumSelected();
    }

    public void loadAlbumPage(boolean loadMore) {
        // Runs synchronously: toBlocking computes the Page on the calling thread, and new Page()
        // is used only if nothing is emitted.
        Page page = Observable.just(((AlbumView) view).getAlbumCount())
                .map(AlbumPageMapper.create(loadMore))
                .map(AlbumPageFactory.get())
                .toBlocking()
                .firstOrDefault(new Page());

        // Results whose code isn't 601 are dropped by the filter, so no list reaches
        // AlbumLoadHandler. doOnTerminate hides loading on completion or error, and it runs before
        // doOnError shows the failure message and StackTraceAction7 prints the trace.
        Util2.applyAsyncSchedulers(
                dataService.listAlbums(((AlbumView) view).getText(), page)
                        .filter(AlbumResultFilter.get())
                        .map(AlbumListExtractor.get())
                        .map(AlbumModelMapper.create(albumModel))
        )
                .doOnTerminate(AlbumViewFinisher.create((AlbumView) view))
                .doOnError(AlbumErrorHandler.create(this))
                .subscribe(
                        AlbumLoadHandler.create(this, loadMore),
                        StackTraceAction7.get()
                );
    }

    // Page to request: one past the items already shown when loading more, else the first page.
    static Integer computePageNumber(boolean loadMore, Integer itemCount) {
        // Example: loadMore with 25 items gives ceil(2.5)+1 = 4, and with 20 items gives 2+1 = 3.
        // Dividing by 10.0 avoids integer truncation and matches the page size in buildPage.
        return loadMore ? (int) Math.ceil(itemCount / 10.0) + 1 : 1;
    }

    static Page buildPage(Integer nextPage) {
        return new Page(nextPage, 10);
    }

    static Boolean isSuccessResult(UniResult uniResult) {
        // Null-safe: a null result counts as a failure instead of throwing.
        return uniResult != null && 601 == uniResult.code;
    }

    static List extractData(UniResult uniResult) {
        return uniResult.data;
    }

    void showLoadError(Throwable throwable) {
        ((AlbumView) view).showMessage("获取失败");
    }

    void showAlbumList(boolean loadMore, List models) {
        // A null list is ignored, leaving the view unchanged.
        if (models != null) {
            ((AlbumView) view).updateAlbumList(models, loadMore);
        }
    }

    public void deleteAlbumItem(int position, String uid, String creatTime) {
        Map<String, Object> params = new JsonHashMap<>();
        params.put("u_id", uid);
        params.put("creatdatetime", creatTime);

        // Only the UniResult code decides success; a thrown error skips onDeleteResult and is only
        // printed by StackTraceAction6.
        Util2.applyAsyncSchedulers(dataService.deleteAlbum(uid, params))
                .subscribe(AlbumDeleteHandler.create(this, position), StackTraceAction6.get());
    }

    void onDeleteResult(int position, UniResult uniResult) {
        if (uniResult != null && 601 == uniResult.code) {
            ((AlbumView) view).showMessage("删除成功");
            ((AlbumView) view).onItemRemoved(position);
        } else {
            ((AlbumView) view).showMessage("删除失败");
        }
    }
}
