// Stand-in for JBuilder's com.borland.jbcl.layout, which no registry serves: a small absolute layout.
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

/**
 * Places each component at the position and size given by its {@link XYConstraints}, measured
 * from the container's insets. The container's preferred size is the one set with setWidth and
 * setHeight.
 */
public class XYLayout implements LayoutManager2
{
	private static final XYConstraints SEM_RESTRICAO = new XYConstraints(0, 0, -1, -1);

	private final Map<Component, XYConstraints> constraints = new HashMap<Component, XYConstraints>();
	private int width;
	private int height;

	public void setWidth(int width)
	{
		this.width = width;
	}

	public void setHeight(int height)
	{
		this.height = height;
	}

	@Override
	public void addLayoutComponent(Component comp, Object constraint)
	{
		// A component added without XYConstraints goes to the corner at its preferred size.
		constraints.put(comp, constraint instanceof XYConstraints ? (XYConstraints) constraint : SEM_RESTRICAO);
	}

	@Override
	public void addLayoutComponent(String name, Component comp)
	{
		addLayoutComponent(comp, null);
	}

	@Override
	public void removeLayoutComponent(Component comp)
	{
		constraints.remove(comp);
	}

	@Override
	public Dimension preferredLayoutSize(Container parent)
	{
		Insets insets = parent.getInsets();
		return new Dimension(width + insets.left + insets.right, height + insets.top + insets.bottom);
	}

	@Override
	public Dimension minimumLayoutSize(Container parent)
	{
		return preferredLayoutSize(parent);
	}

	@Override
	public Dimension maximumLayoutSize(Container target)
	{
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	@Override
	public float getLayoutAlignmentX(Container target)
	{
		return 0.5f;
	}

	@Override
	public float getLayoutAlignmentY(Container target)
	{
		return 0.5f;
	}

	@Override
	public void invalidateLayout(Container target)
	{
	}

	@Override
	public void layoutContainer(Container parent)
	{
		Insets insets = parent.getInsets();
		for (Component comp : parent.getComponents())
		{
			XYConstraints c = constraints.get(comp);
			if (c == null)
				c = SEM_RESTRICAO;
			Dimension preferred = comp.getPreferredSize();
			int w = c.width == -1 ? preferred.width : c.width;
			int h = c.height == -1 ? preferred.height : c.height;
			comp.setBounds(insets.left + c.x, insets.top + c.y, w, h);
		}
	}
}
