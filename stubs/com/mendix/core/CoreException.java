package com.mendix.core;

/**
 * Stand-in for the app runtime's checked exception.
 */
public class CoreException extends Exception
{
	public CoreException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
