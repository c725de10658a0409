/*
 * Robolectric tests that each load a recording managed type for one peer class, then drive that
 * peer the way Android or an SDK would. They check that every call reached the managed side in
 * order, with its arguments, and that the answer came back to the caller. TypeManager builds a
 * peer at its first call from the managed type loaded for the instance's exact class, so each test
 * loads before it calls. Each test also uses fresh instances, because peers are cached by instance
 * identity.
 */
package app.peers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.*;
import android.content.pm.PackageManager;
import android.os.*;
import briromex.*;
import com.amazon.whisperplay.fling.media.controller.RemoteMediaPlayer;
import com.amazon.whisperplay.fling.media.service.MediaPlayerStatus;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.spotify.android.appremote.api.SpotifyAppRemote;
import com.spotify.protocol.mappers.JsonArray;
import crc64ef8b66e166c17e87.*;
import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.util.*;
import mono.android.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import pritaza.*;
import torreno.*;

/** One test a job, through the peers as Android or the SDK calls them. */
@RunWith (RobolectricTestRunner.class)
public class JobsTest
{
	private final Context context = RuntimeEnvironment.getApplication ();

	// The args array holds the peer's arguments boxed, so an int argument equals the Integer
	// passed here, and elements are compared with equals.
	private static void assertCall (Managed.Call call, String method, Object... args)
	{
		assertEquals (method, call.method ());
		assertArrayEquals (args, call.args ());
	}

	@Test
	public void mediaServiceStartsAndBindsThroughItsManagedPeer ()
	{
		Intent intent = new Intent (context, HybridPlayerService.class);
		// This confirms that the manifest declares the service under this class name, so the
		// intent resolves to it as it would on a device.
		assertEquals (HybridPlayerService.class.getName (), context.getPackageManager ().resolveService (intent, 0).serviceInfo.name);
		IBinder binder = new Binder ();
		// onStartCommand arrives with three arguments and gets flags + startId back, while onBind
		// has one and gets the binder; for example, START_FLAG_REDELIVERY and 40 yield
		// START_FLAG_REDELIVERY + 40.
		Managed managed = Managed.load (HybridPlayerService.class, call -> call.args ().length == 3 ? (Integer) call.args () [1] + (Integer) call.args () [2] : binder);

		// The controller runs create, startCommand and bind in lifecycle order, so calls 0 and 1
		// are expected to be the start and then the bind.
		ServiceController<HybridPlayerService> controller = Robolectric.buildService (HybridPlayerService.class, intent).create ().startCommand (Service.START_FLAG_REDELIVERY, 40).bind ();
		assertCall (managed.calls.get (0), "n_onStartCommand", intent, Service.START_FLAG_REDELIVERY, 40);
		assertCall (managed.calls.get (1), "n_onBind", intent);
		// A direct second call returns the same sum, which shows that the boxed Integer answer
		// comes back as the primitive int result.
		assertEquals (Service.START_FLAG_REDELIVERY + 40, controller.get ().onStartCommand (intent, Service.START_FLAG_REDELIVERY, 40));
		assertSame (binder, controller.get ().onBind (intent));
	}

	@Test
	public void broadcastReachesTheReceiversManagedPeer ()
	{
		Managed managed = Managed.load (AudioPlayerBroadcastReceiver.class, call -> null);
		Intent intent = new Intent (context, AudioPlayerBroadcastReceiver.class).setAction ("play");
		context.sendBroadcast (intent);
		// sendBroadcast only queues delivery on the main looper, and idling runs it so that the
		// receiver has been called before the checks.
		shadowOf (Looper.getMainLooper ()).idle ();

		Managed.Call call = managed.calls.get (0);
		assertEquals ("n_onReceive", call.method ());
		// The receiver may be handed a wrapping context, so the test compares application contexts
		// instead of the objects themselves.
		assertSame (context, ((Context) call.args () [0]).getApplicationContext ());
		assertSame (intent, call.args () [1]);
	}

	@Test
	public void castFrameworkFindsTheProviderAndGetsTheManagedAnswers () throws Exception
	{
		// The provider is found the way the Cast framework finds it: by the manifest metadata
		// entry naming the class, which is then built with its no-argument constructor.
		String name = context.getPackageManager ().getApplicationInfo (context.getPackageName (), PackageManager.GET_META_DATA)
			.metaData.getString ("com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME");
		OptionsProvider provider = (OptionsProvider) Class.forName (name).getDeclaredConstructor ().newInstance ();
		List<Object> sessionProviders = new ArrayList<> ();
		// The answer switches on the method name, returning null for the options and the list for
		// the session providers.
		Managed managed = Managed.load (CastOptionsProvider.class, call -> call.method ().equals ("n_getCastOptions") ? null : sessionProviders);

		assertNull (provider.getCastOptions (context));
		assertSame (sessionProviders, provider.getAdditionalSessionProviders (context));
		assertCall (managed.calls.get (0), "n_getCastOptions", context);
		assertCall (managed.calls.get (1), "n_getAdditionalSessionProviders", context);
	}

