/*
 * Declares an empty class with no fields or behaviour.
 */
package app.factory;

public class EmptyHolder {}
