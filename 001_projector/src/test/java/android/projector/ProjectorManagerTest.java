/*
 * Checks that ProjectorManager forwards its calls to the binder registered as "ProjectorService"
 * and returns what comes back. Each test uses the in-memory ProjectorService, which stores every
 * set call in its values map. A test either sets a value through the manager and reads it back,
 * checks the map directly for calls that have no getter, or puts values into the map first for
 * read-only status. The last tests build a manager with no service, or with one that throws
 * RemoteException, and expect the manager to return its own default values.
 */
package android.projector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

@RunWith(RobolectricTestRunner.class)
public class ProjectorManagerTest {
	/**
	 * Kept so tests can put values into its map, or read them, without going through the manager.
	 */
	private ProjectorService service;
	private ProjectorManager pm;

	@Before
	public void setUp() {
		service = new ProjectorService();
		// The service is registered before the manager is built, because the manager finds the
		// service while it is being constructed.
		ShadowServiceManager.addBinderService("ProjectorService", IProjectorService.class, service);
		pm = new ProjectorManager();
	}

	@Test
	public void connectsToTheRegisteredService() {
		assertTrue(pm.isReady());
		assertTrue(pm.ServiceReady());
	}

	@Test
	public void withoutTheServiceIsNotReadyAndTheNullSafeCallsGiveTheirDefaults() {
		// Making the service unavailable means the constructor finds nothing. The expected
		// defaults differ by method: GetEnableGesture gives 0 but GetAllowTouchWakeupLcd gives 1.
		// The void setter must return without throwing.
		ShadowServiceManager.setServiceAvailability("ProjectorService", false);
		ProjectorManager missing = new ProjectorManager();
		assertFalse(missing.isReady());
		assertFalse(missing.ServiceReady());
		assertEquals(0, missing.GetEnableGesture());
		assertEquals(1, missing.GetAllowTouchWakeupLcd());
		missing.SetAllowTouchWakeupLcd(0);

		// the service is looked up once, by the constructor
		ShadowServiceManager.setServiceAvailability("ProjectorService", true);
		// The old instance stays not ready even after the service comes back; only a manager built
		// afterwards connects to it.
		assertFalse(missing.isReady());
		assertTrue(new ProjectorManager().isReady());
	}

	@Test
	public void power() {
		// The 1 is the stub's answer to every set. The get then returns the stored 2, which shows
		// the value passed through unchanged.
		assertEquals(1, pm.setProjectorPowerState(2));
		assertEquals(2, pm.GetProjectorPowerState());
	}

	@Test
	public void picture() {
		assertEquals(1, pm.setProjectorOrientation(3));
		assertEquals(3, pm.getProjectorOrientation());
		assertEquals(1, pm.setProjectorBrightness(80));
		assertEquals(80, pm.getProjectorBrightness());
		assertEquals(1, pm.SetLabb(7));
		assertEquals(7, pm.GetLabb());
		pm.SetLabbEnable(1);
		assertEquals(1, pm.GetLabbEnable());
		assertEquals(1, pm.SetCAIC(4));
		assertEquals(4, pm.GetCAIC());
		assertEquals(1, pm.SetIBrightEnable(1));
		assertEquals(1, pm.GetIBrightEnable());
		assertEquals(1, pm.set_projector_keystone(-12));
		assertEquals(-12, pm.Get_projector_keystone());
		assertEquals(1, pm.setProjectorSource(5));
		assertEquals(5, pm.getProjectorSource());
		assertEquals(1, pm.setProjectorScene(6));
		assertEquals(6, pm.getProjectorScene());
		assertEquals(1, pm.SetProjectorColor(9));
		assertEquals(9, pm.GetProjectorColor());
		assertEquals(1, pm.SetProjectorLogo(2));
		// The manager has no getter for the logo, so the test reads the stub's map under its key
		// instead.
		assertEquals(2, service.values.get("Logo"));
		assertEquals(1, pm.SetProjectorFreez(1));
		assertEquals(1, service.values.get("Freeze"));
	}

	@Test
	public void focusAndAutoCorrection() {
		assertEquals(1, pm.set_projector_focus_F(3));
		assertEquals(1, pm.set_projector_focus_B(2));
		assertEquals(1, pm.set_projector_focus_stop());
		assertEquals(3, service.values.get("FocusF"));
		assertEquals(2, service.values.get("FocusB"));
		// focus_stop takes no argument, so the stub stores true to show that the call arrived.
		assertEquals(true, service.values.get("FocusStop"));
		// The stub keeps only the first of the three arguments, so the three gets return 1, 4 and
		// 7. These tests check that the calls are forwarded, not how the service handles the other
		// two arguments.
		assertEquals(1, pm.set_projector_Autofocus(1, 2, 3));
		assertEquals(1, pm.get_projector_Autofocus());
		assertEquals(1, pm.set_projector_AutoKeyStone(4, 5, 6));
		assertEquals(4, pm.get_projector_AutoKeyStone());
		assertEquals(1, pm.set_projector_AutoProtectEye(7, 8, 9));
		assertEquals(7, pm.get_projector_AutoProtectEye());
		assertEquals(1, pm.SetProtectEyeSensity(5));
		assertEquals(5, pm.GetProtectEyeSensity());
	}

