/*
 * Stand-in for the phone platform's hidden TV-out service interface, which TVOutRestriction
 * reaches through Stub.asInterface and then by reflection. This TV-out service keeps whether TV
 * out is suspended and records each suspend and resume in calls, so that a run can read them.
 */
package android.os;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public interface ITvOutService {
	void TvoutSuspend(String reason);

	void TvoutResume();

	boolean TvoutHDMIIsSuspended();

	class Stub implements ITvOutService {
		public static final List<String> calls = new CopyOnWriteArrayList<String>();
		private static volatile boolean suspended;

		public static ITvOutService asInterface(IBinder binder) {
			return new Stub();
		}

		public void TvoutSuspend(String reason) {
			suspended = true;
			calls.add("suspend");
		}

		public void TvoutResume() {
			suspended = false;
			calls.add("resume");
		}

		public boolean TvoutHDMIIsSuspended() {
			return suspended;
		}
	}
}
