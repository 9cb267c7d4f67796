/*
 * Adapts a list of IContactDoctorModel contacts divided into sections by each contact's group
 * string, with a header per section showing a ContactGroup's icon, name and member count.
 * setGroups supplies the groups, and whenever onItemsChanged is called it recounts each group's
 * members and pushes the totals into the groups' count properties, which bound headers display.
 * isValidPosition maps a position to its group's generated title, getSectionSpacing adds 10dp
 * where the group changes, and bindHeader looks up the matching group and binds it into a
 * GroupHeaderViewHolder. Contact rows bind the doctor's properties and forward clicks and long
 * clicks with the current position.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.common.CommonUtils;
import com.bm.presentation.Util.CustomActions;
import com.bm.presentation.model.IContactDoctorModel;
import com.bm.presentation.view.adapter.base.BaseViewHolder;
import com.bm.presentation.view.adapter.decoration.AdapterListener;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.Observable;
import rx.functions.Actions;
import rx.subscriptions.Subscriptions;

public class ContactGroupAdapter
        extends RxRecycleBaseAdapter<IContactDoctorModel, ContactGroupAdapter.ContactViewHolder>
        implements AdapterListener {

    /**
     * Display state for one section: name, icon and count are observable properties that header
     * views bind to, so a recount shows up in a bound header without rebinding it.
     */
    public static class ContactGroup {
        public RxProperty<String> name = RxProperty.create();
        public RxProperty<Integer> iconRes = RxProperty.create();
        /**
         * Starts at 0 and stays there until the first count for this group is delivered.
         */
        public RxProperty<Integer> count = RxProperty.of(0);
        public String title;
        public String groupKey = "";

        public ContactGroup(String name, int iconRes, String group) {
            CommonUtils.requireNonNull(name, "name should not be null");
            CommonUtils.requireNonNull(group, "group should not be null");
            this.name.set(CommonUtils.nullToEmpty(name));
            this.iconRes.set(iconRes);
            // A fresh UUID per group serves as the section title returned by isValidPosition, so
            // two groups with the same name still form separate sections.
            this.title = CommonUtils.generateUuid();
            // Compared with each contact's getGroup() to decide which contacts belong to this
            // group.
            groupKey = group;
        }
    }

    /**
     * Starts empty, so before setGroups is called no header finds a group and every title lookup
     * falls back to the empty string.
     */
    private List<ContactGroup> groups = new ArrayList<>();

    public ContactGroupAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        bindHeader((GroupHeaderViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        return createHeaderHolder(parent);
    }

    @Override
    protected ContactViewHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return createItemHolder(parent, view, viewType);
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        bindItem(holder, position);
    }

    protected ContactViewHolder createItemHolder(ViewGroup parent, View view, int viewType) {
        return new ContactViewHolder(view);
    }

    public void setGroups(List<ContactGroup> groups) {
        // The list passed in is kept as is, not copied. Counts are only recomputed in
        // onItemsChanged, so groups set after the items keep count 0 until the next item change.
        this.groups = groups;
    }

    @Override
    protected void onItemsChanged(List<IContactDoctorModel> items) {
        // Each group is counted over the full item list, and a contact whose group matches no key
        // is counted nowhere: with contacts in groups A, A, B and groups A and B, the counts
        // become 2 and 1.
        for (ContactGroup group : groups) {
            countMembers(items, group.groupKey, group);
        }
    }

    private void countMembers(Collection<IContactDoctorModel> items, String doc, ContactGroup doctorGroup) {
        // filter keeps the contacts whose group equals doc, and count emits a single total once
        // the source list has been read to its end.
        Observable<Integer> count = Observable.from(items)
                .filter(model -> matchesDoctor(doc, model))
                .count();
        // The total is delivered through the schedulers that Util2.applyAsyncSchedulers sets, so
        // the count property can change after onItemsChanged has returned.
        count = Util2.applyAsyncSchedulers(count);
        count.subscribe(doctorGroup.count::set);
    }

    private static Boolean matchesDoctor(String doc, IContactDoctorModel model) {
        // equals is called on the key, so a contact whose group is null never matches.
        return doc.equals(model.getGroup());
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.list_item_group_doctor;
    }

    public void bindItem(ContactViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        CommonUtils.runSilently(() -> bindItemNow(viewHolder, position));
    }

    private void bindItemNow(ContactViewHolder viewHolder, int position) {
        IContactDoctorModel data = getItem(position);
        viewHolder.bind(data, position);
    }


    @Override
    public String isValidPosition(int position) {
        // The first group whose key matches supplies the title. A null item, or one whose group
        // matches no key, falls back to the empty title.
        final IContactDoctorModel contactData = getItem(position);
        if (contactData != null) {
            final String contactDoc = contactData.getGroup();
            for (ContactGroup group : groups) {
                if (group.groupKey.equals(contactDoc)) {
                    return group.title;
                }
            }
        }
        return "";
    }

    public GroupHeaderViewHolder createHeaderHolder(ViewGroup parent) {
        // The header layout is inflated with the adapter's own context rather than the parent's.
        View itemView = LayoutInflater.from(context).inflate(R.layout.component_contact_header, parent, false);
        GroupHeaderViewHolder viewHolder = new GroupHeaderViewHolder(itemView);
        return viewHolder;
    }

    public void bindHeader(GroupHeaderViewHolder viewHolder, int position) {
        // The header is matched to a group through the contact at this same position; without a
        // contact nothing is bound.
        IContactDoctorModel data = getItem(position);
        if (data != null) {
            final String contactDoc = data.getGroup();
            Observable<ContactGroup> group = Observable.from(groups)
                    .filter(model -> matchesGroup(contactDoc, model))
                    .first();
            group = Util2.applyAsyncSchedulers(group);
            group.subscribe(viewHolder::bind, Actions.empty());
        }
    }

    private static Boolean matchesGroup(String contactDoc, ContactGroup model) {
        return contactDoc.equals(model.groupKey);
    }

    @Override
    public int getSectionSpacing(int position) {
        // there being no previous items, an additional spacing is not required
        if (position < 0) {
            return 0;
        }

        // the first item always gets the section spacing
        if (position == 0) {
            return Util2.dipToPixels(context, 10);
        }

        // Either group may be null; two null groups count as the same section. At position 3,
        // items 3 and 2 are compared.
        final String currentSection = getItem(position).getGroup();
        final String previousSection = getItem(position - 1).getGroup();

        // items that belong to the same section don't have a spacing
        if (currentSection == null ? previousSection == null : currentSection.equals(previousSection)) {
            return 0;
        }

        // every other section has the default spacing above it
        return Util2.dipToPixels(context, 10);
    }


    public class ContactViewHolder extends BaseViewHolder<View>
            implements View.OnClickListener, View.OnLongClickListener {


        private RxView<TextView> name;

        private RxView<TextView> technical;

        private RxView<TextView> department;

        private RxView<TextView> hospital;

        private RxView<ImageView> headImage;

        private RxView<ImageView> goneImage;

        private RxView<ImageView> logoImage;

        private RxView<View> line;

        public ContactViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindViews(View itemView) {
            name = RxView.findById(itemView, R.id.contact_name);
            technical = RxView.findById(itemView, R.id.tv_technical);
            department = RxView.findById(itemView, R.id.tv_department);
            hospital = RxView.findById(itemView, R.id.tv_hospital);
            headImage = RxView.findById(itemView, R.id.contact_head);
            goneImage = RxView.findById(itemView, R.id.gone_img);
            line = RxView.findById(itemView, com.alibaba.openim.kit.R.id.line);
            logoImage = RxView.findById(itemView, R.id.logo_img);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        public void bind(IContactDoctorModel doctorModel, int position) {
            RxProperty<Integer> pos = RxProperty.of( position);

            // The doctor's name at bind time is stored as a tag on the head image, a snapshot that
            // does not follow later changes of the name property.
            headImage.get().setTag(R.id.tag_image_data, doctorModel.getDoctorNameProperty().get());

            subscriptions().set(Subscriptions.from(name.bind(doctorModel.getDoctorNameProperty(), RxActions.setText()),
                    technical.bind(doctorModel.getTitleProperty(), RxActions.setText()),
                    department.bind(doctorModel.getDeptProperty(), RxActions.setText()),
                    hospital.bind(doctorModel.getHospitalProperty(), RxActions.setText()),
                    line.bind(pos, (view, value) -> updateVisibility(view, value)),
                    headImage.bind(doctorModel.getPhotoProperty(),
                            CustomActions.placeholderImageAction(R.drawable.no_head)),
                    logoImage.bind(RxProperty.of("1".equals(doctorModel.getStatusProperty().get())),
                            CustomActions.visibilityAction())));
        }


        // hides the divider below the last item
        private void updateVisibility(View view, Integer position) {
            // size() is read when the binding runs; with 3 contacts only position 2 hides the
            // line.
            if (position == size() - 1) {
                view.setVisibility(View.INVISIBLE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }


        @Override
        public void onClick(View v) {

            if (itemClickListener != null) {
                // Reading the position at click time hands the listener the row's current adapter
                // position and item rather than the ones from the last bind.
                int pos = getAdapterPosition();
                itemClickListener.onItemClick(v, pos, getItem(pos));
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Without a long-click listener false is returned, so the long press counts as not
            // handled.
            boolean result = false;
            if (longClickListener != null) {
                int pos = getAdapterPosition();
                result = longClickListener.onItemLongClick(v, pos, getItem(pos));
            }
            return result;
        }
    }

    public class GroupHeaderViewHolder extends BaseViewHolder<View> {
        private RxView<ImageView> icon;

        private RxView<TextView> title;

        private RxView<TextView> rightText;

        public GroupHeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindViews(View itemView) {
            icon = RxView.findById(itemView, R.id.iv_group_img);
            title = RxView.findById(itemView, R.id.tv_title);
            rightText = RxView.findById(itemView, R.id.tv_group_right);
        }

        public void bind(ContactGroup group) {
            // Binding to the group's properties instead of their current values lets the count on
            // the right follow later recounts from onItemsChanged.
            subscriptions().set(Subscriptions.from(
                    icon.bind(group.iconRes, (view, value) -> view.setBackgroundResource(value)),
                    title.bind(group.name, RxActions.setText()),
                    rightText.bind(group.count, (view, value) -> setCountText(view, value))));
        }

        void setCountText(TextView view, Integer count) {
            // Concatenating with an empty string makes this the text overload of setText, since an
            // Integer passed on its own would be taken as a resource id.
            view.setText("" + count);
        }
    }
}
