/*
 * Wraps the binder registered under the name "ProjectorService" in a client-side facade. The
 * constructor looks the binder up once through ServiceManager and keeps the proxy in
 * mProjectorService, and every other method forwards its arguments unchanged to the matching
 * IProjectorService call. Each forwarding method catches only RemoteException, logs it under TAG
 * and hands back a fixed default (0, "" or false), so a failed transaction looks like a real reply
 * of that value. Callers should build the manager and then check isReady or ServiceReady, because
 * only GetEnableGesture, GetAllowTouchWakeupLcd and SetAllowTouchWakeupLcd test the proxy for null
 * before using it.
 */
package android.projector;

import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;
import android.view.MotionEvent;

/**
 * Keeps no state beyond the proxy, so instances are independent of each other; each one does its
 * own lookup and keeps whatever result that lookup gave.
 */
public class ProjectorManager {
	private static final String TAG = "ProjectorManager";
    /**
     * Assigned only in the constructor and never reassigned, so a null here stays null for the
     * life of the instance even if the service registers later; a new ProjectorManager is the only
     * way to retry the lookup.
     */
    private IProjectorService mProjectorService;

    /**
     * Reports whether the constructor's lookup found the service; it performs the same check as
     * ServiceReady.
     */
    public boolean isReady(){
     return mProjectorService!=null;
      }

    public ProjectorManager() {
        // asInterface turns the raw IBinder into a proxy; when getService finds nothing under that
        // name the result is null, and the error log below is the only sign of it.
        mProjectorService = IProjectorService.Stub.asInterface(ServiceManager.getService("ProjectorService"));
        if (mProjectorService == null) {
        	Log.e(TAG, "The Projectormanager can not get service handler.");
        }        
    }

    /**
     * Logs the requested state at info level before the call, so the request leaves a trace in the
     * log even when the remote side fails.
     */
    public int setProjectorPowerState(int state) {
    	Log.i(TAG, "setProjectorPowerState " + state);
        // 0 is the value that survives when the call throws, so a caller getting 0 cannot tell a
        // failed transaction from a successful one whose reply was 0; the same pattern holds for
        // every int method here.
        int ret = 0;
        try {
            ret = mProjectorService.SetProjectorPowerState(state);
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.setProjectorPowerState:", e);
        }
        return ret;
    }
    
    /**
     * A read-only query, so nothing is logged unless the call fails.
     */
    public int GetProjectorPowerState() {
    	int ret = 0;
        try {
            ret = mProjectorService.GetProjectorPowerState();
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.GetProjectorPowerState:", e);
        }
        return ret;
    }

    /**
     * The orientation code is passed through as given, with no range check on this side.
     */
    public int setProjectorOrientation(int ort) {
    	Log.i(TAG, "setProjectorOrientation " + ort);
        int ret = 0;
        try {
            ret = mProjectorService.SetProjectorOrientation(ort);
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.setProjectorOrientation:", e);
        }
        return ret;
    }    

    public int getProjectorOrientation() {
    	int ret = 0;
        try {
            ret = mProjectorService.GetProjectorOrientation();
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.getProjectorOrientation:", e);
        }
        return ret;
    }
    
    /**
     * The brightness value is passed through as given, so any scaling has to happen before this
     * call.
     */
    public int setProjectorBrightness(int brightness) {
    	Log.i(TAG, "setProjectorBrightness " + brightness);
        int ret = 0;
        try {
            ret = mProjectorService.SetProjectorBrightness(brightness);
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.setProjectorBrightness:", e);
        }
        return ret;
    }    

    public int getProjectorBrightness() {
    	int ret = 0;
        try {
            ret = mProjectorService.GetProjectorBrightness();
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.GetProjectorBrightness:", e);
        }
        return ret;
    }
    
    /**
     * lb goes across unchanged; this method and GetLabb below are independent calls, so a read
     * right after a write only reflects whatever the service stored.
     */
    public int SetLabb(int lb) {
    	Log.i(TAG, "SetLabb " + lb);
        int ret = 0;
        try {
            ret = mProjectorService.SetLabb(lb);
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.SetLabb:", e);
        }
        return ret;
    }

