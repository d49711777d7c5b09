/*
 * Stand-in for the device side of the second-screen viewer, as Robolectric shadows: the TV
 * middleware (ICIvyManager's natives and the ivy natives the viewer calls), the phone's HDCP
 * receiver module (HdcpAKE) and the video player (DualTVPlayer). The TV behind them keeps what its
 * second screen shows (a channel or a source) and the main TV's channel, source and AV state; its
 * channels, sources and stream address come from a setting, src/test/resources/stubs/dualtv.properties
 * (or the file named by -Dstubs.dualtv). Events reach the subscribed handler from the middleware's
 * own thread, as the middleware's would, and what the viewer asks of the TV is recorded in asked.
 */
package stubs;

import com.sec.android.jni.hdcp.HdcpAKE;
import com.sec.android.jni.met.ivy.ICChannel;
import com.sec.android.jni.met.ivy.ICChannelList;
import com.sec.android.jni.met.ivy.ICEventManager;
import com.sec.android.jni.met.ivy.ICIvyError;
import com.sec.android.jni.met.ivy.ICIvyManager;
import com.sec.android.jni.met.ivy.ICMainTVControl;
import com.sec.android.jni.met.ivy.ICSecondTVControl;
import com.sec.android.jni.met.ivy.ICSource;
import com.sec.android.jni.met.ivy.ICSourceList;
import com.sec.android.jni.met.ivy.ICTVList;
import com.sec.android.jni.met.ivy.ICViewConfig;
import com.sec.android.jni.met.ivy.IvyAVOperation;
import com.sec.android.jni.met.ivy.IvyChannel;
import com.sec.android.jni.met.ivy.IvyProgram;
import com.sec.android.jni.met.ivy.IvySource;
import com.sec.android.jni.met.ivy.PCHandler;
import com.sec.android.jni.met.ivy.PTEvent;
import com.sec.android.jni.met.ivy.SecondTVViewMode;
import com.sec.android.jni.player.DualTVPlayer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

public class ShadowDualTv {

	/** Raw event categories of the middleware. */
	public static final int PLAYER = 19810711, TV_VIEW = 19810712, CONNECTION = 19810713, ASYNC = 19810718;

	public static final List<String> asked = new CopyOnWriteArrayList<String>();
	/** An error code with which the TV refuses the clone view; 0 lets it start. */
	public static volatile int refuseCode;

	private static final ExecutorService middleware = Executors.newSingleThreadExecutor(r -> {
		Thread thread = new Thread(r, "ivy-middleware");
		thread.setDaemon(true);
		return thread;
	});
	private static volatile PCHandler handler;
	private static volatile boolean running;
	private static List<String> channels, sources;
	private static String stream;
	private static int secondChannel, mainChannel;
	private static String secondSource, mainSource;

	/** A TV as the setting describes it, showing its first channel on both screens. */
	public static synchronized void reset() {
		Properties setting = new Properties();
		String file = System.getProperty("stubs.dualtv");
		try (InputStream in = file != null ? new FileInputStream(file)
				: ShadowDualTv.class.getResourceAsStream("/stubs/dualtv.properties")) {
			setting.load(in);
		} catch (java.io.IOException e) {
			throw new IllegalStateException("no setting for the stand-in TV", e);
		}
		channels = Arrays.asList(setting.getProperty("channels").split(","));
		sources = Arrays.asList(setting.getProperty("sources").split(","));
		stream = setting.getProperty("stream");
		secondChannel = mainChannel = 0;
		secondSource = mainSource = "TV";
		refuseCode = 0;
		asked.clear();
	}

	/** The TV sends a raw middleware event to the subscribed handler. */
	public static void send(int type, int param1, int param2, String str) {
		middleware.execute(() -> {
			PCHandler to = handler;
			if (to == null)
				return;
			PTEvent event = new PTEvent();
			event.type = type;
			event.param1 = param1;
			event.param2 = param2;
			event.str = str;
			to.OnEvent(event);
		});
	}

	private static IvyChannel channel(int index, IvyChannel into) {
		String[] numberAndName = channels.get(index).split(" ", 2);
		String[] majorMinor = numberAndName[0].split("-");
		ReflectionHelpers.setField(into, "displayNumber", numberAndName[0]);
		ReflectionHelpers.setField(into, "displayName", numberAndName[1]);
		ReflectionHelpers.setField(into, "majorChannel", Integer.parseInt(majorMinor[0]));
		ReflectionHelpers.setField(into, "minorChannel", Integer.parseInt(majorMinor[1]));
		ReflectionHelpers.setField(into, "nPTC", index + 1);
		ReflectionHelpers.setField(into, "channelID", index + 1);
		return into;
	}

