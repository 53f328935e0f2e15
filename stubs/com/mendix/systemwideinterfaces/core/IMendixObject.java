package com.mendix.systemwideinterfaces.core;

/**
 * Stand-in for the app runtime's object: an entity name, an id and member values by name.
 */
public interface IMendixObject
{
	String getType();

	IMendixIdentifier getId();

	Object getValue(IContext context, String memberName);

	void setValue(IContext context, String memberName, Object value);
}