    public int GetLabb() {
    	int ret = 0;
        try {
            ret = mProjectorService.GetLabb();
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.GetLabb:", e);
        }
        return ret;
    }
    
    /**
     * Same shape as SetLabb: log the argument, forward it, and fall back to 0 on RemoteException.
     */
    public int SetCAIC(int cc) {
    	Log.i(TAG, "SetCAIC " + cc);
        int ret = 0;
        try {
            ret = mProjectorService.SetCAIC(cc);
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.SetCAIC:", e);
        }
        return ret;
    }

    public int GetCAIC() {
    	int ret = 0;
        try {
            ret = mProjectorService.GetCAIC();
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.GetCAIC:", e);
        }
        return ret;
    } 
    
    /**
     * The enable flag is an int rather than a boolean, so any value the caller picks is forwarded
     * without being narrowed to 0 or 1.
     */
    public int SetIBrightEnable(int enable) {
    	Log.i(TAG, "SetIBrightEnable " + enable);
        int ret = 0;
        try {
            ret = mProjectorService.SetIBrightEnable(enable);
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.SetIBrightEnable:", e);
        }
        return ret;
    }
    
    public int GetIBrightEnable() {
    	int ret = 0;
        try {
            ret = mProjectorService.GetIBrightEnable();
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.GetIBrightEnable:", e);
        }
        return ret;
    }   
    
    /**
     * The keystone value goes through as given; whatever scale the service expects must already be
     * applied by the caller.
     */
    public int set_projector_keystone(int keystone) {
    	Log.i(TAG, "set_projector_keystone " + keystone);
        int ret = 0;
        try {
            ret = mProjectorService.set_projector_keystone(keystone);
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.set_projector_keystone:", e);
        }
        return ret;
    }   
    
    public int Get_projector_keystone() {
    	int ret = 0;
        try {
            ret = mProjectorService.Get_projector_keystone();
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.Get_projector_keystone:", e);
        }
        return ret;
    }    
    
    /**
     * Logs the requested source at info level, then forwards it; the current source can be read
     * back with getProjectorSource.
     */
    public int setProjectorSource(int source) {
    	Log.i(TAG, "setProjectorSource " + source);
        int ret = 0;
        try {
            ret = mProjectorService.SetProjectorSource(source);
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.setProjectorSource:", e);
        }
        return ret;
    }

    public int getProjectorSource() {
    	int ret = 0;
        try {
            ret = mProjectorService.GetProjectorSource();
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.getProjectorSource:", e);
        }
        return ret;
    }

    /**
     * Write-only here: the class has no matching getter for this flag.
     */
    public int SetHDMIEnable(int enable) {
    	Log.i(TAG, "SetHDMIEnable " + enable);
        int ret = 0;
        try {
            ret = mProjectorService.SetHDMIEnable(enable);
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.SetHDMIEnable:", e);
        }
        return ret;
    }    

    /**
     * Takes no argument and logs nothing before the call, unlike the other focus methods, which
     * all log their arguments first.
     */
    public int set_projector_focus_stop() {
        int ret = 0;
        try {
            ret = mProjectorService.set_projector_focus_stop();
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.set_projector_focus_stop:", e);
        }
        return ret;
    }        

    public int set_projector_Autofocus(int afmode,int afselpcs,int afset) {
    	// The log labels the second argument as mode and the third as sensitivity with no space
    	// after each label, so arguments 1, 2, 3 print as "set_projector_Autofocus 1 mode2
    	// sensitivity3".
    	Log.i(TAG, "set_projector_Autofocus " + afmode + " mode"+afselpcs+" sensitivity"+afset);
        int ret = 0;
        try {
            // All three values travel in one transaction, in the order afmode, afselpcs, afset.
            ret = mProjectorService.set_projector_Autofocus(afmode,afselpcs,afset);
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.set_projector_Autofocus:", e);
        }
        return ret;
    }    
    