	private static IvySource source(String name, IvySource into) {
		into.srcType = ICSource.SourceType.valueOf(name);
		into.srcConnected = true;
		into.fSrcsrcSupportView = true;
		return into;
	}

	private static int indexOf(IvyChannel channel) {
		for (int i = 0; i < channels.size(); i++)
			if (channels.get(i).startsWith(channel.GetDisplayNumber() + " "))
				return i;
		return -1;
	}

	/** What the second screen shows now goes into the view config. */
	private static synchronized void banner(ICViewConfig config) {
		config.SetSourcePtr(source(secondSource, new IvySource()));
		if (secondSource.equals("TV"))
			config.SetChannelPtr(channel(secondChannel, new IvyChannel()));
	}

	/** The second screen changed: the TV restarts the stream and asks for a new banner. */
	private static void secondScreenChanged() {
		send(PLAYER, 1, 0, stream);
		send(TV_VIEW, 21, 0, null);
	}

	@Implements(HdcpAKE.class)
	public static class ShadowHdcpAKE {
		@Implementation
		protected String getHdcpType() {
			return "DOWNLOADING";
		}

		@Implementation
		protected int startReceiver(String configPath) {
			asked.add("hdcp receiver started");
			return 0;
		}

		@Implementation
		protected int stopReceiver() {
			asked.add("hdcp receiver stopped");
			return 0;
		}
	}

	@Implements(ICIvyManager.class)
	public static class ShadowICIvyManager {
		@Implementation
		protected static boolean InitializeIvyMW() {
			running = true;
			asked.add("middleware started");
			return true;
		}

		@Implementation
		protected static boolean DeInitializeIvyMW() {
			running = false;
			asked.add("middleware stopped");
			return true;
		}
	}

	@Implements(ICEventManager.class)
	public static class ShadowICEventManager {
		@Implementation
		protected boolean SubscribeEvents(PCHandler subscriber) {
			handler = subscriber;
			send(CONNECTION, 1, 0, null);
			return true;
		}

		@Implementation
		protected boolean UnSubscribeEvents(PCHandler subscriber) {
			if (handler == subscriber)
				handler = null;
			return true;
		}
	}

	@Implements(ICTVList.class)
	public static class ShadowICTVList {
		@Implementation
		protected boolean IsPairedTVConnected(ICIvyError error) {
			return running;
		}
	}

	@Implements(ICChannelList.class)
	public static class ShadowICChannelList {
		@Implementation
		protected boolean GetCurrentMainTVChannelListType(ICChannel.ChannelListSupportType listType) {
			listType.set(ICChannel.ChannelListSupportType.CHLIST_TV.value());
			return true;
		}

		@Implementation
		protected boolean GetAntennaMode(ICChannel.AntennaMode antennaMode, ICIvyError error) {
			return true;
		}

		@Implementation
		protected boolean Async_GetList(Vector properties, Vector out, ICIvyError error) {
			asked.add("channel list");
			send(ASYNC, 5, 0, null);
			return true;
		}

		@Implementation
		@SuppressWarnings("unchecked")
		protected boolean AsyncFetch_GetList(Vector properties, Vector out, ICIvyError error) {
			for (int i = 0; i < channels.size(); i++)
				out.add(channel(i, new IvyChannel()));
			return true;
		}
	}

	@Implements(ICSourceList.class)
	public static class ShadowICSourceList {
		@Implementation
		protected boolean Async_GetList(Vector properties, Vector out, ICIvyError error) {
			asked.add("source list");
			send(ASYNC, 7, 0, null);
			return true;
		}

		@Implementation
		@SuppressWarnings("unchecked")
		protected boolean AsyncFetch_GetList(Vector properties, Vector out, ICIvyError error) {
			for (String name : sources)
				out.add(source(name, new IvySource()));
			return true;
		}
	}

	@Implements(ICSecondTVControl.class)
	public static class ShadowICSecondTVControl {
		@Implementation
		protected boolean Async_StartCloneView(ICViewConfig config, ICIvyError error) {
			asked.add("start clone view " + config.GetViewMode() + " " + config.GetforceView());
			if (refuseCode != 0) {
				send(ASYNC, 28, 0, null);
			} else {
				send(ASYNC, 27, 0, null);
				send(PLAYER, 1, 0, stream);
			}
			return true;
		}

		@Implementation
		protected boolean AsyncFetch_StartCloneView(ICViewConfig config, ICIvyError error) {
			if (refuseCode != 0) {
				error.errorCategory = 2;
				error.errorCode = refuseCode;
				return false;
			}
			banner(config);
			return true;
		}

