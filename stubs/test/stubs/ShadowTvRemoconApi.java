/*
 * Stand-in for the native remote link library behind TvRemoconApi and for the TVs on the network.
 * The TVs come from a setting: the properties file named by -Dstubs.tvs, else stubs/tvs.properties
 * on the class path (name, model name, address, MAC, Bluetooth MAC, model type code, device type,
 * supported functions, whether it accepts a connection, its status: 0 watching TV, 1 running an
 * app). Like the library it answers through TvRemoconApi's static callbacks with RCEventID
 * ordinals, from a thread of its own: discovery reports each TV (1), a connection succeeds (3) and
 * the TV then reports its Bluetooth address (16), or it is refused (8) or finds no TV at the
 * address (4).
 * What the connected TV is sent is kept in received, one line each ("key REMOCON_UP 0", "text abc",
 * "action x", ...), as are the library's own settings ("area US"), for a run to read; with no TV
 * connected, nothing reaches one. A TV that offers interactive mode sends its opening screen
 * (stubs/interactive.xml) when that mode is opened, answers each image request with the picture it
 * holds under that path (the files below stubs/tv-images), or with no bytes for a path it does not
 * hold, and sends any document a run gives sendDocument.
 */
package stubs;

import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;
import com.sec.android.app.qwertyremocon.rccore.TVINFO;
import com.sec.android.app.qwertyremocon.rccore.TvRemoconApi;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(TvRemoconApi.class)
public class ShadowTvRemoconApi {

	public static final List<String> received = new CopyOnWriteArrayList<String>();

	private static final List<TVINFO> tvs = new ArrayList<TVINFO>();
	private static final List<String> refusing = new ArrayList<String>();
	private static final Map<String, Integer> statuses = new HashMap<String, Integer>();
	private static volatile TVINFO connected;
	private static volatile TVINFO saved = new TVINFO();
	private static volatile boolean interactive;
	private static ExecutorService tvThread;

	/**
	 * Reads the TVs of the setting; a run calls it again after changing the setting.
	 */
	public static synchronized void loadTvs() {
		Properties settings = new Properties();
		String path = System.getProperty("stubs.tvs");
		try (InputStream in = path != null ? new FileInputStream(path) : ShadowTvRemoconApi.class.getResourceAsStream("/stubs/tvs.properties")) {
			settings.load(in);
		} catch (IOException e) {
			throw new IllegalStateException("stand-in TVs unreadable", e);
		}
		tvs.clear();
		refusing.clear();
		statuses.clear();
		for (String id : settings.getProperty("tvs", "").split(",")) {
			if (id.trim().isEmpty())
				continue;
			String p = id.trim() + ".";
			tvs.add(new TVINFO(settings.getProperty(p + "name"), settings.getProperty(p + "model"), settings.getProperty(p + "ip"),
					settings.getProperty(p + "mac"), tvs.size(), Integer.parseInt(settings.getProperty(p + "type", "0")), false, false,
					Integer.parseInt(settings.getProperty(p + "deviceType", "0")), 55000,
					Integer.parseInt(settings.getProperty(p + "support", "0")), settings.getProperty(p + "bluetooth")));
			if (!Boolean.parseBoolean(settings.getProperty(p + "accepts", "true")))
				refusing.add(settings.getProperty(p + "mac"));
			statuses.put(settings.getProperty(p + "mac"), Integer.parseInt(settings.getProperty(p + "status", "0")));
		}
	}

	/**
	 * Forgets the connection and what was received, as a new library would.
	 */
	public static synchronized void reset() {
		received.clear();
		connected = null;
		saved = new TVINFO();
		interactive = false;
		if (tvThread != null)
			tvThread.shutdownNow();
		tvThread = null;
		loadTvs();
	}

	private static synchronized void onTvThread(Runnable job) {
		if (tvThread == null)
			tvThread = Executors.newSingleThreadExecutor(r -> {
				Thread t = new Thread(r, "stand-in TV");
				t.setDaemon(true);
				return t;
			});
		tvThread.execute(job);
	}

	/**
	 * A TV as the library reports it: a copy, so that no two parts of the app share one object.
	 */
	private static TVINFO copy(TVINFO tv) {
		return new TVINFO(tv.m_szName, tv.m_szModelName, tv.m_szIP, tv.m_szMAC, 0, tv.m_nType, false, false, tv.m_nDeviceType,
				55000, tv.m_nSupportFunction, tv.m_szBluetoothMAC);
	}

	public static void sendCommandResult(int ordinal, int summary, String message, byte[] data) {
		onTvThread(() -> TvRemoconApi.OnCommandResultCallback(ordinal, summary, 0, message, data));
	}

	/**
	 * The TV with this MAC is announced again: ordinal 1 when it appears, 2 when it leaves.
	 */
	public static void announce(int ordinal, String mac) {
		for (TVINFO tv : tvs)
			if (tv.m_szMAC.equals(mac))
				onTvThread(() -> TvRemoconApi.OnDeviceDiscoveryCallback(ordinal, copy(tv)));
	}

