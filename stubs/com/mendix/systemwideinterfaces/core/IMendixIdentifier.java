package com.mendix.systemwideinterfaces.core;

/**
 * Stand-in for the app runtime's object identifier.
 */
public interface IMendixIdentifier
{
	long toLong();
}
