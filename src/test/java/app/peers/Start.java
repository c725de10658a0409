/*
 * A single Robolectric run that acts as the host for each job once and prints one line per job,
 * showing what the managed side received and what came back. Each job loads its managed type
 * before creating the peer it drives, because peers are built at their first call. The folder
 * system property chooses the directory that is filtered and defaults to the current directory.
 */
package app.peers;

import android.content.*;
import android.content.pm.PackageManager;
import android.os.*;
import briromex.*;
import com.amazon.whisperplay.fling.media.controller.RemoteMediaPlayer;
import com.amazon.whisperplay.fling.media.service.MediaPlayerStatus;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.spotify.android.appremote.api.SpotifyAppRemote;
import crc64ef8b66e166c17e87.*;
import java.io.File;
import java.util.*;
import mono.android.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import pritaza.*;
import torreno.*;

/**
 * The start: plays the host's part (Android, the Cast framework, the SDKs and a managed side that
 * answers from each call's arguments) once a job, and prints a line a job with what the managed
 * side got and what came back. mvn -q test -Dtest=Start [-Dfolder=DIR]
 */
@RunWith (RobolectricTestRunner.class)
public class Start
{
	@Test
	public void run () throws Exception
	{
		Context context = RuntimeEnvironment.getApplication ();
		// The base type is loaded only so that the last line can report how many activations it
		// recorded.
		Managed base = Managed.load (MediaServiceBase.class, call -> null);
		// n_onBind answers with a Binder whose descriptor is the intent's component class name,
		// and onStartCommand returns startId % 2, so startId 1 gives restart mode 1.
		Managed service = Managed.load (HybridPlayerService.class, call -> call.method ().equals ("n_onBind")
			? new Binder (((Intent) call.args () [0]).getComponent ().getClassName ()) : (Integer) call.args () [2] % 2);
		Intent intent = new Intent (context, HybridPlayerService.class);
		String resolved = context.getPackageManager ().resolveService (intent, 0).serviceInfo.name;
		// Only create goes through the controller; onStartCommand with flags 0 and startId 1 and
		// then onBind are called directly.
		HybridPlayerService started = Robolectric.buildService (HybridPlayerService.class, intent).create ().get ();
		int restartMode = started.onStartCommand (intent, 0, 1);
		IBinder binder = started.onBind (intent);
		// The calls print through Call.toString as the method name followed by its arguments.
		System.out.println ("media service " + resolved + ": managed got " + service.calls + "; gave restart mode " + restartMode + " and binder " + binder.getInterfaceDescriptor ());

		Managed receiver = Managed.load (AudioPlayerBroadcastReceiver.class, call -> null);
		context.sendBroadcast (new Intent (context, AudioPlayerBroadcastReceiver.class).setAction ("pause"));
		// Idling the main looper delivers the queued broadcast before its calls are printed.
		Shadows.shadowOf (Looper.getMainLooper ()).idle ();
		System.out.println ("audio broadcast: managed got " + receiver.calls);

		// The additional session providers come back as an empty immutable list.
		Managed cast = Managed.load (CastOptionsProvider.class, call -> call.method ().equals ("n_getCastOptions") ? null : List.of ());
		String name = context.getPackageManager ().getApplicationInfo (context.getPackageName (), PackageManager.GET_META_DATA)
			.metaData.getString ("com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME");
		OptionsProvider provider = (OptionsProvider) Class.forName (name).getDeclaredConstructor ().newInstance ();
		System.out.println ("cast options of " + name + ": gave " + provider.getCastOptions (context) + " and " + provider.getAdditionalSessionProviders (context) + "; managed got " + cast.calls);

		Managed discovery = Managed.load (DiscoveryListener.class, call -> null);
		RemoteMediaPlayer player = new RemoteMediaPlayer () {};
		DiscoveryListener listener = new DiscoveryListener ();
		listener.playerDiscovered (player);
		// A null player is passed on purpose, to show that it reaches the managed side as null.
		listener.playerLost (null);
		listener.discoveryFailure ();
		System.out.println ("fling discovery: managed got " + discovery.calls);

		Managed fling = Managed.load (HybridFlingPlayer.class, call -> null);
		new HybridFlingPlayer (player).onStatusChange (new MediaPlayerStatus (), 90_000L);
		System.out.println ("fling status: managed made with " + Arrays.toString (fling.activations.get (0)) + " got " + fling.calls);

		// Only directories are accepted, so the printed result lists subfolders, and the call
		// count equals the number of entries; for a missing folder, listFiles returns null, which
		// prints as "null" with 0 calls.
		Managed filter = Managed.load (RootFileFilter.class, call -> ((File) call.args () [0]).isDirectory ());
		File folder = new File (System.getProperty ("folder", "."));
		System.out.println ("folders of " + folder + ": gave " + Arrays.toString (folder.listFiles (new RootFileFilter ())) + " of " + filter.calls.size () + " files");

		// n_toJson quotes its argument in a JSON array, so "track" becomes ["track"], and
		// toJsonArray answers null.
		Managed json = Managed.load (SpotifyJsonMapper.class, call -> call.method ().equals ("n_toJson") ? "[\"" + call.args () [0] + "\"]" : null);
		SpotifyJsonMapper mapper = new SpotifyJsonMapper ();
		String text = mapper.toJson ("track");
		System.out.println ("spotify json: gave " + text + " and " + mapper.toJsonArray (text) + "; managed got " + json.calls);

		Managed spotify = Managed.load (HybridSpotifyPlayer.class, call -> null);
		HybridSpotifyPlayer remote = new HybridSpotifyPlayer ();
		remote.onConnected (new SpotifyAppRemote ());
		remote.onFailure (new IllegalStateException ("not installed"));
		remote.onEvent ("player state");
		System.out.println ("spotify: managed got " + spotify.calls);

		Managed session = Managed.load (HybridCastPlayer.class, call -> null);
		HybridCastPlayer castPlayer = new HybridCastPlayer ();
		castPlayer.onCastSessionAvailable ();
		castPlayer.onCastSessionUnavailable ();
		System.out.println ("cast session: managed got " + session.calls);

		Managed exo = Managed.load (HybridExoPlayer.class, call -> null);
		// Asking for the peer builds it without any call, which shows the activation arguments the
		// constructor recorded.
		TypeManager.peer (new HybridExoPlayer ());
		System.out.println ("exoplayer: managed peer made with " + Arrays.toString (exo.activations.get (0)));

		// Clearing before any add finds no list and does nothing; the add then creates the list,
		// and the second clear empties it.
		castPlayer.monodroidClearReferences ();
		castPlayer.monodroidAddReference (player);
		castPlayer.monodroidClearReferences ();
		System.out.println ("references: cleared before any add, added " + player + " and cleared");

		// Constructing the service recorded an activation only for the subclass, so the base count
		// shows whether MediaServiceBase's own constructor activated anything.
		System.out.println ("activation: the service's own managed type made " + service.activations.size () + " peer, its base's " + base.activations.size ());
	}
}
