// Stand-in for the cocos2d-android engine's CCNode: it keeps the scene graph and the state that the
// project sets, and runs scheduled selectors as CCDirector's frame loop ticks; it draws nothing.
package org.cocos2d.nodes;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCNode {
	private CGPoint position = CGPoint.ccp(0, 0);
	protected CGPoint anchorPoint = CGPoint.ccp(0, 0);
	protected CGSize contentSize = CGSize.make(0, 0);
	private float scaleX = 1, scaleY = 1;
	private boolean visible = true;
	private int zOrder;
	private final List<CCNode> children = new ArrayList<CCNode>();
	private final Map<String, Timer> timers = new LinkedHashMap<String, Timer>();

	private static final class Timer {
		final long interval;
		long elapsed;

		Timer(long interval) {
			this.interval = interval;
		}
	}

	public void setPosition(float x, float y) {
		position = CGPoint.ccp(x, y);
	}

	public void setPosition(CGPoint point) {
		setPosition(point.x, point.y);
	}

	public CGPoint getPosition() {
		return CGPoint.ccp(position.x, position.y);
	}

	public void setAnchorPoint(float x, float y) {
		anchorPoint = CGPoint.ccp(x, y);
	}

	public void setScale(float scale) {
		scaleX = scale;
		scaleY = scale;
	}

	public void setScaleX(float scale) {
		scaleX = scale;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean getVisible() {
		return visible;
	}

	public void addChild(CCNode child) {
		addChild(child, 0);
	}

	/** Children stay ordered by z; a child joins after those of the same z. */
	public void addChild(CCNode child, int z) {
		child.zOrder = z;
		int i = children.size();
		while (i > 0 && children.get(i - 1).zOrder > z) {
			i--;
		}
		children.add(i, child);
	}

	public List<CCNode> getChildren() {
		return children;
	}

	/** Position less the anchor point times the scaled size, and the scaled size. */
	public CGRect getBoundingBox() {
		float width = contentSize.width * scaleX, height = contentSize.height * scaleY;
		return CGRect.make(position.x - anchorPoint.x * width, position.y - anchorPoint.y * height, width, height);
	}

	/** Calls the public method selector(float) each time interval seconds have passed. */
	public void schedule(String selector, float interval) {
		timers.put(selector, new Timer(Math.round(interval * 1000)));
	}

	public void unschedule(String selector) {
		timers.remove(selector);
	}

	/** Drops the timers of this node and of its children. */
	public void cleanup() {
		timers.clear();
		for (CCNode child : children) {
			child.cleanup();
		}
	}

	/** One frame of CCDirector's loop, millis after the last one. */
	void tick(long millis) {
		for (Map.Entry<String, Timer> entry : new ArrayList<Map.Entry<String, Timer>>(timers.entrySet())) {
			Timer timer = entry.getValue();
			timer.elapsed += millis;
			if (timer.elapsed >= timer.interval) {
				timer.elapsed -= timer.interval;
				perform(this, entry.getKey(), float.class, timer.interval / 1000f);
			}
		}
		for (CCNode child : new ArrayList<CCNode>(children)) {
			child.tick(millis);
		}
	}

	/** Calls target's public method selector(arg) by reflection, as the engine calls its selectors. */
	protected static void perform(Object target, String selector, Class<?> type, Object arg) {
		try {
			target.getClass().getMethod(selector, type).invoke(target, arg);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(selector, e);
		}
	}
}
