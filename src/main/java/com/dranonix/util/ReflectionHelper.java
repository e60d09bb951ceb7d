package com.dranonix.util;

import com.dranonix.Dranonix;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Reaches a field or method by name, private ones too, declared in the object's class or in a
 * superclass. A member that cannot be found or used is logged and gives null; nothing is thrown.
 */
public final class ReflectionHelper
{
	private ReflectionHelper()
	{
	}

	public static final Object getField(Object object, String name)
	{
		try
		{
			return findField(object.getClass(), name).get(object);
		}
		catch (Exception e)
		{
			Dranonix.LOGGER.error("Could not read the field " + name + ": " + e);
			return null;
		}
	}

	public static final void setField(Object object, String name, Object value)
	{
		try
		{
			findField(object.getClass(), name).set(object, value);
		}
		catch (Exception e)
		{
			Dranonix.LOGGER.error("Could not set the field " + name + ": " + e);
		}
	}

	public static final Object executeMethod(Object object, String name, Class[] parameterTypes, Object... args)
	{
		try
		{
			for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass())
			{
				for (Method method : type.getDeclaredMethods())
				{
					if (method.getName().equals(name) && Arrays.equals(method.getParameterTypes(), parameterTypes))
					{
						method.setAccessible(true);
						return method.invoke(object, args);
					}
				}
			}
			throw new NoSuchMethodException(name);
		}
		catch (Exception e)
		{
			Dranonix.LOGGER.error("Could not call the method " + name + ": " + e);
			return null;
		}
	}

	private static Field findField(Class<?> type, String name) throws NoSuchFieldException
	{
		for (; type != null; type = type.getSuperclass())
		{
			for (Field field : type.getDeclaredFields())
			{
				if (field.getName().equals(name))
				{
					field.setAccessible(true);
					return field;
				}
			}
		}
		throw new NoSuchFieldException(name);
	}
}
