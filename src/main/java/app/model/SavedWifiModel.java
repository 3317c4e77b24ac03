/*
 * Holds one saved Wi-Fi network name, printable through toString.
 */
package app.model;

public class SavedWifiModel {
	public String wifiName;

	public SavedWifiModel(String name){
		wifiName = name;
	}
	@Override
	public String toString() {
		return "SaveWifiModel{" +
				"wifi_name='" + wifiName + '\'' +
				'}';
	}
}