	@Implementation
	protected static int Create(String phoneName, String savePath, String area) {
		if (tvs.isEmpty())
			loadTvs();
		received.add("area " + area);
		return 0;
	}

	@Implementation
	protected static float GetCoreLibVersion() {
		return 1.0f;
	}

	@Implementation
	protected static int Destroy() {
		connected = null;
		return 0;
	}

	@Implementation
	protected static int RefreshDiscovery() {
		for (TVINFO tv : tvs)
			onTvThread(() -> TvRemoconApi.OnDeviceDiscoveryCallback(1, copy(tv)));
		return 0;
	}

	@Implementation
	protected static int ConnectDevice(String name, String modelName, String ip, String mac, int port) {
		TVINFO found = null;
		for (TVINFO tv : tvs)
			if (tv.m_szIP.equals(ip) && tv.m_szMAC.equals(mac))
				found = tv;
		final TVINFO tv = found;
		onTvThread(() -> {
			if (tv == null) {
				TvRemoconApi.OnCommandResultCallback(4, 0, 0, null, null);
			} else if (refusing.contains(tv.m_szMAC)) {
				TvRemoconApi.OnCommandResultCallback(8, 0, 0, null, null);
			} else {
				connected = tv;
				saved = tv;
				TvRemoconApi.OnCommandResultCallback(3, 0, 0, null, null);
				TvRemoconApi.OnCommandResultCallback(16, 0, 0, tv.m_szBluetoothMAC, null);
			}
		});
		return 0;
	}

	@Implementation
	protected static boolean IsConnect() {
		return connected != null;
	}

	@Implementation
	protected static int CloseConnection() {
		connected = null;
		interactive = false;
		return 0;
	}

	/**
	 * The TV drops the connection.
	 */
	public static void disconnect() {
		connected = null;
		sendCommandResult(5, 0, null, null);
	}

	@Implementation
	protected static TVINFO GetServerInfo() {
		TVINFO tv = connected;
		return tv == null ? new TVINFO() : copy(tv);
	}

	@Implementation
	protected static TVINFO GetSavedServerInfo() {
		return copy(saved);
	}

	@Implementation
	protected static int GetDeviceStatus() {
		TVINFO tv = connected;
		return tv == null ? TvRemoconApi.TV_STATUS_DTV : statuses.get(tv.m_szMAC);
	}

	@Implementation
	protected static int RequestDeviceStatus() {
		return 0;
	}

	@Implementation
	protected static int OnPowerSuspendModeChange(boolean suspend) {
		return 0;
	}

	/**
	 * What reaches the connected TV; with none connected it goes nowhere.
	 */
	private static void toTv(String line) {
		if (connected != null)
			received.add(line);
	}

	@Implementation
	protected static int SendRemocon(REMOCONCODE code, int state) {
		toTv("key " + code + " " + state);
		return 0;
	}

	@Implementation
	protected static int SendData(String text) {
		toTv("text " + text);
		return 0;
	}

	@Implementation
	protected static int SendData(int appCode) {
		toTv("app " + appCode);
		return 0;
	}

	@Implementation
	protected static int SendKeyInputEnd() {
		toTv("input end");
		return 0;
	}

	@Implementation
	protected static void SetAreaInfo(String area) {
		received.add("area " + area);
	}

	@Implementation
	protected static void SendAccelerometer(float x, float y, float z) {
		toTv("accelerometer " + x + " " + y + " " + z);
	}

	@Implementation
	protected static void RequestBluetoothMAC(String phoneMac) {
		TVINFO tv = connected;
		if (tv != null)
			sendCommandResult(16, 0, tv.m_szBluetoothMAC, null);
	}

	@Implementation
	protected static boolean IsInteractiveConnect() {
		return interactive;
	}

	@Implementation
	protected static int ConnectInteractiveDevice() {
		interactive = connected != null && connected.m_nSupportFunction >= 2;
		if (interactive) {
			received.add("interactive");
			sendDocument(resource("/stubs/interactive.xml", "UTF-8"));
		}
		return interactive ? 0 : -1;
	}

	/**
	 * The TV sends a screen of interactive mode.
	 */
	public static void sendDocument(String xml) {
		sendCommandResult(15, 0, xml, null);
	}

	/**
	 * The bytes of a file on the class path; none where it has no such file.
	 */
	private static byte[] resource(String name) {
		try (InputStream in = ShadowTvRemoconApi.class.getResourceAsStream(name)) {
			return in == null ? new byte[0] : in.readAllBytes();
		} catch (IOException e) {
			throw new IllegalStateException(name, e);
		}
	}

	private static String resource(String name, String charset) {
		return new String(resource(name), java.nio.charset.Charset.forName(charset));
	}

	@Implementation
	protected static void RequestInteractiveImage(String path) {
		if (connected == null)
			return;
		received.add("image " + path);
		sendCommandResult(17, 0, path, resource("/stubs/tv-images" + path));
	}

	@Implementation
	protected static int CloseInteractiveConnection() {
		interactive = false;
		return 0;
	}

	@Implementation
	protected static int SendInteractiveAction(String action) {
		toTv("action " + action);
		return 0;
	}
}
