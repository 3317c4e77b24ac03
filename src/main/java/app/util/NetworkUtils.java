/*
 * Static helpers for network status, one shared progress dialog, and a dialog that enables Wi-Fi
 * or opens location settings. The two static fields are shared state. showProgress and
 * dismissProgress work on one ProgressDialog, and isNetworkConnected stores the
 * ConnectivityManager that getActiveNetworkType then reads. The progress and network helpers catch
 * every exception. The progress helpers log it when isBlankOrNull accepts the message, and the
 * network checks fall back to false or null.
 */
package app.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import expertprogramming.org.ipfinder.R;

public class NetworkUtils {

    /**
     * Set by each isNetworkConnected call; getActiveNetworkType reads it only after that call
     * reports a connection.
     */
    public static ConnectivityManager connectivityManager;
    /**
     * At most one dialog is tracked; dismissProgress keeps the reference, and the next
     * showProgress replaces it with a new dialog.
     */
    public static ProgressDialog progressDialog;

    public static void dismissProgress() {
        try {
            // Does nothing when no dialog was created or it is already closed.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            String message = e.toString();
            try {
                // The message is logged unless isBlankOrNull rejects it; failures while logging
                // are dropped.
                if (!isBlankOrNull("ERROR") && !isBlankOrNull(message)) {
                    Log.i("ERROR", message);
                }
            } catch (Exception ignored) {
            }
        }
    }

    public static void showProgress(Context context, String message) {
        try {
            // A dialog already on screen is kept, and the new message is ignored.
            if (progressDialog != null && progressDialog.isShowing()) {
                return;
            }
            progressDialog = new ProgressDialog(context);
            // Back presses cannot cancel it, so it stays until dismissProgress runs.
            progressDialog.setCancelable(false);
            progressDialog.setMessage(message);
            progressDialog.show();
        } catch (Exception e) {
            String m = e.toString();
            try {
                if (!isBlankOrNull("ERROR") && !isBlankOrNull(m)) {
                    Log.i("ERROR", m);
                }
            } catch (Exception ignored) {
            }
        }
    }

    public static AlertDialog createWifiDialog(final Context context, String title, String message, final int actionType) {
        final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // title, message and non-cancelable flag
        builder.setTitle(title);
        builder.setMessage(message);
        // Back presses and outside touches cannot cancel it, leaving the two buttons as the way
        // out.
        builder.setCancelable(false);
        DialogInterface.OnClickListener enableClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // actionType 1 turns Wi-Fi on and 2 opens the system location settings; any other
                // value makes the enable button do nothing.
                switch (actionType) {
                    case 1:
                        wifiManager.setWifiEnabled(true);
                        dialog.dismiss();
                        break;
                    case 2:
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Needs an Activity context, since starting an activity from other
                        // contexts without the new-task flag throws.
                        context.startActivity(intent);
                        break;

                    default:
                        break;
                }
            }
        };
        // positive button
        builder.setPositiveButton(R.string.alert_dialog_enable, enableClickListener);
        //unconnected
        DialogInterface.OnClickListener unConnectedClickListener = new DialogInterface.OnClickListener() {
            // Empty on purpose: the cancel button only closes the dialog.
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };
        // negative button
        builder.setNegativeButton(R.string.alert_dialog_cancel, unConnectedClickListener);
        // Returned without being shown; the caller must call show().
        return builder.create();
    }

    public static String getActiveNetworkType(Context context) {
        String networkType = null;
        try {
            // Checking connectivity first also refreshes connectivityManager for the line below.
            if (isNetworkConnected(context)) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // Gives names such as "WIFI" or "MOBILE"; the method returns null when
                // disconnected or on any exception.
                networkType = networkInfo.getTypeName();
            }
        } catch (Exception ignored) {
        }
        return networkType;
    }

    public static boolean isNetworkConnected(Context context) {
        boolean isConnected = false;
        try {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Wi-Fi is checked before mobile, and either in CONNECTED state is enough; any
            // exception, such as a null network entry, leaves the result false.
            if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
                isConnected = true;
            } else if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) {
                isConnected = true;
            }
        } catch (Exception ignored) {
        }
        return isConnected;
    }

    public static boolean isBlankOrNull(String string) {
        // True for null, empty, whitespace-only, ".", "null" and "0"; for example "  " is true
        // through trim, while "00" is false.
        return (string == null || string.equals(null) || string.equals("")  || string.equals(".") || string.equals("null") || string.equals("0") || string.trim().length() == 0);
    }
}
