// Stand-in for Forge's Event: a cancelable one says so.
package net.minecraftforge.fml.common.eventhandler;

public class Event
{
	private boolean canceled;

	public boolean isCancelable()
	{
		return false;
	}

	public boolean isCanceled()
	{
		return canceled;
	}

	public void setCanceled(boolean cancel)
	{
		if (!isCancelable())
			throw new IllegalArgumentException("Cannot cancel " + getClass().getSimpleName());
		canceled = cancel;
	}
}