    /**
     * Same three-argument shape and log format as set_projector_Autofocus; the current setting is
     * read back through get_projector_AutoProtectEye, which returns a single int.
     */
    public int set_projector_AutoProtectEye(int auen,int auso,int auth) {
    	Log.i(TAG, "set_projector_AutoProtectEye " + auen + " mode"+auso+" sensitivity"+auth);
        int ret = 0;
        try {
            ret = mProjectorService.set_projector_AutoProtectEye(auen,auso,auth);
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.set_projector_AutoProtectEye:", e);
        }
        return ret;
    }    
    
    /**
     * Again three values in one call; get_projector_AutoKeyStone returns one int, so the three
     * settings cannot be read back separately through this class.
     */
    public int set_projector_AutoKeyStone(int auen,int auso,int auset) {
    	Log.i(TAG, "set_projector_AutoKeyStone " + auen + " mode"+auso+" sensitivity"+auset);
        int ret = 0;
        try {
            ret = mProjectorService.set_projector_AutoKeyStone(auen,auso,auset);
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.set_projector_AutoKeyStone:", e);
        }
        return ret;
    }  
    
    /**
     * Takes its own step count and logs it; set_projector_focus_B below is a separate call rather
     * than the same call with a signed value.
     */
    public int set_projector_focus_F(int stepF) {
    	Log.i(TAG, "set_projector_focus_F " + stepF);
        int ret = 0;
        try {
            ret = mProjectorService.set_projector_focus_F(stepF);
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.set_projector_focus_F:", e);
        }
        return ret;
    } 

    /**
     * Mirrors set_projector_focus_F with its own step argument and log line.
     */
    public int set_projector_focus_B(int stepB) {
    	Log.i(TAG, "set_projector_focus_B " + stepB);
        int ret = 0;
        try {
            ret = mProjectorService.set_projector_focus_B(stepB);
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.set_projector_focus_B:", e);
        }
        return ret;
    }    
   
    
    /**
     * Each of the four GetHDMI getters makes its own transaction, so values read one after another
     * may come from different moments.
     */
    public int GetHDMIVideoW() {
    	int ret = 0;
        try {
            ret = mProjectorService.GetHDMIVideoW();
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.GetHDMIVideoW:", e);
        }
        return ret;
    }    
 
    public int GetHDMIVideoH() {
    	int ret = 0;
        try {
            ret = mProjectorService.GetHDMIVideoH();
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.GetHDMIVideoH:", e);
        }
        return ret;
    }  
    
    /**
     * Falls back to 0 on failure, like the other HDMI getters.
     */
    public int GetHDMIAudioFS() {
    	int ret = 0;
        try {
            ret = mProjectorService.GetHDMIAudioFS();
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.GetHDMIAudioFS:", e);
        }
        return ret;
    }  
    
    public int GetHDMIAudioBL() {
    	int ret = 0;
        try {
            ret = mProjectorService.GetHDMIAudioBL();
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.GetHDMIAudioBL:", e);
        }
        return ret;
    } 
        
    /**
     * Logs the requested scene at info level, then forwards it; getProjectorScene reads it back.
     */
    public int setProjectorScene(int scene) {
    	Log.i(TAG, "setProjectorScene " + scene);
        int ret = 0;
        try {
            ret = mProjectorService.SetProjectorScene(scene);
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.setProjectorScene:", e);
        }
        return ret;
    }

    public int getProjectorScene() {
    	int ret = 0;
        try {
            ret = mProjectorService.GetProjectorScene();
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.getProjectorScene:", e);
        }
        return ret;
    }
    
    /**
     * The fan state is forwarded as given, and the call returns 0 when it fails.
     */
    public int setProjectorFanState(int state) {
    	Log.i(TAG, "setProjectorFanState " + state);
        int ret = 0;
        try {
            ret = mProjectorService.SetProjectorFanState(state);
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.setProjectorFanState:", e);
        }
        return ret;
    }

    public int getProjectorFanState() {
    	int ret = 0;
        try {
            ret = mProjectorService.GetProjectorFanState();
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.getProjectorFanState:", e);
        }
        return ret;
    }
    
