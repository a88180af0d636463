package android.projector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

/**
 * Example: does the host's part (registers the ProjectorService stand-in from stubs/), then uses
 * ProjectorManager as an app would and prints what came back.
 * Run: mvn -q -pl 001_projector test -Dtest=ProjectorManagerExample
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectorManagerExample {
	@Test
	public void run() {
		// Registered before the manager is built, because the manager looks the service up once,
		// in its constructor.
		ShadowServiceManager.addBinderService("ProjectorService", IProjectorService.class, new ProjectorService());

		ProjectorManager pm = new ProjectorManager();
		System.out.println("isReady: " + pm.isReady());
		// Each setter prints the service's answer (1 from this service), and each getter prints
		// what its setter stored.
		System.out.println("setProjectorPowerState(1): " + pm.setProjectorPowerState(1));
		System.out.println("GetProjectorPowerState: " + pm.GetProjectorPowerState());
		System.out.println("setProjectorBrightness(80): " + pm.setProjectorBrightness(80));
		System.out.println("getProjectorBrightness: " + pm.getProjectorBrightness());
		System.out.println("set_projector_keystone(-5): " + pm.set_projector_keystone(-5));
		System.out.println("Get_projector_keystone: " + pm.Get_projector_keystone());
		System.out.println("SetAutoOnTime(\"07:30\"): " + pm.SetAutoOnTime("07:30"));
		System.out.println("GetAutoOnTime: " + pm.GetAutoOnTime());
	}
}
