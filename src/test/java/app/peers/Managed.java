package app.peers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import mono.android.TypeManager;

/** A managed type for tests and the start: its peers record what reaches them and answer from it. */
public final class Managed
{
	public record Call (Object instance, String method, Object[] args)
	{
		public String toString ()
		{
			return method + java.util.Arrays.toString (args);
		}
	}

	public final List<Object[]> activations = new ArrayList<> ();
	public final List<Call> calls = new ArrayList<> ();

	public static Managed load (Class<?> peerClass, Function<Call, Object> answer)
	{
		Managed managed = new Managed ();
		TypeManager.load (peerClass, activation -> {
			managed.activations.add (activation);
			return (instance, method, args) -> {
				Call call = new Call (instance, method.getName (), args);
				managed.calls.add (call);
				return answer.apply (call);
			};
		});
		return managed;
	}
}
