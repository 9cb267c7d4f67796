/*
 * Loads check items for the stored query key and shows them in a list view. A service response
 * passes only when it is non-null with code 601. Its records are mapped to models and
 * de-duplicated by check count through DistinctOperator. Each model is stamped with the current
 * query key, then collected into sorted batches for the view. The view's refresh runs when the
 * stream ends, so call setQueryKey before loadItems.
 */
package com.bm.presentation.checkitem;

import com.bm.app.api.FileApi;
import com.bm.app.model.FileRecord;
import com.bm.common.DistinctOperator;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;
import com.bm.data.repository.CheckItemRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.ICheckItemModel;
import com.bm.presentation.model.mapper.CheckItemConverter;
import com.bm.presentation.view.checkitem.CheckItemListView;
import com.bm.util.Util2;

import java.util.Collections;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class ItemListPresenter extends BasePresenter {
    @Bean(CheckItemRepository.class)
    protected FileApi dataService;
    @Bean(CheckItemConverter.class)
    protected Mapper<FileRecord, ICheckItemModel> modelMapper;
    /**
     * Read when loadItems builds its request and again as each item passes applyQueryKey, so a
     * change mid-load can reach later items.
     */
    private String queryKey;
    @Override
    protected void onViewSet(Object view) {
        this.showLoading((CheckItemListView) view);
    }
    public void setQueryKey(String queryKey) {
        this.queryKey = queryKey;
    }
    protected void showLoading(final CheckItemListView view) {
        view.getText();
    }

    /**
     * buffer(127) can split one load into several batches, each sorted on its own. For example,
     * 200 unique items reach showItems twice: first 127, then 73. A rejected response emits
     * nothing, so only refresh runs.
     */
    public void loadItems(boolean scrollDown) {
        // 601 is the success code of the service
        Util2.applyAsyncSchedulers(dataService.listCheckItems(queryKey)
                .filter((data) -> (null != data && 601 == (data).code))
                .map((data) -> (data).data)
                .map(modelMapper::mapList)
                .flatMap(Observable::from)
                .lift(new DistinctOperator<ICheckItemModel, Integer>(
                        ItemListPresenter::getItemId, ItemListPresenter::copyName))
                .doOnNext(this::applyQueryKey)
                .buffer(127)
                .map(ItemListPresenter::sortItems))
                .doOnTerminate(((CheckItemListView) view)::refresh)
                .subscribe((data) -> showItems(scrollDown, data), (error) -> error.printStackTrace());
    }

    /**
     * The distinct key is the check count, so two records with equal counts count as duplicates.
     */
    private static Integer getItemId(ICheckItemModel item) {
        return (Integer) item.getCheckCount().get();
    }
    /**
     * Passed to DistinctOperator together with getItemId; it copies the second model's detail JSON
     * onto the first.
     */
    private static void copyName(ICheckItemModel newModel, ICheckItemModel oldModel) {
        newModel.setDetailJson((String) oldModel.getDetailJson().get());
    }

    private void applyQueryKey(ICheckItemModel item) {
        item.setQueryKey(queryKey);
    }
    private static List sortItems(List newModels) {
        Collections.sort(newModels, (lhs, rhs) -> compareOrder((ICheckItemModel) lhs, (ICheckItemModel) rhs));
        return newModels;
    }
    /**
     * Orders by ascending check count: counts 3 and 5 give -2, so the item with 3 comes first.
     */
    static int compareOrder(ICheckItemModel lhs, ICheckItemModel rhs) {
        return (Integer) lhs.getCheckCount().get() - (Integer) rhs.getCheckCount().get();
    }
    private void showItems(boolean scrollDown, List items) {
        // A null batch leaves the view untouched.
        if (null != items) {
            ((CheckItemListView) this.view).showItems(items, scrollDown);
        }
    }
    public void updateItem(int index, ICheckItemModel item) {
        ((CheckItemListView) view).updateItem(index, item);
    }
}