    /**
     * Defaults to the empty string rather than null when the call throws; whatever string the
     * service returns, null included, is passed through as is.
     */
    public String getHardwareVersion() {
    	String ret = "";
        try {
            ret = mProjectorService.GetHardwareVersion();
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.getHardwareVersion:", e);
        }
        return ret;
    }
    
    /**
     * Passes the path string on as is; nothing here checks it or logs it, and the RemoteException
     * log is the only trace of a failed call.
     */
    public int AF_Module_Upgrade(String path) {
    	int ret = 0;
        try {
            ret = mProjectorService.AF_Module_Upgrade(path);
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.AF_Module_Upgrade:", e);
        }
        return ret;
    }

    /**
     * Logs the logo id at info level, then forwards it.
     */
    public int SetProjectorLogo(int logoid) {
        Log.i(TAG, "SetProjectorLogo " + logoid);
        int ret=0;
        try {
            ret = mProjectorService.SetProjectorLogo(logoid);
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException in ProjectorManager.SetProjectorLogo:", e);
        }
        return ret;
    }

    /**
     * Unlike most setters, sends mode without an info log first.
     */
    public int SetProjectorFreez(int mode) {
        int ret=0;
        try {
            ret = mProjectorService.SetProjectorFreez(mode);
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException in ProjectorManager.SetProjectorFreez:", e);
        }
        return ret;
    }
    
    /**
     * The temperature comes back as a plain int with no unit conversion here.
     */
    public int GetTemperature() {
    	int ret = 0;
        try {
            ret = mProjectorService.GetTemperature();
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.GetTemperature:", e);
        }
        return ret;
    }   
    
    /**
     * Returns nothing, so the caller learns nothing about the outcome; the MotionEvent is written
     * into the binder transaction, and a failure only reaches the log.
     */
    public void HookEventForRecognizer(MotionEvent event) {
        try {
        	mProjectorService.HookEventForRecognizer(event);
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.HookEventForRecognizer:", e);
        }
    }
    
    /**
     * Logs the enable flag, then forwards it; GetEnableGesture reads it back.
     */
    public int SetEnableGesture(int enable) {
    	Log.i(TAG, "SetEnableGesture " + enable);
        int ret = 0;
        try {
            ret = mProjectorService.SetEnableGesture(enable);
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.SetEnableGesture:", e);
        }
        return ret;
    }
    
    public int GetEnableGesture() {
    	int ret = 0;
        try {
        	// One of the three methods that check the proxy first; with no service it skips the
        	// call and returns 0 instead of dereferencing null.
        	if(mProjectorService != null)
        		ret = mProjectorService.GetEnableGesture();
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.GetEnableGesture:", e);
        }
        return ret;
    }
    
    /**
     * Logs the requested color at info level, then forwards it; GetProjectorColor reads it back.
     */
    public int SetProjectorColor(int color) {
    	Log.i(TAG, "SetProjectorColor " + color);
        int ret = 0;
        try {
            ret = mProjectorService.SetProjectorColor(color);
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.SetProjectorColor:", e);
        }
        return ret;
    }

    public int GetProjectorColor() {
    	int ret = 0;
        try {
            ret = mProjectorService.GetProjectorColor();
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.GetProjectorColor:", e);
        }
        return ret;
    }

    public int get_projector_AutoProtectEye() {
    	int ret = 0;
        try {
            ret = mProjectorService.get_projector_AutoProtectEye();
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.get_projector_AutoProtectEye:", e);
        }
        return ret;
    }    
    
    public int get_projector_AutoKeyStone() {
    	int ret = 0;
        try {
            ret = mProjectorService.get_projector_AutoKeyStone();
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.get_projector_AutoKeyStone:", e);
        }
        return ret;
    }  
    
    public int get_projector_Autofocus() {
    	int ret = 0;
        try {
            ret = mProjectorService.get_projector_Autofocus();
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.get_projector_Autofocus:", e);
        }
        return ret;
    }  

