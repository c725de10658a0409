// Stand-in for the Mono for Android runtime (not served here): binds each peer's n_* natives to
// monodroid.c, which hands every call back to invoke below, and so to the instance's managed peer.
package mono.android;

import java.lang.reflect.Method;

public class Runtime
{
	static {
		System.loadLibrary ("monodroid");
	}

	/** methods holds lines of "n_name:JNI signature:handler[:invoker]"; managedType names the peer's managed type. */
	public static void register (String managedType, Class<?> type, String methods)
	{
		for (String line : methods.split ("\n")) {
			if (line.isEmpty ())
				continue;
			String[] parts = line.split (":");
			// The shape keeps primitives and turns every reference or array into L: (Ljava/io/File;)Z is (L)Z.
			bind (type, parts [0], parts [1], parts [1].replaceAll ("\\[*L[^;]*;|\\[+.", "L"));
		}
	}

	private static native void bind (Class<?> type, String name, String signature, String shape);

	/** Called by monodroid.c with the arguments of the n_* method that is running, boxed. */
	private static Object invoke (Object instance, Object[] args) throws Throwable
	{
		StackWalker.StackFrame frame = StackWalker.getInstance (StackWalker.Option.RETAIN_CLASS_REFERENCE)
			.walk (frames -> frames.filter (f -> f.getMethodName ().startsWith ("n_")).findFirst ().get ());
		Method method = frame.getDeclaringClass ().getDeclaredMethod (frame.getMethodName (), frame.getMethodType ().parameterArray ());
		return TypeManager.peer (instance).invoke (instance, method, args);
	}
}
