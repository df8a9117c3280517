// Stand-in for the cocos2d-android engine (no registry serves it): finds and calls the methods
// that the game names by string (callbacks, scheduled selectors, menu targets). As in the engine,
// an exception thrown by such a method is printed and the frame goes on.
package org.cocos2d.nodes;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class Selector {
	private Selector() {
	}

	/** The target's public method of that name and those parameters, or null. */
	public static Method find(Object target, String name, Class<?>... params) {
		try {
			Method m = target.getClass().getMethod(name, params);
			m.setAccessible(true);
			return m;
		} catch (NoSuchMethodException e) {
			return null;
		}
	}

	public static Method require(Object target, String name, Class<?>... params) {
		Method m = find(target, name, params);
		if (m == null)
			throw new IllegalArgumentException(target.getClass().getName() + " has no public " + name);
		return m;
	}

	public static void call(Method m, Object target, Object... args) {
		try {
			m.invoke(target, args);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			StackTraceElement[] trace = cause.getStackTrace();
			System.err.println("cocos2d: " + target.getClass().getSimpleName() + "." + m.getName() + " threw " + cause
					+ (trace.length > 0 ? " at " + trace[0] : ""));
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
