/*
 * Class loader set on the Bundles that travel between RemoteController and MessengerService, so
 * that the rccore Parcelables they carry are found; it asks the app's own class loader.
 */
package com.sec.android.app.qwertyremocon.rccore;

public class CommonClassLoader extends ClassLoader {
	public CommonClassLoader() {
		super(CommonClassLoader.class.getClassLoader());
	}
}