	@Test
	public void flingDiscoveryReachesTheManagedPeer ()
	{
		Managed managed = Managed.load (DiscoveryListener.class, call -> null);
		RemoteMediaPlayer player = new RemoteMediaPlayer () {};
		DiscoveryListener listener = new DiscoveryListener ();
		listener.playerDiscovered (player);
		listener.playerLost (player);
		listener.discoveryFailure ();

		assertCall (managed.calls.get (0), "n_playerDiscovered", player);
		assertCall (managed.calls.get (1), "n_playerLost", player);
		assertCall (managed.calls.get (2), "n_discoveryFailure");
	}

	@Test
	public void flingStatusReachesThePeerMadeWithTheRemotePlayer ()
	{
		Managed managed = Managed.load (HybridFlingPlayer.class, call -> null);
		RemoteMediaPlayer player = new RemoteMediaPlayer () {};
		MediaPlayerStatus status = new MediaPlayerStatus ();
		// A position near Long.MIN_VALUE checks that the full 64-bit long survives the trip to the
		// managed side unchanged.
		new HybridFlingPlayer (player).onStatusChange (status, Long.MIN_VALUE + 3);

		// The peer's activation recorded the constructor's argument, so the managed peer was built
		// with the remote player.
		assertArrayEquals (new Object[] { player }, managed.activations.get (0));
		assertCall (managed.calls.get (0), "n_onStatusChange", status, Long.MIN_VALUE + 3);
	}

	@Test
	public void folderIsFilteredByTheManagedAnswer () throws Exception
	{
		File folder = Files.createTempDirectory ("folder").toFile ();
		File song = new File (folder, "song.mp3"), notes = new File (folder, "notes.txt");
		song.createNewFile ();
		notes.createNewFile ();
		// The answer accepts only names ending in ".mp3"; listFiles asks once for each entry,
		// which gives two calls for the two files.
		Managed managed = Managed.load (RootFileFilter.class, call -> ((File) call.args () [0]).getName ().endsWith (".mp3"));

		assertArrayEquals (new File[] { song }, folder.listFiles (new RootFileFilter ()));
		assertEquals (2, managed.calls.size ());
	}

	@Test
	public void spotifyJsonIsMappedByTheManagedPeer ()
	{
		JsonArray array = new JsonArray () {};
		// n_toJson wraps its argument in brackets, so 7 becomes "[7]", and every other method gets
		// the array.
		Managed managed = Managed.load (SpotifyJsonMapper.class, call -> call.method ().equals ("n_toJson") ? "[" + call.args () [0] + "]" : array);
		SpotifyJsonMapper mapper = new SpotifyJsonMapper ();

		assertEquals ("[7]", mapper.toJson (7));
		assertSame (array, mapper.toJsonArray ("[7]"));
		assertCall (managed.calls.get (0), "n_toJson", 7);
		assertCall (managed.calls.get (1), "n_toJsonArray", "[7]");
	}

	@Test
	public void spotifyConnectionAndEventsReachTheManagedPeer ()
	{
		Managed managed = Managed.load (HybridSpotifyPlayer.class, call -> null);
		SpotifyAppRemote remote = new SpotifyAppRemote ();
		Throwable error = new Exception ("not connected");
		Object event = new Object ();
		HybridSpotifyPlayer player = new HybridSpotifyPlayer ();
		player.onConnected (remote);
		player.onFailure (error);
		player.onEvent (event);

		assertCall (managed.calls.get (0), "n_onConnected", remote);
		assertCall (managed.calls.get (1), "n_onFailure", error);
		assertCall (managed.calls.get (2), "n_onEvent", event);
	}

	@Test
	public void castSessionAvailabilityReachesTheManagedPeer ()
	{
		Managed managed = Managed.load (HybridCastPlayer.class, call -> null);
		HybridCastPlayer player = new HybridCastPlayer ();
		player.onCastSessionAvailable ();
		player.onCastSessionUnavailable ();

		assertCall (managed.calls.get (0), "n_onCastSessionAvailable");
		assertCall (managed.calls.get (1), "n_onCastSessionUnavailable");
	}

