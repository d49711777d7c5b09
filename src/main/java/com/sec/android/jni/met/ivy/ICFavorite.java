/*
 * Names, as int-backed enums, the property of a favourite element and its folders, each folder
 * one bit as in ICSource.SourceFavoriteFolder.
 */
package com.sec.android.jni.met.ivy;

public class ICFavorite extends ICElement {
	public enum Property {
		PROP_NULL(0),
		FAVORITE_FOLDER_ENUM(1);
		private int value; 
		Property(int value) { this.value = value; }
		public int value() {return value;}
		};

	public enum FavoriteFolder {
		FAVORITE_ONE(1),
		FAVORITE_TWO(2),
		FAVORITE_THREE(4),
		FAVORITE_FOUR(8),
		FAVORITE_FIVE(16);
		private int value; 
		FavoriteFolder(int value) { this.value = value; }
		public int value() {return value;}
		};
}
