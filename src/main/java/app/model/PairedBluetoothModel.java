/*
 * Holds one paired Bluetooth device's name and MAC address in public mutable fields, with a
 * labelled toString form.
 */
package app.model;

public class PairedBluetoothModel {
	public String name;
	public String macAddress;
	public PairedBluetoothModel(String name, String macAddress){
		this.name = name;
		this.macAddress = macAddress;
	}
	@Override
	public String toString() {
		return  "PairedBluetoothModel{" +
				"BluetoothName='" + name + '\'' +
				", BluetoothMacAddress='" + macAddress + '\'' +
				'}';
	}
}
