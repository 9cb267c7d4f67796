/*
 * Shows cached Bluetooth device models in swipeable RecyclerView rows, binding each row's name,
 * address, Bluetooth version label and icon reactively to the model's properties. The base adapter
 * inflates the layout from getLayoutId and calls createViewHolder, which always builds a
 * CachedDeviceViewHolder. onBindViewHolder then casts the holder and calls bindViewHolder, which
 * runs the base binding before binding the model. Tapping a row's front toggles its swipe state.
 * Tapping its delete button records that row's SwipeLayout in swipedLayout and passes the click
 * position and model to the listener registered through setItemClickListener.
 */
package com.bm.ui.bluetooth.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.presentation.model.IBluetoothDeviceModel;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import com.bm.presentation.view.adapter.base.BaseViewHolder;
import com.bm.ui.bluetooth.bean.DeviceBean;
import com.bm.ui.components.swipe.SwipeLayout;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

public class CachedDeviceAdapter extends RxRecycleBaseAdapter {

    private static final String TAG = "CachedDeviceAdapter";
    /**
     * Stays null until setItemClickListener is called, and delete taps are ignored while it is
     * null.
     */
    private CachedDeviceAdapter.ItemClickListener itemClickListener3;
    /**
     * Holds the SwipeLayout of the row whose delete button was last tapped; only onDeleteClick
     * sets it.
     */
    private SwipeLayout swipedLayout = null;

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return createViewHolder2(parent, view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createViewHolder always returns a CachedDeviceViewHolder.
        CachedDeviceViewHolder vh = (CachedDeviceViewHolder) holder;
        bindViewHolder(vh, position);
    }

    public CachedDeviceAdapter(Context context) {
        super(context);
    }

    protected CachedDeviceViewHolder createViewHolder2(ViewGroup parent, View view, int viewType) {
        return new CachedDeviceViewHolder(view);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.list_item_device_cached;
    }

    /**
     * Returns the adapter itself so the call can be chained after the constructor.
     */
    public CachedDeviceAdapter setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener3 = itemClickListener;
        return this;
    }

    public void bindViewHolder(CachedDeviceViewHolder holder, int position) {
        // Runs the base class's binding first, then pushes the model's properties into the row.
        super.onBindViewHolder(holder, position);

        // Every item must implement IBluetoothDeviceModel, or this cast throws ClassCastException.
        IBluetoothDeviceModel model = (IBluetoothDeviceModel) getItem(position);
        holder.bind(model);
    }

    @Override
    public void removeAt(int position) {
        super.removeAt(position);
    }

    public interface ItemClickListener {
        void onItemClick(View v, int position, IBluetoothDeviceModel event);
    }

    /**
     * Closes an open row; any other status, including a partly swiped one, opens it.
     */
    static void toggleSwipe(SwipeLayout swipe, View v) {
        if (swipe.getStatus() == SwipeLayout.Status.Open) {
            swipe.close();
        } else {
            swipe.open();
        }
    }
    /**
     * The value is unboxed, so a null Integer throws NullPointerException. The 2.0 label is the
     * default and is replaced only on API 18 and above.
     */
    static void setVersionText(TextView view, Integer value) {
        int deviceType = value;
        view.setText("蓝牙2.0");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Tests bit 2, which is set for the platform's LE (2) and dual (3) device types. For
            // example, 3 & 2 = 2 gives the 4.0 label, while classic (1 & 2 = 0) keeps 2.0.
            if(2 == (deviceType & 2)){
                view.setText("蓝牙4.0");
            }
        }
    }
    /**
     * A null bean leaves the current background untouched. The FHR type gets one drawable and
     * every other type gets the other.
     */
    static void setIcon(ImageView view, DeviceBean value) {
        DeviceBean deviceBean = value;
        if (deviceBean!=null){
            switch (deviceBean.deviceType){
                case FHR:
                    view.setBackgroundResource(R.drawable.ico_me_index09);
                    break;
                default:
                    view.setBackgroundResource(R.drawable.ico_me_index10);
                    break;
            }
        }
    }

    /**
     * Is an inner, non-static class so that its click handlers can read the adapter's listener,
     * write swipedLayout and call getItem.
     */
    class CachedDeviceViewHolder extends BaseViewHolder {

        private RxView<TextView> nameView;
        private RxView<TextView> macView;
        private RxView<TextView> versionView;
        private RxView<ImageView> iconView;

        private View deleteButton;

        @Override
        protected void bindViews(View view) {
            nameView = RxView.findById(view, R.id.tvName);
            macView = RxView.findById(view, R.id.tvMac);
            versionView = RxView.findById(view, R.id.btVersion);
            iconView = RxView.findById(view, R.id.ivIcon);

            deleteButton = view.findViewById(R.id.delete);

            // Both lambdas capture this row's own SwipeLayout, so each click acts on the row it
            // came from.
            final SwipeLayout swipe = (SwipeLayout) view.findViewById(R.id.swipe);
            swipe.findViewById(R.id.front).setOnClickListener((v)->toggleSwipe(swipe,v));
            deleteButton.setOnClickListener((v)->onDeleteClick(swipe,v));
        }


        private void onDeleteClick(SwipeLayout swipe, View view) {
            swipedLayout = swipe;
            // The position is read at click time, so it reflects inserts and removals made after
            // the row was bound.
            int position = getAdapterPosition();
            if (itemClickListener3 != null) {
                itemClickListener3.onItemClick(view, position, (IBluetoothDeviceModel) getItem(position));
            }
        }

        public CachedDeviceViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(IBluetoothDeviceModel deviceModel) {
            // Groups the four property bindings into one composite subscription so they can be
            // unsubscribed together when the holder's subscriptions are replaced or cleared.
            subscriptions().set(Subscriptions.from(
                    //设备名称
                    nameView.bind(deviceModel.getNameProperty(),RxActions.setText()),
                    //MAC地址
                    macView.bind(deviceModel.getAddressProperty(),RxActions.setText()),
                    //蓝牙版本
                    versionView.bind(deviceModel.getStateProperty(), CachedDeviceAdapter::setVersionText),
                    //设备图标
                    iconView.bind(deviceModel.getDeviceProperty(), CachedDeviceAdapter::setIcon)
            ));
        }

    }
}