		@Implementation
		protected boolean Async_StartView(ICViewConfig config, ICIvyError error) {
			asked.add("start view " + config.GetViewMode() + " " + config.GetforceView());
			send(ASYNC, 29, 0, null);
			send(PLAYER, 1, 0, stream);
			return true;
		}

		@Implementation
		protected boolean Async_GetBannerInformation(ICViewConfig config, ICIvyError error) {
			send(ASYNC, 33, 0, null);
			return true;
		}

		@Implementation
		protected boolean AsyncFetch_GetBannerInformation(ICViewConfig config, ICIvyError error) {
			banner(config);
			return true;
		}

		@Implementation
		protected boolean GetChannel(IvyChannel channel, ICIvyError error) {
			synchronized (ShadowDualTv.class) {
				channel(secondChannel, channel);
			}
			return true;
		}

		@Implementation
		protected void SetViewMode(SecondTVViewMode mode) {
			asked.add("view mode " + mode);
		}

		@Implementation
		protected boolean SetChannel(IvyChannel channel, ICIvyError error) {
			return tune(indexOf(channel), channel);
		}

		@Implementation
		protected boolean SetNextChannel(IvyChannel channel, ICIvyError error) {
			return tune((secondChannel + 1) % channels.size(), channel);
		}

		@Implementation
		protected boolean SetPreviousChannel(IvyChannel channel, ICIvyError error) {
			return tune((secondChannel + channels.size() - 1) % channels.size(), channel);
		}

		private boolean tune(int index, IvyChannel channel) {
			if (index < 0)
				return false;
			synchronized (ShadowDualTv.class) {
				secondChannel = index;
				secondSource = "TV";
				channel(index, channel);
			}
			asked.add("second tv channel " + channel.GetDisplayNumber());
			secondScreenChanged();
			return true;
		}

		@Implementation
		protected boolean SetSource(IvySource source, ICIvyError error) {
			synchronized (ShadowDualTv.class) {
				secondSource = source.srcType.name();
			}
			asked.add("second tv source " + secondSource);
			secondScreenChanged();
			return true;
		}

		@Implementation
		protected boolean StopCloneView(ICIvyError error) {
			asked.add("stop clone view");
			send(ASYNC, 31, 0, null);
			return true;
		}
	}

	@Implements(ICMainTVControl.class)
	public static class ShadowICMainTVControl {
		@Implementation
		protected boolean GetChannel(IvyChannel channel, ICIvyError error) {
			synchronized (ShadowDualTv.class) {
				channel(mainChannel, channel);
			}
			return true;
		}

		@Implementation
		protected boolean GetSource(IvySource source, ICIvyError error) {
			synchronized (ShadowDualTv.class) {
				source(mainSource, source);
			}
			return true;
		}

		@Implementation
		protected boolean SetChannel(IvyChannel channel, ICIvyError error) {
			return tune(channel);
		}

		@Implementation
		protected boolean SetChannelWithSupportType(IvyChannel channel, ICChannel.ChannelListSupportType type, ICIvyError error) {
			return tune(channel);
		}

		private boolean tune(IvyChannel channel) {
			int index = indexOf(channel);
			if (index < 0)
				return false;
			synchronized (ShadowDualTv.class) {
				mainChannel = index;
				mainSource = "TV";
			}
			asked.add("main tv channel " + channel.GetDisplayNumber());
			return true;
		}

		@Implementation
		protected boolean SetSource(IvySource source, ICIvyError error) {
			synchronized (ShadowDualTv.class) {
				mainSource = source.srcType.name();
			}
			asked.add("main tv source " + mainSource);
			return true;
		}

		@Implementation
		protected boolean ControlAVOperation(IvyAVOperation operation, ICIvyError error) {
			asked.add("main tv " + operation);
			return true;
		}
	}

	@Implements(IvyChannel.class)
	public static class ShadowIvyChannel {
		/** The stand-in TV has no programme guide. */
		@Implementation
		protected boolean GetCurrentProgram(IvyProgram program, ICIvyError error) {
			return false;
		}
	}

	@Implements(DualTVPlayer.class)
	public static class ShadowDualTVPlayer {
		@RealObject
		private DualTVPlayer player;

		@Implementation
		protected int setDataSource(String uri, int type) {
			asked.add("play " + uri);
			return 0;
		}

		/** The first picture is decoded shortly after the start, on the player's own thread. */
		@Implementation
		protected int start() {
			new Thread(player::StartVideoNotify, "player").start();
			return 0;
		}

		@Implementation
		protected int stop() {
			asked.add("stop");
			return 0;
		}
	}
}
