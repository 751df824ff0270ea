/*
 * Concrete subclass of AbstractExtension that adds no members and inherits all behaviour
 * unchanged.
 */
package app.extension;

import app.framework.base.AbstractExtension;

public class BaseExtension extends AbstractExtension
{


}
