package app.peers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import briromex.AudioPlayerBroadcastReceiver;
import com.amazon.whisperplay.fling.media.controller.RemoteMediaPlayer;
import com.amazon.whisperplay.fling.media.service.MediaPlayerStatus;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.spotify.android.appremote.api.SpotifyAppRemote;
import com.spotify.protocol.mappers.JsonArray;
import crc64ef8b66e166c17e87.MediaServiceBase;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import mono.android.TypeManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import pritaza.CastOptionsProvider;
import pritaza.DiscoveryListener;
import pritaza.RootFileFilter;
import torreno.HybridCastPlayer;
import torreno.HybridExoPlayer;
import torreno.HybridFlingPlayer;
import torreno.HybridPlayerService;
import torreno.HybridSpotifyPlayer;
import torreno.SpotifyJsonMapper;

/**
 * The start: plays the host's part (Android, the Cast framework, the SDKs and a managed side that
 * answers from each call's arguments) once a job, and prints a line a job with what the managed
 * side got and what came back. mvn -q test -Dtest=Start [-Dfolder=DIR]
 */
@RunWith (RobolectricTestRunner.class)
public class Start
{
	private static String got (Managed managed)
	{
		return managed.calls.stream ().map (call -> call.method () + Arrays.toString (call.args ())).collect (Collectors.joining (", "));
	}

	@Test
	public void run () throws Exception
	{
		Context context = RuntimeEnvironment.getApplication ();
		Managed base = Managed.load (MediaServiceBase.class, call -> null);
		Managed service = Managed.load (HybridPlayerService.class, call -> call.method ().equals ("n_onBind")
			? new Binder (((Intent) call.args () [0]).getComponent ().getClassName ()) : (Integer) call.args () [2] % 2);
		Intent intent = new Intent (context, HybridPlayerService.class);
		String resolved = context.getPackageManager ().resolveService (intent, 0).serviceInfo.name;
		HybridPlayerService started = Robolectric.buildService (HybridPlayerService.class, intent).create ().get ();
		int restartMode = started.onStartCommand (intent, 0, 1);
		IBinder binder = started.onBind (intent);
		System.out.println ("1 media service " + resolved + ": managed got " + got (service) + "; Android got restart mode " + restartMode + " and binder " + binder.getInterfaceDescriptor ());

		Managed receiver = Managed.load (AudioPlayerBroadcastReceiver.class, call -> null);
		context.sendBroadcast (new Intent (context, AudioPlayerBroadcastReceiver.class).setAction ("pause"));
		Shadows.shadowOf (Looper.getMainLooper ()).idle ();
		System.out.println ("2 audio broadcast: managed got " + got (receiver));

		Managed cast = Managed.load (CastOptionsProvider.class, call -> call.method ().equals ("n_getCastOptions") ? null : List.of ());
		String name = context.getPackageManager ().getApplicationInfo (context.getPackageName (), PackageManager.GET_META_DATA)
			.metaData.getString ("com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME");
		OptionsProvider provider = (OptionsProvider) Class.forName (name).getDeclaredConstructor ().newInstance ();
		System.out.println ("3 cast options of " + name + ": " + provider.getCastOptions (context) + " and " + provider.getAdditionalSessionProviders (context) + "; managed got " + got (cast));

		Managed discovery = Managed.load (DiscoveryListener.class, call -> null);
		RemoteMediaPlayer player = new RemoteMediaPlayer () {};
		DiscoveryListener listener = new DiscoveryListener ();
		listener.playerDiscovered (player);
		listener.playerLost (null);
		listener.discoveryFailure ();
		System.out.println ("4 fling discovery: managed got " + got (discovery));

		Managed fling = Managed.load (HybridFlingPlayer.class, call -> null);
		new HybridFlingPlayer (player).onStatusChange (new MediaPlayerStatus (), 90_000L);
		System.out.println ("5 fling status: managed made with " + Arrays.toString (fling.activations.get (0)) + " got " + got (fling));

		Managed filter = Managed.load (RootFileFilter.class, call -> ((File) call.args () [0]).isDirectory ());
		File folder = new File (System.getProperty ("folder", "."));
		System.out.println ("6 folders of " + folder + ": " + Arrays.toString (folder.listFiles (new RootFileFilter ())) + " of " + filter.calls.size () + " files asked");

		Managed json = Managed.load (SpotifyJsonMapper.class, call -> call.method ().equals ("n_toJson") ? "[\"" + call.args () [0] + "\"]" : null);
		SpotifyJsonMapper mapper = new SpotifyJsonMapper ();
		String text = mapper.toJson ("track");
		JsonArray array = mapper.toJsonArray (text);
		System.out.println ("7 spotify json: " + text + " and " + array + "; managed got " + got (json));

		Managed spotify = Managed.load (HybridSpotifyPlayer.class, call -> null);
		HybridSpotifyPlayer remote = new HybridSpotifyPlayer ();
		remote.onConnected (new SpotifyAppRemote ());
		remote.onFailure (new IllegalStateException ("not installed"));
		remote.onEvent ("player state");
		System.out.println ("8 spotify: managed got " + got (spotify));

		Managed session = Managed.load (HybridCastPlayer.class, call -> null);
		HybridCastPlayer castPlayer = new HybridCastPlayer ();
		castPlayer.onCastSessionAvailable ();
		castPlayer.onCastSessionUnavailable ();
		System.out.println ("9 cast session: managed got " + got (session));

		Managed exo = Managed.load (HybridExoPlayer.class, call -> null);
		TypeManager.peer (new HybridExoPlayer ());
		System.out.println ("10 exoplayer: managed peer made with " + Arrays.toString (exo.activations.get (0)));

		castPlayer.monodroidClearReferences ();
		castPlayer.monodroidAddReference (player);
		castPlayer.monodroidClearReferences ();
		System.out.println ("11 references: cleared before any add, added " + player + " and cleared");

		System.out.println ("12 activation: the service's own managed type made " + service.activations.size () + " peer, its base's " + base.activations.size ());
	}
}
