// Stand-in for Forge's EventBus: posts an event to each @SubscribeEvent method whose parameter type fits.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
	private final List<Object[]> listeners = new ArrayList<Object[]>();

	public void register(Object target)
	{
		for (Method method : target.getClass().getMethods())
			if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes().length == 1)
				listeners.add(new Object[] { target, method });
	}

	/** Returns whether the event was cancelled. */
	public boolean post(Event event)
	{
		for (Object[] listener : listeners)
		{
			Method method = (Method) listener[1];
			// Runs every match in registration order, even after cancelling; Forge sorts by
			// priority and honours receiveCanceled.
			if (method.getParameterTypes()[0].isInstance(event))
				try
				{
					method.invoke(listener[0], event);
				}
				catch (InvocationTargetException e)
				{
					throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
				}
				catch (IllegalAccessException e)
				{
					throw new RuntimeException(e);
				}
		}
		return event.isCanceled();
	}
}
