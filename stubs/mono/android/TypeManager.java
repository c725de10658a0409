// Stand-in for the Mono for Android runtime (not served here): records each peer's activation and
// makes its managed peer, from the managed type loaded for its Java class, at its first call.
package mono.android;

import java.lang.reflect.InvocationHandler;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.Function;

public class TypeManager
{
	private static final Map<Class<?>, Function<Object[], InvocationHandler>> managedTypes = new HashMap<> ();
	private static final Map<Object, Object[]> activations = new IdentityHashMap<> ();
	private static final Map<Object, InvocationHandler> peers = new IdentityHashMap<> ();

	/** The managed side's entry: how the managed peer of a peerClass instance is made from its activation's arguments. */
	public static synchronized void load (Class<?> peerClass, Function<Object[], InvocationHandler> managedType)
	{
		managedTypes.put (peerClass, managedType);
	}

	public static synchronized void Activate (String typeName, String signature, Object instance, Object[] args)
	{
		activations.put (instance, args);
	}

	/** The managed peer of instance, made at the first call. */
	public static synchronized InvocationHandler peer (Object instance)
	{
		InvocationHandler peer = peers.get (instance);
		if (peer == null) {
			String name = instance.getClass ().getName ();
			Object[] args = activations.get (instance);
			if (args == null)
				throw new IllegalStateException ("this " + name + " was never activated");
			Function<Object[], InvocationHandler> managedType = managedTypes.get (instance.getClass ());
			if (managedType == null)
				throw new IllegalStateException ("no managed type was loaded for " + name);
			peers.put (instance, peer = managedType.apply (args));
		}
		return peer;
	}
}
