package android.projector;

import android.os.RemoteException;
import android.view.MotionEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the device's "ProjectorService" system service, which is not rebuilt here. It
 * plays the device in the tests and the example: every call keeps what it is given in
 * {@link #values}, keyed by the setting's name, and each Get answers what the matching Set kept
 * (0, "" or false until then). Set calls answer 1. The read-only values (HDMI, temperature,
 * versions, status) are what a caller put into {@link #values} for them.
 */
public class ProjectorService extends IProjectorService.Stub {
	public final Map<String, Object> values = new HashMap<>();

	private int set(String name, Object value) {
		values.put(name, value);
		return 1;
	}

	private int getInt(String name) {
		Object value = values.get(name);
		return value == null ? 0 : (Integer) value;
	}

	private String getString(String name) {
		Object value = values.get(name);
		return value == null ? "" : (String) value;
	}

	private boolean getBoolean(String name) {
		return Boolean.TRUE.equals(values.get(name));
	}

	@Override public int SetProjectorPowerState(int state) throws RemoteException { return set("PowerState", state); }
	@Override public int GetProjectorPowerState() throws RemoteException { return getInt("PowerState"); }
	@Override public int SetProjectorOrientation(int ort) throws RemoteException { return set("Orientation", ort); }
	@Override public int GetProjectorOrientation() throws RemoteException { return getInt("Orientation"); }
	@Override public int SetProjectorBrightness(int brightness) throws RemoteException { return set("Brightness", brightness); }
	@Override public int GetProjectorBrightness() throws RemoteException { return getInt("Brightness"); }
	@Override public int SetLabb(int lb) throws RemoteException { return set("Labb", lb); }
	@Override public int GetLabb() throws RemoteException { return getInt("Labb"); }
	@Override public int SetCAIC(int cc) throws RemoteException { return set("CAIC", cc); }
	@Override public int GetCAIC() throws RemoteException { return getInt("CAIC"); }
	@Override public int SetIBrightEnable(int enable) throws RemoteException { return set("IBrightEnable", enable); }
	@Override public int GetIBrightEnable() throws RemoteException { return getInt("IBrightEnable"); }
	@Override public int set_projector_keystone(int keystone) throws RemoteException { return set("Keystone", keystone); }
	@Override public int Get_projector_keystone() throws RemoteException { return getInt("Keystone"); }
	@Override public int SetProjectorSource(int source) throws RemoteException { return set("Source", source); }
	@Override public int GetProjectorSource() throws RemoteException { return getInt("Source"); }
	@Override public int SetHDMIEnable(int enable) throws RemoteException { return set("HDMIEnable", enable); }
	@Override public int set_projector_focus_stop() throws RemoteException { return set("FocusStop", true); }
	@Override public int set_projector_Autofocus(int afmode, int afselpcs, int afset) throws RemoteException { return set("Autofocus", afmode); }
	@Override public int set_projector_AutoProtectEye(int auen, int auso, int auth) throws RemoteException { return set("AutoProtectEye", auen); }
	@Override public int set_projector_AutoKeyStone(int auen, int auso, int auset) throws RemoteException { return set("AutoKeyStone", auen); }
	@Override public int set_projector_focus_F(int stepF) throws RemoteException { return set("FocusF", stepF); }
	@Override public int set_projector_focus_B(int stepB) throws RemoteException { return set("FocusB", stepB); }
	@Override public int GetHDMIVideoW() throws RemoteException { return getInt("HDMIVideoW"); }
	@Override public int GetHDMIVideoH() throws RemoteException { return getInt("HDMIVideoH"); }
	@Override public int GetHDMIAudioFS() throws RemoteException { return getInt("HDMIAudioFS"); }
	@Override public int GetHDMIAudioBL() throws RemoteException { return getInt("HDMIAudioBL"); }
	@Override public int SetProjectorScene(int scene) throws RemoteException { return set("Scene", scene); }
	@Override public int GetProjectorScene() throws RemoteException { return getInt("Scene"); }
	@Override public int SetProjectorFanState(int state) throws RemoteException { return set("FanState", state); }
	@Override public int GetProjectorFanState() throws RemoteException { return getInt("FanState"); }
	@Override public String GetHardwareVersion() throws RemoteException { return getString("HardwareVersion"); }
	@Override public int AF_Module_Upgrade(String path) throws RemoteException { return set("AFUpgrade", path); }
	@Override public int SetProjectorLogo(int logoid) throws RemoteException { return set("Logo", logoid); }
	@Override public int SetProjectorFreez(int mode) throws RemoteException { return set("Freeze", mode); }
	@Override public int GetTemperature() throws RemoteException { return getInt("Temperature"); }
	@Override public void HookEventForRecognizer(MotionEvent event) throws RemoteException { set("MotionEvent", event); }
	@Override public int SetEnableGesture(int enable) throws RemoteException { return set("Gesture", enable); }
	@Override public int GetEnableGesture() throws RemoteException { return getInt("Gesture"); }
	@Override public int SetProjectorColor(int color) throws RemoteException { return set("Color", color); }
	@Override public int GetProjectorColor() throws RemoteException { return getInt("Color"); }
	@Override public int get_projector_AutoProtectEye() throws RemoteException { return getInt("AutoProtectEye"); }
	@Override public int get_projector_AutoKeyStone() throws RemoteException { return getInt("AutoKeyStone"); }
	@Override public int get_projector_Autofocus() throws RemoteException { return getInt("Autofocus"); }
	@Override public String GetAutoOnTime() throws RemoteException { return getString("AutoOnTime"); }
	@Override public String GetAutoOffTime() throws RemoteException { return getString("AutoOffTime"); }
	@Override public int SetAutoOnTime(String time) throws RemoteException { return set("AutoOnTime", time); }
	@Override public int SetAutoOffTime(String time) throws RemoteException { return set("AutoOffTime", time); }
	@Override public int GetAutoTimeEnable() throws RemoteException { return getInt("AutoTimeEnable"); }
	@Override public int SetAutoTimeEnable(int enable) throws RemoteException { return set("AutoTimeEnable", enable); }
	@Override public int GetMiracastSinkEnable() throws RemoteException { return getInt("MiracastSinkEnable"); }
	@Override public int SetMiracastSinkEnable(int miso) throws RemoteException { return set("MiracastSinkEnable", miso); }
	@Override public int GetProtectEyeSensity() throws RemoteException { return getInt("ProtectEyeSensity"); }
	@Override public int SetProtectEyeSensity(int sensity) throws RemoteException { return set("ProtectEyeSensity", sensity); }
	@Override public void HookKeyEventFromRemote(int keycode) throws RemoteException { set("KeyCode", keycode); }
	@Override public int GetAllowTouchWakeupLcd() throws RemoteException { return getInt("AllowTouchWakeupLcd"); }
	@Override public void SetAllowTouchWakeupLcd(int enable) throws RemoteException { set("AllowTouchWakeupLcd", enable); }
	@Override public void SetLabbEnable(int labb) throws RemoteException { set("LabbEnable", labb); }
	@Override public int GetLabbEnable() throws RemoteException { return getInt("LabbEnable"); }
	@Override public void DfxStart() throws RemoteException { set("DfxStart", true); }
	@Override public void DfxFinish() throws RemoteException { set("DfxFinish", true); }
	@Override public void RestoreSettings(int val) throws RemoteException { set("RestoreSettings", val); }
	@Override public boolean isProjectorStabled() throws RemoteException { return getBoolean("Stable"); }
	@Override public String GetSerialID() throws RemoteException { return getString("SerialID"); }
	@Override public boolean isCalReady(int calId) throws RemoteException { return getBoolean("CalReady" + calId); }
	@Override public int GetErrStatus() throws RemoteException { return getInt("ErrStatus"); }
}