	@Test
	public void status() {
		// The values are stored as Integer, String and Boolean, because the stub's getInt casts to
		// Integer; a Long would make it fail.
		service.values.put("HDMIVideoW", 1920);
		service.values.put("HDMIVideoH", 1080);
		service.values.put("HDMIAudioFS", 48000);
		service.values.put("HDMIAudioBL", 16);
		service.values.put("Temperature", 41);
		service.values.put("FanState", 2);
		service.values.put("HardwareVersion", "V1.2");
		service.values.put("SerialID", "PJ-0042");
		service.values.put("ErrStatus", 8);
		service.values.put("Stable", true);
		service.values.put("CalReady3", true);
		assertEquals(1920, pm.GetHDMIVideoW());
		assertEquals(1080, pm.GetHDMIVideoH());
		assertEquals(48000, pm.GetHDMIAudioFS());
		assertEquals(16, pm.GetHDMIAudioBL());
		assertEquals(41, pm.GetTemperature());
		assertEquals(2, pm.getProjectorFanState());
		assertEquals(1, pm.setProjectorFanState(1));
		assertEquals(1, pm.getProjectorFanState());
		assertEquals("V1.2", pm.getHardwareVersion());
		assertEquals("PJ-0042", pm.GetSerialID());
		assertEquals(8, pm.GetErrStatus());
		assertTrue(pm.isProjectorStabled());
		// The stub looks up the key "CalReady" plus the id. With id 3 it finds the entry put in
		// above; with id 4 it finds nothing, which gives false.
		assertTrue(pm.isCalReady(3));
		assertFalse(pm.isCalReady(4));
	}

	@Test
	public void schedule() {
		// The times are plain strings that are passed through and come back exactly as given.
		assertEquals(1, pm.SetAutoOnTime("07:30"));
		assertEquals(1, pm.SetAutoOffTime("23:15"));
		assertEquals("07:30", pm.GetAutoOnTime());
		assertEquals("23:15", pm.GetAutoOffTime());
		assertEquals(1, pm.SetAutoTimeEnable(1));
		assertEquals(1, pm.GetAutoTimeEnable());
	}

	@Test
	public void inputs() {
		assertEquals(1, pm.SetHDMIEnable(1));
		assertEquals(1, service.values.get("HDMIEnable"));
		assertEquals(1, pm.SetMiracastSinkEnable(1));
		assertEquals(1, pm.GetMiracastSinkEnable());
		assertEquals(1, pm.SetEnableGesture(1));
		assertEquals(1, pm.GetEnableGesture());
		// Setting 0 and then 1 shows that the void setter reaches the service both ways, not just
		// that some default comes back.
		pm.SetAllowTouchWakeupLcd(0);
		assertEquals(0, pm.GetAllowTouchWakeupLcd());
		pm.SetAllowTouchWakeupLcd(1);
		assertEquals(1, pm.GetAllowTouchWakeupLcd());
	}

	@Test
	public void events() {
		MotionEvent event = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 10f, 20f, 0);
		pm.HookEventForRecognizer(event);
		// assertSame expects the very same MotionEvent object in the service, not a copy of it.
		assertSame(event, service.values.get("MotionEvent"));
		pm.HookKeyEventFromRemote(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(KeyEvent.KEYCODE_DPAD_CENTER, service.values.get("KeyCode"));
	}

	@Test
	public void maintenance() {
		assertEquals(1, pm.AF_Module_Upgrade("/data/af/module.bin"));
		assertEquals("/data/af/module.bin", service.values.get("AFUpgrade"));
		pm.DfxStart();
		pm.DfxFinish();
		assertEquals(true, service.values.get("DfxStart"));
		assertEquals(true, service.values.get("DfxFinish"));
		pm.RestoreSettings(1);
		assertEquals(1, service.values.get("RestoreSettings"));
	}

	@Test
	public void aRemoteExceptionGivesTheLocalDefault() {
		// Registering again under the same name replaces the service from setUp. This subclass
		// throws RemoteException from three getters, one each returning int, String and boolean.
		ShadowServiceManager.addBinderService("ProjectorService", IProjectorService.class, new ProjectorService() {
			@Override public int GetProjectorBrightness() throws RemoteException { throw new RemoteException("gone"); }
			@Override public String GetSerialID() throws RemoteException { throw new RemoteException("gone"); }
			@Override public boolean isProjectorStabled() throws RemoteException { throw new RemoteException("gone"); }
		});
		ProjectorManager failing = new ProjectorManager();
		// Each failed call must give the default for its type: 0, "" and false.
		assertEquals(0, failing.getProjectorBrightness());
		assertEquals("", failing.GetSerialID());
		assertFalse(failing.isProjectorStabled());
	}
}
