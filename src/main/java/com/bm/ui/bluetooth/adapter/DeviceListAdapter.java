/*
 * Lists DeviceProxy items in a plain list view, showing each device's name and a Bluetooth version
 * label. The row's child views are found once and cached in a holder stored in the view's tag.
 */
package com.bm.ui.bluetooth.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.bm.common.CommonUtils;
import com.bm.presentation.view.adapter.DataListAdapter;
import com.bm.ui.bluetooth.bean.DeviceProxy;
import com.example.beautifulmumu.R;

/**
 * describe:设备列表适配器
 */
public class DeviceListAdapter extends DataListAdapter<DeviceProxy> {
    public DeviceListAdapter(Context ctx) {
        super(ctx);
    }

    @TargetApi(18)
    @Override
    protected void bindView(int position, View view) {
        // A recycled view already carries its holder, so the findViewById lookups run only the
        // first time a view is bound.
        DeviceViewHolder holder = (DeviceViewHolder) view.getTag();
        if (holder == null) {
            holder = new DeviceViewHolder();
            holder.nameView = (TextView) view.findViewById(R.id.name);
            holder.macView = (TextView) view.findViewById(R.id.mac);
        }
        view.setTag(holder);
        DeviceProxy proxy = (DeviceProxy) getItem(position);
        if (proxy != null) {
            // A blank or null name is shown as an empty string.
            holder.nameView.setText(CommonUtils.isBlank(proxy.name) ? "" : proxy.name);
            // The view named macView gets the version label, not the address. The 2.0 label is the
            // default and is overwritten only on API 18 and above.
            holder.macView.setText("蓝牙2.0");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                int deviceType = proxy.type;
                System.out.println("deviceType:"+deviceType);
                // Bit 2 is set for LE (2) and dual (3) types, so those show 4.0, while classic (1)
                // keeps 2.0.
                if(2 == (deviceType & 2)){
                    holder.macView.setText("蓝牙4.0");
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_device;
    }

    class DeviceViewHolder {
        public TextView nameView;
        public TextView macView;
    }
}
