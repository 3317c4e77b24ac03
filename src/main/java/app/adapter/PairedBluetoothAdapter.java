/*
 * Supplies a RecyclerView with one row per PairedBluetoothModel from the list given to the
 * constructor. The adapter keeps that same list rather than a copy, so whoever changes it must
 * notify the adapter before the rows update. onCreateViewHolder inflates a row and ViewHolder
 * caches its two text views; onBindViewHolder then fills them from the model at that position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.PairedBluetoothModel;

import expertprogramming.org.ipfinder.R;

import java.util.ArrayList;

/**
 * One row a bonded device, showing its name (a null name shows empty) and its MAC address.
 */
public class PairedBluetoothAdapter extends RecyclerView.Adapter<PairedBluetoothAdapter.ViewHolder> {
    public final ArrayList<PairedBluetoothModel> pairedDevices;
    public final Context context;

    public PairedBluetoothAdapter(ArrayList<PairedBluetoothModel> pairedDevices, Context context) {
        this.pairedDevices = pairedDevices;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; the parent only
        // supplies the layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_paired_bluetooth, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position stays below getItemCount, which is the list's size, so this get stays in range
        // while the list and the notifications agree.
        PairedBluetoothModel model = pairedDevices.get(position);
        holder.name.setText(model.name);
        holder.macAddress.setText(model.macAddress);
    }

    @Override
    public int getItemCount() {
        return pairedDevices.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView macAddress;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.bluetooth_name);
            macAddress = itemView.findViewById(R.id.bluetooth_mac_address);
        }
    }
}
