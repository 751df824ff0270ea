package app.framework.base;

/**
 * Base of the extensions; it declares no members of its own.
 */
public abstract class AbstractExtension
{
}
