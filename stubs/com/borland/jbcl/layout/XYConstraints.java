// Stand-in for JBuilder's com.borland.jbcl.layout, which no registry serves: the position and size of one component in an XYLayout.
package com.borland.jbcl.layout;

/**
 * Position and size of a component placed by {@link XYLayout}. A width or height of -1 means the
 * component's preferred width or height.
 */
public class XYConstraints
{
	final int x;
	final int y;
	final int width;
	final int height;

	public XYConstraints(int x, int y, int width, int height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
