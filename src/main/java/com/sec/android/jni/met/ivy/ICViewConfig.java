/*
 * Holds one view configuration: program title, view mode, forced-view type, auxiliary view info,
 * channel, source and clone details, with a getter and a setter for each field.
 */
package com.sec.android.jni.met.ivy;

public class ICViewConfig {	
	
		/**
		 * The fields are package-private, so classes in this package can read or write them
		 * without going through the accessors.
		 */
		String 				   programTitle;
		ViewMode               viewMode;
		ForceViewType          forceView;
		ViewAuxInfo            viewAuxInfo;
		IvyChannel 			 	 channelPtr;
		IvySource              sourcePtr;
		CloneInfoDetails       cloneInfo;
		
		/**
		 * Gives every field a non-null starting value, so the getters return usable objects until
		 * a setter is passed null.
		 */
		public ICViewConfig()
		{
			programTitle = new String();
			viewMode     = ViewMode.VIEWMODE_UNKNOWN;
			forceView	 = ForceViewType.FORCEVIEW_NORMAL;
			viewAuxInfo  = ViewAuxInfo.VIEWAUXINFO_OK;
			channelPtr   = new IvyChannel();  
			sourcePtr    = new IvySource();
			cloneInfo    = new CloneInfoDetails();
		}
		
		public ViewMode GetViewMode()
		{
			return viewMode;
		}
		
		public void SetViewMode(ViewMode viewmode)
		{
			 viewMode = viewmode;
		}
		
		public ForceViewType GetforceView()
		{
			return forceView;
		}
		
		public void SetforceView(ForceViewType forceview)
		{
			forceView = forceview;
		}
		
		public ViewAuxInfo GetViewAuxInfo()
		{
			return viewAuxInfo;
		}
		
		public void SetViewAuxInfo(ViewAuxInfo viewauxinfo)
		{
			viewAuxInfo = viewauxinfo;
		}
		
		public IvyChannel GetChannelPtr()
		{
			return channelPtr;
		}
		
		/**
		 * Like the other setters, this stores the reference passed in, not a copy, so later
		 * changes to that object are seen through the getter.
		 */
		public void SetChannelPtr(IvyChannel chinfo)
		{
			channelPtr = chinfo;			
		}
		
		public IvySource GetSourcePtr()
		{
			return sourcePtr;
		}
		
		public void SetSourcePtr(IvySource srcinfo)
		{
			sourcePtr = srcinfo;
		}
		
		public String GetProgramTitle()
		{
			return programTitle;
		}
		
		public void SetProgramTitle(String str)
		{
			programTitle = str;
		}
		
		public CloneInfoDetails GetInfoDetail()
		{
			return cloneInfo;
		}
		
		public void SetInfoDetail(CloneInfoDetails info)
		{
			cloneInfo = info;
		}
}
