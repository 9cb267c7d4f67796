/*
 * Shows a paged list of user-info items in a recycler view and acts as the view of a
 * PageListPresenter. Pull and push refresh gestures become presenter.loadPages calls, and
 * showItems either appends a page or replaces the list. The loading state is an RxProperty bound
 * to the refresh layout's mode from setup until detach. Item clicks go to the presenter, and
 * transitionItem passes the clicked item's url and bottom edge to a host activity that implements
 * CogItemClickListener.
 */
package com.bm.ui.cog;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.IntegerRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.presentation.model.IUserInfoModel;
import com.bm.presentation.paging.PageListPresenter;
import com.bm.presentation.view.adapter.NewsAdapter;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import com.bm.presentation.view.selectable.SelectableView;
import com.bm.ui.BindableRecyclerFragment;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.bm.ui.components.anim.FoldAnimator;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

@EFragment
public class CogListFragment extends BindableRecyclerFragment<IUserInfoModel> implements SelectableView {

	/**
	 * Injected by the subclass, whose init_ assigns PageListPresenterImpl.create(getActivity())
	 * before super.onCreate runs.
	 */
	@Bean
	protected PageListPresenter presenter;
	/**
	 * Returned by getLoadingState and bound to the refresh layout, so every value written to it
	 * switches the layout's mode.
	 */
	private RxProperty<Boolean> refreshMode = RxProperty.create();
	/**
	 * Holds the one layout binding; setting a new subscription unsubscribes the one it replaces.
	 */
	private SerialSubscription viewSubscription = new SerialSubscription();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// the created view is wrapped for the fold animation
		return view == null ? null : new FoldAnimator(inflater.getContext(), view, 0);
	}
	
	@AfterViews
	protected void initListViews() {
        header.setVisibility(View.GONE);
        setEmptyText("暂无数据");
        // The empty state shows text only, with no drawable.
        setEmptyDrawable((Drawable) null);
        // The binding is made before requestLoad and presenter.setView, so a loading-state change
        // during either call already reaches the layout.
        viewSubscription.set(Subscriptions.from(
                RxView.of(refreshLayout).bind(refreshMode, CogListFragment::applyRefreshMode)));
        requestLoad();
        presenter.setView(this);
    }
	
	// mode 3 while the bound flag is set, mode 1 otherwise
    private static void applyRefreshMode(CircleRefreshLayout layout, Boolean enabled) {
        // The Boolean is unboxed, so the property must never emit null.
        if (enabled) {
            layout.setMode(3);
        } else {
            layout.setMode(1);
        }
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        // The guard makes a second detach a no-op.
        if (viewSubscription != null && !viewSubscription.isUnsubscribed()) {
            viewSubscription.unsubscribe();
        }
    }
    
    @Override
    protected void dispatchRefresh(CircleRefreshLayout.Direction direction) {
        // Pull calls loadPages(false) and push calls loadPages(true); any other direction leaves
        // the presenter untouched.
        switch (direction) {
            case PULL:
                presenter.loadPages(false);
                break;

            case PUSH:
                presenter.loadPages(true);
                break;

            default:
                break;
        }
    }

    
    @Override
    protected RxRecycleBaseAdapter<IUserInfoModel, ? extends RecyclerView.ViewHolder> createBindingAdapter() {
        return new NewsAdapter(activity);
    }
    
    public static CogListFragment newInstance() {
      // Builds the CogListFragment_ subclass, whose onViewChanged binds the views and then runs
      // initListViews.
      return CogListFragment_.builder().create();
}

	@Override
	protected String getPageName() {
		return "每日必读列表";
	}
	
	@Override
    public void onItemClick(View view, int position, IUserInfoModel item) {
        // Only the view and position reach the presenter; the item argument is not used.
        presenter.showPic(view, position);
    }
	
	
	/**
	 * Implemented by CogMainActivity, which turns the name and height into a fold offset.
	 */
	public interface CogItemClickListener{
		
		public void onCogItemClick(View rootView, String transitionName, int footerHeight);
		
	}
	
	@Override
	public void transitionItem(View rootView, View headView, int position) {
		// A host that does not implement the interface gets no transition and no error.
		if(getActivity() instanceof CogItemClickListener) {
			// The url property becomes the transition name. This requires an item at position
			// and a String value; any other type throws on the cast.
			String id = (String) adapter.getItem(position).getUrlProperty().get();
			((CogItemClickListener) getActivity()).onCogItemClick(rootView, id, initHeader(headView));
		}
	}

	// bottom of the clicked item measured from the top of its parent's container
	private int initHeader(View headView) {
		// The parent must be a View, or the cast throws. Example: parent top 200, item top 40,
		// item height 120 gives 360.
		View view = (View) headView.getParent();
		return  (view.getTop() + headView.getHeight() + headView.getTop());
	}

	@Override
	public int getSelectedCount() {
		return adapter.size();
	}

	@Override
    public void showItems(List<IUserInfoModel> items, boolean checkHasNextPage) {
		// Example: with 20 items shown, 10 arriving with true give 30; with false they give 10.
		if(checkHasNextPage) {
			adapter.addAll(items);
		} else {
			adapter.setItems(items);
		}
	}

	@Override
	public RxProperty<Boolean> getLoadingState() {
		return refreshMode;
	}

	@Override
	public void pullToRefresh() {
		// Goes through the base class's onRefresh with the PULL direction.
		onRefresh(CircleRefreshLayout.Direction.PULL);
	}

	@Override
	public void showMessage(String message) {
		showToast(message);
	}

	@Override
	public void showMessageRes(@IntegerRes int resId) {
		showStringToast(resId);
	}

	@Override
	public void onLoadFinished() {
	}

	@Override
	public void showProgress() {
		refresh();
	}

	
}
