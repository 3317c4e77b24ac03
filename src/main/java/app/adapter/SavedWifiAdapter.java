/*
 * Supplies a RecyclerView with one row per SavedWifiModel in the caller's list, which the
 * constructor keeps by reference rather than copying. Each ViewHolder looks up its wifi_name view
 * once, and binding only sets that view's text from the model at the row's position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.SavedWifiModel;

import expertprogramming.org.ipfinder.R;

import java.util.ArrayList;

/**
 * One row a saved network, showing its name.
 */
public class SavedWifiAdapter extends RecyclerView.Adapter<SavedWifiAdapter.ViewHolder> {
    public final ArrayList<SavedWifiModel> wifiList;
    public final Context context;

    public SavedWifiAdapter(ArrayList<SavedWifiModel> wifiList, Context context) {
        this.wifiList = wifiList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row; the parent only lends
        // layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_saved_wifi, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.wifiName.setText(wifiList.get(position).wifiName);
    }

    @Override
    public int getItemCount() {
        return wifiList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView wifiName;

        public ViewHolder(View itemView) {
            super(itemView);
            // Found once per holder, so rebinding a recycled row skips the lookup.
            wifiName = itemView.findViewById(R.id.wifi_name);
        }
    }
}