    /**
     * Like the other String getters, returns "" when the call throws.
     */
    public String GetAutoOnTime() {
    	String ret = "";
        try {
            ret = mProjectorService.GetAutoOnTime();
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.GetAutoOnTime:", e);
        }
        return ret;
    } 

    public String GetAutoOffTime() {
    	String ret = "";
        try {
            ret = mProjectorService.GetAutoOffTime();
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.GetAutoOffTime:", e);
        }
        return ret;
    }

    /**
     * The time string goes across unparsed, so its format is whatever the service accepts; the
     * string is also written to the info log.
     */
    public int SetAutoOnTime(String time) {
    	Log.i(TAG, "SetAutoOnTime " + time);
        int ret = 0;
        try {
            ret = mProjectorService.SetAutoOnTime(time);
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.SetAutoOnTime:", e);
        }
        return ret;
    }
    
    public int SetAutoOffTime(String time) {
    	Log.i(TAG, "SetAutoOffTime " + time);
        int ret = 0;
        try {
            ret = mProjectorService.SetAutoOffTime(time);
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.SetAutoOffTime:", e);
        }
        return ret;
    }
    
    /**
     * Reads the flag set by SetAutoTimeEnable; 0 is also what comes back on failure.
     */
    public int GetAutoTimeEnable() {
    	int ret = 0;
        try {
            ret = mProjectorService.GetAutoTimeEnable();
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.GetAutoTimeEnable:", e);
        }
        return ret;
    }
    
    /**
     * The log line here comes after ret is declared rather than before, which does not change
     * behaviour.
     */
    public int SetAutoTimeEnable(int enable) {
        int ret = 0;
        Log.i(TAG, "SetAutoTimeEnable " + enable);
        try {
            ret = mProjectorService.SetAutoTimeEnable(enable);
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.SetAutoTimeEnable:", e);
        }
        return ret;
    }    

    /**
     * The only getter that logs at info level before making its call.
     */
    public int GetMiracastSinkEnable() {
    	Log.i(TAG, "GetMiracastSinkEnable ");
        int ret = 0;
        try {
            ret = mProjectorService.GetMiracastSinkEnable();
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.GetMiracastSinkEnable:", e);
        }
        return ret;        
    }  
    
    /**
     * miso is logged and forwarded unchanged.
     */
    public int SetMiracastSinkEnable(int miso){
    	Log.i(TAG, "SetMiracastSinkEnable " + miso);
        int ret = 0;
        try {
            ret = mProjectorService.SetMiracastSinkEnable(miso);
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.SetMiracastSinkEnable:", e);
        }
        return ret;
    }

    public int GetProtectEyeSensity() {
    	int ret = 0;
        try {
            ret = mProjectorService.GetProtectEyeSensity();
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.GetProtectEyeSensity:", e);
        }
        return ret;        
    }
    
    /**
     * Logs the sensity value, then forwards it; GetProtectEyeSensity reads it back.
     */
    public int SetProtectEyeSensity(int sensity){
    	Log.i(TAG, "SetProtectEyeSensity " + sensity);
        int ret = 0;
        try {
            ret = mProjectorService.SetProtectEyeSensity(sensity);
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.SetProtectEyeSensity:", e);
        }
        return ret;
    }
    
    //Hook the key event from remote
    public void HookKeyEventFromRemote(int keycode) {
    	// Logs every forwarded keycode at info level before handing it to the service; the call
    	// returns nothing to the caller.
    	Log.i(TAG, "HookKeyEventFromRemote " + keycode);
        try {
        	mProjectorService.HookKeyEventFromRemote(keycode);
        } catch (RemoteException e) {
        	Log.e(TAG, "RemoteException in ProjectorManager.HookKeyEventFromRemote:", e);
        }
    }     
    
