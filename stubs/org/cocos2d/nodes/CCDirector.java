// Stand-in for the cocos2d-android engine's CCDirector: one shared instance keeping a scene stack and
// a frame loop on the main looper that ticks the running scene's timers; it renders nothing.
package org.cocos2d.nodes;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.ArrayList;

import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGSize;

public class CCDirector {
	private static final CCDirector sharedDirector = new CCDirector();
	private static final long FRAME_MILLIS = 16;

	private final ArrayList<CCScene> scenes = new ArrayList<CCScene>();
	private final Runnable frame = new Runnable() {
		public void run() {
			nextFrame();
		}
	};
	private Handler handler;
	private long lastFrame;
	Context context;
	private CGSize winSize = CGSize.make(0, 0);

	public static CCDirector sharedDirector() {
		return sharedDirector;
	}

	/** Takes the view's context and its display's size, and starts the frame loop anew. */
	public void attachInView(View view) {
		context = view.getContext();
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		winSize = CGSize.make(metrics.widthPixels, metrics.heightPixels);
		if (handler != null) {
			handler.removeCallbacks(frame);
		}
		handler = new Handler(Looper.getMainLooper());
		lastFrame = SystemClock.uptimeMillis();
		handler.postDelayed(frame, FRAME_MILLIS);
	}

	private void nextFrame() {
		long now = SystemClock.uptimeMillis();
		CCNode running = getRunningScene();
		if (running != null) {
			running.tick(now - lastFrame);
		}
		lastFrame = now;
		handler.postDelayed(frame, FRAME_MILLIS);
	}

	public CGSize winSize() {
		return CGSize.make(winSize.width, winSize.height);
	}

	/** The stand-in caches no textures, so there is nothing to empty. */
	public void purgeCachedData() {
	}

	public void runWithScene(CCScene scene) {
		scenes.clear();
		scenes.add(scene);
	}

	public void replaceScene(CCScene scene) {
		if (!scenes.isEmpty()) {
			scenes.remove(scenes.size() - 1);
		}
		scenes.add(scene);
	}

	public void pushScene(CCScene scene) {
		scenes.add(scene);
	}

	public void popScene() {
		scenes.remove(scenes.size() - 1);
	}

	public CCScene getRunningScene() {
		return scenes.isEmpty() ? null : scenes.get(scenes.size() - 1);
	}
}
