package com.mendix.systemwideinterfaces.core;

/**
 * Stand-in for the app runtime's context: only passed along, and may be null.
 */
public interface IContext
{
}
