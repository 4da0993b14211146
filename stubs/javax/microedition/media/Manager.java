// Stand-in for the camera, which MicroEmulator lacks: the snapshot is the file named by the property camera.image.
package javax.microedition.media;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.microedition.media.control.VideoControl;

public final class Manager {
	public static Player createPlayer(String locator) throws MediaException {
		if (!"capture://video".equals(locator)) {
			throw new MediaException("No player for " + locator);
		}
		return (Player) Proxy.newProxyInstance(Manager.class.getClassLoader(),
				new Class[] { Player.class, VideoControl.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) throws MediaException {
						// getControl returns this proxy for any name, unlike MMAPI, which gives
						// null for an unsupported control.
						if (method.getName().equals("getControl")) {
							return proxy;
						} else if (!method.getName().equals("getSnapshot")) {
							return null;
						}
						String file = System.getProperty("camera.image");
						try {
							// imageType is ignored here, unlike MMAPI, which encodes the snapshot
							// in that format.
							return Files.readAllBytes(Paths.get(file));
						} catch (Exception e) {
							throw new MediaException("No picture in camera.image: " + file);
						}
					}
				});
	}
}