    //It means if allow sensor touch plate on while lcd is off
    public int GetAllowTouchWakeupLcd() {
        int ret = 0;
        // The two failure paths give different answers: with no service the result is 1, while a
        // RemoteException leaves the initial 0.
        if(mProjectorService==null)
        {
            ret = 1;
        }
        else
        {
	        try {
	            ret = mProjectorService.GetAllowTouchWakeupLcd();
	        } catch (RemoteException e) {
	        	Log.e(TAG, "RemoteException in ProjectorManager.GetAllowTouchWakeupLcd:", e);
	        }
	    }
        return ret;
    }  
    
    //It means if allow sensor touch plate on while lcd is off
    public void SetAllowTouchWakeupLcd(int enable){
        // Does nothing when the service is missing, and having no return value, gives the caller
        // no sign that it skipped the call.
        if(!(mProjectorService==null))
        {
        	try {
        		mProjectorService.SetAllowTouchWakeupLcd(enable);
        	} catch (RemoteException e) {
        		Log.e(TAG, "RemoteException in ProjectorManager.SetAllowTouchWakeupLcd:", e);
        	}
        }
    }
    
    /**
     * Performs the same check as isReady.
     */
    public boolean ServiceReady(){
        return !(mProjectorService==null);
    }

    /**
     * Returns nothing, so a failed call is visible only in the log; GetLabbEnable reads the value
     * back.
     */
    public void SetLabbEnable(int labb){
        try{
            mProjectorService.SetLabbEnable(labb);
        }catch(RemoteException e){
            Log.e(TAG,"RemoteException in ProjectorManager.SetLabbEnable:",e);
        }
    }

    public int GetLabbEnable(){
        int ret = 0;
        try{
            ret = mProjectorService.GetLabbEnable();
        }catch(RemoteException e){
            Log.e(TAG,"RemoteException in ProjectorManager.GetLabbEnable:",e);
        }
        return ret;
    }

    /**
     * DfxStart and DfxFinish are separate calls, and nothing here tracks whether one was made
     * before the other.
     */
    public void DfxStart(){
        try{
            mProjectorService.DfxStart();
        }catch(RemoteException e){
            Log.e(TAG,"RemoteException in ProjectorManager.DfxStart:",e);
        }
    }

    public void DfxFinish(){
        try{
            mProjectorService.DfxFinish();
        }catch(RemoteException e){
            Log.e(TAG,"RemoteException in ProjectorManager.DfxFinish:",e);
        }
    }

    /**
     * val is forwarded unchanged, and no result comes back to the caller.
     */
    public void RestoreSettings(int val){
        try{
            mProjectorService.RestoreSettings(val);
        }catch(RemoteException e){
            Log.e(TAG,"RemoteException in ProjectorManager.RestoreSettings:",e);
        }
    }

    public boolean isProjectorStabled(){
        // false is both the default for a failed call and a possible real answer, so the two
        // cannot be told apart.
        boolean istabled = false;
        try{
            istabled = mProjectorService.isProjectorStabled();
        }catch(RemoteException e){
            Log.e(TAG,"RemoteException in ProjectorManager.isProjectorStabled:",e);
        }
        return istabled;
    }

    /**
     * Returns "" when the call throws.
     */
    public String GetSerialID(){
        String ret = "";
        try{
            ret = mProjectorService.GetSerialID();
        }catch(RemoteException e){
            Log.e(TAG,"RemoteException in ProjectorManager.GetSerialID:",e);
        }
        return ret;
    }

    /**
     * The calId is forwarded unchanged; false comes back both when the service says not ready and
     * when the call fails.
     */
    public boolean isCalReady(int calId){
        boolean ready = false;
        try{
            ready = mProjectorService.isCalReady(calId);
        }catch(RemoteException e){
            Log.e(TAG,"RemoteException in ProjectorManager.isCalReady:",e);
        }
        return ready;
    }

    /**
     * A 0 here can mean the service reported status 0 or the transaction failed.
     */
    public int GetErrStatus(){
        int ret = 0;
        try{
            ret = mProjectorService.GetErrStatus();
        }catch(RemoteException e){
            Log.e(TAG,"RemoteException in ProjectorManager.GetErrStatus:",e);
        }
        return ret;
    }

}
