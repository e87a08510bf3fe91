package app.core;

/**
 * Final BaseSection subclass that declares no members of its own.
 */
public final class DefaultSection extends BaseSection {}
