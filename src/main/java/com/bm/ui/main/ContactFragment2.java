/*
 * Wires ContactFragment's dependencies and views by hand. onCreate installs this fragment's own
 * notifier, injects the service holder, presenter and repository, then restores the previous
 * notifier. Once the view exists, onViewCreated fires onViewChanged, which looks up the recycler,
 * empty view and refresh layout by id and runs the parent's init methods. A nested builder creates
 * instances that carry arguments.
 */
package com.bm.ui.main;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.data.repository.DefaultDoctorRepository;
import com.bm.presentation.contact2.ContextDoctorContactPresenter;
import com.bm.service.ServiceHolder;
import com.dalneto.ui.components.CircleRefreshLayout;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContactFragment2 extends ContactFragment implements HasViews, OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();


    // execution is timed and logged by CreateTrackAspect
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = superOnCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    private View superOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap wraps inject so the listener it registers lands on this instance's notifier;
        // restoring the previous one afterwards leaves any outer notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView has stored the root view or after onDestroyView clears
        // it, so id lookups only succeed while the view exists.
        return (rootView == null ? null : rootView.findViewById(id));
    }

    @Override
    public void onDestroyView() {
        // Cleared first so findViewById stops reaching into a torn-down hierarchy.
        rootView = null;
        super.onDestroyView();
    }

    private void inject(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        imService = ServiceHolder.getInstance(this.getActivity());
        contactPresenter = ContextDoctorContactPresenter.create(this.getActivity());
        contactService = DefaultDoctorRepository.create(this.getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so rootView is already set and onViewChanged receives this fragment as
        // the view source.
        viewChangedNotifier.notifyViewChanged(this);
    }

    public static ContactFragmentBuilder builder() {
        return new ContactFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = (RecyclerView) hasViews.findViewById(com.example.beautifulmumu.R.id.mRecyclerView);
        emptyView = hasViews.findViewById(com.example.beautifulmumu.R.id.tipsView);
        refreshLayout = (CircleRefreshLayout) hasViews.findViewById(com.example.beautifulmumu.R.id.circleRefreshLayout);
        // Called only after the three fields are assigned, so both init methods see them
        // populated.
        initViews();
        initViews13();
    }

    public static class ContactFragmentBuilder extends FragmentBuilder {


        @Override
        public Object build() {
            return create();
        }

        public ContactFragment create() {
            ContactFragment fragment_ = new ContactFragment2();
            // build returns this same instance typed as Object.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