	@Test
	public void exoPlayerActivatesItsManagedPeer ()
	{
		Managed managed = Managed.load (HybridExoPlayer.class, call -> null);
		HybridExoPlayer player = new HybridExoPlayer ();

		// TypeManager.peer builds the peer without any n_ call, which succeeds only because the
		// constructor recorded an activation with no arguments.
		assertNotNull (TypeManager.peer (player));
		assertArrayEquals (new Object[0], managed.activations.get (0));
	}

	// The object is created in a separate method so that no local variable of the test keeps it
	// reachable; the peer's list holds the only strong reference.
	private static WeakReference<Object> addReference (IGCUserPeer peer)
	{
		Object added = new Object ();
		peer.monodroidAddReference (added);
		return new WeakReference<> (added);
	}

	@Test
	public void everyPeerKeepsItsReferencesReachableUntilCleared ()
	{
		for (IGCUserPeer peer : new IGCUserPeer[] { new AudioPlayerBroadcastReceiver (), new MediaServiceBase (), new CastOptionsProvider (),
				new DiscoveryListener (), new RootFileFilter (), new HybridCastPlayer (), new HybridExoPlayer (), new HybridFlingPlayer (),
				new HybridPlayerService (), new HybridSpotifyPlayer (), new SpotifyJsonMapper () }) {
			// Clearing first makes the check independent of anything the peer held before.
			peer.monodroidClearReferences ();
			WeakReference<Object> added = addReference (peer);
			System.gc ();
			// System.gc is only a request, but the object must survive regardless, because the
			// peer still references it.
			assertNotNull (peer.getClass ().getName (), added.get ());
			peer.monodroidClearReferences ();
			// Up to ten collection requests are made, stopping as soon as the object is gone,
			// because a single request need not collect it.
			for (int i = 0; i < 10 && added.get () != null; i++)
				System.gc ();
			assertNull (peer.getClass ().getName (), added.get ());
		}
	}

	@Test
	public void onlyAnInstanceOfExactlyThePeerClassActivatesItsManagedType ()
	{
		// The base type is loaded only so that any activation by MediaServiceBase's own
		// constructor would show up in base.activations.
		Managed base = Managed.load (MediaServiceBase.class, call -> null);
		IBinder binder = new Binder ();
		Managed managed = Managed.load (HybridPlayerService.class, call -> binder);
		// The base constructor's class check fails for HybridPlayerService, so only the subclass's
		// managed type makes the peer, and base.activations stays empty.
		HybridPlayerService service = Robolectric.buildService (HybridPlayerService.class).create ().get ();

		assertSame (binder, service.onBind (null));
		assertSame (service, managed.calls.get (0).instance ());
		assertTrue (base.activations.isEmpty ());
		// An anonymous subclass is not exactly RootFileFilter, so no activation is recorded and
		// its first call fails with "never activated" even though a managed type is loaded.
		RootFileFilter subclass = new RootFileFilter () {};
		Managed.load (RootFileFilter.class, call -> true);
		assertTrue (assertThrows (IllegalStateException.class, () -> subclass.accept (null)).getMessage ().contains ("never activated"));
	}

	// The rules the jobs rest on

	@Test
	public void nullsPassUnchangedBothWays ()
	{
		// This answer is true only for a null argument, so a true result proves that the null
		// arrived unchanged.
		Managed.load (RootFileFilter.class, call -> call.args () [0] == null);
		Managed discovery = Managed.load (DiscoveryListener.class, call -> null);
		Managed spotify = Managed.load (HybridSpotifyPlayer.class, call -> null);
		Managed.load (SpotifyJsonMapper.class, call -> null);

		assertTrue (new RootFileFilter ().accept (null));
		new DiscoveryListener ().playerDiscovered (null);
		assertCall (discovery.calls.get (0), "n_playerDiscovered", (Object) null);
		HybridSpotifyPlayer player = new HybridSpotifyPlayer ();
		player.onConnected (null);
		player.onFailure (null);
		assertCall (spotify.calls.get (0), "n_onConnected", (Object) null);
		assertCall (spotify.calls.get (1), "n_onFailure", (Object) null);
		// A null answer comes back from toJsonArray as null rather than being replaced.
		assertNull (new SpotifyJsonMapper ().toJsonArray ("{"));
	}

	@Test
	public void anExceptionOfTheManagedSideReachesTheCaller ()
	{
		IllegalStateException thrown = new IllegalStateException ("managed");
		// The thrown exception must come out of accept as the very same object, not wrapped.
		Managed.load (RootFileFilter.class, call -> { throw thrown; });
		assertSame (thrown, assertThrows (IllegalStateException.class, () -> new RootFileFilter ().accept (new File ("song.mp3"))));
	}
}
