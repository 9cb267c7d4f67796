/*
 * Subclass that wires CogListFragment at runtime: it creates the presenter, finds the views by id,
 * then runs the setup methods once the view exists. onCreate registers this instance with its own
 * change notifier, and onViewCreated fires it. Lookups go through the stored root view, which is
 * cleared in onDestroyView. The nested builder creates instances that carry the builder's
 * arguments.
 */
package com.bm.ui.cog;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.presentation.paging.PageListPresenterImpl;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.example.beautifulmumu.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CogListFragment_ extends CogListFragment implements HasViews, OnViewChangedListener {

    private View rootView;

    private final OnViewChangedNotifier changeNotifier = new OnViewChangedNotifier();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is swapped out and restored afterwards, so the registration in
        // init_ lands only on this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(changeNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        presenter = PageListPresenterImpl.create(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after rootView has been stored, so the findViewById calls in onViewChanged can
        // resolve.
        changeNotifier.notifyViewChanged(this);
    }

    public static CogListFragment_.CogListFragmentBuilder builder() {
        return new CogListFragment_.CogListFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        emptyView = hasViews.findViewById(R.id.tipsView);
        refreshLayout = (CircleRefreshLayout) hasViews.findViewById(R.id.circleRefreshLayout);
        recyclerView = (RecyclerView) hasViews.findViewById(R.id.mRecyclerView);
        // The base initViews runs before initListViews, and both rely on the three fields assigned
        // just above.
        initViews();
        initListViews();
    }

    public static class CogListFragmentBuilder extends FragmentBuilder {

        @Override
        public Object build() {
            return create();
        }

        public CogListFragment create(){
            CogListFragment_ fragment = new CogListFragment_();
            // args is the Bundle that FragmentBuilder collected.
            fragment.setArguments(args);
            return fragment;
        }
    }
}
